/*
 * Nested static data holders for stamping requests: firms and contract types to pick from, the
 * results of file posts and uploads, the request history and one request's full detail, plus
 * fileBean. Most fields are read-only through getters; the select flags and a history row's review
 * and button states have setters, so they can change on an object already held. Only fileBean has
 * constructors. historyDetailBean reuses one file type for two lists, and no class here calls
 * another's methods.
 */
package com.dt.cd.oaapplication.widget.seal;

import java.util.List;

/**
 * Answers of the document-stamping paths (AppN/Documentcontract/*), one nested class per answer,
 * and fileBean, the row of the screens' file lists and pickers.
 */
public class SealBean {

    /**
     * Each firm carries a select flag that starts false and changes through setSelect; nothing
     * here keeps only one firm selected, so any number can be marked at once.
     */
    public static class CompanyBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String firm_name;
            private boolean select;

            public String getFirm_name() {
                return firm_name;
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
     * code and info beside one DataBean for the posted file; filesize is text, so it must be
     * parsed before sizes are compared.
     */
    public static class PostFileBean {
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

        public static class DataBean {
            private String id;
            private String filename;
            private String filesize;
            private String fileformat;

            public String getId() {
                return id;
            }

            public String getFilename() {
                return filename;
            }

            public String getFilesize() {
                return filesize;
            }

            public String getFileformat() {
                return fileformat;
            }
        }
    }

    /**
     * Plain id and name pairs with no select flag, unlike CompanyBean, so any choice among them
     * has to be tracked outside the row.
     */
    public static class contractBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    /** A row of a file list or of a picker; pickers keep a value of their own in size (contract type id). */
    public static class fileBean {
        /**
         * id is set only by the five-argument constructor, and select only by the four-argument
         * one and setSelect, so a row from the first has a null id and a row from the second
         * starts unselected.
         */
        private String name;
        private String size;
        private String type;
        private String id;
        private boolean select;

        /**
         * Leaves id null, so getId() on a row built here returns null.
         */
        public fileBean(String name, String size, String type, boolean select) {
            this.name = name;
            this.size = size;
            this.type = type;
            this.select = select;
        }

        /** An uploaded file: name, size, format, (unused) and its id on the server. */
        public fileBean(String name, String size, String type, String unused, String id) {
            this.name = name;
            this.size = size;
            this.type = type;
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getSize() {
            return size;
        }

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * History list of code, info and rows; a row's review_state and button_state have setters and
     * can change after it is filled, while its other three fields cannot.
     */
    public static class historyBean {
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
            private String id;
            private String contract_name;
            private String apply_time_text;
            private String review_state;
            private String button_state;

            public String getId() {
                return id;
            }

            public String getContract_name() {
                return contract_name;
            }

            public String getApply_time_text() {
                return apply_time_text;
            }

            public String getReview_state() {
                return review_state;
            }

            public void setReview_state(String review_state) {
                this.review_state = review_state;
            }

            public String getButton_state() {
                return button_state;
            }

            public void setButton_state(String button_state) {
                this.button_state = button_state;
            }
        }
    }

    /**
     * No code or info; data holds one request, with its files split into original_file and
     * electronic_parts_list, both of OriginalFileBean, and other_data as name-value pairs.
     */
    public static class historyDetailBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String seal_belonging;
            private String contract_type;
            private String contract_type_text;
            private String contract_name;
            private String seal_required;
            private String remarks;
            private String apply_time_text;
            private String paper_file;
            private String electronic_parts;
            private String receiving_name;
            private String receiving_phone;
            private String receiving_address;
            private String courier;
            private String courier_number;
            /**
             * The only int among the scalar fields, so it reads 0 when unset while the String
             * fields read null.
             */
            private int courier_number_show;
            private String courier_image;
            private String review_state;
            private String review_state_text;
            private String review_time_text;
            private String review_info;
            /**
             * These lists stay null when absent, not empty, so check for null before iterating.
             */
            private List<OriginalFileBean> original_file;
            private List<OriginalFileBean> electronic_parts_list;
            private List<Other_dataBean> other_data;

            public String getSeal_belonging() {
                return seal_belonging;
            }

            public String getContract_type() {
                return contract_type;
            }

            public String getContract_type_text() {
                return contract_type_text;
            }

            public String getContract_name() {
                return contract_name;
            }

            public String getSeal_required() {
                return seal_required;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getApply_time_text() {
                return apply_time_text;
            }

            public String getPaper_file() {
                return paper_file;
            }

            public String getElectronic_parts() {
                return electronic_parts;
            }

            public String getReceiving_name() {
                return receiving_name;
            }

            public String getReceiving_phone() {
                return receiving_phone;
            }

            public String getReceiving_address() {
                return receiving_address;
            }

            public String getCourier() {
                return courier;
            }

            public String getCourier_number() {
                return courier_number;
            }

            public int getCourier_number_show() {
                return courier_number_show;
            }

            public String getCourier_image() {
                return courier_image;
            }

            public String getReview_state() {
                return review_state;
            }

            public String getReview_state_text() {
                return review_state_text;
            }

            public String getReview_time_text() {
                return review_time_text;
            }

            public String getReview_info() {
                return review_info;
            }

            public List<OriginalFileBean> getOriginal_file() {
                return original_file;
            }

            public List<OriginalFileBean> getElectronic_parts_list() {
                return electronic_parts_list;
            }

            public List<Other_dataBean> getOther_data() {
                return other_data;
            }

            /**
             * Shares id, filename, filesize and fileformat with PostFileBean.DataBean and adds
             * fileurl; the two are separate classes and don't convert into each other.
             */
            public static class OriginalFileBean {
                private String id;
                private String filename;
                private String filesize;
                private String fileformat;
                private String fileurl;
                private boolean gong;

                public String getId() {
                    return id;
                }

                public String getFilename() {
                    return filename;
                }

                public String getFilesize() {
                    return filesize;
                }

                public String getFileformat() {
                    return fileformat;
                }

                public String getFileurl() {
                    return fileurl;
                }

                public void setGong(boolean gong) {
                    this.gong = gong;
                }
            }

            /**
             * A name and value pair, both Strings, so other_data can carry any number of labelled
             * entries without new fields.
             */
            public static class Other_dataBean {
                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }

    /**
     * data is a bare int, not an object; it reads 0 when unset, which can't be told apart from a
     * real 0.
     */
    public static class isfile {
        private int code;
        private int data;

        public int getCode() {
            return code;
        }

        public int getData() {
            return data;
        }
    }

    /**
     * Upload result with code but no info; data is one DataBean, null when absent.
     */
    public static class uploadBean {
        private int code;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * Keeps filename and savename as two separate fields, beside fileurl, fileformat, filesize
         * and mimetype; all are text.
         */
        public static class DataBean {
            private String filename;
            private String savename;
            private String fileurl;
            private String fileformat;
            private String filesize;
            private String mimetype;

            public String getFilename() {
                return filename;
            }

            public String getSavename() {
                return savename;
            }

            public String getFileurl() {
                return fileurl;
            }

            public String getFileformat() {
                return fileformat;
            }

            public String getFilesize() {
                return filesize;
            }

            public String getMimetype() {
                return mimetype;
            }
        }
    }
}
