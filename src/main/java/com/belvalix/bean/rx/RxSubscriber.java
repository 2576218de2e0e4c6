/*
 * Receives each JSON response and turns it into a BaseBean, handed to the single _onNext callback
 * whether the call succeeded or failed. onStart cancels the request when offline. onNext branches
 * on the "code" field: 200 is parsed into the model's class, 2106 and 401 log the user out, and
 * any other code is passed on with its message. onError turns exceptions into beans with code 600
 * when offline and 798 otherwise, so subclasses only implement _onNext.
 */
package com.belvalix.bean.rx;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import com.google.gson.stream.MalformedJsonException;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.utils.GsonUtils;
import com.belvalix.bean.utils.LogoutUtils;
import com.belvalix.bean.utils.NetWorkUtils;

import java.net.SocketTimeoutException;

import rx.Subscriber;
import rx.functions.Action0;

public abstract class RxSubscriber<E extends BaseBean> extends Subscriber<JsonObject> {

    /**
     * Used for toasts, string resources and connectivity checks. It must be an Activity for the
     * logout branches.
     */
    private Context mContext;
    /**
     * Template whose runtime class picks the type a 200 body is parsed into. It is then replaced
     * by the parsed object. If it is null, getClass throws before delivery and the failure reaches
     * onError as a NullPointerException.
     */
    private E model;
    private static final String TAG = "RxSubscriber";

    public RxSubscriber(Context context, boolean showDialog) {
        this.mContext = context;
    }

    public RxSubscriber(Context context, E model) {
        this(context, false);
        this.model = model;
    }

    public RxSubscriber(Context context, E model, boolean showDialog) {
        this(context, showDialog);
        this.model = model;
    }

    /**
     * action is not kept.
     */
    public RxSubscriber(Context context, E model, boolean showDialog, Action0 action) {
        this(context, showDialog);
        this.model = model;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // A null context skips the check. Unsubscribing here means neither onNext nor onError
            // arrives, so _onNext is never called for this request.
            if (mContext != null && (!NetWorkUtils.isNetConnected(mContext))) {
                Toast.makeText(mContext, "当前网络不可用，请检查网络情况", Toast.LENGTH_SHORT).show();
                if (!isUnsubscribed()) {
                    unsubscribe();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("数据解析失败，出参格式异常", e.getMessage());
        }
    }

    @Override
    public void onNext(JsonObject jsonObject) {

        // Set just before _onNext, so that a failure in the view's own code is not answered again.
        boolean delivered = false;
        try {
            Log.e("api-request", jsonObject.toString());
            // A body without "code" leaves this null. getAsInt then throws, and the catch hands
            // the failure to onError.
            JsonElement code = jsonObject.get("code");
            BaseBean baseBean = new BaseBean();
            if (code.getAsInt() == 200) {
                // A model of a subclass of BaseBean yields a parsed object of that subclass. The
                // cast back to E is unchecked.
                model = (E) GsonUtils.jsonToBean(jsonObject.toString(), model.getClass());
                model.setCode(200);
                delivered = true;
                _onNext(model);
            } else if (code.getAsInt() == 2106) {
                ToastUtils.showLong(mContext.getResources().getString(R.string.user_logs_in_on_other_devices));
                // With a Context that is not an Activity, this cast throws. The catch below then
                // routes it to onError, which delivers code 798 with "类型强制转换类型". These logout
                // branches never call _onNext.
                new LogoutUtils((Activity) mContext).exit();
            } else if (code.getAsInt() == 401) {
                ToastUtils.showLong(mContext.getResources().getString(R.string.user_logs_in_on_other_devices));
                new LogoutUtils((Activity) mContext).exit();
            } else {
                // For example {"code":500,"msg":"x"} delivers code 500 with message "x". "msg" is
                // preferred over "message", and with neither the message is left unset.
                baseBean.setCode(code.getAsInt());
                if (jsonObject.get("msg") != null) {
                    baseBean.setMsg(jsonObject.get("msg").getAsString());
                    Log.e("api-request:msg", jsonObject.get("msg").getAsString());
                } else if (jsonObject.get("message") != null) {
                    baseBean.setMsg(jsonObject.get("message").getAsString());
                }
                delivered = true;
                _onNext(baseBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("数据解析失败，出参格式异常", e.getMessage());
            if (!delivered) {
                onError(e);
            }
        }
    }

    /**
     * Implementations tell success from failure only by getCode, since server errors and onError
     * results arrive here too.
     */
    protected abstract void _onNext(BaseBean BaseBean);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        try {
            e.printStackTrace();
            // Connectivity is checked first, so when offline the result is code 600 whatever the
            // exception type.
            if (!NetWorkUtils.isNetConnected(mContext)) {
                BaseBean model = new BaseBean();
                model.setCode(600);
                model.setMsg("网络信号弱，请重试");
                _onNext(model);
            } else if (e instanceof retrofit2.HttpException) {
                retrofit2.HttpException httpException = (retrofit2.HttpException) e;
                BaseBean model = new BaseBean();
                model.setCode(798);
                // For a 404 response with reason "Not Found" the listener receives code 798 with
                // message "404: Not Found", because the second setMsg replaces the exception text.
                String msg = httpException.response().code() + ": " + httpException.response().message();
                model.setMsg(e.getMessage());
                model.setMsg(msg);
                _onNext(model);
            } else if (e instanceof ServerException) {
                BaseBean model = new BaseBean();
                model.setCode(798);
                model.setMsg(e.getMessage());
                model.setMsg("服务器错误");
                _onNext(model);
            } else if (e instanceof SocketTimeoutException) {
                BaseBean model = new BaseBean();
                model.setCode(798);
                model.setMsg(e.getMessage());
                model.setMsg("服务器繁忙，请稍后重试");
                _onNext(model);
            } else if (e instanceof NullPointerException) {
                //空指针异常
                BaseBean model = new BaseBean();
                model.setCode(798);
                model.setMsg(e.getMessage());
                model.setMsg("空指针异常");
                _onNext(model);
            } else if (e instanceof NumberFormatException) {
                //字符串转换为数字异常
                BaseBean model = new BaseBean();
                model.setCode(798);
                model.setMsg(e.getMessage());
                model.setMsg("字符串转换为数字异常");
                _onNext(model);
            } else if (e instanceof ArrayIndexOutOfBoundsException) {
                //数组下标越界异常
                BaseBean model = new BaseBean();
                model.setCode(798);
                model.setMsg(e.getMessage());
                model.setMsg("数组下标越界异常");
                _onNext(model);
            } else if (e instanceof ClassCastException) {
                //类型强制转换类型
                BaseBean model = new BaseBean();
                model.setCode(798);
                model.setMsg(e.getMessage());
                model.setMsg("类型强制转换类型");
                _onNext(model);
            } else if (e instanceof MalformedJsonException) {
                // Json数据解析异常

                BaseBean model = new BaseBean();
                model.setCode(798);
                model.setMsg(e.getMessage());
                model.setMsg("数据解析异常");
                _onNext(model);
            } else {
                // Keeps the exception's own message, which may be null.
                BaseBean model = new BaseBean();
                model.setCode(798);
                model.setMsg(e.getMessage());
                _onNext(model);
            }
        } catch (Exception e1) {
            // Anything thrown in this method, including by _onNext, is logged and swallowed rather
            // than rethrown.
            e1.printStackTrace();
            LogUtils.e(TAG, "=======错误=======");
        }


    }


}
