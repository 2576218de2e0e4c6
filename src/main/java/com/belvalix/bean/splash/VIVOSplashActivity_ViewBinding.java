/*
 * Binds the splash layout's ad container, intro layout, video view and enter button onto the
 * activity's fields, and routes enter-button clicks to onViewClicked through a debouncing
 * listener. The ids are looked up under the given root, so the content view must already be set;
 * unbind clears the same fields and the listener.
 */
package com.belvalix.bean.splash;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.common.CustomVideoView;

public class VIVOSplashActivity_ViewBinding implements Unbinder {
  private VIVOSplashActivity target;

  private View imgIntoView;

  @UiThread
  public VIVOSplashActivity_ViewBinding(VIVOSplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIVOSplashActivity_ViewBinding(final VIVOSplashActivity target, View source) {
    this.target = target;

    View view;
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.splash_ad_view, "field 'mAdView'", FrameLayout.class);
    target.rlWeb = Utils.findRequiredViewAsType(source, R.id.splash_rl_web, "field 'rlWeb'", RelativeLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.splash_video_view, "field 'mVideoView'", CustomVideoView.class);
    // One lookup serves both the field and the click listener, and the view is kept so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.splash_img_into, "field 'imgInto' and method 'onViewClicked'");
    target.imgInto = Utils.castView(view, R.id.splash_img_into, "field 'imgInto'", ImageView.class);
    imgIntoView = view;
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
    VIVOSplashActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdView = null;
    target.rlWeb = null;
    target.mVideoView = null;
    target.imgInto = null;

    imgIntoView.setOnClickListener(null);
    imgIntoView = null;
  }
}
