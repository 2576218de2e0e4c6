/*
 * Assigns RankingAdapter's five view fields by looking up their ids under a given root view, and
 * nulls them again on unbind. ButterKnife.bind(target, view) finds this class by name and runs its
 * constructor.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankingAdapter_ViewBinding implements Unbinder {
  private RankingAdapter target;

  @UiThread
  public RankingAdapter_ViewBinding(RankingAdapter target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing, and checks
    // that the view has the given type.
    target.cImgHead = Utils.findRequiredViewAsType(source, R.id.item_ranking_cimg_head, "field 'cImgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_ranking_tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_ranking_tv_num, "field 'tvNum'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.item_ranking_tv_place, "field 'tvPlace'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.item_ranking_tv_rank, "field 'tvRank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingAdapter target = this.target;
    // Unbinding works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are nulled, so a later unbind fails fast.
    this.target = null;

    target.cImgHead = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvPlace = null;
    target.tvRank = null;
  }
}
