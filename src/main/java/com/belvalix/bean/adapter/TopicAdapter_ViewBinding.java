/*
 * Connects a TopicAdapter's view fields to the views of one topic row, and later disconnects them.
 * The constructor finds each of thirteen ids under the source view, checks its type and stores it
 * in the matching field of the target. unbind clears those same fields and drops the target, so
 * calling it a second time fails. The constructor must run on the UI thread before any of the
 * fields is read.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.common.GridViewForScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopicAdapter_ViewBinding implements Unbinder {
    /**
     * The adapter whose fields are filled. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private TopicAdapter target;

    @UiThread
    public TopicAdapter_ViewBinding(TopicAdapter target, View source) {
        this.target = target;

        // Each lookup searches the source tree by id and casts the view to the given class. If the
        // id is missing or the view has another type, ButterKnife throws an IllegalStateException
        // whose message includes the quoted field text.
        target.cImgHead = Utils.findRequiredViewAsType(source, R.id.item_topic_cimg_head, "field 'cImgHead'", CircleImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_topic_tv_content, "field 'tvContent'", TextView.class);
        target.gvsPhoto = Utils.findRequiredViewAsType(source, R.id.item_topic_gvs_photo, "field 'gvsPhoto'", GridViewForScrollView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_topic_tv_time, "field 'tvTime'", TextView.class);
        target.imgZan = Utils.findRequiredViewAsType(source, R.id.item_topic_img_zan, "field 'imgZan'", ImageView.class);
        target.imgGrade = Utils.findRequiredViewAsType(source, R.id.item_topic_img_grade, "field 'imgGrade'", ImageView.class);
        target.imgKing = Utils.findRequiredViewAsType(source, R.id.item_topic_img_king, "field 'imgKing'", ImageView.class);
        target.tvZan = Utils.findRequiredViewAsType(source, R.id.item_topic_tv_zan, "field 'tvZan'", TextView.class);
        target.tvOdds = Utils.findRequiredViewAsType(source, R.id.item_topic_tv_odds, "field 'tvOdds'", TextView.class);
        target.llZan = Utils.findRequiredViewAsType(source, R.id.item_topic_ll_zan, "field 'llZan'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.item_topic_tv_name, "field 'tvName'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.item_topic_tv_delete, "field 'tvDelete'", TextView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.item_topic_rl_head, "field 'rlHead'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local first so its fields can still be cleared after the
        // member is nulled.
        TopicAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second unbind meets the null check above.
        this.target = null;

        // Dropping each reference lets the row's views be collected if the adapter outlives them.
        target.cImgHead = null;
        target.tvContent = null;
        target.gvsPhoto = null;
        target.tvTime = null;
        target.imgZan = null;
        target.imgGrade = null;
        target.imgKing = null;
        target.tvZan = null;
        target.tvOdds = null;
        target.llZan = null;
        target.tvName = null;
        target.tvDelete = null;
        target.rlHead = null;
    }
}
