/*
 * Attaches the home page fragment to its inflated layout by looking up each required child view in
 * the source view and storing it in the fragment's fields. Seventeen of those views also get a
 * click listener, and every listener forwards the clicked view to the fragment's single
 * onViewClicked(View) method. The constructor must run once, on the UI thread, before the fragment
 * touches any bound field. unbind() undoes all of it: it clears the fragment's view fields and
 * removes every listener, and it may be called only once.
 */
package com.belvalix.bean.view.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.common.StarBar;
import com.belvalix.bean.myview.countdownview.CountdownView;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null, and that null is the marker that stops a
   * second unbind.
   */
  private HomePageFragment target;

  /**
   * Each of the seventeen fields ending in Click keeps a view that received a listener. unbind()
   * can then detach the listener even when the fragment has no field of its own for that view.
   */
  private View searchDreamLoverClick;

  private View dreamLoverMoreClick;

  private View recentVisitorsClick;

  private View llRecentVisitorsClick;

  private View taPhotoClick;

  private View dreamLoverPhotoClick;

  private View addDreamLoverClick;

  private View diamondMembershipClick;

  private View vipClick;

  private View llVipClick;

  private View changeClick;

  private View highChangeClick;

  private View sameChangeClick;

  private View openMemberClick;

  private View searchCouplesClick;

  private View noteClick;

  private View dreamLoverClick;

  /**
   * Looks up views in the order the fields are listed, not in layout order. A missing or wrongly
   * typed view throws partway through, which leaves the fragment with only some fields set and no
   * binding object to unbind.
   */
  @UiThread
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup, cast, storage and
    // listener registration.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not of the given class. The quoted description is put into that exception's message.
    target.tvNicknameGreet = Utils.findRequiredViewAsType(source, R.id.home_page_tv_nickname_greet, "field 'tvNicknameGreet'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.home_page_tv_constellation, "field 'tvConstellation'", TextView.class);
    target.sbLoveIndex = Utils.findRequiredViewAsType(source, R.id.home_page_sb_love_index, "field 'sbLoveIndex'", StarBar.class);
    target.tvSpeedConstellation = Utils.findRequiredViewAsType(source, R.id.home_page_tv_speed_constellation, "field 'tvSpeedConstellation'", TextView.class);
    target.tvEmotionalSuggestion = Utils.findRequiredViewAsType(source, R.id.home_page_tv_emotional_suggestion, "field 'tvEmotionalSuggestion'", TextView.class);
    // Views that are both a field and a click target are found once as a plain View, cast to the
    // field's type, and then given a listener. This keeps one lookup for both uses, and the
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.home_page_tv_search_dream_lover, "field 'tvSearchDreamLover' and method 'onViewClicked'");
    target.tvSearchDreamLover = Utils.castView(view, R.id.home_page_tv_search_dream_lover, "field 'tvSearchDreamLover'", TextView.class);
    // Keeping the view here is what lets unbind() find it again to remove the listener.
    searchDreamLoverClick = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before its re-enable
    // callback has run on the main thread. Two quick taps on any of these views therefore produce
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor parameter target, not the field, so it keeps the
        // fragment reachable until unbind() removes it. p0 is the clicked view, and the fragment
        // has to tell the views apart by id, because all seventeen share this one method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_tv_dream_lover_more, "field 'tvDreamLoverMore' and method 'onViewClicked'");
    target.tvDreamLoverMore = Utils.castView(view, R.id.home_page_tv_dream_lover_more, "field 'tvDreamLoverMore'", TextView.class);
    dreamLoverMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVisitorsNumber = Utils.findRequiredViewAsType(source, R.id.home_page_tv_visitors_number, "field 'tvVisitorsNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_page_fl_recent_visitors, "field 'flRecentVisitors' and method 'onViewClicked'");
    target.flRecentVisitors = Utils.castView(view, R.id.home_page_fl_recent_visitors, "field 'flRecentVisitors'", FrameLayout.class);
    recentVisitorsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.home_page_img_more, "field 'imgMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_page_ll_recent_visitors, "field 'llRecentVisitors' and method 'onViewClicked'");
    target.llRecentVisitors = Utils.castView(view, R.id.home_page_ll_recent_visitors, "field 'llRecentVisitors'", LinearLayout.class);
    llRecentVisitorsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView is only found here; adapter and layout manager setup stay with the
    // fragment.
    target.rvNewestMember = Utils.findRequiredViewAsType(source, R.id.home_page_rv_newest_member, "field 'rvNewestMember'", RecyclerView.class);
    target.cImgMyPhoto = Utils.findRequiredViewAsType(source, R.id.home_page_cimg_my_photo, "field 'cImgMyPhoto'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.home_page_cimg_ta_photo, "field 'cImgTaPhoto' and method 'onViewClicked'");
    target.cImgTaPhoto = Utils.castView(view, R.id.home_page_cimg_ta_photo, "field 'cImgTaPhoto'", CircleImageView.class);
    taPhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cImgCover = Utils.findRequiredViewAsType(source, R.id.home_page_cimg_cover, "field 'cImgCover'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.home_page_cimg_dream_lover, "field 'cImgDreamLover' and method 'onViewClicked'");
    target.cImgDreamLover = Utils.castView(view, R.id.home_page_cimg_dream_lover, "field 'cImgDreamLover'", CircleImageView.class);
    dreamLoverPhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDreamLover = Utils.findRequiredViewAsType(source, R.id.home_page_rl_dream_lover, "field 'rlDreamLover'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.home_page_rl_add_dream_lover, "field 'rlAddDreamLover' and method 'onViewClicked'");
    target.rlAddDreamLover = Utils.castView(view, R.id.home_page_rl_add_dream_lover, "field 'rlAddDreamLover'", RelativeLayout.class);
    addDreamLoverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvsHighValueCrowd = Utils.findRequiredViewAsType(source, R.id.home_page_gvs_high_value_crowd, "field 'gvsHighValueCrowd'", GridViewForScrollView.class);
    target.llExtremelyLike = Utils.findRequiredViewAsType(source, R.id.home_page_ll_extremely_like, "field 'llExtremelyLike'", LinearLayout.class);
    target.gvsExtremelyLike = Utils.findRequiredViewAsType(source, R.id.home_page_gvs_extremely_like, "field 'gvsExtremelyLike'", GridViewForScrollView.class);
    target.llHighValueCrowd = Utils.findRequiredViewAsType(source, R.id.home_page_ll_high_value_crowd, "field 'llHighValueCrowd'", LinearLayout.class);
    target.gvsSameOpinion = Utils.findRequiredViewAsType(source, R.id.home_page_gvs_same_opinion, "field 'gvsSameOpinion'", GridViewForScrollView.class);
    target.llSameOpinion = Utils.findRequiredViewAsType(source, R.id.home_page_ll_same_opinion, "field 'llSameOpinion'", LinearLayout.class);
    // The pull-to-refresh scroll view is the same kind of plain lookup, so any refresh listener
    // must be attached by the fragment after binding.
    target.psvAll = Utils.findRequiredViewAsType(source, R.id.home_page_psv_all, "field 'psvAll'", PullToRefreshScrollView.class);
    view = Utils.findRequiredView(source, R.id.home_page_img_diamond_membership, "field 'imgDiamondMembership' and method 'onViewClicked'");
    target.imgDiamondMembership = Utils.castView(view, R.id.home_page_img_diamond_membership, "field 'imgDiamondMembership'", RoundedImageView.class);
    diamondMembershipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field named tvTime holds a CountdownView, and the cast checks against that class, not
    // TextView.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.home_page_tv_time, "field 'tvTime'", CountdownView.class);
    view = Utils.findRequiredView(source, R.id.home_page_img_vip, "field 'imgVip' and method 'onViewClicked'");
    target.imgVip = Utils.castView(view, R.id.home_page_img_vip, "field 'imgVip'", RoundedImageView.class);
    vipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_ll_vip, "field 'llVip' and method 'onViewClicked'");
    target.llVip = Utils.castView(view, R.id.home_page_ll_vip, "field 'llVip'", LinearLayout.class);
    llVipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click targets only. The fragment gets no reference to them, and
    // the Click field is the sole place they are kept.
    view = Utils.findRequiredView(source, R.id.home_page_tv_change, "method 'onViewClicked'");
    changeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_tv_high_change, "method 'onViewClicked'");
    highChangeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_tv_same_change, "method 'onViewClicked'");
    sameChangeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_tv_open_member, "method 'onViewClicked'");
    openMemberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_tv_search_couples, "method 'onViewClicked'");
    searchCouplesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_img_note, "method 'onViewClicked'");
    noteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup. If it succeeds, all twenty-nine fragment fields and all seventeen Click fields
    // are non-null, which unbind() relies on without null checks.
    view = Utils.findRequiredView(source, R.id.home_page_img_dream_lover, "method 'onViewClicked'");
    dreamLoverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // A second call sees the null target and throws instead of running the null dereferences
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step threw, the binding would count as
    // already cleared.
    this.target = null;

    // Nulls only the fields the constructor assigned. Anything the fragment set in its own fields
    // is left untouched.
    target.tvNicknameGreet = null;
    target.tvConstellation = null;
    target.sbLoveIndex = null;
    target.tvSpeedConstellation = null;
    target.tvEmotionalSuggestion = null;
    target.tvSearchDreamLover = null;
    target.tvDreamLoverMore = null;
    target.tvVisitorsNumber = null;
    target.flRecentVisitors = null;
    target.imgMore = null;
    target.llRecentVisitors = null;
    target.rvNewestMember = null;
    target.cImgMyPhoto = null;
    target.cImgTaPhoto = null;
    target.cImgCover = null;
    target.cImgDreamLover = null;
    target.rlDreamLover = null;
    target.rlAddDreamLover = null;
    target.gvsHighValueCrowd = null;
    target.llExtremelyLike = null;
    target.gvsExtremelyLike = null;
    target.llHighValueCrowd = null;
    target.gvsSameOpinion = null;
    target.llSameOpinion = null;
    target.psvAll = null;
    target.imgDiamondMembership = null;
    target.tvTime = null;
    target.imgVip = null;
    target.llVip = null;

    // Removing each listener drops the anonymous instance that holds the fragment. Nulling the
    // Click field then drops this binding's reference to the view itself.
    searchDreamLoverClick.setOnClickListener(null);
    searchDreamLoverClick = null;
    dreamLoverMoreClick.setOnClickListener(null);
    dreamLoverMoreClick = null;
    recentVisitorsClick.setOnClickListener(null);
    recentVisitorsClick = null;
    llRecentVisitorsClick.setOnClickListener(null);
    llRecentVisitorsClick = null;
    taPhotoClick.setOnClickListener(null);
    taPhotoClick = null;
    dreamLoverPhotoClick.setOnClickListener(null);
    dreamLoverPhotoClick = null;
    addDreamLoverClick.setOnClickListener(null);
    addDreamLoverClick = null;
    diamondMembershipClick.setOnClickListener(null);
    diamondMembershipClick = null;
    vipClick.setOnClickListener(null);
    vipClick = null;
    llVipClick.setOnClickListener(null);
    llVipClick = null;
    changeClick.setOnClickListener(null);
    changeClick = null;
    highChangeClick.setOnClickListener(null);
    highChangeClick = null;
    sameChangeClick.setOnClickListener(null);
    sameChangeClick = null;
    openMemberClick.setOnClickListener(null);
    openMemberClick = null;
    searchCouplesClick.setOnClickListener(null);
    searchCouplesClick = null;
    noteClick.setOnClickListener(null);
    noteClick = null;
    dreamLoverClick.setOnClickListener(null);
    // After this, the binding holds no views and no fragment, and a new binding is needed to
    // attach again.
    dreamLoverClick = null;
  }
}
