/*
 * Fills each item_message row with the text, time and sender name of a ConnectRecordBean.DataBean.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.ConnectRecordBean;

import java.util.List;

public class MessageAdapter extends MyCommonAdapter<ConnectRecordBean.DataBean> {
    @BindView(R.id.item_message_tv_nickname)
    TextView tvNickname;
    @BindView(R.id.item_message_tv_time)
    TextView tvTime;
    @BindView(R.id.item_message_tv_content)
    TextView tvContent;

    public MessageAdapter(List<ConnectRecordBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_message);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, int position) {
        // Re-points the shared view fields at this row before they are written; the three values
        // go into the views unchanged, so a null value leaves a view blank.
        ButterKnife.bind(this, holder.getConverView());
        tvContent.setText(list.get(position).getText());
        tvTime.setText(list.get(position).getTime());
        tvNickname.setText(list.get(position).getP_name());
    }
}
