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
}
