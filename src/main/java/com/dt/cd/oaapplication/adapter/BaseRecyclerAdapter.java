/*
 * Generic RecyclerView adapter base that keeps a context, a layout inflater built from it, the
 * item list and a click listener for subclasses. Its create and bind methods do nothing, so
 * subclasses supply the holders and the binding.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.listener.AnimateFirstDisplayListener;
import com.dt.cd.oaapplication.listener.OnRecyclerViewClickListener;

import java.util.List;

public class BaseRecyclerAdapter<T,VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
protected AnimateFirstDisplayListener displayListener;
    protected BaseRecyclerAdapter(Context context, List<T> list){
        mContext = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    //点击事件的接口
    protected OnRecyclerViewClickListener mOnClickListener;
    protected List<T> list;

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null, so any subclass used as an adapter must override this to create holders.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

      //提供暴露的方法
    public void setOnClickListener(OnRecyclerViewClickListener listener){
        mOnClickListener = listener;
    }
}
