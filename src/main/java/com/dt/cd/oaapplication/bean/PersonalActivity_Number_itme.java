/*
 * Holds one page of score records together with the personal score, the team score and the total
 * count, all kept as Strings. Each record has a value, a time, other text, a score, an images
 * string and a list of image entries.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/**
 * One page of credit-score records, with the personal and team scores and the total count.
 */
public class PersonalActivity_Number_itme {
    private String personal;
    private String team;
    /**
     * The total count is text, so parse it before using it to work out paging; a failed parse
     * raises an exception.
     */
    private String count;
    private List<DataBean> data;

    public String getPersonal() {
        return personal;
    }

    public String getTeam() {
        return team;
    }

    public String getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String val;
        private String time;
        private String other;
        private String score;
        /**
         * Both images and imgdata exist on a record; the plain string and the list are filled
         * separately.
         */
        private String images;
        private List<ImgdataBean> imgdata;

        public String getVal() {
            return val;
        }

        public String getTime() {
            return time;
        }

        public String getOther() {
            return other;
        }

        public String getScore() {
            return score;
        }

        public String getImages() {
            return images;
        }

        public List<ImgdataBean> getImgdata() {
            return imgdata;
        }

        public static class ImgdataBean {
            private String src;
        }
    }
}
