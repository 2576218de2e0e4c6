/*
 * Declares the view, presenter and model roles for two token-and-id requests, each with a Model
 * twin returning an Observable of raw JsonObject. The close check replies with an IsCloseBean and
 * the result check with an IsChattingBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.entity.IsCloseBean;

import rx.Observable;

public interface StatusContract {
    interface View extends BaseView{
        void returnIsClose(IsCloseBean bean);   //是否关闭
        void returnResultCheck(IsChattingBean bean);    //审核
    }

    interface Presenter extends BasePresenter{
        void postIsClose(String token, int id); //是否关闭
        void postResultCheck(String token, int id);   //审核
    }

    interface Model extends BaseModel{
        Observable<JsonObject> postIsClose(String token, int id);   //是否关闭
        Observable<JsonObject> postResultCheck(String token, int id);   //审核
    }
}
