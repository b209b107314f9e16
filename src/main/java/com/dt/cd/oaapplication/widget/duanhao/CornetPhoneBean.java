/*
 * Holds the short-number answers as static nested classes with getters only: a list of staff rows,
 * one staff detail with its short-number list, and a code/data/msg result. Every field except
 * ShoperDataDetailBean.DataBean.state and upDataBean.code is a String, so a missing key reads as
 * null there and as 0 for those two ints.
 */
package com.dt.cd.oaapplication.widget.duanhao;

import java.util.List;

/**
 * Answers of the short-number paths (AppN/Cornetv2/*); upDataBean is also the answer of
 * AppN/Safe/write.
 */
public class CornetPhoneBean {

    public static class ShoperDataBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Each row carries both telphone and tel as separate Strings; workstate and hold are also
         * text.
         */
        public static class DataBean {
            private String userid;
            private String username;
            private String jobnuminfo;
            private String positionname;
            private String img;
            private String telphone;
            private String tel;
            private String workstate;
            private String hold;

            public String getUserid() {
                return userid;
            }

            public String getUsername() {
                return username;
            }

            public String getJobnuminfo() {
                return jobnuminfo;
            }

            public String getPositionname() {
                return positionname;
            }

            public String getImg() {
                return img;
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
        }
    }

    /**
     * A single object under data, with no code field to check.
     */
    public static class ShoperDataDetailBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String username;
            /**
             * Named jobnum here, while the list row uses jobnuminfo, so the key differs between
             * the list and detail answers.
             */
            private String jobnum;
            private String img;
            private String positionname;
            private String telphone;
            private String tel;
            private String workstate;
            private String hold;
            /**
             * The one int in the detail: absent from the answer means 0.
             */
            private int state;
            /**
             * Null when the answer has no cornet_list key.
             */
            private List<CornetListBean> cornet_list;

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

            public int getState() {
                return state;
            }

            public List<CornetListBean> getCornet_list() {
                return cornet_list;
            }

            /**
             * One short-number record; id and code are Strings, so equality between them is by
             * text.
             */
            public static class CornetListBean {
                private String id;
                private String tag;
                private String tel;
                private String code;
                /**
                 * statue, reason and the two time_text fields are server text, not parsed values.
                 */
                private String statue;
                private String reason;
                private String i_time_text;
                private String e_time_text;

                public String getId() {
                    return id;
                }

                public String getTag() {
                    return tag;
                }

                public String getTel() {
                    return tel;
                }

                public String getCode() {
                    return code;
                }

                public String getStatue() {
                    return statue;
                }

                public String getReason() {
                    return reason;
                }

                public String getI_time_text() {
                    return i_time_text;
                }

                public String getE_time_text() {
                    return e_time_text;
                }
            }
        }
    }

    /**
     * All three top-level fields are kept, with data as plain text rather than an object.
     */
    public static class upDataBean {
        private int code;
        private String data;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }
    }
}
