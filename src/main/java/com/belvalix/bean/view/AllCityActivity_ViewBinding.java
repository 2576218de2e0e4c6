/*
 * Connects the city list screen's recycler view, letter sidebar and mask text view to fields of
 * `AllCityActivity`, and nulls them again on `unbind`; no listeners are set.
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
import com.belvalix.bean.common.LetterSideBar;

public class AllCityActivity_ViewBinding implements Unbinder {
  private AllCityActivity target;

  @UiThread
  public AllCityActivity_ViewBinding(AllCityActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCityActivity_ViewBinding(AllCityActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type.
    target.cityLvCities = Utils.findRequiredViewAsType(source, R.id.city_lv_cities, "field 'cityLvCities'", RecyclerView.class);
    target.cityLsSidebar = Utils.findRequiredViewAsType(source, R.id.city_ls_sidebar, "field 'cityLsSidebar'", LetterSideBar.class);
    target.cityTvMask = Utils.findRequiredViewAsType(source, R.id.city_tv_mask, "field 'cityTvMask'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCityActivity target = this.target;
    // A second `unbind` throws, because the first one nulled `target`.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.cityLvCities = null;
    target.cityLsSidebar = null;
    target.cityTvMask = null;
  }
}
