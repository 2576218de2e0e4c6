/*
 * Receives the result of a user info lookup for a business card; status 0 counts as success and
 * does nothing, and any other status shows a short failure toast in the controller's context.
 */
package com.belvalix.bean.psychology.jiguang.controller;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.belvalix.bean.psychology.jiguang.utils.ToastUtil;

class ChatItemController$BusinessCard$1
  extends GetUserInfoCallback
{
  final ChatItemController.BusinessCard card;
  
  ChatItemController$BusinessCard$1(ChatItemController.BusinessCard card)
  {
    this.card = card;
  }
  
  @Override
  public void gotResult(int status, String desc, UserInfo userInfo)
  {
    if (status == 0) {
      return;
    }
    ToastUtil.shortToast(this.card.controller.mContext, "获取信息失败,稍后重试");
  }
}
