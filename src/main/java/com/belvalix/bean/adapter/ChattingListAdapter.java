/*
 * Holds the messages of one conversation in a list, oldest first, as the rows of a chat ListView.
 * The constructor loads the first page; dropDownToRefresh puts each older page in front, using the
 * number already held as the offset from the newest, and addMsgToList appends new messages at the
 * end. Sent and received messages are two view types, so each kind of row is recycled only as its
 * own layout. A time label appears over a row when it is the first row or more than TIME_GAP after
 * the previous one, and a ChatItemController fills in the rest of the row.
 */
package com.belvalix.bean.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.belvalix.bean.R;
import com.belvalix.bean.controller.ChatItemController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The messages of one JMessage conversation, oldest first; sent messages on the right, received on
 * the left. A ChatItemController fills each row.
 */
public class ChattingListAdapter extends BaseAdapter {
    // 每次加载的消息条数
    private static final int PAGE_MESSAGE_COUNT = 18;
    // 相邻两条消息间隔超过5分钟时显示时间
    private static final long TIME_GAP = 5 * 60 * 1000;
    /**
     * These values are what getItemViewType returns, so they must stay within 0 to
     * getViewTypeCount() - 1.
     */
    private static final int TYPE_SEND = 0;
    private static final int TYPE_RECEIVE = 1;
    protected Context mContext;
    private Conversation mConv;
    private LayoutInflater mInflater;
    private List<Message> mMsgList = new ArrayList<>();
    private ChatItemController mController;

    public ChattingListAdapter(Context context, Conversation conv) {
        this.mContext = context;
        this.mConv = conv;
        this.mInflater = LayoutInflater.from(context);
        // The controller is built before the first page loads and is given this adapter; a
        // subclass can override createController to supply its own.
        this.mController = createController();
        dropDownToRefresh();
    }

    protected ChatItemController createController() {
        return new ChatItemController(this, mContext);
    }

    /**
     * Loads the next older page in front of the list; returns how many messages came.
     */
    public int dropDownToRefresh() {
        // The offset is the number of messages already held, so each call fetches the next older
        // 18. For example, holding 18 gives offset 18, which asks for the 19th to the 36th counted
        // from the newest. With no conversation the result is 0.
        List<Message> older = mConv == null ? null : mConv.getMessagesFromNewest(mMsgList.size(), PAGE_MESSAGE_COUNT);
        if (older == null || older.isEmpty()) {
            return 0;
        }
        // The page is reversed on a copy, leaving the SDK's list untouched, and the reversed order
        // is the one placed in front of mMsgList.
        older = new ArrayList<>(older);
        Collections.reverse(older);
        mMsgList.addAll(0, older);
        notifyDataSetChanged();
        // The count lets the caller tell whether anything older came; 0 means no conversation or
        // no more messages.
        return older.size();
    }

    public void addMsgToList(Message msg) {
        mMsgList.add(msg);
        notifyDataSetChanged();
    }

    /**
     * Emptying the list also resets the offset, so the next dropDownToRefresh starts again from
     * the newest message.
     */
    public void clearMsgList() {
        mMsgList.clear();
        notifyDataSetChanged();
    }

    public List<Message> getMessageList() {
        // The live list is returned, and changes made through it skip notifyDataSetChanged.
        return mMsgList;
    }

    /**
     * Asks before sending the failed message again; the row refreshes when the send completes.
     */
    public void showResendDialog(final ViewHolder holder, final Message msg) {
        // The holder must come from a sent row, since resend is null in received rows.
        new AlertDialog.Builder(mContext)
                .setMessage("是否重新发送该消息？")
                .setNegativeButton("取消", null)
                .setPositiveButton("重发", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        holder.resend.setVisibility(View.GONE);
                        // The row is redrawn whatever status the send ends with, so it shows the
                        // message's new state.
                        msg.setOnSendCompleteCallback(new BasicCallback() {
                            @Override
                            public void gotResult(int status, String desc) {
                                notifyDataSetChanged();
                            }
                        });
                        JMessageClient.sendMessage(msg);
                    }
                }).show();
    }

    @Override
    public int getCount() {
        return mMsgList.size();
    }

    @Override
    public Message getItem(int position) {
        return mMsgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they move whenever a page is put in front.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return mMsgList.get(position).getDirect() == MessageDirect.send ? TYPE_SEND : TYPE_RECEIVE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // ListView hands back only views of the same type, so a reused view already has the right
        // layout for this position.
        if (convertView == null) {
            boolean send = getItemViewType(position) == TYPE_SEND;
            convertView = mInflater.inflate(send ? R.layout.item_im_chat_send : R.layout.item_im_chat_receive, parent, false);
            holder = new ViewHolder(convertView, send);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Message msg = mMsgList.get(position);
        long time = msg.getCreateTime();
        // For example, a message at 10:06 after one at 10:00 is more than five minutes later, so
        // its time is shown; one at 10:04 hides the label.
        if (position == 0 || time - mMsgList.get(position - 1).getCreateTime() > TIME_GAP) {
            holder.txtTime.setVisibility(View.VISIBLE);
            holder.txtTime.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time)));
        } else {
            holder.txtTime.setVisibility(View.GONE);
        }
        mController.bind(msg, holder);
        return convertView;
    }

    /**
     * The views of a row; resend is only in the sent rows.
     */
    public static class ViewHolder {
        public TextView txtTime, txtContent, voiceLength, txtAspect, txtDescribe, resend;
        public ImageView headIcon, picture;
        public View pictureLayout, voiceLayout, carteLayout;

        /**
         * Each view is looked up by the send or receive id, so one holder class serves both
         * layouts.
         */
        ViewHolder(View view, boolean send) {
            txtTime = view.findViewById(send ? R.id.item_im_chat_send_tv_time : R.id.item_im_chat_receive_tv_time);
            txtContent = view.findViewById(send ? R.id.item_im_chat_send_tv_content : R.id.item_im_chat_receive_tv_content);
            headIcon = view.findViewById(send ? R.id.item_im_chat_send_iv_avatar : R.id.item_im_chat_receive_iv_avatar);
            pictureLayout = view.findViewById(send ? R.id.item_im_chat_send_fl_photo : R.id.item_im_chat_receive_fl_photo);
            picture = view.findViewById(send ? R.id.item_im_chat_send_img_photo : R.id.item_im_chat_receive_img_photo);
            voiceLayout = view.findViewById(send ? R.id.item_im_chat_send_fl_voice : R.id.item_im_chat_receive_fl_voice);
            voiceLength = view.findViewById(send ? R.id.item_im_chat_send_tv_voice_length : R.id.item_im_chat_receive_tv_voice_length);
            carteLayout = view.findViewById(send ? R.id.item_im_chat_send_ll_carte : R.id.item_im_chat_receive_ll_carte);
            txtAspect = view.findViewById(send ? R.id.item_im_chat_send_tv_aspect : R.id.item_im_chat_receive_tv_aspect);
            txtDescribe = view.findViewById(send ? R.id.item_im_chat_send_tv_describe : R.id.item_im_chat_receive_tv_describe);
            resend = send ? (TextView) view.findViewById(R.id.item_im_chat_send_tv_receipt) : null;
        }
    }
}
