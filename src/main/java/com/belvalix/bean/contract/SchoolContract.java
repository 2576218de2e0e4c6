/*
 * Contract for one modify request carrying two Strings, key and choice, along with session and
 * user_id. Its answer arrives on View.returnSchool as a BaseBean, not on a callback named after
 * postModifyInformation.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

import rx.Observable;

public interface SchoolContract {
    interface Presenter extends BasePresenter {
        public void postModifyInformation(String session, int user_id, String key, String choice);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postModifyInformation(String session, int user_id, String key, String choice);

    }

    interface View extends BaseView {
        public void returnSchool(BaseBean simpleBean);
    }
}
