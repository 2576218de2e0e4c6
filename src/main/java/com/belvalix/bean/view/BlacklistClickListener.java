/*
 * Puts a blacklist action on UserDetailsMyActivity behind SingleClickAspect. onClick packs itself,
 * the view and a runtime join point into a closure and hands it to the aspect's around advice,
 * which decides whether onClickBody runs. The body closes the popup and background, shows a
 * loading dialog and posts the viewed user's account as JSON through the activity's presenter. All
 * state it reads or writes lives on the outer activity.
 */
package com.belvalix.bean.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.google.gson.Gson;
import com.belvalix.bean.chat.common.UserManager;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BlacklistClickListener implements View.OnClickListener{
    final UserDetailsMyActivity outer;// act实例

    BlacklistClickListener(UserDetailsMyActivity act){
        outer = act;
    }
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserDetailsMyActivity.java", BlacklistClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.UserDetailsMyActivity$6", "android.view.View", "v", "", "void"), 599);
    }

    /**
     * The static block above sets this field. Adding an initializer here would overwrite that
     * value, because static initializers run in textual order.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    @Override
    public void onClick(View view) {
        // the click body runs through SingleClickAspect
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new BlacklistClickListener$OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    static final void onClickBody(BlacklistClickListener listener, View view, JoinPoint point) {
        listener.outer.mPopup.dismiss();
        listener.outer.viewBg.setAnimation(listener.outer.mHiddenAction);
        listener.outer.viewBg.setVisibility(View.GONE);
        listener.outer.showLoadingDialog();// 菊花
        String token = UserManager.getInstance().getMIMCUser().getToken();
        // A fresh map is made on each click, so it only ever holds blackAccount: username u1
        // becomes {"blackAccount":"u1"}.
        listener.outer.params = new HashMap<>();
        listener.outer.params.put("blackAccount", listener.outer.mPersonalData.getUsername());
        String json = new Gson().toJson(listener.outer.params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        listener.outer.mPresenter.postMiMcBlack(token, "application/json;charset=UTF-8", body);
    }

    /**
     * Never returns normally. The erased cast lets a checked throwable from the advice leave
     * onClick without a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
