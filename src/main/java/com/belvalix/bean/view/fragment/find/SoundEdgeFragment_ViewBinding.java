/*
 * Finds the fragment's list, release button and background image in the given root view, and sends
 * clicks on the button to onViewClicked through a debouncing listener. unbind clears those fields
 * and the listener. It may run only once; a second call throws IllegalStateException.
 */
package com.belvalix.bean.view.fragment.find;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;
import com.belvalix.bean.common.DragFloatActionButton;

public class SoundEdgeFragment_ViewBinding implements Unbinder {
  private SoundEdgeFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View btnReleaseSoundView;

  @UiThread
  public SoundEdgeFragment_ViewBinding(final SoundEdgeFragment target, View source) {
    this.target = target;

    View view;
    target.plvContent = Utils.findRequiredViewAsType(source, R.id.sound_edge_plv_content, "field 'plvContent'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.sound_edge_btn_release_sound, "field 'btnReleaseSound' and method 'onViewClicked'");
    target.btnReleaseSound = Utils.castView(view, R.id.sound_edge_btn_release_sound, "field 'btnReleaseSound'", DragFloatActionButton.class);
    btnReleaseSoundView = view;
    // The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.sound_edge_img_bg, "field 'imgBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundEdgeFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plvContent = null;
    target.btnReleaseSound = null;
    target.imgBg = null;

    btnReleaseSoundView.setOnClickListener(null);
    btnReleaseSoundView = null;
  }
}
