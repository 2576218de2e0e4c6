/*
 * Attaches the content text view and delete icon of a friend impression item to the matching
 * FriendImpressionAdapter fields, and unbind nulls them again. A second unbind throws because the
 * target has already been cleared.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class FriendImpressionAdapter_ViewBinding implements Unbinder {
  private FriendImpressionAdapter target;

  @UiThread
  public FriendImpressionAdapter_ViewBinding(FriendImpressionAdapter target, View source) {
    this.target = target;

    // Both ids must exist in the row layout with these types for the lookup to succeed.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_friend_impression_tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.item_friend_impression_img_del, "field 'imgDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendImpressionAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.imgDel = null;
  }
}
