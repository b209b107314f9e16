/*
 * Holds the detail answer for one borrowing application as nested objects. data holds an image
 * part with a reminder text and a progress part with a list of nodes, each node being a name with
 * a time. To list the steps, a caller walks getData().getProgress().getNode(), and each link in
 * that chain is null if its part was missing.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/**
 * Answer of AppN/Newborrow/applyAppSeal: the steps of a borrowing application and a reminder.
 */
public class BorrowRecordDetail {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ImageBean image;
        private ProgressBean progress;

        public ImageBean getImage() {
            return image;
        }

        public ProgressBean getProgress() {
            return progress;
        }

        public static class ImageBean {
            private String reminder;

            public String getReminder() {
                return reminder;
            }
        }

        public static class ProgressBean {
            private List<NodeBean> node;

            public List<NodeBean> getNode() {
                return node;
            }

            public static class NodeBean {
                private String name;
                private String time;

                public String getName() {
                    return name;
                }

                public String getTime() {
                    return time;
                }
            }
        }
    }
}
