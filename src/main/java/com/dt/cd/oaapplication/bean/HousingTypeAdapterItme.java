/*
 * Holds one housing-type choice as a name, an id and the flag is_xz. The flag is the only field
 * that can change after construction, through setIs_xz.
 */
package com.dt.cd.oaapplication.bean;

public class HousingTypeAdapterItme {
    private String name;
    private String id;
    private boolean is_xz;

    public HousingTypeAdapterItme(String name, String id, boolean is_xz) {
        this.name = name;
        this.id = id;
        this.is_xz = is_xz;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isIs_xz() {
        return is_xz;
    }

    public void setIs_xz(boolean is_xz) {
        this.is_xz = is_xz;
    }
}
