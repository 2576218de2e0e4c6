/*
 * Connects lvMyBlack to the psychology_lv_black view found in the given source view at
 * construction, and clears that field in unbind. unbind may run only once per binding.
 */
package com.belvalix.bean.view.fragment;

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

    // Throws if the layout lacks that id or the view found is not a PullToRefreshListView.
    target.lvMyBlack = Utils.findRequiredViewAsType(source, R.id.psychology_lv_black, "field 'lvMyBlack'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PsychologyBlackFragment target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMyBlack = null;
  }
}
