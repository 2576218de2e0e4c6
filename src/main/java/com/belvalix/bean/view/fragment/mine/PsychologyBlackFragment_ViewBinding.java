/*
 * Binds PsychologyBlackFragment's lvMyBlack field to the psychology_lv_black view, throwing if
 * that view is missing or is not a PullToRefreshListView, and sets the field back to null in
 * unbind.
 */
package com.belvalix.bean.view.fragment.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;

public class PsychologyBlackFragment_ViewBinding implements Unbinder {
  private PsychologyBlackFragment target;

  @UiThread
  public PsychologyBlackFragment_ViewBinding(PsychologyBlackFragment target, View source) {
    this.target = target;

    target.lvMyBlack = Utils
        .findRequiredViewAsType(source, R.id.psychology_lv_black, "field 'lvMyBlack'",
            PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PsychologyBlackFragment target = this.target;
    // unbind works once; target is nulled, so a repeat call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.lvMyBlack = null;
  }
}
