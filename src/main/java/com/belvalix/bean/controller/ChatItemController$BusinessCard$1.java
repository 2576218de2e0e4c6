/*
 * Handles the result of a user-info lookup started from a business card. On success it opens
 * UserDetailsActivity for the card's app key and user name; on failure it shows a short toast. It
 * reaches the context through the captured card's controller, so that controller must still hold a
 * usable context when the result arrives.
 */
package com.belvalix.bean.controller;

import android.content.Intent;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.blankj.utilcode.utils.ToastUtils;
import com.belvalix.bean.view.UserDetailsActivity;

class ChatItemController$BusinessCard$1 extends GetUserInfoCallback
{
    final ChatItemController.BusinessCard card;

    ChatItemController$BusinessCard$1(ChatItemController.BusinessCard busicard)
    {
        this.card=busicard;
    }

    public void gotResult(int responseCode, String responseMessage, UserInfo userInfo)
    {
        Intent intent=new Intent();
        // Only response code 0 counts as success; any other code shows the toast whatever userInfo
        // holds.
        if (responseCode==0) {
            userInfo.isFriend();
            // The card's app key and user name become the target of the profile screen. fromSearch
            // is always true on this path.
            intent.setClass(this.card.controller.mContext, UserDetailsActivity.class);
            intent.putExtra("targetAppKey", this.card.appKey);
            intent.putExtra("targetId", this.card.userName);
            intent.putExtra("fromSearch",true);
            this.card.controller.mContext.startActivity(intent);
        }
        else
            ToastUtils.showShortToast(this.card.controller.mContext,"获取信息失败,稍后重试");
    }
}
