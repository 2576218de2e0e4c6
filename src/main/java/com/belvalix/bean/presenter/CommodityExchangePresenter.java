/*
 * Runs three requests through one CommodityExchangeModel. postProductGet returns a
 * CommodityExchangeBean; postInActivities and postInExchange both return a StatusBean but report
 * through separate view callbacks. Each method subscribes to the model's stream and adds the
 * subscription to mRxManager. On a 200 code it forwards the server's bean; on any other code it
 * forwards a fresh bean of the same type carrying only the code and message. The three requests
 * are independent and may complete in any order.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.CommodityExchangeContract;
import com.belvalix.bean.entity.CommodityExchangeBean;
import com.belvalix.bean.entity.StatusBean;
import com.belvalix.bean.model.CommodityExchangeModel;
import com.belvalix.bean.rx.RxSubscriber;

public class CommodityExchangePresenter implements CommodityExchangeContract.Presenter {

    private CommodityExchangeContract.View view;
    private CommodityExchangeModel model = new CommodityExchangeModel();

    public CommodityExchangePresenter(CommodityExchangeContract.View view) {
        this.view = view;
    }


    @Override
    public void postProductGet(String accountId, int rank, int subsection) {
        // rank and subsection go to the model unchanged; there is no range check here.
        mRxManager.add(model.postProductGet(accountId, rank, subsection).subscribe(new RxSubscriber<CommodityExchangeBean>(view.getContext(), new CommodityExchangeBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    // The cast relies on the model emitting a CommodityExchangeBean on code 200.
                    CommodityExchangeBean commodityExchangeBean = (CommodityExchangeBean) bean;
                    view.returnProductGet(commodityExchangeBean);
                } else {
                    CommodityExchangeBean commodityExchangeBean = new CommodityExchangeBean();
                    commodityExchangeBean.setCode(bean.getCode());
                    commodityExchangeBean.setMsg(bean.getMsg());
                    view.returnProductGet(commodityExchangeBean);
                }
            }
        }));
    }

    @Override
    public void postInActivities(String accountId, int rank) {
        // Shares StatusBean with postInExchange; the separate callbacks are what let the view tell
        // the two results apart.
        mRxManager.add(model.postInActivities(accountId, rank).subscribe(new RxSubscriber<StatusBean>(view.getContext(), new StatusBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    StatusBean statusBean = (StatusBean) bean;
                    view.returnInActivities(statusBean);
                } else {
                    // For a failed code such as 400, the view gets a StatusBean with that code and
                    // message, and its other fields stay at their defaults.
                    StatusBean statusBean = new StatusBean();
                    statusBean.setCode(bean.getCode());
                    statusBean.setMsg(bean.getMsg());
                    view.returnInActivities(statusBean);
                }
            }
        }));
    }

    @Override
    public void postInExchange(String accountId, int rank) {
        // Same shape as postInActivities; only the model call and the view callback differ.
        mRxManager.add(model.postInExchange(accountId, rank).subscribe(new RxSubscriber<StatusBean>(view.getContext(), new StatusBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    StatusBean statusBean = (StatusBean) bean;
                    view.returnInExchange(statusBean);
                } else {
                    StatusBean statusBean = new StatusBean();
                    statusBean.setCode(bean.getCode());
                    statusBean.setMsg(bean.getMsg());
                    view.returnInExchange(statusBean);
                }
            }
        }));
    }
}
