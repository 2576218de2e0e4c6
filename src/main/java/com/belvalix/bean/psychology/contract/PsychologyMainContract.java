/*
 * Declares the roles for the main screen's coach-center data and for two yes/no checks: whether
 * there is a new ranking and whether the user is new. Model calls return an Observable of a raw
 * JsonObject. Every Presenter method is void and hands its outcome to the View callback on the
 * same topic.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.psychology.entity.FamilyEducationBean;

import rx.Observable;

public interface PsychologyMainContract {

    interface Model extends BaseModel{

        //导师中心
        Observable<JsonObject> postCoach(String token, int uId);
        //判断新的排名
        Observable<JsonObject> postIsNewRanking(String token, int uId);
        //看了新的排名
        Observable<JsonObject> postNewRankingRefresh(String token, int uId);
        //判断是否新用户
        Observable<JsonObject> postIsNewMember(String token, int uId);
    }

    /**
     * Both checks report through IsMemberBean, while marking the new ranking as seen only gets a
     * BaseBean back.
     */
    interface View extends BaseView{

        //导师中心
        void returnCoach(FamilyEducationBean familyEducationBean);
        //判断列表排名
        void returnIsNewRanking(IsMemberBean isMemberBean);
        //看了新的排名
        void returnNewRankingRefresh(BaseBean baseBean);
        //判断是否新用户
        void returnIsNewMember(IsMemberBean isMemberBean);
    }

    interface Presenter extends BasePresenter{

        //导师中心
        void postCoach(String token, int uId);
        //判断新的排名
        void postIsNewRanking(String token, int uId);
        //看了新的排名
        void postNewRankingRefresh(String token, int uId);
        //判断是否新用户
        void postIsNewMember(String token, int uId);

    }
}
