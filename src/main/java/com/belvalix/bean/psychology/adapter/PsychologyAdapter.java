/*
 * Fills one row of a list of people's profiles. setDate binds the row's views into the adapter's
 * own fields, hides the connect and attention sections, loads the avatar with Glide, and writes
 * the text fields and the gender icon from the entry at that position. The item layout and the
 * data list are handed to MyCommonAdapter through the constructor.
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
import com.belvalix.bean.psychology.entity.FamilyEducationBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PsychologyAdapter extends MyCommonAdapter<FamilyEducationBean.DataBean> {
    @BindView(R.id.item_family_education_tv_name)
    TextView tvName;
    @BindView(R.id.item_family_education_img_gender)
    ImageView imgGender;
    @BindView(R.id.item_family_education_tv_school)
    TextView tvSchool;
    @BindView(R.id.item_family_education_tv_city)
    TextView tvCity;
    @BindView(R.id.item_family_education_tv_age)
    TextView tvAge;
    @BindView(R.id.item_family_education_ll_connect)
    LinearLayout llConnect;
    @BindView(R.id.item_family_education_ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.item_family_education_ll)
    LinearLayout ll;
    @BindView(R.id.item_family_education_tv_major)
    TextView tvMajor;
    @BindView(R.id.item_family_education_tv_education)
    TextView tvEducation;
    @BindView(R.id.item_family_education_cimg_head)
    CircleImageView cimgHead;
    @BindView(R.id.item_family_education_tv_intelligence)
    TextView tvIntelligence;


    public PsychologyAdapter(List<FamilyEducationBean.DataBean> dataBeanList, Context context) {
        super(dataBeanList, context, R.layout.item_family_education);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, int position) {
        // Rebinding on every call is required because all rows share these fields; without it, the
        // values below would be written into the previously bound row's views.
        ButterKnife.bind(this,holder.getConverView());
        // Both sections are hidden on every row, whatever the entry holds.
        llConnect.setVisibility(View.GONE);
        llAttention.setVisibility(View.GONE);
        String education = list.get(position).getEducation();
        String major = list.get(position).getMajor();
        String nickname = list.get(position).getNickname();
        String sex = list.get(position).getSex();
        String school = list.get(position).getSchool();
        String head = list.get(position).getHead();
        String city = list.get(position).getCity();
        int age = list.get(position).getAge();
        String intelligence = list.get(position).getIntelligence();

        // The default avatar shows while the image loads and also when the load fails.
        Glide.with(mContext).
                applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.image_touxiang).
                placeholder(R.mipmap.image_touxiang))
                .load(head).into(cimgHead);
        tvEducation.setText(education);
        tvMajor.setText(major);
        tvSchool.setText(school);
        tvName.setText(nickname);
        tvCity.setText(city);
        tvIntelligence.setText(intelligence);
        // Age is shown as the number followed by 岁; for example, 8 becomes "8岁".
        tvAge.setText(age + "岁");
        // Only the exact values "男" and "女" set an icon. Any other value, including null, clears
        // the image view.
        if (TextUtils.equals(sex, "男")) {
            imgGender.setImageResource(R.mipmap.nansheng_ico);
        } else if (TextUtils.equals(sex, "女")) {
            imgGender.setImageResource(R.mipmap.nvsheng_ico);
        } else {
            imgGender.setImageDrawable(null);
        }

    }
}
