/*
 * Connects ParentMessageFragment's three view fields to views in its inflated layout, and
 * disconnects them again. The constructor looks up each view by id in the given root and casts it
 * to the field's type. unbind clears the fields so the fragment no longer holds the views.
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

public class ParentMessageFragment_ViewBinding implements Unbinder {
  private ParentMessageFragment target;

  @UiThread
  public ParentMessageFragment_ViewBinding(ParentMessageFragment target, View source) {
    this.target = target;

    target.messageLvChat = Utils.findRequiredViewAsType(source, R.id.parent_message_lv_chat, "field 'messageLvChat'", ListView.class);
    target.titleIbtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleIbtnBack'", ImageButton.class);
    target.titleTvLeft = Utils.findRequiredViewAsType(source, R.id.title_tv_left, "field 'titleTvLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentMessageFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageLvChat = null;
    target.titleIbtnBack = null;
    target.titleTvLeft = null;
  }
}
