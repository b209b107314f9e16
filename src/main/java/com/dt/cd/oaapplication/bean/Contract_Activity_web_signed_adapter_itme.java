package com.dt.cd.oaapplication.bean;

/**
 * One signatory of an electronic contract: name, phone and role (a code "1" to "3" or its label).
 */
public class Contract_Activity_web_signed_adapter_itme {
    private String name;
    private String phone;
    private String type;

    public Contract_Activity_web_signed_adapter_itme(String name, String phone, String type) {
        this.name = name;
        this.phone = phone;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
