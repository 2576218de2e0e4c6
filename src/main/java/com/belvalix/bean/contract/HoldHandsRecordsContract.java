/*
 * Declares two record-list requests, postViewMy and postIChecked, mirrored across Presenter and
 * Model with a View callback for each.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.HoldHandsRecordsBean;

import rx.Observable;

/**
 * 牵手记录，谁看过我
 */
public interface HoldHandsRecordsContract {

    interface View extends BaseView {

        /**
         * Both callbacks receive HoldHandsRecordsBean, so the two lists share one bean shape and
         * differ only by which callback delivers them.
         */
        void  returnViewMy(HoldHandsRecordsBean data);

        void  returnIChecked(HoldHandsRecordsBean data);

    }

    interface Presenter extends BasePresenter {

        void postViewMy(String token, int userId);

        void postIChecked(String token, int userId);

    }

    interface Model extends BaseModel {

        Observable<JsonObject> postViewMy(String token, int userId);

        Observable<JsonObject> postIChecked(String token, int userId);

    }

}
