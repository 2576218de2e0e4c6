/*
 * Connects a ConditionScreenActivity to its layout: the constructor looks up thirteen views and
 * stores them in the activity's fields, then gives thirteen other views a click listener that
 * forwards each click, with the clicked view, to the activity's single onViewClicked handler. The
 * click views are also kept in this object's own fields, so that unbind can later detach their
 * listeners. Construction must happen after the activity's layout is set, and unbind may run only
 * once, because a second call throws.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

/**
 * The target is held only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class ConditionScreenActivity_ViewBinding implements Unbinder {
  private ConditionScreenActivity target;

  /**
   * Each of these fields holds a view whose listener is set in the constructor, so that unbind can
   * remove that listener again.
   */
  private View llAge;

  private View llPlace;

  private View llIncome;

  private View llHeight;

  private View llEducation;

  private View llRegisteredResidence;

  private View llHousing;

  private View llCar;

  private View llIndustry;

  private View llNation;

  private View llNativePlace;

  private View llMarried;

  private View tvConfirm;

  @UiThread
  public ConditionScreenActivity_ViewBinding(ConditionScreenActivity target) {
    // The window's decor view is the search root, so IDs are found anywhere in the activity
    // window; this must run after the content view is set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConditionScreenActivity_ViewBinding(final ConditionScreenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the ID is absent from source or the
    // view has another class, and the quoted field name goes into that message; all twelve
    // TextViews and the LinearLayout must exist in the layout.
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.condition_screen_tv_age, "field 'tvAge'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.condition_screen_tv_place, "field 'tvPlace'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.condition_screen_tv_income, "field 'tvIncome'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.condition_screen_tv_height, "field 'tvHeight'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.condition_screen_tv_education, "field 'tvEducation'", TextView.class);
    target.tvRegisteredResidence = Utils.findRequiredViewAsType(source, R.id.condition_screen_tv_registered_residence, "field 'tvRegisteredResidence'", TextView.class);
    target.tvHousing = Utils.findRequiredViewAsType(source, R.id.condition_screen_tv_housing, "field 'tvHousing'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.condition_screen_tv_car, "field 'tvCar'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.condition_screen_tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.condition_screen_tv_nation, "field 'tvNation'", TextView.class);
    target.tvNativePlace = Utils.findRequiredViewAsType(source, R.id.condition_screen_tv_native_place, "field 'tvNativePlace'", TextView.class);
    target.tvMarried = Utils.findRequiredViewAsType(source, R.id.condition_screen_tv_married, "field 'tvMarried'", TextView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.condition_screen_ll_vip, "field 'llVip'", LinearLayout.class);
    // The local view variable is reused for each click target: the view is stored in a field, then
    // given a listener. Every listener calls the same onViewClicked, so the handler must tell the
    // rows apart by the view it is passed.
    view = Utils.findRequiredView(source, R.id.condition_screen_ll_age, "method 'onViewClicked'");
    llAge = view;
    // DebouncingOnClickListener lets one click through, then ignores further clicks on any bound
    // view until the main thread runs its queued re-enable, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition_screen_ll_place, "method 'onViewClicked'");
    llPlace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition_screen_ll_income, "method 'onViewClicked'");
    llIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition_screen_ll_height, "method 'onViewClicked'");
    llHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition_screen_ll_education, "method 'onViewClicked'");
    llEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition_screen_ll_registered_residence, "method 'onViewClicked'");
    llRegisteredResidence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition_screen_ll_housing, "method 'onViewClicked'");
    llHousing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition_screen_ll_car, "method 'onViewClicked'");
    llCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition_screen_ll_industry, "method 'onViewClicked'");
    llIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition_screen_ll_nation, "method 'onViewClicked'");
    llNation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition_screen_ll_native_place, "method 'onViewClicked'");
    llNativePlace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition_screen_ll_married, "method 'onViewClicked'");
    llMarried = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button goes to the same handler as the twelve filter rows.
    view = Utils.findRequiredView(source, R.id.condition_screen_tv_confirm, "method 'onViewClicked'");
    tvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything is cleared, so a
    // second unbind hits the null check and throws instead of clearing twice.
    ConditionScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; any use of them after
    // unbind gives a NullPointerException.
    target.tvAge = null;
    target.tvPlace = null;
    target.tvIncome = null;
    target.tvHeight = null;
    target.tvEducation = null;
    target.tvRegisteredResidence = null;
    target.tvHousing = null;
    target.tvCar = null;
    target.tvIndustry = null;
    target.tvNation = null;
    target.tvNativePlace = null;
    target.tvMarried = null;
    target.llVip = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which holds
    // the activity, and the field is then nulled as well.
    llAge.setOnClickListener(null);
    llAge = null;
    llPlace.setOnClickListener(null);
    llPlace = null;
    llIncome.setOnClickListener(null);
    llIncome = null;
    llHeight.setOnClickListener(null);
    llHeight = null;
    llEducation.setOnClickListener(null);
    llEducation = null;
    llRegisteredResidence.setOnClickListener(null);
    llRegisteredResidence = null;
    llHousing.setOnClickListener(null);
    llHousing = null;
    llCar.setOnClickListener(null);
    llCar = null;
    llIndustry.setOnClickListener(null);
    llIndustry = null;
    llNation.setOnClickListener(null);
    llNation = null;
    llNativePlace.setOnClickListener(null);
    llNativePlace = null;
    llMarried.setOnClickListener(null);
    llMarried = null;
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
  }
}
