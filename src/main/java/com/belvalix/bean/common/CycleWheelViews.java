/*
 * Wraps a CycleWheelView that fills this frame. It feeds the wheel the val of each condition item
 * and turns the wheel's selected positions back into items.
 */
package com.belvalix.bean.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.belvalix.bean.entity.ConditionBean;

import java.util.ArrayList;
import java.util.List;

/** The wheel ({@link CycleWheelView}) over condition items: shows each item's val, reports the item. */
public class CycleWheelViews extends FrameLayout {
    private final CycleWheelView mWheel;
    private List<ConditionBean.DataBean> mBeans = new ArrayList<>();

    public CycleWheelViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWheel = new CycleWheelView(context, null);
        mWheel.setLabelUnit("");
        addView(mWheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLabels(List<ConditionBean.DataBean> beans) {
        // The list is kept by reference and the labels are built in its order, so a label's index
        // equals its item's index.
        mBeans = beans;
        List<String> labels = new ArrayList<>();
        for (ConditionBean.DataBean bean : beans) {
            labels.add(bean.getVal());
        }
        mWheel.setLabels(labels);
    }

    public void setDivider(int color, int height) {
        mWheel.setDivider(color, height);
    }

    public void setSelection(int position) {
        mWheel.setSelection(position);
    }

    public void setOnWheelItemSelectedListener(final WheelItemSelectedListener listener) {
        // mBeans is read when the wheel fires, not when the listener is set, so a later setLabels
        // takes effect. The wheel's label string is dropped.
        mWheel.setOnWheelItemSelectedListener((position, label) -> listener.onItemSelected(position, mBeans.get(position)));
    }

    public interface WheelItemSelectedListener {
        void onItemSelected(int position, ConditionBean.DataBean bean);
    }
}
