/*
 * Binds PsychologyAttentionFragment's lvAttention field to the psychology_lv_attention view,
 * failing if that view is missing or of another type, and sets the field back to null in unbind.
 */
package com.belvalix.bean.view.fragment.mine;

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
  public PsychologyAttentionFragment_ViewBinding(PsychologyAttentionFragment target, View source) {
    this.target = target;

    target.lvAttention = Utils
        .findRequiredViewAsType(source, R.id.psychology_lv_attention, "field 'lvAttention'",
            PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PsychologyAttentionFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.lvAttention = null;
  }
}
