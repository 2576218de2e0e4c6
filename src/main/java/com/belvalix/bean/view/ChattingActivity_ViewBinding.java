/*
 * Binds ChattingActivity's people ListView and count TextView from the layout and clears both
 * fields again in unbind. Neither view gets a listener, and unbind throws IllegalStateException if
 * the binding was already cleared.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class ChattingActivity_ViewBinding implements Unbinder {
  private ChattingActivity target;

  @UiThread
  public ChattingActivity_ViewBinding(ChattingActivity target) {
    // Lookups start from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChattingActivity_ViewBinding(ChattingActivity target, View source) {
    this.target = target;

    target.lvPeople = Utils.findRequiredViewAsType(source, R.id.chatting_lv_people, "field 'lvPeople'", ListView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.chatting_tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChattingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPeople = null;
    target.tvNum = null;
  }
}
