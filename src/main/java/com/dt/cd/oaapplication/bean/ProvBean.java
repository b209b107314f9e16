package com.dt.cd.oaapplication.bean;

import java.util.List;

/**
 * Provinces or the cities of one province; isxuanzhong marks the row picked in the list.
 */
public class ProvBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String ext_name;
        private boolean isxuanzhong;

        public String getId() {
            return id;
        }

        public String getExt_name() {
            return ext_name;
        }

        public boolean isIsxuanzhong() {
            return isxuanzhong;
        }

        public void setIsxuanzhong(boolean isxuanzhong) {
            this.isxuanzhong = isxuanzhong;
        }
    }
}
