/*
 * Finds the single PullToRefreshListView under a root view and assigns it to lvSayHello. The
 * one-argument constructor uses the decor view as the root. The lookup throws if the id is missing
 * or the view has another type. unbind clears the field and throws IllegalStateException if called
 * a second time.
 */
package com.belvalix.bean.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;

public class SayHelloActivity_ViewBinding implements Unbinder {
  private SayHelloActivity target;

  @UiThread
  public SayHelloActivity_ViewBinding(SayHelloActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SayHelloActivity_ViewBinding(SayHelloActivity target, View source) {
    this.target = target;

    target.lvSayHello = Utils.findRequiredViewAsType(source, R.id.say_hello_lv_say_hello, "field 'lvSayHello'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SayHelloActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSayHello = null;
  }
}
