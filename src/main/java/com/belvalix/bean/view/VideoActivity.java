/*
 * Loads and plays a vivo reward video ad, reports a finished view to the server and sets result
 * 22222 when the reward applies. onCreate shows a loading dialog, builds the presenter and calls
 * loadAd. onAdReady closes the dialog and shows the ad after 200 ms. The two listeners share
 * isRewardComplete: most playback events clear it, and only onVideoCompletion sets it and uploads
 * the user id, whose reply sets valid. onAdClose sets the result only when both flags are true,
 * then finishes. A failed load opens a dialog to retry or leave.
 */
package com.belvalix.bean.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.contract.VideoRewardContract;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.presenter.VideoRewardPresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SettingSp;
import com.belvalix.bean.utils.SpUtils;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class VideoActivity extends Activity implements VideoRewardContract.View {
    private static final String TAG = "VideoActivity";
    private UnifiedVivoRewardVideoAd mViVORewardVideoAd;
    private VideoRewardPresenter mPresenter;
    /**
     * Set only from the upload reply; it stays false if that reply fails or has not arrived when
     * the ad closes.
     */
    private boolean valid = false;
    /**
     * True only between onVideoCompletion and any later playback event that clears it.
     */
    private boolean isRewardComplete;
    private CustomDialog mDialog;

    private UnifiedVivoRewardVideoAdListener adListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            isRewardComplete = false;
            Log.i(TAG, "onAdReady");
            playRewardVideo();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {


            isRewardComplete = false;
            Log.i(TAG, "广告加载失败:" + vivoAdError.getCode() + "  " + vivoAdError.getMsg());
            closeLoadingDialog();
            // The error dialog lets the user retry with loadAd or close the activity.
            showErrorView(VideoActivity.this, vivoAdError.getMsg());
        }

        @Override
        public void onAdClick() {
            Log.i(TAG, "onAdClick：广告被点击");
            if (isRewardComplete) {
                isRewardComplete = true;
            } else {
                isRewardComplete = false;
            }
        }

        @Override
        public void onAdShow() {
            Log.i(TAG, "onAdShow：广告展示成功");
            isRewardComplete = false;
        }

        @Override
        public void onRewardVerify() {

        }

        @Override
        public void onAdClose() {
            Log.i(TAG, "onAdClose：关闭广告成功");
            // Both flags must be true. For example, a completed video whose upload reply is still
            // pending leaves valid false, so no result is set. finish runs in every case.
            if (valid & isRewardComplete) {
                // This is the only place a result is set; any other close ends with the Activity
                // default, RESULT_CANCELED.
                setResult(22222);
            } else if (!isRewardComplete) {
                Log.i(TAG, "激励广告任务未完成，不发放奖励");
            }
            finish();

        }
    };
    private MediaListener mediaListener = new MediaListener() {

        @Override
        public void onVideoStart() {
            isRewardComplete = false;
            Log.i(TAG, "onVideoStart：开始播放视频广告");
        }

        @Override
        public void onVideoPause() {
            isRewardComplete = false;
            Log.i(TAG, "onVideoPause....");
        }

        @Override
        public void onVideoPlay() {
            isRewardComplete = false;
            Log.i(TAG, "onVideoPlay....");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            isRewardComplete = false;
            Log.i(TAG, "onVideoError:" + vivoAdError.toString());

        }

        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "onVideoCompletion：视频播放完成");
            isRewardComplete = true;
            int id1 = SpUtils.getLoginRecordLandBean(VideoActivity.this).getData().getId();
            // The id is sent as a string; the reply comes back through returnTimesUpload.
            mPresenter.postTimesUpload(id1 + "");//上传观看视频

        }

        @Override
        public void onVideoCached() {

        }
    };

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        showLoadingDialog();
        mPresenter = new VideoRewardPresenter(this);
        loadAd();
    }

    private void loadAd() {
        // The stored position id is read under "video_position_id", with the given default when
        // the key is absent.
        String adPhoneId = SettingSp.getInstance().getStringValue("video_position_id", "YOUR_VIDEO_POSITION_ID");
        AdParams.Builder builder = new AdParams.Builder(adPhoneId);
        // Each call builds a new ad object with the same listeners, so a retry from the error
        // dialog replaces the previous one.
        mViVORewardVideoAd = new UnifiedVivoRewardVideoAd(this, builder.build(), adListener);
        mViVORewardVideoAd.setMediaListener(mediaListener);
        mViVORewardVideoAd.loadAd();
    }

    @Override
    public void returnTimesUpload(IsMemberBean bean) {
        // A non-200 reply or null data leaves valid as it was.
        if (bean != null && bean.getCode() == 200) {
            if (bean.getData() != null) {
                valid = bean.getData().isValid();
            }
        }
    }


    public void playRewardVideo() {
        closeLoadingDialog();
        if (mViVORewardVideoAd != null) {
            // A Handler created this way posts to the current thread's looper, here the main
            // thread, after 200 ms.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    mViVORewardVideoAd.showAd(VideoActivity.this);
                }
            }, 200);
        }
    }

    @Override
    public void showLoadingDialog() {
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void closeLoadingDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showLong(msg);
    }

    /**
     * Does nothing on this screen.
     */
    @Override
    public void loginOut() {

    }

    @Override
    public Context getContext() {
        return this;
    }


    public void showErrorView(Activity context, String msg) {


        int screenWidth = ScreenUtils.getScreenWidth();
        // Dialog width is three quarters of the screen, using integer division first: 1080 / 4 =
        // 270, times 3 = 810.
        int i = screenWidth / 4 * 3;
        mDialog = new CustomDialog(context, R.layout.dialog_video_member, i, WindowManager.LayoutParams.WRAP_CONTENT);

        mDialog.setCancelable(true);
        TextView content = (TextView) mDialog.findViewById(R.id.dialog_video_member_tv_content);
        TextView cancel = (TextView) mDialog.findViewById(R.id.dialog_video_member_tv_cancel);
        TextView continueTv = (TextView) mDialog.findViewById(R.id.dialog_video_member_tv_continue);
        continueTv.setText("重新请求");
        content.setText(msg);

        continueTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                loadAd();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                finish();
            }
        });

        // The dialog is shown only if the activity is not finishing and this dialog is not already
        // visible.
        if (!context.isFinishing() && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

}
