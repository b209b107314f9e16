/*
 * Renders a ranking list of RankPerson.DataBean entries, one rank_item row each. onBindViewHolder
 * sets the rank badge, the shop name and code, the area, the amount and an avatar loaded with
 * Picasso. It then attaches click handlers when a listener is present. The first three positions
 * get drawable badges instead of a number. Rows are marked non-recyclable, so each holder stays
 * with the position it was first bound to.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.RankPerson;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.util.List;

public class PersonRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
private Context context;
private List<RankPerson.DataBean> list;
private OnItemClickListener mOnItemClickListener;

public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
        }


public PersonRankAdapter(Context context, List<RankPerson.DataBean> list) {
        this.context = context;
        this.list = list;
        }

@NonNull
@Override
public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.rank_item, parent, false));
        }

@Override
public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // A non-recyclable holder is not returned to the pool, so a badge background set for rows
        // 0 to 2 cannot carry over to a later row that only sets text.
        holder.setIsRecyclable(false);
        if (holder instanceof MyViewHolder) {
        ((MyViewHolder) holder).textView.setTag(position);
        // Positions 0, 1 and 2 get a background drawable and no text. From position 3 on, the text
        // is getRownum as supplied; for example, position 3 shows list.get(3).getRownum(), not a
        // number computed from the position.
        if (position == 0) {
            ((MyViewHolder) holder).textView.setBackgroundResource(R.drawable.num1);
        }else {
        if (position == 1) {
                ((MyViewHolder) holder).textView.setBackgroundResource(R.drawable.num2);
                }else {
                if (position == 2) {
                ((MyViewHolder) holder).textView.setBackgroundResource(R.drawable.num3);
                }else {
                ((MyViewHolder) holder).textView.setText(list.get(position).getRownum());
                }
                }
        }


        ((MyViewHolder) holder).tv_name.setText(list.get(position).getShopname() + "-" + list.get(position).getShopcode());

        ((MyViewHolder) holder).tv_num.setText(list.get(position).getAreaname());
        ((MyViewHolder) holder).tv_money.setText(list.get(position).getMoney());
        // Both a null path and a one-character path fall back to the bundled head drawable. Only
        // longer paths are fetched; for example, a 12-character path is loaded and a 1-character
        // one is not.
        if (list.get(position).getImg() != null) {

        if (list.get(position).getImg().length() > 1) {
        // Picasso loads asynchronously and sets the image into imageView when it arrives; the
        // stored path is appended to a fixed server prefix.
        Picasso
        .with(context)
        .load("http://www.oa-server.example/oa//" + list.get(position).getImg())
        .into(((MyViewHolder) holder).imageView);
        } else {
        ((MyViewHolder) holder).imageView.setImageResource(R.drawable.head);
        }
        }else {
        ((MyViewHolder) holder).imageView.setImageResource(R.drawable.head);
        }
        }
        // The position is read at click time from the holder, not captured from the bind.
        if (mOnItemClickListener != null) {
        //为ViewHolder设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        int pos = holder.getLayoutPosition();
        mOnItemClickListener.onItemClick(holder.itemView, pos);
        }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
@Override
public boolean onLongClick(View v) {
        int pos = holder.getLayoutPosition();
        mOnItemClickListener.onItemLongClick(holder.itemView, pos);
        // Returning false leaves the long press unconsumed, so the release that follows can also
        // fire onItemClick.
        return false;
        }
        });
        }

        }

@Override
public int getItemCount() {
        // Counts the constructor's list on every call, so changes to it must be followed by a
        // notify call to be shown.
        return list.size();
        }

/**
 * Sends a GET request to url via OkHttpUtils, adding the token stored in SharedPreferencesHelper
 * as a parameter; the default is used when none is saved, and the reply is decoded as a Bitmap
 * through BitmapCallback.
 */
private void getImg(String url, final int p){

        OkHttpUtils
        .get()
        .url(url)
        .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
        .build()
        .execute(new BitmapCallback() {
@Override
public void onError(Request request, Exception e) {

        }
@Override
public void onResponse(Bitmap bitmap) {

        }
        });
        }

/**
 * Caches the avatar, the badge view and the three text views that the bind fills from rank_item.
 */
class MyViewHolder extends RecyclerView.ViewHolder {
private ImageView imageView;
    TextView textView;

    TextView tv_name;
    TextView tv_num;

    TextView tv_rank;

    TextView tv_money;
    TextView tv_state;

    public MyViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.img);
        textView = itemView.findViewById(R.id.num_rank);
        tv_name = itemView.findViewById(R.id.name);
        tv_num = itemView.findViewById(R.id.num);
        tv_money = itemView.findViewById(R.id.money);


    }
}


/**
 * Receives the row view and its layout position when a row is tapped or long-pressed.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
}
