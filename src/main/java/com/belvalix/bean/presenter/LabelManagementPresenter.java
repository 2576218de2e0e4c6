/*
 * Fetches precaution labels and submits a named label list for an id through LabelManagementModel,
 * reporting each outcome to the matching view callback. Both requests subscribe with the view's
 * context, a blank response bean of the expected type and true, then register the subscription
 * with mRxManager. A response code of 200 is forwarded as it arrived; any other code is rewrapped
 * in a new bean of the callback's type holding only that code and msg.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.LabelManagementContract;
import com.belvalix.bean.entity.PrecautionLabelBean;
import com.belvalix.bean.model.LabelManagementModel;
import com.belvalix.bean.rx.RxSubscriber;

import java.util.List;

public class LabelManagementPresenter implements LabelManagementContract.Presenter {
    private LabelManagementContract.View view;
    private LabelManagementModel model = new LabelManagementModel();
    public LabelManagementPresenter(LabelManagementContract.View view) {
        this.view = view;
    }

    @Override
    public void postPrecautionLabel(String id, int show, String key) {
        // On success the response is cast to PrecautionLabelBean, so the observable from
        // postPrecautionLabel has to emit that subtype whenever the code is 200, or the cast
        // throws ClassCastException.
        mRxManager.add(model.postPrecautionLabel(id,show,key).subscribe(new RxSubscriber<PrecautionLabelBean>
                (view.getContext(),new PrecautionLabelBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnPrecautionLabel((PrecautionLabelBean) bean);
                } else {
                    PrecautionLabelBean preBean = new PrecautionLabelBean();
                    preBean.setCode(bean.getCode());
                    preBean.setMsg(bean.getMsg());
                    view.returnPrecautionLabel(preBean);
                }
            }
        }));
    }

    @Override
    public void postAddAllLabel(String id, int show, String name, List<String> list) {
        // Works with plain BaseBean, so no cast is needed; for a failing code such as 500 the view
        // still gets a new BaseBean with code 500 and the server's msg rather than the original
        // object.
        mRxManager.add(model.postAddAllLabel(id,show,name,list).subscribe(new RxSubscriber<BaseBean>
                (view.getContext(),new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.returnAddAllLabel(bean);
                } else {
                    BaseBean base = new BaseBean();
                    base.setCode(bean.getCode());
                    base.setMsg(bean.getMsg());
                    view.returnAddAllLabel(base);
                }
            }
        }));
    }
}
