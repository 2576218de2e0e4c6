/*
 * Shows a swipeable, looping deck of member cards fetched through VMemberClubPresenter, and lets
 * the user follow or unfollow, open details or chat, and share a link by WeChat, QQ, QQ Zone or
 * the clipboard. initView binds views, registers for EventBus and creates the main-thread handler.
 * initData then reads the stored login record, sends the first list request and builds the
 * adapter, touch helper and slide layout manager over the shared mRollList. Presenter callbacks
 * and EventBus events rewrite entries in that list, and swipes rotate it in place.
 * onShareItemClick fills the share fields that the dialog and SDK calls read later.
 */
package com.belvalix.bean.view;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.VMemberClubRecyclerAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazyFragment;
import com.belvalix.bean.base.WelcomeApplication;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.contract.VMemberClubContract;
import com.belvalix.bean.contract.VMemberContract;
import com.belvalix.bean.entity.EventBusBean;
import com.belvalix.bean.entity.FollowEventBean;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.entity.VMemberClubBean;
import com.belvalix.bean.im.view.IMChatActivity;
import com.belvalix.bean.presenter.VMemberClubPresenter;
import com.belvalix.bean.slide.ItemTouchHelperCallback;
import com.belvalix.bean.slide.OnSlideListener;
import com.belvalix.bean.slide.SlideLayoutManager;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * VIP会员-权俱乐部界面
 */
public class VMemberClubFragment extends BaseLazyFragment implements VMemberClubContract.View,
        VMemberContract.View {

    private static final String TAG = VMemberClubFragment.class.getSimpleName();

    @BindView(R.id.vip_member_club_rv_roll)
    RecyclerView rvRoll;
    @BindView(R.id.vip_member_club_vb)
    View vipMemberClubVb;

    /**
     * List shared by the adapter and the touch callback; it is cleared, refilled and reordered in
     * place so both always see the same entries.
     */
    private List<VMemberClubBean.DataBean> mRollList;
    private VMemberClubRecyclerAdapter mRAdapter;
    private SlideLayoutManager mSlideLayoutManager;
    private ItemTouchHelper mItemTouchHelper;
    private ItemTouchHelperCallback mItemTouchHelperCallback;
    private VMemberClubPresenter mPresenter;
    /**
     * Read from the stored login record in initNetworkRequest and passed with each presenter
     * request; they stay null and 0 when no record exists.
     */
    private String token;
    private int uid;
    /**
     * Thumbnail for every share path: loaded as a bitmap for WeChat, passed as a URL to QQ and QQ
     * Zone.
     */
    private String shareImageLink = "http://share.example/tp5/public/uploads/20191204/caf9308533b2768ba76ceada94bda3fd.jpg";
    /**
     * Filled by onShareItemClick before the dialog opens; shareContent keeps its empty initial
     * value in this class, so the copy action takes its two-line branch.
     */
    private String shareUrlLink = "";
    private String shareTitle = "";
    private String shareContent = "";
    /**
     * Set when a QQ share starts and cleared by the listener's complete, error or cancel callback;
     * onActivityResult forwards results only while it is set.
     */
    private Tencent tencent = null;
    /**
     * Index of the last card whose details or follow button was tapped; returnFollow and
     * returnDelFollow update that index when the reply arrives.
     */
    private int selectPosition;
    private Intent intent;
    //空数据提示只添加一次
    private boolean isAdded;
    /**
     * Main-looper handler used to delay the refresh request.
     */
    private Handler handler;

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_vip_member_club;
    }

    @Override
    protected void initData() {
        initNetworkRequest();
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Re-arms the one-time empty hint for this new view, so initEmptyView may add it once
        // more.
        isAdded = true;
        // Guarded so a second registration is not attempted; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void showLoadingDialog() {
        // Skips when detached, since the dialog needs an Activity.
        if (getActivity() == null) return;
        LoadingDialog.showDialogForLoading(getActivity());
    }

    @Override
    public void closeLoadingDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showToast(String content) {
        if (getActivity() == null) return;
        ToastUtils.showLong(content);
    }

    /**
     * Gives the status bar the c_26252C color with light icons; needs the fragment attached.
     */
    public void initImmersionBarColor() {
        if (getActivity() == null) return;
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarAlpha(0.0F)
                .statusBarColor(R.color.c_26252C).init();
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void returnVMemberClub(VMemberClubBean vMemberClubBean) {
        // Code 200 replaces the whole deck with the returned data; 202 keeps the current list and
        // only checks for the empty hint; any other code shows the server message.
        if (vMemberClubBean != null && vMemberClubBean.getCode() == 200) {
            mRollList.clear();
            mRollList.addAll(vMemberClubBean.getData());
            mRAdapter.notifyDataSetChanged();
            // Called after refilling so an empty 200 result still shows the hint.
            initEmptyView();
        } else if (vMemberClubBean.getCode() == 202) {
            initEmptyView();
        } else {
            showToast(vMemberClubBean.getMessage());
        }
    }

    @Override
    public void returnFollow(BaseBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200) {
            showToast("关注成功");
            // Only the entry at selectPosition changes: with selectPosition 2 in a five-card list,
            // index 2 gets in_follow 1; an out-of-range index changes nothing.
            for (int i = 0; i < mRollList.size(); i++) {
                if (i == selectPosition) {
                    mRollList.get(i).setIn_follow(1);
                }
            }
            mRAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showLong(baseBean.getMsg());
        }
    }

    @Override
    public void returnDelFollow(BaseBean baseBean) {
        // Mirrors returnFollow but sets in_follow back to 0 on the selected card.
        if (baseBean != null && baseBean.getCode() == 200) {
            showToast("取关成功");
            for (int i = 0; i < mRollList.size(); i++) {
                if (i == selectPosition) {
                    mRollList.get(i).setIn_follow(0);
                }
            }
            mRAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showLong(baseBean.getMsg());
        }
    }

    /**
     * Adds a centered no-data TextView directly into the RecyclerView when the list is null or
     * empty, at most once per isAdded re-arm.
     */
    private void initEmptyView() {
        if (getActivity() == null) return;
        if (rvRoll == null) return;
        if (mRollList == null || mRollList.size() == 0) {
            TextView textView = new TextView(getActivity());
            textView.setText(getResources().getString(R.string.list_no_data));
            textView.setGravity(Gravity.CENTER);
            if (isAdded) {
                isAdded = false;
                rvRoll.addView(textView);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean refresh) {
        // Only a true refresh flag acts: the loading dialog shows at once and the club request
        // goes out 1000 ms later on the main looper; without a login record mPresenter is null and
        // nothing is sent.
        if (refresh.isRefresh()) {
            showLoadingDialog();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mPresenter != null) {
                        mPresenter.postVMemberClub(token, uid);
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView so events stop reaching a fragment whose views
        // are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void returnResultAll(IsChattingBean bean) {
        if (bean != null && bean.getCode() == 200) {
            if (bean.getData() != null) {
                IsChattingBean.DataBean data = bean.getData();
                data.getPtshrz();
                data.getSfzrz();
                data.getSjsmrz();
                data.getTxhtrz();
                data.getXlrz();
                // sfvhy 1 reloads the club list; any other value posts EventBusBean(true) for
                // other subscribers.
                if (data.getSfvhy() == 1) {
                    if (mPresenter != null) {
                        mPresenter.postVMemberClub(token, uid);
                    }
                } else {
                    EventBus.getDefault().post(new EventBusBean(true));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results reach the QQ SDK only while a share started here is pending; the SDK then calls
        // mIUiListener, which clears tencent.
        if (tencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
            // For API requests whose result code is one of the three share codes, the data is also
            // passed to handleResultData.
            if (requestCode == Constants.REQUEST_API) {
                if (resultCode == Constants.REQUEST_QQ_SHARE ||
                        resultCode == Constants.REQUEST_QZONE_SHARE ||
                        resultCode == Constants.REQUEST_OLD_SHARE) {
                    Tencent.handleResultData(data, mIUiListener);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FollowEventBean bean) {
        // Syncs follow state changed elsewhere: each card with a matching id takes the event's
        // in_follow when is_follow is true, else 0; with no match only the adapter refresh
        // happens.
        for (int i = 0; i < mRollList.size(); i++) {
            if (mRollList.get(i).getId() == bean.getId()) {
                if (bean.isIs_follow()) {
                    mRollList.get(i).setIn_follow(bean.getIn_follow());
                } else {
                    mRollList.get(i).setIn_follow(0);
                }
            }
        }
        mRAdapter.notifyDataSetChanged();
    }

    /**
     * 网络请求
     */
    public void initNetworkRequest() {
        // Needs an attached Activity; without a stored login record the deck is still built but
        // stays empty and no presenter exists, so refresh events send nothing.
        if (getActivity() != null) {
            if (SpUtils.getLoginRecordLandBean(getActivity()) != null) {
                token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
                uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
                mPresenter = new VMemberClubPresenter(this);
                mPresenter.postVMemberClub(token, uid);
            }
            initRecyclerAdapter();
        }
    }

    /**
     * Requires rvRoll to be bound. The touch callback and layout manager both work on the same
     * adapter and mRollList, and the touch helper must exist before SlideLayoutManager, which
     * takes it in its constructor.
     */
    private void initRecyclerAdapter() {
        mRollList = new ArrayList<>();
        mRAdapter = new VMemberClubRecyclerAdapter(mRollList, getActivity());
        rvRoll.setAdapter(mRAdapter);
        // 初始化/设置好ItemTouchHelper.Callback
        mItemTouchHelperCallback = new ItemTouchHelperCallback<>(rvRoll.getAdapter(), mRollList);
        // 初始化ItemTouchHelper
        mItemTouchHelper = new ItemTouchHelper(mItemTouchHelperCallback);
        // 静态初始化布局管理器(SlideLayoutManager)
        mSlideLayoutManager = new SlideLayoutManager(rvRoll, mItemTouchHelper);
        // 依附到RecyclerView上
        mItemTouchHelper.attachToRecyclerView(rvRoll);
        // 设置布局管理器
        rvRoll.setLayoutManager(mSlideLayoutManager);
        // 设置Touch监听
        mItemTouchHelperCallback.setOnSlideListener(new OnSlideListener() {
            @Override
            public void onSliding(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
            }

            @Override
            public void onSlided(RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                Log.e(TAG, "onSlided--position:" + position);
                // Direction 1 moves the last card to the front and direction 4 moves the first
                // card to the end; any other direction leaves the order unchanged, so swiped cards
                // return to the deck.
                if (direction == 1) {
                    listSubOne();
                } else if (direction == 4) {
                    listAddOne();
                }
            }

            @Override
            public void onClear() {
            }
        });

        mRAdapter.setCallBack(new VMemberClubRecyclerAdapter.CallBack() {
            @Override
            public void onDetailsItemClick(int position, View view) {
                // Remembered so a later follow reply targets this card; detail and chat launches
                // both use request code 10031.
                selectPosition = position;
                Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                intent.putExtra("id", mRollList.get(position).getId());
                startActivityForResult(intent, 10031);
            }

            @Override
            public void onAttentionItemClick(int position, View view) {
                selectPosition = position;
                int id = mRollList.get(position).getId();
                // in_follow 0 sends a follow request, any other value an unfollow; the list
                // changes only when the reply arrives.
                if (mRollList.get(position).getIn_follow() == 0) {
                    mPresenter.postFollow(token, uid, id);
                } else {
                    mPresenter.postDelFollow(token, uid, id);
                }
            }

            @Override
            public void onChatItemClick(int position, View view) {
                String username = mRollList.get(position).getUserName();
                String titleName = mRollList.get(position).getNickname();
                String headimg = mRollList.get(position).getHead();
                int id = mRollList.get(position).getId();
                intent = new Intent();
                intent.putExtra("username", username);
                intent.putExtra("head", headimg);
                intent.putExtra("nickname", titleName);
                intent.putExtra("cId", id);
                intent.setClass(getActivity(), IMChatActivity.class);
                startActivityForResult(intent, 10031);
            }

            @Override
            public void onShareItemClick(int position, View view) {
                String username = mRollList.get(position).getUserName();
                int id = mRollList.get(position).getId();
                // One's own card picks the impression page with just uid; any other card picks the
                // second page with uid plus the card id as pid. The login record is read again
                // here, so it must exist.
                if (TextUtils.equals(username, SpUtils.getLoginRecordLandBean(getActivity()).getData().getUsername())) {
                    shareUrlLink = "http://share.example/index.php/index/index/impression.html?uid=" + uid;
                    shareTitle = "快来说说在你眼里我是怎样的人？";
                } else {
                    shareUrlLink = "http://share.example/index.php/index/index/kaopu.html?uid=" + uid + "&pid=" + id;
                    shareTitle = "你觉得这个人靠谱吗？";
                }
                showInvitationDialog();
            }
        });
    }

    /**
     * 添加到末尾一个
     */
    public void listAddOne() {
        // Rotates the list left by one in place: [A, B, C] becomes [B, C, A]. Each slot takes its
        // successor and the saved first entry fills the last slot; expects at least one entry, and
        // a one-item list stays unchanged.
        VMemberClubBean.DataBean dataBean = mRollList.get(0);
        for (int j = 0; j < mRollList.size(); j++) {
            if (j == mRollList.size() - 1) {
                mRollList.set(j, dataBean);
            } else {
                mRollList.set(j, mRollList.get(j + 1));
            }
        }
        mRAdapter.notifyDataSetChanged();
    }

    /**
     * 从开头添加一个
     */
    public void listSubOne() {
        // Rotates right by one, walking from the end so no entry is overwritten before it is
        // copied: [A, B, C] becomes [C, A, B].
        VMemberClubBean.DataBean dataBean = mRollList.get(mRollList.size() - 1);
        for (int j = mRollList.size() - 1; j >= 0; j--) {
            if (j == 0) {
                mRollList.set(j, dataBean);
            } else {
                mRollList.set(j, mRollList.get(j - 1));
            }
        }
        mRAdapter.notifyDataSetChanged();
    }

    /**
     * 显示分享弹窗
     */
    public void showInvitationDialog() {
        // Each option dismisses the dialog before acting, and all read the share fields set by
        // onShareItemClick.
        final CustomDialog mDialog = new CustomDialog(getActivity(), R.layout.dialog_share, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置为true，点击外部区域和返回按钮退出dialog
        mDialog.setCancelable(true);

        LinearLayout dllWeChatFriend = (LinearLayout) mDialog.findViewById(R.id.dialog_ll_weChat_friend);
        LinearLayout dllWeChatFriendCircle = (LinearLayout) mDialog.findViewById(R.id.dialog_ll_weChat_friend_circle);
        LinearLayout dllQQ = (LinearLayout) mDialog.findViewById(R.id.dialog_ll_QQ_friend);
        LinearLayout dllQQSpace = (LinearLayout) mDialog.findViewById(R.id.dialog_ll_QQ_zone);
        LinearLayout dllCopyWebLink = (LinearLayout) mDialog.findViewById(R.id.dialog_ll_copy_links);
        TextView tvCancel = (TextView) mDialog.findViewById(R.id.dialog_tv_cancel);

        dllWeChatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                weChatShare(0);
            }
        });
        dllWeChatFriendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                weChatShare(1);
            }
        });
        dllQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                shareToQQ();
            }
        });
        dllQQSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                shareToQQZone();
            }
        });
        dllCopyWebLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Copied text is title, content and link on separate lines, or just title and link
                // when content is empty.
                if (!TextUtils.isEmpty(shareContent)) {
                    copyString(shareTitle + "\n" + shareContent + "\n" + shareUrlLink);
                } else {
                    copyString(shareTitle + "\n" + shareUrlLink);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    /**
     * 复制到粘贴板
     *
     * @param mString 要复制的内容
     */
    public void copyString(String mString) {
        // Needs an attached Activity. The success toast shows only when the clipboard reports a
        // primary clip after the write.
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("copy text", mString);
        cm.setPrimaryClip(mClipData);

        if (!cm.hasPrimaryClip()) {
            return;
        } else {
            ClipData clipData = cm.getPrimaryClip();
            ClipDescription description = clipData.getDescription();
            String label = description.getLabel().toString();
            ClipData.Item item = clipData.getItemAt(0);
            String result = item.getText().toString();
            showToast("复制成功");
        }
    }

    /**
     * 1、分享到微信好友
     * 2、微信朋友圈
     *
     * @param model 0：好友，1朋友圈
     */
    public void weChatShare(int model) {
        // The installed-client check is skipped when the application's API object is null.
        if (WelcomeApplication.mWxApi != null) {
            if (!WelcomeApplication.mWxApi.isWXAppInstalled()) {
                showToast(getResources().getString(R.string.you_haven_t_installed_the_wechat_client_yet));
                return;
            }
        }
        // Any "@100Q.jpg" in the link is replaced by the longer suffix; other links load
        // unchanged.
        String imageLink = shareImageLink.replace("@100Q.jpg", "@100w_100h_1e_100Q.jpg|100x100-2rc.jpg");
        // The request is built and sent only in the load-complete callback; the listener's other
        // callbacks are empty, so a failed load sends nothing.
        ImageLoader.getInstance().loadImage(imageLink, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareUrlLink;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = shareTitle;
                msg.description = shareContent;
                Bitmap thumb = loadedImage;
                msg.setThumbImage(thumb);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Current time in milliseconds serves as the transaction id.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // model 0 targets a chat session, any other value the timeline.
                req.scene = model == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                WelcomeApplication.mWxApi.sendReq(req);
                Log.e("Share", shareContent + shareTitle + shareUrlLink);
            }
        });
    }

    /**
     * QQ空间分享图文
     */
    private void shareToQQZone() {
        // The image goes as a one-item URL list here, unlike shareToQQ; a fresh Tencent instance
        // is stored in tencent so onActivityResult can route the result.
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        params.putString("summary", shareContent);
        params.putString("targetUrl", shareUrlLink);
        ArrayList<String> images = new ArrayList<>();
        images.add(shareImageLink);
        params.putStringArrayList("imageUrl", images);
        params.putInt("cflag", 1);

        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        tencent.shareToQzone(getActivity(), params, mIUiListener);
    }

    /**
     * QQ分享
     */
    public void shareToQQ() {
        // Same parameters as the Zone share plus the app name, with imageUrl as a single string.
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);//必填
        params.putString("summary", shareContent);//选填
        params.putString("targetUrl", shareUrlLink);//必填
        params.putString("imageUrl", shareImageLink);
        params.putString("appName", getString(R.string.app_name));//选填
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        tencent.shareToQQ(getActivity(), params, mIUiListener);
    }

    /**
     * Each terminal callback clears tencent so later activity results are no longer forwarded;
     * onWarning does nothing.
     */
    public IUiListener mIUiListener = new IUiListener() {

        protected void doComplete(JSONObject values) {
            showToast(getResources().getString(R.string.share_success));
            tencent = null;
        }

        @Override
        public void onComplete(Object response) {
            // Casts the SDK response to JSONObject before handling it.
            doComplete((JSONObject) response);
        }

        @Override
        public void onError(UiError uiError) {
            // errorDetail, when present, is shown after the share_fail prefix; otherwise
            // errorMessage shows only if non-empty, so an error with neither shows nothing.
            if (uiError.errorDetail == null) {
                if (!TextUtils.isEmpty(uiError.errorMessage)) {
                    showToast(uiError.errorMessage);
                }
            } else {
                ToastUtils.showLong(getString(R.string.share_fail) + ":" + uiError.errorDetail);
            }
            tencent = null;
        }

        @Override
        public void onCancel() {
            tencent = null;
            ToastUtils.showLong(getString(R.string.canceled));
        }

        @Override
        public void onWarning(int code) {
        }
    };


}
