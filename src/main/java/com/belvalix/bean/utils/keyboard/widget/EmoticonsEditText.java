/*
 * Text field that hands the back key to a listener before the input method sees it, and forwards
 * every size change to a second listener; each listener is optional and there is one of each.
 */
package com.belvalix.bean.utils.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/** The chat's text field: reports the back key (before the keyboard takes it) and size changes. */
public class EmoticonsEditText extends AppCompatEditText {
    private OnBackKeyClickListener mOnBackKeyClickListener;
    private OnSizeChangedListener mOnSizeChangedListener;

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // There is no check of the key action, so the listener runs for both the press and the
        // release; the event still goes on to the default handling afterwards.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mOnBackKeyClickListener != null) {
            mOnBackKeyClickListener.onBackKeyClick();
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Super runs first so the view has its new size before the listener sees it.
        super.onSizeChanged(w, h, oldw, oldh);
        if (mOnSizeChangedListener != null) {
            mOnSizeChangedListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    public void setOnBackKeyClickListener(OnBackKeyClickListener listener) {
        this.mOnBackKeyClickListener = listener;
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.mOnSizeChangedListener = listener;
    }

    public interface OnBackKeyClickListener {
        void onBackKeyClick();
    }

    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }
}
