/*
 * Holds one user record as three nested plain objects: an int code, a DataBean of profile fields
 * plus a list of EmployBean work entries, and a StateBean of seven strings. Every class here only
 * stores and returns what it is given. Setters assign the reference as passed, getters return it,
 * and nothing validates, converts or copies a value. Until a setter runs, each String, list and
 * nested bean is null and each int is 0, so callers must check for null before reaching into data,
 * state or employ. DataBean and EmployBean implement Serializable, while UserInfo and StateBean do
 * not.
 */
package com.dt.cd.oaapplication.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Its three fields are not tied to each other in code: setting data leaves state and code
 * untouched, and any of them may be set alone.
 */
public class UserInfo {

    /**
     * Plain int with no range enforced; it reads 0 until setCode runs, so a stored 0 and an unset
     * code look the same to getCode.
     */
    private int code;
    /**
     * Stored by reference: setData keeps the given DataBean object itself, so changes made later
     * through another reference to it are visible through getData.
     */
    private DataBean data;
    /**
     * UserInfo and StateBean do not implement Serializable, so ObjectOutputStream.writeObject on a
     * UserInfo throws NotSerializableException, while a DataBean on its own can be written.
     */
    private StateBean state;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns null until setData runs, so a chained call such as getData().getUsername() throws
     * NullPointerException unless the caller checks first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Also null until set; no default StateBean instance is created.
     */
    public StateBean getState() {
        return state;
    }

    public void setState(StateBean state) {
        this.state = state;
    }

    /**
     * Seven independent String slots with accessors and nothing else; no slot is checked against a
     * set of allowed values, and setting one never changes another.
     */
    public static class StateBean {

        /**
         * Each slot starts null and holds whatever text is passed in, an empty string included,
         * until its setter runs again.
         */
        private String base;
        private String study;
        private String safe;
        private String other;
        private String call;
        private String home;
        private String work;

        public String getBase() {
            return base;
        }

        public void setBase(String base) {
            // Stores the reference as given; String is immutable, so the stored text cannot later
            // change behind this object.
            this.base = base;
        }

        public String getStudy() {
            return study;
        }

        public void setStudy(String study) {
            this.study = study;
        }

        public String getSafe() {
            return safe;
        }

        public void setSafe(String safe) {
            this.safe = safe;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getCall() {
            return call;
        }

        public void setCall(String call) {
            this.call = call;
        }

        public String getHome() {
            return home;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public String getWork() {
            return work;
        }

        public void setWork(String work) {
            this.work = work;
        }
    }

    /**
     * Flat profile record: every field is a String except employ, which is a list, and hk, which
     * is an int. It implements Serializable without declaring serialVersionUID, so Java computes
     * the version from the class's shape; adding, removing or retyping a field makes bytes
     * serialized earlier fail to read with InvalidClassException.
     */
    public static class DataBean  implements Serializable{
        /**
         * Accessor names copy each field's spelling exactly, underscores included, so renaming a
         * field means renaming its getter and setter to match.
         */
        private String parent_moble;

        /**
         * Returns the stored list itself, not a copy: adding or removing entries through the
         * returned list changes this DataBean, and the result is null when no list has been set.
         */
        public List<EmployBean> getEmploy() {
            return employ;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list are
         * seen here too.
         */
        public void setEmploy(List<EmployBean> employ) {
            this.employ = employ;
        }

        /**
         * Declared below its accessors; field placement inside a class has no effect on behaviour.
         * EmployBean is Serializable, so a serialized DataBean can carry the list provided the
         * list object is serializable as well, as ArrayList is.
         */
        private List<EmployBean> employ ;
        private String educa_card;
        private String educa_photo;
        private String new_tel_area;
        private String new_tel;
        /**
         * card, icard and icard_v2 are three separate fields with their own setters; writing one
         * never updates the others, so code that fills one must fill each of them it needs.
         */
        private String icard_v2;
        /**
         * The only primitive field in DataBean; it reads 0 when never set, whereas every String
         * field reads null.
         */
        private int hk;
        private String score_team;
        private String score_personal;
        private String entrust_state;
        private String entrust_name;
        private String entrust_card;
        private String entrust_bankcard;
        private String entrust_bankcard_type;
        /**
         * username, img and the profile fields below are passed in and out unchanged; this class
         * does no trimming, length limiting or format checking.
         */
        private String username;
        private String img;
        private String positionid;
        private String userid;
        private String inductiontime;
        private String before;
        private String certificatenum;
        private String securitystate;
        private String sex;
        private String card;
        private String icard;
        /**
         * telphone, tel, new_tel and new_tel_area are four independent fields; none is filled from
         * another, so code that displays one must choose which of them it reads.
         */
        private String telphone;
        private String tel;
        private String nowaddress;
        private String address;
        private String email;
        /**
         * shopname and shopcode are independent Strings; nothing keeps them consistent with each
         * other or with departmentid.
         */
        private String shopname;
        private String shopcode;
        private String diploma;
        private String diplomatype;
        private String school;
        private String alcontacttel;
        private String origin;
        private String ethnic;
        /**
         * height, weight, age and birthday are Strings, not numbers or dates, so any arithmetic,
         * sorting or comparison needs the caller to parse them and to handle null and text that
         * does not parse.
         */
        private String height;
        private String weight;
        private String birthday;
        private String age;
        private String politicsstatus;
        private String major;
        private String graduationtime;
        private String postcode;
        private String marriagestate;
        private String childrenstate;
        /**
         * alcontactname, alcontacttel and alcont are separate fields; none is derived from the
         * others.
         */
        private String alcontactname;
        private String alcont;
        private String parent;
        /**
         * parent_idcard and parentcard are separate fields with separate setters; a value written
         * to one is not seen through the other's getter.
         */
        private String parent_idcard;
        private String parentcard;
        private String cardtype;
        private String health;
        private String operationrecord;
        private String criminalrecord;
        private String medicalhistory;
        private String departmentid;
        private String workorigin;
        private String iswork;
        /**
         * Kept as a String, so leading zeros or letters are preserved exactly as given rather than
         * lost to numeric conversion.
         */
        private String jobnum;
        /**
         * Twelve separate String fields numbered 1 to 12, each with its own accessor pair; there
         * is no array or loop over them, so adding a thirteenth means a new field plus a new
         * getter and setter.
         */
        private String promise_1;
        private String promise_2;
        private String promise_3;
        private String promise_4;
        private String promise_5;
        private String promise_6;
        private String promise_7;
        private String promise_8;
        private String promise_9;
        private String promise_10;
        private String promise_11;
        private String promise_12;
        private String msg;
        private String positionname;

        public String getParent_moble() {
            return parent_moble;
        }

        public void setParent_moble(String parent_moble) {
            this.parent_moble = parent_moble;
        }

        public String getEduca_card() {
            return educa_card;
        }

        public void setEduca_card(String educa_card) {
            this.educa_card = educa_card;
        }

        public String getEduca_photo() {
            return educa_photo;
        }

        public void setEduca_photo(String educa_photo) {
            this.educa_photo = educa_photo;
        }

        public String getNew_tel_area() {
            return new_tel_area;
        }

        public void setNew_tel_area(String new_tel_area) {
            this.new_tel_area = new_tel_area;
        }

        public String getNew_tel() {
            return new_tel;
        }

        public void setNew_tel(String new_tel) {
            this.new_tel = new_tel;
        }

        public String getIcard_v2() {
            return icard_v2;
        }

        public void setIcard_v2(String icard_v2) {
            this.icard_v2 = icard_v2;
        }

        /**
         * Returns 0 both for a stored 0 and for a value that was never set.
         */
        public int getHk() {
            return hk;
        }

        /**
         * Accepts any int, negative values included; no range is enforced.
         */
        public void setHk(int hk) {
            this.hk = hk;
        }

        public String getScore_team() {
            return score_team;
        }

        public void setScore_team(String score_team) {
            this.score_team = score_team;
        }

        public String getScore_personal() {
            return score_personal;
        }

        public void setScore_personal(String score_personal) {
            this.score_personal = score_personal;
        }

        public String getEntrust_state() {
            return entrust_state;
        }

        public void setEntrust_state(String entrust_state) {
            this.entrust_state = entrust_state;
        }

        public String getEntrust_name() {
            return entrust_name;
        }

        public void setEntrust_name(String entrust_name) {
            this.entrust_name = entrust_name;
        }

        public String getEntrust_card() {
            return entrust_card;
        }

        public void setEntrust_card(String entrust_card) {
            this.entrust_card = entrust_card;
        }

        public String getEntrust_bankcard() {
            return entrust_bankcard;
        }

        public void setEntrust_bankcard(String entrust_bankcard) {
            this.entrust_bankcard = entrust_bankcard;
        }

        public String getEntrust_bankcard_type() {
            return entrust_bankcard_type;
        }

        public void setEntrust_bankcard_type(String entrust_bankcard_type) {
            this.entrust_bankcard_type = entrust_bankcard_type;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPositionid() {
            return positionid;
        }

        public void setPositionid(String positionid) {
            this.positionid = positionid;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getInductiontime() {
            return inductiontime;
        }

        public void setInductiontime(String inductiontime) {
            this.inductiontime = inductiontime;
        }

        public String getBefore() {
            return before;
        }

        public void setBefore(String before) {
            this.before = before;
        }

        public String getCertificatenum() {
            return certificatenum;
        }

        public void setCertificatenum(String certificatenum) {
            this.certificatenum = certificatenum;
        }

        public String getSecuritystate() {
            return securitystate;
        }

        public void setSecuritystate(String securitystate) {
            this.securitystate = securitystate;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getIcard() {
            return icard;
        }

        public void setIcard(String icard) {
            this.icard = icard;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getNowaddress() {
            return nowaddress;
        }

        public void setNowaddress(String nowaddress) {
            this.nowaddress = nowaddress;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getShopcode() {
            return shopcode;
        }

        public void setShopcode(String shopcode) {
            this.shopcode = shopcode;
        }

        public String getDiploma() {
            return diploma;
        }

        public void setDiploma(String diploma) {
            this.diploma = diploma;
        }

        public String getDiplomatype() {
            return diplomatype;
        }

        public void setDiplomatype(String diplomatype) {
            this.diplomatype = diplomatype;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getAlcontacttel() {
            return alcontacttel;
        }

        public void setAlcontacttel(String alcontacttel) {
            this.alcontacttel = alcontacttel;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getEthnic() {
            return ethnic;
        }

        public void setEthnic(String ethnic) {
            this.ethnic = ethnic;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getPoliticsstatus() {
            return politicsstatus;
        }

        public void setPoliticsstatus(String politicsstatus) {
            this.politicsstatus = politicsstatus;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getGraduationtime() {
            return graduationtime;
        }

        public void setGraduationtime(String graduationtime) {
            this.graduationtime = graduationtime;
        }

        public String getPostcode() {
            return postcode;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public String getMarriagestate() {
            return marriagestate;
        }

        public void setMarriagestate(String marriagestate) {
            this.marriagestate = marriagestate;
        }

        public String getChildrenstate() {
            return childrenstate;
        }

        public void setChildrenstate(String childrenstate) {
            this.childrenstate = childrenstate;
        }

        public String getAlcontactname() {
            return alcontactname;
        }

        public void setAlcontactname(String alcontactname) {
            this.alcontactname = alcontactname;
        }

        public String getAlcont() {
            return alcont;
        }

        public void setAlcont(String alcont) {
            this.alcont = alcont;
        }

        public String getParent() {
            return parent;
        }

        public void setParent(String parent) {
            this.parent = parent;
        }

        public String getParent_idcard() {
            return parent_idcard;
        }

        public void setParent_idcard(String parent_idcard) {
            this.parent_idcard = parent_idcard;
        }

        public String getParentcard() {
            return parentcard;
        }

        public void setParentcard(String parentcard) {
            this.parentcard = parentcard;
        }

        public String getCardtype() {
            return cardtype;
        }

        public void setCardtype(String cardtype) {
            this.cardtype = cardtype;
        }

        public String getHealth() {
            return health;
        }

        public void setHealth(String health) {
            this.health = health;
        }

        public String getOperationrecord() {
            return operationrecord;
        }

        public void setOperationrecord(String operationrecord) {
            this.operationrecord = operationrecord;
        }

        public String getCriminalrecord() {
            return criminalrecord;
        }

        public void setCriminalrecord(String criminalrecord) {
            this.criminalrecord = criminalrecord;
        }

        public String getMedicalhistory() {
            return medicalhistory;
        }

        public void setMedicalhistory(String medicalhistory) {
            this.medicalhistory = medicalhistory;
        }

        public String getDepartmentid() {
            return departmentid;
        }

        public void setDepartmentid(String departmentid) {
            this.departmentid = departmentid;
        }

        public String getWorkorigin() {
            return workorigin;
        }

        public void setWorkorigin(String workorigin) {
            this.workorigin = workorigin;
        }

        public String getIswork() {
            return iswork;
        }

        public void setIswork(String iswork) {
            this.iswork = iswork;
        }

        public String getJobnum() {
            return jobnum;
        }

        public void setJobnum(String jobnum) {
            this.jobnum = jobnum;
        }

        /**
         * Each promise getter returns only its own numbered field; there is no lookup by number,
         * so a caller choosing one by index must map that index to a getter itself.
         */
        public String getPromise_1() {
            return promise_1;
        }

        public void setPromise_1(String promise_1) {
            this.promise_1 = promise_1;
        }

        public String getPromise_2() {
            return promise_2;
        }

        public void setPromise_2(String promise_2) {
            this.promise_2 = promise_2;
        }

        public String getPromise_3() {
            return promise_3;
        }

        public void setPromise_3(String promise_3) {
            this.promise_3 = promise_3;
        }

        public String getPromise_4() {
            return promise_4;
        }

        public void setPromise_4(String promise_4) {
            this.promise_4 = promise_4;
        }

        public String getPromise_5() {
            return promise_5;
        }

        public void setPromise_5(String promise_5) {
            this.promise_5 = promise_5;
        }

        public String getPromise_6() {
            return promise_6;
        }

        public void setPromise_6(String promise_6) {
            this.promise_6 = promise_6;
        }

        public String getPromise_7() {
            return promise_7;
        }

        public void setPromise_7(String promise_7) {
            this.promise_7 = promise_7;
        }

        public String getPromise_8() {
            return promise_8;
        }

        public void setPromise_8(String promise_8) {
            this.promise_8 = promise_8;
        }

        public String getPromise_9() {
            return promise_9;
        }

        public void setPromise_9(String promise_9) {
            this.promise_9 = promise_9;
        }

        public String getPromise_10() {
            return promise_10;
        }

        public void setPromise_10(String promise_10) {
            this.promise_10 = promise_10;
        }

        public String getPromise_11() {
            return promise_11;
        }

        public void setPromise_11(String promise_11) {
            this.promise_11 = promise_11;
        }

        public String getPromise_12() {
            return promise_12;
        }

        public void setPromise_12(String promise_12) {
            this.promise_12 = promise_12;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getPositionname() {
            return positionname;
        }

        public void setPositionname(String positionname) {
            this.positionname = positionname;
        }

        /**
         * One entry of the employ list: five Strings with accessors and no logic. entry_time and
         * quit_time are kept as text, so sorting entries by them, or checking that one comes
         * before the other, falls to the caller; a null quit_time stays null.
         */
        public static class EmployBean implements Serializable{
            private String id;
            /**
             * Separate from DataBean's own userid; nothing checks that an entry's userid matches
             * the record that holds it.
             */
            private String userid;
            private String frim_name;
            private String entry_time;
            private String quit_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getFrim_name() {
                return frim_name;
            }

            public void setFrim_name(String frim_name) {
                this.frim_name = frim_name;
            }

            public String getEntry_time() {
                return entry_time;
            }

            public void setEntry_time(String entry_time) {
                this.entry_time = entry_time;
            }

            public String getQuit_time() {
                return quit_time;
            }

            public void setQuit_time(String quit_time) {
                this.quit_time = quit_time;
            }
        }
    }
}
