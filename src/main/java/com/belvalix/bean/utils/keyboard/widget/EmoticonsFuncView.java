/*
 * Pager for a PageSetAdapter that, on each selected page, works out the page's set and its index
 * inside that set and reports it. Entering a different set gets playTo plus emoticonSetChanged,
 * and a move inside the same set gets playBy with the old and new in-set indices.
 */
package com.belvalix.bean.utils.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.belvalix.bean.utils.keyboard.adpater.PageSetAdapter;
import com.belvalix.bean.utils.keyboard.data.PageSetEntity;

/** The pager of emoticon pages; tells the listener the page within its set and set changes. */
public class EmoticonsFuncView extends ViewPager {
    private PageSetAdapter mPageSetAdapter;
    private OnEmoticonsPageViewListener mListener;
    private PageSetEntity mCurrentSet;
    private int mCurrentPosition;

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The check runs before mCurrentPosition is updated, so playBy still receives the
                // previous page.
                checkPageChange(position);
                mCurrentPosition = position;
            }
        });
    }

    public void setAdapter(PageSetAdapter adapter) {
        // This overloads the framework setAdapter, so the adapter is only recorded when the
        // argument's static type is PageSetAdapter; page 0 is reported here because the pager does
        // not fire onPageSelected for its initial page.
        super.setAdapter(adapter);
        mPageSetAdapter = adapter;
        if (adapter != null && adapter.getCount() > 0) {
            checkPageChange(0);
        }
    }

    public void setCurrentPageSet(PageSetEntity pageSetEntity) {
        if (mPageSetAdapter != null) {
            setCurrentItem(mPageSetAdapter.getPageSetStartPosition(pageSetEntity));
        }
    }

    private void checkPageChange(int position) {
        PageSetEntity set = mPageSetAdapter.getPageSetEntity(position);
        if (set == null || mListener == null) {
            return;
        }
        int start = mPageSetAdapter.getPageSetStartPosition(set);
        if (set != mCurrentSet) {
            mCurrentSet = set;
            // With sets of 3 and 2 pages, going from page 2 to page 3 enters the second set and
            // calls playTo(0); going on to page 4 calls playBy(0, 1).
            mListener.playTo(position - start, set);
            mListener.emoticonSetChanged(set);
        } else {
            mListener.playBy(mCurrentPosition - start, position - start, set);
        }
    }

    public void setOnIndicatorListener(OnEmoticonsPageViewListener listener) {
        this.mListener = listener;
    }

    public interface OnEmoticonsPageViewListener {
        void emoticonSetChanged(PageSetEntity pageSetEntity);

        void playTo(int position, PageSetEntity pageSetEntity);

        void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity);
    }
}
