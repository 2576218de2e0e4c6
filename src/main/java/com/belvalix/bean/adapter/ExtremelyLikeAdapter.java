/*
 * Shows a round profile photo for each HomePageBean CjxhBean entry, using the item_high_value
 * layout through the MyCommonAdapter base. For each position, setDate binds the photo field to
 * that row's view and has Glide load the entry's head URL into it.
 */
package com.belvalix.bean.adapter;

import android.content.Context;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.HomePageBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 极度心动
 */
public class ExtremelyLikeAdapter extends MyCommonAdapter<HomePageBean.DataBean.CjxhBean> {

    @BindView(R.id.item_high_value_cimg_photo)
    CircleImageView cImgPhoto;

    public ExtremelyLikeAdapter(List<HomePageBean.DataBean.CjxhBean> list, Context context) {
        super(list, context, R.layout.item_high_value);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, int position) {
        // Re-points the cImgPhoto field at this row's view; it must come before the Glide call, or
        // the image would go into the previously bound row.
        ButterKnife.bind(this, holder.getConverView());
        String head = list.get(position).getHead();
        // The avatar resource stands in while loading and replaces the image if the load fails.
        Glide.with(mContext).applyDefaultRequestOptions(
                new RequestOptions().placeholder(R.mipmap.image_touxiang).error
                        (R.mipmap.image_touxiang))
                .load(head).into(cImgPhoto);
    }
}
