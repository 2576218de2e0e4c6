/*
 * Notification settings screen with six on/off images. onCreate reads the logged-in user id from
 * SpUtils and asks NoticePresenter for the current values. returnGetSet turns each value into a
 * boolean and a matching icon. A tap sends the opposite value for that key through postSet; on
 * success returnSet fetches the settings again, so the icons and flags always come from the
 * server's reply rather than a local flip. The loading dialog opened before each request is closed
 * by returnGetSet or by a failed returnSet.
 */
package com.belvalix.bean.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.NoticeContract;
import com.belvalix.bean.entity.NoticeBean;
import com.belvalix.bean.presenter.NoticePresenter;
import com.belvalix.bean.utils.SpUtils;

/**
 * 通知设置
 */
public class NoticeSettingActivity extends MyBaseActivity implements NoticeContract.View {
    @BindView(R.id.notice_setting_img_zan_reminder)
    ImageView imgZanReminder;
    @BindView(R.id.notice_setting_img_attention_reminder)
    ImageView imgAttentionReminder;
    @BindView(R.id.notice_setting_img_private_letter_reminder)
    ImageView imgPrivateLetterReminder;
    @BindView(R.id.notice_setting_img_browse_reminder)
    ImageView imgBrowseReminder;
    @BindView(R.id.notice_setting_img_sound_switch)
    ImageView imgSoundSwitch;
    @BindView(R.id.notice_setting_img_shock_switch)
    ImageView imgShockSwitch;

    /**
     * Stays 0 when there is no login record; 0 blocks every toggle, although the first fetch below
     * still runs with it.
     */
    private int uid;
    private NoticePresenter mPresenter;
    private boolean isFollow;//是否关注提醒
    private boolean isLetter;//是否私信提醒
    private boolean isLikes;//是否点赞提醒
    private boolean isSee;//是否浏览提醒
    private boolean isShock;//是否震动开关
    private boolean isVoice;//是否声音开关

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_notice_setting);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle(getResources().getString(R.string.notification_settings));
        //登录获得的ID
        if (SpUtils.getLoginRecordLandBean(NoticeSettingActivity.this) != null) {
            // Reads the login record a second time after the null check; only the record itself is
            // checked, not its data.
            uid = SpUtils.getLoginRecordLandBean(NoticeSettingActivity.this).getData().getId();
        }
        mPresenter = new NoticePresenter(this);
        showLoadingDialog();
        //消息提醒
        mPresenter.postGetSet(uid);
    }

    @OnClick({R.id.notice_setting_img_zan_reminder, R.id.notice_setting_img_attention_reminder,
            R.id.notice_setting_img_private_letter_reminder, R.id.notice_setting_img_browse_reminder,
            R.id.notice_setting_img_sound_switch, R.id.notice_setting_img_shock_switch})
    public void onViewClicked(View view) {
        // Every case follows the same pattern: the key ("likes", "follow", "letter", "see",
        // "voice" or "shock") is sent with "0" when the flag is on and "1" when it is off. For
        // example, with isLikes true a tap sends likes=0.
        switch (view.getId()) {
            case R.id.notice_setting_img_zan_reminder://点赞提醒
                // Without a user id no dialog opens and no request is sent, so the tap is ignored.
                if (uid != 0) {
                    showLoadingDialog();
                    if (isLikes) { //已开则关
                        mPresenter.postSet(uid, "likes", "0");
                    } else {//已关则开
                        mPresenter.postSet(uid, "likes", "1");
                    }
                }
                break;
            case R.id.notice_setting_img_attention_reminder://关注提醒
                if (uid != 0) {
                    showLoadingDialog();
                    if (isFollow) { //已开则关
                        mPresenter.postSet(uid, "follow", "0");
                    } else {//已关则开
                        mPresenter.postSet(uid, "follow", "1");
                    }
                }
                break;
            case R.id.notice_setting_img_private_letter_reminder://私信提醒
                if (uid != 0) {
                    showLoadingDialog();
                    if (isLetter) { //已开则关
                        mPresenter.postSet(uid, "letter", "0");
                    } else {//已关则开
                        mPresenter.postSet(uid, "letter", "1");
                    }
                }
                break;
            case R.id.notice_setting_img_browse_reminder://浏览提醒
                if (uid != 0) {
                    showLoadingDialog();
                    if (isSee) { //已开则关
                        mPresenter.postSet(uid, "see", "0");
                    } else {//已关则开
                        mPresenter.postSet(uid, "see", "1");
                    }
                }
                break;
            case R.id.notice_setting_img_sound_switch://声音开关
                if (uid != 0) {
                    showLoadingDialog();
                    if (isVoice) { //已开则关
                        mPresenter.postSet(uid, "voice", "0");
                    } else {//已关则开
                        mPresenter.postSet(uid, "voice", "1");
                    }
                }
                break;
            case R.id.notice_setting_img_shock_switch://震动开关
                if (uid != 0) {
                    showLoadingDialog();
                    if (isShock) { //已开则关
                        mPresenter.postSet(uid, "shock", "0");
                    } else {//已关则开
                        mPresenter.postSet(uid, "shock", "1");
                    }
                }
                break;
            default:
                break;
        }
    }

    //请求获得状态
    @Override
    public void returnGetSet(NoticeBean bean) {
        if (bean != null && bean.getCode() == 200) {
            //关注提醒
            if (bean.getData().getFollow() == 0) {
                isFollow = false;
                imgAttentionReminder.setImageResource(R.mipmap.kaiguan_nor_ico);
            } else {
                isFollow = true;
                imgAttentionReminder.setImageResource(R.mipmap.kaiguan_per_ico);
            }
            //私信提醒
            if (bean.getData().getLetter() == 0) {
                isLetter = false;
                imgPrivateLetterReminder.setImageResource(R.mipmap.kaiguan_nor_ico);
            } else {
                isLetter = true;
                imgPrivateLetterReminder.setImageResource(R.mipmap.kaiguan_per_ico);
            }
            //点赞提醒
            if (bean.getData().getLikes() == 0) {
                isLikes = false;
                imgZanReminder.setImageResource(R.mipmap.kaiguan_nor_ico);
            } else {
                isLikes = true;
                imgZanReminder.setImageResource(R.mipmap.kaiguan_per_ico);
            }
            //浏览提醒
            if (bean.getData().getSee() == 0) {
                isSee = false;
                imgBrowseReminder.setImageResource(R.mipmap.kaiguan_nor_ico);
            } else {
                isSee = true;
                imgBrowseReminder.setImageResource(R.mipmap.kaiguan_per_ico);
            }
            //震动开关
            if (bean.getData().getShock() == 0) {
                isShock = false;
                imgShockSwitch.setImageResource(R.mipmap.kaiguan_nor_ico);
            } else {
                isShock = true;
                imgShockSwitch.setImageResource(R.mipmap.kaiguan_per_ico);
            }
            //声音开关
            if (bean.getData().getVoice() == 0) {
                isVoice = false;
                imgSoundSwitch.setImageResource(R.mipmap.kaiguan_nor_ico);
            } else {
                isVoice = true;
                imgSoundSwitch.setImageResource(R.mipmap.kaiguan_per_ico);
            }
        }
        // Closed even for a null or non-200 reply, in which case the flags and icons keep their
        // previous values, which start out as false.
        closeLoadingDialog();
    }

    //请求设置状态
    @Override
    public void returnSet(BaseBean bean) {
        if (bean != null) {
            // The server message is shown for any non-null reply, success or failure.
            ToastUtils.showLong(bean.getMsg());
        }
        if (bean != null && bean.getCode() == 200) {
            // On success the dialog stays open; the refetch's returnGetSet closes it, so one
            // dialog covers both requests.
            mPresenter.postGetSet(uid);
        } else {
            // On a failed or null reply the dialog closes now and the flags stay as they were, so
            // a second tap retries the same value.
            closeLoadingDialog();
        }
    }
}
