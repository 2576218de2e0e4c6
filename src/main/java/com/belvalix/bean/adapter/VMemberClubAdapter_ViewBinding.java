/*
 * Attaches the seven view fields of VMemberClubAdapter to one item_vip_member_club row and
 * detaches them again. ButterKnife builds a new binding on each ButterKnife.bind call in setDate,
 * so the fields follow the row being bound. unbind nulls the fields and may be called only once.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.common.RoundRectImageView;

public class VMemberClubAdapter_ViewBinding implements Unbinder {
    private VMemberClubAdapter target;

    @UiThread
    public VMemberClubAdapter_ViewBinding(VMemberClubAdapter target, View source) {
        this.target = target;

        // A missing id or a view of another class makes this throw IllegalStateException naming
        // the field, so the layout and the field types must agree.
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.item_vip_member_club_img_photo, "field 'imgPhoto'", RoundRectImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.item_vip_member_club_tv_name, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.item_vip_member_club_tv_age, "field 'tvAge'", TextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.item_vip_member_club_tv_height, "field 'tvHeight'", TextView.class);
        target.tvPlace = Utils.findRequiredViewAsType(source, R.id.item_vip_member_club_tv_place, "field 'tvPlace'", TextView.class);
        target.tvUniversity = Utils.findRequiredViewAsType(source, R.id.item_vip_member_club_tv_university, "field 'tvUniversity'", TextView.class);
        target.tvEducation = Utils.findRequiredViewAsType(source, R.id.item_vip_member_club_tv_education, "field 'tvEducation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VMemberClubAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes a second unbind throw above instead of clearing the
        // fields again.
        this.target = null;

        // These nulls only affect the adapter's shared fields; the next setDate binds them again.
        target.imgPhoto = null;
        target.tvName = null;
        target.tvAge = null;
        target.tvHeight = null;
        target.tvPlace = null;
        target.tvUniversity = null;
        target.tvEducation = null;
    }
}
