/*
 * Uploads album content given as a map of named okhttp RequestBody values and reports the
 * AlbumUploadBean reply to returnAlbumUpload. A non-200 code reaches the view as a new
 * AlbumUploadBean with only code and msg.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.AlbumUploadContract;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.model.AlbumUploadModel;
import com.belvalix.bean.rx.RxSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class AlbumUploadPresenter implements AlbumUploadContract.Presenter {
    private AlbumUploadModel model = new AlbumUploadModel();
    private AlbumUploadContract.View view;
    public AlbumUploadPresenter(AlbumUploadContract.View view){
        this.view=view;
    }
    @Override
    public void postAlbumUpload(Map<String, RequestBody> params) {
        // params go straight to the model; the presenter adds no fields of its own, so the caller
        // must build all of them.
        mRxManager.add(model.postAlbumUpload(params).subscribe(new RxSubscriber<AlbumUploadBean>(view.getContext(), new AlbumUploadBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    // The cast relies on the subscriber delivering the AlbumUploadBean it was
                    // built with.
                    view.returnAlbumUpload((AlbumUploadBean) baseBean);
                } else {
                    AlbumUploadBean bean =new AlbumUploadBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnAlbumUpload(bean);
                }
            }
        }));
    }
}
