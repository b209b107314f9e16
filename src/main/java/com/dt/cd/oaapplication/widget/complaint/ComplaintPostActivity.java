/*
 * Complaint submission form. It takes a preselected type and a parcelable list of types whose
 * titles feed a one-column picker. Photos are added through a three-column grid whose last cell is
 * an empty "add" placeholder until nine photos are present. Each batch of chosen photos is
 * inserted at the front of the grid and uploaded at once, and the server paths returned are put at
 * the front of imgUrl. getData later joins these paths with commas into the "img" parameter of the
 * submission GET. A bus subscription made when the activity is created fills other_user with names
 * from the person search, and onDestroy removes that subscription.
 */
package com.dt.cd.oaapplication.widget.complaint;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.ImgString;
import com.dt.cd.oaapplication.download.BusPostBean;
import com.dt.cd.oaapplication.download.RxBus;
import com.dt.cd.oaapplication.download.RxSubscriptions;
import com.dt.cd.oaapplication.util.GlideEngine;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.okhttp.Request;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 02.说明：意见提交
 */
public class ComplaintPostActivity extends BaseActivity {

    private TextView other_user;// 选择的人员
    private TextView types;
    private String tvString;// 传递的值
    private RelativeLayout relative1, relative2;
    /**
     * Rebuilt from scratch on every matching bus event, so a new person search replaces the
     * earlier names.
     */
    private StringBuffer username;
    private TextView tv; // 提交
    private TextView tv1; // 打开我的投诉
    private TextView tv_wc; // "完成"
    private SelectAdapter selectAdapter;
    /**
     * Photo entries first, then one entry with an empty title that acts as the "add" cell. Index i
     * here is expected to match index i in imgUrl.
     */
    private List<ComplaintBean.selectTypeBean> selectList = new ArrayList<>();
    private RecyclerView recyclerView;
    private EditText object, desc;
    private ImageView checkImg;
    /**
     * Toggled between "0" and "1" by layoutcheck and sent unchanged as is_hide.
     */
    private String is_hide = "0";
    /**
     * True when the placeholder was removed because the grid reached ten entries. The delete
     * handler and dropPhotos use it to put the placeholder back.
     */
    private boolean isTen = false;
    /**
     * Reused for every submission; getData clears it first, so earlier submissions do not add to
     * it.
     */
    private StringBuffer img = new StringBuffer();
    /**
     * Server-relative paths of uploaded photos, newest first, in the same order as the photo
     * entries in selectList.
     */
    private List<String> imgUrl = new ArrayList<>();
    private Toolbar toolbar;
    private LinearLayout layoutcheck;

    @Override
    public void initParms(Bundle parms) {
        // The type passed in is shown in the types field by initData and can be changed with the
        // picker.
        tvString = parms.getString("type");
        // aa and typeList are declared further down, but their initializers run when the object is
        // constructed, so they are non-null here.
        aa.addAll(parms.getParcelableArrayList("list"));
        for (int i = 0; i < aa.size(); i++) {
            // typeList keeps the same order as aa, so a picker index refers to the matching entry
            // in both lists.
            typeList.add(aa.get(i).getTitle());
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_complaint_post);
    }

    @Override
    public void initView() {
        checkImg = findViewById(R.id.checkImg);
        relative1 = findViewById(R.id.relative1);
        relative2 = findViewById(R.id.relative2);
        layoutcheck = findViewById(R.id.layoutcheck);
        layoutcheck.setOnClickListener(this);
        tv1 = findViewById(R.id.tv1);
        tv1.setOnClickListener(this);
        tv_wc = findViewById(R.id.tv_wc);
        tv_wc.setOnClickListener(this);
        other_user = findViewById(R.id.other_user);
        other_user.setOnClickListener(this);
        object = findViewById(R.id.object);
        desc = findViewById(R.id.desc);
        // Starts the grid with only the placeholder. Its empty title makes the adapter show the
        // add icon and hide the delete button.
        selectList.add(new ComplaintBean.selectTypeBean(false, "", 0));
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(ComplaintPostActivity.this, 3));
        selectAdapter = new SelectAdapter(R.layout.activity_complaint_img_item, selectList);
        recyclerView.setAdapter(selectAdapter);
        selectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delImg:
                        // Removes the same position from both lists. This works because selection
                        // and upload both insert new items at the front. For example, picking A
                        // and B gives [B, A, add] and the uploads give [uB, uA].
                        selectList.remove(position);
                        imgUrl.remove(position);
                        // Deleting from a full grid frees a slot, so the add placeholder goes back
                        // at the end.
                        if (isTen) {
                            isTen = false;
                            selectList.add(new ComplaintBean.selectTypeBean(false, "", 0));
                        }
                        selectAdapter.notifyDataSetChanged();
                        break;
                    case R.id.img:
                        // Only the empty-title placeholder opens the photo picker; taps on photos
                        // already added do nothing.
                        if (TextUtils.isEmpty(selectList.get(position).getTitle())) {
                            sendFilePermission(); // 弹出文件选择
                        }
                        break;
                }
            }
        });

        tv = findViewById(R.id.tv);
        tv.setOnClickListener(this);
        types = (TextView) findViewById(R.id.types);
        types.setOnClickListener(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        types.setText(tvString);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.layoutcheck:
                if (is_hide.equals("0")) {
                    is_hide = "1";
                    checkImg.setBackgroundResource(R.drawable.nav_checkout_icon);
                } else {
                    is_hide = "0";
                    checkImg.setBackgroundResource(R.drawable.icon_complaint_post_select);
                }
                break;
            case R.id.tv1:
                startActivity(new Intent(ComplaintPostActivity.this, MyComplaintActivity.class));
                break;
            case R.id.tv_wc:
                finish();
                break;
            case R.id.tv:
                // Type and description are required. Object, other people and photos are optional.
                if (TextUtils.isEmpty(types.getText())) {
                    ToastUtil.show(this, "请选择 举报类型");
                    return;
                }
                if (TextUtils.isEmpty(desc.getText())) {
                    ToastUtil.show(this, "请输入 投诉描述");
                    return;
                }
                // The dialog is dismissed in both callbacks of getData, on error and on response.
                dialog.setMessage("提交中...");
                dialog.show();
                getData();
                break;
            case R.id.types:
                showSelect();
                break;
            case R.id.other_user:
                startActivity(new Intent(ComplaintPostActivity.this, PersonSearchActivity.class));
                break;
        }
    }

    private void getData() {
        // Clears the buffer so that submitting again does not repeat earlier paths.
        img.setLength(0);
        for (int i = 0; i < imgUrl.size(); i++) {
            img.append(imgUrl.get(i)).append(",");
        }
        String realImg = "";
        // Drops the trailing comma. For example, paths x and y build "x,y," and this sends "x,y".
        // With no photos, "img" is sent as an empty string.
        if (!TextUtils.isEmpty(img)) {
            realImg = img.toString().substring(0, img.toString().length() - 1);
        }
        OkHttpUtils
                .get()
                .url("http://www.office-portal.example/oa//AppN/Complain/add")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", types.getText().toString())
                .addParams("other_user", other_user.getText().toString())
                .addParams("object", object.getText().toString())
                .addParams("desc", desc.getText().toString())
                .addParams("img", realImg)
                .addParams("is_hide", is_hide)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        Toast.makeText(ComplaintPostActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        ComplaintBean.AddBean bean = GsonUtil.GsonToBean(response, ComplaintBean.AddBean.class);
                        // On code 0 the form section is hidden and the completion section and its
                        // button are shown. The server's message is shown as a toast in every
                        // case.
                        if (bean.getCode() == 0) {
                            relative1.setVisibility(View.GONE);
                            relative2.setVisibility(View.VISIBLE);
                            tv_wc.setVisibility(View.VISIBLE);
                        }
                        ToastUtil.show(ComplaintPostActivity.this, bean.getMsg());
                    }
                });
    }


    /**
     * 执行选择文件操作
     */
    private void sendFilePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new io.reactivex.rxjava3.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Throwable {
                        // granted is true only when all three permissions are granted. The picker
                        // limit is 10 minus the grid size, and the grid size includes the
                        // placeholder. For example, an empty grid allows 9 photos, and 3 photos
                        // plus the placeholder allow 6 more.
                        if (granted) {
                            // 已经获取权限
                            EasyPhotos.createAlbum(ComplaintPostActivity.this, true, false, GlideEngine.getInstance())
                                    .setFileProviderAuthority("com.dt.cd.oaapplication.fileprovider")
                                    .setCount(10 - selectList.size())
                                    .start(new SelectCallback() {
                                        @Override
                                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {

                                            List<File> files = new ArrayList<>();
                                            for (int i = 0; i < photos.size(); i++) {
                                                files.add(new File(photos.get(i).path));
                                                // Each photo is inserted at index 0, so a batch ends
                                                // up in reverse order at the front, ahead of older
                                                // photos and the placeholder.
                                                selectList.add(0, new ComplaintBean.selectTypeBean(false, photos.get(i).path, 0));
                                            }
                                            // The upload starts before the grid refreshes. If it
                                            // fails, dropPhotos removes exactly this batch from
                                            // the front.
                                            postImg(files); // 上传图片
                                            // A size of 10 means nine photos plus the placeholder
                                            // at index 9. Removing it hides the add cell and sets
                                            // isTen.
                                            if (selectList.size() == 10) {
                                                selectList.remove(9);
                                                isTen = true;
                                            }
                                            selectAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        } else {
                            // 未获取权限
                            Toast.makeText(ComplaintPostActivity.this, "获取拍照和文件读写权限失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Subscribes when the activity is constructed. It reacts only to events titled "投诉搜索人员" and
     * joins their names with commas. For example, A and B become "A,B".
     */
    private Disposable disposable = RxBus.getDefault().toObservable(BusPostBean.class)
            .subscribe(new Consumer<BusPostBean>() {
                @Override
                public void accept(BusPostBean busPostBean) throws Exception {
                    if (TextUtils.equals(busPostBean.getTitle(), "投诉搜索人员")) {
                        username = new StringBuffer();
                        for (int i = 0; i < busPostBean.getPersnSearch().size(); i++) {
                            username.append(busPostBean.getPersnSearch().get(i)).append(",");
                        }
                        other_user.setText(username.substring(0, username.length() - 1)); // 选择后
                    }
                }
            });

    /**
     * 文件上传
     *
     * @param photo
     */
    private void postImg(List<File> photo) {
        // An empty selection shows a toast and sends no request.
        if (photo.size() == 0) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // While files upload, the dialog cannot be cancelled by the user.
        dialog.setCancelable(false);
        dialog.show();
        PostFormBuilder iamge = OkHttpUtils
                .post();
        for (File f : photo) {
            // Every file is sent under the form field "file[]" with a name built from the current
            // time in milliseconds.
            iamge.addFile("file[]", System.currentTimeMillis() + ".jpg", f);
        }
        // Connect and read timeouts are both 20 seconds.
        iamge.url("http://www.office-portal.example/oa//AppN/Update/uploadNewImage")
                .build()
                .connTimeOut(20000)// 设置超时时间
                .readTimeOut(20000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        // The photos of this batch were inserted at the front, so removing the
                        // first photo.size() entries undoes exactly this selection.
                        dropPhotos(photo.size());
                        Toast.makeText(ComplaintPostActivity.this, "文件上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        // Code 416 counts as failure and every other code as success. The response
                        // is parsed again on each use below.
                        if (GsonUtil.GsonToBean(response, ImgString.class).getCode() == 416) {
                            dropPhotos(photo.size());
                            Toast.makeText(ComplaintPostActivity.this, "上传失败!", Toast.LENGTH_SHORT).show();
                        } else {
                            for (int i = 0; i < GsonUtil.GsonToBean(response, ImgString.class).getData().size(); i++) {
                                // Each returned file name gets the server's image folder prefix
                                // and is inserted at the front, matching the order the photos have
                                // in selectList.
                                imgUrl.add(0, "./Public/images/new_image/" + GsonUtil.GsonToBean(response, ImgString.class).getData().get(i));
                            }
                            Toast.makeText(ComplaintPostActivity.this, "上传成功!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Removes the first count entries of the grid and, if the grid had been full, adds the
     * placeholder back.
     */
    private void dropPhotos(int count) {
        // Clearing the subList view removes those entries from selectList itself.
        selectList.subList(0, count).clear();
        if (isTen) {
            isTen = false;
            selectList.add(new ComplaintBean.selectTypeBean(false, "", 0));
        }
        selectAdapter.notifyDataSetChanged();
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the bus subscription made at construction when the activity is destroyed.
        RxSubscriptions.remove(disposable);
    }

    private class SelectAdapter
            extends BaseQuickAdapter<ComplaintBean.selectTypeBean, BaseViewHolder> {

        public SelectAdapter(int layoutResId, @Nullable List<ComplaintBean.selectTypeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ComplaintBean.selectTypeBean item) {
            // Delete and image taps go to the item child listener set in initView, not to an item
            // click listener.
            helper.addOnClickListener(R.id.delImg)
                    .addOnClickListener(R.id.img);
            RoundedImageView roundedImageView = helper.getView(R.id.img);
            // The title is a local file path. The placeholder's empty title fails to load, so the
            // add_chanquan error drawable appears as the add icon.
            Glide.with(mContext).load(item.getTitle())
                    .error(R.drawable.add_chanquan)
                    .into(roundedImageView);
            // Only the placeholder has an empty title, so only the add cell hides its delete
            // button.
            if (TextUtils.isEmpty(item.getTitle())) {
                helper.getView(R.id.delImg).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.delImg).setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 类型选择
     */
    private ArrayList<ComplaintBean.selectTypeBean> aa = new ArrayList<>();// 类型选择
    private ArrayList<String> typeList = new ArrayList<>();// 类型选择

    /**
     * Builds a one-column picker over typeList each time it is opened.
     */
    private void showSelect() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the selected row index in typeList; that title replaces the current
                // type text.
                types.setText(typeList.get(options1));
            }
        }).setTitleText("类型选择")
                .setDividerColor(Color.BLACK) //设置分割线的颜色
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(typeList);
        pvOptions.show();
    }
}
