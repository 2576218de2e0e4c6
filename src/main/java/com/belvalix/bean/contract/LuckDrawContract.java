/*
 * Contract for the luck draw screen, with three requests keyed by authorization and user id. Each
 * Presenter call has a Model twin returning Observable<JsonObject>. Each also has a View callback
 * that takes the typed result.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.LuckDrawBean;
import com.belvalix.bean.entity.StatusBean;

import rx.Observable;

public interface LuckDrawContract {
	interface Presenter extends BasePresenter {
		void postGetActivity(String authorization,int user_id);

		void postInActivities(String authorization,int user_id);

		void postAsOnOff(String authorization,int user_id);
	}

	interface View extends BaseView {
		void returnGetActivity(LuckDrawBean bean);

		/**
		 * returnInActivities and returnAsOnOff both take StatusBean, so a View handling both must
		 * keep them apart by which callback runs, not by the bean type.
		 */
		void returnInActivities(StatusBean bean);

		void returnAsOnOff(StatusBean bean);
	}

	interface Model extends BaseModel {
		Observable<JsonObject> postGetActivity(String authorization,int user_id);

		Observable<JsonObject> postInActivities(String authorization,int user_id);

		Observable<JsonObject> postAsOnOff(String authorization,int user_id);
	}
}
