// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (the served builds need the old android.support library).
package com.scwang.smart.refresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
