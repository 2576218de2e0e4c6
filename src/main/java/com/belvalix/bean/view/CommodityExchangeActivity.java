/*
 * Shows a paged, pull-to-refresh list of redeemable goods with an on/off redemption switch, and
 * opens the detail screen or an image preview from list rows. onCreate wires the adapter callbacks
 * and refresh listeners. refreshHttp then reads the stored login record and asks the presenter for
 * one page of goods and for the switch state. The presenter answers through returnProductGet and
 * returnInActivities. The page field is shared state: a successful non-empty load moves it
 * forward, and a pull-down resets it to 1 so the next answer replaces the list. Tapping the switch
 * goes through postInExchange and then re-reads the switch state.
 */
package com.belvalix.bean.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.luck.picture.lib.entity.LocalMedia;
import com.belvalix.bean.utils.LocalMediaUtils;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.CommodityExchangeAdapter;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.ListViewForScrollView;
import com.belvalix.bean.contract.CommodityExchangeContract;
import com.belvalix.bean.entity.CommodityExchangeBean;
import com.belvalix.bean.entity.ImageItem;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.StatusBean;
import com.belvalix.bean.presenter.CommodityExchangePresenter;
import com.belvalix.bean.utils.PreviewPicturesUtils;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品兑换
 */
public class CommodityExchangeActivity extends MyBaseActivity implements CommodityExchangeContract.View {


    /**
     * Scroll container that supplies both pull-down and pull-up gestures; each presenter callback
     * stops its refresh indicator.
     */
    @BindView(R.id.activity_commodity_exchange_psv_goods)
    PullToRefreshScrollView psvGoods;//商品

    /**
     * Shows mCommodityList through mAdapter.
     */
    @BindView(R.id.activity_commodity_exchange_lsv_goods)
    ListViewForScrollView lsvGoods;//商品

    /**
     * Redemption switch icon; its image follows the activities value returned by the server, and a
     * tap reaches onViewClicked.
     */
    @BindView(R.id.activity_commodity_exchange_img_switch)
    ImageView imgSwitch;//开关

    /**
     * Made visible by initEmptyView whenever mCommodityList is empty after a goods response.
     */
    @BindView(R.id.activity_commodity_exchange_tv_empty)
    TextView tvEmpty;//空

    /**
     * Reused for every navigation from this screen; each click builds a fresh Intent into it.
     */
    private Intent intent;
    /**
     * Replaced with a new presenter on each refreshHttp call that finds login data; while no login
     * data has been stored it stays null, and the switch tap does nothing.
     */
    private CommodityExchangePresenter mPresenter;

    private CommodityExchangeAdapter mAdapter;
    /**
     * The same list instance the adapter holds; it is only cleared and appended to, so
     * notifyDataSetChanged picks up the changes.
     */
    private List<CommodityExchangeBean.DataBean> mCommodityList;//商品列表

    /**
     * Values of the last tapped row, copied into the Intent extras for the detail screen.
     */
    private int commodityId;
    private String commodityPrice;
    private String commodityIntroduce;

    /**
     * Cached from the login record by refreshHttp and reused by the switch tap, so they reflect
     * the most recent refresh.
     */
    private String token;//token
    private int uid;//id


    private PictureParameterStyle mPictureParameterStyle;//图片选择器风格
    private PictureCropParameterStyle mCropParameterStyle;//裁剪风格

    /**
     * Next page number to request, starting at 1. Example: page 1 returns 10 goods, so page
     * becomes 2 and a pull-up asks for page 2; if page 2 comes back empty, page stays 2 and the
     * end-of-list toast shows.
     */
    private int page = 1;//页数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_commodity_exchange);
        ButterKnife.bind(this);
        setIvBack();
        // The picture style must be built here, before any row tap can open the image preview that
        // uses it.
        getWeChatStyle();
        setTvTitle("商品兑换");
        getTvPlusRight().setText("兑换记录");

        getTvPlusRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(CommodityExchangeActivity.this, ExchangeRecordsActivity.class);
                startActivity(intent);
            }
        });

        //适配器
        lsvGoods.setFocusable(false);
        // Created before the adapter so the adapter and the activity share one list.
        mCommodityList = new ArrayList<>();
        mAdapter = new CommodityExchangeAdapter(mCommodityList, this);
        lsvGoods.setAdapter(mAdapter);
        mAdapter.setCallBack(new CommodityExchangeAdapter.CallBack() {
            @Override
            public void onItemClick(View v, int position) {//整条item的点击事件
                // position indexes mCommodityList directly, so it must match the adapter's row
                // order.
                commodityId = mCommodityList.get(position).getId();
                commodityPrice = mCommodityList.get(position).getPrice();
                commodityIntroduce = mCommodityList.get(position).getIntroduce();

                intent = new Intent(CommodityExchangeActivity.this, CommodityDetailsActivity.class);
                intent.putExtra("commodityId", commodityId);//商品id
                intent.putExtra("commodityPrice", commodityPrice);//商品价格
                intent.putExtra("commodityIntroduce", commodityIntroduce);//商品描述
                startActivity(intent);
            }

            @Override
            public void onRedeemNowClick(View v, int position) {//立即兑换的点击事件
                commodityId = mCommodityList.get(position).getId();
                commodityPrice = mCommodityList.get(position).getPrice();
                commodityIntroduce = mCommodityList.get(position).getIntroduce();

                intent = new Intent(CommodityExchangeActivity.this, CommodityDetailsActivity.class);
                intent.putExtra("commodityId", commodityId);//商品id
                intent.putExtra("commodityPrice", commodityPrice);//商品价格
                intent.putExtra("commodityIntroduce", commodityIntroduce);//商品描述

                // Also passes the current page value, which after a successful load is one past
                // the last page fetched.
                intent.putExtra("page", page);//页数定位
                startActivity(intent);
            }

            @Override
            public void onImageClick(View v, int position) {//图片点击事件
                // Holds at most one entry, the row's picture when it is non-empty; with an empty
                // picture the preview receives an empty list.
                List<ImageItem> itemList = new ArrayList<>();
                if (!TextUtils.isEmpty(mCommodityList.get(position).getPic())) {
                    itemList.add(new ImageItem("", mCommodityList.get(position).getPic()));
                }

                ArrayList<LocalMedia> images = new ArrayList<>();//预览页面使用
                for (int i = 0; i < itemList.size(); i++) {
                    ImageItem item = itemList.get(i);
                    // Every entry is labelled image/jpeg whatever the file's real type, with the
                    // empty picture id taken from the ImageItem.
                    LocalMedia media = LocalMediaUtils.create(item.picId, item.path, "image/jpeg");
                    images.add(media);
                }
                // Opens at index 0, the only index the list can have.
                PreviewPicturesUtils.preview(CommodityExchangeActivity.this, images, mPictureParameterStyle, 0);//预览图片
            }
        });

        //刷新框架
        psvGoods.setMode(PullToRefreshBase.Mode.BOTH);
        // Both directions call the same refreshHttp; only pull-down resets page, so pull-up
        // fetches whatever page the last successful load moved to.
        psvGoods.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Resetting first makes returnProductGet clear the old rows before adding page 1.
                page = 1;
                refreshHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                refreshHttp();
            }
        });

        //获取网络数据
        refreshHttp();
    }

    /**
     * 获取商品的网络数据，用户的数据
     */
    private void refreshHttp() {
        // Without a stored login record or its data, nothing is requested and no loading dialog is
        // shown.
        LoginBean loginUserFeedbackBean = SpUtils.getLoginRecordLandBean(this);
        if (null != loginUserFeedbackBean) {
            LoginBean.DataBean dataBean = loginUserFeedbackBean.getData();
            if (null != dataBean) {
                showLoadingDialog();
                token = dataBean.getToken();
                uid = dataBean.getId();
                // Both requests below run on this new presenter, and each of their callbacks
                // closes the loading dialog, so either one may be the one that hides it.
                mPresenter = new CommodityExchangePresenter(this);
                mPresenter.postProductGet(token, uid, page);//商品
                mPresenter.postInActivities(token, uid);//兑换的开关

            }
        }
    }

    /**
     * 初始化空布局
     *
     * @param context 上下文
     * @param listView 控件
     */
    private void initEmptyView(Context context, ListViewForScrollView listView) {
        // The arguments are only null-checked; visibility is decided from mCommodityList alone.
        if (listView == null || context == null) {
            return;
        }

        if (mCommodityList == null || mCommodityList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the picture-selector theme used by the image preview; the crop style reuses the same
     * status-bar font flag so the two stay consistent.
     */
    private void getWeChatStyle() {
        // 相册主题
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)样式
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择效果的样式
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(getContext(), R.color.app_color_black);
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中后图标样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);


        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 相册右侧按钮默认字体颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 相册右侧按钮选中字体颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);

        // 完成按钮未完成/完成状态背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 相册列表选中图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 微信样式 选择相册目录背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信样式 相册列表勾选样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 微信样式 相册标题左侧返回按钮样式
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);

        // 数字选择背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册底部右侧预览字体颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 相册底部右侧完成按钮字体颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);

        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);

        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;

        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false;

        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_white);
        // 导航栏颜色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");


        // 裁剪主题
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(getContext(), R.color.app_color_white),
                mPictureParameterStyle.isChangeStatusBarFontColor);
    }

    /**
     * 返回商品列表
     */
    @Override
    public void returnProductGet(CommodityExchangeBean bean) {
        // Only a 200 code with a non-null data list counts as success; on page 1 the old rows are
        // cleared first so a pull-down replaces them rather than appending.
        if (null != bean && null != bean.getData() && bean.getCode() == 200) {
            if (page == 1) {
                mCommodityList.clear();
            }
            if (bean.getData() != null && bean.getData().size() > 0) {
                mCommodityList.addAll(bean.getData());
                // page advances only when rows arrived, so the next pull-up can ask for an empty
                // page again.
                page++;
            } else {
                // Empty success: page 1 gives the no-data toast, later pages give the end-of-list
                // toast.
                showNoData(this, page);
            }
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
        } else if (bean.getCode() == 202) {
            // Code 202 is handled like an empty page, without touching the list or page.
            showNoData(this, page);
        } else {
            // Any other code shows the server's message.
            showToast(bean.getMsg());
        }
        //初始化空布局
        initEmptyView(this, lsvGoods);
        // Runs after every outcome so the pull indicator and loading dialog are stopped after each
        // goods response.
        if (null != psvGoods) {
            psvGoods.onRefreshComplete();
        }
        closeLoadingDialog();

    }

    /**
     * 返回兑换的开关
     */
    @Override
    public void returnInActivities(StatusBean bean) {
        if (null != bean && bean.getCode() == 200) {
            // Only 0 and 1 change the icon; any other value, or a non-200 code, leaves the current
            // icon.
            if (bean.getData().getActivities() == 0) {  //关
                imgSwitch.setImageResource(R.mipmap.anniu);
            } else if (bean.getData().getActivities() == 1) {  //开
                imgSwitch.setImageResource(R.mipmap.kaiguan_nor_ico);
            }
        }
        if (null != psvGoods) {
            psvGoods.onRefreshComplete();
        }
        closeLoadingDialog();
    }

    /**
     * 返回是否开启兑换
     */
    @Override
    public void returnInExchange(StatusBean bean) {
        // On success the switch state is re-read, and returnInActivities then updates the icon and
        // closes the dialog; on failure the dialog opened by the tap is closed here.
        if (null != bean && bean.getCode() == 200) {
            mPresenter.postInActivities(token, uid);
        } else {
            closeLoadingDialog();
        }
        if (null != psvGoods) {
            psvGoods.onRefreshComplete();
        }
    }


    /**
     * 无数据
     *
     * @param context 上下文
     * @param page    页数
     */
    public void showNoData(Context context, int page) {
        // page is the next page number, so 1 means nothing has loaded yet in this cycle, and a
        // higher value means the end of the list was reached.
        if (page == 1) {
            showToast(context.getResources().getString(R.string.list_no_data));
        } else {
            showToast(context.getResources().getString(R.string.list_bottom));
        }
    }


    @OnClick(R.id.activity_commodity_exchange_img_switch)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_commodity_exchange_img_switch:  //开关
                // mPresenter exists only after a refresh found login data; before that the tap is
                // ignored and no dialog opens.
                if (mPresenter == null) {
                    break;
                }
                showLoadingDialog();
                // Uses the token and uid cached by the last refreshHttp.
                mPresenter.postInExchange(token, uid);
                break;
        }
    }

}
