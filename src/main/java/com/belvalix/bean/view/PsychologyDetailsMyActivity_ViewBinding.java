/*
 * Binds the views of the PsychologyDetailsMyActivity layout to that activity's fields and routes
 * six clickable views to its onViewClicked method, then undoes all of it in unbind. The
 * constructor finds each view by resource id under a root view, checks its type and stores it in
 * the target. The six clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners. Binding must run after the activity has set its content view, because
 * every lookup is required. unbind may run only once per binding.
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

public class PsychologyDetailsMyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private PsychologyDetailsMyActivity target;

  /**
   * Kept only so unbind can remove the head image's click listener; the next five fields do the
   * same for the copy, follow and chat views.
   */
  private View view7f080059;

  private View view7f080220;

  private View view7f080221;

  private View view7f08021f;

  private View view7f0801ac;

  private View view7f0801aa;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window, including
   * the content view the activity set.
   */
  @UiThread
  public PsychologyDetailsMyActivity_ViewBinding(PsychologyDetailsMyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every id; the target receives the found views and the
   * click callbacks.
   */
  @UiThread
  public PsychologyDetailsMyActivity_ViewBinding(final PsychologyDetailsMyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not under source or the view is not of the given
    // class; the quoted text names the field in that error.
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
    target.gvsTeachingSubjects = Utils.findRequiredViewAsType(source, R.id.psychology_details_gsv_good_at_field, "field 'gvsTeachingSubjects'", GridViewForScrollView.class);
    target.gvsPhoto = Utils.findRequiredViewAsType(source, R.id.psychology_details_gsv_certificate_publication, "field 'gvsPhoto'", GridViewForScrollView.class);
    target.llCredentials = Utils.findRequiredViewAsType(source, R.id.psychology_details_ll_certificate_publication, "field 'llCredentials'", LinearLayout.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.psychology_details_tv_age, "field 'tvAge'", TextView.class);
    target.tvCategoryContent = Utils.findRequiredViewAsType(source, R.id.psychology_details_tv_category_content, "field 'tvCategoryContent'", TextView.class);
    // For clickable views, lookup and cast are separate steps, so the plain View can be stored for
    // unbind and given a listener; the description names both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.psychology_details_cimg_head, "field 'cImgHead' and method 'onViewClicked'");
    target.cImgHead = Utils.castView(view, R.id.psychology_details_cimg_head, "field 'cImgHead'", CircleImageView.class);
    view7f080059 = view;
    // The debouncing listener filters out rapid repeated clicks before calling doClick, so a quick
    // double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view reports to the same onViewClicked, so the activity must tell them
        // apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvMotto = Utils.findRequiredViewAsType(source, R.id.psychology_details_tv_motto, "field 'tvMotto'", TextView.class);
    target.llWeChat = Utils.findRequiredViewAsType(source, R.id.what_psychology_details_ll_WeChat, "field 'llWeChat'", LinearLayout.class);
    target.llQq = Utils.findRequiredViewAsType(source, R.id.what_psychology_details_ll_qq, "field 'llQq'", LinearLayout.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.what_psychology_details_ll_contact, "field 'llContact'", LinearLayout.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.psychology_details_tv_WeChat, "field 'tvWeChat'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.psychology_details_tv_qq, "field 'tvQq'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.psychology_details_tv_contact, "field 'tvContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.psychology_details_tv_copy_WeChat, "field 'tvCopyWeChat' and method 'onViewClicked'");
    target.tvCopyWeChat = Utils.castView(view, R.id.psychology_details_tv_copy_WeChat, "field 'tvCopyWeChat'", TextView.class);
    view7f080220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psychology_details_tv_copy_qq, "field 'tvCopyQq' and method 'onViewClicked'");
    target.tvCopyQq = Utils.castView(view, R.id.psychology_details_tv_copy_qq, "field 'tvCopyQq'", TextView.class);
    view7f080221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psychology_details_tv_copy_contact, "field 'tvCopyContact' and method 'onViewClicked'");
    target.tvCopyContact = Utils.castView(view, R.id.psychology_details_tv_copy_contact, "field 'tvCopyContact'", TextView.class);
    view7f08021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The personal introduction is bound to ExpandableTextView, so the layout must declare that
    // class at this id or binding fails.
    target.tvPersonalIntroduce = Utils.findRequiredViewAsType(source, R.id.psychology_details_tv_personal_introduce, "field 'tvPersonalIntroduce'", ExpandableTextView.class);
    view = Utils.findRequiredView(source, R.id.psychology_details_ll_follow, "field 'llFollow' and method 'onViewClicked'");
    target.llFollow = Utils.castView(view, R.id.psychology_details_ll_follow, "field 'llFollow'", LinearLayout.class);
    view7f0801ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psychology_details_ll_chat, "field 'llChat' and method 'onViewClicked'");
    target.llChat = Utils.castView(view, R.id.psychology_details_ll_chat, "field 'llChat'", LinearLayout.class);
    view7f0801aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.psychology_details_ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Looked up without a type check, so any view class at this id is accepted.
    target.viewBg = Utils.findRequiredView(source, R.id.psychology_details_view_bg, "field 'viewBg'");
  }

  /**
   * Nulls every bound field so the activity no longer holds its views, then detaches the six click
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    PsychologyDetailsMyActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing each listener drops the anonymous listener, which holds the target; otherwise the
    // views would keep the activity reachable after unbinding.
    view7f080059.setOnClickListener(null);
    view7f080059 = null;
    view7f080220.setOnClickListener(null);
    view7f080220 = null;
    view7f080221.setOnClickListener(null);
    view7f080221 = null;
    view7f08021f.setOnClickListener(null);
    view7f08021f = null;
    view7f0801ac.setOnClickListener(null);
    view7f0801ac = null;
    view7f0801aa.setOnClickListener(null);
    view7f0801aa = null;
  }
}
