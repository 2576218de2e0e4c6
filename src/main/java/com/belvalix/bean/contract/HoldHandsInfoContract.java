/*
 * Gathers the verification requests of the hold-hands flow: an SMS code, an emergency phone check,
 * signing status, ID-card and avatar verification tokens, reading and submitting contact info, and
 * reading ID, avatar, phone, education and gender results. Each Presenter method has a Model twin
 * with identical parameters that returns an rx Observable of a raw Gson JsonObject. The Presenter
 * returns void, and the View declares a callback of the same suffix taking a typed bean.
 * AuthenticationCenterBean serves both token and result callbacks, and ContInfoBean serves all
 * three contact-info callbacks.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AuthenticationBean;
import com.belvalix.bean.entity.AuthenticationCenterBean;
import com.belvalix.bean.entity.ContInfoBean;
import com.belvalix.bean.entity.OtherAuthenticationBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.SmsBean;

import rx.Observable;

public interface HoldHandsInfoContract {

    /**
     * Holds one callback per request, each named after its request with post replaced by return.
     */
    interface View extends BaseView {

        //发送验证码
        void returnSms(SmsBean smsBean);

        //验证紧急电话
        void returnPdTel(BaseBean baseBean);

        //是否签约
        void returnHandsStep(AuthenticationBean personalBean);

        //证件，更新头像认证字段，返回token和zim
        void returnIDCardToken(AuthenticationCenterBean authenticationCenterBean);

        //证件，修改头像认证字段，返回token和zim
        void returnAvatarToken(AuthenticationCenterBean authenticationCenterBean);

        /**
         * returnInPhone gets a bare BaseBean, unlike returnResultPhone, which gets an
         * AuthenticationBean, so the phone request and the phone result arrive in different
         * shapes.
         */
        void returnInPhone(BaseBean data);

        //本地静默验证,返回我的信息所有信息
        void returnMyContInfo(ContInfoBean data);

        //本地静默验证,返回好友信息所有信息
        void returnGetContInfo(ContInfoBean data);

        //本地静默验证,提交认证信息
        void returnContInfo(ContInfoBean data);

        //证件认证,证件，返回所有证件信息
        void returnResultIDCard(AuthenticationCenterBean data);

        //证件认证,头像，返回所有头像信息
        void returnResultAvatar(AuthenticationCenterBean data);

        /**
         * Shares AuthenticationBean with returnHandsStep, whose parameter is named personalBean
         * despite that type.
         */
        void returnResultPhone(AuthenticationBean data);

        /**
         * The only callback here receiving OtherAuthenticationBean.
         */
        void returnResultEducation(OtherAuthenticationBean data);

        //本地静默验证,返回性别
        void returnGetGender(PersonalBean data);

    }

    /**
     * Only postSms lacks a userId; every other request sends token and userId first, then any
     * extras such as telOne, url or friendUserId.
     */
    interface Presenter extends BasePresenter {

        //发送验证码
        void postSms(String token);

        //验证紧急电话
        void postPdTel(String token, int userId, String telOne);

        //是否签约
        void postHandsStep(String token, int userId);

        //证件，更新头像认证字段，返回token和zim
        void postIDCardToken(String token, int userId);

        //证件，修改头像认证字段，返回token和zim
        void postAvatarToken(String token, int userId, String url);

        /**
         * Takes only token and userId; its answer is declared on returnInPhone as a BaseBean.
         */
        void postInPhone(String token, int userId);

        //本地静默验证,返回我的信息所有信息
        void postMyContInfo(String token, int userId);

        //本地静默验证,返回好友信息所有信息
        void postGetContInfo(String token, int userId, int friendUserId);

        //本地静默验证,提交认证信息
        void postContInfo(String token, int userId, String alternative, String phone, String realName, String id);

        //证件认证,证件，返回所有证件信息
        void postResultIDCard(String token, int userId);

        //证件认证,头像，返回所有头像信息
        void postResultAvatar(String token, int userId);

        /**
         * postResultPhone and postResultEducation share the token-and-userId form but pair with
         * callbacks taking different beans: AuthenticationBean and OtherAuthenticationBean.
         */
        void postResultPhone(String token, int userId);

        void postResultEducation(String token, int userId);

        //本地静默验证,返回性别
        void postGetGender(String token, int userId);


    }

    /**
     * Parameter lists here repeat the Presenter's, including postContInfo's order of alternative,
     * phone, realName and id; the two interfaces are declared separately, so nothing in the type
     * system keeps them in step.
     */
    interface Model extends BaseModel {

        //发送验证码
        Observable<JsonObject> postSms(String token);

        //验证紧急电话
        Observable<JsonObject> postPdTel(String token, int userId, String telOne);

        //是否签约
        Observable<JsonObject> postHandsStep(String token, int userId);

        //证件，更新头像认证字段，返回token和zim
        Observable<JsonObject> postIDCardToken(String token, int userId);

        //证件，修改头像认证字段，返回token和zim
        Observable<JsonObject> postAvatarToken(String token, int userId, String url);

        Observable<JsonObject> postInPhone(String token, int userId);

        //本地静默验证,返回我的信息所有信息
        Observable<JsonObject> postMyContInfo(String token, int userId);

        //本地静默验证,返回好友信息所有信息
        Observable<JsonObject> postGetContInfo(String token, int userId, int friendUserId);

        //本地静默验证,提交认证信息
        Observable<JsonObject> postContInfo(String token, int userId, String alternative, String phone, String realName, String id);

        //证件认证,证件，返回所有证件信息
        Observable<JsonObject> postResultIDCard(String token, int userId);

        //证件认证,头像，返回所有头像信息
        Observable<JsonObject> postResultAvatar(String token, int userId);

        Observable<JsonObject> postResultPhone(String token, int userId);

        Observable<JsonObject> postResultEducation(String token, int userId);

        //本地静默验证,返回性别
        Observable<JsonObject> postGetGender(String token, int userId);


    }


}
