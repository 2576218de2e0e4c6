/*
 * Fills each row of a withdrawal history list with the entry's date and its ymb value. The views
 * are bound onto the adapter per call, and both values are shown as the text they arrive in.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.WithdrawHistoryBean;

import java.util.List;

public class WithdrawHistoryAdapter extends MyCommonAdapter<WithdrawHistoryBean.DataBean> {

    @BindView(R.id.withdraw_history_tv_time)
    TextView tvTime;
    @BindView(R.id.withdraw_history_tv_price)
    TextView tvPrice;

    public WithdrawHistoryAdapter(List<WithdrawHistoryBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_withdraw_history);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, int position) {

        // The fields are shared by all rows, so binding to this position's row view must happen
        // before either text is set.
        ButterKnife.bind(this, holder.getConverView());
        WithdrawHistoryBean.DataBean dataBean = list.get(position);

        String date = dataBean.getDate();
        String ymb = dataBean.getYmb();

        tvPrice.setText(ymb);
        tvTime.setText(date);
    }
}
