/*
 * Adapts a list for a ListView or GridView. getView fetches a recycled or new holder for layoutId,
 * hands it with the position to the subclass's setDate, and returns the holder's row view. The
 * list is read directly, so a caller that changes it must call notifyDataSetChanged for the view
 * to follow.
 */
package com.belvalix.bean.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** List/grid adapter over a list: each row inflates layoutId and is filled by {@link #setDate}. */
public abstract class MyCommonAdapter<T> extends BaseAdapter {
    protected List<T> list;
    protected Context mContext;
    protected int layoutId;

    public MyCommonAdapter(List<T> list, Context context, int layoutId) {
        this.list = list;
        this.mContext = context;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem is not asked for any position then.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyCommentViewHolder holder = MyCommentViewHolder.get(mContext, convertView, layoutId, parent);
        setDate(holder, position);
        return holder.getConverView();
    }

    public abstract void setDate(MyCommentViewHolder holder, int position);
}
