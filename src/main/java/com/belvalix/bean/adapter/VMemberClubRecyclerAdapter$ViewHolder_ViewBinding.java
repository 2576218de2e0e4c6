/*
 * Binds the thirteen view fields of a VMemberClubRecyclerAdapter.ViewHolder to the views of one
 * item_recycler_vip_member_club row, and clears them on unbind. The holder is bound once, in its
 * own constructor, so each holder keeps its own views for its whole life. onBindViewHolder only
 * reads these fields. The target is held until unbind, and calling unbind twice throws.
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
import com.belvalix.bean.common.SelectableRoundedImageView;

public class VMemberClubRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. The null check in unbind depends on this field being cleared there.
     */
    private VMemberClubRecyclerAdapter.ViewHolder target;

    @UiThread
    public VMemberClubRecyclerAdapter$ViewHolder_ViewBinding(VMemberClubRecyclerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every id must exist under source with the listed type. Otherwise ButterKnife throws
        // IllegalStateException and the holder cannot be built; the quoted text names the field in
        // that message.
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.item_recycler_vip_member_club_img_photo, "field 'imgPhoto'", SelectableRoundedImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.item_recycler_vip_member_club_tv_address, "field 'tvAddress'", TextView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.item_recycler_vip_member_club_tv_describe, "field 'tvDescribe'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.item_recycler_vip_member_club_tv_name, "field 'tvName'", TextView.class);
        target.ImgVm = Utils.findRequiredViewAsType(source, R.id.item_recycler_vip_member_club_img_vm, "field 'ImgVm'", ImageView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.item_recycler_vip_member_club_tv_age, "field 'tvAge'", TextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.item_recycler_vip_member_club_tv_height, "field 'tvHeight'", TextView.class);
        target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.item_recycler_vip_member_club_tv_constellation, "field 'tvConstellation'", TextView.class);
        target.tvEducation = Utils.findRequiredViewAsType(source, R.id.item_recycler_vip_member_club_tv_education, "field 'tvEducation'", TextView.class);
        // tvShare, tvChat, tvAttention and llDetails are the click targets that onBindViewHolder
        // wires to the adapter's CallBack when one is set.
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.item_recycler_vip_member_club_tv_share, "field 'tvShare'", TextView.class);
        target.tvChat = Utils.findRequiredViewAsType(source, R.id.item_recycler_vip_member_club_tv_chat, "field 'tvChat'", TextView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.item_recycler_vip_member_club_tv_attention, "field 'tvAttention'", TextView.class);
        target.llDetails = Utils.findRequiredViewAsType(source, R.id.item_recycler_vip_member_club_ll_details, "field 'llDetails'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so the fields can still be cleared once the member is
        // null.
        VMemberClubRecyclerAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these nulls the holder's fields are unusable. Binding a row through this holder
        // again would need a new binding.
        target.imgPhoto = null;
        target.tvAddress = null;
        target.tvDescribe = null;
        target.tvName = null;
        target.ImgVm = null;
        target.tvAge = null;
        target.tvHeight = null;
        target.tvConstellation = null;
        target.tvEducation = null;
        target.tvShare = null;
        target.tvChat = null;
        target.tvAttention = null;
        target.llDetails = null;
    }
}
