/*
 * Contract for notice settings. It writes one key with a state and reads all settings back for a
 * user id. The View gets a BaseBean after a write and a NoticeBean after a read.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.NoticeBean;

import rx.Observable;

public interface NoticeContract {
	interface Presenter extends BasePresenter {
		/**
		 * Neither request takes authorization. The state is a String, not a boolean, in both
		 * Presenter and Model.
		 */
		void postSet(int user_id, String key, String state);

		void postGetSet(int user_id);
	}

	interface View extends BaseView {
		void returnSet(BaseBean baseBean);

		void returnGetSet(NoticeBean bean);
	}

	interface Model extends BaseModel {
		Observable<JsonObject> postSet(int user_id, String key, String state);

		Observable<JsonObject> postGetSet(int user_id);
	}
}
