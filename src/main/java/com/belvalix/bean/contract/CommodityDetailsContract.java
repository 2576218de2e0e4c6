/*
 * Declares a product exchange submission: a void Presenter request with user, group and product
 * ids plus name, mobile and address, a Model twin returning raw JSON via rx, and a View callback
 * taking a BaseBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

import rx.Observable;

public interface CommodityDetailsContract {

    interface View extends BaseView {
        void returnProductExchange(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        /**
         * userId is a String while groupId and productId are ints, and the three contact fields
         * are positional Strings.
         */
        void postProductExchange(String userId, int groupId, int productId,String name,
                                                    String mobile, String address);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postProductExchange(String userId, int groupId, int productId,String name,
                                                   String mobile, String address);
    }

}
