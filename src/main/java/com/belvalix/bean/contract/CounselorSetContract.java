/*
 * Declares four counselor-setting requests keyed by user id and an int coach_id: an ID-card token,
 * an avatar token with a video URL, a mind text with a third String, and a ranking refresh.
 * Presenter methods are void, and their Model twins return raw JSON through rx Observables.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.AuthenticationCenterBean;
import com.belvalix.bean.entity.MindTxtBean;

import rx.Observable;

public interface CounselorSetContract {

    interface View extends BaseView {
        /**
         * ID-card and avatar token results share the AuthenticationCenterBean type.
         */
        void returnIDCardToken(AuthenticationCenterBean bean);

        void returnAvatarToken(AuthenticationCenterBean bean);

        void returnMindTxt(MindTxtBean bean);

        /**
         * The refresh result carries nothing beyond a BaseBean.
         */
        void returnNewRankingRefresh(BaseBean bean);
    }

    interface Presenter extends BasePresenter {
        void postIDCardToken(String userId, int coach_id);

        /**
         * Only this request carries a video_url string besides the coach id.
         */
        void postAvatarToken(String userId, int coach_id,String video_url);

        void postMindTxt(String userId, int coach_id,String type);
        
        void postNewRankingRefresh(String userId, int coach_id);
    }

    interface Model extends BaseModel {
        Observable<JsonObject> postIDCardToken(String userId, int coach_id);

        Observable<JsonObject> postAvatarToken(String userId, int coach_id,String video_url);

        Observable<JsonObject> postMindTxt(String userId, int coach_id,String level_txt);

        Observable<JsonObject> postNewRankingRefresh(String userId, int coach_id);
    }

}
