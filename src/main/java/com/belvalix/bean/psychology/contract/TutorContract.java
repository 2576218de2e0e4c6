/*
 * Declares the roles for the tutor form. mustInfo sends the token, user id, and title, name and
 * phone strings, and the Model returns an Observable of JsonObject. The View gets a MustInfoBean
 * through returnMustInfo.
 */
package com.belvalix.bean.psychology.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.psychology.entity.MustInfoBean;

import rx.Observable;

public interface TutorContract {

    interface Model extends BaseModel{

        //获取我的导师信息
        Observable<JsonObject> mustInfo(String token, int uId, String title, String name, String phone);

    }

    interface View extends BaseView{

        //获取我的导师信息
        void returnMustInfo(MustInfoBean mustInfoBean);

    }

    interface Presenter extends BasePresenter{

        //获取我的导师信息
        void mustInfo(String token, int uId, String title, String name, String phone);
    }
}
