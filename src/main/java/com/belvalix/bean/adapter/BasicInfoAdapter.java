/*
 * Supplies tag views for a flow layout, one per attestation entry. Each tag shows the entry's
 * state text and, for any entry whose type is not "text", a category icon. The flow layout calls
 * getView for each position, and every call inflates a new item view instead of reusing one.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.entity.HorizontalAttestBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class BasicInfoAdapter extends TagAdapter<HorizontalAttestBean.DataBean> {
    private Context context;
    /**
     * Kept across getView calls: a type that matches none of the four names below leaves this at
     * the value from the previous call, or zero before any match.
     */
    private int iconResource;

    public BasicInfoAdapter(List<HorizontalAttestBean.DataBean> list, Context context) {
        super(list);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, HorizontalAttestBean.DataBean dataBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_basic_info,parent,false);
        ButterKnife.bind(this, view);
        ImageView imgIcon = view.findViewById(R.id.item_basic_info_img_icon);
        TextView tvContent = view.findViewById(R.id.item_basic_info_tv_content);
        String type = dataBean.getType();
        String state = dataBean.getState();
        // Type "text" hides the icon so only the state label shows; any other type, including
        // null, makes the icon visible.
        if (TextUtils.equals(type,"text")){
          imgIcon.setVisibility(View.GONE);
        }else {
            imgIcon.setVisibility(View.VISIBLE);
            if (TextUtils.equals(type,"education")){
                iconResource = R.mipmap.icon_lable_education;
            }else if (TextUtils.equals(type,"income")){
                iconResource = R.mipmap.icon_lable_income;
            }else if (TextUtils.equals(type,"car")){
                iconResource = R.mipmap.icon_lable_car;
            }else if (TextUtils.equals(type,"housing")){
                iconResource = R.mipmap.icon_lable_house;
            }
            imgIcon.setImageResource(iconResource);
        }
        tvContent.setText(state);
        return view;
    }
}
