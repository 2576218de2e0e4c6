/*
 * Binds the three views of the major-input screen into the activity's fields and clears them
 * again. The one-argument constructor looks them up in the activity's window decor view, and the
 * two-argument one accepts any root view. Either constructor must run after the layout is
 * inflated, or the required lookups fail. unbind() works once: a second call throws, because the
 * first call set target to null.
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

public class InputMajorActivity_ViewBinding implements Unbinder {
  private InputMajorActivity target;

  @UiThread
  public InputMajorActivity_ViewBinding(InputMajorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputMajorActivity_ViewBinding(InputMajorActivity target, View source) {
    this.target = target;

    target.edtContent = Utils.findRequiredViewAsType(source, R.id.input_major_edt_content, "field 'edtContent'", EditText.class);
    target.inputMajorTvNumber = Utils.findRequiredViewAsType(source, R.id.input_major_tv_number, "field 'inputMajorTvNumber'", TextView.class);
    target.inputMajorTvTotalNumber = Utils.findRequiredViewAsType(source, R.id.input_major_tv_total_number, "field 'inputMajorTvTotalNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputMajorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.inputMajorTvNumber = null;
    target.inputMajorTvTotalNumber = null;
  }
}
