/*
 * Binds the chat screen's views to fields of IMChatActivity and later clears them. Both
 * constructors look up each view by its layout id under a root view and store it on the activity.
 * unbind nulls every one of those fields and detaches this binder from the activity, so it works
 * only once per binding. The fields must not be read before a constructor has run.
 */
package com.belvalix.bean.im.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.common.DragFloatActionButton;
import com.belvalix.bean.chat.common.XhsEmoticonsKeyBoard;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class IMChatActivity_ViewBinding implements Unbinder {
  private IMChatActivity target;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole activity
   * layout. The content view has to be set before this runs, or the required lookups fail.
   */
  @UiThread
  public IMChatActivity_ViewBinding(IMChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMChatActivity_ViewBinding(IMChatActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.im_chat_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mIMRvChat = Utils.findRequiredViewAsType(source, R.id.im_chat_rv_chat, "field 'mIMRvChat'", RecyclerView.class);
    target.ekBar = Utils.findRequiredViewAsType(source, R.id.im_chat_ek_bar, "field 'ekBar'", XhsEmoticonsKeyBoard.class);
    // chatViewBg is bound as a plain View, so no class check is made for it.
    target.chatViewBg = Utils.findRequiredView(source, R.id.im_chat_view_bg, "field 'chatViewBg'");
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.im_chat_img_bg, "field 'imgBg'", ImageView.class);
    target.imgChat = Utils.findRequiredViewAsType(source, R.id.im_chat_img_chat, "field 'imgChat'", DragFloatActionButton.class);
    target.imgChatBar = Utils.findRequiredViewAsType(source, R.id.im_chat_img_chat_bar, "field 'imgChatBar'", ProgressBar.class);
    target.imgBgBar = Utils.findRequiredViewAsType(source, R.id.im_chat_img_bg_bar, "field 'imgBgBar'", ProgressBar.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.im_chat_ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMChatActivity target = this.target;
    // target is cleared before the fields are nulled, so a second call reaches this check and
    // throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mIMRvChat = null;
    target.ekBar = null;
    target.chatViewBg = null;
    target.imgBg = null;
    target.imgChat = null;
    target.imgChatBar = null;
    target.imgBgBar = null;
    target.llEmpty = null;
  }
}
