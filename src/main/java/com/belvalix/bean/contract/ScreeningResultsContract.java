/*
 * Contract for a filtered search by age and height ranges plus education, work, marriage, hukou,
 * car and is_vip codes. Alongside it are a result check, a status query, and follow and unfollow
 * calls. Presenter calls return void and report through View: the search as a
 * ScreeningResultsBean, the check as an IsChattingBean, the status query as an IsCloseBean, and
 * follow and unfollow as a BaseBean.
 */
package com.belvalix.bean.contract;

import com.google.gson.JsonObject;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseModel;
import com.belvalix.bean.base.BasePresenter;
import com.belvalix.bean.base.BaseView;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.entity.IsCloseBean;
import com.belvalix.bean.entity.ScreeningResultsBean;

import rx.Observable;

public interface ScreeningResultsContract {
    interface Presenter extends BasePresenter {
        /**
         * After session, all eleven parameters are ints, and user_id sits sixth, between
         * height_max and education. For example, a call (s, 20, 30, 160, 180, 7, ...) puts user 7
         * there. A shifted argument still compiles, so the order must be kept exactly.
         */
        public void postScreeningResults(String session, int age_min, int age_max, int height_min, int height_max, int user_id, int education, int work, int marriage, int hukou, int car, int is_vip);

        public void postResultCheck(String token, int user_id);

        void postIsClose(String session, int userId);

        void postFollow(String session, int user_id, int u_id);

        void postDelFollow(String session, int user_id, int u_id);
    }

    interface Model extends BaseModel {
        public Observable<JsonObject> postScreeningResults(String session, int age_min, int age_max, int height_min, int height_max, int user_id, int education, int work, int marriage, int hukou, int car, int is_vip);

        public Observable<JsonObject> postResultCheck(String token, int user_id);

        public Observable<JsonObject> postIsClose(String session, int userId);

        public Observable<JsonObject> postFollow(String token, int user_id, int uid);

        public Observable<JsonObject> postDelFollow(String token, int user_id, int uid);
    }

    interface View extends BaseView {
        public void returnScreeningResults(ScreeningResultsBean screeningResultsBean);

        public void returnResultCheck(IsChattingBean isChattingBean);

        void returnIsClose(IsCloseBean isCloseBean);

        void returnFollow(BaseBean isCloseBean);

        void returnDelFollow(BaseBean isCloseBean);
    }
}
