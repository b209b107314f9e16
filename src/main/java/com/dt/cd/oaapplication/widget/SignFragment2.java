package com.dt.cd.oaapplication.widget;

/**
 * The 外勤打卡 (field punch) tab of SignActivity: {@link SignFragment} with argument "id" 2, so
 * its punches carry type 2.
 */
public class SignFragment2 extends SignFragment {
}
