/*
 * Callback interface with one method taking a view and position.
 */
package com.dt.cd.oaapplication.adapter;

import android.view.View;

public interface OnGroupClickListener  {
    void onGroupItemClick(View v, int pos);
}
