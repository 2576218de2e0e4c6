/*
 * Loads complaint options, submits a complaint and sends a postMiMcBlack request, all through one
 * ComplaintModel. Each method subscribes to the model's stream, adds the subscription to
 * mRxManager and calls its own view method. On a 200 code the server's bean goes to the view; on
 * any other code a new bean of the same type carries only the code and message. postMiMcBlack
 * takes a prebuilt okhttp RequestBody, while the other two pass plain values to the model.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.ComplaintContract;
import com.belvalix.bean.entity.ConditionBean;
import com.belvalix.bean.im.bean.IMBlackBean;
import com.belvalix.bean.model.ComplaintModel;
import com.belvalix.bean.rx.RxSubscriber;

import java.util.List;

import okhttp3.RequestBody;

public class ComplaintPresenter implements ComplaintContract.Presenter {

    private ComplaintContract.View view;
    private ComplaintModel model = new ComplaintModel();

    public ComplaintPresenter(ComplaintContract.View view) {
        this.view = view;
    }

    @Override
    public void postComplaintList(String accountId) {
        // Returns a ConditionBean: the server's bean, cast, on success, or one rebuilt from code
        // and message on failure.
        mRxManager.add(model.postComplaintList(accountId).subscribe(new RxSubscriber<ConditionBean>(view.getContext(), new ConditionBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    ConditionBean conditionBean = (ConditionBean) bean;
                    view.returnComplaintList(conditionBean);
                } else {
                    ConditionBean conditionBean = new ConditionBean();
                    conditionBean.setCode(bean.getCode());
                    conditionBean.setMsg(bean.getMsg());
                    view.returnComplaintList(conditionBean);
                }
            }
        }));
    }

    @Override
    public void postComplaint(String accountId, int complaintId, String content, int optionId, String imageUrl, List<String> imageUrlList, String note) {
        // imageUrl and imageUrlList are both passed to the model as given, including null or empty
        // values.
        mRxManager.add(model.postComplaint(accountId, complaintId, content, optionId, imageUrl, imageUrlList, note).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnComplaint(bean);
                } else {
                    BaseBean baseBean = new BaseBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnComplaint(baseBean);
                }
            }
        }));
    }

    @Override
    public void postMiMcBlack(String mCode, String mcToken, RequestBody body) {
        // The RequestBody is built by the caller and passed through untouched, together with mCode
        // and mcToken.
        mRxManager.add(model.postMiMcBlack(mCode, mcToken, body).subscribe(new RxSubscriber<IMBlackBean>(view.getContext(), new IMBlackBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    // The local named baseBean is an IMBlackBean; the cast relies on the model
                    // emitting that type on code 200.
                    IMBlackBean baseBean = (IMBlackBean) bean;
                    view.returnMiMcBlack(baseBean);
                } else {
                    // On failure, for example code 401, returnMiMcBlack receives an IMBlackBean
                    // with code 401 and its message, and all other fields stay at their defaults.
                    IMBlackBean baseBean = new IMBlackBean();
                    baseBean.setCode(bean.getCode());
                    baseBean.setMsg(bean.getMsg());
                    view.returnMiMcBlack(baseBean);
                }
            }
        }));
    }
}
