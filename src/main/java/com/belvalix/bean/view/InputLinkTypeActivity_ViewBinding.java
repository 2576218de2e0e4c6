/*
 * Binds the content EditText and the counter TextView of InputLinkTypeActivity to its fields by
 * id, and clears them in unbind. The lookup throws if either view is missing or of the wrong type.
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

public class InputLinkTypeActivity_ViewBinding implements Unbinder {
  private InputLinkTypeActivity target;

  @UiThread
  public InputLinkTypeActivity_ViewBinding(InputLinkTypeActivity target) {
    // Searches the ids under the window's decor view.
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
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.tvNumber = null;
  }
}
