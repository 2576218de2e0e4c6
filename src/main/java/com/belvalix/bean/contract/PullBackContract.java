/*
 * Contract for listing the user's blacklist and removing an entry from it, plus a second removal
 * call that takes a target id and a signature-list string. Presenter calls return void. The three
 * results reach View as a FollowBean, a BaseBean and an IMBlackBean respectively.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.FollowBean;
import com.belvalix.bean.im.bean.IMBlackBean;

import rx.Observable;

public interface PullBackContract {
    interface Presenter extends BasePresenter {
        public void postMyBlacklist(String session, int user_id);

        /**
         * u_id is an int here but a String in PsychologyDetailsContract.postDelBlacklist, so an id
         * moved between the two screens needs converting.
         */
        public void postDelBlacklist(String session, int user_id, int u_id, String reason);

        void postMiMcCancelBlack(String token, String target_id, String user_id_sig_list);
    }

    interface Model extends BaseModel {
        public Observable<JsonObject> postMyBlacklist(String session, int user_id);

        public Observable<JsonObject> postDelBlacklist(String session, int user_id, int u_id, String reason);

        public Observable<JsonObject> postMiMcCancelBlack(String token, String target_id, String user_id_sig_list);
    }

    interface View extends BaseView {
        public void returnMyBlacklist(FollowBean followBean);

        public void returnDelBlacklist(BaseBean followBean);

        void returnMiMcCancelBlack(IMBlackBean imBlackBean);
    }
}
