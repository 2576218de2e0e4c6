/*
 * Points SameHobbyAdapter's label field at the view with the item_public_label_tv_content id in a
 * row view, throwing if that view is missing or not a TextView. unbind clears the field again and
 * throws if called a second time.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class SameHobbyAdapter_ViewBinding implements Unbinder {
  private SameHobbyAdapter target;

  @UiThread
  public SameHobbyAdapter_ViewBinding(SameHobbyAdapter target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_public_label_tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SameHobbyAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
