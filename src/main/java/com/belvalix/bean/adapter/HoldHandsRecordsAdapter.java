/*
 * Shows hold-hands record rows. Each setDate call binds the adapter's view fields to the row view,
 * then copies the bean's photo, nickname, time and age into them, along with the optional
 * habitation, education, phone, wechat and qq values. Parts whose text is empty are hidden, and
 * taps on the info block and the photo go to an optional callback. All rows share the view fields,
 * which hold whichever row was bound last, so they are only meaningful inside setDate.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.common.RoundRectImageView;
import com.belvalix.bean.entity.HoldHandsRecordsBean;

import java.util.List;

/**
 * 封装牵手记录适配器
 */

public class HoldHandsRecordsAdapter extends MyCommonAdapter<HoldHandsRecordsBean.DataBean> {

    @BindView(R.id.item_hold_hands_records_img_photo)
    RoundRectImageView imgPhoto;
    @BindView(R.id.item_hold_hands_records_ll_info)
    LinearLayout llInfo;
    @BindView(R.id.item_hold_hands_records_tv_time)
    TextView tvTime;
    @BindView(R.id.item_hold_hands_records_tv_nickname)
    TextView tvNickname;
    @BindView(R.id.item_hold_hands_records_tv_age)
    TextView tvAge;
    @BindView(R.id.item_hold_hands_records_tv_habitation)
    TextView tvHabitation;
    @BindView(R.id.item_hold_hands_records_tv_education)
    TextView tvEducation;
    @BindView(R.id.item_hold_hands_records_ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.item_hold_hands_records_tv_phone)
    TextView tvPhone;
    @BindView(R.id.item_hold_hands_records_ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.item_hold_hands_records_tv_wechat)
    TextView tvWechat;
    @BindView(R.id.item_hold_hands_records_ll_qq)
    LinearLayout llQQ;
    @BindView(R.id.item_hold_hands_records_tv_qq)
    TextView tvQQ;

    /**
     * Receives taps on the info block and the photo; while it is null, taps do nothing.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public HoldHandsRecordsAdapter(List<HoldHandsRecordsBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_hold_hands_records);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, final int position) {
        // This call must run before any view field is used here. Otherwise the fields still point
        // at the previous row's views, or are null before the first bind.
        ButterKnife.bind(this, holder.getConverView());
        HoldHandsRecordsBean.DataBean bean = list.get(position);
        String photoStr = bean.getHead();
        int age = bean.getAge();
        String nickName = bean.getNickname();
        String habitation = bean.getHabitation();
        String education = bean.getEducation();
        String phone = bean.getTel();
        String wechat = bean.getWx();
        String qq = bean.getQq();
        String time = bean.getTime();

        // centerCrop fills the rounded photo view, and the long default image shows while loading
        // and when the load fails.
        Glide.with(mContext)
                .applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.default_long_image)
                        .placeholder(R.mipmap.default_long_image)
                        .centerCrop())
                .load(photoStr)
                .into(imgPhoto);
        tvNickname.setText(nickName);
        tvTime.setText(time);
        // Adding an empty string turns the int into text, so 25 becomes "25". Passing the int on
        // its own would make setText treat it as a string resource id.
        tvAge.setText(age+"");
        // Each optional field sets its visibility in both branches, so the result depends only on
        // this bean and not on what an earlier bind left in the same view. TextUtils.isEmpty
        // treats null and "" alike.
        if (TextUtils.isEmpty(habitation)) {
            tvHabitation.setVisibility(View.GONE);
        } else {
            tvHabitation.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(education)) {
            tvEducation.setVisibility(View.GONE);
        } else {
            tvEducation.setVisibility(View.VISIBLE);
        }
        tvHabitation.setText(habitation);
        tvEducation.setText(education);

        // The phone, wechat and qq entries hide their whole LinearLayout, label included, when the
        // value is null or empty.
        if (TextUtils.isEmpty(phone)) {
            llPhone.setVisibility(View.GONE);
        } else {
            llPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(phone);
        }
        tvPhone.setText(phone);

        if (TextUtils.isEmpty(wechat)) {
            llWechat.setVisibility(View.GONE);
        } else {
            llWechat.setVisibility(View.VISIBLE);
            tvWechat.setText(wechat);
        }
        tvWechat.setText(wechat);

        if (TextUtils.isEmpty(qq)) {
            llQQ.setVisibility(View.GONE);
        } else {
            llQQ.setVisibility(View.VISIBLE);
            tvQQ.setText(qq);
        }
        tvQQ.setText(qq);

        // Both listeners capture position at bind time and pass the clicked view, so the callback
        // can tell an info tap from a photo tap.
        llInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (callBack != null)
                    callBack.onItemClickListener(view, position);
            }
        });

        imgPhoto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (callBack != null)
                    callBack.onItemClickListener(view, position);
            }
        });
    }

    /**
     * Receives the clicked view and the position the row was bound with.
     */
    public interface CallBack{
        public void onItemClickListener(View view, int position);
    }
}
