/*
 * Loads one page of history for an id through LotteryRecordModel and delivers it to the view's
 * returnGetHistory callback, registering the subscription with mRxManager.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.LotteryRecordContract;
import com.belvalix.bean.entity.LotteryRecordBean;
import com.belvalix.bean.model.LotteryRecordModel;
import com.belvalix.bean.rx.RxSubscriber;

public class LotteryRecordPresenter implements LotteryRecordContract.Presenter {
    private LotteryRecordContract.View view;
    private LotteryRecordModel model = new LotteryRecordModel();
    public LotteryRecordPresenter(LotteryRecordContract.View view) {
        this.view = view;
    }

    @Override
    public void postGetHistory(String id, int page) {
        // The page number goes to the model unchanged, with no range check here. A 200 response is
        // cast to LotteryRecordBean, while other codes produce an empty LotteryRecordBean carrying
        // only code and msg, so the view has to check the code before reading any history data.
        mRxManager.add(model.postGetHistory(id,page).subscribe(new RxSubscriber<LotteryRecordBean>
                (view.getContext(),new LotteryRecordBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnGetHistory((LotteryRecordBean) bean);
                } else {
                    LotteryRecordBean recordBean = new LotteryRecordBean();
                    recordBean.setCode(bean.getCode());
                    recordBean.setMsg(bean.getMsg());
                    view.returnGetHistory(recordBean);
                }
            }
        }));
    }
}
