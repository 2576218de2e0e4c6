/*
 * Connects a FollowAdapter's row view fields to the views of an inflated follow item layout, and
 * later releases them. The constructor looks up each id under the given source view and assigns
 * the result to the matching field on the target, so the layout must contain all nine ids with the
 * stated view types. unbind detaches the target first and then nulls every field. Calling unbind a
 * second time finds no target and throws.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowAdapter_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private FollowAdapter target;

    @UiThread
    public FollowAdapter_ViewBinding(FollowAdapter target, View source) {
        this.target = target;

        // Each lookup carries its field name in the description, so a view that is missing or of
        // the wrong type can be traced to the field it was meant for.
        target.cimgHead = Utils.findRequiredViewAsType(source, R.id.item_follow_cimg_head, "field 'cimgHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.item_follow_tv_name, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.item_follow_tv_age, "field 'tvAge'", TextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.item_follow_tv_height, "field 'tvHeight'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_follow_tv_num, "field 'tvNum'", TextView.class);
        target.imgNum = Utils.findRequiredViewAsType(source, R.id.item_follow_img_num, "field 'imgNum'", ImageView.class);
        target.imgGrade = Utils.findRequiredViewAsType(source, R.id.item_follow_img_grade, "field 'imgGrade'", ImageView.class);
        target.imgKing = Utils.findRequiredViewAsType(source, R.id.item_follow_img_king, "field 'imgKing'", ImageView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.item_follow_ll, "field 'll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call hits the check above and throws.
        this.target = null;

        target.cimgHead = null;
        target.tvName = null;
        target.tvAge = null;
        target.tvHeight = null;
        target.tvNum = null;
        target.imgNum = null;
        target.imgGrade = null;
        target.imgKing = null;
        target.ll = null;
    }
}
