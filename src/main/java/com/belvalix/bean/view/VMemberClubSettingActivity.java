/*
 * A settings screen with two on/off switches stored on the server. On creation it takes the token
 * and user id from the saved login record and asks the presenter for the current settings.
 * returnSetVMember caches both flags and draws each switch image. Tapping a switch or its row
 * sends the opposite value through postFixVMemberSet. A successful change triggers a fresh fetch,
 * so the images always follow what the server returns. Leaving by the back icon or the back key
 * posts a RefreshBean with isSetting, then finishes.
 */
package com.belvalix.bean.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.VMemberClubSettingContract;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.presenter.VMemberClubSettingPresenter;
import com.belvalix.bean.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

public class VMemberClubSettingActivity extends MyBaseActivity implements VMemberClubSettingContract.View {


    /**
     * Switch image for the in_svip setting; the server flag in in_vip picks the off or on icon.
     */
    @BindView(R.id.vip_member_club_setting_img_visible)
    ImageView imgVisible;
    /**
     * Switch image for the in_com setting, drawn from in_com the same way.
     */
    @BindView(R.id.vip_member_club_setting_img_same)
    ImageView imgSame;
    private String token;
    private int uid;
    private VMemberClubSettingPresenter mPresenter;
    /**
     * True only after the most recent change call came back with code 200; a later failed change
     * resets it to false, so it reports the last attempt rather than any success.
     */
    private boolean isSetting = false;
    /**
     * Last in_svip value from the server, 0 meaning off; until the first reply it stays 0, so an
     * early tap would send 1.
     */
    private int in_vip;
    private int in_com;
    /**
     * Name of the setting sent with the latest change request, either "in_svip" or "in_com".
     */
    private String set;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_vip_member_club_setting);
        ButterKnife.bind(this);
        initView();
        initNetworkRequest();
    }

    private void initNetworkRequest() {
        // Token and id are read once here and reused for every presenter call on this screen.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        mPresenter = new VMemberClubSettingPresenter(this);
        // The dialog is closed in returnSetVMember, or in returnFixVMemberSet when a change fails.
        showLoadingDialog();
        mPresenter.postSetVMember(token, uid);
    }

    private void initView() {
        // The back icon does the same as the hardware back key in onKeyDown, so both exits report
        // isSetting.
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new RefreshBean(isSetting));
                finish();
            }
        });


        setTvTitle("设置");
    }

    @OnClick({R.id.vip_member_club_setting_img_visible, R.id.vip_member_club_setting_ll_visible,
            R.id.vip_member_club_setting_img_same, R.id.vip_member_club_setting_ll_same})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vip_member_club_setting_img_visible:
            case R.id.vip_member_club_setting_ll_visible:
                set = "in_svip";
                showLoadingDialog();
                // Sends the inverse of the cached flag: 0 sends 1, and any other value sends 0.
                // The cached value itself only changes after the fetch that follows a successful
                // change.
                if (in_vip == 0) {
                    mPresenter.postFixVMemberSet(token, uid, set, 1);
                } else {
                    mPresenter.postFixVMemberSet(token, uid, set, 0);
                }
                break;
            case R.id.vip_member_club_setting_img_same:
            case R.id.vip_member_club_setting_ll_same:
                set = "in_com";
                showLoadingDialog();
                if (in_com == 0) {
                    mPresenter.postFixVMemberSet(token, uid, set, 1);
                } else {
                    mPresenter.postFixVMemberSet(token, uid, set, 0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void returnSetVMember(IsChattingBean bean) {
        // On code 200 with data both switches are redrawn; a non-200 reply shows its message; a
        // null bean only closes the dialog.
        if (bean != null && bean.getCode() == 200) {
            IsChattingBean.DataBean data = bean.getData();
            if (data != null) {
                in_vip = data.getIn_svip();
                if (in_vip == 0) {
                    imgVisible.setImageResource(R.mipmap.kaiguan_nor_ico);
                } else {
                    imgVisible.setImageResource(R.mipmap.kaiguan_per_ico);
                }
                in_com = data.getIn_com();
                if (in_com == 0) {
                    imgSame.setImageResource(R.mipmap.kaiguan_nor_ico);
                } else {
                    imgSame.setImageResource(R.mipmap.kaiguan_per_ico);
                }
            }
        } else if (bean != null) {
            showToast(bean.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnFixVMemberSet(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            isSetting = true;
            // The dialog stays open here because the fetch that follows closes it in
            // returnSetVMember.
            mPresenter.postSetVMember(token, uid);
        } else {
            isSetting = false;
            if (bean != null) {
                showToast(bean.getMsg());
            }
            closeLoadingDialog();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The event is posted before finish so that listeners learn whether the last change
            // succeeded.
            EventBus.getDefault().post(new RefreshBean(isSetting));
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
