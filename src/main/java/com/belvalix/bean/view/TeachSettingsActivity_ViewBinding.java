/*
 * Binds the course RecyclerView of TeachSettingsActivity to its field by resource id and clears
 * the field on unbind.
 */
package com.belvalix.bean.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class TeachSettingsActivity_ViewBinding implements Unbinder {
  private TeachSettingsActivity target;

  @UiThread
  public TeachSettingsActivity_ViewBinding(TeachSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachSettingsActivity_ViewBinding(TeachSettingsActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not a RecyclerView.
    target.lvCourse = Utils.findRequiredViewAsType(source, R.id.teach_settings_lv_course, "field 'lvCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachSettingsActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCourse = null;
  }
}
