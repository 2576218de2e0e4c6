/*
 * Shows the current style-show period as a scrolling list, and lets the user like entries, open
 * their details, browse a past period and submit a photo of their own. Every network action goes
 * through StyleShowPresenter, which answers through the return* callbacks below; a fresh presenter
 * is created by each period load, so loadData must have run before the click handlers, which check
 * for a null presenter, can do anything. Photo submission runs in stages: an eligibility check,
 * the upload dialog, the picture picker, onActivityResult compressing and uploading the file,
 * returnAlbumUpload storing the server value in imageString, and the confirm button posting it.
 * The past-period flow fetches the period list, shows a picker dialog whose confirmed id becomes
 * pid, and reloads the list for that period; pid then steers pull-to-refresh. Both dialogs share
 * tvConfirm and mPosition, and the loading dialog opened before each request is closed by the
 * matching callback.
 */
package com.belvalix.bean.view.fragment.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.StyleShowAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.GlideEngine;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.contract.StyleShowContract;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.PastPeriodsBean;
import com.belvalix.bean.entity.StyleShowBean;
import com.belvalix.bean.im.common.NetWorkUtils;
import com.belvalix.bean.im.utils.RefreshUtils;
import com.belvalix.bean.presenter.StyleShowPresenter;
import com.belvalix.bean.utils.CompressImageUtils;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.ScreenUtils;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.StyleShowDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements the contract's view side: the presenter reports progress through showLoadingDialog,
 * closeLoadingDialog and showToast, and delivers each server response to one of the return*
 * methods.
 */
public class StyleShowFragment extends BaseLazy2Fragment implements StyleShowContract.View {

    private static final String TAG = StyleShowFragment.class.getSimpleName();

    /**
     * Bound by ButterKnife from the fragment layout; initEmptyView returns early while this is
     * still null.
     */
    @BindView(R.id.style_show_prv_people)
    RecyclerView rvPeople;
    @BindView(R.id.style_show_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.style_show_tv_empty)
    TextView tvEmpty;

    /**
     * Replaced by a new instance on every call to requestThisPeriodData or requestPastPeriodData,
     * so it stays null until the first load, and the click handlers guard against that.
     */
    private StyleShowPresenter mPresenter;

    /**
     * Backing list handed to StyleShowAdapter by reference; setPeriodActivityData clears and
     * refills it in place, so adapter positions index straight into it, including a built header
     * entry at position 0 when the period has an id.
     */
    private List<StyleShowBean.DataBean.ListBean> mList;
    private StyleShowAdapter mAdapter;

    private CustomDialog mUploadPhotoDialog;
    private CustomDialog mPastEventsDialog;
    private MyCommonAdapter mPeriodAdapter;
    /**
     * Period list kept from the last returnPastPeriods response; each item carries a select flag
     * that drives the highlight in the past-events dialog.
     */
    private List<PastPeriodsBean.DataBean> mPeriodList;

    /**
     * Session values read from the saved login record; the upload button and the adapter callbacks
     * reuse whatever the last load stored here.
     */
    private String token;
    private int uid;
    /**
     * Id of the period being shown, where 0 or below means the current period. It is assigned only
     * when a past period is confirmed, and the refresh listeners branch on it.
     */
    private int pid;
    /**
     * Id of the last tapped list item as a string, sent with a like or passed to the details
     * screen.
     */
    private String aid;

    private LinearLayout llClickUpload;
    private RelativeLayout rlPhoto;
    private RoundedImageView imgPhoto;
    /**
     * Confirm button of whichever dialog was built most recently; showUploadPhotoDialog and
     * showPastEventsDialog each reassign it, and uploadPhotoStatus and pastEventsStatus restyle
     * this one reference.
     */
    private TextView tvConfirm;
    /**
     * Server value of the uploaded photo from returnAlbumUpload; empty or null means nothing is
     * uploaded yet, which greys the confirm button and blocks submitting.
     */
    private String imageString;
    /**
     * -1 means no row is picked; otherwise it holds the list index of the period matching pid or
     * of the row last tapped.
     */
    private int mPosition = -1;         // 日期-选中位置
    private int dq = 1;
    /**
     * Multipart parts for the album upload, rebuilt for every picker result.
     */
    private Map<String, RequestBody> params;
    private File file;

    private CustomDialog selDialog;

    /**
     * Picker settings read by chooseFromAlbum and startOpenCamera: images only, single selection,
     * and the theme set in initPictureSelector.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private List<LocalMedia> selectList;
    private int themeId;
    private int selectionMode = PictureConfig.SINGLE;
    private boolean isWeChatStyle;

    /**
     * Passed unchanged to the album picker's setLanguage.
     */
    private int language = -1;// 语言
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    private PictureWindowAnimationStyle mWindowAnimationStyle;

    /**
     * Layout inflated by the base fragment; it holds the views bound above.
     */
    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_style_show;
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        initImView();
    }

    /**
     * Opens the loading dialog before the current-period request; returnStyleShow or the early
     * exits in requestThisPeriodData close it.
     */
    @Override
    protected void loadData() {
        showLoadingDialog();
        requestThisPeriodData();
    }

    /**
     * The past-events button rereads the session before fetching the period list, while the upload
     * button uses the token and uid cached by the last load to ask whether this user may add a
     * show; returnIsAddAShow opens the dialog if allowed.
     */
    @OnClick({R.id.style_show_tv_past_events, R.id.style_show_tv_upload_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.style_show_tv_past_events:
                if (getActivity() != null && mPresenter != null) {
                    token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
                    uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
                    showLoadingDialog();
                    mPresenter.postPastPeriods(token, uid);
                }
                break;
            case R.id.style_show_tv_upload_photo:
                if (mPresenter != null) {
                    mPresenter.postIsAddAShow(token, uid);
                }
                break;
        }
    }

    /**
     * Loads the current period. mPosition is reset so a later past-events dialog starts from pid's
     * match rather than an old tap; pid itself is left as is. With no activity or no saved login,
     * the loading dialog is closed here because no callback will arrive.
     */
    private void requestThisPeriodData() {
        mPosition = -1;
        if (getActivity() == null) {
            closeLoadingDialog();
            return;
        }
        if (SpUtils.getLoginRecordLandBean(getActivity()) != null) {
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
            mPresenter = new StyleShowPresenter(this);
            mPresenter.postStyleShow(token, uid);
        } else {
            closeLoadingDialog();
        }
    }

    /**
     * Loads the period identified by pid through postPastEvents, answered in returnPastEvents. The
     * early exits match requestThisPeriodData and close the loading dialog themselves.
     */
    private void requestPastPeriodData() {
        if (getActivity() == null) {
            closeLoadingDialog();
            return;
        }
        if (SpUtils.getLoginRecordLandBean(getActivity()) != null) {
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
            mPresenter = new StyleShowPresenter(this);
            mPresenter.postPastEvents(token, uid, pid);
        } else {
            closeLoadingDialog();
        }
    }

    /**
     * Handles two results independently: a picture choice, which starts the upload, and a return
     * from the details screen, which reloads the current period.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // A new map per result, so parts from an earlier pick are not sent again.
                    params = new HashMap<>();
                    for (LocalMedia media : selectList) {
                        // Entries with an empty path are skipped for upload but still logged
                        // below.
                        if (!TextUtils.isEmpty(media.getPath())) {
                            // 已压缩时取压缩路径，否则取原图（Android Q 取其特有路径）后自行压缩
                            if (media.isCompressed()) {
                                file = new File(media.getCompressPath());
                            } else {
                                // For a content-scheme path the Android Q copy path is used, since
                                // File needs a filesystem path; the file is then shrunk by
                                // radioImage, whose result is checked for null below.
                                file = new File(PictureMimeType.isContent(media.getPath())
                                        ? media.getAndroidQToPath() : media.getPath());
                                file = CompressImageUtils.radioImage(file);
                            }

                            if (file != null) {
                                // Only the request body of the prepared part is kept; the part's
                                // own name and filename are dropped, and the filename travels in
                                // the map key instead.
                                RequestBody requestFile = prepareFilePartForCall(file.getName(), file).body();
                                try {
                                    // The key closes the part name and appends a filename
                                    // attribute: for a file named a b.png, URLEncoder yields
                                    // a+b.png and the key becomes image[]";filename="a+b.png.
                                    params.put("image[]\";filename=\"" + URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                showLoadingDialog();
                                // The request is posted inside the loop, once per usable entry;
                                // with the single selection mode configured above there is one
                                // entry. returnAlbumUpload closes the loading dialog.
                                mPresenter.postAlbumUpload(params);
                            }
                        }

                        // Diagnostic output for each returned entry, whether or not it was
                        // uploaded.
                        Log.i(TAG, "是否压缩:" + media.isCompressed());
                        Log.i(TAG, "压缩:" + media.getCompressPath());
                        Log.i(TAG, "原图:" + media.getPath());
                        Log.i(TAG, "是否裁剪:" + media.isCut());
                        Log.i(TAG, "裁剪:" + media.getCutPath());
                        Log.i(TAG, "是否开启原图:" + media.isOriginal());
                        Log.i(TAG, "原图路径:" + media.getOriginalPath());
                        Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                        Log.i(TAG, "Size: " + media.getSize());
                    }
                    break;
            }
        }

        // 详情页返回 - 刷新本期数据
        if (requestCode == 10056 && resultCode == 10057) {
            // 10056 is the request code used when opening StyleShowDetailsActivity in setAdapter;
            // when that screen returns result code 10057, the current period is reloaded.
            requestThisPeriodData();
        }
    }

    /**
     * Picker styles are built first; then the list, the refresh handler and the load-more handler
     * are attached, the last two needing mRefreshLayout already bound.
     */
    protected void initImView() {
        // 配置图片选择器
        initPictureSelector();
        setAdapter();
        setRefreshListener();
        setLoadMoreListener();
    }

    /**
     * 配置图片选择器
     */
    private void initPictureSelector() {
        // The theme id and style flag go to both picker builders; getWeChatStyle fills the colour
        // and drawable objects they also receive.
        themeId = R.style.picture_WeChat_style;
        isWeChatStyle = true;
        mWindowAnimationStyle = new PictureWindowAnimationStyle();
        getWeChatStyle();
    }

    /**
     * Wires the list. Both item callbacks read mList.get(position) directly, which lines up
     * because the adapter shares this same list object.
     */
    private void setAdapter() {
        mList = new ArrayList<>();
        mAdapter = new StyleShowAdapter(mList, getActivity());
        rvPeople.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPeople.setAdapter(mAdapter);
        mAdapter.setClickListener(new StyleShowAdapter.StyleShowViewHolder.Callback() {
            @Override
            public void onLaudClickListener(View view, int position) {
                // A like goes to postLikeShow; on success returnLikeShow reloads the current
                // period so the count comes from the server.
                aid = String.valueOf(mList.get(position).getId());
                mPresenter.postLikeShow(token, uid, aid);
            }

            @Override
            public void onDetailsClickListener(View view, int position) {
                aid = String.valueOf(mList.get(position).getId());
                // Opened for a result so onActivityResult can reload the list when the details
                // screen returns 10057.
                startActivityForResult(new Intent(getActivity(), StyleShowDetailsActivity.class)
                        .putExtra("aid", aid), 10056);
            }
        });
        // Header image taps are accepted but do nothing.
        mAdapter.setTopListener(new StyleShowAdapter.StyleShowTopHolder.Callback() {
            @Override
            public void onImageClickListener(View view, int position) {
            }
        });
    }


    /**
     * 下拉刷新
     */
    private void setRefreshListener() {
        // Load-more is switched off before the listeners are attached. Offline, the refresh stops
        // at once; online, the loading dialog opens and pid chooses between the current and the
        // selected past period, and loadingFinish ends the refresh when the data arrives.
        RefreshUtils.initRefresh(getActivity(), mRefreshLayout);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!NetWorkUtils.isNetwork(getActivity())) {
                    mRefreshLayout.finishRefresh();
                    return;
                }
                // Schedules the load-more indicator to finish after 1500 ms; the refresh indicator
                // itself is stopped by loadingFinish.
                mRefreshLayout.finishLoadMore(1500);
                showLoadingDialog();
                if (pid <= 0) {
                    // 本期数据刷新
                    requestThisPeriodData();
                } else {
                    // 往期数据刷新
                    requestPastPeriodData();
                }
            }
        });
    }

    /**
     * 上拉加载
     */
    public void setLoadMoreListener() {
        // Same offline check and pid branch as the refresh listener.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!NetWorkUtils.isNetwork(getActivity())) {
                    mRefreshLayout.finishRefresh();
                    return;
                }
                mRefreshLayout.finishLoadMore(1500);
                showLoadingDialog();
                if (pid <= 0) {
                    // 本期数据刷新
                    requestThisPeriodData();
                } else {
                    // 往期数据刷新
                    requestPastPeriodData();
                }
            }
        });
    }

    /**
     * Shows tvEmpty when mList has no entries at all, header included; returns early when the
     * fragment is detached or the list view is not bound.
     */
    private void initEmptyView() {
        if (getActivity() == null || rvPeople == null) {
            return;
        }
        if (mList == null || mList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Common end of every list load: updates the empty hint, closes the loading dialog and stops
     * both refresh indicators.
     */
    private void loadingFinish() {
        initEmptyView();
        closeLoadingDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 上传照片弹窗
     */
    public void showUploadPhotoDialog() {
        // Builds a new upload dialog on each call and stores its views in fields;
        // uploadPhotoStatus reads those fields, so it may only run after these assignments, and it
        // is called right after to reflect the current imageString.
        if (getActivity() == null) {
            return;
        }
        mUploadPhotoDialog = new CustomDialog(getActivity(), R.layout.dialog_upload_photo,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mUploadPhotoDialog.setCancelable(true);
        tvConfirm = (TextView) mUploadPhotoDialog.findViewById(R.id.dialog_upload_photo_tv_confirm);
        TextView tvCancel = (TextView) mUploadPhotoDialog.findViewById(R.id.dialog_upload_photo_tv_cancel);
        ImageView imgDel = (ImageView) mUploadPhotoDialog.findViewById(R.id.dialog_upload_photo_img_del);
        imgPhoto = (RoundedImageView) mUploadPhotoDialog.findViewById(R.id.dialog_upload_photo_img_photo);
        llClickUpload = (LinearLayout) mUploadPhotoDialog.findViewById(R.id.dialog_upload_photo_ll_click_upload);
        rlPhoto = (RelativeLayout) mUploadPhotoDialog.findViewById(R.id.dialog_upload_photo_rl_photo);

        uploadPhotoStatus();
        llClickUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopPicture();
            }
        });
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() == null) {
                    return;
                }
                // Clears only the local value; nothing is sent to the server, and the upload
                // prompt comes back.
                imageString = "";
                uploadPhotoStatus();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing keeps imageString, so the next upload dialog shows the photo already
                // uploaded.
                mUploadPhotoDialog.dismiss();
                uploadPhotoStatus();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission needs a finished upload; returnAddAShow closes the dialog on success
                // and leaves it open on failure.
                if (TextUtils.isEmpty(imageString)) {
                    showToast(getActivity().getResources().getString(R.string.please_upload_photo_first));
                    return;
                }
                showLoadingDialog();
                mPresenter.postAddAShow(token, uid, imageString);
            }
        });
        mUploadPhotoDialog.show();
    }

    /**
     * 上传照片状态设置
     */
    private void uploadPhotoStatus() {
        // Switches the dialog between the preview state (photo shown, confirm pink) and the empty
        // state (upload prompt shown, confirm grey), using the views from the latest
        // showUploadPhotoDialog call; the text colour is the same in both.
        if (!TextUtils.isEmpty(imageString)) {
            Glide.with(getActivity())
                    .applyDefaultRequestOptions(new RequestOptions()
                            .error(R.mipmap.default_long_image)
                            .placeholder(R.mipmap.default_long_image))
                    .load(imageString)
                    .into(imgPhoto);
            rlPhoto.setVisibility(View.VISIBLE);
            llClickUpload.setVisibility(View.GONE);

            tvConfirm.setBackground(ContextCompat.getDrawable(
                    getActivity(), R.drawable.btn_upload_photo_pink));
        } else {
            rlPhoto.setVisibility(View.GONE);
            llClickUpload.setVisibility(View.VISIBLE);

            tvConfirm.setBackground(ContextCompat.getDrawable(
                    getActivity(), R.drawable.btn_gray_fill));
        }
        tvConfirm.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_ffffff));
    }


    /**
     * 往期活动弹窗 - 查询
     */
    public void showPastEventsDialog(List<PastPeriodsBean.DataBean> mPeriodList) {
        // Builds the past-period picker at half the display height. The parameter shadows the
        // field of the same name, so the adapter and confirm handler below work on the list passed
        // in.
        if (getActivity() == null) {
            return;
        }
        FragmentActivity activity = getActivity();
        mPastEventsDialog = new CustomDialog(activity, R.layout.dialog_past_events,
                ScreenUtils.getDisplayHeight() / 2, true);
        mPastEventsDialog.setCancelable(true);
        tvConfirm = (TextView) mPastEventsDialog.findViewById(R.id.dialog_past_events_tv_confirm);
        TextView tvPeriod = (TextView) mPastEventsDialog.findViewById(R.id.dialog_past_events_tv_period);
        ListView lvsPeriod = (ListView) mPastEventsDialog.findViewById(R.id.dialog_past_events_lvs_period);

        // One pass labels tvPeriod from the entry whose dq equals 1 and preselects the entry whose
        // id equals pid. For ids 5, 7 and 9 with pid 7, mPosition becomes 1 and only that entry is
        // flagged; with pid 0 and no id 0, nothing is flagged and mPosition keeps its earlier
        // value.
        for (int i = 0; i < mPeriodList.size(); i++) {
            if (mPeriodList.get(i).getDq() == 1) {
                setPeriodTime(tvPeriod, mPeriodList.get(i).getStart(), mPeriodList.get(i).getEnd());
            }

            if (mPeriodList.get(i).getId() == pid) {
                mPosition = i;
                mPeriodList.get(i).setSelect(true);
            } else {
                mPeriodList.get(i).setSelect(false);
            }
        }

        // Colours the confirm button just reassigned above: grey with no selection, pink
        // otherwise.
        pastEventsStatus();

        mPeriodAdapter = new MyCommonAdapter<PastPeriodsBean.DataBean>(mPeriodList, activity,
                R.layout.item_past_period) {
            @Override
            public void setDate(MyCommentViewHolder holder, int position) {
                // Binds one row; a click listener is attached on every bind with the row's current
                // position.
                View converView = holder.getConverView();
                PastPeriodsBean.DataBean dataBean = mPeriodList.get(position);
                String mName = dataBean.getName();
                boolean mSelect = dataBean.isSelect();
                String mStart = dataBean.getStart();
                String mEnd = dataBean.getEnd();

                TextView tvName = (TextView) converView.findViewById(R.id.item_past_period_tv_name);
                TextView tvTime = (TextView) converView.findViewById(R.id.item_past_period_tv_time);
                LinearLayout mll = (LinearLayout) converView.findViewById(R.id.item_past_period_ll_content);
                mll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap moves the selection: mPosition takes this row, every other row's
                        // flag is cleared and the list rebinds so only this row is highlighted.
                        mPosition = position;
                        pastEventsStatus();

                        for (int i = 0; i < mPeriodList.size(); i++) {
                            if (i == position) {
                                mPeriodList.get(i).setSelect(true);
                            } else {
                                mPeriodList.get(i).setSelect(false);
                            }
                        }
                        mPeriodAdapter.notifyDataSetChanged();
                    }
                });

                tvName.setText(mName);
                setPeriodTime(tvTime, mStart, mEnd);

                // Selected rows use the highlight colour for both texts, the others the default
                // colour.
                if (mSelect) {
                    tvName.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_FE7D99));
                    tvTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_FE7D99));
                } else {
                    tvName.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_222222));
                    tvTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_222222));
                }
            }
        };
        lvsPeriod.setAdapter(mPeriodAdapter);

        // Deferred until the ListView has taken its adapter, so the preselected row is scrolled
        // into view.
        lvsPeriod.post(new Runnable() {
            @Override
            public void run() {
                lvsPeriod.setSelection(mPosition);
            }
        });

        // Confirming needs a selected row with a positive id; the choice becomes pid and dq, and
        // the past-period request runs. The dialog stays open until returnPastEvents dismisses it.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPosition < 0) {
                    showToast("请选择日期");
                    return;
                }
                if (mPresenter != null) {
                    dq = mPeriodList.get(mPosition).getDq();
                    pid = mPeriodList.get(mPosition).getId();
                    if (pid <= 0) {
                        showToast("请选择日期");
                        return;
                    }
                    showLoadingDialog();
                    requestPastPeriodData();
                }
            }
        });

        // Backing out drops the row selection but leaves pid, so refreshes keep loading the period
        // shown last.
        mPastEventsDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                mPosition = -1;
                pastEventsStatus();
            }
        });
        mPastEventsDialog.show();
    }

    /**
     * Grey when no row is chosen, pink otherwise; applies to tvConfirm as last assigned.
     */
    public void pastEventsStatus() {
        if (mPosition < 0) {
            tvConfirm.setBackground(ContextCompat.getDrawable(
                    getActivity(), R.drawable.btn_gray_fill));
        } else {
            tvConfirm.setBackground(ContextCompat.getDrawable(
                    getActivity(), R.drawable.btn_upload_photo_pink));
        }
    }

    /**
     * 时间字符串显示设置
     */
    private void setPeriodTime(TextView tvTime, String mStart, String mEnd) {
        // Shows only the part of the start value before the first space, so A B becomes A; a value
        // without a space is shown whole, and an empty or null start leaves the text unchanged.
        if (!TextUtils.isEmpty(mStart)) {
            if (mStart.contains(" ")) {
                tvTime.setText(mStart.split(" ")[0]);
            } else {
                tvTime.setText(mStart);
            }
        }
        // 结束时间暂不做设置显示
    }

    /**
     * 照片上传类型选择
     */
    private void showPopPicture() {
        // Three-way chooser: camera and album dismiss it and open the picker, whose result comes
        // back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        selDialog = new CustomDialog(getActivity(), R.layout.pop_sel_pic_way,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        selDialog.setCanceledOnTouchOutside(true);
        selDialog.show();
        TextView tvCamera = selDialog.findViewById(R.id.tv_camera);
        TextView tvAlbum = selDialog.findViewById(R.id.tv_album);
        TextView tvCancel = selDialog.findViewById(R.id.tv_cancel);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selDialog.dismiss();
                chooseFromCamera();
            }
        });
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selDialog.dismiss();
                chooseFromAlbum();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selDialog.dismiss();
            }
        });
    }

    private void chooseFromCamera() {
        startOpenCamera();
    }

    /**
     * Album picker built from the settings fields above; it does not call compress, so
     * onActivityResult compresses any result not flagged as compressed.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void chooseFromAlbum() {
        PictureSelector.create(getActivity())
                .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .theme(themeId)// 主题样式设置
                .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                .setLanguage(language)// 设置语言
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向
                .selectionMode(selectionMode)// 多选 or 单选 PictureConfig.MULTIPLE or .SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击缩放效果
                .synOrAsy(true)//同步true或异步false 压缩
                .isGif(true)// 是否显示gif图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    // 调用系统相机
    private void startOpenCamera() {
        // Camera capture saved as PNG with compression on; images under the 100 KB minimum are
        // left uncompressed and go through radioImage in onActivityResult.
        PictureSelector.create(getActivity())
                .openCamera(PictureMimeType.ofImage())
                .theme(themeId)
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .selectionMode(selectionMode)// 多选 or 单选 PictureConfig.MULTIPLE or .SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .compress(true)//是否压缩
                .compressQuality(60)//压缩质量
                .isGif(true)// 是否显示gif图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 外部样式 - WeChat style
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
        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(
                getContext(), R.color.app_color_black);
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中圆点
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(
                getContext(), R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(
                getContext(), R.color.picture_color_53575e);
        // 相册列表勾选角标样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册右侧按钮字体默认颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(
                getContext(), R.color.picture_color_53575e);
        // 相册右侧按钮字体选中颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(
                getContext(), R.color.picture_color_white);
        // 相册右侧按钮背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 选择图片样式0/9
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 微信风格选中样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_white);
        // 外部预览删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 外部预览是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 底部预览按钮字体默认颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(
                getContext(), R.color.picture_color_white);
        // 底部预览按钮字体不可点击颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(
                getContext(), R.color.picture_color_9b);
        // 底部选择按钮字体选中颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(
                getContext(), R.color.picture_color_white);
        // 底部选择按钮字体默认颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(
                getContext(), R.color.picture_color_53575e);
        // 导航栏颜色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        // Crop screen style built from the same palette, reusing the album style's status-bar font
        // flag so both screens match.
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(getContext(), R.color.app_color_white),
                mPictureParameterStyle.isChangeStatusBarFontColor);
    }


    /**
     * 将文件转化为上传用的 MultipartBody.Part，失败时返回 null
     */
    public MultipartBody.Part prepareFilePartForCall(String key, File file) {
        if (file != null) {
            try {
                RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
                return MultipartBody.Part.createFormData(key, URLEncoder.encode(file.getName(), "UTF-8"), reqFile);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Left empty, so a logout signal from the presenter has no effect in this view.
     */
    @Override
    public void loginOut() {

    }

    @Override
    public void showLoadingDialog() {
        // Skipped when the fragment is detached, as the loading dialog is shown on the activity.
        if (getActivity() != null) {
            LoadingDialog.showDialogForLoading(getActivity());
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (getActivity() != null) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void showToast(String msg) {
        // Empty messages are dropped, so a server reply without msg shows nothing.
        if (getActivity() == null || TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtils.showLong(msg);
    }

    @Override
    public void returnIsAddAShow(BaseBean bean) {
        // Code 200 means the user may add a show and opens the upload dialog; other codes show the
        // server message, and a null reply is ignored.
        if (bean != null && bean.getCode() == 200) {
            showUploadPhotoDialog();
        } else if (bean != null) {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void returnAlbumUpload(AlbumUploadBean bean) {
        try {
            // Keeps the var of the last entry whose state is not error: for states ok, error, ok,
            // imageString comes from the third. If every entry failed, the previous imageString
            // stays. The loading dialog is closed on success, on failure and on exception.
            if (bean != null && bean.getData() != null && bean.getCode() == 200) {
                List<AlbumUploadBean.DataBean> dataBeanList = bean.getData();
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (!TextUtils.equals(dataBeanList.get(i).getState(), "error")) {
                        imageString = dataBeanList.get(i).getVar();
                    }
                }
                uploadPhotoStatus();
            } else {
                showToast(bean.getMsg());
            }
            closeLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
            closeLoadingDialog();
            LogUtils.e(TAG, "===AlbumUpload Exception===" + e.getMessage());
        }
    }

    @Override
    public void returnAddAShow(BaseBean bean) {
        // On success the dialog closes, the preview resets and the current period reloads; the
        // loading dialog stays open until that reload answers.
        if (bean != null && bean.getCode() == 200) {
            if (mUploadPhotoDialog != null) {
                mUploadPhotoDialog.dismiss();
            }
            imageString = "";
            uploadPhotoStatus();

            requestThisPeriodData();
        } else {
            showToast(bean.getMsg());
            closeLoadingDialog();
        }
    }

    @Override
    public void returnLikeShow(BaseBean bean) {
        // A successful like reloads the current period, even while a past period is shown.
        if (bean != null && bean.getCode() == 200) {
            requestThisPeriodData();
        } else {
            showToast(bean.getMsg());
            closeLoadingDialog();
        }
    }

    @Override
    public void returnStyleShow(StyleShowBean bean) {
        // Fills the list, then finishes loading whether or not handling the bean throws.
        try {
            if (bean != null) {
                setPeriodActivityData(bean);
            }
            loadingFinish();
        } catch (Exception e) {
            e.printStackTrace();
            loadingFinish();
            LogUtils.e(TAG, "===StyleShow Exception===" + e.getMessage());
        }
    }

    @Override
    public void returnPastPeriods(PastPeriodsBean bean) {
        // Clears every select flag, copies the periods into a new list and opens the picker; a
        // non-200 code shows the message instead. The loading dialog closes in each case.
        if (bean != null) {
            if (bean.getCode() == 200) {
                mPeriodList = new ArrayList<>();
                for (PastPeriodsBean.DataBean dataBean : bean.getData()) {
                    dataBean.setSelect(false);
                }
                mPeriodList.addAll(bean.getData());
                showPastEventsDialog(mPeriodList);
            } else {
                showToast(bean.getMsg());
            }
        }
        closeLoadingDialog();
    }

    @Override
    public void returnPastEvents(StyleShowBean bean) {
        // Shows the chosen period's entries, then closes the picker dialog.
        try {
            if (bean != null) {
                setPeriodActivityData(bean);
            }
            loadingFinish();

            if (mPastEventsDialog != null) {
                mPastEventsDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadingFinish();
            LogUtils.e(TAG, "===PastEvents Exception===" + e.getMessage());
        }
    }

    private void setPeriodActivityData(StyleShowBean bean) {
        // Rebuilds mList from a reply: with code 200 the list is cleared, a header entry built
        // from the period's own fields is added when its id is positive, and the period's entries
        // follow. For id 3 with four entries the adapter gets five items, header at 0. Code 202
        // shows the message and empties the list; any other code shows the message and keeps the
        // old entries.
        if (bean != null && bean.getCode() == 200) {
            mList.clear();
            StyleShowBean.DataBean dataBean = bean.getData();
            if (dataBean.getId() > 0) {
                // 活动信息作为列表首项
                StyleShowBean.DataBean.ListBean listBean = new StyleShowBean.DataBean.ListBean();
                StyleShowBean.DataBean.ListBean.DataBeanX dataBeanX = new StyleShowBean.DataBean.ListBean.DataBeanX();
                dataBeanX.setBanner(dataBean.getBanner());
                dataBeanX.setBonus(dataBean.getBonus());
                dataBeanX.setId(dataBean.getId());
                dataBeanX.setEnd(dataBean.getEnd());
                dataBeanX.setName(dataBean.getName());
                dataBeanX.setStart(dataBean.getStart());
                listBean.setData(dataBeanX);
                mList.add(listBean);
            }
            mList.addAll(dataBean.getList());
            mAdapter.notifyDataSetChanged();
        } else if (bean.getCode() == 202) {
            showToast(bean.getMsg());
            mList.clear();
            mAdapter.notifyDataSetChanged();
        } else {
            showToast(bean.getMsg());
        }
    }

}
