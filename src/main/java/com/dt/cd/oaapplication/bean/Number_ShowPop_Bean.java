package com.dt.cd.oaapplication.bean;

import java.util.List;

/**
 * Rules of the credit score: the items that add points (plus) and those that take them (reduce).
 */
public class Number_ShowPop_Bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PlusBean> plus;
        private List<ReduceBean> reduce;

        public List<PlusBean> getPlus() {
            return plus;
        }

        public List<ReduceBean> getReduce() {
            return reduce;
        }

        public static class PlusBean {
            private String val;
            private String explain;
            private String fraction;
            private String statistics;
            private String supervise;

            public String getVal() {
                return val;
            }

            public String getExplain() {
                return explain;
            }

            public String getFraction() {
                return fraction;
            }

            public String getStatistics() {
                return statistics;
            }

            public String getSupervise() {
                return supervise;
            }
        }

        /** A rule that takes points: the same fields as a rule that adds them. */
        public static class ReduceBean extends PlusBean {
        }
    }
}
