/*
 * Connects AlbumManagementPublicAdapter's six view fields to views looked up by id in a given
 * source view, and clears them again on unbind. The constructor does every lookup at once, and
 * each lookup requires the view to exist with the stated type. One binding object can be unbound
 * only once.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.common.GridViewForScrollView;

public class AlbumManagementPublicAdapter_ViewBinding implements Unbinder {
  private AlbumManagementPublicAdapter target;

  @UiThread
  public AlbumManagementPublicAdapter_ViewBinding(AlbumManagementPublicAdapter target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_album_management_public_tv_content, "field 'tvContent'", TextView.class);
    target.gvsPhoto = Utils.findRequiredViewAsType(source, R.id.item_album_management_public_gvs_photo, "field 'gvsPhoto'", GridViewForScrollView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.item_album_management_public_tv_delete, "field 'tvDelete'", TextView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.item_album_management_public_img_zan, "field 'imgZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.item_album_management_public_tv_zan, "field 'tvZan'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.item_album_management_public_ll_zan, "field 'llZan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumManagementPublicAdapter target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.gvsPhoto = null;
    target.tvDelete = null;
    target.imgZan = null;
    target.tvZan = null;
    target.llZan = null;
  }
}
