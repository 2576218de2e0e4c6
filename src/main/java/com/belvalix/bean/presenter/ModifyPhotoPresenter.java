/*
 * Sends identity-card details, an uploaded photo part and a user modification through
 * ModifyPhotoModel, and reports the results to ModifyPhotoContract.View. Code 200 passes the cast
 * reply on, and other codes produce a fresh bean with only the code and message. The two
 * PersonalBean requests also treat code 2106 specially: they call view.loginOut instead of
 * delivering any result.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.ModifyPhotoContract;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.SingleImageBean;
import com.belvalix.bean.model.ModifyPhotoModel;
import com.belvalix.bean.rx.RxSubscriber;

import okhttp3.MultipartBody;

public class ModifyPhotoPresenter implements ModifyPhotoContract.Presenter {

    private ModifyPhotoContract.View view;

    private ModifyPhotoModel model;

    public ModifyPhotoPresenter(ModifyPhotoContract.View view) {

        this.model = new ModifyPhotoModel();

        this.view = view;
    }

    @Override
    public void postUserCard(String token, int uid, String realName, String cardNumber) {

        // realName and cardNumber go to the model together with token and uid.
        mRxManager.add(model.postUserCard(token, uid, realName, cardNumber).subscribe(new RxSubscriber<PersonalBean>(view.getContext(), new PersonalBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                if (baseBean.getCode() == 200) {
                    view.returnUserCard((PersonalBean) baseBean);
                } else if (baseBean.getCode() == 2106) {
                    view.loginOut();
                } else {
                    PersonalBean bean = new PersonalBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnUserCard(bean);
                }
            }
        }));
    }

    @Override
    public void postPhoto(MultipartBody.Part part) {

        // The multipart part is the only argument, with no token or uid. The subscriber's flag is
        // false here, while both other requests in this class pass true. This request has no 2106
        // branch.
        mRxManager.add(model.postPhoto(part).subscribe(new RxSubscriber<SingleImageBean>(view.getContext(), new SingleImageBean(), false) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                if (baseBean.getCode() == 200) {
                    view.returnPhoto((SingleImageBean) baseBean);
                } else {
                    // Any non-200 code, including 2106, comes back as a new SingleImageBean
                    // holding just code and message.
                    SingleImageBean bean = new SingleImageBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnPhoto(bean);
                }
            }
        }));


    }

    @Override
    public void postUserModify(String token, int uid, String thr, String id) {

        // thr and id are forwarded with token and uid to model.postUserModify.
        mRxManager.add(model.postUserModify(token, uid, thr, id).subscribe(new RxSubscriber<PersonalBean>(view.getContext(), new PersonalBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                if (baseBean.getCode() == 200) {
                    view.returnUserModify((PersonalBean) baseBean);
                } else if (baseBean.getCode() == 2106) {
                    // Same 2106 handling as postUserCard: loginOut runs and returnUserModify is
                    // skipped.
                    view.loginOut();
                } else {
                    PersonalBean bean = new PersonalBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnUserModify(bean);
                }
            }
        }));
    }
}
