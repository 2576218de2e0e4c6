/*
 * Decides where a logged-in user goes next and, if needed, asks for their gender. onCreate sends
 * postImperfect. returnImperfect either logs in the MIMC user, opens MainActivity and finishes, or
 * asks for the stored gender with postGetGender. returnGetGender opens RecommendActivity when a
 * gender exists; otherwise it sets the layout, binds the views and loads the two images. Tapping
 * an image sends postUserModify, and returnUserModify opens RecommendActivity with the saved
 * gender. The layout is set only on that last path, so the image fields stay null until then.
 */
package com.belvalix.bean.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.GenderSelectContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.im.common.UserManager;
import com.belvalix.bean.presenter.GenderSelectPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.squareup.picasso.Picasso;
import com.xiaomi.mimc.MIMCUser;

import de.hdodenhof.circleimageview.CircleImageView;

public class GenderSelectActivity extends MyBaseActivity implements GenderSelectContract.View {

    @BindView(R.id.gender_select_img_male)
    CircleImageView imgMale;
    @BindView(R.id.gender_select_img_female)
    CircleImageView imgFemale;
    private String gender;
    private GenderSelectPresenter mPresenter;
    private String token;
    private int uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shown before any layout exists; the presenter callbacks close it.
        showLoadingDialog();
        // Without a login record no request is made and no layout is set.
        if (SpUtils.getLoginRecordLandBean(this)!=null&&SpUtils.getLoginRecordLandBean(this).getData()!=null) {
            token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
            showLoadingDialog();
            mPresenter = new GenderSelectPresenter(this);
            mPresenter.postImperfect(token, uid);
        }
    }

    @OnClick({R.id.gender_select_img_female, R.id.gender_select_img_male})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gender_select_img_female:
                // 2 for female and 1 for male, sent as the value of the "gender" field.
                gender = "2";
                if (SpUtils.getLoginRecordLandBean(this)!=null&&SpUtils.getLoginRecordLandBean(this).getData()!=null) {
                    token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
                    uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
                    showLoadingDialog();
                    mPresenter = new GenderSelectPresenter(this);
                    mPresenter.postUserModify(token,uid,"gender",gender);
                }
                break;
            case R.id.gender_select_img_male:
                gender = "1";
                if (SpUtils.getLoginRecordLandBean(this)!=null&&SpUtils.getLoginRecordLandBean(this).getData()!=null) {
                    token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
                    uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
                    showLoadingDialog();
                    mPresenter = new GenderSelectPresenter(this);
                    mPresenter.postUserModify(token,uid,"gender",gender);
                }
                break;
        }
    }

    @Override
    public void returnUserModify(PersonalBean bean) {
        if (bean != null&&bean.getCode()==200 ) {
            // Uses the gender the server returns, not the tapped value; an empty one leaves the
            // user on this screen.
            String gender = bean.getData().getGender();
            if (!TextUtils.isEmpty(gender)){
                initRecommend(gender);
            }
        }else if (bean != null){
            showToast(bean.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnGetGender(PersonalBean bean) {
        if (bean !=null&&bean.getCode()==200){
            // A non-empty stored gender skips the selection screen.
            if (bean.getData()!=null && !TextUtils.isEmpty(bean.getData().getGender())) {
                initRecommend(bean.getData().getGender());
            }else{
                // The layout is set and bound only here and in the failure branch below, so the
                // image fields and their click handlers exist only from this point on.
                setBaseContentView(R.layout.activity_gender_select);
                ButterKnife.bind(this);
                setTvTitle(getResources().getString(R.string.please_select_gender));

                Picasso.get().load("http://api.sample.example/tp5/public/img/male.png").into(imgMale);
                Picasso.get().load("http://api.sample.example/tp5/public/img/female.png").into(imgFemale);
                setIvBack();
            }
        }else{
            // A failed or null response also shows the selection screen instead of leaving it
            // blank.
            setBaseContentView(R.layout.activity_gender_select);
            ButterKnife.bind(this);
            setTvTitle(getResources().getString(R.string.please_select_gender));

            Picasso.get().load("http://api.sample.example/tp5/public/img/male.png").into(imgMale);
            Picasso.get().load("http://api.sample.example/tp5/public/img/female.png").into(imgFemale);
            setIvBack();
        }
        closeLoadingDialog();
    }

    @Override
    public void returnImperfect(ImperfectBean bean) {
        if (bean!=null&&bean.getCode()==200){
            // When isAdopt() is true the gender step is skipped: the chat login, MainActivity and
            // finish happen in that order.
            if (bean.getData().isAdopt()){
                // Closed here because this path sends no further request.
                closeLoadingDialog();
                createMiMcAccount(GenderSelectActivity.this);
                initMain();
                finish();
            }else{
                mPresenter.postGetGender(token, uid);
            }
        }else{
            // A null or failed response falls back to asking for the stored gender.
            mPresenter.postGetGender(token, uid);
        }
    }

    /**
     * Starts RecommendActivity without finishing this one, so going back returns here.
     */
    public void initRecommend(String gender) {
        Intent intent = new Intent(this, RecommendActivity.class);
        intent.putExtra("gender" ,gender);
        startActivity(intent);
    }

    public void initMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Does nothing unless the stored login has a non-empty username.
     */
    public void createMiMcAccount(Context context) {
        if (SpUtils.getLoginRecordLandBean(context)!=null){
            LoginBean.DataBean dataBean = SpUtils.getLoginRecordLandBean(context).getData();
            if (dataBean!=null){
                String account = dataBean.getUsername();
                if (!TextUtils.isEmpty(account)){
                    MIMCUser mIMCUser = UserManager.getInstance().newMIMCUser(account);
                    // Login is attempted only when the user is not already online, with enableSSO
                    // set before login is called.
                    if (!mIMCUser.isOnline()) {//用户不在线,没有处在”登录“状态
                        mIMCUser.enableSSO(true);
                        mIMCUser.login();
                    }
                }
            }
        }
    }
}
