/*
 * Requests one page of a distance-based recommendation list through DistanceModel and gives the
 * outcome to the view as a MainRecommendBean. The subscription is added to mRxManager. The
 * callback calls returnDistance once per response: with the parsed bean on code 200, otherwise
 * with a fresh bean that carries only the code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.DistanceContract;
import com.belvalix.bean.entity.MainRecommendBean;
import com.belvalix.bean.model.DistanceModel;
import com.belvalix.bean.rx.RxSubscriber;

public class DistancePresenter implements DistanceContract.Presenter {
    private DistanceModel model = new DistanceModel();
    private DistanceContract.View view;

    public DistancePresenter(DistanceContract.View view) {
        this.view = view;
    }

    @Override
    public void postDistance(String userTokenInfo, int userId, int page) {
        mRxManager.add(model.postDistance(userTokenInfo, userId, page)
                .subscribe(new RxSubscriber<MainRecommendBean>(view.getContext(), new MainRecommendBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        // Only 200 passes the parsed payload through. Any other code, for example
                        // 401, yields a new MainRecommendBean holding code 401 and the server
                        // message, so the view must check getCode() before reading list data.
                        if (bean.getCode() == 200) {
                            // The cast assumes the subscriber delivered a MainRecommendBean; any
                            // other type would throw ClassCastException here.
                            view.returnDistance((MainRecommendBean) bean);
                        } else {
                            MainRecommendBean mainCenterListModel = new MainRecommendBean();
                            mainCenterListModel.setMsg(bean.getMsg());
                            mainCenterListModel.setCode(bean.getCode());
                            view.returnDistance(mainCenterListModel);
                        }
                    }
                })
        );
    }

}
