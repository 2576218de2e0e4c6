/*
 * Declares the view, presenter and model roles for three requests. Two list loads take a token and
 * id and both reply with a TeachCourseBean. A settings update also carries a list of integer ids
 * and replies with a BaseBean. The Model twins return an Observable of raw JsonObject.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.TeachCourseBean;

import java.util.List;

import rx.Observable;

//教学课程设置
public interface TeachSettingsContract {
    interface View extends BaseView{
        void returnSelectCurriculum(TeachCourseBean bean);    //0普通女神 课程设置列表
        void returnSetCurriculum(BaseBean bean);  //课程设置
        void returnCourseList(TeachCourseBean bean);   //扩展课程设置列表
    }

    interface Presenter extends BasePresenter{
        void postSelectCurriculum(String token, int id);    //0普通女神 课程设置列表
        /**
         * The selected ids are sent as one List<Integer> argument rather than in one call per id.
         */
        void postSetCurriculum(String token, int id, List<Integer> imgIds); //课程设置
        void postCourseList(String token, int id);   //扩展课程设置列表
    }

    interface Model extends BaseModel{
        Observable<JsonObject> postSelectCurriculum(String token, int id);    //0普通女神 课程设置列表
        Observable<JsonObject> postSetCurriculum(String token, int id, List<Integer> imgIds); //课程设置
        Observable<JsonObject> postCourseList(String token, int id);   //扩展课程设置列表
    }
}
