/*
 * Backs the personal page: reading the user, reading times statistics as an IsMemberBean,
 * uploading a photo and changing one key/value field of the user. Each method subscribes to the
 * matching PersonalModel call and registers the subscription with mRxManager. Each returns exactly
 * one bean to the view, except that postUserModify calls view.loginOut on code 2106 instead.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.PersonalContract;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.SingleImageBean;
import com.belvalix.bean.model.PersonalModel;
import com.belvalix.bean.rx.RxSubscriber;

import okhttp3.MultipartBody;

public class PersonalPresenter implements PersonalContract.Presenter {
    private PersonalContract.View view;
    private PersonalModel model = new PersonalModel();

    public PersonalPresenter(PersonalContract.View view) {
        this.view = view;
    }

    @Override
    public void postUserGet(String token, int uid) {
        // A non-200 reply, 2106 included, reaches returnUserGet as a new PersonalBean with just
        // the code and message.
        mRxManager.add(model.postUserGet(token, uid).subscribe(new RxSubscriber<PersonalBean>(view.getContext(), new PersonalBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnUserGet((PersonalBean) baseBean);
                } else {
                    PersonalBean bean = new PersonalBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnUserGet(bean);
                }
            }
        }));
    }

    @Override
    public void postTimesStatistics(String token, int uid) {
        // This call and postPhoto pass false as the third RxSubscriber argument, whereas
        // postUserGet and postUserModify pass true.
        mRxManager.add(model.postTimesStatistics(token, uid).subscribe(new RxSubscriber<IsMemberBean>(view.getContext(), new IsMemberBean(), false) {

            @Override
            protected void _onNext(BaseBean baseBean) {
                // The statistics come back typed as IsMemberBean. A failure such as code 500 with
                // message m becomes a new IsMemberBean with code 500 and msg m.
                if (baseBean.getCode() == 200) {
                    view.returnTimesStatistics((IsMemberBean) baseBean);
                } else {
                    IsMemberBean bean = new IsMemberBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnTimesStatistics(bean);
                }
            }
        }));
    }

    @Override
    public void postPhoto(MultipartBody.Part part) {
        mRxManager.add(model.postPhoto(part).subscribe(new RxSubscriber<SingleImageBean>(view.getContext(), new SingleImageBean(), false) {

            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnPhoto((SingleImageBean) baseBean);
                } else {
                    SingleImageBean bean = new SingleImageBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnPhoto(bean);
                }
            }
        }));
    }

    /**
     * Only one key/value pair is sent per call. Changing two fields therefore takes two requests,
     * and each reply reaches returnUserModify on its own.
     */
    @Override
    public void postUserModify(String token, int userId, String key, String value) {
        mRxManager.add(model.postUserModify(token, userId, key, value).subscribe(new RxSubscriber<PersonalBean>(view.getContext(), new PersonalBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                // Code 2106 leads to loginOut and no returnUserModify call. Other non-200 codes,
                // e.g. 401, reach the view as a new PersonalBean with that code and message.
                if (baseBean.getCode() == 200) {
                    view.returnUserModify((PersonalBean) baseBean);
                } else if (baseBean.getCode() == 2106) {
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
