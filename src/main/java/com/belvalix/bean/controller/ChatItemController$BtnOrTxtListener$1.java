/*
 * Once FileHelper reports that a copy has finished, asks the enclosing ChatItemController to
 * browse the document using the file name and path captured at construction, ignoring the Uri it
 * receives.
 */
package com.belvalix.bean.controller;

import android.net.Uri;

import com.belvalix.bean.utils.FileHelper;

class ChatItemController$BtnOrTxtListener$1 implements FileHelper.CopyFileCallback
{
    final ChatItemController.BtnOrTxtListener listener;
    final String finalFileName;
    final String newPath;

    ChatItemController$BtnOrTxtListener$1(ChatItemController.BtnOrTxtListener btnOrTxtListener, String finalFileName, String newPath)
    {
        this.listener=btnOrTxtListener;
        this.finalFileName=finalFileName;
        this.newPath=newPath;
    }

    public void copyCallback(Uri uri)
    {
        this.listener.controller.browseDocument(this.finalFileName, this.newPath);
    }
}
