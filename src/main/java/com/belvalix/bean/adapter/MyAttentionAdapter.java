/*
 * Fills rows of a followed-users list from MyAttentionBean.DataBean; when setWhereFrom was given a
 * non-empty string, it fills rows of a blocked list. setDate binds the shared view fields to the
 * current row and sets the status label. It then wires two taps to the CallBack and writes the
 * avatar, name, city, education, age, intelligence text and a gender icon.
 */
package com.belvalix.bean.adapter;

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
import com.belvalix.bean.entity.MyAttentionBean;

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
    private CallBack callBack;
    /**
     * Null or empty makes the label read "已关注"; any other string makes it "已拉黑". Rows already
     * shown keep their label until they are rebound.
     */
    private String whereFrom;

    public void setWhereFrom(String s) {
        this.whereFrom = s;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public MyAttentionAdapter(List<MyAttentionBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_my_attention);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, int position) {
        ButterKnife.bind(this, holder.getConverView());

        if (TextUtils.isEmpty(whereFrom)) {
            tvAttention.setText("已关注");
        } else {
            tvAttention.setText("已拉黑");
        }

        // Both listeners capture this bind's position, and taps do nothing while no CallBack is
        // set. A tap on the label calls onCancelFollow; a tap on the row container calls
        // onItemClick.
        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onCancelFollow(v, position);
                }
            }
        });

        itemMyAttentionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onItemClick(v, position);
                }
            }
        });

        String education = list.get(position).getEducation();
        String nickname = list.get(position).getNickname();
        String gender = list.get(position).getGender();
        String head = list.get(position).getHead();
        String habitation = list.get(position).getHabitation();
        int age = list.get(position).getAge();
        String intelligence = list.get(position).getIntelligence();
        //加载圆形头像
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.image_touxiang) //加载失败的图片
                .placeholder(R.mipmap.image_touxiang);//正在加载中的图片
        // The same drawable serves as placeholder while loading and as the error image on failure.
        Glide.with(mContext).applyDefaultRequestOptions(options).load(head).into(cimgHead);
        // These values are written without empty checks, so a null value blanks its view; age 30
        // appears as "30岁".
        tvEducation.setText(education);
        tvName.setText(nickname);
        tvCity.setText(habitation);
        tvIntelligence.setText(intelligence);
        tvAge.setText(age + "岁");
        // Only an exact "男" or "女" sets an icon. Any other value, null included, clears the image.
        if (TextUtils.equals(gender, "男")) {
            imgGender.setImageResource(R.mipmap.nansheng_ico);
        } else if (TextUtils.equals(gender, "女")) {
            imgGender.setImageResource(R.mipmap.nvsheng_ico);
        } else {
            imgGender.setImageDrawable(null);
        }
    }

    /**
     * Implemented by the host screen; position is the list index captured when the row was last
     * bound.
     */
    public interface CallBack {
        void onItemClick(View view, int position);

        void onCancelFollow(View view, int position);
    }
}
