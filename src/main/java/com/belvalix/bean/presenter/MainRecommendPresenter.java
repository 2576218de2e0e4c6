/*
 * Sends the home-feed and user-action requests through a MainRecommendModel and hands each server
 * reply to a matching callback on MainRecommendContract.View. Every public method follows one
 * path: ask the model for an observable, subscribe an RxSubscriber built from the view's context
 * and an empty bean of the expected type, and add the resulting subscription to mRxManager. In
 * _onNext a code of 200 passes the delivered bean to the view cast to that type, while any other
 * code yields a fresh bean of the same type carrying only the code and message. The view and model
 * fields are set once in the constructor and shared by all requests.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.MainRecommendContract;
import com.belvalix.bean.entity.ContInfoBean;
import com.belvalix.bean.entity.ExtremelyLikeBean;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.entity.MainRecommendBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.model.MainRecommendModel;
import com.belvalix.bean.rx.RxSubscriber;

public class MainRecommendPresenter implements MainRecommendContract.Presenter {

    /**
     * Set once in the constructor. Every request calls getContext on it while subscribing and
     * reports its outcome through one of its return callbacks, so it must be non-null before any
     * post method runs.
     */
    private MainRecommendContract.View view;

    /**
     * Created by the constructor itself, so each presenter has its own model instead of receiving
     * one from outside.
     */
    private MainRecommendModel model;

    public MainRecommendPresenter(MainRecommendContract.View view) {

        this.model = new MainRecommendModel();

        this.view = view;
    }

    @Override
    public void postNewIndex(final String token, final int uid, final int page, final int pageSize) {

        // The empty MainRecommendBean, the view's context and a true flag go to RxSubscriber. The
        // subscription returned by subscribe is handed to mRxManager and not kept in a field.
        mRxManager.add(model.postNewIndex(token, uid, page, pageSize).subscribe(new RxSubscriber<MainRecommendBean>(view.getContext(), new MainRecommendBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                // Only code 200 counts as success here. A reply with code 200 reaches
                // returnNewIndex as the same object, cast to MainRecommendBean, with its payload
                // intact.
                if (baseBean.getCode() == 200) {
                    view.returnNewIndex((MainRecommendBean) baseBean);
                } else {
                    // For any other code the view still gets a MainRecommendBean, so it can call
                    // getCode and getMsg without a cast. Building a new bean avoids casting the
                    // delivered one, and any payload it carried is dropped. For example, code 500
                    // with message m arrives as a new bean holding just 500 and m.
                    MainRecommendBean mainRecommendBean = new MainRecommendBean();
                    mainRecommendBean.setCode(baseBean.getCode());
                    mainRecommendBean.setMsg(baseBean.getMsg());
                    view.returnNewIndex(mainRecommendBean);
                }
            }
        }));
    }

    @Override
    public void postIndex(String token, int uid, int page, int pageSize) {

        // Same shape as postNewIndex, but it goes through model.postIndex and reports to
        // returnIndex.
        mRxManager.add(model.postIndex(token, uid, page, pageSize).subscribe(new RxSubscriber<MainRecommendBean>(view.getContext(), new MainRecommendBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                if (baseBean.getCode() == 200) {
                    view.returnIndex((MainRecommendBean) baseBean);
                } else {
                    // Failure replies are rebuilt as a MainRecommendBean here too, so returnIndex
                    // always receives that type.
                    MainRecommendBean mainRecommendBean = new MainRecommendBean();
                    mainRecommendBean.setCode(baseBean.getCode());
                    mainRecommendBean.setMsg(baseBean.getMsg());
                    view.returnIndex(mainRecommendBean);
                }
            }
        }));
    }

    @Override
    public void postChange(final String token, final int uid) {

        // From here through postIsMind the expected reply is a plain BaseBean, so the view learns
        // only a status code and message.
        mRxManager.add(model.postChange(token, uid).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                if (baseBean.getCode() == 200) {
                    view.returnChange(baseBean);
                } else {
                    // The reply is already a BaseBean, yet the failure path copies code and msg
                    // into a separate instance instead of forwarding the original.
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnChange(bean);
                }
            }
        }));
    }

    @Override
    public void postFollow(final String token, final int uid, final int targetId) {

        // The model receives targetId unchanged, together with token and uid. The reply goes to
        // returnFollow.
        mRxManager.add(model.postFollow(token, uid, targetId).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                if (baseBean.getCode() == 200) {
                    view.returnFollow(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnFollow(bean);
                }
            }
        }));
    }

    @Override
    public void postDelFollow(final String token, final int uid, final int targetId) {

        // Mirrors postFollow but goes through model.postDelFollow. A non-200 reply still calls
        // returnDelFollow, so the view must check getCode to tell success from failure.
        mRxManager.add(model.postDelFollow(token, uid, targetId).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                if (baseBean.getCode() == 200) {
                    view.returnDelFollow(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnDelFollow(bean);
                }
            }
        }));
    }

    @Override
    public void postShield(final String token, final int uid, final int targetId) {

        // Also takes a targetId and has the same success and failure handling. The result goes to
        // returnShield.
        mRxManager.add(model.postShield(token, uid, targetId).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                if (baseBean.getCode() == 200) {
                    view.returnShield(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnShield(bean);
                }
            }
        }));
    }

    @Override
    public void postIsMind(final String token, final int uid) {

        // Sends only token and uid. Both outcomes are reported through returnIsMind.
        mRxManager.add(model.postIsMind(token, uid).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                if (baseBean.getCode() == 200) {
                    view.returnIsMind(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnIsMind(bean);
                }
            }
        }));
    }

    @Override
    public void postNotice(final String token) {

        // The only request in this class that sends no uid, just the token. The reply is typed as
        // NoFunctionBean.
        mRxManager.add(model.postNotice(token).subscribe(new RxSubscriber<NoFunctionBean>(view.getContext(), new NoFunctionBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                if (baseBean.getCode() == 200) {
                    view.returnNotice((NoFunctionBean) baseBean);
                } else {
                    NoFunctionBean noFunctionBean = new NoFunctionBean();
                    noFunctionBean.setCode(baseBean.getCode());
                    noFunctionBean.setMsg(baseBean.getMsg());
                    view.returnNotice(noFunctionBean);
                }
            }
        }));
    }

    @Override
    public void postTimeLeft(String token, int uid) {

        // Unlike the other requests in this class except postClear, the RxSubscriber here gets
        // false as its third argument. The reply is typed as IsMemberBean.
        mRxManager.add(model.postTimeLeft(token, uid).subscribe(new RxSubscriber<IsMemberBean>(view.getContext(), new IsMemberBean(), false) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                if (baseBean.getCode() == 200) {
                    view.returnTimeLeft((IsMemberBean) baseBean);
                } else {
                    IsMemberBean bean = new IsMemberBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnTimeLeft(bean);
                }
            }
        }));
    }

    @Override
    public void postClear(String token, int uid) {

        // Shares IsMemberBean and the false flag with postTimeLeft, but reports to returnClear.
        mRxManager.add(model.postClear(token, uid).subscribe(new RxSubscriber<IsMemberBean>(view.getContext(), new IsMemberBean(), false) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                if (baseBean.getCode() == 200) {
                    view.returnClear((IsMemberBean) baseBean);
                } else {
                    IsMemberBean bean = new IsMemberBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnClear(bean);
                }
            }
        }));
    }

    @Override
    public void postUpDisplay(String token, int uid) {

        // A plain BaseBean request. Failure is again copied into a new BaseBean before
        // returnUpDisplay is called.
        mRxManager.add(model.postUpDisplay(token, uid).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                if (baseBean.getCode() == 200) {
                    view.returnUpDisplay(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnUpDisplay(bean);
                }
            }
        }));
    }

    @Override
    public void postGetContInfo(String token, int uid, int contId) {

        // contId goes to the model alongside token and uid. The reply is read as a ContInfoBean.
        mRxManager.add(model.postGetContInfo(token, uid, contId).subscribe(new RxSubscriber<ContInfoBean>(view.getContext(), new ContInfoBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                if (baseBean.getCode() == 200) {
                    view.returnGetContInfo((ContInfoBean) baseBean);
                } else {
                    ContInfoBean bean = new ContInfoBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnGetContInfo(bean);
                }
            }
        }));
    }

    @Override
    public void postGetGender(String token, int uid) {

        // The reply is typed as PersonalBean. A non-200 reply reaches returnGetGender as an
        // otherwise empty PersonalBean.
        mRxManager.add(model.postGetGender(token, uid).subscribe(new RxSubscriber<PersonalBean>(view.getContext(), new PersonalBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                if (baseBean.getCode() == 200) {
                    view.returnGetGender((PersonalBean) baseBean);
                } else {
                    PersonalBean bean = new PersonalBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnGetGender(bean);
                }
            }
        }));
    }

    @Override
    public void postSuperLikes(String token, int uid) {

        mRxManager.add(model.postSuperLikes(token, uid).subscribe(new RxSubscriber<ExtremelyLikeBean>(view.getContext(), new ExtremelyLikeBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                if (baseBean.getCode() == 200) {
                    view.returnSuperLikes((ExtremelyLikeBean) baseBean);
                } else {
                    // The failure path builds an ExtremelyLikeBean so that returnSuperLikes always
                    // gets its declared type.
                    ExtremelyLikeBean bean = new ExtremelyLikeBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnSuperLikes(bean);
                }
            }
        }));
    }
}
