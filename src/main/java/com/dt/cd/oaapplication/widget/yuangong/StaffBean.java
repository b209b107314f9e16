/*
 * Groups several reply shapes as independent static nested classes, none sharing state with
 * another. Post carries only a numeric code and a message; StaffListAddActivity parses it with
 * GsonUtil.GsonToBean, shows the message, and closes its screen only on code 200. Each list reply
 * wraps its rows in its own nested DataBean, and UsersigndetailBean nests its follow-up entries as
 * FollowBean. StaffDetailItem is the only type built by hand through a constructor, and it reuses
 * FollowBean so a detail line can carry the same follow-up list. Every value except code and count
 * is a String.
 */
package com.dt.cd.oaapplication.widget.yuangong;

import java.util.List;

/**
 * Answers of the shop staff (AppN/Staff) and recommended staff (AppN/PartnerMaintain) paths.
 */
public class StaffBean {

    /**
     * Generic result of a submit call; code is an int, so an absent code reads as 0 and counts as
     * failure for the == 200 check in StaffListAddActivity.
     */
    public static class Post {
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * Staff list reply: work1 and work2 are two Strings carried beside the rows, kept as received
     * and not derived from the rows here.
     */
    public static class stafflist {
        private String work1;
        private String work2;
        private List<DataBean> data;

        public String getWork1() {
            return work1;
        }

        public String getWork2() {
            return work2;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One staff row; bind_num and partner_num are Strings, so a caller must parse them before
         * using them as numbers, and telphone and tel are two separate fields.
         */
        public static class DataBean {
            private String userid;
            private String username;
            private String jobnum;
            private String img;
            private String positionname;
            private String telphone;
            private String tel;
            private String workstate;
            private String hold;
            private String bind_num;
            private String partner_num;

            public String getUserid() {
                return userid;
            }

            public String getUsername() {
                return username;
            }

            public String getJobnum() {
                return jobnum;
            }

            public String getImg() {
                return img;
            }

            public String getPositionname() {
                return positionname;
            }

            public String getTelphone() {
                return telphone;
            }

            public String getTel() {
                return tel;
            }

            public String getWorkstate() {
                return workstate;
            }

            public String getHold() {
                return hold;
            }

            public String getBind_num() {
                return bind_num;
            }

            public String getPartner_num() {
                return partner_num;
            }
        }
    }

    /**
     * Recommended-staff reply: count is an int stored apart from the rows, so nothing here keeps
     * it equal to data.size(), and it reads 0 when absent.
     */
    public static class recommendBean {
        private int count;
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String userid;
            private String username;
            private String img;
            private String shopname;
            private String workstate;
            private String userid_parent;
            private String parent_jobnum;

            public String getUserid() {
                return userid;
            }

            public String getUsername() {
                return username;
            }

            public String getImg() {
                return img;
            }

            public String getShopname() {
                return shopname;
            }

            public String getWorkstate() {
                return workstate;
            }

            public String getUserid_parent() {
                return userid_parent;
            }

            public String getParent_jobnum() {
                return parent_jobnum;
            }
        }
    }

    /**
     * Holds the same four fields that HistoyBean.DataBean also has, but as a separate type, so
     * rows of one cannot be passed where the other is expected.
     */
    public static class staffDetail {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String applytime;
            private String input_time;
            private String status;
            private String note;

            public String getApplytime() {
                return applytime;
            }

            public String getInput_time() {
                return input_time;
            }

            public String getStatus() {
                return status;
            }

            public String getNote() {
                return note;
            }
        }
    }

    /**
     * Detail reply read as a single object, not a list; length_time and time_num are stored beside
     * the two dates as Strings and are not computed from them here.
     */
    public static class UsersigndetailBean {
        private String username;
        private String sex;
        private String position;
        private String areaname;
        private String telphone;
        private String card;
        private String inductiontime;
        private String resignationtime;
        private String length_time;
        private String time_num;
        private String desc;
        private String bole_name;
        private String acheveiment;
        private String old_acheveiment;
        /**
         * The only nested list of the detail; it stays null, not empty, when nothing fills it.
         */
        private List<FollowBean> follow;

        public String getUsername() {
            return username;
        }

        public String getSex() {
            return sex;
        }

        public String getPosition() {
            return position;
        }

        public String getAreaname() {
            return areaname;
        }

        public String getTelphone() {
            return telphone;
        }

        public String getCard() {
            return card;
        }

        public String getInductiontime() {
            return inductiontime;
        }

        public String getResignationtime() {
            return resignationtime;
        }

        public String getLength_time() {
            return length_time;
        }

        public String getTime_num() {
            return time_num;
        }

        public String getDesc() {
            return desc;
        }

        public String getBole_name() {
            return bole_name;
        }

        public String getAcheveiment() {
            return acheveiment;
        }

        public String getOld_acheveiment() {
            return old_acheveiment;
        }

        public List<FollowBean> getFollow() {
            return follow;
        }

        /**
         * One follow-up entry with a time, an author name and a note; StaffDetailItem stores lists
         * of this type directly.
         */
        public static class FollowBean {
            private String input_time;
            private String input_name;
            private String note;

            public String getInput_time() {
                return input_time;
            }

            public String getInput_name() {
                return input_name;
            }

            public String getNote() {
                return note;
            }
        }
    }

    /** One labelled line of a re-entry request's detail; the last one carries the follow-ups. */
    public static class StaffDetailItem {
        private String key;
        private String vlue;
        private List<UsersigndetailBean.FollowBean> follow;

        /**
         * Keeps the given list reference rather than a copy, so later changes to that list show
         * through getFollow; null is accepted without a check for lines that carry no follow-ups.
         */
        public StaffDetailItem(String key, String vlue, List<UsersigndetailBean.FollowBean> follow) {
            this.key = key;
            this.vlue = vlue;
            this.follow = follow;
        }

        public String getKey() {
            return key;
        }

        public String getVlue() {
            return vlue;
        }

        public List<UsersigndetailBean.FollowBean> getFollow() {
            return follow;
        }
    }
}
