/*
 * Shows a list of strings as text labels in one of three styles, picked by the mode string passed
 * to the constructor. Every label uses item_label. setDate binds tvContent to the cell, then
 * applies the text and the style.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;

import java.util.List;

public class LabelAdapter extends MyCommonAdapter<String> {
    @BindView(R.id.item_tv_content)
    AppCompatTextView tvContent;

    /**
     * Compared with "label", "information" and "impression". Any other value, null included,
     * leaves the style from the layout untouched.
     */
    private String mStatus;//标记标签样式

    public LabelAdapter(List<String> list, Context mContext,String mStatus) {
        super(list, mContext, R.layout.item_label);
        this.mStatus = mStatus;
    }

    @Override
    public void setDate(MyCommentViewHolder holder, int position) {
        ButterKnife.bind(this, holder.getConverView());
        // The text is set before styling, in every mode.
        tvContent.setText(list.get(position));
        if(TextUtils.equals(mStatus,"label")){
            tvContent.setTextColor(mContext.getResources().getColor(R.color.white));
            // A transparent colour replaces any background drawable.
            tvContent.setBackgroundColor(Color.TRANSPARENT);
            tvContent.setGravity(Gravity.CENTER);
            // setTextSize(float) reads the value as scaled pixels, so 14 here means 14sp.
            tvContent.setTextSize(14);
        }else if(TextUtils.equals(mStatus,"information")){
            tvContent.setTextColor(mContext.getResources().getColor(R.color.c_4D5873));
            tvContent.setBackgroundColor(Color.TRANSPARENT);
            // Left-aligned with no background, unlike the two centred styles.
            tvContent.setGravity(Gravity.LEFT);
            tvContent.setTextSize(15);
        }else if(TextUtils.equals(mStatus,"impression")){
            tvContent.setTextColor(mContext.getResources().getColor(R.color.c_FF5C79));
            // Only this mode uses a drawable background instead of a flat colour.
            tvContent.setBackground(mContext.getResources().getDrawable(R.drawable.bg_light_pink));
            tvContent.setGravity(Gravity.CENTER);
            tvContent.setTextSize(15);
        }
    }
}
