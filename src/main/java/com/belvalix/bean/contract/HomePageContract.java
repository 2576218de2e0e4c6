/*
 * Collects the home page requests: the main index, an image upload, several find and list
 * requests, member and notice data, avatar status, clearing, a counting request by type, gender
 * lookup and others. Presenter and Model declare matching methods with identical parameters, the
 * Model returning an rx Observable of a raw Gson JsonObject, and each has a View callback of the
 * same suffix taking a typed bean. Four callbacks share HomePageBean and three share
 * NoFunctionBean, so each of those beans carries several different responses.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.AuthenticationCenterBean;
import com.belvalix.bean.entity.DreamLoverBean;
import com.belvalix.bean.entity.HomePageBean;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.OpeningMemberBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.SingleImageBean;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * 牵手，红娘共用主页接口
 */
public interface HomePageContract {

    interface View extends BaseView {

        void returnNewIndex(HomePageBean data);

        void returnPhoto(SingleImageBean data);

        //找TA
        void returnFind(AlbumUploadBean data);

        /**
         * returnRhVip, returnRhFind and returnRhLooking all receive HomePageBean, the same type as
         * returnNewIndex.
         */
        void returnRhVip(HomePageBean data);

        void returnRhFind(HomePageBean data);

        void returnRhLooking(HomePageBean data);

        //梦中情人
        void returnDreamLover(DreamLoverBean data);

        void returnMemberList(OpeningMemberBean data);

        void returnGetMinute(NoFunctionBean data);

        void returnNotice(NoFunctionBean data);

        /**
         * Takes IsMemberBean, the same type IsMemberContract.returnClear and
         * ExtremelyLikeContract.returnLikesFrequency receive.
         */
        void returnClear(IsMemberBean data);

        //获取头像状态
        void returnResultAvatar(AuthenticationCenterBean authenticationCenterBean);

        //美女统计
        void returnBeauty(BaseBean baseBean);

        //本地静默验证,返回性别
        void returnGetGender(PersonalBean personalBean);

        //腾讯点亮
        void returnTxDl(NoFunctionBean data);

    }

    /**
     * Most requests send token then userId. postPhoto sends only a prepared okhttp3
     * MultipartBody.Part with no token, and postMemberList and postNotice send only the token.
     */
    interface Presenter extends BasePresenter {

        //主页
        void postNewIndex(String token, int userId, String gender, String age);

        //上传图片
        void postPhoto(MultipartBody.Part body);

        //日常找TA
        void postFind(String token, int userId, String general);

        //制造精彩接口
        void postRhVip(String token, int userId);

        /**
         * Takes only token and userId; its callback returnRhFind receives a HomePageBean.
         */
        void postRhFind(String token, int userId);

        //寻找梦中情人
        void postRhLooking(String token, int userId);

        //梦中情人
        void postDreamLover(String token, int userId, String age);

        //开通会员，女神列表
        void postMemberList(String token);

        //通话查看优质靓论
        void postGetMinute(String token, int userId);

        /**
         * Token only, like postMemberList; its callback returnNotice receives a NoFunctionBean.
         */
        void postNotice(String token);

        //获取头像状态
        void postResultAvatar(String token, int userId);

        //一键养号
        void postClear(String token, int userId);

        //美女统计
        void postBeauty(String token, int userId, int type);

        //本地静默验证,返回性别
        void postGetGender(String token, int userId);

        //腾讯点亮
        void postTxDl(String token, int userId);

    }

    /**
     * gender and age in postNewIndex and age in postDreamLover are Strings while type in
     * postBeauty is an int; the Presenter twins use the same types, so any conversion happens
     * before these calls.
     */
    interface Model extends BaseModel {

        //主页
        Observable<JsonObject> postNewIndex(String token, int userId, String gender, String age);

        //上传图片
        Observable<JsonObject> postPhoto(MultipartBody.Part body);

        //日常找TA
        Observable<JsonObject> postFind(String token, int userId, String general);

        //制造精彩接口
        Observable<JsonObject> postRhVip(String token, int userId);

        Observable<JsonObject> postRhFind(String token, int userId);

        //寻找梦中情人接口
        Observable<JsonObject> postRhLooking(String token, int userId);

        //梦中情人
        Observable<JsonObject> postDreamLover(String token, int userId, String age);

        //开通会员，女神列表
        Observable<JsonObject> postMemberList(String token);

        //通话查看优质靓论
        Observable<JsonObject> postGetMinute(String token, int userId);

        /**
         * ExtremelyLikeContract.Model declares a request with this same token-only signature.
         */
        Observable<JsonObject> postNotice(String token);

        //获取头像状态
        Observable<JsonObject> postResultAvatar(String token, int userId);

        //一键养号
        Observable<JsonObject> postClear(String token, int userId);

        //美女统计
        Observable<JsonObject> postBeauty(String token, int userId, int type);

        //本地静默验证,返回性别
        Observable<JsonObject> postGetGender(String token, int userId);

        //腾讯点亮
        Observable<JsonObject> postTxDl(String token, int userId);

    }

}
