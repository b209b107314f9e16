/*
 * Backs a ListView with a list of strings, showing each one in the tv_select_info
 * SingleLineZoomTextView of list_cell_select_single. getView builds a row the first time and keeps
 * its holder in the view's tag. When the ListView hands a row back, getView reuses both.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.util.SingleLineZoomTextView;

import java.util.List;

public class SearchSSAdapter extends BaseAdapter {

    //上下文
    private Context context;
    //数据
    private List<String> Datas;
    //布局
    private LayoutInflater inflater;

    public SearchSSAdapter(Context context, List<String> Datas) {
        this.context = context;
        this.Datas = Datas;
        // The inflater is created once here and reused by every getView call.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return Datas.size();
    }

    @Override
    public String getItem(int position) {
        return Datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchSelectAdapter.ViewHolder viewHolder;
        // A null convertView means no recycled row is available. Otherwise the tag already holds
        // the holder made here, so the cast depends on recycled rows coming only from this method.
        if (convertView == null) {
            //加载布局
            convertView = inflater.inflate(R.layout.list_cell_select_single, null);
            viewHolder = new SearchSelectAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchSelectAdapter.ViewHolder) convertView.getTag();
        }
        viewHolder.info.setText(Datas.get(position));
        return convertView;
    }

    static class ViewHolder {

        //单项文字缩放控件
        SingleLineZoomTextView info;

        public ViewHolder(View view) {
            info = (SingleLineZoomTextView) view.findViewById(R.id.tv_select_info);
        }
    }
}
