/*
 * Drives a RecyclerView of swipe rows, sized by the string list passed in, and reports each row's
 * delete button to the hosting context. Every row view is a SlidingButtonView that sends menu
 * events back to this adapter. The adapter keeps the one open menu in mMenu and closes it when a
 * different row is touched. addData and removeData change the shared list and notify a single-item
 * change.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.Name;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.view.SlidingButtonView;

import java.util.ArrayList;
import java.util.List;

public class AgentAdapter extends RecyclerView.Adapter<AgentAdapter.MyViewHolder> implements SlidingButtonView.IonSlidingButtonListener{

    private Context mContext;

    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    private List<String> mList = new ArrayList<>();
    private int counter = 1;
    private ImageView img;
    private RecyclerView recyclerView;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private List<Name.DataBean> list = new ArrayList<>();
    private List<String> mDatas = new ArrayList<>();
   private AcceptAdapter acceptAdapter;
    private  SlidingButtonView mMenu = null;
    private String type = "";
    /**
     * The context must implement IonSlidingViewClickListener, or the cast throws
     * ClassCastException. The list is kept by reference, so addData and removeData change the
     * caller's list too.
     */
    public AgentAdapter (Context mContext, List<String> mDatas){
        this.mDatas = mDatas;
        this.mContext = mContext;
        mIDeleteBtnClickListener = (IonSlidingViewClickListener)mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dot_item,parent,false);


        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        int wid = Utils.getScreenWidth(mContext);
        // Sets the content area to the screen width minus 42 dp on every bind.
        holder.layout_content.getLayoutParams().width = wid-Utils.dip2px(mContext,42);
        Log.i("=======wid",Utils.getScreenWidth(mContext)+"wid");

        holder.btn_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, because inserts and removals after
                // binding shift rows and would leave the bound position stale.
                int position = holder.getLayoutPosition();
                mIDeleteBtnClickListener.onDeleteBtnCilck(v,position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup layout_content;
        public TextView btn_Delete;
        public TextView tv_change;
         public  TextView tv_select;
        public TextView tv_person;
        public MyViewHolder(View view) {
            super(view);

            layout_content = (ViewGroup) view.findViewById(R.id.layout_content);
            btn_Delete = (TextView) view.findViewById(R.id.tv_delete);
            ((SlidingButtonView) itemView).setSlidingButtonListener(AgentAdapter.this);


        }
    }

    public void addData(int position){
        mDatas.add(position,"添加项");
        notifyItemInserted(position);
    }

    public void removeData(int position){
        mDatas.remove(position);
        notifyItemRemoved(position);
    }
    public interface SaveEditListener{
        public void SaveEdit(int position,String str,int size);
    }

     @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // Only one menu stays open: touching a different row closes the open one, while touching
        // the open row itself leaves it open.
        if(menuIsOpen()){
            if(mMenu != slidingButtonView){
                closeMenu();
            }
        }

    }

    /**
     * Needs an open menu; with mMenu null this throws, so callers check menuIsOpen first.
     */
    public  void closeMenu(){
        mMenu.closeMenu();
        mMenu = null;
    }
    public Boolean menuIsOpen(){
        if(mMenu != null){
            return true;
        }
        return false;
    }


    public interface IonSlidingViewClickListener {
        void onItemClick(View view , int position);
        void onDeleteBtnCilck(View view, int position);
    }
}
