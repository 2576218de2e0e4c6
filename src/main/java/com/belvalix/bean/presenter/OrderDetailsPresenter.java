/*
 * Holds a view and an OrderDetailsModel but defines no requests; the constructor only stores the
 * view.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.contract.OrderDetailsContract;
import com.belvalix.bean.model.OrderDetailsModel;

public class OrderDetailsPresenter implements OrderDetailsContract.Presenter {


    private OrderDetailsContract.View view;
    private OrderDetailsModel model = new OrderDetailsModel();

    public OrderDetailsPresenter(OrderDetailsContract.View view) {
        this.view = view;
    }
}
