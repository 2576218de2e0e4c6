/*
 * Looks up MessageFragment's list and title-bar views in the inflated layout and assigns them to
 * its fields. unbind clears the fields and refuses a second call.
 */
package com.belvalix.bean.psychology.view.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must keep
    // all three ids.
    target.messageLvChat = Utils.findRequiredViewAsType(source, R.id.message_lv_chat, "field 'messageLvChat'", ListView.class);
    target.titleIbtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleIbtnBack'", ImageButton.class);
    target.titleTvLeft = Utils.findRequiredViewAsType(source, R.id.title_tv_left, "field 'titleTvLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageLvChat = null;
    target.titleIbtnBack = null;
    target.titleTvLeft = null;
  }
}
