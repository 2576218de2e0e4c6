/*
 * Runs a one-to-one chat screen on JMessage. onCreate reads the extras, finds or creates the
 * single conversation, hands it to ChattingListAdapter, registers this activity as an event
 * receiver and sets up the emoji keyboard; onDestroy removes that registration. Sent messages are
 * added to the list at once, while incoming ones reach onEventMainThread and are added only if
 * they come from the current target. Title button taps pass through SingleClickAspect to
 * onClick_aroundBody0, and a successful block result from BackPresenter closes the screen with
 * result 11008.
 */
package com.belvalix.bean.psychology.jiguang.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseActivity;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.chat.common.XhsEmoticonsKeyBoard;
import com.belvalix.bean.common.SupportPopupWindow;
import com.belvalix.bean.myview.ChatView;
import com.belvalix.bean.myview.DropDownListView;
import com.belvalix.bean.psychology.contract.BackContract;
import com.belvalix.bean.psychology.entity.AuthenticationBean;
import com.belvalix.bean.psychology.entity.ComplaintBean;
import com.belvalix.bean.psychology.jiguang.adapter.ChattingListAdapter;
import com.belvalix.bean.psychology.presenter.BackPresenter;
import com.belvalix.bean.utils.SimpleCommonUtils;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.keyboard.data.EmoticonEntity;
import com.sj.emoji.EmojiBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The counsellor app's JMessage chat with the user of the "targetId" / "targetAppKey" extras
 * ("conv_title" the title, "cId" the counselling record). Text and emoji go out through
 * JMessage and arrive as its events; the "more" menu exits, clears, reports or blocks.
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener, BackContract.View {
    /**
     * Static description of onClick's execution, built once in the static block and reused for
     * every click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    DropDownListView lvChat;
    XhsEmoticonsKeyBoard ekBar;
    ChatView mChatView;
    View chatViewBg;
    TextView titleTvTitle;
    View titleIBtnRight;
    /**
     * Found or created in onCreate and shared by the adapter and the event handler.
     */
    Conversation mConv;
    ChattingListAdapter mChatAdapter;
    /**
     * Replaced by a new popup each time the menu opens.
     */
    SupportPopupWindow mPopup;
    /**
     * Built once in onCreate and reused by every popup open and close.
     */
    TranslateAnimation mShowAction;
    TranslateAnimation mHiddenAction;
    int isTop = -1;
    Intent intent;
    /**
     * Target user name, used both to address outgoing messages and to filter incoming events.
     */
    String mTargetId;
    String mTargetAppKey;
    /**
     * token and uid stay null and 0 when SpUtils has no login record.
     */
    String token;
    int uid;
    BackPresenter mBackPresenter;

    static {
        Factory factory = new Factory("ChatActivity.java", ChatActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.jiguang.activity.ChatActivity", "android.view.View", "v", "", "void"), 182);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        lvChat = findViewById(R.id.lv_chat);
        ekBar = findViewById(R.id.ek_bar);
        mChatView = findViewById(R.id.chat_view);
        chatViewBg = findViewById(R.id.chat_view_bg);
        titleTvTitle = findViewById(R.id.title_tv_title);
        titleIBtnRight = findViewById(R.id.title_btn_right);
        findViewById(R.id.ll_no_chat).setVisibility(View.GONE);
        findViewById(R.id.jmui_at_me_btn).setVisibility(View.GONE);
        findViewById(R.id.title_btn_back).setOnClickListener(this);
        titleIBtnRight.setOnClickListener(this);
        mChatView.setOnClickListener(new ChatActivity$1(this));
        titleTvTitle.setOnClickListener(new ChatActivity$15(this));
        // Pairs with unRegisterEventReceiver in onDestroy. While registered, JMessage calls
        // onEventMainThread on the main thread.
        JMessageClient.registerEventReceiver(this);
        mTargetId = getIntent().getStringExtra("targetId");
        mTargetAppKey = getIntent().getStringExtra("targetAppKey");
        String title = getIntent().getStringExtra("conv_title");
        // Falls back to the target id when conv_title is missing or empty.
        titleTvTitle.setText(TextUtils.isEmpty(title) ? mTargetId : title);
        mConv = JMessageClient.getSingleConversation(mTargetId, mTargetAppKey);
        // When no stored conversation exists for this target, a new one is created.
        if (mConv == null) {
            mConv = Conversation.createSingleConversation(mTargetId, mTargetAppKey);
        }
        if (mConv != null) {
            mConv.resetUnreadCount();
        }
        mChatAdapter = new ChattingListAdapter(this, mConv);
        lvChat.setAdapter(mChatAdapter);
        // Scrolls to the newest message, the last adapter row; with 25 messages, row 24 is
        // selected.
        lvChat.setSelection(mChatAdapter.getCount() - 1);
        mBackPresenter = new BackPresenter(this);
        if (SpUtils.getLoginRecordLandBean(this) != null) {
            token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        }
        // Slides the dim view from one own height above into place over 200 ms; mHiddenAction
        // below reverses the motion.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        mShowAction.setDuration(200);
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        mHiddenAction.setDuration(200);
        initKeyBoard();
    }

    private void initKeyBoard() {
        // The counsellor may always write.
        ekBar.setStatus("1", "");
        // Delete-button taps remove text through delClick. An EmojiBean inserts its emoji string
        // and an EmoticonEntity its content at the cursor, and any other object is ignored.
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(this, (o, actionType, isDelBtn) -> {
            if (isDelBtn) {
                SimpleCommonUtils.delClick(ekBar.getEtChat());
            } else if (o instanceof EmojiBean || o instanceof EmoticonEntity) {
                String content = o instanceof EmojiBean ? ((EmojiBean) o).emoji : ((EmoticonEntity) o).getContent();
                ekBar.getEtChat().getText().insert(ekBar.getEtChat().getSelectionStart(), content);
            }
        }));
        ekBar.getVoiceOrText().setOnClickListener(new ChatActivity$10(this));
        ekBar.getBtnSend().setOnClickListener(v -> {
            String text = ekBar.getEtChat().getText().toString();
            // Empty input creates no message, so the tap does nothing.
            Message msg = TextUtils.isEmpty(text) ? null : JMessageClient.createSingleTextMessage(mTargetId, mTargetAppKey, text);
            if (msg == null) {
                return;
            }
            msg.setOnSendCompleteCallback(new ChatActivity$9(this));
            JMessageClient.sendMessage(msg);
            // The message joins the list right after sendMessage rather than on completion, so it
            // shows while still sending. The completion callback is set before sending so its
            // result is not missed.
            mChatAdapter.addMsgToList(msg);
            lvChat.setSelection(mChatAdapter.getCount() - 1);
            ekBar.getEtChat().setText("");
        });
    }

    /**
     * A message of this conversation arrived (the event's target is the sender).
     */
    public void onEventMainThread(MessageEvent event) {
        Message msg = event.getMessage();
        // Ignores events whose target is not a UserInfo named mTargetId, such as messages from
        // other users or groups, and does nothing while mConv is null.
        if (mConv != null && msg.getTargetInfo() instanceof UserInfo && TextUtils.equals(((UserInfo) msg.getTargetInfo()).getUserName(), mTargetId)) {
            // Resetting on each arrival keeps messages received in the open chat from counting as
            // unread.
            mConv.resetUnreadCount();
            mChatAdapter.addMsgToList(msg);
            lvChat.setSelection(mChatAdapter.getCount() - 1);
        }
    }

    /**
     * The "more" menu under the right title button, over the dimmed chat.
     */
    void initSortPopup() {
        // The view is inflated again on every open, so the listeners and the popup are rebuilt
        // each time.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_operation, null);
        contentView.findViewById(R.id.popup_operation_tv_modify_nickname).setOnClickListener(new ChatActivity$25(this));
        contentView.findViewById(R.id.popup_operation_tv_chat_top).setOnClickListener(new ChatActivity$26(this));
        contentView.findViewById(R.id.popup_operation_tv_clear_chat_record).setOnClickListener(new ChatActivity$27(this));
        contentView.findViewById(R.id.popup_operation_tv_report).setOnClickListener(new ChatActivity$28(this));
        contentView.findViewById(R.id.popup_operation_tv_pull_black).setOnClickListener(new ChatActivity$29(this));
        mPopup = new SupportPopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with outside-touchable and focusable lets a tap
        // outside the popup or the back key dismiss it.
        mPopup.setBackgroundDrawable(new ColorDrawable(0));
        mPopup.setOutsideTouchable(true);
        mPopup.setFocusable(true);
        // However the popup closes, the dim view slides back up and hides.
        mPopup.setOnDismissListener(() -> {
            chatViewBg.setAnimation(mHiddenAction);
            chatViewBg.setVisibility(View.GONE);
        });
        // The dim view shows first, then the popup drops below the right title button.
        chatViewBg.setAnimation(mShowAction);
        chatViewBg.setVisibility(View.VISIBLE);
        mPopup.showAsDropDown(titleIBtnRight);
    }

    /**
     * The title's back and "more" buttons.
     */
    static final void onClick_aroundBody0(ChatActivity activity, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.title_btn_back) {
            activity.finish();
        } else if (v.getId() == R.id.title_btn_right) {
            activity.initSortPopup();
        }
    }

    @Override
    public void onClick(View v) {
        // Wraps this click as a join point and hands it to SingleClickAspect's around advice; the
        // closure runs onClick_aroundBody0 if the advice proceeds.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            SingleClickAspect.aspectOf().aroundJoinPoint(new ChatActivity$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to the type variable T is unchecked at run time, which lets checked exceptions
     * escape without a throws clause. The RuntimeException return type only lets callers write
     * throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected void onPause() {
        super.onPause();
        ekBar.reset();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops JMessage from delivering events to this
        // finishing activity.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    @Override
    public void returnBlack(BaseBean bean) {
        // Code 200 sets result 11008 for the caller and finishes the screen; any other code shows
        // the server message, and a null bean does nothing.
        if (bean != null && bean.getCode() == 200) {
            setResult(11008);
            finish();
        } else if (bean != null) {
            showToast(bean.getMsg());
        }
    }

    /**
     * The blacklist-check, unblock and complaint results need no handling on this screen.
     */
    @Override
    public void returnInBlacklist(AuthenticationBean bean) {
    }

    @Override
    public void returnDelBlacklist(BaseBean bean) {
    }

    @Override
    public void returnComplaint(BaseBean bean) {
    }

    @Override
    public void returnGetComplaint(ComplaintBean bean) {
    }
}
