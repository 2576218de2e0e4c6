/*
 * Base adapter for one grid page of emoticons: it copies the page's emoticons into mData, appends
 * a null cell when the page shows a delete button, and answers count, item and id from that list.
 * Subclasses build the cell views and use isDelBtn to tell the delete cell apart.
 */
package com.belvalix.bean.utils.keyboard.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.belvalix.bean.utils.keyboard.data.EmoticonPageEntity;
import com.belvalix.bean.utils.keyboard.interfaces.EmoticonClickListener;

import java.util.ArrayList;

/** The cells of one emoticon page; with a delete button its cell is last and holds null. */
public abstract class EmoticonsAdapter<T> extends BaseAdapter {
    protected final double DEF_HEIGHTMAXTATIO = 2;
    protected final int mDefalutItemHeight;
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected ArrayList<T> mData = new ArrayList<>();
    protected EmoticonPageEntity mEmoticonPageEntity;
    protected EmoticonClickListener mOnEmoticonClickListener;
    protected int mItemHeight;
    protected int mItemHeightMax;
    protected int mItemHeightMin;
    protected double mItemHeightMaxRatio = DEF_HEIGHTMAXTATIO;

    @SuppressWarnings("unchecked")
    public EmoticonsAdapter(Context context, EmoticonPageEntity emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mEmoticonPageEntity = emoticonPageEntity;
        this.mOnEmoticonClickListener = onEmoticonClickListener;
        // Cells start 40 dp tall, converted to pixels: at density 3.0 that is 120.
        this.mDefalutItemHeight = this.mItemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        // The unchecked cast lets T be any type, but the elements are whatever the page entity
        // holds, so a mismatched T only fails where an element is used.
        mData.addAll((java.util.List<T>) emoticonPageEntity.getEmoticonList());
        if (emoticonPageEntity.isShowDelBtn()) {
            mData.add(null);
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected boolean isDelBtn(int position) {
        // For 20 emoticons plus the delete cell the size is 21, so only position 20 is the button.
        return mEmoticonPageEntity.isShowDelBtn() && position == mData.size() - 1;
    }
}
