/*
 * Binds a list of strings into swipe-to-reveal rows and reports each row's field edits back to the
 * hosting Context. Each row holds a type picker, a person field, a scale input, a change label and
 * a shop field. The Context must implement both IonSlidingViewClickListener and SaveEditListener,
 * because it is cast to each. Construction starts a request that fills bean with the picker
 * options. Tapping a row's person or shop field opens a full-screen popup that loads data over
 * HTTP into lists the adapter shares. TextSwitcher watchers forward every field change with the
 * row's adapter position and a field number from 1 to 5.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.DividePerson;
import com.dt.cd.oaapplication.bean.Name;
import com.dt.cd.oaapplication.bean.houseType;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.view.MoneyValueFilter;
import com.dt.cd.oaapplication.view.RecyclerViewNoBugLinearLayoutManager;
import com.dt.cd.oaapplication.view.SlidingButtonView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Item RecycleView适配器
 */
public class CheckAdapter extends RecyclerView.Adapter<CheckAdapter.MyViewHolder> implements SlidingButtonView.IonSlidingButtonListener {
    private Context mContext;
    private List<String> mDatas = new ArrayList<>();
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    /**
     * The row whose delete menu is open, or null when none is open. onMenuIsOpen sets it,
     * closeMenu clears it, and menuIsOpen only tests whether it is null.
     */
    private SlidingButtonView mMenu = null;
    /**
     * Target row for the person popup: a picked username is written into whatever view this points
     * at, so the click handler re-points it before opening the popup.
     */
    private TextView tv_person;
    /**
     * Set to "0" when the house radio button is checked and "1" for any other choice, then shown
     * in the row's tv_change.
     */
    private String type = "";
    /**
     * Fixed at construction: when it is 1, every bound row hides its type-selection block;
     * otherwise no row does.
     */
    private int tag = 0;
    /**
     * Order kind passed to getType. 1, 2, 3 and 5 map to a request type; any other value sends an
     * empty type.
     */
    private int tags = 0;
    /**
     * Last submitted search term, reused by load-more requests.
     */
    private String searchName = "";
    /**
     * Id of the area picked at the first level of the shop popup, reused when the second tab is
     * tapped again.
     */
    private String aera1 = "";
    /**
     * Picker option lists returned by getType. It stays null until that request succeeds, and
     * tv_select refuses to open the picker while it is null.
     */
    private houseType bean;
    /**
     * Current level of the shop popup: 1 is area, 2 is shop name, 3 is shop code. It rises by one
     * after each item tap.
     */
    private int counter = 1;
    /**
     * Entries shown by acceptAdapter. It is cleared before each level is loaded, and getName
     * responses append to it.
     */
    private List<Name.DataBean> list = new ArrayList<>();
    private RecyclerView recyclerView;
    private AcceptAdapter acceptAdapter;
    private TextView tv_1, tv_2, tv_3, tv_4;
    private ImageView img;
    private SearchPersonAdapter searchPersonAdapter;
    private ListPopupWindow listPopupWindow;
    private PopupWindow popupWindow;
    /**
     * Next page sent to the person query. A new search resets it to 1, and setData increments it
     * after each response.
     */
    private int num = 1;
    private static final  int PAGE_SIZE = 10;
    /**
     * Backing list for the type picker, refilled from bean on each tap; the picker's select
     * callback reads from it.
     */
    private List<String> mList = new ArrayList<>();
    //下拉列表集合
    private List<String> lists = new ArrayList<>();
    //查询人员集合
    private List<DividePerson.DataBean> list_person = new ArrayList<>();

    /**
     * Casting context means a host that lacks IonSlidingViewClickListener throws
     * ClassCastException here. getType starts fetching the picker options at once, so they arrive
     * asynchronously.
     */
    public CheckAdapter(Context context, List<String> datats, int tag, int tags) {
        this.mDatas = datats;
        this.mContext = context;
        this.tag = tag;
        this.tags = tags;
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) context;//请确保context已经实现了这两个接口.
        getType(tags);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.check_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.textView.setText(mDatas.get(position));
        int width = Utils.getScreenWidth(mContext);
        ViewGroup.LayoutParams layoutParams = holder.layout_content.getLayoutParams();
        // Makes the content area the screen width less 20dp, whatever the row's layout declares.
        layoutParams.width = width - Utils.dip2px(mContext, 20f);

        if (tag == 1) {
            holder.relativeLayout.setVisibility(View.GONE);
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否有删除菜单打开
                if (menuIsOpen()) {
                    closeMenu();//关闭菜单
                } else {
                    // The position is read at click time rather than taken from the bound
                    // position, so it stays correct after rows are inserted or removed above this
                    // one.
                    int n = holder.getLayoutPosition();
                    mIDeleteBtnClickListener.onItemClick(v, n);
                }
            }
        });

        holder.btn_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int n = holder.getLayoutPosition();
                mIDeleteBtnClickListener.onDeleteBtnCilck(v, n);

            }
        });
        holder.tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens only after bean has arrived and one of the two radio buttons is
                // checked: house uses bean's 房源 list, custom uses its 客源 list.
                int checked = holder.radioGroup.getCheckedRadioButtonId();
                if (bean != null && (checked == R.id.house || checked == R.id.custom)) {
                    mList.clear();
                    mList.addAll(checked == R.id.house ? bean.get房源() : bean.get客源());
                    showPickView(mList, holder.tv_select);
                } else {
                    ToastUtil.show(mContext, "请先选择类型!");
                }
            }
        });
        holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The option list is filled from bean when tv_select is tapped.
                if (checkedId == R.id.house) {
                    type = "0";
                } else {
                    type = "1";
                }
                // Clearing tv_select drops a type chosen from the other list; its watcher then
                // reports null for field 1, and setting tv_change reports field 4.
                holder.tv_select.setText("");
                holder.tv_change.setText(type);
            }
        });

        holder.tv_select.setTag(position);
        holder.tv_person.setTag(position);
        holder.ed_scale.setTag(position);
        holder.tv_change.setTag(position);
        holder.tv_shop.setTag(position);

        // Points the shared target at the most recently bound row until a person field is tapped.
        tv_person = holder.tv_person;

        //人员选择
        holder.tv_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选中的人员写回被点击的这一项
                tv_person = holder.tv_person;
                showPop();

            }
        });

        //门店选择
        holder.tv_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts loading the area level before the popup is built. The response appends to
                // list and notifies acceptAdapter, which is assigned a few lines below.
                getName("/AppN/Tran/getAllArea", "");
                counter = 1;
                // A new local popup is built on each tap, separate from the popupWindow field used
                // by the person search.
                final PopupWindow popupWindow = new PopupWindow();
                final View view1 = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_accept, null);
                tv_1 = view1.findViewById(R.id.tv_1);
                tv_2 = view1.findViewById(R.id.tv_2);
                tv_3 = view1.findViewById(R.id.tv_3);
                tv_4 = view1.findViewById(R.id.tv_4);
                tv_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returns to the area level: clears the entries, resets counter to 1,
                        // reloads areas and blanks the deeper tabs.
                        list.clear();
                        acceptAdapter.notifyDataSetChanged();
                        counter = 1;
                        getName("/AppN/Tran/getAllArea", "");
                        tv_2.setText("");
                        tv_3.setText("");
                        tv_4.setText("");
                    }
                });
                tv_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returns to the shop-name level by reloading the shops of the area stored
                        // in aera1.
                        list.clear();
                        acceptAdapter.notifyDataSetChanged();
                        counter = 2;
                        getName("/AppN/Tran/getShopNameByArea", aera1);
                        tv_3.setText("");
                        tv_4.setText("");
                    }
                });
                img = view1.findViewById(R.id.img_shut);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        list.clear();
                        popupWindow.dismiss();
                    }
                });
                recyclerView = view1.findViewById(R.id.accept_rv);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                recyclerView.setLayoutManager(layoutManager);
                acceptAdapter = new AcceptAdapter(mContext, list);

                acceptAdapter.setOnItemClickListener(new AcceptAdapter.OnItemClickListener() {
                    // Shop name chosen at level 2, kept so that level 3 can compose the final
                    // text.
                    String shopname;

                    @Override
                    public void onItemClick(View view, int position) {
                        // Each tap shows the tapped name in its tab, requests the next level with
                        // the item's id, clears list so only that level shows, and marks the next
                        // tab as pending. For example, tapping an area fetches its shops and
                        // leaves counter at 2.
                        if (counter == 1) {
                            tv_1.setText(list.get(position).getName());
                            getName("/AppN/Tran/getShopNameByArea", list.get(position).getId());
                            aera1 = list.get(position).getId();
                            list.clear();
                            acceptAdapter.notifyDataSetChanged();
                            tv_2.setText("请选择");
                            tv_2.setTextColor(mContext.getResources().getColor(R.color.color_sc));
                        } else if (counter == 2) {
                            tv_2.setText(list.get(position).getName());
                            getName("/AppN/Tran/getShopCodeByShopname", list.get(position).getId());
                            shopname = list.get(position).getName();
                            list.clear();
                            acceptAdapter.notifyDataSetChanged();
                            tv_3.setText("请选择");
                            tv_3.setTextColor(mContext.getResources().getColor(R.color.color_sc));
                        } else if (counter == 3) {
                            tv_3.setText(list.get(position).getName());
                            popupWindow.dismiss();
                            // The row's shop field becomes name-entry-id; for example, shop "A",
                            // entry "B" and id "7" give "A-B-7". Its field-5 watcher forwards this
                            // to SaveEdit.
                            holder.tv_shop.setText(shopname + "-" + list.get(position).getName() + "-" + list.get(position).getId());
                            list.clear();
                        }
                        // Runs after every level, including the last; the next opening of the
                        // popup resets counter to 1.
                        counter++;
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });

                recyclerView.setAdapter(acceptAdapter);
                popupWindow.setContentView(view1);
                popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
                popupWindow.setAnimationStyle(R.style.pw_anim);
                View rootview = LayoutInflater.from(mContext).inflate(R.layout.activity_employee_move, null);
                popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);

            }
        });

    }

    /**
     * Opens a full-screen person search over list_person. The keyboard's search action starts page
     * 1, reaching the list end requests the next page with the stored term, and tapping the rl
     * layout closes the popup.
     */
    private void showPop() {
        popupWindow = new PopupWindow(mContext);

        popupWindow.setFocusable(true);

        View view2 = LayoutInflater.from(mContext).inflate(R.layout.serach_person_pop, null);
        EditText ed_search = view2.findViewById(R.id.ed);
        RelativeLayout rl = view2.findViewById(R.id.rl);
        //默认适配器
        RecyclerView recyclerView_pop = view2.findViewById(R.id.rv);
        recyclerView_pop.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mContext));
        // The adapter is built over list_person, the same list that getData appends to and the
        // item click reads from.
        searchPersonAdapter = new SearchPersonAdapter(R.layout.serach_person_item, list_person);
        recyclerView_pop.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView_pop.setAdapter(searchPersonAdapter);
        searchPersonAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(searchName, 2);
            }
        });
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A new search clears earlier results and restarts paging at 1 before sending;
                    // searchName is stored afterwards for load-more.
                    list_person.clear();
                    num = 1;
                    getData(v.getText().toString().trim(), 1);
                    searchName = v.getText().toString().trim();
                    return true;
                }
                return false;
            }

        });
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });


        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view2);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        View rootview = LayoutInflater.from(mContext).inflate(R.layout.activity_single_room_details, null);
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    //查询人员数据
    private void getData(String find, final int tag) {
        // Requests page num of people matching find. A tag of 1 marks a fresh search whose page
        // replaces the adapter data; 2 marks a load-more whose page is appended.
        OkHttpUtils.get().url("http://oa.example/oa//AppN/User/getPerson").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", "")).addParams("find", find)
                .addParams("p", String.valueOf(num))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Only a failed load-more calls loadMoreFail so its footer can retry; a failed
                // fresh search only shows the toast.
                if (tag == 2) {
                    searchPersonAdapter.loadMoreFail();
                }
                ToastUtil.show(mContext, "查询失败，请重试");

            }

            @Override
            public void onResponse(String response) {
                DividePerson dividePerson = GsonUtil.GsonToBean(response, DividePerson.class);
                List<DividePerson.DataBean> data = dividePerson.getData();
                // The page is added to list_person as well as passed to setData, because the
                // item-click handler looks names up there by position.
                list_person.addAll(data);
                if (tag == 1) {
                    setData(true, data);
                } else {
                    setData(false, data);
                }

                // The handler is reassigned on every response. Picking a person writes the
                // username into the row tv_person points at, closes the popup and clears
                // list_person.
                searchPersonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        popupWindow.dismiss();
                        tv_person.setText(list_person.get(position).getUsername());
                        list_person.clear();
                    }
                });

            }
        });
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public TextView btn_Delete;
        public ViewGroup layout_content;
        public TextView tv_select, tv_person, tv_shop, tv_change;
        private EditText ed_scale;
        private RadioGroup radioGroup;
        private RelativeLayout relativeLayout;

        /**
         * Finds each row view, limits ed_scale input with MoneyValueFilter and attaches one
         * watcher per field, numbered 1 to 5. The item root must be a SlidingButtonView, because
         * it is cast to register this adapter for menu events.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_shop = itemView.findViewById(R.id.shop_id);
            btn_Delete = itemView.findViewById(R.id.tv_delete);
            textView = itemView.findViewById(R.id.text);
            layout_content = itemView.findViewById(R.id.layout_content);
            tv_select = itemView.findViewById(R.id.picker_type);
            tv_person = itemView.findViewById(R.id.ed_person);
            ed_scale = itemView.findViewById(R.id.scale);
            ed_scale.setFilters(new InputFilter[]{new MoneyValueFilter()});
            radioGroup = itemView.findViewById(R.id.rg);
            tv_change = itemView.findViewById(R.id.tv_change);
            relativeLayout = itemView.findViewById(R.id.rl_type);
            tv_select.addTextChangedListener(new TextSwitcher(this, 1));
            tv_person.addTextChangedListener(new TextSwitcher(this, 2));
            ed_scale.addTextChangedListener(new TextSwitcher(this, 3));
            tv_change.addTextChangedListener(new TextSwitcher(this, 4));
            tv_shop.addTextChangedListener(new TextSwitcher(this, 5));


            ((SlidingButtonView) itemView).setSlidingButtonListener(CheckAdapter.this);

        }
    }

    /**
     * 添加item
     *
     * @param position
     */
    public void addData(int position) {
        // position must be between 0 and the list size inclusive, or List.add throws; the row
        // shows the placeholder text.
        mDatas.add(position, "添加项");
        notifyItemInserted(position);
    }

    /**
     * 删除item
     *
     * @param position
     */
    public void removeData(int position) {
        // position must be a valid index; notifyItemRemoved updates only that row instead of
        // rebinding the whole list.
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Records the row that has just opened; only one row is tracked at a time.
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // Touching a different row closes the open menu; touching the row whose menu is open
        // leaves it open.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }

    }

    /**
     * Implemented by the hosting Context, which TextSwitcher casts to. textViewId receives the
     * watcher's field number from 1 to 5, not a view id.
     */
    public interface SaveEditListener {

        void SaveEdit(int position, String description, int textViewId);

    }

    /**
     * 菜单关闭
     */
    public void closeMenu() {
        // Requires an open menu, since mMenu is dereferenced; every caller here checks menuIsOpen
        // first.
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }


    /**
     * Also implemented by the Context. position is the row's layout position at the moment of the
     * tap.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }

    class TextSwitcher implements TextWatcher {


        /**
         * Field number: 1 type, 2 person, 3 scale, 4 change, 5 shop.
         */
        private int tag;
        private MyViewHolder mHolder;

        public TextSwitcher(MyViewHolder mHolder, int i) {
            this.mHolder = mHolder;
            tag = i;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Casting here means a host without SaveEditListener fails on the first text change.
            SaveEditListener saveEditListener = (SaveEditListener) mContext;
            if (s != null && tag != 2) {
                // Every field except the person field is forwarded on each change. An empty type
                // field is sent as null, while other empty fields send an empty string.
                saveEditListener.SaveEdit(mHolder.getAdapterPosition(), tag == 1 && s.length() == 0 ? null : s.toString(), tag);
            } else if (tag == 2) {
                // The person field is forwarded only when its text contains a hyphen; any other
                // text is never saved.
                if (s != null && s.toString().contains("-"))
                    saveEditListener.SaveEdit(mHolder.getAdapterPosition(), s.toString(), tag);
            }

        }
    }

    /**
     * Builds a single-column picker with index 1 preselected. The select callback reads mList
     * rather than list; these are the same list here, because the only caller passes mList.
     */
    private void showPickView(final List<String> list, final TextView tv) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String s = mList.get(options1);
                tv.setText(s);
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("楼盘类型选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(0xFF333333)//标题背景颜色 Night mode
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss default true
                .setLineSpacingMultiplier(1.8f)//设置两横线之间的间隔倍数
                .setTextColorCenter(Color.parseColor("#49a7e4"))//设置选中项文字颜色
                .setTitleBgColor(Color.parseColor("#f0f0f0"))//设置标题栏背景色
                .build();

        pvOptions.setPicker(list);
        pvOptions.show();

    }

    /**
     * Fetches one shop-popup level from the given path with the parent id (empty for areas) and
     * appends the result to list. Callers clear list first so levels don't mix; on error only a
     * toast is shown.
     */
    private void getName(String url, String id) {
        OkHttpUtils.get().url("http://oa.example/oa/" + url).addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", "")).addParams("id", id).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtil.show(mContext, "加载失败，请重试");

                    }

                    @Override
                    public void onResponse(String response) {
                        Name name = GsonUtil.GsonToBean(response, Name.class);
                        list.addAll(name.getData());
                        acceptAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Advances num for the next page, then replaces or appends the page. A page shorter than
     * PAGE_SIZE ends load-more: for example, 7 items on page 1 calls loadMoreEnd(true), while
     * exactly 10 items keeps loading enabled.
     */
    private void setData(boolean isRefresh, List data) {
        Log.e("msg", num + "");
        num++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            searchPersonAdapter.setNewData(data);
        } else {
            Log.e("msg", "addData");

            searchPersonAdapter.addData(data);
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            Log.e("msg", "loadMoreEnd");
            searchPersonAdapter.loadMoreEnd(isRefresh);
        } else {
            searchPersonAdapter.loadMoreComplete();
        }
    }

    /**
     * Maps the order kind to a request type and stores the parsed options in bean. On error bean
     * stays null, so the type picker keeps refusing to open.
     */
    private void getType(int type) {
        String body="";
        if (type==1){
            body="租单";
        }else if (type==2){
            body="卖单";
        }else if (type==3){
            body="新盘";
        }else if (type==5){
            body="代办";
        }
        OkHttpUtils.get().url("http://oa.example/oa//AppN/Policy/get_cialtype").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("type",body).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                bean = GsonUtil.GsonToBean(response, houseType.class);


            }
        });


    }
}
