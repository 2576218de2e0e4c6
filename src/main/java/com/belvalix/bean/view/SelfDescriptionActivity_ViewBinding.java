/*
 * Looks up the description EditText and the counter TextView of SelfDescriptionActivity by id,
 * failing if either is missing or has the wrong type, and unbind sets both fields back to null.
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

public class SelfDescriptionActivity_ViewBinding implements Unbinder {
  private SelfDescriptionActivity target;

  @UiThread
  public SelfDescriptionActivity_ViewBinding(SelfDescriptionActivity target) {
    // The decor view is the root, so this constructor only works after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfDescriptionActivity_ViewBinding(SelfDescriptionActivity target, View source) {
    this.target = target;

    target.edtContent = Utils.findRequiredViewAsType(source, R.id.self_description_edt_content, "field 'edtContent'", EditText.class);
    target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.self_description_tv_input_number, "field 'tvInputNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfDescriptionActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.tvInputNumber = null;
  }
}
