package com.dt.cd.oaapplication.bean;

/** Who already reported a project of the same name (AppN/Newreport/isRepeat). */
public class NewIsRepeat {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private String nail_firmname;

        public String getUsername() {
            return username;
        }

        public String getNail_firmname() {
            return nail_firmname;
        }
    }
}
