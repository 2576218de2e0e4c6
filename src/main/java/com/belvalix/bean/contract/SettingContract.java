/*
 * Groups the view, presenter and model roles for two token-and-id requests. Each Presenter method
 * has a Model twin with the same name and parameters that returns an RxJava Observable of raw
 * JsonObject. Each request also has its own View callback that takes a bean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.IsCloseBean;

import rx.Observable;

//设置
public interface SettingContract {
    interface View extends BaseView{
        void returnIsClose(IsCloseBean bean);   //是否关闭
        void returnClose(BaseBean bean);    //关闭类型
    }

    interface Presenter extends BasePresenter{
        void postIsClose(String token, int id); //是否关闭
        void postClose(String token, int id);   //关闭类型
    }

    interface Model extends BaseModel{
        Observable<JsonObject> postIsClose(String token, int id);   //是否关闭
        Observable<JsonObject> postClose(String token, int id); //关闭类型
    }
}
