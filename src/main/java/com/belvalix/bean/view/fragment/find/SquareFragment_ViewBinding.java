/*
 * Connects SquareFragment's lvSquare field to the square_lv_square view, typed as
 * PullToRefreshListView, when the binding is created. unbind nulls the field, and a second call
 * throws IllegalStateException.
 */
package com.belvalix.bean.view.fragment.find;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;

public class SquareFragment_ViewBinding implements Unbinder {
  private SquareFragment target;

  @UiThread
  public SquareFragment_ViewBinding(SquareFragment target, View source) {
    this.target = target;

    target.lvSquare = Utils.findRequiredViewAsType(source, R.id.square_lv_square, "field 'lvSquare'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSquare = null;
  }
}
