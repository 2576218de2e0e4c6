/*
 * Row of round dots, one per page of the given set: playTo rebuilds the dots and marks one, and
 * playBy only moves the mark unless the dot count no longer matches the set.
 */
package com.belvalix.bean.utils.keyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.belvalix.bean.utils.keyboard.data.PageSetEntity;
import com.belvalix.bean.utils.keyboard.utils.EmoticonsKeyboardUtils;

/** One dot per page of the current emoticon set, the current page's dot dark. */
public class EmoticonsIndicatorView extends LinearLayout {

    public EmoticonsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void playTo(int position, PageSetEntity pageSetEntity) {
        removeAllViews();
        int size = EmoticonsKeyboardUtils.dip2px(getContext(), 6);
        for (int i = 0; i < pageSetEntity.getPageCount(); i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            // Dots are 6 dp with half a dot of margin on each side, so neighbours sit one dot
            // width apart.
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        select(position);
    }

    public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
        if (getChildCount() != pageSetEntity.getPageCount()) {
            // A set with a different page count than the dots shown triggers a full rebuild.
            playTo(newPosition, pageSetEntity);
        } else {
            select(newPosition);
        }
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // Each call gives every dot a fresh drawable; an index outside the dots leaves them
            // all light.
            d.setColor(i == position ? Color.parseColor("#999999") : Color.parseColor("#E5E5E5"));
            getChildAt(i).setBackground(d);
        }
    }
}
