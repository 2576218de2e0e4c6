/*
 * Declares the consultant review exchange: the Model refuses or approves a record by id and
 * fetches verification details, each as an RxJava Observable of raw JsonObject. The Presenter
 * mirrors these with void methods, and the View gets one callback for each.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.VerifyDetailsBean;

import rx.Observable;

/**
 * 审核顾问 AuditConsultant
 */
public interface AuditConsultantContract {

    interface View extends BaseView {
        void returnVerifyRefuse(BaseBean data);

        void returnVerifyAdopt(BaseBean data);

        void returnVerifyDetails(VerifyDetailsBean data);
    }

    interface Model extends BaseModel {
        /**
         * Only the refusal carries text, rejectedExplain; approval needs just the id, and the
         * details request takes no arguments at all.
         */
        Observable<JsonObject> postVerifyRefuse(int id, String rejectedExplain);

        Observable<JsonObject> postVerifyAdopt(int id);

        Observable<JsonObject> postVerifyDetails();
    }

    interface Presenter extends BasePresenter {
        void postVerifyRefuse(int id, String rejectedExplain);

        void postVerifyAdopt(int id);

        void postVerifyDetails();
    }
}
