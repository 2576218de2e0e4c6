/*
 * Binds the four views of SystemDetailsActivity to its fields by resource id, and clears those
 * fields again on unbind.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class SystemDetailsActivity_ViewBinding implements Unbinder {
  private SystemDetailsActivity target;

  @UiThread
  public SystemDetailsActivity_ViewBinding(SystemDetailsActivity target) {
    // With no root given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemDetailsActivity_ViewBinding(SystemDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or not of the
    // expected type.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.system_details_img_photo, "field 'imgPhoto'", ImageView.class);
    target.imgBar = Utils.findRequiredViewAsType(source, R.id.system_details_img_bar, "field 'imgBar'", ProgressBar.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.system_details_rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.system_details_tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemDetailsActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.imgBar = null;
    target.rlPhoto = null;
    target.tvContent = null;
  }
}
