/*
 * Opens or creates the single JMessage conversation for the target and shows its messages. It
 * listens for incoming messages between onCreate and onDestroy. When a login is stored, a chain of
 * calls decides whether this user may write: postInHead, then returnInHead, then postIsChatting
 * for a reviewed avatar, then returnIsChatting. Each branch ends in applyStatus, which sets
 * isStatus, updates the keyboard and closes the loading dialog. A refusal also fetches the prices.
 * Sent text goes both to JMessage and to the backend. Both click entry points go through
 * SingleClickAspect before their bodies run.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.utils.DeviceUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.ChattingListAdapter;
import com.belvalix.bean.base.BaseActivity;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.chat.common.XhsEmoticonsKeyBoard;
import com.belvalix.bean.common.SupportPopupWindow;
import com.belvalix.bean.contract.CallContract;
import com.belvalix.bean.contract.ChatContract;
import com.belvalix.bean.entity.Event;
import com.belvalix.bean.entity.EventType;
import com.belvalix.bean.entity.GetMoneyBean;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.myview.ChatView;
import com.belvalix.bean.myview.DropDownListView;
import com.belvalix.bean.payment.view.OrderPaymentActivity;
import com.belvalix.bean.presenter.CallPresenter;
import com.belvalix.bean.presenter.ChatPresenter;
import com.belvalix.bean.utils.SimpleCommonUtils;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.keyboard.data.EmoticonEntity;
import com.sj.emoji.EmojiBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * One-to-one chat over JMessage with the user of the "targetId" / "targetAppKey" extras ("mobile"
 * is the same account for the backend, "conv_title" the title, "draft" unsent text). The backend
 * decides whether this user may write (avatar review, chat permission); one who may not sees the
 * prices for opening the chat or a membership. The "more" menu exits, clears, reports or blocks.
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener, ChatContract.View, CallContract.View {
    /**
     * Static parts for the onClick and onViewClicked executions. The static initializer fills them
     * in, and each wrapper builds its join point from them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    /**
     * Chats with this account skip the permission check and hide the report and block entries.
     */
    private static final String KF_ACCOUNT = "13912345678";

    @BindView(R.id.lv_chat)
    DropDownListView lvChat;
    @BindView(R.id.ek_bar)
    XhsEmoticonsKeyBoard ekBar;
    @BindView(R.id.chat_view)
    ChatView mChatView;
    @BindView(R.id.title_btn_back)
    ImageButton titleIBtnBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.title_btn_right)
    ImageButton titleIBtnRight;
    @BindView(R.id.jmui_at_me_btn)
    Button jmUiAtMeBtn;
    @BindView(R.id.ll_no_chat)
    LinearLayout llNoChat;
    @BindView(R.id.chat_view_bg)
    View chatViewBg;
    @BindView(R.id.tv_open_chat_price)
    TextView tvOpenChatPrice;
    @BindView(R.id.tv_open_member_price)
    TextView tvOpenMemberPrice;

    // "0" may not chat, "1" may, "2" refused, "in_head" avatar not reviewed, "customer_service".
    String isStatus;
    Conversation mConv;
    ChattingListAdapter mChatAdapter;
    SupportPopupWindow mPopup;
    TranslateAnimation mShowAction;
    TranslateAnimation mHiddenAction;
    /**
     * Sent as the top flag with the draft event in onBackPressed; it starts at -1.
     */
    int isTop = -1;
    /**
     * Reused by onViewClicked_aroundBody2 for whichever purchase screen it opens.
     */
    Intent intent;
    String mobile;
    /**
     * Taken from the stored login. Without a login, token stays null, and the send handler and
     * onActivityResult then skip their backend calls.
     */
    String token;
    int uid;
    ChatPresenter mPresenter;
    CallPresenter cPresenter;
    private String mTargetId;
    private String mTargetAppKey;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChatActivity.java", ChatActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.ChatActivity", "android.view.View", "v", "", "void"), 226);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.view.ChatActivity", "android.view.View", "view", "", "void"), 262);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        // Paired with unRegisterEventReceiver in onDestroy; while registered, onEventMainThread
        // receives incoming messages.
        JMessageClient.registerEventReceiver(this);
        mTargetId = getIntent().getStringExtra("targetId");
        mTargetAppKey = getIntent().getStringExtra("targetAppKey");
        mobile = getIntent().getStringExtra("mobile");
        String title = getIntent().getStringExtra("conv_title");
        titleTvTitle.setText(TextUtils.isEmpty(title) ? mTargetId : title);
        // Falls back to creating the conversation so a first chat has a source for the adapter.
        // Resetting the unread count marks it as read on opening.
        mConv = JMessageClient.getSingleConversation(mTargetId, mTargetAppKey);
        if (mConv == null) {
            mConv = Conversation.createSingleConversation(mTargetId, mTargetAppKey);
        }
        if (mConv != null) {
            mConv.resetUnreadCount();
        }
        mChatAdapter = new ChattingListAdapter(this, mConv);
        lvChat.setAdapter(mChatAdapter);
        // Scrolls to the newest message; with no messages the selection is -1.
        lvChat.setSelection(mChatAdapter.getCount() - 1);
        titleIBtnBack.setOnClickListener(this);
        titleIBtnRight.setOnClickListener(this);
        jmUiAtMeBtn.setVisibility(View.GONE);
        llNoChat.setVisibility(View.GONE);
        initAnimation();
        initKeyBoard();
        mPresenter = new ChatPresenter(this);
        cPresenter = new CallPresenter(this);
        // Without a stored login nothing is asked of the backend, so isStatus stays null and no
        // loading dialog appears.
        if (SpUtils.getLoginRecordLandBean(this) != null) {
            token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
            showLoadingDialog();
            mPresenter.postInHead(token, uid);
        }
    }

    private void initKeyBoard() {
        // isStatus is still null at this point; the real status reaches the keyboard later through
        // applyStatus.
        ekBar.setStatus(isStatus, "");
        // The delete key goes through delClick; an emoji or emoticon is inserted at the cursor.
        // Any other item is ignored.
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(this, (o, actionType, isDelBtn) -> {
            if (isDelBtn) {
                SimpleCommonUtils.delClick(ekBar.getEtChat());
            } else if (o instanceof EmojiBean || o instanceof EmoticonEntity) {
                String content = o instanceof EmojiBean ? ((EmojiBean) o).emoji : ((EmoticonEntity) o).getContent();
                ekBar.getEtChat().getText().insert(ekBar.getEtChat().getSelectionStart(), content);
            }
        }));
        String draft = getIntent().getStringExtra("draft");
        if (!TextUtils.isEmpty(draft)) {
            ekBar.getEtChat().setText(draft);
        }
        ekBar.getVoiceOrText().setOnClickListener(new ChatActivity$16(this));
        ekBar.getBtnSend().setOnClickListener(v -> {
            String text = ekBar.getEtChat().getText().toString();
            // Empty input creates no message, so tapping send does nothing.
            Message msg = TextUtils.isEmpty(text) ? null : JMessageClient.createSingleTextMessage(mTargetId, mTargetAppKey, text);
            if (msg == null) {
                return;
            }
            msg.setOnSendCompleteCallback(new ChatActivity$14(this));
            JMessageClient.sendMessage(msg);
            // The message is listed at once, before its send completes.
            mChatAdapter.addMsgToList(msg);
            lvChat.setSelection(mChatAdapter.getCount() - 1);
            ekBar.getEtChat().setText("");
            // The backend keeps the dialogue too.
            if (token != null) {
                // The same text is recorded by the backend with the target's mobile and the device
                // model. The reply is ignored, since returnSendConnect is empty.
                cPresenter.postSendConnect(token, uid, text, "", mobile, DeviceUtils.getModel());
            }
        });
    }

    /**
     * A message of this conversation arrived (the event's target is the sender).
     */
    public void onEventMainThread(MessageEvent event) {
        Message msg = event.getMessage();
        // Matched by the sender's username only. Messages from other users or from non-user
        // targets are left alone.
        if (mConv != null && msg.getTargetInfo() instanceof UserInfo && TextUtils.equals(((UserInfo) msg.getTargetInfo()).getUserName(), mTargetId)) {
            mConv.resetUnreadCount();
            mChatAdapter.addMsgToList(msg);
            lvChat.setSelection(mChatAdapter.getCount() - 1);
        }
    }

    /**
     * The "more" menu under the right title button, over the dimmed chat.
     */
    final void initSortPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_operation, null);
        boolean kf = TextUtils.equals(mTargetId, KF_ACCOUNT);
        contentView.findViewById(R.id.popup_operation_tv_report).setVisibility(kf ? View.GONE : View.VISIBLE);
        contentView.findViewById(R.id.popup_operation_tv_pull_black).setVisibility(kf ? View.GONE : View.VISIBLE);
        contentView.findViewById(R.id.popup_operation_tv_modify_nickname).setOnClickListener(new ChatActivity$3(this));
        contentView.findViewById(R.id.popup_operation_tv_chat_top).setOnClickListener(new ChatActivity$4(this));
        contentView.findViewById(R.id.popup_operation_tv_clear_chat_record).setOnClickListener(new ChatActivity$5(this));
        contentView.findViewById(R.id.popup_operation_tv_report).setOnClickListener(new ChatActivity$6(this));
        contentView.findViewById(R.id.popup_operation_tv_pull_black).setOnClickListener(new ChatActivity$7(this));
        mPopup = new SupportPopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside touch lets a tap outside close the popup.
        // Closing runs the dismiss listener, which hides the dim layer.
        mPopup.setBackgroundDrawable(new ColorDrawable(0));
        mPopup.setOutsideTouchable(true);
        mPopup.setFocusable(true);
        mPopup.setOnDismissListener(() -> {
            chatViewBg.setAnimation(mHiddenAction);
            chatViewBg.setVisibility(View.GONE);
        });
        // The dim layer slides in with the popup and slides away when it is dismissed.
        chatViewBg.setAnimation(mShowAction);
        chatViewBg.setVisibility(View.VISIBLE);
        mPopup.showAsDropDown(titleIBtnRight);
    }

    private void initAnimation() {
        // The show animation moves the view from one own height above down into place; the hide
        // animation moves it back up. Each takes 200 ms.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        mShowAction.setDuration(200);
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        mHiddenAction.setDuration(200);
    }

    /**
     * Back keeps the unsent text as the conversation's draft; the right button opens the menu.
     */
    static final void onClick_aroundBody0(ChatActivity activity, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.title_btn_back) {
            activity.onBackPressed();
        } else if (v.getId() == R.id.title_btn_right) {
            activity.initSortPopup();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            // SingleClickAspect receives a closure over onClick_aroundBody0 and decides whether
            // that body runs for this click.
            SingleClickAspect.aspectOf().aroundJoinPoint(new ChatActivity$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect or body threw, unchanged and without declaring it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Opening the chat with this user is bought on the order screen; membership opens every chat.
     */
    static final void onViewClicked_aroundBody2(ChatActivity activity, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.tv_open_chat) {
            activity.intent = new Intent(activity, OrderPaymentActivity.class);
            // The order screen gets the title, an empty cid, the mobile and the displayed price
            // text. That text is set by returnGetMoney, or is the layout's text if the prices have
            // not arrived.
            activity.intent.putExtra("name", activity.titleTvTitle.getText().toString());
            activity.intent.putExtra("cid", "");
            activity.intent.putExtra("mobile", activity.mobile);
            activity.intent.putExtra("price", activity.tvOpenChatPrice.getText().toString());
        } else {
            activity.intent = new Intent(activity, OpeningMemberActivity.class);
        }
        // Both purchases use request 11007, so onActivityResult rechecks whether the user may
        // write after either one.
        activity.startActivityForResult(activity.intent, 11007);
    }

    @OnClick({R.id.tv_open_chat, R.id.tv_open_member})
    public void onViewClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
        try {
            SingleClickAspect.aspectOf().aroundJoinPoint(new ChatActivity$AjcClosure3(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked ones included, passes
        // straight through.
        throw (T) throwable;
    }

    @Override
    public void onBackPressed() {
        if (mConv != null) {
            // Posted with the current text even when it is empty, so clearing the input also
            // replaces an earlier draft.
            EventBus.getDefault().post(new Event.Builder().setType(EventType.draft).setConversation(mConv).setDraft(ekBar.getEtChat().getText().toString()).setTop(isTop).build());
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from buying the chat or a membership: ask again whether this user may write.
        if (requestCode == 11007 && token != null) {
            // The result code is not checked, so the recheck runs even after a cancelled purchase.
            mPresenter.postIsChatting(token, uid, mobile);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ekBar.reset();
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so no message event reaches a destroyed activity.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    private void applyStatus(String status, String msg) {
        isStatus = status;
        ekBar.setStatus(isStatus, msg);
        // The no-chat panel with the purchase prices shows only for status "0".
        llNoChat.setVisibility(TextUtils.equals(isStatus, "0") ? View.VISIBLE : View.GONE);
        closeLoadingDialog();
    }

    @Override
    public void returnInHead(IsChattingBean bean) {
        // Only a reviewed avatar may chat; the service account may always be written to.
        if (TextUtils.equals(mTargetId, KF_ACCOUNT)) {
            // Decided without looking at bean, so the service account may be written to even if
            // the avatar check failed.
            applyStatus("customer_service", "");
        } else if (bean != null && bean.getCode() == 200 && bean.getData().getIn_head() != 0) {
            // A non-zero in_head counts as a reviewed avatar. The loading dialog stays open until
            // returnIsChatting.
            mPresenter.postIsChatting(token, uid, mobile);
        } else {
            // A null bean or a non-200 code is treated the same as an unreviewed avatar.
            applyStatus("in_head", "头像审核未通过，暂时不能发送消息，请前往个人中心重新上传头像");
        }
    }

    @Override
    public void returnIsChatting(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            applyStatus("1", "");
        } else {
            applyStatus("0", bean == null ? "" : bean.getMsg());
            // Prices are fetched only for a refused user; returnGetMoney fills them in when they
            // arrive.
            cPresenter.postGetMoney();
        }
    }

    @Override
    public void returnIfMind(BaseBean bean) {
    }

    @Override
    public void returnIsMind(BaseBean bean) {
    }

    @Override
    public void returnGetMoney(GetMoneyBean bean) {
        // A failed price request leaves the price views as they were.
        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
            tvOpenChatPrice.setText(bean.getData().getChat_money());
            tvOpenMemberPrice.setText(bean.getData().getMember_money());
        }
    }

    @Override
    public void returnSendConnect(BaseBean bean) {
    }

    @Override
    public void returnCall(BaseBean bean) {
    }

    @Override
    public void returnPullBlack(BaseBean bean) {
        closeLoadingDialog();
        if (bean != null && bean.getCode() == 200) {
            // Tells the profile that started the chat that the user is blocked.
            setResult(11008);
            finish();
        } else if (bean != null) {
            // A null reply closes the dialog without any message.
            showToast(bean.getMsg());
        }
    }
}
