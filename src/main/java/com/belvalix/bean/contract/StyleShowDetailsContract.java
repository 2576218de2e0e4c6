/*
 * Declares the view, presenter and model roles for four requests on one item, identified by the
 * string showlD alongside the token and int id. Each Presenter method has a Model twin returning
 * an Observable of raw JsonObject, and only the details reply has its own bean type.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.StyleShowDetailsBean;

import rx.Observable;

//女神秀场详情
public interface StyleShowDetailsContract {
    interface View extends BaseView{
        void returnStyleShowDetails(StyleShowDetailsBean bean);   //女神秀详情
        void returnLikeShow(BaseBean bean); //喜欢
        void returnDelShow(BaseBean bean); //删除
        void returnComplaintShow(BaseBean bean); //投诉
    }

    interface Presenter extends BasePresenter{
        void postStyleShowDetails(String token, int id, String showlD);   //女神秀详情
        void postLikeShow(String token, int id, String showlD);   //喜欢
        void postDelShow(String token, int id, String showlD);   //删除
        /**
         * content follows showlD and both are Strings, so passing them in the wrong order still
         * compiles.
         */
        void postComplaintShow(String token, int id, String showlD, String content);   //投诉
    }

    interface Model extends BaseModel{
        Observable<JsonObject> postStyleShowDetails(String token, int id, String showlD);   //女神秀详情
        Observable<JsonObject> postLikeShow(String token, int id, String showlD);   //喜欢
        Observable<JsonObject> postDelShow(String token, int id, String showlD);   //删除
        Observable<JsonObject> postComplaintShow(String token, int id, String showlD, String content);   //投诉
    }
}
