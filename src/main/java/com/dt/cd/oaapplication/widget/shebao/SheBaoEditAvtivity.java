/*
 * Collects a payment record for one item: the user picks a payment method from three fixed
 * options, picks an arrival time, types an amount and a note, and attaches one transfer-voucher
 * image. Each image chosen in the picker, or kept after preview, is uploaded at once, and the
 * returned server path is stored in c_img. The submit button checks the fields in a fixed order.
 * It then posts them, with the saved token and the id from the launch bundle, to the write
 * endpoint. A success reply sends an RxBus refresh event and closes the screen.
 */
package com.dt.cd.oaapplication.widget.shebao;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.ImgString;
import com.dt.cd.oaapplication.download.BusPostBean;
import com.dt.cd.oaapplication.download.RxBus;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.TimeDialogFragment;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.util.gallery.GlideImageLoader;
import com.dt.cd.oaapplication.util.gallery.ImagePickerAdapter;
import com.dt.cd.oaapplication.widget.duanhao.CornetPhoneBean;
import com.dt.cd.oaapplication.widget.newhouse.MonitorListener;
import com.dt.cd.oaapplication.widget.seal.SealBean;
import com.dt.cd.oaapplication.widget.seal.SealTypeDialogFragment;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.squareup.okhttp.Request;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen state flows one way: widgets feed validation, picker results feed list_file, uploads feed
 * c_img, and postBean reads the widgets and c_img.
 */
public class SheBaoEditAvtivity extends BaseActivity {

    /**
     * A clicked position equal to this value opens the picker; any other position opens the
     * preview screen for that image.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes that onActivityResult uses to tell a new selection apart from a return from
     * the preview screen.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private Toolbar toolbar;
    private TextView typetv;
    private LinearLayout typelayout;
    private TextView timetv;
    private LinearLayout timelayout;
    private RecyclerView recyclerView;
    private TextView tijiaotv;
    private EditText editpice;
    private EditText editnote;
    /**
     * Options shown by the payment type dialog, filled in initData; each starts with its flag
     * false.
     */
    private List<SealBean.fileBean> cheList = new ArrayList<>();
    private ImagePickerAdapter imagePickerAdapter;
    /**
     * Capacity of the adapter and the base of the picker limit, computed as maxImgCount minus
     * images already held, e.g. 1 - 0 = 1 for a first pick and 1 - 1 = 0 once one is attached.
     */
    private int maxImgCount = 1;
    /**
     * The same list is given to the adapter, so changing it and calling setImages keeps the grid
     * in step.
     */
    private ArrayList<ImageItem> selImageList;             //当前选择的所有图片
    /**
     * Files for the next upload only; emptied at the start of every onActivityResult.
     */
    private List<File> list_file = new ArrayList<>();
    /**
     * Server-relative paths returned by successful uploads; submit needs at least one and sends
     * only the first.
     */
    private List<String> c_img = new ArrayList<>();
    /**
     * Sent as safe_id on submit; null if the launch bundle has no "id" entry.
     */
    private String id;

    @Override
    public void initParms(Bundle parms) {
        id = parms.getString("id");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.avtivity_shebaoedit);
    }

    @Override
    public void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        typelayout = (LinearLayout) findViewById(R.id.typelayout);
        typelayout.setOnClickListener(this);
        typetv = (TextView) findViewById(R.id.typetv);
        timelayout = (LinearLayout) findViewById(R.id.timelyout);
        timelayout.setOnClickListener(this);
        timetv = (TextView) findViewById(R.id.timetv);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The picker setup needs the RecyclerView found first, since it sets the adapter and
        // layout manager on it.
        initImagePicker(recyclerView);
        tijiaotv = (TextView) findViewById(R.id.tijiaotv);
        tijiaotv.setOnClickListener(this);
        editpice = (EditText) findViewById(R.id.editpice);
        editnote = (EditText) findViewById(R.id.editnote);
    }

    @Override
    public void initData() {
        // The name of the option the user chooses is shown in typetv and later sent as the payment
        // parameter.
        cheList.add(new SealBean.fileBean("微信", "", "", false));
        cheList.add(new SealBean.fileBean("支付宝", "", "", false));
        cheList.add(new SealBean.fileBean("网银转账/手机银行", "", "", false));
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.typelayout:
                // The dialog gets cheList; when it reports true, its name field is copied into
                // typetv, and any other result leaves the text unchanged.
                SealTypeDialogFragment typeDialogFragment = new SealTypeDialogFragment(cheList);
                typeDialogFragment.setMonitorListener(new MonitorListener<Boolean>() {
                    @Override
                    public void monitor(Boolean tt) {
                        if (tt) {
                            typetv.setText(typeDialogFragment.name);
                        }
                    }
                });
                typeDialogFragment.show(getSupportFragmentManager(), null);
                break;
            case R.id.timelyout:
                TimeDialogFragment timeDialogFragment = new TimeDialogFragment();
                // The dialog is given timetv; submit reads whatever text timetv holds at that
                // moment.
                timeDialogFragment.SheBaotime1("到账时间", timetv, this);
                break;
            case R.id.tijiaotv:
                // Checks run in order: method, amount, time, voucher; only the first failing one
                // shows a toast. For example, with the amount empty and no image, only the amount
                // message appears.
                if (!TextUtils.isEmpty(typetv.getText())) {
                    if (!TextUtils.isEmpty(editpice.getText())) {
                        if (!TextUtils.isEmpty(timetv.getText())) {
                            // c_img is filled only after the server accepts an upload, so a picked
                            // image whose upload failed still blocks submit.
                            if (c_img.size() > 0) {
                                postBean();
                            } else {
                                Toast.makeText(this, "请上传转账凭证", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this, "请选择到账时间", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "请填写打款金额", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请选择打款方式", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }


    /**
     * ImagePicker is a shared singleton, so these settings apply to every later picker launch
     * until changed.
     */
    private void initImagePicker(RecyclerView recyclerView) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //是否允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(false); //是否按矩形区域保存

        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        // Single-pick mode, which matches the one-image limit.
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
        selImageList = new ArrayList<>();
        imagePickerAdapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        imagePickerAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.imgupload_img1:
                        if (position == IMAGE_ITEM_ADD) {
                            sendFilePermission(imagePicker);
                        } else {
                            pickState = 0;
                            Intent intent = new Intent(SheBaoEditAvtivity.this, ImagePreviewDelActivity.class);
                            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, imagePickerAdapter.getImages());
                            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                            intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                        }

                        break;
                }
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        // A span count of 1 lays the images out in one column.
        GridLayoutManager horizontalLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(horizontalLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imagePickerAdapter);
    }

    private void sendFilePermission(ImagePicker imagePicker) {
        RxPermissions rxPermissions = new RxPermissions(this);// where this is an Activity or Fragment instance
        // The subscriber gets one boolean; the picker opens only when it is true, otherwise a
        // toast reports the failure.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Throwable {
                        if (granted) {
                            // Reset before launching so onActivityResult handles the result of
                            // this launch.
                            pickState = 0;
                            imagePicker.setSelectLimit(maxImgCount - selImageList.size());  //选中数量限制
                            Intent intent = new Intent(SheBaoEditAvtivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                        } else {
                            Toast.makeText(SheBaoEditAvtivity.this, "获取权限失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Gate for onActivityResult: set to 0 before each picker or preview launch and raised to 1 by
     * the first result, so later calls do nothing until the next launch.
     */
    int pickState = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared first so an upload only sends files from this result, never files from an
        // earlier one.
        if (list_file.size() != 0) {
            list_file.clear();
        }
        if (pickState == 0) {
            pickState++;
            // A new selection is appended to the current images, and only the newly picked files
            // are uploaded.
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                if (data != null && requestCode == REQUEST_CODE_SELECT) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (images != null) {
                        selImageList.addAll(images);
                        imagePickerAdapter.setImages(selImageList);
                    }
                    for (int i = 0; i < images.size(); i++) {
                        File file = new File(images.get(i).path);
                        list_file.add(file);
                    }
                    postImg();
                }
            } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
                //预览图片返回
                if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                    // The preview screen returns the images still kept after any deletions.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                    if (images != null) {
                        // The whole selection is replaced and old paths are dropped, so c_img then
                        // only holds paths from the re-upload of the kept images.
                        selImageList.clear();
                        c_img.clear();
                        selImageList.addAll(images);
                        imagePickerAdapter.setImages(selImageList);
                        for (int i = 0; i < images.size(); i++) {
                            File file = new File(images.get(i).path);
                            list_file.add(file);
                        }
                        postImg();
                    }
                }
            }
        }
    }

    /**
     * Uploads every file in list_file in one multipart request and stores the returned path on
     * success; an empty list just shows a prompt.
     */
    private void postImg() {
        if (list_file.size() == 0) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
        } else {
            // The progress dialog stays up until one of the two callbacks dismisses it.
            dialog.show();
            PostFormBuilder postFormBuilder = OkHttpUtils.post();
            for (File f : list_file) {
                // Each file goes under the repeated field name "file[]", with a file name made
                // from the current time in milliseconds plus ".jpg".
                postFormBuilder.addFile("file[]", System.currentTimeMillis() + ".jpg", f);
            }
            postFormBuilder.url("http://www.oa-host.example/oa//AppN/Update/uploadNewImage")
                    .build()
                    .connTimeOut(20000)
                    .readTimeOut(20000)
                    .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            dialog.dismiss();
                            Toast.makeText(SheBaoEditAvtivity.this, "文件上传失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response) {
                            dialog.dismiss();
                            // A reply code of 416 counts as failure; any other code is taken as
                            // success, and the first data entry is prefixed with the public image
                            // folder and added to c_img.
                            if (GsonUtil.GsonToBean(response, ImgString.class).getCode() == 416) {
                                Toast.makeText(SheBaoEditAvtivity.this, "上传失败!", Toast.LENGTH_SHORT).show();
                            } else {
                                c_img.add("/Public/images/new_image/" + GsonUtil.GsonToBean(response, ImgString.class).getData().get(0));
                                Toast.makeText(SheBaoEditAvtivity.this, "上传成功!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /**
     * Sends the form with the saved token, the launch id, the chosen method, amount, time, the
     * first uploaded path, a fixed company value and the note.
     */
    private void postBean() {
        // The token comes from shared preferences, with an empty string as the default.
        OkHttpUtils.post().url("http://www.oa-host.example/oa//AppN/Safe/write")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("safe_id", id)
                .addParams("payment", typetv.getText().toString())
                .addParams("price", editpice.getText().toString())
                .addParams("company", "示例企业")
                .addParams("time", timetv.getText().toString())
                .addParams("sendimg", c_img.get(0))
                .addParams("desc", editnote.getText().toString())
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A network error only shows a toast; the screen stays open with its
                        // fields so the user can submit again.
                        Toast.makeText(SheBaoEditAvtivity.this, "提交失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String s) {
                        CornetPhoneBean.upDataBean upDataBean = GsonUtil.GsonToBean(s, CornetPhoneBean.upDataBean.class);
                        // A reply code of 0 means success: the titled RxBus event lets a listening
                        // list refresh before the screen finishes. For any other code the server
                        // message is shown and the screen stays open.
                        if (upDataBean.getCode() == 0) {
                            BusPostBean busPostBean = new BusPostBean();
                            busPostBean.setTitle("社保待处理刷新列表");
                            RxBus.getDefault().post(busPostBean);
                            Toast.makeText(SheBaoEditAvtivity.this, upDataBean.getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(SheBaoEditAvtivity.this, upDataBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
