/*
 * Shows one port record passed in the launching intent: a logo picked from its patype text, its
 * number, phone, types, start and end dates, day count and cost. initView binds all of it and
 * shows the surrender and renewal buttons only when either stored position value is "6".
 * widgetClick opens the surrender, add-type or renewal screen, each given the same port object
 * under "data". The toolbar acts as the action bar and carries the options menu inflated in
 * onCreateOptionsMenu.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.PortList;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailPortActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView tv1,tv2,tv3,tv4;//端口回显
    private TextView tv5,tv6,tv7,tv8;
    private CircleImageView imageView;
    /**
     * Read from the "port" extra in initView; every view and every forwarded intent uses it, so
     * the screen needs that extra.
     */
    private PortList.DataBean port;//端口数据
    private ImageView img_out;//退租
    private ImageView img_continue;//续约
    private Button btn_type;//新增分类
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_detail_port);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        btn_type=findViewById(R.id.type_btn);
        toolbar=findViewById(R.id.detail_port_toolbar);
        // Cleared so no default title shows once this toolbar becomes the action bar.
        toolbar.setTitle("");
        //获到状态栏的高度添加给ToolBar
        toolbar.setPadding(0, Utils.getStatusBarHeight(this),0,0);
        // Lets onCreateOptionsMenu place its menu in this toolbar.
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        port = (PortList.DataBean) getIntent().getSerializableExtra("port");
        imageView=findViewById(R.id.port_img);
        // Checks run in order and the first match wins: two use contains, so any patype holding
        // those substrings matches, the others need an exact string.
        if (port.getPatype().contains("58")){
            imageView.setImageResource(R.drawable.num_58);
        }else if (port.getPatype().equals("安居客")){
            imageView.setImageResource(R.drawable.anjuke);
        } else if (port.getPatype().equals("新浪房产")){
            imageView.setImageResource(R.drawable.sina);

        }  else if (port.getPatype().equals("推推99")){
            imageView.setImageResource(R.drawable.tuitui99);

        }  else if (port.getPatype().equals("小蜜书")){
            imageView.setImageResource(R.drawable.xiaomishu);

        }   else if (port.getPatype().contains("搜房")){
            imageView.setImageResource(R.drawable.soufangwuxian);

        } else {
            // Fallback logo for any patype not matched above.
            imageView.setImageResource(R.drawable.zgzf);
        }
        tv1=findViewById(R.id.name_tv);
        tv2=findViewById(R.id.phone_tv);
        tv3=findViewById(R.id.p_type);
        tv4=findViewById(R.id.type);
        tv5=findViewById(R.id.start_time);
        tv6=findViewById(R.id.end_time);
        tv7=findViewById(R.id.day);
        tv8=findViewById(R.id.cost);
        // Number and phone get label prefixes; the other fields are shown as received.
        tv1.setText("ID："+port.getPortnum());
        tv2.setText("电话："+port.getTelphone());
        tv3.setText(port.getPatype());
        tv4.setText(port.getPorttype());
        tv5.setText(port.getBegintime());
        tv6.setText(port.getEndime());
        tv7.setText(port.getDay());
        tv8.setText(port.getMoney());

        img_out= (ImageView) findViewById(R.id.out_btn);
        img_continue= (ImageView) findViewById(R.id.con_btn);
        img_out.setOnClickListener(this);
        img_continue.setOnClickListener(this);
        btn_type.setOnClickListener(this);

        // Returning true marks every menu item click as handled, so it goes no further.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                item.getItemId();
                return true;
            }
        });

        // Both stored values are compared as strings; either equal to "6" shows the two buttons,
        // otherwise they are removed from the layout.
        if (SharedPreferencesHelper.getInstance().getData("position","").equals("6")||
                SharedPreferencesHelper.getInstance().getData("position_two","").equals("6")){
            img_out.setVisibility(View.VISIBLE);
            img_continue.setVisibility(View.VISIBLE);
        }else {
            img_out.setVisibility(View.GONE);
            img_continue.setVisibility(View.GONE);
        }

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void widgetClick(View v) {
        // Each target screen gets the same port under "data"; ids not listed here do nothing.
        switch (v.getId()){
            case R.id.out_btn:
                Intent intent=new Intent(this,OutPortActivity.class);
                intent.putExtra("data",port);
                startActivity(intent);
                break;
            case R.id.type_btn:
                Intent intent0=new Intent(this,AddPortActivity.class);
                intent0.putExtra("data",port);
                startActivity(intent0);
                break;
            case R.id.con_btn:
                Intent intent1 =new Intent(this,ContinuePortActivity.class);
                intent1.putExtra("data",port);
                startActivity(intent1);
                break;
        }

    }
    private void showNormalDialog(){
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setMessage("确认要删除该端口吗？");
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.setPositiveButton("删除",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                    }
                });
        // 显示
        normalDialog.show();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu appear in the toolbar.
        MenuInflater inflater=getMenuInflater();
        inflater.inflate(R.menu.menu,menu);
        return true;
    }
}
