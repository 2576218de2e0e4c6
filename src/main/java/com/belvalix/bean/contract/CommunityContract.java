/*
 * Declares a parameterless list request, postPList. Its Model twin returns raw JSON as an rx
 * Observable, and the View receives the result as an AlbumUploadBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AlbumUploadBean;

import rx.Observable;

public interface CommunityContract {

    interface View extends BaseView {
        void returnPList(AlbumUploadBean bean);
    }

    interface Presenter extends BasePresenter {

        void postPList();
    }

    interface Model extends BaseModel {

        Observable<JsonObject> postPList();
    }

}
