/*
 * Shows a community feed in a pull-to-refresh list and opens each entry according to its type.
 * loadData creates the presenter and requests the list. returnPList, the contract callback for
 * that request, refills the single mList that initAdapter handed to the adapter, then switches
 * between the list and the empty text. Pull-down and pull-up repeat the same request, so the whole
 * list is replaced each time rather than paged. Tapping an entry reads its type, val, pic and
 * title from mList at that position to pick an image preview, NoFunctionActivity,
 * VideoPlayActivity or nothing.
 */
package com.belvalix.bean.view.fragment.main;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.belvalix.bean.utils.LocalMediaUtils;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.CommunityAdapter;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.contract.CommunityContract;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.presenter.CommunityPresenter;
import com.belvalix.bean.utils.PreviewPicturesUtils;
import com.belvalix.bean.view.NoFunctionActivity;
import com.belvalix.bean.view.VideoPlayActivity;

import java.util.ArrayList;
import java.util.List;

public class CommunityFragment extends BaseLazy2Fragment implements CommunityContract.View {
    @BindView(R.id.community_prv)
    PullToRefreshRecyclerView plvCommunity;
    @BindView(R.id.community_tv_empty)
    TextView tvEmpty;

    /**
     * Created in loadData, not in initView, so the refresh listeners skip both the dialog and the
     * request while it is still null.
     */
    private CommunityPresenter mPresenter;
    private CommunityAdapter mAdapter;
    /**
     * Reused by every tapped link or video entry; each tap replaces it with a new Intent.
     */
    private Intent intent;
    /**
     * The same list object is shared with mAdapter and read by position in the click callback, so
     * it is only cleared and refilled in place, never reassigned.
     */
    private List<AlbumUploadBean.DataBean> mList;
    /**
     * Built once in initView and used only when previewing the picture of a type "0" entry.
     */
    private PictureParameterStyle mPictureParameterStyle;
    private RecyclerView mRecyclerView;

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initView() {
        // Needs an attached fragment, since the style reads its colors through getContext().
        getWeChatStyle();//图片配置

        plvCommunity.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down and pull-up behave the same way: show the loading dialog and request
                // the full list again. returnPList clears mList first, so a pull-up replaces the
                // rows instead of appending a page.
                if (mPresenter != null) {
                    showLoadingDialog();
                    mPresenter.postPList();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (mPresenter != null) {
                    showLoadingDialog();
                    mPresenter.postPList();
                }
            }

        });
        initAdapter();
    }

    /**
     * Creates mList and the adapter that shares it; returnPList clears mList, so this has to run
     * before the first response arrives.
     */
    private void initAdapter() {
        mList = new ArrayList<>();
        mAdapter = new CommunityAdapter(mList, getContext());
        // The pull-to-refresh widget wraps a RecyclerView; the layout manager and adapter are set
        // on that inner view.
        mRecyclerView = plvCommunity.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setCallBack(new CommunityAdapter.CallBack() {
            @Override
            public void onDetailsClick(View view, int position) {
                // position indexes mList directly, which matches the adapter's rows because both
                // use the same list.
                String type = mList.get(position).getType();
                String val = mList.get(position).getVal();
                String pic = mList.get(position).getPic();
                String title = mList.get(position).getTitle();
                // A type other than the four checked here does nothing when tapped, and neither
                // does type "3".
                if (TextUtils.equals(type, "0")) {//图片
                    //跳到大图一
                    if (!TextUtils.isEmpty(pic)) {
                        // An entry with an empty pic does nothing; otherwise a one-item LocalMedia
                        // list built from pic is previewed with the style from getWeChatStyle.
                        ArrayList<LocalMedia> list = new ArrayList<>();
                        list.add(LocalMediaUtils.create(0L, pic, "image/jpeg", ""));
                        PreviewPicturesUtils.preview(getActivity(), list, mPictureParameterStyle, 0);
                    }
                } else if (TextUtils.equals(type, "1")) {//链接,文字
                    //跳到网页
                    intent = new Intent(getActivity(), NoFunctionActivity.class);
                    // An empty or null title falls back to a fixed default title, while val is
                    // passed as the url as it is.
                    if (!TextUtils.isEmpty(title)) {
                        intent.putExtra("title", title);
                    } else {
                        intent.putExtra("title", "社区");
                    }
                    intent.putExtra("url", val);
                    startActivity(intent);
                } else if (TextUtils.equals(type, "2")) {//视频
                    //跳到视频播放页
                    intent = new Intent(getActivity(), VideoPlayActivity.class);
                    // For a video entry, val is the url handed to VideoPlayActivity.
                    intent.putExtra("url", val);
                    startActivity(intent);
                } else if (TextUtils.equals(type, "3")) {//音乐
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        // The dialog is shown before the request; returnPList closes it after either the success
        // or the failure branch.
        showLoadingDialog();
        // A new presenter is made on each call to loadData, replacing any earlier one.
        mPresenter = new CommunityPresenter(this);
        mPresenter.postPList();
    }

    @Override
    public void showLoadingDialog() {
        LoadingDialog.showDialogForLoading(getActivity());
    }

    @Override
    public void closeLoadingDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void returnPList(AlbumUploadBean apiRequestBean) {
        // Only code 200 counts as success. On any other code the previous contents of mList stay
        // on screen and the server message is shown as a toast.
        if (apiRequestBean != null && apiRequestBean.getCode() == 200) {
            mList.clear();
            // Entries whose isios is 1 are skipped. For example, data with isios values 0, 1 and 2
            // leaves two rows, the first and the third.
            if (apiRequestBean.getData() != null && apiRequestBean.getData().size() > 0) {
                for (AlbumUploadBean.DataBean item : apiRequestBean.getData()) {
                    if (item.getIsios() != 1) {
                        mList.add(item);
                    }
                }
            }
            // The adapter already holds mList, so notifying it is enough to redraw the rows.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else {
            showToast(apiRequestBean.getMsg());
        }
        // These steps run after either branch, so the empty text, the refresh indicator and the
        // loading dialog are updated whether or not the request succeeded.
        initEmptyView();
        if (plvCommunity != null) {
            plvCommunity.onRefreshComplete();
        }
        closeLoadingDialog();
    }

    private void initEmptyView() {
        // Skipped when the fragment has no activity, since the string and color come from the
        // activity's resources.
        if (getActivity() != null) {
            if (plvCommunity != null) {
                plvCommunity.onRefreshComplete();
                // An empty list hides the refresh list and shows the empty text; the text and its
                // white color are set each time it is shown.
                if (mList == null || mList.size() == 0) {
                    plvCommunity.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText(getActivity().getResources().getString(R.string.list_no_data));
                    tvEmpty.setTextColor(getActivity().getResources().getColor(R.color.white));
                } else {
                    plvCommunity.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void loginOut() {
    }

    /**
     * wechat style
     */
    private void getWeChatStyle() {
        // Built once per initView; every field is set here and not changed afterwards, and the
        // object is only read by the picture preview.
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)样式
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择效果的样式
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 相册状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(getContext(), R.color.app_color_black);
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中圆点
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
        // 相册列表未完成按钮背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // 相册列表已完成按钮背景样式
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 相册列表选中图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 微信样式 标题栏背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信样式 选择按钮样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 微信样式 标题栏返回按钮样式
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 预览字体颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 不可预览字体颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 已完成字体颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 未完成字体颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_white);
        // 外部预览是否隐藏删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false;
        // The navigation bar gets the same color value as the status bar and title bar above.
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }
}
