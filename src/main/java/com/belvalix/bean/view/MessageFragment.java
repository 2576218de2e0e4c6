/*
 * Shows the chat conversation list on the messages tab and keeps it current. onCreate registers
 * with EventBus, JMessageClient and a connectivity broadcast receiver, and starts a HandlerThread
 * whose BackgroundHandler applies list updates. onCreateView builds the ConversationListView and
 * fills the adapter from JMessageClient.getConversationList, putting conversations that carry
 * extra data first. JMessage message, offline, retract and refresh events queue
 * REFRESH_CONVERSATION_LIST messages, EventBus Event posts change the adapter directly, clicks
 * pass through SingleClickAspect, and item taps open ChatActivity. onDestroy undoes the three
 * registrations and stops the thread.
 */
package com.belvalix.bean.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.leo.click.SingleClickAspect;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.belvalix.bean.Constants;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.ConversationAdapter;
import com.belvalix.bean.base.WelcomeApplication;
import com.belvalix.bean.entity.Event;
import com.belvalix.bean.myview.ConversationListView;
import com.belvalix.bean.utils.SortConversationList;
import com.belvalix.bean.utils.SortTopConversationList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends SimpleImmersionFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * These are the what codes switched on in BackgroundHandler.handleMessage.
     */
    private static final int REFRESH_CONVERSATION_LIST = 0x3000;
    private static final int DISMISS_REFRESH_HEADER = 0x3001;
    private static final int ROAM_COMPLETED = 0x3002;
    // AspectJ static join point for onClick, used by SingleClickAspect
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Holds the last conversation touched by an event handler or by BackgroundHandler. It is
     * shared across the JMessage callbacks, the main thread and the handler thread, and each of
     * them assigns it before using it.
     */
    private Conversation mConversation;
    private BackgroundHandler mBackgroundHandler;
    private HandlerThread mThread;
    private NetworkReceiver mReceiver;
    private ConversationListView mConversationListView;
    private ConversationAdapter mAdapter;
    protected boolean isCreate = false;
    private Activity mContext;
    private View mRootView;
    private Intent intent;
    /**
     * Working lists rebuilt by initConversationListAdapter. forCurrent and topConversation collect
     * the pinned entries, delFeedBack collects the entries to hide, and mConversationData becomes
     * the adapter's backing list.
     */
    List<Conversation> topConversation = new ArrayList<>();
    List<Conversation> forCurrent = new ArrayList<>();
    List<Conversation> delFeedBack = new ArrayList<>();
    List<Conversation> mConversationData = new ArrayList<>();
    /**
     * Display metrics filled in by setScreenParameters during onCreate.
     */
    protected float mDensity;
    protected int mDensityDpi;
    protected int mWidth;
    protected int mHeight;
    protected float mRatio;
    protected int mAvatarSize;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.title_btn_right)
    ImageButton titleIBtnRight;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MessageFragment.java", MessageFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.MessageFragment", "android.view.View", "v", "",
                        "void"), 243);
    }

    @Override
    public void initImmersionBar() {
        // Styling is skipped while the fragment is detached; alpha 0 gives a fully transparent
        // status bar with dark icons.
        if(getActivity()!=null){
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarAlpha(0.00f).init();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // This registration is what lets the JMessage onEvent overloads below receive events.
        JMessageClient.registerEventReceiver(this);
        isCreate = true;
        // The host activity is used later to start activities, look up system services and
        // register the receiver, so it has to be set before initReceiver runs.
        mContext = getActivity();
        setScreenParameters();
        mThread = new HandlerThread("MainActivity");
        // The thread must be started before getLooper; a thread that is not alive yields no looper
        // for BackgroundHandler.
        mThread.start();
        mBackgroundHandler = new BackgroundHandler(mThread.getLooper());
        initReceiver();
        initRefresh();
    }

    /**
     * Derives sizes from the default display. mRatio scales against a 720x1280 reference, and
     * mAvatarSize is 50 dp in pixels. For example, a 1080x1920 screen at density 3.0 gives
     * min(1.5, 1.5) = 1.5 and an avatar size of 150 px.
     */
    private void setScreenParameters() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mDensity = metrics.density;
        mDensityDpi = metrics.densityDpi;
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
        mRatio = Math.min((float) mWidth / 720, (float) mHeight / 1280);
        mAvatarSize = (int) (50 * mDensity);
    }

    private void initReceiver() {
        mReceiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered on the activity context, and onDestroy unregisters it from
        // the same context.
        mContext.registerReceiver(mReceiver, filter);
    }

    /**
     * With no active network this shows the no-network header. Otherwise it shows a loading header
     * and schedules DISMISS_REFRESH_HEADER one second later on the background thread, which hides
     * the header and redraws the list.
     */
    public void initRefresh() {

        // Both objects are needed: the list view comes from onCreateView and the handler from
        // onCreate, so any call made before onCreateView returns without effect.
        if (mConversationListView == null || mBackgroundHandler == null) {
            return;
        }
        ConnectivityManager nw = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = nw.getActiveNetworkInfo();
        if (networkInfo == null) {
            mConversationListView.showHeaderView();
        } else {
            mConversationListView.dismissHeaderView();
            mConversationListView.showLoadingHeader();
            mBackgroundHandler.sendEmptyMessageDelayed(DISMISS_REFRESH_HEADER, 1000);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_parent_message, null);
        // Binding must come before setTitle, because setTitle uses the bound title views.
        ButterKnife.bind(this, mRootView);
        ButterKnife.setDebug(true);
        setTitle();
        // The list view has to exist before initConversationListAdapter, which hands it the
        // adapter and the listeners.
        mConversationListView = new ConversationListView(mRootView, getActivity(), this);
        mConversationListView.initModule();
        initConversationListAdapter();
        return mRootView;
    }

    private void setTitle() {
        titleTvTitle.setVisibility(View.VISIBLE);

        titleIBtnRight.setVisibility(View.VISIBLE);
        titleIBtnRight.setImageResource(R.mipmap.more);
        // Title-button clicks use their own listener class, so they go through that class's
        // single-click join point rather than this fragment's onClick.
        titleIBtnRight.setOnClickListener(new MessageFragment$1(this));
        titleTvTitle.setText("消息");
    }

    /**
     * Sorts all conversations with SortConversationList and moves those with a non-empty extra
     * into topConversation. It drops feedback_Android and chatroom entries, then reinserts the
     * pinned ones at the front in SortTopConversationList order. For example, sorted [A, B(extra),
     * C(chatroom), D(extra)] leaves [A], pins [B, D], and becomes [B, D, A] if the top sort keeps
     * that order.
     */
    private void initConversationListAdapter() {
        // The helper lists are cleared so that a repeated call does not carry over entries from
        // the previous build.
        forCurrent.clear();
        topConversation.clear();
        delFeedBack.clear();
        mConversationData = JMessageClient.getConversationList();
        if (mConversationData != null && mConversationData.size() > 0) {
            mConversationListView.setNullConversation(true);
            SortConversationList sort = new SortConversationList();
            Collections.sort(mConversationData, sort);
            for (final Conversation conv : mConversationData) {
                if (conv.getTargetId().equals("feedback_Android") ||
                        conv.getType().equals(ConversationType.chatroom)) {
                    delFeedBack.add(conv);
                }
                if (!TextUtils.isEmpty(conv.getExtra())) {
                    forCurrent.add(conv);
                }

            }
            // Removal by equality runs after the loop, because removing elements inside the
            // for-each would throw ConcurrentModificationException.
            topConversation.addAll(forCurrent);
            mConversationData.removeAll(forCurrent);
            mConversationData.removeAll(delFeedBack);
        } else {
            mConversationListView.setNullConversation(false);
        }

        if (topConversation != null && topConversation.size() > 0) {
            SortTopConversationList sorttop = new SortTopConversationList();
            Collections.sort(topConversation, sorttop);
            // Each pinned conversation is inserted right after the previous one, so
            // topConversation's sorted order is kept at the head of the list.
            int addNum = 0;
            for (Conversation conv : topConversation) {
                mConversationData.add(addNum, conv);
                addNum++;
            }

        }
        if (mConversationListView != null) {
            mAdapter = new ConversationAdapter(mConversationData, getActivity(), mConversationListView);
            mConversationListView.setConversationListAdapter(mAdapter);
            // Registering the fragment as item, click and long-click listener is how onItemClick,
            // onClick and onItemLongClick are reached.
            mConversationListView.setItemListeners(this);
            mConversationListView.setListener(this);
            mConversationListView.setLongClickListener(this);
        }
    }

    /**
     * Reached through MessageFragment$AjcClosure1.run, using the closure that onClick hands to
     * SingleClickAspect. It starts the activity for the clicked search-title item, adds a position
     * extra of 0 or 1 where a branch sets one, and ignores any other id.
     */
    static final void handleClick(MessageFragment fragment, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.search_title_ll_chatting:
                // Each branch replaces the fragment's intent field with a fresh Intent, so no
                // extras carry over from an earlier click.
                fragment.intent = new Intent();
                fragment.intent.setClass(fragment.mContext, ChattingActivity.class);
                fragment.mContext.startActivity(fragment.intent);
                break;
            case R.id.search_title_ll_say_hello:
                fragment.intent = new Intent();
                fragment.intent.putExtra("position", 0);
                fragment.intent.setClass(fragment.mContext, SayHelloActivity.class);
                fragment.mContext.startActivity(fragment.intent);
                break;
            case R.id.search_title_ll_me_see:
                fragment.intent = new Intent();
                fragment.intent.putExtra("position", 1);
                fragment.intent.setClass(fragment.mContext, SeenActivity.class);
                fragment.mContext.startActivity(fragment.intent);
                break;
            case R.id.search_title_ll_follow:
                fragment.intent = new Intent();
                fragment.intent.putExtra("position", 1);
                fragment.intent.setClass(fragment.mContext, FollowActivity.class);
                fragment.mContext.startActivity(fragment.intent);
                break;
            case R.id.search_title_ll_system:
                fragment.intent = new Intent();
                fragment.intent.setClass(fragment.mContext, SystemActivity.class);
                fragment.mContext.startActivity(fragment.intent);
                break;
            default:
                break;
        }
    }

    /**
     * Runs the click handler through SingleClickAspect.
     */
    @Override
    public void onClick(View v) {
        try {
            // A fresh join point is built per click, with this fragment as both this and target
            // and the clicked view as its argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The state order must match the casts in MessageFragment$AjcClosure1.run: fragment,
            // then view, then join point.
            Object[] state = new Object[]{this, v, point};
            aspect.aroundJoinPoint(new MessageFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets checked throwables from the advice leave onClick unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens ChatActivity for the tapped conversation, always passing conv_title. Group chats
        // also pass the group id, any @me and @all message ids, and the draft. Single chats pass
        // the peer's user name (also sent as mobile), the app key and the draft.
        Intent intent = new Intent();
        if (position > 0) {
            Conversation conv = mConversationData.get(position - 3);
            intent.putExtra("conv_title", conv.getTitle());
            // The group branch starts the activity and returns, so the shared tail below only runs
            // for single and other conversation types.
            if (conv.getType() == ConversationType.group) {
                if (mAdapter.includeAtMsg(conv)) {
                    intent.putExtra("atMsgId", mAdapter.getAtMsgId(conv));
                }
                if (mAdapter.includeAtAllMsg(conv)) {
                    intent.putExtra("atAllMsgId", mAdapter.getAtAllMsgId(conv));
                }
                // For group conversations the target info is a GroupInfo, and for single ones a
                // UserInfo, matching the casts in each branch.
                long groupId = ((GroupInfo) conv.getTargetInfo()).getGroupID();
                intent.putExtra("groupId", groupId);
                intent.putExtra("draft", mAdapter.getDraft(conv.getId()));
                intent.setClass(mContext, ChatActivity.class);
                mContext.startActivity(intent);
                return;
            } else if (conv.getType() == ConversationType.single) {
                String targetId = ((UserInfo) conv.getTargetInfo()).getUserName();
                intent.putExtra("targetId", targetId);
                intent.putExtra("targetAppKey", conv.getTargetAppKey());
                intent.putExtra("draft", mAdapter.getDraft(conv.getId()));
                intent.putExtra("mobile", targetId);
            }
            intent.setClass(mContext, ChatActivity.class);
            mContext.startActivity(intent);
        }
    }
    public void delConversation() {
        // Removes the conversation held in WelcomeApplication.delConversation from the backing
        // list by equality. The caller must redraw the adapter afterwards, as onResume does.
        mConversationData.remove(WelcomeApplication.delConversation);
    }

    public void onEvent(MessageEvent event) {
        // The unread badge is refreshed for every incoming message, before any per-conversation
        // work.
        mConversationListView.setUnReadMsg(JMessageClient.getAllUnReadMsgCount());
        final Message msg = event.getMessage();
        if (msg.getTargetType() == ConversationType.group) {
            long groupId = ((GroupInfo) msg.getTargetInfo()).getGroupID();
            mConversation = JMessageClient.getGroupConversation(groupId);
            // A null conversation skips all list work, so only the badge update happens.
            if (mConversation != null) {
                if (msg.isAtMe()) {
                    // The @me and @all flags are recorded both in the Constants maps, keyed by
                    // group id, and in the adapter, keyed by conversation with the message id.
                    Constants.isAtMe.put(groupId, true);
                    mAdapter.putAtConversation(mConversation, msg.getId());
                }
                if (msg.isAtAll()) {
                    Constants.isAtall.put(groupId, true);
                    mAdapter.putAtAllConversation(mConversation, msg.getId());
                }
                // Moving the conversation to the top is left to BackgroundHandler on the handler
                // thread.
                mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(REFRESH_CONVERSATION_LIST,
                        mConversation));
            }
        } else {
            final UserInfo userInfo = (UserInfo) msg.getTargetInfo();
            mConversation = JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
            if (mConversation != null) {
                // Avatar handling runs on the UI thread. When the sender has no avatar path, the
                // bitmap is fetched, and a result status of 0 triggers a redraw.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(userInfo.getAvatar())) {
                            userInfo.getAvatarBitmap(new GetAvatarBitmapCallback() {
                                @Override
                                public void gotResult(int status, String desc, Bitmap bitmap) {
                                    if (status == 0) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    }
                });
                mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(REFRESH_CONVERSATION_LIST,
                        mConversation));
            }
        }
    }

    public void onEvent(OfflineMessageEvent event) {
        mConversation = event.getConversation();
        // Offline messages arrive per conversation; feedback_Android and chatroom conversations
        // are skipped, matching the entries that initConversationListAdapter hides.
        if (mConversation.getTargetId().equals("feedback_Android")||
                mConversation.getType().equals(ConversationType.chatroom))
            return;
        mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(REFRESH_CONVERSATION_LIST,
                mConversation));
    }

    public void onEvent(MessageRetractEvent event) {
        // A retracted message queues the same top-of-list refresh as a newly received one.
        mConversation = event.getConversation();
        mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(REFRESH_CONVERSATION_LIST,
                mConversation));
    }

    public void onEventMainThread(MessageReceiptStatusChangeEvent event) {
        // A receipt status change only alters row contents, so the list is redrawn without any
        // reordering.
        mAdapter.notifyDataSetChanged();
    }

    public void onEvent(ConversationRefreshEvent event) {
        mConversation = event.getConversation();
        // This uses the same filter as the offline handler, so hidden conversations never get
        // pushed back into the list.
        if (mConversation.getTargetId().equals("feedback_Android")||
                mConversation.getType().equals(ConversationType.chatroom))
            return;
        mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(REFRESH_CONVERSATION_LIST, mConversation));
        if (event.getReason().equals(ConversationRefreshEvent.Reason.UNREAD_CNT_UPDATED)) {
            mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(REFRESH_CONVERSATION_LIST,
                    mConversation));
        }
    }
    /**
     * 添加或删除某个会话，也可改变某一个会话的置顶状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Because this handler is delivered on the main thread through @Subscribe, it changes the
        // adapter directly instead of going through BackgroundHandler.
        switch (event.getType()) {
            case createConversation:
                mConversation = event.getConversation();
                if (mConversation != null) {
                    mAdapter.addNewConversation(mConversation);
                }
                break;
            case deleteConversation:
                mConversation = event.getConversation();
                if (mConversation != null) {
                    mAdapter.deleteConversation(mConversation);
                }
                break;
            case draft:
                mConversation = event.getConversation();
                String draftStr = event.getDraft();
                // A non-empty draft is stored and pins the conversation to the top; an empty or
                // null draft clears the stored one.
                if (!TextUtils.isEmpty(draftStr)) {
                    mAdapter.putDraftToMap(mConversation, draftStr);
                    mAdapter.setToTop(mConversation);
                } else {
                    mAdapter.delDraftFromMap(mConversation);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Undoes each registration made in onCreate, with the same context and client used to
        // register.
        EventBus.getDefault().unregister(this);
        mContext.unregisterReceiver(mReceiver);
        JMessageClient.unRegisterEventReceiver(this);
        // Queued refresh and dismiss messages are cleared before the looper quits, so no update
        // runs after the fragment is gone.
        mBackgroundHandler.removeCallbacksAndMessages(null);
        mThread.getLooper().quit();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter only exists after onCreateView, so a deletion recorded in
        // WelcomeApplication.delConversation is applied and redrawn only from then on.
        if (null != mAdapter) {
            if (WelcomeApplication.delConversation != null) {
                delConversation();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred T, which is RuntimeException at the call site, lets a
        // checked throwable escape without a throws clause. The RuntimeException return type lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Toggles the no-network header on connectivity broadcasts; unlike initRefresh, it never shows
     * the loading header.
     */
    private class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents other than connectivity changes are ignored.
            if (intent == null || !intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                return;
            }
            ConnectivityManager mConnectivityManager = (ConnectivityManager)
                    mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo == null) {
                mConversationListView.showHeaderView();
            } else {
                mConversationListView.dismissHeaderView();
            }
        }
    }

    /**
     * Runs on mThread's looper, off the main thread. REFRESH_CONVERSATION_LIST moves a
     * non-chatroom conversation to the top, DISMISS_REFRESH_HEADER hides the loading header, and
     * ROAM_COMPLETED adds a conversation and re-sorts through the adapter.
     */
    private class BackgroundHandler extends Handler {
        public BackgroundHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_CONVERSATION_LIST:
                    mConversation = (Conversation) msg.obj;
                    if (mConversation.getType() != ConversationType.chatroom) {
                        mAdapter.setToTop(mConversation);
                    }
                    break;
                case DISMISS_REFRESH_HEADER:
                    // View changes have to run on the main thread, so hiding the header and
                    // redrawing are posted with runOnUiThread.
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mConversationListView.dismissLoadingHeader();
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
                case ROAM_COMPLETED:
                    mConversation = (Conversation) msg.obj;
                    mAdapter.addAndSort(mConversation);
                    break;
                default:
                    break;
            }
        }
    }
}
