package com.dt.cd.oaapplication.widget.shebao;

import java.util.List;

/**
 * Answers of the social-insurance and onboarding-notes paths, one nested class per answer.
 */
public class SheBaoBean {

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
        private String title;
        private String num;
        private boolean select;
        private String numtext;
        private String numtext1;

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
}
