/*
 * Renders ranking rows from AllRank.DataBean. The text layout is chosen by the tag passed at
 * construction, and Picasso loads an avatar from a fixed server path joined with the item's img
 * value.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.AllRank;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.util.List;

public class AllRankAdapter extends BaseQuickAdapter<AllRank.DataBean, BaseViewHolder> {
  private Context context;
  private int tag;
  private Bitmap bitmap;
  public AllRankAdapter(int layoutResId, List<AllRank.DataBean> data, Context context,int tag) {
    super(layoutResId, data);
    this.context = context;
    this.tag = tag;
  }
  @Override
  protected void convert(BaseViewHolder helper, AllRank.DataBean item) {
    // The tag picks the name format: 1 gives username(shop name + shop code), 2 and 5 give
    // shopname(username), 4 gives the username alone and 6 gives username(shopname). With tag 2,
    // shop S1 and user U1 show as "S1(U1)".
    if (tag == 1) {
      helper.setText(R.id.name, item.getUsername() + "(" + item.getShopname() + item.getShopcode() + ")");
      helper.setText(R.id.already, "已收账：" + item.getAlready());
    } else if (tag == 5||tag==2) {
      helper.setText(R.id.name, item.getShopname() + "(" + item.getUsername() + ")");
      helper.setText(R.id.already, "已收账：" + item.getAlready());
    } else if (tag == 4) {
      helper.setText(R.id.name, item.getUsername());
      helper.setText(R.id.already, "已收账：" + item.getAlready());
    } else if (tag == 6) {
      helper.setText(R.id.name, item.getUsername() + "(" + item.getShopname() + ")");
      helper.setText(R.id.already, "已收账：" + item.getAlready());
    }else{
      helper.setText(R.id.name, item.getUsername());
    }
    helper.setText(R.id.num_rank, item.getRownum())
            .setText(R.id.money, "￥" + item.getMoney());
      // The head drawable shows while the image loads and when the load fails, so a row with no
      // usable image still has an avatar.
      Picasso.with(context).load("http://www.oa-server.example/oa//" +item.getImg()).placeholder(R.drawable.head).error(R.drawable.head).into(((ImageView) helper.getView(R.id.img)));

  }
  private void getBitmap(final BaseViewHolder helper, AllRank.DataBean item) {
    OkHttpUtils
            .get()
            .url("http://www.oa-server.example/oa//" + item.getImg())
            .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
            .build()
            .execute(new BitmapCallback() {
              @Override
              public void onError(Request request, Exception e) {
              }
              @Override
              public void onResponse(Bitmap response) {
                helper.setImageBitmap(R.id.img,response);
              }
            });
  }
}
