/*
 * Forwards home-page actions from the view to HomePageModel and sends each server reply back
 * through the matching view callback. Every public method follows one path. It asks the model for
 * a request stream with the caller's arguments, subscribes an RxSubscriber built from the view's
 * context and an empty bean of the expected reply type, and hands the subscription to mRxManager.
 * In _onNext, a code of 200 forwards the reply cast to that type. Any other code forwards a new
 * bean of the same type that holds only the code and message.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.HomePageContract;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.AuthenticationCenterBean;
import com.belvalix.bean.entity.DreamLoverBean;
import com.belvalix.bean.entity.HomePageBean;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.OpeningMemberBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.SingleImageBean;
import com.belvalix.bean.model.HomePageModel;
import com.belvalix.bean.rx.RxSubscriber;

import okhttp3.MultipartBody;

/**
 * HomePageContract.View
 * 1.实现Contract里面的interface中的抽象方法
 * 2.初始化工作，new对象，或者拿到传递过来的对象
 */
public class HomePagePresenter implements HomePageContract.Presenter {

    /**
     * One model per presenter, created with it and never reassigned, so every post method can call
     * it without a null check.
     */
    private HomePageModel model = new HomePageModel();
    /**
     * Set once by the constructor. It is read twice per request: for getContext() when the request
     * is subscribed, and for the return callback when the reply arrives.
     */
    private HomePageContract.View view;

    /**
     * The view is not checked for null here, so a null view fails later, with a
     * NullPointerException at view.getContext() inside the first post call.
     */
    public HomePagePresenter(HomePageContract.View view) {
        this.view = view;
    }

    /**
     * 新首页接口
     * @param platformToken
     * @param pageId
     * @param whereEntity
     * @param fieldName
     */
    @Override
    public void postNewIndex(String platformToken, int pageId, String whereEntity, String fieldName) {
        // The third RxSubscriber argument is true here, as in most methods of this class, while
        // postClear, postNotice and postBeauty pass false. The subscription goes to mRxManager
        // rather than a field, so the presenter keeps no per-request state.
        mRxManager.add(model.postNewIndex(platformToken, pageId, whereEntity, fieldName).subscribe(new RxSubscriber<HomePageBean>(view.getContext(), new HomePageBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                // Only the exact value 200 counts as success; a code such as 401 or 500 takes the
                // else branch. On success the reply is cast, so the model's stream must emit a
                // HomePageBean for code 200 or the cast throws ClassCastException.
                if (baseBean.getCode() == 200) {
                    view.returnNewIndex((HomePageBean) baseBean);
                } else {
                    // This branch does not cast baseBean, so the view still receives a
                    // HomePageBean whatever the reply's runtime class. Only code and msg are
                    // copied, and every other field keeps the new bean's defaults, so
                    // returnNewIndex must check getCode() before reading data.
                    HomePageBean bean = new HomePageBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnNewIndex(bean);
                }
            }
        }));
    }

    /**
     * 关灯接口
     * @param platformToken
     * @param platformUserId
     * @param dreamLove
     */
    @Override
    public void postDreamLover(String platformToken, int platformUserId, String dreamLove) {
        // Same flow as postNewIndex with DreamLoverBean. platformUserId and dreamLove reach the
        // model unchanged, and the reply, or a copy holding only its code and message, arrives at
        // returnDreamLover.
        mRxManager.add(model.postDreamLover(platformToken, platformUserId, dreamLove).subscribe(new RxSubscriber<DreamLoverBean>(view.getContext(), new DreamLoverBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnDreamLover((DreamLoverBean) baseBean);
                } else {
                    DreamLoverBean bean = new DreamLoverBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnDreamLover(bean);
                }
            }
        }));
    }

    /**
     * 上传单张图片
     * @param file
     */
    @Override
    public void postPhoto(MultipartBody.Part file) {
        // Takes an already built multipart part, so the caller chooses the file, its form field
        // name and its media type. This method only subscribes and routes the SingleImageBean
        // reply to returnPhoto.
        mRxManager.add(model.postPhoto(file).subscribe(new RxSubscriber<SingleImageBean>(view.getContext(), new SingleImageBean(), true) {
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
     * VIP筛选
     * @param platformToken
     * @param type
     */
    @Override
    public void postRhVip(String platformToken, int type) {
        // postRhVip, postRhLooking and postRhFind differ only in the model call and the view
        // callback. All three reply with HomePageBean like postNewIndex, so a view can tell their
        // results apart only by which return method is called.
        mRxManager.add(model.postRhVip(platformToken, type).subscribe(new RxSubscriber<HomePageBean>(view.getContext(), new HomePageBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnRhVip((HomePageBean) baseBean);
                } else {
                    HomePageBean bean = new HomePageBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnRhVip(bean);
                }
            }
        }));
    }

    /**
     * 在找人筛选
     * @param platformToken
     * @param type
     */
    @Override
    public void postRhLooking(String platformToken, int type) {
        // type is forwarded to the model unchanged, and no range is checked here, so any int
        // reaches the request.
        mRxManager.add(model.postRhLooking(platformToken, type).subscribe(new RxSubscriber<HomePageBean>(view.getContext(), new HomePageBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnRhLooking((HomePageBean) baseBean);
                } else {
                    HomePageBean bean = new HomePageBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnRhLooking(bean);
                }
            }
        }));
    }

    /**
     * 活跃用户筛选
     * @param platformToken
     * @param type
     */
    @Override
    public void postRhFind(String platformToken, int type) {
        // Failures also go to returnRhFind rather than to a separate error callback, with the
        // copied code and message as the only filled fields.
        mRxManager.add(model.postRhFind(platformToken, type).subscribe(new RxSubscriber<HomePageBean>(view.getContext(), new HomePageBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnRhFind((HomePageBean) baseBean);
                } else {
                    HomePageBean bean = new HomePageBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnRhFind(bean);
                }
            }
        }));
    }

    /**
     * 发现按钮是否显示
     * @param platformToken
     * @param platformUserId
     * @param fieldName
     */
    @Override
    public void postFind(String platformToken, int platformUserId, String fieldName) {
        // The reply is parsed into AlbumUploadBean, and returnFind receives that type on both
        // branches; a non-200 reply is reduced to its code and message.
        mRxManager.add(model.postFind(platformToken, platformUserId, fieldName).subscribe(new RxSubscriber<AlbumUploadBean>(view.getContext(), new AlbumUploadBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnFind((AlbumUploadBean) baseBean);
                } else {
                    AlbumUploadBean bean = new AlbumUploadBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnFind(bean);
                }
            }
        }));
    }

    /**
     * 检测是否绑定提现账号
     * @param platformToken
     * @param platformUserId
     */
    @Override
    public void postTxDl(String platformToken, int platformUserId) {
        // NoFunctionBean is also the reply type of postGetMinute and postNotice. Each of those
        // methods routes to its own view callback, so sharing the type does not mix their results.
        mRxManager.add(model.postTxDl(platformToken, platformUserId).subscribe(new RxSubscriber<NoFunctionBean>(view.getContext(), new NoFunctionBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnTxDl((NoFunctionBean) baseBean);
                } else {
                    NoFunctionBean bean = new NoFunctionBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnTxDl(bean);
                }
            }
        }));
    }

    /**
     * 结果未检测/未通过后重新认证
     * @param platformToken
     * @param platformId
     */
    @Override
    public void postResultAvatar(String platformToken, int platformId) {
        // HumanHeadPresenter offers postResultAvatar with the same arguments and the same
        // AuthenticationCenterBean handling, each presenter working through its own model and
        // view.
        mRxManager.add(model.postResultAvatar(platformToken, platformId).subscribe(new RxSubscriber<AuthenticationCenterBean>(view.getContext(), new AuthenticationCenterBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnResultAvatar((AuthenticationCenterBean) baseBean);
                } else {
                    AuthenticationCenterBean bean = new AuthenticationCenterBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnResultAvatar(bean);
                }
            }
        }));
    }

    /**
     * 发现人说分钟接口
     * @param token
     * @param id
     */
    @Override
    public void postGetMinute(String token, int id) {
        // token and id are passed on as given; nothing here checks for a null or empty token
        // before the request is built.
        mRxManager.add(model.postGetMinute(token, id).subscribe(new RxSubscriber<NoFunctionBean>(view.getContext(), new NoFunctionBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnGetMinute((NoFunctionBean) baseBean);
                } else {
                    NoFunctionBean bean = new NoFunctionBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnGetMinute(bean);
                }
            }
        }));
    }

    /**
     * 获取开通会员详情列表(会员中心单独接口)
     * @param token
     */
    @Override
    public void postMemberList(String token) {
        // Takes only the token, with no user id. The OpeningMemberBean reply, or its
        // code-and-message copy, goes to returnMemberList.
        mRxManager.add(model.postMemberList(token).subscribe(new RxSubscriber<OpeningMemberBean>(view.getContext(), new OpeningMemberBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnMemberList((OpeningMemberBean) baseBean);
                } else {
                    OpeningMemberBean bean = new OpeningMemberBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnMemberList(bean);
                }
            }
        }));
    }

    /**
     * 获取要开通的会员性别
     * @param token
     * @param platformUserId
     */
    @Override
    public void postGetGender(String token, int platformUserId) {
        // On failure the view receives a new PersonalBean that is empty except for code and
        // message, so any gender field read from it holds the bean's default value.
        mRxManager.add(model.postGetGender(token, platformUserId).subscribe(new RxSubscriber<PersonalBean>(view.getContext(), new PersonalBean(), true) {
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

    /**
     * 关灯时清除该用户所有未读消息(包括消息记录)接口
     * @param platformToken
     * @param platformId
     */
    @Override
    public void postClear(String platformToken, int platformId) {
        // Passes false as the third RxSubscriber argument, unlike the methods above, and casts a
        // 200 reply to IsMemberBean for returnClear.
        mRxManager.add(model.postClear(platformToken, platformId).subscribe(new RxSubscriber<IsMemberBean>(view.getContext(), new IsMemberBean(), false) {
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

    /**
     * 开启/关闭通知接口
     * @param token
     */
    @Override
    public void postNotice(String token) {
        // Also passes false as the third argument and hands a NoFunctionBean to returnNotice.
        mRxManager.add(model.postNotice(token).subscribe(new RxSubscriber<NoFunctionBean>(view.getContext(), new NoFunctionBean(), false) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnNotice((NoFunctionBean) baseBean);
                } else {
                    NoFunctionBean bean = new NoFunctionBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnNotice(bean);
                }
            }
        }));
    }

    /**
     * 修改美颜状态
     * @param token
     * @param id
     * @param beautyStatus
     */
    @Override
    public void postBeauty(String token, int id, int beautyStatus) {
        // Uses plain BaseBean as the reply type and false as the third argument. beautyStatus is
        // forwarded as an int with no range check.
        mRxManager.add(model.postBeauty(token, id, beautyStatus).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), false) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                // With BaseBean as the reply type no cast is needed on success. The else branch
                // still builds a fresh BaseBean, so for a non-200 code the view gets a copy
                // carrying only code and message, never the reply object itself.
                if (baseBean.getCode() == 200) {
                    view.returnBeauty(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnBeauty(bean);
                }
            }
        }));
    }
}
