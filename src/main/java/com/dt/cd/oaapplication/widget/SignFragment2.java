package com.dt.cd.oaapplication.widget;

/**
 * The 外勤打卡 (field punch) tab of SignActivity: the same view of today's punches as
 * {@link SignFragment}; without a named punch path it cannot punch either.
 */
public class SignFragment2 extends SignFragment {
}
