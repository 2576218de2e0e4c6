/*
 * Drives profile completion: it submits the filled-in profile, uploads a photo, loads the height,
 * education and income option lists, and fetches what is still imperfect for a user. Every method
 * has one shape: call the matching PerfectInformationModel method, subscribe with an RxSubscriber
 * typed to the expected bean, register that subscription with mRxManager, and pass exactly one
 * bean to the matching view callback. The methods share no state besides the view and model
 * fields, so they can be called in any order.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.PerfectInformationContract;
import com.belvalix.bean.entity.ConditionBean;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.PerfectInformationBean;
import com.belvalix.bean.entity.SingleImageBean;
import com.belvalix.bean.model.PerfectInformationModel;
import com.belvalix.bean.rx.RxSubscriber;

import okhttp3.MultipartBody;

public class PerfectInformationPresenter implements PerfectInformationContract.Presenter {
    /**
     * Set once in the constructor. Each request reads its context at subscribe time, and each
     * result is delivered to it.
     */
    private PerfectInformationContract.View view;
    /**
     * Created along with the presenter, so each presenter instance has its own model.
     */
    private PerfectInformationModel model = new PerfectInformationModel();

    public PerfectInformationPresenter(PerfectInformationContract.View view) {
        this.view = view;
    }

    @Override
    public void postPerfectInformation(int uid, String nickName, String birthday, String regionId, int height, String profession,
                                       int xueli, int ziChan, int maritalSta, int children, String selfInfo) {
        // All eleven arguments go to the model unchanged and in the same order. Nothing is
        // validated here, so empty strings or zero values reach the model as given.
        mRxManager.add(model.postPerfectInformation(uid, nickName, birthday, regionId, height, profession, xueli, ziChan, maritalSta, children, selfInfo).subscribe(new RxSubscriber<PerfectInformationBean>(view.getContext(), new PerfectInformationBean(), true) {

            @Override
            protected void _onNext(BaseBean baseBean) {
                // On code 200 the emitted object is handed over as a PerfectInformationBean. For
                // any other code, for instance 500 with message m, a new bean with code 500 and
                // msg m is sent instead, so the callback always receives its declared type.
                if (baseBean.getCode() == 200) {
                    view.returnPerfectInformation((PerfectInformationBean) baseBean);
                } else {
                    PerfectInformationBean bean = new PerfectInformationBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnPerfectInformation(bean);
                }
            }
        }));
    }

    @Override
    public void postPhoto(MultipartBody.Part part) {
        // The multipart part is forwarded as is. The view learns the outcome through returnPhoto
        // whatever the code.
        mRxManager.add(model.postPhoto(part).subscribe(new RxSubscriber<SingleImageBean>(view.getContext(), new SingleImageBean(), true) {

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

    @Override
    public void postHeight() {
        // postHeight, postEducation and postIncome differ only in the model call and the view
        // callback. All three deliver a ConditionBean and take no arguments.
        mRxManager.add(model.postHeight().subscribe(new RxSubscriber<ConditionBean>(view.getContext(), new ConditionBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnHeight((ConditionBean) baseBean);
                } else {
                    // Only code and msg are copied into the new bean, so no other field of a
                    // failure response reaches the view.
                    ConditionBean bean = new ConditionBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnHeight(bean);
                }
            }
        }));
    }

    @Override
    public void postEducation() {
        mRxManager.add(model.postEducation().subscribe(new RxSubscriber<ConditionBean>(view.getContext(), new ConditionBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnEducation((ConditionBean) baseBean);
                } else {
                    ConditionBean bean = new ConditionBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnEducation(bean);
                }
            }
        }));
    }

    @Override
    public void postIncome() {
        mRxManager.add(model.postIncome().subscribe(new RxSubscriber<ConditionBean>(view.getContext(), new ConditionBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnIncome((ConditionBean) baseBean);
                } else {
                    ConditionBean bean = new ConditionBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnIncome(bean);
                }
            }
        }));
    }

    @Override
    public void postImperfect(String token, int userId) {
        // Unlike the option-list calls, this one sends a token and user id. As elsewhere in this
        // class, no code other than 200 gets special handling.
        mRxManager.add(model.postImperfect(token, userId).subscribe(new RxSubscriber<ImperfectBean>(view.getContext(), new ImperfectBean(), true) {

            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnImperfect((ImperfectBean) baseBean);
                } else {
                    ImperfectBean bean = new ImperfectBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnImperfect(bean);
                }
            }
        }));
    }
}
