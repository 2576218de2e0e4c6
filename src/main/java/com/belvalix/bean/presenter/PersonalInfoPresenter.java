/*
 * Handles personal info: changing nickname and head picture, sending a user card type and
 * accounts, reading the user and friend settings, changing friend settings and uploading a photo.
 * Each method forwards its arguments to PersonalInfoModel, registers the resulting subscription
 * with mRxManager and reports one bean back through the matching view callback. The three
 * modifying calls, postUserModify, postUserCard and postFriendsModify, treat code 2106 specially:
 * they call view.loginOut instead of returning a bean. The read and upload calls pass 2106 on like
 * any other failure.
 */
package com.belvalix.bean.presenter;

import androidx.annotation.NonNull;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.PersonalInfoContract;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.SingleImageBean;
import com.belvalix.bean.model.PersonalInfoModel;
import com.belvalix.bean.rx.RxSubscriber;

import okhttp3.MultipartBody;

public class PersonalInfoPresenter implements PersonalInfoContract.Presenter {
    private PersonalInfoContract.View view;
    private PersonalInfoModel model = new PersonalInfoModel();

    public PersonalInfoPresenter(@NonNull PersonalInfoContract.View view) {
        this.view = view;
    }

    @Override
    public void postUserModify(String token, int userId, String nickName, String headPic) {
        mRxManager.add(model.postUserModify(token, userId, nickName, headPic).subscribe(new RxSubscriber<PersonalBean>(view.getContext(), new PersonalBean(), true) {

            @Override
            protected void _onNext(BaseBean baseBean) {
                // There are three outcomes. Code 200 casts and delivers the PersonalBean. Code
                // 2106 calls loginOut, and returnUserModify is never called for that request. Any
                // other code, e.g. 400, delivers a new PersonalBean holding only that code and
                // message.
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

    @Override
    public void postUserCard(String token, int userId, String type, String accounts) {
        // The same three-way branch as postUserModify applies, so a 2106 reply leaves
        // returnUserCard uncalled.
        mRxManager.add(model.postUserCard(token, userId, type, accounts).subscribe(new RxSubscriber<PersonalBean>(view.getContext(), new PersonalBean(), true) {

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
    public void postUserGet(String token, int userId) {
        mRxManager.add(model.postUserGet(token, userId).subscribe(new RxSubscriber<PersonalBean>(view.getContext(), new PersonalBean(), true) {

            @Override
            protected void _onNext(BaseBean baseBean) {
                // There is no 2106 branch here, so a 2106 reply arrives at returnUserGet as an
                // ordinary failure bean with its code and message.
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
    public void postPhoto(MultipartBody.Part part) {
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
    public void postFriendsModify(String token, int userId, String key, String type, String friendStatus, String userWechat) {
        // The subscription is typed as plain BaseBean, so the success path passes the emitted
        // object on without a cast.
        mRxManager.add(model.postFriendsModify(token, userId, key, type, friendStatus, userWechat).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {

            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnFriendsModify(baseBean);
                } else if (baseBean.getCode() == 2106) {
                    view.loginOut();
                } else {
                    // Only code and msg are copied into the fresh BaseBean handed to
                    // returnFriendsModify.
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnFriendsModify(bean);
                }
            }
        }));
    }

    @Override
    public void postFriendsGet(String token, int userId) {
        // Friend settings are read into a PersonalBean, the same class the user calls use. Code
        // 2106 is not special-cased here.
        mRxManager.add(model.postFriendGet(token, userId).subscribe(new RxSubscriber<PersonalBean>(view.getContext(), new PersonalBean(), true) {

            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnFriendsGet((PersonalBean) baseBean);
                } else {
                    PersonalBean bean = new PersonalBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnFriendsGet(bean);
                }
            }
        }));
    }
}
