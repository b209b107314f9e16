/*
 * Wraps one detail record under data, unlike LeaveList, which wraps a list of summary rows. The
 * record holds nineteen string fields, among them the resignation id, person, job number, several
 * times, type, archive state, phone numbers, causes and opinion. Each field has a getter and none
 * has a setter. getData returns null when no record was filled in, so a caller has to check it
 * before reading any field.
 */
package com.dt.cd.oaapplication.bean;

public class LeaveDetail {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Times such as applytime, inductiontime, resignationtime, start and end are plain strings
     * with no fixed format. Any ordering or date arithmetic needs the caller to parse them first.
     */
    public static class DataBean {
        private String resignationid;
        private String username;
        private String jobnum;
        private String sex;
        private String positionid;
        private String applytime;
        private String inductiontime;
        private String resignationtime;
        private String resignationtype;
        private String archivesstate;
        private String start;
        private String end;
        /**
         * telphone and phone are separate fields that are both kept. This class does not choose
         * between them.
         */
        private String telphone;
        private String phone;
        private String rcauses;
        private String opinion;
        private String house;
        private String customer;
        private String port;

        public String getResignationid() {
            return resignationid;
        }

        public String getUsername() {
            return username;
        }

        public String getJobnum() {
            return jobnum;
        }

        public String getSex() {
            return sex;
        }

        public String getPositionid() {
            return positionid;
        }

        public String getApplytime() {
            return applytime;
        }

        public String getInductiontime() {
            return inductiontime;
        }

        public String getResignationtime() {
            return resignationtime;
        }

        public String getResignationtype() {
            return resignationtype;
        }

        public String getArchivesstate() {
            return archivesstate;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public String getTelphone() {
            return telphone;
        }

        public String getPhone() {
            return phone;
        }

        public String getRcauses() {
            return rcauses;
        }

        public String getOpinion() {
            return opinion;
        }

        public String getHouse() {
            return house;
        }

        public String getCustomer() {
            return customer;
        }

        public String getPort() {
            return port;
        }
    }
}
