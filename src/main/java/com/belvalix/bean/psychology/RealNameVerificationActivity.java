/*
 * Runs a phone real-name verification screen that shows the user's masked phone number. On
 * confirm, it checks the name and identity fields before opening a purchase screen for a result.
 * Confirm taps pass through SingleClickAspect with a closure that calls handleViewClicked. The
 * verification request goes out only when an EventBus RefreshBean with refresh set arrives, and
 * the presenter's answer comes back through returnAttestation. EventBus registration lasts from
 * onCreate to onDestroy.
 */
package com.belvalix.bean.psychology;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.utils.ToastUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.psychology.contract.RealNameVerificationContract;
import com.belvalix.bean.psychology.entity.RefreshBean;
import com.belvalix.bean.psychology.entity.VerificationBean;
import com.belvalix.bean.psychology.presenter.RealNameVerificationPresenter;
import com.belvalix.bean.psychology.view.PurchaseCertificationActivity;
import com.belvalix.bean.psychology.view.StatusActivity;
import com.belvalix.bean.utils.SpUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealNameVerificationActivity extends MyBaseActivity implements RealNameVerificationContract.View {
    /**
     * Built once in the static initializer; each click wraps it into a fresh join point.
     */
    private static JoinPoint.StaticPart viewClickedJoinPoint = null;
    @BindView(R.id.real_name_verification_tv_phone)
    TextView tvPhone;
    @BindView(R.id.real_name_verification_edt_name)
    EditText edtName;
    @BindView(R.id.real_name_verification_edt_identity)
    EditText edtIdentity;
    private RealNameVerificationPresenter mPresenter;
    private String token;
    private int uid, did;

    static {
        initJoinPoints();
    }

    // Static join point used by SingleClickAspect to wrap onViewClicked
    private static void initJoinPoints() {
        Factory factory = new Factory("RealNameVerificationActivity.java", RealNameVerificationActivity.class);
        viewClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.psychology.RealNameVerificationActivity", "",
                        "", "", "void"), 72);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_real_name_verification);
        ButterKnife.bind(this);
        // EventBus throws if a subscriber registers twice, and the check avoids that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setIvBack();
        setTvTitle("手机实名认证");
        mPresenter = new RealNameVerificationPresenter(this);
        // Token and uid are kept because the later verification request sends them; the login
        // record is read anew for each value.
        token = SpUtils.getLoginRecordLandBean(RealNameVerificationActivity.this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(RealNameVerificationActivity.this).getData().getId();
        // Example: an 11-digit number 13812345678 becomes 138****5678 below; a string with no run
        // of eleven digits is left unchanged.
        String mobile = SpUtils.getLoginRecordLandBean(RealNameVerificationActivity.this).getData().getMobile();
        // Mask the middle four digits of the phone number
        tvPhone.setText(mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
    }

    /**
     * Checks the name before the identity and toasts the empty field's hint text as the message.
     * Both checks trim, so whitespace-only input counts as empty. Request code 100 is what
     * onActivityResult matches.
     */
    static final void handleViewClicked(RealNameVerificationActivity activity, JoinPoint point) {
        if (TextUtils.isEmpty(activity.edtName.getText().toString().trim())) {
            ToastUtils.showShortToast(activity, activity.edtName.getHint().toString().trim());
        } else if (TextUtils.isEmpty(activity.edtIdentity.getText().toString().trim())) {
            ToastUtils.showShortToast(activity, activity.edtIdentity.getHint().toString().trim());
        } else {
            Intent intent = new Intent(activity, PurchaseCertificationActivity.class);
            activity.startActivityForResult(intent, 100);
        }
    }

    // Runs handleViewClicked through SingleClickAspect to suppress repeated clicks
    @OnClick(R.id.real_name_verification_tv_confirm)
    public void onViewClicked() {
        try {
            JoinPoint point = Factory.makeJP(viewClickedJoinPoint, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, point};
            // The order matters because the closure reads the activity from index 0 and the join
            // point from index 1.
            aspect.aroundJoinPoint(new OnViewClickedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // aroundJoinPoint can throw any Throwable, so it is passed on as it is rather than
            // wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 100 and 101 closes this screen; a cancel or any other result leaves it
        // open for another try.
        if (requestCode == 100 && resultCode == 101) {
            finish();
        }
    }

    @Override
    public void returnAttestation(VerificationBean data) {
        // A null response is dropped silently, and a non-200 response shows the server message.
        if (data == null || data.getCode() != 200) {
            if (data != null) {
                ToastUtils.showLongToast(this, data.getMsg());
            }
        } else {
            // With code 200, getData() must be non-null; a true attestation flag opens
            // StatusActivity without finishing this screen.
            if (data.getData().isAttestation()) {
                startActivity(new Intent(this, StatusActivity.class));
            } else {
                ToastUtils.showLongToast(this, "手机实名认证失败");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean data) {
        // Sends the current field texts untrimmed, together with the token and uid kept from
        // onCreate; an event with refresh false does nothing.
        if (data.isRefresh()) {
            mPresenter.attestation(token, uid, edtName.getText().toString(), edtIdentity.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // Rethrows any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site and erased, so the cast performs no check and the
        // original Throwable is thrown. The RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
