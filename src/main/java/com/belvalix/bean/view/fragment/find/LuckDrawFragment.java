/*
 * Shows the current lucky-draw activity, its ranking and upcoming activities, and lets the user
 * toggle participation and share an invite link. Loading starts in onLazyLoad through refreshHttp,
 * which reads token and uid from the stored login record and asks LuckDrawPresenter for the
 * activity and the participation status. The presenter answers through returnGetActivity,
 * returnInActivities and returnAsOnOff, which fill the lists and views, stop the refresh spinner
 * and close the loading dialog. Clicks pass through SingleClickAspect before handleViewClicked
 * runs. The share dialog's listeners call back into weChatShare, shareToQQ, shareToQQZone and
 * copyString, using token, uid and mDialog shared with this fragment.
 */
package com.belvalix.bean.view.fragment.find;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.NextNoticeAdapter;
import com.belvalix.bean.adapter.RankingAdapter;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.base.WelcomeApplication;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.DragFloatActionButton;
import com.belvalix.bean.common.ListViewForScrollView;
import com.belvalix.bean.contract.LuckDrawContract;
import com.belvalix.bean.entity.LuckDrawBean;
import com.belvalix.bean.entity.StatusBean;
import com.belvalix.bean.presenter.LuckDrawPresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.LotteryRecordActivity;
import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

/**
 *  抽奖活动
 */
public class LuckDrawFragment extends BaseLazy2Fragment implements LuckDrawContract.View{

    private static final String ARG_PARAM1 = "param1";
    /**
     * Static join-point description for onViewClicked, built once in the static initializer so
     * every click reuses it.
     */
    private static JoinPoint.StaticPart viewClickedJoinPoint = null;

    static {
        initViewClickedJoinPoint();
    }

    private static void initViewClickedJoinPoint() {
        Factory factory = new Factory("LuckDrawFragment.java", LuckDrawFragment.class);
        viewClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.view.fragment.find.LuckDrawFragment", "android.view.View", "view", "", "void"), 240);
    }

    /**
     * token and uid are copied from SpUtils by refreshHttp and upToDateCookie, and stay null and 0
     * until a login record is found. uid is package-visible because the share listeners and share
     * methods append it to shareUrlLink.
     */
    private String token;
    int uid;

    private String mParamF;
    private String mParamS;
    /**
     * Backing list for RankingAdapter; returnGetActivity clears and refills this same object, so
     * the adapter never needs a new list.
     */
    private List<LuckDrawBean.DataBean.BeingBean.RankingBean> mList;
    private RankingAdapter mAdapter;
    /**
     * Backing list for NextNoticeAdapter, refilled in place by returnGetActivity for the same
     * reason.
     */
    private List<LuckDrawBean.DataBean.FutureBean> mNextList;
    private NextNoticeAdapter mNextAdapter;
    /**
     * Replaced on every refreshHttp; handleViewClicked skips the switch request while it is still
     * null, that is, before the first refresh that found a login record.
     */
    private LuckDrawPresenter mPresenter;
    @BindView(R.id.luck_draw_img_switch)
    ImageView imgSwitch;//本周活动开关

    @BindView(R.id.luck_draw_tv_this_week_name)
    TextView tvThisWeekName;//本周活动标题
    @BindView(R.id.luck_draw_tv_this_week_date)
    TextView tvThisWeekDate;//本周活动时间
    @BindView(R.id.luck_draw_tv_this_week_explain)
    TextView tvThisWeekExplain;//本周活动说明
    @BindView(R.id.luck_draw_tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.luck_draw_tv_rk_title)
    TextView tvRkTitle;//获奖说明
    @BindView(R.id.luck_draw_tv_this_week_awards_num)
    TextView tvThisWeekAwardsNum;
    @BindView(R.id.luck_draw_tv_empty)
    TextView tvEmpty;//空部分
    @BindView(R.id.luck_draw_tv_this_week_condition)
    TextView tvThisWeekCondition;//参加条件
    @BindView(R.id.luck_draw_lsv_ranking)
    ListViewForScrollView luckDrawLsvRanking;//排名
    @BindView(R.id.luck_draw_lsv_next_notice)
    ListViewForScrollView luckDrawLsvNextNotice;//下期活动预告
    @BindView(R.id.luck_draw_ll_all_this_week_activity)
    LinearLayout llAllThisWeekActivity;
    @BindView(R.id.luck_draw_img_this_week_icon)
    ImageView imgThisWeekIcon;//本周活动icon
    @BindView(R.id.luck_draw_psv_luck_draw)
    PullToRefreshScrollView psvLuckDraw;
    @BindView(R.id.luck_draw_img_invite_friends)
    DragFloatActionButton imgInviteFriends;

    /**
     * Set by showInvitationDialog; each dialog listener dismisses it before acting, so it must be
     * assigned before any of them runs.
     */
    CustomDialog mDialog;
    private String shareImageLink = "http://db.app.example/tp5/public/uploads/20191204/caf9308533b2768ba76ceada94bda3fd.jpg";//logo的链接
    /**
     * Link prefix for every share path, each of which appends uid directly after it.
     */
    String shareUrlLink = "http://db.app.example/index.php/index/index/invitational.html?uid=";//分享的链接
    String shareTitle = "给你温暖的恋爱交友社区";//分享的标题
    String shareContent = "邀请你来红豆佳缘，注册时别忘了填写我的邀请码！";//分享的内容
    /**
     * Holds the QQ SDK instance only while a QQ share is pending. onActivityResult forwards
     * results only when it is non-null, and the completion and cancel callbacks of BaseUiListener,
     * as well as its error callback, reset it to null.
     */
    private Tencent tencent = null;

    public LuckDrawFragment() {
        // Required empty public constructor
    }


    /**
     * The two strings go into the arguments bundle under ARG_PARAM1 and ARG_PARAM2, and onCreate
     * reads them back into mParamF and mParamS.
     */
    public static LuckDrawFragment newInstance(String param1, String param2) {
        LuckDrawFragment fragment = new LuckDrawFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_PARAM2 = "param2";
    @Override
    protected void initData() {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarAlpha(0f).init();
    }


    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_luck_draw;
    }

    @Override
    protected void initView() {
    init2View();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParamF = getArguments().getString(ARG_PARAM1);
            mParamS = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Adapters are attached to empty lists before any data arrives, so the response handlers only
     * refill the lists. List focus is turned off, and a pull on the scroll view reruns
     * refreshHttp.
     */
    public void init2View(){
        initRankList();
        initNextNoticeList();

        imgInviteFriends.setAdsorbent(true);
        luckDrawLsvRanking.setFocusable(false);
        luckDrawLsvNextNotice.setFocusable(false);
        psvLuckDraw.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                refreshHttp();
            }
        });
    }

    private void refreshHttp(){
        // Returns early when detached, since SpUtils and the loading dialog both need the
        // activity.
        if (getActivity() == null)return;
        // Without a stored login record there is nothing to request, so only the spinner is
        // stopped; the null check on psvLuckDraw covers a call after the views are unbound.
        if (SpUtils.getLoginRecordLandBean(getActivity())==null || SpUtils.getLoginRecordLandBean(getActivity()).getData()==null){
            if (psvLuckDraw != null)
                psvLuckDraw.onRefreshComplete();
            return;
        }
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
         uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        // Opens the loading dialog before two requests; both returnGetActivity and
        // returnInActivities close it when they answer.
        showLoadingDialog();
        // A new presenter on each refresh; handleViewClicked reuses the latest one for the switch
        // toggle.
        mPresenter = new LuckDrawPresenter(this);
        mPresenter.postGetActivity(token,uid);
        mPresenter.postInActivities(token,uid);
    }
    //排名
    private void initRankList(){
        mList = new ArrayList<>();
        mAdapter = new RankingAdapter(mList,getActivity());
        luckDrawLsvRanking.setAdapter(mAdapter);
    }
    //公告推荐
    private void initNextNoticeList(){
        mNextList = new ArrayList<>();
        mNextAdapter = new NextNoticeAdapter(mNextList,getActivity());
        luckDrawLsvNextNotice.setAdapter(mNextAdapter);
    }

    /**
     * 判断排名列表为空的时候是否要显示空视图
     */
    private void initEmpty() {
        if (tvEmpty==null)return;// 视图未绑定,停止方法
        // Shows the empty label for a null or empty ranking. It is called only after
        // returnGetActivity has refilled mList.
        if (mList == null || mList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point for the data load, reached from loadData.
     */
    public void onLazyLoad() {
        refreshHttp();
    }

    //点击逻辑，由SingleClickAspect包裹执行
    static final void handleViewClicked(LuckDrawFragment fragment, View view, JoinPoint point) {
        // Dispatches on the clicked view's id; ids that match no case do nothing.
        switch (view.getId()) {
            case R.id.luck_draw_img_invite_friends:
                fragment.showInvitationDialog();
                break;
            case R.id.luck_draw_img_switch:
            // Skips the toggle until a refresh has created mPresenter. The loading dialog opened
            // here is closed by returnAsOnOff on failure, or by the follow-up returnInActivities
            // on success.
            if (fragment.mPresenter == null) break;
            fragment.showLoadingDialog();
                fragment.mPresenter.postAsOnOff(fragment.token, fragment.uid);
                break;
            case R.id.luck_draw_tv_lottery_record:
                fragment.startActivity(new Intent(fragment.getActivity(), LotteryRecordActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * ButterKnife binds this to the listed ids. The body runs only if SingleClickAspect's around
     * advice proceeds through ViewClickedClosure, which then calls handleViewClicked.
     */
    @OnClick({R.id.luck_draw_img_switch, R.id.luck_draw_tv_lottery_record,R.id.luck_draw_img_invite_friends,2131232079})
    public void onViewClicked(View view) {
        try {
            JoinPoint point = Factory.makeJP(viewClickedJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            // The order this, view, point must match the slot casts in ViewClickedClosure.run.
            aspect.aroundJoinPoint(new ViewClickedClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow rethrows whatever the advice threw, checked or not, without wrapping or
            // declaring it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds a new dialog on each call and stores it in mDialog. Each of the six listeners holds
     * this fragment and reaches back into it for the share fields and methods.
     */
    public void showInvitationDialog(){
        //设定自定义对话框的大小
        mDialog = new CustomDialog(getActivity(), R.layout.dialog_share, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击返回键时dialog消失
        mDialog.setCancelable(true);
        LinearLayout llWeChatFriend = mDialog.findViewById(R.id.dialog_ll_weChat_friend);
        LinearLayout llWeChatFriendCircle = mDialog.findViewById(R.id.dialog_ll_weChat_friend_circle);
        LinearLayout llQQFriend = mDialog.findViewById(R.id.dialog_ll_QQ_friend);
        LinearLayout llQQZone = mDialog.findViewById(R.id.dialog_ll_QQ_zone);
        LinearLayout llCopyLinks = mDialog.findViewById(R.id.dialog_ll_copy_links);
        TextView tvCancel = mDialog.findViewById(R.id.dialog_tv_cancel);

        llWeChatFriend.setOnClickListener(new ShareWeChatListener(this));
        llWeChatFriendCircle.setOnClickListener(new ShareWeChatTimelineListener(this));
        llQQFriend.setOnClickListener(new ShareQqListener(this));
        llQQZone.setOnClickListener(new ShareQzoneListener(this));
        llCopyLinks.setOnClickListener(new CopyLinkListener(this));
        tvCancel.setOnClickListener(new CancelListener(this));

        mDialog.show();
    }

    public void copyString(String content){
        //创建剪贴板管理器
        ClipboardManager clipboardManager = (ClipboardManager) (getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
        //创建剪贴对象，分别是lable 和 内容
        clipboardManager.setPrimaryClip(ClipData.newPlainText("copy text", content));
        // The success toast appears only if the clipboard reports a primary clip after it was set.
        // The method needs an attached activity, since getActivity() is dereferenced without a
        // check.
        if (clipboardManager.hasPrimaryClip()) {
            //获取剪贴内容
            ClipData clipData = clipboardManager.getPrimaryClip();
            //获取lable
            String lable = clipData.getDescription().getLabel().toString();
            //获取文本内容
            String text = clipData.getItemAt(0).getText().toString();

            showToast(getResources().getString(R.string.copy_successfully));
        }
    }

    /**
     * Result callback passed to the QQ SDK share calls and to onActivityResult; every callback
     * resets tencent to null, so later activity results are not forwarded.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            doComplete((JSONObject) o);
        }

        protected void doComplete(JSONObject values) {

            ToastUtils.showShortToast(getActivity(),getString(R.string.share_success));
            tencent = null;
        }
        @Override
        public void onError(UiError e) {
            // With no errorDetail, the raw errorMessage is shown only if it is non-empty; with
            // errorDetail, the failure text followed by a colon and the detail is shown.
            if (e.errorDetail == null) {
                if (!TextUtils.isEmpty(e.errorMessage)){
                    showToast(e.errorMessage);
                }
            }else {
                ToastUtils.showShortToast(getActivity(),getString(R.string.share_fail)+":" + e.errorDetail);
            }
            tencent = null;
        }
        @Override
        public void onCancel() {
            ToastUtils.showShortToast(getActivity(),getString(R.string.canceled));
            tencent = null;
        }
    }

    public void weChatShare(final int flag){

        // The install check applies only when mWxApi is set; if WeChat is reported missing, a
        // toast is shown and nothing is loaded.
        if (WelcomeApplication.mWxApi != null && !WelcomeApplication.mWxApi.isWXAppInstalled()){
            showToast(getResources().getString(R.string.you_haven_t_installed_the_wechat_client_yet));
            return;
        }

        // The thumbnail loads asynchronously, and the request is built only in onLoadingComplete,
        // so nothing is sent if the image does not load. replace rewrites one substring of the
        // image link and leaves the link unchanged when that substring is absent.
        ImageLoader.getInstance().loadImage(shareImageLink.replace("@100Q.jpg","@100w_100h_1e_100Q.jpg|100x100-2rc.jpg"),new SimpleImageLoadingListener(){
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                //初始化WXWebpageObject，填写url
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareUrlLink + uid;
                //用WXWebpageObject对象初始化WXMediaMessage对象
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = shareTitle;
                msg.description = shareContent;
                msg.setThumbImage(loadedImage);
                //构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                //transaction字段用于唯一标识一个请求
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // flag 0 targets a chat session; any other value, such as the 1 passed by the
                // timeline listener, targets the timeline.
                req.scene =flag==0? SendMessageToWX.Req.WXSceneSession:SendMessageToWX.Req.WXSceneTimeline;
                //调用api接口发送数据到微信
                WelcomeApplication.mWxApi.sendReq(req);
                Log.e("Share",shareContent+shareTitle+shareUrlLink + uid);
            }
        });
    }

    /**
     * 分享到QQ空间
     */
    final void shareToQQZone() {
        // Uses the same title, summary and uid link as the other share paths. Qzone takes the
        // image as a list of URLs, while shareToQQ passes a single string.
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        params.putString("summary", shareContent);
        params.putString("targetUrl", shareUrlLink + uid);
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(shareImageLink);
        params.putStringArrayList("imageUrl", imageUrls);
        params.putInt("cflag", 1);
        // A fresh SDK instance is created for each share and kept in tencent, so onActivityResult
        // knows a share is pending.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        tencent.shareToQzone(getActivity(), params, new BaseUiListener());
    }

    public void shareToQQ() {
        final Bundle params = new Bundle();

        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        params.putString("summary", shareContent);
        params.putString("targetUrl", shareUrlLink + uid);
        params.putString("imageUrl", shareImageLink);
        // Needs an attached activity to read the app name.
        params.putString("appName", getActivity().getString(R.string.app_name));
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        tencent.shareToQQ(getActivity(), params, new BaseUiListener());
    }

    @Override
    protected void loadData() {
        onLazyLoad();
    }

    @Override
    public void showLoadingDialog() {
        // The loading dialog needs the activity, so a detached fragment shows nothing;
        // closeLoadingDialog and showToast use the same guard.
        if (getActivity() != null)
            LoadingDialog.showDialogForLoading(getActivity());
    }

    @Override
    public void closeLoadingDialog() {
        if (getActivity() != null)
            LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showToast(String toast) {
        if (getActivity() != null)
            ToastUtils.showShortToast(getActivity(), toast);
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void returnGetActivity(LuckDrawBean bean) {
        // If the fragment is detached or its views are unbound, only the loading dialog is closed,
        // and the refresh spinner is left as it is.
        if (getActivity() == null || tvThisWeekCondition == null) {
            closeLoadingDialog();
            return;
        }
        // Only code 200 fills the views. Any other non-null bean shows its msg, and a null bean
        // shows nothing.
        if (bean != null && bean.getCode() == 200) {
            LuckDrawBean.DataBean dataBean = bean.getData();
            if (dataBean != null) {
                mNextList.clear();
                // getFuture() must return a non-null list, since addAll throws on null.
                mNextList.addAll(dataBean.getFuture());
                mNextAdapter.notifyDataSetChanged();
                // A null being means no current activity. The activity block is hidden and the
                // empty label gets its text, while the ranking list and the empty label's
                // visibility stay as they were.
                if (dataBean.getBeing() != null) {
                    mList.clear();
                    mList.addAll(dataBean.getBeing().getRanking());
                    mAdapter.notifyDataSetChanged();

                    String endTime = dataBean.getBeing().getEnd_time();
                    String name = dataBean.getBeing().getName();
                    String startTime = dataBean.getBeing().getStart_time();
                    String introduce = dataBean.getBeing().getIntroduce();
                    String tips = dataBean.getBeing().getTips();
                    String rkTitle = dataBean.getBeing().getRk_title();
                    String number = dataBean.getBeing().getNumber();
                    String pic = dataBean.getBeing().getPic();
                    int mininv = dataBean.getBeing().getMininv();

                    // For example, mininv 3 shows "3" followed by the participation-condition
                    // string.
                    tvThisWeekCondition.setText(mininv + getActivity().getResources().getString(R.string.more_than_people_can_participate));
                    tvThisWeekName.setText(name);
                    // Shown as start time, a hyphen, then end time.
                    tvThisWeekDate.setText(startTime + "-" + endTime);
                    tvThisWeekExplain.setText(getActivity().getResources().getString(R.string.event_description) + introduce);
                    tvTotalNum.setText(tips);
                    tvRkTitle.setText(rkTitle);
                    // Built as prefix string, then number, then suffix string; for example, number
                    // "10" sits between the two resource strings.
                    tvThisWeekAwardsNum.setText(getActivity().getResources().getString(R.string.top_say) + number + getActivity().getResources().getString(R.string.get_prizes));
                    // Glide shows the default image both while loading and on error.
                    Glide.with(this).applyDefaultRequestOptions(new RequestOptions()
                            .error(R.mipmap.default_image)
                            .placeholder(R.mipmap.default_image))
                            .load(pic).into(imgThisWeekIcon);
                    llAllThisWeekActivity.setVisibility(View.VISIBLE);
                    // initEmpty runs only after mList was refilled above, so it reflects the new
                    // ranking.
                    initEmpty();
                } else {
                    llAllThisWeekActivity.setVisibility(View.GONE);
                    tvEmpty.setText(getActivity().getResources().getString(R.string.no_ongoing_activities));
                }
            }
        } else if (bean != null) {
            showToast(bean.getMsg());
        }
        // Runs on every path while the view is bound, including failure, so the pull-to-refresh spinner stops.
        if (psvLuckDraw != null)
            psvLuckDraw.onRefreshComplete();
        closeLoadingDialog();
    }
    @Override
    public void returnInActivities(StatusBean bean) {
        // Activities 0 and 1 select the two switch images, and any other value leaves the image
        // unchanged. getData() must be non-null whenever code is 200. This handler runs after
        // refreshHttp and after a successful toggle, and closes the loading dialog in both cases.
        if (bean != null && bean.getCode() == 200) {
            if (bean.getData().getActivities() == 0){
                imgSwitch.setImageResource(R.mipmap.kaiguan_nor_ico);
            }else if (bean.getData().getActivities() == 1){
                imgSwitch.setImageResource(R.mipmap.anniu);
            }
        }
        if (psvLuckDraw != null)
            psvLuckDraw.onRefreshComplete();
        closeLoadingDialog();
    }

    @Override
    public void returnAsOnOff(StatusBean bean) {
        // On success the dialog stays open and the status is reloaded; returnInActivities then
        // updates the switch and closes the dialog. On failure the dialog is closed here.
        if (bean != null && bean.getCode() == 200) {
            mPresenter.postInActivities(token,uid);
        }else {
            closeLoadingDialog();
        }
        if (psvLuckDraw != null)
            psvLuckDraw.onRefreshComplete();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results are forwarded only while a share started here is pending. handleResultData also
        // runs when the request code is REQUEST_API and the result code is one of the three share
        // codes.
        if (tencent != null) {
            Tencent.onActivityResultData(requestCode,resultCode,data, new BaseUiListener());
            if (requestCode == Constants.REQUEST_API && (resultCode == Constants.REQUEST_QQ_SHARE || resultCode == Constants.REQUEST_QZONE_SHARE || resultCode == Constants.REQUEST_OLD_SHARE))
                Tencent.handleResultData(data, new BaseUiListener());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the credentials on every resume, so the next toggle uses the current login
        // without needing a pull-to-refresh.
        upToDateCookie();
    }

    public void upToDateCookie(){
        // Leaves token and uid unchanged when no login record is stored.
        if (SpUtils.getLoginRecordLandBean(getActivity())==null
                || SpUtils.getLoginRecordLandBean(getActivity()).getData()==null)return;
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping. The RuntimeException return type
     * only lets callers write throw sneakyThrow(...) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
