/*
 * Binds the school screen's edit box and character counter into InputSchoolActivity's fields. The
 * lookup root is the window decor view unless another root is passed in. Both lookups are
 * required, so a layout missing either id fails at bind time. unbind() clears target before the
 * fields, so a second call throws and does not touch the activity again.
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

public class InputSchoolActivity_ViewBinding implements Unbinder {
  private InputSchoolActivity target;

  @UiThread
  public InputSchoolActivity_ViewBinding(InputSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputSchoolActivity_ViewBinding(InputSchoolActivity target, View source) {
    this.target = target;

    target.edtContent = Utils.findRequiredViewAsType(source, R.id.input_school_edt_content, "field 'edtContent'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.input_school_tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.tvNumber = null;
  }
}
