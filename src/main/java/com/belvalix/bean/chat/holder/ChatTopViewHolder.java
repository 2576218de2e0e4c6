/*
 * Holds the header row of five buttons shown at the top of a RecyclerView list and forwards taps
 * on them to a single CallBack. ButterKnife fills the five LinearLayout fields when the holder is
 * built. bind() then gives each field its own listener, and each listener keeps a reference to
 * this holder. The listeners read callBack at tap time, so the callback can be set before or after
 * bind() and still takes effect.
 */
package com.belvalix.bean.chat.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalix.bean.R;

public class ChatTopViewHolder extends RecyclerView.ViewHolder {

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The listeners read this on every tap. While it is null, taps do nothing. It is
     * package-private so the listener classes in this package can reach it.
     */
    CallBack callBack;
    /**
     * These fields are package-private because the ButterKnife binding class assigns and clears
     * them directly.
     */
    @BindView(R.id.search_title_ll_follow)
    LinearLayout searchTitleLlFollow;
    @BindView(R.id.search_title_ll_me_see)
    LinearLayout searchTitleLlMeSee;
    @BindView(R.id.search_title_ll_say_hello)
    LinearLayout searchTitleLlSayHello;
    @BindView(R.id.search_title_ll_chatting)
    LinearLayout searchTitleLlChatting;
    @BindView(R.id.search_title_ll_system)
    LinearLayout searchTitleLlSystem;

    public ChatTopViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each call attaches new listener objects, which replace the previous ones. A field that is
     * null, as it is after unbind, is skipped.
     */
    public void bind() {
        if (searchTitleLlFollow != null) {
            searchTitleLlFollow.setOnClickListener(new FollowClickListener(this));
        }

        if (searchTitleLlMeSee != null) {
            searchTitleLlMeSee.setOnClickListener(new MeSeeClickListener(this));
        }

        if (searchTitleLlSayHello != null) {
            searchTitleLlSayHello.setOnClickListener(new SayHelloClickListener(this));
        }

        if (searchTitleLlChatting != null) {
            searchTitleLlChatting.setOnClickListener(new ChattingClickListener(this));
        }

        if (searchTitleLlSystem != null) {
            searchTitleLlSystem.setOnClickListener(new SystemClickListener(this));
        }
    }


    /**
     * Each method receives the layout its listener was attached to. The say-hello button calls
     * onLikeClick and the chatting button calls onChatClick.
     */
    public interface CallBack {
        void onFollowClick(View v);

        void onMeSeeClick(View v);

        void onLikeClick(View v);

        void onChatClick(View v);

        void onSystemClick(View v);
    }
}
