package com.dt.cd.oaapplication.widget.team_data.tuanduiyeji;

import java.util.List;

/** Client reports by shop group or project: reported (sid), valid (sid1) and closed (sid2). */
public class baobei_detail_itme {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String sid;
        private String sid1;
        private String sid2;

        public String getName() {
            return name;
        }

        public String getSid() {
            return sid;
        }

        public String getSid1() {
            return sid1;
        }

        public String getSid2() {
            return sid2;
        }
    }
}
