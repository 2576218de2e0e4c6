/*
 * Declares three invite requests: reading one's own code, entering another code, and reading award
 * records, each mirrored across Presenter and Model with a View callback.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.InviteAwardsBean;

import rx.Observable;

/**
 * 邀友接口
 */
public interface InviteAwardsContract {

    interface View extends BaseView {

        /**
         * returnReferralCode and returnInviteAwards both receive InviteAwardsBean, so one bean
         * shape covers both the code and the records.
         */
        void returnReferralCode(InviteAwardsBean inviteAwardsBean);

        void returnInputCode(BaseBean baseBean);

        void returnInviteAwards(InviteAwardsBean inviteAwardsBean);

    }

    interface Presenter extends BasePresenter {

        //我的邀请码
        void postReferralCode(String token, int userId);

        //填写邀请码
        void postInputCode(String token, int userId, String id);

        //有效记录
        void postInviteAwards(String token, int userId);

    }

    interface Model extends BaseModel {

        Observable<JsonObject> postReferralCode(String token, int userId);

        /**
         * The entered code is passed as the String id.
         */
        Observable<JsonObject> postInputCode(String token, int userId, String id);

        Observable<JsonObject> postInviteAwards(String token, int userId);

    }

}
