/*
 * Connects the seven views of a LotteryRecordAdapter row to the adapter's fields by id, checking
 * each view's type, and unbind sets them all back to null. The binding keeps its target only until
 * unbind, so a second call throws instead of clearing again.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.common.GridViewForScrollView;

public class LotteryRecordAdapter_ViewBinding implements Unbinder {
  private LotteryRecordAdapter target;

  @UiThread
  public LotteryRecordAdapter_ViewBinding(LotteryRecordAdapter target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_lottery_record_tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_lottery_record_tv_date, "field 'tvDate'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.item_lottery_record_tv_condition, "field 'tvCondition'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.item_lottery_record_tv_explain, "field 'tvExplain'", TextView.class);
    target.tvAwardsNum = Utils.findRequiredViewAsType(source, R.id.item_lottery_record_tv_awards_num, "field 'tvAwardsNum'", TextView.class);
    // The ranking grid is looked up as GridViewForScrollView, so the layout must declare that
    // class at this id or the type check fails.
    target.gsvPeople = Utils.findRequiredViewAsType(source, R.id.item_lottery_record_gsv_people, "field 'gsvPeople'", GridViewForScrollView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.item_lottery_record_img_icon, "field 'imgIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryRecordAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes the binding single-use; the adapter's fields are
    // nulled next, so the adapter no longer holds the row's views.
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.tvCondition = null;
    target.tvExplain = null;
    target.tvAwardsNum = null;
    target.gsvPeople = null;
    target.imgIcon = null;
  }
}
