/*
 * Declares the contract for fetching precaution labels and saving a set of labels. Presenter
 * methods take the request arguments and return nothing. Model methods take the same arguments and
 * return Observable<JsonObject>. Results reach the View as typed beans.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.PrecautionLabelBean;

import java.util.List;

import rx.Observable;

public interface LabelManagementContract {
    interface Presenter extends BasePresenter {
        void postPrecautionLabel(String authorization, int user_id, String type);

        /**
         * The whole labels list goes out in one call, and the View gets a single BaseBean back for
         * it rather than one result per label.
         */
        void postAddAllLabel(String authorization, int user_id, String type, List<String> labels);
    }

    interface View extends BaseView {
        void returnPrecautionLabel(PrecautionLabelBean bean);

        void returnAddAllLabel(BaseBean bean);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postPrecautionLabel(String authorization, int user_id, String type);

        Observable<JsonObject> postAddAllLabel(String authorization, int user_id, String type, List<String> labels);
    }
}
