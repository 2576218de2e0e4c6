/*
 * Pairs a ConfirmExchangeContract view with its own ConfirmExchangeModel; the class declares no
 * request methods and only stores the two references.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.contract.ConfirmExchangeContract;
import com.belvalix.bean.model.ConfirmExchangeModel;

public class ConfirmExchangePresenter implements ConfirmExchangeContract.Presenter {

    private ConfirmExchangeContract.View view;
    private ConfirmExchangeModel model = new ConfirmExchangeModel();

    public ConfirmExchangePresenter(ConfirmExchangeContract.View view) {
        this.view = view;
    }
}
