/*
 * Lists employees of the user's shop for either a transfer or a resignation flow, chosen by the
 * string extra "tag". On each onResume and each swipe-to-refresh, getData runs with a path: tag
 * "2" selects the resign list, and any other value selects the transfer list. A response replaces
 * the shared list and installs an item click listener. With tag "1", a tapped row whose culture
 * value is positive and whose type is empty first shows a dialog with its culture info, and
 * confirming that dialog opens EmployeeMoveActivity. Other rows open that screen directly. With
 * any other tag, a tap opens ApplyLeaveActivity.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.ShopMoveAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.ShopMove;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.util.Utlit_Dialog;
import com.dt.cd.oaapplication.view.MyLayoutManager;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

/**
 *员工调店展示页面
 */
public class ShopMoveActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    private Toolbar toolbar;
    /**
     * Read with getStringExtra in initView and compared with equals afterwards, so the caller must
     * pass it; a null value throws NullPointerException in initView.
     */
    private String tag;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private ShopMoveAdapter adapter;
    private TextView tv_apply;
    /**
     * The same instance is given to ShopMoveAdapter; getData clears and refills it.
     */
    private List<ShopMove.DataBean> list=new ArrayList<>();
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_shop_move);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        tag=getIntent().getStringExtra("tag");
        tv_apply=findViewById(R.id.tv_apply);
        toolbar = (Toolbar) findViewById(R.id.move_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        swipeRefreshLayout =(SwipeRefreshLayout) findViewById(R.id.s_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The indicator shows from the start. The first load begins in onResume, and each callback
        // turns the indicator off.
        swipeRefreshLayout.setRefreshing(true);
        recyclerView =(RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new MyLayoutManager(this));
        adapter=new ShopMoveAdapter(R.layout.shop_move_item,list,this);
        recyclerView.setAdapter(adapter);
        // Title for the resign flow; other tags keep the layout's own text.
        if(tag.equals("2")){
            tv_apply.setText("员工离职申请");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list reloads after coming back from a screen
        // opened here.
        if(tag.equals("2")){
            tv_apply.setText("员工离职申请");
            getData("/AppN/Resign/ourshopUser");
        }else{
            getData("/AppN/Tran/ourshopUser");
        }

    }

    private void getData(String path){
        // The path begins with a slash and is appended to the base address. The stored token, or
        // an empty string, is sent as a parameter.
        OkHttpUtils.get()
                .url("http://portal.example/oa/"+path)
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure only the spinner stops, and the current rows stay.
                        swipeRefreshLayout.setRefreshing(false);

                    }

                    @Override
                    public void onResponse(String response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Expects a parsed body with a non-null data list. This callback has no
                        // catch around the parsing.
                        ShopMove move=GsonUtil.GsonToBean(response,ShopMove.class);
                        List<ShopMove.DataBean> data=move.getData();
                        // Clearing before adding replaces the rows, so repeated refreshes do not
                        // stack duplicates.
                        list.clear();
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                        // A listener is set on each successful response. It captures this
                        // response's data list, which holds the same rows as list.
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                if(tag.equals("1")) {
                                    // culture must parse as an integer. For example, culture "2"
                                    // with type "" shows the dialog, while culture "0" or a
                                    // non-empty type opens the transfer screen directly.
                                    if(Integer.parseInt(data.get(position).getCulture())>0&& data.get(position).getType().length()==0) {
                                        dialog_card(data.get(position).getCulture_info(),data,position);
                                    }
                                    else {
                                        // Passes userid twice, as "id" and as "userid", along with
                                        // tag "2" and the row's names.
                                        Intent intent = new Intent(ShopMoveActivity.this, EmployeeMoveActivity.class);
                                        intent.putExtra("tag", "2");
                                        intent.putExtra("id", data.get(position).getUserid());
                                        intent.putExtra("tid", data.get(position).getTid());
                                        intent.putExtra("username", data.get(position).getUsername());
                                        intent.putExtra("positionname", data.get(position).getPositionname());
                                        intent.putExtra("shopname",data.get(position).getShopname());
                                        intent.putExtra("userid",data.get(position).getUserid());
                                        startActivity(intent);
                                    }
                                }
                                else{
                                        // The leave screen receives userid as "id" and tid as
                                        // "reid".
                                        Intent intent = new Intent(ShopMoveActivity.this, ApplyLeaveActivity.class);
                                        intent.putExtra("tag", "2");
                                        intent.putExtra("id", data.get(position).getUserid());
                                        intent.putExtra("reid", data.get(position).getTid());
                                        startActivity(intent);
                                    }
                            }
                        });

                        }
                });
    }

    /**
     * Shows the culture info as the title, with an OK button that opens EmployeeMoveActivity using
     * the same extras as a direct tap. The cancel listener has an empty body. Any exception while
     * building or showing the dialog is swallowed, so the tap then has no visible effect.
     */
    private  void dialog_card(String content,final List<ShopMove.DataBean> data,final int position){
        try {
            Utlit_Dialog dialog = new Utlit_Dialog(this, false, false);
            dialog.setDialogTitle(content, false);
            dialog.setDialogMessage("");
            dialog.setDialogButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShopMoveActivity.this, EmployeeMoveActivity.class);
                    intent.putExtra("tag", "2");
                    intent.putExtra("id", data.get(position).getUserid());
                    intent.putExtra("tid", data.get(position).getTid());
                    intent.putExtra("username", data.get(position).getUsername());
                    intent.putExtra("positionname", data.get(position).getPositionname());
                    intent.putExtra("shopname",data.get(position).getShopname());
                    intent.putExtra("userid",data.get(position).getUserid());
                    startActivity(intent);
                }
            }, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            dialog.show();
        }catch (Exception e){

        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh uses the same tag-to-path choice as onResume.
        if(tag.equals("2")){
            getData("/AppN/Resign/ourshopUser");
        }else{
            getData("/AppN/Tran/ourshopUser");
        }

    }
}
