/*
 * Runs after FileHelper reports a finished copy: it opens the document by the captured file name
 * and the controller's newPath, and it ignores the Uri it is given.
 */
package com.belvalix.bean.psychology.jiguang.controller;

import android.net.Uri;

import com.belvalix.bean.psychology.jiguang.utils.FileHelper;

class ChatItemController$BtnOrTxtListener$1
  implements FileHelper.CopyFileCallback
{
  final ChatItemController.BtnOrTxtListener listener;
  final String finalFileName;
  
  ChatItemController$BtnOrTxtListener$1(ChatItemController.BtnOrTxtListener listener, String fileName)
  {
    this.listener = listener;
    this.finalFileName = fileName;
  }
  
  @Override
  public void copyCallback(Uri uri)
  {
    this.listener.controller.browseDocument(this.finalFileName, this.listener.controller.newPath);
  }
}
