/*
 * Sends two requests that both reply with HoldHandsRecordsBean through HoldHandsRecordsModel and
 * passes the results to HoldHandsRecordsContract.View. Each request subscribes a RxSubscriber to
 * the model's stream and registers it with mRxManager. Code 200 forwards the reply cast to
 * HoldHandsRecordsBean, and any other code forwards a fresh HoldHandsRecordsBean with only code
 * and msg set.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.HoldHandsRecordsContract;
import com.belvalix.bean.entity.HoldHandsRecordsBean;
import com.belvalix.bean.model.HoldHandsRecordsModel;
import com.belvalix.bean.rx.RxSubscriber;

/**
 * 牵手记录
 */
public class HoldHandsRecordsPresenter implements HoldHandsRecordsContract.Presenter {
    private HoldHandsRecordsModel model;
    private HoldHandsRecordsContract.View view;

    public HoldHandsRecordsPresenter(HoldHandsRecordsContract.View view) {
        model = new HoldHandsRecordsModel();
        this.view = view;
    }

    @Override
    public void postViewMy(String token, int uid) {
        // Takes the same token and uid as postIChecked and differs from it only in the model call
        // and the view callback.
        mRxManager.add(model.postViewMy(token, uid)
                .subscribe(new RxSubscriber<HoldHandsRecordsBean>(view.getContext(),new HoldHandsRecordsBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnViewMy((HoldHandsRecordsBean) bean);
                        } else {
                            // Example: code 403 with msg "x" gives the view a new bean whose code
                            // is 403 and msg is "x", with other fields left at their constructed
                            // values.
                            HoldHandsRecordsBean masterBean = new HoldHandsRecordsBean();
                            masterBean.setCode(bean.getCode());
                            masterBean.setMsg(bean.getMsg());
                            view.returnViewMy(masterBean);
                        }
                    }
                }));
    }

    @Override
    public void postIChecked(String token, int uid) {
        mRxManager.add(model.postIChecked(token, uid)
                .subscribe(new RxSubscriber<HoldHandsRecordsBean>(view.getContext(),new HoldHandsRecordsBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnIChecked((HoldHandsRecordsBean) bean);
                        } else {
                            HoldHandsRecordsBean masterBean = new HoldHandsRecordsBean();
                            masterBean.setCode(bean.getCode());
                            masterBean.setMsg(bean.getMsg());
                            view.returnIChecked(masterBean);
                        }
                    }
                }));
    }
}
