/*
 * Binds CityActivity's city RecyclerView and empty-state TextView from the layout and nulls both
 * in unbind. No listeners are attached, and unbind throws IllegalStateException when the binding
 * has already been cleared.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // Lookups use the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(CityActivity target, View source) {
    this.target = target;

    target.rvTable = Utils.findRequiredViewAsType(source, R.id.city_rv_table, "field 'rvTable'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.city_tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTable = null;
    target.tvEmpty = null;
  }
}
