/*
 * Serves ListView-style getView calls. get either inflates a new row, or reuses the holder stored
 * in a recycled convertView's tag and updates its position. getView caches child lookups in a
 * SparseArray keyed by view id, so findViewById runs at most once per id for each row that finds
 * its view. The setters return the holder so calls can be chained.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 构建ViewHolder的方法
 * 每个item中都是多个不同种类的view,不同的view对应不同的信息,因此需要findViewById对应view然后对于view赋值
 */
public class ViewHolder {
    //用来存放所有view的集合
    private SparseArray<View> mView;
    //需要传递到adapter中的视图
    private View mConvertView;
    /**
     * Changed on every reuse in get, so it always holds the position the row was last fetched for.
     */
    private int mPosition;

    //构建方法,初始化
    public ViewHolder(Context context,ViewGroup parent,int layoutId,int position){
        this.mPosition = position;
        this.mView = new SparseArray<View>();
        //产生convertView
        mConvertView = LayoutInflater.from(context).inflate(layoutId,parent,false);
        //把ViewHolder存入convertView的tag中以便复用
        mConvertView.setTag(this);
    }

    //公共方法,利用该方法产生convertView,为ListView在Adapter中调用getView()时提供service
    public static ViewHolder get(Context context,View convertView,ViewGroup parent,
                                 int layoutId,int position){
        if (convertView == null){
            return new ViewHolder(context,parent,layoutId,position);
        }else {
            // Only convertViews created by this class carry a ViewHolder in their tag. Any other
            // view passed in makes this cast fail.
            ViewHolder viewHolder = (ViewHolder)convertView.getTag();
            viewHolder.mPosition = position;
            return viewHolder;
        }
    }


    /**
     * The cast to T is unchecked, so asking for the wrong view type fails with ClassCastException
     * where the result is used, not here.
     */
    public <T extends View> T getView(int viewId){
        //首先检索
        View view = mView.get(viewId);
        if (view == null){
            //根据viewId去该view的父视图中查找该view
            view = mConvertView.findViewById(viewId);
            mView.put(viewId,view);
        }
        //最终返回该view
        return (T)view;
    }

    //提供外部返回convertView的接口调用,每个Adapter返回的都是convertView
    public View getmConvertView(){
        return mConvertView;
    }

    public int getPosition(){
        return mPosition;
    }

    /**
     * Works only if viewId names an ImageView.
     */
    public ViewHolder setImageResource(int viewId, int resId){
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageByUrl(int viewId,String url){
        View view = getView(viewId);
        ImageLoader imageloader = ImageLoader.getInstance();
        // The looked-up view must implement ImageLoadingListener, because the loaded image is
        // delivered through that interface's callbacks instead of being set on the view here.
        imageloader.loadImage(url, (ImageLoadingListener) view);
        return this;
    }

    public ViewHolder setImageBitmap(int viewId, Bitmap bm){
        ImageView view = getView(viewId);
        view.setImageBitmap(bm);
        return this;
    }


}
