package com.dt.cd.oaapplication.view;

import android.content.Context;

/**
 * The vertical list manager of the paged lists: the same as
 * {@link RecyclerViewNoBugLinearLayoutManager}, under the name those screens use.
 */
public class MyLayoutManager extends RecyclerViewNoBugLinearLayoutManager {
    public MyLayoutManager(Context context) {
        super(context);
    }
}
