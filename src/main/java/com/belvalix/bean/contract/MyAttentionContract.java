/*
 * Contract for the followed-users list and cancelling a follow. Model calls return
 * Observable<JsonObject>. The list arrives in the View as MyAttentionBean and the cancel result as
 * BaseBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.MyAttentionBean;

import rx.Observable;

public interface MyAttentionContract {
    interface Presenter extends BasePresenter {
        /**
         * The callback for this request is returnGetFollow, not returnFollowList.
         */
        void postFollowList(String authorization, int user_id);

        /**
         * id and c_id are both int, so their order must be kept by hand.
         */
        void postCancelFollow(String authorization, int id, int c_id);
    }

    interface View extends BaseView {
        void returnGetFollow(MyAttentionBean bean);

        void returnCancelFollow(BaseBean baseBean);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postFollowList(String authorization, int user_id);

        Observable<JsonObject> postCancelFollow(String authorization, int id, int c_id);
    }
}
