/*
 * Binds the fragment's list field: the constructor finds attention_lv_attention in the source view
 * and stores it in lvAttention, and unbind clears that field.
 */
package com.belvalix.bean.view.fragment.find;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  @UiThread
  public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
    this.target = target;

    target.lvAttention = Utils.findRequiredViewAsType(source, R.id.attention_lv_attention, "field 'lvAttention'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionFragment target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAttention = null;
  }
}
