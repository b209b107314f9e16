/*
 * Shows a bottom-aligned dialog listing channel companies fetched over HTTP, where the user can
 * pick one entry. The fetched rows go into a list that the RecyclerView adapter also holds, so
 * adding to it and notifying redraws the dialog. A tap toggles one row at a time and keeps that
 * row's id and name in public fields. The confirm button passes true to the registered
 * MonitorListener and dismisses only when a name is selected. The second button just dismisses.
 */
package com.dt.cd.oaapplication.widget.newhouse;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class CallPhoneDialongFragment extends DialogFragment {

    /**
     * The adapter is given this same list, so the network callback only has to add to it and call
     * notifyDataSetChanged.
     */
    private List<NewHouseBean.quDao.DataBean> list=new ArrayList<>();// RecyclerView数据源
    private Adapter adapter;// RecyclerView适配器

    /**
     * Null until the first pick, then the picked row's id; set back to an empty string when that
     * row is tapped again.
     */
    public String id;//选项对应的ID
    public String name;//选项对应的name


    /**
     * Optional; the confirm handler skips the call when no listener was set.
     */
    public MonitorListener<Boolean> monitorListener;
    public void setMonitor(MonitorListener<Boolean> monitorListener) {
        this.monitorListener = monitorListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // Window features must be requested before the dialog's content is set, so the title bar
        // is removed here, before the inflated view is returned.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.activity_newhouse_history_detali_item_item, null);
        // Set some stuff of dialog
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The size set here is set again in onResume, where the window is also pinned to the
        // bottom.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);// 设置layout
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new Adapter(R.layout.activity_newhouse_history_detali_item_item_item, list);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggle with single selection. For example, with row 0 selected, tapping row 2
                // stores row 2's id and name and selects it, then the loop clears row 0. Tapping
                // row 2 again deselects it and empties id and name, so confirm does nothing.
                if (list.get(position).isSelect()) {
                    list.get(position).setSelect(false);
                    id = "";
                    name = "";
                } else {
                    id = list.get(position).getId();
                    name = list.get(position).getName();
                    list.get(position).setSelect(true);
                }
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        ((TextView) view.findViewById(R.id.tv1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, or after a deselect, the tap is ignored and the dialog
                // stays open.
                if (name != null && !name.isEmpty()) {
                    if (monitorListener != null) {
                        monitorListener.monitor(true);
                    }
                    dismiss();
                }
            }
        });
        view.findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Loading starts once the views and adapter exist, because the response handler uses the
        // adapter.
        getAnalyse();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // Pins the full-width dialog to the bottom edge of the screen.
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    /**
     * Requests the channel company list with the token from shared preferences, which is an empty
     * string if none is stored.
     */
    private void getAnalyse() {
        OkHttpUtils.get()
                .url("http://api.example/oa//AppN/Volume/getChannelCompanyList")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        // getActivity() returns null once the fragment is detached, and a Toast
                        // needs a context.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        NewHouseBean.quDao newHouseBeanList = GsonUtil.GsonToBean(response, NewHouseBean.quDao.class);
                        // Appends to the adapter's list; nothing clears it first.
                        list.addAll(newHouseBeanList.getData());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private class Adapter extends BaseQuickAdapter<NewHouseBean.quDao.DataBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<NewHouseBean.quDao.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewHouseBean.quDao.DataBean item) {
            ImageView img = helper.getView(R.id.img);
            // The selected row shows the check icon and every other row shows the plain
            // background, so each notifyDataSetChanged redraws the current selection.
            if (item.isSelect()) {
                img.setBackgroundResource(R.drawable.checked_icon);
            } else {
                img.setBackgroundResource(R.drawable.background_5dp);
            }
            helper.setText(R.id.name, item.getName());
        }
    }
}
