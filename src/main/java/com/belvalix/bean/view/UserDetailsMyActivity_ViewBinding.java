/*
 * Connects the activity's fields to views in its layout and wires click handling. The constructor
 * looks up each required view by id, casts it where a typed field needs it, and attaches a
 * debouncing listener to twelve views. Each of those twelve is also kept in a field of this
 * binding so that unbind can detach its listener later. unbind reverses the constructor by
 * clearing the activity's fields and the listeners, and it succeeds only once per binding.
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
 * One instance serves one target: the constructor binds it, unbind releases it, and after that the
 * instance cannot be used again.
 */
public class UserDetailsMyActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, and a null value is what marks
     * the binding as already cleared.
     */
    private UserDetailsMyActivity target;
    /**
     * The twelve view fields below hold exactly the views given a click listener. Each is kept
     * only so unbind can remove that listener, and none is read anywhere else.
     */
    private View view7f0808b3;
    private View view7f0808ab;
    private View view7f08090b;
    private View view7f0808ba;
    private View view7f0808b6;
    private View view7f0807c3;
    private View view7f0808c9;
    private View view7f0808b8;
    private View view7f0808d2;
    private View view7f0808cd;
    private View view7f0808be;
    private View view7f0808d7;

    @UiThread
    public UserDetailsMyActivity_ViewBinding(UserDetailsMyActivity target) {
        // Searches the whole window starting from the decor view, so the activity's content view
        // must already be set; otherwise the first required lookup fails and the constructor
        // throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserDetailsMyActivity_ViewBinding(final UserDetailsMyActivity target, View source) {
        this.target = target;
        // The title_ ids sit alongside the user_details ones; every lookup is required, so the
        // layout must provide both sets.
        target.titleIBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleIBtnBack'", ImageButton.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.view_title_rl, "field 'rl'", RelativeLayout.class);
        target.titleIBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleIBtnRight'", ImageButton.class);
        // Clickable views that also have a field are fetched untyped first, because the same
        // reference is used three ways: cast for the activity field, kept here for unbind, and
        // given a listener. The description names both uses, so an error says which binding
        // failed.
        View imgVoiceIntroduction = Utils.findRequiredView(source, R.id.user_details_img_voice_introduction, "field 'imgVoiceIntroduction' and method 'onViewClicked'");
        target.imgVoiceIntroduction = Utils.castView(imgVoiceIntroduction, R.id.user_details_img_voice_introduction, "field 'imgVoiceIntroduction'", ImageView.class);
        // Kept as a plain View, since unbind only needs setOnClickListener, which every View has.
        this.view7f0808b3 = imgVoiceIntroduction;
        // The debouncing listener drops a second click that follows another too closely. Every
        // click source routes to the single onViewClicked, which must tell them apart by the view
        // it receives. Each listener captures target, so the activity stays reachable for as long
        // as the listener stays attached.
        imgVoiceIntroduction.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the view that was clicked, so for this listener it is always
                // imgVoiceIntroduction.
                target.onViewClicked(p0);
            }
        });
        target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.user_details_tv_name, "field 'tvName'", TextView.class);
        target.gsvCertification = Utils.findRequiredViewAsType(source, R.id.user_details_gsv_certification, "field 'gsvCertification'", GridViewForScrollView.class);
        View cImgHead = Utils.findRequiredView(source, R.id.user_details_cimg_head, "field 'cImgHead' and method 'onViewClicked'");
        target.cImgHead = Utils.castView(cImgHead, R.id.user_details_cimg_head, "field 'cImgHead'", CircleImageView.class);
        this.view7f0808ab = cImgHead;
        cImgHead.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // imgGrade and imgKing get no listener, so a tap on them reaches no handler from this
        // binding.
        target.imgGrade = Utils.findRequiredViewAsType(source, R.id.user_details_img_grade, "field 'imgGrade'", ImageView.class);
        target.imgKing = Utils.findRequiredViewAsType(source, R.id.user_details_img_king, "field 'imgKing'", ImageView.class);
        target.rlAlbum = Utils.findRequiredViewAsType(source, R.id.user_details_rl_album, "field 'rlAlbum'", RecyclerView.class);
        // viewBg is kept as a plain View with no cast, so any view class under this id is
        // accepted.
        target.viewBg = Utils.findRequiredView(source, R.id.user_details_view_bg, "field 'viewBg'");
        target.tvMakingFriendsConditions = Utils.findRequiredViewAsType(source, R.id.user_details_tv_making_friends_conditions, "field 'tvMakingFriendsConditions'", TextView.class);
        target.tvItsCertification = Utils.findRequiredViewAsType(source, R.id.user_details_tv_its_certification, "field 'tvItsCertification'", TextView.class);
        target.tvListenHeart = Utils.findRequiredViewAsType(source, R.id.user_details_tv_listen_heart, "field 'tvListenHeart'", TextView.class);
        // Only the id decides which view is found; the quoted text is used solely in error
        // messages.
        View whatTvListenHeart = Utils.findRequiredView(source, R.id.what_user_details_tv_listen_heart, "field 'whatTvListenHeart' and method 'onViewClicked'");
        target.whatTvListenHeart = Utils.castView(whatTvListenHeart, R.id.what_user_details_tv_listen_heart, "field 'whatTvListenHeart'", TextView.class);
        this.view7f08090b = whatTvListenHeart;
        whatTvListenHeart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View llFollow = Utils.findRequiredView(source, R.id.user_details_ll_follow, "field 'llFollow' and method 'onViewClicked'");
        target.llFollow = Utils.castView(llFollow, R.id.user_details_ll_follow, "field 'llFollow'", LinearLayout.class);
        this.view7f0808ba = llFollow;
        llFollow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View llChat = Utils.findRequiredView(source, R.id.user_details_ll_chat, "field 'llChat' and method 'onViewClicked'");
        target.llChat = Utils.castView(llChat, R.id.user_details_ll_chat, "field 'llChat'", LinearLayout.class);
        this.view7f0808b6 = llChat;
        llChat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llBottom, llContent and the other containers are only assigned; the binding attaches
        // nothing to them, so unbind only has to null their fields.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.user_details_ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.user_details_ll_content, "field 'llContent'", LinearLayout.class);
        target.flImg = Utils.findRequiredViewAsType(source, R.id.user_details_fl_img, "field 'flImg'", FrameLayout.class);
        target.llImg = Utils.findRequiredViewAsType(source, R.id.user_details_ll_img, "field 'llImg'", LinearLayout.class);
        // Custom view classes such as MyScrollView and TagFlowLayout are checked by the cast, so a
        // layout that declares a different class under these ids fails here.
        target.sv = Utils.findRequiredViewAsType(source, R.id.user_details_sv, "field 'sv'", MyScrollView.class);
        target.tfIntroduce = Utils.findRequiredViewAsType(source, R.id.user_details_tfl_introduce, "field 'tfIntroduce'", TagFlowLayout.class);
        target.gsvChatImpression = Utils.findRequiredViewAsType(source, R.id.user_details_gsv_chat_impression, "field 'gsvChatImpression'", TagFlowLayout.class);
        View titleTvRight = Utils.findRequiredView(source, R.id.title_tv_plus_right, "field 'titleTvRight' and method 'onViewClicked'");
        target.titleTvRight = Utils.castView(titleTvRight, R.id.title_tv_plus_right, "field 'titleTvRight'", TextView.class);
        this.view7f0807c3 = titleTvRight;
        titleTvRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvAlbum = Utils.findRequiredView(source, R.id.user_details_tv_album, "field 'tvAlbum' and method 'onViewClicked'");
        target.tvAlbum = Utils.castView(tvAlbum, R.id.user_details_tv_album, "field 'tvAlbum'", TextView.class);
        this.view7f0808c9 = tvAlbum;
        tvAlbum.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These display-only views are found and cast but given no listener.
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
        // The three StarBar fields all go through the same cast; a mismatch on any one of them
        // stops binding at that line.
        target.sbMatchingIndex = Utils.findRequiredViewAsType(source, R.id.user_details_sb_matching_index, "field 'sbMatchingIndex'", StarBar.class);
        target.sbTwoLoveIndex = Utils.findRequiredViewAsType(source, R.id.user_details_sb_two_love_index, "field 'sbTwoLoveIndex'", StarBar.class);
        target.sbEverlastingIndex = Utils.findRequiredViewAsType(source, R.id.user_details_sb_everlasting_index, "field 'sbEverlastingIndex'", StarBar.class);
        View llConstellationSpeedDating = Utils.findRequiredView(source, R.id.user_details_ll_constellation_speed_dating, "field 'llConstellationSpeedDating' and method 'onViewClicked'");
        target.llConstellationSpeedDating = Utils.castView(llConstellationSpeedDating, R.id.user_details_ll_constellation_speed_dating, "field 'llConstellationSpeedDating'", LinearLayout.class);
        this.view7f0808b8 = llConstellationSpeedDating;
        llConstellationSpeedDating.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llThreeViewMatching = Utils.findRequiredViewAsType(source, R.id.user_details_ll_three_view_matching, "field 'llThreeViewMatching'", LinearLayout.class);
        // From here on the clickable views have no activity field. This binding's own field is
        // their only stored reference, and onViewClicked must recognise them from the View it is
        // passed.
        View tvIntroduce = Utils.findRequiredView(source, R.id.user_details_tv_introduce, "method 'onViewClicked'");
        this.view7f0808d2 = tvIntroduce;
        tvIntroduce.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvConditions = Utils.findRequiredView(source, R.id.user_details_tv_conditions, "method 'onViewClicked'");
        this.view7f0808cd = tvConditions;
        tvConditions.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View llVoiceIntroduction = Utils.findRequiredView(source, R.id.user_details_ll_voice_introduction, "method 'onViewClicked'");
        this.view7f0808be = llVoiceIntroduction;
        llVoiceIntroduction.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvParticipateSurvey = Utils.findRequiredView(source, R.id.user_details_tv_participate_survey, "method 'onViewClicked'");
        this.view7f0808d7 = tvParticipateSurvey;
        tvParticipateSurvey.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and cleared first, so a second call finds null and
        // reaches the exception at the end instead of clearing twice.
        UserDetailsMyActivity target = this.target;
        if (target != null) {
            this.target = null;
            // After this point the activity's view fields read null, so any activity code that
            // runs after unbind and reads them gets null.
            target.titleIBtnBack = null;
            target.rl = null;
            target.titleIBtnRight = null;
            target.imgVoiceIntroduction = null;
            target.titleTvTitle = null;
            target.tvName = null;
            target.gsvCertification = null;
            target.cImgHead = null;
            target.imgGrade = null;
            target.imgKing = null;
            target.rlAlbum = null;
            target.viewBg = null;
            target.tvMakingFriendsConditions = null;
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
            // Removing each listener drops that listener's captured reference to the activity from
            // the view tree. The field is then nulled so this binding holds no views either.
            this.view7f0808b3.setOnClickListener(null);
            this.view7f0808b3 = null;
            this.view7f0808ab.setOnClickListener(null);
            this.view7f0808ab = null;
            this.view7f08090b.setOnClickListener(null);
            this.view7f08090b = null;
            this.view7f0808ba.setOnClickListener(null);
            this.view7f0808ba = null;
            this.view7f0808b6.setOnClickListener(null);
            this.view7f0808b6 = null;
            this.view7f0807c3.setOnClickListener(null);
            this.view7f0807c3 = null;
            this.view7f0808c9.setOnClickListener(null);
            this.view7f0808c9 = null;
            this.view7f0808b8.setOnClickListener(null);
            this.view7f0808b8 = null;
            this.view7f0808d2.setOnClickListener(null);
            this.view7f0808d2 = null;
            this.view7f0808cd.setOnClickListener(null);
            this.view7f0808cd = null;
            this.view7f0808be.setOnClickListener(null);
            this.view7f0808be = null;
            this.view7f0808d7.setOnClickListener(null);
            this.view7f0808d7 = null;
            return;
        }
        // Reached only when target was already null, which means on any call after the first
        // successful unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
