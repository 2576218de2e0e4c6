/*
 * Connects the activity's layout to its fields and click handler. The second constructor looks up
 * seven status ImageViews and the pull-to-refresh scroll view and assigns them to the target's
 * fields. It also gives each of fourteen clickable views a debouncing listener that forwards to
 * onViewClicked. Each clickable view is kept in its own field so unbind can later detach its
 * listener. unbind clears the target's fields and every listener; it works once, and a second call
 * throws.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;

public class CounselorSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private CounselorSetActivity target;

  /**
   * Each of the fourteen view fields keeps one clickable view only so that unbind can remove its
   * listener.
   */
  private View view1552;

  private View view1551;

  private View view1546;

  private View view1545;

  private View view1557;

  private View view1556;

  private View view1561;

  private View view1560;

  private View view1554;

  private View view1553;

  private View view1559;

  private View view1558;

  private View view1555;

  private View view1544;

  @UiThread
  public CounselorSetActivity_ViewBinding(CounselorSetActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CounselorSetActivity_ViewBinding(final CounselorSetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given type. The quoted text names the
    // field in that error.
    target.imgInfoStatus = Utils.findRequiredViewAsType(source, R.id.counselor_set_img_info_status, "field 'imgInfoStatus'", ImageView.class);
    target.imgCourseStatus = Utils.findRequiredViewAsType(source, R.id.counselor_set_img_course_status, "field 'imgCourseStatus'", ImageView.class);
    target.imgStickyStatus = Utils.findRequiredViewAsType(source, R.id.counselor_set_img_sticky_status, "field 'imgStickyStatus'", ImageView.class);
    target.imgIdentityStatus = Utils.findRequiredViewAsType(source, R.id.counselor_set_img_identity_status, "field 'imgIdentityStatus'", ImageView.class);
    target.imgHeadStatus = Utils.findRequiredViewAsType(source, R.id.counselor_set_img_head_status, "field 'imgHeadStatus'", ImageView.class);
    target.imgContactStatus = Utils.findRequiredViewAsType(source, R.id.counselor_set_img_contact_status, "field 'imgContactStatus'", ImageView.class);
    target.imgTopStatus = Utils.findRequiredViewAsType(source, R.id.counselor_set_img_top_status, "field 'imgTopStatus'", ImageView.class);
    target.counselorSetPsv = Utils.findRequiredViewAsType(source, R.id.counselor_set_psv, "field 'counselorSetPsv'", PullToRefreshScrollView.class);
    // Needs only a View, because the field is used just to attach the click listener. The quoted
    // text names the method in the error.
    view = Utils.findRequiredView(source, R.id.counselor_set_tv_edit_info, "method 'onViewClicked'");
    view1552 = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap cannot start the same
    // screen or request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    // The row layout forwards to the same handler as its text view, so a tap anywhere on the row
    // acts the same.
    view = Utils.findRequiredView(source, R.id.counselor_set_ll_edit_info, "method 'onViewClicked'");
    view1551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.counselor_set_tv_curriculum, "method 'onViewClicked'");
    view1546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.counselor_set_ll_curriculum, "method 'onViewClicked'");
    view1545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.counselor_set_tv_refresh_sticky, "method 'onViewClicked'");
    view1557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.counselor_set_ll_refresh_sticky, "method 'onViewClicked'");
    view1556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.counselor_set_tv_show_contact, "method 'onViewClicked'");
    view1561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.counselor_set_ll_show_contact, "method 'onViewClicked'");
    view1560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.counselor_set_tv_refresh_top, "method 'onViewClicked'");
    view1554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.counselor_set_ll_refresh_top, "method 'onViewClicked'");
    view1553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.counselor_set_tv_identity_attest, "method 'onViewClicked'");
    view1559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.counselor_set_ll_identity_attest, "method 'onViewClicked'");
    view1558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.counselor_set_tv_head_attest, "method 'onViewClicked'");
    view1555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.counselor_set_ll_head_attest, "method 'onViewClicked'");
    view1544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Code that overrides this must call it so the fields and listeners below are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CounselorSetActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second call fails even if something below throws.
    this.target = null;

    // Nulling these releases the views. The activity checks counselorSetPsv for null before using
    // it after an async reply.
    target.imgInfoStatus = null;
    target.imgCourseStatus = null;
    target.imgStickyStatus = null;
    target.imgIdentityStatus = null;
    target.imgHeadStatus = null;
    target.imgContactStatus = null;
    target.imgTopStatus = null;
    target.counselorSetPsv = null;

    // Each listener is removed before its field is cleared, so the view no longer holds a
    // reference back to the activity.
    view1552.setOnClickListener(null);
    view1552 = null;
    view1551.setOnClickListener(null);
    view1551 = null;
    view1546.setOnClickListener(null);
    view1546 = null;
    view1545.setOnClickListener(null);
    view1545 = null;
    view1557.setOnClickListener(null);
    view1557 = null;
    view1556.setOnClickListener(null);
    view1556 = null;
    view1561.setOnClickListener(null);
    view1561 = null;
    view1560.setOnClickListener(null);
    view1560 = null;
    view1554.setOnClickListener(null);
    view1554 = null;
    view1553.setOnClickListener(null);
    view1553 = null;
    view1559.setOnClickListener(null);
    view1559 = null;
    view1558.setOnClickListener(null);
    view1558 = null;
    view1555.setOnClickListener(null);
    view1555 = null;
    view1544.setOnClickListener(null);
    view1544 = null;
  }
}
