/*
 * Holds one list row as a mutable object: a name and id, an isdakai flag, three text values
 * (buxian, through, Not_through) and four more booleans. The constructor sets all of them
 * together, and plain getters and setters read or change them. Nothing is validated, so null
 * strings are stored as given.
 */
package com.dt.cd.oaapplication.base;

public class Newrecord_zhuangtai_list_adapter_itme {
    private String name;
    private String id;
    private boolean isdakai;
    private String buxian;
    private String through;
    private String Not_through;
    private boolean   is_buxian;
    private boolean  is_button;
    private boolean  is_through ;
    private boolean  is_Not_through;

    /**
     * Arguments map to fields in declaration order; the four trailing booleans share one type, so
     * swapping two of them still compiles.
     */
    public Newrecord_zhuangtai_list_adapter_itme(String name, String id, boolean isdakai, String buxian, String through, String not_through, boolean is_buxian, boolean is_button, boolean is_through, boolean is_Not_through) {
        this.name = name;
        this.id = id;
        this.isdakai = isdakai;
        this.buxian = buxian;
        this.through = through;
        // No this. is needed because the parameter not_through differs in case from the field
        // Not_through.
        Not_through = not_through;
        this.is_buxian = is_buxian;
        this.is_button = is_button;
        this.is_through = is_through;
        this.is_Not_through = is_Not_through;
    }

    /**
     * Boolean getters put the is prefix in front of field names that already start with is, giving
     * names such as isIs_buxian.
     */
    public boolean isIs_buxian() {
        return is_buxian;
    }

    public void setIs_buxian(boolean is_buxian) {
        this.is_buxian = is_buxian;
    }

    public String getBuxian() {
        return buxian;
    }

    public void setBuxian(String buxian) {
        this.buxian = buxian;
    }

    public boolean isIs_through() {
        return is_through;
    }

    public void setIs_through(boolean is_through) {
        this.is_through = is_through;
    }

    public boolean isIs_Not_through() {
        return is_Not_through;
    }

    public void setIs_Not_through(boolean is_Not_through) {
        this.is_Not_through = is_Not_through;
    }

    public boolean isIs_button() {
        return is_button;
    }

    public void setIs_button(boolean is_button) {
        this.is_button = is_button;
    }

    public String getThrough() {
        return through;
    }

    public void setThrough(String through) {
        this.through = through;
    }

    public String getNot_through() {
        return Not_through;
    }

    public void setNot_through(String not_through) {
        Not_through = not_through;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsdakai() {
        return isdakai;
    }

    public void setIsdakai(boolean isdakai) {
        this.isdakai = isdakai;
    }


}
