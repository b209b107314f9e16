/*
 * Holds one response-style record as a mutable bean: an int code plus a single nested DataBean
 * that carries a long, flat set of per-user text fields. Each member is a private field behind a
 * public getter and setter pair. The pair stores or returns the value unchanged, with no
 * validation, parsing or defaults beyond Java's own: 0 for code and null for every reference.
 * Callers fill an instance through the setters and read it back through the getters. No method
 * calls another or depends on call order. The getX/setX naming follows the JavaBeans pattern, so
 * property-based tools can address each field by its name.
 */
package com.dt.cd.oaapplication.bean;

/**
 * No constructor is declared, so Java supplies the public no-arg one. A fresh instance has code 0
 * and data null, and getData() returns null until setData has been called.
 */
public class UserDemo {

    /**
     * Primitive int, so it can never be null; an unset value reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    private int code;
    /**
     * One nested record rather than a collection; it stays null until assigned.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored reference itself, not a copy, so edits made through the returned DataBean
     * change what this UserDemo holds and what any other holder of the same object sees.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference without copying. Passing null clears it, and later changes to the
     * passed object remain visible here because both sides share it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }



    /**
     * Static nested class, so it can be created as new UserDemo.DataBean() without any UserDemo
     * instance. It has only the implicit no-arg constructor and inherits equals, hashCode and
     * toString from Object. Two beans holding identical field values therefore still compare
     * unequal and hash differently unless they are the same object.
     */
    public static class DataBean {

        /**
         * Every field below starts null and is handed back exactly as stored. Nothing here trims
         * text, treats an empty string as absent, or enforces a format, so those checks belong to
         * the caller.
         */
        private String userid;
        private String jobnum;
        private String password;
        private String img;
        private String workstate;
        private String contractstate;
        /**
         * Times and dates are raw text. Ordering, arithmetic or validation needs the caller to
         * parse them first and to handle a null or unparseable value there.
         */
        private String inductiontime;
        private String applicationtime;
        private String security;
        /**
         * Kept independently of security; setting one of the two never changes the other.
         */
        private String newsecurity;
        private String username;
        private String reason;
        private String istrain;
        private String storeaudit;
        private String personnelaudit;
        private String shopid;
        private String departmentid;
        private String positionid;
        private String areaid;
        private String archivesid;
        private String before;
        private String totalacheve;
        private String sex;
        private String birthday;
        private String ethnic;
        private String card;
        private String diploma;
        /**
         * Typed as Object unlike its String neighbours, so a caller must test the runtime type
         * before casting. A cast to String succeeds for null but throws ClassCastException if any
         * other type was stored.
         */
        private Object major;
        private String diplomatype;
        private String school;
        private String graduationtime;
        private String origin;
        private String politicsstatus;
        /**
         * Height and weight are text as well. For example, a stored "170" must go through
         * Integer.parseInt before numeric comparison, and that call throws NumberFormatException
         * for null, an empty string or non-digit text.
         */
        private String height;
        private String weight;
        private String marriagestate;
        private String childrenstate;
        private String email;
        private String nowaddress;
        private String address;
        private String telphone;
        private String tel;
        /**
         * Object-typed like major, so whatever type was set comes back with static type Object and
         * needs a checked cast.
         */
        private Object postcode;
        private String alcontactname;
        private String alcontacttel;
        private String alcont;
        private String securitystate;
        private String medicalhistory;
        private String health;
        private String operationrecord;
        private String criminalrecord;
        private String cardphoto;
        private String eduphoto;
        private String photo;
        /**
         * Age is stored, not derived from birthday, so the two can disagree. No code in this class
         * keeps them in step.
         */
        private String age;
        /**
         * This field and the four Object fields after it can hold values of any type. Code reading
         * them should not assume a String.
         */
        private Object certificatenum;
        private String iswork;
        private Object workorigin;
        private Object laborzone;
        private Object accident;
        private Object accidenttime;
        private String workexprerience;
        private String shopname;
        private String shopcode;
        private String positionname;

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

        /**
         * Returns the stored text exactly as set; this class applies no masking or transformation
         * to it.
         */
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

        public String getContractstate() {
            return contractstate;
        }

        public void setContractstate(String contractstate) {
            this.contractstate = contractstate;
        }

        public String getInductiontime() {
            return inductiontime;
        }

        public void setInductiontime(String inductiontime) {
            this.inductiontime = inductiontime;
        }

        public String getApplicationtime() {
            return applicationtime;
        }

        public void setApplicationtime(String applicationtime) {
            this.applicationtime = applicationtime;
        }

        /**
         * Returns whatever was last passed to setSecurity, or null if it was never set.
         */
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

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getEthnic() {
            return ethnic;
        }

        public void setEthnic(String ethnic) {
            this.ethnic = ethnic;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getDiploma() {
            return diploma;
        }

        public void setDiploma(String diploma) {
            this.diploma = diploma;
        }

        /**
         * Static type Object, so even a String value needs a cast before String methods can be
         * called on it.
         */
        public Object getMajor() {
            return major;
        }

        /**
         * Accepts any object, including a boxed number or a collection; nothing narrows or
         * converts it.
         */
        public void setMajor(Object major) {
            this.major = major;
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

        public String getGraduationtime() {
            return graduationtime;
        }

        public void setGraduationtime(String graduationtime) {
            this.graduationtime = graduationtime;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getPoliticsstatus() {
            return politicsstatus;
        }

        public void setPoliticsstatus(String politicsstatus) {
            this.politicsstatus = politicsstatus;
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

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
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

        /**
         * Hands back the stored Object unchanged; a caller expecting text should check instanceof
         * String before casting.
         */
        public Object getPostcode() {
            return postcode;
        }

        /**
         * Accepts any type, so one caller may store a String and another an Integer. Readers must
         * allow for either.
         */
        public void setPostcode(Object postcode) {
            this.postcode = postcode;
        }

        public String getAlcontactname() {
            return alcontactname;
        }

        public void setAlcontactname(String alcontactname) {
            this.alcontactname = alcontactname;
        }

        public String getAlcontacttel() {
            return alcontacttel;
        }

        public void setAlcontacttel(String alcontacttel) {
            this.alcontacttel = alcontacttel;
        }

        public String getAlcont() {
            return alcont;
        }

        public void setAlcont(String alcont) {
            this.alcont = alcont;
        }

        public String getSecuritystate() {
            return securitystate;
        }

        public void setSecuritystate(String securitystate) {
            this.securitystate = securitystate;
        }

        public String getMedicalhistory() {
            return medicalhistory;
        }

        public void setMedicalhistory(String medicalhistory) {
            this.medicalhistory = medicalhistory;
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

        public String getCardphoto() {
            return cardphoto;
        }

        public void setCardphoto(String cardphoto) {
            this.cardphoto = cardphoto;
        }

        public String getEduphoto() {
            return eduphoto;
        }

        public void setEduphoto(String eduphoto) {
            this.eduphoto = eduphoto;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        /**
         * Returns text, not a number. A caller needing arithmetic parses it, for example "28"
         * becomes 28 through Integer.parseInt.
         */
        public String getAge() {
            return age;
        }

        /**
         * Stores the given text without checking that it is numeric or consistent with birthday.
         */
        public void setAge(String age) {
            this.age = age;
        }

        /**
         * Returns whatever object was set, with static type Object.
         */
        public Object getCertificatenum() {
            return certificatenum;
        }

        public void setCertificatenum(Object certificatenum) {
            this.certificatenum = certificatenum;
        }

        public String getIswork() {
            return iswork;
        }

        public void setIswork(String iswork) {
            this.iswork = iswork;
        }

        /**
         * Like the other Object fields, the runtime type depends entirely on what the last setter
         * call stored.
         */
        public Object getWorkorigin() {
            return workorigin;
        }

        public void setWorkorigin(Object workorigin) {
            this.workorigin = workorigin;
        }

        public Object getLaborzone() {
            return laborzone;
        }

        public void setLaborzone(Object laborzone) {
            this.laborzone = laborzone;
        }

        public Object getAccident() {
            return accident;
        }

        public void setAccident(Object accident) {
            this.accident = accident;
        }

        /**
         * Typed Object even though accidenttime sits beside String time fields, so it needs the
         * same type check before use.
         */
        public Object getAccidenttime() {
            return accidenttime;
        }

        public void setAccidenttime(Object accidenttime) {
            this.accidenttime = accidenttime;
        }

        /**
         * Accessor names match the field spelling exactly. A property-name mapper therefore links
         * getWorkexprerience and setWorkexprerience only to a property of that same spelling.
         */
        public String getWorkexprerience() {
            return workexprerience;
        }

        public void setWorkexprerience(String workexprerience) {
            this.workexprerience = workexprerience;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        /**
         * Independent of shopid and shopname. Setting one of the three never updates the others,
         * so keeping them consistent is up to the caller.
         */
        public String getShopcode() {
            return shopcode;
        }

        public void setShopcode(String shopcode) {
            this.shopcode = shopcode;
        }

        /**
         * Last of the text accessors. Like every getter in this class it returns the stored
         * reference directly, or null when nothing has been set.
         */
        public String getPositionname() {
            return positionname;
        }

        /**
         * Stores the value as given. Because the fields are plain, non-volatile and
         * unsynchronized, sharing one DataBean across threads needs coordination outside this
         * class.
         */
        public void setPositionname(String positionname) {
            this.positionname = positionname;
        }
    }
}
