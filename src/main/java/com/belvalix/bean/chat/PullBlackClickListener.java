/*
 * Handles the blacklist item of the chat menu popup. The tap goes through SingleClickAspect's
 * around advice into onClickBody via PullBlackClickListenerClosure. The body closes the menu,
 * shows the loading dialog and starts the first of two requests: the MIMC blacklist call answered
 * by returnMiMcBlack. On success that callback sends postPullBlack to the app backend, and
 * returnPullBlack or a failed first step closes the dialog.
 */
package com.belvalix.bean.chat;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.google.gson.Gson;
import com.belvalix.bean.chat.common.UserManager;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PullBlackClickListener implements View.OnClickListener {
    final MiMcChatActivity activity;

    PullBlackClickListener(MiMcChatActivity activity) {
        this.activity = activity;
    }

    private  static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoint();
    }

    private static  void initJoinPoint(){
        Factory factory = new Factory("MiMcChatActivity.java", PullBlackClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.chat.MiMcChatActivity$10", "android.view.View", "v", "", "void"), 321);
    }

    static final void onClickBody(PullBlackClickListener pullBlackClickListener, View v, JoinPoint joinPoint){
        pullBlackClickListener.activity.isTop = -1;
        pullBlackClickListener.activity.mPopup.dismiss();
        pullBlackClickListener.activity.chatViewBg.setAnimation(pullBlackClickListener.activity.mHiddenAction);
        pullBlackClickListener.activity.chatViewBg.setVisibility(View.GONE);
        // The dialog stays up across both requests and is closed only in the activity's result
        // callbacks.
        pullBlackClickListener.activity.showLoadingDialog();
        // Requires a MIMC user: with none, getMIMCUser() is null and this line throws before any
        // request.
        String apiToken = UserManager.getInstance().getMIMCUser().getToken();
        pullBlackClickListener.activity.params = new HashMap<>();
        // The body is a one-field JSON object, for example {"blackAccount":"peer"} for a peer
        // account named peer.
        pullBlackClickListener.activity.params.put("blackAccount", pullBlackClickListener.activity.userName);
        Gson gson = new Gson();
        String strM = gson.toJson(pullBlackClickListener.activity.params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strM);
        // The same media type string serves as the presenter's content-type argument and as the
        // body's MediaType.
        pullBlackClickListener.activity.mPresenter.postMiMcBlack(apiToken, "application/json;charset=UTF-8", body);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(PullBlackClickListener.joinPoint, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            singleClickAspect.aroundJoinPoint(new PullBlackClickListenerClosure(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
        }catch (Throwable e){
            throw rethrow(e);
        }

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
