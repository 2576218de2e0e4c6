/*
 * Declares the emergency contact settings requests: sending an SMS code, checking a phone, reading
 * one's own and a friend's contact info, submitting, deleting or switching off contact info, and
 * reading gender. Presenter and Model declare the same methods with identical parameters, the
 * Model returning an rx Observable of a raw Gson JsonObject, and the View declares a callback of
 * the same suffix taking a typed bean. Several of these requests also appear in
 * HoldHandsInfoContract, but postPdTel here takes an id String where that contract takes telOne.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.ContInfoBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.SmsBean;

import rx.Observable;

/**
 * 红娘，牵手 緊急聯繫人設置 接口
 */
public interface HoldHandsSettingContract {

    interface View extends BaseView {

        //发送验证码
        void returnSms(SmsBean data);

        //验证紧急电话
        void returnPdTel(BaseBean data);

        //本地静默验证,返回我的信息所有信息
        void returnMyContInfo(ContInfoBean data);

        //本地静默验证,返回好友信息所有信息
        void returnGetContInfo(ContInfoBean data);

        //本地静默验证,提交认证信息
        void returnContInfo(ContInfoBean data);

        /**
         * returnContInfoDel and returnContInfoOff both receive a bare BaseBean, so neither
         * delivers updated contact data.
         */
        void returnContInfoDel(BaseBean data);

        void returnContInfoOff(BaseBean data);

        //返回性别
        void returnGetGender(PersonalBean data);

    }

    /**
     * postSms is the only request here without a userId.
     */
    interface Presenter extends BasePresenter {

        //发送验证码
        void postSms(String token);

        //验证紧急电话
        void postPdTel(String token, int userId,String id);

        //本地静默验证,返回我的信息所有信息
        void postMyContInfo(String token, int userId);

        //本地静默验证,返回好友信息所有信息
        void postGetContInfo(String token, int userId, int friendUserId);

        //本地静默验证,提交认证信息
        void postContInfo(String token, int userId, String alternative, String phone, String realName, String id);

        /**
         * Delete and switch-off take the same token and userId; only the method chosen
         * distinguishes the two actions.
         */
        void postContInfoDel(String token, int userId);

        void postContInfoOff(String token, int userId);

        //获取性别
        void postGetGender(String token, int userId);


    }

    /**
     * postContInfo keeps the Presenter's parameter order of alternative, phone, realName and id;
     * since all four are Strings, a swapped order would still compile.
     */
    interface Model extends BaseModel {

        //发送验证码
        Observable<JsonObject> postSms(String token);

        //验证紧急电话
        Observable<JsonObject> postPdTel(String token, int userId, String id);

        //本地静默验证,返回我的信息所有信息
        Observable<JsonObject> postMyContInfo(String token, int userId);

        //本地静默验证,返回好友信息所有信息
        Observable<JsonObject> postGetContInfo(String token, int userId, int friendUserId);

        //本地静默验证,提交认证信息
        Observable<JsonObject> postContInfo(String token, int userId, String alternative, String phone, String realName, String id);

        Observable<JsonObject> postContInfoDel(String token, int userId);

        Observable<JsonObject> postContInfoOff(String token, int userId);

        //获取性别
        Observable<JsonObject> postGetGender(String token, int userId);


    }

}
