/*
 * Holds a single leave record as data: the person's id, area, position and shop, plus the leave
 * type, the reason, and the start and end times, all as text. The times are not parsed here, so
 * any comparison or display format is left to the caller. data is null when the answer has no
 * object.
 */
package com.dt.cd.oaapplication.bean;

/**
 * One leave whose return is being recorded.
 */
public class ClearAskDetail {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String area;
        private String end_time;
        private String leave_reason;
        private String leave_type;
        private String positionname;
        private String shop;
        private String start_time;
        private String userid;

        public String getArea() {
            return area;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getLeave_reason() {
            return leave_reason;
        }

        public String getLeave_type() {
            return leave_type;
        }

        public String getPositionname() {
            return positionname;
        }

        public String getShop() {
            return shop;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getUserid() {
            return userid;
        }
    }
}
