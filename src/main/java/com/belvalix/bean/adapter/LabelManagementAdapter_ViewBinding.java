/*
 * Binds the three row views of a LabelManagementAdapter from an inflated view and clears them
 * again. The constructor looks each view up by id and casts it to the declared type. unbind may
 * run once per binding, because it nulls the stored target first and throws on a second call.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class LabelManagementAdapter_ViewBinding implements Unbinder {
  private LabelManagementAdapter target;

  @UiThread
  public LabelManagementAdapter_ViewBinding(LabelManagementAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the source view or the view has
    // another type; the quoted field name is used in that error text.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_multiple_choice_tv_content, "field 'tvContent'", TextView.class);
    target.imgChoice = Utils.findRequiredViewAsType(source, R.id.item_multiple_choice_img_choice, "field 'imgChoice'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.item_multiple_choice_rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelManagementAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.imgChoice = null;
    target.rl = null;
  }
}
