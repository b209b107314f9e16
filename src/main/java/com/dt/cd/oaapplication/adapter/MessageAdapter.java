/*
 * Binds each message record to one row of a quick-adapter list, showing a read-state badge, the
 * message type, its time and the message body rendered from HTML.
 */
package com.dt.cd.oaapplication.adapter;

import android.graphics.Color;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.MessageList;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageList.DataBean,BaseViewHolder> {

    public MessageAdapter(int layoutResId, List<MessageList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageList.DataBean item) {
        // isread is parsed as an integer: 0 selects the unread label and color, and any other
        // number selects the read pair. A non-numeric or null value makes parseInt throw.
        if(Integer.parseInt(item.getIsread())==0){
            helper.setText(R.id.train,"未读");
            helper.setBackgroundColor(R.id.train, Color.parseColor("#ff6d6d"));
        }else{
            helper.setText(R.id.train,"已读");
            helper.setBackgroundColor(R.id.train,Color.parseColor("#49a7e4"));
        }
        helper.setText(R.id.msg,item.getTypemessage());
        helper.setText(R.id.time,item.getOperationtime());
        // Html.fromHtml turns markup in the information field into styled text, so tags show as
        // formatting.
        helper.setText(R.id.tv_msg, Html.fromHtml(item.getInformation()));
    }
}
