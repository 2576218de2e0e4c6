/*
 * Declares empty View, Presenter and Model interfaces that add nothing beyond the base types they
 * extend.
 */
package com.belvalix.bean.contract;

import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;

public interface ConfirmExchangeContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
    }

    interface Model extends BaseModel {
    }

}
