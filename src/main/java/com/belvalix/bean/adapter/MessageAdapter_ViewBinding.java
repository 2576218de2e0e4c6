/*
 * Assigns MessageAdapter's three text fields from the views of one row and clears them again on
 * unbind.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class MessageAdapter_ViewBinding implements Unbinder {
  private MessageAdapter target;

  @UiThread
  public MessageAdapter_ViewBinding(MessageAdapter target, View source) {
    this.target = target;

    // Throws if the row lacks the id or the view is not a TextView.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.item_message_tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_message_tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_message_tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any use of these fields after this and before another bind throws NullPointerException.
    target.tvNickname = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
