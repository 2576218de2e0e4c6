/*
 * Declares three requests for a product group: fetching product details, and two status checks for
 * activities and exchange. Each void Presenter method has a Model twin returning raw JSON through
 * rx. The View gets a CommodityExchangeBean for the product, and a StatusBean from each status
 * check.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.CommodityExchangeBean;
import com.belvalix.bean.entity.StatusBean;

import rx.Observable;

public interface CommodityExchangeContract {

    interface View extends BaseView {
        void returnProductGet(CommodityExchangeBean bean);

        void returnInActivities(StatusBean bean);

        void returnInExchange(StatusBean bean);
    }

    interface Presenter extends BasePresenter {
        /**
         * The only request here that also needs a productId; the two status checks use only the
         * user and group.
         */
        void postProductGet(String userId, int groupId, int productId);

        void postInActivities(String userId, int groupId);

        void postInExchange(String userId, int groupId);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postProductGet(String userId, int groupId, int productId);

        Observable<JsonObject> postInActivities(String userId, int groupId);

        Observable<JsonObject> postInExchange(String userId, int groupId);
    }

}
