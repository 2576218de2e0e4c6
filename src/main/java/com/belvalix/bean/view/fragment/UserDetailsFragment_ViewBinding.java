/*
 * Binds the views of a user-details layout to the fields of a UserDetailsFragment and routes
 * clicks on eight of them to the fragment's single onViewClicked handler. The constructor looks up
 * each view by id in the given root and stores it in the matching fragment field. For clickable
 * views it attaches a debouncing listener and also keeps the view in a private field here.
 * unbind() later uses those private references to detach the listeners, and it nulls every
 * fragment field it set. The constructor must run first, and unbind() may run only once.
 */
package com.belvalix.bean.view.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.view.MyScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so its holder can release all bindings through the one
 * unbind() call.
 */
public class UserDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind(); a null value marks an instance that has
   * already been unbound.
   */
  private UserDetailsFragment target;

  /**
   * These eight fields exist only so unbind() can remove the click listeners. Four of the views,
   * starting with albumView, have no fragment field, so this class holds the only reference to
   * them.
   */
  private View cimgHeadView;
  private View llFollowView;
  private View llChatView;
  private View titleTvRightView;
  private View albumView;
  private View introduceView;
  private View conditionsView;
  private View whatListenHeartView;

  /**
   * Reads and mutates views, so it must be called on the main thread, normally right after the
   * fragment's layout is inflated.
   */
  @UiThread
  public UserDetailsFragment_ViewBinding(final UserDetailsFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so it can be looked up once, cast into a
    // field and given a listener.
    View view;
    target.titleIBtnBack = Utils.findRequiredViewAsType(source, R.id.title_ibtn_back, "field 'titleIBtnBack'", ImageButton.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.view_title_rl, "field 'rl'", RelativeLayout.class);
    target.titleIbtnRight = Utils.findRequiredViewAsType(source, R.id.title_ibtn_right, "field 'titleIbtnRight'", ImageButton.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.user_details_tv_name, "field 'tvName'", TextView.class);
    // The description string names both the field and the method, because this one view fills a
    // field and also gets a click handler. ButterKnife puts this text in the error it throws when
    // the id is absent from source.
    view = Utils.findRequiredView(source, R.id.user_details_cimg_head, "field 'cimgHead' and method 'onViewClicked'");
    // castView checks that the found view really is a CircleImageView, and reports the same id and
    // field text if it is not.
    target.cimgHead = Utils.castView(view, R.id.user_details_cimg_head, "field 'cimgHead'", CircleImageView.class);
    cimgHeadView = view;
    // The listener captures the final target parameter rather than this.target, so it keeps
    // working by itself. Only unbind() removing the listener stops clicks from reaching the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler, so the fragment must tell them apart by the
        // clicked view p0, normally by its id.
        target.onViewClicked(p0);
      }
    });
    target.imgGrade = Utils.findRequiredViewAsType(source, R.id.user_details_img_grade, "field 'imgGrade'", ImageView.class);
    target.imgKing = Utils.findRequiredViewAsType(source, R.id.user_details_img_king, "field 'imgKing'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.user_details_tv_age, "field 'tvAge'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.user_details_tv_height, "field 'tvHeight'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.user_details_tv_constellation, "field 'tvConstellation'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.user_details_tv_position, "field 'tvPosition'", TextView.class);
    target.rlAlbum = Utils.findRequiredViewAsType(source, R.id.user_details_rl_album, "field 'rlAlbum'", RecyclerView.class);
    // Looked up without a type argument because the field only needs to be a plain View, so no
    // cast check is made.
    target.viewBg = Utils.findRequiredView(source, R.id.user_details_view_bg, "field 'viewBg'");
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.user_details_tv_education, "field 'tvEducation'", TextView.class);
    target.tvUniversity = Utils.findRequiredViewAsType(source, R.id.user_details_tv_university, "field 'tvUniversity'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.user_details_tv_company, "field 'tvCompany'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.user_details_tv_income, "field 'tvIncome'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.user_details_tv_place, "field 'tvPlace'", TextView.class);
    target.tvHousing = Utils.findRequiredViewAsType(source, R.id.user_details_tv_housing, "field 'tvHousing'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.user_details_tv_car, "field 'tvCar'", TextView.class);
    target.tvMakingFriendsConditions = Utils.findRequiredViewAsType(source, R.id.user_details_tv_making_friends_conditions, "field 'tvMakingFriendsConditions'", TextView.class);
    target.tvListenHeart = Utils.findRequiredViewAsType(source, R.id.user_details_tv_listen_heart, "field 'tvListenHeart'", TextView.class);
    // Same find, cast, remember and listen sequence as the head image, here for the follow row at
    // the bottom of the screen.
    view = Utils.findRequiredView(source, R.id.user_details_ll_follow, "field 'llFollow' and method 'onViewClicked'");
    target.llFollow = Utils.castView(view, R.id.user_details_ll_follow, "field 'llFollow'", LinearLayout.class);
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_details_ll_chat, "field 'llChat' and method 'onViewClicked'");
    target.llChat = Utils.castView(view, R.id.user_details_ll_chat, "field 'llChat'", LinearLayout.class);
    llChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.user_details_ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.gsvLabel = Utils.findRequiredViewAsType(source, R.id.user_details_gsv_label, "field 'gsvLabel'", GridViewForScrollView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.user_details_ll_label, "field 'llLabel'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.user_details_ll_content, "field 'llContent'", LinearLayout.class);
    target.flImg = Utils.findRequiredViewAsType(source, R.id.user_details_fl_img, "field 'flImg'", FrameLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.user_details_sv, "field 'sv'", MyScrollView.class);
    target.gsvIntroduce = Utils.findRequiredViewAsType(source, R.id.user_details_gsv_introduce, "field 'gsvIntroduce'", GridViewForScrollView.class);
    target.gsvChatImpression = Utils.findRequiredViewAsType(source, R.id.user_details_gsv_chat_impression, "field 'gsvChatImpression'", GridViewForScrollView.class);
    // A view from the shared title bar, like the back and right image buttons above. It is
    // clickable, unlike those two, which are only stored.
    view = Utils.findRequiredView(source, R.id.title_tv_right, "field 'titleTvRight' and method 'onViewClicked'");
    target.titleTvRight = Utils.castView(view, R.id.title_tv_right, "field 'titleTvRight'", TextView.class);
    titleTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.user_details_tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
    target.tvEvaluateUp = Utils.findRequiredViewAsType(source, R.id.user_details_tv_evaluate_up, "field 'tvEvaluateUp'", TextView.class);
    target.tvEvaluateDown = Utils.findRequiredViewAsType(source, R.id.user_details_tv_evaluate_down, "field 'tvEvaluateDown'", TextView.class);
    target.tvChatImpression = Utils.findRequiredViewAsType(source, R.id.user_details_tv_chat_impression, "field 'tvChatImpression'", TextView.class);
    target.llChatImpression = Utils.findRequiredViewAsType(source, R.id.user_details_ll_chat_impression, "field 'llChatImpression'", LinearLayout.class);
    // Only "method" appears in the description because this view is never stored on the fragment.
    // A missing id still fails the whole binding, since the lookup is required.
    view = Utils.findRequiredView(source, R.id.user_details_tv_album, "method 'onViewClicked'");
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_details_tv_introduce, "method 'onViewClicked'");
    introduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_details_tv_conditions, "method 'onViewClicked'");
    conditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Its id carries a different prefix from the other user_details ids, but it is bound and
    // handled in the same way.
    view = Utils.findRequiredView(source, R.id.what_user_details_tv_listen_heart, "method 'onViewClicked'");
    whatListenHeartView = view;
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
    UserDetailsFragment target = this.target;
    // A second call fails at once rather than running into the view fields, which the first call
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field reset below, so the already-unbound check holds even if a later
    // line throws.
    this.target = null;

    // Nulling every field the constructor assigned drops the fragment's references to the old view
    // hierarchy. The views are then no longer reachable from the fragment once its view is
    // destroyed.
    target.titleIBtnBack = null;
    target.rl = null;
    target.titleIbtnRight = null;
    target.titleTvTitle = null;
    target.tvName = null;
    target.cimgHead = null;
    target.imgGrade = null;
    target.imgKing = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvConstellation = null;
    target.tvPosition = null;
    target.rlAlbum = null;
    target.viewBg = null;
    target.tvEducation = null;
    target.tvUniversity = null;
    target.tvCompany = null;
    target.tvIncome = null;
    target.tvPlace = null;
    target.tvHousing = null;
    target.tvCar = null;
    target.tvMakingFriendsConditions = null;
    target.tvListenHeart = null;
    target.llFollow = null;
    target.llChat = null;
    target.llBottom = null;
    target.gsvLabel = null;
    target.llLabel = null;
    target.llContent = null;
    target.flImg = null;
    target.sv = null;
    target.gsvIntroduce = null;
    target.gsvChatImpression = null;
    target.titleTvRight = null;
    target.tvEvaluateNum = null;
    target.tvEvaluateUp = null;
    target.tvEvaluateDown = null;
    target.tvChatImpression = null;
    target.llChatImpression = null;

    // Each anonymous listener holds the fragment, so removing it breaks the link from a surviving
    // view back to the fragment. The private reference is then dropped so this binding no longer
    // holds the view either.
    cimgHeadView.setOnClickListener(null);
    cimgHeadView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llChatView.setOnClickListener(null);
    llChatView = null;
    titleTvRightView.setOnClickListener(null);
    titleTvRightView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    introduceView.setOnClickListener(null);
    introduceView = null;
    conditionsView.setOnClickListener(null);
    conditionsView = null;
    // The last of the eight pairs, which match the eight listeners the constructor set, one to
    // one.
    whatListenHeartView.setOnClickListener(null);
    whatListenHeartView = null;
  }
}
