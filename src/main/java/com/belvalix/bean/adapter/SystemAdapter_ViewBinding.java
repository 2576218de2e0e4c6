/*
 * Connects the nine view fields of a SystemAdapter to views inside a given source view by id and
 * class, and clears them in unbind, under ButterKnife's Unbinder contract. The fields live on the
 * adapter, so each new binding points the same fields at another row.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SystemAdapter_ViewBinding implements Unbinder {
  private SystemAdapter target;

  @UiThread
  public SystemAdapter_ViewBinding(SystemAdapter target, View source) {
    // Remembered so that unbind clears the same adapter's fields; it is null after unbinding.
    this.target = target;

    // Each lookup throws if source has no view with the id or the view is of another class; for
    // example, the head image must be a CircleImageView.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.item_system_msg_img_head, "field 'imgHead'", CircleImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_system_msg_tv_num, "field 'tvNum'", TextView.class);
    target.imgMute = Utils.findRequiredViewAsType(source, R.id.item_system_msg_img_mute, "field 'imgMute'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_system_msg_tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_system_msg_tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_system_msg_tv_content, "field 'tvContent'", TextView.class);
    target.itemImMessageRl = Utils.findRequiredViewAsType(source, R.id.item_system_msg_rl, "field 'itemImMessageRl'", RelativeLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.item_system_msg_ll_main, "field 'llMain'", LinearLayout.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.item_system_msg_fl_head, "field 'flHead'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemAdapter target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the adapter's references to the row's views.
    target.imgHead = null;
    target.tvNum = null;
    target.imgMute = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvContent = null;
    target.itemImMessageRl = null;
    target.llMain = null;
    target.flHead = null;
  }
}
