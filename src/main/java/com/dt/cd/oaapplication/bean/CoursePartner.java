/*
 * Holds a list of training plans, each with an id, title, lecturer, area names, site, costs, four
 * time strings, nowestimate and a content text.
 */
package com.dt.cd.oaapplication.bean;

import java.io.Serializable;
import java.util.List;

/** Training plans open to me; a plan travels to its detail screen as a Serializable extra. */
public class CoursePartner {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String trainplanid;
        private String title;
        private String lecturer;
        /**
         * The only list field of a plan. Because it is typed as List<String>, serializing the plan
         * also needs the concrete list object behind it to be Serializable.
         */
        private List<String> areaname;
        private String site;
        private String costs;
        /**
         * The four times (s_time, e_time, endtime and publishdate) are kept unparsed. Comparing
         * them, for example to see whether endtime has passed, is left to the caller.
         */
        private String s_time;
        private String e_time;
        private String endtime;
        private String publishdate;
        private String nowestimate;
        private String content;

        public String getTrainplanid() {
            return trainplanid;
        }

        public String getTitle() {
            return title;
        }

        public String getLecturer() {
            return lecturer;
        }

        public List<String> getAreaname() {
            return areaname;
        }

        public String getSite() {
            return site;
        }

        public String getCosts() {
            return costs;
        }

        public String getS_time() {
            return s_time;
        }

        public String getE_time() {
            return e_time;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getPublishdate() {
            return publishdate;
        }

        public String getNowestimate() {
            return nowestimate;
        }

        public String getContent() {
            return content;
        }
    }
}
