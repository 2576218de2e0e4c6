/*
 * Assigns the date header and nested list of an album-management row to AlbumManagementAdapter's
 * fields, and clears them on unbind. Both views are required, so binding throws if either id is
 * missing from the row layout or has a different view type.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.common.ListViewForScrollView;

public class AlbumManagementAdapter_ViewBinding implements Unbinder {
  private AlbumManagementAdapter target;

  @UiThread
  public AlbumManagementAdapter_ViewBinding(AlbumManagementAdapter target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_album_management_tv_date, "field 'tvDate'", TextView.class);
    target.lvsPublic = Utils.findRequiredViewAsType(source, R.id.item_album_management_lvs_public, "field 'lvsPublic'", ListViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumManagementAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.tvDate = null;
    target.lvsPublic = null;
  }
}
