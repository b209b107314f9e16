/*
 * Acts as a row of a multi-type list. getItemType returns the constant 1, so every instance falls
 * under view type 1.
 */
package com.dt.cd.oaapplication.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A shop under an area of the navigation list. */
public class Level1Item implements MultiItemEntity {
    public String title;
    public String address;
    /**
     * The coordinates are strings, so a map caller must parse them and handle null or malformed
     * text. Title and address are public fields.
     */
    private String longitude;
    private String latitude;

    public Level1Item(String title, String address, String longitude, String latitude) {
        this.title = title;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
