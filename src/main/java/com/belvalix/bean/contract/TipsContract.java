/*
 * Declares the view, presenter and model roles for four requests, each Presenter method mirroring
 * a Model method that returns an Observable of raw JsonObject. Two replies use BaseBean, and the
 * others use TipsBean and IsCloseBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.IsCloseBean;
import com.belvalix.bean.entity.TipsBean;

import rx.Observable;

public interface TipsContract {
    interface View extends BaseView{
        void returnTips(TipsBean bean);    //app更新弹窗
        void returnAppStore(BaseBean bean);    //app更新重定向
        void returnIsMind(BaseBean bean);
        void returnIsClose(IsCloseBean bean);    //是否关闭
    }

    interface Presenter extends BasePresenter{
        void postTips(String token, int id);    //app更新弹窗
        /**
         * postAppStore takes the id before the token, the reverse of every other method here. The
         * types differ, so a swapped call fails to compile rather than sending wrong values.
         */
        void postAppStore(int id, String token);    //app更新重定向
        void postIsMind(String token, int id);
        void postIsClose(String token, int id);    //是否关闭
    }

    interface Model extends BaseModel{
        Observable<JsonObject> postTips(String token,int id);
        Observable<JsonObject> postAppStore(int id, String token);
        Observable<JsonObject> postIsMind(String token, int id);
        Observable<JsonObject> postIsClose(String token, int id);
    }
}
