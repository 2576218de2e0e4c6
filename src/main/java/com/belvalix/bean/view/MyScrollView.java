/*
 * A ScrollView that passes every scroll position change to one optional listener, after the
 * framework's own handling. Setting a new listener replaces the old one, and passing null stops
 * the forwarding.
 */
package com.belvalix.bean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    // 变量声明
    public OnScrollChangedListener listener;

    // 构造函数
    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 设置监听
    public void setOnScrollListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // l and t are the new horizontal and vertical scroll offsets; oldl and oldt are the
            // offsets before the change.
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    // 监听接口
    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
