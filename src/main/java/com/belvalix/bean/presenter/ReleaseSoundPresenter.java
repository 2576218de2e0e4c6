/*
 * Loads labels, uploads album parts and posts a voice-wall entry, each through a
 * ReleaseSoundModel. Every call subscribes an RxSubscriber to the model's request and registers it
 * with mRxManager. In _onNext it forwards a 200 reply cast to the expected type, or otherwise a
 * new bean holding only the failed reply's code and message. The view and model fields are fixed
 * at construction.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.ReleaseSoundContract;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.LabelBean;
import com.belvalix.bean.model.ReleaseSoundModel;
import com.belvalix.bean.rx.RxSubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class ReleaseSoundPresenter implements ReleaseSoundContract.Presenter {

    private ReleaseSoundContract.View view;
    private ReleaseSoundModel model;

    public ReleaseSoundPresenter(ReleaseSoundContract.View view) {
        this.model = new ReleaseSoundModel();
        this.view = view;
    }

    @Override
    public void postLabelList() {
        // Takes no arguments; the label request is built entirely by the model.
        mRxManager.add(model.postLabelList()
                .subscribe(new RxSubscriber<LabelBean>(view.getContext(), new LabelBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnLabelList((LabelBean) bean);
                        } else {
                            // A failed reply is not cast. The new LabelBean carries code and msg,
                            // with all other fields left at defaults.
                            LabelBean bea = new LabelBean();
                            bea.setCode(bean.getCode());
                            bea.setMsg(bean.getMsg());
                            view.returnLabelList(bea);
                        }
                    }
                }));
    }

    @Override
    public void postAlbumUpload(Map<String, RequestBody> params) {
        mRxManager.add(model.postAlbumUpload(params)
                .subscribe(new RxSubscriber<AlbumUploadBean>(view.getContext(), new AlbumUploadBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnAlbumUpload((AlbumUploadBean) bean);
                        } else {
                            AlbumUploadBean bea = new AlbumUploadBean();
                            bea.setCode(bean.getCode());
                            bea.setMsg(bean.getMsg());
                            view.returnAlbumUpload(bea);
                        }
                    }
                }));
    }

    @Override
    public void postAddVoiceWall(String token, int topic, String title, String content, String language, String label) {
        mRxManager.add(model.postAddVoiceWall(token, topic, title, content, language, label)
                .subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.returnAddVoiceWall(bean);
                        } else {
                            BaseBean bea = new BaseBean();
                            bea.setCode(bean.getCode());
                            bea.setMsg(bean.getMsg());
                            view.returnAddVoiceWall(bea);
                        }
                    }
                }));
    }
}
