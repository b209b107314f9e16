// Stand-in for the Baidu map SDK (com.baidu.mapapi), a vendor service: what to add to a map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Marker create(BaiduMap map);
}
