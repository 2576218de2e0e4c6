/*
 * Connects a NextNoticeAdapter's six view fields to the views inside one row, and can later clear
 * them. The constructor looks up each id under source and stores the typed view. unbind releases
 * those references and works only once.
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

public class NextNoticeAdapter_ViewBinding implements Unbinder {
  private NextNoticeAdapter target;

  @UiThread
  public NextNoticeAdapter_ViewBinding(NextNoticeAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, so the row layout must contain every id listed here.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.item_next_notice_img_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_next_notice_tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_next_notice_tv_date, "field 'tvDate'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.item_next_notice_tv_condition, "field 'tvCondition'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.item_next_notice_tv_explain, "field 'tvExplain'", TextView.class);
    target.tvAwardsNum = Utils.findRequiredViewAsType(source, R.id.item_next_notice_tv_awards_num, "field 'tvAwardsNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NextNoticeAdapter target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the adapter's references to the row's views.
    target.imgIcon = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvCondition = null;
    target.tvExplain = null;
    target.tvAwardsNum = null;
  }
}
