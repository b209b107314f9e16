/*
 * Holds the new-house answers as static nested classes, most with getters only and filled from
 * parsed JSON. Three classes can also be built or changed in code: CompanyBean has a constructor
 * and setters, quDao.DataBean has setSelect, and treeDeta has a constructor. historyList groups
 * week rows under each month, and detail lists channel companies under one week's figures.
 */
package com.dt.cd.oaapplication.widget.newhouse;

import java.util.List;

/**
 * The new-house project answers (list, weekly history, week detail, channel companies, save
 * result) and the plain code/data pair that other screens reuse (treeDeta).
 */
public class NewHouseBean {

    public static class NewHouseBeanList {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * All five fields are Strings, null where the answer lacks the key.
         */
        public static class DataBean {
            private String nagenid;
            private String propertyname;
            private String nature;
            private String buil_seata;
            private String fill_in;

            public String getNagenid() {
                return nagenid;
            }

            public String getPropertyname() {
                return propertyname;
            }

            public String getNature() {
                return nature;
            }

            public String getBuil_seata() {
                return buil_seata;
            }

            public String getFill_in() {
                return fill_in;
            }
        }
    }

    public static class historyList {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One month's bucket: month is its label and list holds its week rows, so the data is two
         * levels deep.
         */
        public static class DataBean {
            private String month;
            private List<ListBean> list;

            public String getMonth() {
                return month;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String week;
                private String volume_date;
                private String channel_date;
                /**
                 * state is the only int in a week row; when it is missing it reads as 0.
                 */
                private int state;
                private String fillin_type;

                public String getWeek() {
                    return week;
                }

                public String getVolume_date() {
                    return volume_date;
                }

                public String getChannel_date() {
                    return channel_date;
                }

                public int getState() {
                    return state;
                }

                public String getFillin_type() {
                    return fillin_type;
                }
            }
        }
    }

    public static class detail {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * The week's figures arrive as Strings, so any total needs parsing before arithmetic.
             */
            private String available_sale;
            private String tm_addpush;
            private String tm_deal;
            private String tm_commission;
            private String nm_addpush;
            private String createtime_text;
            /**
             * There is no setter for this list, so code reaches it only through getCompany, and it
             * is null when the answer lacks the key.
             */
            private List<CompanyBean> company;

            public String getAvailable_sale() {
                return available_sale;
            }

            public String getTm_addpush() {
                return tm_addpush;
            }

            public String getTm_deal() {
                return tm_deal;
            }

            public String getTm_commission() {
                return tm_commission;
            }

            public String getNm_addpush() {
                return nm_addpush;
            }

            public String getCreatetime_text() {
                return createtime_text;
            }

            public List<CompanyBean> getCompany() {
                return company;
            }

            public static class CompanyBean {
                private String channel_company;
                private String turnover;

                /**
                 * Unlike its siblings, this row can be created in code and edited through the
                 * setters; turnover stays a String.
                 */
                public CompanyBean(String channel_company, String turnover) {
                    this.channel_company = channel_company;
                    this.turnover = turnover;
                }

                public String getChannel_company() {
                    return channel_company;
                }

                public void setChannel_company(String channel_company) {
                    this.channel_company = channel_company;
                }

                public String getTurnover() {
                    return turnover;
                }

                public void setTurnover(String turnover) {
                    this.turnover = turnover;
                }
            }
        }
    }

    public static class quDao {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String name;
            /**
             * Starts false unless the answer holds a select key; after that it changes only
             * through setSelect.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }

    /**
     * Only code and msg are kept from this answer.
     */
    public static class query {
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }

    /** A code and a text: a server answer, or an id and a name held together (Contract_Activity). */
    public static class treeDeta {
        /**
         * Both values are Strings, so a numeric code such as 200 is held as the text "200".
         */
        private String code;
        private String data;

        /**
         * The only way to set the pair in code; neither field has a setter afterwards.
         */
        public treeDeta(String code, String data) {
            this.code = code;
            this.data = data;
        }

        public String getCode() {
            return code;
        }

        public String getData() {
            return data;
        }
    }
}
