/*
 * Connects SoundEdgeAdapter's @BindView fields to the views inside one row view and clears them
 * again on unbind. The constructor looks up each id under source and assigns the typed view to the
 * matching field. unbind nulls the same fields and forgets the target. ButterKnife.bind(this,
 * view) in the adapter's setDate reaches this constructor for each row it binds.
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
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class SoundEdgeAdapter_ViewBinding implements Unbinder {
    /**
     * The adapter whose fields are filled. unbind sets it to null to mark the bindings as cleared.
     */
    private SoundEdgeAdapter target;

    /**
     * Runs on the UI thread. A missing id, or a view of a different type, throws
     * IllegalStateException, and the description string names the field in the message.
     */
    @UiThread
    public SoundEdgeAdapter_ViewBinding(SoundEdgeAdapter target, View source) {
        this.target = target;

        // Each lookup searches only within source, so the fields end up on this row's views and
        // replace whatever an earlier row set.
        target.cimgHead = Utils.findRequiredViewAsType(source, R.id.item_sound_edge_cimg_head, "field 'cimgHead'", CircleImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_sound_edge_tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_sound_edge_tv_time, "field 'tvTime'", TextView.class);
        target.imgZan = Utils.findRequiredViewAsType(source, R.id.item_sound_edge_img_zan, "field 'imgZan'", ImageView.class);
        target.imgGrade = Utils.findRequiredViewAsType(source, R.id.item_sound_edge_img_grade, "field 'imgGrade'", ImageView.class);
        target.tvVoice = Utils.findRequiredViewAsType(source, R.id.item_sound_edge_tv_voice, "field 'tvVoice'", TextView.class);
        target.imgKing = Utils.findRequiredViewAsType(source, R.id.item_sound_edge_img_king, "field 'imgKing'", ImageView.class);
        target.imgVoice = Utils.findRequiredViewAsType(source, R.id.item_sound_edge_img_voice, "field 'imgVoice'", ImageView.class);
        target.tvZan = Utils.findRequiredViewAsType(source, R.id.item_sound_edge_tv_zan, "field 'tvZan'", TextView.class);
        target.llZan = Utils.findRequiredViewAsType(source, R.id.item_sound_edge_ll_zan, "field 'llZan'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.item_sound_edge_tv_name, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.item_sound_edge_tv_age, "field 'tvAge'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.item_sound_edge_tv_delete, "field 'tvDelete'", TextView.class);
        target.tvVoiceLength = Utils.findRequiredViewAsType(source, R.id.item_sound_edge_tv_voice_length, "field 'tvVoiceLength'", TextView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.item_sound_edge_rl_head, "field 'rlHead'", RelativeLayout.class);
        target.tflLabel = Utils.findRequiredViewAsType(source, R.id.item_sound_edge_tfl_label, "field 'tflLabel'", TagFlowLayout.class);
        target.flVoice = Utils.findRequiredViewAsType(source, R.id.item_sound_edge_fl_voice, "field 'flVoice'", FrameLayout.class);
        target.imgPlay = Utils.findRequiredViewAsType(source, R.id.item_sound_edge_img_play, "field 'imgPlay'", ImageView.class);
    }

    /**
     * Subclasses must call through to this method. A second call throws because target is already
     * null.
     */
    @Override
    @CallSuper
    public void unbind() {
        SoundEdgeAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that the guard above rejects any repeated
        // call.
        this.target = null;

        // Drops the references to the row's views, leaving the adapter's fields null until the
        // next bind.
        target.cimgHead = null;
        target.tvContent = null;
        target.tvTime = null;
        target.imgZan = null;
        target.imgGrade = null;
        target.tvVoice = null;
        target.imgKing = null;
        target.imgVoice = null;
        target.tvZan = null;
        target.llZan = null;
        target.tvName = null;
        target.tvAge = null;
        target.tvDelete = null;
        target.tvVoiceLength = null;
        target.rlHead = null;
        target.tflLabel = null;
        target.flVoice = null;
        target.imgPlay = null;
    }
}
