/*
 * Shows a counselor's setup checklist as complete or uncomplete icons and starts the editing,
 * purchase and identity-verification flows from its rows. refreshHttp reads the stored login
 * record into token, uid, username and head, then asks a new presenter for the status flags. The
 * reply arrives in returnMindTxt, which sets the icons and ends the pull-to-refresh. Every screen
 * started with request code 10044, and every finished verification, calls refreshHttp again so the
 * icons follow the server. The click handler uses the fields that refreshHttp filled; until one
 * succeeds they keep their defaults (null strings, uid 0).
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.blankj.utilcode.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.CounselorSetContract;
import com.belvalix.bean.entity.AuthenticationCenterBean;
import com.belvalix.bean.entity.MindTxtBean;
import com.belvalix.bean.entity.RenewalTimeBean;
import com.belvalix.bean.payment.view.PurchasePaymentActivity;
import com.belvalix.bean.presenter.CounselorSetPresenter;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class CounselorSetActivity extends MyBaseActivity implements CounselorSetContract.View{

    @BindView(R.id.counselor_set_img_info_status)
    ImageView imgInfoStatus;
    @BindView(R.id.counselor_set_img_course_status)
    ImageView imgCourseStatus;
    @BindView(R.id.counselor_set_img_sticky_status)
    ImageView imgStickyStatus;
    @BindView(R.id.counselor_set_img_identity_status)
    ImageView imgIdentityStatus;
    @BindView(R.id.counselor_set_img_head_status)
    ImageView imgHeadStatus;
    @BindView(R.id.counselor_set_img_contact_status)
    ImageView imgContactStatus;
    @BindView(R.id.counselor_set_img_top_status)
    ImageView imgTopStatus;
    @BindView(R.id.counselor_set_psv)
    PullToRefreshScrollView counselorSetPsv;
    /**
     * Replaced on every refresh, so callbacks from an earlier request go to a presenter the
     * activity no longer holds.
     */
    private CounselorSetPresenter mPresenter;
    private String token;
    private String head;
    private int uid;
    private String username;
    /**
     * Both stay 0 until a status reply sets them; the value 1 makes the matching click do nothing.
     */
    private int avatarVerifyStatus, idCardVerifyStatus;
    private Intent intent;
    private String avatarToken , idCardToken;
    /**
     * Rebuilt on each purchase click; only its first entry is ever passed on.
     */
    private List<RenewalTimeBean.DataBean> mRenewalTimeList;
    private RenewalTimeBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_counselor_set);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle(getResources().getString(R.string.title_counselor_set));
        getTitleTvLine().setVisibility(View.VISIBLE);
        // First load. The pull-to-refresh listener below repeats the same request.
        refreshHttp();
        counselorSetPsv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                refreshHttp();
            }
        });
    }
    private void refreshHttp(){
        // The presenter is created before the login check, so it exists even when the method
        // returns early and the clicks can still call it.
        mPresenter = new CounselorSetPresenter(CounselorSetActivity.this);
        // With no stored login or no login data, nothing is sent and the fields keep their
        // previous values.
        if (SpUtils.getLoginRecordLandBean(CounselorSetActivity.this) == null || SpUtils.getLoginRecordLandBean(CounselorSetActivity.this).getData() == null ){
            return;
        }
        // Each read fetches the login record again. The four values are cached for the click
        // handler and the presenter calls.
        token = SpUtils.getLoginRecordLandBean(CounselorSetActivity.this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(CounselorSetActivity.this).getData().getId();
        username = SpUtils.getLoginRecordLandBean(CounselorSetActivity.this).getData().getUsername();
        head = SpUtils.getLoginRecordLandBean(CounselorSetActivity.this).getData().getHead();
        // The answer comes back through returnMindTxt.
        mPresenter.postMindTxt(token, uid,username);
    }
    /**
     * Each row has a text id and a layout id, and both ids fall into the same case.
     */
    @OnClick({R.id.counselor_set_tv_edit_info, R.id.counselor_set_ll_edit_info, R.id.counselor_set_tv_curriculum, R.id.counselor_set_ll_curriculum,
            R.id.counselor_set_tv_refresh_sticky, R.id.counselor_set_ll_refresh_sticky, R.id.counselor_set_tv_show_contact, R.id.counselor_set_ll_show_contact,
            R.id.counselor_set_tv_refresh_top, R.id.counselor_set_ll_refresh_top, R.id.counselor_set_tv_identity_attest, R.id.counselor_set_ll_identity_attest,
            R.id.counselor_set_tv_head_attest, R.id.counselor_set_ll_head_attest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.counselor_set_tv_edit_info:
            case R.id.counselor_set_ll_edit_info:
                intent = new Intent(this, CounselorDataActivity.class);
                intent.putExtra("whereFrom","2");
                // 10044 is shared by all three launched screens; onActivityResult refreshes on any
                // result code, including a cancel.
                startActivityForResult(intent,10044);
                break;
            case R.id.counselor_set_tv_curriculum:
            case R.id.counselor_set_ll_curriculum:
                intent = new Intent(this, TeachSettingsActivity.class);
                intent.putExtra("whereFrom","0");
                startActivityForResult(intent,10044);
                break;
            case R.id.counselor_set_tv_refresh_sticky:
            case R.id.counselor_set_ll_refresh_sticky:
                // No loading dialog is opened here, yet returnNewRankingRefresh closes one.
                mPresenter.postNewRankingRefresh(token,uid);
                break;
            case R.id.counselor_set_tv_show_contact:
            case R.id.counselor_set_ll_show_contact://显示联系方式
                // A one-item list with money 99.0 and day 365 is built locally. Only element 0 is
                // sent as "mBean", and the "projectName" title tells this purchase apart from the
                // top-ranking one below.
                mRenewalTimeList = new ArrayList<>();
                dataBean = new RenewalTimeBean.DataBean();
                dataBean.setMoney(99.0);
                dataBean.setDay(365);
                mRenewalTimeList.add(dataBean);
                intent = new Intent(this, PurchasePaymentActivity.class);
                intent.putExtra("projectName", getResources().getString(R.string.title_buy_contact_type));
                intent.putExtra("mBean", mRenewalTimeList.get(0));
                startActivityForResult(intent,10044);
                break;
            case R.id.counselor_set_tv_refresh_top:
            case R.id.counselor_set_ll_refresh_top://置顶（排序靠前）
                mRenewalTimeList = new ArrayList<>();
                dataBean = new RenewalTimeBean.DataBean();
                dataBean.setMoney(99.0);
                dataBean.setDay(365);
                mRenewalTimeList.add(dataBean);
                intent = new Intent(this, PurchasePaymentActivity.class);
                intent.putExtra("projectName", getResources().getString(R.string.title_buy_rank));
                intent.putExtra("mBean", mRenewalTimeList.get(0));
                startActivityForResult(intent,10044);
                break;
            case R.id.counselor_set_tv_identity_attest:
            case R.id.counselor_set_ll_identity_attest://实名认证
                // The value 1 comes from the last status reply, and returning here also skips the
                // loading dialog.
                if (idCardVerifyStatus == 1){//已完成实名认证,不再执行点击事件
                    return;
                }
                // Closed in returnIDCardToken on failure; after a verification it is closed by the
                // returnMindTxt that follows.
                showLoadingDialog();
                mPresenter.postIDCardToken(token,uid);
                break;
            case R.id.counselor_set_tv_head_attest:
            case R.id.counselor_set_ll_head_attest:
                if (avatarVerifyStatus == 1){//头像已通过审核,不再执行点击事件
                    return;
                }
                showLoadingDialog();
                mPresenter.postAvatarToken(token,uid,head);
                break;
        }
    }
    @Override
    public void returnNewRankingRefresh(BaseBean baseBean) {
        if (baseBean != null) {
            ToastUtils.showLong(baseBean.getMsg());
            baseBean.getCode();
        }
        closeLoadingDialog();
    }
    @Override
    public void returnMindTxt(MindTxtBean mindTxtBean) {
        // Closes the dialog that a verification callback opened before calling refreshHttp.
        closeLoadingDialog();
        // Only code 200 updates the icons. Any other code shows the server message, and a null
        // reply shows nothing; the refresh indicator is completed in every case.
        if (mindTxtBean != null && mindTxtBean.getCode() == 200){
            if (mindTxtBean.getData() != null){
                int bj = mindTxtBean.getData().getBj();//	个人资料设置标识（0-未填写，1-已填写）
                int kc = mindTxtBean.getData().getKc();//	课程设置标识（0-未填写，1-已填写）
                // Stored in the field that guards the identity click.
                idCardVerifyStatus = mindTxtBean.getData().getSf();//	身份认证（0-未认证，1-已认证）
                int sx = mindTxtBean.getData().getSx();//	首页刷新（0-未设置，1-已设置）
                int xs = mindTxtBean.getData().getXs();//	显示联系方式（0-未购买，1-已购买）
                avatarVerifyStatus = mindTxtBean.getData().getTx();//头像是否通过审核（0-待审核，1-通过）
                // For each flag, 0 gives the uncomplete icon and any other value gives the
                // complete icon. For example, bj 1 or bj 2 both show complete.
                if (bj == 0){//未填写资料
                    imgInfoStatus.setImageResource(R.mipmap.uncomplete);
                }else {//已填写资料
                    imgInfoStatus.setImageResource(R.mipmap.complete);
                }
                if (kc == 0){//未设置课程
                    imgCourseStatus.setImageResource(R.mipmap.uncomplete);
                }else {//已设置课程
                    imgCourseStatus.setImageResource(R.mipmap.complete);
                }
                if (idCardVerifyStatus == 0){//-未认证
                    imgIdentityStatus.setImageResource(R.mipmap.uncomplete);
                }else {//-已认证
                    imgIdentityStatus.setImageResource(R.mipmap.complete);
                }
                if (sx == 0){//-未设置
                    imgStickyStatus.setImageResource(R.mipmap.uncomplete);
                }else {//-已设置
                    imgStickyStatus.setImageResource(R.mipmap.complete);
                }
                if (sx == 0){//-未置顶
                    imgTopStatus.setImageResource(R.mipmap.uncomplete);
                }else {//-已置顶
                    imgTopStatus.setImageResource(R.mipmap.complete);
                }
                if (xs == 0){//-未购买
                    imgContactStatus.setImageResource(R.mipmap.uncomplete);
                }else {//-已购买
                    imgContactStatus.setImageResource(R.mipmap.complete);
                }
                if (avatarVerifyStatus == 0){//-待审核
                    imgHeadStatus.setImageResource(R.mipmap.uncomplete);
                }else {
                    imgHeadStatus.setImageResource(R.mipmap.complete);
                }
            }
        }else if (mindTxtBean != null) {
            showToast(mindTxtBean.getMsg());
        }
        // The binding's unbind sets this field to null, so a reply that comes late skips it.
        if (counselorSetPsv != null){
            counselorSetPsv.onRefreshComplete();
        }

    }

    @Override
    public void returnAvatarToken(AuthenticationCenterBean authenticationCenterBean) {
        // Any code other than 200, or a null reply, just closes the dialog. No message is shown on
        // this path.
        if (authenticationCenterBean != null && authenticationCenterBean.getCode() == 200){
            avatarToken = authenticationCenterBean.getData().getVerifyToken();
            // An empty token closes the dialog without opening the verification screen. Otherwise
            // the dialog stays open while the verification SDK runs.
            if (!TextUtils.isEmpty(avatarToken))
            CloudRealIdentityTrigger.start(CounselorSetActivity.this, avatarToken, new ALRealIdentityCallback() {

                @Override
                public void onAuditResult(ALRealIdentityResult auditResult, String auditId) {
                    //认证结束后重新拉取状态
                    showLoadingDialog();
                    refreshHttp();
                }
            });
            else closeLoadingDialog();
        }else {
            closeLoadingDialog();
        }

    }

    @Override
    public void returnIDCardToken(AuthenticationCenterBean authenticationCenterBean) {
        if (authenticationCenterBean != null && authenticationCenterBean.getCode() == 200){
            idCardToken = authenticationCenterBean.getData().getVerifyToken();
            // Unlike the avatar path, an empty token here shows the server's message before the
            // dialog closes.
            if (!TextUtils.isEmpty(idCardToken))
            CloudRealIdentityTrigger.start(CounselorSetActivity.this, idCardToken, new ALRealIdentityCallback() {

                @Override
                public void onAuditResult(ALRealIdentityResult auditResult, String auditId) {
                    //认证结束后重新拉取状态
                    showLoadingDialog();
                    refreshHttp();
                }
            });
            else {
                showToast(authenticationCenterBean.getMsg());
                closeLoadingDialog();
            }
        }else {
            // A non-200 reply shows its message, while a null reply only closes the dialog.
            if (authenticationCenterBean != null) {
                showToast(authenticationCenterBean.getMsg());
            }
            closeLoadingDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only 10044 is handled, and every screen this activity starts uses it, so any return
        // reloads the status.
        switch (requestCode) {
            case 10044:
                refreshHttp();
                break;
        }
    }

}
