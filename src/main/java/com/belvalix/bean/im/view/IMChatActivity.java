/*
 * Runs the chat screen around UserManager's shared MIMC user. onCreate registers this screen as
 * the message listener, which onDestroy clears. It also logs the MIMC user in if needed and starts
 * the avatar check: postInHead, then returnInHead, and maybe postIsChatting and returnIsChatting.
 * That check decides the keyboard status and closes the loading dialog. Sending stores the text in
 * `sending`, and the server ack reports it to the backend and clears the input. Leaving goes
 * through postInRead to returnInRead, which finishes with result 10046. Blocking goes through
 * MiMC, then the backend, then result 11008.
 */
package com.belvalix.bean.im.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.DeviceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.chat.bean.MiMcBlackBean;
import com.belvalix.bean.chat.bean.MiMcHistoryBean;
import com.belvalix.bean.chat.common.XhsEmoticonsKeyBoard;
import com.belvalix.bean.chat.contract.MiMcChatContract;
import com.belvalix.bean.chat.presenter.MiMcChatPresenter;
import com.belvalix.bean.common.DragFloatActionButton;
import com.belvalix.bean.common.SupportPopupWindow;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.im.adapter.IMChatAdapter;
import com.belvalix.bean.im.bean.ChatMsg;
import com.belvalix.bean.im.bean.IMHistoryBean;
import com.belvalix.bean.im.common.UserManager;
import com.belvalix.bean.im.contract.RunWebSocketContract;
import com.belvalix.bean.im.presenter.RunWebSocketPresenter;
import com.belvalix.bean.im.utils.RefreshUtils;
import com.belvalix.bean.utils.SimpleCommonUtils;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.keyboard.data.EmoticonEntity;
import com.belvalix.bean.view.ComplaintReportActivity;
import com.belvalix.bean.view.KFInfoActivity;
import com.belvalix.bean.view.UserDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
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

/**
 * One-to-one chat over MiMC with the account of the "username" extra ("nickname", "head" and
 * "cId" describe the peer). Messages go out and come in through UserManager's MIMC user as the
 * JSON of an im Msg; the MiMC history fills the list, and pulling down loads older messages. The
 * backend decides through the presenter whether this user may write (avatar review, chat
 * permission); the "more" menu clears, reports or blocks.
 */
public class IMChatActivity extends MyBaseActivity implements UserManager.OnHandleMIMCMsgListener, MiMcChatContract.View, RunWebSocketContract.View {
    /**
     * The peer account treated as customer service. It opens KFInfoActivity instead of a profile,
     * hides report and block, and skips the avatar check.
     */
    private static final String KF_ACCOUNT = "13912345678";
    /**
     * Media type of the JSON bodies sent to the MiMC history and blacklist requests. It is also
     * passed as the presenter's type arguments.
     */
    private static final String JSON_TYPE = "application/json;charset=UTF-8";

    @BindView(R.id.im_chat_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.im_chat_rv_chat)
    RecyclerView mIMRvChat;
    @BindView(R.id.im_chat_ek_bar)
    XhsEmoticonsKeyBoard ekBar;
    @BindView(R.id.im_chat_view_bg)
    View chatViewBg;
    @BindView(R.id.im_chat_img_bg)
    ImageView imgBg;
    @BindView(R.id.im_chat_img_chat)
    DragFloatActionButton imgChat;
    @BindView(R.id.im_chat_img_chat_bar)
    ProgressBar imgChatBar;
    @BindView(R.id.im_chat_img_bg_bar)
    ProgressBar imgBgBar;
    @BindView(R.id.im_chat_ll_empty)
    LinearLayout llEmpty;

    /**
     * One instance serves both building request bodies and turning messages into rows.
     */
    private final Gson gson = new Gson();
    /**
     * The adapter is given this same list, so each change here must be followed by a notify call
     * on mAdapter.
     */
    private final List<IMHistoryBean.DataBean> mData = new ArrayList<>();
    private IMChatAdapter mAdapter;
    private MiMcChatPresenter mPresenter;
    private SupportPopupWindow mPopup;
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;
    private String userName;
    private String nickname;
    private String head;
    private int cId;
    private String token;
    private int uid;
    private LoginBean.DataBean me;
    /**
     * Null until returnInHead or returnIsChatting sets it. Its values are "customer_service",
     * "in_head", "1" (may chat) or "2" (may not).
     */
    private String isStatus;
    // The text being sent; onHandleServerAck reports it to the backend.
    private String sending = "";
    // Time of the oldest message shown: pulling down asks for what came before it.
    private long oldest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_im_chat);
        ButterKnife.bind(this);
        userName = getIntent().getStringExtra("username");
        nickname = getIntent().getStringExtra("nickname");
        head = getIntent().getStringExtra("head");
        // Defaults to 0 when the extra is missing. It is only passed on to the report screen.
        cId = getIntent().getIntExtra("cId", 0);
        // Uses the peer's nickname as the title, or the account when no nickname was given.
        setTvTitle(TextUtils.isEmpty(nickname) ? userName : nickname);
        setIvBack();
        // The back arrow, like the back key, goes through leave so the peer's messages are marked
        // read before closing.
        getIvBack().setOnClickListener(v -> leave());
        getIvRight().setVisibility(View.VISIBLE);
        getIvRight().setImageResource(R.mipmap.more);
        getIvRight().setOnClickListener(v -> showPopup());
        imgBgBar.setVisibility(View.GONE);
        imgChatBar.setVisibility(View.GONE);
        initAnimation();
        initList();
        initKeyBoard();
        mPresenter = new MiMcChatPresenter(this);
        // Registered before the login below, so messages that follow it reach this screen.
        UserManager.getInstance().setHandleMIMCMsgListener(this);
        // Without a login record, token stays null and me stays null. Sending is then refused and
        // leave just finishes.
        if (SpUtils.getLoginRecordLandBean(this) != null) {
            me = SpUtils.getLoginRecordLandBean(this).getData();
            token = me.getToken();
            uid = me.getId();
            // The MIMC user is normally logged in at sign-in; log in here when it is not.
            if (UserManager.getInstance().getStatus() != MIMCConstant.OnlineStatus.ONLINE) {
                // newMIMCUser may return null, and in that case no login is attempted.
                MIMCUser user = UserManager.getInstance().newMIMCUser(me.getUsername());
                if (user != null) {
                    user.login();
                }
            }
            new RunWebSocketPresenter(this).postRunning(token, uid);
            // This dialog is closed by returnInHead or returnIsChatting, whichever ends the avatar
            // check.
            showLoadingDialog();
            mPresenter.postInHead(token, uid);
        }
        // Runs even without a login record. loadHistory then returns early and shows the empty
        // view.
        loadHistory(System.currentTimeMillis());
    }

    private void initList() {
        mIMRvChat.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IMChatAdapter(this, mData);
        mIMRvChat.setAdapter(mAdapter);
        mAdapter.setCallBack(new IMChatAdapter.CallBack() {
            @Override
            public void OnSendClick(View view, int position) {
                // A tap on this user's own message opens this user's own profile.
                openProfile(me == null ? null : me.getUsername());
            }

            @Override
            public void OnSendImgClick(View view, int position) {
            }

            @Override
            public void OnSendVoiceClick(IMChatAdapter.ChatSendViewHolder holder, View view, int position) {
            }

            @Override
            public void OnReceiveClick(View view, int position) {
                // A tap on the peer's message opens the peer's profile, or the service screen for
                // the service account.
                openProfile(userName);
            }

            @Override
            public void OnReceiveImgClick(View view, int position) {
            }

            @Override
            public void OnReceiveVoiceClick(IMChatAdapter.ChatReceiveViewHolder holder, View view, int position) {
            }

            @Override
            public boolean OnKFClick(WebView view, String url) {
                return false;
            }
        });
        RefreshUtils.initRefresh(this, mRefreshLayout);
        // Load-more is off. Older messages come only from pulling down.
        mRefreshLayout.setEnableLoadMore(false);
        // Asks for what came before the oldest message shown so far. toRow keeps that time up to
        // date.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> loadHistory(oldest));
    }

    private void initKeyBoard() {
        // isStatus is still null here. The avatar check replies set the real status later.
        ekBar.setStatus(isStatus, "");
        // An emoji goes into the text at the cursor; the page's delete button removes before it.
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(this, (o, actionType, isDelBtn) -> {
            if (isDelBtn) {
                SimpleCommonUtils.delClick(ekBar.getEtChat());
            } else if (o instanceof EmojiBean || o instanceof EmoticonEntity) {
                String content = o instanceof EmojiBean ? ((EmojiBean) o).emoji : ((EmoticonEntity) o).getContent();
                // Inserts at the cursor, so an emoji lands where the user is typing rather than at
                // the end.
                ekBar.getEtChat().getText().insert(ekBar.getEtChat().getSelectionStart(), content);
            }
        }));
        ekBar.getBtnSend().setOnClickListener(v -> {
            // The keyboard itself keeps users without chat permission (its status) from typing.
            String content = ekBar.getEtChat().getText().toString();
            // Empty text, no login record or no MIMC user means nothing is sent.
            if (TextUtils.isEmpty(content) || me == null || UserManager.getInstance().getMIMCUser() == null) {
                return;
            }
            // Kept until the server ack so that onHandleServerAck can report exactly this text.
            sending = content;
            // Sends this user's account, id and avatar, the peer's avatar, the device model and
            // the current time along with the text.
            UserManager.getInstance().sendOnlineMsg(userName, content, "text", me.getUsername(), uid, me.getHead(), head, DeviceUtils.getModel(), String.valueOf(System.currentTimeMillis()));
        });
    }

    /**
     * Asks MiMC for the 20 messages before the given time; needs the MIMC user's token.
     */
    private void loadHistory(long before) {
        MIMCUser user = UserManager.getInstance().getMIMCUser();
        // Without a MIMC token the refresh spinner is stopped and the empty view shown instead of
        // sending the request.
        if (user == null || TextUtils.isEmpty(user.getToken())) {
            mRefreshLayout.finishRefresh();
            showEmpty();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("toAccount", userName);
        params.put("fromAccount", UserManager.getInstance().getAccount());
        // MiMC returns messages from before this time, and at most the 20 set in count.
        params.put("utcToTime", String.valueOf(before));
        params.put("count", "20");
        params.put("bizType", "");
        params.put("extra", "");
        // Sent as a JSON body. The reply arrives in returnHistoryAnnal.
        mPresenter.postHistoryAnnal(user.getToken(), JSON_TYPE, JSON_TYPE, RequestBody.create(MediaType.parse(JSON_TYPE), gson.toJson(params)));
    }

    /**
     * A message as a row: the im Msg's "cut" is the row's type.
     */
    private IMHistoryBean.DataBean toRow(String json) {
        JsonObject o = gson.fromJson(json, JsonObject.class);
        // DataBean reads the row kind from "type", so the message's "cut" value is copied there.
        if (o.has("cut")) {
            o.add("type", o.get("cut"));
        }
        if (o.has("ontime")) {
            // Keeps the smallest time seen: with 0 and then 1000 it becomes 1000, then 900 lowers
            // it to 900, and 1200 leaves it at 900.
            oldest = oldest == 0 ? o.get("ontime").getAsLong() : Math.min(oldest, o.get("ontime").getAsLong());
        }
        // Gson skips keys DataBean has no field for, so the rest of the message JSON is ignored.
        return gson.fromJson(o, IMHistoryBean.DataBean.class);
    }

    private void showEmpty() {
        llEmpty.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void scrollToBottom() {
        // Refreshes the whole list before scrolling, so the last position includes the new row.
        mAdapter.notifyDataSetChanged();
        showEmpty();
        mIMRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    private void openProfile(String account) {
        Intent intent = new Intent();
        intent.putExtra("targetId", account);
        if (TextUtils.equals(account, KF_ACCOUNT)) {
            intent.setClass(this, KFInfoActivity.class);
        } else {
            // Tells the profile screen that it was opened from this chat.
            intent.putExtra("whereFrom", "miMcChat");
            intent.setClass(this, UserDetailsActivity.class);
        }
        startActivity(intent);
    }

    /**
     * The "more" menu under the right icon; the service account can be neither reported nor
     * blocked.
     */
    private void showPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_operation, null);
        boolean kf = TextUtils.equals(userName, KF_ACCOUNT);
        contentView.findViewById(R.id.popup_operation_tv_report).setVisibility(kf ? View.GONE : View.VISIBLE);
        contentView.findViewById(R.id.popup_operation_tv_pull_black).setVisibility(kf ? View.GONE : View.VISIBLE);
        // This entry only closes the menu.
        contentView.findViewById(R.id.popup_operation_tv_modify_nickname).setOnClickListener(v -> mPopup.dismiss());
        // This entry closes the menu and leaves the screen through leave, which marks messages
        // read first.
        contentView.findViewById(R.id.popup_operation_tv_chat_top).setOnClickListener(v -> {
            mPopup.dismiss();
            leave();
        });
        contentView.findViewById(R.id.popup_operation_tv_clear_chat_record).setOnClickListener(v -> {
            mPopup.dismiss();
            // Clears only the rows on screen. No request is sent, so pulling down can load the
            // history again.
            mData.clear();
            scrollToBottom();
        });
        contentView.findViewById(R.id.popup_operation_tv_report).setOnClickListener(v -> {
            mPopup.dismiss();
            Intent intent = new Intent(this, ComplaintReportActivity.class);
            intent.putExtra("id", cId);
            intent.putExtra("mobile", userName);
            // The report screen gets the peer's cId and account.
            startActivityForResult(intent, 11011);
        });
        contentView.findViewById(R.id.popup_operation_tv_pull_black).setOnClickListener(v -> {
            mPopup.dismiss();
            MIMCUser user = UserManager.getInstance().getMIMCUser();
            if (user == null) {
                return;
            }
            // MiMC blocks the peer first; returnMiMcBlack then tells the backend.
            showLoadingDialog();
            Map<String, String> params = new HashMap<>();
            params.put("blackAccount", userName);
            mPresenter.postMiMcBlack(user.getToken(), JSON_TYPE, RequestBody.create(MediaType.parse(JSON_TYPE), gson.toJson(params)));
        });
        mPopup = new SupportPopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background, together with outside-touchable and focusable, lets a tap outside or the
        // back key dismiss the menu.
        mPopup.setBackgroundDrawable(new ColorDrawable(0));
        mPopup.setOutsideTouchable(true);
        mPopup.setFocusable(true);
        // Every way of dismissing the menu hides the dimming view again.
        mPopup.setOnDismissListener(() -> {
            chatViewBg.setAnimation(mHiddenAction);
            chatViewBg.setVisibility(View.GONE);
        });
        // The dimming view slides in behind the menu while it shows.
        chatViewBg.setAnimation(mShowAction);
        chatViewBg.setVisibility(View.VISIBLE);
        mPopup.showAsDropDown(getIvRight());
    }

    private void initAnimation() {
        // Slides from one own height above down into place, and the hide animation reverses it.
        // Both take 200 ms.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        mShowAction.setDuration(200);
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        mHiddenAction.setDuration(200);
    }

    /**
     * Marks the peer's messages read; returnInRead closes the screen.
     */
    private void leave() {
        // With no token there is nothing to mark read, so the screen closes at once.
        if (token == null) {
            finish();
        } else {
            mPresenter.postInRead(token, uid, userName);
        }
    }

    @Override
    protected void onDestroy() {
        // UserManager keeps the listener beyond this screen, so it is cleared here to stop
        // callbacks into a finished activity.
        UserManager.getInstance().setHandleMIMCMsgListener(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through leave, so the screen closes only after the
        // mark-read reply.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            leave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onHandleMessage(ChatMsg msg) {
        // Only the peer's messages and this user's own ones belong here.
        runOnUiThread(() -> {
            if (!TextUtils.equals(msg.getFromAccount(), userName) && !TextUtils.equals(msg.getFromAccount(), UserManager.getInstance().getAccount())) {
                return;
            }
            // The message is turned into JSON and back, which gives it the same cut-to-type and
            // oldest-time handling as history rows.
            mData.add(toRow(gson.toJson(msg.getMsg())));
            scrollToBottom();
        });
    }

    @Override
    public void onHandleServerAck(MIMCServerAck serverAck) {
        runOnUiThread(() -> {
            // Reports only text sent from this screen. Clearing `sending` afterwards stops a later
            // ack from reporting it again.
            if (token != null && !TextUtils.isEmpty(sending)) {
                mPresenter.postSendConnect(token, uid, sending, "", userName, DeviceUtils.getModel());
            }
            sending = "";
            // The input is cleared on the ack, not when sending. If the send times out, the text
            // stays in the box.
            ekBar.getEtChat().setText("");
        });
    }

    @Override
    public void onHandleSendMessageTimeout(MIMCMessage message) {
        runOnUiThread(() -> showToast("消息发送超时"));
    }

    @Override
    public void onHandleOnlineMessageAck(MIMCOnlineMessageAck onlineMessageAck) {
    }

    @Override
    public void onPullNotification() {
    }

    @Override
    public void returnHistoryAnnal(MiMcHistoryBean bean) {
        // Stops the pull spinner whatever the reply.
        mRefreshLayout.finishRefresh();
        if (bean != null && bean.getCode() == 200 && bean.getData() != null && bean.getData().getMessages() != null) {
            List<IMHistoryBean.DataBean> older = new ArrayList<>();
            for (MiMcHistoryBean.DataBean.MessagesBean m : bean.getData().getMessages()) {
                // Each MiMC payload is Base64 text of the message JSON, decoded here with the
                // platform's default charset.
                older.add(toRow(new String(Base64.decode(m.getPayload().getBytes(), Base64.DEFAULT))));
            }
            // Older messages go in front of the rows already shown, in the order the reply lists
            // them.
            mData.addAll(0, older);
            mAdapter.notifyDataSetChanged();
        }
        showEmpty();
    }

    @Override
    public void returnMiMcBlack(MiMcBlackBean bean) {
        // Only a MiMC code of 200 goes on to the backend. Any other reply just closes the dialog.
        if (bean != null && bean.getCode() == 200) {
            mPresenter.postPullBlack(token, uid, "", userName);
        } else {
            closeLoadingDialog();
        }
    }

    @Override
    public void returnInHead(IsChattingBean bean) {
        // Only a reviewed avatar may chat; the service account may always be written to.
        if (TextUtils.equals(userName, KF_ACCOUNT)) {
            isStatus = "customer_service";
        } else if (bean != null && bean.getCode() == 200 && bean.getData().getIn_head() != 0) {
            mPresenter.postIsChatting(token, uid, userName);
            return;
        } else {
            isStatus = "in_head";
        }
        // Both statuses get the avatar-review notice. The keyboard decides from the status what to
        // show.
        ekBar.setStatus(isStatus, "头像审核未通过，暂时不能发送消息，请前往个人中心重新上传头像");
        closeLoadingDialog();
    }

    @Override
    public void returnIsChatting(BaseBean bean) {
        // A code of 200 allows chatting ("1"), and anything else, including no reply, blocks it
        // ("2"). The reply's message becomes the notice.
        isStatus = bean != null && bean.getCode() == 200 ? "1" : "2";
        ekBar.setStatus(isStatus, bean == null ? "" : bean.getMsg());
        closeLoadingDialog();
    }

    @Override
    public void returnIfMind(BaseBean bean) {
    }

    @Override
    public void returnIsMind(BaseBean bean) {
    }

    @Override
    public void returnCall(BaseBean bean) {
    }

    @Override
    public void returnPullBlack(BaseBean bean) {
        closeLoadingDialog();
        // Only a successful backend block closes the screen. On failure the chat stays open.
        if (bean != null && bean.getCode() == 200) {
            // Tells the profile that started the chat that the peer is blocked.
            setResult(11008);
            finish();
        }
    }

    @Override
    public void returnSendConnect(BaseBean bean) {
    }

    @Override
    public void returnInRead(BaseBean bean) {
        // Closes with 10046 whatever the reply, even a null or failed one.
        setResult(10046);
        finish();
    }

    @Override
    public void returnRunning(BaseBean bean) {
    }
}
