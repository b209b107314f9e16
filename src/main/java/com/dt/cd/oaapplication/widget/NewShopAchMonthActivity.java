package com.dt.cd.oaapplication.widget;

import android.content.Intent;
import android.os.Bundle;

/**
 * The month's deals of my shop group (tag 1) or shop (tag 2), by deal type: the tabs of
 * MonthAchActivity for the shop, whose AchAllFragment tags are 2 (shop group) and 3 (shop).
 */
public class NewShopAchMonthActivity extends MonthAchActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = new Intent(getIntent());
        intent.putExtra("tag", intent.getIntExtra("tag", 0) + 1);
        intent.putExtra("id", intent.getStringExtra("shopid"));
        setIntent(intent);
        super.onCreate(savedInstanceState);
    }
}
