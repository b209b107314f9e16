/*
 * Lets the user edit an existing seal application: it loads the record by id, shows its files and
 * pickup choices, lets the user add or remove files and change the type, then posts the whole form
 * back. initData starts three independent requests (record detail, contract type list, file
 * requirement flag). Their replies fill the shared lists and fields that the click handlers read
 * later. Adding a file is a chain: permission request, system file picker, onActivityResult,
 * multipart upload, then a second call that registers the upload and returns the id kept in
 * fileList and ids. Submitting validates the visible form sections in a fixed order, builds
 * other_data for whichever type section is shown, and sends everything through postInfo.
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for editing one seal application; widgetClick switches on the ids of the views registered
 * here with setOnClickListener(this).
 */
public class SealEditActivity extends BaseActivity {

    /**
     * Record id read from the launch bundle; sent to both the detail and the edit endpoints.
     */
    private String id;
    /**
     * Comma-terminated list of file ids, e.g. "12,15,". The trailing comma lets postToken test
     * membership with ",id,", and postInfo cuts the last character before sending.
     */
    private String ids = "";

    private LinearLayout layout1, contractType;

    /**
     * Files shown in the list; each item's id is what postInfo sends in original_file.
     */
    private List<SealBean.fileBean> fileList = new ArrayList<>();
    /**
     * Paper copy options (three items, built in getDetail). After a click exactly one is selected,
     * and its type becomes paper_file.
     */
    private List<SealBean.fileBean> cheList1 = new ArrayList<>();
    /**
     * Electronic copy options (two items, built in getDetail); the selected item's type becomes
     * electronic_parts.
     */
    private List<SealBean.fileBean> cheList2 = new ArrayList<>();

    private LinearLayout layoutData, layoutOther, layoutProve, layoutNewHouse, addresInfoLayout;

    private TextView seal_belonging, contract_type_text, contract_name, seal_required, remarks, receiving_name, receiving_phone, receiving_address, datakt, otherExplain, proveName, newHouseCompany, newHouseName;
    private RecyclerView recyclerview, recyclerchex1, recyclerchex2;

    private LinearLayout upLoadFileLyout;

    private FileAdapter fileAdapter;

    private CheAdapter cheAdapter1, cheAdapter2;
    /**
     * Files picked in the current round. It is cleared on each picker result, so an upload carries
     * only the newest file.
     */
    private List<File> list_file = new ArrayList<>();

    /**
     * Extension matched in onActivityResult for the picked file.
     */
    private String danwei = "";

    /**
     * Contract types from the server, stored as fileBean items with the type id in the second
     * constructor slot; handed to SealTypeDialogFragment.
     */
    private List<SealBean.fileBean> contractList = new ArrayList<>();

    /**
     * 1 means at least one file is required on submit. It starts at 1, and isFile replaces it with
     * the server's value when that call succeeds.
     */
    private int isfile = 1;

    /**
     * paper_file and electronic_parts hold the type codes ("0", "1", "2") of the selected options;
     * other_data holds a JSON array built at submit time for the type-specific section.
     */
    private String paper_file, electronic_parts, other_data;

    /**
     * Server id of the chosen contract type; set first from the loaded record, then by the type
     * dialog.
     */
    private String contractId;

    private TextView tijiao;

    private Toolbar toolbar;

    @Override
    public void initParms(Bundle parms) {
        // The bundle must carry "id"; getDetail and postInfo both send it.
        id = parms.getString("id");
    }

    @Override
    public void initView() {
        tijiao = findViewById(R.id.tijiao);
        tijiao.setOnClickListener(this);
        upLoadFileLyout = findViewById(R.id.upLoadFileLyout);
        upLoadFileLyout.setOnClickListener(this);
        contractType = findViewById(R.id.contractType);
        contractType.setOnClickListener(this);

        layout1 = findViewById(R.id.layout1);
        layout1.setOnClickListener(this);

        datakt = findViewById(R.id.datakt);
        otherExplain = findViewById(R.id.otherExplain);
        proveName = findViewById(R.id.proveName);
        newHouseCompany = findViewById(R.id.newHouseCompany);
        newHouseName = findViewById(R.id.newHouseName);

        layoutData = findViewById(R.id.layoutData);
        layoutOther = findViewById(R.id.layoutOther);
        layoutProve = findViewById(R.id.layoutProve);
        layoutNewHouse = findViewById(R.id.layoutNewHouse);
        addresInfoLayout = findViewById(R.id.addresInfo);
        toolbar = findViewById(R.id.toolbar);
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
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
        receiving_name = findViewById(R.id.receiving_name);
        receiving_phone = findViewById(R.id.receiving_phone);
        receiving_address = findViewById(R.id.receiving_address);

        recyclerview = findViewById(R.id.recyclerview);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps fileList itself, so additions and removals show up once
        // notifyDataSetChanged is called.
        fileAdapter = new FileAdapter(R.layout.activity_seal_file_item,
                fileList);
        fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.del:
                        // The last remaining file cannot be removed. The server delete and the
                        // local removal happen together, and the row is dropped without waiting
                        // for delFile's reply. ids is not trimmed here; postInfo rebuilds it from
                        // fileList before sending.
                        if (fileList.size() > 1) {
                            delFile(fileList.get(position).getId());
                            fileList.remove(position);
                            fileAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(SealEditActivity.this, "至少存在一个文件");
                        }
                        break;
                }
            }
        });
        recyclerview.setAdapter(fileAdapter);


        recyclerchex1 = findViewById(R.id.recyclerchex1);
        recyclerchex1.setLayoutManager(new GridLayoutManager(this, 3));
        cheAdapter1 = new CheAdapter(R.layout.seal_che_item, cheList1);
        recyclerchex1.setAdapter(cheAdapter1);
        // Single choice: the tapped item is selected, all others are cleared, and the grid is
        // redrawn. Picking the mail option (邮寄) shows the recipient fields; any other option hides
        // them.
        cheAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                cheList1.get(position).setSelect(true);
                paper_file = cheList1.get(position).getType();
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

        recyclerchex2 = findViewById(R.id.recyclerchex2);
        recyclerchex2.setLayoutManager(new GridLayoutManager(this, 3));
        cheAdapter2 = new CheAdapter(R.layout.seal_che_item, cheList2);
        recyclerchex2.setAdapter(cheAdapter2);
        // Same single-choice handling for the electronic copy options, without any layout change.
        cheAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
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

    @Override
    public void initData() {
        // The three requests run concurrently and their callbacks may arrive in any order.
        // contractList is filled only when contract() replies.
        getDetail();
        contract();
        isFile();
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_official_seal_edit);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Picking a file starts with the storage permission request; the upload chain
            // continues in onActivityResult.
            case R.id.upLoadFileLyout:
                FilePermission();
                break;
            case R.id.contractType:
                // The dialog reports through MonitorListener, and on true its id and name fields
                // carry the selection. Keywords in the name choose which one of four extra
                // sections to show: 新盘 or 结佣 gives the new house section, 收入/在职/实习 the person
                // name, 其他 the other explanation, and 开庭 the court data. Any other name hides all
                // four and clears other_data. Checks run in this order, so a name containing both
                // 新盘 and 其他 shows the new house section.
                SealTypeDialogFragment contractTypeDialogFragment = new SealTypeDialogFragment(contractList);
                contractTypeDialogFragment.setMonitorListener(new MonitorListener<Boolean>() {
                    @Override
                    public void monitor(Boolean data) {
                        if (data) {
                            contractId = contractTypeDialogFragment.id;
                            contract_type_text.setText(contractTypeDialogFragment.name);
                            if (contractTypeDialogFragment.name.contains("新盘") || contractTypeDialogFragment.name.contains("结佣")) {
                                layoutNewHouse.setVisibility(View.VISIBLE);
                                layoutProve.setVisibility(View.GONE);
                                layoutOther.setVisibility(View.GONE);
                                layoutData.setVisibility(View.GONE);
                            } else if (contractTypeDialogFragment.name.contains("收入") || contractTypeDialogFragment.name.contains("在职") || contractTypeDialogFragment.name.contains("实习")) {
                                layoutProve.setVisibility(View.VISIBLE);
                                layoutOther.setVisibility(View.GONE);
                                layoutNewHouse.setVisibility(View.GONE);
                                layoutData.setVisibility(View.GONE);
                            } else if (contractTypeDialogFragment.name.contains("其他")) {
                                layoutOther.setVisibility(View.VISIBLE);
                                layoutProve.setVisibility(View.GONE);
                                layoutNewHouse.setVisibility(View.GONE);
                                layoutData.setVisibility(View.GONE);
                            } else if (contractTypeDialogFragment.name.contains("开庭")) {
                                layoutData.setVisibility(View.VISIBLE);
                                layoutOther.setVisibility(View.GONE);
                                layoutProve.setVisibility(View.GONE);
                                layoutNewHouse.setVisibility(View.GONE);
                            } else {
                                layoutData.setVisibility(View.GONE);
                                layoutOther.setVisibility(View.GONE);
                                layoutProve.setVisibility(View.GONE);
                                layoutNewHouse.setVisibility(View.GONE);
                                other_data = null;
                            }
                        }
                    }
                });
                contractTypeDialogFragment.show(getSupportFragmentManager(), null);
                break;
            case R.id.layout1:
                // Company picker; on true the chosen company name fills seal_belonging.
                SealCompanyDialogFragment sealTypeDialogFragment = new SealCompanyDialogFragment();
                sealTypeDialogFragment.setMonitorListener(new MonitorListener<Boolean>() {
                    @Override
                    public void monitor(Boolean data) {
                        if (data) {
                            seal_belonging.setText(sealTypeDialogFragment.name);
                        }
                    }
                });
                sealTypeDialogFragment.show(getSupportFragmentManager(), null);
                break;
            case R.id.tijiao:

                // Validation stops at the first failing check with a toast, so each tap reports
                // one problem. The file check applies only while isfile is 1.
                if (isfile == 1) {
                    if (fileList.size() == 0) {
                        ToastUtil.show(this, "请上传文件");
                        return;
                    }
                }
                if (TextUtils.isEmpty(seal_belonging.getText())) {
                    ToastUtil.show(this, "请选择盖章公司");
                    return;
                }
                if (TextUtils.isEmpty(contract_type_text.getText())) {
                    ToastUtil.show(this, "请选择合同类型");
                    return;
                }
                // The type handlers show at most one of these four sections, so at most one of
                // these blocks builds other_data. Each user value passes through
                // SealActivity.jsonEscape before it is placed inside the hand-written array of
                // name/value/field objects.
                if (layoutNewHouse.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(newHouseCompany.getText())) {
                        ToastUtil.show(this, "请填写对方公司名称");
                        return;
                    }
                    if (TextUtils.isEmpty(newHouseName.getText())) {
                        ToastUtil.show(this, "请填写楼盘名称");
                        return;
                    }
                    // The new house array holds two objects with field codes dfgsmc and lpmc;
                    // getDetail maps them back by the name 对方公司名称.
                    other_data = "[\n" +
                            "            {\n" +
                            "                \"name\": \"对方公司名称\",\n" +
                            "                \"value\": \"" + SealActivity.jsonEscape(newHouseCompany.getText()) + "\",\n" +
                            "                \"field\": \"dfgsmc\"\n" +
                            "            },\n" +
                            "            {\n" +
                            "                \"name\": \"楼盘名称\",\n" +
                            "                \"value\": \"" + SealActivity.jsonEscape(newHouseName.getText()) + "\",\n" +
                            "                \"field\": \"lpmc\"\n" +
                            "            }\n" +
                            "        ]";
                }
                if (layoutProve.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(proveName.getText())) {
                        ToastUtil.show(this, "请填写盖章人姓名");
                        return;
                    }
                    // One object with field code gzr_name; getDetail restores it from the first
                    // other_data entry.
                    other_data = "[\n" +
                            "            {\n" +
                            "                \"name\": \"盖章人姓名\",\n" +
                            "                \"value\": \"" + SealActivity.jsonEscape(proveName.getText()) + "\",\n" +
                            "                \"field\": \"gzr_name\"\n" +
                            "            }\n" +
                            "        ]";
                }
                if (layoutOther.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(otherExplain.getText())) {
                        ToastUtil.show(this, "请填写其他盖章说明");
                        return;
                    }
                    other_data = "[\n" +
                            "            {\n" +
                            "                \"name\": \"其他盖章说明\",\n" +
                            "                \"value\": \"" + SealActivity.jsonEscape(otherExplain.getText()) + "\",\n" +
                            "                \"field\": \"qtgzsm\"\n" +
                            "            }\n" +
                            "        ]";
                }
                if (layoutData.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(datakt.getText())) {
                        ToastUtil.show(this, "请填写开庭资料");
                        return;
                    }
                    other_data = "[\n" +
                            "            {\n" +
                            "                \"name\": \"开庭资料\",\n" +
                            "                \"value\": \"" + SealActivity.jsonEscape(datakt.getText()) + "\",\n" +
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

                // Only one of the two pickup codes must be set to pass. getDetail normally sets
                // both when it builds the option lists.
                if (TextUtils.isEmpty(paper_file) && TextUtils.isEmpty(electronic_parts)) {
                    ToastUtil.show(this, "请选择领取方式");
                    return;
                }

                // Recipient fields are required only while the mail option keeps the address
                // section visible.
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
                // The progress dialog stays up until a postInfo callback dismisses it.
                dialog.show();
                postInfo();
                break;
            case R.id.tv_history:
                startActivity(new Intent(this, SealHistoryActivity.class));
                break;
        }
    }

    /**
     * Loads the record and fills the form. Each original file is added to fileList and its id
     * appended to ids. The pickup option lists are built here, not in initView, with the saved
     * code preselected. For electronic_parts, "0" selects 不需要 and any other value selects 需要. For
     * paper_file, "0", "1" or "2" selects the matching item, and "2" also shows the address
     * section. A paper code outside those three leaves the paper grid empty and paper_file unset.
     */
    private void getDetail() {
        OkHttpUtils.post().url("http://oa.example/oa//AppN/Documentcontract/apply_detail")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Disabling submit means a form that never loaded cannot be posted over the
                // record.
                tijiao.setEnabled(false);
                Toast.makeText(SealEditActivity.this, "详情加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Log.e(TAG, response);
                SealBean.historyDetailBean historyDetailBean = GsonUtil.GsonToBean(response, SealBean.historyDetailBean.class);

                seal_belonging.setText(historyDetailBean.getData().getSeal_belonging());
                contractId = historyDetailBean.getData().getContract_type();
                contract_type_text.setText(historyDetailBean.getData().getContract_type_text());
                contract_name.setText(historyDetailBean.getData().getContract_name());
                seal_required.setText(historyDetailBean.getData().getSeal_required());
                remarks.setText(historyDetailBean.getData().getRemarks());
                receiving_name.setText(historyDetailBean.getData().getReceiving_name());
                receiving_phone.setText(historyDetailBean.getData().getReceiving_phone());
                receiving_address.setText(historyDetailBean.getData().getReceiving_address());


                for (int i = 0; i < historyDetailBean.getData().getOriginal_file().size(); i++) {
                    ids += historyDetailBean.getData().getOriginal_file().get(i).getId() + ",";
                    // fileBean is built from name, size, format, an empty fourth value and the
                    // server file id, the same shape postToken uses for new uploads.
                    fileList.add(new SealBean.fileBean(historyDetailBean.getData().getOriginal_file().get(i).getFilename(), historyDetailBean.getData().getOriginal_file().get(i).getFilesize(), historyDetailBean.getData().getOriginal_file().get(i).getFileformat(),
                            "", historyDetailBean.getData().getOriginal_file().get(i).getId()));
                }
                fileAdapter.notifyDataSetChanged();

                // Any value other than "0", including "1", is treated as needing the electronic
                // copy.
                if (historyDetailBean.getData().getElectronic_parts().equals("0")) {
                    electronic_parts = "0";
                    cheList2.add(new SealBean.fileBean("不需要", "", "0", true));
                    cheList2.add(new SealBean.fileBean("需要", "", "1", false));
                } else {
                    electronic_parts = "1";
                    cheList2.add(new SealBean.fileBean("不需要", "", "0", false));
                    cheList2.add(new SealBean.fileBean("需要", "", "1", true));
                }
                cheAdapter2.notifyDataSetChanged();
                if (historyDetailBean.getData().getPaper_file().equals("0")) {
                    paper_file = "0";
                    cheList1.add(new SealBean.fileBean("不需要纸质档", "", "0", true));
                    cheList1.add(new SealBean.fileBean("总部自取", "", "1", false));
                    cheList1.add(new SealBean.fileBean("邮寄", "", "2", false));
                } else if (historyDetailBean.getData().getPaper_file().equals("1")) {
                    paper_file = "1";
                    cheList1.add(new SealBean.fileBean("不需要纸质档", "", "0", false));
                    cheList1.add(new SealBean.fileBean("总部自取", "", "1", true));
                    cheList1.add(new SealBean.fileBean("邮寄", "", "2", false));
                } else if (historyDetailBean.getData().getPaper_file().equals("2")) {
                    paper_file = "2";
                    cheList1.add(new SealBean.fileBean("不需要纸质档", "", "0", false));
                    cheList1.add(new SealBean.fileBean("总部自取", "", "1", false));
                    cheList1.add(new SealBean.fileBean("邮寄", "", "2", true));
                    addresInfoLayout.setVisibility(View.VISIBLE);
                }
                cheAdapter1.notifyDataSetChanged();
                if (historyDetailBean.getData().getContract_type_text().contains("")) {
                    // The same keyword order as the type dialog picks the section, then other_data
                    // values fill its inputs. In the new house section an entry named 对方公司名称 sets
                    // the company and every other entry sets the building name. The other three
                    // sections read only the first entry.
                    if (historyDetailBean.getData().getContract_type_text().contains("新盘") || historyDetailBean.getData().getContract_type_text().contains("结佣")) {
                        layoutNewHouse.setVisibility(View.VISIBLE);
                        layoutProve.setVisibility(View.GONE);
                        layoutOther.setVisibility(View.GONE);
                        layoutData.setVisibility(View.GONE);
                        for (int i = 0; i < historyDetailBean.getData().getOther_data().size(); i++) {
                            if (historyDetailBean.getData().getOther_data().get(i).getName().equals("对方公司名称")) {
                                newHouseCompany.setText(historyDetailBean.getData().getOther_data().get(i).getValue());
                            } else {
                                newHouseName.setText(historyDetailBean.getData().getOther_data().get(i).getValue());
                            }
                        }
                    } else if (historyDetailBean.getData().getContract_type_text().contains("收入") || historyDetailBean.getData().getContract_type_text().contains("在职") || historyDetailBean.getData().getContract_type_text().contains("实习")) {
                        layoutProve.setVisibility(View.VISIBLE);
                        layoutOther.setVisibility(View.GONE);
                        layoutNewHouse.setVisibility(View.GONE);
                        layoutData.setVisibility(View.GONE);
                        proveName.setText(historyDetailBean.getData().getOther_data().get(0).getValue());
                    } else if (historyDetailBean.getData().getContract_type_text().contains("其他")) {
                        layoutOther.setVisibility(View.VISIBLE);
                        layoutProve.setVisibility(View.GONE);
                        layoutNewHouse.setVisibility(View.GONE);
                        layoutData.setVisibility(View.GONE);
                        otherExplain.setText(historyDetailBean.getData().getOther_data().get(0).getValue());
                    } else if (historyDetailBean.getData().getContract_type_text().contains("开庭")) {
                        layoutData.setVisibility(View.VISIBLE);
                        layoutOther.setVisibility(View.GONE);
                        layoutProve.setVisibility(View.GONE);
                        layoutNewHouse.setVisibility(View.GONE);
                        datakt.setText(historyDetailBean.getData().getOther_data().get(0).getValue());
                    }
                }
            }
        });
    }

    /**
     * Row binding for the file list. The icon depends on the name: containing ".doc" (which also
     * covers ".docx") gives the document icon, ".pdf" the PDF icon, anything else a generic one.
     * The delete button is registered as a child click so the listener in initView receives it.
     */
    private class FileAdapter extends BaseQuickAdapter<SealBean.fileBean, BaseViewHolder> {
        public FileAdapter(int layoutResId, List<SealBean.fileBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SealBean.fileBean item) {
            ImageView img = helper.getView(R.id.type);
            if (item.getName().contains(".doc") || item.getName().contains(".docx")) {
                img.setBackgroundResource(R.drawable.project_file_icon_word);
            } else if (item.getName().contains(".pdf")) {
                img.setBackgroundResource(R.drawable.project_file_icon_pdf);
            } else {
                img.setBackgroundResource(R.drawable.project_file_icon_other);
            }
            helper.setText(R.id.name, item.getName()).setText(R.id.size, item.getSize());
            helper.addOnClickListener(R.id.del);
        }
    }

    /**
     * Asks for read and write storage permissions. RxPermissions emits true only when both are
     * granted; then the system picker opens with request code 1, which onActivityResult matches.
     * Any MIME type is offered; filtering by extension happens after the pick.
     */
    private void FilePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Throwable {
                        if (aBoolean) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("*/*");
                            startActivityForResult(intent, 1);
                        } else {
                            ToastUtil.show(SealEditActivity.this, "权限获取失败");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            list_file.clear();
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            if (FileUtils.getFileAbsolutePath(SealEditActivity.this, uri).contains(".doc")) {
                danwei = ".doc";
            } else if (FileUtils.getFileAbsolutePath(SealEditActivity.this, uri).contains(".png")) {
                danwei = ".png";
            } else if (FileUtils.getFileAbsolutePath(SealEditActivity.this, uri).contains(".jpg")) {
                danwei = ".jpg";
            } else if (FileUtils.getFileAbsolutePath(SealEditActivity.this, uri).contains(".jpeg")) {
                danwei = ".jpeg";
            } else if (FileUtils.getFileAbsolutePath(SealEditActivity.this, uri).contains(".pdf")) {
                danwei = ".pdf";
            } else if (FileUtils.getFileAbsolutePath(SealEditActivity.this, uri).contains(".docx")) {
                danwei = ".docx";
            } else if (FileUtils.getFileAbsolutePath(SealEditActivity.this, uri).contains(".xlsx")) {
                danwei = ".xlsx";
            } else if (FileUtils.getFileAbsolutePath(SealEditActivity.this, uri).contains(".xls")) {
                danwei = ".xls";
            } else {
                ToastUtil.show(this, "不支持类型");
                return;
            }
            list_file.add(new File(FileUtils.getFileAbsolutePath(this, uri)));
            uploadFile(FileUtils.getFileRealNameFromUri(SealEditActivity.this, uri));
        }
    }

    /**
     * Sends each file in list_file as a multipart part named "file" under the given name, with 20
     * second connect and read timeouts. A reply with code 0 passes the stored file details to
     * postToken, which ends the chain and closes the dialog. Any other code, or a network error,
     * closes the dialog with a failure toast.
     */
    private void uploadFile(String name) {
        if (list_file.size() == 0) {
            Toast.makeText(this, "请选择文件", Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.show();
        PostFormBuilder builder = OkHttpUtils.post();
        for (File f : list_file) {
            builder.addFile("file", name,
                    f);
        }

        builder.url("http://oa.example/oa//AppN/Documentcontract/file_upload").build().connTimeOut(20000).readTimeOut(20000).execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                Toast.makeText(SealEditActivity.this, "文件上传失败", Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onResponse(String response) {
                SealBean.uploadBean fileBean = GsonUtil.GsonToBean(response, SealBean.uploadBean.class);
                // Code 0 marks a successful upload in this server's replies; the same check guards
                // postToken, postInfo and isFile.
                if (fileBean.getCode() == 0) {
                    postToken(fileBean.getData().getFilename(), fileBean.getData().getSavename(), fileBean.getData().getFileurl(), fileBean.getData().getFileformat(),
                            fileBean.getData().getFilesize(), fileBean.getData().getMimetype());
                } else {
                    dialog.dismiss();
                    Toast.makeText(SealEditActivity.this, "文件上传失败!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Registers the uploaded file through a GET carrying the details from the upload reply, and
     * receives the file id. The id is checked against ids with commas on both sides. With ids
     * "15," and a new id 5, ",15," is tested for ",5,", so 5 is not treated as a duplicate. A new
     * id is appended to ids and shown in fileList; a known id only raises a toast.
     */
    private void postToken(String filename, String savename, String fileurl, String fileformat, String filesize, String mimetype) {
        OkHttpUtils.get().url("http://oa.example/oa//AppN/Documentcontract/file_upload_relation")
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
                Toast.makeText(SealEditActivity.this, "文件上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Log.e(TAG, response);
                dialog.dismiss();
                SealBean.PostFileBean postFileBean = GsonUtil.GsonToBean(response, SealBean.PostFileBean.class);
                if (postFileBean.getCode() == 0) {
                    if (("," + ids).contains("," + postFileBean.getData().getId() + ",")) {
                        Toast.makeText(SealEditActivity.this, "文件已存在", Toast.LENGTH_SHORT).show();
                    } else {
                        ids += postFileBean.getData().getId() + ",";
                        fileList.add(new SealBean.fileBean(postFileBean.getData().getFilename(), postFileBean.getData().getFilesize(), postFileBean.getData().getFileformat(),
                                "", postFileBean.getData().getId()));
                        fileAdapter.notifyDataSetChanged();
                        Toast.makeText(SealEditActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SealEditActivity.this, "文件上传失败!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fills contractList from the type list reply, storing each name and id with an empty third
     * value and no selection. Replies append to the list, and this call runs once, from initData.
     */
    private void contract() {
        OkHttpUtils.get().url("http://oa.example/oa//AppN/Documentcontract/contract_type_list")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.show(SealEditActivity.this, "合同类型获取失败");
            }

            @Override
            public void onResponse(String response) {
                SealBean.contractBean contractBean = GsonUtil.GsonToBean(response, SealBean.contractBean.class);
                for (SealBean.contractBean.DataBean dataBean : contractBean.getData()) {
                    contractList.add(new SealBean.fileBean(dataBean.getName(), dataBean.getId(), "", false));
                }
            }
        });
    }

    /**
     * Rebuilds ids from fileList first, so the sent list matches what is on screen after
     * deletions. For example, files 12 and 15 give "12,15,", then "12,15" once the trailing comma
     * is cut. A code-0 reply closes the screen; otherwise the server's info text is shown and the
     * form stays open for another try.
     */
    private void postInfo() {
        ids = "";
        for (int i = 0; i < fileList.size(); i++) {
            ids += fileList.get(i).getId() + ",";
        }
        OkHttpUtils.post().url("http://oa.example/oa//AppN/Documentcontract/apply_edit")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                // files may be optional, so the id list can be empty
                .addParams("original_file", ids.isEmpty() ? "" : ids.substring(0, ids.length() - 1))
                .addParams("seal_belonging", seal_belonging.getText().toString())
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
                Toast.makeText(SealEditActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Log.e(TAG, response);
                dialog.dismiss();
                SealBean.PostFileBean fileBean = GsonUtil.GsonToBean(response, SealBean.PostFileBean.class);
                if (fileBean.getCode() == 0) {
                    finish();
                } else {
                    Toast.makeText(SealEditActivity.this, fileBean.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Asks the server to delete one file by id. The reply is only logged and onError does nothing,
     * so the local list never depends on this call.
     */
    private void delFile(String fileId) {
        OkHttpUtils.post().url("http://oa.example/oa//AppN/Documentcontract/file_delete")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", fileId)
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                    }
                });
    }

    /**
     * Reads whether files are required. On code 0 the server's integer replaces isfile; on any
     * other code or a network error, isfile keeps its starting value of 1 and submit still demands
     * a file.
     */
    private void isFile() {
        OkHttpUtils.post().url("http://oa.example/oa//AppN/Documentcontract/getTransmissionState")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                SealBean.isfile isfileBean = GsonUtil.GsonToBean(response, SealBean.isfile.class);
                if (isfileBean.getCode() == 0) {
                    SealEditActivity.this.isfile = isfileBean.getData();
                }
            }
        });
    }

    /**
     * Row binding for the pickup option grids: the name plus a checked or unchecked icon taken
     * from isSelect. The click handlers in initView set isSelect before calling
     * notifyDataSetChanged.
     */
    private class CheAdapter extends BaseQuickAdapter<SealBean.fileBean, BaseViewHolder> {
        public CheAdapter(int layoutResId, List<SealBean.fileBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SealBean.fileBean item) {
            helper.setText(R.id.name, item.getName());
            ImageView img = helper.getView(R.id.img);
            if (item.isSelect()) {
                img.setBackgroundResource(R.drawable.checked_icon);
            } else {
                img.setBackgroundResource(R.drawable.select_wu);
            }
        }
    }
}
