/*
 * Registration screen that collects a name, gender and birthday. Clicks on the gender rows, the
 * birthday row and the confirm button pass through SingleClickAspect to handleViewClick. That
 * method updates the shared fields (gender, the date text views, isClick) or submits through
 * TutorPresenter. The presenter answers in returnMustInfo, which on code 200 rewrites the stored
 * login record, pushes profile changes to JMessage, stores identity and the response, and moves on
 * to PersonalDataActivity. A separate ExitClickListener on the title bar logs the user out.
 */
package com.belvalix.bean.psychology.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;
import cn.leo.click.SingleClickAspect;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.psychology.contract.TutorContract;
import com.belvalix.bean.psychology.entity.MustInfoBean;
import com.belvalix.bean.psychology.jiguang.utils.ToastUtil;
import com.belvalix.bean.psychology.presenter.TutorPresenter;
import com.belvalix.bean.utils.DateUtils;
import com.belvalix.bean.utils.EmojiUtils;
import com.belvalix.bean.utils.SpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TutorActivity extends MyBaseActivity implements TutorContract.View {

    @BindView(R.id.tutor_edt_user_name)
    EditText edtUserName;

    @BindView(R.id.tutor_tv_year)
    TextView tvYear;

    @BindView(R.id.tutor_tv_month)
    TextView tvMonth;

    @BindView(R.id.tutor_tv_day)
    TextView tvDay;

    @BindView(R.id.tutor_img_woman)
    ImageView imgWoman;

    @BindView(R.id.tutor_img_man)
    ImageView imgMan;

    /**
     * Date handed to the picker as its selected item; filled in by showDateDialog.
     */
    private int year, month, day;

    private String token;
    private int id;
    private DatePicker picker;
    private TutorPresenter mPresenter;

    /**
     * Kept in step with the images: initView highlights the woman circle to match this default,
     * and each gender click changes the value and both images together.
     */
    private String gender = "女"; //默认女

    /**
     * Guards submission: set false when mustInfo is sent and back to true only in returnMustInfo,
     * so repeated confirm taps send one request.
     */
    private boolean isClick = true;

    //onViewClicked 的切入点描述，供单击防抖切面使用
    private static JoinPoint.StaticPart viewClickedPart;

    private static final String TAG = TutorActivity.class.getSimpleName();

    static {
        Factory factory = new Factory("TutorActivity.java", TutorActivity.class);
        viewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.psychology.view.TutorActivity",
                        "android.view.View", "view", "", "void"), 138);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_tutor);
        // Binding must follow setBaseContentView so the layout's views exist, and must precede
        // initView, which reads imgWoman and imgMan.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        setIvBack();
        //设置标题
        setTvTitle("咨询师注册");

        //设置退出登录
        TextView tvRight = getTvPlusRight();
        tvRight.setText("退出");
        tvRight.setTextColor(getResources().getColor(R.color.colorAccent));
        // Exit clicks get their own listener instead of going through onViewClicked.
        tvRight.setOnClickListener(new ExitClickListener(this));

        //设置沉溺式状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarAlpha(0.0f)
                .init();


        imgWoman.setImageDrawable(getResources().getDrawable(R.drawable.bg_orange_circle));
        imgMan.setImageDrawable(getResources().getDrawable(R.drawable.bg_white_circle));

        // Token and id come from the saved login record and are sent with every mustInfo request.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        id = SpUtils.getLoginRecordLandBean(this).getData().getId();

        mPresenter = new TutorPresenter(this);

    }


    static void handleViewClick(TutorActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {

            case R.id.tutor_ll_woman:
                activity.gender = "女";
                activity.imgWoman.setImageDrawable(activity.getResources().getDrawable(R.drawable.bg_orange_circle));
                activity.imgMan.setImageDrawable(activity.getResources().getDrawable(R.drawable.bg_white_circle));
                break;

            case R.id.tutor_ll_man:
                activity.gender = "男";
                activity.imgWoman.setImageDrawable(activity.getResources().getDrawable(R.drawable.bg_white_circle));
                activity.imgMan.setImageDrawable(activity.getResources().getDrawable(R.drawable.bg_orange_circle));
                break;

            case R.id.tutor_ll_birthday:
                activity.showDateDialog();
                break;
            case R.id.tutor_tv_confirm:

                // Validation stops at the first failure: an empty name shows the field's hint as
                // the toast, then any empty date part shows a date prompt.
                String userName = activity.edtUserName.getText().toString();
                if (TextUtils.isEmpty(userName)) {
                    ToastUtil.shortToast(activity, activity.edtUserName.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(activity.tvYear.getText().toString()) || TextUtils.isEmpty(activity.tvMonth.getText().toString()) || TextUtils.isEmpty(activity.tvDay.getText().toString())) {
                    ToastUtil.shortToast(activity, "请选择年月日");
                    return;
                }
                // Joins the three text views with hyphens; for year 1990, month 5 and day 3 the
                // text is 1990-5-3, in whatever digit form the picker wrote.
                String birthday = activity.tvYear.getText().toString() + "-" + activity.tvMonth.getText().toString() + "-" + activity.tvDay.getText().toString();
                if (activity.isClick) {
                    activity.isClick = false;
                    activity.mPresenter.mustInfo(activity.token, activity.id, activity.edtUserName.getText().toString(), activity.gender, birthday);
                }
                break;
        }
    }


    @OnClick({R.id.tutor_ll_woman, R.id.tutor_ll_man, R.id.tutor_ll_birthday, R.id.tutor_tv_confirm})
    public void onViewClicked(View view) {
        // Any Throwable from the advice or the handler is rethrown unchanged via rethrow, so
        // checked exceptions pass without a throws clause.
        try {
            JoinPoint point = Factory.makeJP(viewClickedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Same layout as the state in ExitClickListener.onClick: target object, view, join
            // point.
            Object[] state = {this, view, point};
            //交给单击防抖切面执行 handleViewClick
            aspect.aroundJoinPoint(new ViewClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    /**
     * Opens a date picker preset to the date already shown, or to 1985-01-01 when any of the three
     * fields is empty.
     */
    public void showDateDialog() {
        if (!TextUtils.isEmpty(tvYear.getText().toString()) && !TextUtils.isEmpty(tvMonth.getText().toString()) && !TextUtils.isEmpty(tvDay.getText().toString())) {
            // These texts are written by onDatePicked below, so they hold numbers the picker
            // produced.
            year = Integer.valueOf(tvYear.getText().toString());
            month = Integer.valueOf(tvMonth.getText().toString());
            day = Integer.valueOf(tvDay.getText().toString());
        } else {
            year = 1985;
            month = 1;
            day = 1;
        }
        picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setDividerRatio(0);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        // If getYear returns Y, the selectable range runs from January 1 of Y-118 to January 1 of
        // Y-18.
        picker.setRangeEnd(DateUtils.getYear() - 18, 1, 1);//年份
        picker.setRangeStart(DateUtils.getYear() - 118, 1, 1);//年份
        picker.setSelectedItem(year, month, day);
        picker.setResetWhileWheel(false);
        picker.setLabelTextColor(Color.parseColor("#333333"));
        picker.setDividerColor(Color.parseColor("#333333"));
        picker.setTextColor(Color.parseColor("#333333"));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Writes the picked values back; the next showDateDialog call reads them to preset
                // the wheels, and handleViewClick joins them into the birthday.
                tvYear.setText(year + "");
                tvMonth.setText(month + "");
                tvDay.setText(day + "");
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText("");
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText("");
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText("");
            }
        });
        picker.show();
        picker.getCancelButton().setTextColor(Color.parseColor("#333333"));
        picker.getSubmitButton().setTextColor(Color.parseColor("#333333"));
    }


    private String dateToStamp(String s) {
        String res;
        //设置时间模版
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //获取时间戳
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }


    @Override
    public void returnMustInfo(MustInfoBean bean) {
        // Reset before anything else so confirm works again whatever the response.
        isClick = true;
        ToastUtil.shortToast(TutorActivity.this, bean.getMsg());

        String identity = "psychology";

        // Only code 200 changes stored data or leaves the screen; any other code just shows the
        // message and keeps the user here to retry.
        if (bean != null && bean.getCode() == 200) {

            // The record and its data come from two separate calls; setData(data) before saving
            // gives the same result whether or not SpUtils returns one shared object.
            LoginBean loginRecord = SpUtils.getLoginRecordLandBean(TutorActivity.this);
            LoginBean.DataBean data = SpUtils.getLoginRecordLandBean(TutorActivity.this).getData();
            //用返回的信息修改城市和日期
            data.setCity(bean.getData().getCity());
            data.setBirthday(bean.getData().getBirthday());
            //修改昵称
            data.setNickname(bean.getData().getNickname());
            //修改性别
            data.setSex(bean.getData().getSex());
            //保存
            loginRecord.setData(data);
            SpUtils.saveLoginRecordLand(TutorActivity.this, loginRecord);

            // Runs after the local save; the JMessage update is asynchronous and its outcome is
            // only logged, so it does not hold up the navigation below.
            upDateJMessageMyInfo(bean);

            //保存身份
            SpUtils.saveIdentity(TutorActivity.this, identity);
            //保存该信息到SP
            SpUtils.saveMustRecordLand(TutorActivity.this, bean);

            Intent intent = new Intent(TutorActivity.this, PersonalDataActivity.class);
            intent.putExtra("whereFrom", "1");//1：来自咨询师页面
            startActivity(intent);

            // Finishing removes this registration screen from the back stack, so pressing back
            // from PersonalDataActivity does not return here.
            finish();
        }
    }


    /**
     * Copies only non-empty fields onto the cached JMessage user, so empty response fields keep
     * their old values; nothing is sent when either the cached user or the response data is null.
     */
    public void upDateJMessageMyInfo(MustInfoBean bean) {
        MustInfoBean.DataBean dataBean = bean.getData();
        UserInfo myInfo = JMessageClient.getMyInfo();
        if (myInfo != null && dataBean != null) {
            if (!TextUtils.isEmpty(dataBean.getNickname())) {
                myInfo.setNickname(EmojiUtils.decode(dataBean.getNickname()));
            }
            if (!TextUtils.isEmpty(dataBean.getBirthday())) {
                myInfo.setBirthday(DateUtils.getToLong(dataBean.getBirthday()));
            }
            if (!TextUtils.isEmpty(dataBean.getSex())) {
                // Sex accepts a code or a word: 2 or 女 gives female, 1 or 男 gives male, and any
                // other value leaves the gender unchanged.
                if (TextUtils.equals(dataBean.getSex(), "2") || TextUtils.equals(dataBean.getSex(), "女")) {
                    myInfo.setGender(UserInfo.Gender.female);
                } else if (TextUtils.equals(dataBean.getSex(), "1") || TextUtils.equals(dataBean.getSex(), "男")) {
                    myInfo.setGender(UserInfo.Gender.male);
                }
            }
            // Field.all sends the whole user object, so fields not touched above go out with their
            // cached values.
            JMessageClient.updateMyInfo(UserInfo.Field.all, myInfo, new BasicCallback() {
                @Override
                public void gotResult(int responseCode, final String responseMessage) {
                    // Zero means success. Otherwise responseMessage carries the error text.
                    if (responseCode == 0) {
                        Log.e(TAG, "极光账号信息更新成功");
                    } else {
                        Log.e(TAG, responseMessage);
                    }

                }
            });

        }
    }

    //不声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so no check happens and the original exception
        // is thrown as is. The RuntimeException return type lets callers write throw rethrow(...),
        // so the compiler sees that path end.
        throw (T) thrown;
    }
}
