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
 * Fills the activity's view fields and attaches its click handlers. unbind undoes all of it, and
 * only once.
 */
public class UserDetailsMyActivity_ViewBinding implements Unbinder {
    private UserDetailsMyActivity target;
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
    public UserDetailsMyActivity_ViewBinding(UserDetailsMyActivity target2) {
        // Uses the window's decor view as the search root, so every view in the activity's layout
        // can be found.
        this(target2, target2.getWindow().getDecorView());
    }

    @UiThread
    public UserDetailsMyActivity_ViewBinding(final UserDetailsMyActivity target2, View source) {
        this.target = target2;
        target2.titleIBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleIBtnBack'", ImageButton.class);
        target2.rl = Utils.findRequiredViewAsType(source, R.id.view_title_rl, "field 'rl'", RelativeLayout.class);
        target2.titleIBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleIBtnRight'", ImageButton.class);
        // This view is both a field and a click source, so it is looked up untyped first and then
        // cast to its declared type.
        View view = Utils.findRequiredView(source, R.id.user_details_img_voice_introduction, "field 'imgVoiceIntroduction' and method 'onViewClicked'");
        target2.imgVoiceIntroduction = Utils.castView(view, R.id.user_details_img_voice_introduction, "field 'imgVoiceIntroduction'", ImageView.class);
        // Keeps the raw view so unbind can detach its listener. The activity's own field is nulled
        // separately.
        this.view7f0808b3 = view;
        // The debouncing listener drops a second click that follows another too closely. Every
        // click source routes to the single onViewClicked, which must tell them apart by the view
        // it receives. Each listener captures target2, so the activity stays reachable for as long
        // as the listener stays attached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.onViewClicked(p0);
            }
        });
        target2.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
        target2.tvName = Utils.findRequiredViewAsType(source, R.id.user_details_tv_name, "field 'tvName'", TextView.class);
        target2.gsvCertification = Utils.findRequiredViewAsType(source, R.id.user_details_gsv_certification, "field 'gsvCertification'", GridViewForScrollView.class);
        View view2 = Utils.findRequiredView(source, R.id.user_details_cimg_head, "field 'cImgHead' and method 'onViewClicked'");
        target2.cImgHead = Utils.castView(view2, R.id.user_details_cimg_head, "field 'cImgHead'", CircleImageView.class);
        this.view7f0808ab = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.onViewClicked(p0);
            }
        });
        target2.imgGrade = Utils.findRequiredViewAsType(source, R.id.user_details_img_grade, "field 'imgGrade'", ImageView.class);
        target2.imgKing = Utils.findRequiredViewAsType(source, R.id.user_details_img_king, "field 'imgKing'", ImageView.class);
        target2.rlAlbum = Utils.findRequiredViewAsType(source, R.id.user_details_rl_album, "field 'rlAlbum'", RecyclerView.class);
        // viewBg is bound as a plain View with no cast. Its concrete type therefore never triggers
        // a failure here.
        target2.viewBg = Utils.findRequiredView(source, R.id.user_details_view_bg, "field 'viewBg'");
        target2.tvMakingFriendsConditions = Utils.findRequiredViewAsType(source, R.id.user_details_tv_making_friends_conditions, "field 'tvMakingFriendsConditions'", TextView.class);
        target2.tvItsCertification = Utils.findRequiredViewAsType(source, R.id.user_details_tv_its_certification, "field 'tvItsCertification'", TextView.class);
        target2.tvListenHeart = Utils.findRequiredViewAsType(source, R.id.user_details_tv_listen_heart, "field 'tvListenHeart'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.what_user_details_tv_listen_heart, "field 'whatTvListenHeart' and method 'onViewClicked'");
        target2.whatTvListenHeart = Utils.castView(view3, R.id.what_user_details_tv_listen_heart, "field 'whatTvListenHeart'", TextView.class);
        this.view7f08090b = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.user_details_ll_follow, "field 'llFollow' and method 'onViewClicked'");
        target2.llFollow = Utils.castView(view4, R.id.user_details_ll_follow, "field 'llFollow'", LinearLayout.class);
        this.view7f0808ba = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.user_details_ll_chat, "field 'llChat' and method 'onViewClicked'");
        target2.llChat = Utils.castView(view5, R.id.user_details_ll_chat, "field 'llChat'", LinearLayout.class);
        this.view7f0808b6 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.onViewClicked(p0);
            }
        });
        target2.llBottom = Utils.findRequiredViewAsType(source, R.id.user_details_ll_bottom, "field 'llBottom'", LinearLayout.class);
        target2.llContent = Utils.findRequiredViewAsType(source, R.id.user_details_ll_content, "field 'llContent'", LinearLayout.class);
        target2.flImg = Utils.findRequiredViewAsType(source, R.id.user_details_fl_img, "field 'flImg'", FrameLayout.class);
        target2.llImg = Utils.findRequiredViewAsType(source, R.id.user_details_ll_img, "field 'llImg'", LinearLayout.class);
        // The activity's sv field must be declared as MyScrollView or a supertype of it, otherwise
        // the typed lookup fails.
        target2.sv = Utils.findRequiredViewAsType(source, R.id.user_details_sv, "field 'sv'", MyScrollView.class);
        target2.tfIntroduce = Utils.findRequiredViewAsType(source, R.id.user_details_tfl_introduce, "field 'tfIntroduce'", TagFlowLayout.class);
        target2.gsvChatImpression = Utils.findRequiredViewAsType(source, R.id.user_details_gsv_chat_impression, "field 'gsvChatImpression'", TagFlowLayout.class);
        View view6 = Utils.findRequiredView(source, R.id.title_tv_plus_right, "field 'titleTvRight' and method 'onViewClicked'");
        target2.titleTvRight = Utils.castView(view6, R.id.title_tv_plus_right, "field 'titleTvRight'", TextView.class);
        this.view7f0807c3 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.onViewClicked(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.user_details_tv_album, "field 'tvAlbum' and method 'onViewClicked'");
        target2.tvAlbum = Utils.castView(view7, R.id.user_details_tv_album, "field 'tvAlbum'", TextView.class);
        this.view7f0808c9 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.onViewClicked(p0);
            }
        });
        target2.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.user_details_tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
        target2.tvEvaluateUp = Utils.findRequiredViewAsType(source, R.id.user_details_tv_evaluate_up, "field 'tvEvaluateUp'", TextView.class);
        target2.tvEvaluateDown = Utils.findRequiredViewAsType(source, R.id.user_details_tv_evaluate_down, "field 'tvEvaluateDown'", TextView.class);
        target2.tvChatImpression = Utils.findRequiredViewAsType(source, R.id.user_details_tv_chat_impression, "field 'tvChatImpression'", TextView.class);
        target2.llChatImpression = Utils.findRequiredViewAsType(source, R.id.user_details_ll_chat_impression, "field 'llChatImpression'", LinearLayout.class);
        target2.tflMy = Utils.findRequiredViewAsType(source, R.id.user_details_tfl_my, "field 'tflMy'", TagFlowLayout.class);
        target2.lvsHobby = Utils.findRequiredViewAsType(source, R.id.user_details_lvs_hobby, "field 'lvsHobby'", ListViewForScrollView.class);
        target2.llHobby = Utils.findRequiredViewAsType(source, R.id.user_details_ll_hobby, "field 'llHobby'", LinearLayout.class);
        target2.llAllLabel = Utils.findRequiredViewAsType(source, R.id.user_details_ll_all_label, "field 'llAllLabel'", LinearLayout.class);
        target2.userDetailsPbProgress = Utils.findRequiredViewAsType(source, R.id.user_details_pb_progress, "field 'userDetailsPbProgress'", CircleProgress.class);
        target2.tvProgress = Utils.findRequiredViewAsType(source, R.id.user_details_tv_progress, "field 'tvProgress'", TextView.class);
        target2.tvBothParties = Utils.findRequiredViewAsType(source, R.id.user_details_tv_both_parties, "field 'tvBothParties'", TextView.class);
        target2.tvSameAnswer = Utils.findRequiredViewAsType(source, R.id.user_details_tv_same_answer, "field 'tvSameAnswer'", TextView.class);
        target2.tvCompatibility = Utils.findRequiredViewAsType(source, R.id.user_details_tv_compatibility, "field 'tvCompatibility'", TextView.class);
        target2.tvDescribe = Utils.findRequiredViewAsType(source, R.id.user_details_tv_describe, "field 'tvDescribe'", TextView.class);
        target2.sbMatchingIndex = Utils.findRequiredViewAsType(source, R.id.user_details_sb_matching_index, "field 'sbMatchingIndex'", StarBar.class);
        target2.sbTwoLoveIndex = Utils.findRequiredViewAsType(source, R.id.user_details_sb_two_love_index, "field 'sbTwoLoveIndex'", StarBar.class);
        target2.sbEverlastingIndex = Utils.findRequiredViewAsType(source, R.id.user_details_sb_everlasting_index, "field 'sbEverlastingIndex'", StarBar.class);
        View view8 = Utils.findRequiredView(source, R.id.user_details_ll_constellation_speed_dating, "field 'llConstellationSpeedDating' and method 'onViewClicked'");
        target2.llConstellationSpeedDating = Utils.castView(view8, R.id.user_details_ll_constellation_speed_dating, "field 'llConstellationSpeedDating'", LinearLayout.class);
        this.view7f0808b8 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.onViewClicked(p0);
            }
        });
        target2.llThreeViewMatching = Utils.findRequiredViewAsType(source, R.id.user_details_ll_three_view_matching, "field 'llThreeViewMatching'", LinearLayout.class);
        // From here on the views only receive a click handler and have no field on the activity.
        // The local reference kept in this binding is the only way unbind can reach them.
        View view9 = Utils.findRequiredView(source, R.id.user_details_tv_introduce, "method 'onViewClicked'");
        this.view7f0808d2 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.onViewClicked(p0);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.user_details_tv_conditions, "method 'onViewClicked'");
        this.view7f0808cd = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.onViewClicked(p0);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.user_details_ll_voice_introduction, "method 'onViewClicked'");
        this.view7f0808be = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.onViewClicked(p0);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.user_details_tv_participate_survey, "method 'onViewClicked'");
        this.view7f0808d7 = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and clearing the field first makes any later call fail,
        // instead of clearing a second time.
        UserDetailsMyActivity target2 = this.target;
        if (target2 != null) {
            this.target = null;
            // Nulls every view field on the activity so it does not keep views from a torn-down
            // layout. Code that runs after unbind must expect these fields to be null.
            target2.titleIBtnBack = null;
            target2.rl = null;
            target2.titleIBtnRight = null;
            target2.imgVoiceIntroduction = null;
            target2.titleTvTitle = null;
            target2.tvName = null;
            target2.gsvCertification = null;
            target2.cImgHead = null;
            target2.imgGrade = null;
            target2.imgKing = null;
            target2.rlAlbum = null;
            target2.viewBg = null;
            target2.tvMakingFriendsConditions = null;
            target2.tvItsCertification = null;
            target2.tvListenHeart = null;
            target2.whatTvListenHeart = null;
            target2.llFollow = null;
            target2.llChat = null;
            target2.llBottom = null;
            target2.llContent = null;
            target2.flImg = null;
            target2.llImg = null;
            target2.sv = null;
            target2.tfIntroduce = null;
            target2.gsvChatImpression = null;
            target2.titleTvRight = null;
            target2.tvAlbum = null;
            target2.tvEvaluateNum = null;
            target2.tvEvaluateUp = null;
            target2.tvEvaluateDown = null;
            target2.tvChatImpression = null;
            target2.llChatImpression = null;
            target2.tflMy = null;
            target2.lvsHobby = null;
            target2.llHobby = null;
            target2.llAllLabel = null;
            target2.userDetailsPbProgress = null;
            target2.tvProgress = null;
            target2.tvBothParties = null;
            target2.tvSameAnswer = null;
            target2.tvCompatibility = null;
            target2.tvDescribe = null;
            target2.sbMatchingIndex = null;
            target2.sbTwoLoveIndex = null;
            target2.sbEverlastingIndex = null;
            target2.llConstellationSpeedDating = null;
            target2.llThreeViewMatching = null;
            // Removing each listener breaks the chain from view to listener to activity. Without
            // this step, anything that still holds one of these views would keep the activity
            // alive. Each stored view is non-null here because the constructor either assigned all
            // twelve or threw.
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
        // A second unbind, or an unbind after target was already cleared, fails loudly rather than
        // doing nothing.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
