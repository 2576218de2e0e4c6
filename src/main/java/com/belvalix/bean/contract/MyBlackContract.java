/*
 * Contract for the blacklist: fetching it, removing entries and the MiMc cancel call. The
 * Presenter declares five requests, but the View has only three callbacks. Because of that,
 * results from several requests share one callback.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.MyAttentionBean;
import com.belvalix.bean.im.bean.IMBlackBean;

import rx.Observable;

public interface MyBlackContract {
	interface Presenter extends BasePresenter {
		/**
		 * The list comes back as MyAttentionBean, the same type MyAttentionContract uses for its
		 * follow list.
		 */
		void postBlackList(String authorization, int user_id);

		/**
		 * postDelBlacklist is overloaded as (int, int), (int, String) and (int, String, String).
		 * Overload choice rests on argument types, and every form reports through the single
		 * returnDelBlacklist.
		 */
		void postDelBlacklist(String authorization,int id ,int sid);

        /**
         * This request answers with IMBlackBean from the im bean package rather than the usual
         * entity package.
         */
        void postMiMcCancelBlack(String authorization,String black_id ,String extra);

        void postDelBlacklist(String authorization,int my_id ,String black_id);

        void postDelBlacklist(String authorization,int my_id ,String black_id,String type);
	}

	interface View extends BaseView {
		void returnGetBlackList(MyAttentionBean bean);

        void returnMiMcCancelBlack(IMBlackBean bean);

        void returnDelBlacklist(BaseBean baseBean);
	}

	interface Model extends BaseModel {
		Observable<JsonObject> postBlackList(String authorization,int user_id);

        Observable<JsonObject> postDelBlacklist(String authorization,int id ,int sid);

        Observable<JsonObject> postDelBlacklist(String authorization,int my_id ,String black_id);

        Observable<JsonObject> postMiMcCancelBlack(String authorization,String my_id ,String black_id);

        Observable<JsonObject> postDelBlacklist(String authorization,int my_id ,String black_id,String type);
	}
}
