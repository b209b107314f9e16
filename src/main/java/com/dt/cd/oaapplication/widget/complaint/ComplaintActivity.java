/*
 * Shows the complaint home screen: a two-column grid of complaint types loaded from the server and
 * a one-column list of up to five recent public entries. Each grid is backed by a field that its
 * network callback appends to before notifying the adapter. Tapping a type marks it as the only
 * selected one and opens the posting screen with that title and the whole type list. Tapping an
 * entry opens its detail screen by id. Three text views lead to the full public list, the user's
 * own complaints, or the posting screen with no preset type.
 */
package com.dt.cd.oaapplication.widget.complaint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 举报页面
 */
public class ComplaintActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView moerTv;
    private TextView tv_edit;
    private TextView tv;
    private RecyclerView recyclerView;
    private RecyclerView recyclerView1;
    private SelectAdapter selectAdapter;
    private PublicityAdapter publicityAdapter;
    /**
     * Backing list for the type grid. It is passed with putParcelableArrayList, so it must stay an
     * ArrayList of a parcelable element type.
     */
    private ArrayList<ComplaintBean.selectTypeBean> selectList=new ArrayList<>();
    /**
     * Collects the plain type titles next to selectList while getData parses the response.
     */
    private ArrayList<String> List=new ArrayList<>();
    /**
     * Backing list for the public entries. The adapter wraps this same list object, so a click
     * position indexes it directly.
     */
    private List<ComplaintBean.PublicityBean.DataBean> publicityList=new ArrayList<>();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_complaint);
    }
    @Override
    public void initParms(Bundle params) {

    }

    @Override
    public void initView() {
        moerTv = (TextView) findViewById(R.id.moerTv);
        // The activity itself is the listener, and widgetClick switches on this id and the two ids
        // below.
        moerTv.setOnClickListener(this);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        tv_edit.setOnClickListener(this);
        tv = (TextView) findViewById(R.id.tv);
        tv.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        selectAdapter = new SelectAdapter(R.layout.activity_complaint_item, selectList);
        recyclerView.setAdapter(selectAdapter);
        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: the tapped row is set and every other row is cleared. With
                // four types and position 2 tapped, only index 2 ends up true.
                selectList.get(position).setSelect(true);
                for (int i=0;i<selectList.size();i++){
                    if (position!=i){
                        selectList.get(i).setSelect(false);
                    }
                }
                // A full refresh is used because any row may have changed its check state.
                selectAdapter.notifyDataSetChanged();
                Intent intent =new Intent(ComplaintActivity.this,ComplaintPostActivity.class);
                Bundle mBundle=new Bundle();
                // The tapped title goes under "type", and the whole list, carrying the new
                // selection flags, goes under "list".
                mBundle.putString("type",selectList.get(position).getTitle());
                mBundle.putParcelableArrayList("list",selectList);
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
        recyclerView1 = (RecyclerView) findViewById(R.id.recyclerView1);
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 1));
        publicityAdapter = new PublicityAdapter(R.layout.activity_complaint_publicty_item, publicityList);
        recyclerView1.setAdapter(publicityAdapter);
        publicityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(ComplaintActivity.this,ComplaintListDetailActivity.class);
                Bundle bundle=new Bundle();
                // The entry's server id is the only thing the detail screen receives.
                bundle.putString("id",publicityList.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this),0,0);
        // A tap anywhere on the toolbar closes this screen.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The two requests are independent, and their callbacks may finish in either order. Each
        // one touches only its own list and adapter.
        getData();
        getPublicity();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.moerTv:
                Intent intent = new Intent(ComplaintActivity.this, ComplaintListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_edit:
                Intent intent1=new Intent(ComplaintActivity.this, MyComplaintActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv:
                // Opens the posting screen without a "type" extra. Only the list is passed, with
                // whatever selection flags it currently holds.
                Intent intent2 =new Intent(ComplaintActivity.this,ComplaintPostActivity.class);
                Bundle mBundle=new Bundle();
                mBundle.putParcelableArrayList("list",selectList);
                intent2.putExtras(mBundle);
                startActivity(intent2);
                break;
        }

    }

    @Override
    public void doBusiness(Context mContext) {

    }
    //选择类型列表
    private void getData() {

        OkHttpUtils.get()//
                .url("http://www.company.example/oa//AppN/Complain/get_type")//
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(ComplaintActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        ComplaintBean.getselect bean= GsonUtil.GsonToBean(response,ComplaintBean.getselect.class);
                        for (String str:bean.getData()){
                            // New types start unselected, with 0 as the third constructor value.
                            selectList.add(new ComplaintBean.selectTypeBean(false,str,0));
                            List.add(str);
                        }
                        selectAdapter.notifyDataSetChanged();

                    }
                });

    }

    /**
     * Binds a type row by setting its title and choosing the icon background from the selected
     * flag.
     */
    private class SelectAdapter extends BaseQuickAdapter<ComplaintBean.selectTypeBean, BaseViewHolder> {
        public SelectAdapter(int layoutResId, List<ComplaintBean.selectTypeBean> listdata) {
            super(layoutResId, listdata);
        }

        @Override
        protected void convert(BaseViewHolder helper, ComplaintBean.selectTypeBean bean) {
          helper.setText(R.id.title,bean.getTitle());
            ImageView img = helper.getView(R.id.img);
          // Both branches set the background, so a recycled row never keeps the check state of the
          // row it showed before.
          if(bean.isSelect()) {
              img.setBackgroundResource(R.drawable.checked_icon);
          }else{
              img.setBackgroundResource(R.drawable.select_wu);
          }

        }
    }

    /**
     * Requests page 1 with a limit of 5 and an empty name filter, so it fills the short preview
     * list under the type grid.
     */
    private void getPublicity() {

        OkHttpUtils.get()//
                .url("http://www.company.example/oa//AppN/Complain/get_list")//
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("name", "")
                .addParams("page", "1")
                .addParams("limit", "5")
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(ComplaintActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        ComplaintBean.PublicityBean bean= GsonUtil.GsonToBean(response,ComplaintBean.PublicityBean.class);
                       // Appends to publicityList, so rows from an earlier call stay in place.
                       publicityList.addAll(bean.getData());

                        publicityAdapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * Binds a public entry by filling its name, content, type and time, and showing at most one
     * thumbnail.
     */
    private class PublicityAdapter extends BaseQuickAdapter<ComplaintBean.PublicityBean.DataBean, BaseViewHolder> {
        public PublicityAdapter(int layoutResId, List<ComplaintBean.PublicityBean.DataBean> listdata) {
            super(layoutResId, listdata);
        }

        @Override
        protected void convert(BaseViewHolder helper, ComplaintBean.PublicityBean.DataBean bean) {
            helper.setText(R.id.name,bean.getName()).setText(R.id.content,bean.getContent()).setText(R.id.type,bean.getType())
                    .setText(R.id.input_time,bean.getInput_time());
            RoundedImageView imv = helper.getView(R.id.img);
            // A null or empty img hides the thumbnail. Otherwise img is a comma-separated list of
            // paths, and only the first is loaded after the server base. For example,
            // "a.jpg,b.jpg" loads only "a.jpg".
            if (TextUtils.isEmpty(bean.getImg())){
                imv.setVisibility(View.GONE);
            }else {
                // VISIBLE is set explicitly to undo a GONE left on a recycled row.
                imv.setVisibility(View.VISIBLE);
                String[] img = bean.getImg().split(",");
                Glide.with(mContext).load("http://www.company.example/oa/"+img[0]).into(imv);
            }
        }
    }

}
