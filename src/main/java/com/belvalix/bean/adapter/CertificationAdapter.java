/*
 * Fills certification list rows, each with an icon and a content text taken from the matching
 * CertificationBean entry. setDate binds the three annotated views into this adapter's fields for
 * the given row's view, then sets the icon and the text.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.CertificationBean;

import java.util.List;

public class CertificationAdapter extends MyCommonAdapter<CertificationBean.DataBean> {


    @BindView(R.id.item_certification_img_icon)
    ImageView imgIcon;
    @BindView(R.id.item_certification_tv_content)
    TextView tvContent;
    @BindView(R.id.item_certification_ll_certification)
    LinearLayout llCertification;

    public CertificationAdapter(List<CertificationBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_certification);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, final int position) {
        ButterKnife.bind(this, holder.getConverView());
        // getImageIcon must return a drawable resource id, because the value goes straight to
        // setImageResource.
        imgIcon.setImageResource(list.get(position).getImageIcon());
        tvContent.setText(list.get(position).getContent());
    }
}
