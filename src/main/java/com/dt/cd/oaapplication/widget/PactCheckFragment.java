/*
 * Shows a paged list of contracts fetched from the OA server and lets the user act on each one.
 * The "tag" argument picks the mode: "1" lists contracts to review, with reject, confirm and
 * preview buttons, and any other tag lists cancellation requests. A new search, a pull-to-refresh
 * or a resume reloads page 1, and scrolling to the end fetches the next page. getData sends the
 * request and setData puts the rows into the adapter and moves the page counter. The search term,
 * the page counter and a single PopupWindow are shared by all of these; the PopupWindow holds
 * either the confirm prompt or the PDF viewer.
 */
package com.dt.cd.oaapplication.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.PactCancelAdapter;
import com.dt.cd.oaapplication.adapter.PactCheckAdapter;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.PactCancel;
import com.dt.cd.oaapplication.bean.PactCheckList;
import com.dt.cd.oaapplication.bean.PactPass;
import com.dt.cd.oaapplication.bean.PactPdf;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PactCheckFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    //判断加载第几页的数据

    private int page = 1;

    /**
     * Its spinner is switched on in initView and switched off by each getData callback, whether
     * the request succeeds or fails.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Only created when tag is "1"; it then handles the review list.
     */
    private PactCheckAdapter adapter;

    /**
     * Created for any tag other than "1"; its click and load-more listeners are attached only when
     * tag is "2".
     */
    private PactCancelAdapter cancelAdapter;

    /**
     * Rows from the most recent review-list response, before they are passed to setData.
     */
    private List<PactCheckList.DataBean> data;

    /**
     * Backing list the review adapter is built with; a page-1 load clears it and each response
     * appends to it.
     */
    private List<PactCheckList.DataBean> list = new ArrayList<>();

    private List<PactCancel.DataBean> data_cancel;

    private List<PactCancel.DataBean> list_cancel = new ArrayList<>();

    private RecyclerView recyclerView;

    /**
     * One popup reused by showPop and showPdf; each call replaces its content view, so only one of
     * them is visible at a time.
     */
    private PopupWindow popupWindow = new PopupWindow();

    private EditText editText;

    /**
     * Mode taken from the fragment arguments and compared against "1" and "2" throughout.
     */
    private String tag;

    /**
     * Modal spinner shown while showPop's confirm request is in flight and dismissed on both
     * success and error.
     */
    private ProgressDialog dialog;

    @Override
    public int bindLayout() {
        return R.layout.pact_check_frag;
    }

    @Override
    public void initView(final View view) {
       // The fragment must be created with arguments that hold a "tag" string; otherwise the
       // equals checks below cannot run.
       tag= getArguments().getString("tag");

       dialog = new ProgressDialog(getActivity());
        dialog.setMessage("正在确认中...");
       swipeRefreshLayout=view.findViewById(R.id.s_layout);

       //页面自动刷新颜色主题
       swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
       //刷新的监听
       swipeRefreshLayout.setOnRefreshListener(this);
       //刷新的状态
       swipeRefreshLayout.setRefreshing(true);

       editText=view.findViewById(R.id.search);

       recyclerView=view.findViewById(R.id.rv);
       recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

       // Picks the adapter and endpoint for the mode and loads page 1 with no search term.
       if (tag.equals("1")){
           adapter=new PactCheckAdapter(R.layout.pact_check_item,list,getActivity());
           recyclerView.setAdapter(adapter);
           getData("http://www.oa-host.example/oa//AppN/Pactnew/pact_contract","",1);
       }else {
           cancelAdapter=new PactCancelAdapter(R.layout.pact_cancel_item,list_cancel,getActivity());
           recyclerView.setAdapter(cancelAdapter);
           getData("http://www.oa-host.example/oa//AppN/Pactnew/abolishExamine","",1);
       }
        //搜索框
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each edit restarts paging, so every keystroke sends a new page-1 request
                // filtered by the current text.
                page=1;
                // Kept in the string field so that later load-more requests keep using the same
                // filter.
                string=charSequence.toString();
                if (tag.equals("1")){
                    getData("http://www.oa-host.example/oa//AppN/Pactnew/pact_contract",string,1);
                }else {
                    getData("http://www.oa-host.example/oa//AppN/Pactnew/abolishExamine",string,1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Row buttons for the review list: btn_check rejects with a reason, btn_ok confirms, and
        // btn_look previews the contract.
        if (tag.equals("1")){
            //待审核的pact
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    final PactCheckList.DataBean item = (PactCheckList.DataBean) adapter.getItem(position);
                    if (view.getId()==R.id.btn_check){
                        final EditText et=new EditText(getActivity());
                        // The typed reason goes to backPact as the cause; an empty reason is still
                        // sent.
                        new AlertDialog.Builder(getActivity()).setTitle("请输入驳回原因？").setIcon(R.drawable.dialog_icon).setView(et).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                backPact(et.getText().toString(),item.getPactid());
                            }
                        }).setNegativeButton("取消",null).show();
                    }else if (view.getId()==R.id.btn_ok){
                        // Opens the confirm prompt with examineType "2" and at once asks the
                        // server for the contract's check status, which is shown as a toast.
                        showPop(item.getPactid(),"2");
                        checkState(item.getPactid());
                    }else if (view.getId()==R.id.btn_look){
                        Log.e("=======",item.getPactid());
                        // Asks the server for a preview file of this contract, passing the saved
                        // login token and the contract id.
                        OkHttpUtils.get().url("http://www.oa-host.example/oa//AppN/Pactnew/UpdatePreview").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", "")).addParams("id",item.getPactid()).build().execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Toast.makeText(getActivity(),"预览失败，请稍后再试！",Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response) {
                                Log.e("=======",response);

                                try {
                                    // If the response parses and carries a file path, that PDF is
                                    // shown in the popup.
                                    PactPdf bean = GsonUtil.GsonToBean(response, PactPdf.class);
                                    showPdf(bean.getUrl());

                                }catch (Exception e){
                                    // Any exception while parsing or opening the PDF falls back to
                                    // the full detail screen, which gets the id, type name, code
                                    // and mode.
                                    Intent intent=new Intent(getActivity(), PactDetailActivity.class);
                                    intent.putExtra("id",item.getPactid());
                                    intent.putExtra("type",item.getPact_typename());
                                    intent.putExtra("code",item.getCode());
                                    intent.putExtra("tag",tag);
                                    startActivity(intent);
                                }

                            }
                        });

                    }
                }
            });

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });

            // Loads the next page with the saved search term; getData's type 2 makes setData
            // append instead of replace.
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (tag.equals("1")){
                        getData("http://www.oa-host.example/oa//AppN/Pactnew/pact_contract",string,2);
                    }else {
                        getData("http://www.oa-host.example/oa//AppN/Pactnew/abolishExamine",string,2);
                    }
                }
            });

        }else if (tag.equals("2")){
            //待确认的撤销合同

            cancelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    PactCancel.DataBean item = (PactCancel.DataBean) adapter.getItem(position);
                    if (view.getId()==R.id.btn_check){
                        // sha_examine must be a numeric string, since parseInt throws otherwise. A
                        // value of 0 opens the detail screen with the stored PDF path.
                        if (Integer.parseInt(item.getSha_examine())==0){
                            Intent intent=new Intent(getActivity(), PactDetailActivity.class);
                            intent.putExtra("id",item.getPactid());
                            intent.putExtra("pdf",item.getPdf_file());
                            intent.putExtra("tag",tag);
                            startActivity(intent);
                        }
                    }else if (view.getId()==R.id.btn_ok){
                        // Confirmation is offered only when sha_examine is above 0, and it is sent
                        // with examineType "1".
                        if (Integer.parseInt(item.getSha_examine())>0){
                            showPop(item.getPactid(),"1");
                            checkState(item.getPactid());
                        }
                    }
                }
            });

            cancelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });

            cancelAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (tag.equals("1")){
                        getData("http://www.oa-host.example/oa//AppN/Pactnew/pact_contract",string,2);
                    }else {
                        getData("http://www.oa-host.example/oa//AppN/Pactnew/abolishExamine",string,2);
                    }
                }
            });
        }

    }

    private void backPact(String cause, String pactid) {
        // Rejection uses the same ConfirmData endpoint as confirmation, but with an empty
        // examineType, state "2" and the reason as cause.
        OkHttpUtils.post().url("http://www.oa-host.example/oa//AppN/Pactnew/ConfirmData").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", "")).addParams("id",pactid).addParams("examineType","").addParams("state","2").addParams("cause",cause).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(getActivity(),"驳回失败，请稍后再试！",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                // Dismisses the shared popup whatever it is showing, then shows the server's info
                // message.
                popupWindow.dismiss();
                PactPass bean = GsonUtil.GsonToBean(response, PactPass.class);
                Toast.makeText(getActivity(),bean.getInfo(),Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void checkState(String pactid) {
        // The status check has no error handling; a failure shows nothing.
        OkHttpUtils.post().url("http://www.oa-host.example/oa//AppN/Pactnew/getCheckStatus").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", "")).addParams("id",pactid).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                LogOut bean = GsonUtil.GsonToBean(response, LogOut.class);
                // The LogOut bean is reused here only to read the data field as a message.
                Toast.makeText(getActivity(),bean.getData(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a full-screen confirm prompt. Its OK button posts the id and examineType to
     * ConfirmData, and Cancel only closes the popup.
     */
    private void showPop(final String id,final String type) {
        View view= LayoutInflater.from(getActivity()).inflate(R.layout.pact_ok_pop,null);
        TextView ok=view.findViewById(R.id.ok);
        TextView cancel=view.findViewById(R.id.cancel);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shown before the request starts so the user sees progress until one of the
                // callbacks dismisses it.
                dialog.show();
                OkHttpUtils.post().url("http://www.oa-host.example/oa//AppN/Pactnew/ConfirmData").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", "")).addParams("id",id).addParams("examineType",type).build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        Toast.makeText(getActivity(),"确认失败，请稍后再试！",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        // On success both the spinner and the prompt are closed; on error only the
                        // spinner is closed, so the prompt stays open for another try.
                        dialog.dismiss();
                        popupWindow.dismiss();
                        PactPass bean = GsonUtil.GsonToBean(response, PactPass.class);
                        Toast.makeText(getActivity(),bean.getInfo(),Toast.LENGTH_SHORT).show();

                    }
                });

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        // recyclerView only supplies the window token; the popup itself is centred on the screen.
        popupWindow.showAtLocation(recyclerView, Gravity.CENTER,0,0);
    }

    /**
     * type 1 means refresh (reset to page 1 content) and type 2 means load more; the page sent is
     * whatever the page field holds at call time.
     */
    private void getData(String url, String string, final int type){

        // Clears both backing lists before the request, whichever mode is active.
        if (type ==1) {
            list.clear();
            list_cancel.clear();
        }

        // Requests at most 10 rows per page; setData relies on this when it treats fewer than 10
        // rows as the last page.
        OkHttpUtils.get().url(url).addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", "")).addParams("type","").addParams("gid",string).addParams("page", "" + page).addParams("limit", "10").build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                if (tag.equals("1")){
                    adapter.loadMoreFail();
                }else {
                    cancelAdapter.loadMoreFail();
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response) {
                // The spinner is stopped first so that it stops even when parsing throws below.
                swipeRefreshLayout.setRefreshing(false);
                try {
                    if (tag.equals("1")){
                        PactCheckList bean = GsonUtil.GsonToBean(response, PactCheckList.class);
                        // Any code other than 200 leaves the list as it is and shows no message.
                        if (bean.getCode()==200){
                            data = bean.getData();
                            // The list is cleared again here before the fresh page is appended.
                            if (type == 1) {
                                list.clear();
                            }
                            list.addAll(data);
                            if (type == 1) {
                                setData(true, data);
                            } else {
                                setData(false, data);
                            }
                        }
                    }else if (tag.equals("2")){
                        PactCancel bean = GsonUtil.GsonToBean(response, PactCancel.class);
                        if (bean.getCode()==200){
                            data_cancel = bean.getData();
                            if (type == 1) {
                                list_cancel.clear();
                            }
                            list_cancel.addAll(data_cancel);
                            if (type == 1) {
                                setData(true, data_cancel);
                            } else {
                                setData(false, data_cancel);
                            }
                        }

                    }

                }catch (Exception e){
                    // A response that cannot be parsed is reported to the adapter as a failed page
                    // load, so its load-more footer shows the failure state.
                    if (tag.equals("1")){
                        adapter.loadMoreFail();
                    }else {
                        cancelAdapter.loadMoreFail();
                    }
                }
            }
        });
    }


    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Hides the soft keyboard from the activity window.
     */
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getActivity().getWindow().peekDecorView();
        // peekDecorView returns null while the window's decor view does not exist yet, and then
        // there is no token to hide the keyboard from.
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Current search filter, shared by the TextWatcher, the load-more listeners, onResume and
     * onRefresh.
     */
    private String string="";

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the box also fires the TextWatcher, which sends its own page-1 request in
        // addition to the one below.
        editText.setText("");
        page=1;
        string="";

        if (tag.equals("1")){
            getData("http://www.oa-host.example/oa//AppN/Pactnew/pact_contract","",1);
        }else {
            getData("http://www.oa-host.example/oa//AppN/Pactnew/abolishExamine","",1);
        }
    }

    //实现刷新的接口方法
    @Override
    public void onRefresh() {
        // Works the same way as onResume: clears the search, resets paging and reloads page 1. The
        // TextWatcher fires here too.
        editText.setText("");
        page=1;
        string="";
        if (tag.equals("1")){
            getData("http://www.oa-host.example/oa//AppN/Pactnew/pact_contract","",1);
        }else {
            getData("http://www.oa-host.example/oa//AppN/Pactnew/abolishExamine","",1);
        }
    }


    /**
     * Applies one page of rows and moves the page counter on. For example, a refresh returning 10
     * rows sets page to 2 and keeps load-more open. A following load-more returning 4 rows sets
     * page to 3 and ends paging.
     */
    private void setData(boolean isRefresh, List data) {
        if (tag.equals("1")){
            // After a refresh, page 1 has been shown, so the next request is page 2; after a
            // load-more, the counter just moves up by one.
            page = isRefresh ? 2 : page + 1;
            // A null response list is counted as 0 rows, which ends paging.
            final int size = data == null ? 0 : data.size();
            if (isRefresh) {
                adapter.setNewData(data);
            } else {
                Log.e("msg", "addData");
                adapter.addData(data);
            }
            // A page with fewer than the requested 10 rows is taken as the last one.
            // loadMoreEnd(isRefresh) receives whether this was a refresh.
            if (size < 10) {
                Log.e("msg", "loadMoreEnd");
                adapter.loadMoreEnd(isRefresh);
            } else {
                adapter.loadMoreComplete();
            }
        }else if (tag.equals("2")){
            page = isRefresh ? 2 : page + 1;

            final int size = data == null ? 0 : data.size();
            if (isRefresh) {
                cancelAdapter.setNewData(data);
            } else {
                Log.e("msg", "addData");
                cancelAdapter.addData(data);
            }
            if (size < 10) {
                Log.e("msg", "loadMoreEnd");
                cancelAdapter.loadMoreEnd(isRefresh);
            } else {
                cancelAdapter.loadMoreComplete();
            }

        }

    }

    /**
     * Shows a full-screen popup with a PDF viewer. It then downloads the file named by url from
     * the server's pactPDF folder and loads it into the viewer once the download finishes.
     */
    private void showPdf(String url) {
        View view= LayoutInflater.from(getActivity()).inflate(R.layout.pop_pact,null);
        final PDFView pdfView=view.findViewById(R.id.pdfView);
        ImageView img=view.findViewById(R.id.img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close image dismisses the popup, which also closes the viewer.
                popupWindow.dismiss();
            }
        });

        // Reuses the shared popup, so any confirm prompt it was showing is replaced.
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        popupWindow.showAtLocation(LayoutInflater.from(getActivity()).inflate(R.layout.activity_single_room,null), Gravity.CENTER,0,0);

        // On SDK 29 and later the file is saved under Download/OA in external storage; on older
        // versions it is saved in the external storage root.
        if(Build.VERSION.SDK_INT>=29){
            // The local file name is the last path segment of url, so two contracts with the same
            // file name overwrite each other's download.
            OkHttpUtils.get().url("http://www.oa-host.example/oa//Public/images/pactPDF/"+url).build().execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath()+"/Download/OA/",new File(url).getName()) {
                @Override
                public void inProgress(float progress) {
                    Log.e("=====",String.valueOf(progress));
                }

                @Override
                public void onError(Request request, Exception e) {
                    Log.e("=====",String.valueOf(e));
                    Toast.makeText(getActivity(),"加载失败，请稍后再试！",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(File response) {
                    Log.e("=====",response.getName());
                    // The downloaded file is loaded with annotation rendering turned on and
                    // default page 2; the page-change listener does nothing.
                    pdfView.fromFile(response).defaultPage(2).onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {

                        }
                    })
                            .enableAnnotationRendering(true)
                            .load();

                }
            });

        }else{
            // Same download as above but without progress logging, and with the file saved at the
            // top of external storage.
            OkHttpUtils.get().url("http://www.oa-host.example/oa//Public/images/pactPDF/"+url).build().execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(),new File(url).getName()) {
                @Override
                public void inProgress(float progress) {

                }

                @Override
                public void onError(Request request, Exception e) {
                    Toast.makeText(getActivity(),"加载失败，请稍后再试！",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(File response) {
                    Log.e("=====",response.getName());
                    pdfView.fromFile(response).defaultPage(2).onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {

                        }
                    })
                            .enableAnnotationRendering(true)
                            .load();

                }
            });

        }
    }
}
