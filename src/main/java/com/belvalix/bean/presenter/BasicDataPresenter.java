/*
 * Serves a profile-editing screen: it uploads a photo, saves profile changes in a short or a
 * longer form, loads basic data for a user id, and resolves a city from coordinates. Each method
 * gets its request from BasicDataModel, subscribes with an RxSubscriber added to mRxManager, and
 * reports to one view return method. On code 200 it passes the typed response; otherwise it passes
 * a new bean of that type holding only code and message. Only the two postUserModify overloads
 * treat code 2106 differently, calling view.loginOut() instead of reporting the result.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.BasicDataContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.SingleImageBean;
import com.belvalix.bean.model.BasicDataModel;
import com.belvalix.bean.rx.RxSubscriber;

import okhttp3.MultipartBody;

public class BasicDataPresenter implements BasicDataContract.Presenter {
    private BasicDataContract.View view;
    private BasicDataModel model = new BasicDataModel();

    public BasicDataPresenter(BasicDataContract.View view) {
        this.view = view;
    }

    @Override
    public void postPhoto(MultipartBody.Part part) {
        // The photo upload is a separate request from the profile save. Its SingleImageBean goes
        // to returnPhoto, and nothing in this class links it to a later postUserModify call.
        mRxManager.add(model.postPhoto(part).subscribe(new RxSubscriber<SingleImageBean>(view.getContext(), new SingleImageBean(), true) {
            @Override
            protected void _onNext(BaseBean baseResponse) {
                if (baseResponse.getCode() == 200) {
                    view.returnPhoto((SingleImageBean) baseResponse);
                } else {
                    SingleImageBean bean = new SingleImageBean();
                    bean.setCode(baseResponse.getCode());
                    bean.setMsg(baseResponse.getMsg());
                    view.returnPhoto(bean);
                }
            }
        }));
    }

    @Override
    public void postUserModify(String token, int id,String nickName, String birthday) {
        // This four-argument form sends only nickName and birthday; address and introduction go
        // through the six-argument overload below.
        mRxManager.add(model.postUserModify(token,id,nickName, birthday).subscribe(new RxSubscriber<PersonalBean>(
                view.getContext(), new PersonalBean(), true) {
            @Override
            protected void _onNext(BaseBean baseResponse) {
                if (baseResponse.getCode() == 200) {
                    view.returnUserModify((PersonalBean) baseResponse);
                } else if(baseResponse.getCode() == 2106){
                    view.loginOut();
                }else{
                    PersonalBean bean = new PersonalBean();
                    bean.setCode(baseResponse.getCode());
                    bean.setMsg(baseResponse.getMsg());
                    view.returnUserModify(bean);
                }
            }
        }));
    }

    @Override
    public void postUserModify(String token, int id,String nickName, String birthday,String address, String introduction) {
        // This overload handles responses the same way as the shorter one, including the 2106
        // branch, so a change to one branch needs the same change in the other.
        mRxManager.add(model.postUserModify(token,id,nickName, birthday,address, introduction).subscribe(new RxSubscriber<PersonalBean>(
                view.getContext(), new PersonalBean(), true) {
            @Override
            protected void _onNext(BaseBean baseResponse) {
                if (baseResponse.getCode() == 200) {
                    view.returnUserModify((PersonalBean) baseResponse);
                } else if(baseResponse.getCode() == 2106){
                    view.loginOut();
                }else{
                    PersonalBean bean = new PersonalBean();
                    bean.setCode(baseResponse.getCode());
                    bean.setMsg(baseResponse.getMsg());
                    view.returnUserModify(bean);
                }
            }
        }));
    }

    @Override
    public void postBasicData(String token, int userId) {
        // Unlike the modify calls, here a 2106 code is an ordinary failure and reaches
        // returnBasicData with only code and msg set.
        mRxManager.add(model.postBasicData(token,userId).subscribe(new RxSubscriber<ImperfectBean>(
                view.getContext(), new ImperfectBean(), true) {
            @Override
            protected void _onNext(BaseBean baseResponse) {
                if (baseResponse.getCode() == 200) {
                    view.returnBasicData((ImperfectBean) baseResponse);
                } else {
                    ImperfectBean bean = new ImperfectBean();
                    bean.setCode(baseResponse.getCode());
                    bean.setMsg(baseResponse.getMsg());
                    view.returnBasicData(bean);
                }
            }
        }));
    }

    @Override
    public void postGetCity(double longitude, double latitude) {
        // longitude comes before latitude in both this signature and the model call. The result is
        // typed as SingleImageBean and reported through returnGetCity.
        mRxManager.add(model.postGetCity(longitude, latitude).subscribe(new RxSubscriber<SingleImageBean>(
                view.getContext(), new SingleImageBean(), true) {
            @Override
            protected void _onNext(BaseBean baseResponse) {
                if (baseResponse.getCode() == 200) {
                    view.returnGetCity((SingleImageBean) baseResponse);
                } else {
                    SingleImageBean bean = new SingleImageBean();
                    bean.setCode(baseResponse.getCode());
                    bean.setMsg(baseResponse.getMsg());
                    view.returnGetCity(bean);
                }
            }
        }));
    }
}
