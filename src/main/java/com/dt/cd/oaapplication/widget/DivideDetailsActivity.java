/*
 * Collects the split rows for one deal type and forwards the filled deal bean to PostDataActivity.
 * The deal type is the integer tag from the launching intent: 1 rent, 2 sell, 3 new or 5 agency.
 * Each tag has its own detail list, and that list is kept aligned by index with the rows of a
 * CheckAdapter. Adding a row appends to both, deleting removes the same position from both, and
 * the adapter reports field edits back through SaveEdit, which writes them into the detail at that
 * position. Pressing next sends the bean on only when the ratios of all rows add up to 100 and
 * every row has its required fields.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.CheckAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.AgencySubmit;
import com.dt.cd.oaapplication.bean.NewSubmit;
import com.dt.cd.oaapplication.bean.RentSubmit;
import com.dt.cd.oaapplication.bean.SellSubmit;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.Utils;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 分成明细
 */

public class DivideDetailsActivity extends BaseActivity implements CheckAdapter.IonSlidingViewClickListener, CheckAdapter.SaveEditListener {
    private TextView textView;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private Button btn;
    private ImageView img;
    /**
     * Row list handed to CheckAdapter; doBusiness seeds it with the single entry "0".
     */
    private List<String> list = new ArrayList<>();
    /**
     * Deal type read from the intent. It picks the title, the bean taken from the intent, and the
     * detail list that every handler below reads or changes.
     */
    private int tag;

    private RentSubmit rent;
    private NewSubmit newSubmit;
    private AgencySubmit agency;
    private SellSubmit sell;

    /**
     * One detail list per deal type. All four get a first element in doBusiness, but afterwards
     * only the list for the current tag is used. Position i of the active list belongs to adapter
     * row i.
     */
    private List<RentSubmit.RentDetails> list_detail = new ArrayList<>();
    private List<SellSubmit.SellDetails> list_detail2 = new ArrayList<>();
    private List<NewSubmit.NewDetails> list_detail3 = new ArrayList<>();
    private List<AgencySubmit.AgencyDetails> list_detail5 = new ArrayList<>();

    /**
     * Running ratio total for one press of next, reset to 0 after each check. A ratio that fails
     * to parse sets it to NaN, which stays NaN through later additions and never passes the 100
     * test.
     */
    private float temp = 0;
    /**
     * Set to true once any row has its three required fields. It is not cleared between presses,
     * so the requirement that all rows be complete rests on the local complete flag.
     */
    private boolean isTrue = false;
    private CheckAdapter checkAdapter;
    public static final String NUM="^[0-9]{1,3}$";
    private StringBuffer name=new StringBuffer();
    /**
     * Sell rows only: the full picked-user string for each detail object. Entries are keyed by
     * object identity, so each row's own instance gets its own entry. Entries of deleted rows stay
     * here, but submit only looks up details still in list_detail2.
     */
    private Map<SellSubmit.SellDetails, String> sellNames = new IdentityHashMap<>();
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_single_room_details);

    }

    @Override
    public void doBusiness(Context mContext) {
        Intent intent = getIntent();
        // textView must already be bound by initView, because the title is set here. A missing
        // "tag" extra defaults to 1, and a tag other than 1, 2, 3 or 5 leaves the title and every
        // bean unset.
        tag = intent.getIntExtra("tag", 1);
        if (tag == 1) {
            textView.setText("租单/单间租单");
        } else if (tag == 2) {
            textView.setText("卖单");
        } else if (tag == 3) {
            textView.setText("新盘");
        }else if (tag==5){
            textView.setText("代办");
        }
        // Only the bean for the current tag is read; the others stay null, and submit uses only
        // the matching one.
        switch (tag) {
            case 1:
                rent = (RentSubmit) intent.getSerializableExtra("rent");
                break;
            case 2:
                sell = (SellSubmit) intent.getSerializableExtra("sell");
                break;
            case 3:
                newSubmit = (NewSubmit) intent.getSerializableExtra("new");
                break;
            case 5:
                agency = (AgencySubmit) intent.getSerializableExtra("ag");
                break;
        }
        // The loop runs once, so the screen starts with a single row keyed "0".
        for (int i = 0; i < 1; i++) {
            list.add(i + "");
        }
        // Mode 0 with the deal tag; EarnestActivity builds the same adapter with mode 1 and tag 0.
        checkAdapter = new CheckAdapter(this, list, 0, tag);
        recyclerView.setAdapter(checkAdapter);
        // Seeds index 0 of every list, so the first adapter row already has a detail to write
        // edits into.
        list_detail.add(new RentSubmit.RentDetails());
        list_detail2.add(new SellSubmit.SellDetails());
        list_detail3.add(new NewSubmit.NewDetails());
        list_detail5.add(new AgencySubmit.AgencyDetails());

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        textView = (TextView) findViewById(R.id.tv_title_de);
        toolbar = (Toolbar) findViewById(R.id.toolbar_divider_details);
        img = (ImageView) findViewById(R.id.add_img);
        img.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv2_room);
        btn = (Button) findViewById(R.id.btn_next_single_detail);
        btn.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Pads the toolbar top by the status bar height taken from Utils.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DivideDetailsActivity.this.finish();


            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.add_img:
                if (tag == 1) {
                    // addData gets the list size before the new detail is appended, so the new row
                    // index equals the new detail index. For example, with 2 rows the new row is 2
                    // and its detail lands at index 2.
                    checkAdapter.addData(list_detail.size());
                    list_detail.add(new RentSubmit.RentDetails());
                } else if (tag == 2) {
                    checkAdapter.addData(list_detail2.size());
                    list_detail2.add(new SellSubmit.SellDetails());

                } else if (tag == 3) {
                    checkAdapter.addData(list_detail3.size());
                    list_detail3.add(new NewSubmit.NewDetails());
                } else if (tag==5){
                    checkAdapter.addData(list_detail5.size());
                    list_detail5.add(new AgencySubmit.AgencyDetails());
                }
                break;
            case R.id.btn_next_single_detail:
                // The same check repeats for each tag, with only the type field changing. Every
                // ratio is summed, with null counting as 0, and each row needs cialtype, its type
                // field and userid. Only a total within 0.001 of 100 passes: "60" and "40" give
                // 100 and pass, "60" and "40.5" give 100.5 and fail, and "6o" makes the total NaN
                // and fails.
                if (tag == 1) {
                    boolean complete = true;
                    for (int i = 0; i < list_detail.size(); i++) {
                        if (list_detail.get(i).getRatio() != null) {
                            try {
                                temp = temp + Float.parseFloat(list_detail.get(i).getRatio());
                            } catch (NumberFormatException e) {
                                temp = Float.NaN;
                            }
                        } else {
                            temp = temp + 0.0f;
                        }
                        if (list_detail.get(i).getCialtype()!=null&&list_detail.get(i).getRdetailstype()!=null&&list_detail.get(i).getUserid()!=null){
                            isTrue=true;
                        }else {
                            // A toast appears for each incomplete row, and the loop goes on so the
                            // ratio total still covers every row.
                            Toast.makeText(this, "请完善信息！", Toast.LENGTH_SHORT).show();
                            complete = false;
                        }
                        Log.e(TAG, "++" + temp + "++");
                    }
                    if (!(Math.abs(temp - 100) < 0.001f)){
                        Toast.makeText(this, "分成比例相加必须是一百或者填写错误", Toast.LENGTH_SHORT).show();
                    }else {
                        if (isTrue && complete){
                            rent.setData_detail(list_detail);
                            Intent intent1 = new Intent(this, PostDataActivity.class);

                            intent1.putExtra("rent", rent);
                            intent1.putExtra("tag", 1);

                            startActivity(intent1);

                        }
                    }
                    // Cleared whatever the outcome, so the next press sums from 0 again.
                    temp=0;
                } else if (tag == 2) {
                    boolean complete = true;
                    for (int i = 0; i < list_detail2.size(); i++) {
                        if (list_detail2.get(i).getRatio() != null) {
                            try {
                                temp = temp + Float.parseFloat(list_detail2.get(i).getRatio());
                            } catch (NumberFormatException e) {
                                temp = Float.NaN;
                            }
                        } else {
                            temp = temp + 0.0f;
                        }
                        if (list_detail2.get(i).getCialtype()!=null&&list_detail2.get(i).getSelltype()!=null&&list_detail2.get(i).getUserid()!=null){
                            isTrue=true;
                        }else {
                            Toast.makeText(this, "请完善信息！", Toast.LENGTH_SHORT).show();
                            complete = false;
                        }
                        Log.e(TAG, "++" + temp + "++");
                    }
                    if (!(Math.abs(temp - 100) < 0.001f)){
                        Toast.makeText(this, "分成比例相加必须是一百或者未填写", Toast.LENGTH_SHORT).show();
                    }else {
                        if (isTrue && complete){
                            sell.setData_detail(list_detail2);
                            Intent intent = new Intent(this, PostDataActivity.class);

                            intent.putExtra("sell",sell);
                            intent.putExtra("tag", 2);
                            // Reused buffer, emptied before the names for this submit are built.
                            name.setLength(0);
                            // Walks the rows in list order and appends each stored pick followed
                            // by a comma. Picks "a-b-c" and "d-e-f" give "a-b-c,d-e-f,", and rows
                            // with no pick add nothing.
                            for (SellSubmit.SellDetails d : list_detail2) {
                                if (sellNames.get(d) != null) {
                                    name.append(sellNames.get(d) + ",");
                                }
                            }
                            intent.putExtra("name",name.toString());
                            startActivity(intent);

                        }
                    }
                    temp=0;
                } else if (tag == 3) {

                    boolean complete = true;
                    for (int i = 0; i < list_detail3.size(); i++) {
                        if (list_detail3.get(i).getRatio() != null) {
                            try {
                                temp = temp + Float.parseFloat(list_detail3.get(i).getRatio());
                            } catch (NumberFormatException e) {
                                temp = Float.NaN;
                            }
                        } else {
                            temp = temp + 0.0f;
                        }
                        if (list_detail3.get(i).getCialtype()!=null&&list_detail3.get(i).getNewtype()!=null&&list_detail3.get(i).getUserid()!=null){
                            isTrue=true;
                        }else {
                            Toast.makeText(this, "请完善信息！", Toast.LENGTH_SHORT).show();
                            complete = false;
                        }
                        Log.e(TAG, "++" + temp + "++");
                    }
                    if (!(Math.abs(temp - 100) < 0.001f)){
                        Toast.makeText(this, "分成比例相加必须是一百或者未填写", Toast.LENGTH_SHORT).show();
                    }else {
                        if (isTrue && complete){
                            newSubmit.setData_detail(list_detail3);
                            Intent intent = new Intent(this, PostDataActivity.class);

                            intent.putExtra("new", newSubmit);
                            intent.putExtra("tag", 3);
                            startActivity(intent);


                        }
                    }
                    temp=0;
                }
             else if (tag == 5) {

                    boolean complete = true;
                    for (int i = 0; i < list_detail5.size(); i++) {
                        if (list_detail5.get(i).getRatio() != null) {
                            try {
                                temp = temp + Float.parseFloat(list_detail5.get(i).getRatio());
                            } catch (NumberFormatException e) {
                                temp = Float.NaN;
                            }
                        } else {
                            temp = temp + 0.0f;
                        }
                        if (list_detail5.get(i).getCialtype()!=null&&list_detail5.get(i).getAgtype()!=null&&list_detail5.get(i).getUserid()!=null){
                            isTrue=true;
                        }else {
                            Toast.makeText(this, "请完善信息！", Toast.LENGTH_SHORT).show();
                            complete = false;
                        }
                        Log.e(TAG, "++" + temp + "++");
                    }
                    if (!(Math.abs(temp - 100) < 0.001f)){
                        Toast.makeText(this, "分成比例相加必须是一百或者未填写", Toast.LENGTH_SHORT).show();
                    }else {
                        if (isTrue && complete){
                            agency.setData_detail(list_detail5);
                            Intent intent = new Intent(this, PostDataActivity.class);

                            intent.putExtra("ag", agency);
                            intent.putExtra("tag", 5);
                            // Logs the outgoing agency bean as JSON just before it is sent on.
                            Log.e("agency", GsonUtil.entityToJson(agency));
                            startActivity(intent);

                        }
                    }
                    temp=0;
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        // Moving focus to the button first takes it off any input inside the row about to be
        // removed.
        btn.setFocusable(true);
        btn.setFocusableInTouchMode(true);
        btn.requestFocus();
        btn.requestFocusFromTouch();
        // The adapter row and the detail at the same position go together, so the indexes stay
        // aligned.
        checkAdapter.removeData(position);
        if (tag == 1) {
            list_detail.remove(position);
        } else if (tag == 2) {
            list_detail2.remove(position);
        } else if (tag == 3) {
            list_detail3.remove(position);
        } else if (tag==5){
            list_detail5.remove(position);
        }
    }

    @Override
    public void SaveEdit(int position, String data, int tag) {
        if (this.tag == 1) {
            if (tag == 1) {
                list_detail.get(position).setCialtype(data);
            } else if (tag == 2) {
                // For user and shop picks, data is split on dashes and only the third part is
                // stored, so "a-b-c" stores "c". Null data is ignored, and a string with fewer
                // than three parts makes split[2] throw.
                if (data!=null) {
                    String[] split = data.split("-");
                    list_detail.get(position).setUserid(split[2]);
                }

            }else if (tag==3){
                // Kept as the entered text; it is only parsed to a number at submit.
                list_detail.get(position).setRatio(data);
            }else if (tag==4 ){
                list_detail.get(position).setRdetailstype(data);
            }else {
                if (data!=null) {
                    String[] split = data.split("-");
                    list_detail.get(position).setShopid(split[2]);
                }

            }
        }else if (this.tag == 2) {
            if (tag == 1) {
                list_detail2.get(position).setCialtype(data);
            } else if (tag == 2) {
                if (data!=null) {
                    String[] split = data.split("-");
                    list_detail2.get(position).setUserid(split[2]);
                    // The whole string is kept for the names sent at submit. A new pick for the
                    // same row replaces the old one.
                    sellNames.put(list_detail2.get(position), data);
                }

            }else if (tag==3){
                list_detail2.get(position).setRatio(data);
            }else if (tag==4){
                list_detail2.get(position).setSelltype(data);
            }  else {
                if (data!=null) {
                    String[] split = data.split("-");
                    list_detail2.get(position).setShopid(split[2]);
                }

            }
        }else if (this.tag==3){
            if (tag == 1) {
                list_detail3.get(position).setCialtype(data);
            } else if (tag == 2) {
                if (data!=null) {
                    String[] split = data.split("-");
                    list_detail3.get(position).setUserid(split[2]);
                }

            }else if (tag==3){
                list_detail3.get(position).setRatio(data);
            }else if (tag==4 ){
                list_detail3.get(position).setNewtype(data);
            } else {
                if (data!=null) {
                    String[] split = data.split("-");
                    list_detail3.get(position).setShopid(split[2]);
                }

            }
        } else if (this.tag==5){
            if (tag == 1) {
                list_detail5.get(position).setCialtype(data);
            } else if (tag == 2) {
                if (data!=null) {
                    String[] split = data.split("-");
                    list_detail5.get(position).setUserid(split[2]);
                }

            }else if (tag==3){
                list_detail5.get(position).setRatio(data);
            }else if (tag==4){
                list_detail5.get(position).setAgtype(data);
            } else {
                if (data!=null) {
                    String[] split = data.split("-");
                    list_detail5.get(position).setShopid(split[2]);
                }

            }
        }
    }
}
