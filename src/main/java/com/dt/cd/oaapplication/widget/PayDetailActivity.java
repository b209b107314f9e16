/*
 * Lets the user enter a variable list of extra fee rows, each with a type, a money value and a
 * cost value, for one of four submission kinds chosen by the incoming "tag" extra (1 rent, 2 sell,
 * 3 new, 5 agency). initContentView reads the tag and the matching serialized submission. initView
 * wires the RecyclerView adapter and sets the title. initData seeds the fee lists. The adapter
 * reports edits through SaveEdit and deletions through onDeleteBtnCilck, and each add or remove is
 * mirrored in the list for the current tag, so list indices must stay equal to adapter positions.
 * The next button stores that list on the submission, sums the money and cost columns, and returns
 * all three to the caller with RESULT_OK.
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

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.RentCostAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.AgencySubmit;
import com.dt.cd.oaapplication.bean.NewSubmit;
import com.dt.cd.oaapplication.bean.RentSubmit;
import com.dt.cd.oaapplication.bean.SellSubmit;
import com.dt.cd.oaapplication.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class PayDetailActivity extends BaseActivity implements RentCostAdapter.IonSlidingViewClickListener, RentCostAdapter.SaveEditListener {

    private TextView textView;
    private ImageView img;
    private Toolbar toolbar;
    private Button button;
    private RentCostAdapter adapter;
    private Intent intent;
    /**
     * Submission kind: 1, 2, 3 or 5. Any other value leaves every submission field null and makes
     * each tag-dependent branch below do nothing.
     */
    private int tag1;
    private RecyclerView recyclerView;
    private RentSubmit rent;
    private SellSubmit sell;
    private NewSubmit aNew;
    private AgencySubmit agency;
    /**
     * One row list per submission kind; only the list matching tag1 is edited and submitted, and
     * its size must track the adapter's row count.
     */
    private List<RentSubmit.OtherFee> list = new ArrayList<>();
    private List<SellSubmit.OtherFee> list2 = new ArrayList<>();
    private List<NewSubmit.OtherFee> list3 = new ArrayList<>();
    private List<AgencySubmit.OtherFee> list5 = new ArrayList<>();
    /**
     * Running totals filled by the next-button loop, starting from zero.
     */
    private Float money = 0f;
    private Float cost = 0f;
    public static final String NUM = "^[0-9]{1,3}$";

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_pay_detail);
        Intent intent = getIntent();
        // A missing "tag" extra falls back to 1, the rent case.
        tag1 = intent.getIntExtra("tag", 1);
        if (tag1 == 1) {
            rent = (RentSubmit) intent.getSerializableExtra("rent");
        } else if (tag1 == 2) {
            sell = (SellSubmit) intent.getSerializableExtra("sell");
        } else if (tag1 == 3) {
            aNew = (NewSubmit) intent.getSerializableExtra("new");
        } else if (tag1 == 5) {
            agency = (AgencySubmit) intent.getSerializableExtra("ag");
        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        textView = (TextView) findViewById(R.id.tv_title);
        img = (ImageView) findViewById(R.id.add_img);
        img.setOnClickListener(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar_pay);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        button = (Button) findViewById(R.id.btn_next_sell2);
        button.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_cost);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given this activity, which implements both of its callback interfaces for
        // row clicks, deletes and text edits.
        adapter = new RentCostAdapter(this);
        recyclerView.setAdapter(adapter);
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (tag1 == 1) {
            textView.setText("租单/单间租单");
        } else if (tag1 == 2) {
            textView.setText("卖单");
        } else if (tag1 == 3) {
            textView.setText("新盘");
        } else if (tag1 == 5) {
            textView.setText("代办");
        }

    }

    /**
     * Each list starts with one empty entry, so an edit reported for position 0 finds a row before
     * any row has been added.
     */
    @Override
    public void initData() {
        list.add(new RentSubmit.OtherFee());
        list2.add(new SellSubmit.OtherFee());
        list3.add(new NewSubmit.OtherFee());
        list5.add(new AgencySubmit.OtherFee());
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.add_img:
                if (tag1 == 1) {
                    // The row is inserted at the current list size, which is the end, before the
                    // list grows. With one row, it goes in at position 1 and the list becomes two
                    // long, keeping positions aligned.
                    adapter.addData(list.size());
                    list.add(new RentSubmit.OtherFee());
                } else if (tag1 == 2) {
                    adapter.addData(list2.size());
                    list2.add(new SellSubmit.OtherFee());
                } else if (tag1 == 3) {
                    adapter.addData(list3.size());
                    list3.add(new NewSubmit.OtherFee());
                } else if (tag1 == 5) {
                    adapter.addData(list5.size());
                    list5.add(new AgencySubmit.OtherFee());
                }
                break;
            case R.id.btn_next_sell2:
                // The row list is attached to the submission before summing. The loop adds every
                // row's parsed money and cost; for example, money "100", " 50 " and "" total 150.
                if (tag1 == 1) {
                    rent.setData_fee(list);
                    for (int i = 0; i < list.size(); i++) {
                        money = money + parseFee(list.get(i).getOthermoney());
                        cost = cost + parseFee(list.get(i).getOthercost());
                    }
                    // The result carries the two totals and the updated submission, and the screen
                    // then closes.
                    Intent intent = new Intent();
                    intent.putExtra("money", money);
                    intent.putExtra("cost", cost);
                    intent.putExtra("rent", rent);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (tag1 == 2) {
                    sell.setData_fee(list2);
                    for (int i = 0; i < list2.size(); i++) {
                        money = money + parseFee(list2.get(i).getOthermoney());
                        cost = cost + parseFee(list2.get(i).getOthercost());
                    }
                    Intent intent = new Intent();
                    intent.putExtra("money", money);
                    intent.putExtra("cost", cost);
                    intent.putExtra("sell", sell);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (tag1 == 3) {
                    aNew.setData_fee(list3);
                    for (int i = 0; i < list3.size(); i++) {
                        money = money + parseFee(list3.get(i).getOthermoney());
                        cost = cost + parseFee(list3.get(i).getOthercost());
                    }
                    Intent intent = new Intent();
                    intent.putExtra("money", money);
                    intent.putExtra("cost", cost);
                    intent.putExtra("new", aNew);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (tag1 == 5) {
                    Log.e("agency", list5.size() + "-" + agency);
                    agency.setData_fee(list5);
                    for (int i = 0; i < list5.size(); i++) {
                        money = money + parseFee(list5.get(i).getOthermoney());
                        cost = cost + parseFee(list5.get(i).getOthercost());
                    }
                    Intent intent = new Intent();
                    intent.putExtra("money", money);
                    intent.putExtra("cost", cost);
                    // The agency submission is returned under the key "agent".
                    intent.putExtra("agent", agency);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;

        }
    }

    /**
     * Turns a fee string into a float. Null, blank or unparsable text counts as 0, so one bad row
     * does not stop the submit. For example, " 12.5 " gives 12.5 and "abc" gives 0.
     */
    private static float parseFee(String s) {
        if (s == null || s.trim().isEmpty()) {
            return 0f;
        }
        try {
            return Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    @Override
    public void onItemClick(View v, int position) {
    }

    /**
     * Focus moves to the next button first, taking it away from the row's edit fields before that
     * row is removed. The same position is then removed from both the adapter and the current
     * list.
     */
    @Override
    public void onDeleteBtnCilck(View view, int position) {
        button.setFocusable(true);
        button.setFocusableInTouchMode(true);
        button.requestFocus();
        button.requestFocusFromTouch();
        adapter.removeData(position);//调用适配器的删除数据方法
        if (tag1 == 1) {
            list.remove(position);
        } else if (tag1 == 2) {
            list2.remove(position);
        } else if (tag1 == 3) {
            list3.remove(position);
        } else if (tag1 == 5) {
            list5.remove(position);
        }
    }



    /**
     * Stores an edited field of one row: tag 1 sets the fee type, 2 the money, and any other value
     * the cost. position indexes the list for tag1 directly and must be within its size.
     */
    @Override
    public void SaveEdit(int position, String s, int tag) {
        Log.e("=========", s);
        if (tag1 == 1) {
            if (tag == 1) {
                list.get(position).setOthertype(s);
            } else if (tag == 2) {
                list.get(position).setOthermoney(s);
            } else {
                list.get(position).setOthercost(s);
            }
        } else if (tag1 == 2) {
            if (tag == 1) {
                list2.get(position).setOthertype(s);
            } else if (tag == 2) {
                list2.get(position).setOthermoney(s);
            } else {
                list2.get(position).setOthercost(s);
            }
        } else if (tag1 == 3) {
            if (tag == 1) {
                list3.get(position).setOthertype(s);
            } else if (tag == 2) {
                list3.get(position).setOthermoney(s);
            } else {
                list3.get(position).setOthercost(s);
            }
        } else if (tag1 == 5) {
            if (tag == 1) {
                list5.get(position).setOthertype(s);
            } else if (tag == 2) {
                list5.get(position).setOthermoney(s);
            } else {
                list5.get(position).setOthercost(s);
            }
        }
    }
}
