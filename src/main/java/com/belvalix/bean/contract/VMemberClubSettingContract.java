/*
 * Declares the club setting read and the fix update as Model, View and Presenter roles. The Model
 * yields an rx Observable of raw Gson JsonObject, and the View receives typed beans.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.IsChattingBean;

import rx.Observable;

public interface VMemberClubSettingContract {
    interface Model extends BaseModel {
        Observable<JsonObject> postSetVMember(String token, int busId);

        /**
         * fixLongitude is a String while fixLatitude is an int, so callers pass each one in its
         * own type.
         */
        Observable<JsonObject> postFixVMemberSet(String token, int busId, String fixLongitude, int fixLatitude);
    }

    interface View extends BaseView {
        void returnSetVMember(IsChattingBean bean);

        void returnFixVMemberSet(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        void postSetVMember(String token, int busId);

        void postFixVMemberSet(String token, int busId, String fixLongitude, int fixLatitude);
    }
}
