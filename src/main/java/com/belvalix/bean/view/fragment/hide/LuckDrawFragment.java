/*
 * A lucky-draw screen that loads the current draw and upcoming draws through a presenter and shows
 * them as a ranking list, a next-draw list and detail texts. It also offers a participation switch
 * and an invitation dialog that shares a link with the user id to WeChat, QQ, QQ zone or the
 * clipboard. Refresh (lazy load or pull-down) reads token and uid from the stored login record,
 * creates the presenter and sends two requests, whose return callbacks fill the views and close
 * the loading dialog. The tencent field is set by each QQ share and read by onActivityResult, and
 * every terminal share callback clears it.
 */
package com.belvalix.bean.view.fragment.hide;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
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

import org.json.JSONObject;

/**
 * 抽奖
 */
@SuppressLint("NonConstantResourceId")
public class LuckDrawFragment extends BaseLazy2Fragment implements LuckDrawContract.View {

    /**
     * Used only as the log tag for the clipboard logs in copyString.
     */
    private static final Object TAG = LuckDrawFragment.class.getSimpleName();

    @BindView(R.id.luck_draw_img_switch)
    ImageView imgSwitch;
    @BindView(R.id.luck_draw_tv_this_week_condition)
    TextView tvThisWeekCondition;
    @BindView(R.id.luck_draw_tv_this_week_name)
    TextView tvThisWeekName;
    @BindView(R.id.luck_draw_tv_this_week_date)
    TextView tvThisWeekDate;
    @BindView(R.id.luck_draw_tv_this_week_explain)
    TextView tvThisWeekExplain;
    @BindView(R.id.luck_draw_img_this_week_icon)
    ImageView imgThisWeekIcon;
    @BindView(R.id.luck_draw_psv_luck_draw)
    PullToRefreshScrollView psvLuckDraw;
    @BindView(R.id.luck_draw_img_invite_friends)
    DragFloatActionButton imgInviteFriends;
    @BindView(R.id.luck_draw_tv_this_week_awards_num)
    TextView tvThisWeekAwardsNum;
    @BindView(R.id.luck_draw_ll_all_this_week_activity)
    LinearLayout llAllThisWeekActivity;
    @BindView(R.id.luck_draw_tv_empty)
    TextView tvEmpty;
    @BindView(R.id.luck_draw_tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.luck_draw_tv_rk_title)
    TextView tvRkTitle;
    @BindView(R.id.luck_draw_lsv_ranking)
    ListViewForScrollView luckDrawLsvRanking;
    @BindView(R.id.luck_draw_lsv_next_notice)
    ListViewForScrollView luckDrawLsvNextNotice;

    /**
     * Replaced by a new dialog each time the invitation dialog opens.
     */
    private CustomDialog mDialog;//对话框
    /**
     * The same list object the ranking adapter holds; returnGetActivity clears and refills it in
     * place so the adapter keeps seeing it, and initEmpty decides the empty text from its size.
     */
    private List<LuckDrawBean.DataBean.BeingBean.RankingBean> mList;//内容集合
    private RankingAdapter mAdapter;//内容适配器
    /**
     * The same list object the next-notice adapter holds, refilled in place like mList.
     */
    private List<LuckDrawBean.DataBean.FutureBean> mNextList;//下期预告集合
    private NextNoticeAdapter mNextAdapter;//下期预告适配器
    /**
     * Copied from the stored login record in refreshHttp and upToDateCookie; until then token
     * stays null and uid 0, so a share link would end in "uid=0".
     */
    private String token;
    private int uid;
    /**
     * Created only in refreshHttp, so it stays null until a refresh finds login data, and the
     * switch click does nothing before that.
     */
    private LuckDrawPresenter mPresenter;

    @Override
    public void initImmersionBar() {
        // Dark status bar icons on a fully transparent status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarAlpha(0)
                .init();
    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_luck_draw;
    }

    @Override
    protected void initView() {
        init2View();
    }

    /**
     * OnView使用
     */
    public void init2View() {
        // Adapters are attached before any request is sent, because the return callbacks clear and
        // fill the lists without null checks.
        initRankList();
        initNextNoticeList();
        imgInviteFriends.setAdsorbent(true);
        // Both list views are set non-focusable so they do not take focus inside the scroll view.
        luckDrawLsvRanking.setFocusable(false);
        luckDrawLsvNextNotice.setFocusable(false);
        // Pull-down runs the same request path as the lazy load.
        psvLuckDraw.setOnRefreshListener(psvBase -> refreshHttp());
    }

    /**
     * 网络刷新
     */
    private void refreshHttp() {
        // A request goes out only when the fragment is attached and a stored login record with
        // data exists; otherwise nothing else happens here.
        if (getActivity() != null) {
            if (SpUtils.getLoginRecordLandBean(getActivity()) != null) {
                if (SpUtils.getLoginRecordLandBean(getActivity()).getData() != null) {
                    token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
                    uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();

                    // One dialog covers both requests; each return callback closes it, so the
                    // first response to arrive closes it.
                    showLoadingDialog();
                    mPresenter = new LuckDrawPresenter(this);
                    // Two independent requests: the draw contents come back in returnGetActivity,
                    // the participation state in returnInActivities.
                    mPresenter.postGetActivity(token, uid);
                    mPresenter.postInActivities(token, uid);
                }
            }
        }
    }

    /**
     * 初始化排行榜列表
     */
    private void initRankList() {
        mList = new ArrayList<>();
        mAdapter = new RankingAdapter(mList, getActivity());
        luckDrawLsvRanking.setAdapter(mAdapter);
    }

    /**
     * 初始化下期预告列表
     */
    private void initNextNoticeList() {
        mNextList = new ArrayList<>();
        mNextAdapter = new NextNoticeAdapter(mNextList, getActivity());
        luckDrawLsvNextNotice.setAdapter(mNextAdapter);
    }

    /**
     * 初始化空布局
     */
    private void initEmpty() {
        // Guarded because the bound view may be absent when this runs.
        if (tvEmpty != null) {
            // A ranking with 0 entries shows the empty text; one or more entries hide it.
            if (mList == null || mList.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
            } else {
                tvEmpty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void loadData() {
        // Base-class loading hook; routes into the same refresh as pull-down.
        onLazyLoad();
    }

    @Override
    protected void initData() {

    }

    public void onLazyLoad() {
        refreshHttp();
    }

    /**
     * The fourth id has no case below, so its clicks fall to default and do nothing.
     */
    @OnClick({R.id.luck_draw_tv_lottery_record, R.id.luck_draw_img_switch,
            R.id.luck_draw_img_invite_friends, 2131232896})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.luck_draw_tv_lottery_record:
                startActivity(new Intent(getActivity(), LotteryRecordActivity.class));
                break;
            case R.id.luck_draw_img_invite_friends:
                showInvitationDialog();
                break;
            // Toggling participation needs a presenter from an earlier refresh; returnAsOnOff then
            // re-queries the state that picks the switch icon.
            case R.id.luck_draw_img_switch:
                if (mPresenter == null) {
                    break;
                }
                showLoadingDialog();
                mPresenter.postAsOnOff(token, uid);
                break;
            default:
                break;
        }
    }

    //分享链接
    private final String shareImageLink = "http://db.app.example/tp5/public/uploads/20191204/caf9308533b2768ba76ceada94bda3fd.jpg";
    /**
     * The uid is appended as a decimal, e.g. uid 42 gives a link ending in "uid=42".
     */
    private final String shareUrlLink = "http://db.app.example/index.php/index/index/invitational.html?uid=";
    private final String shareTitle = "给你温暖的恋爱交友社区";
    private final String shareContent = "邀请你来红豆佳缘，注册时别忘了填写我的邀请码！";

    /**
     * 邀请好友
     */
    public void showInvitationDialog() {
        // The casts below rely on dialog_share containing each of these ids.
        mDialog = new CustomDialog(getActivity(), R.layout.dialog_share, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);

        LinearLayout weChatLink = (LinearLayout) mDialog.findViewById(R.id.dialog_ll_weChat_friend);
        LinearLayout weChatCircleLink = (LinearLayout) mDialog.findViewById(R.id.dialog_ll_weChat_friend_circle);
        LinearLayout QQFriendLink = (LinearLayout) mDialog.findViewById(R.id.dialog_ll_QQ_friend);
        LinearLayout QQZoneLink = (LinearLayout) mDialog.findViewById(R.id.dialog_ll_QQ_zone);
        LinearLayout copyLinkLink = (LinearLayout) mDialog.findViewById(R.id.dialog_ll_copy_links);
        TextView cancel = (TextView) mDialog.findViewById(R.id.dialog_tv_cancel);

        // Each option dismisses the dialog before starting its share.
        weChatLink.setOnClickListener(v -> {
            mDialog.dismiss();
            // Type 0 goes to a chat session; type 1 (any non-zero value) goes to the timeline.
            weChatShare(0);
        });

        weChatCircleLink.setOnClickListener(v -> {
            mDialog.dismiss();
            weChatShare(1);
        });

        QQFriendLink.setOnClickListener(v -> {
            mDialog.dismiss();
            shareToQQ();
        });

        QQZoneLink.setOnClickListener(v -> {
            mDialog.dismiss();
            shareToQQZone();
        });

        copyLinkLink.setOnClickListener(v -> {
            mDialog.dismiss();
            // Copied text is title, content and link plus uid, one per line.
            if (!TextUtils.isEmpty(shareContent)) {
                copyString(shareTitle + "\n" + shareContent + "\n" + shareUrlLink + uid);
            } else {
                copyString(shareTitle + "\n" + shareUrlLink + uid);
            }
        });

        cancel.setOnClickListener(v -> mDialog.dismiss());

        mDialog.show();
    }

    /**
     * 复制文字
     *
     * @param copyText 复制的文字
     */
    public void copyString(String copyText) {
        if (getActivity() != null) {
            // The clip is read back afterwards only for the toast and logging.
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            //创建一个新的文本clip对象
            ClipData clipData = ClipData.newPlainText("copy text", copyText);
            //把clip对象放在剪贴板中
            cmb.setPrimaryClip(clipData);

            // The success toast appears only when the clipboard reports a primary clip.
            if (cmb.hasPrimaryClip()) {
                //复制、粘贴成功
                ClipData clipData2 = cmb.getPrimaryClip();
                // The label read back is the "copy text" label set above.
                String label = clipData2.getDescription().getLabel().toString();
                String text = clipData2.getItemAt(0).getText().toString();
                showToast(getResources().getString(R.string.copy_successfully));
                LogUtils.i(TAG, "label：" + label);
                LogUtils.i(TAG, "copyText：" + text);
            }
        }
    }

    /**
     * 微信分享
     *
     * @param type 分享类型
     */
    public void weChatShare(int type) {
        // The install check runs only when the WeChat API object exists; otherwise the share goes
        // ahead without it.
        if (WelcomeApplication.mWxApi != null) {
            if (!WelcomeApplication.mWxApi.isWXAppInstalled()) {
                showToast(getResources().getString(R.string.you_haven_t_installed_the_wechat_client_yet));
                return;
            }
        }

        // String.replace returns the link unchanged when it does not contain "@100Q.jpg".
        String replace = shareImageLink.replace("@100Q.jpg", "@100w_100h_1e_100Q.jpg|100x100-2rc.jpg");
        // The image loads asynchronously; the message is built and sent only in onLoadingComplete,
        // so a failed load sends no share request.
        ImageLoader.getInstance().loadImage(replace, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareUrlLink + uid;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = shareTitle;
                msg.description = shareContent;

                // The loaded bitmap becomes the message thumbnail.
                msg.setThumbImage(loadedImage);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds makes each request's transaction string
                // distinct.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = (type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
                WelcomeApplication.mWxApi.sendReq(req);

                // Logs content, title and link with uid run together.
                Log.e("Share", shareContent + shareTitle + shareUrlLink + uid);
            }
        });
    }

    /**
     * Shared by both QQ shares and onActivityResult; complete, error and cancel each clear
     * tencent, so onActivityResult stops forwarding results after the share ends.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            // Assumes the SDK delivers a JSONObject response.
            doComplete((JSONObject) response);
        }

        protected void doComplete(JSONObject values) {
            ToastUtils.showLong(getString(R.string.share_success));
            tencent = null;
        }

        @Override
        public void onError(UiError e) {
            // With an error detail it shows the fail text plus detail; without one it shows the
            // error message only when that is non-empty, else nothing.
            if (e.errorDetail == null) {
                if (!TextUtils.isEmpty(e.errorMessage)) {
                    showToast(e.errorMessage);
                }
            } else {
                ToastUtils.showLong(getString(R.string.share_fail) + ":" + e.errorDetail);
            }
            tencent = null;
        }

        @Override
        public void onCancel() {
            ToastUtils.showLong(getString(R.string.canceled));
            tencent = null;
        }

        /**
         * Warnings are ignored and leave tencent set.
         */
        @Override
        public void onWarning(int p1) {

        }
    }

    /**
     * 分享到QQ空间
     */
    private void shareToQQZone() {
        if (getActivity() != null) {
            final Bundle params = new Bundle();
            // Bundle keys and values for the Tencent share SDK, passed as they stand.
            params.putInt("req_type", 1);
            params.putString("title", shareTitle);
            params.putString("summary", shareContent);
            params.putString("targetUrl", shareUrlLink + uid);
            // QQ zone takes the image as a string list, while shareToQQ passes a single string.
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(shareImageLink);
            params.putStringArrayList("imageUrl", imageUrls);
            params.putInt("cflag", 1);
            // A new instance per share, stored in the field so onActivityResult knows a share is
            // pending.
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
            /**通过此接口吊起QQ客户端到分享到QQ空间页面，用户登录QQ后根据提示完成分享*/
            tencent.shareToQzone(getActivity(), params, new BaseUiListener());
        }
    }

    /**
     * Non-null from a QQ share start until its listener receives complete, error or cancel.
     */
    private Tencent tencent = null;

    /**
     * 分享到QQ
     */
    public void shareToQQ() {
        if (getActivity() != null) {
            final Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", shareTitle);
            params.putString("summary", shareContent);
            params.putString("targetUrl", shareUrlLink + uid);
            params.putString("imageUrl", shareImageLink);
            // The app name shown in the QQ share comes from resources.
            params.putString("appName", getActivity().getString(R.string.app_name));
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
            //通过此接口可以吊起QQ客户端，进入选择要分享的好友的界面，用户选择好友点发送后直接回到应用，非强制调用
            tencent.shareToQQ(getActivity(), params, new BaseUiListener());
        }
    }

    @Override
    public void showLoadingDialog() {
        // These contract methods act only while the fragment is attached.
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
        if (getActivity() != null) {
            ToastUtils.showLong(msg);
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void returnGetActivity(LuckDrawBean bean) {
        if (bean != null) {
            // Code 200 fills the views; any other code shows the server message.
            if (bean.getCode() == 200) {
                LuckDrawBean.DataBean data = bean.getData();
                if (data != null) {
                    // The next-draw list is replaced in place whether or not a current draw
                    // exists.
                    mNextList.clear();
                    mNextList.addAll(data.getFuture());
                    mNextAdapter.notifyDataSetChanged();

                    // With no current activity, the whole section is hidden and the empty text is
                    // changed and shown; initEmpty is not called.
                    if (data.getBeing() != null) {
                        // Ranking entries are replaced in place, then the adapter is told to
                        // redraw.
                        mList.clear();
                        mList.addAll(data.getBeing().getRanking());
                        mAdapter.notifyDataSetChanged();

                        String end_time = data.getBeing().getEnd_time();
                        String name = data.getBeing().getName();
                        String start_time = data.getBeing().getStart_time();
                        String introduce = data.getBeing().getIntroduce();
                        String tips = data.getBeing().getTips();
                        String rk_title = data.getBeing().getRk_title();
                        String number = data.getBeing().getNumber();
                        String pic = data.getBeing().getPic();
                        // Minimum invite count, shown as a number before the participation text.
                        int mininv = data.getBeing().getMininv();
                        // The texts below are set only while attached, since they read resources
                        // through the activity.
                        if (getActivity() != null) {
                            // E.g. mininv 3 gives "3" followed by the participation resource text.
                            tvThisWeekCondition.setText(String.format("%d%s", mininv, getActivity().getResources().getString(R.string.more_than_people_can_participate)));
                            tvThisWeekName.setText(name);
                            // Shown as "start-end", joined by a hyphen.
                            tvThisWeekDate.setText(String.format("%s-%s", start_time, end_time));
                            tvThisWeekExplain.setText(String.format("%s%s", getActivity().getResources().getString(R.string.event_description), introduce));
                            tvTotalNum.setText(tips);
                            tvRkTitle.setText(rk_title);
                            // Prize line is the prefix resource text, then number, then the suffix
                            // resource text.
                            tvThisWeekAwardsNum.setText(String.format("%s%s%s", getActivity().getResources().getString(R.string.top_say), number, getActivity().getResources().getString(R.string.get_prizes)));
                            // The default image shows while loading and when the picture fails.
                            Glide.with(this)
                                    .applyDefaultRequestOptions(new RequestOptions()
                                            .error(R.mipmap.default_image).placeholder(R.mipmap.default_image))
                                    .load(pic)
                                    .into(imgThisWeekIcon);

                            // The section is shown first, then initEmpty shows or hides the empty
                            // text by ranking size.
                            llAllThisWeekActivity.setVisibility(View.VISIBLE);
                            initEmpty();
                        }
                    } else {
                        llAllThisWeekActivity.setVisibility(View.GONE);
                        if (getActivity() != null) {
                            tvEmpty.setText(getActivity().getResources().getString(R.string.no_ongoing_activities));
                            tvEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                showToast(bean.getMsg());
            }
        }

        // Runs after any response, including null or non-200, so the pull-down indicator and
        // loading dialog always end.
        if (psvLuckDraw != null) {
            psvLuckDraw.onRefreshComplete();
        }
        closeLoadingDialog();
    }

    /**
     * Activities value 0 and value 1 each set a different switch icon; any other value leaves the
     * icon unchanged.
     */
    @Override
    public void returnInActivities(StatusBean bean) {
        if (bean != null) {
            if (bean.getCode() == 200) {
                if (bean.getData().getActivities() == 0) {
                    imgSwitch.setImageResource(R.mipmap.kaiguan_nor_ico);
                } else if (bean.getData().getActivities() == 1) {
                    imgSwitch.setImageResource(R.mipmap.anniu);
                }
            }
        }

        // Ends the refresh and closes the dialog after any response, as returnGetActivity does.
        if (psvLuckDraw != null) {
            psvLuckDraw.onRefreshComplete();
        }
        closeLoadingDialog();
    }

    /**
     * On success the loading dialog stays open and the state is re-requested; returnInActivities
     * then closes it and updates the icon. On failure or null it closes now.
     */
    @Override
    public void returnAsOnOff(StatusBean bean) {
        if (bean != null) {
            if (bean.getCode() == 200) {
                mPresenter.postInActivities(token, uid);
            } else {
                closeLoadingDialog();
            }
        } else {
            closeLoadingDialog();
        }

        // The pull-down indicator is completed whatever the result.
        if (psvLuckDraw != null) {
            psvLuckDraw.onRefreshComplete();
        }
    }

    /**
     * Logout notice from the contract; nothing is done here.
     */
    @Override
    public void loginOut() {

    }

    /**
     * Results reach the QQ SDK only while a share is pending; super is not called.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (tencent != null) {
            // Each forwarding call gets its own new listener, which still clears tencent on
            // completion.
            Tencent.onActivityResultData(requestCode, resultCode, data, new BaseUiListener());
            // QQ SDK request code with one of its share result codes
            if (requestCode == Constants.REQUEST_API
                    && (resultCode == Constants.REQUEST_QQ_SHARE || resultCode == Constants.REQUEST_QZONE_SHARE || resultCode == Constants.REQUEST_OLD_SHARE)) {
                // For these codes the result data is passed to the SDK a second time.
                Tencent.handleResultData(data, new BaseUiListener());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads credentials on each resume so later switch clicks and share links use the
        // current stored login.
        upToDateCookie();
    }

    /**
     * 更新cookie
     */
    public void upToDateCookie() {
        // Reads the same stored record as refreshHttp but sends no request; without a record or
        // its data, the previous token and uid remain.
        if (SpUtils.getLoginRecordLandBean(getActivity()) != null) {
            if (SpUtils.getLoginRecordLandBean(getActivity()).getData() != null) {
                token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
                uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
            }
        }
    }
}
