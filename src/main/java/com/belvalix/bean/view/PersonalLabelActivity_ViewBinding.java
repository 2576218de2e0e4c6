/*
 * Connects PersonalLabelActivity to its layout: the two-argument constructor looks up the tag flow
 * layout and the hobby list into the activity's fields, and routes clicks on the enter icon and
 * the personal-label row to onViewClicked. unbind reverses this, and it must run only once after
 * construction.
 */
package com.belvalix.bean.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.common.ListViewForScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PersonalLabelActivity_ViewBinding implements Unbinder {
  private PersonalLabelActivity target;

  /**
   * Kept so unbind can detach the listener from the enter icon.
   */
  private View view7f0809f8;

  private View view7f0809fb;

  @UiThread
  public PersonalLabelActivity_ViewBinding(PersonalLabelActivity target) {
    // The decor view is used as the search root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalLabelActivity_ViewBinding(final PersonalLabelActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the root or the view has another type, so the layout must
    // contain both views.
    target.tflMy = Utils.findRequiredViewAsType(source, R.id.personal_label_tfl_my, "field 'tflMy'", TagFlowLayout.class);
    target.lvsHobby = Utils.findRequiredViewAsType(source, R.id.personal_label_lvs_hobby, "field 'lvsHobby'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.personal_label_img_enter, "method 'onViewClicked'");
    view7f0809f8 = view;
    // The debouncing listener drops repeated clicks arriving in quick succession, so a double tap
    // does not open the management screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_label_rl_my, "method 'onViewClicked'");
    view7f0809fb = view;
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
    PersonalLabelActivity target = this.target;
    // target doubles as the bound marker; a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tflMy = null;
    target.lvsHobby = null;

    view7f0809f8.setOnClickListener(null);
    view7f0809f8 = null;
    view7f0809fb.setOnClickListener(null);
    view7f0809fb = null;
  }
}
