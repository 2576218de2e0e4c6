/*
 * ButterKnife binding for PsychologyFragment: the constructor finds the three required views by
 * id, assigns them to the fragment's fields, and routes clicks on the screen and reset views to
 * onViewClicked. unbind nulls those fields, removes both listeners and drops the target, and a
 * second call throws.
 */
package com.belvalix.bean.view.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;

public class PsychologyFragment_ViewBinding implements Unbinder {
  private PsychologyFragment target;

  /**
   * Kept only so unbind can remove the click listeners set on them.
   */
  private View imgScreenView;
  private View tvResetView;

  @UiThread
  public PsychologyFragment_ViewBinding(PsychologyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, so the
    // layout must contain all three ids.
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.family_education_rv_teacher, "field 'rvTeacher'", RecyclerView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.family_education_tv_teacher, "field 'tvTeacher'", TextView.class);
    target.plvSv = Utils.findRequiredViewAsType(source, R.id.family_education_plv_sv, "field 'plvSv'", PullToRefreshScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.family_education_img_screen, "method 'onViewClicked'");
    imgScreenView = view;
    // The debouncing listener filters out rapid repeated clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.family_education_tv_reset, "method 'onViewClicked'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PsychologyFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacher = null;
    target.tvTeacher = null;
    target.plvSv = null;

    imgScreenView.setOnClickListener(null);
    imgScreenView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
