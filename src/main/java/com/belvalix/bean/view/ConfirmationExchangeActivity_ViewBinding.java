/*
 * Binds the confirm-exchange view of ConfirmationExchangeActivity to its onViewClicked, which
 * takes no arguments, so the clicked view is dropped; unbind detaches the listener and throws if
 * it is called a second time.
 */
package com.belvalix.bean.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class ConfirmationExchangeActivity_ViewBinding implements Unbinder {
  private ConfirmationExchangeActivity target;

  private View tvConfirmExchange;

  @UiThread
  public ConfirmationExchangeActivity_ViewBinding(ConfirmationExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmationExchangeActivity_ViewBinding(final ConfirmationExchangeActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws IllegalStateException if this ID is missing from source; the view is kept
    // so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.confirmation_exchange_tv_confirm_exchange, "method 'onViewClicked'");
    tvConfirmExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvConfirmExchange.setOnClickListener(null);
    tvConfirmExchange = null;
  }
}
