/*
 * Holds the list of pending leave requests as DataBean rows of plain strings, one row per request.
 * The apply time and the type are not parsed.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/**
 * Leave requests waiting for the reviewer (shop manager or shareholder).
 */
public class AskCheck {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Here the position field is named positionname, while AskCheckDeatil names it position, so
     * code that copies between the two must map the names.
     */
    public static class DataBean {
        private String applytime;
        private String img;
        private String jobnum;
        private String leave_id;
        private String leave_type;
        private String positionname;
        private String username;

        public String getApplytime() {
            return applytime;
        }

        public String getImg() {
            return img;
        }

        public String getJobnum() {
            return jobnum;
        }

        public String getLeave_id() {
            return leave_id;
        }

        public String getLeave_type() {
            return leave_type;
        }

        public String getPositionname() {
            return positionname;
        }

        public String getUsername() {
            return username;
        }
    }
}
