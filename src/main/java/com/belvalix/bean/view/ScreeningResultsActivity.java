/*
 * Shows a paged list of users who match the filter IDs passed in the launching intent, fetched
 * through ScreeningResultsPresenter and refreshed by pulling down or up. Pulling down resets page
 * to 1. Each response that brings rows advances page, so the next pull-up asks for the following
 * page. Taps on a row, its follow button or its photos record the row in mPosition; follow and
 * unfollow responses and the detail screen's result later patch that same row. Starting a chat
 * takes two server checks in order: postResultCheck, then postIsClose only when the first returns
 * type 1, and then the chat screen opens unless the user is chatting with themselves.
 */
package com.belvalix.bean.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.luck.picture.lib.entity.LocalMedia;
import com.belvalix.bean.utils.LocalMediaUtils;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.ScreeningResultsAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.ScreeningResultsContract;
import com.belvalix.bean.entity.ImageItem;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.entity.IsCloseBean;
import com.belvalix.bean.entity.ScreeningResultsBean;
import com.belvalix.bean.im.view.IMChatActivity;
import com.belvalix.bean.presenter.ScreeningResultsPresenter;
import com.belvalix.bean.utils.PreviewPicturesUtils;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选结果
 */
@SuppressLint("NonConstantResourceId")
public class ScreeningResultsActivity extends MyBaseActivity implements ScreeningResultsContract.View {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is only usable after setBaseContentView has
     * inflated the layout.
     */
    @BindView(R.id.screening_results_lv_result)
    PullToRefreshListView lvResult;

    /**
     * Log tag used when returnScreeningResults catches an exception.
     */
    private static final String TAG = "ScreeningResultsActivity";
    /**
     * Set back to true when the chat screen, started with request code 1, returns.
     */
    private boolean isClick = true;
    private ScreeningResultsAdapter mAdapter;
    /**
     * Backing list handed to the adapter at creation; it is cleared and appended in place and
     * never reassigned, so notifyDataSetChanged sees the changes.
     */
    private List<ScreeningResultsBean.DataBean> mResultsList;
    //最低年龄ID
    private int lowAgeId;
    //最高年龄ID
    private int highAgeId;
    //居住ID
    private int habitationId;
    //最低身高ID
    private int lowHeightId;
    //最高身高ID
    private int highHeightId;
    //收入ID
    private int earnsId;
    //学历ID
    private int educationId;
    //住房情况ID
    private int housingId;
    //车辆ID
    private int carId;

    /**
     * True until initEmptyView first installs the empty view, which limits setEmptyView to one
     * call per activity instance.
     */
    private boolean isAdded;

    /**
     * Recreated on every refreshHttp call and also used by the row callbacks for follow and chat
     * requests.
     */
    private ScreeningResultsPresenter mPresenter;
    /**
     * Token and uid are copied from the stored login record on each refreshHttp and sent with
     * every presenter request.
     */
    private String token;
    private int uid;
    private String username;
    private String nickname;
    private String head;
    /**
     * Id of the user targeted by the latest detail, follow or chat tap; also passed to the chat
     * screen as "cId".
     */
    private int cid;
    //页数
    private int page = 1;

    /**
     * Index of the row targeted by the latest detail, follow or photo tap; the follow responses
     * and onActivityResult update only the row at this index.
     */
    private int mPosition;

    //预览图片
    private ArrayList<ImageItem> mImageList;

    //PictureSelector
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_screening_results);
        // Must come after setBaseContentView so the list view can be found in the inflated layout.
        ButterKnife.bind(this);

        setIvBack();
        setTvTitle(getResources().getString(R.string.title_screen));
        // Builds mPictureParameterStyle, which the photo preview in onShowImageClick needs.
        getWeChatStyle();

        // Arms initEmptyView so the empty view is installed once, on the first empty result.
        isAdded = true;

        // Each filter uses the field's current value (0 at this point) as its default, so a filter
        // missing from the intent is sent as 0.
        lowAgeId = getIntent().getExtras().getInt("lowAgeId", lowAgeId);
        highAgeId = getIntent().getExtras().getInt("highAgeId", highAgeId);
        habitationId = getIntent().getExtras().getInt("habitationId", habitationId);
        lowHeightId = getIntent().getExtras().getInt("lowHeightId", lowHeightId);
        highHeightId = getIntent().getExtras().getInt("highHeightId", highHeightId);
        earnsId = getIntent().getExtras().getInt("earnsId", earnsId);
        educationId = getIntent().getExtras().getInt("educationId", educationId);
        housingId = getIntent().getExtras().getInt("housingId", housingId);
        carId = getIntent().getExtras().getInt("carId", carId);

        // The list must exist before the adapter is built around it.
        mResultsList = new ArrayList<>();
        mAdapter = new ScreeningResultsAdapter(mResultsList, this);
        lvResult.setAdapter(mAdapter);
        mAdapter.setCallBack(new ScreeningResultsAdapter.CallBack() {
            @Override
            public void onItemClick(View view, int position) {
                // Saved so onActivityResult knows which row the detail screen's follow result
                // belongs to.
                mPosition = position;
                cid = mResultsList.get(position).getId();
                int isFollow = mResultsList.get(position).getIn_follow();
                //进入详情页面之后需要返回关注结果，并手动把数据更新到页面
                Intent it = new Intent(ScreeningResultsActivity.this, UserDetailsActivity.class);
                it.putExtra("id", cid);
                it.putExtra("isFollow", isFollow);
                // Request code 10031 is matched in onActivityResult, where result code 10030
                // carries the follow state back.
                startActivityForResult(it, 10031);
            }

            @Override
            public void onFollowClick(View view, int position) {
                mPosition = position;
                cid = mResultsList.get(position).getId();
                showLoadingDialog();
                // in_follow 0 means not yet followed, so a follow is sent; any other value sends
                // an unfollow.
                if (mResultsList.get(position).getIn_follow() == 0) {
                    mPresenter.postFollow(token, uid, cid);
                } else {
                    mPresenter.postDelFollow(token, uid, cid);
                }
            }

            @Override
            public void onChatClick(View view, int position) {
                cid = mResultsList.get(position).getId();
                // Username, nickname and head are kept in fields because they are only used later,
                // in returnIsClose, after both server checks succeed.
                username = mResultsList.get(position).getUsername();
                nickname = mResultsList.get(position).getNickname();
                head = mResultsList.get(position).getHead();
                showLoadingDialog();
                // First of the two chat checks; returnResultCheck receives its answer.
                mPresenter.postResultCheck(token, uid);
            }

            @Override
            public void onShowImageClick(View view, int position, int picPosition) {
                mPosition = position;
                ScreeningResultsBean.DataBean dataBean = mResultsList.get(position);
                mImageList = new ArrayList<>();
                ArrayList<LocalMedia> localMediaList = new ArrayList<>();
                // The album is preferred; when it is null or empty the three single picture fields
                // are used and empty ones skipped. Example: no album, pic_one "a", pic_two "",
                // pic_three "c" gives a two-item list, and picPosition indexes into that list.
                if (dataBean.getAlbum() == null || dataBean.getAlbum().size() == 0) {
                    if (!TextUtils.isEmpty(dataBean.getPic_one())) {
                        mImageList.add(new ImageItem("", dataBean.getPic_one()));
                    }
                    if (!TextUtils.isEmpty(dataBean.getPic_two())) {
                        mImageList.add(new ImageItem("", dataBean.getPic_two()));
                    }
                    if (!TextUtils.isEmpty(dataBean.getPic_three())) {
                        mImageList.add(new ImageItem("", dataBean.getPic_three()));
                    }
                } else {
                    for (int i = 0; i < dataBean.getAlbum().size(); i++) {
                        mImageList.add(new ImageItem("", dataBean.getAlbum().get(i)));
                    }
                }
                if (mImageList != null) {
                    for (int i = 0; i < mImageList.size(); i++) {
                        // Every image is wrapped as a LocalMedia with an empty id and the
                        // "image/jpeg" type.
                        localMediaList.add(LocalMediaUtils.create(mImageList.get(i).picId, mImageList.get(i).path, "image/jpeg"));
                    }
                    // Opens the preview at picPosition using the style built in getWeChatStyle.
                    PreviewPicturesUtils.preview(ScreeningResultsActivity.this, localMediaList, mPictureParameterStyle, picPosition);
                }
            }
        });

        // BOTH enables pull-down to reload and pull-up to load more.
        lvResult.setMode(PullToRefreshBase.Mode.BOTH);
        lvResult.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to 1 makes returnScreeningResults clear the list before adding, so a
                // pull-down replaces the rows instead of appending.
                page = 1;
                refreshHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // No page change here, because page was already advanced after the last page that
                // returned rows.
                refreshHttp();
            }
        });

        // First load, with page still 1.
        refreshHttp();
    }

    /**
     * Loads one page with the current filters. Without a stored login record no request is sent,
     * and the spinner and pull animation are stopped at once.
     */
    private void refreshHttp() {
        showLoadingDialog();
        // Created before the login check, so the row callbacks have a presenter once onCreate has
        // called this method.
        mPresenter = new ScreeningResultsPresenter(this);
        if (SpUtils.getLoginRecordLandBean(this) != null && SpUtils.getLoginRecordLandBean(this).getData() != null) {
            token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
            // The argument order puts educationId before earnsId, which differs from the field
            // order.
            mPresenter.postScreeningResults(token, uid, lowAgeId, highAgeId, habitationId, lowHeightId, highHeightId, educationId, earnsId, housingId, carId, page);
        } else {
            closeLoadingDialog();
            lvResult.onRefreshComplete();
        }
    }


    /**
     * On code 200 marks row mPosition as followed and adds one to its fan count, e.g. 5 becomes 6.
     * The loop touches only the index equal to mPosition, so an out-of-range index changes
     * nothing.
     */
    @Override
    public void returnFollow(BaseBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200) {
            showToast("关注成功");
            for (int i = 0; i < mResultsList.size(); i++) {
                if (i == mPosition) {
                    int fans = mResultsList.get(i).getFans();
                    mResultsList.get(i).setIn_follow(1);
                    mResultsList.get(i).setFans(fans + 1);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            showToast(baseBean.getMsg());
        }
        // Closes the dialog opened in onFollowClick, on both success and failure.
        closeLoadingDialog();
    }

    /**
     * Mirror of returnFollow: on code 200 clears the follow flag and removes one fan, e.g. 5
     * becomes 4.
     */
    @Override
    public void returnDelFollow(BaseBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200) {
            showToast("取关成功");
            for (int i = 0; i < mResultsList.size(); i++) {
                if (i == mPosition) {
                    int fans = mResultsList.get(i).getFans();
                    mResultsList.get(i).setIn_follow(0);
                    mResultsList.get(i).setFans(fans - 1);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            showToast(baseBean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * Type 0 means the profile is awaiting review, 2 that review failed and 3 that the user is
     * locked; each shows a toast and closes the dialog. Type 1 keeps the dialog open and goes on
     * to the second check, whose handler closes it.
     */
    @Override
    public void returnResultCheck(IsChattingBean bean) {
        if (bean != null && bean.getCode() == 200) {
            IsChattingBean.DataBean dataBean = bean.getData();
            int type = dataBean.getType();
            dataBean.getIn_head();
            if (type == 0) {
                closeLoadingDialog();
                showToast("用户资料待审核");
            } else if (type == 1) {
                mPresenter.postIsClose(token, uid);
            } else if (type == 2) {
                closeLoadingDialog();
                showToast("审核未通过");
            } else if (type == 3) {
                closeLoadingDialog();
                showToast("用户已锁定");
            }
        } else {
            closeLoadingDialog();
        }
    }

    /**
     * close 1 lets the chat open, close 0 shows a toast instead. The self-chat check compares the
     * tapped row's username with the logged-in user's username.
     */
    @Override
    public void returnIsClose(IsCloseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            if (bean.getData().getClose() == 1) {
                if (SpUtils.getLoginRecordLandBean(this) != null) {
                    if (TextUtils.equals(username, SpUtils.getLoginRecordLandBean(this).getData().getUsername())) {
                        showToast("不能和自己聊天");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("username", username);
                        intent.putExtra("head", head);
                        intent.putExtra("nickname", nickname);
                        intent.putExtra("cId", cid);
                        intent.setClass(ScreeningResultsActivity.this, IMChatActivity.class);
                        // Request code 1 is matched in onActivityResult, which resets isClick.
                        startActivityForResult(intent, 1);
                    }
                }
            } else if (bean.getData().getClose() == 0) {
                showToast("资料在关闭状态，将无法和别人沟通");
            }
        }
        // Ends the loading dialog that onChatClick started.
        closeLoadingDialog();
    }

    /**
     * On code 200, page 1 clears the list first. A non-empty page is appended and advances page;
     * an empty page leaves page unchanged, so the next pull-up asks for the same page. Example:
     * page 1 returns 10 rows, giving a list of 10 and page 2; a pull-up that returns nothing shows
     * the bottom toast and page stays 2.
     */
    @Override
    public void returnScreeningResults(ScreeningResultsBean bean) {
        try {
            if (bean != null && bean.getCode() == 200) {
                if (page == 1) {
                    mResultsList.clear();
                }
                if (bean.getData() != null && bean.getData().size() > 0) {
                    mResultsList.addAll(bean.getData());
                    page++;
                } else {
                    showNoData(this, page);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                showToast(bean.getMsg());
            }
            // Runs after every response, successful or not, so an empty list gets its placeholder.
            initEmptyView(this, lvResult, mResultsList);
            if (lvResult != null) {
                lvResult.onRefreshComplete();
            }
            closeLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
            closeLoadingDialog();
            Log.e(TAG + "崩溃原因：", e.getMessage());
        }
    }

    /**
     * Called with the page just requested: page 1 means nothing matched at all, so the no-data
     * text is shown; a later page means the end of the list was reached.
     */
    public void showNoData(Context context, int page) {
        if (page == 1) {
            showToast(context.getResources().getString(R.string.list_no_data));
        } else {
            showToast(context.getResources().getString(R.string.list_bottom));
        }
    }

    /**
     * Installs a centred "no data" TextView as the list's empty view only when the list is empty,
     * and only on the first such call because isAdded is cleared here.
     */
    private void initEmptyView(Context context, PullToRefreshListView lvResult, List list) {
        if (lvResult != null && context != null && (list == null || list.size() == 0)) {
            TextView emptyView = new TextView(context);
            emptyView.setText(context.getString(R.string.list_no_data));
            emptyView.setGravity(Gravity.CENTER);
            if (isAdded) {
                isAdded = false;
                lvResult.setEmptyView(emptyView);
            }
        }
    }

    /**
     * For 10031 with result 10030: if extras are present, row mPosition takes the returned
     * inFollow, and its fans change by the flags. inFollow 1 adds one; inFollow 0 with isFollow
     * true removes one; inFollow 0 with isFollow false leaves fans unchanged. Example: fans 5,
     * inFollow 0, isFollow true gives 4. With result 10030 and no data, that row is removed
     * instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10031) {
            if (resultCode == 10030) {
                if (data != null) {
                    if (data.getExtras() != null) {
                        for (int i = 0; i < mResultsList.size(); i++) {
                            if (i == mPosition) {
                                int fans = mResultsList.get(i).getFans();
                                mResultsList.get(i).setIn_follow(data.getExtras().getInt("inFollow"));
                                if (data.getExtras().getInt("inFollow") == 0) {
                                    if (data.getExtras().getBoolean("isFollow")) {
                                        mResultsList.get(i).setFans(fans - 1);
                                    } else {
                                        mResultsList.get(i).setFans(fans);
                                    }
                                } else if (data.getExtras().getInt("inFollow") == 1) {
                                    mResultsList.get(i).setFans(fans + 1);
                                }
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < mResultsList.size(); i++) {
                        if (i == mPosition) {
                            // Only the index equal to mPosition matches, so exactly one row is
                            // removed when mPosition is in range.
                            mResultsList.remove(i);
                        }
                    }
                }
            }
            // Refreshes the list for every 10031 result, including result codes that changed
            // nothing.
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == 1) {
            isClick = true;
        }
    }

    /**
     * 微信主题
     */
    private void getWeChatStyle() {
        // 相册主题
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 图片列表/可预览图片时背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(getContext(), R.color.app_color_black);
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中图标样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 相册右侧按钮文字默认颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(),
                R.color.picture_color_53575e);
        // 相册右侧按钮文字准备就绪颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(),
                R.color.picture_color_white);
        // 相册右侧按钮背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // 相册右侧按钮可点击背景样式
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 选择图片样式0/9
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册标题背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 相册返回箭头
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 数字选择背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 预览文字色值(可点击时)
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(),
                R.color.picture_color_white);
        // 预览文字色值(不可点击时)
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(),
                R.color.picture_color_9b);
        // 已完成文字色值(可点击时)
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(),
                R.color.picture_color_white);
        // 已完成文字色值(不可点击时)
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(),
                R.color.picture_color_53575e);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(),
                R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮样式 这里指预览界面底部原图按钮样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图按钮文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(),
                R.color.app_color_white);
        // 是否显示外部预览删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false;
        // 状态栏底部导航栏背景色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        // The crop style uses the same colours and copies isChangeStatusBarFontColor, so the crop
        // screen's status bar text matches the album style.
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(getContext(), R.color.app_color_white),
                mPictureParameterStyle.isChangeStatusBarFontColor
        );
    }
}
