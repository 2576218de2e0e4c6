/*
 * bind resets a recycled row, hides its four content areas and shows the one that fits the message
 * type. It then shows a resend link only for a failed outgoing message. Click handlers come from
 * three protected factory methods that a subclass can replace. File and card clicks are passed
 * with a closure to SingleClickAspect's around advice, and their work is done in the static
 * onClick_aroundBody0 methods. Voice playback shares one MediaPlayer in mPlayer, released before
 * every new clip.
 */
package com.belvalix.bean.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.utils.ToastUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.ChattingListAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Fills one chat row of ChattingListAdapter by the message's content type and wires its clicks:
 * resend of a failed message, opening a file, a business card, playing a voice message.
 */
public class ChatItemController {
    public ChattingListAdapter mAdapter;
    public Context mContext;
    /**
     * The player of the clip started last, or null.
     */
    private MediaPlayer mPlayer;

    public ChatItemController(ChattingListAdapter adapter, Context context) {
        this.mAdapter = adapter;
        this.mContext = context;
    }

    /**
     * Binds the avatar, the send state and the content of msg into holder.
     */
    public void bind(final Message msg, final ChattingListAdapter.ViewHolder holder) {
        // The default avatar goes in first, so a recycled row never shows the previous sender's
        // picture while the asynchronous load runs.
        holder.headIcon.setImageResource(R.mipmap.image_touxiang);
        // The tag ties the view to this message. The callback compares it by identity and drops a
        // bitmap that arrives after the row was rebound to another message.
        holder.headIcon.setTag(msg);
        UserInfo from = msg.getFromUser();
        if (from != null) {
            from.getAvatarBitmap(new GetAvatarBitmapCallback() {
                @Override
                public void gotResult(int status, String desc, Bitmap bitmap) {
                    if (status == 0 && bitmap != null && holder.headIcon.getTag() == msg) {
                        holder.headIcon.setImageBitmap(bitmap);
                    }
                }
            });
        }
        // Rows are recycled, so all four areas are hidden before one is shown again. Otherwise the
        // area of the row's last message would stay visible.
        holder.txtContent.setVisibility(View.GONE);
        holder.pictureLayout.setVisibility(View.GONE);
        holder.voiceLayout.setVisibility(View.GONE);
        holder.carteLayout.setVisibility(View.GONE);
        ContentType type = msg.getContentType();
        if (type == ContentType.text) {
            TextContent content = (TextContent) msg.getContent();
            String userName = content.getStringExtra("userName");
            // A text message with a userName extra is drawn as a card. Its text goes in txtAspect,
            // the name in txtDescribe, and a click looks that name up.
            if (!TextUtils.isEmpty(userName)) {
                // 名片消息
                holder.carteLayout.setVisibility(View.VISIBLE);
                holder.txtAspect.setText(content.getText());
                holder.txtDescribe.setText(userName);
                holder.carteLayout.setOnClickListener(cardListener(content.getStringExtra("appKey"), userName));
            } else {
                holder.txtContent.setVisibility(View.VISIBLE);
                holder.txtContent.setText(content.getText());
            }
        } else if (type == ContentType.image) {
            holder.pictureLayout.setVisibility(View.VISIBLE);
            // Only the local thumbnail is shown; without one, the default image stands in.
            String path = ((ImageContent) msg.getContent()).getLocalThumbnailPath();
            if (path != null) {
                holder.picture.setImageBitmap(BitmapFactory.decodeFile(path));
            } else {
                holder.picture.setImageResource(R.mipmap.default_image);
            }
        } else if (type == ContentType.voice) {
            final VoiceContent content = (VoiceContent) msg.getContent();
            holder.voiceLayout.setVisibility(View.VISIBLE);
            holder.voiceLength.setText(content.getDuration() + mContext.getString(R.string.seconds));
            holder.voiceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // content is captured as final, so the click plays this message's local file.
                    // A null path only stops the current clip.
                    playVoice(content.getLocalPath());
                }
            });
        } else if (type == ContentType.file) {
            FileContent content = (FileContent) msg.getContent();
            holder.carteLayout.setVisibility(View.VISIBLE);
            holder.txtAspect.setText(content.getFileName());
            // The label tells whether the file has a local copy. The click handler checks the path
            // again when tapped.
            holder.txtDescribe.setText(content.getLocalPath() == null ? "未下载" : "点击打开");
            holder.carteLayout.setOnClickListener(fileListener(msg));
        } else {
            holder.txtContent.setVisibility(View.VISIBLE);
            // Any other type shows only its name in square brackets.
            holder.txtContent.setText("[" + type + "]");
        }
        // Not every row layout has a resend view, hence the null check.
        if (holder.resend != null) {
            // Only outgoing messages whose status is send_fail count as failed.
            boolean failed = msg.getDirect() == MessageDirect.send && msg.getStatus() == MessageStatus.send_fail;
            holder.resend.setVisibility(failed ? View.VISIBLE : View.GONE);
            holder.resend.setText("发送失败，点击重发");
            // The listener is cleared when the message has not failed, so a recycled row cannot
            // resend a message that went through.
            holder.resend.setOnClickListener(failed ? resendListener(holder, msg) : null);
        }
    }

    protected View.OnClickListener resendListener(ChattingListAdapter.ViewHolder holder, Message msg) {
        return new ChatItemController$7(this, holder, msg);
    }

    protected View.OnClickListener fileListener(Message msg) {
        return new BtnOrTxtListener(this, msg);
    }

    protected View.OnClickListener cardListener(String appKey, String userName) {
        return new BusinessCard(this, appKey, userName);
    }

    private void playVoice(String path) {
        // Releasing the old player first stops its clip, so at most one plays. prepare runs
        // synchronously before start. On an IOException a toast is shown, and the player stays in
        // mPlayer until the next call releases it.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (path == null) {
            return;
        }
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(path);
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            ToastUtils.showShortToast(mContext, "语音文件播放失败");
        }
    }

    /**
     * Opens the copied file with an app that handles its type.
     */
    public void browseDocument(String fileName, String path) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(fileName);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), mime == null ? "*/*" : mime);
        // mContext need not be an Activity, and starting an activity from another context needs a
        // new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // startActivity throws when no app handles the intent; the catch turns that into a
            // toast.
            mContext.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShortToast(mContext, "没有找到打开该文件的应用");
        }
    }

    /**
     * Copies from to to; a failed copy shows a toast and returns false.
     */
    public static boolean copyFile(Context context, String from, String to) {
        // Try-with-resources closes both streams on success and failure alike. read returns -1 at
        // the end of the stream, which ends the loop.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            ToastUtils.showShortToast(context, "文件复制失败");
            return false;
        }
    }

    /**
     * Opens a received or sent file: a copy under the app's files folder keeps the original name.
     */
    public static class BtnOrTxtListener implements View.OnClickListener {
        /**
         * Describes the onClick execution. It is built once in the static block and used for every
         * join point this class makes.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final ChatItemController controller;
        final Message msg;

        static {
            Factory factory = new Factory("ChatItemController.java", BtnOrTxtListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.belvalix.bean.controller.ChatItemController$BtnOrTxtListener", "android.view.View", "v", "", "void"), 0);
        }

        BtnOrTxtListener(ChatItemController controller, Message msg) {
            this.controller = controller;
            this.msg = msg;
        }

        static final void onClick_aroundBody0(BtnOrTxtListener listener, View view, JoinPoint point) {
            FileContent content = (FileContent) listener.msg.getContent();
            String path = content.getLocalPath();
            // A file not yet downloaded has no local path, so there is nothing to copy.
            if (path == null) {
                ToastUtils.showShortToast(listener.controller.mContext, "文件未下载");
                return;
            }
            // getName drops any directory part of the sent name, e.g. docs/report.pdf becomes
            // report.pdf, so the copy lands directly in getFilesDir.
            String finalFileName = new File(content.getFileName()).getName();
            String newPath = new File(listener.controller.mContext.getFilesDir(), finalFileName).getAbsolutePath();
            // When the local file already is the target, it is opened directly. Copying a file
            // onto itself would empty it, because FileOutputStream truncates the target before it
            // is read.
            if (new File(newPath).getAbsolutePath().equals(new File(path).getAbsolutePath())) {
                listener.controller.browseDocument(finalFileName, newPath);
            } else if (copyFile(listener.controller.mContext, path, newPath)) {
                // After a successful copy, the new file's Uri goes to a callback object built with
                // the listener, the name and the path. A failed copy has already shown its toast.
                new ChatItemController$BtnOrTxtListener$1(listener, finalFileName, newPath).copyCallback(Uri.fromFile(new File(newPath)));
            }
        }

        @Override
        public void onClick(View v) {
            try {
                // The join point records this listener as both this and target, with v as the only
                // argument.
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
                // The closure state holds this, v and the join point in that order, the layout
                // that ChatItemController$7$AjcClosure1 unpacks. Whether the body runs is up to
                // the around advice.
                SingleClickAspect.aspectOf().aroundJoinPoint(new ChatItemController$BtnOrTxtListener$AjcClosure1(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                // rethrow lets any Throwable from the advice leave onClick, which cannot declare
                // checked exceptions.
                throw rethrow(thrown);
            }
        }
    }

    /**
     * A business card: looks the carded user up and opens the chat with that user.
     */
    public static class BusinessCard implements View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final ChatItemController controller;
        final String appKey;
        final String userName;

        static {
            Factory factory = new Factory("ChatItemController.java", BusinessCard.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.belvalix.bean.controller.ChatItemController$BusinessCard", "android.view.View", "v", "", "void"), 0);
        }

        BusinessCard(ChatItemController controller, String appKey, String userName) {
            this.controller = controller;
            this.appKey = appKey;
            this.userName = userName;
        }

        static final void onClick_aroundBody0(BusinessCard card, View view, JoinPoint point) {
            // The lookup is asynchronous, and its callback object holds the card. This call uses
            // only userName, not appKey.
            JMessageClient.getUserInfo(card.userName, new ChatItemController$BusinessCard$1(card));
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
                SingleClickAspect.aspectOf().aroundJoinPoint(new ChatItemController$BusinessCard$AjcClosure1(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
