/*
 * Requests a page of index data through RecommendModel and delivers it to RecommendContract.View
 * as a MainRecommendBean.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.RecommendContract;
import com.belvalix.bean.entity.MainRecommendBean;
import com.belvalix.bean.model.RecommendModel;
import com.belvalix.bean.rx.RxSubscriber;

/**
 * 首页-推荐-presenter
 */

public class RecommendPresenter implements RecommendContract.Presenter {

    private RecommendModel model;
    private RecommendContract.View view;

    public RecommendPresenter(RecommendContract.View view) {
        this.model = new RecommendModel();
        this.view = view;
    }

    /**
     * Sends page, mine and mCity unchanged, so paging state lives with the caller. Each page
     * arrives separately at returnIndex, and a non-200 reply comes as an empty MainRecommendBean
     * carrying only code and msg.
     */
    @Override
    public void postIndex(int page, String mine, String mCity) {
        mRxManager.add(model.postIndex(page, mine, mCity).subscribe(new RxSubscriber<MainRecommendBean>(view.getContext(), new MainRecommendBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnIndex((MainRecommendBean) bean);
                } else {
                    MainRecommendBean baseBean = new MainRecommendBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnIndex(baseBean);
                }
            }
        }));
    }
}
