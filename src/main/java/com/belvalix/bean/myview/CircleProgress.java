/*
 * Draws a light background ring and over it an arc whose sweep is value divided by max times 360
 * degrees. setValue clamps into 0..max, setGradientColors drops the shader, and onDraw builds the
 * sweep gradient again once the view has a width.
 */
package com.belvalix.bean.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/** A ring filled clockwise from the top up to value/max (android:max, default 100), in gradient colours. */
public class CircleProgress extends View {
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mMax;
    private int[] mColors = {Color.parseColor("#FF5C79"), Color.parseColor("#FF5C79")};
    private float mValue;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the plain android:max attribute; with no attrs or no such attribute, max is 100.
        mMax = attrs == null ? 100 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100);
        float width = 4 * context.getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{mBgPaint, mArcPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(width);
            p.setStrokeCap(Paint.Cap.ROUND);
        }
        mBgPaint.setColor(Color.parseColor("#F2F2F2"));
    }

    public void setGradientColors(int[] colors) {
        mColors = colors;
        mArcPaint.setShader(null);
        invalidate();
    }

    public void setValue(float value) {
        // Clamped, so for example 150 with max 100 draws a full ring and -5 draws none.
        mValue = Math.max(0, Math.min(mMax, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the thick round stroke inside the view bounds.
        float half = mBgPaint.getStrokeWidth() / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        if (mArcPaint.getShader() == null && getWidth() > 0) {
            mArcPaint.setShader(new SweepGradient(getWidth() / 2f, getHeight() / 2f, mColors, null));
        }
        canvas.drawArc(mRect, 0, 360, false, mBgPaint);
        // -90 starts at twelve o'clock; for example, value 25 of max 100 sweeps 90 degrees.
        canvas.drawArc(mRect, -90, 360 * mValue / mMax, false, mArcPaint);
    }
}
