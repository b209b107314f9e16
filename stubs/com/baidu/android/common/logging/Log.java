// Stand-in for the Baidu SDK's log helper (com.baidu.android.common.logging), part of a vendor service: writes to android.util.Log.
package com.baidu.android.common.logging;

public class Log {

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
