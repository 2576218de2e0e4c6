/*
 * Forwards profile, follow, chat-setting and verification requests from the view to
 * HumanHeadModel, and routes each reply to the matching view callback. Each method subscribes an
 * RxSubscriber, built from the view's context and an empty bean of the reply type, to the model's
 * stream and passes the subscription to mRxManager. A reply with code 200 is cast and forwarded.
 * Any other code is replaced by a new bean of the same type carrying only code and message. Every
 * method here passes true as the third RxSubscriber argument.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.HumanHeadContract;
import com.belvalix.bean.entity.AuthenticationCenterBean;
import com.belvalix.bean.entity.HumanHeadBean;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.entity.SettingItemBean;
import com.belvalix.bean.model.HumanHeadModel;
import com.belvalix.bean.rx.RxSubscriber;

/**
 * HumanHeadContract.View
 * 1.实现Contract里面的interface中的抽象方法
 * 2.初始化工作，new对象，或者拿到传递过来的对象
 */
public class HumanHeadPresenter implements HumanHeadContract.Presenter{

    /**
     * Created with the presenter and never reassigned; every post method calls it.
     */
    private HumanHeadModel model = new HumanHeadModel();
    private HumanHeadContract.View view;

    /**
     * Stores the view without a null check; it is read on each call for its context and its
     * callbacks.
     */
    public HumanHeadPresenter(HumanHeadContract.View view) {
        this.view = view;
    }

    /**
     * 查看别人个人中心/检测是否已关注
     * @param platformToken
     * @param platformUserId
     * @param platformId
     * @param fieldName
     */
    @Override
    public void postHce(String platformToken, int platformUserId, int platformId, int fieldName) {
        // fieldName is an int here, unlike the String fieldName in HomePagePresenter, and it is
        // forwarded unchanged to the model along with both user ids.
        mRxManager.add(model.postHce(platformToken, platformUserId, platformId, fieldName).subscribe(new RxSubscriber<HumanHeadBean>(view.getContext(), new HumanHeadBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                // Only exactly 200 counts as success, and the cast then assumes the stream emits a
                // HumanHeadBean for that code.
                if (baseBean.getCode() == 200) {
                    view.returnHce((HumanHeadBean) baseBean);
                } else {
                    // No cast happens on this branch, so the view still gets a HumanHeadBean
                    // whatever the reply's runtime class, but only code and msg are set on it.
                    HumanHeadBean bean = new HumanHeadBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnHce(bean);
                }
            }
        }));
    }

    /**
     * 设置聊天查询
     * @param token
     * @param id
     */
    @Override
    public void postChatSet(String token, int id) {
        // Reads chat settings as a SettingItemBean, while postModifyChatSet writes them and
        // replies with a plain BaseBean.
        mRxManager.add(model.postChatSet(token, id).subscribe(new RxSubscriber<SettingItemBean>(view.getContext(), new SettingItemBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnChatSet((SettingItemBean) baseBean);
                } else {
                    SettingItemBean bean = new SettingItemBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnChatSet(bean);
                }
            }
        }));
    }

    /**
     * 认证中心上传头像
     * @param token
     * @param id
     * @param url
     */
    @Override
    public void postAvatarToken(String token, int id, String url) {
        // url is forwarded as a plain string. This method performs no upload; it only sends the
        // request carrying the token, the id and the url.
        mRxManager.add(model.postAvatarToken(token, id, url).subscribe(new RxSubscriber<AuthenticationCenterBean>(view.getContext(), new AuthenticationCenterBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnAvatarToken((AuthenticationCenterBean) baseBean);
                } else {
                    AuthenticationCenterBean bean = new AuthenticationCenterBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnAvatarToken(bean);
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
        // Handled the same way as HomePagePresenter.postResultAvatar, delivering an
        // AuthenticationCenterBean to returnResultAvatar.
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
     * 修改聊天设置
     * @param platformToken
     * @param platformId
     * @param chatSettingValue
     * @param chatSettingName
     */
    @Override
    public void postModifyChatSet(String platformToken, int platformId, String chatSettingValue, int chatSettingName) {
        // chatSettingName is an int and chatSettingValue a String, and both are forwarded
        // unchanged. Because the reply type is BaseBean, the view has the code and message to act
        // on.
        mRxManager.add(model.postModifyChatSet(platformToken, platformId, chatSettingValue, chatSettingName).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnModifyChatSet(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnModifyChatSet(bean);
                }
            }
        }));
    }

    /**
     * 关注别人接口
     * @param platformToken
     * @param platformUserId
     * @param platformId
     */
    @Override
    public void postFollow(String platformToken, int platformUserId, int platformId) {
        // postFollow and postDelFollow take the same shape of arguments and both reply with
        // BaseBean, but to separate callbacks, so follow and unfollow results stay apart.
        mRxManager.add(model.postFollow(platformToken, platformUserId, platformId).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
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

    /**
     * 取消关注接口
     * @param platformToken
     * @param uid
     * @param id
     */
    @Override
    public void postDelFollow(String platformToken, int uid, int id) {
        // uid and id are passed to the model in that order, and neither value is validated here.
        mRxManager.add(model.postDelFollow(platformToken, uid, id).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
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

    /**
     * 查询认证中心认证状态结果
     * @param token
     * @param id
     */
    @Override
    public void postResultCheck(String token, int id) {
        // The verification status comes back as an IsChattingBean for returnResultCheck. On
        // failure the view gets a new bean that is empty except for code and message.
        mRxManager.add(model.postResultCheck(token, id).subscribe(new RxSubscriber<IsChattingBean>(view.getContext(), new IsChattingBean(), true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnResultCheck((IsChattingBean) baseBean);
                } else {
                    IsChattingBean bean = new IsChattingBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnResultCheck(bean);
                }
            }
        }));
    }
}
