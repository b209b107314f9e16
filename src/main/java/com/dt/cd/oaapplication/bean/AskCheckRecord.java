/*
 * Wraps a list of decided requests. Each row extends AskDetail.DataBean, so it has all of that
 * class's request and review fields plus the applicant's own.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/**
 * Leave requests the reviewer has already decided: the applicant and the request with both reviews.
 */
public class AskCheckRecord {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Inherited getters such as getStoreaudit work on these rows, so code written for
     * AskDetail.DataBean can read them.
     */
    public static class DataBean extends AskDetail.DataBean {
        private String img;
        private String jobnum;
        private String positionname;
        private String shopname;
        private String username;

        public String getImg() {
            return img;
        }

        public String getJobnum() {
            return jobnum;
        }

        public String getPositionname() {
            return positionname;
        }

        public String getShopname() {
            return shopname;
        }

        public String getUsername() {
            return username;
        }
    }
}
