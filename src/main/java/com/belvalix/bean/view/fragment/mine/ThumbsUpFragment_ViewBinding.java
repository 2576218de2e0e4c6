/*
 * Connects ThumbsUpFragment to its layout. The constructor looks up each view by id in the source
 * view, assigns it to the fragment's matching field, and attaches a click handler that forwards
 * taps on the membership button to onViewClicked. unbind reverses this by clearing every field
 * reference and the listener. It may be called only once, since a second call finds target null
 * and throws.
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

public class ThumbsUpFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are set; unbind clears it, which is how a second unbind is detected.
   */
  private ThumbsUpFragment target;

  /**
   * Keeps the clickable view so that unbind can remove the listener attached to it.
   */
  private View view7f080c22;

  /**
   * Must run on the UI thread. Each lookup throws an exception naming the field when the id is
   * missing from the layout or the view has another type, so the layout and the field declarations
   * must stay in step.
   */
  @UiThread
  public ThumbsUpFragment_ViewBinding(final ThumbsUpFragment target, View source) {
    this.target = target;

    View view;
    target.cimgHead = Utils.findRequiredViewAsType(source, R.id.thumbs_up_cimg_head, "field 'cimgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.thumbs_up_tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.thumbs_up_tv_age, "field 'tvAge'", TextView.class);
    target.llAge = Utils.findRequiredViewAsType(source, R.id.thumbs_up_ll_age, "field 'llAge'", LinearLayout.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.thumbs_up_tv_height, "field 'tvHeight'", TextView.class);
    target.llHeight = Utils.findRequiredViewAsType(source, R.id.thumbs_up_ll_height, "field 'llHeight'", LinearLayout.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.thumbs_up_tv_education, "field 'tvEducation'", TextView.class);
    target.llEducation = Utils.findRequiredViewAsType(source, R.id.thumbs_up_ll_education, "field 'llEducation'", LinearLayout.class);
    target.tvInCome = Utils.findRequiredViewAsType(source, R.id.thumbs_up_tv_income, "field 'tvInCome'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.thumbs_up_tv_time, "field 'tvTime'", TextView.class);
    target.tvOppositeSexNum = Utils.findRequiredViewAsType(source, R.id.thumbs_up_tv_opposite_sex_num, "field 'tvOppositeSexNum'", TextView.class);
    target.tvOpeningDes = Utils.findRequiredViewAsType(source, R.id.thumbs_up_tv_opening_des, "field 'tvOpeningDes'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.thumbs_up_tv_action, "field 'tvAction'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.thumbs_up_tv_num, "field 'tvNum'", TextView.class);
    target.imgGrade = Utils.findRequiredViewAsType(source, R.id.thumbs_up_img_grade, "field 'imgGrade'", ImageView.class);
    target.imgKing = Utils.findRequiredViewAsType(source, R.id.thumbs_up_img_king, "field 'imgKing'", ImageView.class);
    target.lsvThumbsUp = Utils.findRequiredViewAsType(source, R.id.thumbs_up_lsv, "field 'lsvThumbsUp'", ListViewForScrollView.class);
    target.gsvThumbsUp = Utils.findRequiredViewAsType(source, R.id.thumbs_up_gsv, "field 'gsvThumbsUp'", GridViewForScrollView.class);
    target.psvThumbsUp = Utils.findRequiredViewAsType(source, R.id.thumbs_up_psv, "field 'psvThumbsUp'", PullToRefreshScrollView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.thumbs_up_tv_empty, "field 'tvEmpty'", TextView.class);
    target.rlThumbsUp = Utils.findRequiredViewAsType(source, R.id.thumbs_up_rl, "field 'rlThumbsUp'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.thumbs_up_ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The click view is required too; the description names the method it triggers, for use in the
    // error message.
    view = Utils.findRequiredView(source, R.id.thumbs_up_tv_opening_member, "method 'onViewClicked'");
    view7f080c22 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // then forwards the view to the fragment's handler.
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
    ThumbsUpFragment target = this.target;
    // Clearing target before anything else makes a repeated call fail here instead of touching
    // stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.lsvThumbsUp = null;
    target.gsvThumbsUp = null;
    target.psvThumbsUp = null;
    target.tvEmpty = null;
    target.rlThumbsUp = null;
    target.llBottom = null;

    // Removing the listener drops the reference its anonymous class holds to the fragment.
    view7f080c22.setOnClickListener(null);
    view7f080c22 = null;
  }
}
