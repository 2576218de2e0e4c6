/*
 * Wires the row views of a ConnectRecordAdapter from a source view by resource id and later
 * releases them. The constructor looks up eight required views and assigns them straight into the
 * adapter's package-visible fields. unbind then nulls the same fields. The instance holds the
 * adapter only between those two calls.
 */
package com.belvalix.bean.adapter;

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

    // findRequiredViewAsType throws if the id is missing under source or the view is of another
    // type; the quoted field name only labels that error message.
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
    ConnectRecordAdapter target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
