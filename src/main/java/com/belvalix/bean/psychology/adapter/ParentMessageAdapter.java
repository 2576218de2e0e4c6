/*
 * Shows contact-record messages. Each setDate call first rebinds three TextView fields onto the
 * row's view, then fills in content, time and nickname from the DataBean at that position.
 */
package com.belvalix.bean.psychology.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.psychology.entity.ConnectRecordBean;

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
        // Must come first, because the fields still point at the previously bound row until this
        // runs.
        ButterKnife.bind(this, holder.getConverView());

        tvContent.setText(list.get(position).getText());
        tvTime.setText(list.get(position).getTime());
        tvNickname.setText(list.get(position).getC_naem());

    }
}
