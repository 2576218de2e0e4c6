/*
 * Binds VideoPlayActivity's views by id from a source view, filling its annotated fields and
 * giving five views debouncing click listeners that all forward to onViewClicked. The one-argument
 * constructor uses the window's decor view as the source, so the content view must already be set.
 * unbind clears the fields and detaches each listener, and it may run only once.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  /**
   * References to the clickable views are kept only so unbind can remove their listeners.
   */
  private View imgPlayView;

  private View tvZanView;

  private View tvLearnMoreView;

  private View btnBackView;

  private View llZanView;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_play_video_view, "field 'mVideoView'", VideoView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.video_play_tv_content, "field 'tvContent'", TextView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.video_play_img_zan, "field 'imgZan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_play_img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.video_play_img_play, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double tap
    // starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_play_tv_zan, "field 'tvZan' and method 'onViewClicked'");
    target.tvZan = Utils.castView(view, R.id.video_play_tv_zan, "field 'tvZan'", TextView.class);
    tvZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_play_tv_learn_more, "field 'tvLearnMore' and method 'onViewClicked'");
    target.tvLearnMore = Utils.castView(view, R.id.video_play_tv_learn_more, "field 'tvLearnMore'", TextView.class);
    tvLearnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.video_play_ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The back button and the like row have no field. Only their listeners are kept.
    view = Utils.findRequiredView(source, R.id.video_play_btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_play_ll_zan, "method 'onViewClicked'");
    llZanView = view;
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
    VideoPlayActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop these views, and the listener removal below stops
    // further onViewClicked calls.
    target.mVideoView = null;
    target.tvContent = null;
    target.imgZan = null;
    target.imgPlay = null;
    target.tvZan = null;
    target.tvLearnMore = null;
    target.llBottom = null;

    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
    tvZanView.setOnClickListener(null);
    tvZanView = null;
    tvLearnMoreView.setOnClickListener(null);
    tvLearnMoreView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llZanView.setOnClickListener(null);
    llZanView = null;
  }
}
