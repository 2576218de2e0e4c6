/*
 * Fills each view field of ComeAcrossFragment from the inflated layout by id, and clears those
 * fields again on unbind. The constructor looks up all twelve views as required and casts each to
 * its field's type. unbind sets the same twelve fields and the stored target to null, so a second
 * unbind call throws.
 */
package com.belvalix.bean.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class ComeAcrossFragment_ViewBinding implements Unbinder {
  private ComeAcrossFragment target;

  @UiThread
  public ComeAcrossFragment_ViewBinding(ComeAcrossFragment target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.come_across_img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.come_across_tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.come_across_tv_age, "field 'tvAge'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.come_across_tv_education, "field 'tvEducation'", TextView.class);
    target.tvHometown = Utils.findRequiredViewAsType(source, R.id.come_across_tv_hometown, "field 'tvHometown'", TextView.class);
    target.swipeLeft = Utils.findRequiredViewAsType(source, R.id.come_across_swipeLeft, "field 'swipeLeft'", ImageView.class);
    target.swipeRight = Utils.findRequiredViewAsType(source, R.id.come_across_swipeRight, "field 'swipeRight'", ImageView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.come_across_tv_describe, "field 'tvDescribe'", TextView.class);
    target.comeAcrossLlUser = Utils.findRequiredViewAsType(source, R.id.come_across_ll_user, "field 'comeAcrossLlUser'", LinearLayout.class);
    target.comeAcrossDescribe = Utils.findRequiredViewAsType(source, R.id.come_across_ll_describe, "field 'comeAcrossDescribe'", LinearLayout.class);
    target.comeAcrossFlBottom = Utils.findRequiredViewAsType(source, R.id.come_across_fl_bottom, "field 'comeAcrossFlBottom'", FrameLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.come_across_tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComeAcrossFragment target = this.target;
    // A null target means this binding was already released, so a repeated unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets, which marks this binding as used up.
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvEducation = null;
    target.tvHometown = null;
    target.swipeLeft = null;
    target.swipeRight = null;
    target.tvDescribe = null;
    target.comeAcrossLlUser = null;
    target.comeAcrossDescribe = null;
    target.comeAcrossFlBottom = null;
    target.tvEmpty = null;
  }
}
