/*
 * Runs the follow, del-follow, result-check, is-close and screening requests through one
 * ScreeningResultsModel. Each method subscribes an RxSubscriber, registers it with mRxManager and
 * reports through its own view callback. A 200 reply is cast to the type that callback expects.
 * Any other code produces a new bean of that type that keeps only the code and message. No method
 * here reads another's result, so they can be called in any order.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.ScreeningResultsContract;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.entity.IsCloseBean;
import com.belvalix.bean.entity.ScreeningResultsBean;
import com.belvalix.bean.model.ScreeningResultsModel;
import com.belvalix.bean.rx.RxSubscriber;

public class ScreeningResultsPresenter implements ScreeningResultsContract.Presenter {

    private ScreeningResultsContract.View view;
    private ScreeningResultsModel model;

    public ScreeningResultsPresenter(ScreeningResultsContract.View view) {
        this.model = new ScreeningResultsModel();
        this.view = view;
    }

    @Override
    public void postFollow(String token, int addressee, int followType) {
        mRxManager.add(model.postFollow(token, addressee, followType)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnFollow(bean);
                        } else {
                            BaseBean bea = new BaseBean();
                            bea.setCode(bean.getCode());
                            bea.setMsg(bean.getMsg());
                            view.returnFollow(bea);
                        }
                    }
                }));
    }

    @Override
    public void postDelFollow(String token, int addressee, int followType) {
        mRxManager.add(model.postDelFollow(token, addressee, followType)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnDelFollow(bean);
                        } else {
                            BaseBean bea = new BaseBean();
                            bea.setCode(bean.getCode());
                            bea.setMsg(bean.getMsg());
                            view.returnDelFollow(bea);
                        }
                    }
                }));
    }

    @Override
    public void postResultCheck(String token, int addressee) {
        mRxManager.add(model.postResultCheck(token, addressee)
                .subscribe(new RxSubscriber<IsChattingBean>(view.getContext(), new IsChattingBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnResultCheck((IsChattingBean) bean);
                        } else {
                            // Only code and msg are copied; every other IsChattingBean field stays
                            // at its default on failure.
                            IsChattingBean bea = new IsChattingBean();
                            bea.setCode(bean.getCode());
                            bea.setMsg(bean.getMsg());
                            view.returnResultCheck(bea);
                        }
                    }
                }));
    }

    @Override
    public void postIsClose(String token, int addressee) {
        mRxManager.add(model.postIsClose(token, addressee)
                .subscribe(new RxSubscriber<IsCloseBean>(view.getContext(), new IsCloseBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnIsClose((IsCloseBean) bean);
                        } else {
                            IsCloseBean bea = new IsCloseBean();
                            bea.setCode(bean.getCode());
                            bea.setMsg(bean.getMsg());
                            view.returnIsClose(bea);
                        }
                    }
                }));
    }

    @Override
    public void postScreeningResults(String token, int lowest, int highest, int start, int end,
                                     int weight, int height, int education, int monthly, int marriage, int house, int carList) {
        mRxManager.add(model.postScreeningResults(token, lowest, highest, start, end, weight, height,
                education, monthly, marriage, house, carList)
                .subscribe(new RxSubscriber<ScreeningResultsBean>(view.getContext(), new ScreeningResultsBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnScreeningResults((ScreeningResultsBean) bean);
                        } else {
                            // A failed search yields a ScreeningResultsBean whose other fields are
                            // left at defaults, so the view sees only code and msg.
                            ScreeningResultsBean bea = new ScreeningResultsBean();
                            bea.setCode(bean.getCode());
                            bea.setMsg(bean.getMsg());
                            view.returnScreeningResults(bea);
                        }
                    }
                }));
    }
}
