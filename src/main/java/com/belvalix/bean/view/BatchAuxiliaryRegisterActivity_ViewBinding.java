/*
 * Connects a BatchAuxiliaryRegisterActivity to its layout. It fills the activity's photo
 * RecyclerView and its place and gender TextViews. Four views (the two texts plus the place and
 * gender rows) get debouncing listeners, and all of them call the activity's onViewClicked. The
 * clickable views are held here so unbind can remove their listeners after nulling the activity
 * fields, and unbind throws if called a second time.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class BatchAuxiliaryRegisterActivity_ViewBinding implements Unbinder {
  private BatchAuxiliaryRegisterActivity target;

  private View tvPlaceView;

  private View tvGenderView;

  private View llPlaceView;

  private View llGenderView;

  @UiThread
  public BatchAuxiliaryRegisterActivity_ViewBinding(BatchAuxiliaryRegisterActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before
    // construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchAuxiliaryRegisterActivity_ViewBinding(final BatchAuxiliaryRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming recyclerPhoto if the id is missing or the view is not a
    // RecyclerView.
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.batch_auxiliary_register_recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
    // Found as a View first so the same instance becomes the typed field, gets the listener and is
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.batch_auxiliary_register_tv_place, "field 'tvPlace' and method 'onViewClicked'");
    target.tvPlace = Utils.castView(view, R.id.batch_auxiliary_register_tv_place, "field 'tvPlace'", TextView.class);
    tvPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.batch_auxiliary_register_tv_gender, "field 'tvGender' and method 'onViewClicked'");
    target.tvGender = Utils.castView(view, R.id.batch_auxiliary_register_tv_gender, "field 'tvGender'", TextView.class);
    tvGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Row views only forward clicks; they have no field on the activity.
    view = Utils.findRequiredView(source, R.id.batch_auxiliary_register_ll_place, "method 'onViewClicked'");
    llPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.batch_auxiliary_register_ll_gender, "method 'onViewClicked'");
    llGenderView = view;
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
    BatchAuxiliaryRegisterActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerPhoto = null;
    target.tvPlace = null;
    target.tvGender = null;

    // Removing the listeners releases the anonymous classes, each of which keeps a reference to
    // the activity.
    tvPlaceView.setOnClickListener(null);
    tvPlaceView = null;
    tvGenderView.setOnClickListener(null);
    tvGenderView = null;
    llPlaceView.setOnClickListener(null);
    llPlaceView = null;
    llGenderView.setOnClickListener(null);
    llGenderView = null;
  }
}
