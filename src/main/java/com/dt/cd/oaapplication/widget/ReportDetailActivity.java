/*
 * Shows one report's detail. initContentView reads the report type and id from the launching
 * Intent. initData then fetches the detail with the saved token and fills a list and an optional
 * thumbnail. Clicks switch between that thumbnail and a full-size zoomable view. Both PhotoViews
 * share the thumbnail's captured Info, so the zoom-in and zoom-out animations start and end at the
 * same rectangle, and Back closes the full-size view first when it is showing.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.ReportDetailAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.ReportDetail;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class ReportDetailActivity extends BaseActivity {


    private PhotoView photoView, imageView;
    private Toolbar toolbar;

    /**
     * Report type from the "type" extra, 0 when the extra is absent; it is sent to the server as a
     * decimal string.
     */
    private int type;
    private String id;
    private RecyclerView recyclerView;
    private ReportDetailAdapter adapter;
    /**
     * Backing list handed to the adapter; it is filled in place, so the adapter shows new rows
     * once notified.
     */
    private List<ReportDetail.DataBean.DetailBean> list=new ArrayList<>();
    /**
     * Position and size of the thumbnail, captured just before zooming in and reused as the target
     * of animaTo when zooming back out.
     */
    private Info mRectF;
    /**
     * Set true only once the server returns a non-empty photo file name; it decides whether a
     * thumbnail click zooms in or shows the no-photo toast.
     */
    private boolean isHave=false;



    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_all_detail);

        Intent intent=getIntent();
        type=intent.getIntExtra("type",0);
        id=intent.getStringExtra("id");

    }

    @Override
    public void initView() {
        photoView=findViewById(R.id.big_img);
        imageView=findViewById(R.id.img);
        imageView.setOnClickListener(this);
        photoView.setOnClickListener(this);
        toolbar=findViewById(R.id.toolbar_d);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView=findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter=new ReportDetailAdapter(R.layout.detail_item,list));

        // The thumbnail stays fixed and only acts as a click target, while the full-size view
        // allows pinch zoom.
        imageView.disenable();
        photoView.enable();



    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData() {
        // Token saved at login, or an empty string when none is stored, which is still sent.
        String token= (String) SharedPreferencesHelper.getInstance().getData("token","");
        // Needs type and id already read by initContentView; id is null if that extra was missing.
        OkHttpUtils.get().url("http://oa.example/oa//AppN/Policy/getReportDetail")
                .addParams("token",token)
                .addParams("type",type+"")
                .addParams("id",id)
                .build()
        .execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG,"eee"+e.toString());
            }

            @Override
            public void onResponse(String s) {
                Log.e(TAG,id+"++"+type+"++"+s);
                try{
                    ReportDetail detail;
                    // A body whose code is 404 is handled as an expired session: the user is sent
                    // to the login screen and the server message, read through LogOut, is shown as
                    // a toast.
                    if (GsonUtil.GsonToBean(s,ReportDetail.class).getCode()==404){
                        startActivity(LoginActivity.class);
                        Toast.makeText(ReportDetailActivity.this,GsonUtil.GsonToBean(s, LogOut.class).getData(),Toast.LENGTH_SHORT).show();
                    }else{
                        detail=GsonUtil.GsonToBean(s,ReportDetail.class);
                        // The photo is a file name appended to the image folder URL; an empty name
                        // leaves the thumbnail and isHave unchanged.
                        if (detail.getData().getGphoto().length()>0){
                            isHave=true;
                            Picasso.with(ReportDetailActivity.this)
                                    .load("http://oa.example/oa//Public/images/policy_image/"+detail.getData().getGphoto())
                                    .into(imageView);
                        }
                        // Rows are appended to the adapter's own list, then the adapter is told to
                        // redraw.
                        list.addAll(detail.getData().getDetail());
                        adapter.notifyDataSetChanged();
                    }

                }catch (Exception e){
                    // Any parse failure or null field in the response lands here and is only
                    // logged, leaving the screen as it was.
                    Log.e(TAG,"--"+e.toString());
                }
            }
        });

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {

            case R.id.img:
                if (isHave) {
                    // Captured before the thumbnail is hidden so the full-size view can grow from
                    // the thumbnail's place.
                    mRectF = imageView.getInfo();
                    Drawable drawable = imageView.getDrawable();
                    // With no drawable there is nothing to enlarge, so the click does nothing.
                    if (drawable != null) {
                        imageView.setVisibility(View.GONE);
                        photoView.setVisibility(View.VISIBLE);
                        photoView.setImageDrawable(drawable);
                        photoView.animaFrom(mRectF);
                    }
                }else {
                    Toast.makeText(ReportDetailActivity.this,"没有照片！",Toast.LENGTH_SHORT).show();
                }
                    break;
            case R.id.big_img:
                // Shrinks back to the saved thumbnail rectangle and swaps visibility only after
                // the animation ends, so the thumbnail reappears in place.
                photoView.animaTo(mRectF, new Runnable() {
                    @Override
                    public void run() {
                        photoView.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                    }
                });
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While enlarged, Back shrinks the image instead of leaving; a second Back then closes the
        // activity.
        if (photoView.getVisibility() == View.VISIBLE) {
            photoView.animaTo(mRectF, new Runnable() {
                @Override
                public void run() {
                    photoView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                }
            });
        } else {
            Log.e("=======","213");
            super.onBackPressed();
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }


   
}
