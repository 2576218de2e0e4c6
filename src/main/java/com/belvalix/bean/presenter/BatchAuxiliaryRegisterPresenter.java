/*
 * Sends two kinds of request through a BatchAuxiliaryRegisterModel and hands each result to the
 * view: a batch registration built from a list of strings, a sex value and a count, and a
 * multipart album upload. Each call subscribes to the model's stream and registers that
 * subscription with mRxManager. For each emitted bean, the view receives one object of the
 * expected type. A 200 code forwards the server's bean itself; any other code forwards a fresh
 * bean carrying only the code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.BatchAuxiliaryRegisterContract;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.BatchAuxiliaryRegisterBean;
import com.belvalix.bean.model.BatchAuxiliaryRegisterModel;
import com.belvalix.bean.rx.RxSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BatchAuxiliaryRegisterPresenter implements BatchAuxiliaryRegisterContract.Presenter {

    private BatchAuxiliaryRegisterContract.View view;
    /**
     * Created with the presenter, so every request from this instance goes through the same model.
     */
    private BatchAuxiliaryRegisterModel model = new BatchAuxiliaryRegisterModel();

    public BatchAuxiliaryRegisterPresenter(BatchAuxiliaryRegisterContract.View view) {
        this.view = view;
    }

    @Override
    public void postBatchAuxiliaryRegister(List<String> list, int sex, int count) {
        // The subscription is added to mRxManager at call time, and view.getContext() is read then
        // too. Calling twice starts two requests, and the view may receive two callbacks in
        // whichever order they finish.
        mRxManager.add(model.postBatchAuxiliaryRegister(list, sex, count).subscribe(new RxSubscriber<BatchAuxiliaryRegisterBean>(view.getContext(), new BatchAuxiliaryRegisterBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    // The cast relies on the model's stream emitting a BatchAuxiliaryRegisterBean
                    // when the code is 200.
                    BatchAuxiliaryRegisterBean batchAuxiliaryRegisterBean = (BatchAuxiliaryRegisterBean) bean;
                    view.returnBatchAuxiliaryRegister(batchAuxiliaryRegisterBean);
                } else {
                    // For a failed code such as 500 with message "error", the view receives a new
                    // bean with code 500 and message "error", and every other field stays at its
                    // default.
                    BatchAuxiliaryRegisterBean batchAuxiliaryRegisterBean = new BatchAuxiliaryRegisterBean();
                    batchAuxiliaryRegisterBean.setCode(bean.getCode());
                    batchAuxiliaryRegisterBean.setMsg(bean.getMsg());
                    view.returnBatchAuxiliaryRegister(batchAuxiliaryRegisterBean);
                }
            }
        }));
    }

    @Override
    public void postAlbumUpload(Map<String, RequestBody> params) {
        mRxManager.add(model.postAlbumUpload(params).subscribe(new RxSubscriber<AlbumUploadBean>(view.getContext(), new AlbumUploadBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    AlbumUploadBean albumUploadBean = (AlbumUploadBean) bean;
                    view.returnAlbumUpload(albumUploadBean);
                } else {
                    AlbumUploadBean albumUploadBean = new AlbumUploadBean();
                    albumUploadBean.setCode(bean.getCode());
                    albumUploadBean.setMsg(bean.getMsg());
                    view.returnAlbumUpload(albumUploadBean);
                }
            }
        }));
    }
}
