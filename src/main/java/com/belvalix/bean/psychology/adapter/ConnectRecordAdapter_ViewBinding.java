/*
 * Connects the eight ConnectRecordAdapter view fields to the views with matching ids in an
 * item_connect_record row, and clears them on unbind. ConnectRecordAdapter calls ButterKnife.bind
 * for each row it binds, so one of these is created per bind and the fields follow the latest row.
 */
package com.belvalix.bean.psychology.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class ConnectRecordAdapter_ViewBinding implements Unbinder {
  private ConnectRecordAdapter target;

  @UiThread
  public ConnectRecordAdapter_ViewBinding(ConnectRecordAdapter target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or holds a different view type, so a row layout
    // lacking one of these ids fails at bind time rather than later.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_connect_record_tv_name, "field 'tvName'", TextView.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.item_connect_record_img_gender, "field 'imgGender'", ImageView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.item_connect_record_tv_school, "field 'tvSchool'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.item_connect_record_tv_post, "field 'tvPost'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.item_connect_record_tv_major, "field 'tvMajor'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.item_connect_record_tv_education, "field 'tvEducation'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_connect_record_tv_time, "field 'tvTime'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.item_connect_record_ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target and clearing it before the fields makes a repeated unbind throw instead of
    // running twice.
    ConnectRecordAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled, so the adapter holds none of the row's views after unbinding.
    target.tvName = null;
    target.imgGender = null;
    target.tvSchool = null;
    target.tvPost = null;
    target.tvMajor = null;
    target.tvEducation = null;
    target.tvTime = null;
    target.ll = null;
  }
}
