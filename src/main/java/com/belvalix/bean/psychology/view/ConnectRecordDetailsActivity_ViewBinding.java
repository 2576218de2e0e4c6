/*
 * Binds ConnectRecordDetailsActivity's views by id and wires the send button, then releases them
 * on unbind. Each required lookup fails when the id is missing or of the wrong type, naming the
 * field or method in the message. The send view is kept so unbind can detach its listener, and the
 * target is cleared so a second unbind throws.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class ConnectRecordDetailsActivity_ViewBinding implements Unbinder {
  private ConnectRecordDetailsActivity target;

  private View sendView;

  @UiThread
  public ConnectRecordDetailsActivity_ViewBinding(ConnectRecordDetailsActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectRecordDetailsActivity_ViewBinding(final ConnectRecordDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.lvChatList = Utils.findRequiredViewAsType(source, R.id.connect_record_details_lv_chat_list, "field 'lvChatList'", ListView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.connect_record_details_et_content, "field 'etContent'", EditText.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.connect_record_details_rl_content, "field 'llContent'", RelativeLayout.class);
    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'ibtnBack'", ImageButton.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.title_tv_left, "field 'tvLeft'", TextView.class);
    target.viewTitleRl = Utils.findRequiredViewAsType(source, R.id.view_title_rl, "field 'viewTitleRl'", RelativeLayout.class);
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked, in
    // addition to the aspect inside it.
    view = Utils.findRequiredView(source, R.id.connect_record_details_tv_send, "method 'onViewClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectRecordDetailsActivity target = this.target;
    // A null target means unbind already ran; the check stops fields being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvChatList = null;
    target.etContent = null;
    target.llContent = null;
    target.ibtnBack = null;
    target.tvLeft = null;
    target.viewTitleRl = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
