/*
 * Loads the template condition list as a ConditionBean through TemplateModel, either with no
 * credentials or with a token and user id. Both overloads finish in returnSyntaxList, so the view
 * handles either result the same way and cannot tell which request produced it.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.TemplateContract;
import com.belvalix.bean.entity.ConditionBean;
import com.belvalix.bean.model.TemplateModel;
import com.belvalix.bean.rx.RxSubscriber;

/**
 * @Annotation 选择模板
 */
public class TemplatePresenter implements TemplateContract.Presenter {

    private TemplateContract.View view;
    private TemplateModel model;

    public TemplatePresenter(TemplateContract.View view) {
        this.model = new TemplateModel();
        this.view = view;
    }

    @Override
    public void postSyntaxList() {
        // This overload sends no token and no user id.
        mRxManager.add(model.postSyntaxList().subscribe(new RxSubscriber<ConditionBean>(view.getContext(), new ConditionBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnSyntaxList((ConditionBean) baseBean);
                } else {
                    ConditionBean bean = new ConditionBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnSyntaxList(bean);
                }
            }
        }));
    }

    @Override
    public void postSyntaxList(String token, int userId) {
        mRxManager.add(model.postSyntaxList(token, userId).subscribe(new RxSubscriber<ConditionBean>(view.getContext(), new ConditionBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnSyntaxList((ConditionBean) baseBean);
                } else {
                    // On a non-200 code the view still gets a ConditionBean, holding just code and
                    // msg, so its handler always receives the same type.
                    ConditionBean bean = new ConditionBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnSyntaxList(bean);
                }
            }
        }));
    }

}
