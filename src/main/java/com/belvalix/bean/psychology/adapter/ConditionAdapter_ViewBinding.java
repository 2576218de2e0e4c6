/*
 * Connects ConditionAdapter's tvContent to the item_dialog_tv_content view inside a row, and
 * clears it again on unbind.
 */
package com.belvalix.bean.psychology.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class ConditionAdapter_ViewBinding implements Unbinder {
  private ConditionAdapter target;

  @UiThread
  public ConditionAdapter_ViewBinding(ConditionAdapter target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or if that view is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_dialog_tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionAdapter target = this.target;
    // A second unbind call throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
