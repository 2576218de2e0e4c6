/*
 * Draws the 27 labels of LETTERS in equal rows over the view's height and maps each touch's y to a
 * row. mChoose holds the highlighted row and is shared by onTouchEvent and onDraw. A touch that
 * moves onto a new row highlights it, updates the optional overlay text and calls the listener
 * once. Lifting or cancelling clears the highlight and hides the overlay. Every touch event is
 * consumed and triggers a redraw.
 */
package com.belvalix.bean.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** The A-Z bar beside a city list: touching a letter reports it and shows it in the overlay text. */
public class LetterSideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterListener mListener;
    private TextView mOverlay;
    /**
     * -1 means no row is highlighted; otherwise it is an index into LETTERS.
     */
    private int mChoose = -1;

    public LetterSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        this.mListener = listener;
    }

    public void setOverLayTextView(TextView overlay) {
        this.mOverlay = overlay;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#FF5C79") : Color.parseColor("#666666"));
            // The baseline of row i is its bottom edge raised by half the row's spare height. For
            // example, a row height of 20 and a text size of 12 give y 16 for A and 36 for B.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * (i + 1) - (itemHeight - mPaint.getTextSize()) / 2, mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The row under the finger is y as a fraction of the height, times 27. For example, height
        // 540 and y 100 give 5, the letter F. A y at or past the bottom gives 27 or more and is
        // ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            if (mOverlay != null) {
                mOverlay.setVisibility(View.GONE);
            }
        } else if (index >= 0 && index < LETTERS.length && index != mChoose) {
            // Because of the index != mChoose check, each letter is reported once while the finger
            // stays in its row, not once per move event.
            mChoose = index;
            if (mOverlay != null) {
                mOverlay.setText(LETTERS[index]);
                mOverlay.setVisibility(View.VISIBLE);
            }
            if (mListener != null) {
                mListener.onLetterSelected(LETTERS[index]);
            }
        }
        invalidate();
        return true;
    }

    public interface OnTouchLetterListener {
        void onLetterSelected(String letter);
    }
}
