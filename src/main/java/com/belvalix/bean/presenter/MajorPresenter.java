/*
 * Sends profile-field updates through a MajorModel and reports each reply to MajorContract.View: a
 * major, a nickname, a motto, a url with a type, and a pair of values thr and fou. Each method
 * subscribes an RxSubscriber typed to BaseBean and adds the subscription to mRxManager. It then
 * passes either the reply itself (code 200) or a copy holding only its code and message to the
 * view's matching return callback.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.MajorContract;
import com.belvalix.bean.model.MajorModel;
import com.belvalix.bean.rx.RxSubscriber;

public class MajorPresenter implements MajorContract.Presenter {

    /**
     * Supplies the context for every subscriber and receives every result. It must be set before
     * the first post call.
     */
    private MajorContract.View view;

    /**
     * Built in the constructor and used by all five requests.
     */
    private MajorModel model;

    public MajorPresenter(MajorContract.View view) {

        this.model = new MajorModel();

        this.view = view;
    }

    @Override
    public void postMajor(String token, int uid, String major) {

        // The new string goes to the model unchanged. No blank or null check is made in this
        // method.
        mRxManager.add(model.postMajor(token, uid, major).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                // On code 200 the reply object goes straight to returnMajor. Any other code, e.g.
                // 400, reaches the view as a new BaseBean with that code and the server's msg.
                if (baseBean.getCode() == 200) {
                    view.returnMajor(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnMajor(bean);
                }
            }
        }));
    }

    @Override
    public void postNickname(String token, int uid, String nickname) {

        // Same flow as postMajor, with the nickname forwarded as given and the result sent to
        // returnNickname.
        mRxManager.add(model.postNickname(token, uid, nickname).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                if (baseBean.getCode() == 200) {
                    view.returnNickname(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnNickname(bean);
                }
            }
        }));
    }

    @Override
    public void postMotto(String token, int uid, String motto) {

        mRxManager.add(model.postMotto(token, uid, motto).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                if (baseBean.getCode() == 200) {
                    view.returnMotto(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnMotto(bean);
                }
            }
        }));
    }

    @Override
    public void postAlbumAbUrl(String token, int uid, int type, String url) {

        // type and url travel together to the model, and the presenter does not inspect either.
        mRxManager.add(model.postAlbumAbUrl(token, uid, type, url).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                if (baseBean.getCode() == 200) {
                    view.returnAlbumAbUrl(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnAlbumAbUrl(bean);
                }
            }
        }));
    }

    @Override
    public void postModifyInformation(String token, int uid, String thr, String fou) {

        // thr and fou are forwarded in that order to model.postModifyInformation.
        mRxManager.add(model.postModifyInformation(token, uid, thr, fou).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                if (baseBean.getCode() == 200) {
                    view.returnModifyInformation(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnModifyInformation(bean);
                }
            }
        }));
    }
}
