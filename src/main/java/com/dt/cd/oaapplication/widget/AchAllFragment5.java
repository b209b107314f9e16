/*
 * Retrieves achievement detail rows for a user or a shop and lists them in a vertical
 * RecyclerView. initView configures the list. doBusiness takes type, time, userid and tag from the
 * arguments, clears the row list and starts one asynchronous GET with the stored token, choosing
 * the endpoint from tag. Replies longer than 30 characters become NewAchDetail rows appended to
 * the list, shown through a new AchPersonAdapter. Failures show a toast when the fragment is still
 * attached.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.AchPersonAdapter;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.bean.NewAchDetail;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class AchAllFragment5 extends BaseFragment {

    /**
     * The success callbacks dereference this field, so initView must have run before a reply
     * arrives.
     */
    private RecyclerView recyclerView;

    /**
     * The adapter displays this list directly; doBusiness empties it and the callbacks append to
     * it.
     */
    private List<NewAchDetail.DataBean> list = new ArrayList<>();

    private AchPersonAdapter adapter;

    @Override
    public int bindLayout() {
        // The RecyclerView with id rv that initView looks up must be in this layout.
        return R.layout.ach_all_fragment;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void doBusiness(Context mContext) {
        Bundle bundle = getArguments();  //从activity传过来的Bundle
        String actimeout = bundle.getString("type");
        // These values are sent as query parameters exactly as stored, with null for an absent
        // key.
        String ShopName = bundle.getString("time");
        String userid = bundle.getString("userid");
        // A missing "tag" yields 0, so no request is sent and the list stays empty.
        final int tag = bundle.getInt("tag");
        // Clearing happens before the request because each reply only appends rows.
        list.clear();

        // userid is sent as "userid" for tags 1 and 2, and as "shopid" for tag 3.
        if (tag == 1 || tag == 2) {
            OkHttpUtils.get()
                    .url("http://www.company.example/oa//AppN/Acheveiment/getAchDetail")
                    .addParams("token", (String)SharedPreferencesHelper.getInstance().getData("token", ""))
                    .addParams("type", actimeout)
                    .addParams("time", ShopName )
                    .addParams("userid", userid)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // A failure delivered after detachment finds getActivity() null and
                            // shows nothing.
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onResponse(String response) {
                            // Replies of 30 characters or fewer are skipped. For example, a
                            // 22-character reply leaves the list empty and sets no adapter.
                            if (response.length() > 30) {
                                NewAchDetail newAchDetail = GsonUtil.GsonToBean(response,NewAchDetail.class);
                                list.addAll(newAchDetail.getData());
                                // Every parsed reply sets a new adapter over the same list.
                                recyclerView.setAdapter(adapter = new AchPersonAdapter(R.layout.ach_item, list));
                            }
                        }
                    });

        } else if (tag == 3) {
            OkHttpUtils.get()
                    .url("http://www.company.example/oa//AppN/Acheveiment/getAShopAchDeatil")
                    .addParams("token", (String)SharedPreferencesHelper.getInstance().getData("token", ""))
                    .addParams("type", actimeout)
                    .addParams("time", ShopName)
                    .addParams("shopid", userid)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onResponse(String response) {
                            // The shop query uses the same length threshold, so a short reply
                            // shows no rows.
                            if (response.length() > 30) {
                                NewAchDetail newAchDetail = GsonUtil.GsonToBean(response,NewAchDetail.class);
                                list.addAll(newAchDetail.getData());
                                recyclerView.setAdapter(adapter = new AchPersonAdapter(R.layout.ach_item, list));
                            }
                        }
                    });
        }
    }

    @Override
    public void widgetClick(View v) {

    }
}
