/*
 * Attaches the twenty views of a recommendation list item to fields on a MainRecommendAdapter and
 * detaches them again. The constructor resolves each view by id under source and assigns it to the
 * target, covering the avatar, the profile text fields, a photo grid, and the chat and like
 * controls with their containers. unbind releases the target, sets the same twenty fields to null,
 * and throws if it is called a second time.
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
import com.belvalix.bean.common.GridViewForScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainRecommendAdapter_ViewBinding implements Unbinder {
    /**
     * Holds the adapter between binding and unbind; it is null afterwards, which marks the
     * bindings as cleared.
     */
    private MainRecommendAdapter target;

    /**
     * Lookups run in the order written; the first id that is missing or has a different view class
     * aborts with an exception naming that field, leaving the fields after it unassigned while
     * earlier ones stay set.
     */
    @UiThread
    public MainRecommendAdapter_ViewBinding(MainRecommendAdapter target, View source) {
        this.target = target;

        target.cimgHead = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_cimg_head, "field 'cimgHead'", CircleImageView.class);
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
        // The cast is to GridViewForScrollView, so the layout must declare that class or a
        // subclass of it at this id, or binding fails.
        target.gvsPhoto = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_gvs_photo, "field 'gvsPhoto'", GridViewForScrollView.class);
        target.imgChat = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_img_chat, "field 'imgChat'", ImageView.class);
        target.llChat = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_ll_chat, "field 'llChat'", LinearLayout.class);
        target.imgZan = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_img_zan, "field 'imgZan'", ImageView.class);
        target.tvZan = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_zan, "field 'tvZan'", TextView.class);
        target.llZan = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_ll_zan, "field 'llZan'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_ll, "field 'll'", LinearLayout.class);
        target.imgUninterested = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_img_uninterested, "field 'imgUninterested'", ImageView.class);
    }

    /**
     * Must follow the constructor and may run only once; afterwards every bound field on the
     * adapter is null, so adapter code that reads them after this point gets a
     * NullPointerException.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainRecommendAdapter target = this.target;
        // target was already nulled by an earlier unbind, so a second call stops here without
        // touching the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a repeated call fails at the check above
        // rather than re-running the nulling.
        this.target = null;

        // Clears exactly the twenty fields assigned in the constructor; keep both lists identical
        // when the item layout changes.
        target.cimgHead = null;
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
        target.imgUninterested = null;
    }
}
