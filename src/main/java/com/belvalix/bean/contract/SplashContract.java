/*
 * Declares the view, presenter and model roles for four requests; each Presenter method mirrors a
 * same-named Model method returning an Observable of raw JsonObject. Two View callbacks have empty
 * default bodies, so a View implementation only has to provide returnImperfect and
 * returnOaIdUpload.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.psychology.entity.PersonalDataBean;

import rx.Observable;

public interface SplashContract {
    interface View extends BaseView{
        void returnImperfect(ImperfectBean bean);
        void returnOaIdUpload(BaseBean bean);  //原Oaid上传
        // The counsellor checks: only the splash screen that asks for them overrides these.
        default void returnMust(BaseBean bean) {
        }
        /**
         * Like returnMust, this has an empty default body, so a View that does not override it
         * drops the PersonalDataBean reply without notice.
         */
        default void returnGetCoach(PersonalDataBean bean) {
        }
    }

    interface Presenter extends BasePresenter{
        void postImperfect(String token,int id);
        void postOaIdUpload(String token,String lestApp,String belSoftware);    //引导页原Oaid上传接口
        void postMust(String token, int uid);
        /**
         * getCoach lacks the post prefix but has the same token-and-uid shape as postMust.
         */
        void getCoach(String token, int uid);
    }

    interface Model extends BaseModel{
        Observable<JsonObject> postImperfect(String token,int id);
        Observable<JsonObject> postOaIdUpload(String token,String lestApp,String belSoftware);    //引导页原Oaid上传接口
        Observable<JsonObject> postMust(String token, int uid);
        Observable<JsonObject> getCoach(String token, int uid);
    }
}
