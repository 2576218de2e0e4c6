/*
 * Vertical layout that, on every global layout pass of its window, measures how much of the root
 * view lies below the visible frame and turns that into open and close events for the soft
 * keyboard, which subclasses handle through OnSoftPop, OnSoftClose and the abstract height
 * callback.
 */
package com.belvalix.bean.utils.keyboard.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/** A vertical layout that notices the soft keyboard opening (and its height) and closing. */
public abstract class AutoHeightLayout extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Rect mRect = new Rect();
    protected int mSoftKeyboardHeight;
    private boolean mIsSoftKeyboardPop;

    public AutoHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        getWindowVisibleDisplayFrame(mRect);
        int screenHeight = getRootView().getHeight();
        int keyboardHeight = screenHeight - mRect.bottom;
        // A root 2000 px tall with a visible bottom of 1200 leaves 800, above the quarter-height
        // threshold of 500, so the keyboard counts as open.
        boolean pop = screenHeight > 0 && keyboardHeight > screenHeight / 4;
        if (pop && !mIsSoftKeyboardPop) {
            mIsSoftKeyboardPop = true;
            // Only state changes fire; the height callback runs first, and only when the height
            // differs from the last one recorded.
            if (keyboardHeight != mSoftKeyboardHeight) {
                mSoftKeyboardHeight = keyboardHeight;
                onSoftKeyboardHeightChanged(keyboardHeight);
            }
            OnSoftPop(keyboardHeight);
        } else if (!pop && mIsSoftKeyboardPop) {
            mIsSoftKeyboardPop = false;
            OnSoftClose();
        }
    }

    public boolean isSoftKeyboardPop() {
        return mIsSoftKeyboardPop;
    }

    public void OnSoftPop(int height) {
    }

    public void OnSoftClose() {
    }

    public abstract void onSoftKeyboardHeightChanged(int height);
}
