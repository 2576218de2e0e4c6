/*
 * setStar clamps the mark and asks for a redraw. onDraw splits the width into five equal cells and
 * draws a grey star centred in each. For each cell the mark reaches, it also draws the same star
 * in orange, clipped to the filled share of its width. buildStar rebuilds the one shared Path for
 * every cell, so the cells are drawn one after another.
 */
package com.belvalix.bean.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Five stars, filled up to the given mark (0..5, halves and fractions drawn as such). */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private float mStarMark;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float mark) {
        // Clamped to 0..5, e.g. 7 becomes 5 and -1 becomes 0.
        mStarMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        // The wanted size is 16dp high and five times one and a half stars wide, e.g. 32 by 240
        // pixels at density 2, unless the parent's spec decides otherwise.
        setMeasuredDimension(resolveSize(size * STAR_COUNT * 3 / 2, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getHeight();
        float step = (float) getWidth() / STAR_COUNT;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Each star is as wide as the view is high and centred in its cell. For example, a
            // cell width of 48 and a height of 32 put star 0 at x 8.
            buildStar(i * step + (step - size) / 2, size);
            mPaint.setColor(Color.parseColor("#E5E5E5"));
            canvas.drawPath(mStar, mPaint);
            // The share of star i to fill. For example, mark 3.5 gives 1 for stars 0 to 2 and 0.5
            // for star 3. Star 4 gets a negative value and so is drawn grey only.
            float fill = Math.min(1, mStarMark - i);
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(i * step + (step - size) / 2, 0, i * step + (step - size) / 2 + size * fill, size);
                mPaint.setColor(Color.parseColor("#FFA100"));
                canvas.drawPath(mStar, mPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float size) {
        mStar.reset();
        float cx = left + size / 2, cy = size / 2, outer = size / 2, inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten points 36 degrees apart, starting straight up and alternating between the outer
            // radius and the inner radius (0.4 of outer), outline a five-pointed star.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float px = (float) (cx + r * Math.cos(angle)), py = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                mStar.moveTo(px, py);
            } else {
                mStar.lineTo(px, py);
            }
        }
        mStar.close();
    }
}
