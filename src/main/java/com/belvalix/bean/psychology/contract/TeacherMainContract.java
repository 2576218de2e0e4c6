/*
 * Declares the roles for the teacher's main page: personal-center coach data, tutorials,
 * new-member info, view-coin ranking and member ranking. Model calls return an Observable of
 * JsonObject. The View gets coach data as FamilyEducationBean, ranking as RankBean, and the member
 * calls as a plain BaseBean.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.psychology.entity.FamilyEducationBean;
import com.belvalix.bean.psychology.entity.RankBean;

import rx.Observable;

public interface TeacherMainContract {

    /**
     * postCoach is overloaded: the two-argument form carries a user id and the one-argument form
     * only the token. The View declares a single returnCoach callback.
     */
    interface Model extends BaseModel{

        //个人中心
        Observable<JsonObject> postCoach(String token, int uId);
        //教程
        Observable<JsonObject> postCoach(String token);
        //新会员信息
        Observable<JsonObject> intMember(String token, int uId);
        //视图币排名
        Observable<JsonObject> getRanking(String token, int uId);
        //请求会员排行榜
        Observable<JsonObject> memberRanking(String token, int uId);

    }

    interface View extends BaseView{

         //个人中心显示导师授课
        void returnCoach(FamilyEducationBean familyEducationBean);

        //新会员信息不再提醒
        void returnIntMember(BaseBean baseBean);

        //获取视图币排名
        void returnGetRanking(RankBean rankBean);

        //请求会员排行榜
        void returnMemberRanking(BaseBean baseBean);

    }

    interface Presenter extends BasePresenter{

        //显示导师授课
        void postCoach(String token, int uId);

        //获取教程
        void postCoach(String token);

        //新会员信息
        void intMember(String token, int uId);

        //视图币排名
        void getRanking(String token, int uId);

        //请求会员排行榜
        void memberRanking(String token, int uId);

    }
}
