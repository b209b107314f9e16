/*
 * Declares an empty public class with no fields or methods.
 */
package com.dt.cd.oaapplication.adapter;

public class CheckListAdapter {
}
