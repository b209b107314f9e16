/*
 * Manages an editable list of fee rows for a rent form. Each row is a swipeable SlidingButtonView
 * with three text fields and a delete button. mDatas holds only a label per row. The host Context
 * must implement both IonSlidingViewClickListener, which receives delete requests, and
 * SaveEditListener, which receives typed text, because the adapter casts the Context to each.
 * addData and removeData change mDatas and notify the RecyclerView of the single inserted or
 * removed row. The adapter also remembers the one open swipe menu, so a touch on another row
 * closes it.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.RentSubmit;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.view.MoneyValueFilter;
import com.dt.cd.oaapplication.view.SlidingButtonView;

import java.util.ArrayList;
import java.util.List;

public class RentCostAdapter extends RecyclerView.Adapter<RentCostAdapter.MyViewHolder> implements SlidingButtonView.IonSlidingButtonListener {


    private List<String> mDatas = new ArrayList<>();
    private Context mContext;
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    private List<RentSubmit.OtherFee> mList = new ArrayList<>();

    public RentCostAdapter(Context mContext) {
        this.mContext = mContext;
        // A Context that does not implement IonSlidingViewClickListener makes this cast throw
        // ClassCastException.
        this.mIDeleteBtnClickListener = (IonSlidingViewClickListener) mContext;

        // Seeds exactly one row labelled "0", which matches the delete rule below that at least
        // one row must remain.
        for (int i = 0; i < 1; i++) {
            mDatas.add("" + i);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.textView.setText(mDatas.get(position));
        int screenWidth = Utils.getScreenWidth(mContext);
        ViewGroup.LayoutParams lp = holder.layout_content.getLayoutParams();
        // Resets the content width on every bind. For example, on a 1080-pixel screen where dip2px
        // returns 60 for 20dp, the content is 1020 pixels wide.
        lp.width = screenWidth - Utils.dip2px(mContext, 20);//item宽度为屏幕宽度减去20dp
        // The position tags let the text watchers, made once per holder, find which row they serve
        // after the holder is rebound.
        holder.editText1.setTag(position);

        holder.editText2.setTag(position);
        holder.editText3.setTag(position);

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.btn_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // With one row left the delete is refused with a toast, so the list never becomes
               // empty.
               if (mDatas.size() == 1){
                   ToastUtil.show(mContext,"不能少于一项");
               }else {

                   // Uses the current layout position, because earlier deletions may have shifted
                   // this row.
                   int n = holder.getLayoutPosition();
                   mIDeleteBtnClickListener.onDeleteBtnCilck(view, n);
               }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rent_cost_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Inserts a placeholder label. position must be from 0 to the current size, or List.add
     * throws.
     */
    public void addData(int position) {
        mDatas.add(position, "添加项");
        notifyItemInserted(position);

    }

    /**
     * position must name an existing row, or List.remove throws.
     */
    public void removeData(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
    }


    /**
     * The swipe menu that is currently open, or null when none is; onMenuIsOpen sets it and
     * closeMenu clears it.
     */
    private SlidingButtonView mMenu = null;

    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // A touch starting on a different row closes the open menu first, so at most one menu
        // stays open.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * Callers must check menuIsOpen first, because mMenu is used without a null check.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }

        return false;
    }

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }

    /**
     * Implemented by the host Context. tag 1, 2 or 3 matches editText1, editText2 or editText3.
     */
    public interface SaveEditListener {
        void SaveEdit( int position, String text, int tag);

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView btn_Delete;
        public TextView textView;
        public ViewGroup layout_content;
        public EditText editText1,editText2,editText3;

        public MyViewHolder(View itemView) {
            super(itemView);
            btn_Delete = (TextView) itemView.findViewById(R.id.tv_delete);
            textView = (TextView) itemView.findViewById(R.id.text);
            layout_content = (ViewGroup) itemView.findViewById(R.id.layout_content);
            editText1 = (EditText)itemView.findViewById(R.id.price_type);
            editText2 = (EditText)itemView.findViewById(R.id.price_ed);
            editText3 = (EditText)itemView.findViewById(R.id.cost);
            // Only the second and third fields get MoneyValueFilter; the first accepts any text.
            editText2.setFilters( new InputFilter[]{new MoneyValueFilter()});
            editText3.setFilters( new InputFilter[]{new MoneyValueFilter()});
            // Watchers are attached once, when the holder is made, so they do not pile up on
            // reused views; each one carries its field number.
            editText1.addTextChangedListener(new TextSwitcher(this,1));
            editText2.addTextChangedListener(new TextSwitcher(this,2));
            editText3.addTextChangedListener(new TextSwitcher(this,3));
            ((SlidingButtonView)itemView).setSlidingButtonListener(RentCostAdapter.this);
        }
    }

    /**
     * Forwards each finished edit to the host Context as a SaveEditListener, with the row position
     * read back from the holder's tags.
     */
    class TextSwitcher implements TextWatcher {
        private MyViewHolder mHolder;
        private int tag;

        public TextSwitcher(MyViewHolder holder, int tag) {
            mHolder = holder;
            this.tag = tag;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The cast runs on every edit, so a host without SaveEditListener fails here with
            // ClassCastException.
            SaveEditListener listener = ((SaveEditListener) mContext);
            if (s != null) {
                // Row positions are parsed back from the String form of the Integer tags set in
                // onBindViewHolder.
                listener.SaveEdit(Integer.parseInt(mHolder.editText1.getTag().toString()),s.toString(), tag);
                listener.SaveEdit(Integer.parseInt(mHolder.editText2.getTag().toString()),s.toString(), tag);
                listener.SaveEdit(Integer.parseInt(mHolder.editText3.getTag().toString()),s.toString(), tag);
            }
        }
    }

}
