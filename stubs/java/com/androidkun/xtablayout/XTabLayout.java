// Stand-in for the XTabLayout library's tab strip: a scrollable row of tabs (title text or a
// custom view) with an indicator under the selected one; set up with a ViewPager, a tab click
// switches the page, a page switch selects the tab, and the listeners hear of it.
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;
    public static final int GRAVITY_FILL = 0;
    public static final int GRAVITY_CENTER = 1;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: its title text, or the custom view set on it. */
    public final class Tab {
        private final FrameLayout view;
        private final TextView textView;
        private View customView;
        private int position;

        Tab(CharSequence text) {
            view = new FrameLayout(getContext());
            textView = new TextView(getContext());
            textView.setText(text);
            textView.setGravity(Gravity.CENTER);
            if (textColors != null) {
                textView.setTextColor(textColors);
            }
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            view.setPadding(pad, 0, pad, 0);
            view.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null && viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position);
                    } else {
                        selectTab(Tab.this);
                    }
                }
            });
        }

        public View getCustomView() {
            return customView;
        }

        public Tab setCustomView(View customView) {
            this.customView = customView;
            view.removeAllViews();
            view.addView(customView != null ? customView : textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            view.setSelected(this == selectedTab);
            return this;
        }

        public int getPosition() {
            return position;
        }
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private Tab selectedTab;
    private ViewPager viewPager;
    private ColorStateList textColors;
    private int indicatorHeight;
    private int mode = MODE_FIXED;
    private int tabGravity = GRAVITY_FILL;

    public XTabLayout(Context context) {
        this(context, null);
    }

    /**
     * Styling attributes given in XML go to the scroll view, but none are read here, unlike the
     * library, which takes its indicator and tab text styles from them.
     */
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(0xFF3F4658);
        applyMode();
    }

    /** Makes one tab per page of the pager's adapter and keeps tabs and pages in step. */
    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        strip.removeAllViews();
        tabs.clear();
        selectedTab = null;
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            Tab tab = new Tab(adapter.getPageTitle(i));
            tab.position = i;
            tabs.add(tab);
            strip.addView(tab.view);
        }
        applyMode();
        // Only page selection is followed. Scroll offsets are ignored, so the indicator jumps to
        // the new tab instead of sliding along with the swipe as it does in the library.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < tabs.size()) {
                    selectTab(tabs.get(position));
                }
            }
        });
        if (count > 0) {
            selectTab(tabs.get(viewPager.getCurrentItem()));
        }
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        // The indicator is painted in selectedColor too, whereas the library sets the indicator
        // colour on its own and leaves it unchanged here.
        textColors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selectedColor, normalColor});
        indicatorPaint.setColor(selectedColor);
        for (Tab tab : tabs) {
            tab.textView.setTextColor(textColors);
        }
    }

    public void setSelectedTabIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setTabMode(int mode) {
        this.mode = mode;
        applyMode();
    }

    public void setTabGravity(int gravity) {
        tabGravity = gravity;
        applyMode();
    }

    /** Fixed mode with fill gravity shares the width out evenly; otherwise tabs take their own width. */
    private void applyMode() {
        boolean fill = mode == MODE_FIXED && tabGravity == GRAVITY_FILL;
        setFillViewport(mode == MODE_FIXED);
        strip.setGravity(mode == MODE_FIXED && !fill ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        for (Tab tab : tabs) {
            tab.view.setLayoutParams(new LinearLayout.LayoutParams(fill ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, fill ? 1 : 0));
        }
    }

    /**
     * Selecting a tab does not scroll the strip to bring that tab into view, as the library does
     * in scrollable mode.
     */
    private void selectTab(Tab tab) {
        Tab old = selectedTab;
        if (old == tab) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                l.onTabReselected(tab);
            }
            return;
        }
        selectedTab = tab;
        for (Tab t : tabs) {
            t.view.setSelected(t == tab);
        }
        invalidate();
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            if (old != null) {
                l.onTabUnselected(old);
            }
            l.onTabSelected(tab);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (selectedTab != null && indicatorHeight > 0) {
            View v = selectedTab.view;
            int left = strip.getLeft() + v.getLeft();
            canvas.drawRect(left, getHeight() - indicatorHeight, left + v.getWidth(), getHeight(), indicatorPaint);
        }
    }
}
