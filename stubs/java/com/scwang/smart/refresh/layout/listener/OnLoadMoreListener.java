// Stand-in for SmartRefreshLayout's OnLoadMoreListener (the served builds need the old android.support library).
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
