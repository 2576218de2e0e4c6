/*
 * Binds VideoFragment to its layout with ButterKnife. The constructor looks up the empty text and
 * the pull-to-refresh list into the fragment's fields, and sends clicks on the share and complaint
 * icons to onViewClicked through debouncing listeners. unbind reverses this by nulling the fields
 * and listeners, and a second call throws.
 */
package com.belvalix.bean.view.fragment.find;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.belvalix.bean.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  private View view2131234048;

  private View view2131234047;

  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.video_tv_empty, "field 'tvEmpty'", TextView.class);
    target.videoPrv = Utils.findRequiredViewAsType(source, R.id.video_prv, "field 'videoPrv'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.video_img_share, "method 'onViewClicked'");
    view2131234048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_img_complaint, "method 'onViewClicked'");
    view2131234047 = view;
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
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.videoPrv = null;

    // Removing the listeners from the stored views ensures they no longer hold a reference to the
    // fragment.
    view2131234048.setOnClickListener(null);
    view2131234048 = null;
    view2131234047.setOnClickListener(null);
    view2131234047 = null;
  }
}
