package com.dt.cd.oaapplication.widget;

/**
 * The news item that a push notification opens, by its id, shown as a message in full.
 */
public class NewsActivity extends MessageDetailActivity {
}
