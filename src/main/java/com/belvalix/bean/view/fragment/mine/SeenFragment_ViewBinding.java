/*
 * Connects the fragment's annotated fields and its click handler to views found in the inflated
 * layout. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it to the fragment. It also wires one click listener to onViewClicked. unbind reverses
 * this by nulling every field and removing the listener, and it may be called only once.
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

/**
 * Holds the fragment and the clicked view so unbind can clear both later.
 */
public class SeenFragment_ViewBinding implements Unbinder {
  private SeenFragment target;

  private View seenTvOpeningMemberView;

  @UiThread
  public SeenFragment_ViewBinding(final SeenFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message if the lookup fails.
    target.cimgHead = Utils.findRequiredViewAsType(source, R.id.seen_cimg_head, "field 'cimgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.seen_tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.seen_tv_age, "field 'tvAge'", TextView.class);
    target.llAge = Utils.findRequiredViewAsType(source, R.id.seen_ll_age, "field 'llAge'", LinearLayout.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.seen_tv_height, "field 'tvHeight'", TextView.class);
    target.llHeight = Utils.findRequiredViewAsType(source, R.id.seen_ll_height, "field 'llHeight'", LinearLayout.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.seen_tv_education, "field 'tvEducation'", TextView.class);
    target.llEducation = Utils.findRequiredViewAsType(source, R.id.seen_ll_education, "field 'llEducation'", LinearLayout.class);
    target.tvInCome = Utils.findRequiredViewAsType(source, R.id.seen_tv_income, "field 'tvInCome'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.seen_tv_time, "field 'tvTime'", TextView.class);
    target.tvOppositeSexNum = Utils.findRequiredViewAsType(source, R.id.seen_tv_opposite_sex_num, "field 'tvOppositeSexNum'", TextView.class);
    target.tvOpeningDes = Utils.findRequiredViewAsType(source, R.id.seen_tv_opening_des, "field 'tvOpeningDes'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.seen_tv_action, "field 'tvAction'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.seen_tv_num, "field 'tvNum'", TextView.class);
    target.imgGrade = Utils.findRequiredViewAsType(source, R.id.seen_img_grade, "field 'imgGrade'", ImageView.class);
    target.imgKing = Utils.findRequiredViewAsType(source, R.id.seen_img_king, "field 'imgKing'", ImageView.class);
    target.lsvSeen = Utils.findRequiredViewAsType(source, R.id.seen_lsv, "field 'lsvSeen'", ListViewForScrollView.class);
    target.gsvSeen = Utils.findRequiredViewAsType(source, R.id.seen_gsv, "field 'gsvSeen'", GridViewForScrollView.class);
    target.psvSeen = Utils.findRequiredViewAsType(source, R.id.seen_psv, "field 'psvSeen'", PullToRefreshScrollView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.seen_tv_empty, "field 'tvEmpty'", TextView.class);
    target.rlFollow = Utils.findRequiredViewAsType(source, R.id.seen_rl, "field 'rlFollow'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.seen_ll_bottom, "field 'llBottom'", LinearLayout.class);
    View view;
    // Only the opening-member text is wired for clicks; it is kept in a field so its listener can
    // be removed.
    view = Utils.findRequiredView(source, R.id.seen_tv_opening_member, "method 'onViewClicked'");
    seenTvOpeningMemberView = view;
    // ButterKnife's debouncing listener ignores rapid repeated taps, so one burst of taps opens
    // the membership screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeenFragment target = this.target;
    // A second unbind is rejected by this check because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    // Nulling these fields is what the fragment's callbacks check before they update views after
    // destruction.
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
    target.lsvSeen = null;
    target.gsvSeen = null;
    target.psvSeen = null;
    target.tvEmpty = null;
    target.rlFollow = null;
    target.llBottom = null;

    // The listener is detached so the view no longer holds a reference back to the fragment.
    seenTvOpeningMemberView.setOnClickListener(null);
    seenTvOpeningMemberView = null;
  }
}
