/*
 * Displays the remaining time as hours, minutes and seconds, driven by a CountDownTimer that ticks
 * every second. start cancels any running timer before beginning, and detaching from the window
 * cancels it too, so no tick or end call follows either.
 */
package com.belvalix.bean.myview.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/** Counts down from the given milliseconds, showing "HH:mm:ss", and tells the listener at the end. */
public class CountdownView extends AppCompatTextView {
    private CountDownTimer mTimer;
    private OnCountdownEndListener mListener;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millis) {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Zero or less shows 00:00:00, starts no timer and does not call the listener.
        if (millis <= 0) {
            show(0);
            return;
        }
        show(millis);
        mTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Shows zero explicitly, since the last onTick can come up to a second before the
                // end.
                show(0);
                if (mListener != null) {
                    mListener.onEnd(CountdownView.this);
                }
            }
        };
        mTimer.start();
    }

    private void show(long millis) {
        // Rounds up to whole seconds, so 1 ms shows 00:00:01 and 3,661,000 ms shows 01:01:01.
        long s = (millis + 999) / 1000;
        setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60));
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}
