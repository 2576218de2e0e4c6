/*
 * Shows a list of EducationBean.DataBean titles, drawing the row at selectPosition in the darker
 * c_333333 colour and every other row in c_999999. For each row, setDate first binds tvContent to
 * that row's view, then sets its colour and title.
 */
package com.belvalix.bean.psychology.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.psychology.entity.EducationBean;

import java.util.List;

public class ConditionAdapter extends MyCommonAdapter<EducationBean.DataBean> {
    @BindView(R.id.item_dialog_tv_content)
    TextView tvContent;

    /**
     * This only stores the index, and rows recolour when they are next bound. Until it is called,
     * row 0 counts as selected.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    private int selectPosition;
    public ConditionAdapter(List<EducationBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_dialog);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, int position) {
        ButterKnife.bind(this, holder.getConverView());
        if (selectPosition==position){
            tvContent.setTextColor(mContext.getResources().getColor(R.color.c_333333));
        }else{
            tvContent.setTextColor(mContext.getResources().getColor(R.color.c_999999));

        }
        tvContent.setText(list.get(position).getTitle());
    }
}
