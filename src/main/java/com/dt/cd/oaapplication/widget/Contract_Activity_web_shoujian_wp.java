/*
 * An Android screen that edits the checklist record held in the static
 * Contract_Activity.objket_shoujian. initView reads that record into a toggle row with two text
 * fields, a two-column grid of fifteen checklist items, and a free-text field. Tapping a grid item
 * flips its selection. The adapter binds each item and uses TextWatchers to copy typed counts back
 * into the shared item list. Pressing baocun writes every selection back to the record as "1" or
 * "0" and closes the screen, so the list index order built in initView must match the
 * index-to-setter mapping in widgetClick.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.widget.shebao.SheBaoBean;

import java.util.ArrayList;
import java.util.List;

public class Contract_Activity_web_shoujian_wp extends BaseActivity {
    private android.widget.LinearLayout layout1;
    private android.widget.ImageView img;
    /**
     * Selection state of the layout1 row. initView sets it from Choice_1 being "1", each layout1
     * tap flips it, and on save it decides whether Num_1 and B25 are written or cleared.
     */
    private boolean selecet = false;
    private android.widget.EditText edit;
    private android.widget.EditText edit1;

    private android.widget.EditText editText;
    private androidx.appcompat.widget.Toolbar toolbar;
    private android.widget.TextView baocun;
    private androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The fifteen checklist items in display order. Position is the only link to the record's
     * fields, for example index 4 pairs with Choice_6 and Num_2, and index 14 pairs with Choice_20
     * and the edit_qt text.
     */
    private List<SheBaoBean.shoujiItem> list=new ArrayList<>();
    private Adapter adapter;
    @Override
    protected void initContentView() {
        setContentView(R.layout.contract_activity_web_shoujian_wp);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // The toggle only changes local state and the icon. Nothing reaches the shared record
            // until baocun is pressed, so leaving through the toolbar discards it.
            case R.id.layout1:
                if (!selecet) {
                    selecet = true;
                    img.setBackgroundResource(R.drawable.icon_complaint_post_select);
                } else {
                    selecet = false;
                    img.setBackgroundResource(R.drawable.nav_checkout_icon);
                }
                break;
            // When the row is unselected, Num_1 and B25 are set to empty strings instead of
            // keeping whatever the fields hold, so a deselected row never saves stale text.
            case R.id.baocun:
                if(selecet){
                    Contract_Activity.objket_shoujian.setChoice_1("1");
                    Contract_Activity.objket_shoujian.setNum_1(edit.getText().toString());
                    Contract_Activity.objket_shoujian.setB25(edit1.getText().toString());
                }else {
                    Contract_Activity.objket_shoujian.setChoice_1("0");
                    Contract_Activity.objket_shoujian.setNum_1("");
                    Contract_Activity.objket_shoujian.setB25("");
                }
                // Each list index maps to a fixed setter. Above index 10 the mapping skips
                // numbers: index 11 goes to Choice_14, 12 to Choice_16, 13 to Choice_18 and 14 to
                // Choice_20, the same pairs initView reads.
                Contract_Activity.objket_shoujian.setChoice_2(list.get(0).isSelect()?"1":"0");
                Contract_Activity.objket_shoujian.setChoice_3(list.get(1).isSelect()?"1":"0");
                Contract_Activity.objket_shoujian.setChoice_4(list.get(2).isSelect()?"1":"0");
                Contract_Activity.objket_shoujian.setChoice_5(list.get(3).isSelect()?"1":"0");
                Contract_Activity.objket_shoujian.setChoice_6(list.get(4).isSelect()?"1":"0");
                // The count for index 4 is copied to Num_2 only while that item is selected.
                // Otherwise this block leaves Num_2 as it already was in the record.
                if(list.get(4).isSelect()){
                    Contract_Activity.objket_shoujian.setNum_2(list.get(4).getNum());
                }
                Contract_Activity.objket_shoujian.setChoice_7(list.get(5).isSelect()?"1":"0");
                Contract_Activity.objket_shoujian.setChoice_8(list.get(6).isSelect()?"1":"0");
                if(list.get(6).isSelect()){
                    Contract_Activity.objket_shoujian.setNum_3(list.get(6).getNum());
                }

                Contract_Activity.objket_shoujian.setChoice_9(list.get(7).isSelect()?"1":"0");
                Contract_Activity.objket_shoujian.setChoice_10(list.get(8).isSelect()?"1":"0");
                Contract_Activity.objket_shoujian.setChoice_11(list.get(9).isSelect()?"1":"0");
                Contract_Activity.objket_shoujian.setChoice_12(list.get(10).isSelect()?"1":"0");
                Contract_Activity.objket_shoujian.setChoice_14(list.get(11).isSelect()?"1":"0");
                Contract_Activity.objket_shoujian.setChoice_16(list.get(12).isSelect()?"1":"0");
                Contract_Activity.objket_shoujian.setChoice_18(list.get(13).isSelect()?"1":"0");
                Contract_Activity.objket_shoujian.setChoice_20(list.get(14).isSelect()?"1":"0");
                // B24 is taken from the standalone editText, not from the grid, and only when the
                // last item is selected.
                if(list.get(14).isSelect()){
                    Contract_Activity.objket_shoujian.setB24(editText.getText().toString());
                }
                // No result is passed back with finish(). The caller sees the changes because they
                // were written straight into the shared static record.
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        layout1 = (LinearLayout) findViewById(R.id.layout1);
        layout1.setOnClickListener(this);
        img = (ImageView) findViewById(R.id.img);
        edit = (EditText) findViewById(R.id.edit);
        edit1 = (EditText) findViewById(R.id.edit1);
        editText = (EditText) findViewById(R.id.edit_qt);
        toolbar = (Toolbar) findViewById(R.id.toolbar_s);
        // Top padding equal to the status bar height pushes the toolbar's content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        baocun = (TextView) findViewById(R.id.baocun);
        baocun.setOnClickListener(this);
        // Prefill from the shared record so that reopening the screen shows the last saved values.
        edit.setText(Contract_Activity.objket_shoujian.getNum_1());
        edit1.setText(Contract_Activity.objket_shoujian.getB25());
        if(TextUtils.equals(Contract_Activity.objket_shoujian.getChoice_1(),"1")){
            selecet = true;
            img.setBackgroundResource(R.drawable.icon_complaint_post_select);
        }else {
            selecet = false;
            img.setBackgroundResource(R.drawable.nav_checkout_icon);
        }
        // Items at index 4 and 6 are the only ones given a count from the record (Num_2, Num_3)
        // and a non-empty fourth argument. Every other item gets empty strings there.
        list.add(new SheBaoBean.shoujiItem("国土证", "", (TextUtils.equals(Contract_Activity.objket_shoujian.getChoice_2(),"1")), "", ""));
        list.add(new SheBaoBean.shoujiItem("购房合同", "", (TextUtils.equals(Contract_Activity.objket_shoujian.getChoice_3(),"1")), "", ""));
        list.add(new SheBaoBean.shoujiItem("借款合同", "", (TextUtils.equals(Contract_Activity.objket_shoujian.getChoice_4(),"1")), "", ""));
        list.add(new SheBaoBean.shoujiItem("抵押合同", "", (TextUtils.equals(Contract_Activity.objket_shoujian.getChoice_5(),"1")), "", ""));
        list.add(new SheBaoBean.shoujiItem("委托公证书(", Contract_Activity.objket_shoujian.getNum_2(), (TextUtils.equals(Contract_Activity.objket_shoujian.getChoice_6(),"1")), "份）", ""));
        list.add(new SheBaoBean.shoujiItem("房管局档案证明", "", (TextUtils.equals(Contract_Activity.objket_shoujian.getChoice_7(),"1")), "", ""));
        list.add(new SheBaoBean.shoujiItem("结婚证(", Contract_Activity.objket_shoujian.getNum_3(), (TextUtils.equals(Contract_Activity.objket_shoujian.getChoice_8(),"1")), "本)", ""));
        list.add(new SheBaoBean.shoujiItem("户口本", "", (TextUtils.equals(Contract_Activity.objket_shoujian.getChoice_9(),"1")), "", ""));
        list.add(new SheBaoBean.shoujiItem("地址变更证明", "", (TextUtils.equals(Contract_Activity.objket_shoujian.getChoice_10(),"1")), "", ""));
        list.add(new SheBaoBean.shoujiItem("购房发票", "", (TextUtils.equals(Contract_Activity.objket_shoujian.getChoice_11(),"1")), "", ""));
        list.add(new SheBaoBean.shoujiItem("契税票", "", (TextUtils.equals(Contract_Activity.objket_shoujian.getChoice_12(),"1")), "", ""));
        list.add(new SheBaoBean.shoujiItem("省房改上市申请表", "", (TextUtils.equals(Contract_Activity.objket_shoujian.getChoice_14(),"1")), "", ""));
        list.add(new SheBaoBean.shoujiItem("公积金缴存证明", "", (TextUtils.equals(Contract_Activity.objket_shoujian.getChoice_16(),"1")), "", ""));
        list.add(new SheBaoBean.shoujiItem("收入证明", "", (TextUtils.equals(Contract_Activity.objket_shoujian.getChoice_18(),"1")), "", ""));
        list.add(new SheBaoBean.shoujiItem("其他", "", (TextUtils.equals(Contract_Activity.objket_shoujian.getChoice_20(),"1")), "", ""));
        editText.setText(Contract_Activity.objket_shoujian.getB24());
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Two columns, so the fifteen items fill eight rows and the last row holds only the item
        // at index 14.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new Adapter(R.layout.contract_activity_web_shoujian_wp_item, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Deselecting also clears the item's count. Reselecting it starts with an empty
                // count rather than restoring the old one. notifyDataSetChanged rebinds every row
                // so the icons and fields follow the new state.
                if (list.get(position).isSelect()) {
                    list.get(position).setSelect(false);
                    list.get(position).setNum("");
                } else {
                    list.get(position).setSelect(true);
                }
                Contract_Activity_web_shoujian_wp.this.adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * doBusiness, initData and initParms are empty. All setup happens in initView.
     */
    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Binds one checklist item per grid cell. It writes edits straight into the outer list, which
     * is also the data it displays.
     */
    private class Adapter extends BaseQuickAdapter<SheBaoBean.shoujiItem, BaseViewHolder> {
        public Adapter(int layoutResId, List<SheBaoBean.shoujiItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, SheBaoBean.shoujiItem item) {
            // R.id.text shows the item's numtext and R.id.chec its title. The count field below is
            // shown only when numtext is non-empty, and R.id.layout is hidden for every item.
            helper.setText(R.id.text, item.getNumtext())
                    .setText(R.id.chec, item.getTitle());
            ImageView img = helper.getView(R.id.img);
            if (item.isSelect()) {
                img.setBackgroundResource(R.drawable.icon_complaint_post_select);
            } else {
                img.setBackgroundResource(R.drawable.nav_checkout_icon);
            }
            final EditText editText = helper.getView(R.id.edit);
            if (!TextUtils.isEmpty(item.getNumtext())) {
                editText.setVisibility(View.VISIBLE);
            } else {
                editText.setVisibility(View.GONE);
            }
            LinearLayout layout = helper.getView(R.id.layout);
            layout.setVisibility(View.GONE);

            final EditText editText1 = helper.getView(R.id.edit_qt);
            // The watcher from the previous bind has to come off before setText. Otherwise setText
            // would fire it, writing this item's text into whatever position the recycled view
            // last showed, and watchers would pile up on the view.
            removeOldWatcher(editText1, R.id.edit_qt);
            editText1.setText(item.getNumtext1());
            TextWatcher watcher1 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (!TextUtils.isEmpty(editText1.getText())) {
                        // The position is read from the holder when the text changes, not captured
                        // at bind time, so the write lands on the item this view currently shows.
                        // An empty field is stored as "".
                        list.get(helper.getLayoutPosition()).setNumtext1(editText1.getText().toString());
                    } else {
                        list.get(helper.getLayoutPosition()).setNumtext1("");
                    }
                }
            };
            editText1.addTextChangedListener(watcher1);
            // The watcher is stored as a tag keyed by the view id, so the next bind of this
            // recycled view can find and remove it.
            editText1.setTag(R.id.edit_qt, watcher1);
            // The same remove, set text, then attach order applies to the count field. This keeps
            // setText(item.getNum()) from writing into another item.
            removeOldWatcher(editText, R.id.edit);
            editText.setText(item.getNum());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (!TextUtils.isEmpty(editText.getText())) {
                        // Typed counts go into the item's num. widgetClick reads them from there
                        // for indexes 4 and 6.
                        list.get(helper.getLayoutPosition()).setNum(editText.getText().toString());
                    } else {
                        list.get(helper.getLayoutPosition()).setNum("");
                    }
                }
            };
            editText.addTextChangedListener(watcher);
            editText.setTag(R.id.edit, watcher);
        }

        /**
         * Looks up the watcher saved under key and detaches it. On a view's first bind there is no
         * tag, the instanceof check fails and nothing is removed.
         */
        private void removeOldWatcher(EditText view, int key) {
            Object old = view.getTag(key);
            if (old instanceof TextWatcher) {
                view.removeTextChangedListener((TextWatcher) old);
            }
        }
    }
}
