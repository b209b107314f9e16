/*
 * Wraps a list of deal rows. Each row gives apply time, tabname, ratio, shop id, address,
 * doorplate, total and already as strings, plus a nested mark record. The mark holds content and
 * two name and phone pairs, the same shape as MoveCheck.TagBean. The two types are still separate
 * and not interchangeable.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/** The deals behind an achievement figure, with the finance return visit (mark) where there is one. */
public class NewAchDetail {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String applytime;
        private String tabname;
        /**
         * ratio, total and already are strings. Comparing already with total, or applying ratio,
         * needs the caller to parse them first.
         */
        private String ratio;
        private String shopid;
        private String address;
        private String doorplate;
        private String total;
        private String already;
        /**
         * Null when the row has no mark, so check getMark before reading its fields.
         */
        private MarkBean mark;

        public String getApplytime() {
            return applytime;
        }

        public String getTabname() {
            return tabname;
        }

        public String getRatio() {
            return ratio;
        }

        public String getShopid() {
            return shopid;
        }

        public String getAddress() {
            return address;
        }

        public String getDoorplate() {
            return doorplate;
        }

        public String getTotal() {
            return total;
        }

        public String getAlready() {
            return already;
        }

        public MarkBean getMark() {
            return mark;
        }

        public static class MarkBean {
            private String content;
            private String opera_name;
            private String opera_phone;
            private String name;
            private String phone;

            public String getContent() {
                return content;
            }

            public String getOpera_name() {
                return opera_name;
            }

            public String getOpera_phone() {
                return opera_phone;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
