/*
 * Receives WeChat pay results and closes itself. For pay responses it posts a RefreshBean on
 * EventBus, with refresh true only on success, and shows a long toast.
 */
package com.belvalix.bean.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.belvalix.bean.R;
import com.belvalix.bean.entity.RefreshBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    String msg = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxpayentry);

        // The API is created without an app id and handles both the first intent and any later one
        // delivered to the reused activity.
        api = WXAPIFactory.createWXAPI(this, null);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // finish only schedules the close, so the event post and toast below still run.
        finish();
        RefreshBean refreshBean = new RefreshBean();
        // Responses of any other type just close the activity, with no event and no toast.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {//支付
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    msg = getResources().getString(R.string.payment_successful);
                    refreshBean.setRefresh(true);
                    EventBus.getDefault().post(refreshBean);
                    break;
                // A general error gets its own message; cancellation and unknown codes share the
                // payment_failed text.
                case BaseResp.ErrCode.ERR_COMM:
                    msg = getResources().getString(R.string.payment_failed_more);
                    refreshBean.setRefresh(false);
                    EventBus.getDefault().post(refreshBean);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    msg = getResources().getString(R.string.payment_failed);
                    refreshBean.setRefresh(false);
                    EventBus.getDefault().post(refreshBean);
                    break;
                default:
                    msg = getResources().getString(R.string.payment_failed);
                    refreshBean.setRefresh(false);
                    EventBus.getDefault().post(refreshBean);
                    break;
            }
            Toast.makeText(this,
                    msg, Toast.LENGTH_LONG).show();
        }
    }
}
