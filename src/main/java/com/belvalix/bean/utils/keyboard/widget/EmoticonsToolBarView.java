/*
 * Horizontal bar of square image buttons, one per emoticon set added. Each button is tagged with
 * its set's uuid, a tap passes its set to the listener, and setToolBtnSelect shades the button
 * whose tag equals the given uuid and clears the rest.
 */
package com.belvalix.bean.utils.keyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvalix.bean.utils.ImageLoadUtils;
import com.belvalix.bean.utils.keyboard.data.PageSetEntity;
import com.belvalix.bean.utils.keyboard.utils.EmoticonsKeyboardUtils;

/** One button per emoticon set; the current set's button is highlighted. */
public class EmoticonsToolBarView extends LinearLayout {
    private OnToolBarItemClickListener mListener;

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addToolItemView(final PageSetEntity pageSetEntity) {
        ImageView item = new ImageView(getContext());
        // Buttons are 44 dp square with 10 dp padding on every side, leaving about 24 dp for the
        // icon.
        int size = EmoticonsKeyboardUtils.dip2px(getContext(), 44);
        int padding = EmoticonsKeyboardUtils.dip2px(getContext(), 10);
        item.setPadding(padding, padding, padding, padding);
        item.setTag(pageSetEntity.getUuid());
        try {
            ImageLoadUtils.getInstance(getContext()).displayImage(pageSetEntity.getIconUri(), item);
        } catch (java.io.IOException e) {
            // A failed image load only prints its stack trace; the button is still added and still
            // clickable.
            e.printStackTrace();
        }
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the buttons exist still
                // receives taps.
                if (mListener != null) {
                    mListener.onToolBarItemClick(pageSetEntity);
                }
            }
        });
        addView(item, new LayoutParams(size, size));
    }

    public void setToolBtnSelect(String uuid) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The uuid must not be null here, since equals is called on it.
            child.setBackgroundColor(uuid.equals(child.getTag()) ? Color.parseColor("#E5E5E5") : Color.TRANSPARENT);
        }
    }

    public void setOnToolBarItemClickListener(OnToolBarItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnToolBarItemClickListener {
        void onToolBarItemClick(PageSetEntity pageSetEntity);
    }
}
