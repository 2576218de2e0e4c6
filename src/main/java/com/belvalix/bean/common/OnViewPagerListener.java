package com.belvalix.bean.common;

/** Page events of {@link ViewPagerLayoutManager}. */
public interface OnViewPagerListener {
    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
