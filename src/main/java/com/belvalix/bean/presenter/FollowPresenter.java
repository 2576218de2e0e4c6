/*
 * Sends three requests through FollowModel. postMyFollow and postFollowMy both yield FollowBean,
 * and postDelFollow, which also takes a targetId, yields a plain BaseBean. Each call registers its
 * subscription with mRxManager and answers its own view callback once per response. That callback
 * gets the parsed bean on code 200, otherwise a new bean of the same type holding only the code
 * and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.FollowContract;
import com.belvalix.bean.entity.FollowBean;
import com.belvalix.bean.model.FollowModel;
import com.belvalix.bean.rx.RxSubscriber;

public class FollowPresenter implements FollowContract.Presenter {
    private FollowModel model = new FollowModel();
    private FollowContract.View view;

    public FollowPresenter(FollowContract.View view) {
        this.view = view;
    }

    @Override
    public void postMyFollow(String userTokenInfo, int userId) {
        // The two list requests differ only in the model method and the view callback. Both
        // produce FollowBean, so the view tells them apart by which callback fires.
        mRxManager.add(model.postMyFollow(userTokenInfo, userId)
                .subscribe(new RxSubscriber<FollowBean>(view.getContext(), new FollowBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        // A non-200 code produces a FollowBean without list data, so the view must
                        // check getCode() before reading entries.
                        if (bean.getCode() == 200) {
                            view.returnMyFollow((FollowBean) bean);
                        } else {
                            FollowBean boutiqueBean = new FollowBean();
                            boutiqueBean.setCode(bean.getCode());
                            boutiqueBean.setMsg(bean.getMsg());
                            view.returnMyFollow(boutiqueBean);
                        }
                    }
                })
        );
    }

    @Override
    public void postFollowMy(String userTokenInfo, int userId) {
        mRxManager.add(model.postFollowMy(userTokenInfo, userId)
                .subscribe(new RxSubscriber<FollowBean>(view.getContext(), new FollowBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnFollowMy((FollowBean) bean);
                        } else {
                            FollowBean mainCenterListModel = new FollowBean();
                            mainCenterListModel.setCode(bean.getCode());
                            mainCenterListModel.setMsg(bean.getMsg());
                            view.returnFollowMy(mainCenterListModel);
                        }
                    }
                })
        );
    }

    @Override
    public void postDelFollow(String userTokenInfo, int userId, int targetId) {
        // On code 200 the view receives the server's own BaseBean; otherwise it gets a copy with
        // the same code and message. Either way it sees the same fields and decides by getCode()
        // alone.
        mRxManager.add(model.postDelFollow(userTokenInfo, userId, targetId)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnDelFollow(bean);
                        } else {
                            BaseBean mainCenterListModel = new BaseBean();
                            mainCenterListModel.setCode(bean.getCode());
                            mainCenterListModel.setMsg(bean.getMsg());
                            view.returnDelFollow(mainCenterListModel);
                        }
                    }
                })
        );
    }
}
