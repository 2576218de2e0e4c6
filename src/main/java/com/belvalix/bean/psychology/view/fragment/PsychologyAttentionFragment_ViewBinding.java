/*
 * Binds the pull-to-refresh list of PsychologyAttentionFragment to its lvAttention field and
 * clears that field on unbind; a second unbind throws.
 */
package com.belvalix.bean.psychology.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;

public class PsychologyAttentionFragment_ViewBinding implements Unbinder {
  private PsychologyAttentionFragment target;

  @UiThread
  public PsychologyAttentionFragment_ViewBinding(PsychologyAttentionFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a PullToRefreshListView.
    target.lvAttention = Utils.findRequiredViewAsType(source, R.id.psychology_lv_attention, "field 'lvAttention'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PsychologyAttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAttention = null;
  }
}
