/*
 * Binds MyAttentionActivity's tab layout and pager fields and wires the back image to
 * onViewClicked(). unbind, which may run only once, clears the fields and removes the listener.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belvalix.bean.R;

public class MyAttentionActivity_ViewBinding implements Unbinder {
  private MyAttentionActivity target;

  /**
   * Keeps the back image view, which has no field in the activity, so unbind can detach its
   * listener.
   */
  private View view7f0806c2;

  @UiThread
  public MyAttentionActivity_ViewBinding(MyAttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAttentionActivity_ViewBinding(final MyAttentionActivity target, View source) {
    this.target = target;

    View view;
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.my_attention_xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.myAttentionVp = Utils.findRequiredViewAsType(source, R.id.my_attention_vp, "field 'myAttentionVp'", ViewPager.class);
    // This view is looked up only for its click, so it is not cast and the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.my_attention_img_back, "method 'onViewClicked'");
    view7f0806c2 = view;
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
    MyAttentionActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTabLayout = null;
    target.myAttentionVp = null;

    view7f0806c2.setOnClickListener(null);
    view7f0806c2 = null;
  }
}
