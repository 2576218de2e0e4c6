/*
 * Declares the roles for a teacher's course settings: saving chosen courses and reading both the
 * course list and the coach's taught courses. Model calls return an Observable of JsonObject.
 * Presenter methods are void and report to the View callback of the same name.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.psychology.entity.TeachCourseBean;

import java.util.List;

import rx.Observable;

public interface TeachSettingsContract {

    /**
     * curriculum saves a list of Integer indexes, while the two reads, getCurriculum and
     * getCoachCurriculum, both deliver a TeachCourseBean to the View.
     */
    interface Model extends BaseModel{

        //保存课程
        Observable<JsonObject> curriculum(String token, int uId, List<Integer> index);
        //获取课程
        Observable<JsonObject> getCurriculum(String token, int uId);
        //获取教程和显示课程,  获取导师授课课程
        Observable<JsonObject> getCoachCurriculum(String token, int uId);
    }

    interface View extends BaseView{

        //保存课程
        void returnCurriculum(BaseBean baseBean);
        //获取课程
        void returnGetCurriculum(TeachCourseBean teachCourseBean);
        //显示课程
        void returnCoachCurriculum(TeachCourseBean teachCourseBean);
    }

    interface Presenter extends BasePresenter{

        //保存课程
        void curriculum(String token, int uId, List<Integer> index);

        //获取课程
        void getCurriculum(String token, int uId);
        //显示课程
        void getCoachCurriculum(String token, int uId);

    }
}
