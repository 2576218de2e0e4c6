/*
 * Connects the activity's annotated fields and click method to views in its layout. The
 * constructor looks up each view by id, stores three of them in the activity's fields, and gives
 * the two share views debounced click listeners that forward to onViewClicked. unbind undoes this
 * once by clearing the fields and detaching the listeners.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.common.GridViewForScrollView;

public class FriendImpressionActivity_ViewBinding implements Unbinder {
  private FriendImpressionActivity target;

  private View view7f090177;

  private View view7f090176;

  @UiThread
  public FriendImpressionActivity_ViewBinding(FriendImpressionActivity target) {
    // Uses the window's decor view as the root for every lookup, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendImpressionActivity_ViewBinding(final FriendImpressionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // string names the field in that error.
    target.gsvLabel = Utils.findRequiredViewAsType(source, R.id.friend_impression_gsv_label, "field 'gsvLabel'", GridViewForScrollView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.friend_impression_tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.friend_impression_tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.friend_impression_tv_share_wechat, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener.
    view7f090177 = view;
    // The debouncing listener ignores repeat clicks in quick succession, so rapid taps start a
    // single share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_impression_tv_share_wechat_moments, "method 'onViewClicked'");
    view7f090176 = view;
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
    FriendImpressionActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gsvLabel = null;
    target.tvEmpty = null;
    target.tvNum = null;

    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
  }
}
