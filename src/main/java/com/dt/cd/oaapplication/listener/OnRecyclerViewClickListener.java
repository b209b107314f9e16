package com.dt.cd.oaapplication.listener;

/**
 * The row-click listener that BaseRecyclerAdapter keeps for its subclasses.
 */
public interface OnRecyclerViewClickListener {
}
