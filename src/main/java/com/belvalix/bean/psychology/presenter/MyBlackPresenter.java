/*
 * Loads a blacklist and removes entries from it via MyBlackModel, for a token and is_new flag.
 * getBlackList reuses MyAttentionBean as its result type and reports to returnGetBlackList. Three
 * overloads of postDelBlacklist call the matching model overload and all report to
 * returnDelBlacklist. They take, respectively, blacklist and status strings, a single int
 * blacklistId, or a blacklistIds string. Each method registers its subscription with mRxManager
 * and, on any code other than 200, hands the view a new bean with only the response's code and
 * message.
 */
package com.belvalix.bean.psychology.presenter;

import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.psychology.contract.MyBlackContract;
import com.belvalix.bean.psychology.entity.MyAttentionBean;
import com.belvalix.bean.psychology.model.MyBlackModel;
import com.belvalix.bean.rx.RxSubscriber;

public class MyBlackPresenter implements MyBlackContract.Presenter {
    private MyBlackModel model = new MyBlackModel();
    private MyBlackContract.View view;

    public MyBlackPresenter(MyBlackContract.View view) {
        this.view = view;
    }

    @Override
    public void getBlackList(String token, int is_new) {
        mRxManager.add(model.getBlackList(token, is_new).subscribe(new RxSubscriber<MyAttentionBean>(view.getContext(), new MyAttentionBean(), true) {
            @Override
            protected void _onNext(BaseBean t) {
                // The cast to MyAttentionBean assumes the model emits that type for the blacklist.
                // For a non-200 code, the view gets a new MyAttentionBean with only code and msg.
                if (t.getCode() == 200) {
                    MyAttentionBean bean = (MyAttentionBean) t;
                    view.returnGetBlackList(bean);
                } else {
                    MyAttentionBean bean = new MyAttentionBean();
                    bean.setCode(t.getCode());
                    bean.setMsg(t.getMsg());
                    view.returnGetBlackList(bean);
                }
            }
        }));
    }

    /**
     * Java picks among the three overloads from the argument list. Four arguments reach this one.
     * Three arguments ending in an int reach the blacklistId version, and three ending in a String
     * reach the blacklistIds version.
     */
    @Override
    public void postDelBlacklist(String token, int is_new, String blacklist, String status) {
        mRxManager.add(model.postDelBlacklist(token, is_new, blacklist, status).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean t) {
                if (t.getCode() == 200) {
                    BaseBean bean = t;
                    view.returnDelBlacklist(bean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(t.getCode());
                    bean.setMsg(t.getMsg());
                    view.returnDelBlacklist(bean);
                }
            }
        }));
    }

    @Override
    public void postDelBlacklist(String token, int is_new, int blacklistId) {
        // Single-entry version: the int blacklistId goes to the model's matching overload. The
        // result goes to the same returnDelBlacklist as the other two overloads.
        mRxManager.add(model.postDelBlacklist(token, is_new, blacklistId).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean t) {
                if (t.getCode() == 200) {
                    BaseBean bean = t;
                    view.returnDelBlacklist(bean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(t.getCode());
                    bean.setMsg(t.getMsg());
                    view.returnDelBlacklist(bean);
                }
            }
        }));
    }

    @Override
    public void postDelBlacklist(String token, int is_new, String blacklistIds) {
        // The blacklistIds string is not parsed here; it is passed to the model as given. Because
        // all three overloads share returnDelBlacklist, the view cannot tell from the result which
        // one produced it.
        mRxManager.add(model.postDelBlacklist(token, is_new, blacklistIds).subscribe(new RxSubscriber<BaseBean>(view.getContext(), new BaseBean(), true) {
            @Override
            protected void _onNext(BaseBean t) {
                if (t.getCode() == 200) {
                    BaseBean bean = t;
                    view.returnDelBlacklist(bean);
                } else {
                    BaseBean bean = new BaseBean();
                    bean.setCode(t.getCode());
                    bean.setMsg(t.getMsg());
                    view.returnDelBlacklist(bean);
                }
            }
        }));
    }
}
