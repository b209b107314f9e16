/*
 * Groups plain data holders as static nested classes, so each is reached as Bean.Name and needs no
 * outer instance. Most keep private fields behind getters only. A few rows add a setter
 * (unbound_bind, aa), so that one field can change on an object already held. houseBean splits
 * declared deals into four kinds that share Deal's fields through the generic Deals<T>, while
 * houseSBean is one flat row filled by its constructor. No class here calls another's methods;
 * they relate only by nesting and inheritance.
 */
package com.dt.cd.oaapplication.widget.personnelmaintain;

import java.util.List;

/**
 * Answers of the agent-binding (AppN/Maintainbind), declaration-form and recommendation-history
 * paths.
 */
public class Bean {

    /**
     * Has only a numeric code and an info text, with no data part; both stay 0 and null unless
     * filled from outside, since no constructor or setter here sets them.
     */
    public static class aa {
        private int code;
        private String info;

        public int getCode() {
            return code;
        }

        public String getInfo() {
            return info;
        }
    }

    /**
     * Pairs a count with a list of rows. Nothing computes count from data, so the two can
     * disagree, and data is null rather than empty when never filled.
     */
    public static class getAgentNowListBean {
        private int count;
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        /**
         * Returns the stored list itself, not a copy, so a change a caller makes to it is seen by
         * every other holder of this bean.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * Each row describes one person; every field but unbound_bind is read-only once the row
         * exists.
         */
        public static class DataBean {
            private String userid;
            private String username;
            private String jobnum;
            private String img;
            private String createtime_text;
            /**
             * An int here, while getUpBindInfoBean.DataBean keeps the same name as a nullable
             * Integer; this one reads 0 when unset and can never be null.
             */
            private int unbound_bind;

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

            public String getCreatetime_text() {
                return createtime_text;
            }

            /**
             * Returns the int unchanged despite the is prefix; as an int it can't be used directly
             * as a boolean test, so it must be compared with a value.
             */
            public int isUnbound_bind() {
                return unbound_bind;
            }

            /**
             * The only setter of the row, so unbound_bind is the one field other code can change
             * on a row it already holds.
             */
            public void setUnbound_bind(int unbound_bind) {
                this.unbound_bind = unbound_bind;
            }
        }
    }

    /**
     * Wraps a single person, not a list: data is one DataBean, or null when absent, beside the
     * code and info of the answer.
     */
    public static class getSearchPerson {
        private int code;
        private String info;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public String getInfo() {
            return info;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * All five fields are Strings, so jobnum, telphone and card keep leading zeros and any
         * other characters exactly as given.
         */
        public static class DataBean {
            private String userid;
            private String username;
            private String jobnum;
            private String telphone;
            private String card;

            public String getUserid() {
                return userid;
            }

            public String getUsername() {
                return username;
            }

            public String getJobnum() {
                return jobnum;
            }

            public String getTelphone() {
                return telphone;
            }

            public String getCard() {
                return card;
            }
        }
    }

    public static class getUpBindInfoBean {
        private int code;
        private String info;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public String getInfo() {
            return info;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * Keeps bind_state as text, while unbound_bind is numeric, so the two can't be compared
         * directly without a conversion.
         */
        public static class DataBean {
            private String userid_parent;
            private String info;
            private String shopname;
            private String img;
            private String createtime_text;
            private String bind_state;
            /**
             * A boxed Integer, so it is null when unset; assigning it to an int unboxes it and
             * then throws NullPointerException, so test for null first.
             */
            private Integer unbound_bind;

            public String getUserid_parent() {
                return userid_parent;
            }

            public String getInfo() {
                return info;
            }

            public String getShopname() {
                return shopname;
            }

            public String getImg() {
                return img;
            }

            public String getCreatetime_text() {
                return createtime_text;
            }

            public String getBind_state() {
                return bind_state;
            }

            public Integer getUnbound_bind() {
                return unbound_bind;
            }
        }
    }

    public static class bindhistory {
        /**
         * A list of monthly entries with no code or info of its own; null when never filled.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Each entry nests bind_user and estimate_bind, either of which is null when absent, and
         * keeps state as an int with state_text beside it.
         */
        public static class DataBean {
            private String month;
            private int state;
            private String state_text;
            private BindUserBean bind_user;
            private EstimateBindBean estimate_bind;
            /**
             * aa starts false and changes only through setAa, the row's one setter.
             */
            private boolean aa;

            public String getMonth() {
                return month;
            }

            public int getState() {
                return state;
            }

            public String getState_text() {
                return state_text;
            }

            public BindUserBean getBind_user() {
                return bind_user;
            }

            public EstimateBindBean getEstimate_bind() {
                return estimate_bind;
            }

            public boolean isAa() {
                return aa;
            }

            public void setAa(boolean aa) {
                this.aa = aa;
            }

            /**
             * A static nested class keeps no link to its enclosing entry, so a BindUserBean alone
             * does not tell which month or state it belongs to.
             */
            public static class BindUserBean {
                private String userid;
                private String username;
                private String jobnum;
                private String shopname;
                private String img;

                public String getUserid() {
                    return userid;
                }

                public String getUsername() {
                    return username;
                }

                public String getJobnum() {
                    return jobnum;
                }

                public String getShopname() {
                    return shopname;
                }

                public String getImg() {
                    return img;
                }
            }

            /**
             * Two text fields about the parent user; both stay null when absent, so read them only
             * after checking getEstimate_bind() is not null.
             */
            public static class EstimateBindBean {
                private String user_parent_info;
                private String user_parent_shopname;

                public String getUser_parent_info() {
                    return user_parent_info;
                }

                public String getUser_parent_shopname() {
                    return user_parent_shopname;
                }
            }
        }
    }

    /**
     * data holds the four kinds of deals in separate members, each a Deals subclass; any of them
     * can be null, so check each before reading its list.
     */
    public static class houseBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private NewpBean newp;
            private SellBean sell;
            private RentBean rent;
            private AgenBean agen;

            public NewpBean getNewp() {
                return newp;
            }

            public SellBean getSell() {
                return sell;
            }

            public RentBean getRent() {
                return rent;
            }

            public AgenBean getAgen() {
                return agen;
            }

            /** One kind of declared deal: how many, and the deals. */
            public static class Deals<T extends Deal> {
                /**
                 * num is text, not a number, so it must be parsed before any arithmetic, and since
                 * it is kept apart from data it need not equal data.size().
                 */
                private String num;
                private List<T> data;

                public String getNum() {
                    return num;
                }

                /**
                 * Typed by T, so NewpBean.getData() yields NewpBean.DataBeanX rows with no cast,
                 * while each row still offers every getter of Deal.
                 */
                public List<T> getData() {
                    return data;
                }
            }

            /** The fields every kind of declared deal has. */
            public static class Deal {
                /**
                 * Every field is a String, so any used in arithmetic must be parsed first, and
                 * null or empty values have to be handled at that point.
                 */
                private String doorplate;
                private String applytime_text;
                private String total;
                private String actual;
                private String ratio;
                private String already;
                private String debts;
                private String divide;
                private String dstate;

                public String getDoorplate() {
                    return doorplate;
                }

                public String getApplytime_text() {
                    return applytime_text;
                }

                public String getTotal() {
                    return total;
                }

                public String getActual() {
                    return actual;
                }

                public String getRatio() {
                    return ratio;
                }

                public String getAlready() {
                    return already;
                }

                public String getDebts() {
                    return debts;
                }

                public String getDivide() {
                    return divide;
                }

                public String getDstate() {
                    return dstate;
                }
            }

            /**
             * Binds Deals to its own DataBeanX, which adds an id and an address to Deal; the four
             * kinds repeat this with their own names: sellid and newaddress, sellid and
             * selladdress, rentid and rentaddress, agid and agaddress.
             */
            public static class NewpBean extends Deals<NewpBean.DataBeanX> {
                public static class DataBeanX extends Deal {
                    private String sellid;
                    private String newaddress;

                    public String getSellid() {
                        return sellid;
                    }

                    public String getNewaddress() {
                        return newaddress;
                    }
                }
            }

            /**
             * Shares the sellid name with NewpBean's rows but is a separate class, so a
             * NewpBean.DataBeanX can't be passed where a SellBean.DataBeanX is expected.
             */
            public static class SellBean extends Deals<SellBean.DataBeanX> {
                public static class DataBeanX extends Deal {
                    private String sellid;
                    private String selladdress;

                    public String getSellid() {
                        return sellid;
                    }

                    public String getSelladdress() {
                        return selladdress;
                    }
                }
            }

            /**
             * Its rows name their id rentid and their address rentaddress, unlike the sell-based
             * kinds.
             */
            public static class RentBean extends Deals<RentBean.DataBeanX> {
                public static class DataBeanX extends Deal {
                    private String rentid;
                    private String rentaddress;

                    public String getRentid() {
                        return rentid;
                    }

                    public String getRentaddress() {
                        return rentaddress;
                    }
                }
            }

            /**
             * Its rows name their id agid and their address agaddress.
             */
            public static class AgenBean extends Deals<AgenBean.DataBeanX> {
                public static class DataBeanX extends Deal {
                    private String agid;
                    private String agaddress;

                    public String getAgid() {
                        return agid;
                    }

                    public String getAgaddress() {
                        return agaddress;
                    }
                }
            }
        }
    }

    /** One declared deal of any kind, as a row of the declaration list. */
    public static class houseSBean {
        /**
         * Holds the nine fields of Deal plus one address, so rows of all four deal kinds fit the
         * same list shape.
         */
        private String ratio;
        private String doorplate;
        private String applytime_text;
        private String total;
        private String actual;
        private String already;
        private String debts;
        private String dstate;
        private String address;
        private String divide;

        /**
         * All twelve parameters are Strings, so arguments given in the wrong order still compile
         * and land in the wrong fields; swapping total and actual, for example, shows up only at
         * run time.
         */
        public houseSBean(String id, String ratio, String amount, String doorplate, String applytime_text, String total,
                          String actual, String already, String debts, String dstate, String address, String divide) {
            this.ratio = ratio;
            this.doorplate = doorplate;
            this.applytime_text = applytime_text;
            this.total = total;
            this.actual = actual;
            this.already = already;
            this.debts = debts;
            this.dstate = dstate;
            this.address = address;
            this.divide = divide;
        }

        public String getRatio() {
            return ratio;
        }

        public String getDoorplate() {
            return doorplate;
        }

        public String getApplytime_text() {
            return applytime_text;
        }

        public String getTotal() {
            return total;
        }

        public String getActual() {
            return actual;
        }

        public String getAlready() {
            return already;
        }

        public String getDebts() {
            return debts;
        }

        public String getDstate() {
            return dstate;
        }

        public String getAddress() {
            return address;
        }

        public String getDivide() {
            return divide;
        }
    }

    /**
     * Status code and info plus a list of entries; each entry keeps event_state both as its own
     * string and as event_state_text, and its times as text.
     */
    public static class rizhiBean {
        private int code;
        private String info;
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public String getInfo() {
            return info;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String info;
            private String shopname;
            private String event_content;
            private String event_state;
            private String event_state_text;
            private String createtime_text;
            private String take_effect_time_text;

            public String getInfo() {
                return info;
            }

            public String getShopname() {
                return shopname;
            }

            public String getEvent_content() {
                return event_content;
            }

            public String getEvent_state() {
                return event_state;
            }

            public String getEvent_state_text() {
                return event_state_text;
            }

            public String getCreatetime_text() {
                return createtime_text;
            }

            public String getTake_effect_time_text() {
                return take_effect_time_text;
            }
        }
    }

    /**
     * Has code but no info, and its entries name the parent through username_parent and
     * shopname_parent with times in createtime and take_time; the field names differ from
     * rizhiBean's, so the two are not interchangeable.
     */
    public static class ownrizhiBean {
        private int code;
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String username_parent;
            private String shopname_parent;
            private String event_content;
            private String event_state;
            private String createtime;
            private String take_time;

            public String getUsername_parent() {
                return username_parent;
            }

            public String getShopname_parent() {
                return shopname_parent;
            }

            public String getEvent_content() {
                return event_content;
            }

            public String getEvent_state() {
                return event_state;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getTake_time() {
                return take_time;
            }
        }
    }

    /**
     * Groups months by year: data is a list of years, each holding its own list of ValBean months.
     */
    public static class bindingBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String year;
            /**
             * null rather than empty when a year has no months filled, so check before iterating.
             */
            private List<ValBean> val;

            public String getYear() {
                return year;
            }

            public List<ValBean> getVal() {
                return val;
            }

            /**
             * state and workstate are Strings, so they compare by string equality, not by number;
             * aa starts false and changes only through setAa.
             */
            public static class ValBean {
                private String month;
                private String state;
                private String reason;
                private String userid_parent;
                private String username;
                private String shopname;
                private String img;
                private String workstate;
                private boolean aa;

                public String getMonth() {
                    return month;
                }

                public String getState() {
                    return state;
                }

                public String getReason() {
                    return reason;
                }

                public String getUserid_parent() {
                    return userid_parent;
                }

                public String getUsername() {
                    return username;
                }

                public String getShopname() {
                    return shopname;
                }

                public String getImg() {
                    return img;
                }

                public String getWorkstate() {
                    return workstate;
                }

                public boolean isAa() {
                    return aa;
                }

                public void setAa(boolean aa) {
                    this.aa = aa;
                }
            }
        }
    }
}
