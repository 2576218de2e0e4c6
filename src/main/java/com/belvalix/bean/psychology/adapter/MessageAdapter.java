/*
 * Fills item_message rows from a list of connect records through MyCommonAdapter, which takes the
 * list, context and layout in the constructor and calls setDate for each row.
 */
package com.belvalix.bean.psychology.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.psychology.entity.ConnectRecordBean;

import java.util.List;

/**
 * Each row shows a connect record's parent nickname, time and text.
 */
public class MessageAdapter extends MyCommonAdapter<ConnectRecordBean.DataBean> {

    public MessageAdapter(List<ConnectRecordBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_message);
    }

    /**
     * Reads the record at this position from the inherited list and sets its text, its time and
     * its p_name as the nickname; a null value leaves that TextView empty.
     */
    @Override
    public void setDate(MyCommentViewHolder holder, int position) {
        ((TextView) holder.FindViewById(R.id.item_message_tv_content)).setText(list.get(position).getText());
        ((TextView) holder.FindViewById(R.id.item_message_tv_time)).setText(list.get(position).getTime());
        ((TextView) holder.FindViewById(R.id.item_message_tv_nickname)).setText(list.get(position).getP_name());
    }
}
