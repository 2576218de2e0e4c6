/*
 * Finds the fragment's RecyclerView and vipMemberClubVb view in the inflated layout on
 * construction, failing if a required id is missing, and nulls both fields on unbind.
 */
package com.belvalix.bean.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class VMemberClubFragment_ViewBinding implements Unbinder {
  private VMemberClubFragment target;

  @UiThread
  public VMemberClubFragment_ViewBinding(VMemberClubFragment target, View source) {
    this.target = target;

    target.rvRoll = Utils.findRequiredViewAsType(source, R.id.vip_member_club_rv_roll, "field 'rvRoll'", RecyclerView.class);
    target.vipMemberClubVb = Utils.findRequiredView(source, R.id.vip_member_club_vb, "field 'vipMemberClubVb'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VMemberClubFragment target = this.target;
    // Unbinding twice throws, since the first call clears the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRoll = null;
    target.vipMemberClubVb = null;
  }
}
