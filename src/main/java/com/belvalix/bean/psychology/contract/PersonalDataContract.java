/*
 * Declares the model, view and presenter roles for loading and editing a user's profile: user
 * info, album, signature, education, avatar and coach details. Each Model call returns an RxJava
 * Observable of a raw Gson JsonObject, while the matching View callback receives a typed bean.
 * Presenter methods return void, so their results reach the screen only through those View
 * callbacks. Most calls carry a token and an int user id.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.SingleImageBean;
import com.belvalix.bean.psychology.entity.AlbumUploadBean;
import com.belvalix.bean.psychology.entity.EducationBean;
import com.belvalix.bean.psychology.entity.PersonalDataBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public interface PersonalDataContract {

    /**
     * Two requests differ from the rest. postAlbumUpload takes only a map of named RequestBody
     * parts, and postPhoto takes only one MultipartBody.Part, so neither has a separate token or
     * user id argument. postAddPic sends a list of names rather than file data.
     */
    interface Model extends BaseModel{

        //获取用户信息
        Observable<JsonObject> getUser(String token, int uId);
        //修改批量上传相册
        Observable<JsonObject> postAlbumUpload(Map<String, RequestBody> parms);
        //修改个性签名
        Observable<JsonObject> postIntelligence(String token, int uId, String intelligence);
        //修改教育背景
        Observable<JsonObject> education(String token, int uId, String educationId);
        //获取教育背景列表
        Observable<JsonObject> getEducation(String token, int uId);
        //获取个性签名
        Observable<JsonObject> getIntelligence(String token, int uId);
        //添加附加信息
        Observable<JsonObject> postMust(String token, int uId);
        //获取我的导师信息
        Observable<JsonObject> getCoach(String token, int uId);
        //添加相册图片
        Observable<JsonObject> postAddPic(String token, int uId, List<String> name);
        //修改头像
        Observable<JsonObject> postHead(String token, int uId, String head);
        //提交图片
        Observable<JsonObject> postPhoto(MultipartBody.Part file);
    }

    /**
     * Write callbacks for signature, education, extra info, album pictures and avatar receive a
     * plain BaseBean. returnGetIntelligence is typed with EducationBean, as returnGetEducation is,
     * and returnGetCoach uses PersonalDataBean, as returnGetUser does.
     */
    interface View extends BaseView{

        //修改批量上传相册
        void returnAlbumUpload(AlbumUploadBean albumUploadBean);

        //获取用户信息
        void returnGetUser(PersonalDataBean personalDataBean);

        //修改个性签名
        void returnIntelligence(BaseBean baseBean);

        //修改教育背景背景
        void returnEducation(BaseBean baseBean);

        //获取教育背景
        void returnGetEducation(EducationBean educationBean);

        //获取个性签名
        void returnGetIntelligence(EducationBean educationBean);

        //添加附加信息
        void returnMust(BaseBean baseBean);

        //获取我的导师信息
        void returnGetCoach(PersonalDataBean personalDataBean);

        //添加相册图片
        void returnAddPic(BaseBean baseBean);

        //修改头像
        void returnHead(BaseBean baseBean);

        //提交图片
        void returnPhoto(SingleImageBean singleImageBean);
    }

    /**
     * Matches the Model by method name, but getEducation and getIntelligence name their int
     * parameter type where the Model names it uId.
     */
    interface Presenter extends BasePresenter{

        //获取用户信息
        void getUser(String token, int uId);

        //修改批量上传相册
        void postAlbumUpload(Map<String, RequestBody> parms);

        //修改个性签名
        void postIntelligence(String token, int uId, String intelligence);

        //修改教育背景
        void education(String token, int uId, String educationId);

        //获取教育背景
        void getEducation(String token, int type);

        //获取个性签名
        void getIntelligence(String token, int type);

        //添加附加字段
        void postMust(String token, int uId);

        //获取我的导师信息
        void getCoach(String token, int uId);

        //添加相册图片
        void postAddPic(String token, int uId, List<String> name);

        //添加头像
        void postHead(String token, int uId, String head);

        //提交图片
        void postPhoto(MultipartBody.Part file);
    }
}
