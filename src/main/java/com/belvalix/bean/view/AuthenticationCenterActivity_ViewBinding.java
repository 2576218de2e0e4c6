/*
 * Connects an AuthenticationCenterActivity to its views: the constructor finds the eight status
 * labels into the activity's fields and gives all twenty-four ids in CLICKS a debounced listener
 * that calls onViewClicked with the tapped view. unbind undoes both, may be called only once, and
 * leaves the activity's label fields null.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

/**
 * Binds the eight status labels; the icon, row and label of each step all go to onViewClicked.
 */
public class AuthenticationCenterActivity_ViewBinding implements Unbinder {
  /**
   * Eight groups of three ids, icon, row and label per step, so a tap anywhere on a step reaches
   * the handler; the label ids are also bound as fields.
   */
  private static final int[] CLICKS = {
      R.id.authentication_center_img_person, R.id.authentication_center_ll_person, R.id.authentication_center_tv_person,
      R.id.authentication_center_img_id_card, R.id.authentication_center_ll_id_card, R.id.authentication_center_tv_id_card,
      R.id.authentication_center_img_phone, R.id.authentication_center_ll_phone, R.id.authentication_center_tv_phone,
      R.id.authentication_center_real_name_img_phone, R.id.authentication_center_real_name_ll_phone, R.id.authentication_center_real_name_tv_phone,
      R.id.authentication_center_img_education, R.id.authentication_center_ll_education, R.id.authentication_center_tv_education,
      R.id.authentication_center_img_car, R.id.authentication_center_ll_car, R.id.authentication_center_tv_car,
      R.id.authentication_center_img_jobOccupation, R.id.authentication_center_ll_jobOccupation, R.id.authentication_center_tv_jobOccupation,
      R.id.authentication_center_img_estate, R.id.authentication_center_ll_estate, R.id.authentication_center_tv_estate};

  private AuthenticationCenterActivity target;

  /**
   * Holds the found views at the same index as their ids so unbind can detach them.
   */
  private View[] clickViews = new View[CLICKS.length];

  @UiThread
  public AuthenticationCenterActivity_ViewBinding(AuthenticationCenterActivity target) {
    // Without a separate source, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationCenterActivity_ViewBinding(final AuthenticationCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not a TextView; the
    // quoted text names the field in that error.
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.authentication_center_tv_person, "field 'tvPerson'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.authentication_center_tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.authentication_center_tv_phone, "field 'tvPhone'", TextView.class);
    target.tvRealNamePhone = Utils.findRequiredViewAsType(source, R.id.authentication_center_real_name_tv_phone, "field 'tvRealNamePhone'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.authentication_center_tv_education, "field 'tvEducation'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.authentication_center_tv_car, "field 'tvCar'", TextView.class);
    target.tvJobOccupation = Utils.findRequiredViewAsType(source, R.id.authentication_center_tv_jobOccupation, "field 'tvJobOccupation'", TextView.class);
    target.tvEstate = Utils.findRequiredViewAsType(source, R.id.authentication_center_tv_estate, "field 'tvEstate'", TextView.class);
    for (int i = 0; i < CLICKS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onViewClicked'");
      // ButterKnife's debouncing listener drops further clicks until its posted re-enable has run,
      // so a quick double tap triggers one call.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationCenterActivity target = this.target;
    // A second unbind fails fast with this exception instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPerson = null;
    target.tvIdCard = null;
    target.tvPhone = null;
    target.tvRealNamePhone = null;
    target.tvEducation = null;
    target.tvCar = null;
    target.tvJobOccupation = null;
    target.tvEstate = null;

    for (int i = 0; i < clickViews.length; i++) {
      // Removing the listeners keeps the views from holding the activity through this binding's
      // anonymous classes.
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
