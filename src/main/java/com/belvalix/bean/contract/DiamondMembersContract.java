/*
 * Gathers member verification and membership requests: step lookup, ID-card and avatar tokens,
 * phone checks, per-item result queries, membership, a paged member list, follow and unfollow, and
 * the club view. All sixteen Presenter methods are void and begin with userId and sign. Each has a
 * Model twin with the same parameters that returns raw JSON as an rx Observable, and the View
 * declares sixteen callbacks taking typed beans.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AuthenticationBean;
import com.belvalix.bean.entity.AuthenticationCenterBean;
import com.belvalix.bean.entity.DiamondMemberBean;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.entity.OtherAuthenticationBean;
import com.belvalix.bean.entity.VMemberClubBean;

import rx.Observable;

public interface DiamondMembersContract {

    interface View extends BaseView {
        /**
         * The step, overall-result and check responses all use IsChattingBean.
         */
        void returnWhichStep(IsChattingBean bean);

        void returnIDCardToken(AuthenticationCenterBean bean);

        void returnAvatarToken(AuthenticationCenterBean bean);

        void returnInPhone(BaseBean bean);

        void returnAddMobile(BaseBean bean);

        void returnResultAll(IsChattingBean bean);

        /**
         * ID-card and avatar results use AuthenticationCenterBean, the same type as the token
         * responses.
         */
        void returnResultIDCard(AuthenticationCenterBean bean);

        void returnResultAvatar(AuthenticationCenterBean bean);

        /**
         * Same signature as returnResultPhone in AuthenticationContract.View, so one class
         * implementing both interfaces satisfies both with a single method.
         */
        void returnResultPhone(AuthenticationBean bean);

        /**
         * Only the education result uses OtherAuthenticationBean.
         */
        void returnResultEducation(OtherAuthenticationBean bean);

        void returnResultCheck(IsChattingBean bean);

        void returnDiamondMembership(BaseBean bean);

        void returnDiamondMemberList(DiamondMemberBean bean);

        void returnFollow(BaseBean bean);

        void returnDelFollow(BaseBean bean);

        void returnVMemberClub(VMemberClubBean bean);
    }

    interface Presenter extends BasePresenter {
        void postWhichStep(String userId, int sign);

        void postIDCardToken(String userId, int sign);

        /**
         * Among the token requests, only the avatar token carries an extra real_name string.
         */
        void postAvatarToken(String userId, int sign,String real_name);

        void postInPhone(String userId, int sign);

        /**
         * Adds an int_code string to the user id and sign.
         */
        void postAddMobile(String userId, int sign, String int_code);

        void postResultAll(String userId, int sign);

        void postResultIDCard(String userId, int sign);

        void postResultAvatar(String userId, int sign);

        void postResultPhone(String userId, int sign);

        void postResultEducation(String userId, int sign);

        void postResultCheck(String userId, int sign);

        void postDiamondMembership(String userId, int sign);

        /**
         * Paged by an int page index; this interface does not fix which value means the first
         * page.
         */
        void postDiamondMemberList(String userId, int sign, int page);

        /**
         * Follow and unfollow take the same follow_id, so toggling one user means calling one or
         * the other with the same id.
         */
        void postFollow(String userId, int sign, int follow_id);

        void postDelFollow(String userId, int sign, int follow_id);

        /**
         * Unlike the other requests, its result comes back as a VMemberClubBean.
         */
        void postVMemberClub(String userId, int sign);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postWhichStep(String userId, int sign);

        Observable<JsonObject> postIDCardToken(String userId, int sign);

        Observable<JsonObject> postAvatarToken(String userId, int sign,String real_name);

        Observable<JsonObject> postInPhone(String userId, int sign);

        Observable<JsonObject> postAddMobile(String userId, int sign, String int_code);

        Observable<JsonObject> postResultAll(String userId, int sign);

        Observable<JsonObject> postResultIDCard(String userId, int sign);

        Observable<JsonObject> postResultAvatar(String userId, int sign);

        Observable<JsonObject> postResultPhone(String userId, int sign);

        Observable<JsonObject> postResultEducation(String userId, int sign);

        Observable<JsonObject> postResultCheck(String userId, int sign);

        Observable<JsonObject> postDiamondMembership(String userId, int sign);

        Observable<JsonObject> postDiamondMemberList(String userId, int sign, int page);

        Observable<JsonObject> postFollow(String userId, int sign, int follow_id);

        Observable<JsonObject> postDelFollow(String userId, int sign, int follow_id);

        Observable<JsonObject> postVMemberClub(String userId, int sign);
    }

}
