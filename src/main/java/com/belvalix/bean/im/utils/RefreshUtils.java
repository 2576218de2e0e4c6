package com.belvalix.bean.im.utils;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RefreshUtils {

    /** Common settings of the lists' pull-to-refresh; the caller decides about load-more. */
    public static void initRefresh(Context context, RefreshLayout refreshLayout) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(false);
    }
}
