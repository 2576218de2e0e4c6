/*
 * Shows exchange records, each row with an image, time, title, state, consignee and address, and
 * reports row taps through CallBack. MyCommonAdapter receives the list, context and item layout,
 * and setDate fills one row. The view fields belong to the adapter itself, not to a holder.
 * setDate therefore rebinds them to the current row before writing to them.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.ExchangeRecordsBean;

import java.util.List;

public class ExchangeRecordsAdapter extends MyCommonAdapter<ExchangeRecordsBean.DataBean> {
    public ExchangeRecordsAdapter(List<ExchangeRecordsBean.DataBean> list, Context mContext) {
        super(list, mContext, R.layout.item_exchange_records);
    }

    /**
     * These fields point at whichever row setDate bound most recently. Reading them outside
     * setDate may reach another row's views.
     */
    @BindView(R.id.item_exchange_records_img_photo)
    RoundedImageView imgPhoto;
    @BindView(R.id.item_exchange_records_tv_time)
    TextView tvTime;
    @BindView(R.id.item_exchange_records_tv_status)
    TextView tvStatus;
    @BindView(R.id.item_exchange_records_tv_name)
    TextView tvName;
    @BindView(R.id.item_exchange_records_tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.item_exchange_records_tv_address)
    TextView tvAddress;
    @BindView(R.id.item_exchange_records_ll_item)
    LinearLayout itemExchangeRecordsLlItem;

    @Override
    public void setDate(MyCommentViewHolder holder, int position) {
        // Must run before the fields below are used, since it retargets them to this row's views.
        ButterKnife.bind(this, holder.getConverView());
        final ExchangeRecordsBean.DataBean dataBean = list.get(position);
        String pic = dataBean.getPic();
        String time = dataBean.getTime();
        String title = dataBean.getTitle();
        String state = dataBean.getState();
        String consignee = dataBean.getConsignee();
        String address = dataBean.getAddress();

        // Glide shows the violet rounded background while the picture loads and when it fails.
        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().error(R.drawable.bg_round_violet).placeholder(R.drawable.bg_round_violet)).load(pic).into(imgPhoto);
        tvTime.setText(time);
        tvName.setText(title);
        tvStatus.setText(state);
        tvConsignee.setText(consignee);
        tvAddress.setText(address);
        // The listener captures this position and reports it together with the whole item layout
        // as the tapped view.
        final int itemPosition = position;
        itemExchangeRecordsLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onItemClick(v, itemPosition);
                }
            }
        });
    }

    /**
     * Public and optional. It is checked at tap time, so while it is null, taps do nothing.
     */
    public CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onItemClick(View view, int position);
    }
}
