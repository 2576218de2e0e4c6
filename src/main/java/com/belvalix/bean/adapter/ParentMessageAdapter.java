/*
 * Fills each message row with the text, the time and the getC_naem value from a
 * ConnectRecordBean.DataBean, after rebinding the adapter's shared view fields to that row with
 * ButterKnife.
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

public class ParentMessageAdapter extends MyCommonAdapter<ConnectRecordBean.DataBean> {

    @BindView(R.id.item_message_tv_nickname)
    TextView tvNickname;

    @BindView(R.id.item_message_tv_time)
    TextView tvTime;

    @BindView(R.id.item_message_tv_content)
    TextView tvContent;


    public ParentMessageAdapter(List<ConnectRecordBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_message);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, int position) {
        // Binding must come before the setText calls, or the fields would still point at the
        // previous row's views.
        ButterKnife.bind(this, holder.getConverView());
        // The entry is fetched by position three times, so the list must not change while the row
        // is filled.
        tvContent.setText(list.get(position).getText());
        tvTime.setText(list.get(position).getTime());
        tvNickname.setText(list.get(position).getC_naem());

    }
}
