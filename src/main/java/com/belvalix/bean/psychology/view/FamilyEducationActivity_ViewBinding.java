/*
 * Looks up the activity's RecyclerView and empty-state TextView by id and stores them in its
 * fields, and unbind sets them back to null.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class FamilyEducationActivity_ViewBinding implements Unbinder {
  private FamilyEducationActivity target;

  @UiThread
  public FamilyEducationActivity_ViewBinding(FamilyEducationActivity target) {
    // When no root view is given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyEducationActivity_ViewBinding(FamilyEducationActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has a different
    // type.
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.family_education_rv_teacher, "field 'rvTeacher'", RecyclerView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.family_education_tv_teacher, "field 'tvTeacher'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyEducationActivity target = this.target;
    // A second unbind call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacher = null;
    target.tvTeacher = null;
  }
}
