/*
 * Declares the view, presenter and model roles for seven requests, each Presenter method mirroring
 * a Model method of the same name and parameters that returns an Observable of raw JsonObject.
 * Most calls take a token and an int id, but the album upload takes a map of RequestBody parts
 * instead. The join check, join and like calls reply with BaseBean, while the others use their own
 * bean types.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.PastPeriodsBean;
import com.belvalix.bean.entity.StyleShowBean;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

//女神专属
public interface StyleShowContract {
    interface View extends BaseView{
        void returnStyleShow(StyleShowBean bean);   //女神秀场
        void returnIsAddAShow(BaseBean bean); //判断是否可以加入
        void returnAddAShow(BaseBean bean); //加入秀场
        void returnLikeShow(BaseBean bean); //喜欢秀
        void returnAlbumUpload(AlbumUploadBean bean);   //相册上传
        void returnPastPeriods(PastPeriodsBean bean);   //往期专辑
        /**
         * returnPastEvents reuses StyleShowBean, the same type as the main show reply.
         */
        void returnPastEvents(StyleShowBean bean);  //往期活动
    }

    interface Presenter extends BasePresenter{
        void postStyleShow(String token, int id);   //女神秀场
        void postIsAddAShow(String token, int id); //判断是否可以加入
        void postAddAShow(String token, int id, String numBer);   //加入秀场
        void postLikeShow(String token, int id, String from);   //喜欢秀
        /**
         * The upload has no separate token or id parameter, so anything the request needs must
         * travel as entries of the params map.
         */
        void postAlbumUpload(Map<String, RequestBody> params);   //相册上传
        void postPastPeriods(String token, int id);   //往期专辑
        void postPastEvents(String token, int id, int i);   //往期活动
    }

    interface Model extends BaseModel{
        Observable<JsonObject> postStyleShow(String token, int id);   //女神秀场
        Observable<JsonObject> postIsAddAShow(String token, int id); //判断是否可以加入
        Observable<JsonObject> postAddAShow(String token, int id, String numBer);   //加入秀场
        Observable<JsonObject> postLikeShow(String token, int id, String from);   //喜欢秀
        Observable<JsonObject> postAlbumUpload(Map<String, RequestBody> params);   //相册上传
        Observable<JsonObject> postPastPeriods(String token, int id);   //往期专辑
        Observable<JsonObject> postPastEvents(String token, int id, int i);   //往期活动
    }
}
