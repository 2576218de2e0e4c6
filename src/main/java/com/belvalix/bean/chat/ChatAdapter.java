package com.belvalix.bean.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.chat.bean.ChatMsg;
import com.belvalix.bean.chat.bean.Msg;
import com.belvalix.bean.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The MiMC chat rows: the logged-in user's messages on the right, the peer's on the left. A TEXT
 * payload is the text, a PIC_FILE payload the picture's address, an AUDIO_FILE one a voice.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
    private static final int TYPE_RECEIVED = 0;
    private static final int TYPE_SEND = 1;
    private Context mContext;
    private List<ChatMsg> mData;
    private CallBack callBack;

    public ChatAdapter(Context context, List<ChatMsg> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void OnSendClick(View v, int pos);

        void OnReceiveClick(View v, int pos);
    }

    @Override
    public int getItemViewType(int position) {
        String me = SpUtils.getLoginRecordLandBean(mContext).getData().getUsername();
        return TextUtils.equals(mData.get(position).getFromAccount(), me) ? TYPE_SEND : TYPE_RECEIVED;
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        boolean send = viewType == TYPE_SEND;
        View view = LayoutInflater.from(mContext).inflate(send ? R.layout.item_im_chat_send : R.layout.item_im_chat_receive, parent, false);
        return new ChatViewHolder(view, send);
    }

    @Override
    public void onBindViewHolder(@NonNull final ChatViewHolder holder, int position) {
        final ChatMsg chat = mData.get(position);
        Msg msg = chat.getMsg();
        String text = msg.getPayload() == null ? "" : new String(msg.getPayload());
        holder.tvTime.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(msg.getTimestamp())));
        Glide.with(mContext)
                .applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.image_touxiang).placeholder(R.mipmap.image_touxiang))
                .load(msg.getFromHead())
                .into(holder.ivAvatar);
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    if (holder.send) {
                        callBack.OnSendClick(v, holder.getAdapterPosition());
                    } else {
                        callBack.OnReceiveClick(v, holder.getAdapterPosition());
                    }
                }
            }
        });
        boolean pic = TextUtils.equals(chat.getBizType(), "PIC_FILE");
        boolean voice = TextUtils.equals(chat.getBizType(), "AUDIO_FILE");
        holder.tvContent.setVisibility(pic || voice ? View.GONE : View.VISIBLE);
        holder.flPhoto.setVisibility(pic ? View.VISIBLE : View.GONE);
        holder.flVoice.setVisibility(voice ? View.VISIBLE : View.GONE);
        if (pic) {
            Glide.with(mContext)
                    .applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.default_image).placeholder(R.mipmap.default_image))
                    .load(text)
                    .into(holder.imgPhoto);
        } else if (!voice) {
            holder.tvContent.setText(text);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ChatViewHolder extends RecyclerView.ViewHolder {
        final boolean send;
        TextView tvTime, tvContent;
        ImageView ivAvatar, imgPhoto;
        View flPhoto, flVoice;

        ChatViewHolder(View view, boolean send) {
            super(view);
            this.send = send;
            tvTime = view.findViewById(send ? R.id.item_im_chat_send_tv_time : R.id.item_im_chat_receive_tv_time);
            tvContent = view.findViewById(send ? R.id.item_im_chat_send_tv_content : R.id.item_im_chat_receive_tv_content);
            ivAvatar = view.findViewById(send ? R.id.item_im_chat_send_iv_avatar : R.id.item_im_chat_receive_iv_avatar);
            imgPhoto = view.findViewById(send ? R.id.item_im_chat_send_img_photo : R.id.item_im_chat_receive_img_photo);
            flPhoto = view.findViewById(send ? R.id.item_im_chat_send_fl_photo : R.id.item_im_chat_receive_fl_photo);
            flVoice = view.findViewById(send ? R.id.item_im_chat_send_fl_voice : R.id.item_im_chat_receive_fl_voice);
        }
    }
}
