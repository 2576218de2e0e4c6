/*
 * Contract for a count query, fetching a subject, and posting an answer made of option and type
 * ints. Count and subject both come back as a QuestionsBean; the answer comes back as a BaseBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.QuestionsBean;

import rx.Observable;

public interface QuestionsContract {
    interface Presenter extends BasePresenter {
        public void postGetCount(String session, int user_id);

        /**
         * Each Presenter request has an overload that adds an isShowDialog flag. The Model
         * declares only the version without the flag, so the flag never reaches the request and
         * whatever it controls stays on the Presenter side.
         */
        public void postGetCount(String session, int user_id, boolean isShowDialog);

        public void postGetSubject(String session, int user_id);

        public void postGetSubject(String session, int user_id, boolean isShowDialog);


        public void postAnswer(String session, int user_id, int option, int type);

        public void postAnswer(String session, int user_id, int option, int type, boolean isShowDialog);
    }

    interface Model extends BaseModel {
        public Observable<JsonObject> postGetCount(String session, int user_id);

        public Observable<JsonObject> postGetSubject(String session, int user_id);

        public Observable<JsonObject> postAnswer(String session, int user_id, int option, int type);
    }

    interface View extends BaseView {
        public void returnGetCount(QuestionsBean questionsBean);

        public void returnGetSubject(QuestionsBean questionsBean);

        public void returnAnswer(BaseBean baseBean);
    }
}
