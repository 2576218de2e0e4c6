/*
 * Connects a CertificationAdapter to an item's icon, text and container views, and clears those
 * fields on unbind. Each lookup throws an exception naming the field if its id is missing or has
 * the wrong view type, so the layout must contain all three ids.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class CertificationAdapter_ViewBinding implements Unbinder {
  private CertificationAdapter target;

  @UiThread
  public CertificationAdapter_ViewBinding(CertificationAdapter target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.item_certification_img_icon, "field 'imgIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_certification_tv_content, "field 'tvContent'", TextView.class);
    target.llCertification = Utils.findRequiredViewAsType(source, R.id.item_certification_ll_certification, "field 'llCertification'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationAdapter target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvContent = null;
    target.llCertification = null;
  }
}
