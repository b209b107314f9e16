/*
 * Nested static data holders for onboarding notes, social-insurance payments and a receipt
 * checklist of documents. entryNotesList gives ids and titles, entryNotesDetail one title with its
 * content; get_safe_list and detail hold a payment list and one payment. shoujiItem alone has a
 * constructor and setters, so its items are built in code and can change afterwards. No class here
 * calls another's methods.
 */
package com.dt.cd.oaapplication.widget.shebao;

import java.util.List;

/**
 * Answers of the social-insurance and onboarding-notes paths, one nested class per answer.
 */
public class SheBaoBean {

    /**
     * Only id and title per note; content is not part of this list but of entryNotesDetail.
     */
    public static class entryNotesList {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    public static class entryNotesDetail {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }

    /** One kind of document on the receipt of documents (收件凭证): its name, count, whether received. */
    public static class shoujiItem {
        /**
         * title and numtext are fixed after construction, while num, select and numtext1 have
         * setters and can change on an item already held.
         */
        private String title;
        private String num;
        private boolean select;
        private String numtext;
        private String numtext1;

        /**
         * Four of the five parameters are Strings, so swapping title, num, numtext or numtext1
         * still compiles and fills the wrong field.
         */
        public shoujiItem(String title, String num, boolean select, String numtext, String numtext1) {
            this.title = title;
            this.num = num;
            this.select = select;
            this.numtext = numtext;
            this.numtext1 = numtext1;
        }

        public String getTitle() {
            return title;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getNumtext() {
            return numtext;
        }

        public String getNumtext1() {
            return numtext1;
        }

        public void setNumtext1(String numtext1) {
            this.numtext1 = numtext1;
        }
    }

    /** Answer of AppN/Safe/get_safe_list and get_audit_list: the monthly social-insurance payments. */
    public static class get_safe_list {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Every field is a String, including price and the times, so summing prices or ordering by
         * month needs parsing first; absent values stay null.
         */
        public static class DataBean {
            private String id;
            private String month;
            private String desc;
            private String price;
            private String status;
            private String input_time;
            private String audit_time;
            private String cause;

            public String getId() {
                return id;
            }

            public String getMonth() {
                return month;
            }

            public String getDesc() {
                return desc;
            }

            public String getPrice() {
                return price;
            }

            public String getStatus() {
                return status;
            }

            public String getInput_time() {
                return input_time;
            }

            public String getAudit_time() {
                return audit_time;
            }

            public String getCause() {
                return cause;
            }
        }
    }

    /** Answer of AppN/Safe/detail and audit_detail: one payment as entered, and its review. */
    public static class detail {
        /**
         * code is an int that reads 0 when unset; data is one payment, null when absent.
         */
        private int code;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * Shares price, desc, status and audit_time with get_safe_list.DataBean but has no id or
         * month; all fields are Strings that stay null when absent.
         */
        public static class DataBean {
            private String payment;
            private String price;
            private String company;
            private String time;
            private String desc;
            private String img;
            private String status;
            private String note;
            private String audit_time;

            public String getPayment() {
                return payment;
            }

            public String getPrice() {
                return price;
            }

            public String getCompany() {
                return company;
            }

            public String getTime() {
                return time;
            }

            public String getDesc() {
                return desc;
            }

            public String getImg() {
                return img;
            }

            public String getStatus() {
                return status;
            }

            public String getNote() {
                return note;
            }

            public String getAudit_time() {
                return audit_time;
            }
        }
    }
}
