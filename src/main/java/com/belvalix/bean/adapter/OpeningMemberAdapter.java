/*
 * Lists membership offers from OpeningMemberBean.DataBean, showing the title, a struck-through
 * original price, the current money value, a discount text and a face value. Tapping the open
 * button reports the view and the row position to the optional CallBack given through setCallBack.
 * The view fields belong to the adapter, so setDate rebinds them to the current row before any of
 * them is touched.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.OpeningMemberBean;

import java.util.List;

public class OpeningMemberAdapter extends MyCommonAdapter<OpeningMemberBean.DataBean> {


    private String whereFrom;
    public void setWhereFrom(String whereFrom) {
        this.whereFrom = whereFrom;
    }


    public interface CallBack {
        void onOpenClick(View view, int position);
    }

    /**
     * Stays null until setCallBack is called, and clicks do nothing while it is null.
     */
    public CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    @BindView(R.id.item_opening_member_tv_times)
    TextView tvTimes;

    @BindView(R.id.item_opening_member_tv_present_price)
    TextView tvPresentPrice;

    @BindView(R.id.item_opening_member_tv_original_price)
    TextView tvOriginalPrice;

    @BindView(R.id.item_opening_member_tv_discount)
    TextView tvDiscount;

    @BindView(R.id.item_opening_member_tv_open)
    TextView tvOpen;

    @BindView(R.id.item_opening_member_tv_face_value)
    TextView tvFaceValue;

    @BindView(R.id.item_opening_member_ll_face_value)
    LinearLayout llFaceValue;

    public OpeningMemberAdapter(List<OpeningMemberBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_opening_member);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, int position) {
        // Binding first makes every field below refer to this row's views, not to those of the row
        // filled before.
        ButterKnife.bind(this, holder.getConverView());

        // A new listener is attached on each fill and replaces the old one, so the captured
        // position always matches the data just written into this row.
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onOpenClick(view, position);
                }
            }
        });

        // Each value is fetched again by position. The list must hold an entry at this position,
        // or get throws.
        String discount = list.get(position).getDiscount();
        String money = list.get(position).getMoney();
        double price = list.get(position).getPrice();
        String title = list.get(position).getTitle();
        int face = list.get(position).getFace();
         /*原价加上横划线*/
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        tvTimes.setText(title);
        // price is a double, so it is printed in Java's double format, e.g. 30 shows as "30.0" and
        // 19.9 as "19.9".
        tvOriginalPrice.setText(price + "");
        // Concatenating with an empty string turns a null money value into the text "null".
        tvPresentPrice.setText(money + "");
        tvDiscount.setText(discount);
        tvFaceValue.setText("" + face);
        // The face value text is filled in, but its container is hidden on each fill.
        llFaceValue.setVisibility(View.GONE);

    }


}
