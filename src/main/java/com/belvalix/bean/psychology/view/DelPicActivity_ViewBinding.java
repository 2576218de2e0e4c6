/*
 * Looks up DelPicActivity's text view by id and assigns it to tvContent, failing when it is
 * missing; unbind clears the field and target.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class DelPicActivity_ViewBinding implements Unbinder {
  private DelPicActivity target;

  @UiThread
  public DelPicActivity_ViewBinding(DelPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelPicActivity_ViewBinding(DelPicActivity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.del_pic_tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelPicActivity target = this.target;
    // A second unbind finds target already null and throws instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
