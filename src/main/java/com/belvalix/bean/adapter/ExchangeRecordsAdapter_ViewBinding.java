/*
 * Connects the seven views of one exchange-records row to ExchangeRecordsAdapter fields and
 * disconnects them again. The constructor finds each view by id in the source layout, checks its
 * class and stores it. unbind nulls the same fields and drops the held adapter. It may run only
 * once per instance, because a second call finds no target and throws.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belvalix.bean.R;

public class ExchangeRecordsAdapter_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and kept until unbind. Null afterwards marks the bindings as cleared.
   */
  private ExchangeRecordsAdapter target;

  @UiThread
  public ExchangeRecordsAdapter_ViewBinding(ExchangeRecordsAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another class, and the
    // quoted field name goes into the error, so the item layout must hold all seven ids.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.item_exchange_records_img_photo, "field 'imgPhoto'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_exchange_records_tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_exchange_records_tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.item_exchange_records_tv_status, "field 'tvStatus'", TextView.class);
    target.itemExchangeRecordsLlItem = Utils.findRequiredViewAsType(source, R.id.item_exchange_records_ll_item, "field 'itemExchangeRecordsLlItem'", LinearLayout.class);
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.item_exchange_records_tv_consignee, "field 'tvConsignee'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.item_exchange_records_tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRecordsAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call is stopped by the check above while
    // this call still clears through the local copy.
    this.target = null;

    target.imgPhoto = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.itemExchangeRecordsLlItem = null;
    target.tvConsignee = null;
    target.tvAddress = null;
  }
}
