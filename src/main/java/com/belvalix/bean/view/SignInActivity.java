/*
 * Runs the daily sign-in screen. After layout, initData reads the stored login record and, if one
 * exists, opens the loading dialog and asks the presenter for the consecutive-days count. Each
 * presenter reply lands in a return* callback, which updates views and may start the next request.
 * The chains are days then notice, sign-in then days then notice, and reward then a dialog whose
 * confirm button refreshes the days. The status field decides which image view the next
 * returnNotice fills, and it chains the two notice requests in order.
 */
package com.belvalix.bean.view;

import android.annotation.SuppressLint;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.GlideImageLoader;
import com.belvalix.bean.contract.SignInContract;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.SignInDaysBean;
import com.belvalix.bean.presenter.SignInPresenter;
import com.belvalix.bean.utils.SpUtils;

/**
 * 签到
 */
public class SignInActivity extends MyBaseActivity implements SignInContract.View {

    @BindView(R.id.sign_in_img_continue_days)
    ImageView imgContinueDays;
    @BindView(R.id.sign_in_bar_days)
    ProgressBar barDays;
    @BindView(R.id.sign_in_img_red_envelope)
    ImageView imgRedEnvelope;
    @BindView(R.id.sign_in_bar_envelope)
    ProgressBar barEnvelope;
    @BindView(R.id.sign_in_tv_continue_days)
    TextView tvContinueDays;
    @BindView(R.id.sign_in_tv_describe)
    TextView tvDescribe;

    /**
     * Created in initData and replaced on every click. Each callback calls this field, so
     * follow-up requests go through the newest instance.
     */
    private SignInPresenter mPresenter;

    /**
     * Copied from the login record right before each request and reused by later callbacks. They
     * stay at their defaults if no record exists, and then no request is sent.
     */
    private int uid;
    private String token;
    private int reward;

    /**
     * Starts as "qiandaotubiao" and switches to "lingquvip" after the first notice reply. It then
     * stays there, so later days refreshes request only the second image, and that reply closes
     * the loading dialog.
     */
    private String status = "qiandaotubiao";
    /**
     * Keeps its previous value when a notice reply is not code 200. That value is null before any
     * success, and whatever it holds is what gets loaded.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        mPresenter = new SignInPresenter(this);
        // Both the record and its data must be present. Otherwise nothing is requested and no
        // loading dialog opens.
        if (SpUtils.getLoginRecordLandBean(this) != null && SpUtils.getLoginRecordLandBean(this).getData() != null) {
            uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
            token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
            //连续签到天数
            showLoadingDialog();
            mPresenter.postSignInDays(token, uid);
        }

    }

    /**
     * Suppresses the lint API-level warning for getColor(int), which Context offers from API 23.
     */
    @SuppressLint("NewApi")
    private void initView() {
        setTvTitle(getResources().getString(R.string.title_sign_in));//设置标题
        setIvBack();
        getTitleTvLine().setVisibility(View.VISIBLE);
        getTitleTvLine().setBackgroundColor(getColor(R.color.c_E5E5E5));
        tvDescribe.setBackground(getDrawable(R.mipmap.sign_des));
    }

    @OnClick({R.id.sign_in_img_continue_days, R.id.sign_in_img_red_envelope})
    public void onViewClicked(View view) {
        // All three callers of postSignInDays later reach returnNotice through this presenter.
        mPresenter = new SignInPresenter(this);
        switch (view.getId()) {
            case R.id.sign_in_img_continue_days://签到
                if (SpUtils.getLoginRecordLandBean(this) != null && SpUtils.getLoginRecordLandBean(this).getData() != null) {
                    uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
                    token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
                    showLoadingDialog();
                    mPresenter.postSignIn(token, uid);
                }
                break;
            case R.id.sign_in_img_red_envelope://领取
                if (SpUtils.getLoginRecordLandBean(this) != null && SpUtils.getLoginRecordLandBean(this).getData() != null) {
                    uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
                    token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
                    showLoadingDialog();
                    mPresenter.postSignReward(token, uid);
                }
                break;
        }
    }

    /**
     * A saturation of 0 makes imgContinueDays grayscale, and 1 leaves its colors unchanged.
     * Because the parameter is an int, only whole-number levels can be applied.
     */
    public void setSaturation(int saturation) {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(saturation);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
        imgContinueDays.setColorFilter(filter);
    }

    /**
     * 签到结果
     */
    @Override
    public void returnSignIn(BaseBean baseBean) {
        ToastUtils.showLong(baseBean.getMsg());
        // On code 200 the loading dialog stays open, because the days refresh and the notice chain
        // will close it. Any other result closes it here.
        if (baseBean != null && baseBean.getCode() == 200) {
            mPresenter.postSignInDays(token, uid);
        }else{
            closeLoadingDialog();
        }
    }

    /**
     * 连续签到天数
     */
    @Override
    public void returnSignInDays(SignInDaysBean signInDaysBean) {
        //是否请求成功
        if (signInDaysBean != null && signInDaysBean.getCode() == 200) {
            reward = signInDaysBean.getData().getReward();
            tvContinueDays.setText("" + signInDaysBean.getData().getDays());
        } else {
            ToastUtils.showLong(signInDaysBean.getMsg());
        }
        // Runs whether or not the days request succeeded, so the chain always reaches
        // returnNotice, which closes the loading dialog.
        mPresenter.postNotice(status);
    }

    /**
     * 奖励
     */
    @Override
    public void returnSignReward(SignInDaysBean signInDaysBean) {
        if (signInDaysBean != null && signInDaysBean.getCode() == 200) {
            // The reward text is shown in a one-button dialog. Confirming it refreshes the days
            // count.
            showDeleteDialog(signInDaysBean.getData().getTxte().toString());
        } else {
            ToastUtils.showLong(signInDaysBean.getMsg());
        }
        // Closes the dialog for both outcomes, because the reward chain sends no further request
        // before the user acts.
        closeLoadingDialog();
    }

    /**
     * 签到和领取按钮的图片，先请求签到图片，再请求领取图片
     */
    @Override
    public void returnNotice(NoFunctionBean noFunctionBean) {
        if (noFunctionBean != null && noFunctionBean.getCode() == 200) {
            url = noFunctionBean.getData().getVal();
        }
        // If the load fails, the sign_in image is shown instead, and white is shown while it
        // loads.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)//加载的优先级
                //加载失败显示的图片，也接受Drawable对象
                .error(R.mipmap.sign_in)
                //图片加载出来前，显示的图片。也接受Drawable对象
                .placeholder(R.color.white)
                //等比缩放后居中显示
                .fitCenter()
                //只缓存转换后的图片
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        if (TextUtils.equals(status, "qiandaotubiao")) {
            // status is switched before the second request is sent, so that its reply takes the
            // lingquvip branch instead of repeating this one.
            status = "lingquvip";
            mPresenter.postNotice(status);
            // The first reply's url goes to the sign-in image, with barDays handed to the loader
            // beside it.
            new GlideImageLoader(imgContinueDays, barDays).load(url, options);
        } else if (TextUtils.equals(status, "lingquvip")) {
            // The lingquvip reply ends every chain, so the loading dialog is closed here.
            closeLoadingDialog();
            new GlideImageLoader(imgRedEnvelope, barEnvelope).load(url, options);
        }
    }

    /**
     * 提示dialog
     */
    public void showDeleteDialog(String msg) {
        WindowManager wm = (WindowManager) getWindow().getWindowManager();
        // Integer division runs first, so a width of 1080 gives 270 × 3 = 810, and 1081 also gives
        // 810.
        int width = wm.getDefaultDisplay().getWidth() / 4 * 3;
        CustomDialog mDialog = new CustomDialog(this, R.layout.dialog_delete,
                width, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tvCancel = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView tvConfirm = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView tvContent = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_content);
        tvContent.setText(msg);
        // Hiding cancel leaves confirm as the only button. Setting the dialog cancelable still
        // lets back or an outside touch close it without a refresh.
        tvCancel.setVisibility(View.GONE);
        tvConfirm.setText(getResources().getString(R.string.confirm));
        mDialog.setCancelable(true);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Refreshes the days without showing the loading dialog first. The chain still
                // ends in returnNotice.
                mPresenter.postSignInDays(token, uid);
            }
        });
        mDialog.show();
    }

}
