/*
 * Screen where the user picks the student or the other identity and submits it. Row clicks pass
 * through SingleClickAspect into onViewClicked_aroundBody0, which sets type to "1" or "0" and
 * moves the highlight icon and colour to the chosen row. The right title button submits type
 * through the presenter. returnSetIdentity then handles the reply: on code 200 it writes the
 * identity into the stored login record and opens TutorActivity, and otherwise it shows the server
 * message.
 */
package com.belvalix.bean.psychology.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.psychology.contract.IdentitySelectionContract;
import com.belvalix.bean.psychology.jiguang.utils.ToastUtil;
import com.belvalix.bean.psychology.presenter.IdentitySelectionPresenter;
import com.belvalix.bean.utils.SpUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class IdentitySelectionActivity extends MyBaseActivity implements IdentitySelectionContract.View {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.identity_selection_img_student)
    ImageView imgStudent;
    @BindView(R.id.identity_selection_tv_student)
    TextView tvStudent;
    @BindView(R.id.identity_selection_img_teacher)
    ImageView imgTeacher;
    @BindView(R.id.identity_selection_tv_teacher)
    TextView tvTeacher;

    /**
     * Created at the end of initView with this activity as its view, so replies come back to
     * returnSetIdentity.
     */
    IdentitySelectionPresenter mPresenter;
    /**
     * Starts as "1", matching the student highlight that initView sets; the same value is sent to
     * the server, saved locally and passed on to TutorActivity.
     */
    String type = "1";

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("IdentitySelectionActivity.java", IdentitySelectionActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.psychology.view.IdentitySelectionActivity", "android.view.View", "view", "", "void"), 84);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_identity_selection);
        // Binding must come before initView, which dereferences the bound image and text views.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        setIvBack();
        setTvTitle("身份选择");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarAlpha(0.0f).init();
        // The base class's right title text serves as the submit button; its listener reads type
        // only when it is clicked.
        getTvPlusRight().setText("下一步");
        getTvPlusRight().setTextColor(getResources().getColor(R.color.colorAccent));
        getTvPlusRight().setOnClickListener(new IdentitySelectionActivity$1(this));

        // The initial icons and colours show the student row as selected, in line with the default
        // type "1".
        imgStudent.setImageResource(R.mipmap.xuesheng_img_per);
        tvStudent.setTextColor(getResources().getColor(R.color.colorAccent));

        imgTeacher.setImageResource(R.mipmap.jiajiao_img_nor);
        tvTeacher.setTextColor(getResources().getColor(R.color.color1Primary));

        mPresenter = new IdentitySelectionPresenter(this);
    }

    /**
     * Static and taking the activity as a parameter so the closure can call it; an id outside the
     * two cases falls through the switch and changes nothing.
     */
    static final void onViewClicked_aroundBody0(IdentitySelectionActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.identity_selection_ll_student:
                //学生
                activity.type = "1";

                activity.imgStudent.setImageResource(R.mipmap.xuesheng_img_per);
                activity.tvStudent.setTextColor(activity.getResources().getColor(R.color.colorAccent));

                activity.imgTeacher.setImageResource(R.mipmap.jiajiao_img_nor);
                activity.tvTeacher.setTextColor(activity.getResources().getColor(R.color.color1Primary));
                break;
            // Mirror of the student branch: icons and colours swap so that exactly one row stays
            // highlighted.
            case R.id.identity_selection_ll_teacher:
                //家长
                activity.type = "0";

                activity.imgStudent.setImageResource(R.mipmap.xuesheng_img_nor);
                activity.tvStudent.setTextColor(activity.getResources().getColor(R.color.color1Primary));

                activity.imgTeacher.setImageResource(R.mipmap.jiajiao_img_pre);
                activity.tvTeacher.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                break;
        }
    }

    // Runs the click body through SingleClickAspect to suppress repeated clicks
    @OnClick({R.id.identity_selection_ll_student, R.id.identity_selection_ll_teacher})
    public void onViewClicked(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, point};
            aspect.aroundJoinPoint(new IdentitySelectionActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    public void returnSetIdentity(BaseBean baseBean) {
        // Only code 200 counts as success; any other code shows the server message, and the user
        // stays on this screen to try again.
        if (baseBean.getCode() == 200) {
            LoginBean loginRecordLandBean = SpUtils.getLoginRecordLandBean(this);
            // The record is loaded a second time to get its data; that data is changed and set
            // onto the first copy, and that copy is saved, so the stored record carries the new
            // identity.
            LoginBean.DataBean data = SpUtils.getLoginRecordLandBean(IdentitySelectionActivity.this).getData();
            data.setIdentity(type);
            loginRecordLandBean.setData(data);
            SpUtils.saveLoginRecordLand(IdentitySelectionActivity.this, loginRecordLandBean);
            SpUtils.saveIdentity(IdentitySelectionActivity.this, "psychology");

            Intent intent = new Intent(IdentitySelectionActivity.this, TutorActivity.class);
            // The identity string goes to TutorActivity under "identity", and finish takes the
            // selection screen off the back stack.
            intent.putExtra("identity", type);
            startActivity(intent);
            finish();
        } else {
            ToastUtil.shortToast(IdentitySelectionActivity.this, baseBean.getMsg());
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
