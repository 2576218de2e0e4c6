/*
 * Connects AddTagActivity's two annotated fields to their layout views and clears them on unbind.
 * The one-argument constructor searches the activity's whole decor view. findRequiredViewAsType
 * fails if an id is absent or its view is of the wrong type.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class AddTagActivity_ViewBinding implements Unbinder {
  private AddTagActivity target;

  @UiThread
  public AddTagActivity_ViewBinding(AddTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTagActivity_ViewBinding(AddTagActivity target, View source) {
    this.target = target;

    target.edtContent = Utils.findRequiredViewAsType(source, R.id.add_tag_edt_content, "field 'edtContent'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.add_tag_tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTagActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the activity is no longer held even if a later
    // step fails.
    this.target = null;

    target.edtContent = null;
    target.tvNumber = null;
  }
}
