/*
 * Connects TutorActivity's annotated fields and click handler to views found in a source view.
 * Every lookup is required, so a missing id fails at bind time rather than later. The four
 * clickable views get DebouncingOnClickListeners that forward to onViewClicked, and they are kept
 * in fields so unbind can detach them.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class TutorActivity_ViewBinding implements Unbinder {
  private TutorActivity target;

  private View birthdayView;

  private View confirmView;

  private View womanView;

  private View manView;

  @UiThread
  public TutorActivity_ViewBinding(TutorActivity target) {
    // With no explicit source, the activity's decor view is searched, which covers its whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorActivity_ViewBinding(final TutorActivity target, View source) {
    this.target = target;

    View view;
    // Each view is cast to the declared type with a check, so a layout view of another type fails
    // here.
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.tutor_edt_user_name, "field 'edtUserName'", EditText.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tutor_tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tutor_tv_month, "field 'tvMonth'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tutor_tv_day, "field 'tvDay'", TextView.class);
    target.imgWoman = Utils.findRequiredViewAsType(source, R.id.tutor_img_woman, "field 'imgWoman'", ImageView.class);
    target.imgMan = Utils.findRequiredViewAsType(source, R.id.tutor_img_man, "field 'imgMan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tutor_ll_birthday, "method 'onViewClicked'");
    birthdayView = view;
    // All four listeners forward the clicked view, so handleViewClick can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tutor_tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tutor_ll_woman, "method 'onViewClicked'");
    womanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tutor_ll_man, "method 'onViewClicked'");
    manView = view;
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
    // Unbinding twice throws, because target is nulled on the first call.
    TutorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the activity's bound fields are null, so its click and view code must not run
    // once unbound.
    this.target = null;

    target.edtUserName = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvDay = null;
    target.imgWoman = null;
    target.imgMan = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listeners.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    womanView.setOnClickListener(null);
    womanView = null;
    manView.setOnClickListener(null);
    manView = null;
  }
}
