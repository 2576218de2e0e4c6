/*
 * Fills each row of the item_next_notice list from a LuckDrawBean.DataBean.FutureBean: the name, a
 * start-to-end date range, a minimum participant count, an introduction and a ranking cut-off as
 * text, plus a picture loaded with Glide. The view fields below belong to the adapter itself, not
 * to a holder. So setDate first rebinds them to the current row's views with ButterKnife, through
 * NextNoticeAdapter_ViewBinding, and only then writes to them.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.LuckDrawBean;

import java.util.List;

public class NextNoticeAdapter extends MyCommonAdapter<LuckDrawBean.DataBean.FutureBean> {
    public NextNoticeAdapter(List<LuckDrawBean.DataBean.FutureBean> list, Context context) {
        super(list, context, R.layout.item_next_notice);
    }

    @BindView(R.id.item_next_notice_img_icon)
    ImageView imgIcon;
    @BindView(R.id.item_next_notice_tv_name)
    TextView tvName;
    @BindView(R.id.item_next_notice_tv_date)
    TextView tvDate;
    @BindView(R.id.item_next_notice_tv_condition)
    TextView tvCondition;
    @BindView(R.id.item_next_notice_tv_explain)
    TextView tvExplain;
    @BindView(R.id.item_next_notice_tv_awards_num)
    TextView tvAwardsNum;


    @Override
    public void setDate(MyCommentViewHolder holder, int position) {
        // Rebinding must come before any setText call, because until then the fields point at the
        // views of the row filled last, or are null on the first call.
        ButterKnife.bind(this, holder.getConverView());
        LuckDrawBean.DataBean.FutureBean bean = list.get(position);
        String end_time = bean.getEnd_time();
        String name = bean.getName();
        String start_time = bean.getStart_time();
        String introduce = bean.getIntroduce();
        bean.getTips();
        bean.getRk_title();
        String number = bean.getNumber();
        int mininv = bean.getMininv();
        String pic = bean.getPic();


        // mininv is an int, so a number is always printed, e.g. 5 gives "5" followed by the fixed
        // suffix.
        tvCondition.setText(mininv + "人以上可参与");
        tvName.setText(name);
        // The two times are joined with a hyphen exactly as given, e.g. "10:00" and "12:00" give
        // "10:00-12:00". A null value is printed as the text "null" by string concatenation.
        tvDate.setText(start_time + "-" + end_time);
        tvExplain.setText("活动说明：" + introduce);
        // number is a String, so a null value shows as "null" between the fixed prefix and suffix.
        tvAwardsNum.setText("排名前" + number + "可获得奖品");

        // default_image is shown while the picture loads and again if the load fails.
        Glide.with(mContext)
                .applyDefaultRequestOptions(
                        new RequestOptions()
                                .error(R.mipmap.default_image)
                                .placeholder(R.mipmap.default_image))
                .load(pic)
                .into(imgIcon);

    }
}
