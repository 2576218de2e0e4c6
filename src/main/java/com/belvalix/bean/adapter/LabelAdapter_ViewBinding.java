/*
 * Connects the single text field of a LabelAdapter to a cell's view and clears it in unbind.
 */
package com.belvalix.bean.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class LabelAdapter_ViewBinding implements Unbinder {
  private LabelAdapter target;

  @UiThread
  public LabelAdapter_ViewBinding(LabelAdapter target, View source) {
    this.target = target;

    // Throws when item_tv_content is missing from the cell or is not an AppCompatTextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_tv_content, "field 'tvContent'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelAdapter target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
