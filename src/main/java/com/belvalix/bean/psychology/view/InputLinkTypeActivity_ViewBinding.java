/*
 * Binds InputLinkTypeActivity's text field and length counter for ButterKnife and nulls them on
 * unbind. No listeners are attached here, so the activity wires its input handling itself after
 * binding.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class InputLinkTypeActivity_ViewBinding implements Unbinder {
  private InputLinkTypeActivity target;

  @UiThread
  public InputLinkTypeActivity_ViewBinding(InputLinkTypeActivity target) {
    // The decor view is the lookup root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputLinkTypeActivity_ViewBinding(InputLinkTypeActivity target, View source) {
    this.target = target;

    target.edtContent = Utils.findRequiredViewAsType(source, R.id.input_link_type_edt_content, "field 'edtContent'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.input_link_type_tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputLinkTypeActivity target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.tvNumber = null;
  }
}
