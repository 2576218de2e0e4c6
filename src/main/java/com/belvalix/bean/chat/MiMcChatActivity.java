/*
 * Runs a one-to-one chat screen with a peer account passed in the intent. onCreate binds views,
 * wires the list and listeners, then fires backend requests. Their replies come back through the
 * MiMcChatContract.View callbacks, which set isStatus and configure the keyboard bar, while MIMC
 * events arrive on UserManager's listener methods and are moved to the UI thread. Text is sent
 * through UserManager; the server ack records the text on the backend, and that reply clears the
 * input. The menu and back actions live in the package's click-listener classes, which read and
 * write this activity's package-private fields.
 */
package com.belvalix.bean.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.DeviceUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.chat.bean.ChatMsg;
import com.belvalix.bean.chat.bean.MiMcBlackBean;
import com.belvalix.bean.chat.bean.MiMcHistoryBean;
import com.belvalix.bean.chat.bean.Msg;
import com.belvalix.bean.chat.common.UserManager;
import com.belvalix.bean.chat.common.XhsEmoticonsKeyBoard;
import com.belvalix.bean.chat.contract.MiMcChatContract;
import com.belvalix.bean.chat.presenter.MiMcChatPresenter;
import com.belvalix.bean.common.SupportPopupWindow;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.utils.CommonUtils;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SimpleCommonUtils;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.keyboard.data.EmoticonEntity;
import com.belvalix.bean.utils.keyboard.interfaces.EmoticonClickListener;
import com.belvalix.bean.utils.keyboard.widget.EmoticonsEditText;
import com.belvalix.bean.utils.keyboard.widget.FuncLayout;
import com.belvalix.bean.view.KFInfoActivity;
import com.belvalix.bean.view.OpeningMemberActivity;
import com.belvalix.bean.view.PsychologyDetailsMyActivity;
import com.belvalix.bean.view.UserDetailsMyActivity;
import com.sj.emoji.EmojiBean;
import com.xiaomi.mimc.MIMCMessage;
import com.xiaomi.mimc.MIMCOnlineMessageAck;
import com.xiaomi.mimc.MIMCServerAck;
import com.xiaomi.mimc.MIMCUser;
import com.xiaomi.mimc.common.MIMCConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MiMcChatActivity extends MyBaseActivity implements UserManager.OnHandleMIMCMsgListener, MiMcChatContract.View {

    /**
     * Dim mask shown behind the menu popup; it slides in with mShowAction and out with
     * mHiddenAction.
     */
    @BindView(R.id.chat_view_bg)
    View chatViewBg;
    private static final String TAG = MiMcChatActivity.class.getSimpleName();
    /**
     * Peer account from the intent's username extra. It is the MIMC send target, the history and
     * blacklist key, and one of the two senders whose messages are shown.
     */
    String userName;
    private String nickname;
    private String head;
    private String msg = "";
    /**
     * Backing list shared with mAdapter: history is inserted at the front, live messages are
     * appended.
     */
    private List<ChatMsg> mData;
    private ChatAdapter mAdapter;
    private InputMethodManager mImm;
    private boolean mShowSoftInput = false;
    /**
     * Device model, sent with each recorded message in onHandleServerAck.
     */
    private String facility;
    @BindView(R.id.mimc_rv_chat)
    RecyclerView miMcRvChat;
    /**
     * Written as -3 when the popup is dismissed, and as -1 by the report and pull-black clicks.
     */
    int isTop = -1;

    @BindView(R.id.ek_bar)
    XhsEmoticonsKeyBoard ekBar;
    /**
     * Input mode handed to ekBar.setStatus. The result callbacks set it to customer_service, 1, 2
     * or in_head, and VoiceOrTextClickListener compares it with 0. It is null until one of them
     * runs.
     */
    String isStatus;

    private TranslateAnimation mShowAction;
    TranslateAnimation mHiddenAction;
    // 弹出
    SupportPopupWindow mPopup;
    private String whereFrom;
    /**
     * Created in initHttpData. The back handlers check it for null because a tap can come earlier.
     */
    MiMcChatPresenter mPresenter;
    /**
     * Request map rebuilt before each JSON body; PullBlackClickListener replaces it as well.
     */
    Map<String, String> params;
    Intent intent;
    /**
     * token and uid come from the stored login record in initHttpData and go with every presenter
     * request.
     */
    String token;
    int uid;
    /**
     * Peer flag from returnIfMind: mind on a 200 reply, empty on 202, otherwise unchanged. It
     * picks the peer's profile screen and is passed to the report screen.
     */
    String mind;
    /**
     * The logged-in user's flag from returnIsMind. It picks which profile screen opens when the
     * user taps their own message.
     */
    private String loginMind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_mi_mc_chat);
        // Views must be bound before initView touches ekBar and miMcRvChat. initHttpData reads the
        // intent and creates mPresenter, and initLayoutView builds the animations that the menu
        // popup uses later.
        ButterKnife.bind(this);
        initView();
        initHttpData();
        initLayoutView();
    }

    @SuppressLint("NewApi")
    private void initView() {
        // Registers this screen for MIMC callbacks; onDestroy clears the registration.
        UserManager.getInstance().setHandleMIMCMsgListener(this);
        getIvRight().setImageResource(R.mipmap.more);
        getIvBack().setOnClickListener(new BackClickListener(this));
        getIvRight().setOnClickListener(new RightClickListener(this));
        ekBar.getEtChat().setOnFocusChangeListener((v, hasFocus) -> {
        });
        miMcRvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging the list collapses the keyboard bar.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING: // 用户拖动时收起键盘
                        ekBar.reset();
                        break;
                }
            }
        });
        miMcRvChat.setOnTouchListener((v, event) -> {
            miMcRvChat.setFocusable(true);
            miMcRvChat.setFocusableInTouchMode(true);
            miMcRvChat.requestFocus();
            CommonUtils.hideKeyboard(MiMcChatActivity.this);
            return false;
        });
        miMcRvChat.setLayoutManager(new LinearLayoutManager(this));
        mData = new ArrayList<>();
        mAdapter = new ChatAdapter(this, mData);
        miMcRvChat.setAdapter(mAdapter);
        mAdapter.setCallBack(new ChatAdapter.CallBack() {
            // Tapping one of the user's own messages opens the logged-in user's profile. The fixed
            // service account with the 客服 nickname goes to KFInfoActivity; otherwise loginMind
            // picks the mind screen (whereFrom 3) or the user detail screen.
            @Override
            public void OnSendClick(View v, int pos) {
                String userName = SpUtils.getLoginRecordLandBean(MiMcChatActivity.this).getData().getUsername();
                String nickname = SpUtils.getLoginRecordLandBean(MiMcChatActivity.this).getData().getNickname();
                intent = new Intent();
                intent.putExtra("targetId", userName);
                if ((TextUtils.equals(userName, "13912345678") && TextUtils.equals(nickname, "客服"))) {
                    intent.setClass(MiMcChatActivity.this, KFInfoActivity.class);
                } else {
                    if (TextUtils.isEmpty(loginMind)) {
                        intent.setClass(MiMcChatActivity.this, UserDetailsMyActivity.class);
                    } else {
                        intent.putExtra("whereFrom", "3");
                        intent.setClass(MiMcChatActivity.this, PsychologyDetailsMyActivity.class);
                    }
                }
                startActivity(intent);
            }

            // Tapping a peer message opens the peer's profile with targetId userName. Here the
            // choice uses the peer's nickname and mind, and the user-detail branch adds whereFrom
            // miMcChat.
            @Override
            public void OnReceiveClick(View v, int pos) {
                intent = new Intent();
                intent.putExtra("targetId", userName);
                if ((TextUtils.equals(userName, "13912345678") && TextUtils.equals(nickname, "客服"))) {
                    intent.setClass(MiMcChatActivity.this, KFInfoActivity.class);
                } else {
                    if (TextUtils.isEmpty(mind)) {
                        intent.setClass(MiMcChatActivity.this, UserDetailsMyActivity.class);
                        intent.putExtra("whereFrom", "miMcChat");
                    } else {
                        intent.putExtra("whereFrom", "3");
                        intent.setClass(MiMcChatActivity.this, PsychologyDetailsMyActivity.class);
                    }
                }
                startActivity(intent);

            }
        });
    }

    private void initLayoutView() {
        mImm = (InputMethodManager) getSystemService(MiMcChatActivity.this.INPUT_METHOD_SERVICE);
        facility = DeviceUtils.getModel();
        initAnimation();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .statusBarAlpha(0f)
                .init();
        // This replaces the touch listener set in initView, since a View holds one
        // OnTouchListener. Each ACTION_DOWN resets the keyboard bar, and returning false lets the
        // list still handle the touch.
        miMcRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && MiMcChatActivity.this.ekBar != null) {
                    MiMcChatActivity.this.ekBar.reset();
                }
                return false;
            }
        });
    }

    /**
     * Builds a fresh menu popup on each call from RightClickListener, wires one listener per item,
     * shows the dim mask and drops the popup under the right icon.
     */
    final void initSortPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_operation, null);
        TextView tv_modify_nickname = contentView.findViewById(R.id.popup_operation_tv_modify_nickname);
        TextView tv_chat_top = contentView.findViewById(R.id.popup_operation_tv_chat_top);
        TextView tv_clear_chat_record = contentView.findViewById(R.id.popup_operation_tv_clear_chat_record);
        TextView tv_report = contentView.findViewById(R.id.popup_operation_tv_report);
        TextView tv_pull_black = contentView.findViewById(R.id.popup_operation_tv_pull_black);
        // A title of 客服 hides the report and blacklist items.
        if (TextUtils.equals(getTvTitle().getText().toString(), "客服")) {
            tv_report.setVisibility(View.GONE);
            tv_pull_black.setVisibility(View.GONE);
        }else {
            tv_report.setVisibility(View.VISIBLE);
            tv_pull_black.setVisibility(View.VISIBLE);
        }
        tv_modify_nickname.setOnClickListener(new ModifyNicknameClickListener(this));
        // The chat-top item is wired to ExitClickListener, which closes this screen.
        tv_chat_top.setOnClickListener(new ExitClickListener(this));
        tv_clear_chat_record.setOnClickListener(new ClearRecordClickListener(this));
        tv_report.setOnClickListener(new ReportClickListener(this));
        tv_pull_black.setOnClickListener(new PullBlackClickListener(this));

        mPopup = new SupportPopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景
        mPopup.setBackgroundDrawable(new ColorDrawable(0));
        // 设置点击外部影藏
        mPopup.setOutsideTouchable(true);
        // 设置可触摸
        mPopup.setTouchable(true);
        // 设置可获取焦点
        mPopup.setFocusable(true);
        //设置窗口显示或隐藏的动画
        mPopup.setAnimationStyle(R.style.popupwindow_anim_style);
        // The mask slides down from one of its own heights above into place.
        chatViewBg.setAnimation(mShowAction);
        chatViewBg.setVisibility(View.VISIBLE);
        // 屏幕右边距
        int xOff = dpToPx(10);
        // 屏幕上方
        int yOff = dpToPx(0);
        // 获取popView的长宽
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED gives the popup's natural width before it is shown. The x
        // offset puts its right edge xOff left of the icon's right edge: a 300 px popup, a 96 px
        // icon and density 3 (xOff 30) give x = -300 + 96 - 30 = -234.
        int width = contentView.getMeasuredWidth();// 获取测量后的宽度
        // 设置浮窗位置
        mPopup.showAsDropDown(getIvRight(),
                -width + getIvRight().getWidth() - xOff, yOff);
        // Runs on every dismissal, including those started by the item listeners: isTop becomes -3
        // and the mask slides up and hides.
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() { //监听窗体消失，隐藏蒙层
            @Override
            public void onDismiss() {
                isTop = -3;
                chatViewBg.setAnimation(mHiddenAction);
                chatViewBg.setVisibility(View.GONE);
                mPopup.dismiss();
            }
        });
    }

    private void initHttpData() {
        // Throws if the intent carries no extras.
        userName = getIntent().getExtras().getString("username");
        nickname = getIntent().getExtras().getString("nickname");
        head = getIntent().getExtras().getString("head");
        whereFrom = getIntent().getExtras().getString("whereFrom");
        this.facility = DeviceUtils.getModel();
        // The title shows the nickname, falling back to the account; later checks compare this
        // title with 客服.
        if (TextUtils.isEmpty(nickname)) {
            setTvTitle(userName);
        } else {
            setTvTitle(nickname);
        }
        mPresenter = new MiMcChatPresenter(this);
        // When UserManager is not online, a MIMC user is created from userName and logged in.
        if (UserManager.getInstance().getStatus() != MIMCConstant.OnlineStatus.ONLINE) {
            MIMCUser user = UserManager.getInstance().newMIMCUser(userName);
            if (user != null) {
                user.login();
            }
        }
        // History is requested only once a MIMC token exists. The JSON names userName and the
        // current account, uses the current epoch millis as utcToTime and count 20, and the reply
        // arrives in returnHistoryAnnal.
        if (UserManager.getInstance() != null && UserManager.getInstance().getMIMCUser() != null && !TextUtils.isEmpty(UserManager.getInstance().getMIMCUser().getToken())) {
            params = new HashMap<>();
            params.put("toAccount", userName);
            params.put("fromAccount", UserManager.getInstance().getAccount());
            params.put("utcToTime", String.valueOf(System.currentTimeMillis()));
            params.put("count", "20");
            params.put("bizType", "");
            params.put("extra", "");
            Gson gson = new Gson();
            String strM = gson.toJson(params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strM);
            mPresenter.postHistoryAnnal(UserManager.getInstance().getMIMCUser().getToken(), "application/json;charset=UTF-8", "application/json;charset=UTF-8", body);
        }
        // With a stored login record, this shows the loading dialog and starts three requests. The
        // avatar review reply goes to returnInHead, which may chain to postIsChatting; the user's
        // own flag goes to returnIsMind and the peer's to returnIfMind.
        if (SpUtils.getLoginRecordLandBean(MiMcChatActivity.this) != null) {
            token = SpUtils.getLoginRecordLandBean(MiMcChatActivity.this).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(MiMcChatActivity.this).getData().getId();
            showLoadingDialog();
            mPresenter.postInHead(token, uid);
            mPresenter.postIsMind(token, uid);
            mPresenter.postIfMind(token, uid, userName);
        }
    }

    /**
     * Called from the result callbacks. The fixed service account gets customer_service before the
     * keyboard bar is set up with isStatus.
     */
    public void initData() {
        if (TextUtils.equals(userName, "13912345678")) {
            isStatus = "customer_service";
        }
        initEmoticonsKeyBoardBar();
    }

    private void initEmoticonsKeyBoardBar() {
        ekBar.setStatus(isStatus, msg);
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonClickListener));
        // Keeps the last message visible when the function panel opens or the input grows.
        ekBar.addOnFuncKeyBoardListener(new FuncLayout.OnFuncKeyBoardListener() {
            @Override
            public void OnFuncPop(int height) {
                scrollToBottom();
            }

            @Override
            public void OnFuncClose() {//键盘收缩时
            }
        });
        ekBar.getEtChat().setOnSizeChangedListener(new EmoticonsEditText.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                scrollToBottom();
            }
        });
        // Send scrolls to the end, ignores empty text, and sends the bytes (platform charset) to
        // userName with both sides' nicknames and heads. The input is not cleared here, because
        // onHandleServerAck reads it to record the message and returnSendConnect clears it.
        ekBar.getBtnSend().setOnClickListener(v -> {
            String content = ekBar.getEtChat().getText().toString();
            scrollToBottom();
            if (content.equals("")) {
                return;
            }
            if (!TextUtils.isEmpty(userName)) {
                UserManager manager = UserManager.getInstance();
                if (manager.getMIMCUser() != null) {
                    manager.sendOnlineMsg(userName, content.getBytes(), "TEXT", SpUtils.getLoginRecordLandBean(MiMcChatActivity.this).getData().getNickname(), SpUtils.getLoginRecordLandBean(MiMcChatActivity.this).getData().getHead(), nickname, head);
                }
            }
        });
        ekBar.getVoiceOrText().setOnClickListener(new VoiceOrTextClickListener(this));
        ekBar.setCallBack(new XhsEmoticonsKeyBoard.CallBack() {
            @Override
            public void onOpenMemberClick() {
                intent = new Intent(MiMcChatActivity.this, OpeningMemberActivity.class);
                startActivityForResult(intent, 11007);
            }
        });
    }

    //定位最后一条
    private void scrollToBottom() {
        // The scroll is posted so that it runs after the requested layout, when the adapter's
        // latest count has been laid out.
        miMcRvChat.requestLayout();
        miMcRvChat.post(new Runnable() {
            @Override
            public void run() {
                miMcRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        });
    }

    private EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        // The delete key removes text from the input, and actionType 2 entries insert nothing.
        // Emoji and emoticon entries insert their text at the cursor; empty content is ignored.
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            if (isDelBtn) {
                SimpleCommonUtils.delClick(ekBar.getEtChat());
            } else {
                if (o == null) {
                    return;
                }
                if (actionType == 2) {
                    if (o instanceof EmoticonEntity) {

                    }
                } else {
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    int index = ekBar.getEtChat().getSelectionStart();
                    Editable editable = ekBar.getEtChat().getText();
                    editable.insert(index, content);
                }
            }
        }
    };

    @Override
    public void onHandleMessage(ChatMsg msg) {
        // List and adapter changes are posted to the UI thread, the only thread allowed to change
        // them.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only messages from the peer or from the logged-in user are appended; all others
                // are dropped.
                if (!TextUtils.isEmpty(userName)) {
                    if (TextUtils.equals(msg.getFromAccount(), userName)) {
                        mData.add(msg);
                        mAdapter.notifyDataSetChanged();
                        miMcRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
                    } else if (TextUtils.equals(msg.getFromAccount(), SpUtils.getLoginRecordLandBean(MiMcChatActivity.this).getData().getUsername())) {
                        mData.add(msg);
                        mAdapter.notifyDataSetChanged();
                        miMcRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
                    }
                }
            }
        });
    }

    @Override
    public void onHandleServerAck(MIMCServerAck serverAck) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each server ack records the text still in the input box on the backend, together
                // with the device model; returnSendConnect then clears the box.
                Log.e(TAG, "ServerAck: " + serverAck.toString());
                mPresenter.postSendConnect(token, uid, ekBar.getEtChat().getText().toString(), "", userName, facility);
            }
        });
    }

    @Override
    public void onHandleOnlineMessageAck(MIMCOnlineMessageAck mimcOnlineMessageAck) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "OnlineMessageAck: " + mimcOnlineMessageAck.toString());
            }
        });
    }

    @Override
    public void onHandleSendMessageTimeout(MIMCMessage msg) {
        // The payload becomes a String in the platform charset before the hop to the UI thread.
        String payload = new String(msg.getPayload());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MiMcChatActivity.this, "Send message timeout: " + payload, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onPullNotification() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MiMcChatActivity.this, "onPullNotification: Please pull offline msgs!", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (UserManager.getInstance().getMIMCUser() != null) {
            updateOnlineStatus(UserManager.getInstance().getMIMCUser().getOnlineStatus());
        }
    }

    public void updateOnlineStatus(MIMCConstant.OnlineStatus status) {
        if (status == MIMCConstant.OnlineStatus.ONLINE) {

        } else {

        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so that no MIMC callback reaches this screen after it is
        // gone.
        UserManager.getInstance().setHandleMIMCMsgListener(null);
        super.onDestroy();
    }

    @Override
    public void returnHistoryAnnal(MiMcHistoryBean bean) {
        // A null or non-200 reply changes nothing. Each payload is Base64-decoded, parsed as a Msg
        // JSON object and inserted at index i, so history keeps server order ahead of live
        // messages. With 2 live items and 3 history messages, history fills 0-2 and the live ones
        // move to 3-4.
        if (bean != null && bean.getCode() == 200) {
            if (bean.getData() != null && bean.getData().getMessages() != null && bean.getData().getMessages().size() != 0) {
                for (int i = 0; i < bean.getData().getMessages().size(); i++) {
                    ChatMsg msg = new ChatMsg();
                    msg.setBizType(bean.getData().getMessages().get(i).getBizType());
                    msg.setFromAccount(bean.getData().getMessages().get(i).getFromAccount());
                    String decodedString = new String(Base64.decode(bean.getData().getMessages().get(i).getPayload().getBytes(), Base64.DEFAULT));
                    msg.setMsg(JSON.parseObject(decodedString, Msg.class));
                    msg.setSingle(true);
                    mData.add(i, msg);
                }
            }
            mAdapter.notifyDataSetChanged();
            miMcRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void returnIsChatting(BaseBean bean) {
        // Reached after returnInHead's postIsChatting. initData runs first, then isStatus is
        // overwritten: customer_service or 1 on 200, 2 otherwise. The reply's message then becomes
        // the bar's text.
        LoadingDialog.cancelDialogForLoading();
        if (bean != null && bean.getCode() == 200) {
            initData();
            if (TextUtils.equals(getTvTitle().getText().toString(), "客服")) {
                isStatus = "customer_service";
            } else {
                isStatus = "1";
            }
        } else {
            initData();
            isStatus = "2";
        }
        if (ekBar != null) {
            ekBar.setStatus(isStatus, bean.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnIfMind(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            mind = "mind";
        } else if (bean.getCode() == 202) {
            mind = "";
        }
    }

    @Override
    public void returnInHead(IsChattingBean bean) {
        if (bean != null && bean.getCode() == 200) {
            // A non-zero in_head counts as approved. For a peer other than 客服 the flow continues
            // with postIsChatting; the service chat is set to customer_service directly.
            if (bean.getData().getIn_head() != 0) {
                //审核通过
                if (!TextUtils.equals(getTvTitle().getText().toString(), "客服")) {
                    mPresenter.postIsChatting(token, uid, userName);
                } else {
                    initData();
                    isStatus = "customer_service";
                    if (ekBar != null) {
                        ekBar.setStatus(isStatus, msg);
                    }
                }
            } else {
                //审核未通过
                initData();
                if (TextUtils.equals(getTvTitle().getText().toString(), "客服")) {
                    isStatus = "customer_service";
                } else {
                    isStatus = "in_head";
                }
                if (ekBar != null) {
                    ekBar.setStatus(isStatus, "头像审核未通过，暂时不能发送消息，请前往个人中心重新上传头像");
                }
            }
        } else {
            // A failed request shows the server message and keeps the current isStatus, which may
            // still be null.
            showToast(bean.getMsg());
            if (ekBar != null) {
                ekBar.setStatus(isStatus, "头像审核未通过，暂时不能发送消息，请前往个人中心重新上传头像");
            }
        }
        closeLoadingDialog();
    }

    @Override
    public void returnIsMind(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            loginMind = "mind";
        } else {
            loginMind = "";
        }
    }

    @Override
    public void returnCall(BaseBean bean) {
        // Clears both the text input and the voice/text view's text.
        if (ekBar != null) {
            ekBar.getEtChat().setText("");
            ekBar.getmTvChat().setText("");
        }
    }

    @Override
    public void returnPullBlack(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            // Sets result code 11008 and finishes; on failure only the dialog closes.
            setResult(11008);
            finish();
        }
        closeLoadingDialog();
    }

    @Override
    public void returnSendConnect(BaseBean bean) {
        if (ekBar != null) {
            ekBar.getEtChat().setText("");
            ekBar.getmTvChat().setText("");
        }
        closeLoadingDialog();
    }

    @Override
    public void returnMiMcBlack(MiMcBlackBean bean) {
        // Second step of blacklisting. After the MIMC blacklist succeeds, the backend pull-black
        // call follows and returnPullBlack closes the dialog; on failure the dialog closes here.
        if (bean != null && bean.getCode() == 200) {
            mPresenter.postPullBlack(token, uid, "", userName);
        } else {
            closeLoadingDialog();
        }
    }

    @Override
    public void returnInRead(BaseBean bean) {
        // Both back paths end here. Whatever the reply, result 10046 is set and the screen
        // finishes, so closing waits for the read request to return.
        setResult(10046);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On ACTION_DOWN, a touch outside the focused EditText hides the soft keyboard before
        // normal dispatch. Other actions go to the window and then to onTouchEvent.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    private int dpToPx(float f) {
        // Rounds half away from zero: 10 dp at density 2.75 gives 27.5, plus 0.5 gives 28.
        return (int) (f * getContext().getResources().getDisplayMetrics().density + (f >= 0.0f ? 0.5f : -0.5f));
    }

    /**
     * 判定是否需要隐藏
     */
    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only for an EditText whose window bounds the touch lies strictly outside,
        // so edges count as outside. A field at (40, 1500) sized 600 x 120 keeps the keyboard for
        // a touch at (100, 1550) and hides it for one at (100, 1400).
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }

        return false;
    }

    private void dismissSoftInput() {
        // Whenever mShowSoftInput is set, this blocks the calling thread for 200 ms after hiding,
        // even when mImm is null.
        if (mShowSoftInput) {
            if (mImm != null) {
                mImm.hideSoftInputFromWindow(ekBar.getEtChat().getWindowToken(), 0);
                mShowSoftInput = false;
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Collapses the keyboard bar whenever the screen leaves the foreground.
        ekBar.reset();
    }

    /**
     * 初始化弹出窗及蒙层动画
     */
    private void initAnimation() {
        // Both animations move by the view's own height: show goes from -1 to 0, hide from 0 to
        // -1, each over 200 ms.
        mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        mShowAction.setDuration(200);
        mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f
        );
        mHiddenAction.setDuration(200);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The back key never finishes directly: it posts the read request, and returnInRead closes
        // the screen. With no presenter, back does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPresenter != null) {
                mPresenter.postInRead(token, uid, userName);
            }
            return true;
        }
        // Only back is consumed; other keys reach the default handling.
        return super.onKeyDown(keyCode, keyEvent);
    }

}
