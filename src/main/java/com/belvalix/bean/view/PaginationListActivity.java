/*
 * Shows one of three paged user lists in a pull-to-refresh list, chosen by the "whereFrom" extra:
 * "member", "chatting" or "user". Pulling up loads more pages and pulling down starts again at
 * page one. Each load goes through refreshHttp, which reads the saved login record and asks a
 * presenter for the page held in currentPage. The three return methods handle the replies with the
 * same steps: on code 200 they clear the list for page one, append the rows and advance
 * currentPage. Then they refresh the adapter, set the empty view once, and stop the refresh
 * animation and loading dialog. Tapping a row opens UserDetailsActivity with that row's id.
 */
package com.belvalix.bean.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.PaginationListAdapter;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.PaginationListContract;
import com.belvalix.bean.entity.PaginationListBean;
import com.belvalix.bean.presenter.PaginationListPresenter;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面说明：分页列表页面
 */
public class PaginationListActivity extends MyBaseActivity implements PaginationListContract.View {

    // 存储请求参数
    private String token;//令牌
    /**
     * Read from the login record on every refresh; only the "user" request sends token and uid.
     */
    private int uid;//用户ID

    // 页码
    private int currentPage = 1;
    private int articlesPerPage = 15;

    // 页面来源、列表数据
    private String whereFrom;
    /**
     * The same list instance is handed to the adapter, so the return methods only clear and add to
     * it and then notify the adapter.
     */
    private List<PaginationListBean.DataBean> mList;

    // 适配器、控制器
    private PaginationListAdapter mAdapter;
    private PaginationListPresenter mPresenter;

    // 控件
    @BindView(R.id.pagination_list_plv_result)
    PullToRefreshListView pLvResult;

    /**
     * True until the empty view has been installed once; initEmptyView sets it to false so
     * setEmptyView runs at most once per activity.
     */
    private boolean isAdded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because binding looks pLvResult up in
        // the window's views and fails if it is missing.
        setBaseContentView(R.layout.activity_pagination_list);
        ButterKnife.bind(this);

        // 获取上一页传递过来的数据
        whereFrom = getIntent().getExtras().getString("whereFrom");// 用来区分是哪个页面传递过来的
        // Any other whereFrom value leaves the title unset, and refreshHttp then sends no request.
        if (TextUtils.equals(whereFrom, "member")) {
            setTvTitle("购买会员用户列表");
        } else if (TextUtils.equals(whereFrom, "chatting")) {
            setTvTitle("购买畅聊用户列表");
        } else if (TextUtils.equals(whereFrom, "user")) {
            setTvTitle("新注册用户列表");
        }
        setIvBack();

        // Allows the first empty result after creation to install the empty view.
        isAdded = true;// 初始化空View用到的

        // 下拉刷新和上拉加载
        pLvResult.setMode(PullToRefreshBase.Mode.BOTH);
        // Pull up keeps currentPage, which already points at the next unloaded page because each
        // non-empty reply advanced it.
        pLvResult.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                currentPage = 1;// 如果下拉刷新，需要把页码还原，否则会不受控制
                refreshHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                refreshHttp();
            }
        });

        // 适配器
        mList = new ArrayList<>();
        // The adapter is built on mList before any data arrives, so it starts with an empty list.
        mAdapter = new PaginationListAdapter(mList, this);
        pLvResult.setAdapter(mAdapter);
        mAdapter.setWhereFrom(whereFrom);
        mAdapter.setCallBack(new PaginationListAdapter.CallBack() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(PaginationListActivity.this, UserDetailsActivity.class);
                if (TextUtils.equals(whereFrom, "member")) {// 购买会员用户列表
                    // position indexes mList directly; the member and chatting lists pass the
                    // row's uid, while the new-user list passes the row's id.
                    intent.putExtra("id", Integer.valueOf(mList.get(position).getUid()));
                } else if (TextUtils.equals(whereFrom, "chatting")) {// 购买畅聊用户列表
                    intent.putExtra("id", Integer.valueOf(mList.get(position).getUid()));
                } else if (TextUtils.equals(whereFrom, "user")) {// 新注册用户列表
                    intent.putExtra("id", Integer.valueOf(mList.get(position).getId()));
                }
                intent.putExtra("whereFrom", "2");// 来自此页面是2（用来判断是否是从此页面传递过去的）
                startActivity(intent);
            }
        });

        // The first load asks for page 1 so its reply replaces whatever is in the list.
        currentPage = 1;
        refreshHttp();
    }

    // 刷新请求接口的方法
    public void refreshHttp() {
        // With no saved login record, nothing is requested and no loading dialog is opened.
        if (SpUtils.getLoginRecordLandBean(this) != null) {
            token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(this).getData().getId();

            // A new presenter bound to this view is made for each request.
            mPresenter = new PaginationListPresenter(this);
            // The dialog is closed at the end of whichever return method handles the reply.
            showLoadingDialog();
            // 访问网络
            if (TextUtils.equals(whereFrom, "member")) {// 购买会员用户列表
                mPresenter.postPurchaseMember(currentPage);
            } else if (TextUtils.equals(whereFrom, "chatting")) {// 购买畅聊用户列表
                mPresenter.postBuyChat(currentPage);
            } else if (TextUtils.equals(whereFrom, "user")) {// 新注册用户列表
                mPresenter.postNewRegistration(token, uid, currentPage);
            }
        }
    }

    // 购买VIP用户列表的返回
    @Override
    public void returnPurchaseMember(PaginationListBean paginationListBean) {
        // A null reply skips the list update but still reaches the shared cleanup below.
        if (paginationListBean != null) {
            if (paginationListBean.getCode() == 200) {
                // Page 1 replaces the list: after a pull down resets currentPage to 1, the old
                // rows are dropped before the new ones are added.
                if (currentPage == 1) {
                    mList.clear();
                }
                if (paginationListBean.getData() != null && paginationListBean.getData().size() > 0) {
                    mList.addAll(paginationListBean.getData());
                    // The page only advances on a non-empty result. For example, after pages 1 and
                    // 2 load, currentPage is 3; an empty page 3 leaves it at 3, so the next pull
                    // up asks for page 3 again.
                    ++currentPage;
                } else {
                    // An empty page 1 shows the no-data message, and an empty later page shows the
                    // bottom-of-list message.
                    showNoData(this, currentPage);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            } else if (paginationListBean.getCode() == 202) {
                // Code 202 is treated like an empty page.
                showNoData(this, currentPage);
            } else {
                // Any other code shows the server's message and leaves the list and page
                // unchanged.
                showToast(paginationListBean.getMsg());
            }
        }
        // Runs for every outcome, including a null reply, so the spinner and dialog are always
        // closed.
        initEmptyView();
        if (pLvResult != null) {
            pLvResult.onRefreshComplete();
        }
        closeLoadingDialog();
    }

    // 购买畅聊用户列表的返回
    @Override
    public void returnBuyChat(PaginationListBean paginationListBean) {
        // Same steps as returnPurchaseMember, applied to the chat-buyers reply.
        if (paginationListBean != null) {
            if (paginationListBean.getCode() == 200) {
                if (currentPage == 1) {
                    mList.clear();
                }
                if (paginationListBean.getData() != null && paginationListBean.getData().size() > 0) {
                    mList.addAll(paginationListBean.getData());
                    ++currentPage;
                } else {
                    showNoData(this, currentPage);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            } else if (paginationListBean.getCode() == 202) {
                showNoData(this, currentPage);
            } else {
                showToast(paginationListBean.getMsg());
            }
        }
        initEmptyView();
        if (pLvResult != null) {
            pLvResult.onRefreshComplete();
        }
        closeLoadingDialog();
    }

    // 新注册用户列表的返回
    @Override
    public void returnNewRegistration(PaginationListBean paginationListBean) {
        // Same steps as returnPurchaseMember, applied to the new-registration reply; like the
        // others, it shares mList and currentPage.
        if (paginationListBean != null) {
            if (paginationListBean.getCode() == 200) {
                if (currentPage == 1) {
                    mList.clear();
                }
                if (paginationListBean.getData() != null && paginationListBean.getData().size() > 0) {
                    mList.addAll(paginationListBean.getData());
                    ++currentPage;
                } else {
                    showNoData(this, currentPage);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            } else if (paginationListBean.getCode() == 202) {
                showNoData(this, currentPage);
            } else {
                showToast(paginationListBean.getMsg());
            }
        }
        initEmptyView();
        if (pLvResult != null) {
            pLvResult.onRefreshComplete();
        }
        closeLoadingDialog();
    }

    /**
     * 当没有数据的时候，上拉加载或者下拉刷新给出提示信息
     */
    public void showNoData(Context context, int currentPage) {
        // 第一页提示暂无数据，其他页提示已到底部
        if (currentPage <= 1) {
            // The currentPage parameter shadows the field. Page 1 gives the no-data text; values
            // below 1 and, through the else branch, any page above 1 give the bottom text, so page
            // 3 shows list_bottom.
            if (currentPage == 1) {
                showToast(context.getResources().getString(R.string.list_no_data));
            } else {
                showToast(context.getResources().getString(R.string.list_bottom));
            }
        } else {
            showToast(context.getResources().getString(R.string.list_bottom));
        }
    }

    /**
     * Installs a centred no-data TextView as the list's empty view when the list is empty. The
     * isAdded flag makes this happen only on the first empty result; after that the list shows or
     * hides the same view as its adapter empties or fills.
     */
    private void initEmptyView() {
        if (pLvResult != null) {
            if (mList == null || mList.size() == 0) {
                TextView tvInfo = new TextView(this);
                tvInfo.setText(getResources().getString(R.string.list_no_data));
                tvInfo.setGravity(Gravity.CENTER);
                if (isAdded) {
                    isAdded = false;
                    pLvResult.setEmptyView(tvInfo);
                }
            }
        }
    }

}
