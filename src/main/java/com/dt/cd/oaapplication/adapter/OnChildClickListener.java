/*
 * Callback interface with one method taking a view, position and count.
 */
package com.dt.cd.oaapplication.adapter;

import android.view.View;

public interface OnChildClickListener {
    void onChildClick(View view, int pos, int count);
}
