/*
 * Looks up the header card's nine views by id under the given view and stores them in
 * ExpressTopHolder's fields. unbind() empties those fields and the binding's target. Every lookup
 * is required, so a layout lacking any of the ids fails when the holder is bound.
 */
package com.belvalix.bean.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.myview.countdownview.CountdownView;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * View binding for ExpressTopHolder: assigns the header card's fields by id and clears them in unbind.
 */
public class ExpressTopHolder_ViewBinding implements Unbinder {
    private ExpressTopHolder target;

    /**
     * The ids are searched only under source.
     */
    @UiThread
    public ExpressTopHolder_ViewBinding(ExpressTopHolder target, View source) {
        this.target = target;

        // Typed lookups cast the found view to the named class and fail if it is of another type.
        target.imgAttest = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_img_attest, "field 'imgAttest'", RoundedImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_time, "field 'tvTime'", CountdownView.class);
        target.imgStatus = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_img_status, "field 'imgStatus'", ImageView.class);
        target.llSameCity = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_ll_same_city, "field 'llSameCity'", LinearLayout.class);
        // viewLine is used as a plain View, so its lookup needs no cast.
        target.viewLine = Utils.findRequiredView(source, R.id.item_main_recommend_img_line, "field 'viewLine'");
        target.llExtremelyLike = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_ll_extremely_like, "field 'llExtremelyLike'", LinearLayout.class);
        target.gvsExtremelyLike = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_gvs_extremely_like, "field 'gvsExtremelyLike'", GridViewForScrollView.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_update, "field 'tvUpdate'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_ll_top, "field 'llTop'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ExpressTopHolder target = this.target;
        // Clearing a second time throws. The target is nulled before the fields, so afterwards the
        // binding holds no reference to the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the views from the holder, even if the holder object lives
        // on.
        target.imgAttest = null;
        target.tvTime = null;
        target.imgStatus = null;
        target.llSameCity = null;
        target.viewLine = null;
        target.llExtremelyLike = null;
        target.gvsExtremelyLike = null;
        target.tvUpdate = null;
        target.llTop = null;
    }
}
