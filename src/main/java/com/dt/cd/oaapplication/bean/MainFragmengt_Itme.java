/*
 * Holds one result object with an integer code, two strings, a list of named string lists and one
 * user record, with no logic beyond storing and returning values. The nested MainBean and UserBean
 * classes are static, so they can be built on their own and attached through setMain and setUser.
 * Every getter returns the stored reference as is, and every setter replaces it, so nothing is
 * copied, checked or defaulted. Unset reference fields read back as null and an unset code reads
 * back as 0. Callers reading nested data must null-check each level, for example getUser() before
 * getUser().getUsername().
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class MainFragmengt_Itme {

    /**
     * Primitive int, so an unset value and an explicit 0 look the same to a reader of this field.
     */
    private int code;
    /**
     * content and token are plain strings that stay null until their setters run; nothing in this
     * class reads or interprets them.
     */
    private String content;
    private String token;
    /**
     * Stays null until setMain is called; null and an empty list are different states, and code
     * that iterates getMain() must handle both.
     */
    private List<MainBean> main;
    /**
     * A single nested record rather than a list, null until setUser runs.
     */
    private UserBean user;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns the same list object that was stored, so adding or removing elements through the
     * result changes this object's contents too.
     */
    public List<MainBean> getMain() {
        return main;
    }

    /**
     * Keeps the caller's list without copying it, so later changes the caller makes to that list
     * show through getMain.
     */
    public void setMain(List<MainBean> main) {
        this.main = main;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Pairs one name string with a list of strings; it is static, so instances need no enclosing
     * MainFragmengt_Itme.
     */
    public static class MainBean {
        /**
         * name : 考勤
         * data : []
         */

        private String name;
        /**
         * May be empty or null; getData returns the stored list itself, so edits made through it
         * persist in this object.
         */
        private List<String> data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getData() {
            return data;
        }

        /**
         * Replaces the list reference outright; passing null leaves the field null.
         */
        public void setData(List<String> data) {
            this.data = data;
        }
    }

    /**
     * A flat record of user attributes, almost all held as strings; no field is parsed, validated
     * or linked to another field in this class.
     */
    public static class UserBean {

        private String userid;
        private String jobnum;
        private String password;
        private String img;
        private String workstate;
        private String hold;
        private String contractstate;
        private String inductiontime;
        private String applyid;
        private String applicationtime;
        private String security;
        private String newsecurity;
        private String username;
        /**
         * Typed as Object, so a value of any type can be stored here; callers must check the
         * runtime type before casting, because a wrong cast throws ClassCastException.
         */
        private Object reason;
        private String istrain;
        private String storeaudit;
        private String personnelaudit;
        private String shopid;
        private String departmentid;
        private String positionid;
        private String positionid_two;
        private String areaid;
        private String archivesid;
        private String before;
        private String totalacheve;
        private String newinfo;
        private String newinfotime;
        private String erp_user;
        private String is_card;
        private String is_icard_tf;
        private String is_icard_gs;
        private String is_icard_state;
        /**
         * Also typed as Object, so the same type check applies before any cast.
         */
        private Object mac;
        private String self_disc;
        private String is_free;
        private String is_freetime;
        private String partner_agreem;
        /**
         * Typed as Object, while partner_agreem beside it is a String; the two are set
         * independently and nothing keeps them in step.
         */
        private Object partner_agreemtime;
        private String quitcode;
        private String quittime;
        private String partnermove;
        private String partnermovetime;
        /**
         * Coordinates are kept as text, so any numeric use needs parsing first; Double.parseDouble
         * throws NullPointerException on null and NumberFormatException on non-numeric text.
         */
        private String longitude;
        private String latitude;
        private String address;
        private String version;
        private String locationtime;
        private String cardphoto1;
        private String cardphoto2;
        /**
         * Scores are strings, so comparing them as strings orders them by characters: "9" sorts
         * after "10". Parse them before any numeric comparison.
         */
        private String score_personal;
        private String score_team;
        private String bole;
        private String culture;
        private String acc_type;
        private String positionname;
        private String areaInfo;
        private String shopname;

        /**
         * The accessors are not in field order; erp_user's pair comes first but behaves like every
         * other pair.
         */
        public String getErp_user() {
            return erp_user;
        }

        public void setErp_user(String erp_user) {
            this.erp_user = erp_user;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getJobnum() {
            return jobnum;
        }

        public void setJobnum(String jobnum) {
            this.jobnum = jobnum;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getWorkstate() {
            return workstate;
        }

        public void setWorkstate(String workstate) {
            this.workstate = workstate;
        }

        public String getHold() {
            return hold;
        }

        public void setHold(String hold) {
            this.hold = hold;
        }

        public String getContractstate() {
            return contractstate;
        }

        public void setContractstate(String contractstate) {
            this.contractstate = contractstate;
        }

        /**
         * Time values such as this one are returned as stored text, with no date parsing or format
         * check here.
         */
        public String getInductiontime() {
            return inductiontime;
        }

        public void setInductiontime(String inductiontime) {
            this.inductiontime = inductiontime;
        }

        public String getApplyid() {
            return applyid;
        }

        public void setApplyid(String applyid) {
            this.applyid = applyid;
        }

        public String getApplicationtime() {
            return applicationtime;
        }

        public void setApplicationtime(String applicationtime) {
            this.applicationtime = applicationtime;
        }

        public String getSecurity() {
            return security;
        }

        public void setSecurity(String security) {
            this.security = security;
        }

        public String getNewsecurity() {
            return newsecurity;
        }

        public void setNewsecurity(String newsecurity) {
            this.newsecurity = newsecurity;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Returns whatever object was set, or null; the declared type gives no hint of what the
         * value holds.
         */
        public Object getReason() {
            return reason;
        }

        public void setReason(Object reason) {
            this.reason = reason;
        }

        public String getIstrain() {
            return istrain;
        }

        public void setIstrain(String istrain) {
            this.istrain = istrain;
        }

        public String getStoreaudit() {
            return storeaudit;
        }

        public void setStoreaudit(String storeaudit) {
            this.storeaudit = storeaudit;
        }

        public String getPersonnelaudit() {
            return personnelaudit;
        }

        public void setPersonnelaudit(String personnelaudit) {
            this.personnelaudit = personnelaudit;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getDepartmentid() {
            return departmentid;
        }

        public void setDepartmentid(String departmentid) {
            this.departmentid = departmentid;
        }

        public String getPositionid() {
            return positionid;
        }

        public void setPositionid(String positionid) {
            this.positionid = positionid;
        }

        /**
         * positionid and positionid_two are separate fields, and setting one never changes the
         * other.
         */
        public String getPositionid_two() {
            return positionid_two;
        }

        public void setPositionid_two(String positionid_two) {
            this.positionid_two = positionid_two;
        }

        public String getAreaid() {
            return areaid;
        }

        public void setAreaid(String areaid) {
            this.areaid = areaid;
        }

        public String getArchivesid() {
            return archivesid;
        }

        public void setArchivesid(String archivesid) {
            this.archivesid = archivesid;
        }

        public String getBefore() {
            return before;
        }

        public void setBefore(String before) {
            this.before = before;
        }

        public String getTotalacheve() {
            return totalacheve;
        }

        public void setTotalacheve(String totalacheve) {
            this.totalacheve = totalacheve;
        }

        /**
         * newinfo and newinfotime are stored separately, so updating one leaves the other as it
         * was.
         */
        public String getNewinfo() {
            return newinfo;
        }

        public void setNewinfo(String newinfo) {
            this.newinfo = newinfo;
        }

        public String getNewinfotime() {
            return newinfotime;
        }

        public void setNewinfotime(String newinfotime) {
            this.newinfotime = newinfotime;
        }


        /**
         * Flag-like fields such as is_card are strings, not booleans, so tests must compare text.
         * Calling equals on a null field throws NullPointerException, while calling it on the
         * literal does not.
         */
        public String getIs_card() {
            return is_card;
        }

        public void setIs_card(String is_card) {
            this.is_card = is_card;
        }

        public String getIs_icard_tf() {
            return is_icard_tf;
        }

        public void setIs_icard_tf(String is_icard_tf) {
            this.is_icard_tf = is_icard_tf;
        }

        public String getIs_icard_gs() {
            return is_icard_gs;
        }

        public void setIs_icard_gs(String is_icard_gs) {
            this.is_icard_gs = is_icard_gs;
        }

        public String getIs_icard_state() {
            return is_icard_state;
        }

        public void setIs_icard_state(String is_icard_state) {
            this.is_icard_state = is_icard_state;
        }

        public Object getMac() {
            return mac;
        }

        public void setMac(Object mac) {
            this.mac = mac;
        }

        public String getSelf_disc() {
            return self_disc;
        }

        public void setSelf_disc(String self_disc) {
            this.self_disc = self_disc;
        }

        public String getIs_free() {
            return is_free;
        }

        public void setIs_free(String is_free) {
            this.is_free = is_free;
        }

        public String getIs_freetime() {
            return is_freetime;
        }

        public void setIs_freetime(String is_freetime) {
            this.is_freetime = is_freetime;
        }

        public String getPartner_agreem() {
            return partner_agreem;
        }

        public void setPartner_agreem(String partner_agreem) {
            this.partner_agreem = partner_agreem;
        }

        public Object getPartner_agreemtime() {
            return partner_agreemtime;
        }

        public void setPartner_agreemtime(Object partner_agreemtime) {
            this.partner_agreemtime = partner_agreemtime;
        }

        public String getQuitcode() {
            return quitcode;
        }

        public void setQuitcode(String quitcode) {
            this.quitcode = quitcode;
        }

        public String getQuittime() {
            return quittime;
        }

        public void setQuittime(String quittime) {
            this.quittime = quittime;
        }

        public String getPartnermove() {
            return partnermove;
        }

        public void setPartnermove(String partnermove) {
            this.partnermove = partnermove;
        }

        public String getPartnermovetime() {
            return partnermovetime;
        }

        public void setPartnermovetime(String partnermovetime) {
            this.partnermovetime = partnermovetime;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Stored independently of longitude and latitude; nothing here keeps the three values
         * consistent.
         */
        public String getLocationtime() {
            return locationtime;
        }

        public void setLocationtime(String locationtime) {
            this.locationtime = locationtime;
        }

        public String getCardphoto1() {
            return cardphoto1;
        }

        public void setCardphoto1(String cardphoto1) {
            this.cardphoto1 = cardphoto1;
        }

        public String getCardphoto2() {
            return cardphoto2;
        }

        public void setCardphoto2(String cardphoto2) {
            this.cardphoto2 = cardphoto2;
        }

        public String getScore_personal() {
            return score_personal;
        }

        public void setScore_personal(String score_personal) {
            this.score_personal = score_personal;
        }

        public String getScore_team() {
            return score_team;
        }

        public void setScore_team(String score_team) {
            this.score_team = score_team;
        }

        public String getBole() {
            return bole;
        }

        public void setBole(String bole) {
            this.bole = bole;
        }

        public String getCulture() {
            return culture;
        }

        public void setCulture(String culture) {
            this.culture = culture;
        }

        public String getAcc_type() {
            return acc_type;
        }

        public void setAcc_type(String acc_type) {
            this.acc_type = acc_type;
        }

        public String getPositionname() {
            return positionname;
        }

        public void setPositionname(String positionname) {
            this.positionname = positionname;
        }

        public String getAreaInfo() {
            return areaInfo;
        }

        public void setAreaInfo(String areaInfo) {
            this.areaInfo = areaInfo;
        }

        /**
         * shopname and shopid are stored separately, so updating one leaves the other unchanged.
         */
        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }


    }
}
