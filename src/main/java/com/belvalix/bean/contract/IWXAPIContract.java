/*
 * Declares a login sequence: a login call, a direct login and a profile-completeness check. The
 * first two take no token, while postImperfect requires token and userId, so it can only be issued
 * once those are known. Each request has a Presenter method, a Model twin returning an rx
 * Observable of a Gson JsonObject, and a View callback.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.MobileBindBean;
import com.belvalix.bean.entity.ThirdLoginBean;

import rx.Observable;

public interface IWXAPIContract {

    /**
     * returnImperfect's parameter is named mobileBindBean but its type is ImperfectBean, the same
     * type GenderSelectContract.returnImperfect receives.
     */
    interface View extends BaseView {

        //微信登录返回是否绑定
        void returnWeChatLogin(ThirdLoginBean thirdLoginBean);

        //直接登录
        void returnDirect(MobileBindBean mobileBindBean);

        //完善信息
        void returnImperfect(ImperfectBean mobileBindBean);

    }

    /**
     * postDirect carries phone and code together with openId, nickname and avatar, all Strings in
     * one fixed order that the Model twin repeats.
     */
    interface Presenter extends BasePresenter {

        //微信登录
        void postWeChatLogin(final String location, final String username);

        //直接登录
        void postDirect(final String phone, final String code, final String exts, final String openId, final String nickname, final String avatar);

        //完善信息
        void postImperfect(final String token, final int userId);
    }

    interface Model extends BaseModel {
        //微信登录
        Observable<JsonObject> postWeChatLogin(final String location, final String username);

        //直接登录
        Observable<JsonObject> postDirect(final String phone, final String code, final String exts, final String openId, final String nickname, final String avatar);

        //完善信息
        Observable<JsonObject> postImperfect(final String token, final int userId);

    }


}
