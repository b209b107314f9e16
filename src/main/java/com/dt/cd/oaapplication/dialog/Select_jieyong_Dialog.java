/*
 * Runs a searchable single-choice picker. The firm list is fetched once when the dialog is built
 * and kept whole in all; show() refills shown from it whenever the search text changes. Tapping a
 * row only marks it as chosen. The add button commits the choice into the public fields, calls the
 * listener and closes, while the close button leaves those fields untouched.
 */
package com.dt.cd.oaapplication.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.Company;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.widget.newhouse.MonitorListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the firm whose papers are borrowed (the individual-business case of the borrowing form)
 * from the firms of AppN/Newborrow/get_firm_data, filtered by a search box. On confirm the firm's
 * name is left in info and its id in id, and the listener gets true.
 */
public class Select_jieyong_Dialog extends DialogFragment {
    /**
     * info and id stay null until add commits a choice, so a caller reads them inside the
     * listener's callback.
     */
    public String info;
    public String id;
    private MonitorListener<Boolean> monitorListener;
    /**
     * all holds every firm from the answer; shown is the filtered subset that the adapter draws
     * rows from.
     */
    private final List<Company.DataBean> all = new ArrayList<>();
    private final List<Company.DataBean> shown = new ArrayList<>();
    /**
     * chosen is compared by reference when rows are drawn, so the tick stays with the same object
     * across refilters. A search that hides the chosen firm does not clear it, and add still
     * commits it.
     */
    private Company.DataBean chosen;

    public void setMonitorListener(MonitorListener<Boolean> monitorListener) {
        this.monitorListener = monitorListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.Dialog_Common);
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.seal_company_dialog, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        final BaseQuickAdapter<Company.DataBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<Company.DataBean, BaseViewHolder>(R.layout.seal_company_item_dialog, shown) {
                    @Override
                    protected void convert(BaseViewHolder helper, Company.DataBean item) {
                        helper.setText(R.id.name, item.getFirm_name());
                        // Only the chosen row shows its img view; every other row hides it with
                        // GONE, so at most one tick is visible.
                        helper.getView(R.id.img).setVisibility(item == chosen ? View.VISIBLE : View.GONE);
                    }
                };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                // position indexes shown, not all. For example, if a search hides the first two
                // firms and keeps the third, tapping position 0 picks the third entry of all.
                chosen = shown.get(position);
                // The whole list is redrawn so the old tick disappears and the new one appears.
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        final View empty = view.findViewById(R.id.layoutNodeta);
        ((EditText) view.findViewById(R.id.edit)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is refiltered on each keystroke. trim stops leading or trailing spaces
                // from narrowing it, so an entry of only spaces trims to empty, which every name
                // contains, and all firms show.
                show(s.toString().trim(), adapter, empty);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        view.findViewById(R.id.colose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a choice, add does nothing and the dialog stays open.
                if (chosen == null) {
                    return;
                }
                // The fields are set before the listener runs so the callback can read them.
                info = chosen.getFirm_name();
                id = chosen.getFirmid();
                if (monitorListener != null) {
                    monitorListener.monitor(true);
                }
                dismiss();
            }
        });
        // Fetches every firm in one request, as page 1 with a limit of 100000, sending the token
        // saved in preferences. The callback comes later, so rows appear only once the answer
        // arrives.
        OkHttpUtils.get()
                .url("http://portal.example/oa//AppN/Newborrow/get_firm_data")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("limit", "100000")
                .addParams("page", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // all is still empty here, so show() leaves shown empty and reveals the
                        // no-data view.
                        show("", adapter, empty);
                        // This uses the view's context instead of requireContext(), which throws
                        // if the fragment has been detached by the time the request fails.
                        Toast.makeText(empty.getContext(), "获取公司列表失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        // The answer is parsed into Company and its data list appended to all.
                        // show("") then lists every firm, since every name contains "".
                        all.addAll(GsonUtil.GsonToBean(response, Company.class).getData());
                        show("", adapter, empty);
                    }
                });
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Rebuilds shown from all, keeping names that contain key as a case-sensitive substring; e.g.
     * key "AB" keeps "XABY" but not "xaby". It then toggles the no-data view and redraws.
     */
    private void show(String key, BaseQuickAdapter adapter, View empty) {
        // shown is cleared first so each call filters from the full list and not from the previous
        // result.
        shown.clear();
        for (Company.DataBean b : all) {
            if (b.getFirm_name().contains(key)) {
                shown.add(b);
            }
        }
        // The no-data view is visible exactly when no firm matches, including after a failed
        // fetch.
        empty.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
