/*
 * ButterKnife binding for ExpressHolder: the constructor looks up each annotated view in source by
 * id and assigns it to the holder's field, and unbind clears those fields again. Every lookup is
 * required and type-checked, so a layout missing an id or holding a view of another type fails in
 * the constructor, with the quoted description naming the field. One instance serves one holder
 * and can be unbound only once.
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

public class ExpressHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; set by the constructor and nulled by unbind, which uses null to detect a
     * second call.
     */
    private ExpressHolder target;

    /**
     * Expected on the UI thread; ExpressHolder's constructor reaches it through ButterKnife.bind.
     */
    @UiThread
    public ExpressHolder_ViewBinding(ExpressHolder target, View source) {
        this.target = target;

        // The string argument only labels the field in the error thrown when the view is missing
        // or of the wrong type.
        target.cImgHead = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_cimg_head, "field 'cImgHead'", CircleImageView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_attention, "field 'tvAttention'", TextView.class);
        target.imgGrade = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_img_grade, "field 'imgGrade'", ImageView.class);
        target.imgKing = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_img_king, "field 'imgKing'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_name, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_age, "field 'tvAge'", TextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_height, "field 'tvHeight'", TextView.class);
        target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_constellation, "field 'tvConstellation'", TextView.class);
        target.tvEducation = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_education, "field 'tvEducation'", TextView.class);
        target.tvHabitation = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_habitation, "field 'tvHabitation'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_position, "field 'tvPosition'", TextView.class);
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_income, "field 'tvIncome'", TextView.class);
        target.gvsPhoto = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_gvs_photo, "field 'gvsPhoto'", GridViewForScrollView.class);
        target.imgChat = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_img_chat, "field 'imgChat'", ImageView.class);
        target.llChat = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_ll_chat, "field 'llChat'", LinearLayout.class);
        target.imgZan = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_img_zan, "field 'imgZan'", ImageView.class);
        target.tvZan = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_zan, "field 'tvZan'", TextView.class);
        target.llZan = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_ll_zan, "field 'llZan'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_ll, "field 'll'", LinearLayout.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_ll_container, "field 'llContainer'", LinearLayout.class);
        target.imgUninterested = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_img_uninterested, "field 'imgUninterested'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpressHolder target = this.target;
        // A second call finds target already null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the holder reference first marks the binding as used, so any later call hits
        // the check above.
        this.target = null;

        // Nulling each field lets go of the row's views; any use of these fields in ExpressHolder
        // after this throws NullPointerException.
        target.cImgHead = null;
        target.tvAttention = null;
        target.imgGrade = null;
        target.imgKing = null;
        target.tvName = null;
        target.tvAge = null;
        target.tvHeight = null;
        target.tvConstellation = null;
        target.tvEducation = null;
        target.tvHabitation = null;
        target.tvPosition = null;
        target.tvIncome = null;
        target.gvsPhoto = null;
        target.imgChat = null;
        target.llChat = null;
        target.imgZan = null;
        target.tvZan = null;
        target.llZan = null;
        target.ll = null;
        target.llContainer = null;
        target.imgUninterested = null;
    }
}
