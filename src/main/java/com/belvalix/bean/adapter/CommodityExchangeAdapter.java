/*
 * Binds one commodity row per item of the inherited list: its picture is loaded with Glide and its
 * introduction and price are set as text. Three listeners, on the row, the picture and the redeem
 * button, pass the bound position to the CallBack. With no CallBack set, clicks do nothing.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.CommodityExchangeBean;

import java.util.List;

/**
 * 商品兑换列表: picture, introduction and price of each commodity; the row, the picture and the
 * "立即兑换" button report their clicks with the row's position.
 */
public class CommodityExchangeAdapter extends MyCommonAdapter<CommodityExchangeBean.DataBean> {
    public CommodityExchangeAdapter(List<CommodityExchangeBean.DataBean> list, Context mContext) {
        super(list, mContext, R.layout.item_commodity_exchange);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, final int position) {
        CommodityExchangeBean.DataBean dataBean = list.get(position);
        ImageView imgPhoto = holder.FindViewById(R.id.item_commodity_exchange_img_photo);
        // The same drawable is the placeholder and the error image. applyDefaultRequestOptions
        // sets them as the default options of the RequestManager for mContext, not only for this
        // load.
        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().error(R.drawable.bg_round_violet).placeholder(R.drawable.bg_round_violet)).load(dataBean.getPic()).into(imgPhoto);
        ((TextView) holder.FindViewById(R.id.item_commodity_exchange_tv_introduce)).setText(dataBean.getIntroduce());
        ((TextView) holder.FindViewById(R.id.item_commodity_exchange_tv_price)).setText(dataBean.getPrice());
        // The position is the one captured at bind; the listeners are set again on each bind, so a
        // reused row reports its new position.
        holder.getConverView().setOnClickListener(v -> {
            if (callBack != null) callBack.onItemClick(v, position);
        });
        imgPhoto.setOnClickListener(v -> {
            if (callBack != null) callBack.onImageClick(v, position);
        });
        holder.FindViewById(R.id.item_commodity_exchange_tv_redeem_now).setOnClickListener(v -> {
            if (callBack != null) callBack.onRedeemNowClick(v, position);
        });
    }

    /**
     * Public, so it can be set directly as well as through setCallBack.
     */
    public CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onItemClick(View view, int position);

        void onImageClick(View view, int position);

        void onRedeemNowClick(View view, int position);
    }
}
