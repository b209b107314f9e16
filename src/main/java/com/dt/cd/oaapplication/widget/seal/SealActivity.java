/*
 * Runs a seal-application form: the user uploads files, picks a sealing company and a contract
 * type, chooses how to receive the paper and electronic copies, fills in the fields for that type,
 * and submits. initData fills the two choice groups and starts two requests: one loads the
 * contract types and the other sets whether an upload is required. A file upload takes two
 * requests. A multipart post stores the file, then a relation request returns an id, which is
 * added to fileList and ids. Submission checks the fields in a fixed order, then posts everything,
 * with the extra fields packed as a JSON array in other_data.
 */
package com.dt.cd.oaapplication.widget.seal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.FileUtils;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.widget.newhouse.MonitorListener;
import com.squareup.okhttp.Request;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.rxjava3.functions.Consumer;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Form state lives in fields. The click handlers, adapter listeners and network callbacks all read
 * and write it, and submission collects it in postInfo.
 */
public class SealActivity extends BaseActivity {
    private LinearLayout upLoadFileLyout, addresInfoLayout, layoutData, layoutOther, contractType, layoutProve, layoutNewHouse,layout1;
    private TextView remarks, tv_history, tijiao, contract_name, seal_required, receiving_name, receiving_phone,proveName,newHouseCompany,newHouseName,otherExplain,datakt;
    private RecyclerView recyclerview, recyclerchex1, recyclerchex2;
    private FileAdapter fileAdapter;
    private CheAdapter cheAdapter1, cheAdapter2;
    /**
     * paper_file and electronic_parts hold the type code of the option selected in each choice
     * group. Their defaults, "1" and "0", match the options preselected in initData. ids is a
     * comma-terminated list of server file ids, for example "12,15,".
     */
    private String paper_file = "1", electronic_parts = "0", ids = "";
    /**
     * Backs FileAdapter. Each entry carries the server id that postToken returned, and delFile and
     * postInfo use that id.
     */
    private List<SealBean.fileBean> fileList = new ArrayList<>();
    private List<SealBean.fileBean> cheList1 = new ArrayList<>();
    private List<SealBean.fileBean> cheList2 = new ArrayList<>();
    /**
     * Holds the picked File. onActivityResult clears it on every picker result, so an upload sends
     * only the file just chosen.
     */
    private List<File> list_file = new ArrayList<>();
    /**
     * Set to the extension that onActivityResult matched in the picked path.
     */
    private String danwei = "";
    private TextView receiving_address;
    private TextView contract, tv_company;
    /**
     * Filled by contract() and handed to SealTypeDialogFragment. Each entry stores the type name
     * and puts the server id in the constructor's second slot.
     */
    private List<SealBean.fileBean> contractList = new ArrayList<>();
    private String contractId;
    /**
     * When it is 1, submit requires at least one uploaded file. It stays 1 until a successful
     * isFile() response replaces it.
     */
    private int isfile = 1;
    /**
     * JSON array of the extra fields for the chosen contract type. Submit sets it from the visible
     * section, and the contract-type fallback branch resets it to null.
     */
    private String other_data;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_official_seal);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    private Toolbar toolbar;


    /**
     * Binds views and registers this activity as the click listener for the views that widgetClick
     * switches on. It also wires the file list and both single-choice grids.
     */
    @Override
    public void initView() {
        datakt=(TextView)findViewById(R.id.datakt);
        otherExplain=(TextView)findViewById(R.id.otherExplain);
        proveName=(TextView)findViewById(R.id.proveName);
        newHouseCompany=(TextView)findViewById(R.id.newHouseCompany);
        newHouseName=(TextView)findViewById(R.id.newHouseName);
        layoutData=(LinearLayout)findViewById(R.id.layoutData);
        layoutOther=(LinearLayout)findViewById(R.id.layoutOther);
        layoutProve=(LinearLayout)findViewById(R.id.layoutProve);
        layoutNewHouse=(LinearLayout)findViewById(R.id.layoutNewHouse);
        addresInfoLayout = (LinearLayout) findViewById(R.id.addresInfo);
        tijiao = findViewById(R.id.tijiao);
        tijiao.setOnClickListener(this);
        contract = findViewById(R.id.contract);
        contractType= (LinearLayout)findViewById(R.id.contractType);
        contractType.setOnClickListener(this);
        receiving_name = findViewById(R.id.receiving_name);
        receiving_phone = findViewById(R.id.receiving_phone);
        receiving_address = findViewById(R.id.receiving_address);
        remarks = findViewById(R.id.remarks);
        seal_required = findViewById(R.id.seal_required);
        contract_name = findViewById(R.id.contract_name);
        tv_company = findViewById(R.id.tv_company);
        tv_history = findViewById(R.id.tv_history);
        tv_history.setOnClickListener(this);
        upLoadFileLyout = findViewById(R.id.upLoadFileLyout);
        upLoadFileLyout.setOnClickListener(this);
        layout1=findViewById(R.id.layout1);
        layout1.setOnClickListener(this);
        toolbar = findViewById(R.id.toolbar);
        // Pads the toolbar top by the status bar height so the toolbar content sits below the
        // status bar.
        toolbar.setPadding(0,Utils.getStatusBarHeight(this),0,0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        fileAdapter = new FileAdapter(R.layout.activity_seal_file_item, fileList);
        fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.del) {
                    // The id is read before remove(position), because removal shifts later items
                    // down a position. The server delete is asynchronous, and the local row goes
                    // away whatever its outcome.
                    delFile(fileList.get(position).getId());
                    fileList.remove(position);
                    fileAdapter.notifyDataSetChanged();
                }
            }
        });
        recyclerview.setAdapter(fileAdapter);
        recyclerchex1 = (RecyclerView) findViewById(R.id.recyclerchex1);
        recyclerchex1.setLayoutManager(new GridLayoutManager(this, 3));
        cheAdapter1 = new CheAdapter(R.layout.seal_che_item, cheList1);
        recyclerchex1.setAdapter(cheAdapter1);
        //点击事件
        cheAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: the tapped item is marked and every other item is cleared.
                // paper_file takes the tapped item's type code, for example "2" for the second
                // option added in initData.
                cheList1.get(position).setSelect(true);
                paper_file = cheList1.get(position).getType();
                // Only the "邮寄" option shows the address section. Submit checks the recipient
                // fields only while that section is visible.
                if (cheList1.get(position).getName().equals("邮寄")) {
                    addresInfoLayout.setVisibility(View.VISIBLE);
                } else {
                    addresInfoLayout.setVisibility(View.GONE);
                }
                for (int i = 0; i < cheList1.size(); i++) {
                    if (i != position) {
                        cheList1.get(i).setSelect(false);
                    }
                }
                cheAdapter1.notifyDataSetChanged();
            }
        });
        recyclerchex2 = (RecyclerView) findViewById(R.id.recyclerchex2);
        recyclerchex2.setLayoutManager(new GridLayoutManager(this, 3));
        cheAdapter2 = new CheAdapter(R.layout.seal_che_item, cheList2);
        recyclerchex2.setAdapter(cheAdapter2);
        cheAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-choice rule as the first group. electronic_parts becomes "1" or "0"
                // from the tapped item's type code.
                cheList2.get(position).setSelect(true);
                electronic_parts = cheList2.get(position).getType();
                for (int i = 0; i < cheList2.size(); i++) {
                    if (i != position) {
                        cheList2.get(i).setSelect(false);
                    }
                }
                cheAdapter2.notifyDataSetChanged();
            }
        });
    }

    /**
     * Choice items are built as (name, "", type code, selected). Exactly one item per group starts
     * selected, matching the default paper_file "1" and electronic_parts "0".
     */
    @Override
    public void initData() {
        //选择题
        cheList1.add(new SealBean.fileBean("总部自取", "", "1", true));
        cheList1.add(new SealBean.fileBean("邮寄", "", "2", false));
        cheList1.add(new SealBean.fileBean("不需要纸质档", "", "0", false));
        //选择题
        cheList2.add(new SealBean.fileBean("需要", "", "1", false));
        cheList2.add(new SealBean.fileBean("不需要", "", "0", true));
        // Both requests are asynchronous. Until they return, contractList is empty, so the type
        // dialog has no entries, and isfile keeps its default of 1.
        contract();
        isFile();
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.upLoadFileLyout:
                FilePermission();
                break;
            case R.id.layout1:
                // When the dialog reports true, the company name it chose is copied into
                // tv_company, and submit checks that field for emptiness.
                SealCompanyDialogFragment sealTypeDialogFragment = new SealCompanyDialogFragment();
                sealTypeDialogFragment.setMonitorListener(new MonitorListener<Boolean>() {
                    @Override
                    public void monitor(Boolean stateJson) {
                        if (stateJson){
                            tv_company.setText(sealTypeDialogFragment.name);
                        }
                    }
                });
                sealTypeDialogFragment.show(getSupportFragmentManager(), null);
                break;
            case R.id.tv_history:
                startActivity(new Intent(SealActivity.this, SealHistoryActivity.class));
                break;
            case R.id.tijiao:
                // Checks run in a fixed order and stop at the first failure with a toast. The
                // upload check applies only while isfile is 1.
                if (isfile==1){
                    if (fileList.size() == 0) {
                        ToastUtil.show(this, "请上传文件");
                        return;
                    }
                }
                if (TextUtils.isEmpty(tv_company.getText())) {
                    ToastUtil.show(this, "请选择盖章公司");
                    return;
                }

                if (TextUtils.isEmpty(contract.getText())) {
                    ToastUtil.show(this, "请选择合同类型");
                    return;
                }
                // The contract-type callback leaves at most one of the four extra sections
                // visible, so at most one of the following blocks builds other_data.
                if (layoutNewHouse.getVisibility()==View.VISIBLE){
                    if (TextUtils.isEmpty(newHouseCompany.getText())) {
                        ToastUtil.show(this, "请填写对方公司名称");
                        return;
                    }
                    if (TextUtils.isEmpty(newHouseName.getText())) {
                        ToastUtil.show(this, "请填写楼盘名称");
                        return;
                    }
                    // Builds a one- or two-entry JSON array by concatenation. Each value goes
                    // through jsonEscape so that quotes or backslashes typed by the user keep the
                    // array valid JSON.
                    other_data="[\n" +
                            "            {\n" +
                            "                \"name\": \"对方公司名称\",\n" +
                            "                \"value\": \""+jsonEscape(newHouseCompany.getText())+"\",\n" +
                            "                \"field\": \"dfgsmc\"\n" +
                            "            },\n" +
                            "            {\n" +
                            "                \"name\": \"楼盘名称\",\n" +
                            "                \"value\": \""+jsonEscape(newHouseName.getText())+"\",\n" +
                            "                \"field\": \"lpmc\"\n" +
                            "            }\n" +
                            "        ]";
                }
                if (layoutProve.getVisibility()==View.VISIBLE){
                    if (TextUtils.isEmpty(proveName.getText())) {
                        ToastUtil.show(this, "请填写盖章人姓名");
                        return;
                    }

                    other_data="[\n" +
                            "            {\n" +
                            "                \"name\": \"盖章人姓名\",\n" +
                            "                \"value\": \""+jsonEscape(proveName.getText())+"\",\n" +
                            "                \"field\": \"gzr_name\"\n" +
                            "            }\n" +
                            "        ]";
                }

                if (layoutOther.getVisibility()==View.VISIBLE){
                    if (TextUtils.isEmpty(otherExplain.getText())) {
                        ToastUtil.show(this, "请填写其他盖章说明");
                        return;
                    }
                    other_data="[\n" +
                            "            {\n" +
                            "                \"name\": \"其他盖章说明\",\n" +
                            "                \"value\": \""+jsonEscape(otherExplain.getText())+"\",\n" +
                            "                \"field\": \"qtgzsm\"\n" +
                            "            }\n" +
                            "        ]";
                }

                if (layoutData.getVisibility()==View.VISIBLE){
                    if (TextUtils.isEmpty(datakt.getText())) {
                        ToastUtil.show(this, "请填写开庭资料");
                        return;
                    }
                    other_data="[\n" +
                            "            {\n" +
                            "                \"name\": \"开庭资料\",\n" +
                            "                \"value\": \""+jsonEscape(datakt.getText())+"\",\n" +
                            "                \"field\": \"ktzl\"\n" +
                            "            }\n" +
                            "        ]";
                }


                if (TextUtils.isEmpty(contract_name.getText())) {
                    ToastUtil.show(this, "请填写文件名称");
                    return;
                }
                if (TextUtils.isEmpty(seal_required.getText())) {
                    ToastUtil.show(this, "请填写文件份数");
                    return;
                }
                // Fails only when both selection codes are empty strings. The defaults and every
                // option type code are non-empty.
                if (TextUtils.isEmpty(paper_file) && TextUtils.isEmpty(electronic_parts)) {
                    ToastUtil.show(this, "请选择领取方式");
                    return;
                }
                // The address section is visible only after the "邮寄" option was tapped in the
                // first choice group.
                if (addresInfoLayout.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(receiving_name.getText())) {
                        ToastUtil.show(this, "请填写收件人姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(receiving_phone.getText())) {
                        ToastUtil.show(this, "请填写收件人电话");
                        return;
                    }
                    if (TextUtils.isEmpty(receiving_address.getText())) {
                        ToastUtil.show(this, "请填写收件人地址");
                        return;
                    }
                }
                // The progress dialog opened here is dismissed in both postInfo callbacks.
                dialog.show();
                postInfo();

                break;
            case R.id.contractType:
                // The dialog gets contractList. On a true result, the callback stores the chosen
                // id and name, then picks one extra section by substring tests on the name. The
                // first matching branch wins, so a name containing both "结佣" and "其他" shows the
                // new-house section.
                SealTypeDialogFragment typeDialogFragment=new SealTypeDialogFragment(contractList);
                typeDialogFragment.setMonitorListener(new MonitorListener<Boolean>() {
                    @Override
                    public void monitor(Boolean stateJson) {
                        if (stateJson){
                            contractId=typeDialogFragment.id;
                            contract.setText(typeDialogFragment.name);
                            if (typeDialogFragment.name.contains("新盘")||typeDialogFragment.name.contains("结佣")){
                                layoutNewHouse.setVisibility(View.VISIBLE);
                                layoutProve.setVisibility(View.GONE);
                                layoutOther.setVisibility(View.GONE);
                                layoutData.setVisibility(View.GONE);
                            }else if (typeDialogFragment.name.contains("收入")||typeDialogFragment.name.contains("在职")||typeDialogFragment.name.contains("实习")){
                                layoutProve.setVisibility(View.VISIBLE);
                                layoutOther.setVisibility(View.GONE);
                                layoutNewHouse.setVisibility(View.GONE);
                                layoutData.setVisibility(View.GONE);
                            }else if (typeDialogFragment.name.contains("其他")){
                                layoutOther.setVisibility(View.VISIBLE);
                                layoutProve.setVisibility(View.GONE);
                                layoutNewHouse.setVisibility(View.GONE);
                                layoutData.setVisibility(View.GONE);
                            }else if (typeDialogFragment.name.contains("开庭")){
                                layoutData.setVisibility(View.VISIBLE);
                                layoutOther.setVisibility(View.GONE);
                                layoutProve.setVisibility(View.GONE);
                                layoutNewHouse.setVisibility(View.GONE);
                            }else {
                                layoutData.setVisibility(View.GONE);
                                layoutOther.setVisibility(View.GONE);
                                layoutProve.setVisibility(View.GONE);
                                layoutNewHouse.setVisibility(View.GONE);
                                // Only this fallback branch clears other_data. The other branches
                                // leave it to be rebuilt at submit time.
                                other_data = null;
                            }
                        }
                    }
                });
                typeDialogFragment.show(getSupportFragmentManager(),null);
                break;
            default:
                break;
        }
    }

    // 转义用户输入，使其可安全放入 JSON 字符串值中
    static String jsonEscape(CharSequence text) {
        String quoted = JSONObject.quote(text.toString());
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Asks for both storage permissions. RxPermissions emits true only when all requested
     * permissions are granted. It then opens the system picker for any openable content with
     * request code 1, which onActivityResult matches.
     */
    private void FilePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Throwable {
                if (aBoolean) {
                    //选择文件
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    startActivityForResult(intent, 1);
                }else {
                    ToastUtil.show(SealActivity.this, "权限获取失败");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // list_file is cleared before the null check, so a cancelled pick leaves it empty and
        // starts no upload.
        if (requestCode == 1) {
            list_file.clear();
            if (data == null) {
                return;
            }
            //获取文件的Uri
            Uri uri = data.getData();
            //根据路径判断文件类型
            if (FileUtils.getFileAbsolutePath(this, uri).contains(".doc")) {
                danwei = ".doc";
            } else if (FileUtils.getFileAbsolutePath(this, uri).contains(".png")) {
                danwei = ".png";
            } else if (FileUtils.getFileAbsolutePath(this, uri).contains(".jpg")) {
                danwei = ".jpg";
            } else if (FileUtils.getFileAbsolutePath(this, uri).contains(".jpeg")) {
                danwei = ".jpeg";
            } else if (FileUtils.getFileAbsolutePath(this, uri).contains(".pdf")) {
                danwei = ".pdf";
            } else if (FileUtils.getFileAbsolutePath(this, uri).contains(".docx")) {
                danwei = ".docx";
            } else if (FileUtils.getFileAbsolutePath(this, uri).contains(".xlsx")) {
                danwei = ".xlsx";
            } else if (FileUtils.getFileAbsolutePath(this, uri).contains(".xls")) {
                danwei = ".xls";
            } else {
                ToastUtil.show(this, "不支持类型");
                return;
            }
            //使用集合添加File
            list_file.add(new File(FileUtils.getFileAbsolutePath(this, uri)));
            uploadFile(FileUtils.getFileRealNameFromUri(this, uri));
        }


    }

    /**
     * Adds every file in list_file under the form field "file" with the given name, using
     * 20-second connect and read timeouts. On code 0 the dialog stays open and postToken continues
     * the chain. Any other outcome dismisses the dialog with a toast.
     */
    private void uploadFile(String s) {
        if (list_file.size() == 0) {
            Toast.makeText(SealActivity.this, "请选择文件", Toast.LENGTH_SHORT).show();
        } else {
            dialog.show();
            PostFormBuilder p = OkHttpUtils.post();
            for (File file : list_file) {
                p.addFile("file", s, file);
            }
            // This request goes to the server's file_upload endpoint.
            p.url("http://www.seal-oa.example/oa//AppN/Documentcontract/file_upload").build().connTimeOut(20000L).readTimeOut(20000L).execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    dialog.dismiss();
                    Log.e(TAG, e.toString());
                    Toast.makeText(SealActivity.this, "文件上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response) {
                    Log.e(TAG, response);
                    SealBean.uploadBean bean = GsonUtil.GsonToBean(response, SealBean.uploadBean.class);
                    if (bean.getCode() == 0) {
                        // The server's stored-file metadata is passed unchanged to the relation
                        // request.
                        postToken(bean.getData().getFilename(), bean.getData().getSavename(), bean.getData().getFileurl(), bean.getData().getFileformat(), bean.getData().getFilesize(), bean.getData().getMimetype());
                    } else {
                        dialog.dismiss();
                        Toast.makeText(SealActivity.this, "文件上传失败!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Registers the stored file's metadata under the saved token. The response carries the id used
     * to list, delete and submit the file, and this callback always dismisses the dialog the
     * upload opened.
     */
    private void postToken(String filename, String savename, String fileurl, String fileformat, String filesize, String mimetype) {
        OkHttpUtils.get().url("http://www.seal-oa.example/oa//AppN/Documentcontract/file_upload_relation")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("filename", filename)
                .addParams("savename", savename)
                .addParams("fileurl", fileurl)
                .addParams("fileformat", fileformat)
                .addParams("filesize", filesize)
                .addParams("mimetype", mimetype)
                .build().execute(new StringCallback() {


            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                Toast.makeText(SealActivity.this, "文件上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Log.e(TAG, response);
                dialog.dismiss();
                SealBean.PostFileBean bean = GsonUtil.GsonToBean(response, SealBean.PostFileBean.class);
                if (bean.getCode() == 0) {
                    // Prefixing a comma makes every id in ids bounded by commas on both sides.
                    // With ids "12,15," the test searches ",12,15," for ",5,", so id 5 is not
                    // mistaken for part of 15.
                    if (("," + ids).contains("," + bean.getData().getId() + ",")) {
                        Toast.makeText(SealActivity.this, "文件已存在", Toast.LENGTH_SHORT).show();
                    } else {
                        ids = ids + (bean.getData().getId() + ",");
                        // Five-argument constructor: (name, size, format, "", id). FileAdapter
                        // shows the name and size, and the id is kept for delete and submit.
                        fileList.add(new SealBean.fileBean(bean.getData().getFilename(), bean.getData().getFilesize(), bean.getData().getFileformat(), "", bean.getData().getId()));
                        fileAdapter.notifyDataSetChanged();
                        Toast.makeText(SealActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SealActivity.this, "文件上传失败!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Renders an uploaded file row. The icon is chosen by extension substrings in the name, and
     * the delete child view is registered so the activity's child-click listener receives taps on
     * it.
     */
    private class FileAdapter extends BaseQuickAdapter<SealBean.fileBean, BaseViewHolder> {

        public FileAdapter(int layoutResId, @Nullable List<SealBean.fileBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SealBean.fileBean item) {
            ImageView imageView = helper.getView(R.id.type);
            if (item.getName().contains(".doc") || item.getName().contains(".docx")) {
                imageView.setBackgroundResource(R.drawable.project_file_icon_word);
            } else if (item.getName().contains(".pdf")) {
                imageView.setBackgroundResource(R.drawable.project_file_icon_pdf);
            } else {
                imageView.setBackgroundResource(R.drawable.project_file_icon_other);
            }
            helper.setText(R.id.name, item.getName()).setText(R.id.size, item.getSize());
            helper.addOnClickListener(R.id.del);
        }
    }

    /**
     * Renders a choice item. The checked icon mirrors isSelect, which the item-click handlers
     * update before calling notifyDataSetChanged.
     */
    private class CheAdapter extends BaseQuickAdapter<SealBean.fileBean, BaseViewHolder> {

        public CheAdapter(int layoutResId, @Nullable List<SealBean.fileBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SealBean.fileBean item) {
            helper.setText(R.id.name, item.getName());
            ImageView imageView = helper.getView(R.id.img);
            if (item.isSelect()) {
                imageView.setBackgroundResource(R.drawable.checked_icon);
            } else {
                imageView.setBackgroundResource(R.drawable.select_wu);
            }
        }
    }

    /**
     * Appends each returned contract type as (name, id, "", false) to contractList. The list is
     * not cleared first, and initData is the only caller.
     */
    private void contract() {
        OkHttpUtils.get().url("http://www.seal-oa.example/oa//AppN/Documentcontract/contract_type_list").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.show(SealActivity.this, "合同类型获取失败");
            }

            @Override
            public void onResponse(String response) {
                SealBean.contractBean bean = GsonUtil.GsonToBean(response, SealBean.contractBean.class);
                for (SealBean.contractBean.DataBean b : bean.getData()) {
                    contractList.add(new SealBean.fileBean(b.getName(), b.getId(), "", false));
                }
            }
        });
    }

    /**
     * Rebuilds ids from fileList so that only the files still listed are sent, then drops the
     * trailing comma. For example, "12,15," is sent as "12,15", and an empty list sends "". On
     * code 0 it opens the history screen and finishes; otherwise it shows the server's info
     * message.
     */
    private void postInfo() {
        ids = "";
        for (int i = 0; i < fileList.size(); i++) {
            ids = ids + (fileList.get(i).getId() + ",");
        }
        OkHttpUtils.post().url("http://www.seal-oa.example/oa//AppN/Documentcontract/apply_add")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("original_file", ids.isEmpty() ? "" : ids.substring(0, ids.length() - 1))
                .addParams("seal_belonging", tv_company.getText().toString())
                .addParams("contract_type", contractId)
                .addParams("contract_name", contract_name.getText().toString())
                .addParams("seal_required", seal_required.getText().toString())
                .addParams("remarks", remarks.getText().toString())
                .addParams("paper_file", paper_file)
                .addParams("electronic_parts", electronic_parts)
                .addParams("receiving_name", receiving_name.getText().toString())
                .addParams("receiving_phone", receiving_phone.getText().toString())
                .addParams("receiving_address", receiving_address.getText().toString())
                .addParams("other_data", other_data)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                Toast.makeText(SealActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                SealBean.PostFileBean bean = GsonUtil.GsonToBean(response, SealBean.PostFileBean.class);
                if (bean.getCode() == 0) {
                    startActivity(new Intent(SealActivity.this, SealHistoryActivity.class));
                    finish();
                } else {
                    Toast.makeText(SealActivity.this, bean.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // 删除服务器上已上传的文件
    private void delFile(String id) {
        // The response is only logged and errors are ignored, so a failed server delete leaves no
        // trace in the UI.
        OkHttpUtils.post().url("http://www.seal-oa.example/oa//AppN/Documentcontract/file_delete")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response) {
                Log.e(TAG, response);
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Replaces isfile with the server's value when the response code is 0. On error, or on any
     * other code, the previous value stays, so the default requirement to upload applies.
     */
    private void isFile() {
        OkHttpUtils.post().url("http://www.seal-oa.example/oa//AppN/Documentcontract/getTransmissionState").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", "")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response) {
                SealBean.isfile bean=GsonUtil.GsonToBean(response, SealBean.isfile.class);
                if (bean.getCode()==0){
                    isfile=bean.getData();
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Intent parameters are not read by this screen.
     */
    @Override
    public void initParms(Bundle parms) {

    }
}
