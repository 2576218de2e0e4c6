/*
 * Sends album-related requests through one AlbumAddModel and reports each reply to its own view
 * callback: three postAlbumAdd overloads, an Ab variant, a topic page and a mailing address
 * lookup. Every request is subscribed with an RxSubscriber built from the view's context and a
 * fresh bean of the reply type, and the subscription is handed to mRxManager. Except for the
 * overload without a description, a code-200 reply is forwarded as received and any other code is
 * rebuilt as a new bean of the same type that carries only the status fields, so no payload
 * reaches the view on failure.
 */
package com.belvalix.bean.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.AlbumAddContract;
import com.belvalix.bean.entity.AllTopicBean;
import com.belvalix.bean.entity.MailingAddressBean;
import com.belvalix.bean.model.AlbumAddModel;
import com.belvalix.bean.rx.RxSubscriber;

import java.util.List;

public class AlbumAddPresenter implements AlbumAddContract.Presenter{
    /**
     * One model instance serves every request this presenter makes.
     */
    private AlbumAddModel model = new AlbumAddModel();
    private AlbumAddContract.View view;
    public AlbumAddPresenter(AlbumAddContract.View view){this.view = view;}
    @Override
    public void postAlbumAdd(String key,int user_id,String img,String description,List<String> label) {
        // key, user_id, img, description and the label list go to the model unchanged; nothing is
        // validated here.
        mRxManager.add(model.postAlbumAdd(key,user_id,img, description, label).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                // A reply with code 200 is forwarded as received; for code 500 the view instead
                // gets a new BaseBean with code 500 and the server's msg.
                if (baseBean.getCode() == 200) {
                    view.returnAlbumAdd(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnAlbumAdd(bean);
                }
            }
        }));
    }
    /** The same request without a description (vid); answers through returnAlbumAdd too. */
    @Override
    public void postAlbumAdd(String key,int user_id,String img,List<String> label) {
        // No status check follows: the view receives the server's bean for any code, so
        // returnAlbumAdd must test getCode itself when this overload is used.
        mRxManager.add(model.postAlbumAdd(key,user_id,img,label).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                view.returnAlbumAdd(baseBean);
            }
        }));
    }
    @Override
    public void postAlbumAdd(String key,int user_id,String img,String description,int lable_choice,List<String> label) {
        // lable_choice sits between description and label, matching this model overload's
        // parameter order.
        mRxManager.add(model.postAlbumAdd(key,user_id,img, description,lable_choice, label).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnAlbumAdd(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnAlbumAdd(bean);
                }
            }
        }));
    }
    @Override
    public void postAlbumAbAdd(String key, int user_id, String description, String filename, List<String> label) {
        // Here description comes before filename and there is no img; replies go to
        // returnAlbumAbAdd rather than returnAlbumAdd.
        mRxManager.add(model.postAlbumAbAdd(key,user_id,description, filename, label).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnAlbumAbAdd(baseBean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(baseBean.getCode());
                    bean.setMsg(baseBean.getMsg());
                    view.returnAlbumAbAdd(bean);
                }
            }
        }));
    }

    @Override
    public void postTopicNow(String key,int page) {
        // The subscriber is typed on AllTopicBean so that a successful reply can be cast back to
        // that type below.
        mRxManager.add(model.postTopicNow(key,page).subscribe(new RxSubscriber<AllTopicBean>(view.getContext(), new AllTopicBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    // The cast relies on the delivered bean being the AllTopicBean the subscriber
                    // was built for; a failure reply becomes a new AllTopicBean with only code and
                    // msg.
                    view.returnTopicNow((AllTopicBean) baseBean);
                } else {
                    AllTopicBean allTopicBean = new AllTopicBean();
                    allTopicBean.setCode(baseBean.getCode());
                    allTopicBean.setMsg(baseBean.getMsg());
                    view.returnTopicNow(allTopicBean);
                }
            }
        }));
    }

    @Override
    public void postMailingAddress(String key, int user_id) {
        mRxManager.add(model.postMailingAddress(key,user_id).subscribe(new RxSubscriber<MailingAddressBean>(view.getContext(), new MailingAddressBean(),true) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.returnMailingAddress((MailingAddressBean) baseBean);
                } else {
                    MailingAddressBean mailingAddressBean = new MailingAddressBean();
                    mailingAddressBean.setCode(baseBean.getCode());
                    // This failure path copies the status text through getMessage/setMessage
                    // rather than msg, so for this callback the view must read getMessage.
                    mailingAddressBean.setMessage(baseBean.getMessage());
                    view.returnMailingAddress(mailingAddressBean);
                }
            }
        }));
    }
}
