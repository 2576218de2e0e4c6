/*
 * Requests a list through CommunityModel with no arguments and passes it to the view as an
 * AlbumUploadBean. A 200 code forwards the server's bean; any other code forwards a new
 * AlbumUploadBean holding only the code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.CommunityContract;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.model.CommunityModel;
import com.belvalix.bean.rx.RxSubscriber;

public class CommunityPresenter implements CommunityContract.Presenter {

    private CommunityContract.View view;
    private CommunityModel model = new CommunityModel();

    public CommunityPresenter(CommunityContract.View view) {
        this.view = view;
    }

    @Override
    public void postPList() {
        // The result type is AlbumUploadBean, the same bean type BatchAuxiliaryRegisterPresenter
        // uses for album uploads.
        mRxManager.add(model.postPList().subscribe(new RxSubscriber<AlbumUploadBean>(view.getContext(), new AlbumUploadBean(), true) {
            @Override
            protected void _onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    AlbumUploadBean albumUploadBean = (AlbumUploadBean) bean;
                    view.returnPList(albumUploadBean);
                } else {
                    // With no arguments, repeated calls send identical requests, and each call
                    // adds its own subscription.
                    AlbumUploadBean albumUploadBean = new AlbumUploadBean();
                    albumUploadBean.setCode(bean.getCode());
                    albumUploadBean.setMsg(bean.getMsg());
                    view.returnPList(albumUploadBean);
                }
            }
        }));
    }
}
