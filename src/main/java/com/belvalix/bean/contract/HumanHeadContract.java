/*
 * Declares the requests for a friend's detail data, chat rate settings and their modification,
 * avatar verification token and result, following and unfollowing, and a result check. Presenter
 * and Model share names and parameter lists, the Model returning an rx Observable of a raw Gson
 * JsonObject. Each request has a View callback named with return in place of post.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AuthenticationCenterBean;
import com.belvalix.bean.entity.HumanHeadBean;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.entity.SettingItemBean;

import rx.Observable;

public interface HumanHeadContract {

    interface View extends BaseView {

        /**
         * The only callback here taking HumanHeadBean.
         */
        void returnHce(HumanHeadBean humanHeadBean);

        //聊天评级设置返回
        void returnChatSet(SettingItemBean settingItemBean);

        //证件，修改头像认证字段，返回token和zim
        void returnAvatarToken(AuthenticationCenterBean authenticationCenterBean);

        //证件,头像，返回所有头像信息
        void returnResultAvatar(AuthenticationCenterBean data);

        /**
         * returnFollow, returnDelFollow and returnModifyChatSet all receive a bare BaseBean, with
         * no payload beyond the base fields.
         */
        void returnFollow(BaseBean data);

        void returnDelFollow(BaseBean data);

        void returnModifyChatSet(BaseBean data);

        void returnResultCheck(IsChattingBean data);

    }

    interface Presenter extends BasePresenter {

        /**
         * Takes friendUserId and the int isScretary besides token and userId; the Model twin takes
         * the same four in the same order.
         */
        void postHce(String token, int userId, int friendUserId, int isScretary);

        //聊天评级设置
        void postChatSet(String token, int userId);

        //证件，修改头像认证字段，返回token和zim
        void postAvatarToken(String token, int userId, String url);

        //证件认证,头像，返回所有头像信息
        void postResultAvatar(String token, int userId);

        /**
         * postFollow and postDelFollow both need the target's id; FollowContract declares an
         * unfollow request with the same signature.
         */
        void postFollow(String token, int userId,int targetId);

        void postDelFollow(String token, int userId,int targetId);

        /**
         * rate is a String while priceId is an int, so the two values describing the setting use
         * different types.
         */
        void postModifyChatSet(String token, int userId,String rate,int priceId);

        /**
         * Its callback returnResultCheck receives an IsChattingBean.
         */
        void postResultCheck(String token, int userId);

    }

    interface Model extends BaseModel {

        Observable<JsonObject> postHce(String token, int userId, int friendUserId, int isScretary);

        //聊天评级设置
        Observable<JsonObject> postChatSet(String token, int userId);

        //证件，修改头像认证字段，返回token和zim
        Observable<JsonObject> postAvatarToken(String token, int userId, String url);

        //证件认证,头像，返回所有头像信息
        Observable<JsonObject> postResultAvatar(String token, int userId);

        Observable<JsonObject> postFollow(String token, int userId,int targetId);

        Observable<JsonObject> postDelFollow(String token, int userId,int targetId);

        Observable<JsonObject> postModifyChatSet(String token, int userId,String rate,int priceId);

        Observable<JsonObject> postResultCheck(String token, int userId);


    }

}
