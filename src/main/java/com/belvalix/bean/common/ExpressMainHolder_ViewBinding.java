/*
 * Connects an ExpressMainHolder to the views of its row layout for ButterKnife. The constructor
 * looks up each id in the source view and stores the result in the matching holder field. unbind
 * clears those fields and the stored target, and it may run only once. ExpressMainHolder's
 * constructor reaches this class through ButterKnife.bind, which locates it by the holder's class
 * name.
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

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements Unbinder so that whoever calls ButterKnife.bind can later release the view
 * references.
 */
public class ExpressMainHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private ExpressMainHolder target;

    @UiThread
    public ExpressMainHolder_ViewBinding(ExpressMainHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent from source or
        // the view cannot be cast to the given class. The quoted field name appears only in that
        // error message. Every line below fills one holder field the same way, with the id taken
        // from that field's @BindView annotation.
        target.cImgHead = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_cimg_head, "field 'cImgHead'", CircleImageView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_attention, "field 'tvAttention'", TextView.class);
        target.imgGrade = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_img_grade, "field 'imgGrade'", ImageView.class);
        target.imgKing = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_img_king, "field 'imgKing'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_name, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_age, "field 'tvAge'", TextView.class);
        target.tvHabitation = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_habitation, "field 'tvHabitation'", TextView.class);
        target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_constellation, "field 'tvConstellation'", TextView.class);
        target.tvFace = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_face, "field 'tvFace'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_id, "field 'tvId'", TextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_height, "field 'tvHeight'", TextView.class);
        target.tvEducation = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_education, "field 'tvEducation'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_position, "field 'tvPosition'", TextView.class);
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_income, "field 'tvIncome'", TextView.class);
        target.llMaterial = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_ll_material, "field 'llMaterial'", LinearLayout.class);
        // GridViewForScrollView needs no import because it resolves in the holder's own package.
        target.gvsPhoto = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_gvs_photo, "field 'gvsPhoto'", GridViewForScrollView.class);
        target.imgChat = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_img_chat, "field 'imgChat'", ImageView.class);
        target.llChat = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_ll_chat, "field 'llChat'", LinearLayout.class);
        target.imgZan = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_img_zan, "field 'imgZan'", ImageView.class);
        target.tvZan = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_zan, "field 'tvZan'", TextView.class);
        target.llZan = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_ll_zan, "field 'llZan'", LinearLayout.class);
        target.imgWish = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_img_wish, "field 'imgWish'", GifImageView.class);
        target.imgContact = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_img_contact, "field 'imgContact'", ImageView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_ll, "field 'll'", LinearLayout.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_ll_container, "field 'llContainer'", LinearLayout.class);
        target.imgUninterested = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_img_uninterested, "field 'imgUninterested'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ExpressMainHolder target = this.target;
        // A second call finds target already null and throws, so each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this binding no longer
        // keeps the holder reachable.
        this.target = null;

        // Each view field of the holder is set to null. Any later call to the holder's bind would
        // then meet null fields, unless a new binding is made first.
        target.cImgHead = null;
        target.tvAttention = null;
        target.imgGrade = null;
        target.imgKing = null;
        target.tvName = null;
        target.tvAge = null;
        target.tvHabitation = null;
        target.tvConstellation = null;
        target.tvFace = null;
        target.tvId = null;
        target.tvHeight = null;
        target.tvEducation = null;
        target.tvPosition = null;
        target.tvIncome = null;
        target.llMaterial = null;
        target.gvsPhoto = null;
        target.imgChat = null;
        target.llChat = null;
        target.imgZan = null;
        target.tvZan = null;
        target.llZan = null;
        target.imgWish = null;
        target.imgContact = null;
        target.ll = null;
        target.llContainer = null;
        target.imgUninterested = null;
    }
}
