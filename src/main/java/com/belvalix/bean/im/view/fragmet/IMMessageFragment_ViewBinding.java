/*
 * Binds the message fragment's list, refresh layout and empty-state layout from a root view that
 * the caller passes in, and releases them on unbind. There is only this one constructor, so the
 * caller decides which view hierarchy is searched.
 */
package com.belvalix.bean.im.view.fragmet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.im.utils.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IMMessageFragment_ViewBinding implements Unbinder {
  private IMMessageFragment target;

  @UiThread
  public IMMessageFragment_ViewBinding(IMMessageFragment target, View source) {
    this.target = target;

    // The list is bound as SlideRecyclerView, so the view with that id must be that class or a
    // subclass, or the lookup throws.
    target.imRvMessage = Utils.findRequiredViewAsType(source, R.id.im_message_rv_message, "field 'imRvMessage'", SlideRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.im_message_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.im_message_ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMMessageFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imRvMessage = null;
    target.mRefreshLayout = null;
    target.llEmpty = null;
  }
}
