/*
 * Holds one child panel per int key, at most one of them visible, and shows the layout itself at a
 * stored height that starts at 260 dp and can be replaced through updateHeight. toggleFuncView
 * decides between panel and soft keyboard, showFuncView and hideAllFuncView switch the panels and
 * mCurrentFuncKey, and the boolean setVisibility applies the height and tells every
 * OnFuncKeyBoardListener that the area opened or closed.
 */
package com.belvalix.bean.utils.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belvalix.bean.utils.keyboard.utils.EmoticonsKeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The panels under the input bar (emoticons, apps...), each under a key. It takes the soft
 * keyboard's height, so switching between keyboard and panel does not move the bar.
 */
public class FuncLayout extends LinearLayout {
    /**
     * Marks that no panel is chosen, so it cannot serve as a panel key.
     */
    public static final int DEF_KEY = Integer.MIN_VALUE;
    private final SparseArray<View> mFuncViews = new SparseArray<>();
    private final List<OnFuncKeyBoardListener> mListeners = new ArrayList<>();
    private OnFuncChangeListener mOnFuncChangeListener;
    private int mCurrentFuncKey = DEF_KEY;
    private int mHeight;

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeight = EmoticonsKeyboardUtils.dip2px(context, 260);
    }

    public void addFuncView(int key, View view) {
        // A repeated key is ignored and the first view stays; new panels start hidden.
        if (mFuncViews.get(key) != null) {
            return;
        }
        mFuncViews.put(key, view);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setVisibility(GONE);
    }

    /** Tapping the open panel's button swaps it for the keyboard; another button opens its panel. */
    public void toggleFuncView(int key, boolean isSoftKeyboardPop, EditText editText) {
        if (mCurrentFuncKey == key) {
            // Same key: the panel stays visible and current, and only the keyboard flips, closed
            // if it is up and opened if it is down.
            if (isSoftKeyboardPop) {
                EmoticonsKeyboardUtils.closeSoftKeyboard(editText);
            } else {
                EmoticonsKeyboardUtils.openSoftKeyboard(editText);
            }
        } else {
            // Other key: the keyboard is closed first, then the new panel replaces whichever one
            // was shown.
            if (isSoftKeyboardPop) {
                EmoticonsKeyboardUtils.closeSoftKeyboard(editText);
            }
            showFuncView(key);
        }
    }

    private void showFuncView(int key) {
        for (int i = 0; i < mFuncViews.size(); i++) {
            mFuncViews.valueAt(i).setVisibility(mFuncViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        mCurrentFuncKey = key;
        // This also applies mHeight and notifies the listeners each time a panel is shown, even if
        // the layout was already visible.
        setVisibility(true);
        if (mOnFuncChangeListener != null) {
            mOnFuncChangeListener.onFuncChange(key);
        }
    }

    public void hideAllFuncView() {
        for (int i = 0; i < mFuncViews.size(); i++) {
            mFuncViews.valueAt(i).setVisibility(GONE);
        }
        mCurrentFuncKey = DEF_KEY;
        setVisibility(false);
    }

    public int getCurrentFuncKey() {
        return mCurrentFuncKey;
    }

    /** Only the keyboard is up, no panel. */
    public boolean isOnlyShowSoftKeyboard() {
        return mCurrentFuncKey == DEF_KEY;
    }

    public void updateHeight(int height) {
        // Only stored; it takes effect the next time the layout is shown.
        mHeight = height;
    }

    public void setVisibility(boolean visible) {
        if (visible) {
            ViewGroup.LayoutParams params = getLayoutParams();
            // The height is applied only once layout params exist, that is after the layout has
            // been added to a parent; a matching height skips a needless relayout.
            if (params != null && params.height != mHeight) {
                params.height = mHeight;
                setLayoutParams(params);
            }
            setVisibility(VISIBLE);
            for (OnFuncKeyBoardListener l : mListeners) {
                l.OnFuncPop(mHeight);
            }
        } else {
            setVisibility(GONE);
            for (OnFuncKeyBoardListener l : mListeners) {
                l.OnFuncClose();
            }
        }
    }

    public void setOnFuncChangeListener(OnFuncChangeListener listener) {
        this.mOnFuncChangeListener = listener;
    }

    public void addOnKeyBoardListener(OnFuncKeyBoardListener l) {
        mListeners.add(l);
    }

    public interface OnFuncChangeListener {
        void onFuncChange(int key);
    }

    public interface OnFuncKeyBoardListener {
        void OnFuncPop(int height);

        void OnFuncClose();
    }
}
