// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.adapter), a vendor service: a route point, only held in a field by the app.
package com.baidu.navisdk.adapter;

public class BNRoutePlanNode {
}
