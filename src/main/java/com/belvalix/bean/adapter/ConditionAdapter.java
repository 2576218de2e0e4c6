/*
 * Shows each option's title, the one at selectPosition in the darker colour.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.EducationBean;

import java.util.List;

/**
 * Rows of the qualification/education choice dialogs; the selected row (0 until set) is darker.
 */
public class ConditionAdapter extends MyCommonAdapter<EducationBean.DataBean> {
    /**
     * Defaults to 0, so the first row is drawn as selected until set.
     */
    private int selectPosition;

    public ConditionAdapter(List<EducationBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_dialog);
    }

    /**
     * Does not refresh the list; the caller must notify the adapter.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public void setDate(MyCommentViewHolder holder, int position) {
        TextView tvContent = holder.FindViewById(R.id.item_dialog_tv_content);
        tvContent.setTextColor(mContext.getResources().getColor(selectPosition == position ? R.color.c_333333 : R.color.c_999999));
        tvContent.setText(list.get(position).getTitle());
    }
}
