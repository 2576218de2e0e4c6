/*
 * getItemOffsets reserves mHeight pixels below every item, and onDraw paints the divider into that
 * gap, so both rely on the same height. Sizes are converted from dp once, in the constructor.
 */
package com.belvalix.bean.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A thin grey line under each item of a vertical list, indented by paddingDp on both sides. */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mPadding;
    private final int mHeight;

    public SimpleDividerItemDecoration(Context context, int paddingDp, int heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels rounded to the nearest whole pixel. For example, 1dp at density
        // 2.75 gives 3.25 and so 3.
        mPadding = (int) (paddingDp * density + 0.5f);
        // The result is at least one pixel, so a height of 0dp still draws a line.
        mHeight = Math.max(1, (int) (heightDp * density + 0.5f));
        mPaint.setColor(Color.parseColor("#E8E8E8"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = mHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mPadding;
        int right = parent.getWidth() - parent.getPaddingRight() - mPadding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line starts below the child's bottom margin, where the offset from
            // getItemOffsets places the gap.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
