/*
 * Declares Presenter, View and Model with no members of their own, so they add nothing beyond
 * BasePresenter, BaseView and BaseModel.
 */
package com.belvalix.bean.contract;

import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

public interface OrderDetailsContract {
	interface Presenter extends BasePresenter {

	}

	interface View extends BaseView {

	}

	interface Model extends BaseModel {

	}
}
