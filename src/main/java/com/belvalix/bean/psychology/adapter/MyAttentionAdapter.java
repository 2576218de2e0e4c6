/*
 * Renders each row of a followed-users list by binding the row's views onto this adapter's own
 * fields with ButterKnife, then filling them from the DataBean at that position. setWhereFrom
 * chooses the label on the attention button, and setCallBack supplies the receiver for button and
 * row taps. Because the view fields belong to the adapter rather than to a holder, they always
 * point at the row bound most recently.
 */
package com.belvalix.bean.psychology.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.psychology.entity.MyAttentionBean;

import cn.leo.click.SingleClick;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyAttentionAdapter extends MyCommonAdapter<MyAttentionBean.DataBean> {
    @BindView(R.id.item_my_attention_tv_name)
     TextView tvName;
    @BindView(R.id.item_my_attention_img_gender)
     ImageView imgGender;
    @BindView(R.id.item_my_attention_tv_school)
     TextView tvSchool;
    @BindView(R.id.item_my_attention_tv_major)
     TextView tvMajor;
    @BindView(R.id.item_my_attention_tv_education)
     TextView tvEducation;
    @BindView(R.id.item_my_attention_tv_attention)
     TextView tvAttention;
    @BindView(R.id.item_my_attention_ll)
     LinearLayout itemMyAttentionLl;
    @BindView(R.id.item_my_attention_cimg_head)
     CircleImageView cimgHead;
    @BindView(R.id.item_my_attention_tv_city)
     TextView tvCity;
    @BindView(R.id.item_my_attention_tv_age)
     TextView tvAge;
    @BindView(R.id.item_my_attention_tv_intelligence)
     TextView tvIntelligence;

    /**
     * May stay null; both click listeners check for null, and a tap then does nothing.
     */
    CallBack callBack;
    /**
     * Null or empty gives the label "已关注"; any non-empty value gives "已拉黑". The tap still goes to
     * onCancelFollow either way.
     */
    private String whereFrom;

    public void setWhereFrom(String whereFrom) {
        this.whereFrom = whereFrom;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public MyAttentionAdapter(List<MyAttentionBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_my_attention);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, final int position) {
        // Must run before any field is used, because it repoints every @BindView field at this
        // row's views, replacing the previous row's.
        ButterKnife.bind(this, holder.getConverView());
        if (TextUtils.isEmpty(whereFrom)) {
            tvAttention.setText("已关注");
        } else {
            tvAttention.setText("已拉黑");
        }
        // Listeners are replaced on every bind, so a recycled row reports the position it was last
        // bound to, not an older one.
        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onCancelFollow(v, position);
                }
            }
        });

        itemMyAttentionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onItemClick(v, position);
                }
            }
        });

        String education = list.get(position).getEducation();
        String major = list.get(position).getMajor();
        String nickname = list.get(position).getNickname();
        String sex = list.get(position).getSex();
        String school = list.get(position).getSchool();
        String head = list.get(position).getHead();
        String city = list.get(position).getCity();
        int age = list.get(position).getAge();
        String intelligence = list.get(position).getIntelligence();

        // The same default avatar shows while the image loads and when loading fails.
        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.image_touxiang).placeholder(R.mipmap.image_touxiang)).load(head).into(cimgHead);

        tvEducation.setText(education);
        tvMajor.setText(major);
        tvSchool.setText(school);
        tvName.setText(nickname);
        tvCity.setText(city);
        tvIntelligence.setText(intelligence);
        // The int age gets a unit suffix, so 20 is shown as "20岁".
        tvAge.setText(age + "岁");

        // Only the exact values "男" and "女" set an icon. Any other value, including null, clears
        // imgGender.
        if (TextUtils.equals(sex, "男")) {
            imgGender.setImageResource(R.mipmap.nansheng_ico);
        } else if (TextUtils.equals(sex, "女")) {
            imgGender.setImageResource(R.mipmap.nvsheng_ico);
        } else {
            imgGender.setImageDrawable(null);
        }
    }

    /**
     * Positions passed here are the adapter positions captured when the row was bound.
     */
    public interface CallBack {
        void onCancelFollow(View view, int position);
        void onItemClick(View view, int position);
    }
}
