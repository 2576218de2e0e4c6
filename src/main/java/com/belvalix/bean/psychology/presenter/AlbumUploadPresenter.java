/*
 * Links the album-upload view to AlbumUploadModel. postAlbumUpload subscribes to the model's
 * request, registers the subscription with mRxManager and gives the view an AlbumUploadBean on
 * both the success and the failure path. The view passed to the constructor supplies the context
 * for the subscriber.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.AlbumUploadContract;
import com.belvalix.bean.psychology.entity.AlbumUploadBean;
import com.belvalix.bean.psychology.model.AlbumUploadModel;
import com.belvalix.bean.rx.RxSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class AlbumUploadPresenter implements AlbumUploadContract.Presenter{
    private AlbumUploadContract.View view;
    private AlbumUploadModel model = new AlbumUploadModel();

    public AlbumUploadPresenter(AlbumUploadContract.View view) {
        this.view = view;
    }

    @Override
    public void postAlbumUpload(Map<String, RequestBody> map) {
        mRxManager.add(model.postAlbumUpload(map).subscribe(new RxSubscriber<AlbumUploadBean>(view.getContext(), new AlbumUploadBean(), true) {
            @Override
            protected void _onNext(BaseBean o) {
                if (o.getCode()==200) {
                    view.returnAlbumUpload((AlbumUploadBean) o);
                } else {
                    // For any code other than 200, a new AlbumUploadBean carrying only the code
                    // and message is sent, so the view always receives the same type. For example,
                    // a response with code 500 reaches the view as a fresh bean with code 500 and
                    // the server's msg.
                    AlbumUploadBean commonBean = new AlbumUploadBean();
                    commonBean.setCode(o.getCode());
                    commonBean.setMsg(o.getMsg());
                    view.returnAlbumUpload(commonBean);
                }
            }
        }));
    }
}
