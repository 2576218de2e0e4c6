/*
 * Draws one wish card per WishAllBean.DataBean. Each setDate call rebinds the shared fields to the
 * card, loads the picture with Picasso, shows either the my_wish or the add_wish label based on
 * the xz flag, and prints the price and hd numbers. Only a card showing the add_wish text gets a
 * click listener, which forwards to the optional CallBack with the card's position.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.WishAllBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WishAllAdapter extends MyCommonAdapter<WishAllBean.DataBean> {
    @BindView(R.id.item_wish_all_img_photo)
    RoundedImageView imgPhoto;//照片
    @BindView(R.id.item_wish_all_tv_status)
    TextView tvStatus;//添加心愿  or 心愿
    @BindView(R.id.item_wish_all_tv_beans_current_num)
    TextView tvCurrentNum;//当前的豆子
    @BindView(R.id.item_wish_all_tv_beans_total_num)
    TextView tvTotalNum;//总共的豆子

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Optional. Clicks are dropped while it is null. It is read at click time, so it may be set
     * after the cards are drawn.
     */
    private CallBack callBack;
    public WishAllAdapter(List<WishAllBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_wish_all);
    }

    @Override
    public void setDate(MyCommentViewHolder myViewHolder, final int position) {
        ButterKnife.bind(this, myViewHolder.getConverView());
        String pic = list.get(position).getPic();

        // default_image is shown while the picture loads and if it fails.
        Picasso.get().load(pic).error(R.mipmap.default_image).placeholder(R.mipmap.default_image).into(imgPhoto);
        int xz = list.get(position).getXz();
        // Only 1 and 0 change the label. Any other xz keeps whatever text the reused card view
        // already had, and that text then decides the listener below.
        if (xz==1){
            tvStatus.setText(mContext.getResources().getString(R.string.my_wish));
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.c_FE4876));
        }else if (xz==0){
            tvStatus.setText(mContext.getResources().getString(R.string.add_wish));
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.c_333333));
        }
        // The choice reads the label text back and compares it with the add_wish resource, rather
        // than checking xz. Cards with any other label get their listener removed, so a reused
        // view does not keep one from an earlier position.
        if (TextUtils.equals(tvStatus.getText().toString(), mContext.getResources().getString(R.string.add_wish))) {
            tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack == null) {
                        return;
                    } else {
                        callBack.onWishAdd(v, position);
                    }
                }
            });
        } else {
            tvStatus.setOnClickListener(null);
        }

        // Both numbers are ints shown as plain decimal text, so 500 becomes "500". price goes to
        // the total view and hd to the current count.
        int price = list.get(position).getPrice();
        tvTotalNum.setText(price +"");

        int hd = list.get(position).getHd();
        tvCurrentNum.setText(hd +"");
    }

    public interface CallBack {
        public void onWishAdd(View v, int position);
    }
}
