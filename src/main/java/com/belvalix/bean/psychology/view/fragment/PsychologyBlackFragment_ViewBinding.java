/*
 * Binds the fragment's list field to the psychology_lv_black view in the inflated layout and
 * clears that field on unbind.
 */
package com.belvalix.bean.psychology.view.fragment;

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

    // Fails with an error naming the field if the view is missing or has another type.
    target.lvMyBlack = Utils.findRequiredViewAsType(source, R.id.psychology_lv_black, "field 'lvMyBlack'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PsychologyBlackFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMyBlack = null;
  }
}
