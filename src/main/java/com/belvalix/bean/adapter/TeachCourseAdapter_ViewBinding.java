/*
 * Connects TeachCourseAdapter's annotated fields to views. The constructor looks up the category
 * title and the nested grid in source, and unbind clears both fields. Calling unbind a second time
 * throws.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class TeachCourseAdapter_ViewBinding implements Unbinder {
  private TeachCourseAdapter target;

  @UiThread
  public TeachCourseAdapter_ViewBinding(TeachCourseAdapter target, View source) {
    this.target = target;

    // The lookup fails with an exception naming the field when the view is absent or of another
    // type.
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.item_teach_course_tv_category, "field 'tvCategory'", TextView.class);
    target.flCategory = Utils.findRequiredViewAsType(source, R.id.item_teach_course_fl_category, "field 'flCategory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachCourseAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategory = null;
    target.flCategory = null;
  }
}
