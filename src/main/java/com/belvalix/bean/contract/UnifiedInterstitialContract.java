/*
 * Declares the view, presenter and model roles for one request that takes a token and an int
 * position. Its Model method returns an Observable of raw JsonObject, and its reply reaches the
 * View as an IsMemberBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.IsMemberBean;

import rx.Observable;

//插屏广告
public interface UnifiedInterstitialContract {
    interface View extends BaseView{
        void returnIsAd(IsMemberBean bean); //是否显示广告
    }

    interface Presenter extends BasePresenter{
        void postIsAd(String token, int position);  //是否显示广告
    }

    interface Model extends BaseModel{
        Observable<JsonObject> postIsAd(String token, int position);  //是否显示广告
    }
}
