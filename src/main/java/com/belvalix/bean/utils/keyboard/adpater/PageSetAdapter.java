/*
 * Pager adapter that lays the pages of every added set end to end. A pager position is turned into
 * a set by walking the sets and subtracting their page counts, and into that set's page by
 * subtracting the set's start position. Page views come from each page entity's builder and serve
 * as the pager's keys.
 */
package com.belvalix.bean.utils.keyboard.adpater;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.belvalix.bean.utils.keyboard.data.EmoticonPageEntity;
import com.belvalix.bean.utils.keyboard.data.PageSetEntity;

import java.util.ArrayList;

/** All pages of all emoticon sets, one after another. */
public class PageSetAdapter extends PagerAdapter {
    private final ArrayList<PageSetEntity> mPageSetEntityList = new ArrayList<>();

    public ArrayList<PageSetEntity> getPageSetEntityList() {
        return mPageSetEntityList;
    }

    public void add(PageSetEntity pageSetEntity) {
        mPageSetEntityList.add(pageSetEntity);
    }

    /** The pager position of the set's first page. */
    public int getPageSetStartPosition(PageSetEntity pageSetEntity) {
        int start = 0;
        for (PageSetEntity set : mPageSetEntityList) {
            // Sets are matched by identity, and an unknown set falls through to 0. With sets of 3
            // and 2 pages the second starts at 3.
            if (set == pageSetEntity) {
                return start;
            }
            start += set.getPageCount();
        }
        return 0;
    }

    /** The set holding the pager position. */
    public PageSetEntity getPageSetEntity(int position) {
        for (PageSetEntity set : mPageSetEntityList) {
            // With the same sets, position 4 is not below 3, becomes 1 and lands in the second
            // set; a position at or past getCount gives null.
            if (position < set.getPageCount()) {
                return set;
            }
            position -= set.getPageCount();
        }
        return null;
    }

    private EmoticonPageEntity getPageEntity(int position) {
        PageSetEntity set = getPageSetEntity(position);
        // Position must be below getCount, otherwise the set is null here.
        return set.getPageEntityList().get(position - getPageSetStartPosition(set));
    }

    @Override
    public int getCount() {
        int count = 0;
        for (PageSetEntity set : mPageSetEntityList) {
            count += set.getPageCount();
        }
        return count;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getPageEntity(position).instantiateItem(container);
        container.addView(view);
        // The returned view is the key that isViewFromObject compares by identity and destroyItem
        // removes.
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
