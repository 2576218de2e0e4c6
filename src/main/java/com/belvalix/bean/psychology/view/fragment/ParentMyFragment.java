/*
 * Shows the personal-center screen: city, nickname, follow and connection counts, plus shortcuts
 * to city choice, settings, records, nickname editing, real-name verification and logout.
 * refreshHttp reads the saved login record and sends three requests: count and getUser on
 * MyPresenter, and IsAtt on AuthenticationPresenter. Their replies arrive in returnCount,
 * returnGetUser and returnResultPhone. Clicks go from onViewClicked into SingleClickAspect, and
 * the dispatch in onViewClicked_aroundBody0 starts most screens with request code 1.
 * onActivityResult answers that code by repeating the three requests.
 */
package com.belvalix.bean.psychology.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.belvalix.bean.R;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.psychology.RealNameVerificationActivity;
import com.belvalix.bean.psychology.contract.AuthenticationContract;
import com.belvalix.bean.psychology.contract.MyContract;
import com.belvalix.bean.psychology.entity.AuthenticationBean;
import com.belvalix.bean.psychology.entity.ParentMyBean;
import com.belvalix.bean.psychology.entity.PersonalDataBean;
import com.belvalix.bean.psychology.presenter.AuthenticationPresenter;
import com.belvalix.bean.psychology.presenter.MyPresenter;
import com.belvalix.bean.psychology.view.ConnectRecordActivity;
import com.belvalix.bean.psychology.view.InputMajorActivity;
import com.belvalix.bean.psychology.view.MyAttentionActivity;
import com.belvalix.bean.psychology.view.PsychologyCityActivity;
import com.belvalix.bean.psychology.view.SettingActivity;
import com.belvalix.bean.psychology.view.StatusActivity;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ParentMyFragment extends SimpleImmersionFragment implements MyContract.View, AuthenticationContract.View {

    /**
     * Static description of the execution of onViewClicked. It is built once in ajc$preClinit and
     * reused by every click to make a join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    @BindView(R.id.title_btn_back)
    ImageButton titleIbtnBack;
    @BindView(R.id.title_tv_title)
    TextView tvTitle;
    @BindView(R.id.title_tv_plus_right)
    TextView titleTvRight;
    @BindView(R.id.view_title_rl)
    RelativeLayout viewTitleRl;
    @BindView(R.id.parent_my_tv_teach_city)
    TextView tvTeachCity;
    @BindView(R.id.parent_my_tv_nickname)
    TextView tvNickName;
    @BindView(R.id.parent_my_tv_attention_num)
    TextView tvAttentionNum;
    @BindView(R.id.parent_my_tv_connect_record)
    TextView tvConnectNum;

    private String nickName;
    /**
     * false until an IsAtt reply with code 200 sets it. It decides whether the verification screen
     * or the status screen opens.
     */
    private boolean attestation;

    private MyPresenter mPresenter;
    private AuthenticationPresenter cPresenter;
    /**
     * Shared by every navigation branch and by the logout listener. Each one overwrites it right
     * before starting an activity.
     */
    Intent intent;

    static {ajc$preClinit();}

    private static void ajc$preClinit() {
        Factory factory = new Factory("ParentMyFragment.java", ParentMyFragment.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION,factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.psychology.view.fragment.ParentMyFragment", "android.view.View", "view", "", "void"),125);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parent_my_psychology, null);
        // Binding has to happen before initView, which writes to the bound title views and bar.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        tvTitle.setText("个人中心");
        tvTitle.setVisibility(View.VISIBLE);
        // White title on a colorAccent bar, matching the status-bar color set in initImmersionBar.
        tvTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
        viewTitleRl.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
        refreshHttp();
    }

    public void refreshHttp() {
        // The presenters are recreated on each call, and onActivityResult reuses whichever were
        // created last. refreshHttp must therefore have run before the first result arrives.
        mPresenter=new MyPresenter(this);
        cPresenter=new AuthenticationPresenter(this);
        // When no login record or no record data is stored, no request is sent and the labels keep
        // their layout text.
        if (SpUtils.getLoginRecordLandBean(getActivity())!=null && SpUtils.getLoginRecordLandBean(getActivity()).getData()!=null){

            // The saved city is shown at once, before getUser replies. returnGetUser later
            // overwrites it with the server value.
            if (SpUtils.getLoginRecordLandBean(getActivity()).getData().getCity()!=null){
                if (tvTeachCity!=null)
                    tvTeachCity.setText(SpUtils.getLoginRecordLandBean(getActivity()).getData().getCity());
            }

            // Each of the three replies updates different labels or fields, so the order in which
            // they return does not matter to this screen.
            mPresenter.count(SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken(),
                    SpUtils.getLoginRecordLandBean(getActivity()).getData().getId());
            mPresenter.getUser(SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken(),
                    SpUtils.getLoginRecordLandBean(getActivity()).getData().getId());
            cPresenter.IsAtt(SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken(),
                    SpUtils.getLoginRecordLandBean(getActivity()).getData().getId());
        }

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(getActivity())
                .statusBarColor(R.color.colorAccent)
                .statusBarDarkFont(false)
                .init();
    }

    // Click handling runs through SingleClickAspect.
    @OnClick({R.id.parent_my_ll_teach_city, R.id.parent_my_ll_attention, R.id.parent_my_ll_setting,
            R.id.parent_my_ll_connect_record, R.id.parent_my_tv_exit,R.id.parent_my_ll_tv_nickname,
            R.id.parent_my_ll_real_name_verification})
    public void onViewClicked(View view) {
        // Builds the join point and the closure and hands them to the aspect. The switch in
        // onViewClicked_aroundBody0 runs only when the aspect proceeds, and any Throwable is
        // rethrown unchanged.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ParentMyFragment$AjcClosure1 linkClosure = new ParentMyFragment$AjcClosure1(new Object[]{this, view, joinPoint});
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            aspectOf.aroundJoinPoint(linkClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Static, so the closure can call it with the fragment passed in. Every fragment member is
     * reached through that parameter.
     */
    static final void onViewClicked_aroundBody0(ParentMyFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            // Opened with plain startActivity and whereFrom "parentMy", so returning does not
            // trigger the request-code-1 reload. Settings behaves the same way.
            case R.id.parent_my_ll_teach_city:
                fragment.intent=new Intent(fragment.getActivity(),PsychologyCityActivity.class);
                fragment.intent.putExtra("whereFrom","parentMy");
                fragment.startActivity(fragment.intent);

                break;
            case R.id.parent_my_ll_attention:
                fragment.intent=new Intent(fragment.getActivity(), MyAttentionActivity.class);
                fragment.startActivityForResult(fragment.intent,1);
                break;
            case R.id.parent_my_ll_setting:
                fragment.intent=new Intent(fragment.getActivity(), SettingActivity.class);
                fragment.startActivity(fragment.intent);
                break;
            case R.id.parent_my_ll_connect_record:
                fragment.intent=new Intent(fragment.getActivity(), ConnectRecordActivity.class);
                fragment.startActivityForResult(fragment.intent,1);
                break;
            case R.id.parent_my_ll_tv_nickname:
                // The current nickname label is passed as content with whereFrom "name". The new
                // value appears after return, when the reload calls getUser.
                fragment.intent=new Intent(fragment.getActivity(), InputMajorActivity.class);
                fragment.intent.putExtra("whereFrom","name");
                fragment.intent.putExtra("content",fragment.tvNickName.getText().toString());
                fragment.startActivityForResult(fragment.intent,1);
                break;
            case R.id.parent_my_ll_real_name_verification:
                // false opens RealNameVerificationActivity and true opens StatusActivity. Both
                // return through request code 1, so IsAtt is asked again afterwards.
                if (!fragment.attestation){
                    fragment.intent=new Intent(fragment.getActivity(), RealNameVerificationActivity.class);
                    fragment.startActivityForResult(fragment.intent,1);
                }else {
                    fragment.intent=new Intent(fragment.getActivity(), StatusActivity.class);
                    fragment.startActivityForResult(fragment.intent,1);
                }
                break;
            case R.id.parent_my_tv_exit:
                // Logout itself happens in the dialog's confirm listener, not here.
                fragment.showExitDialog();
                break;
        }
    }

    public void showExitDialog() {
        // The dialog width is three quarters of the screen width, divided first in integer
        // arithmetic. For example, 1080 / 4 = 270, and 270 * 3 = 810 pixels.
        int screenWidth = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        CustomDialog dialog = new CustomDialog(getActivity(), R.layout.dialog_delete,
                screenWidth / 4 * 3, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        TextView mTvCancel = (TextView) dialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView mTvConfirm = (TextView) dialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView mTvContent = (TextView) dialog.findViewById(R.id.dialog_delete_tv_content);
        mTvContent.setText("确认退出登录？");

        // Cancel only dismisses the dialog. Confirm dismisses it and then logs out. Both listeners
        // hold this fragment and the dialog.
        mTvCancel.setOnClickListener(new ParentMyFragment$1(this, dialog));

        mTvConfirm.setOnClickListener(new ParentMyFragment$2(this, dialog));
        dialog.show();
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void returnCount(ParentMyBean bean) {
        // A zero count shows an empty label instead of a number. A non-zero count is shown with
        // the unit, so 3 becomes "3人".
        if (bean!=null && bean.getCode()==200 && bean.getData()!=null){
            if (bean.getData().getFollow()!=0)
                tvAttentionNum.setText(bean.getData().getFollow()+"人");
            else
                tvAttentionNum.setText("");
            if (bean.getData().getConnect()!=0)
                tvConnectNum.setText(bean.getData().getConnect()+"人");
            else
                tvConnectNum.setText("");
        }
    }

    @Override
    public void returnGetUser(PersonalDataBean bean) {
        if (bean!=null && bean.getCode()==200 && bean.getData()!=null){
            // A null tvTeachCity means the views are not bound, and both labels are skipped.
            if (tvTeachCity!=null){
                tvTeachCity.setText(bean.getData().getCity());
                tvNickName.setText(bean.getData().getNickname());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code triggers the reload, including a cancel. The same guard as in
        // refreshHttp applies, but the presenters created there are reused.
        if (requestCode==1){
            if (SpUtils.getLoginRecordLandBean(getActivity())!=null && SpUtils.getLoginRecordLandBean(getActivity()).getData()!=null){
                mPresenter.count(SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken(),
                        SpUtils.getLoginRecordLandBean(getActivity()).getData().getId());
                mPresenter.getUser(SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken(),
                        SpUtils.getLoginRecordLandBean(getActivity()).getData().getId());
                cPresenter.IsAtt(SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken(),
                        SpUtils.getLoginRecordLandBean(getActivity()).getData().getId());
            }
        }
    }

    @Override
    public void showLoadingDialog() {
        // getActivity returns null once the fragment is detached, so loading and toast calls from
        // a late reply are dropped.
        if (getActivity() != null) LoadingDialog.showDialogForLoading(getActivity());
    }

    @Override
    public void closeLoadingDialog() {
        if (getActivity() != null) LoadingDialog.cancelDialogForLoading();

    }

    @Override
    public void showToast(String msg) {
        if (getActivity() != null) ToastUtils.showLongToast(getActivity(), msg);

    }

    @Override
    public void returnResultPhone(AuthenticationBean bean) {
        // Only code 200 updates attestation. Other replies leave the previous value, so the
        // verification branch keeps its last choice.
        if (bean!=null && bean.getCode()==200){
            attestation=bean.getData().isAtt();
        }
    }

    /**
     * Passes any Throwable through unchanged, checked ones included, by an unchecked generic cast.
     * The return type only lets onViewClicked write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
