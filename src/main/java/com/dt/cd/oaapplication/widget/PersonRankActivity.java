package com.dt.cd.oaapplication.widget;

/**
 * The person ranking that the old 业绩平台 panel (MainRecyclerAdapter) opens without extras: the
 * ranking RankActivity shows when it has no "id" (个人, PersonRankAdapter).
 */
public class PersonRankActivity extends RankActivity {
}
