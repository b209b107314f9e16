package com.dt.cd.oaapplication.bean;

import java.io.Serializable;

/** What a colleague's map marker carries: the point and the name shown when it is tapped. */
public class MarkerInfo implements Serializable {
    private final double latitude;
    private final double longitude;
    private final String name;

    public MarkerInfo(double latitude, double longitude, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }
}
