/*
 * On API 24 and above, shrinks the popup before it is shown so that it fits in the screen height
 * below the anchor's visible bottom.
 */
package com.belvalix.bean.common;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/** A PopupWindow whose drop-down on Android 7+ is cut to the space below the anchor. */
public class SupportPopupWindow extends PopupWindow {

    public SupportPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            // Only a positive set height is reduced; MATCH_PARENT and WRAP_CONTENT are negative
            // and stay as they are. For example, screen 1920, anchor bottom 400 and height 1800
            // give 1520.
            if (getHeight() > 0 && getHeight() > height) {
                setHeight(height);
            }
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
