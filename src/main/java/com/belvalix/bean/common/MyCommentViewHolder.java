package com.belvalix.bean.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Row holder of {@link MyCommonAdapter}: the row view, with its looked-up child views cached. */
public class MyCommentViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConverView;

    private MyCommentViewHolder(Context context, int layoutId, ViewGroup parent) {
        mConverView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConverView.setTag(this);
    }

    /** The holder of a recycled row, or a new one with the inflated layout. */
    public static MyCommentViewHolder get(Context context, View convertView, int layoutId, ViewGroup parent) {
        if (convertView == null) {
            return new MyCommentViewHolder(context, layoutId, parent);
        }
        return (MyCommentViewHolder) convertView.getTag();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T FindViewById(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConverView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConverView() {
        return mConverView;
    }
}
