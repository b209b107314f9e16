// Stand-in for the Baidu map SDK (com.baidu.mapapi), a vendor service: there is no vendor engine to start.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
