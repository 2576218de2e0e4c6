/*
 * Connects FollowFragment's annotated fields and its click handler to views in the fragment's
 * layout, and undoes this. The constructor looks up each view by id and stores it in the fragment,
 * and it also routes clicks on the member button to onViewClicked. unbind clears the same fields
 * and the listener, and may run only once per binding.
 */
package com.belvalix.bean.view.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.common.ListViewForScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; it is set to null once unbinding starts.
   */
  private FollowFragment target;

  /**
   * Keeps the clickable view so unbind can remove its listener.
   */
  private View view7f08035a;

  @UiThread
  public FollowFragment_ViewBinding(final FollowFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing from the layout or has a different
    // view type, with the quoted field name in the message.
    target.cimgHead = Utils.findRequiredViewAsType(source, R.id.follow_cimg_head, "field 'cimgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.follow_tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.follow_tv_age, "field 'tvAge'", TextView.class);
    target.llAge = Utils.findRequiredViewAsType(source, R.id.follow_ll_age, "field 'llAge'", LinearLayout.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.follow_tv_height, "field 'tvHeight'", TextView.class);
    target.llHeight = Utils.findRequiredViewAsType(source, R.id.follow_ll_height, "field 'llHeight'", LinearLayout.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.follow_tv_education, "field 'tvEducation'", TextView.class);
    target.llEducation = Utils.findRequiredViewAsType(source, R.id.follow_ll_education, "field 'llEducation'", LinearLayout.class);
    target.tvInCome = Utils.findRequiredViewAsType(source, R.id.follow_tv_income, "field 'tvInCome'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.follow_tv_time, "field 'tvTime'", TextView.class);
    target.tvOppositeSexNum = Utils.findRequiredViewAsType(source, R.id.follow_tv_opposite_sex_num, "field 'tvOppositeSexNum'", TextView.class);
    target.tvOpeningDes = Utils.findRequiredViewAsType(source, R.id.follow_tv_opening_des, "field 'tvOpeningDes'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.follow_tv_action, "field 'tvAction'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.follow_tv_num, "field 'tvNum'", TextView.class);
    target.imgGrade = Utils.findRequiredViewAsType(source, R.id.follow_img_grade, "field 'imgGrade'", ImageView.class);
    target.imgKing = Utils.findRequiredViewAsType(source, R.id.follow_img_king, "field 'imgKing'", ImageView.class);
    target.lsvFollow = Utils.findRequiredViewAsType(source, R.id.follow_lsv, "field 'lsvFollow'", ListViewForScrollView.class);
    target.gsvFollow = Utils.findRequiredViewAsType(source, R.id.follow_gsv, "field 'gsvFollow'", GridViewForScrollView.class);
    target.psvFollow = Utils.findRequiredViewAsType(source, R.id.follow_psv, "field 'psvFollow'", PullToRefreshScrollView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.follow_tv_empty, "field 'tvEmpty'", TextView.class);
    target.rlFollow = Utils.findRequiredViewAsType(source, R.id.follow_rl, "field 'rlFollow'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.follow_ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The member button is only looked up here and is not stored in any fragment field.
    view = Utils.findRequiredView(source, R.id.follow_tv_opening_member, "method 'onViewClicked'");
    view7f08035a = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one finishes
    // dispatching, so a rapid double tap opens the member screen only once.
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
    FollowFragment target = this.target;
    // A second call finds the target already cleared and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above fails if unbind is entered
    // again.
    this.target = null;

    target.cimgHead = null;
    target.tvName = null;
    target.tvAge = null;
    target.llAge = null;
    target.tvHeight = null;
    target.llHeight = null;
    target.tvEducation = null;
    target.llEducation = null;
    target.tvInCome = null;
    target.tvTime = null;
    target.tvOppositeSexNum = null;
    target.tvOpeningDes = null;
    target.tvAction = null;
    target.tvNum = null;
    target.imgGrade = null;
    target.imgKing = null;
    target.lsvFollow = null;
    target.gsvFollow = null;
    target.psvFollow = null;
    target.tvEmpty = null;
    target.rlFollow = null;
    target.llBottom = null;

    // Removing the listener stops clicks from reaching the fragment after unbind.
    view7f08035a.setOnClickListener(null);
    view7f08035a = null;
  }
}
