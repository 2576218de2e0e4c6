/*
 * Runs the recommendation feed: a pull-to-refresh list with a header row, then pages of
 * recommended users, with template ads spliced in at fixed intervals. The header row carries a
 * notice text, a countdown time, a clearing-mode flag and the people who super-liked the user. A
 * full load is a chain of presenter calls, each started from the previous callback: own gender,
 * then the notice, then the remaining time, then the super likes, then the page itself. Row
 * actions store the tapped position and user id in fields and show a loading dialog. The matching
 * return method then patches the row and closes the dialog. EventBus events from other screens
 * adjust follow counts or drop hidden users.
 */
package com.belvalix.bean.view.fragment.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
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
 * 推荐 Fragment
 */
public class SuggestFragment extends BaseLazy2Fragment implements MainRecommendContract.View, StatusContract.View
        , LocationContract.View {

    /**
     * The five views below are bound by ButterKnife from R.layout.fragment_recommend. The refresh
     * layout and the recycler view are set up in initView.
     */
    @BindView(R.id.recommend_tv_another_batch)
    TextView tvAnotherBatch;
    @BindView(R.id.recommend_tv_setting)
    TextView tvSetting;
    @BindView(R.id.recommend_tv_empty)
    TextView tvEmpty;
    @BindView(R.id.recommend_rv_recommend)
    RecyclerView mRecyclerView;
    @BindView(R.id.recommend_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private static final String TAG = RecommendFragment.class.getSimpleName();

    /**
     * Holds, in display order, the header row, user rows (data type 1) and ad rows (data type 2).
     * It is passed to the adapter at construction, and every change here is followed by a
     * notifyDataSetChanged or an adapter insert or remove call.
     */
    private List<MainRecommendAdapter.ADData> mList;
    private MainRecommendAdapter mAdapter;

    private MainRecommendPresenter mPresenter;
    /**
     * Next page number to request. It is reset to 1 on refresh and on reloads. It is incremented
     * only when a response brings at least one row, so an empty page leaves it unchanged and the
     * same page is asked for again.
     */
    private int page = 1;

    /**
     * Login id and token, read from the saved login record in refreshHttp, onResume and the
     * location callback. Every presenter call sends them.
     */
    private int uid;
    private String token;

    /**
     * Reused by several navigation paths. Each path assigns a fresh Intent before using it.
     */
    private Intent intent;

    /**
     * Scratch reference to the user row being handled. Almost every callback overwrites it, so its
     * value means something only right after it is assigned.
     */
    private MainRecommendBean.DataBean adData;
    /**
     * These three fields are rebuilt in initExpressTopData on each page-1 load to form the header
     * row.
     */
    private MainRecommendBean.DataBean mMainRecommendBean;
    private MainRecommendBean.DataBean.TopBean mTopData;
    private MainRecommendBean.DataBean.TopBean.ExtremelyLikeData mExtremelyLikeBean;

    /**
     * Super-like entries from the last successful returnSuperLikes. On a failed response the
     * previous list is kept and reused for the next header.
     */
    private List<ExtremelyLikeBean.DataBean> extremelyLikeList;
    private List<MainRecommendBean.DataBean.TopBean.ExtremelyLikeData> mExtremelyLikeList;

    /**
     * Countdown text from returnTimeLeft and notice text from returnNotice. Both are copied into
     * the header row on page 1, and val also serves as the body of the hint dialog.
     */
    private String time;
    private String val;

    /**
     * Chat partner details, captured when the chat button is tapped. createConversation reads them
     * once the permission checks pass.
     */
    private String username;
    private String nickname;
    private String head;

    private StatusPresenter sPresenter;

    /**
     * Toast text for follow and unfollow results. It is either a string resource or the server
     * message.
     */
    private String msg;
    //清理功能的状态，请求列表时传给服务端
    private int tc = 0;
    //是否是第一次进行操作
    private boolean isFirstClick = true;

    /**
     * Id of the other user for the action in progress. It is sent to the presenter and passed to
     * the detail, chat and contact-info screens.
     */
    private int cid;

    /**
     * Gender of the last tapped user. returnGetGender uses it to infer the user's own gender when
     * that is unset.
     */
    private String gender;

    /**
     * 被操作对象的Position
     */
    private int mPosition;

    /**
     * 自己的性别
     */
    private String ownGender;

    /**
     * 要显示的通知
     */
    private String sign;

    /**
     * "0" 请求引导购买通知，"1" 请求图标点击提示通知
     */
    private String imgStatus = "0";

    /**
     * "1" 时表示由下拉刷新或上拉加载触发
     */
    private String refreshStatus = "0";

    public MyLocationListener mLocationListener;
    /**
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * 声明AMapLocationClientOption对象
     */
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Notice dialog built in showNoticeDialog. The confirm and cancel listeners dismiss it through
     * this field.
     */
    private CustomDialog mNoticeDialog;


    /**
     * Pictures of the tapped user. It is rebuilt on every image tap.
     */
    private ArrayList<ImageItem> mImageList;

    /**
     * Makes the location listener post coordinates at most once for this fragment instance.
     */
    private boolean isFirstLocation = true;
    private LocationPresenter mLPresenter;

    private AdData mAdData;

    /**
     * Every ad view inserted into the list is kept here so that onDestroyView can destroy it.
     */
    private ArrayList<VivoNativeExpressView> nativeExpressViews = new ArrayList<>();
    /**
     * 已加载的模板广告个数
     */
    private int adLoadCount = 0;

    /**
     * 移除广告的个数
     */
    private int adRemoveCount = 0;
    /**
     * 是否正在加载广告
     */
    private boolean mIsLoading = false;


    /**
     * Applies a follow change made on another screen to the user row with the same id. On a
     * follow, the fan count and follow state are copied from the event. On an unfollow, the count
     * drops by one and the state goes to 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FollowEventBean event) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getDataType() == 1) {
                adData = (MainRecommendBean.DataBean) mList.get(i);
                if (adData.getId() == event.getId()) {
                    if (event.isIs_follow()) {
                        adData.setFans(event.getFans());
                        adData.setIn_follow(event.getIn_follow());
                    } else {
                        // Keeps the fan count from going below zero. For example, 0 stays 0 and 3
                        // becomes 2.
                        if (adData.getFans() > 0) {
                            adData.setFans(adData.getFans() - 1);
                        }
                        adData.setIn_follow(0);
                    }
                }
            } else if (mList.get(i).getDataType() == 2) {
                mAdData = (AdData) mList.get(i);
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Drops every user row whose id matches a successful "not interested" event from another
     * screen, then refreshes the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DislikeEventBean event) {
        if (event.isSuccess()) {
            // Only events without a whereFrom value are acted on. Others are ignored here.
            if (TextUtils.isEmpty(event.getWhereFrom())) {
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getDataType() == 1) {
                        adData = (MainRecommendBean.DataBean) mList.get(i);
                        if (adData.getId() == event.getId()) {
                            mList.remove(i);
                            // Counted once per removed row so that later ad insert positions shift up.
                            adRemoveCount++;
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

    @Override
    public void initImmersionBar() {
        // Dark status bar icons over a fully transparent status bar, so the fragment's own
        // background shows through.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .statusBarAlpha(0f)
                .init();
    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initView() {
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // recreated view from failing. Registration happens before any load so that events
        // arriving mid-load are received.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this); //订阅
        }
        // The preview style has to exist before any image tap, and the adapter has to exist before
        // the first response writes into mList. That is why these steps run during view setup.
        getWeChatStyle();
        setRefreshListener();
        initAdapter();
    }

    private void setRefreshListener() {
        // Both gestures share one listener. Pull-down restarts from page 1, while pull-up keeps
        // the current page so the next one is fetched.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        RefreshUtils.initRefresh(getActivity(), mRefreshLayout);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no network, no request is made. The spinner is closed after 1500 ms so the
                // gesture does not hang.
                if (getActivity() != null) {
                    if (!NetWorkUtils.isNetwork(getActivity())) {
                        refreshLayout.finishLoadMore(1500);
                        return;
                    }
                }
                // Setting refreshStatus to "1" makes resetRefreshLoad close the spinners when the
                // chain ends.
                refreshStatus = "1";
                showPleaseDialog();
                // Even load-more goes through refreshHttp. The gender, notice, time and super-like
                // requests therefore repeat before the next page is asked for.
                refreshHttp();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (getActivity() != null) {
                    if (!NetWorkUtils.isNetwork(getActivity())) {
                        refreshLayout.finishRefresh(1500);
                        return;
                    }
                }
                refreshStatus = "1";
                page = 1;
                showPleaseDialog();
                // page is set to 1 before the chain starts. returnNewIndex then clears the list
                // and rebuilds the header instead of appending.
                refreshHttp();
            }
        });
    }

    private void initAdapter() {
        // A new list and adapter are created on each call. Callbacks hold mList, so it must be set
        // before any response arrives.
        mList = new ArrayList<>();
        mAdapter = new MainRecommendAdapter(mList, getActivity());

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        // Adds a divider between rows. The 15 and 1 are passed straight to
        // SimpleDividerItemDecoration.
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity(), 15, 1));

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        // ==================  点击事件  ===============
        initAdapterMainCallback(mAdapter);
        // ===================   顶部点击事件   =========
        initAdapterTopCallback(mAdapter);
    }

    /**
     * 初始化适配器主要回调
     *
     * @param adapter
     */
    private void initAdapterMainCallback(MainRecommendAdapter adapter) {
        // Row taps for user rows. Each handler records mPosition and the row, so the async result
        // can find the same row later.
        adapter.setOnMainClickListener(new ExpressMainHolder.CallBack() {
            //item点击
            @Override
            public void onItemClick(View view, int position) {
                // The cast assumes the tapped row is a user row. The position comes from the
                // adapter.
                adData = (MainRecommendBean.DataBean) mList.get(position);
                cid = adData.getId();
                mPosition = position;
                Intent intent = new Intent(getActivity(), UserDetailsActivity.class);  //跳转到用户详情页
                intent.putExtra("id", cid);
                // Request code 10031 is handled in onActivityResult, which reloads the feed unless
                // the result code is 10030.
                startActivityForResult(intent, 10031);
            }

            //关注
            @Override
            public void onZanClick(View view, int position) {
                mPosition = position;
                adData = (MainRecommendBean.DataBean) mList.get(position);
                cid = adData.getId();
                showPleaseDialog();
                //未关注
                if (adData.getIn_follow() == 0) {
                    mPresenter.postFollow(token, uid, cid);//关注
                } else {
                    mPresenter.postDelFollow(token, uid, cid);//取关
                }
            }

            //聊天
            @Override
            public void onChatClick(View view, int position) {
                adData = (MainRecommendBean.DataBean) mList.get(position);
                cid = adData.getId();

                mPosition = position;
                username = adData.getUsername();
                nickname = adData.getNickname();
                head = adData.getHead();
                showPleaseDialog();
                // Starts the chat gate chain. returnResultCheck (type 1) calls postIsClose,
                // returnIsClose (profile open, not self) calls postIsMind, and returnIsMind (code
                // 202) opens the chat.
                sPresenter.postResultCheck(token, uid);
            }

            //想你
            @Override
            public void onWishClick(View view, int position) {
                adData = (MainRecommendBean.DataBean) mList.get(position);
                cid = adData.getId();
                gender = adData.getGender();
                head = adData.getHead();

                mPosition = position;
                // Opens the super-like screen with the target's id, gender, head and nickname. It
                // shares request code 10031, so returning reloads the feed.
                Intent intent = new Intent(getActivity(), ExtremelyLikeActivity.class);
                intent.putExtra("id", cid);
                intent.putExtra("gender", gender);
                intent.putExtra("head", head);
                intent.putExtra("nickname", adData.getNickname());
                startActivityForResult(intent, 10031);
            }

            //不感兴趣
            @Override
            public void onUninterestedClick(View view, int position) {
                mPosition = position;
                // Only asks for confirmation here. The shield request is sent from the dialog's
                // confirm button, and returnShield removes the row.
                String content = getActivity().getResources().getString(R.string.sure_not_interested);
                showDeleteDialog(content, position);
            }

            @Override
            public void onShowImageClick(View view, int position, int img) {
                mPosition = position;
                adData = (MainRecommendBean.DataBean) mList.get(mPosition);
                // Only non-empty picture fields are added, so indexes shift when one is missing.
                // For example, with pic_one empty, pic_two sits at index 0. img is passed to the
                // preview as given.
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
                    ArrayList<LocalMedia> localList = new ArrayList<>();
                    for (int i = 0; i < mImageList.size(); i++) {
                        localList.add(LocalMediaUtils.create(mImageList.get(i).picId, mImageList.get(i).path, "image/jpeg"));
                    }
                    // The viewer uses the style built in getWeChatStyle.
                    PreviewPicturesUtils.preview(getActivity(), localList, mPictureParameterStyle, img);
                }
            }

            @Override
            public void onContInfoClickListener(View view, int position) {
                mPosition = position;
                // Only user rows start the contact-info request. Taps on other row types are
                // ignored.
                if (mList.get(position).getDataType() == 1) {
                    adData = (MainRecommendBean.DataBean) mList.get(mPosition);
                    cid = adData.getId();
                    gender = adData.getGender();
                    if (mPresenter != null) {
                        showPleaseDialog();
                        mPresenter.postGetContInfo(token, uid, cid);
                    }
                }
            }
        });
    }

    /**
     * 初始化顶部点击事件
     *
     * @param adapter
     */
    private void initAdapterTopCallback(MainRecommendAdapter adapter) {
        // Taps inside the header row. Each handler starts a presenter call whose return method
        // decides whether to reload.
        adapter.setOnTopClickListener(new ExpressTopHolder.CallBack() {
            //去购买会员
            @Override
            public void onAuthenticateClick(View view, int position) {
                intent = new Intent(getActivity(), OpeningMemberActivity.class);  //去开通会员
                startActivity(intent);
            }

            //清理功能点击
            @Override
            public void onSameCityClick(View view, int position) {
                // returnClear checks membership and toggles the tc filter.
                showPleaseDialog();
                mPresenter.postClear(token, uid);
            }

            //刷新时间点击
            @Override
            public void onUpdateClick(View view, int position) {
                showPleaseDialog();
                // returnUpDisplay reloads on code 200 or opens the update screen on code 202.
                mPresenter.postUpDisplay(token, uid);
            }

            //倒计时结束的回调
            @Override
            public void timeOut(View view, int position) {
                // Same request as a tap on refresh time, but without a loading dialog, since no
                // user action started it.
                mPresenter.postUpDisplay(token, uid);
            }

            @Override
            public void onItemClick(ExpressTopHolder.ExtremelyLikeAdapter adapter, int position, int outPosition) {
                // outPosition is the header row's index in mList, and position indexes its
                // super-like list. The chosen entry's uid is opened in the detail screen.
                adData = (MainRecommendBean.DataBean) mList.get(outPosition);
                cid = adData.getTop().getData().get(position).getUid();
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
        // First lazy load. With refreshStatus "0", resetRefreshLoad only refreshes the list and
        // closes the dialog, leaving the spinners alone.
        refreshStatus = "0";
        page = 1;
        showPleaseDialog();
        refreshHttp();
    }

    public void refreshHttp() {
        // Does nothing without an attached activity or a saved login. Otherwise it reads the
        // credentials and starts the chain with the gender request.
        if (getActivity() != null) {
            if (SpUtils.getLoginRecordLandBean(getActivity()) != null) {
                token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
                uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();

                // New presenters are made on every load, and the fields always point to the latest
                // ones. Later callbacks use these fields.
                mPresenter = new MainRecommendPresenter(this);
                sPresenter = new StatusPresenter(this);
                mLPresenter = new LocationPresenter(this);

                // "0" makes returnGetGender pick a purchase-guide notice, which continues the load
                // chain, rather than the icon hint.
                imgStatus = "0";
                mPresenter.postGetGender(token, uid);
            }
        }
    }

    @Override
    public void loginOut() {

    }

    /**
     * 获得新推荐列表
     *
     * @param bean
     */
    @Override
    public void returnNewIndex(MainRecommendBean bean) {
        // Clears the loading flag so loadAdThreadUtil can request another ad after this page.
        mIsLoading = false;
        try {
            if (bean != null) {
                if (bean.getCode() == 200) { //成功
                    // On page 1 the ad counters restart because insert positions are counted from
                    // the fresh list. The list is cleared, and then the header goes in at index 0
                    // before the rows are appended.
                    if (page == 1) {
                        adLoadCount = 0;
                        adRemoveCount = 0;
                        mList.clear();
                        initExpressTopData();
                    }
                    // page only advances when rows arrive. For example, after a non-empty page 1
                    // it becomes 2, and an empty page 2 leaves it at 2.
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        mList.addAll(bean.getData());

                        page++;
                    }
                }
            }
            // Runs on both success and failure, so spinners and the loading dialog always close
            // once the page response is handled.
            resetRefreshLoad();
        } catch (Exception e) {
            e.printStackTrace();
            resetRefreshLoad();
            Log.e(TAG + "崩溃原因：", e.getMessage());
        }
    }

    /**
     * 初始化会显示的模板视图的数据
     */
    private void initExpressTopData() {
        // Builds the header row from val, tc and time plus a copy of each super-like entry. If the
        // super-like list is null or empty, setData is not called.
        mMainRecommendBean = new MainRecommendBean.DataBean();
        mTopData = new MainRecommendBean.DataBean.TopBean();
        mTopData.setBanner(val);
        mTopData.setTc(tc);
        mTopData.setTime(time);
        if (extremelyLikeList != null && extremelyLikeList.size() != 0) {
            mExtremelyLikeList = new ArrayList<>();
            //初始化上面的集合
            for (ExtremelyLikeBean.DataBean data : extremelyLikeList) {
                int id = data.getId();
                int cid = data.getCid();
                int uid = data.getUid();
                String head = data.getHead();
                String time = data.getTime();
                String transid = data.getTransid();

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
        // Index 0 keeps the header above all user rows. It runs right after the clear on page 1.
        mList.add(0, mMainRecommendBean);
    }

    /**
     * 返回极爱的人列表数据
     *
     * @param bean 回调数据的实体类
     */
    @Override
    public void returnSuperLikes(ExtremelyLikeBean bean) {
        // Last step before the page request. Whatever the result, including an exception,
        // postNewIndex is still sent, so a super-like failure never blocks the feed.
        try {
            if (bean != null) {
                if (bean.getCode() == 200) { //成功
                    extremelyLikeList = new ArrayList<>();
                    // Replaces the list only on code 200. Other codes keep the previous entries
                    // for the header.
                    extremelyLikeList.addAll(bean.getData());
                }
            }
            mPresenter.postNewIndex(token, uid, page, tc);
        } catch (Exception e) {
            mPresenter.postNewIndex(token, uid, page, tc);
            e.printStackTrace();
        }
    }

    /**
     * 首页列表
     *
     * @param bean
     */
    @Override
    public void returnIndex(MainRecommendBean bean) {
        // Page handler for the plain index request. Unlike returnNewIndex, it adds no header row
        // and neither notifies the adapter nor ends the refresh state.
        mIsLoading = false;
        try {
            if (bean != null && bean.getCode() == 200) { //成功
                if (page == 1) {
                    adLoadCount = 0;
                    adRemoveCount = 0;
                    mList.clear();
                }
                if (bean.getData() != null && bean.getData().size() > 0) {
                    mList.addAll(bean.getData());
                    page++;
                }
            } else {
                // Reached for a non-200 response and also when bean is null.
                showToast(bean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG + "崩溃原因：", e.getMessage());
        }
    }

    /**
     * 重置刷新和加载
     */
    public void resetRefreshLoad() {
        // Final step of every load. It redraws the list, closes both spinners when a gesture
        // started the load, and dismisses the loading dialog.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // The same flag covers pull-down and pull-up, so both finish calls are made together.
        if (refreshStatus == "1") {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        }
        dismissDialog();
    }

    /**
     * Shared ending for follow and unfollow. It redraws the list, closes the dialog and shows msg
     * as a long toast.
     */
    public void updateListData(String msg) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        dismissDialog();
        ToastUtils.showLong(msg);
    }

    /**
     * Shared path for unexpected server codes. It closes the loading dialog and shows the server
     * message.
     */
    private void non200ResultCode(String msg) {
        dismissDialog();
        showToast(msg);
    }

    /**
     * 关注
     *
     * @param bean
     */
    @Override
    public void returnFollow(BaseBean bean) {
        // On success, marks the row at mPosition as followed and adds one fan, for example 4
        // becomes 5. Rows of other types are passed over.
        if (bean != null && bean.getCode() == 200) { //成功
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
            msg = bean.getMsg();
        }
        updateListData(msg);
    }

    /**
     * 换一换
     *
     * @param bean
     */
    @Override
    public void returnChange(BaseBean bean) {
        // On success, goes straight to the page request from page 1. The gender, notice, time and
        // super-like steps are skipped, so the header reuses the values of the previous load.
        if (bean != null && bean.getCode() == 200) { //成功
            page = 1;
            mPresenter.postNewIndex(token, uid, page, tc);
        } else {
            showToast(bean.getMsg());
        }
    }

    /**
     * 取消关注
     *
     * @param bean
     */
    @Override
    public void returnDelFollow(BaseBean bean) {
        // On success, marks the row at mPosition as not followed. Fans drop by one but not below
        // zero, for example 1 becomes 0 and 0 stays 0.
        if (bean != null && bean.getCode() == 200) { //成功
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getDataType() == 1) {
                    adData = (MainRecommendBean.DataBean) mList.get(i);
                    if (i == mPosition) {
                        int fans = adData.getFans();
                        adData.setIn_follow(0);
                        if (fans > 0) {
                            adData.setFans(--fans);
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
            msg = bean.getMsg();
        }
        updateListData(msg);
    }

    /**
     * 不感兴趣
     *
     * @param bean
     */
    @Override
    public void returnShield(BaseBean bean) {
        // On success, removes the row at mPosition and counts the removal. Ads that load later are
        // then placed one row higher.
        if (bean != null && bean.getCode() == 200) { //成功
            for (int i = 0; i < mList.size(); i++) {
                if (i == mPosition) {
                    mList.remove(i);
                }
            }
            adRemoveCount++;
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            dismissDialog();
        } else {
            non200ResultCode(bean.getMsg());
        }
    }

    /**
     * 是否可以主动与人沟通
     *
     * @param bean
     */
    @Override
    public void returnIsMind(BaseBean bean) {
        // Code 200 means the user may not start conversations, and code 202 means they may. Any
        // other code shows the server message.
        if (bean != null && bean.getCode() == 200) { //不能主动与人沟通
            dismissDialog();
            showToast("不可以主动与人沟通");
        } else if (bean.getCode() == 202) {  //可以与人沟通
            dismissDialog();
            createConversation();
        } else {
            non200ResultCode(bean.getMsg());
        }
    }

    private void createConversation() {
        if (getActivity() == null) {
            return;
        }
        // Request code 1 is handled in onActivityResult, which resumes the load from the time-left
        // step.
        Intent intent = new Intent();
        intent.setClass(getActivity(), IMChatActivity.class);
        intent.putExtra("username", username);
        intent.putExtra("head", head);
        intent.putExtra("nickname", nickname);
        intent.putExtra("cId", cid);
        startActivityForResult(intent, 1);
    }

    /**
     * 获取剩余时间
     *
     * @param bean
     */
    @Override
    public void returnTimeLeft(IsMemberBean bean) {
        // On success, stores the countdown text for the header and moves on to the super-like
        // request. On failure the chain stops here.
        if (bean != null && bean.getCode() == 200) { //成功
            time = bean.getData().getT();
            mPresenter.postSuperLikes(token, uid); //获取极爱列表
        } else {
            resetRefreshLoad();
            showToast(bean.getMsg());
        }
    }

    /**
     * 清理功能
     *
     * @param bean
     */
    @Override
    public void returnClear(IsMemberBean bean) {
        // When the membership check passes, each allowed tap flips tc: the first sets 1, the next
        // sets 0. The feed then reloads from page 1 with the new value.
        if (bean != null && bean.getCode() == 200) { //成功
            if (bean.getData().isIfX()) {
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
                // For non-members, a dialog is shown. showDeleteDialog picks its mode by checking
                // whether this text contains R.string.vip_exclusive.
                showDeleteDialog(getActivity().getResources().getString(R.string.this_feature_is_exclusive_to_vip), mPosition);
            }
        } else {
            non200ResultCode(bean.getMsg());
        }
    }

    /**
     * 刷新时间
     *
     * @param bean
     */
    @Override
    public void returnUpDisplay(BaseBean bean) {
        // Code 200 reloads the feed from page 1. Code 202 opens the update screen under request
        // code 1. Other codes show the server message.
        if (bean != null && bean.getCode() == 200) { //成功
            page = 1;
            refreshStatus = "0";
            refreshHttp();
        } else if (bean.getCode() == 202) { //弹窗提醒
            dismissDialog();
            intent = new Intent(getActivity(), UpdateRecommendActivity.class);
            startActivityForResult(intent, 1);
        } else {
            non200ResultCode(bean.getMsg());
        }
    }

    /**
     * 获取通知内容
     *
     * @param bean
     */
    @Override
    public void returnNotice(NoFunctionBean bean) {
        // val is only replaced on code 200, and the next step is chosen by sign either way.
        // Purchase-guide signs continue the chain, the icon-hint signs show the 205 dialog, and
        // any other sign ends the load.
        if (bean != null && bean.getCode() == 200) { //成功
            val = bean.getData().getVal();
        }
        if (TextUtils.equals(sign, "vipyindaogoumai-nv") || TextUtils.equals(sign, "vipyindaogoumai-nan")) { //通知用户购买
            mPresenter.postTimeLeft(token, uid);
        } else if (TextUtils.equals(sign, "qs-tubiaodianjitishi-nan") || TextUtils.equals(sign, "qs-tubiaodianjitishi-nv")) {
            String title1 = getActivity().getResources().getString(R.string.check_other_party_wechat_phone_qq);
            String content = getActivity().getResources().getString(R.string.need_to_apply_for_certification);
            String confirmText = getActivity().getResources().getString(R.string.to_apply);
            // val, the notice text just fetched, is the dialog body. Code 205 shows both buttons,
            // and confirm opens the hold-hands flow.
            showNoticeDialog(title1, val, confirmText, 205);
        } else {
            resetRefreshLoad();
        }
    }

    /**
     * 聊天
     *
     * @param bean
     */
    @Override
    public void returnResultCheck(IsChattingBean bean) {
        // Type 1 continues to the profile-closed check. Types 0, 2 and 3 each end with their own
        // toast.
        if (bean != null) {
            if (bean.getCode() == 200) {
                IsChattingBean.DataBean data = bean.getData();
                int type = data.getType();
                int head = data.getIn_head();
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
                non200ResultCode(bean.getMsg());
            }
        }
    }

    /**
     * 资料是否关闭
     *
     * @param bean
     */
    @Override
    public void returnIsClose(IsCloseBean bean) {
        // A close value of 1 lets the flow go on, and 0 stops it with a toast.
        if (bean != null) {
            if (bean.getCode() == 200) { //成功
                if (bean.getData().getClose() == 1) { //资料不是关闭状态，可以沟通
                    if (getActivity() != null) {
                        if (SpUtils.getLoginRecordLandBean(getActivity()) != null) {
                            // Compares usernames with the saved login to stop the user opening a
                            // chat with themselves.
                            if (TextUtils.equals(username, SpUtils.getLoginRecordLandBean(getActivity()).getData().getUsername())) {
                                ToastUtils.showLong("不能和自己聊天");
                                dismissDialog();
                            } else {  //不是自己
                                mPresenter.postIsMind(token, uid);
                            }
                        } else {
                            dismissDialog();
                        }
                    } else {
                        dismissDialog();
                    }
                } else if (bean.getData().getClose() == 0) {
                    dismissDialog();
                    ToastUtils.showLong("资料在关闭状态，将无法和别人沟通");
                }
            }
        }
    }

    /**
     * 交互获取交换状态
     *
     * @param bean
     */
    @Override
    public void returnGetContInfo(ContInfoBean bean) {
        // Code 200 opens the contact-info screen directly. Code 205 reruns the gender lookup with
        // imgStatus "1", so the notice step shows the hint dialog. Codes 202, 206 and 204 show
        // notices whose code sets the buttons.
        if (bean != null) {
            if (bean.getCode() == 200) { //成功
                dismissDialog();
                intent = new Intent();
                intent.setClass(getActivity(), HoldHandsInfoActivity.class);
                intent.putExtra("whereFrom", "0");
                intent.putExtra("cid", cid);
                startActivity(intent);
            } else if (bean.getCode() == 205) {
                imgStatus = "1";
                mPresenter.postGetGender(token, uid);
            } else if (bean.getCode() == 202) {
                showNoticeDialog(getActivity().getResources().getString(R.string.check_other_party_wechat_phone_qq), getActivity().getResources().getString(R.string.unverified_member_or_closed), getActivity().getResources().getString(R.string.confirm), 202);
            } else if (bean.getCode() == 206) {
                showNoticeDialog(getActivity().getResources().getString(R.string.check_other_party_wechat_phone_qq), getActivity().getResources().getString(R.string.check_other_party_needs_to_open_your_own), getActivity().getResources().getString(R.string.confirm), 206);
            } else if (bean.getCode() == 204) {
                showNoticeDialog(getActivity().getResources().getString(R.string.check_other_party_wechat_phone_qq), getActivity().getResources().getString(R.string.pending_review), getActivity().getResources().getString(R.string.confirm), 204);
            } else {
                non200ResultCode(bean.getMsg());
            }
        }
    }

    /**
     * 返回获取性别
     *
     * @param bean
     */
    @Override
    public void returnGetGender(PersonalBean bean) {
        // Resolves the user's own gender and turns it into a notice key. The server value is used
        // first, then the saved login record.
        if (bean != null && bean.getCode() == 200) {
            ownGender = bean.getData().getGender();
        } else {//使用本地保存的性别
            ownGender = SpUtils.getLoginRecordLandBean(getActivity()).getData().getGender();
        }
        //未设置性别时根据对方性别推断
        if (TextUtils.isEmpty(ownGender) || TextUtils.equals(ownGender, "0")) {
            // Infers the opposite of the tapped user's gender. For example, gender "男" or "1"
            // gives ownGender "2". If gender is also unknown, ownGender stays unset.
            if (TextUtils.equals(gender, "男") || TextUtils.equals(gender, "1")) {
                ownGender = "2";
            } else if (TextUtils.equals(gender, "女") || TextUtils.equals(gender, "2")) {
                ownGender = "1";
            }
        }
        // imgStatus picks the notice family and ownGender the variant. sign is not reset here, so
        // when no branch matches, the value from an earlier call is reused.
        if (TextUtils.equals(imgStatus, "0")) {
            if (TextUtils.equals(ownGender, "1") || TextUtils.equals(ownGender, "男")) {
                sign = "vipyindaogoumai-nan";
            } else if (TextUtils.equals(ownGender, "2") || TextUtils.equals(ownGender, "女")) {
                sign = "vipyindaogoumai-nv";
            }
        } else if (TextUtils.equals(imgStatus, "1")) {
            if (TextUtils.equals(ownGender, "1") || TextUtils.equals(ownGender, "男")) {
                sign = "qs-tubiaodianjitishi-nan";
            } else if (TextUtils.equals(ownGender, "2") || TextUtils.equals(ownGender, "女")) {
                sign = "qs-tubiaodianjitishi-nv";
            }
        }
        if (!TextUtils.isEmpty(sign)) {
            mPresenter.postNotice(sign);
        } else {
            // An empty sign ends the load here, without the notice, time, super-like or page
            // requests.
            resetRefreshLoad();
        }
    }

    /**
     * 从详情页等页面返回后刷新列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10031) {
            // A result of 10030 means no reload. Otherwise the chain restarts at super likes from
            // page 1, so the header is rebuilt.
            if (resultCode != 10030) {
                page = 1;
                mPresenter.postSuperLikes(token, uid);
            }
        } else if (requestCode == 1) {
            // Returning from chat or the update screen resumes the chain at the time-left step,
            // with page left as it is.
            mPresenter.postTimeLeft(token, uid);
        }
    }

    @Override
    public Context getContext() {
        // Presenters and resource lookups get the host activity, which is null once the fragment
        // is detached.
        return getActivity();
    }

    /**
     * These view hooks do nothing. Loading state is shown through showPleaseDialog and
     * dismissDialog instead.
     */
    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void closeLoadingDialog() {
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }


    /**
     * Location callback. Most fields are only logged, and the coordinates are posted once through
     * the location presenter.
     */
    public class MyLocationListener implements AMapLocationListener {
        @SuppressLint("LongLogTag")
        @Override
        public void onLocationChanged(AMapLocation loc) {
            int locationType = loc.getLocationType();//获取当前定位结果来源
            double latitude = loc.getLatitude();//获取纬度
            double longitude = loc.getLongitude();//获取经度
            float accuracy = loc.getAccuracy();//获取精度信息
            String address = loc.getAddress();//地址
            String country = loc.getCountry();//国家信息
            String province = loc.getProvince();//省信息
            String city = loc.getCity();//城市信息
            String district = loc.getDistrict();//城区信息
            String street = loc.getStreet();//街道信息
            String streetNum = loc.getStreetNum();//街道门牌号信息
            String cityCode = loc.getCityCode();//城市编码
            String adCode = loc.getAdCode();//地区编码
            String aoiName = loc.getAoiName();//获取当前定位点的AOI信息
            String buildingId = loc.getBuildingId();//获取当前室内定位的建筑物Id
            String floor = loc.getFloor();//获取当前室内定位的楼层
            int gpsAccuracyStatus = loc.getGpsAccuracyStatus();//获取GPS的当前状态
            //获取定位时间
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(loc.getTime());
            df.format(date);

            latitude = loc.getLatitude();
            longitude = loc.getLongitude();
            // A latitude or longitude of exactly 0 is treated as no fix, so nothing is posted.
            if (longitude != 0 && latitude != 0) {
                token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
                uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();

                // The flag is cleared before posting, so later fixes are only logged.
                if (mLPresenter != null && isFirstLocation) {
                    isFirstLocation = false;
                    mLPresenter.postLocation(token, uid, longitude, latitude);
                }

            }
            Log.i("RecommendFragment高德地图定位", "纬度：" + latitude + "经度：" + longitude);
            Log.i("RecommendFragment高德地图定位", "地址：" + address);
            Log.i("RecommendFragment高德地图定位", "国家：" + country);
            Log.i("RecommendFragment高德地图定位", "GPS的当前状态：" + gpsAccuracyStatus);
            Log.i("RecommendFragment高德地图定位", "当前定位点的AOI信息：" + aoiName);
            Log.i("RecommendFragment高德地图定位", "当前室内定位的楼层：" + floor);
            Log.i("RecommendFragment高德地图定位", "省：" + province);
            Log.i("RecommendFragment高德地图定位", "市：" + city);
            Log.i("RecommendFragment高德地图定位", "区：" + district);
            Log.i("RecommendFragment高德地图定位", "街道：" + street);
            Log.i("RecommendFragment高德地图定位", "错误信息：" + loc.getErrorInfo());
            Log.i("RecommendFragment高德地图定位", "错误码：" + loc.getErrorCode());
            Log.i("RecommendFragment高德地图定位", "获取当前定位结果来源：" + loc.getLocationType());

        }
    }

    /**
     * 定位回调
     *
     * @param bean
     */
    @Override
    public void returnLocation(BaseBean bean) {
    }

    @Override
    public void onResume() {
        // Re-reads token and uid from the saved login record each time the fragment resumes, so
        // later calls use the current record.
        super.onResume();
        upToDateCookie();
    }

    @Override
    public void onDestroyView() {
        // Releases every ad view created for this fragment.
        super.onDestroyView();
        if (nativeExpressViews != null && nativeExpressViews.size() != 0) {
            for (VivoNativeExpressView expressView : nativeExpressViews) {
                expressView.destroy();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the fragment receives no events after it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this); //注销
        }
    }

    public void upToDateCookie() {
        // Leaves token and uid unchanged when there is no saved login record or no data in it.
        if (SpUtils.getLoginRecordLandBean(getActivity()) != null) {
            if (SpUtils.getLoginRecordLandBean(getActivity()).getData() != null) {
                token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
                uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
            }
        }
    }

    /**
     * 显示警告对话框
     */
    public void showNoticeDialog(String title, String content, String confirmText, int code) {
        // The width is three quarters of the screen, with integer division done first. For
        // example, a 1080-pixel screen gives 1080 / 4 * 3 = 810.
        int screenWidth = ScreenUtils.getScreenWidth() / 4 * 3;
        mNoticeDialog = new CustomDialog(getActivity(), R.layout.dialog_notice, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout llOperate = mNoticeDialog.findViewById(R.id.dialog_notice_ll_operate);
        llOperate.setVisibility(View.VISIBLE);
        TextView tvTitle = mNoticeDialog.findViewById(R.id.dialog_notice_tv_title);
        tvTitle.setText(title);
        TextView tvContent = mNoticeDialog.findViewById(R.id.dialog_notice_tv_content);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setText(content);
        TextView tvCancel = mNoticeDialog.findViewById(R.id.dialog_notice_tv_cancel);
        TextView tvConfirm = mNoticeDialog.findViewById(R.id.dialog_notice_tv_confirm);
        tvConfirm.setText(confirmText);
        ImageView ivCancel = mNoticeDialog.findViewById(R.id.dialog_notice_img_cancel);
        // Codes 205 and 206 show confirm and cancel, while 202 and 204 show confirm only. The
        // close icon is hidden for every code.
        if (code == 205) {
            tvConfirm.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
        } else if (code == 202) {
            tvConfirm.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
        } else if (code == 206) {
            tvConfirm.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
        } else if (code == 204) {
            tvConfirm.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
        }
        ivCancel.setVisibility(View.GONE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every way of closing the dialog also dismisses the loading dialog that was left
                // open by the request that led here.
                mNoticeDialog.dismiss();
                dismissDialog();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNoticeDialog.dismiss();
                dismissDialog();
                // Only code 205 navigates. The agreement flag stored in SPUtils picks the info
                // screen over the agreement screen.
                if (code == 205) {
                    intent = new Intent();
                    // When the current uid matches the stored logout uid, the agreement flag is
                    // set before it is read.
                    if (SPUtils.getInstance().getInt("logout_uid") == uid) {
                        //与上次退出登录的是同一用户时，视为已同意
                        SPUtils.getInstance().put("agree_hold_hands", true);
                    }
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
        // Skips showing while the activity is finishing, or if this dialog is already visible.
        if (!getActivity().isFinishing() && !mNoticeDialog.isShowing()) {
            mNoticeDialog.show();
        }
    }

    /**
     * 删除该个人的提示的Dialog
     */
    public void showDeleteDialog(String content, int position) {
        // Confirmation dialog with two modes chosen by text. Content containing
        // R.string.vip_exclusive hides cancel and opens the update screen, and content containing
        // R.string.uninterested sends the shield request for the row at position.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        int screenWidth = ScreenUtils.getScreenWidth() / 4 * 3;
        CustomDialog mDialog = new CustomDialog(getActivity(), R.layout.dialog_delete, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        TextView tvCancel = mDialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView tvConfirm = mDialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView tvContent = mDialog.findViewById(R.id.dialog_delete_tv_content);
        TextView tvLine = mDialog.findViewById(R.id.dialog_delete_tv_line);
        tvContent.setText(content);
        if (content.contains(activity.getResources().getString(R.string.vip_exclusive))) {
            tvCancel.setVisibility(View.GONE);
            tvLine.setVisibility(View.GONE);
        } else if (content.contains(activity.getResources().getString(R.string.uninterested))) {
            tvCancel.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.VISIBLE);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                dismissDialog();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (content.contains(activity.getResources().getString(R.string.vip_exclusive))) {
                    dismissDialog();
                    intent = new Intent(getActivity(), UpdateRecommendActivity.class);
                    startActivity(intent);
                } else if (content.contains(activity.getResources().getString(R.string.uninterested))) {
                    // position is the row captured when the dialog opened. The row is read again
                    // at confirm time, after any list changes made meanwhile.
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
     * Keeps a single loading dialog, created lazily. If it is already showing, it is dismissed and
     * shown again, so repeated calls do not stack dialogs.
     */
    protected void showPleaseDialog() {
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

    protected void dismissDialog() {
        if (getActivity() == null) {
            return;
        }
        if (!getActivity().isFinishing()) {
            try {
                // If dismissing throws, the reference is dropped, so the next showPleaseDialog
                // builds a new dialog.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            } catch (Exception e) {
                mLoadingDialog = null;
                e.printStackTrace();
            }
        }
    }


    /**
     * Ad callbacks. Each ready ad is inserted into the list at a position worked out from the load
     * and removal counters.
     */
    private final UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG, "onAdReady................" + "广告加载成功");
            try {
                if (vivoNativeExpressView != null) {
                    adLoadCount++;
                    vivoNativeExpressView.setMediaListener(mediaListener);
                    // An ad goes after every ten rows, minus the rows removed since page 1. For
                    // example, the first ad gives 1 × 11 − 1 − 0 = 10, the second gives 21, and
                    // with two removals the second gives 19.
                    System.out.println("=====大小======" + (adLoadCount * 11 - 1 - adRemoveCount));
                    //插入广告
                    mAdapter.insertPosition(adLoadCount * 11 - 1 - adRemoveCount, new AdData(vivoNativeExpressView));
                    nativeExpressViews.add(vivoNativeExpressView);
                }
            } catch (Exception e) {
                System.out.println("=====错误信息======" + e.getMessage());
                e.printStackTrace();
            }
        }


        @Override
        public void onAdFailed(VivoAdError adError) {
            Log.i(TAG, "onAdFailed................" + adError.toString());
        }


        @Override
        public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG, "onAdClick................");
        }

        @Override
        public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG, "onAdShow................");
        }

        @Override
        public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG, "onAdClose................");
            adRemoveCount++;
            // Reads the row position stored in the view's tag to remove the closed ad.
            // adRemoveCount also rises, so later ads move up a row.
            int movePosition = (Integer) vivoNativeExpressView.getTag();
            mAdapter.removePosition(movePosition);
        }
    };

    /**
     * Video callbacks for ad views. Each one only logs.
     */
    private final MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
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
        public void onVideoError(VivoAdError adError) {
            Log.i(TAG, "onVideoError:" + adError.getCode() + "  " + adError.toString());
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
     * 加载模板广告
     */
    private void loadAdData() {
        // mIsLoading stays true until the next page response arrives in returnNewIndex or
        // returnIndex, rather than until an ad callback.
        mIsLoading = true;
        loadAdData("YOUR_VIVO_AD_POSITION_ID");
    }

    /**
     * 加载广告
     *
     * @param posId 广告ID
     */
    private void loadAdData(String posId) {
        // Requests one template ad sized to the screen width in dp. Results arrive in
        // expressListener.
        if (getActivity() == null) {
            return;
        }
        //广告位id
        String codeId = posId;
        //设置请求参数
        AdParams.Builder adParams = new AdParams.Builder(codeId);
        // The video policy is passed through to AdParams as 0.
        adParams.setVideoPolicy(0);
        adParams.setNativeExpressWidth(Utils.getScreenDp(getActivity()));
        UnifiedVivoNativeExpressAd unifiedVivoNativeExpressAd = new UnifiedVivoNativeExpressAd(getActivity(), adParams.build(), expressListener);

        //发起广告请求
        unifiedVivoNativeExpressAd.loadAd();
    }

    public void loadAdThreadUtil() {
        // Restarts the load chain, then requests an ad on the UI thread unless an earlier request
        // is still waiting for a page response.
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

    /**
     * Shared loading dialog, used by showPleaseDialog and dismissDialog.
     */
    private PictureLoadingDialog mLoadingDialog;
    private PictureParameterStyle mPictureParameterStyle;

    /**
     * 微信样式
     */
    private void getWeChatStyle() {

        // Builds the style for the image viewer that onShowImageClick opens. It needs getContext,
        // so it runs in initView while the activity is attached.
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白字体转换)，true为黑字，false为白字
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格样式(微信风格)
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 图片列表背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(getContext(), R.color.app_color_black);
        // 设置相册列表标题栏展开/收起箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 设置相册列表文件夹三角指示器颜色
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 设置相册列表标题左返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 设置相册列表标题文字颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 设置相册列表右标题取消按钮文字颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 设置相册列表右标题默认文字颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 设置相册列表右标题已选文字颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 已完成不可用背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // 已完成可用背景样式
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 微信选中样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 微信标题背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        //微信勾选样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 微信标题返回按钮样式
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 设置底部获取已完成UI背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 预览界面右下角选择按钮背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 预览界面右下角选择文字颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 预览界面右下角未选择文字颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 预览界面右下角完成文字颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 预览界面右下角未完成文字颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        //原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        //原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_white);
        //外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false;

        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

}
