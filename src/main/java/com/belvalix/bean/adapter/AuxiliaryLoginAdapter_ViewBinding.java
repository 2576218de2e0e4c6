/*
 * Connects an AuxiliaryLoginAdapter to the five text views of one inflated item, and later
 * disconnects it. The constructor fills the adapter's package-visible fields from the given root
 * view, and unbind clears them. Each construction pairs with exactly one unbind.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class AuxiliaryLoginAdapter_ViewBinding implements Unbinder {
  private AuxiliaryLoginAdapter target;

  @UiThread
  public AuxiliaryLoginAdapter_ViewBinding(AuxiliaryLoginAdapter target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not a
    // TextView, so the item layout must contain all five ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_auxiliary_login_tv_name, "field 'tvName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.item_auxiliary_login_tv_gender, "field 'tvGender'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.item_auxiliary_login_tv_place, "field 'tvPlace'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.item_auxiliary_login_tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.item_auxiliary_login_tv_switch, "field 'tvSwitch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuxiliaryLoginAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvGender = null;
    target.tvPlace = null;
    target.tvPhone = null;
    target.tvSwitch = null;
  }
}
