/*
 * Handles an auxiliary registration and a photo upload. postAuxiliaryRegister forwards a token,
 * two ids, phone, code and wxOpenId to AuxiliaryRegisterModel, while postPhoto sends a prepared
 * multipart part. Both subscribe with an RxSubscriber added to mRxManager. A 200 code passes the
 * typed response to the view; any other code passes a new bean with only code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.AuxiliaryRegisterContract;
import com.belvalix.bean.entity.AuxiliaryRegisterBean;
import com.belvalix.bean.entity.SingleImageBean;
import com.belvalix.bean.model.AuxiliaryRegisterModel;
import com.belvalix.bean.rx.RxSubscriber;

import okhttp3.MultipartBody;

public class AuxiliaryRegisterPresenter implements AuxiliaryRegisterContract.Presenter {
    private AuxiliaryRegisterContract.View view;

    private AuxiliaryRegisterModel model = new AuxiliaryRegisterModel();
    public AuxiliaryRegisterPresenter(AuxiliaryRegisterContract.View view) {
        this.view = view;
    }

    @Override
    public void postAuxiliaryRegister(String token, int auxiliaryId, int userId, String phone, String code, String wxOpenId) {
        // All six values reach the model in the order they arrive; phone, code and wxOpenId are
        // not checked for null or empty here.
        mRxManager.add(model.postAuxiliaryRegister(token,auxiliaryId, userId, phone, code,wxOpenId).subscribe(new RxSubscriber<AuxiliaryRegisterBean>(
                view.getContext(), new AuxiliaryRegisterBean(), true) {
            @Override
            protected void _onNext(BaseBean baseResponse) {
                if (baseResponse.getCode() == 200){
                    view.returnAuxiliaryRegister((AuxiliaryRegisterBean) baseResponse);
                }else {
                    AuxiliaryRegisterBean bean = new AuxiliaryRegisterBean();
                    bean.setCode(baseResponse.getCode());
                    bean.setMsg(baseResponse.getMsg());
                    view.returnAuxiliaryRegister(bean);
                }
            }
        }));
    }

    @Override
    public void postPhoto(MultipartBody.Part part) {
        // The caller must build the MultipartBody.Part; this presenter only hands it to the model
        // and reports the resulting SingleImageBean through returnPhoto.
        mRxManager.add(model.postPhoto(part).subscribe(new RxSubscriber<SingleImageBean>(view.getContext(), new SingleImageBean(), true) {
            @Override
            protected void _onNext(BaseBean baseResponse) {
                if (baseResponse.getCode() == 200){
                    view.returnPhoto((SingleImageBean) baseResponse);
                }else {
                    SingleImageBean bean = new SingleImageBean();
                    bean.setCode(baseResponse.getCode());
                    bean.setMsg(baseResponse.getMsg());
                    view.returnPhoto(bean);
                }
            }
        }));
    }
}
