/*
 * ButterKnife binding class for ParentMessageAdapter. The constructor finds the nickname, time and
 * content TextViews by id under the root and writes them into the adapter. unbind nulls those
 * three fields; calling it twice throws.
 */
package com.belvalix.bean.psychology.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class ParentMessageAdapter_ViewBinding implements Unbinder {
  private ParentMessageAdapter target;

  @UiThread
  public ParentMessageAdapter_ViewBinding(ParentMessageAdapter target, View source) {
    this.target = target;

    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.item_message_tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_message_tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_message_tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentMessageAdapter target = this.target;
    // A null target means unbind already ran, so the second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickname = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
