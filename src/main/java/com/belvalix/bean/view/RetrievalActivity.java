/*
 * Runs a five-second countdown over a front-camera preview, then takes a picture automatically and
 * lets the user return it to the caller or retake it. onCreate opens the camera and starts a
 * TimeCount. Each tick writes the remaining seconds into tvTack, and onFinish hides the count,
 * shows the choice button and asks CameraManager to take a photo through callback. callback saves
 * the picture bytes on an io thread, putting the path in photo and the success flag in
 * isPhotoTakingState. Clicks go to SingleClickAspect before onViewClickedBody acts on them, and
 * onPause and onResume use tvTack's text "0" as the sign that the countdown is over.
 */
package com.belvalix.bean.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.R;
import com.belvalix.bean.psychology.jiguang.utils.photovideo.takevideo.camera.CameraManager;
import com.belvalix.bean.psychology.jiguang.utils.photovideo.takevideo.camera.CameraView;
import com.belvalix.bean.psychology.jiguang.utils.photovideo.takevideo.utils.FileUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 倒计时自动拍照界面
 */

public class RetrievalActivity extends AppCompatActivity {
    /**
     * Request code used by launchForPhoto; backPicture returns the saved path in the take_photo
     * extra under result code 99.
     */
    public static final int REQUEST_PHOTO = 0x01;
    /**
     * Static description of the onViewClicked execution, built once in initJoinPoints and reused
     * for every click join point.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    @BindView(R.id.retrieval_textureView)
    TextureView mTextureView;
    @BindView(R.id.retrieval_cameraView)
    CameraView mCameraView;
    @BindView(R.id.retrieval_tv_flash)
    TextView tvFlash;
    @BindView(R.id.retrieval_iv_facing)
    ImageView mIvFacing;
    @BindView(R.id.retrieval_rl_camera)
    RelativeLayout mRlCamera;
    @BindView(R.id.retrieval_iv_choice)
    ImageView mIvChoice;
    @BindView(R.id.retrieval_tv_tack)
    TextView tvTack;
    private Context mContext;
    private CameraManager cameraManager;
    private boolean isPhotoTakingState;
    /**
     * Gates touch focus and zoom: startTimer sets it true, and every tick, onFinish and stopTimer
     * set it false.
     */
    private boolean isFinish = true;
    /**
     * Set by onPause when it stops an unfinished countdown, so that onResume knows to start a new
     * one.
     */
    private boolean isTimerPaused;
    private Handler mHandler = new Handler();

    static {
        // Runs once when the class loads, so clickStaticPart is ready before any view can be
        // clicked.
        initJoinPoints();
    }

    // 为 onViewClicked 创建切面所需的连接点信息
    private static void initJoinPoints() {
        Factory factory = new Factory("RetrievalActivity.java", RetrievalActivity.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.view.RetrievalActivity",
                        "android.view.View", "view", "", "void"), 269);
    }

    /**
     * Starts this screen with REQUEST_PHOTO; if the user closes the screen or no photo was saved,
     * the caller gets the default canceled result.
     */
    public static void launchForPhoto(Activity activity) {
        activity.startActivityForResult(new Intent(activity, RetrievalActivity.class), REQUEST_PHOTO);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_retrieval);
        // Binding must follow setContentView because the binding looks views up in the window's
        // decor view; initData uses mTextureView and mCameraView right after it.
        ButterKnife.bind(this);
        setFinishOnTouchOutside(false);
        initData();
        // The countdown starts at once, so the picture is requested about five seconds after the
        // screen opens.
        startTimer();
    }

    protected void initData() {
        cameraManager = CameraManager.getInstance(getApplication());
        cameraManager.setCameraType(0);
        // The view has not been laid out yet at this point, so onResume opens the camera again
        // once the surface exists.
        cameraManager.openFrontCamera(RetrievalActivity.this, mTextureView.getSurfaceTexture(),
                mTextureView.getWidth(), mTextureView.getHeight());
        setCameraFlashState();
        // Taps and pinches on the overlay reach the camera only while isFinish is true.
        mCameraView.setOnViewTouchListener(new CameraView.OnViewTouchListener() {
            @Override
            public void handleFocus(float x, float y) {
                if (isFinish)
                    cameraManager.handleFocusMetering(x, y);
            }

            @Override
            public void handleZoom(boolean zoom) {
                if (isFinish)
                    cameraManager.handleZoom(zoom);
            }
        });
    }

    /**
     * Maps the camera's flash mode to the label: 0 shows auto and 1 shows on, both selected; 2
     * shows off, unselected; any other value leaves the label unchanged.
     */
    private void setCameraFlashState() {
        int flashType = cameraManager.getCameraFlash();
        switch (flashType) {
            case 0:
                tvFlash.setSelected(true);
                tvFlash.setText("自动");
                break;
            case 1:
                tvFlash.setSelected(true);
                tvFlash.setText("开启");
                break;
            case 2:
                tvFlash.setSelected(false);
                tvFlash.setText("关闭");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A paused countdown starts over from five seconds rather than from where it stopped,
        // because startTimer always builds a new TimeCount.
        if (isTimerPaused) {
            isTimerPaused = false;
            startTimer();
        }
        // A text of 0 means the countdown finished and a picture was requested, so the choice
        // button is shown and the camera is not reopened. An empty or non-zero count reopens the
        // preview; for example, paused at 3, the count is not 0, so the camera opens again.
        if (mTextureView.isAvailable()) {
            System.out.println("倒计时时长：" + tvTack.getText().toString());
            if (!TextUtils.isEmpty(tvTack.getText().toString().trim())) {
                if (TextUtils.equals(tvTack.getText().toString(), "0")) {
                    mIvChoice.setVisibility(View.VISIBLE);
                } else {
                    mIvChoice.setVisibility(View.GONE);
                    cameraManager.openFrontCamera(RetrievalActivity.this, mTextureView.getSurfaceTexture(),
                            mTextureView.getWidth(), mTextureView.getHeight());
                }
            } else {
                mIvChoice.setVisibility(View.GONE);
                cameraManager.openFrontCamera(RetrievalActivity.this, mTextureView.getSurfaceTexture(),
                        mTextureView.getWidth(), mTextureView.getHeight());
            }
        } else {
            // With no surface yet, the camera is opened from onSurfaceTextureAvailable instead.
            mTextureView.setSurfaceTextureListener(listener);
        }
    }

    private Subscription takePhotoSubscription;
    /**
     * Opens the front camera once the preview surface exists; returning true from
     * onSurfaceTextureDestroyed lets the TextureView release the surface itself.
     */
    private TextureView.SurfaceTextureListener listener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            mIvChoice.setVisibility(View.GONE);
            cameraManager.openFrontCamera(RetrievalActivity.this, surface, width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    @Override
    protected void onPause() {
        // Unsubscribing stops a save still running from reporting to the UI after the screen
        // leaves the foreground.
        if (takePhotoSubscription != null) {
            takePhotoSubscription.unsubscribe();
        }
        // Only an unfinished countdown is stopped and marked paused; once it has reached 0, resume
        // does not restart the timer.
        if (!TextUtils.equals(tvTack.getText().toString(), "0")) {
            stopTimer();
            isTimerPaused = true;
        }
        // The camera is released on every pause and reopened in onResume.
        cameraManager.closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mCameraView.removeOnZoomListener();
        super.onDestroy();
        // Cancels any running countdown so that its onFinish does not run after the activity is
        // destroyed.
        stopTimer();
    }

    private String photo;

    /**
     * Only sets the result; the caller finishes the activity afterwards.
     */
    private void backPicture() {
        Intent intent = new Intent();
        intent.putExtra("take_photo", photo);
        setResult(99, intent);
    }

    //拍照
    private Camera.PictureCallback callback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] datas, Camera camera) {
            // Saving runs on an io thread and the outcome is delivered on the main thread, where
            // only the choice button's visibility changes.
            takePhotoSubscription = Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    if (!subscriber.isUnsubscribed()) {
                        System.out.println("保存拍摄的照片");
                        // photo is set only when savePhoto reports success, so it stays null after
                        // a failed save; the front-facing flag goes to savePhoto along with the
                        // bytes.
                        String photoSrc = FileUtils.getUploadPhotoFile(mContext);
                        isPhotoTakingState = FileUtils.savePhoto(photoSrc, datas, cameraManager.isCameraFrontFacing());
                        if (isPhotoTakingState)
                            photo = photoSrc;
                        subscriber.onNext(isPhotoTakingState);
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            // A false or null outcome leaves the button as onFinish set it.
                            if (aBoolean != null && aBoolean)
                                mIvChoice.setVisibility(View.VISIBLE);
                        }
                    });
        }
    };

    /**
     * Acts on the clicked view's id; being static, it reaches the activity's fields through the
     * activity argument.
     */
    static final void onViewClickedBody(RetrievalActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.retrieval_tv_flash:
                // After the flash mode changes, the label is refreshed from the camera's new mode.
                activity.cameraManager.changeCameraFlash(activity.mTextureView.getSurfaceTexture(),
                        activity.mTextureView.getWidth(), activity.mTextureView.getHeight());
                activity.setCameraFlashState();
                break;
            case R.id.retrieval_iv_facing:
                activity.cameraManager.changeCameraFacing(activity, activity.mTextureView.getSurfaceTexture(),
                        activity.mTextureView.getWidth(), activity.mTextureView.getHeight());
                break;
            case R.id.retrieval_iv_choice://返回拍摄的照片
                // If the save has not finished or has failed, photo is null and the activity
                // finishes without setting a result.
                if (activity.photo != null)
                    activity.backPicture();
                activity.finish();
                break;
            case R.id.retrieval_iv_close:
                //已拍照则重新拍摄，否则关闭界面
                if (activity.isPhotoTakingState) {
                    // Retake: clears the saved path, hides the choice button, restarts the preview
                    // and shows a fresh count of 5 before starting a new countdown.
                    activity.isPhotoTakingState = false;
                    activity.photo = null;
                    activity.mIvChoice.setVisibility(View.GONE);
                    activity.cameraManager.restartPreview();
                    activity.tvTack.setVisibility(View.VISIBLE);
                    activity.tvTack.setText("5");
                    activity.startTimer();
                } else {
                    activity.finish();
                }
                break;
        }
    }

    @OnClick({R.id.retrieval_tv_flash, R.id.retrieval_iv_facing, R.id.retrieval_iv_choice, R.id.retrieval_iv_close})
    public void onViewClicked(View view) {
        // 点击交由 SingleClickAspect 处理，防止重复点击
        try {
            // The join point records this activity as both this and target and the clicked view as
            // the argument; the activity, view and join point are packed into state for
            // ViewClickClosure.
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new ViewClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private TimeCount time;

    /**
     * Builds a new countdown of five seconds that ticks every second.
     */
    public void startTimer() {
        isFinish = true;
        time = new TimeCount(5 * 1000, 1000);
        time.start();
    }

    /**
     * time is null until the first startTimer, hence the check.
     */
    public void stopTimer() {
        isFinish = false;
        if (null != time)
            time.cancel();
    }

    /**
     * An inner class, so its callbacks can update tvTack, mIvChoice and isFinish and request the
     * picture from the activity's camera.
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次 onTick()
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            System.out.println("=======一键登录======");
            // Writes 0 as the finished marker that onResume and onPause check, hides the count,
            // and shows the choice button before the picture is saved.
            isFinish = false;
            tvTack.setText(0 + "");
            tvTack.setVisibility(View.GONE);
            mIvChoice.setVisibility(View.VISIBLE);

            //启动拍照
            cameraManager.takePhoto(callback);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            isFinish = false;
            // Rounds instead of truncating so the display counts 5, 4, 3, 2, 1: with 4998 ms left,
            // 4.998 rounds to 5, where truncation would show 4.
            long second = Math.round((double) millisUntilFinished / 1000);
            tvTack.setText(second + "");
            System.out.println("=======计时过程中======" + second + "秒数");
        }
    }
}
