/*
 * Base for ListView adapters. It keeps the data list, the inflater and the row layout id, and
 * turns each getView call into a ViewHolder plus a call to the subclass's convert. Subclasses only
 * fill in rows; counting, item lookup and row reuse are handled here.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapters<T>  extends BaseAdapter{

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> list;
    protected int layoutid;

    public CommonAdapters(Context context, List<T> list, int layoutid) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.layoutid = layoutid;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder.get builds or reuses the holder for this row from convertView, parent and
        // layoutid.
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent,layoutid,position);
        // An IndexOutOfBoundsException from convert is swallowed. The row is still returned,
        // but hidden so that no partly bound fields are shown.
        viewHolder.getmConvertView().setVisibility(View.VISIBLE);
        // Visibility is reset to VISIBLE just above, so a recycled row that was hidden after an
        // earlier failure reappears when it binds cleanly.
        try {
            convert(viewHolder, getItem(position),position);
        } catch (IndexOutOfBoundsException e) {
            viewHolder.getmConvertView().setVisibility(View.INVISIBLE);
        }
        return viewHolder.getmConvertView();
    }
    /**
     * The item arrives as Object, so each subclass casts it to its own element type.
     */
    public abstract void convert(ViewHolder holder, Object object,int position);
}
