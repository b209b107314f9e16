/*
 * Shows the details of one past seal application. It fetches the record by id from the server,
 * fills the labels, and shows or hides sections by state codes. It also lists three groups of
 * entries (original files, scanned electronic files and extra name/value pairs), each through its
 * own adapter. initParms stores the id, initView wires the views and binds each adapter to a field
 * list, and initData starts the request whose response appends to those lists. Scanned files can
 * be opened in NewLookActivity or downloaded; the target folder depends on the API level, and the
 * file name is checked against that folder before any download starts.
 */
package com.dt.cd.oaapplication.widget.seal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.download.DownLoadManager;
import com.dt.cd.oaapplication.download.ProgressCallBack;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.widget.NewLookActivity;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class SealHistoryDetailActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView seal_belonging;
    private TextView contract_type_text;
    private TextView contract_name;
    private TextView seal_required;
    private TextView remarks;
    private TextView apply_time_text;
    private RecyclerView recyclerview;
    private TextView receiving_name;
    private TextView receiving_phone;
    private TextView receiving_address;
    private TextView courier_number;
    private RecyclerView recyclerview_saomiao;
    private TextView courier;
    private TextView paper_file;
    /**
     * Label text chosen in onResponse from the electronic_parts code; it must be set before the
     * paper_file text, which embeds it in parentheses.
     */
    private String electronic_parts;
    /**
     * Image URL taken from the response and kept so the image click in widgetClick can pass it to
     * the viewer; it stays null until the response arrives.
     */
    private String courier_image;
    private FileAdapter fileAdapter;
    private ScanningAdapter scanningAdapter;
    /**
     * Backing lists handed to the adapters in initView. The adapters draw from these same
     * instances, so onResponse fills them with addAll and then notifies rather than replacing
     * them.
     */
    private List<SealBean.historyDetailBean.DataBean.OriginalFileBean> fileList = new ArrayList<>();
    private List<SealBean.historyDetailBean.DataBean.OriginalFileBean> scanningFileList = new ArrayList<>();
    private List<SealBean.historyDetailBean.DataBean.Other_dataBean> otherList = new ArrayList<>();


    private String id;
    private ImageView imageView;
    private TextView fuzhi;
    private LinearLayout layout_saomiao;
    private LinearLayout layoutDetail;
    private LinearLayout layoutImg;
    private LinearLayout emsInfo;
    private LinearLayout addresInfo;

    private TextView tvTime;
    private TextView tvState;
    private TextView review_info;
    private LinearLayout review_state_layout;
    private RecyclerView recyclerview_other;
    private OtherAdapter otherAdapter;

    @Override
    public void initParms(Bundle parms) {
        // The record id that getDetail posts to the server, read from the launching bundle under
        // the key id.
        id = parms.getString("id");
    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.seal_history_detail_activity);
    }

    @Override
    public void initView() {
        layoutImg = findViewById(R.id.layoutImg);
        imageView = findViewById(R.id.img);
        imageView.setOnClickListener(this);
        fuzhi = findViewById(R.id.fuzhi);
        fuzhi.setOnClickListener(this);
        tvTime = findViewById(R.id.tvTime);
        review_info = findViewById(R.id.review_info);
        tvState = findViewById(R.id.tvState);
        review_state_layout = findViewById(R.id.review_state_layout);
        layoutDetail = findViewById(R.id.layoutDetail);
        layout_saomiao = findViewById(R.id.layout_saomiao);
        emsInfo = findViewById(R.id.emsInfo);
        addresInfo = findViewById(R.id.addresInfo);
        toolbar = findViewById(R.id.toolbar);
        // Pads the toolbar down by the status bar height so its contents sit below the status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        seal_belonging = findViewById(R.id.seal_belonging);
        contract_type_text = findViewById(R.id.contract_type_text);
        contract_name = findViewById(R.id.contract_name);
        seal_required = findViewById(R.id.seal_required);
        remarks = findViewById(R.id.remarks);
        apply_time_text = findViewById(R.id.apply_time_text);
        receiving_name = findViewById(R.id.receiving_name);
        receiving_phone = findViewById(R.id.receiving_phone);
        receiving_address = findViewById(R.id.receiving_address);
        courier_number = findViewById(R.id.courier_number);
        courier = findViewById(R.id.courier);
        paper_file = findViewById(R.id.paper_file);
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        fileAdapter = new FileAdapter(R.layout.activity_seal_file_item, fileList);
        recyclerview.setAdapter(fileAdapter);


        recyclerview_saomiao = findViewById(R.id.recyclerview_saomiao);
        recyclerview_saomiao.setLayoutManager(new LinearLayoutManager(this));
        scanningAdapter = new ScanningAdapter(R.layout.activity_seal_scanning_item, scanningFileList);
        // Taps on a row's buttons only reach this listener because ScanningAdapter.convert
        // registers look and upload with addOnClickListener.
        scanningAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.upload:
                        ToastUtil.show(SealHistoryDetailActivity.this, "下载中");
                        // Marks the row with setGong(true) and redraws before the download starts;
                        // the download callbacks redraw again on success.
                        scanningFileList.get(position).setGong(true);
                        scanningAdapter.notifyDataSetChanged();
                        // API 29 and above go through downFileIndex and lower levels through
                        // downloadFileIndex; both check the name against their own folder before
                        // downloading.
                        if (Build.VERSION.SDK_INT >= 29) {
                            downFileIndex(scanningFileList.get(position).getFileurl(), scanningFileList.get(position).getFilename(), position);
                        } else {
                            downloadFileIndex(scanningFileList.get(position).getFileurl(), scanningFileList.get(position).getFilename(), position);
                        }
                        break;
                    case R.id.look:

                        Intent intent = new Intent(SealHistoryDetailActivity.this, NewLookActivity.class);
                        // The viewer mode is picked by substring tests on the whole file name, not
                        // by its extension. A name containing png, jpg or jpeg gets tag 6, and one
                        // containing pdf gets tag 5. For example, report.pdf gives 5, while
                        // notes.txt falls through to the toast, and its break skips startActivity.
                        if (scanningFileList.get(position).getFilename().contains("png") || scanningFileList.get(position).getFilename().contains("jpg") || scanningFileList.get(position).getFilename().contains("jpeg")) {
                            intent.putExtra("tag", "6");
                        } else if (scanningFileList.get(position).getFilename().contains("pdf")) {
                            intent.putExtra("tag", "5");
                        } else {
                            ToastUtil.show(SealHistoryDetailActivity.this, "不支持在线浏览");
                            break;
                        }
                        intent.putExtra("my_storey", scanningFileList.get(position).getFileurl());
                        startActivity(intent);
                        break;
                }
            }
        });
        recyclerview_saomiao.setAdapter(scanningAdapter);

        // Built before its RecyclerView is looked up, which works because the adapter only needs
        // the list at this point.
        otherAdapter = new OtherAdapter(R.layout.activity_seal_other_item, otherList);
        recyclerview_other = findViewById(R.id.recyclerview_other);
        recyclerview_other.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_other.setAdapter(otherAdapter);

    }

    @Override
    public void initData() {
        // The only data source for the screen: every label and list stays at its layout default
        // until getDetail's response arrives.
        getDetail();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Opens the shipping image in the viewer with tag 6. The image row is hidden when the
            // response has no image URL, so a visible image has a URL to pass.
            case R.id.img:
                Intent intent = new Intent(SealHistoryDetailActivity.this, NewLookActivity.class);
                intent.putExtra("tag", "6");
                intent.putExtra("my_storey",courier_image);
                startActivity(intent);
                break;
            case R.id.fuzhi:
                // Copies the tracking number as shown on screen rather than a stored field; an
                // empty label produces only a toast.
                if (TextUtils.isEmpty(courier_number.getText())){
                    ToastUtil.show(SealHistoryDetailActivity.this,"无数据");
                }else {
                    ClipboardManager cmb = (ClipboardManager)Utils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(courier_number.getText());
                    ToastUtil.show(SealHistoryDetailActivity.this,"复制成功");
                }
                break;
        }
    }

    private void getDetail() {
        // Posts the saved token (an empty string when none is stored) together with the record id.
        // On error only a toast is shown, and the views keep their layout defaults.
        OkHttpUtils.post()
                .url("http://www.office-portal.example/oa/" + "/AppN/Documentcontract/apply_detail")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtil.show(SealHistoryDetailActivity.this, "加载失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        // Fields are copied straight onto their labels. The rest of the method
                        // shows or hides sections by the string and numeric codes in the same data
                        // object.
                        SealBean.historyDetailBean bean = GsonUtil.GsonToBean(response, SealBean.historyDetailBean.class);
                        seal_belonging.setText(bean.getData().getSeal_belonging());
                        contract_type_text.setText(bean.getData().getContract_type_text());
                        contract_name.setText(bean.getData().getContract_name());
                        seal_required.setText(bean.getData().getSeal_required());
                        remarks.setText(bean.getData().getRemarks());
                        apply_time_text.setText(bean.getData().getApply_time_text());
                        receiving_name.setText(bean.getData().getReceiving_name());
                        receiving_phone.setText(bean.getData().getReceiving_phone());
                        receiving_address.setText(bean.getData().getReceiving_address());
                        courier_number.setText(bean.getData().getCourier_number());
                        courier.setText(bean.getData().getCourier());
                        courier_image = bean.getData().getCourier_image();
                        // An empty image URL hides the whole image row rather than leaving an
                        // empty ImageView; otherwise Glide loads the image asynchronously.
                        if (!TextUtils.isEmpty(bean.getData().getCourier_image())) {
                            Glide.with(SealHistoryDetailActivity.this)
                                    .load(courier_image)
                                    .into(imageView);
                        } else {
                            layoutImg.setVisibility(View.GONE);
                        }
                        // Only the exact string 0 selects the first label; every other value
                        // selects the second.
                        if (bean.getData().getElectronic_parts().equals("0")) {
                            electronic_parts = "不需要电子扫描件";
                        } else {
                            electronic_parts = "需要电子扫描件";
                        }
                        // A numeric flag: 0 hides the shipping block and any other value shows it.
                        if (bean.getData().getCourier_number_show() == 0) {
                            emsInfo.setVisibility(View.GONE);
                        } else {
                            emsInfo.setVisibility(View.VISIBLE);
                        }
                        // Review state codes: 1 and 5 hide the review block, and 2 shows the
                        // state, time and reason in one color. 3 and 4 show the state and time
                        // with the reason hidden, in another color. Any other code leaves the
                        // block as the layout defined it.
                        if (bean.getData().getReview_state().equals("1")) {
                            review_state_layout.setVisibility(View.GONE);
                        } else if (bean.getData().getReview_state().equals("2")) {
                            tvState.setText(bean.getData().getReview_state_text());
                            tvTime.setText("审核时间：" + bean.getData().getReview_time_text());
                            review_info.setText("失败原因：" + bean.getData().getReview_info());
                            tvState.setTextColor(Color.parseColor("#fa5741"));
                            review_state_layout.setVisibility(View.VISIBLE);
                        } else if (bean.getData().getReview_state().equals("4") || bean.getData().getReview_state().equals("3")) {
                            tvState.setText(bean.getData().getReview_state_text());
                            tvTime.setText("审核时间：" + bean.getData().getReview_time_text());
                            review_info.setVisibility(View.GONE);
                            tvState.setTextColor(Color.parseColor("#23CCB4"));
                            review_state_layout.setVisibility(View.VISIBLE);
                        } else if (bean.getData().getReview_state().equals("5")) {
                            review_state_layout.setVisibility(View.GONE);
                        }
                        // Must run after electronic_parts is set because each label appends it.
                        // For example, paper code 2 with electronic code 0 gives the mailing label
                        // followed by the not-needed label in parentheses. Codes 0 and 1 hide the
                        // address block, while code 2 leaves its visibility untouched.
                        if (bean.getData().getPaper_file().equals("0")) {
                            addresInfo.setVisibility(View.GONE);
                            paper_file.setText("不需要纸质档(" + electronic_parts + ")");
                        } else if (bean.getData().getPaper_file().equals("1")) {
                            addresInfo.setVisibility(View.GONE);
                            paper_file.setText("总部自取(" + electronic_parts + ")");
                        } else if (bean.getData().getPaper_file().equals("2")) {
                            paper_file.setText("邮寄(" + electronic_parts + ")");
                        }

                        // Both the scan list and the detail block are shown or hidden together,
                        // depending on whether any scanned files were returned.
                        if (bean.getData().getElectronic_parts_list().size() > 0) {
                            layout_saomiao.setVisibility(View.VISIBLE);
                            layoutDetail.setVisibility(View.VISIBLE);
                        } else {
                            layout_saomiao.setVisibility(View.GONE);
                            layoutDetail.setVisibility(View.GONE);
                        }


                        // addAll appends to whatever the lists already hold, and each adapter then
                        // redraws from its shared list.
                        scanningFileList.addAll(bean.getData().getElectronic_parts_list());
                        scanningAdapter.notifyDataSetChanged();


                        fileList.addAll(bean.getData().getOriginal_file());
                        fileAdapter.notifyDataSetChanged();

                        otherList.addAll(bean.getData().getOther_data());
                        otherAdapter.notifyDataSetChanged();

                    }
                });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Read-only rows for the original files: an icon chosen by name, the name and the size, with
     * the row's delete button hidden.
     */
    private class FileAdapter extends BaseQuickAdapter<SealBean.historyDetailBean.DataBean.OriginalFileBean, BaseViewHolder> {
        public FileAdapter(int id, List<SealBean.historyDetailBean.DataBean.OriginalFileBean> list) {
            super(id, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, SealBean.historyDetailBean.DataBean.OriginalFileBean item) {
            ImageView type = helper.getView(R.id.type);
            // Any name containing .docx also contains .doc, so the first test already matches it;
            // a name matching neither doc nor pdf gets the generic icon.
            if (item.getFilename().contains(".doc") || item.getFilename().contains(".docx")) {
                type.setBackgroundResource(R.drawable.project_file_icon_word);
            } else if (item.getFilename().contains(".pdf")) {
                type.setBackgroundResource(R.drawable.project_file_icon_pdf);
            } else {
                type.setBackgroundResource(R.drawable.project_file_icon_other);
            }
            helper.setText(R.id.name, item.getFilename())
                    .setText(R.id.size, item.getFilesize());
            helper.getView(R.id.del).setVisibility(View.GONE);
        }
    }


    /**
     * Rows for scanned electronic files. Besides the icon, name and size, each row exposes look
     * and upload buttons, which the listener set in initView handles.
     */
    private class ScanningAdapter extends BaseQuickAdapter<SealBean.historyDetailBean.DataBean.OriginalFileBean, BaseViewHolder> {
        public ScanningAdapter(int id, List<SealBean.historyDetailBean.DataBean.OriginalFileBean> list) {
            super(id, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, SealBean.historyDetailBean.DataBean.OriginalFileBean item) {
            ImageView type = helper.getView(R.id.type);

            if (item.getFilename().contains(".doc") || item.getFilename().contains(".docx")) {
                type.setBackgroundResource(R.drawable.project_file_icon_word);
            } else if (item.getFilename().contains(".pdf")) {
                type.setBackgroundResource(R.drawable.project_file_icon_pdf);
            } else {
                type.setBackgroundResource(R.drawable.project_file_icon_other);
            }
            helper.setText(R.id.name, item.getFilename())
                    .setText(R.id.size, item.getFilesize());

            // Registers both buttons so that taps reach onItemChildClick with the row position.
            helper.addOnClickListener(R.id.look).addOnClickListener(R.id.upload);
            File myfile;
            // On API 29 and above the file is looked for under Download/OA at the external storage
            // root, and below that level under OA at the same root.
            if (Build.VERSION.SDK_INT >= 29) {
                myfile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/OA" + "/" + item.getFilename());
            } else {
                myfile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/OA" + "/" + item.getFilename());
            }

            // Hide the download button once the file is already on the device
            if (!myfile.exists()) {
                helper.getView(R.id.upload).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.upload).setVisibility(View.GONE);
            }
        }
    }


    /**
     * Plain name/value rows for the extra data entries.
     */
    private class OtherAdapter extends BaseQuickAdapter<SealBean.historyDetailBean.DataBean.Other_dataBean, BaseViewHolder> {
        public OtherAdapter(int id, List<SealBean.historyDetailBean.DataBean.Other_dataBean> list) {
            super(id, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, SealBean.historyDetailBean.DataBean.Other_dataBean item) {
            helper.setText(R.id.name, item.getName())
                    .setText(R.id.vaule, item.getValue());
        }
    }


    /**
     * Download path for API levels below 29: saves into OA at the external storage root under the
     * file name given by the server.
     */
    private void downloadFileIndex(String url, String fname, int i) {
        String rootPath;//文件目录
        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/OA";
        // The name comes from the response, so it must resolve inside rootPath before anything is
        // fetched; a failing name gets the same toast as a failed download.
        if (!isInsideFolder(rootPath, fname)) {
            ToastUtil.show(SealHistoryDetailActivity.this, "下载失败");
            return;
        }
        DownLoadManager.getInstance().load(url, new ProgressCallBack<ResponseBody>(rootPath, fname) {//这里的fname是String类型

            @Override
            public void onSuccess(ResponseBody responseBody) {
                // Redrawing lets convert see the new file on disk and hide the upload button for
                // that row.
                scanningAdapter.notifyDataSetChanged();
                ToastUtil.show(SealHistoryDetailActivity.this, "下载完成");
            }

            @Override
            public void progress(long progress, long total) {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(SealHistoryDetailActivity.this, "下载失败");
            }
        });
    }

    /**
     * Resolves both paths canonically, which removes .. segments, then requires the target to lie
     * strictly under the base. For example, base /s/OA with fname a.pdf gives /s/OA/a.pdf, which
     * is accepted, while fname ../b.pdf gives /s/b.pdf, which is rejected. The appended separator
     * stops a sibling such as /s/OA2/c.pdf from passing the prefix test. A null name or an
     * IOException during resolution returns false.
     */
    private static boolean isInsideFolder(String rootPath, String fname) {
        if (fname == null) {
            return false;
        }
        try {
            File base = new File(rootPath).getCanonicalFile();
            File target = new File(base, fname).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Download path for API 29 and above: the name is checked against the app's internal files
     * folder, and then DownLoadManager.loadToSystemAlbum is called with the value 2 and a callback
     * of the same shape as in the older path.
     */
    private void downFileIndex(String url, String fname, int i) {
        String rootPath;//文件目录

        rootPath = Utils.getContext().getFilesDir().getAbsolutePath();

        if (!isInsideFolder(rootPath, fname)) {
            ToastUtil.show(SealHistoryDetailActivity.this, "下载失败");
            return;
        }

        DownLoadManager.getInstance().loadToSystemAlbum(url, 2, new ProgressCallBack<ResponseBody>(rootPath, fname) {//这里的fname是String类型

            @Override
            public void onSuccess(ResponseBody responseBody) {
                // Same completion handling as downloadFileIndex: redraw the scan list so the row's
                // buttons reflect the file state, then show a toast.
                scanningAdapter.notifyDataSetChanged();
                ToastUtil.show(SealHistoryDetailActivity.this, "下载完成");

            }

            @Override
            public void progress(long progress, long total) {

            }

            @Override
            public void onError(Throwable e) {
                // A failure only shows a toast; the row keeps the setGong(true) mark set when the
                // tap was handled.
                ToastUtil.show(SealHistoryDetailActivity.this, "下载失败");
            }
        });
    }
}
