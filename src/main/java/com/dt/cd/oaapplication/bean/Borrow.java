/*
 * Write-only form that a screen fills one field at a time; the class has no getters, so nothing in
 * it reads the values back.
 */
package com.dt.cd.oaapplication.bean;

/**
 * A borrowing application, sent as JSON in the data parameter of AppN/Newborrow/n_submit.
 */
public class Borrow {
    /**
     * Every field starts null and stays null unless its setter is called. The setters accept any
     * string, including null or empty, without checking it.
     */
    private String type;
    private String ganme;
    private String legalid;
    private String category;
    private String purpose;
    private String endtime;
    private String receive;
    private String receiving_name;
    private String receiving_phone;
    private String receiving_address;

    public void setType(String type) {
        this.type = type;
    }

    public void setGanme(String ganme) {
        this.ganme = ganme;
    }

    public void setLegalid(String legalid) {
        this.legalid = legalid;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public void setReceiving_name(String receiving_name) {
        this.receiving_name = receiving_name;
    }

    public void setReceiving_phone(String receiving_phone) {
        this.receiving_phone = receiving_phone;
    }

    public void setReceiving_address(String receiving_address) {
        this.receiving_address = receiving_address;
    }
}
