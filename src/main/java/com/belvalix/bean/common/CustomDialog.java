/*
 * Builds a dialog on the app's dialog theme from a layout resource. The constructors differ only
 * in the window size, gravity and, in one case, animation style they apply. Each one sets the
 * content view first, then reads the window's current attributes, overwrites width, height and
 * gravity, and writes them back with setAttributes. dismiss hides the soft keyboard when a text
 * view holds focus, then closes the dialog.
 */
package com.belvalix.bean.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.belvalix.bean.R;

/**
 * 自定义弹框
 */
public class CustomDialog extends Dialog
{

    public CustomDialog(Context context, int layoutResId) {
        super(context, R.style.DialogTheme);
        // set content
        setContentView(layoutResId);
        // set window params
        Window window = getWindow();
        // set window animation
        window.setWindowAnimations(R.style.dialogWindowAnim);
        // Changes to these params take effect only when they are passed back through setAttributes
        // below.
        WindowManager.LayoutParams params = getWindow().getAttributes(); //获取对话框当前的参数值
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height =  WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * Bottom-anchored variant: full width, with a caller-given height in pixels; for example, 600
     * gives a 600px sheet pinned to the bottom edge of the screen.
     */
    public CustomDialog(Context context, int layoutResId ,int height) {
        super(context, R.style.DialogTheme);
        // set content
        setContentView(layoutResId);
        // set window params
        Window window = getWindow();
        // set window animation
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams params = getWindow().getAttributes(); //获取对话框当前的参数值
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height =  height;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Same as the height-only variant, except that isBottom chooses between BOTTOM gravity and a
     * centred window.
     */
    public CustomDialog(Context context, int layoutResId ,int height,boolean isBottom) {
        super(context, R.style.DialogTheme);
        // set content
        setContentView(layoutResId);
        // set window params
        Window window = getWindow();
        // set window animation
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams params = getWindow().getAttributes(); //获取对话框当前的参数值
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height =  height;
        if(isBottom) {
            params.gravity = Gravity.BOTTOM;
        }else {
            params.gravity = Gravity.CENTER;
        }
        window.setAttributes(params);
    }

    /**
     * Centred variant with both dimensions given; either may also be a LayoutParams constant such
     * as WRAP_CONTENT.
     */
    public CustomDialog(Context context, int layoutResId, int width , int height) {
        super(context, R.style.DialogTheme);
        // set content
        setContentView(layoutResId);
        // set window params
        Window window = getWindow();
        // set window animation
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams params = getWindow().getAttributes(); //获取对话框当前的参数值
        params.width = width;
        params.height = height;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * Fully configurable variant: the animation argument is a style resource used in place of the
     * default dialogWindowAnim, and gravity takes Gravity flags.
     */
    public CustomDialog(Context context, int layoutResId, int animation, int gravity, int width , int height) {
        super(context, R.style.DialogTheme);
        // set content
        setContentView(layoutResId);
        // set window params
        Window window = getWindow();
        // set window animation
        window.setWindowAnimations(animation);
        WindowManager.LayoutParams params = getWindow().getAttributes(); //获取对话框当前的参数值
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        window.setAttributes(params);
    }

    @Override
    public void dismiss() {
        // Only a focused TextView (EditText included) can own the soft keyboard here. The keyboard
        // is hidden through its window token before super.dismiss removes the window, while the
        // token is still valid.
        View view = getCurrentFocus();
        if (view instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }
        super.dismiss();
    }
}
