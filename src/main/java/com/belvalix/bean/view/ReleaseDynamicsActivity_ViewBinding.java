/*
 * Connects three views of ReleaseDynamicsActivity to its fields: a text input, a counter label and
 * a NestedRecyclerView for photos. There are no click bindings, and unbind clears the fields once.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.common.NestedRecyclerView;

public class ReleaseDynamicsActivity_ViewBinding implements Unbinder {
  private ReleaseDynamicsActivity target;

  @UiThread
  public ReleaseDynamicsActivity_ViewBinding(ReleaseDynamicsActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseDynamicsActivity_ViewBinding(ReleaseDynamicsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.release_dynamics_edt_content, "field 'edtContent'", EditText.class);
    target.tvStartNumber = Utils.findRequiredViewAsType(source, R.id.release_dynamics_tv_start_number, "field 'tvStartNumber'", TextView.class);
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.release_dynamics_recycler_photo, "field 'recyclerPhoto'", NestedRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseDynamicsActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.tvStartNumber = null;
    target.recyclerPhoto = null;
  }
}
