/*
 * Shows one conversation's message list, sends new messages and keeps asking the presenter for
 * updates while the screen is in front. onCreate reads the "cName" and "ctid" extras, builds the
 * presenter and requests the record; results come back through the return callbacks, which refresh
 * the shared list and send a heartbeat with the newest message id. Between onResume and onPause a
 * repeating alarm broadcast schedules a timer task, whose message to the main-thread handler sends
 * further heartbeats. A successful heartbeat fetches the record again.
 */
package com.belvalix.bean.psychology.view;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.psychology.adapter.ChatMsgViewAdapter;
import com.belvalix.bean.psychology.contract.ConnectRecordDetailsContract;
import com.belvalix.bean.psychology.entity.ConnectRecordDetailsBean;
import com.belvalix.bean.psychology.entity.HeartBeatBean;
import com.belvalix.bean.psychology.presenter.ConnectRecordDetailsPresenter;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ConnectRecordDetailsActivity extends MyBaseActivity implements ConnectRecordDetailsContract.View {

    /**
     * The PendingIntents in onCreate and onPause and the receiver filter in onResume all use this
     * action, so the alarm reaches AlarmReceiver and can be cancelled.
     */
    private static final String ALARM_ACTION = "intent_alarm_log";
    // 单击防抖切面所用的 onViewClicked 连接点
    private static final JoinPoint.StaticPart onViewClickedPart;

    static {
        Factory factory = new Factory("ConnectRecordDetailsActivity.java", ConnectRecordDetailsActivity.class);
        // Built once per class; onViewClicked wraps it in a new join point on every click.
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.psychology.view.ConnectRecordDetailsActivity",
                        "", "", "", "void"), 156);
    }

    @BindView(R.id.connect_record_details_lv_chat_list)
    ListView lvChatList;
    @BindView(R.id.connect_record_details_et_content)
    EditText etContent;
    @BindView(R.id.connect_record_details_rl_content)
    RelativeLayout llContent;
    @BindView(R.id.title_btn_back)
    ImageButton ibtnBack;
    @BindView(R.id.title_tv_left)
    TextView tvLeft;
    @BindView(R.id.view_title_rl)
    RelativeLayout viewTitleRl;
    private ChatMsgViewAdapter mAdapter;
    /**
     * Given to the adapter in initData and only cleared and refilled afterwards, never reassigned;
     * each heartbeat sends its last item's id, or 0 when it is empty.
     */
    private List<ConnectRecordDetailsBean.DataBean> mDataArrays = new ArrayList<>();
    private String token;
    private int uid;
    private String identity;
    private ConnectRecordDetailsPresenter mPresenter;
    private AlarmReceiver mReceiver;
    private PendingIntent sender;
    private AlarmManager am;
    private String nickName;
    private int ctId;
    /**
     * "1" lets a successful heartbeat show the new-message toast; sending sets "2" and nothing
     * here sets it back.
     */
    private String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_connect_record_details);
        ButterKnife.bind(this);
        nickName = getIntent().getExtras().getString("cName");
        ctId = getIntent().getExtras().getInt("ctid");
        setIvBack();
        getIvBack().setImageResource(R.mipmap.jiantou_baise_ico);
        getTitleTvLeft().setText(nickName);
        getTitleTvLeft().setTextColor(getResources().getColor(R.color.white));
        setViewTitleRl();
        ImmersionBar.with (this).statusBarColor (R.color.colorAccent).statusBarDarkFont (false).init ();
        // Creates mPresenter and the adapter before any callback or handler message can use them.
        initData();
        //初始化AlarmManager服务
        am = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(ALARM_ACTION);
        // 用getBroadcast()创建sender，触发时发送广播；如果该Broadcast对象已存在,系统则会重用原来的Broadcast对象
        sender = PendingIntent.getBroadcast(this, 0, intent, 0);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // 东8时区,GMT+8表示格林尼治时间正8小时
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // Setting the zone leaves the stored instant unchanged, so the first alarm fires one
        // second from now and then every 1000 ms.
        calendar.add(Calendar.SECOND, 1);
        // 初次调用设置AlarmManager.
        //AlarmManager, 重复提醒,sender如上
        am.setRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                1000,
                sender);
    }

    //注册广播
    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume and unregistered in onPause, keeping the pair balanced; the
        // alarm is re-armed because onPause cancels it, and the same PendingIntent replaces rather
        // than adds an alarm.
        mReceiver = new ConnectRecordDetailsActivity.AlarmReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ALARM_ACTION);

        registerReceiver(mReceiver, filter);
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, 1000, sender);
    }

    private void initData() {
        mPresenter = new ConnectRecordDetailsPresenter(this);
        initHttp();
        mAdapter = new ChatMsgViewAdapter(this, mDataArrays);
        lvChatList.setAdapter(mAdapter);
    }

    /**
     * Without a stored login record, token stays null and uid 0, and the request is still sent.
     */
    private void initHttp() {
        //登录后才可添加
        if (SpUtils.getLoginRecordLandBean(this) != null) {
            if (SpUtils.getLoginRecordLandBean(this).getData() != null) {
                token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
                uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
                identity = "0";
            }
        }

        mPresenter.getConnectRecord(token, uid, ctId);
    }

    /**
     * Setting type to "2" first stops later heartbeat results from showing the toast; the input
     * text is sent as is.
     */
    static void sendConnectAroundBody(ConnectRecordDetailsActivity activity, JoinPoint point) {
        activity.type = "2";
        activity.mPresenter.sendConnect(activity.token, activity.uid, activity.ctId,
                activity.etContent.getText().toString());
    }

    /**
     * Runs the send through SingleClickAspect, which invokes the closure when it lets the call
     * proceed; any Throwable is rethrown unwrapped.
     */
    @OnClick(R.id.connect_record_details_tv_send)
    public void onViewClicked() {
        try {
            JoinPoint point = Factory.makeJP(onViewClickedPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, point};
            // 经由单击防抖切面执行发送
            aspect.aroundJoinPoint(new ConnectRecordDetailsActivity$ViewClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Fields are not zero-padded and Calendar.MONTH counts from 0, so hour 8 and minute 5 give
     * "8:5".
     */
    private String getDate() {
        Calendar ca = Calendar.getInstance();
        String dqTime;
        String mYear = String.valueOf(ca.get(Calendar.YEAR));//获取年月日时分秒
        String mMonth = String.valueOf(ca.get(Calendar.MONTH) + 1);
        String mDay = String.valueOf(ca.get(Calendar.DAY_OF_MONTH));
        String mHour = String.valueOf(ca.get(Calendar.HOUR_OF_DAY));
        String mMini = String.valueOf(ca.get(Calendar.MINUTE));



        StringBuffer dyStr = new StringBuffer();
        dyStr.append(mYear + "-");
        dyStr.append(mMonth + "-");
        dyStr.append(mDay);
        dyStr.append(" ");
        dyStr.append(mHour + ":");
        dyStr.append(mMini);

        dqTime = dyStr.toString();
        return dqTime;
    }

    /**
     * On code 200 replaces the whole list and scrolls to the end; 12 messages select row 11 and
     * send item 11's id, an empty result sends 0.
     */
    @Override
    public void returnGetConnectRecord(ConnectRecordDetailsBean bean) {
        if (bean != null) {
            if (bean.getCode() == 200) {
                mDataArrays.clear();
                mDataArrays.addAll(bean.getData());
                mAdapter.notifyDataSetChanged();
                if (mAdapter.getCount() != 0) {
                    lvChatList.setSelection(mAdapter.getCount() - 1);
                    mPresenter.heartBeat(token, uid, ctId, mDataArrays.get(mDataArrays.size() - 1).getId());
                } else {
                    mPresenter.heartBeat(token, uid, ctId, 0);
                }

            }
        }
    }

    @Override
    public void returnSendConnect(BaseBean bean) {
        if (bean != null) {
            if (bean.getCode() == 200) {
                etContent.setText("");
                type = "2";
                if (mDataArrays != null && mDataArrays.size() != 0) {
                    mPresenter.heartBeat(token, uid, ctId, mDataArrays.get(mDataArrays.size() - 1).getId());
                } else {
                    mPresenter.heartBeat(token, uid, ctId, 0);
                }

            }
        }
    }

    /**
     * Created with the activity on the main thread, so timer threads post what == 1 here to run
     * the heartbeat on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Log.d("alarm_receive", "您有新消息");

                if (mDataArrays != null && mDataArrays.size() != 0) {
                    mPresenter.heartBeat(token, uid, ctId, mDataArrays.get(mDataArrays.size() - 1).getId());
                } else {
                    mPresenter.heartBeat(token, uid, ctId, 0);
                }

            }
            super.handleMessage(msg);
        }
    };

    /**
     * A 200 heartbeat requests the record, and a 200 record sends another heartbeat, so these
     * callbacks can keep each other going.
     */
    @Override
    public void returnHeartBeat(HeartBeatBean bean) {
        if (bean.getCode() == 200) {
            if (TextUtils.equals(type, "1")) {
                ToastUtils.showLongToast(this, "新信息");
            }

            mPresenter.getConnectRecord(token,uid,ctId);
            if (mAdapter.getCount() != 0) {
                lvChatList.setSelection(mAdapter.getCount() - 1);
            }

        }
    }


    /**
     * 接收闹钟广播，定时轮询新消息
     *
     */
    public class AlarmReceiver extends BroadcastReceiver {
        /**
         * Each broadcast cancels the previous task and schedules a new one, first after 6000 ms
         * and then every 6000 ms, so at most one task made here is queued.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ALARM_ACTION.equals(intent.getAction())) {
                Log.d("alarm_receive", "闹铃响了, 可以做点事情了~~");
                if (timerTask != null) {
                    timerTask.cancel();  //将原任务从队列中移除
                    timerTask = null;
                }

                timerTask = new TimerTask() {
                    @Override
                    public void run() {    //每次需要执行的代码放到这里面。
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                };
                timer.schedule(timerTask, 6000, 6000);
            }
        }
    }

    Timer timer = new Timer();
    /**
     * Must be non-null before the first broadcast, because onPause cancels it without a null
     * check.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {    //每次需要执行的代码放到这里面。
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    /**
     * Undoes onResume; the PendingIntent below equals sender (same action, request code 0), so
     * cancel removes that alarm.
     */
    @Override
    protected void onPause() {
        super.onPause();

        //注销广播
        unregisterReceiver(mReceiver);

        //停止轮询
        timerTask.cancel();

        //取消提醒
        Intent intent = new Intent(ALARM_ACTION);

        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, 0);
        //AlarmManager 取消提醒
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        am.cancel(sender);
    }


    /**
     * The event is always passed on, so the touched view still receives it after the keyboard is
     * hidden.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Strict bounds: an EditText at (20, 300) sized 600 by 80 keeps the keyboard for a touch at
     * (100, 350) but returns true at (100, 500) or on the edge x = 20.
     */
    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Callers infer T as RuntimeException, so the original Throwable is thrown unwrapped; it
        // never returns, and the return type only allows throw rethrow(...).
        throw (T) thrown;
    }
}
