/*
 * Shows a pageable list of redeemable goods and a switch image whose state comes from a separate
 * status request. Lazy loading, pull-down and pull-up all go through refreshHttp. It reads token
 * and uid from the stored login record and sends both the goods request for the current page and
 * the switch-status request. The presenter answers through returnProductGet, which replaces or
 * appends rows, advances page and updates the empty hint, and through returnInActivities, which
 * sets the switch image. Tapping the switch posts a toggle and, on success, re-reads the status;
 * page, token, uid and mPresenter are fields shared by all these paths.
 */
package com.belvalix.bean.view.fragment.hide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.CommodityExchangeAdapter;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.common.ListViewForScrollView;
import com.belvalix.bean.contract.CommodityExchangeContract;
import com.belvalix.bean.entity.CommodityExchangeBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.StatusBean;
import com.belvalix.bean.presenter.CommodityExchangePresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.CommodityDetailsActivity;
import com.belvalix.bean.view.ExchangeRecordsActivity;

import java.util.ArrayList;
import java.util.List;

public class CommodityExchangeFragment extends BaseLazy2Fragment implements CommodityExchangeContract.View {

    private static final String TAG = "CommodityExchangeFragment";
    @BindView(R.id.commodity_exchange_img_switch)
    ImageView imgSwitch;
    @BindView(R.id.commodity_exchange_tv_empty)
    TextView tvEmpty;
    @BindView(R.id.commodity_exchange_psv_goods)
    PullToRefreshScrollView psvGoods;
    @BindView(R.id.commodity_exchange_lsv_goods)
    ListViewForScrollView lsvGoods;

    /**
     * Replaced with a new instance on every refreshHttp call; the switch click uses the one
     * created last and does nothing while this is still null.
     */
    private CommodityExchangePresenter mPresenter;
    //请求参数
    private String token;
    private int uid;
    /**
     * Next page to request: starts at 1 and is reset to 1 on lazy load and pull-down. It grows
     * only after a response with at least one item, so a pull-up after an empty page asks for the
     * same page again.
     */
    private int page = 1;
    //数据源
    private List<CommodityExchangeBean.DataBean> mCommodityList;
    //适配器
    private CommodityExchangeAdapter mAdapter;
    /**
     * These three hold the values of the last tapped row and are copied into the details intent.
     */
    private int commodityId;
    private String commodityPrice;
    private String commodityIntroduce;
    //跳转
    private Intent intent;


    /**
     * Creates the fragment with the two strings stored in its argument bundle under the keys
     * param1 and param2.
     */
    public static CommodityExchangeFragment newInstance(String param1, String param2) {

        CommodityExchangeFragment fragment = new CommodityExchangeFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化View
     */
    public void init2View() {
        //ListView不获取焦点
        lsvGoods.setFocusable(false);
        //初始化数据源
        mCommodityList = new ArrayList<>();
        //初始化适配器
        mAdapter = new CommodityExchangeAdapter(mCommodityList, getActivity());
        //设置适配器
        lsvGoods.setAdapter(mAdapter);
        //设置item点击事件
        mAdapter.setCallBack(new CommodityExchangeAdapter.CallBack() {
            @Override
            public void onItemClick(View view, int position) {
                // Row taps and redeem taps both open CommodityDetailsActivity with the row's id,
                // price and introduction as extras under commodityId, commodityPrice and
                // commodityIntroduce.
                commodityId = mCommodityList.get(position).getId();
                commodityPrice = mCommodityList.get(position).getPrice();
                commodityIntroduce = mCommodityList.get(position).getIntroduce();

                intent = new Intent(getActivity(), CommodityDetailsActivity.class);
                intent.putExtra("commodityId", commodityId);
                intent.putExtra("commodityPrice", commodityPrice);
                intent.putExtra("commodityIntroduce", commodityIntroduce);
                startActivity(intent);

            }

            // Image taps are consumed with no action.
            @Override
            public void onImageClick(View view, int position) {

            }

            @Override
            public void onRedeemNowClick(View view, int position) {
                // Same navigation as a row tap, reading the row at the given position in the list
                // the adapter shares with this fragment.
                commodityId = mCommodityList.get(position).getId();
                commodityPrice = mCommodityList.get(position).getPrice();
                commodityIntroduce = mCommodityList.get(position).getIntroduce();

                intent = new Intent(getActivity(), CommodityDetailsActivity.class);
                intent.putExtra("commodityId", commodityId);
                intent.putExtra("commodityPrice", commodityPrice);
                intent.putExtra("commodityIntroduce", commodityIntroduce);
                startActivity(intent);
            }

        });
        //刷新加载
        psvGoods.setMode(PullToRefreshBase.Mode.BOTH);
        // Mode BOTH enables both gestures. Pull-down resets page to 1, so the response replaces
        // the list. Pull-up keeps the current page, so the response is appended.
        psvGoods.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //下拉刷新数据
                page = 1;
                refreshHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //上拉加载数据
                refreshHttp();
            }
        });
    }

    /**
     * 实现Fragment数据的懒加载
     */
    public void onLazyLoad() {
        // Starting from page 1 makes returnProductGet clear the list before adding the first
        // batch.
        page = 1;
        refreshHttp();
    }

    /**
     * 小方块页面请求连接
     */
    private void refreshHttp() {

        // With no attached activity, no stored login or no login data, no request is sent and no
        // loading dialog is shown.
        if (getActivity() != null) {

            //获取登录对象
            LoginBean loginRecordLandBean = SpUtils.getLoginRecordLandBean(getActivity());
            if (loginRecordLandBean == null) {
                return;
            }
            //获取登陆DataBean
            LoginBean.DataBean dataBean = loginRecordLandBean.getData();
            if (dataBean == null) {
                return;
            }
            //获取请求参数
            token = dataBean.getToken();
            uid = dataBean.getId();
            //显示dialog
            showLoadingDialog();
            //获取小方块数据
            mPresenter = new CommodityExchangePresenter(this);
            // Both requests go out together, and each of their callbacks calls closeLoadingDialog
            // for the dialog shown above.
            mPresenter.postProductGet(token, uid, page);
            //红豆兑换按钮的状态
            mPresenter.postInActivities(token, uid);

        }
    }

    /**
     * 初始化空状态页
     *
     * @param context  上下文
     * @param listView ListView
     */
    private void initEmptyView(Context context, ListViewForScrollView listView) {
        //判空
        if (context == null || listView == null) {
            return;
        }
        //判空
        if (mCommodityList == null || mCommodityList.size() == 0) {
            // The hint shows whenever the list is empty after a response, including a failed first
            // load.
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 商品列表数据返回
     */
    @Override
    public void returnProductGet(CommodityExchangeBean commodityExchangeBean) {

        try {
            // Success needs code 200 and non-null data. Code 202 is handled like an empty page,
            // and any other code shows the server's message.
            if (commodityExchangeBean != null && commodityExchangeBean.getData() != null && commodityExchangeBean.getCode() == 200) {

                // On page 1 the old rows are dropped, so a refresh replaces the list instead of
                // adding to it.
                if (page == 1) {
                    mCommodityList.clear();
                }

                if (commodityExchangeBean.getData() != null && commodityExchangeBean.getData().size() > 0) {
                    mCommodityList.addAll(commodityExchangeBean.getData());
                    // For example, if page 1 returns 10 items, page becomes 2, and the next
                    // pull-up requests page 2.
                    page++;
                } else {
                    // An empty batch shows the no-data toast on page 1 and the end-of-list toast
                    // on later pages.
                    showNoData(getActivity(), page);
                }
                //刷新适配器
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

            } else if (commodityExchangeBean.getCode() == 202) {
                //显示提示框
                showNoData(getActivity(), page);
            } else {
                showToast(commodityExchangeBean.getMsg());
            }
            //展示空状态页
            initEmptyView(getActivity(), lsvGoods);
            // 刷新完成
            if (psvGoods != null) {
                // Stops the pull spinner for every handled response so the view can be pulled
                // again.
                psvGoods.onRefreshComplete();
            }
            //关闭提示框
            closeLoadingDialog();

        } catch (Exception e) {
            // If handling throws, only the dialog is closed and the error is logged; the spinner
            // and empty hint are not updated on this path.
            e.printStackTrace();
            //关闭dialog
            closeLoadingDialog();
            Log.e(TAG + "崩溃原因：", e.getMessage());
        }
    }

    //显示没有数据的提示
    public void showNoData(Context mContext, int page) {
        //提示没有数据
        if (page == 1) {
            // Page 1 means nothing was found at all; a higher page means the end was reached.
            // mContext must be non-null because its resources are read.
            showToast(mContext.getResources().getString(R.string.list_no_data));
        } else {
            showToast(mContext.getResources().getString(R.string.list_bottom));
        }

    }


    @Override
    public void initImmersionBar() {
        // Transparent status bar with dark icons over this fragment's layout.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarAlpha(0.0f)
                .statusBarColor(R.color.transparent)
                .init();
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // View setup runs from the base class's initView hook; data loading comes later through
        // loadData.
        init2View();
    }

    /**
     * 显示提示框
     */
    @Override
    public void showLoadingDialog() {
        // The dialog and toast helpers do nothing once the fragment has no activity.
        if (getActivity() != null) {
            LoadingDialog.showDialogForLoading(getActivity());
        }
    }

    /**
     * 关闭提示框
     */
    @Override
    public void closeLoadingDialog() {
        if (getActivity() != null) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() != null) {
            ToastUtils.showLong(msg);
        }
    }

    @Override
    public void loginOut() {

    }

    /**
     * 红豆兑换的点击事件
     */
    @OnClick({R.id.commodity_exchange_tv_exchange_record, R.id.commodity_exchange_img_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commodity_exchange_tv_exchange_record:
                //兑换记录
                startActivity(new Intent(getActivity(), ExchangeRecordsActivity.class));
                break;

            case R.id.commodity_exchange_img_switch:
                //开关
                if (mPresenter == null) {
                    break;
                }

                //显示dialog
                showLoadingDialog();
                mPresenter.postInExchange(token, uid);
                break;
        }
    }

    /**
     * 是否开启红豆兑换按钮
     */
    @Override
    public void returnInActivities(StatusBean mStatusBean) {

        // On a 200 response getData() must be non-null. Activities 0 shows anniu and 1 shows
        // kaiguan_nor_ico; other values or codes leave the image unchanged, and the dialog closes
        // either way.
        if (mStatusBean != null && mStatusBean.getCode() == 200) {
            if (mStatusBean.getData().getActivities() == 0) {
                imgSwitch.setImageResource(R.mipmap.anniu);
            } else if (mStatusBean.getData().getActivities() == 1) {
                imgSwitch.setImageResource(R.mipmap.kaiguan_nor_ico);
            }
        }
        //关闭提示框
        closeLoadingDialog();
    }

    @Override
    public void returnInExchange(StatusBean mStatusBean) {
        // On success the dialog stays open until returnInActivities closes it after re-reading the
        // status, so the image reflects the server's new state.
        if (mStatusBean != null && mStatusBean.getCode() == 200) {
            //重新请求网络，根据status展示红豆的状态
            mPresenter.postInActivities(token, uid);
        } else {
            closeLoadingDialog();
        }
    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_commodity_exchange;
    }

    @Override
    protected void loadData() {
        // The base class's load hook; it goes through onLazyLoad, so the first display fetches
        // page 1.
        onLazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        //更新请求参数
        upToDateCookie();
    }

    /**
     * 更新请求参数
     */
    public void upToDateCookie() {
        // Runs on every resume so a switch tap uses current credentials before the next refresh.
        // If no login is stored, the previous token and uid are kept.
        if (SpUtils.getLoginRecordLandBean(getActivity()) != null && SpUtils.getLoginRecordLandBean(getActivity()).getData() != null) {
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        }
    }
}
