/*
 * Supplies the counsellor-side click listeners for chat rows: resend, file and business card. The
 * base controller is handed these through three overrides. Each listener routes its click through
 * SingleClickAspect. It builds a join point from a static part created once per class, wraps the
 * listener, the view and the join point in an AjcClosure, and the aspect decides whether the
 * static onClickBody runs. File clicks store their copy target in the controller's shared newPath
 * field, so the latest file click decides its value.
 */
package com.belvalix.bean.psychology.jiguang.controller;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.model.Message;
import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.psychology.jiguang.adapter.ChattingListAdapter;
import com.belvalix.bean.psychology.jiguang.utils.ToastUtil;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The counsellor app's row controller: as the app's, with its own resend, file and business card
 * listeners.
 */
public class ChatItemController extends com.belvalix.bean.controller.ChatItemController {
    // 最近一次复制出的文件路径
    String newPath;

    public ChatItemController(ChattingListAdapter adapter, Context context) {
        super(adapter, context);
    }

    @Override
    protected View.OnClickListener resendListener(com.belvalix.bean.adapter.ChattingListAdapter.ViewHolder holder, Message msg) {
        // The resend click body runs in ChatItemController$7.onClickBody, reached through its
        // AjcClosure1, which unpacks the listener, the view and the join point in that order.
        return new ChatItemController$7(this, holder, msg);
    }

    @Override
    protected View.OnClickListener fileListener(Message msg) {
        return new BtnOrTxtListener(this, msg);
    }

    @Override
    protected View.OnClickListener cardListener(String appKey, String userName) {
        return new BusinessCard(this, userName);
    }

    public static class BtnOrTxtListener implements View.OnClickListener {
        /**
         * Built once in the static block. It describes onClick for every click's join point, so it
         * must exist before the first onClick.
         */
        private static JoinPoint.StaticPart onClickPart = null;
        final ChatItemController controller;
        final Message msg;

        static {
            Factory factory = new Factory("ChatItemController.java", BtnOrTxtListener.class);
            onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.belvalix.bean.psychology.jiguang.controller.ChatItemController$BtnOrTxtListener", "android.view.View", "v", "", "void"), 0);
        }

        BtnOrTxtListener(ChatItemController controller, Message msg) {
            this.controller = controller;
            this.msg = msg;
        }

        /**
         * Opens a downloaded file from a copy in the app's files directory named after the message
         * id plus the file's base name. For example, message 42 with name "docs/report.pdf" gives
         * filesDir/42_report.pdf. A null local path only shows a toast. If the local file already
         * is that copy, it is browsed directly. Otherwise the copy callback gets the new file's
         * Uri only when copyFile succeeds; a failed copy shows nothing.
         */
        static final void onClickBody(BtnOrTxtListener listener, View view, JoinPoint point) {
            FileContent content = (FileContent) listener.msg.getContent();
            String path = content.getLocalPath();
            if (path == null) {
                ToastUtil.shortToast(listener.controller.mContext, "文件未下载");
                return;
            }
            // Wrapping the name in a File and taking getName strips any directory part, so the
            // copy always lands directly in the files directory.
            String fileName = new File(content.getFileName()).getName();
            listener.controller.newPath = new File(listener.controller.mContext.getFilesDir(), listener.msg.getId() + "_" + fileName).getAbsolutePath();
            if (listener.controller.newPath.equals(new File(path).getAbsolutePath())) {
                listener.controller.browseDocument(fileName, listener.controller.newPath);
            } else if (copyFile(listener.controller.mContext, path, listener.controller.newPath)) {
                new ChatItemController$BtnOrTxtListener$1(listener, fileName).copyCallback(Uri.fromFile(new File(listener.controller.newPath)));
            }
        }

        @Override
        public void onClick(View v) {
            try {
                // The join point records this listener as both this and target, with the clicked
                // view as the single argument.
                JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
                // The closure state is ordered as the listener, the view and the join point, which
                // is the order its run method unpacks.
                SingleClickAspect.aspectOf().aroundJoinPoint(new ChatItemController$BtnOrTxtListener$AjcClosure1(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                // Any Throwable from the aspect or the body is passed to rethrow, so checked
                // throwables can leave a method that declares none.
                throw rethrow(thrown);
            }
        }
    }

    public static class BusinessCard implements View.OnClickListener {
        private static JoinPoint.StaticPart onClickPart = null;
        final ChatItemController controller;
        final String userName;

        static {
            Factory factory = new Factory("ChatItemController.java", BusinessCard.class);
            onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.belvalix.bean.psychology.jiguang.controller.ChatItemController$BusinessCard", "android.view.View", "v", "", "void"), 0);
        }

        BusinessCard(ChatItemController controller, String userName) {
            this.controller = controller;
            this.userName = userName;
        }

        /**
         * Only requests the user's info by name; the callback decides what happens with the
         * result.
         */
        static final void onClickBody(BusinessCard card, View view, JoinPoint point) {
            JMessageClient.getUserInfo(card.userName, new ChatItemController$BusinessCard$1(card));
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
                SingleClickAspect.aspectOf().aroundJoinPoint(new ChatItemController$BusinessCard$AjcClosure1(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }
    }
}
