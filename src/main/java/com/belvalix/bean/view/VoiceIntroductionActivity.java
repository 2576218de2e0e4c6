/*
 * Screen for a user's voice introduction: it fetches the stored clip, records a new one while the
 * microphone is long-pressed, plays back either the remote URL or the local recording, deletes it,
 * and uploads it. onCreate reads the token and uid, then asks VoiceIntroductionPresenter for the
 * current sound. returnGetSound picks the initial state. A long press runs the storage check, then
 * the microphone check, then longPressClickEvent, which starts WaveMp3Recorder; its stop callback
 * stores the file in voiceList. Confirm uploads voiceList through AlbumUploadPresenter, and
 * returnAlbumUpload passes the first returned value to postSound. The text of tvStatus acts as the
 * state that onViewClicked branches on, and a single shared MediaPlayer is driven by the focus
 * listener, the playback methods and a progress thread that reports through MyHandler.
 */
package com.belvalix.bean.view;

import android.app.Activity;
import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.belvalix.bean.utils.LocalMediaUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.AlbumUploadContract;
import com.belvalix.bean.contract.VoiceIntroductionContract;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.VoiceIntroductionBean;
import com.belvalix.bean.myview.WaveMp3Recorder;
import com.belvalix.bean.presenter.AlbumUploadPresenter;
import com.belvalix.bean.presenter.VoiceIntroductionPresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.NetWorkUtils;
import com.belvalix.bean.utils.PermissionManager;
import com.belvalix.bean.utils.SdcardUtils;
import com.belvalix.bean.utils.SpUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 语音简介界面
 */
public class VoiceIntroductionActivity extends MyBaseActivity implements AlbumUploadContract.View, VoiceIntroductionContract.View {
    /**
     * Used as the log tag for the player listeners and for LogUtils when reading a file's duration
     * fails.
     */
    private static final String TAG = VoiceIntroductionActivity.class.getSimpleName();

    /**
     * These views are filled by ButterKnife.bind in onCreate, so they stay null until the layout
     * has been set and bound.
     */
    @BindView(R.id.voice_introduction_img_delete)
    ImageView imgDelete;
    @BindView(R.id.voice_introduction_img_microphone)
    ImageView imgMicrophone;
    @BindView(R.id.voice_introduction_img_confirm)
    ImageView imgConfirm;
    @BindView(R.id.voice_introduction_tv_duration)
    TextView tvDuration;
    @BindView(R.id.voice_introduction_tv_status)
    TextView tvStatus;

    /**
     * Records the clip and draws the wave animation; its onResume, onPause and release calls
     * follow the activity lifecycle.
     */
    @BindView(R.id.voice_introduction_wave_line)
    WaveMp3Recorder waveLine;

    /**
     * Set by returnGetSound. When it is empty or null, longPressClickEvent may start a recording;
     * when it is non-empty, recording is blocked until the stored profile is deleted and fetched
     * again.
     */
    private String sound;//语音url
    /**
     * Taken from the first entry of the upload response and sent together with the uploaded value
     * to postSound.
     */
    private String sid;//语音id
    /**
     * Set when a recording stops and cleared on delete or when a remote sound is found; whether it
     * is non-null decides if the confirm button shows during and after playback.
     */
    private File mVoiceFile;//麦克风录音文件

    /**
     * Read once from the stored login record in onCreate and passed to every presenter call
     * together with uid.
     */
    private String token;
    private int uid;
    private AlbumUploadPresenter mPresenter;
    private VoiceIntroductionPresenter mVPresenter;

    //acs图片上传
    private Map<String, RequestBody> params;
    /**
     * Rebuilt as a one-entry list each time a recording stops; confirm uploads only while it is
     * non-empty.
     */
    private List<LocalMedia> voiceList;
    /**
     * Holds the var values of the upload response entries whose state is not "error"; only the
     * first one is sent as the sound.
     */
    private List<String> voiceStringList;
    /**
     * Created and acquired in initMediaPlayer, and released on back press and in onDestroy.
     */
    private WifiManager.WifiLock wifiLock;
    /**
     * Whole seconds counted by the timer when recording stopped, for example 7000 ms gives 7.
     */
    private int seconds;
    /**
     * Subscription of the per-second recording counter; it is unsubscribed when the recorder
     * reports a stop.
     */
    private Subscription subscribe;
    /**
     * Grows by 1000 on each timer tick and is reset to 0 when recording stops.
     */
    private long currentMilliseconds = 0;
    /**
     * True when the server holds a voice profile; the delete button then calls the server instead
     * of deleting the local file.
     */
    private boolean isSetUp = false;
    /**
     * Only pausePlayVideo changes this flag, and it decides there whether the next click pauses or
     * resumes.
     */
    private boolean isPause = false;
    /**
     * A single worker thread, so progress loops run one after another in the order they were
     * submitted; onDestroy shuts it down.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Created during activity construction, so its messages are handled on the main thread where
     * the TextView can be updated.
     */
    private MyHandler myHandler = new MyHandler(this);
    private String[] permissions = {"android.permission.RECORD_AUDIO"};
    private int requestCodePre = 321;
    private int requestCodeSer = 123;
    private boolean isPermission = false;
    /**
     * The one player shared by every playback path; focus loss, the back button and onDestroy can
     * set it to null, and startPlayVideo calls initMediaPlayer again in that case.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Kept so that onDestroy can abandon the exact focus request made on API 26 and above.
     */
    private AudioFocusRequest focusRequest;

    /**
     * Carries progress ticks from the background polling loop to the main thread, and holds the
     * activity only weakly so a pending message does not keep a finished screen alive.
     */
    private static class MyHandler extends Handler {
        //持有弱引用VoiceIntroductionActivity，GC回收时会被回收掉.
        private WeakReference<Activity> mActivity;

        MyHandler(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // The weak reference is read on each message; the duration label is then taken from
            // the player's current position.
            VoiceIntroductionActivity mActivity = (VoiceIntroductionActivity) this.mActivity.get();
            //处理消息
            if (message.what == 100) {
                // The first tick means playback is running, so the loading dialog shown by
                // startPlayVideo is closed here.
                if (LoadingDialog.getLoadingDialog() != null) {
                    LoadingDialog.cancelDialogForLoading();
                }

                if (null != mActivity.mediaPlayer) {
                    // The position is in milliseconds and integer division drops the remainder, so
                    // 4500 is shown as "4s".
                    int duration = mActivity.mediaPlayer.getCurrentPosition() / 1000;
                    String s = duration + "s";
                    mActivity.tvDuration.setText(s);
                }
            }
        }
    }

    /**
     * Reacts to audio focus changes: gaining focus resumes the player at full volume, a permanent
     * loss releases it, a transient loss pauses it, and ducking drops the volume to one tenth.
     */
    AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    // On a gain with no player, a new bare player is created; only the volume call
                    // below runs on it.
                    if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
                    else if (!mediaPlayer.isPlaying()) mediaPlayer.start();
                    mediaPlayer.setVolume(1.0f, 1.0f);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying())
                            mediaPlayer.stop();
                        // After release the reference is set to null so that the null checks
                        // elsewhere treat the player as gone and startPlayVideo builds a new one.
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.setVolume(0.1f, 0.1f);
                    }
                    break;
            }
        }
    };

    @Override
    protected void  onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, otherwise the bound views would not be
        // found.
        setBaseContentView(R.layout.activity_voice_introduction);
        ButterKnife.bind(this);

        //设置返回按钮点击事件
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("MediaPlayer", "onBack");
                //停止播放
                if (null != mediaPlayer) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                if (wifiLock != null) {
                    if (wifiLock.isHeld()) {
                        wifiLock.release();
                    }
                }

                //关闭activity
                finish();
            }
        });
        //设置标题
        setTvTitle("语音简介");
        // The dialog stays open until returnGetSound closes it.
        showLoadingDialog();
        //获取本地token
        token = SpUtils.getLoginRecordLandBean(VoiceIntroductionActivity.this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(VoiceIntroductionActivity.this).getData().getId();
        mPresenter = new AlbumUploadPresenter(this);
        mVPresenter = new VoiceIntroductionPresenter(this);
        //获取音频url
        mVPresenter.postGetSound(token, uid);

        // Starting a recording starts the per-second counter; stopping it stores the file,
        // switches the UI to the completed state and replaces the counter value with the file's
        // decoded duration.
        waveLine.setOnRecordStateChangeListener(new WaveMp3Recorder.OnRecordStateChangeListener() {
            @Override
            public void onStartRecord() {
                countDownTimer();
            }

            @Override
            public void onStopRecord(File recordFile, boolean isCancel) {
                //获取File文件路径
                mVoiceFile = recordFile;
                voiceList = new ArrayList<>();
                // The path is wrapped as a LocalMedia so that confirm can run it through the same
                // path handling as other media.
                voiceList.add(LocalMediaUtils.create(1, recordFile.getPath(), "audio/mp3"));
                // The counter is read before it is reset; for example 12000 ms gives 12 seconds.
                seconds = (int) (currentMilliseconds / 1000);
                currentMilliseconds = 0;
                voiceRecordingEnd();
                // The label shows the real length of the file rather than the tick count; for
                // example a file of 3450 ms shows "3s".
                long audioFileVoiceTime = getAudioFileVoiceTime(recordFile.getPath()) / 1000;
                String time = audioFileVoiceTime + "s";
                tvDuration.setText(time);
                // The interval is stopped here so that later ticks do not overwrite the duration
                // just shown.
                if (subscribe != null) {
                    if (!subscribe.isUnsubscribed()) {
                        subscribe.unsubscribe();
                    }
                }
            }
        });

        //语音按钮长按事件
        imgMicrophone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //检查权限后开始录音
                checkStoragePermission();
                return true;
            }
        });

        // Returning false leaves the event unconsumed, so the long-press and click handling still
        // receive it.
        imgMicrophone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                }
                return false;
            }
        });

        // This runs at startup, so audio focus is requested and the Wi-Fi lock is taken as soon as
        // the screen opens.
        initMediaPlayer();
    }

    /**
     * 录音计时方法
     */
    private void countDownTimer() {
        // The first emission has no delay and each tick adds 1000 before updating, so the label
        // reads "1s" right away, and after ticks at 0, 1 and 2 seconds it reads "3s". observeOn
        // puts the updates on the main thread.
        subscribe = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        currentMilliseconds += 1000;
                        String s = currentMilliseconds / 1000 + "s";
                        tvDuration.setText(s);
                    }
                });
    }

    /**
     * Builds a throwaway player, prepares it synchronously and returns its duration in
     * milliseconds; it returns 0 for a null or empty path or when setting the source or preparing
     * throws IOException.
     */
    public long getAudioFileVoiceTime(String audioPath) {
        long duration = 0;
        if (audioPath != null && !audioPath.isEmpty()) {
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(audioPath);
                player.prepare();
                duration = player.getDuration();
            } catch (IOException e) {
                LogUtils.e(TAG, e.getMessage());
            }
            player.stop();
            player.reset();
            player.release();
        }
        return duration;
    }

    /**
     * 获取时分秒
     */
    public static String getFormatHMS(long time) {
        // Milliseconds become whole seconds before splitting. For example 3725000 becomes 3725 s,
        // so s=5, m=62 and h=1, shown as "01:02:05". Hours are not wrapped.
        time = time / 1000;
        long s = time % 60;   //总秒数 除以 60 的余数 就是秒
        long m = time / 60;   //拿到分钟 总秒数 除以 60 就是分钟
        long h = m / 60;    //拿到小时 分钟 除以 60 就是小时
        return String.format("%02d:%02d:%02d", (int) h, (int) (m % 60), (int) s);
    }

    @OnClick({R.id.voice_introduction_img_delete, R.id.voice_introduction_img_microphone,
            R.id.voice_introduction_img_confirm})
    public void onViewClicked(View view) {
        // Handles the three buttons; the microphone case reads the current state from the text of
        // tvStatus.
        switch (view.getId()) {
            case R.id.voice_introduction_img_delete://删除语音
                // With a stored profile the delete goes to the server; without one, only the local
                // recording file is removed. Both paths refuse while the player is playing.
                if (isSetUp) {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        showToast(getResources().getString(R.string.during_playback_delete_operation_is_not_allowed));
                    } else {
                        showLoadingDialog();
                        // returnDelSound handles the answer: on success it fetches the profile
                        // again, otherwise it closes the dialog.
                        mVPresenter.postDelSound(token, uid);
                    }
                } else {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        showToast(getResources().getString(R.string.during_playback_delete_operation_is_not_allowed));
                    } else {
                        if (mVoiceFile != null) {
                            boolean success = SdcardUtils.deleteFile(mVoiceFile.getAbsolutePath());
                            if (success) {
                                mVoiceFile = null;
                                // Once the file is gone, the UI goes back to the initial
                                // long-press prompt.
                                voiceStart();
                            } else {
                                showToast(getResources().getString(R.string.failed_to_delete));
                            }
                        } else {
                            showToast(getResources().getString(R.string.file_does_not_exist));
                        }
                    }
                }
                break;
            case R.id.voice_introduction_img_confirm://发布语音
                //获取图片上传参数
                params = new HashMap<>();
                if (null != mediaPlayer) {
                    if (!mediaPlayer.isPlaying()) {
                        // An empty or null voiceList skips the upload with no message.
                        if (voiceList != null && voiceList.size() != 0) {
                            for (int i = 0; i < voiceList.size(); i++) {
                                String realPath = null;
                                // Content URIs use the path copied for Android Q; plain paths are
                                // used directly, and entries whose path is empty are skipped.
                                if (PictureMimeType.isContent(voiceList.get(i).getPath())) {
                                    realPath = voiceList.get(i).getAndroidQToPath();
                                } else {
                                    realPath = voiceList.get(i).getPath();
                                }
                                if (!TextUtils.isEmpty(realPath)) {
                                    //设置上传文件对象
                                    File file = new File(realPath);
                                    //设置参数类型为form-data
                                    RequestBody requestBody = RequestBody.create(MediaType.parse("audio/*"), file);
                                    // The key ends the quoted part name and appends a filename
                                    // attribute. For a file "a.mp3" it reads
                                    // image[]";filename="a.mp3, which places the file's name in
                                    // the form-data header once the key is written inside the
                                    // quoted name.
                                    String key = "image[]\";filename=\"" + file.getName();
                                    //添加上传的参数
                                    params.put(key, requestBody);
                                }
                            }
                            showLoadingDialog();
                            // The answer arrives in returnAlbumUpload, which either continues to
                            // postSound or closes the dialog.
                            mPresenter.postAlbumUpload(params);
                        }
                    } else {
                        showToast(getResources().getString(R.string.it_is_playing_and_cannot_be_set_up));
                    }
                } else {
                    if (voiceList != null && voiceList.size() != 0) {
                        for (int i = 0; i < voiceList.size(); i++) {
                            String realPath = null;
                            if (PictureMimeType.isContent(voiceList.get(i).getPath())) {
                                realPath = voiceList.get(i).getAndroidQToPath();
                            } else {
                                realPath = voiceList.get(i).getPath();
                            }
                            if (!TextUtils.isEmpty(realPath)) {
                                //设置上传文件对象
                                File file = new File(realPath);
                                //设置参数类型为form-data
                                RequestBody requestBody = RequestBody.create(MediaType.parse("audio/*"), file);
                                String key = "image[]\";filename=\"" + file.getName();
                                //添加上传的参数
                                params.put(key, requestBody);
                            }
                        }
                        showLoadingDialog();
                        mPresenter.postAlbumUpload(params);
                    }
                }
                break;
            case R.id.voice_introduction_img_microphone://开始录音
                // Each branch compares the status text with a string resource, so changing those
                // strings' text, or giving two of them the same text, changes which branch runs.
                if (TextUtils.equals(tvStatus.getText().toString(), getResources().getString(R.string.recording))) {
                    if (waveLine != null) {
                        if (waveLine.isRecording()) {
                            waveLine.stopRecord();
                        }
                        // The UI switches to the completed state even if the recorder had already
                        // stopped.
                        voiceRecordingEnd();
                    }
                } else if (TextUtils.equals(tvStatus.getText().toString(), getResources().getString(R.string.now_playing)) || TextUtils.equals(tvStatus.getText().toString(), getResources().getString(R.string.keep_playing))) {
                    // Both "now playing" and "keep playing" route to the same pause and resume
                    // toggle.
                    pausePlayVideo();
                } else if (TextUtils.equals(tvStatus.getText().toString(), getResources().getString(R.string.recording_is_complete))) {//播放完本地语音
                    // After a recording, a click plays the local file and shows the playing state
                    // right away.
                    if (mVoiceFile != null && !TextUtils.isEmpty(mVoiceFile.getPath())) {
                        startPlayVideo(mVoiceFile.getPath());
                        voicePlaying();
                    }
                } else if (TextUtils.equals(tvStatus.getText().toString(), getResources().getString(R.string.click_to_play))) {//点击播放远程语音
                    // The remote URL is preferred and needs a network connection; without a URL
                    // the local recording is played. The playing state is set later by the
                    // prepared listener.
                    if (!TextUtils.isEmpty(sound)) {
                        //判断网络状态
                        boolean netConnected = NetWorkUtils.isNetConnected(this);
                        if (!netConnected) {
                            showToast(getResources().getString(R.string.the_current_network_is_unavailable_please_check_the_network));
                            return;
                        }
                        startPlayVideo(sound);
                    } else {
                        if (mVoiceFile != null && !TextUtils.isEmpty(mVoiceFile.getPath())) {
                            startPlayVideo(mVoiceFile.getPath());
                        }
                    }
                } else if (TextUtils.equals(tvStatus.getText().toString(), getResources().getString(R.string.play_complete))) {//重新播放远程语音
                    // Replays after completion with the same preference for the remote URL, and
                    // sets the playing state at once.
                    if (!TextUtils.isEmpty(sound)) {
                        //判断网络状态
                        boolean netConnected = NetWorkUtils.isNetConnected(this);
                        if (!netConnected) {
                            showToast(getResources().getString(R.string.the_current_network_is_unavailable_please_check_the_network));
                            return;
                        }
                        startPlayVideo(sound);
                    } else {
                        if (mVoiceFile != null && !TextUtils.isEmpty(mVoiceFile.getPath())) {
                            startPlayVideo(mVoiceFile.getPath());
                        }
                    }
                    voicePlaying();
                }
                break;
        }

    }

    /**
     * 开始录音
     */
    public void voiceStart() {
        tvDuration.setText("0s");
        imgConfirm.setVisibility(View.INVISIBLE);
        imgDelete.setVisibility(View.INVISIBLE);
        imgMicrophone.setImageResource(R.mipmap.huatong);
        tvStatus.setText(getResources().getString(R.string.hold_to_speak_long_press_to_start_recording));
    }

    /**
     * 录音中
     */
    public void voiceRecording() {
        imgConfirm.setVisibility(View.INVISIBLE);
        imgDelete.setVisibility(View.INVISIBLE);
        imgMicrophone.setImageResource(R.mipmap.luzhizhong);
        tvStatus.setText(getResources().getString(R.string.recording));
    }

    /**
     * 录音完成
     */
    public void voiceRecordingEnd() {
        imgConfirm.setVisibility(View.VISIBLE);
        imgDelete.setVisibility(View.VISIBLE);
        imgMicrophone.setImageResource(R.mipmap.bofang);
        tvStatus.setText(getResources().getString(R.string.recording_is_complete));
    }

    /**
     * 播放中
     */
    public void voicePlaying() {
        if (mVoiceFile != null && !TextUtils.isEmpty(mVoiceFile.getPath())) {
            imgConfirm.setVisibility(View.VISIBLE);
        } else {
            imgConfirm.setVisibility(View.INVISIBLE);
        }
        imgDelete.setVisibility(View.VISIBLE);
        imgMicrophone.setImageResource(R.mipmap.zanting);
        tvStatus.setText(getResources().getString(R.string.now_playing));
    }

    /**
     * 播放结束
     */
    public void voicePlayed() {
        // The player is reset only if it is still playing, then the label returns to "0s" and the
        // status routes the next click to a replay.
        stopPlayVideo();
        tvDuration.setText("0s");
        if (mVoiceFile != null && !TextUtils.isEmpty(mVoiceFile.getPath())) {
            imgConfirm.setVisibility(View.VISIBLE);
        } else {
            imgConfirm.setVisibility(View.INVISIBLE);
        }
        imgDelete.setVisibility(View.VISIBLE);
        imgMicrophone.setImageResource(R.mipmap.bofang);
        tvStatus.setText(getResources().getString(R.string.play_complete));
    }

    /**
     * Paused state: the "keep playing" text sends the next microphone click back to
     * pausePlayVideo, and the wave animation is stopped.
     */
    private void continuePlay() {
        tvStatus.setText(getResources().getString(R.string.keep_playing));
        imgDelete.setVisibility(View.VISIBLE);
        if (mVoiceFile != null && !TextUtils.isEmpty(mVoiceFile.getPath())) {
            imgConfirm.setVisibility(View.VISIBLE);
        } else {
            imgConfirm.setVisibility(View.INVISIBLE);
        }
        imgMicrophone.setImageResource(R.mipmap.bofang);
        if (waveLine != null) {
            waveLine.stopAnim();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void returnAlbumUpload(AlbumUploadBean albumUploadBean) {
        if (null != albumUploadBean && null != albumUploadBean.getData() && albumUploadBean.getCode() == 200) {
            List<AlbumUploadBean.DataBean> data = albumUploadBean.getData();
            voiceStringList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if (!TextUtils.equals(data.get(i).getState(), "error")) {
                    voiceStringList.add(data.get(i).getVar());
                }
            }
            if (voiceStringList.size() != 0) {
                sid = data.get(0).getVid();
                mVPresenter.postSound(token, uid, voiceStringList.get(0), sid);
            } else {
                closeLoadingDialog();
                if (data != null && data.size() != 0) {
                    showToast(data.get(0).getVar());
                }
            }
        } else {
            closeLoadingDialog();
            showToast(albumUploadBean.getMsg());
        }
    }

    @Override
    public void returnGetSound(VoiceIntroductionBean voiceIntroductionBean) {
        if (null != voiceIntroductionBean && null != voiceIntroductionBean.getData() && voiceIntroductionBean.getCode() == 200) {
            sound = voiceIntroductionBean.getData().getSound();
            if (TextUtils.isEmpty(sound)) {
                showToast(getResources().getString(R.string.no_voice_profile_has_been_set));
                isSetUp = false;
                voiceStart();
            } else {
                showToast(getResources().getString(R.string.the_voice_profile_has_been_set));
                mVoiceFile = null;
                isSetUp = true;
                tvStatus.setText(getResources().getString(R.string.click_to_play));
                tvDuration.setText("0s");
                imgConfirm.setVisibility(View.INVISIBLE);
                imgDelete.setVisibility(View.VISIBLE);
                imgMicrophone.setImageResource(R.mipmap.bofang);
            }
        } else {
            isSetUp = false;
            voiceStart();
            showToast(voiceIntroductionBean.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnDelSound(BaseBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200) {
            showToast(getResources().getString(R.string.successfully_deleted_the_voice_profile));
            isSetUp = false;
            mVoiceFile = null;
            mVPresenter.postGetSound(token, uid);
        } else {
            isSetUp = true;
            showToast(baseBean.getMsg());
            closeLoadingDialog();
        }
    }

    @Override
    public void returnSound(BaseBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200) {
            showToast(getResources().getString(R.string.the_voice_profile_is_set_successfully));
            mVPresenter.postGetSound(token, uid);
        } else {
            closeLoadingDialog();
            showToast(baseBean.getMsg());
        }
    }

    /**
     * Sets up the shared player, takes the Wi-Fi lock, requests audio focus and installs the
     * listeners. It runs from onCreate and again from startPlayVideo whenever the player is null.
     */
    private void initMediaPlayer() {
        if (null == mediaPlayer) mediaPlayer = new MediaPlayer();
                    /* Set the volume of sound */
        mediaPlayer.setVolume(1, 1);
                    /* Set looping flag */
        mediaPlayer.setLooping(false);
                    /* Keep the CPU awake during playback */
        mediaPlayer.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
                    /* 播放时保持WiFi连接 */
        if (wifiLock == null) wifiLock = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                .createWifiLock(WifiManager.WIFI_MODE_FULL, "wifilock");
        // Acquiring only when the lock is not held avoids stacking acquisitions, since a
        // reference-counted lock would otherwise need one release per acquire.
        if (!wifiLock.isHeld()) wifiLock.acquire();
        /* 请求音频焦点 */
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // API 26 and above use an AudioFocusRequest, which is stored for abandoning later; older
        // versions use the stream-based request with the same listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest = new AudioFocusRequest.
                    Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).
                    setOnAudioFocusChangeListener(focusChangeListener).
                    build();
            focusRequest.acceptsDelayedFocusGain();
            audioManager.requestAudioFocus(focusRequest);
        } else {
            audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.e(TAG, "mediaPlayer Listener prepared");
                // prepareAsync ends here. Playback has to start before updateDescTv, because the
                // polling loop exits as soon as isPlaying is false.
                mp.start();
                updateDescTv();
                voicePlaying();
                waveLine.startAnim();
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                Log.e("Progress:", "缓存进度" + percent + "%");
            }
        });
        // Resetting returns the player to idle so the next startPlayVideo can set a new source.
        // Returning false makes MediaPlayer also call the completion listener, which moves the UI
        // to the completed state.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showToast(getResources().getString(R.string.play_audio_introduction_something_went_wrong));
                Log.e(TAG, "mediaPlayer Listener error");
                if (null != LoadingDialog.getLoadingDialog()) {
                    LoadingDialog.cancelDialogForLoading();
                }
                mp.reset();
                return false;
            }
        });
        // Closes any leftover dialog, stops the wave and switches to the completed state, which
        // also resets the player if it is still playing.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.e(TAG, "mediaPlayer Listener completed");
                if (null != LoadingDialog.getLoadingDialog()) {
                    LoadingDialog.cancelDialogForLoading();
                }
                waveLine.stopAnim();
                voicePlayed();
            }
        });
    }

    /**
     * 播放音频
     */
    public void startPlayVideo(String url) {
        // When the player is null, only initMediaPlayer runs and this url is not loaded. Otherwise
        // the player is reset, given the url and prepared asynchronously, and the prepared
        // listener starts it.
        LoadingDialog.showDialogForLoading(VoiceIntroductionActivity.this);
        try {
            if (mediaPlayer == null) {
                initMediaPlayer();
            } else {
                mediaPlayer.start();
                updateDescTv();
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (null != LoadingDialog.getLoadingDialog()) {
                LoadingDialog.cancelDialogForLoading();
            }
            showToast(getResources().getString(R.string.play_audio_introduction_something_went_wrong));
        }
    }

    /**
     * 暂停
     */
    public void pausePlayVideo() {
        // Toggles on isPause: pausing stops the wave and shows the paused state, and resuming
        // restarts the wave and shows the playing state.
        if (mediaPlayer != null) {
            if (!isPause) {
                waveLine.stopAnim();
                mediaPlayer.pause();
                isPause = true;
                continuePlay();
            } else {
                waveLine.startAnim();
                mediaPlayer.start();
                isPause = false;
                voicePlaying();
            }
            // After a resume this restarts progress polling; after a pause the new loop ends at
            // once because the player is not playing.
            updateDescTv();
        }
    }

    /**
     * 停止
     */
    public void stopPlayVideo() {
        // reset returns the player to idle so it can take a new data source; a player that is not
        // playing is left as it is.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.reset();
            }
        }
    }

    /**
     * 更新进度
     */
    private void updateDescTv() {
        // The Thread object is only used as a Runnable by the executor. The loop sends message 100
        // once a second while the player plays, and the single worker makes a new loop wait until
        // the earlier one ends.
        Thread myThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        myHandler.sendEmptyMessage(100);
                        Thread.sleep(1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (executorService != null && !executorService.isShutdown()) {
            executorService.execute(myThread);
        } else {
            // When the executor has been shut down, a new one is created but this task is not
            // submitted.
            executorService = Executors.newSingleThreadExecutor();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The recorder view gets the lifecycle events it needs for its own resume and pause
        // handling.
        waveLine.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        waveLine.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the recorder, the player and the Wi-Fi lock, and abandons focus with the same
        // request or listener that was used. shutdownNow interrupts a sleeping progress loop, and
        // the catch in the loop absorbs the interruption.
        super.onDestroy();
        waveLine.release();
        Log.e("MediaPlayer", "onDestroy");
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (wifiLock != null) {
            if (wifiLock.isHeld()) {
                wifiLock.release();
            }
        }
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (focusRequest != null) audioManager.abandonAudioFocusRequest(focusRequest);
        } else {
            audioManager.abandonAudioFocus(focusChangeListener);
        }
        executorService.shutdownNow();
    }

    private void checkStoragePermission() {
        // First step of the chain that leads to recording: storage, then microphone, then
        // longPressClickEvent. A denial shows a toast and ends the chain.
        if (!PermissionManager.isGranted("MDroidS.permission-group.STORAGE")) {
            PermissionManager.permission(this, new PermissionManager.OnPermissionGrantCallback() {
                @Override
                public void onGranted() {
                    LogUtils.e("onGranted");
                    checkPermission();
                }

                @Override
                public void onDenied() {
                    LogUtils.e("onDenied");
                    showToast(StringUtils.getString(R.string.permission_storage_des));
                }

            }, "MDroidS.permission-group.STORAGE");
        } else {
            checkPermission();
        }
    }

    /**
     * 请求麦克风权限
     */
    private void checkPermission() {
        // Second step: once the microphone group is granted or already held, recording can begin.
        if (!PermissionManager.isGranted("MDroidS.permission-group.MICROPHONE")) {
            PermissionManager.permission(this, new PermissionManager.OnPermissionGrantCallback() {
                @Override
                public void onGranted() {
                    LogUtils.e("onGranted");
                    longPressClickEvent();
                }

                @Override
                public void onDenied() {
                    LogUtils.e("onDenied");
                    showToast(StringUtils.getString(R.string.permission_microphone_des));
                }

            }, "MDroidS.permission-group.MICROPHONE");
        } else {
            longPressClickEvent();
        }
    }

    public void longPressClickEvent() {
        // The recorder's own audio check must also pass. Recording starts only when no remote
        // sound is stored, and startRecord is skipped if a recording is already running.
        boolean hasPermission = new WaveMp3Recorder.CheckAudioPermission().isHasPermission(this);
        if (!hasPermission) {
            return;
        }
        if (TextUtils.isEmpty(sound)) {
            if (waveLine != null) {
                if (!waveLine.isRecording()) {
                    waveLine.startRecord();
                }
                voiceRecording();
            }
        }
    }
}
