/*
 * Draws conversation rows from a list of JMessage conversations that the caller owns and this
 * adapter reorders. A conversation counts as pinned when its extra is non-empty; pinned
 * conversations are kept at the front, and topCount, the number of pinned ones, is the index at
 * which an unpinned conversation is moved to the front. Drafts are kept by conversation id, and
 * pending @me and @all message ids by Conversation. Each row's swipe buttons pin or unpin, mark
 * the conversation unread, or delete it. List changes from setToTop are made on the UI thread.
 */
package com.belvalix.bean.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.belvalix.bean.R;
import com.belvalix.bean.myview.ConversationListView;
import com.belvalix.bean.myview.SwipeLayoutConversation;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The JMessage conversation rows: pinned ones (non-empty extra) first, then the rest by latest
 * message. Keeps the drafts and the pending @me / @all message ids per conversation. A row swipes
 * open to pin, mark unread or delete.
 */
public class ConversationAdapter extends BaseAdapter {
    /**
     * ButterKnife rebinds these fields in every getView, so they refer to the row being drawn only
     * for that call; listeners and callbacks must capture what they need in locals.
     */
    TextView tvRoofPlacement;
    TextView tvMarkUnread;
    TextView tvDelete;
    CircleImageView imgHeadIcon;
    TextView tvNewMsgNumber;
    TextView tvNewGroupMsgNumber;
    ImageView imgNewMsgDisturb;
    ImageView imgNewGroupMsgDisturb;
    TextView tvItemName;
    TextView tvItemDate;
    ImageView imgListSendFail;
    TextView tvMsgItemContent;
    ImageView imgGroupBlocked;
    SwipeLayoutConversation swpLayout;

    private List<Conversation> mDatas;
    private Activity mContext;
    private ConversationListView mConversationListView;
    private Map<String, String> mDraftMap = new HashMap<>();
    private Map<Conversation, Integer> mAtConvMap = new HashMap<>();
    private Map<Conversation, Integer> mAtAllConvMap = new HashMap<>();

    public ConversationAdapter(List<Conversation> datas, Activity context, ConversationListView conversationListView) {
        this.mDatas = datas;
        this.mContext = context;
        this.mConversationListView = conversationListView;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Conversation getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_conversation, parent, false);
        }
        ButterKnife.bind(this, convertView);
        final Conversation conv = mDatas.get(position);
        // The pin state is read once per bind, and the pin button's listener uses this captured
        // value.
        final boolean top = !TextUtils.isEmpty(conv.getExtra());
        tvItemName.setText(conv.getTitle());
        long date = conv.getLastMsgDate();
        // A last-message date of 0 leaves the date empty.
        tvItemDate.setText(date == 0 ? "" : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(date)));
        Message latest = conv.getLatestMessage();
        String draft = mDraftMap.get(conv.getId());
        // The preview is chosen in order: draft first, then @me, then @all, then the plain digest
        // of the latest message.
        if (!TextUtils.isEmpty(draft)) {
            tvMsgItemContent.setText("[草稿] " + draft);
        } else if (mAtConvMap.containsKey(conv)) {
            tvMsgItemContent.setText("[有人@我] " + digest(latest));
        } else if (mAtAllConvMap.containsKey(conv)) {
            tvMsgItemContent.setText("[@所有人] " + digest(latest));
        } else {
            tvMsgItemContent.setText(digest(latest));
        }
        imgListSendFail.setVisibility(latest != null && latest.getStatus() == MessageStatus.send_fail ? View.VISIBLE : View.GONE);
        int unread = conv.getUnReadMsgCnt();
        tvNewMsgNumber.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 show as "99+", so 150 becomes "99+".
        tvNewMsgNumber.setText(unread > 99 ? "99+" : String.valueOf(unread));
        tvNewGroupMsgNumber.setVisibility(View.GONE);
        imgNewMsgDisturb.setVisibility(View.GONE);
        imgNewGroupMsgDisturb.setVisibility(View.GONE);
        imgGroupBlocked.setVisibility(View.GONE);
        // The placeholder is shown at once and the row is tagged with the conversation id; the
        // avatar callback sets its bitmap only if the tag still holds that id, so a reused row
        // showing another conversation is not overwritten.
        imgHeadIcon.setImageResource(R.mipmap.image_touxiang);
        imgHeadIcon.setTag(conv.getId());
        if (conv.getTargetInfo() instanceof UserInfo) {
            final CircleImageView head = imgHeadIcon;
            ((UserInfo) conv.getTargetInfo()).getAvatarBitmap(new GetAvatarBitmapCallback() {
                @Override
                public void gotResult(int status, String desc, Bitmap bitmap) {
                    if (status == 0 && bitmap != null && conv.getId().equals(head.getTag())) {
                        head.setImageBitmap(bitmap);
                    }
                }
            });
        }
        tvRoofPlacement.setText(top ? "取消置顶" : "置顶");
        tvRoofPlacement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (top) {
                    // Clearing the extra first means topCount no longer counts this conversation.
                    // For example, with three pinned and this one at index 1, it is removed and
                    // put back at index 2, the first unpinned place.
                    conv.updateConversationExtra("");
                    mDatas.remove(conv);
                    mDatas.add(topCount(), conv);
                    notifyDataSetChanged();
                } else {
                    setConvTop(conv);
                }
            }
        });
        tvMarkUnread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unread count is set to 1 whatever it was before.
                conv.setUnReadMessageCnt(1);
                notifyDataSetChanged();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only single-user conversations are deleted through the SDK; any other
                // conversation is only removed from the list and the maps.
                if (conv.getTargetInfo() instanceof UserInfo) {
                    JMessageClient.deleteSingleConversation(((UserInfo) conv.getTargetInfo()).getUserName(), conv.getTargetAppKey());
                }
                deleteConversation(conv);
            }
        });
        return convertView;
    }

    /**
     * One line for the latest message: its text, or its kind.
     */
    static String digest(Message msg) {
        // A null message gives an empty preview.
        if (msg == null) {
            return "";
        }
        if (msg.getContentType() == ContentType.text) {
            return ((TextContent) msg.getContent()).getText();
        } else if (msg.getContentType() == ContentType.image) {
            return "[图片]";
        } else if (msg.getContentType() == ContentType.voice) {
            return "[语音]";
        } else if (msg.getContentType() == ContentType.file) {
            return "[文件]";
        }
        return "[消息]";
    }

    /**
     * Counts pinned conversations across the whole list, not only the front.
     */
    private int topCount() {
        int count = 0;
        for (Conversation c : mDatas) {
            if (!TextUtils.isEmpty(c.getExtra())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Pins conv behind the conversations pinned before it.
     */
    private void setConvTop(Conversation conv) {
        // The new extra is one more than the pinned count; with two pinned, conv gets "3" and is
        // placed at index 2, right after them.
        int count = topCount();
        conv.updateConversationExtra(String.valueOf(count + 1));
        mDatas.remove(conv);
        mDatas.add(count, conv);
        notifyDataSetChanged();
    }

    /**
     * Moves conv, e.g. after a new message, to the front of the unpinned conversations; a pinned
     * one stays where it is. Safe to call off the main thread.
     */
    public void setToTop(final Conversation conv) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An unpinned conversation is removed if present and put at the front of the
                // unpinned section; a pinned one that is already listed stays put, and one not yet
                // listed goes to index 0.
                if (TextUtils.isEmpty(conv.getExtra())) {
                    mDatas.remove(conv);
                    mDatas.add(topCount(), conv);
                } else if (!mDatas.contains(conv)) {
                    mDatas.add(0, conv);
                }
                // true here, where deleteConversation passes whether the list is non-empty.
                mConversationListView.setNullConversation(true);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Both add methods only delegate to setToTop.
     */
    public void addNewConversation(Conversation conv) {
        setToTop(conv);
    }

    public void addAndSort(Conversation conv) {
        setToTop(conv);
    }

    public void deleteConversation(Conversation conv) {
        // Deleting also drops its draft and pending @ ids, so none of them carry over if the
        // conversation comes back.
        mDatas.remove(conv);
        mDraftMap.remove(conv.getId());
        mAtConvMap.remove(conv);
        mAtAllConvMap.remove(conv);
        mConversationListView.setNullConversation(!mDatas.isEmpty());
        notifyDataSetChanged();
    }

    public void putDraftToMap(Conversation conv, String draft) {
        // No refresh here; the draft shows on the next redraw.
        mDraftMap.put(conv.getId(), draft);
    }

    public void delDraftFromMap(Conversation conv) {
        mDraftMap.remove(conv.getId());
        notifyDataSetChanged();
    }

    public String getDraft(String convId) {
        return mDraftMap.get(convId);
    }

    public void putAtConversation(Conversation conv, int msgId) {
        mAtConvMap.put(conv, msgId);
    }

    public void putAtAllConversation(Conversation conv, int msgId) {
        mAtAllConvMap.put(conv, msgId);
    }

    public boolean includeAtMsg(Conversation conv) {
        return mAtConvMap.containsKey(conv);
    }

    public int getAtMsgId(Conversation conv) {
        // Unboxing a missing entry throws NullPointerException, so check includeAtMsg first; the
        // same holds for getAtAllMsgId with includeAtAllMsg.
        return mAtConvMap.get(conv);
    }

    public boolean includeAtAllMsg(Conversation conv) {
        return mAtAllConvMap.containsKey(conv);
    }

    public int getAtAllMsgId(Conversation conv) {
        return mAtAllConvMap.get(conv);
    }
}
