/*
 * Groups the complaint screens' parsed answers as static nested classes with getters only, plus
 * one Parcelable row class used by the grids. listDetail and historyDetail each nest a FollowBean
 * subclass of the top-level FollowBean, so their follow-up lists share the same four getters while
 * each answer keeps its own nested type. selectTypeBean is the only class here built by a
 * constructor and changed after creation, through setSelect.
 */
package com.dt.cd.oaapplication.widget.complaint;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** The complaint screens' answers, and the rows of their type and picture grids. */
public class ComplaintBean {

    /**
     * The type options arrive as a bare list of strings under data.
     */
    public static class getselect {
        private List<String> data;

        public List<String> getData() {
            return data;
        }
    }

    /**
     * Only the code and msg of the answer are kept.
     */
    public static class AddBean {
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
     * Each row's img is a single String, and input_time is the server's text, not a parsed time.
     */
    public static class PublicityBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String name;
            private String type;
            private String content;
            private String img;
            private String input_time;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public String getImg() {
                return img;
            }

            public String getInput_time() {
                return input_time;
            }
        }
    }

    /**
     * Base of both nested FollowBean classes below; they add nothing, so a list of either can be
     * read through these getters.
     */
    public static class FollowBean {
        private String note;
        private String img;
        private String input_name;
        private String input_time;

        public String getNote() {
            return note;
        }

        public String getImg() {
            return img;
        }

        public String getInput_name() {
            return input_name;
        }

        public String getInput_time() {
            return input_time;
        }
    }

    /**
     * Unlike PublicityBean, this answer has a code and a single data object rather than a list.
     */
    public static class listDetail {
        private int code;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String name;
            private String content;
            private String click;
            private String input_time;
            private String img;
            /**
             * is_follow and click come as Strings, so a flag or a count has to be compared or
             * parsed as text.
             */
            private String is_follow;
            private List<FollowBean> follow;

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getClick() {
                return click;
            }

            public String getInput_time() {
                return input_time;
            }

            public String getImg() {
                return img;
            }

            public String getIs_follow() {
                return is_follow;
            }

            public List<FollowBean> getFollow() {
                return follow;
            }

            /**
             * Empty subclass: all its fields and getters come from ComplaintBean.FollowBean.
             */
            public static class FollowBean extends ComplaintBean.FollowBean {
            }
        }
    }

    /**
     * status and type are Strings, so any check against them is a text comparison.
     */
    public static class historyBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String type;
            private String desc;
            private String time;
            private String status;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getDesc() {
                return desc;
            }

            public String getTime() {
                return time;
            }

            public String getStatus() {
                return status;
            }
        }
    }

    /**
     * Here the payload sits under msg, not data, and is an object; code is an int.
     */
    public static class historyDetail {
        private int code;
        private MsgBean msg;

        public int getCode() {
            return code;
        }

        public MsgBean getMsg() {
            return msg;
        }

        public static class MsgBean {
            private String type;
            private String other_user;
            private String object;
            private String desc;
            private String img;
            /**
             * is_hide is a String flag, not a boolean.
             */
            private String is_hide;
            private String status;
            private List<FollowBean> follow;

            public String getType() {
                return type;
            }

            public String getOther_user() {
                return other_user;
            }

            public String getObject() {
                return object;
            }

            public String getDesc() {
                return desc;
            }

            public String getImg() {
                return img;
            }

            public String getIs_hide() {
                return is_hide;
            }

            public String getStatus() {
                return status;
            }

            public List<FollowBean> getFollow() {
                return follow;
            }

            /**
             * The same empty subclass as in listDetail, a separate type with identical members.
             */
            public static class FollowBean extends ComplaintBean.FollowBean {
            }
        }
    }

    /** A complaint type, or a picture path, in a grid; select marks the chosen type. */
    public static class selectTypeBean implements Parcelable {
        /**
         * The only mutable field; title and type are fixed at construction.
         */
        private boolean select;
        private final String title;
        /**
         * type has no getter, so it is only carried through the parcel.
         */
        private final int type;

        public selectTypeBean(boolean select, String title, int type) {
            this.select = select;
            this.title = title;
            this.type = type;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so this returns 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in the order select, title, type, and createFromParcel must read them back
            // in that order; select travels as 1 or 0, e.g. true writes 1 and reads back as
            // in.readInt() == 1.
            dest.writeInt(select ? 1 : 0);
            dest.writeString(title);
            dest.writeInt(type);
        }

        public static final Creator<selectTypeBean> CREATOR = new Creator<selectTypeBean>() {
            @Override
            public selectTypeBean createFromParcel(Parcel in) {
                // Java evaluates arguments left to right, so the three reads match the write order
                // select, title, type.
                return new selectTypeBean(in.readInt() == 1, in.readString(), in.readInt());
            }

            @Override
            public selectTypeBean[] newArray(int size) {
                return new selectTypeBean[size];
            }
        };
    }
}
