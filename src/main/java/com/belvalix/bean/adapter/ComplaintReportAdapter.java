/*
 * Lists report reasons from the inherited list, the one at selectionPosition drawn in the darker
 * colour, and passes row taps to the CallBack with their position.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.ConditionBean;

import java.util.List;

/**
 * 举报原因列表: the chosen reason is shown darker; nothing is chosen until a row is tapped.
 */
public class ComplaintReportAdapter extends MyCommonAdapter<ConditionBean.DataBean> {
    /**
     * -1 matches no row, so every reason starts in the light colour.
     */
    private int selectionPosition = -1;

    public ComplaintReportAdapter(List<ConditionBean.DataBean> list, Context mContext) {
        super(list, mContext, R.layout.item_complaint);
    }

    /**
     * This does not refresh the list; the caller must notify the adapter for the new colour to
     * show.
     */
    public void setSelectionPosition(int selectionPosition) {
        this.selectionPosition = selectionPosition;
    }

    @Override
    public void setDate(MyCommentViewHolder holder, final int position) {
        TextView tvContent = holder.FindViewById(R.id.item_complaint_tv_content);
        tvContent.setText(list.get(position).getVal());
        tvContent.setTextColor(mContext.getResources().getColor(selectionPosition == position ? R.color.c_333333 : R.color.c_999999));
        // The tapped position is passed on; choosing a reason is left to the CallBack, which calls
        // setSelectionPosition.
        holder.getConverView().setOnClickListener(v -> {
            if (callBack != null) callBack.onChooseClick(v, position);
        });
    }

    public CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onChooseClick(View v, int pos);
    }
}
