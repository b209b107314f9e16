/*
 * Holds a name, an optional nian String and a boolean is_xuanzhong, set through one of two
 * constructors and changeable later by setters.
 */
package com.dt.cd.oaapplication.bean;

public class Newrecord_list_adapter_itme {

    private String name;
    private String nian;
    private boolean is_xuanzhong;

    public Newrecord_list_adapter_itme(String name, String nian, boolean is_xuanzhong) {
        this.name = name;
        this.nian = nian;
        this.is_xuanzhong = is_xuanzhong;
    }

    /**
     * This constructor leaves nian null, so new Newrecord_list_adapter_itme("a", true).getNian()
     * returns null until setNian is called.
     */
    public Newrecord_list_adapter_itme(String name, boolean is_xuanzhong) {
        this.name = name;
        this.is_xuanzhong = is_xuanzhong;
    }

    public String getNian() {
        return nian;
    }

    public void setNian(String nian) {
        this.nian = nian;
    }

    public boolean isIs_xuanzhong() {
        return is_xuanzhong;
    }

    public void setIs_xuanzhong(boolean is_xuanzhong) {
        this.is_xuanzhong = is_xuanzhong;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
