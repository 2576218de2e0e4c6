/*
 * Agreement screen for joining hand-holding. It loads the user's gender, uses it to pick a notice
 * key, fetches that notice's image URL and shows the image. It also lets the user open the
 * instructions or promise pages, accept, or decline. HoldHandsPresenter handles gender and
 * agreement and a NoFunctionPresenter handles the notice, each answering through the matching
 * return callback. Accepting sends postConfirmAgree and, on code 200, stores agree_hold_hands as
 * true and logout_uid in SPUtils before moving to HoldHandsInfoActivity; declining stores false
 * and closes.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.HoldHandsContract;
import com.belvalix.bean.contract.NoFunctionContract;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.presenter.HoldHandsPresenter;
import com.belvalix.bean.presenter.NoFunctionPresenter;
import com.belvalix.bean.utils.SpUtils;

/**
 * 立即牵手界面
 */
public class HoldHandsActivity extends MyBaseActivity implements HoldHandsContract.View, NoFunctionContract.View {

    @BindView(R.id.hold_hands_tv_holding_instructions)
    TextView tvInstructions;
    @BindView(R.id.hold_hands_tv_holding_promise)
    TextView tvPromise;
    @BindView(R.id.hold_hands_img_photo)
    RoundedImageView imgPhoto;

    private Intent intent;
    private HoldHandsPresenter mPresenter;
    private String token;
    private int uid;
    private String gender;
    /**
     * Notice key chosen from the gender; it stays unset when the gender matches neither value, and
     * then no notice is requested.
     */
    private String sign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_hold_hands);
        ButterKnife.bind(this);
        setTvTitle(getResources().getString(R.string.apply_to_hold_hands_online));
        setIvBack();
        // Without a stored login record nothing is requested and mPresenter stays null, so the
        // confirm button then does nothing.
        if (SpUtils.getLoginRecordLandBean(this) != null && SpUtils.getLoginRecordLandBean(this).getData() != null) {
            token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(this).getData().getId();

            mPresenter = new HoldHandsPresenter(this);
            mPresenter.postGetGender(token, uid);
        }
    }


    @OnClick({R.id.hold_hands_tv_holding_instructions,
            R.id.hold_hands_tv_holding_promise,
            R.id.hold_hands_tv_confirm,
            R.id.hold_hands_tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //立即牵手说明
            case R.id.hold_hands_tv_holding_instructions:
                // Both text links open the same NoFunctionActivity, told apart only by the title
                // extra.
                intent = new Intent(this, NoFunctionActivity.class);
                intent.putExtra("title", "牵手说明");
                startActivity(intent);
                break;
            //立即牵手承诺
            case R.id.hold_hands_tv_holding_promise:
                intent = new Intent(this, NoFunctionActivity.class);
                intent.putExtra("title", "牵手承诺");
                startActivity(intent);
                break;
            //同意协议
            case R.id.hold_hands_tv_confirm:
                if (mPresenter != null) {
                    showLoadingDialog();
                    mPresenter.postConfirmAgree(token, uid);
                }
                break;
            //拒绝协议
            case R.id.hold_hands_tv_cancel:
                // Declining sends no request; it only records false under agree_hold_hands and
                // closes the screen.
                SPUtils.getInstance().put("agree_hold_hands", false);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void returnConfirmAgree(BaseBean bean) {
        if (bean != null) {
            if (bean.getCode() == 200) {
                SPUtils.getInstance().put("agree_hold_hands", true);
                SPUtils.getInstance().put("logout_uid", uid);
                //进入牵手信息界面
                intent = new Intent(this, HoldHandsInfoActivity.class);
                startActivity(intent);
                // finish removes this screen, so going back from the info screen does not return
                // here.
                finish();
            } else {
                // On refusal, false is stored and the user stays here with the server's message.
                SPUtils.getInstance().put("agree_hold_hands", false);
                closeLoadingDialog();
                showToast(bean.getMsg());
            }
        }
    }

    @Override
    public void returnGetGender(PersonalBean bean) {
        //性别
        if (bean != null && bean.getCode() == 200) {
            // The server's gender is preferred; on failure the gender from the stored login record
            // is used instead.
            gender = bean.getData().getGender();
        } else {
            gender = SpUtils.getLoginRecordLandBean(this).getData().getGender();
        }

        // Only a non-empty gender other than "0" is written into the login record's data.
        if (!TextUtils.isEmpty(gender) && !TextUtils.equals(gender, "0")) {
            LoginBean lb = SpUtils.getLoginRecordLandBean(this);
            LoginBean.DataBean db = lb.getData();
            db.setGender(String.valueOf(gender));
            lb.setData(db);
        }

        // Both numeric codes and the Chinese words are accepted: "1" or 男 gives the nan key and
        // "2" or 女 gives the nv key, while gender "0" leaves sign unset and no notice loads.
        if (TextUtils.equals(gender, "1") || TextUtils.equals(gender, "男")) {
            sign = "qianshou-1-nan";
        } else if (TextUtils.equals(gender, "2") || TextUtils.equals(gender, "女")) {
            sign = "qianshou-1-nv";
        }
        // Created in every case but used only when a key was chosen.
        NoFunctionPresenter presenter = new NoFunctionPresenter(this);
        if (!TextUtils.isEmpty(sign)) {
            showLoadingDialog();
            presenter.postNotice(sign);
        }
    }

    @Override
    public void returnNotice(NoFunctionBean bean) {
        // Closed first, so the loading dialog goes away even when the request failed.
        closeLoadingDialog();
        if (bean != null && bean.getCode() == 200) {
            String url = bean.getData().getVal();
            // The target box is the screen width minus 15 dp on each side, e.g. 1080 px minus 2 ×
            // 45 px at 3× density gives 990, by the full screen height; fitCenter scales the image
            // within it.
            int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(15) * 2;
            int height = ScreenUtils.getScreenHeight();
            Glide.with(this)
                    .load(url)
                    .error(R.mipmap.default_long_image)
                    .placeholder(R.mipmap.default_long_image)
                    .dontAnimate()
                    .override(width, height)
                    .fitCenter()
                    .into(imgPhoto);
        }
    }

}
