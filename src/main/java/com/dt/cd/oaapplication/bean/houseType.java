/*
 * Holds two string lists named 房源 and 客源, stored and returned by reference without copying; each
 * is null until its setter runs.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class houseType {


    private List<String> 房源;
    private  List<String> 客源;

    public  List<String> get房源() {
        return 房源;
    }

    public void set房源(List<String> 房源) {
        this.房源 = 房源;
    }

    public List<String> get客源() {
        return 客源;
    }

    public void set客源(List<String> 客源) {
        this.客源 = 客源;
    }
}
