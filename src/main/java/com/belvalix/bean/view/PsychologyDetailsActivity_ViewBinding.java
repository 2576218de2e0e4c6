/*
 * Connects PsychologyDetailsActivity to its layout by looking up each bound view by id into the
 * activity's fields and attaching click handlers to six views: the head image, three copy text
 * views, and the follow and chat rows. Each handler forwards the clicked view to onViewClicked, so
 * the activity must tell them apart by the view's id. unbind nulls every field, detaches the six
 * listeners and clears the target; it must follow the constructor and may run only once.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.belvalix.bean.R;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.view.MyScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PsychologyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private PsychologyDetailsActivity target;

  /**
   * This and the next five fields hold the clickable views, matching the six setOnClickListener
   * calls below, so unbind can detach them.
   */
  private View view7f080a1d;

  private View view7f080a35;

  private View view7f080a37;

  private View view7f080a36;

  private View view7f080a29;

  private View view7f080a26;

  @UiThread
  public PsychologyDetailsActivity_ViewBinding(PsychologyDetailsActivity target) {
    // The decor view root lets the lookup reach the title bar views as well as the screen body.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PsychologyDetailsActivity_ViewBinding(final PsychologyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type, so the layout must
    // contain every id below.
    target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", ImageButton.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.view_title_rl, "field 'rl'", RelativeLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.psychology_details_sv, "field 'sv'", MyScrollView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.psychology_details_ll_img, "field 'llImg'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.psychology_details_ll_content, "field 'llContent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.psychology_details_tv_name, "field 'tvName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.psychology_details_tv_gender, "field 'tvGender'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.psychology_details_tv_city, "field 'tvCity'", TextView.class);
    target.gvsCategoryContent = Utils.findRequiredViewAsType(source, R.id.psychology_details_gsv_category_content, "field 'gvsCategoryContent'", GridViewForScrollView.class);
    // Field names differ from the ids here: gvsTeachingSubjects reads the good-at-field grid and
    // gvsPhoto the certificate-publication grid, so layout changes must follow the ids.
    target.gvsTeachingSubjects = Utils.findRequiredViewAsType(source, R.id.psychology_details_gsv_good_at_field, "field 'gvsTeachingSubjects'", GridViewForScrollView.class);
    target.gvsPhoto = Utils.findRequiredViewAsType(source, R.id.psychology_details_gsv_certificate_publication, "field 'gvsPhoto'", GridViewForScrollView.class);
    target.llCredentials = Utils.findRequiredViewAsType(source, R.id.psychology_details_ll_certificate_publication, "field 'llCredentials'", LinearLayout.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.psychology_details_tv_age, "field 'tvAge'", TextView.class);
    target.tvCategoryContent = Utils.findRequiredViewAsType(source, R.id.psychology_details_tv_category_content, "field 'tvCategoryContent'", TextView.class);
    // A view that is both a field and a click target is found once, cast to its field type, and
    // the same reference kept for unbind; the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.psychology_details_cimg_head, "field 'cImgHead' and method 'onViewClicked'");
    target.cImgHead = Utils.castView(view, R.id.psychology_details_cimg_head, "field 'cImgHead'", CircleImageView.class);
    view7f080a1d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMotto = Utils.findRequiredViewAsType(source, R.id.psychology_details_tv_motto, "field 'tvMotto'", TextView.class);
    // These three row ids use a different prefix from the rest and must match the layout exactly.
    target.llWeChat = Utils.findRequiredViewAsType(source, R.id.what_psychology_details_ll_WeChat, "field 'llWeChat'", LinearLayout.class);
    target.llQq = Utils.findRequiredViewAsType(source, R.id.what_psychology_details_ll_qq, "field 'llQq'", LinearLayout.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.what_psychology_details_ll_contact, "field 'llContact'", LinearLayout.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.psychology_details_tv_WeChat, "field 'tvWeChat'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.psychology_details_tv_qq, "field 'tvQq'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.psychology_details_tv_contact, "field 'tvContact'", TextView.class);
    // The three copy views share onViewClicked with the head, follow and chat views; the activity
    // branches on the id of p0.
    view = Utils.findRequiredView(source, R.id.psychology_details_tv_copy_WeChat, "field 'tvCopyWeChat' and method 'onViewClicked'");
    target.tvCopyWeChat = Utils.castView(view, R.id.psychology_details_tv_copy_WeChat, "field 'tvCopyWeChat'", TextView.class);
    view7f080a35 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psychology_details_tv_copy_qq, "field 'tvCopyQq' and method 'onViewClicked'");
    target.tvCopyQq = Utils.castView(view, R.id.psychology_details_tv_copy_qq, "field 'tvCopyQq'", TextView.class);
    view7f080a37 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psychology_details_tv_copy_contact, "field 'tvCopyContact' and method 'onViewClicked'");
    target.tvCopyContact = Utils.castView(view, R.id.psychology_details_tv_copy_contact, "field 'tvCopyContact'", TextView.class);
    view7f080a36 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as the library's ExpandableTextView, so the layout must use that class for this id.
    target.tvPersonalIntroduce = Utils.findRequiredViewAsType(source, R.id.psychology_details_tv_personal_introduce, "field 'tvPersonalIntroduce'", ExpandableTextView.class);
    view = Utils.findRequiredView(source, R.id.psychology_details_ll_follow, "field 'llFollow' and method 'onViewClicked'");
    target.llFollow = Utils.castView(view, R.id.psychology_details_ll_follow, "field 'llFollow'", LinearLayout.class);
    view7f080a29 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psychology_details_ll_chat, "field 'llChat' and method 'onViewClicked'");
    target.llChat = Utils.castView(view, R.id.psychology_details_ll_chat, "field 'llChat'", LinearLayout.class);
    view7f080a26 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.psychology_details_ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Looked up without a type, so viewBg stays a plain View.
    target.viewBg = Utils.findRequiredView(source, R.id.psychology_details_view_bg, "field 'viewBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PsychologyDetailsActivity target = this.target;
    // A second unbind finds target null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so activity code running after
    // unbind must not use them.
    target.titleBtnBack = null;
    target.titleTvTitle = null;
    target.titleBtnRight = null;
    target.rl = null;
    target.sv = null;
    target.llImg = null;
    target.llContent = null;
    target.tvName = null;
    target.tvGender = null;
    target.tvCity = null;
    target.gvsCategoryContent = null;
    target.gvsTeachingSubjects = null;
    target.gvsPhoto = null;
    target.llCredentials = null;
    target.tvAge = null;
    target.tvCategoryContent = null;
    target.cImgHead = null;
    target.tvMotto = null;
    target.llWeChat = null;
    target.llQq = null;
    target.llContact = null;
    target.tvWeChat = null;
    target.tvQq = null;
    target.tvContact = null;
    target.tvCopyWeChat = null;
    target.tvCopyQq = null;
    target.tvCopyContact = null;
    target.tvPersonalIntroduce = null;
    target.llFollow = null;
    target.llChat = null;
    target.llBottom = null;
    target.viewBg = null;

    // Each listener is detached before its reference is dropped, so the view can no longer call
    // into the released activity.
    view7f080a1d.setOnClickListener(null);
    view7f080a1d = null;
    view7f080a35.setOnClickListener(null);
    view7f080a35 = null;
    view7f080a37.setOnClickListener(null);
    view7f080a37 = null;
    view7f080a36.setOnClickListener(null);
    view7f080a36 = null;
    view7f080a29.setOnClickListener(null);
    view7f080a29 = null;
    view7f080a26.setOnClickListener(null);
    view7f080a26 = null;
  }
}
