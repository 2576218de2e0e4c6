/*
 * Wires a UserDetailsActivity to the views of its inflated layout. The main constructor looks up
 * each required view by resource id, casts it and stores it in a field of the activity. It also
 * attaches click listeners to sixteen views, and all of them forward to the activity's
 * onViewClicked. The binding keeps the activity and each clickable view in its own fields so that
 * unbind can later clear the activity's view fields and detach every listener. Binding must happen
 * on the UI thread after the layout exists, and unbind may run only once per binding.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

import com.belvalix.bean.R;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.common.ListViewForScrollView;
import com.belvalix.bean.common.StarBar;
import com.belvalix.bean.myview.CircleProgress;
import com.belvalix.bean.view.MyScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Butter Knife's Unbinder, so whoever creates this object keeps it and calls unbind
 * when the activity's views are about to go away.
 */
public class UserDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; set in the constructor and set back to null by
   * unbind, where the null also marks the binding as already cleared.
   */
  private UserDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener later; the same holds for every View field
   * below, each set once in the constructor and nulled in unbind.
   */
  private View imgVoiceIntroductionView;

  private View cImgHeadView;

  private View imgHeartView;

  private View imgContactView;

  private View llFriendshipConditionsView;

  private View whatTvListenHeartView;

  private View llFollowView;

  private View llChatView;

  private View titleTvRightView;

  private View tvAlbumView;

  private View llConstellationSpeedDatingView;

  private View llGiftView;

  private View tvIntroduceView;

  private View tvConditionsView;

  private View llVoiceIntroductionView;

  private View tvParticipateSurveyView;

  /**
   * Binds against the whole window, so ids anywhere in the activity's view tree can be found, not
   * only those inside one content view.
   */
  @UiThread
  public UserDetailsActivity_ViewBinding(UserDetailsActivity target) {
    // The layout must already be set on the activity, otherwise the required lookups in the
    // two-argument constructor find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all lookups in one pass. If any id is missing from source or has the wrong type, Butter
   * Knife throws IllegalStateException with the description string, so a layout change that drops
   * or retypes one of these views fails here rather than later as a null field.
   */
  @UiThread
  public UserDetailsActivity_ViewBinding(final UserDetailsActivity target, View source) {
    // Stored so unbind can reach the activity later; the listeners below use the captured final
    // parameter instead.
    this.target = target;

    // Scratch reference reused for each clickable view: it is looked up as a plain View, cast for
    // the activity field where there is one, remembered in a binding field and given a listener.
    View view;
    // Lookup and cast in one step, used for views that only need an activity field and no click
    // listener.
    target.titleIBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleIBtnBack'", ImageButton.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.view_title_rl, "field 'rl'", RelativeLayout.class);
    target.titleIBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleIBtnRight'", ImageButton.class);
    // The description names both the field and the method, so a failure message tells which
    // binding needed this id.
    view = Utils.findRequiredView(source, R.id.user_details_img_voice_introduction, "field 'imgVoiceIntroduction' and method 'onViewClicked'");
    // Casting the view already found, rather than searching again, keeps the field, the stored
    // reference and the listener on the same object.
    target.imgVoiceIntroduction = Utils.castView(view, R.id.user_details_img_voice_introduction, "field 'imgVoiceIntroduction'", ImageView.class);
    imgVoiceIntroductionView = view;
    // Butter Knife's debouncing listener drops any click, on this or another debounced view, that
    // arrives before the re-enable post from the last accepted click has run on the main thread,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view itself is passed on; across all sixteen listeners it is the only
        // per-source information onViewClicked receives, so the handler has to tell sources apart
        // by v, for instance by its id.
        target.onViewClicked(v);
      }
    });
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.user_details_tv_name, "field 'tvName'", TextView.class);
    target.gsvCertification = Utils.findRequiredViewAsType(source, R.id.user_details_gsv_certification, "field 'gsvCertification'", GridViewForScrollView.class);
    // CircleImageView comes from the hdodenhof library; the cast succeeds only if the layout
    // declares that class or a subclass for this id.
    view = Utils.findRequiredView(source, R.id.user_details_cimg_head, "field 'cImgHead' and method 'onViewClicked'");
    target.cImgHead = Utils.castView(view, R.id.user_details_cimg_head, "field 'cImgHead'", CircleImageView.class);
    cImgHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgGrade = Utils.findRequiredViewAsType(source, R.id.user_details_img_grade, "field 'imgGrade'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_details_img_heart, "field 'imgHeart' and method 'onViewClicked'");
    target.imgHeart = Utils.castView(view, R.id.user_details_img_heart, "field 'imgHeart'", ImageView.class);
    imgHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_details_img_contact, "field 'imgContact' and method 'onViewClicked'");
    target.imgContact = Utils.castView(view, R.id.user_details_img_contact, "field 'imgContact'", ImageView.class);
    imgContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgKing = Utils.findRequiredViewAsType(source, R.id.user_details_img_king, "field 'imgKing'", ImageView.class);
    // Stored as a RecyclerView only; nothing in this binding sets its adapter or layout manager.
    target.rlAlbum = Utils.findRequiredViewAsType(source, R.id.user_details_rl_album, "field 'rlAlbum'", RecyclerView.class);
    // No cast here: viewBg is bound as a plain View, so any widget type under this id is accepted.
    target.viewBg = Utils.findRequiredView(source, R.id.user_details_view_bg, "field 'viewBg'");
    target.tvMakingFriendsConditions = Utils.findRequiredViewAsType(source, R.id.user_details_tv_making_friends_conditions, "field 'tvMakingFriendsConditions'", TextView.class);
    target.tfMakingFriends = Utils.findRequiredViewAsType(source, R.id.user_details_tfl_friends, "field 'tfMakingFriends'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.user_details_ll_friendship_conditions, "field 'llFriendshipConditions' and method 'onViewClicked'");
    target.llFriendshipConditions = Utils.castView(view, R.id.user_details_ll_friendship_conditions, "field 'llFriendshipConditions'", LinearLayout.class);
    llFriendshipConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvItsCertification = Utils.findRequiredViewAsType(source, R.id.user_details_tv_its_certification, "field 'tvItsCertification'", TextView.class);
    target.tvListenHeart = Utils.findRequiredViewAsType(source, R.id.user_details_tv_listen_heart, "field 'tvListenHeart'", TextView.class);
    // A different id from the one bound to tvListenHeart just above; of the two, only this one
    // gets a click listener.
    view = Utils.findRequiredView(source, R.id.what_user_details_tv_listen_heart, "field 'whatTvListenHeart' and method 'onViewClicked'");
    target.whatTvListenHeart = Utils.castView(view, R.id.what_user_details_tv_listen_heart, "field 'whatTvListenHeart'", TextView.class);
    whatTvListenHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_details_ll_follow, "field 'llFollow' and method 'onViewClicked'");
    target.llFollow = Utils.castView(view, R.id.user_details_ll_follow, "field 'llFollow'", LinearLayout.class);
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_details_ll_chat, "field 'llChat' and method 'onViewClicked'");
    target.llChat = Utils.castView(view, R.id.user_details_ll_chat, "field 'llChat'", LinearLayout.class);
    llChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.user_details_ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.user_details_ll_content, "field 'llContent'", LinearLayout.class);
    target.flImg = Utils.findRequiredViewAsType(source, R.id.user_details_fl_img, "field 'flImg'", FrameLayout.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.user_details_ll_img, "field 'llImg'", LinearLayout.class);
    // MyScrollView is this app's own class; the cast requires the layout to declare it or a
    // subclass under this id.
    target.sv = Utils.findRequiredViewAsType(source, R.id.user_details_sv, "field 'sv'", MyScrollView.class);
    target.tfIntroduce = Utils.findRequiredViewAsType(source, R.id.user_details_tfl_introduce, "field 'tfIntroduce'", TagFlowLayout.class);
    // The cast requires a TagFlowLayout under this id; any other widget type makes the lookup
    // throw at binding time.
    target.gsvChatImpression = Utils.findRequiredViewAsType(source, R.id.user_details_gsv_chat_impression, "field 'gsvChatImpression'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.title_tv_plus_right, "field 'titleTvRight' and method 'onViewClicked'");
    target.titleTvRight = Utils.castView(view, R.id.title_tv_plus_right, "field 'titleTvRight'", TextView.class);
    titleTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_details_tv_album, "field 'tvAlbum' and method 'onViewClicked'");
    target.tvAlbum = Utils.castView(view, R.id.user_details_tv_album, "field 'tvAlbum'", TextView.class);
    tvAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.user_details_tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
    target.tvEvaluateUp = Utils.findRequiredViewAsType(source, R.id.user_details_tv_evaluate_up, "field 'tvEvaluateUp'", TextView.class);
    target.tvEvaluateDown = Utils.findRequiredViewAsType(source, R.id.user_details_tv_evaluate_down, "field 'tvEvaluateDown'", TextView.class);
    target.tvChatImpression = Utils.findRequiredViewAsType(source, R.id.user_details_tv_chat_impression, "field 'tvChatImpression'", TextView.class);
    target.llChatImpression = Utils.findRequiredViewAsType(source, R.id.user_details_ll_chat_impression, "field 'llChatImpression'", LinearLayout.class);
    target.tflMy = Utils.findRequiredViewAsType(source, R.id.user_details_tfl_my, "field 'tflMy'", TagFlowLayout.class);
    target.lvsHobby = Utils.findRequiredViewAsType(source, R.id.user_details_lvs_hobby, "field 'lvsHobby'", ListViewForScrollView.class);
    target.llHobby = Utils.findRequiredViewAsType(source, R.id.user_details_ll_hobby, "field 'llHobby'", LinearLayout.class);
    target.llAllLabel = Utils.findRequiredViewAsType(source, R.id.user_details_ll_all_label, "field 'llAllLabel'", LinearLayout.class);
    target.userDetailsPbProgress = Utils.findRequiredViewAsType(source, R.id.user_details_pb_progress, "field 'userDetailsPbProgress'", CircleProgress.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.user_details_tv_progress, "field 'tvProgress'", TextView.class);
    target.tvBothParties = Utils.findRequiredViewAsType(source, R.id.user_details_tv_both_parties, "field 'tvBothParties'", TextView.class);
    target.tvSameAnswer = Utils.findRequiredViewAsType(source, R.id.user_details_tv_same_answer, "field 'tvSameAnswer'", TextView.class);
    target.tvCompatibility = Utils.findRequiredViewAsType(source, R.id.user_details_tv_compatibility, "field 'tvCompatibility'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.user_details_tv_describe, "field 'tvDescribe'", TextView.class);
    // Three StarBar views are bound back to back; like every typed lookup here, a missing id or
    // another class throws during binding.
    target.sbMatchingIndex = Utils.findRequiredViewAsType(source, R.id.user_details_sb_matching_index, "field 'sbMatchingIndex'", StarBar.class);
    target.sbTwoLoveIndex = Utils.findRequiredViewAsType(source, R.id.user_details_sb_two_love_index, "field 'sbTwoLoveIndex'", StarBar.class);
    target.sbEverlastingIndex = Utils.findRequiredViewAsType(source, R.id.user_details_sb_everlasting_index, "field 'sbEverlastingIndex'", StarBar.class);
    view = Utils.findRequiredView(source, R.id.user_details_ll_constellation_speed_dating, "field 'llConstellationSpeedDating' and method 'onViewClicked'");
    target.llConstellationSpeedDating = Utils.castView(view, R.id.user_details_ll_constellation_speed_dating, "field 'llConstellationSpeedDating'", LinearLayout.class);
    llConstellationSpeedDatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llThreeViewMatching = Utils.findRequiredViewAsType(source, R.id.user_details_ll_three_view_matching, "field 'llThreeViewMatching'", LinearLayout.class);
    // From here on the views only need the click handler: this binding assigns no activity field
    // for these five, so they are reachable here only through the binding's own fields.
    view = Utils.findRequiredView(source, R.id.user_details_ll_gift, "method 'onViewClicked'");
    // Without this reference unbind would have no way to detach the listener, since nothing was
    // stored on the activity for this view.
    llGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_details_tv_introduce, "method 'onViewClicked'");
    tvIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_details_tv_conditions, "method 'onViewClicked'");
    tvConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_details_ll_voice_introduction, "method 'onViewClicked'");
    llVoiceIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_details_tv_participate_survey, "method 'onViewClicked'");
    tvParticipateSurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy so the field can be cleared first while the rest of the method still works on the
    // activity.
    UserDetailsActivity target = this.target;
    // Guards against a second call. Trace: the first unbind reads the activity, sets target to
    // null and clears everything; a second unbind reads null here and throws with this message
    // instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each activity field the constructor assigned is nulled here, in the same order, so the
    // activity no longer holds views after unbind; code that reads these fields afterwards gets
    // null.
    target.titleIBtnBack = null;
    target.rl = null;
    target.titleIBtnRight = null;
    target.imgVoiceIntroduction = null;
    target.titleTvTitle = null;
    target.tvName = null;
    target.gsvCertification = null;
    target.cImgHead = null;
    target.imgGrade = null;
    target.imgHeart = null;
    target.imgContact = null;
    target.imgKing = null;
    target.rlAlbum = null;
    target.viewBg = null;
    target.tvMakingFriendsConditions = null;
    target.tfMakingFriends = null;
    target.llFriendshipConditions = null;
    target.tvItsCertification = null;
    target.tvListenHeart = null;
    target.whatTvListenHeart = null;
    target.llFollow = null;
    target.llChat = null;
    target.llBottom = null;
    target.llContent = null;
    target.flImg = null;
    target.llImg = null;
    target.sv = null;
    target.tfIntroduce = null;
    target.gsvChatImpression = null;
    target.titleTvRight = null;
    target.tvAlbum = null;
    target.tvEvaluateNum = null;
    target.tvEvaluateUp = null;
    target.tvEvaluateDown = null;
    target.tvChatImpression = null;
    target.llChatImpression = null;
    target.tflMy = null;
    target.lvsHobby = null;
    target.llHobby = null;
    target.llAllLabel = null;
    target.userDetailsPbProgress = null;
    target.tvProgress = null;
    target.tvBothParties = null;
    target.tvSameAnswer = null;
    target.tvCompatibility = null;
    target.tvDescribe = null;
    target.sbMatchingIndex = null;
    target.sbTwoLoveIndex = null;
    target.sbEverlastingIndex = null;
    target.llConstellationSpeedDating = null;
    target.llThreeViewMatching = null;

    // Detaching matters because each anonymous listener captures the activity, so a view still
    // holding one would keep the activity reachable after unbind.
    imgVoiceIntroductionView.setOnClickListener(null);
    imgVoiceIntroductionView = null;
    cImgHeadView.setOnClickListener(null);
    cImgHeadView = null;
    imgHeartView.setOnClickListener(null);
    imgHeartView = null;
    imgContactView.setOnClickListener(null);
    imgContactView = null;
    llFriendshipConditionsView.setOnClickListener(null);
    llFriendshipConditionsView = null;
    whatTvListenHeartView.setOnClickListener(null);
    whatTvListenHeartView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llChatView.setOnClickListener(null);
    llChatView = null;
    titleTvRightView.setOnClickListener(null);
    titleTvRightView = null;
    tvAlbumView.setOnClickListener(null);
    tvAlbumView = null;
    llConstellationSpeedDatingView.setOnClickListener(null);
    llConstellationSpeedDatingView = null;
    // The five views with no activity field are detached the same way, through the references kept
    // at binding time.
    llGiftView.setOnClickListener(null);
    llGiftView = null;
    tvIntroduceView.setOnClickListener(null);
    tvIntroduceView = null;
    tvConditionsView.setOnClickListener(null);
    tvConditionsView = null;
    llVoiceIntroductionView.setOnClickListener(null);
    llVoiceIntroductionView = null;
    // Last of the sixteen detachments; each listener field declared at the top needs its own pair
    // of lines here, or its listener stays attached.
    tvParticipateSurveyView.setOnClickListener(null);
    tvParticipateSurveyView = null;
  }
}
