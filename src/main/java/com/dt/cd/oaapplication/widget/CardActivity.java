package com.dt.cd.oaapplication.widget;

import android.os.Bundle;

/**
 * The home page's ID-card reminder; extra is_qz "1": the user may put it off, "2": required.
 * The app names no server path for updating the ID card, so the page only tells the user.
 */
public class CardActivity extends AskQueActivity {
    private String isQz;

    @Override
    public void initParms(Bundle parms) {
        isQz = parms.getString("is_qz", "");
    }

    @Override
    protected String[] notice() {
        return new String[]{"身份证更新", "2".equals(isQz) ? "您的身份证信息必须更新，请尽快更新" : "您的身份证信息需要更新"};
    }
}
