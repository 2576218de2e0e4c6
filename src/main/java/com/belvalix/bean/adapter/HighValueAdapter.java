/*
 * Shows a list of LookingBean entries as round avatars. For each row it binds the adapter's own
 * avatar field to the row view, then loads the entry's head URL into it through Glide. One image
 * stands in while the avatar loads and when the load fails.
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
 * 封装高价值适配器
 */
public class HighValueAdapter extends MyCommonAdapter<HomePageBean.DataBean.LookingBean> {

    @BindView(R.id.item_high_value_cimg_photo)
    CircleImageView cImgPhoto;

    public HighValueAdapter(List<HomePageBean.DataBean.LookingBean> list, Context context) {
        super(list, context, R.layout.item_high_value);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, int position) {
        // Rebinding on every call points cImgPhoto at this row's view. All rows share the field,
        // so it only refers to the current row until the next bind.
        ButterKnife.bind(this, holder.getConverView());
        String photoStr = list.get(position).getHead();
        Glide.with(mContext)
                .applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.mipmap.image_touxiang)
                        .error(R.mipmap.image_touxiang))
                .load(photoStr)
                .into(cImgPhoto);
    }
}
