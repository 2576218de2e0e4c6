/*
 * Connects MiMcChatActivity's chatViewBg, miMcRvChat and ekBar fields to their views by id, and
 * nulls them again in unbind(). Binding happens on the UI thread in the constructor, and each
 * binding object can be unbound once.
 */
package com.belvalix.bean.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.chat.common.XhsEmoticonsKeyBoard;

/**
 * Binds MiMcChatActivity's view fields to views in its layout and clears them again in unbind().
 */
public class MiMcChatActivity_ViewBinding implements Unbinder {
  private MiMcChatActivity target;

  @UiThread
  public MiMcChatActivity_ViewBinding(MiMcChatActivity target) {
    // The window's decor view is the root that is searched, so the ids may sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiMcChatActivity_ViewBinding(MiMcChatActivity target, View source) {
    this.target = target;

    target.chatViewBg = Utils.findRequiredView(source, R.id.chat_view_bg, "field 'chatViewBg'");
    target.miMcRvChat = Utils.findRequiredViewAsType(source, R.id.mimc_rv_chat, "field 'miMcRvChat'", RecyclerView.class);
    target.ekBar = Utils.findRequiredViewAsType(source, R.id.ek_bar, "field 'ekBar'", XhsEmoticonsKeyBoard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiMcChatActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatViewBg = null;
    target.miMcRvChat = null;
    target.ekBar = null;
  }
}
