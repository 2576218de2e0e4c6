/*
 * Holds the views of a conversation-list screen found under a given root and wires their
 * listeners. initModule must run first: it finds the ListView, inflates the three headers and adds
 * them, and most other methods dereference the fields it sets. Callers then attach the adapter and
 * the click, item and long-click listeners, and toggle the loading header, the offline header, the
 * empty view and the unread badge as data arrives.
 */
package com.belvalix.bean.myview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalix.bean.R;

/**
 * The message tab's views: the conversation list with its three header views (the loading header,
 * the search_title_ll_* shortcuts and the offline header, so list rows start at position 3), the
 * "no conversation" view and the unread count in the fragment's root.
 */
public class ConversationListView {
    /**
     * Ids looked up in the shortcut header; setListener skips any that the inflated layout lacks.
     */
    private static final int[] HEADER_ITEMS = {R.id.search_title_ll_chatting, R.id.search_title_ll_say_hello,
            R.id.search_title_ll_me_see, R.id.search_title_ll_follow, R.id.search_title_ll_system};
    private final View mRootView;
    private ListView mConvListView;
    private View mHeader;
    private View mLoadingHeader;
    private View mSearchHead;
    private View mNullConversation;
    private TextView mAllUnReadMsg;

    /**
     * Only the root is stored; the views are looked up later in initModule.
     */
    public ConversationListView(View rootView, Context context, Object fragment) {
        this.mRootView = rootView;
    }

    public void initModule() {
        mConvListView = mRootView.findViewById(R.id.conv_list_view);
        LayoutInflater inflater = LayoutInflater.from(mRootView.getContext());
        // Inflated with the list as parent but not attached, so the ListView's layout params apply
        // to the header.
        mLoadingHeader = inflater.inflate(R.layout.conv_loading_header, mConvListView, false);
        mSearchHead = inflater.inflate(R.layout.item_chat_top, mConvListView, false);
        mHeader = inflater.inflate(R.layout.conv_list_header, mConvListView, false);
        // These calls fix the header order as loading, shortcuts, offline header; false makes the
        // headers not selectable, yet item positions still count them.
        mConvListView.addHeaderView(mLoadingHeader, null, false);
        mConvListView.addHeaderView(mSearchHead, null, false);
        mConvListView.addHeaderView(mHeader, null, false);
        mNullConversation = mRootView.findViewById(R.id.null_conversation);
        mAllUnReadMsg = mRootView.findViewById(R.id.all_unread_number);
    }

    public void setConversationListAdapter(ListAdapter adapter) {
        mConvListView.setAdapter(adapter);
    }

    /** Header entries report their clicks here. */
    public void setListener(View.OnClickListener listener) {
        for (int id : HEADER_ITEMS) {
            View item = mSearchHead.findViewById(id);
            if (item != null) {
                item.setOnClickListener(listener);
            }
        }
    }

    /**
     * Positions passed to the listener include the three headers, so a position of 3 is the
     * adapter's first item.
     */
    public void setItemListeners(AdapterView.OnItemClickListener listener) {
        mConvListView.setOnItemClickListener(listener);
    }

    public void setLongClickListener(AdapterView.OnItemLongClickListener listener) {
        mConvListView.setOnItemLongClickListener(listener);
    }

    public void showHeaderView() {
        mHeader.setVisibility(View.VISIBLE);
    }

    public void dismissHeaderView() {
        mHeader.setVisibility(View.GONE);
    }

    public void showLoadingHeader() {
        mLoadingHeader.setVisibility(View.VISIBLE);
    }

    public void dismissLoadingHeader() {
        mLoadingHeader.setVisibility(View.GONE);
    }

    /** false: the "no conversation" view shows below the list's header shortcuts. */
    public void setNullConversation(boolean hasConversation) {
        mNullConversation.setVisibility(hasConversation ? View.GONE : View.VISIBLE);
    }

    public void setUnReadMsg(int count) {
        // The root may lack the badge; then the count is not shown.
        if (mAllUnReadMsg != null) {
            mAllUnReadMsg.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            // Caps the text at 99+: 120 shows "99+", and 0 hides the badge.
            mAllUnReadMsg.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }
}
