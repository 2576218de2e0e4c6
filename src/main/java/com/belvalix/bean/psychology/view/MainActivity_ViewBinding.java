/*
 * Connects MainActivity's view fields to views in a window and sends clicks on three tab
 * containers to the activity's onViewClicked(View). The constructor looks up each view by resource
 * id and assigns it to the target. It keeps the three clickable views in fields so that unbind can
 * later detach their listeners. unbind clears every field and listener, and it may run only once
 * per binding.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Holds the view behind R.id.ll_main so unbind can remove its click listener; the next two
   * fields do the same for ll_message and ll_my.
   */
  private View view7f080624;

  private View view7f080625;

  private View view7f080626;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the search root, so every id must exist somewhere in the
    // activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.imgMain = Utils.findRequiredViewAsType(source, R.id.img_main, "field 'imgMain'", ImageView.class);
    target.tvMain = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tvMain'", TextView.class);
    // The view is fetched once, untyped, so one instance serves as both the typed llMain field and
    // the click target; the description string names both uses in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_main, "field 'llMain' and method 'onViewClicked'");
    target.llMain = Utils.castView(view, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view7f080624 = view;
    // All three tabs pass the clicked view to the same onViewClicked, so the activity must tell
    // them apart by the view it receives; the debouncing listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onViewClicked'");
    // Unlike the other two containers, llMessage is cast to FrameLayout, so the layout element
    // must be a FrameLayout or castView fails.
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", FrameLayout.class);
    view7f080625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMy = Utils.findRequiredViewAsType(source, R.id.img_my, "field 'imgMy'", ImageView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my, "field 'llMy' and method 'onViewClicked'");
    target.llMy = Utils.castView(view, R.id.ll_my, "field 'llMy'", LinearLayout.class);
    view7f080626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes it the guard, so any later call finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.imgMain = null;
    target.tvMain = null;
    target.llMain = null;
    target.imgMessage = null;
    target.tvMessage = null;
    target.llMessage = null;
    target.imgMy = null;
    target.tvMy = null;
    target.tvMessageNum = null;
    target.llMy = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    view7f080624.setOnClickListener(null);
    view7f080624 = null;
    view7f080625.setOnClickListener(null);
    view7f080625 = null;
    view7f080626.setOnClickListener(null);
    view7f080626 = null;
  }
}
