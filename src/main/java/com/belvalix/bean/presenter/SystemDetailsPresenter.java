/*
 * Marks notices as read for a user: postAdviseRead hands the token, user id and noticeIds string
 * to a SystemDetailsModel request, subscribes with an RxSubscriber and registers that subscription
 * with mRxManager. The view receives an AdviseReadBean through returnAdviseRead whether or not the
 * server code was 200.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.SystemDetailsContract;
import com.belvalix.bean.entity.AdviseReadBean;
import com.belvalix.bean.model.SystemDetailsModel;
import com.belvalix.bean.rx.RxSubscriber;

/**
 * @Annotation 系统详情
 */
public class SystemDetailsPresenter implements SystemDetailsContract.Presenter {

    private SystemDetailsContract.View view;
    private SystemDetailsModel model;

    public SystemDetailsPresenter(SystemDetailsContract.View view) {
        this.model = new SystemDetailsModel();
        this.view = view;
    }

    @Override
    public void postAdviseRead(String token, int userId, String noticeIds) {
        mRxManager.add(model.postAdviseRead(token, userId, noticeIds).subscribe(new RxSubscriber<AdviseReadBean>(view.getContext(), new AdviseReadBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnAdviseRead((AdviseReadBean) baseBean);
                } else {
                    // A non-200 reply is not cast; instead a fresh AdviseReadBean takes only its
                    // code and msg, so for code 500 the view gets code 500, the server msg and
                    // default data fields.
                    AdviseReadBean bean = new AdviseReadBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnAdviseRead(bean);
                }
            }
        }));
    }

}
