/*
 * Lists renewal options, each row showing a number of days, a price and an open button. A click on
 * the button reports its row position to a registered callback. setDate fills one row from the
 * list entry at the given position, using the list, context and item_renewal_time layout handed to
 * MyCommonAdapter.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.RenewalTimeBean;

import java.util.List;

public class RenewalTimeAdapter extends MyCommonAdapter<RenewalTimeBean.DataBean> {

    @BindView(R.id.item_renewal_time_tv_days)
    TextView tvDays;
    @BindView(R.id.item_renewal_time_tv_price)
    TextView tvPrice;
    @BindView(R.id.item_renewal_time_tv_open)
    TextView tvOpen;

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public RenewalTimeAdapter(List<RenewalTimeBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_renewal_time);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, final int position) {
        // The view fields belong to the adapter, not to the row. They are therefore rebound to
        // this row's views on every call before being written.
        ButterKnife.bind(this, holder.getConverView());

        int day = list.get(position).getDay();
        double money = list.get(position).getMoney();

        // For day 30 and money 68.0, this shows "30天" and "68.0元"; a double always prints with at
        // least one decimal.
        tvDays.setText(day + "天");
        tvPrice.setText(money + "元");

        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that happen before setCallBack has been given a non-null value are
                // ignored.
                if (callBack != null) {
                    callBack.onOpenClick(v, position);
                }
            }
        });
    }

    public interface CallBack {
        void onOpenClick(View view, int position);
    }
}
