package com.dt.cd.oaapplication.widget;

/**
 * The account application tile (账号申请). The app names no server path for applying for an
 * account, so the page says it is not open.
 */
public class NewEmployActivity extends AskQueActivity {
    @Override
    protected String[] notice() {
        return new String[]{"账号申请", "账号申请暂未开放"};
    }
}
