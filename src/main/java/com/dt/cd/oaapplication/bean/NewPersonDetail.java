/*
 * Holds a parsed result with an int code and a single DataBean, not a list, whose fields are all
 * String values reached through plain getters and setters. Callers read getData once and then pull
 * individual values. When data was never set, getData returns null, so every field read must be
 * guarded. No field is derived from another and nothing is validated, so related values can
 * disagree, and any parsing of numbers or dates falls to the caller.
 */
package com.dt.cd.oaapplication.bean;

public class NewPersonDetail {

    /**
     * Stays 0 until setCode runs.
     */
    private int code;
    /**
     * A single record rather than a list. getData returns this same object, so setting fields on
     * the result changes what later readers of this NewPersonDetail see.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested and not Serializable, so it is built without an outer instance and cannot be
     * written with Java serialization.
     */
    public static class DataBean {

        /**
         * shopid, positionid, areaid, departmentid and archivesid are String, so comparing them
         * with == tests identity, not content; use equals and allow for null.
         */
        private String shopid;
        private String positionid;
        private String areaid;
        /**
         * before and newsecurity are independent strings; nothing here relates one to the other.
         */
        private String before;
        private String newsecurity;
        private String departmentid;
        /**
         * height and weight, like age, are text. Parse them before any arithmetic and expect null
         * or non-numeric input.
         */
        private String height;
        private String weight;
        private String marriagestate;
        private String childrenstate;
        /**
         * tel and telphone, and address and nowaddress, are separate fields with separate
         * accessors. Setting one of a pair leaves the other unchanged.
         */
        private String email;
        private String address;
        private String tel;
        private String nowaddress;
        private String telphone;
        private String postcode;
        /**
         * alcontactname, alcont and alcontacttel are three independent strings; none is filled or
         * checked from the others.
         */
        private String alcontactname;
        private String alcont;
        private String alcontacttel;
        private String sex;
        /**
         * birthday and age are stored separately, and nothing here derives one from the other, so
         * they can disagree.
         */
        private String birthday;
        private String ethnic;
        private String card;
        /**
         * diploma, diplomatype and degree are three separate values with no link enforced between
         * them.
         */
        private String diploma;
        private String major;
        private String diplomatype;
        private String school;
        /**
         * graduationtime, inductiontime, labortime and accidenttime are raw text with no date
         * parsing, so ordering them is up to the caller.
         */
        private String graduationtime;
        private String origin;
        private String politicsstatus;
        /**
         * jobnum is a String here, as in the MoveShoper record, so matching across the two needs
         * equals rather than ==.
         */
        private String jobnum;
        private String contractstate;
        private String inductiontime;
        private String username;
        private String health;
        private String medicalhistory;
        private String operationrecord;
        private String criminalrecord;
        /**
         * cardphoto, eduphoto and photo each hold their own string. This class stores them and
         * does nothing else with their contents.
         */
        private String cardphoto;
        private String eduphoto;
        private String photo;
        private String age;
        private String certificatenum;
        /**
         * iswork is a String, not a boolean. An unset value reads as null, so any check on it must
         * handle null as well as its text values.
         */
        private String iswork;
        private String workorigin;
        private String laborzone;
        private String accident;
        private String accidenttime;
        /**
         * workexprerience keeps this spelling in getWorkexprerience and setWorkexprerience, so a
         * rename must change the field and both methods together.
         */
        private String workexprerience;
        private String labortime;
        private String qualifications;
        private String qualinumber;
        private String examination;
        private String train;
        private String sname;
        private String apprentice;
        private String degree;
        private String helps;
        private String problem;
        private String curriculum;
        private String proposal;
        private String opinion;
        /**
         * securitystate and newsecurity are independent; setting one does not update the other.
         */
        private String securitystate;
        private String archivesid;

        /**
         * This getter, like the others, returns the stored reference with no default, so an absent
         * value comes back as null, not an empty string.
         */
        public String getArchivesid() {
            return archivesid;
        }

        public void setArchivesid(String archivesid) {
            this.archivesid = archivesid;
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

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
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

        public String getPostcode() {
            return postcode;
        }

        public void setPostcode(String postcode) {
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

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getCertificatenum() {
            return certificatenum;
        }

        public void setCertificatenum(String certificatenum) {
            this.certificatenum = certificatenum;
        }

        public String getIswork() {
            return iswork;
        }

        public void setIswork(String iswork) {
            this.iswork = iswork;
        }

        public String getWorkorigin() {
            return workorigin;
        }

        public void setWorkorigin(String workorigin) {
            this.workorigin = workorigin;
        }

        public String getLaborzone() {
            return laborzone;
        }

        public void setLaborzone(String laborzone) {
            this.laborzone = laborzone;
        }

        public String getAccident() {
            return accident;
        }

        public void setAccident(String accident) {
            this.accident = accident;
        }

        public String getAccidenttime() {
            return accidenttime;
        }

        public void setAccidenttime(String accidenttime) {
            this.accidenttime = accidenttime;
        }

        public String getWorkexprerience() {
            return workexprerience;
        }

        public void setWorkexprerience(String workexprerience) {
            this.workexprerience = workexprerience;
        }

        public String getLabortime() {
            return labortime;
        }

        public void setLabortime(String labortime) {
            this.labortime = labortime;
        }

        public String getQualifications() {
            return qualifications;
        }

        public void setQualifications(String qualifications) {
            this.qualifications = qualifications;
        }

        public String getQualinumber() {
            return qualinumber;
        }

        public void setQualinumber(String qualinumber) {
            this.qualinumber = qualinumber;
        }

        public String getExamination() {
            return examination;
        }

        public void setExamination(String examination) {
            this.examination = examination;
        }

        public String getTrain() {
            return train;
        }

        public void setTrain(String train) {
            this.train = train;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getApprentice() {
            return apprentice;
        }

        public void setApprentice(String apprentice) {
            this.apprentice = apprentice;
        }

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public String getHelps() {
            return helps;
        }

        public void setHelps(String helps) {
            this.helps = helps;
        }

        public String getProblem() {
            return problem;
        }

        public void setProblem(String problem) {
            this.problem = problem;
        }

        public String getCurriculum() {
            return curriculum;
        }

        public void setCurriculum(String curriculum) {
            this.curriculum = curriculum;
        }

        public String getProposal() {
            return proposal;
        }

        public void setProposal(String proposal) {
            this.proposal = proposal;
        }

        public String getOpinion() {
            return opinion;
        }

        public void setOpinion(String opinion) {
            this.opinion = opinion;
        }

        public String getJobnum() {
            return jobnum;
        }

        public void setJobnum(String jobnum) {
            this.jobnum = jobnum;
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

        public String getUsername() {
            return username;
        }

        /**
         * Setters store whatever is passed, including null or empty text. A later call simply
         * overwrites the earlier value.
         */
        public void setUsername(String username) {
            this.username = username;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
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

        public String getBefore() {
            return before;
        }

        public void setBefore(String before) {
            this.before = before;
        }

        public String getNewsecurity() {
            return newsecurity;
        }

        public void setNewsecurity(String newsecurity) {
            this.newsecurity = newsecurity;
        }

        public String getDepartmentid() {
            return departmentid;
        }

        public void setDepartmentid(String departmentid) {
            this.departmentid = departmentid;
        }
    }
}
