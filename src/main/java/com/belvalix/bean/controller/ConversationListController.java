/*
 * Drives the conversation list screen. At construction it loads conversations from JMessageClient,
 * sorts them, drops feedback and chatroom conversations, moves those with a non-empty extra to the
 * front in their own order, and binds the result to a ConversationListAdapter on the list view.
 * Header clicks pass through SingleClickAspect before a switch opens the chatting, system,
 * thumbs-up, seen or follow screen. Row clicks map a list position to an mDatas entry and open
 * ChatActivity for a group or single chat.
 */
package com.belvalix.bean.controller;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;
import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.R;
import com.belvalix.bean.adapter.ConversationListAdapter;
import com.belvalix.bean.base.WelcomeApplication;
import com.belvalix.bean.myview.ConversationListView;
import com.belvalix.bean.utils.SortConversationList;
import com.belvalix.bean.utils.SortTopConversationList;
import com.belvalix.bean.view.ChatActivity;
import com.belvalix.bean.view.ChattingActivity;
import com.belvalix.bean.view.FollowActivity;
import com.belvalix.bean.view.SeenActivity;
import com.belvalix.bean.view.SystemActivity;
import com.belvalix.bean.view.ThumbsUpActivity;
import com.belvalix.bean.view.MessageFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ConversationListController implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * The onClick join-point descriptor is set once by the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private ConversationListView mConversationListView;
    private MessageFragment mContext;
    private int mWidth;
    private Intent intent;
    // 会话消息列表
    private List<Conversation> mDatas = new ArrayList<>();
    private ConversationListAdapter mListAdapter;
    // 置顶的会话
    List<Conversation> topConversation = new ArrayList<>();
    // 从会话列表中找出的置顶会话
    List<Conversation> forCurrent = new ArrayList<>();
    // 待删除的会话列表，用于剔除聊天室与意见反馈会话
    List<Conversation> delFeedBack = new ArrayList<>();

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("ConversationListController.java", ConversationListController.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.belvalix.bean.controller.ConversationListController",
                "android.view.View", "v", "", "void"), 101);
    }

    public ConversationListController(ConversationListView mConversationListView, MessageFragment mContext, int mWidth) {
        this.mConversationListView = mConversationListView;
        this.mContext = mContext;
        this.mWidth = mWidth;
        // The list is loaded and bound here, so mListAdapter and mDatas are ready as soon as the
        // controller exists.
        initConversationListAdapter();
    }

    /**
     * 处理聊天列表对象初始化后的数据来源
     */
    private void initConversationListAdapter() {
        // The helper lists are emptied first so each pass starts from nothing.
        forCurrent.clear();
        topConversation.clear();
        delFeedBack.clear();
        // 先查询所有的会话
        mDatas = JMessageClient.getConversationList();
        // 如果存在会话,处理列表显示所需的数据信息
        if (mDatas != null && mDatas.size() > 0) {
           mConversationListView.setNullConversation(true);
            // 对会话列表排序
            SortConversationList sortList = new SortConversationList();
            Collections.sort(mDatas, sortList);
            for (Conversation c : mDatas) {
                // 为了将意见反馈的会话从列表中剔除
                if (c.getTargetId().equals("feedback_Android") || c.getType().equals(ConversationType.chatroom)) {
                    delFeedBack.add(c);
                }
                // 找出置顶的会话
                if (!TextUtils.isEmpty(c.getExtra())) {
                    forCurrent.add(c);
                }
            }
            // 生成置顶会话列表
            topConversation.addAll(forCurrent);
            // 从原本的会话列表中将置顶的与意见反馈的会话删除掉
            mDatas.removeAll(forCurrent);
            mDatas.removeAll(delFeedBack);
        } else {
           // This branch also runs when getConversationList returns null; mDatas then stays null
           // and is handed to the adapter as is.
           mConversationListView.setNullConversation(false);
        }
        int pos = 0;
        if (topConversation != null && topConversation.size() > 0) {
            // 将置顶的列表进行排序操作
            SortTopConversationList sortTopList = new SortTopConversationList();
            Collections.sort(topConversation, sortTopList);
            // 将其保存于原会话列表的最前面
            for (Conversation c : topConversation) {
                // Inserting at pos, which grows by one each step, keeps the sorted pinned order.
                // For example, pinned X and Y placed into A, C give X, Y, A, C.
                mDatas.add(pos, c);
                pos++;
            }
        }
        // The adapter is created only after mDatas reaches its final order.
        mListAdapter = new ConversationListAdapter(mContext.getActivity(), mDatas, mConversationListView);
        mConversationListView.setConversationListAdapter(mListAdapter);
    }

    /**
     * The click body runs only when the aspect lets the click through. Each case replaces
     * controller.intent with a fresh Intent and starts it from the fragment.
     */
    static final void onClick_aroundBody0(ConversationListController controller, View view, JoinPoint point) {
        // Only these five ids act; any other view id does nothing. The last three cases also pass
        // position 1.
        switch (view.getId()) {
            case R.id.search_title_ll_chatting:
                controller.intent=new Intent();
                controller.intent.setClass(controller.mContext.getActivity(),ChattingActivity.class);
                controller.mContext.startActivity(controller.intent);
                break;
            case R.id.search_title_ll_system:// 系统消息
                controller.intent=new Intent();
                controller.intent.setClass(controller.mContext.getActivity(),SystemActivity.class);
                controller.mContext.startActivity(controller.intent);
                break;
            case R.id.search_title_ll_say_hello://点赞消息
                controller.intent=new Intent();
                controller.intent.putExtra("position",1);
                controller.intent.setClass(controller.mContext.getActivity(),ThumbsUpActivity.class);
                controller.mContext.startActivity(controller.intent);
                break;
            case R.id.search_title_ll_me_see://谁看了我
                controller.intent=new Intent();
                controller.intent.putExtra("position",1);
                controller.intent.setClass(controller.mContext.getActivity(),SeenActivity.class);
                controller.mContext.startActivity(controller.intent);
                break;
            case R.id.search_title_ll_follow://关注
                controller.intent=new Intent();
                controller.intent.putExtra("position",1);
                controller.intent.setClass(controller.mContext.getActivity(),FollowActivity.class);
                controller.mContext.startActivity(controller.intent);
                break;
        }
    }

    // 通过 SingleClickAspect 防止重复点击
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] os = {this, view, point};
            // The closure's array order (controller, view, join point) must match the order in
            // which ConversationListController$AjcClosure1 reads it.
            aspect.aroundJoinPoint(new ConversationListController$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable, checked ones included, is rethrown unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent();
        // Positions 0 to 2 are ignored, so position 3 maps to mDatas index 0. For example,
        // position 5 opens mDatas.get(2).
        if (position > 0) {
            if ((position - 3) < 0) {
                return;
            }
            Conversation conv = mDatas.get(position - 3);
            intent.putExtra("conv_title", conv.getTitle());
            // Group chats pass the at-message ids only when the adapter reports them, plus the
            // group id and the saved draft.
            if (conv.getType() == ConversationType.group) {
                // 从adapter中取出ChatActivity所关心的数据
                if (mListAdapter.includeAtMsg(conv)) {
                    intent.putExtra("atMsgId", mListAdapter.getAtMsgId(conv));
                }
                if (mListAdapter.includeAtAllMsg(conv)) {
                    intent.putExtra("atAllMsgId", mListAdapter.getatAllMsgId(conv));
                }
                intent.putExtra("groupId", ((GroupInfo) conv.getTargetInfo()).getGroupID());
                intent.putExtra("draft",getAdapter().getDraft(conv.getId()));

                intent.setClass(mContext.getActivity(), ChatActivity.class);
                mContext.getActivity().startActivity(intent);
            } else if (conv.getType() == ConversationType.single) {
                String title = ((UserInfo) conv.getTargetInfo()).getUserName();
                intent.putExtra("targetId", title);
                intent.putExtra("targetAppKey", conv.getTargetAppKey());
                intent.putExtra("draft", getAdapter().getDraft(conv.getId()));
                intent.putExtra("position",position);
                intent.putExtra("mobile", title);
                intent.setClass(mContext.getActivity(), ChatActivity.class);
                mContext.getContext().startActivity(intent);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Returning true consumes the long press, so no further handling follows.
        return true;
    }

    public ConversationListAdapter getAdapter(){
        return this.mListAdapter;
    }

    /**
     *  从会话列表中移除待删除的会话
     */
    public void delConversation(){
        // List.remove matches the conversation held in WelcomeApplication.delConversation by
        // equals; if no entry matches, mDatas is left unchanged.
        mDatas.remove(WelcomeApplication.delConversation);
    }

    /**
     * Throws the given Throwable through an unchecked generic cast, so callers can rethrow checked
     * exceptions without declaring them.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
