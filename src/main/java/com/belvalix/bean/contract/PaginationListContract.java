/*
 * Contract for three paged lists. Each Presenter call has a Model twin that returns
 * Observable<JsonObject>, and every list reaches the View as PaginationListBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.PaginationListBean;

import rx.Observable;

public interface PaginationListContract {
	interface Presenter extends BasePresenter {
		/**
		 * This is the only request here with authorization and an int type. postBuyChat and
		 * postPurchaseMember take just the page.
		 */
		void postNewRegistration(String authorization,int type, int page);

		void postBuyChat(int page);

		void postPurchaseMember(int page);
	}

	interface View extends BaseView {
		void returnNewRegistration(PaginationListBean bean);

		/**
		 * All three callbacks share PaginationListBean, so the View tells the lists apart by which
		 * callback runs.
		 */
		void returnBuyChat(PaginationListBean bean);

		void returnPurchaseMember(PaginationListBean bean);
	}

	interface Model extends BaseModel {
		Observable<JsonObject> postNewRegistration(String authorization,int type, int page);

		Observable<JsonObject> postBuyChat(int page);

		Observable<JsonObject> postPurchaseMember(int page);
	}
}
