/*
 * Binds RetrievalActivity's view fields and click handlers. The constructor looks up each required
 * view by id in the source view, casts it to the field's type and stores it on the activity. The
 * flash, facing, choice and close views each get a debouncing listener that forwards to
 * onViewClicked. These four views are kept in fields so that unbind can detach their listeners;
 * unbind clears every field once and throws IllegalStateException on a second call.
 */
package com.belvalix.bean.view;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.psychology.jiguang.utils.photovideo.takevideo.camera.CameraView;

public class RetrievalActivity_ViewBinding implements Unbinder {
  private RetrievalActivity target;

  private View view7f0808fb;

  private View view7f0808f6;

  private View view7f0808f4;

  private View view7f0808f5;

  @UiThread
  public RetrievalActivity_ViewBinding(RetrievalActivity target) {
    // Uses the window's decor view as the lookup root, so it finds views only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievalActivity_ViewBinding(final RetrievalActivity target, View source) {
    this.target = target;

    View view;
    // If an id is missing, the required lookups throw an IllegalStateException; the description
    // strings only appear in those errors.
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.retrieval_textureView, "field 'mTextureView'", TextureView.class);
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.retrieval_cameraView, "field 'mCameraView'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.retrieval_tv_flash, "field 'tvFlash' and method 'onViewClicked'");
    target.tvFlash = Utils.castView(view, R.id.retrieval_tv_flash, "field 'tvFlash'", TextView.class);
    view7f0808fb = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession, and doClick passes
    // the clicked view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retrieval_iv_facing, "field 'mIvFacing' and method 'onViewClicked'");
    target.mIvFacing = Utils.castView(view, R.id.retrieval_iv_facing, "field 'mIvFacing'", ImageView.class);
    view7f0808f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlCamera = Utils.findRequiredViewAsType(source, R.id.retrieval_rl_camera, "field 'mRlCamera'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.retrieval_iv_choice, "field 'mIvChoice' and method 'onViewClicked'");
    target.mIvChoice = Utils.castView(view, R.id.retrieval_iv_choice, "field 'mIvChoice'", ImageView.class);
    view7f0808f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTack = Utils.findRequiredViewAsType(source, R.id.retrieval_tv_tack, "field 'tvTack'", TextView.class);
    // The close view has no field on the activity; it is looked up only to receive a click
    // listener.
    view = Utils.findRequiredView(source, R.id.retrieval_iv_close, "method 'onViewClicked'");
    view7f0808f5 = view;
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
    RetrievalActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextureView = null;
    target.mCameraView = null;
    target.tvFlash = null;
    target.mIvFacing = null;
    target.mRlCamera = null;
    target.mIvChoice = null;
    target.tvTack = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    view7f0808fb.setOnClickListener(null);
    view7f0808fb = null;
    view7f0808f6.setOnClickListener(null);
    view7f0808f6 = null;
    view7f0808f4.setOnClickListener(null);
    view7f0808f4 = null;
    view7f0808f5.setOnClickListener(null);
    view7f0808f5 = null;
  }
}
