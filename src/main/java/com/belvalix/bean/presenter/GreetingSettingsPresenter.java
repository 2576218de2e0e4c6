/*
 * Forwards three requests to a GreetingSettingsModel, adding content for a user, fetching the
 * user's settings and deleting content, and hands each reply to the bound view. Each method
 * subscribes a RxSubscriber, built from the view's context, an empty bean of the expected reply
 * type and true, to the stream the model returns, then passes that subscription to mRxManager. A
 * reply whose code is exactly 200 reaches the view unchanged, and any other code reaches it as a
 * new bean holding only that code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.GreetingSettingsContract;
import com.belvalix.bean.entity.GreetingSettingsBean;
import com.belvalix.bean.model.GreetingSettingsModel;
import com.belvalix.bean.rx.RxSubscriber;

public class GreetingSettingsPresenter implements GreetingSettingsContract.Presenter {
    /**
     * Created once in the constructor and shared by all three request methods.
     */
    private GreetingSettingsModel model;
    private GreetingSettingsContract.View view;

    /**
     * view must be non-null before any request, because each request calls view.getContext() when
     * it subscribes and calls a view callback when the reply arrives.
     */
    public GreetingSettingsPresenter(GreetingSettingsContract.View view) {
        model = new GreetingSettingsModel();
        this.view = view;
    }

    @Override
    public void postAddSyntax(String token, int uid, String content) {
        mRxManager.add(model.postAddSyntax(token, uid, content)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        // Only a code of exactly 200 is success; for example, a reply with code
                        // 500 takes the else branch.
                        if (bean.getCode() == 200) {
                            view.returnAddSyntax(bean);
                        } else {
                            // The view receives a fresh BaseBean with just code and msg copied,
                            // not the reply object itself.
                            BaseBean mBaseBean = new BaseBean();
                            mBaseBean.setCode(bean.getCode());
                            mBaseBean.setMsg(bean.getMsg());
                            view.returnAddSyntax(mBaseBean);
                        }
                    }
                }));
    }

    @Override
    public void postGetSyntax(String token, int uid) {
        mRxManager.add(model.postGetSyntax(token, uid)
                .subscribe(new RxSubscriber<GreetingSettingsBean>(view.getContext(),new GreetingSettingsBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            // _onNext is typed as BaseBean, so this cast depends on the subscriber
                            // delivering a GreetingSettingsBean; any other runtime type would
                            // throw ClassCastException.
                            view.returnGetSyntax((GreetingSettingsBean) bean);
                        } else {
                            // Failure still produces a GreetingSettingsBean, so returnGetSyntax
                            // always receives its declared type, with fields other than code and
                            // msg left as the no-arg constructor sets them.
                            GreetingSettingsBean mbean = new GreetingSettingsBean();
                            mbean.setCode(bean.getCode());
                            mbean.setMsg(bean.getMsg());
                            view.returnGetSyntax(mbean);
                        }
                    }
                }));
    }

    @Override
    public void postDelSyntax(String token, int uid, String content) {
        // Follows the same path as postAddSyntax, but reports through returnDelSyntax.
        mRxManager.add(model.postDelSyntax(token, uid, content)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(),new BaseBean(),true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnDelSyntax(bean);
                        } else {
                            BaseBean mBaseBean = new BaseBean();
                            mBaseBean.setCode(bean.getCode());
                            mBaseBean.setMsg(bean.getMsg());
                            view.returnDelSyntax(mBaseBean);
                        }
                    }
                }));
    }
}
