/*
 * Shows a searchable list of entry-notice titles fetched from the server, and opens a detail
 * screen for the row that is tapped. Every change in the search box sends a GET request with the
 * current text as the "name" parameter. initView also sends one with an empty name once the
 * adapter is attached. The field list is shared by the adapter and the network callback. The
 * callback replaces its contents and then notifies the adapter. A request counter makes sure only
 * the newest request's reply or error reaches the screen.
 */
package com.dt.cd.oaapplication.widget.shebao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

//入职须知
public class EntryNotesActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private List<SheBaoBean.entryNotesList.DataBean> list = new ArrayList<>();
    private Adapter adapter;
    private EditText editText;
    private Toolbar toolbar;
    /**
     * Counts requests sent. Each callback keeps the value it was issued with and ignores itself if
     * a newer request has started. Example: typing "a" then "ab" sends seq 1 and 2. If reply 1
     * arrives after reply 2, then 1 != 2 and reply 1 is dropped, so the list keeps the results for
     * "ab".
     */
    private int requestSeq;

    @Override
    public void initParms(Bundle parm) {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_entrynotes);
    }

    @Override
    public void initView() {
        editText = findViewById(R.id.search);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches send the current text. Clearing the box sends the empty string,
                // which is the same query initView sends at startup.
                if (TextUtils.isEmpty(s.toString())) {
                    getAnalyse("");
                } else {
                    getAnalyse(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        toolbar = findViewById(R.id.toolbar);
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        // A one-column grid lays out the rows like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new Adapter(R.layout.activity_entry_notes_item, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(EntryNotesActivity.this, EntryNotesDetailActivity.class);
                // The adapter shows this same list instance, so the clicked position indexes the
                // row that was tapped.
                SheBaoBean.entryNotesList.DataBean dataBean = list.get(position);
                // The id goes under the key "id", which is the key EntryNotesDetailActivity reads
                // in initParms.
                intent.putExtra("id", dataBean.getId());
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter, so the first reply has an attached adapter to notify.
        getAnalyse("");
    }

    private void getAnalyse(String s){
        final int seq = ++requestSeq;
        OkHttpUtils
                .get()
                .url("http://www.office-app.example/oa//appN/Note/get_list")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("name",s)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                if (seq != requestSeq) return;
                Toast.makeText(EntryNotesActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                if (seq != requestSeq) return;
                // The list is cleared before refilling, so each reply replaces the rows instead of
                // adding to them.
                list.clear();
                SheBaoBean.entryNotesList bean = GsonUtil.GsonToBean(response, SheBaoBean.entryNotesList.class);
                list.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Binds only each item's title into the row layout. Click handling is attached from initView.
     */
    private class Adapter extends BaseQuickAdapter<SheBaoBean.entryNotesList.DataBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<SheBaoBean.entryNotesList.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SheBaoBean.entryNotesList.DataBean item) {
            helper.setText(R.id.title, item.getTitle());
        }
    }

}
