/*
 * ButterKnife binder for InputMajorActivity: the constructor finds three views by id under a
 * source view and assigns them to the activity's fields; unbind nulls them again.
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

public class InputMajorActivity_ViewBinding implements Unbinder {
  private InputMajorActivity target;

  @UiThread
  public InputMajorActivity_ViewBinding(InputMajorActivity target) {
    // Searches from the window's decor view, so the content view must already be set, as onCreate
    // does before ButterKnife.bind.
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
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.inputMajorTvNumber = null;
    target.inputMajorTvTotalNumber = null;
  }
}
