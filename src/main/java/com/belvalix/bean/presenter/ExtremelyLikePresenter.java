/*
 * Sends three independent requests through ExtremelyLikeModel: postNotice, postLikesFrequency and
 * postExtremelyLike. Each call adds its subscription to mRxManager and answers its own view
 * callback once per response. That callback gets the parsed bean on code 200, otherwise a new bean
 * of the same type holding only the code and message. No call reads another's result, and the
 * presenter keeps no state beyond the model and the view.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.ExtremelyLikeContract;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.model.ExtremelyLikeModel;
import com.belvalix.bean.rx.RxSubscriber;

public class ExtremelyLikePresenter implements ExtremelyLikeContract.Presenter {
    private ExtremelyLikeModel model = new ExtremelyLikeModel();
    private ExtremelyLikeContract.View view;

    public ExtremelyLikePresenter(ExtremelyLikeContract.View view) {
        this.view = view;
    }

    @Override
    public void postNotice(String userTokenInfo) {
        mRxManager.add(model.postNotice(userTokenInfo)
                .subscribe(new RxSubscriber<NoFunctionBean>(view.getContext(), new NoFunctionBean(), false) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnNotice((NoFunctionBean) bean);
                        } else {
                            NoFunctionBean personalBean = new NoFunctionBean();
                            personalBean.setCode(bean.getCode());
                            personalBean.setMsg(bean.getMsg());
                            view.returnNotice(personalBean);
                        }
                    }
                })
        );
    }

    @Override
    public void postLikesFrequency(String userTokenInfo, int userId) {
        // The result is typed as IsMemberBean even though it reports through returnLikesFrequency;
        // a non-200 code produces an IsMemberBean that carries only code and message.
        mRxManager.add(model.postLikesFrequency(userTokenInfo, userId)
                .subscribe(new RxSubscriber<IsMemberBean>(view.getContext(), new IsMemberBean(), false) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnLikesFrequency((IsMemberBean) bean);
                        } else {
                            IsMemberBean likesFrequencyBean = new IsMemberBean();
                            likesFrequencyBean.setCode(bean.getCode());
                            likesFrequencyBean.setMsg(bean.getMsg());
                            view.returnLikesFrequency(likesFrequencyBean);
                        }
                    }
                })
        );
    }

    @Override
    public void postExtremelyLike(String userTokenInfo, int userId, int targetId) {
        mRxManager.add(model.postExtremelyLike(userTokenInfo, userId, targetId)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), false) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnExtremelyLike(bean);
                        } else {
                            BaseBean baseBean = new BaseBean();
                            baseBean.setCode(bean.getCode());
                            baseBean.setMsg(bean.getMsg());
                            view.returnExtremelyLike(baseBean);
                        }
                    }
                })
        );
    }
}
