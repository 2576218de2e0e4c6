// Stand-in for the keyboard-float layout library's FloatOnKeyboardLayout: a RelativeLayout that,
// while the soft keyboard covers its anchor view, lifts the anchor to sit above the keyboard (plus
// a margin) and tells its listener when the keyboard shows or hides.
package github.ll.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public class FloatOnKeyboardLayout extends RelativeLayout {

    public interface OnKeyboardPopupListener {
        void onKeyboardPopup(boolean isPopup);
    }

    private View anchor;
    private OnKeyboardPopupListener popupListener;
    private int marginKeyboard;
    private boolean popup;

    public FloatOnKeyboardLayout(Context context) {
        this(context, null);
    }

    public FloatOnKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                getWindowVisibleDisplayFrame(visible);
                int screenHeight = getRootView().getHeight();
                int keyboardHeight = screenHeight - visible.bottom;
                boolean shown = keyboardHeight > screenHeight / 4;
                if (anchor != null) {
                    int[] location = new int[2];
                    anchor.getLocationOnScreen(location);
                    int anchorBottom = location[1] - (int) anchor.getTranslationY() + anchor.getHeight();
                    int lift = anchorBottom + marginKeyboard - visible.bottom;
                    anchor.setTranslationY(shown && lift > 0 ? -lift : 0);
                }
                if (shown != popup) {
                    popup = shown;
                    if (popupListener != null) {
                        popupListener.onKeyboardPopup(shown);
                    }
                }
            }
        });
    }

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public void setPopupListener(OnKeyboardPopupListener popupListener) {
        this.popupListener = popupListener;
    }

    /** Space in pixels kept between the lifted anchor and the keyboard. */
    public void setMarginKeyboard(int marginKeyboard) {
        this.marginKeyboard = marginKeyboard;
    }
}
