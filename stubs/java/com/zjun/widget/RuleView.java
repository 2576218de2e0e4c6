// Stand-in for the ruler widget library's RuleView: a horizontal ruler (0 to 200 in steps of 0.1,
// starting at 100) dragged under a centre mark; each change of the value goes to the listener.
package com.zjun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RuleView extends View {

    public interface OnValueChangedListener {
        void onValueChanged(float value);
    }

    /**
     * Range, step and start value are fixed constants and attrs are ignored, whereas the library's
     * RuleView reads them from XML attributes; here the ruler also stops as soon as the finger
     * lifts, with no fling.
     */
    private static final float MIN = 0f, MAX = 200f, PER = 0.1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float gap;
    private int step = Math.round(100f / PER);
    private float lastX;
    private float offset;
    private OnValueChangedListener listener;

    public RuleView(Context context) {
        this(context, null);
    }

    public RuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = 8 * getResources().getDisplayMetrics().density;
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE || event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Dragging left moves the ruler left, so the value under the mark grows.
            offset += lastX - event.getX();
            lastX = event.getX();
            int steps = (int) (offset / gap);
            if (steps != 0) {
                offset -= steps * gap;
                int newStep = Math.max(0, Math.min(Math.round((MAX - MIN) / PER), step + steps));
                if (newStep != step) {
                    step = newStep;
                    if (listener != null) {
                        listener.onValueChanged(MIN + step * PER);
                    }
                }
                invalidate();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f, h = getHeight();
        paint.setColor(Color.GRAY);
        int visible = (int) (centre / gap) + 1;
        for (int i = Math.max(0, step - visible); i <= Math.min(Math.round((MAX - MIN) / PER), step + visible); i++) {
            float x = centre + (i - step) * gap;
            canvas.drawLine(x, 0, x, i % 10 == 0 ? h / 2 : h / 4, paint);
        }
        paint.setColor(Color.GREEN);
        canvas.drawLine(centre, 0, centre, h * 0.6f, paint);
    }
}
