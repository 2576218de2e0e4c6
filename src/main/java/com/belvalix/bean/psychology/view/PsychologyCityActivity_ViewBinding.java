/*
 * Finds the three views of PsychologyCityActivity by id under a source view and stores them in its
 * fields; a view that is missing or of the wrong type causes a failure. unbind clears them.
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
import com.belvalix.bean.common.LetterSideBar;

public class PsychologyCityActivity_ViewBinding implements Unbinder {
  private PsychologyCityActivity target;

  @UiThread
  public PsychologyCityActivity_ViewBinding(PsychologyCityActivity target) {
    // With only the activity given, the window's decor view is used as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PsychologyCityActivity_ViewBinding(PsychologyCityActivity target, View source) {
    this.target = target;

    target.cityLvCities = Utils.findRequiredViewAsType(source, R.id.city_lv_cities, "field 'cityLvCities'", RecyclerView.class);
    target.cityLsSidebar = Utils.findRequiredViewAsType(source, R.id.city_ls_sidebar, "field 'cityLsSidebar'", LetterSideBar.class);
    target.cityTvMask = Utils.findRequiredViewAsType(source, R.id.city_tv_mask, "field 'cityTvMask'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PsychologyCityActivity target = this.target;
    // A second unbind fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityLvCities = null;
    target.cityLsSidebar = null;
    target.cityTvMask = null;
  }
}
