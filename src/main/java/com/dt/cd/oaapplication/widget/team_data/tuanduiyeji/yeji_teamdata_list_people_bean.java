/*
 * Wraps one list of rows, one per shop group, each holding the name and five figures as Strings
 * rather than numbers, so a caller must parse them before adding or comparing. The class has only
 * getters, with no setters and no constructor arguments, so the values can only be set
 * reflectively. A getter returns null for any field that was never filled.
 */
package com.dt.cd.oaapplication.widget.team_data.tuanduiyeji;

import java.util.List;

/** Staff per shop group: headcount, joined, applied to leave, resigned. */
public class yeji_teamdata_list_people_bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String number;
        private String shopname;
        private String num;
        private String user_add;
        private String user_apply;
        private String user_resign;

        public String getNumber() {
            return number;
        }

        public String getShopname() {
            return shopname;
        }

        public String getNum() {
            return num;
        }

        public String getUser_add() {
            return user_add;
        }

        public String getUser_apply() {
            return user_apply;
        }

        public String getUser_resign() {
            return user_resign;
        }
    }
}
