package com.dt.cd.oaapplication.adapter;

import android.view.View;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.util.SingleLineZoomTextView;

/** Holds the row view of the single-choice search lists (list_cell_select_single). */
public class SearchSelectAdapter {
    static class ViewHolder {
        SingleLineZoomTextView info;

        public ViewHolder(View view) {
            info = view.findViewById(R.id.tv_select_info);
        }
    }
}
