/*
 * Wires the video player field of a RecyclerVideoAdapter row holder to its view in an inflated
 * item layout, and later detaches it. The constructor stores the holder and looks the view up by
 * id; unbind clears both.
 */
package com.belvalix.bean.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.myview.VideoPlayerView;

public class RecyclerVideoAdapter$RecyclerVideoHolder_ViewBinding implements Unbinder {
  private RecyclerVideoAdapter.RecyclerVideoHolder target;

  @UiThread
  public RecyclerVideoAdapter$RecyclerVideoHolder_ViewBinding(
      RecyclerVideoAdapter.RecyclerVideoHolder target, View source) {
    this.target = target;

    target.mVideoPlayView = Utils.findRequiredViewAsType(source, R.id.item_video_vpv, "field 'mVideoPlayView'", VideoPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerVideoAdapter.RecyclerVideoHolder target = this.target;
    // A second unbind finds target already null and throws here, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayView = null;
  }
}
