/*
 * Connects ChatTopViewHolder's five layout fields to views in the inflated row, then clears them
 * again. The constructor looks up each id in source and casts the view to LinearLayout. unbind()
 * nulls those fields and the stored target, so a second unbind call fails straight away.
 */
package com.belvalix.bean.chat.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class ChatTopViewHolder_ViewBinding implements Unbinder {
  private ChatTopViewHolder target;

  @UiThread
  public ChatTopViewHolder_ViewBinding(ChatTopViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or the view is not a
    // LinearLayout, so a broken layout fails here rather than at tap time. The quoted text names
    // the field in that error.
    target.searchTitleLlFollow = Utils.findRequiredViewAsType(source, R.id.search_title_ll_follow, "field 'searchTitleLlFollow'", LinearLayout.class);
    target.searchTitleLlMeSee = Utils.findRequiredViewAsType(source, R.id.search_title_ll_me_see, "field 'searchTitleLlMeSee'", LinearLayout.class);
    target.searchTitleLlSayHello = Utils.findRequiredViewAsType(source, R.id.search_title_ll_say_hello, "field 'searchTitleLlSayHello'", LinearLayout.class);
    target.searchTitleLlChatting = Utils.findRequiredViewAsType(source, R.id.search_title_ll_chatting, "field 'searchTitleLlChatting'", LinearLayout.class);
    target.searchTitleLlSystem = Utils.findRequiredViewAsType(source, R.id.search_title_ll_system, "field 'searchTitleLlSystem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatTopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTitleLlFollow = null;
    target.searchTitleLlMeSee = null;
    target.searchTitleLlSayHello = null;
    target.searchTitleLlChatting = null;
    target.searchTitleLlSystem = null;
  }
}
