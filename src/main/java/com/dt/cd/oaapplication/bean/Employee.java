/*
 * Holds the login answer: an int code, a content message, my_storey, the token and a nested
 * UserBean. The UserBean describes the user through ids, names, shop, positions, picture, work
 * state, areaInfo and msg. code is 0, and the other fields are null, when the answer lacks them.
 */
package com.dt.cd.oaapplication.bean;

/**
 * The login answer: code, message, token and the signed-in user.
 */
public class Employee {
    private int code;
    private String content;
    private String my_storey;
    /**
     * The token is kept exactly as received; this class checks neither its format nor its expiry.
     */
    private String token;
    private UserBean user;

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getMy_storey() {
        return my_storey;
    }

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String areaInfo;
        private String img;
        private String jobnum;
        private String msg;
        private String positionid;
        /**
         * Two position ids, positionid and positionid_two, are kept side by side with positionname
         * as text; none of them is checked or combined here.
         */
        private String positionid_two;
        private String positionname;
        private String shopid;
        private String shopname;
        private String userid;
        private String username;
        private String workstate;

        public String getAreaInfo() {
            return areaInfo;
        }

        public String getImg() {
            return img;
        }

        public String getJobnum() {
            return jobnum;
        }

        public String getMsg() {
            return msg;
        }

        public String getPositionid() {
            return positionid;
        }

        public String getPositionid_two() {
            return positionid_two;
        }

        public String getPositionname() {
            return positionname;
        }

        public String getShopid() {
            return shopid;
        }

        public String getShopname() {
            return shopname;
        }

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getWorkstate() {
            return workstate;
        }
    }
}
