/*
 * Bundles a status code, a bd_state string, a reason record, a tag record and a list of step rows.
 * Each step row has a title, state, audit and time. Nothing in the code links these parts: a
 * caller reads each through its own getter. reason, tag and data are object references, each left
 * null when absent, so each needs its own null check.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class MoveCheck {
    private int code;
    private String bd_state;
    private ReasonBean reason;
    private TagBean tag;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getBd_state() {
        return bd_state;
    }

    public ReasonBean getReason() {
        return reason;
    }

    public TagBean getTag() {
        return tag;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class ReasonBean {
        private String causes;

        public String getCauses() {
            return causes;
        }
    }

    /**
     * Holds two name and phone pairs: name with phone, and opera_name with opera_phone, plus a
     * content text.
     */
    public static class TagBean {
        private String content;
        private String name;
        private String opera_name;
        private String opera_phone;
        private String phone;

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }

        public String getOpera_name() {
            return opera_name;
        }

        public String getOpera_phone() {
            return opera_phone;
        }

        public String getPhone() {
            return phone;
        }
    }

    public static class DataBean {
        private String title;
        private String state;
        private String audit;
        private String time;

        public String getTitle() {
            return title;
        }

        public String getState() {
            return state;
        }

        public String getAudit() {
            return audit;
        }

        public String getTime() {
            return time;
        }
    }
}
