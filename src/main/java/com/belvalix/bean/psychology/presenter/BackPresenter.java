/*
 * Handles blacklist and complaint actions for the view. Each method subscribes to the matching
 * BackModel request, registers it with mRxManager and forwards the response to one view callback.
 * Every handler follows the same rule: a code of 200 passes the received bean through, and any
 * other code sends a new bean of the same type holding only code and msg. The two black overloads
 * report through the same returnBlack callback, so the view cannot tell which form was used. The
 * presenter holds no state beyond the view and the model.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.BackContract;
import com.belvalix.bean.psychology.entity.AuthenticationBean;
import com.belvalix.bean.psychology.entity.ComplaintBean;
import com.belvalix.bean.psychology.model.BackModel;
import com.belvalix.bean.rx.RxSubscriber;

public class BackPresenter implements BackContract.Presenter {
    private BackContract.View view;
    private BackModel model = new BackModel();

    public BackPresenter(BackContract.View view) {
        this.view = view;
    }

    @Override
    public void black(String token, int t, String province, String data) {
        // This black call adds a province to the request. The response needs no cast because the
        // subscriber is typed to BaseBean.
        mRxManager.add(model.black(token, t, province, data).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean o) {
                if (o.getCode() == 200) {
                    view.returnBlack(o);
                } else {
                    BaseBean commonBean = new BaseBean();
                    commonBean.setCode(o.getCode());
                    commonBean.setMsg(o.getMsg());
                    view.returnBlack(commonBean);
                }
            }
        }));
    }

    @Override
    public void black(String token, int t, String data) {
        // This overload omits the province and otherwise mirrors the method above, including the
        // returnBlack callback.
        mRxManager.add(model.black(token, t, data).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean o) {
                if (o.getCode() == 200) {
                    view.returnBlack(o);
                } else {
                    BaseBean commonBean = new BaseBean();
                    commonBean.setCode(o.getCode());
                    commonBean.setMsg(o.getMsg());
                    view.returnBlack(commonBean);
                }
            }
        }));
    }

    @Override
    public void postDelBlacklist(String token, int t, String code, String name) {
        // This method takes code and then name, while postInBlacklist takes name and then code.
        // Each passes them to the model in the order received, so callers must match each method's
        // own order.
        mRxManager.add(model.postDelBlacklist(token, t, code, name).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean o) {
                if (o.getCode() == 200) {
                    view.returnDelBlacklist(o);
                } else {
                    BaseBean commonBean = new BaseBean();
                    commonBean.setCode(o.getCode());
                    commonBean.setMsg(o.getMsg());
                    view.returnDelBlacklist(commonBean);
                }
            }
        }));
    }

    @Override
    public void postInBlacklist(String token, int t, String name, String code) {
        // Although this is a blacklist call, its response is typed as AuthenticationBean and cast
        // to it on success. returnInBlacklist receives that type on both paths.
        mRxManager.add(model.postInBlacklist(token, t, name, code).subscribe(new RxSubscriber<AuthenticationBean>(view.getContext(), new AuthenticationBean(), true) {
            @Override
            protected void _onNext(BaseBean o) {
                if (o.getCode() == 200) {
                    view.returnInBlacklist((AuthenticationBean) o);
                } else {
                    AuthenticationBean commonBean = new AuthenticationBean();
                    commonBean.setCode(o.getCode());
                    commonBean.setMsg(o.getMsg());
                    view.returnInBlacklist(commonBean);
                }
            }
        }));
    }

    @Override
    public void getComplaint(String token, int t) {
        // Fetches complaint data as a ComplaintBean. For example, a response with code 403 reaches
        // returnGetComplaint as a new ComplaintBean whose code is 403 and whose msg is the
        // server's.
        mRxManager.add(model.getComplaint(token, t).subscribe(new RxSubscriber<ComplaintBean>(view.getContext(), new ComplaintBean(), true) {
            @Override
            protected void _onNext(BaseBean o) {
                if (o.getCode() == 200) {
                    view.returnGetComplaint((ComplaintBean) o);
                } else {
                    ComplaintBean commonBean = new ComplaintBean();
                    commonBean.setCode(o.getCode());
                    commonBean.setMsg(o.getMsg());
                    view.returnGetComplaint(commonBean);
                }
            }
        }));
    }

    @Override
    public void complaint(String token, int t, String name, String code, String words) {
        // Submits the words text together with name and code. The result is a plain BaseBean
        // forwarded to returnComplaint.
        mRxManager.add(model.complaint(token, t, name, code, words).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean o) {
                if (o.getCode() == 200) {
                    view.returnComplaint(o);
                } else {
                    BaseBean commonBean = new BaseBean();
                    commonBean.setCode(o.getCode());
                    commonBean.setMsg(o.getMsg());
                    view.returnComplaint(commonBean);
                }
            }
        }));
    }
}
