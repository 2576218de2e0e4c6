/*
 * Fills one row of a member list from a VMemberClubBean.DataBean. On each setDate call it rebinds
 * its annotated fields to that row's views, copies education, place, school, nickname, height and
 * age into text views, and loads the head image with Glide. The view fields are shared by all rows
 * and point only at the row most recently bound, so they are valid only inside setDate.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.common.RoundRectImageView;
import com.belvalix.bean.entity.VMemberClubBean;

import java.util.List;

public class VMemberClubAdapter extends MyCommonAdapter<VMemberClubBean.DataBean> {
    /**
     * These fields are filled by ButterKnife.bind in setDate through
     * VMemberClubAdapter_ViewBinding. None of them may be read before the first setDate.
     */
    @BindView(R.id.item_vip_member_club_img_photo)
    RoundRectImageView imgPhoto;//头像
    @BindView(R.id.item_vip_member_club_tv_name)
    TextView tvName;//昵称
    @BindView(R.id.item_vip_member_club_tv_age)
    TextView tvAge;//年龄
    @BindView(R.id.item_vip_member_club_tv_height)
    TextView tvHeight;//身高
    @BindView(R.id.item_vip_member_club_tv_place)
    TextView tvPlace;//地点
    @BindView(R.id.item_vip_member_club_tv_university)
    TextView tvUniversity;//学校
    @BindView(R.id.item_vip_member_club_tv_education)
    TextView tvEducation;//学位

    public VMemberClubAdapter(List<VMemberClubBean.DataBean> list, Context context) {
        // Every row inflates item_vip_member_club, whose ids must match the @BindView ids above.
        super(list, context, R.layout.item_vip_member_club);
    }

    @Override
    public void setDate(MyCommentViewHolder myViewHolder, int position) {
        // This must come first. It repoints every field at this row's views; without it, the texts
        // below would go to the previously bound row.
        ButterKnife.bind(this, myViewHolder.getConverView());
        VMemberClubBean.DataBean dataBean = list.get(position);
        int age = dataBean.getAge();
        String education = dataBean.getEducation();
        dataBean.getGender();
        String habitation = dataBean.getHabitation();
        String head = dataBean.getHead();
        String height = dataBean.getHeight();
        String nickname = dataBean.getNickname();
        String school = dataBean.getSchool();
        dataBean.getWeight();
        tvEducation.setText(education);
        tvPlace.setText(habitation);
        tvUniversity.setText(school);
        tvName.setText(nickname);
        tvHeight.setText(height);
        // Age is an int, so it is shown with a 岁 suffix: 25 becomes 25岁.
        tvAge.setText(age + "岁");
        // The image_touxiang mipmap is shown while head loads and again if the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.image_touxiang)
                .error(R.mipmap.image_touxiang);
        Glide.with(mContext).applyDefaultRequestOptions(options).load(head).into(imgPhoto);
    }
}
