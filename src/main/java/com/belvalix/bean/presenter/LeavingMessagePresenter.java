/*
 * Posts a message for a numeric id, sends an account, show value and path, and loads a notice by
 * key, each through LeavingMessageModel with the result sent to its own view callback. Every call
 * builds an RxSubscriber from the view's context, an empty bean of the expected type and true, and
 * adds the resulting subscription to mRxManager. Responses with code 200 reach the view unchanged;
 * other codes are copied into a new bean of the same declared type carrying only msg and code.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.LeavingMessageContract;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.model.LeavingMessageModel;
import com.belvalix.bean.rx.RxSubscriber;

public class LeavingMessagePresenter implements LeavingMessageContract.Presenter {
    private LeavingMessageContract.View view;
    private LeavingMessageModel model = new LeavingMessageModel();


    public LeavingMessagePresenter(LeavingMessageContract.View view) {
        this.view = view;
    }

    @Override
    public void postMessage(int id, String content) {
        // Unlike the other requests in this class, the id here is an int rather than a String.
        mRxManager.add(model.postMessage(id,content).subscribe(new RxSubscriber<BaseBean>
                (view.getContext(),new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnMessage(bean);
                } else {
                    BaseBean base = new BaseBean();
                    base.setMsg(bean.getMsg());
                    base.setCode(bean.getCode());
                    view.returnMessage(base);
                }
            }
        }));
    }

    @Override
    public void postUserUpload(String account, int show, String path) {
        mRxManager.add(model.postUserUpload(account,show,path).subscribe(new RxSubscriber<BaseBean>
                (view.getContext(),new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnUserUpload(bean);
                } else {
                    BaseBean base = new BaseBean();
                    base.setMsg(bean.getMsg());
                    base.setCode(bean.getCode());
                    view.returnUserUpload(base);
                }
            }
        }));
    }

    @Override
    public void postNotice(String key) {
        // The 200 branch casts to NoFunctionBean, so the notice observable must emit that subtype
        // on success or the cast throws ClassCastException; a failure still reaches returnNotice
        // as a NoFunctionBean with only msg and code set.
        mRxManager.add(model.postNotice(key).subscribe(new RxSubscriber<NoFunctionBean>
                (view.getContext(),new NoFunctionBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnNotice((NoFunctionBean) bean);
                } else {
                    NoFunctionBean notice = new NoFunctionBean();
                    notice.setMsg(bean.getMsg());
                    notice.setCode(bean.getCode());
                    view.returnNotice(notice);
                }
            }
        }));
    }
}
