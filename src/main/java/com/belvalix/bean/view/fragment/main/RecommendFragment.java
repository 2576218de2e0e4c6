/*
 * Shows a refreshable list of recommended user profiles with a header row on top and native
 * express ads mixed in, and sends row and header actions to presenters whose answers come back
 * through the return methods. A load is a chain of callbacks: refreshHttp asks for the user's
 * gender, returnGetGender picks a notice key, returnNotice stores the banner text, and then time
 * left, super likes and the index page are requested in turn. returnNewIndex then rebuilds mList
 * with the header row at index 0. Click handlers store the row index in mPosition and the profile
 * id in cid before a request, and the matching result method reads them back to update or remove
 * that row. EventBus follow and dislike events keep the rows in step with other screens, and ads
 * go into slots computed from adLoadCount and adRemoveCount.
 */
package com.belvalix.bean.view.fragment.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.dialog.PictureLoadingDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.MainRecommendAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.common.AdData;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.ExpressMainHolder;
import com.belvalix.bean.common.ExpressTopHolder;
import com.belvalix.bean.common.SimpleDividerItemDecoration;
import com.belvalix.bean.contract.LocationContract;
import com.belvalix.bean.contract.MainRecommendContract;
import com.belvalix.bean.contract.StatusContract;
import com.belvalix.bean.entity.ContInfoBean;
import com.belvalix.bean.entity.DislikeEventBean;
import com.belvalix.bean.entity.ExtremelyLikeBean;
import com.belvalix.bean.entity.FollowEventBean;
import com.belvalix.bean.entity.ImageItem;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.entity.IsCloseBean;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.entity.MainRecommendBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.im.common.NetWorkUtils;
import com.belvalix.bean.im.utils.RefreshUtils;
import com.belvalix.bean.im.view.IMChatActivity;
import com.belvalix.bean.presenter.LocationPresenter;
import com.belvalix.bean.presenter.MainRecommendPresenter;
import com.belvalix.bean.presenter.StatusPresenter;
import com.belvalix.bean.utils.LocalMediaUtils;
import com.belvalix.bean.utils.PreviewPicturesUtils;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.ThreadUtils;
import com.belvalix.bean.utils.Utils;
import com.belvalix.bean.view.ExtremelyLikeActivity;
import com.belvalix.bean.view.HoldHandsActivity;
import com.belvalix.bean.view.HoldHandsInfoActivity;
import com.belvalix.bean.view.OpeningMemberActivity;
import com.belvalix.bean.view.UpdateRecommendActivity;
import com.belvalix.bean.view.UserDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for three presenters at once. Each presenter is built in refreshHttp with
 * this fragment as its view, and it reports back through the return methods below, which change
 * mList and then redraw through the adapter.
 */
public class RecommendFragment
        extends BaseLazy2Fragment
        implements MainRecommendContract.View,
                   StatusContract.View,
                   LocationContract.View {
    /**
     * Prefix for the log tags here; the location logs add a suffix to it.
     */
    private static final String TAG = "RecommendFragment";
    /**
     * These fields are filled in by ButterKnife from the layout id that onLayoutRes returns, so
     * they can only be used after the view has been bound.
     */
    @BindView(R.id.recommend_rv_recommend)
    RecyclerView mRecyclerView;
    /**
     * Load-more is turned off in setRefreshListener, so a pull-down refresh is the only gesture on
     * this layout that starts a reload.
     */
    @BindView(R.id.recommend_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recommend_tv_another_batch)
    TextView tvAnotherBatch;
    @BindView(R.id.recommend_tv_empty)
    TextView tvEmpty;
    @BindView(R.id.recommend_tv_setting)
    TextView tvSetting;
    /**
     * 重刷换页
     */
    private int page = 1;
    /**
     * Built anew on every refreshHttp call that finds a stored login, and null before that. Rows
     * exist only after a load, so the row click handlers that call it run after it is set.
     */
    private MainRecommendPresenter mPresenter;
    /**
     * Handed to the adapter in initAdapter. The code here changes it directly and then calls
     * notifyDataSetChanged. Index 0 holds the header DataBean from initExpressTopData. Rows
     * checked as data type 1 are cast to profile beans, and rows of type 2 are cast to AdData.
     */
    private List<MainRecommendAdapter.ADData> mList;
    /**
     * Replaced on each showNoticeDialog call; the listeners of that call dismiss the dialog stored
     * at the moment they run.
     */
    private CustomDialog mNoticeDialog;
    /**
     * token and uid come from the stored login record and are read again in refreshHttp,
     * upToDateCookie and the location callback. head, username, nickname and gender are copied
     * from the last clicked row for chat, super-like and the gender fallback.
     */
    private String token, head, username, nickname, gender;
    /**
     * cid is the profile id of the row last acted on, and mPosition is its index in mList. Both
     * are set by the click handlers and read by the result callbacks, so a result is applied to
     * whichever row was clicked last.
     */
    private int uid, cid, mPosition;
    /**
     * Wrapper for the header row, created anew by every initExpressTopData call.
     */
    private MainRecommendBean.DataBean mMainRecommendBean;
    /**
     * Latest super-like list from returnSuperLikes. When that request fails, the list from the
     * previous load stays and is copied into the header again.
     */
    private List<ExtremelyLikeBean.DataBean> extremelyLikeList;
    /**
     * Serves the chat checks: profile review state first (returnResultCheck), then whether the
     * profile is closed (returnIsClose).
     */
    private StatusPresenter sPresenter;
    /**
     * Shared Intent reused by several navigation paths; each path sets its own target before
     * starting it.
     */
    private Intent intent;
    /**
     * ownGender is worked out in returnGetGender. sign is the notice key sent to postNotice, and
     * it keeps its previous value when no gender branch matches. msg holds the toast text for
     * follow results.
     */
    private String ownGender, sign, msg;
    /**
     * val is the notice text stored by returnNotice, and time is the string stored by
     * returnTimeLeft; initExpressTopData copies both into the header.
     */
    private String val, time;
    /**
     * Header data (banner text, tc, time and the converted super-like entries) that is attached to
     * the header row.
     */
    private MainRecommendBean.DataBean.TopBean mTopData;
    private List<MainRecommendBean.DataBean.TopBean.ExtremelyLikeData> mExtremelyLikeList;
    private MainRecommendBean.DataBean.TopBean.ExtremelyLikeData mExtremelyLikeBean;
    /**
     * Filter flag sent with every postNewIndex call and also copied into the header. returnClear
     * flips it between 0 and 1.
     */
    private int tc = 0;
    /**
     * true means the next allowed same-city toggle sets tc to 1; false means it sets tc back to 0.
     */
    private boolean isFirstClick = true;
    /**
     * 经纬度
     */
    private LocationPresenter mLPresenter;
    /**
     * 是否是第一次刷新定位
     */
    private boolean isFirstLocation = true;
    // 预览图片集合
    private ArrayList<ImageItem> mImageList;
    /**
     * Built once by getWeChatStyle during initView and passed to every image preview opened from a
     * row.
     */
    private PictureParameterStyle mPictureParameterStyle;

    /**
     * Keeps follow state in step when another screen follows or unfollows a profile. Matching is
     * by profile id, so every row with that id is updated, whatever its position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FollowEventBean data) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getDataType() == 1) {
                adData = (MainRecommendBean.DataBean) mList.get(i);
                if (adData.getId() == data.getId()) {
                    // A follow copies the fan count and follow flag carried by the event. An
                    // unfollow adjusts the count locally with a floor of zero: 5 becomes 4, and 0
                    // stays 0.
                    if (data.isIs_follow()) {
                        adData.setFans(data.getFans());
                        adData.setIn_follow(data.getIn_follow());
                    } else {
                        if (adData.getFans() > 0) {
                            adData.setFans(adData.getFans() - 1);
                        }
                        adData.setIn_follow(0);
                    }
                }
            } else if (mList.get(i).getDataType() == 2) {
                // Ad rows are only cast here; nothing in them changes.
                mAdData = (AdData) mList.get(i);
            }
        }
        // The adapter is created in initAdapter, after initView has registered for events, so an
        // event can in principle arrive before it exists.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 举报了不感兴趣 立刻移除
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DislikeEventBean data) {
        // Failed dislike events are ignored, and the list is left as it is.
        if (data.isSuccess()) {
            String whereFrom = data.getWhereFrom();
            // Only events without whereFrom remove rows here, and rows are matched by id, not by
            // position. Each removed row counts one removal for ad placement.
            if (TextUtils.isEmpty(whereFrom)) {
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getDataType() == 1) {
                        adData = (MainRecommendBean.DataBean) mList.get(i);
                        if (adData.getId() == data.getId()) {
                            mList.remove(i);
                            adRemoveCount += 1;
                        }
                    } else if (mList.get(i).getDataType() == 2) {
                        mAdData = (AdData) mList.get(i);
                    }
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private MainRecommendBean.DataBean adData;
    private AdData mAdData;

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initImmersionBar() {
        // Transparent status bar with dark icons, so the status bar content stays readable over a
        // light page top.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .statusBarAlpha(0)
                .init();
    }

    /**
     * Order matters: the preview style must exist before any image click, and the refresh listener
     * and adapter both need the bound views.
     */
    @Override
    protected void initView() {
        // EventBus throws when the same subscriber is registered twice, so a view that is created
        // again must not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getWeChatStyle();
        setRefreshListener();
        initAdapter();
    }

    private void setRefreshListener() {
        // Only pull-to-refresh is enabled. Loading further pages by scrolling is off, so each
        // refresh starts again from page 1.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
        RefreshUtils.initRefresh(getActivity(), mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With no network, the refresh animation ends after a 1500 ms delay and no request
                // is sent. With no activity, the check is skipped and the reload goes ahead.
                if (null != getActivity()) {
                    if (!NetWorkUtils.isNetwork(getActivity())) {
                        refreshLayout.finishRefresh(1500);
                        return;
                    }
                }
                // "1" tells resetRefreshLoad to end the pull-down animation once the load chain
                // finishes.
                refreshStatus = "1";
                page = 1;
                refreshHttp();
            }
        });
    }

    /**
     * Ad views kept so that onDestroyView can release each one.
     */
    private ArrayList<VivoNativeExpressView> nativeExpressViews = new ArrayList<>();
    private MainRecommendAdapter mAdapter;
    /**
     * Inputs to the ad slot formula in onAdReady: ads inserted so far, and rows or ads removed
     * since the last page-1 load. Both are reset when page 1 is reloaded.
     */
    private int adLoadCount = 0, adRemoveCount = 0;

    private void initAdapter() {

        // A new list and adapter on each call, so any rows held from an earlier view are dropped.
        mList = new ArrayList<>();
        mAdapter = new MainRecommendAdapter(mList, getActivity());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Divider decoration with fixed size arguments; it is added once per adapter setup.
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(
                getActivity(),
                15,
                1)
        );
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Profile rows and the header row report clicks through two separate callback interfaces
        // on the same adapter.
        initAdapterMainCallback(mAdapter);
        initAdapterTopCallback(mAdapter);
    }

    /**
     * Each handler casts mList.get(position) to a profile bean, so the position is expected to
     * point at a profile row. Each one stores mPosition and cid for the result callback that
     * follows.
     */
    private void initAdapterMainCallback(MainRecommendAdapter adapter) {
        adapter.setOnMainClickListener(new ExpressMainHolder.CallBack() {
            @Override
            public void onItemClick(View v, int position) {
                adData = (MainRecommendBean.DataBean) mList.get(position);
                cid = adData.getId();
                // 记录本次点击的position
                mPosition = position;
                Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                intent.putExtra("id", cid);
                // Request code 10031 is shared with the super-like screen and the header likers.
                // onActivityResult reloads super likes unless the result code is 10030.
                startActivityForResult(intent, 10031);
            }

            @Override
            public void onZanClick(View v, int position) {
                // 记录本次点击的position
                mPosition = position;
                adData = (MainRecommendBean.DataBean) mList.get(position);
                cid = adData.getId();
                // The follow flag chooses the request: 0 sends follow, anything else sends
                // unfollow. returnFollow or returnDelFollow then updates the row at mPosition.
                showPleaseDialog();
                if (adData.getIn_follow() == 0) {
                    mPresenter.postFollow(token, uid, cid);
                } else {
                    mPresenter.postDelFollow(token, uid, cid);
                }
            }

            /**
             * 与人沟通
             */
            @Override
            public void onChatClick(View v, int position) {
                adData = (MainRecommendBean.DataBean) mList.get(position);
                cid = adData.getId();
                // 记录本次点击的position
                mPosition = position;
                username = adData.getUsername();
                nickname = adData.getNickname();
                head = adData.getHead();
                showPleaseDialog();
                // Starts the chat chain: review status, then the closed-profile check, then the
                // self-chat guard, then postIsMind. Only a 202 answer at the end opens a
                // conversation with the username, head and nickname stored here.
                sPresenter.postResultCheck(token, uid);
            }

            /**
             * 超级喜欢
             */
            @Override
            public void onWishClick(View v, int position) {
                adData = (MainRecommendBean.DataBean) mList.get(position);
                cid = adData.getId();
                gender = adData.getGender();
                head = adData.getHead();
                // 记录本次点击的position
                mPosition = position;
                // Passes the target's id, gender, head and nickname so the super-like screen can
                // show who is liked without another lookup.
                Intent intent = new Intent(getActivity(), ExtremelyLikeActivity.class);
                intent.putExtra("id", cid);
                intent.putExtra("gender", gender);
                intent.putExtra("head", head);
                intent.putExtra("nickname", adData.getNickname());
                startActivityForResult(intent, 10031);
            }

            /**
             * 不感兴趣
             */
            @Override
            public void onUninterestedClick(View v, int position) {
                // 记录本次点击的position
                mPosition = position;
                // showDeleteDialog picks its buttons by whether this text contains the
                // uninterested string. Confirming there sends postShield, and returnShield removes
                // the row at mPosition.
                String sur = getActivity().getResources().getString(R.string.sure_not_interested);
                showDeleteDialog(sur, position);
            }

            /**
             * 显示图片
             */
            @Override
            public void onShowImageClick(View v, int position, int dex) {
                // 记录本次点击的position
                mPosition = position;
                adData = (MainRecommendBean.DataBean) mList.get(position);
                // Builds the preview from up to three picture URLs and skips empty ones. With
                // pic_one and pic_three set, the preview holds two entries, at 0 and 1. dex
                // selects the first picture shown.
                mImageList = new ArrayList<>();
                if (!TextUtils.isEmpty(adData.getPic_one())) {
                    mImageList.add(new ImageItem("", adData.getPic_one()));
                }
                if (!TextUtils.isEmpty(adData.getPic_two())) {
                    mImageList.add(new ImageItem("", adData.getPic_two()));
                }
                if (!TextUtils.isEmpty(adData.getPic_three())) {
                    mImageList.add(new ImageItem("", adData.getPic_three()));
                }
                if (mImageList != null) {
                    ArrayList<LocalMedia> mPreviewList = new ArrayList<>();
                    for (int i = 0; i < mImageList.size(); i++) {
                        // Each entry gets an empty picture id and a fixed image/jpeg MIME type;
                        // only the path differs.
                        mPreviewList.add(LocalMediaUtils.create(mImageList.get(i).picId,
                                mImageList.get(i).path,
                                "image/jpeg"));
                    }
                    PreviewPicturesUtils.preview(
                            getActivity(),
                            mPreviewList,
                            mPictureParameterStyle,
                            dex
                    );
                }
            }

            @Override
            public void onContInfoClickListener(View v, int position) {
                // 记录本次点击的position
                mPosition = position;
                // Only profile rows start a contact lookup; any other row type is ignored here.
                if (mList.get(position).getDataType() == 1) {
                    adData = (MainRecommendBean.DataBean) mList.get(position);
                    cid = adData.getId();
                    gender = adData.getGender();

                    if (mPresenter != null) {
                        showPleaseDialog();
                        // returnGetContInfo handles the answer. A 205 reply there restarts the
                        // gender lookup in the contact-hint mode.
                        mPresenter.postGetContInfo(token, uid, cid);
                    }
                }
            }
        });
    }

    private void initAdapterTopCallback(MainRecommendAdapter adapter) {
        // Header row actions. Most of them start a presenter request whose result method reloads
        // the list.
        adapter.setOnTopClickListener(new ExpressTopHolder.CallBack() {
            @Override
            public void onAuthenticateClick(View v, int position) {
                intent = new Intent(getActivity(), OpeningMemberActivity.class);
                startActivity(intent);
            }

            @Override
            public void onSameCityClick(View v, int position) {
                // Same-city toggle: returnClear flips tc only when the answer allows it, and
                // otherwise shows the VIP-only dialog.
                showPleaseDialog();
                mPresenter.postClear(token, uid);
            }

            @Override
            public void onUpdateClick(View v, int position) {
                // returnUpDisplay reloads on 200 and opens the update screen on 202.
                showPleaseDialog();
                mPresenter.postUpDisplay(token, uid);
            }

            // 倒计时结束后更新展示
            @Override
            public void timeOut(View v, int position) {
                // Same request as onUpdateClick, but without the loading dialog, because it is
                // fired by the header countdown rather than by a tap.
                mPresenter.postUpDisplay(token, uid);
            }

            /**
             * 喜欢我的人
             */
            @Override
            public void onItemClick(ExpressTopHolder.ExtremelyLikeAdapter adapter, int p, int position) {
                // position is the header row in mList and p is the index into its super-like list;
                // the opened profile is that liker's uid.
                adData = (MainRecommendBean.DataBean) mList.get(position);
                cid = adData.getTop().getData().get(p).getUid();
                Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                intent.putExtra("id", cid);
                startActivityForResult(intent, 10031);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        refreshStatus = "0";
        page = 1;
        showPleaseDialog();
        refreshHttp();
    }

    /**
     * With no activity or no stored login nothing is requested. Otherwise the presenters are
     * rebuilt and imgStatus is reset to "0", which steers returnGetGender toward the member-guide
     * notice keys that continue the load chain.
     */
    public void refreshHttp() {
        if (getActivity() == null) {
            return;
        }

        if (SpUtils.getLoginRecordLandBean(getActivity()) != null) {
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
            mPresenter = new MainRecommendPresenter(this);
            sPresenter = new StatusPresenter(this);
            mLPresenter = new LocationPresenter(this);
            imgStatus = "0";
            mPresenter.postGetGender(token, uid);
        }
    }

    @Override
    public void returnLocation(BaseBean data) {

    }

    @Override
    public void showLoadingDialog() {

    }

    /**
     * Final step of the load chain. Every path that reaches postNewIndex first sets page to 1, so
     * the list is cleared before the header and the new rows are added.
     */
    @Override
    public void returnNewIndex(MainRecommendBean data) {
        // Clearing the loading flag lets loadAdThreadUtil request an ad again.
        mIsLoading = false;
        try {
            if (data != null && data.getCode() == 200) {
                if (page == 1) {
                    adLoadCount = 0;
                    adRemoveCount = 0;
                    mList.clear();
                }

                // The header is added before the data rows, so it ends up at index 0 even when no
                // profile rows come back.
                initExpressTopData();

                if (data.getData() != null && data.getData().size() > 0) {
                    mList.addAll(data.getData());
                    // page only advances when rows arrived; an empty answer leaves it where it
                    // was.
                    page += 1;
                }
            }

            // resetRefreshLoad runs on success, on a non-200 code and on an exception, so the
            // dialog and the refresh animation always end.
            resetRefreshLoad();
        } catch (Exception e) {
            e.printStackTrace();
            resetRefreshLoad();
            Log.e(TAG + "崩溃原因：", e.getMessage());
        }
    }

    /**
     * Turns the super-like beans into header entries field by field and inserts a fresh header row
     * at index 0.
     */
    private void initExpressTopData() {
        mMainRecommendBean = new MainRecommendBean.DataBean();
        mTopData = new MainRecommendBean.DataBean.TopBean();
        mTopData.setBanner(val);
        mTopData.setTc(tc);
        mTopData.setTime(time);
        // With no super likes, setData is not called, so the header carries no liker list.
        if (extremelyLikeList != null && extremelyLikeList.size() != 0) {
            mExtremelyLikeList = new ArrayList<MainRecommendBean.DataBean.TopBean.ExtremelyLikeData>();
            for (ExtremelyLikeBean.DataBean data : extremelyLikeList) {
                int id = data.getId();
                int cid = data.getCid();
                int uid = data.getUid();
                String head = data.getHead();
                String time = data.getTime();
                String transid = data.getTransid();

                // 开始存储数据
                mExtremelyLikeBean = new MainRecommendBean.DataBean.TopBean.ExtremelyLikeData();
                mExtremelyLikeBean.setId(id);
                mExtremelyLikeBean.setCid(cid);
                mExtremelyLikeBean.setUid(uid);
                mExtremelyLikeBean.setHead(head);
                mExtremelyLikeBean.setTime(time);
                mExtremelyLikeBean.setTransid(transid);
                mExtremelyLikeList.add(mExtremelyLikeBean);
            }
            mTopData.setData(mExtremelyLikeList);
        }
        mMainRecommendBean.setTop(mTopData);
        // Inserting at 0 moves every existing row down by one position.
        mList.add(0, mMainRecommendBean);
    }

    /**
     * Both success and failure go on to postNewIndex at page 1, so a failed super-like request
     * still loads the list, using the previous likes.
     */
    @Override
    public void returnSuperLikes(ExtremelyLikeBean data) {
        try {
            if (data != null && data.getCode() == 200) {
                extremelyLikeList = new ArrayList<>();
                extremelyLikeList.addAll(data.getData());
            }
            page = 1;
            mPresenter.postNewIndex(token, uid, page, tc);
        } catch (Exception e) {
            page = 1;
            mPresenter.postNewIndex(token, uid, page, tc);
            e.printStackTrace();
        }
    }

    /**
     * Appends rows without adding a header row, and without calling resetRefreshLoad, so the
     * adapter is not notified and the dialog is not dismissed here.
     */
    @Override
    public void returnIndex(MainRecommendBean data) {
        mIsLoading = false;
        try {
            if (data != null && data.getCode() == 200) {
                if (page == 1) {
                    adLoadCount = 0;
                    adRemoveCount = 0;
                    mList.clear();
                }
                if (data.getData() != null && data.getData().size() > 0) {
                    mList.addAll(data.getData());
                    page += 1;
                }
            } else {
                showToast(data.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG + "崩溃原因：", e.getMessage());
        }
    }

    /**
     * 刷新状态："1" 表示下拉刷新，完成后需结束刷新动画
     */
    private String refreshStatus = "0";

    /**
     * 提示类型：0 会员引导，1 查看联系方式提示
     */
    private String imgStatus = "0";

    /**
     * Common end of a load: redraws the list, ends the pull animation when refreshStatus is "1",
     * and dismisses the loading dialog.
     */
    public void resetRefreshLoad() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (refreshStatus == "1"
                && mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

        dismissDialog();
    }

    /**
     * Ends a follow or unfollow action: redraws the list, dismisses the dialog and shows msg as a
     * long toast.
     */
    public void updateListData(String msg) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        dismissDialog();
        ToastUtils.showLong(msg);
    }

    /**
     * Used for unexpected result codes: drops the loading dialog and shows the server message.
     */
    private void non200ResultCode(String msg) {
        dismissDialog();
        showToast(msg);
    }

    /**
     * Updates only the row at mPosition, and only when it is a profile row. With fans 3 the row
     * becomes followed with 4 fans.
     */
    @Override
    public void returnFollow(BaseBean data) {
        if (data != null && data.getCode() == 200) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getDataType() == 1) {
                    adData = (MainRecommendBean.DataBean) mList.get(i);
                    if (i == mPosition) {
                        int fans = adData.getFans();
                        adData.setIn_follow(1);
                        adData.setFans(fans + 1);
                    }
                } else if (mList.get(i).getDataType() == 2) {
                    mAdData = (AdData) mList.get(i);
                }
            }
            mAdapter.notifyDataSetChanged();
            if (getActivity() != null) {
                msg = getActivity().getResources().getString(R.string.attention_success);
            }
        } else {
            msg = data.getMsg();
        }
        updateListData(msg);
    }

    /**
     * On success this reloads straight from postNewIndex, skipping the gender, notice, time and
     * super-like steps.
     */
    @Override
    public void returnChange(BaseBean data) {
        if (data != null && data.getCode() == 200) {
            page = 1;
            mPresenter.postNewIndex(token, uid, page, tc);
        } else {
            showToast(data.getMsg());
        }
    }

    /**
     * Clears the follow flag on the row at mPosition and lowers its fan count with a floor of
     * zero.
     */
    @Override
    public void returnDelFollow(BaseBean data) {
        if (data != null && data.getCode() == 200) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getDataType() == 1) {
                    adData = (MainRecommendBean.DataBean) mList.get(i);
                    if (i == mPosition) {
                        int fans = adData.getFans();
                        adData.setIn_follow(0);
                        if (fans > 0) {
                            adData.setFans(fans - 1);
                        }
                    }
                } else if (mList.get(i).getDataType() == 2) {
                    mAdData = (AdData) mList.get(i);
                }
            }

            if (getActivity() != null) {
                msg = getActivity().getResources().getString(R.string.cleared_successfully);
            }
        } else {
            msg = data.getMsg();
        }
        updateListData(msg);
    }

    /**
     * 不感兴趣把记录删掉
     */
    @Override
    public void returnShield(BaseBean data) {
        // Removes the row at mPosition and counts one removal, so later ads move up one slot.
        // After one removal, the second ad goes to 2*11-1-1 = 20 instead of 21.
        if (data != null && data.getCode() == 200) {
            for (int i = 0; i < mList.size(); i++) {
                if (i == mPosition) {
                    mList.remove(i);
                }
            }
            mAdapter.notifyDataSetChanged();
            adRemoveCount += 1;
            dismissDialog();
        } else {
            non200ResultCode(data.getMsg());
        }
    }

    /**
     * 检测能否主动沟通，可以则产生会话
     */
    @Override
    public void returnIsMind(BaseBean data) {
        // In this check, 200 means the user may not start a chat and 202 means a conversation may
        // be opened; any other code shows the server message.
        if (data != null && data.getCode() == 200) {
            dismissDialog();
            showToast("不可以主动与人沟通");
        } else if (data.getCode() == 202) {
            dismissDialog();
            createConversation();
        } else {
            non200ResultCode(data.getMsg());
        }
    }

    /**
     * 创建会话，立刻打开聊天窗口
     */
    private void createConversation() {
        // Request code 1 makes onActivityResult call postTimeLeft on return, which reruns the load
        // chain from the time-left step.
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), IMChatActivity.class);
        intent.putExtra("username", username);
        intent.putExtra("head", head);
        intent.putExtra("nickname", nickname);
        intent.putExtra("cId", cid);
        startActivityForResult(intent, 1);
    }

    @Override
    public void returnTimeLeft(IsMemberBean data) {
        // Stores the time string for the header and goes on to super likes. On failure the chain
        // stops here: loading ends and the message is shown.
        if (data != null && data.getCode() == 200) {
            time = data.getData().getT();
            mPresenter.postSuperLikes(token, uid);
        } else {
            resetRefreshLoad();
            showToast(data.getMsg());
        }
    }

    /**
     * 同城筛选，仅限vip
     */
    @Override
    public void returnClear(IsMemberBean data) {
        if (data != null && data.getCode() == 200) {
            // ifX decides whether the toggle is allowed. If it is not, the VIP-only dialog is
            // shown, whose confirm button opens the update screen.
            if (data.getData().isIfX()) {
                // 在两种筛选方式间切换
                if (isFirstClick) {
                    tc = 1;
                    isFirstClick = false;
                } else {
                    tc = 0;
                    isFirstClick = true;
                }
                page = 1;
                refreshStatus = "0";
                refreshHttp();
            } else {
                String desc = getActivity().getResources().getString(R.string.this_feature_is_exclusive_to_vip);
                showDeleteDialog(desc, mPosition);
            }
        } else {
            non200ResultCode(data.getMsg());
        }
    }

    /**
     * 更新展示
     */
    @Override
    public void returnUpDisplay(BaseBean data) {
        // 200 reloads the whole chain. 202 opens the update screen with request code 1, so
        // returning from it reruns the chain from postTimeLeft.
        if (data != null && data.getCode() == 200) {
            page = 1;
            refreshStatus = "0";
            refreshHttp();
        } else if (data.getCode() == 202) {
            dismissDialog();
            intent = new Intent(getActivity(), UpdateRecommendActivity.class);
            startActivityForResult(intent, 1);
        } else {
            non200ResultCode(data.getMsg());
        }
    }

    @Override
    public void returnNotice(NoFunctionBean data) {
        // val is only replaced on success, so a failed request keeps the previous text for the
        // header and for the dialog.
        if (data != null && data.getCode() == 200) {
            val = data.getData().getVal();
        }
        // The member-guide keys continue the load chain. The contact-hint keys show the 205 notice
        // dialog with val as its body, and with confirm it opens the agreement or info screen. Any
        // other key ends the load.
        if (TextUtils.equals(sign, "vipyindaogoumai-nv")
                || TextUtils.equals(sign, "vipyindaogoumai-nan")) {
            mPresenter.postTimeLeft(token, uid);
        } else if (TextUtils.equals(sign, "qs-tubiaodianjitishi-nan")
                || TextUtils.equals(sign, "qs-tubiaodianjitishi-nv")) {
            String title = getActivity().getResources().getString(R.string.check_other_party_wechat_phone_qq);
            getActivity().getResources().getString(R.string.need_to_apply_for_certification);
            String confirm = getActivity().getResources().getString(R.string.to_apply);
            showNoticeDialog(
                    title,
                    val,
                    confirm,
                    205
            );
        } else {
            resetRefreshLoad();
        }
    }

    /**
     * 查看对方联系方式
     */
    @Override
    public void returnGetContInfo(ContInfoBean data) {
        // A null result is ignored, and in that case the loading dialog is not dismissed here.
        if (data != null) {
            if (data.getCode() == 200) {
                // Opens the contact info for cid, with whereFrom "0".
                dismissDialog();
                intent = new Intent();
                intent.setClass(getActivity(), HoldHandsInfoActivity.class);
                intent.putExtra("whereFrom", "0");
                intent.putExtra("cid", cid);
                startActivity(intent);
            } else if (data.getCode() == 205) {
                // Switches to contact-hint mode and asks for the gender again, so returnGetGender
                // picks a contact-hint key and returnNotice shows the 205 dialog.
                imgStatus = "1";
                mPresenter.postGetGender(token, uid);
            } else if (data.getCode() == 202) {
                // 202, 206 and 204 each show a notice dialog whose code decides whether the cancel
                // button appears.
                String title = getActivity().getResources().getString(R.string.check_other_party_wechat_phone_qq);
                String desc = getActivity().getResources().getString(R.string.unverified_member_or_closed);
                String confirm = getActivity().getResources().getString(R.string.confirm);
                showNoticeDialog(title, desc, confirm, 202);
            } else if (data.getCode() == 206) {
                String title = getActivity().getResources().getString(R.string.check_other_party_wechat_phone_qq);
                String desc = getActivity().getResources().getString(R.string.check_other_party_needs_to_open_your_own);
                String confirm = getActivity().getResources().getString(R.string.confirm);
                showNoticeDialog(title, desc, confirm, 206);
            } else if (data.getCode() == 204) {
                String title = getActivity().getResources().getString(R.string.check_other_party_wechat_phone_qq);
                String desc = getActivity().getResources().getString(R.string.pending_review);
                String confirm = getActivity().getResources().getString(R.string.confirm);
                showNoticeDialog(title, desc, confirm, 204);
            } else {
                non200ResultCode(data.getMsg());
            }
        }
    }

    @Override
    public void returnGetGender(PersonalBean data) {
        if (data != null && data.getCode() == 200) {
            // When the request fails, the gender saved in the stored login record is used instead.
            ownGender = data.getData().getGender();
        } else {
            // 优先调用网络请求，次调用sp缓存数据
            ownGender = SpUtils.getLoginRecordLandBean(getActivity()).getData().getGender();
        }

        // 兼容性  如果没有性别信息
        if (TextUtils.isEmpty(ownGender)
                || TextUtils.equals(ownGender, "0")) {
            // When the user's own gender is empty or "0", it is taken as the opposite of the last
            // clicked row's gender: a row gender of "男" or "1" gives "2", and "女" or "2" gives
            // "1".
            if (TextUtils.equals(gender, "男")
                    || TextUtils.equals(gender, "1")) {
                ownGender = "2";
            } else if (TextUtils.equals(gender, "女")
                    || TextUtils.equals(gender, "2")) {
                ownGender = "1";
            }
        }

        // imgStatus chooses the key family ("0" member guide, "1" contact hint), and the resolved
        // gender chooses the variant within it.
        if (TextUtils.equals(imgStatus, "0")) {
            if (TextUtils.equals(ownGender, "1")
                    || TextUtils.equals(ownGender, "男")) {
                sign = "vipyindaogoumai-nan";
            } else if (TextUtils.equals(ownGender, "2")
                    || TextUtils.equals(ownGender, "女")) {
                sign = "vipyindaogoumai-nv";
            }
        } else if (TextUtils.equals(imgStatus, "1")) {
            if (TextUtils.equals(ownGender, "1")
                    || TextUtils.equals(ownGender, "男")) {
                sign = "qs-tubiaodianjitishi-nan";
            } else if (TextUtils.equals(ownGender, "2")
                    || TextUtils.equals(ownGender, "女")) {
                sign = "qs-tubiaodianjitishi-nv";
            }
        }

        // If no key was ever chosen, the chain ends here and loading is closed.
        if (!TextUtils.isEmpty(sign)) {
            mPresenter.postNotice(sign);
        } else {
            resetRefreshLoad();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the detail or super-like screens reloads the chain from super likes,
        // unless the result code is 10030. Coming back from chat or the update screen (request 1)
        // reloads from the time-left step.
        if (requestCode == 10031) {
            // 喜欢用户
            if (resultCode != 10030) {
                mPresenter.postSuperLikes(token, uid);
            }
        } else if (requestCode == 1) {
            mPresenter.postTimeLeft(token, uid);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * 检查当前用户资料的审核状态
     */
    @Override
    public void returnResultCheck(IsChattingBean data) {
        // Only review type 1 moves on to the closed-profile check. Types 0, 2 and 3 each end with
        // a toast, and any other type leaves the dialog showing.
        if (data != null
                && data.getCode() == 200) {
            IsChattingBean.DataBean dataBean = data.getData();
            int type = dataBean.getType();
            dataBean.getIn_head();
            if (type == 0) {
                dismissDialog();
                ToastUtils.showLong("用户资料待审核");
            } else if (type == 1) {
                sPresenter.postIsClose(token, uid);
            } else if (type == 2) {
                dismissDialog();
                ToastUtils.showLong("审核未通过");
            } else if (type == 3) {
                dismissDialog();
                ToastUtils.showLong("用户已锁定");
            }
        } else {
            dismissDialog();
        }
    }

    @Override
    public void returnIsClose(IsCloseBean data) {
        if (data != null && data.getCode() == 200) {
            // close 1 means the profile is open: the chat goes ahead to postIsMind, unless the
            // target's username equals the logged-in one. close 0 ends with a toast.
            if (data.getData().getClose() == 1) {
                if (getActivity() != null) {
                    if (SpUtils.getLoginRecordLandBean(getActivity()) != null) {
                        String myUsername = SpUtils.getLoginRecordLandBean(getActivity()).getData().getUsername();
                        // 不能和本人聊天
                        if (TextUtils.equals(username, myUsername)) {
                            ToastUtils.showLong("不能和自己聊天");
                            dismissDialog();
                        } else {
                            mPresenter.postIsMind(token, uid);
                        }
                    } else {
                        dismissDialog();
                    }
                } else {
                    dismissDialog();
                }
            } else if (data.getData().getClose() == 0) {
                dismissDialog();
                ToastUtils.showLong("资料在关闭状态，将无法和别人沟通");
            }
        } else {
            dismissDialog();
        }
    }

    /**
     * 定位服务
     */
    public AMapLocationClient mLocationClient = null;
    public MyLocationListener mLocationListener;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Sets up continuous AMapLocationClient updates with this fragment's listener. An exception,
     * such as having no activity, is printed and nothing more happens.
     */
    public void initLocation() {
        try {
            //初始化定位
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
            //声明定位回调监听器
            mLocationListener = new MyLocationListener();
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置gps优先
            mLocationOption.setGpsFirst(true);
            //设置网络请求超时时间
            mLocationOption.setHttpTimeOut(30000);
            //设置定位间隔
            mLocationOption.setInterval(100000);
            //设置返回逆地理地址信息
            mLocationOption.setNeedAddress(true);
            //设置为连续定位
            mLocationOption.setOnceLocation(false);
            //设置主动刷新WIFI
            mLocationOption.setWifiScan(true);
            //设置允许模拟位置
            mLocationOption.setMockEnable(true);
            //给定位客户端对象设置定位参数
            if (mLocationClient != null) {
                // Stopping before starting restarts any running session, so it picks up the option
                // just set.
                mLocationClient.setLocationOption(mLocationOption);
                //启动定位
                mLocationClient.stopLocation();
                mLocationClient.startLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //声明定位回调监听器
    public class MyLocationListener implements AMapLocationListener {
        @Override
        @SuppressLint("LongLogTag")
        public void onLocationChanged(AMapLocation amapLocation) {
            // Most values are read only for the logs below; only the latitude and longitude drive
            // the upload.
            amapLocation.getLocationType();
            double latitude = amapLocation.getLatitude();//获取纬度
            double longitude = amapLocation.getLongitude();//获取经度
            amapLocation.getAccuracy();
            String address = amapLocation.getAddress();
            String country = amapLocation.getCountry();
            String province = amapLocation.getProvince();
            String city = amapLocation.getCity();
            String district = amapLocation.getDistrict();
            String street = amapLocation.getStreet();
            amapLocation.getStreetNum();
            amapLocation.getCityCode();
            amapLocation.getAdCode();
            String aoiName = amapLocation.getAoiName();
            amapLocation.getBuildingId();
            String floor = amapLocation.getFloor();
            int gpsAccuracyStatus = amapLocation.getGpsAccuracyStatus();
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(amapLocation.getTime()));

            double fixLatitude = amapLocation.getLatitude();//获取纬度
            double fixLongitude = amapLocation.getLongitude();//获取经度

            // A zero coordinate is treated as no fix. Only the first valid fix is posted, and only
            // once mLPresenter exists. A fix that arrives before refreshHttp leaves
            // isFirstLocation true, so a later fix can still be posted.
            if (fixLongitude != 0
                    && fixLatitude != 0) {
                token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
                uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
                if (mLPresenter != null
                        && isFirstLocation) {
                    isFirstLocation = false;
                    mLPresenter.postLocation(
                            token,
                            uid,
                            fixLongitude,
                            fixLatitude
                    );
                }
            }

            Log.i(TAG + "高德地图定位", "纬度：" + latitude + "经度：" + longitude);
            Log.i(TAG + "高德地图定位", "地址：" + address);
            Log.i(TAG + "高德地图定位", "国家：" + country);
            Log.i(TAG + "高德地图定位", "GPS的当前状态：" + gpsAccuracyStatus);
            Log.i(TAG + "高德地图定位", "当前定位点的AOI信息：" + aoiName);
            Log.i(TAG + "高德地图定位", "当前室内定位的楼层：" + floor);
            Log.i(TAG + "高德地图定位", "省：" + province);
            Log.i(TAG + "高德地图定位", "市：" + city);
            Log.i(TAG + "高德地图定位", "区：" + district);
            Log.i(TAG + "高德地图定位", "街道：" + street);
            Log.i(TAG + "高德地图定位", "错误信息：" + amapLocation.getErrorInfo());
            Log.i(TAG + "高德地图定位", "错误码：" + amapLocation.getErrorCode());
            Log.i(TAG + "高德地图定位", "获取当前定位结果来源：" + amapLocation.getLocationType());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads token and uid on every resume, so requests use the current stored login.
        upToDateCookie();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases each cached ad view when the view is torn down; the list itself keeps its
        // entries.
        if (nativeExpressViews != null
                && nativeExpressViews.size() != 0) {
            for (VivoNativeExpressView nativeExpressView : nativeExpressViews) {
                nativeExpressView.destroy();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration is tied to initView, and unregistration waits for onDestroy, so events keep
        // arriving while the view is being recreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void upToDateCookie() {
        // Token and uid are only updated when a stored login and its data exist; otherwise the
        // earlier values stay.
        if (SpUtils.getLoginRecordLandBean(getActivity()) != null
                && SpUtils.getLoginRecordLandBean(getActivity()).getData() != null) {
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        }
    }

    @Override
    public void closeLoadingDialog() {
    }

    public void showNoticeDialog(String title, String msg, String content, int statusCode) {
        // Integer division first: a 1080 px screen gives (1080/4)*3 = 810 px.
        int screenWidth3 = ((ScreenUtils.getScreenWidth() / 4) * 3);
        mNoticeDialog = new CustomDialog(
                getActivity(),
                R.layout.dialog_notice,
                screenWidth3,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        LinearLayout ll_operate = mNoticeDialog.findViewById(R.id.dialog_notice_ll_operate);
        ll_operate.setVisibility(View.VISIBLE);

        TextView tv_title = mNoticeDialog.findViewById(R.id.dialog_notice_tv_title);
        tv_title.setText(title);
        TextView tv_content = mNoticeDialog.findViewById(R.id.dialog_notice_tv_content);
        tv_content.setGravity(Gravity.CENTER);
        tv_content.setText(msg);
        TextView tv_cancel = mNoticeDialog.findViewById(R.id.dialog_notice_tv_cancel);
        TextView tv_confirm = mNoticeDialog.findViewById(R.id.dialog_notice_tv_confirm);
        tv_confirm.setText(content);
        ImageView img_cancel = mNoticeDialog.findViewById(R.id.dialog_notice_img_cancel);


        // Codes 205 and 206 show both buttons, and 202 and 204 show confirm only. Any other code
        // leaves the layout's default visibility.
        if (statusCode == 205) {
            tv_confirm.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.VISIBLE);
        } else if (statusCode == 202) {
            tv_confirm.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.GONE);
        } else if (statusCode == 206) {
            tv_confirm.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.VISIBLE);
        } else if (statusCode == 204) {
            tv_confirm.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.GONE);
        }

        img_cancel.setVisibility(View.GONE);
        // 设置监听
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNoticeDialog.dismiss();
                dismissDialog();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNoticeDialog.dismiss();
                dismissDialog();
                // Only the 205 confirm navigates; for every other code, confirm just closes the
                // dialog.
                if (statusCode == 205) {
                    // 当前登录人uid与记录的uid相同，视为本人已同意牵手协议
                    intent = new Intent();

                    int logoutUid = SPUtils.getInstance().getInt("logout_uid");
                    // When the stored logout uid equals the current uid, the agreement flag is set
                    // to true first, so such a user goes straight to the info screen.
                    if (logoutUid == uid) {
                        SPUtils.getInstance().put(
                                "agree_hold_hands",
                                true
                        );
                    }

                    // 已同意跳转信息页，没有同意则跳转签协议页
                    if (SPUtils.getInstance().getBoolean("agree_hold_hands")) {
                        intent.setClass(getActivity(), HoldHandsInfoActivity.class);
                    } else {
                        intent.setClass(getActivity(), HoldHandsActivity.class);
                    }
                    startActivity(intent);
                }
            }
        });
        mNoticeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismissDialog();
            }
        });
        mNoticeDialog.setCancelable(true);
        // The dialog is shown only while the activity is not finishing and it is not already on
        // screen.
        if (!getActivity().isFinishing() && !mNoticeDialog.isShowing()) {
            mNoticeDialog.show();
        }
    }

    // 提示删除
    public void showDeleteDialog(String itemS, int position) {
        // Uses one activity reference both for resources and as the null guard for the whole
        // dialog.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        int width = (ScreenUtils.getScreenWidth() / 4) * 3;
        CustomDialog mDialog = new CustomDialog(
                getActivity(),
                R.layout.dialog_delete,
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        mDialog.setCancelable(true);
        TextView tv_cancel = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView tv_confirm = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView tv_content = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_content);
        TextView tv_line = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_line);
        tv_content.setText(itemS);
        // The buttons follow the dialog text: text containing the VIP-exclusive string hides
        // cancel and the divider line, and text containing the uninterested string shows both.
        if (itemS.contains(activity.getResources().getString(
                R.string.vip_exclusive
        ))) {
            tv_cancel.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
        } else if (itemS.contains(activity.getResources().getString(
                R.string.uninterested
        ))) {
            tv_cancel.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.VISIBLE);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                dismissDialog();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // The confirm action is chosen by the same text test. The VIP branch opens the
                // update screen, and the uninterested branch shields the row at the position
                // captured when the dialog was built.
                if (itemS.contains(activity.getResources().getString(
                        R.string.vip_exclusive
                ))) {
                    dismissDialog();
                    intent = new Intent(getActivity(), UpdateRecommendActivity.class);
                    startActivity(intent);
                } else if (itemS.contains(activity.getResources().getString(
                        R.string.uninterested
                ))) {
                    adData = (MainRecommendBean.DataBean) mList.get(position);
                    cid = adData.getId();
                    showPleaseDialog();
                    mPresenter.postShield(token, uid, cid);
                }
            }
        });
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismissDialog();
            }
        });
        mDialog.show();
    }

    /**
     * 显示请耐心等待
     */
    protected void showPleaseDialog() {
        // One loading dialog is reused for every request. It is dismissed and then shown again, so
        // repeated calls leave exactly one showing.
        if (getActivity() == null) {
            return;
        }
        if (!getActivity().isFinishing()) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new PictureLoadingDialog(getContext());
            }
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog.show();
        }
    }

    /**
     * Does nothing without a live activity. If dismissing throws, the dialog is dropped, and the
     * next showPleaseDialog builds a new one.
     */
    protected void dismissDialog() {
        if (getActivity() == null) {
            return;
        }
        if (!getActivity().isFinishing()) {
            try {
                if (mLoadingDialog != null
                        && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            } catch (Exception e) {
                mLoadingDialog = null;
                e.printStackTrace();
            }
        }
    }

    private PictureLoadingDialog mLoadingDialog;

    /**
     * true while an ad request is pending from loadAdData. returnNewIndex and returnIndex clear
     * it.
     */
    private boolean mIsLoading = false;

    private void loadAdData() {
        // Marks loading first, so loadAdThreadUtil skips further requests until index results
        // arrive.
        mIsLoading = true;
        String id = "YOUR_VIVO_AD_POSITION_ID";
        loadAdData(id);
    }

    private void loadAdData(String id) {
        if (getActivity() == null) {
            return;
        }
        // The request asks for an ad as wide as the screen in dp, with video policy 0. The ad view
        // itself comes back through expressListener.
        AdParams.Builder builder = new AdParams.Builder(id);

        // 视频策略
        builder.setVideoPolicy(0);
        // 设置期望广告宽度
        builder.setNativeExpressWidth(Utils.getScreenDp(getActivity()));

        UnifiedVivoNativeExpressAd unifiedVivoNativeExpressAd = new UnifiedVivoNativeExpressAd(
                getActivity(),
                builder.build(),
                expressListener
        );
        // 加载原生模板广告，广告view在listener的回调中获取
        unifiedVivoNativeExpressAd.loadAd();
    }

    /**
     * Starts a list reload and then, on the UI thread, requests an ad only when no earlier ad
     * request is still marked as loading.
     */
    public void loadAdThreadUtil() {
        refreshHttp();
        ThreadUtils.runInUiThread(new Runnable() {
            @Override
            public void run() {
                if (!mIsLoading) {
                    loadAdData();
                }
            }
        });
    }

    // 原生模板广告回调监听
    private final UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {

        // 广告数据加载成功回调
        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            Log.i(TAG, "onAdReady................广告加载成功");
            if (adView != null) {
                try {
                    // Slot = adLoadCount*11 - 1 - adRemoveCount. The first ad with no removals
                    // goes to index 10, and the second to 21; each removed row or closed ad pulls
                    // later slots up by one.
                    adLoadCount += 1;
                    adView.setMediaListener(mediaListener);
                    System.out.println("=====大小======" + ((adLoadCount * 11) - 1 - adRemoveCount));
                    mAdapter.insertPosition(
                            (adLoadCount * 11) - 1 - adRemoveCount,
                            new AdData(adView)
                    );
                    // 缓存广告，销毁页面时释放
                    nativeExpressViews.add(adView);
                } catch (Exception e) {
                    System.out.println("=====错误信息======" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }

        // 广告加载失败回调
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.i(TAG, "onAdFailed................" + vivoAdError.toString());
        }

        // 广告点击回调
        @Override
        public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG, "onAdClick................");
        }

        // 广告展示回调
        @Override
        public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG, "onAdShow................");
        }

        // 广告关闭回调
        @Override
        public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG, "onAdClose................");
            // Counts the closed ad as a removal and removes the adapter position stored as the
            // view's Integer tag.
            adRemoveCount += 1;
            int p = (Integer) vivoNativeExpressView.getTag();
            mAdapter.removePosition(p);
        }
    };

    // 媒体播放监听器
    private final MediaListener mediaListener = new MediaListener() {

        @Override
        public void onVideoStart() {
            // The media callbacks only log playback state; they do not touch the list.
            Log.i(TAG, "onVideoStart................");
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause................");
        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG, "onVideoPlay................");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.i(TAG, "onVideoError:" + vivoAdError.getCode() + "  " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "onVideoCompletion................");
        }

        @Override
        public void onVideoCached() {
            Log.i(TAG, "onVideoCached................");
        }
    };

    /**
     * 改变默认选择的相册操作方式
     */
    private void getWeChatStyle() {
        // Style for the image preview opened from profile rows: dark bars and panels, white
        // titles, and number-style selection marks.
        mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = false;

        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;

        // 是否开启类似QQ 相册带数字选择风格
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

        // 相册文件夹列表选中图标
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;

        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;

        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);

        // 相册右侧默认字体颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);

        // 相册取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);

        // 相册右侧确定按钮字体颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);

        // 相册右侧确定按钮背景
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;

        // 相册右侧确定按钮可点击背景
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;

        // 相册已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;

        // 相册列表标题栏背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;

        // 微信样式 预览右下角样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;

        // 相册返回箭头
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;

        // 相册底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);

        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;

        // 相册列表底下预览文字色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);

        // 相册列表底下不可预览文字色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);

        // 相册列表已完成色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);

        // 相册列表未完成色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);

        //  预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);

        //  外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;

        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;

        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_white);

        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false;

        //  导航栏背景色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }
}
