/*
 * Binds ConnectRecordActivity's record list and empty-state text from its layout and sets them to
 * null in unbind; there are no click bindings.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class ConnectRecordActivity_ViewBinding implements Unbinder {
  private ConnectRecordActivity target;

  @UiThread
  public ConnectRecordActivity_ViewBinding(ConnectRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectRecordActivity_ViewBinding(ConnectRecordActivity target, View source) {
    this.target = target;

    // If either view is missing or of another type, binding fails and names the field.
    target.rvConnect = Utils.findRequiredViewAsType(source, R.id.connect_record_rv_connect, "field 'rvConnect'", RecyclerView.class);
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.connect_record_tv_connect, "field 'tvConnect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectRecordActivity target = this.target;
    // Calling unbind twice throws because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvConnect = null;
    target.tvConnect = null;
  }
}
