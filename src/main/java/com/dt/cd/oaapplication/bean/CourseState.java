/*
 * Holds three course slots (one, two and three), all of the same OneBean type, each holding a
 * single examine string. Because examine is text, reading it as a number needs a parse that throws
 * on empty or non-numeric text. code stays 0 when the answer lacks it.
 */
package com.dt.cd.oaapplication.bean;

/** The partner courses taken: one, two, three are null until enrolled; examine > 0 = enrolled, else done. */
public class CourseState {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OneBean one;
        private OneBean two;
        private OneBean three;

        public OneBean getOne() {
            return one;
        }

        public OneBean getTwo() {
            return two;
        }

        public OneBean getThree() {
            return three;
        }

        public static class OneBean {
            private String examine;

            public String getExamine() {
                return examine;
            }
        }
    }
}
