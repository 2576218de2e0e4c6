/*
 * Assigns the eleven views of an album-follow row to AlbumAdapter's fields and clears them again
 * on unbind. It wires no listeners, because AlbumAdapter sets its own click handlers in setDate
 * after each bind. Since the adapter binds itself once per row, each new binding replaces the
 * field values left by the previous row.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.common.GridViewForScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AlbumAdapter_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked to refuse a second unbind.
   */
  private AlbumAdapter target;

  @UiThread
  public AlbumAdapter_ViewBinding(AlbumAdapter target, View source) {
    this.target = target;

    // Every lookup is required, so the row layout must contain all eleven ids with matching view
    // types, or binding throws.
    target.cimgHead = Utils.findRequiredViewAsType(source, R.id.item_album_follow_cimg_head, "field 'cimgHead'", CircleImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_album_follow_tv_content, "field 'tvContent'", TextView.class);
    target.gvsPhoto = Utils.findRequiredViewAsType(source, R.id.item_album_follow_gvs_photo, "field 'gvsPhoto'", GridViewForScrollView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_album_follow_tv_time, "field 'tvTime'", TextView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.item_album_follow_img_zan, "field 'imgZan'", ImageView.class);
    target.imgGrade = Utils.findRequiredViewAsType(source, R.id.item_album_follow_img_grade, "field 'imgGrade'", ImageView.class);
    target.imgKing = Utils.findRequiredViewAsType(source, R.id.item_album_follow_img_king, "field 'imgKing'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.item_album_follow_tv_zan, "field 'tvZan'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.item_album_follow_ll_zan, "field 'llZan'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_album_follow_tv_name, "field 'tvName'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.item_album_follow_rl_head, "field 'rlHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, so a repeated call fails at the check above
    // rather than running twice.
    this.target = null;

    target.cimgHead = null;
    target.tvContent = null;
    target.gvsPhoto = null;
    target.tvTime = null;
    target.imgZan = null;
    target.imgGrade = null;
    target.imgKing = null;
    target.tvZan = null;
    target.llZan = null;
    target.tvName = null;
    target.rlHead = null;
  }
}
