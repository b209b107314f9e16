/*
 * Shows the logged-in user's home and contacts pages under a radio-button tab bar, with a side
 * drawer opened from the title. initView wires the views and listeners, initParms copies the
 * intent extras into fields, and initData fills the title, the drawer and its list and then calls
 * checkPage. checkPage needs tabs set by initView and fraId set from the extras. Checking a tab
 * runs showPage, which adds, shows or hides the cached fragments and toggles the search box;
 * onNewIntent repeats the page choice for a later intent.
 */
package com.dt.cd.oaapplication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.adapter.NavigationDrawerAdapter;
import com.dt.cd.oaapplication.base.BaseMain;
import com.dt.cd.oaapplication.bean.NavigationItem;
import com.dt.cd.oaapplication.download.BusPostBean;
import com.dt.cd.oaapplication.download.RxBus;
import com.dt.cd.oaapplication.view.NavigationDrawerCallbacks;
import com.dt.cd.oaapplication.widget.CallFragment;
import com.dt.cd.oaapplication.widget.MainFragment;
import com.dt.cd.oaapplication.widget.MessageActivity;
import com.dt.cd.oaapplication.widget.ModifyActivity;
import com.squareup.picasso.Picasso;

import java.util.Arrays;

/**
 * The main screen after login. It takes the login extras (name, position, the whole login answer
 * in "response") and fra_id, the page to show: 0 home (MainFragment, the grid of the login answer),
 * 1 contacts (CallFragment, searched with the box above it). A screen that starts it again with
 * fra_id finds this one (single task) and gets that page. The title bar opens the side drawer:
 * the head picture (imgUrl), name and position, then 消息 with the unread count (msg), 修改密码
 * and the adapter's own 清除缓存 row.
 */
public class MainActivity extends BaseMain implements NavigationDrawerCallbacks {
    private DrawerLayout drawer;
    private TextView tv_name;
    private EditText search;
    private RadioGroup tabs;
    /**
     * Cache of the two page fragments, indexed by tab position. Each one is also tagged "page"
     * plus its index in the fragment manager, so showPage can find it again when its slot here is
     * null.
     */
    private final Fragment[] pages = new Fragment[2];
    private String name, position, imgUrl, msg;
    private int fraId;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        drawer = findViewById(R.id.main_drawer);
        tv_name = findViewById(R.id.main_name);
        tv_name.setOnClickListener(this);
        search = findViewById(R.id.main_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change posts the whole current text as the search key, not just the
                // change, under the title 通讯录搜索 on the default RxBus. An empty box posts an empty
                // key.
                BusPostBean bean = new BusPostBean();
                bean.setTitle("通讯录搜索");
                bean.setKey(s.toString());
                RxBus.getDefault().post(bean);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tabs = findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Turns the checked button's id into its index among the group's children, so the
                // tab order in the layout must match page 0 home and page 1 contacts.
                showPage(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {
        // The values are read from the activity's intent, not from parms. A missing extra leaves
        // its string null, and a missing fra_id falls back to 0.
        name = getIntent().getStringExtra("name");
        position = getIntent().getStringExtra("position");
        imgUrl = getIntent().getStringExtra("imgUrl");
        msg = getIntent().getStringExtra("msg");
        fraId = getIntent().getIntExtra("fra_id", 0);
    }

    @Override
    public void initData() {
        // With no name the title is just the menu sign. Otherwise, for name N and position P, it
        // reads "☰  N · P".
        tv_name.setText(name == null ? "☰" : "☰  " + name + " · " + position);
        ((TextView) findViewById(R.id.main_drawer_name)).setText(name);
        ((TextView) findViewById(R.id.main_drawer_position)).setText(position);
        Picasso.with(this).load("http://oa.example/oa/" + imgUrl).placeholder(R.drawable.head).error(R.drawable.head)
                .into((ImageView) findViewById(R.id.main_head));
        RecyclerView rows = findViewById(R.id.main_drawer_list);
        rows.setLayoutManager(new LinearLayoutManager(this));
        // A missing msg extra shows the count as 0. The order of these three rows is the position
        // order that onNavigationDrawerItemSelected switches on.
        NavigationDrawerAdapter adapter = new NavigationDrawerAdapter(this, Arrays.asList(
                new NavigationItem("消息  " + (msg == null ? "0" : msg)), new NavigationItem("修改密码"), new NavigationItem("清除缓存")));
        adapter.setNavigationDrawerCallbacks(this);
        rows.setAdapter(adapter);
        checkPage();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the page choice is taken from the new intent; name, position and the other extras
        // keep the values first read.
        fraId = intent.getIntExtra("fra_id", 0);
        checkPage();
    }

    private void checkPage() {
        // getChildAt returns null for an index outside the tab bar, such as fra_id 5 or -1, and
        // that case falls back to the first tab. A change of check fires the listener that calls
        // showPage.
        View page = tabs.getChildAt(fraId);
        ((RadioButton) (page == null ? tabs.getChildAt(0) : page)).setChecked(true);
    }

    private void showPage(int page) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            // A null slot may still have a fragment that the fragment manager kept, for example
            // after the activity was recreated, so it is looked up by tag before a new one is
            // made.
            if (pages[i] == null) {
                pages[i] = getSupportFragmentManager().findFragmentByTag("page" + i);
            }
            // Trace for page 1 after home was shown: slot 0 is hidden, and slot 1 has no fragment,
            // so a CallFragment is added with tag "page1". Choosing home again shows slot 0 and
            // hides slot 1.
            if (i == page && pages[i] == null) {
                pages[i] = i == 0 ? new MainFragment() : new CallFragment();
                transaction.add(R.id.main_content, pages[i], "page" + i);
            } else if (i == page) {
                transaction.show(pages[i]);
            } else if (pages[i] != null) {
                transaction.hide(pages[i]);
            }
        }
        transaction.commit();
        search.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        // tv_name is the only view this class sets itself on as click listener, so a click opens
        // the drawer without checking which view it came from.
        drawer.openDrawer(GravityCompat.START);
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // Rows 0 and 1 open the message and password screens. Any later row, such as 清除缓存 at 2,
        // does nothing here.
        if (position < 2) {
            drawer.closeDrawer(GravityCompat.START);
            startActivity(position == 0 ? MessageActivity.class : ModifyActivity.class);
        }
    }
}
