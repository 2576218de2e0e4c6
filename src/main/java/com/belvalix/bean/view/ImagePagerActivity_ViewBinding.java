/*
 * Binds the views of an ImagePagerActivity layout to the activity's fields and sends clicks on
 * seven of them to its single onViewClicked method, then undoes all of it in unbind. The
 * constructor looks up each view by id under a root view, casts it to the field's type, and keeps
 * its own reference to every clickable view. unbind clears the activity's fields first and then
 * uses those references to detach the listeners. unbind may run only once per binding; a second
 * call throws IllegalStateException.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.myview.LazyViewPager;

public class ImagePagerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null; a null value marks the binding
   * as already cleared.
   */
  private ImagePagerActivity target;

  /**
   * These references are kept apart from the activity's fields because btnBack and llZan have no
   * activity field at all. They are also still needed in unbind after the activity's fields have
   * been nulled.
   */
  private View imgZanView;
  private View tvZanView;
  private View tvLearnMoreView;
  private View tvDownloadView;
  private View btnRightView;
  private View btnBackView;
  private View llZanView;

  @UiThread
  public ImagePagerActivity_ViewBinding(ImagePagerActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePagerActivity_ViewBinding(final ImagePagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in the
    // message, when the id is absent under source or the view is not of the given class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", LazyViewPager.class);
    target.tvLoadingMsg = Utils.findRequiredViewAsType(source, R.id.tv_loadingmsg, "field 'tvLoadingMsg'", TextView.class);
    target.vdiLlProgress = Utils.findRequiredViewAsType(source, R.id.vdi_ll_progress, "field 'vdiLlProgress'", LinearLayout.class);
    target.tvImgCurrentIndex = Utils.findRequiredViewAsType(source, R.id.tv_img_current_index, "field 'tvImgCurrentIndex'", TextView.class);
    target.tvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'tvImgCount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The view is looked up once and used both for the field and for the listener. That is why the
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.img_zan, "field 'imgZan' and method 'onViewClicked'");
    target.imgZan = Utils.castView(view, R.id.img_zan, "field 'imgZan'", ImageView.class);
    imgZanView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with itself as p0, so onViewClicked has to
        // tell the sources apart from p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onViewClicked'");
    target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
    tvZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_learn_more, "field 'tvLearnMore' and method 'onViewClicked'");
    target.tvLearnMore = Utils.castView(view, R.id.tv_learn_more, "field 'tvLearnMore'", TextView.class);
    tvLearnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewBg is bound as a plain View with no listener, so no reference to it is kept for unbind.
    target.viewBg = Utils.findRequiredView(source, R.id.image_pager_view_bg, "field 'viewBg'");
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", ImageButton.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnBack is bound only for its click; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zan, "method 'onViewClicked'");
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
    // Copies the target into a local so the activity's fields can still be cleared after
    // this.target is nulled.
    ImagePagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before any other step makes a repeated unbind fail at the check above.
    this.target = null;

    target.viewPager = null;
    target.tvLoadingMsg = null;
    target.vdiLlProgress = null;
    target.tvImgCurrentIndex = null;
    target.tvImgCount = null;
    target.tvContent = null;
    target.imgZan = null;
    target.tvZan = null;
    target.tvLearnMore = null;
    target.tvDownload = null;
    target.viewBg = null;
    target.btnRight = null;

    // Detaching the listeners drops the anonymous classes, and with them their captured reference
    // to the activity.
    imgZanView.setOnClickListener(null);
    imgZanView = null;
    tvZanView.setOnClickListener(null);
    tvZanView = null;
    tvLearnMoreView.setOnClickListener(null);
    tvLearnMoreView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llZanView.setOnClickListener(null);
    llZanView = null;
  }
}
