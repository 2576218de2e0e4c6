/*
 * Shows the device's JMessage conversation list, rebuilt from JMessageClient on every resume and
 * on every incoming MessageEvent, and opens ChatActivity for a tapped one-to-one conversation. The
 * fragment registers as a JMessage event receiver when its view is created and unregisters when
 * the view is destroyed, so refreshes only happen while the view exists. The title bar's right
 * button builds a two-item popup menu whose clicks all go to one MenuItemController.
 */
package com.belvalix.bean.psychology.jiguang.activity.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.belvalix.bean.R;
import com.belvalix.bean.adapter.ConversationAdapter;
import com.belvalix.bean.myview.ConversationListView;
import com.belvalix.bean.psychology.jiguang.activity.ChatActivity;
import com.belvalix.bean.psychology.jiguang.controller.MenuItemController;

import java.util.ArrayList;
import java.util.List;

/**
 * The counsellor app's JMessage conversations, latest first; a row opens its chat. The title's
 * right button opens the menu (scan a QR code, create a group).
 */
public class ConversationListFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * The adapter is given this same list object, so refresh changes it in place and then notifies
     * the adapter, instead of replacing it.
     */
    private final List<Conversation> mDatas = new ArrayList<>();
    private ConversationListView mConvListView;
    private ConversationAdapter mAdapter;
    private PopupWindow mMenuPopWindow;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_parent_message, container, false);
        mConvListView = new ConversationListView(root, getActivity(), this);
        mConvListView.initModule();
        mConvListView.dismissHeaderView();
        mConvListView.dismissLoadingHeader();
        mAdapter = new ConversationAdapter(mDatas, getActivity(), mConvListView);
        mConvListView.setConversationListAdapter(mAdapter);
        mConvListView.setItemListeners(this);
        root.findViewById(R.id.title_btn_right).setOnClickListener(this::showPopWindow);
        // Receiving MessageEvent through onEventMainThread needs this registration; it is paired
        // with the unregistration in onDestroyView.
        JMessageClient.registerEventReceiver(this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Each call rebuilds the whole list, clearing it and then copying in JMessageClient's current
     * conversations. A null result leaves the list empty, and the adapter is still notified so
     * stale rows disappear.
     */
    private void refresh() {
        mDatas.clear();
        List<Conversation> list = JMessageClient.getConversationList();
        if (list != null) {
            mDatas.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        // The argument is true when at least one conversation is loaded.
        mConvListView.setNullConversation(!mDatas.isEmpty());
        mConvListView.setUnReadMsg(JMessageClient.getAllUnReadMsgCount());
    }

    /**
     * Called on the main thread for every message event while registered, so each new message
     * reloads the list and the unread count.
     */
    public void onEventMainThread(MessageEvent event) {
        refresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Conversation conv = (Conversation) parent.getItemAtPosition(position);
        // Only conversations whose target is a user open a chat; group conversations and null rows
        // are ignored.
        if (conv == null || !(conv.getTargetInfo() instanceof UserInfo)) {
            return;
        }
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("conv_title", conv.getTitle());
        intent.putExtra("targetId", ((UserInfo) conv.getTargetInfo()).getUserName());
        intent.putExtra("targetAppKey", conv.getTargetAppKey());
        startActivity(intent);
    }

    private void showPopWindow(View anchor) {
        MenuItemController controller = new MenuItemController(this);
        LinearLayout menu = new LinearLayout(getContext());
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(0xFFFFFFFF);
        menu.addView(menuItem(R.id.ll_saoYiSao, "扫一扫", controller));
        menu.addView(menuItem(R.id.create_group_ll, "发起群聊", controller));
        // A new popup is built on every tap. The focusable flag, the transparent background and
        // outside-touchable together let a tap outside close it.
        mMenuPopWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mMenuPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        mMenuPopWindow.setOutsideTouchable(true);
        mMenuPopWindow.showAsDropDown(anchor);
    }

    private TextView menuItem(int id, String text, View.OnClickListener listener) {
        TextView item = new TextView(getContext());
        item.setId(id);
        item.setText(text);
        item.setPadding(40, 30, 40, 30);
        item.setOnClickListener(listener);
        return item;
    }

    /**
     * Does nothing if the menu was never shown.
     */
    public void dismissPopWindow() {
        if (mMenuPopWindow != null) {
            mMenuPopWindow.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroyView();
    }
}
