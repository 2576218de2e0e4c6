/*
 * Records a voice clip of 5 to 60 seconds, uploads it, lets the user play it back and pick tags,
 * then publishes the clip with a text description. Tapping the record button moves through a state
 * machine keyed on the prompt text in tvNote: idle, then recording, then listening, then playing
 * or paused. A one-second ticker, a 51-second countdown timer and a background amplitude thread
 * report to the main thread through myHandler. After recording, the file goes out through the
 * presenter's upload call. The returned URL is stored in urlString, which drives the remote
 * playback and the final publish call.
 */
package com.belvalix.bean.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.contract.ReleaseSoundContract;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.LabelBean;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.myview.CircleProgress;
import com.belvalix.bean.myview.WaveMp3Recorder;
import com.belvalix.bean.presenter.ReleaseSoundPresenter;
import com.belvalix.bean.utils.FileHelper;
import com.belvalix.bean.utils.HandleResponseCode;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.NetWorkUtils;
import com.belvalix.bean.utils.PermissionManager;
import com.belvalix.bean.utils.SdcardUtils;
import com.belvalix.bean.utils.SpUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the contract's view callbacks; the presenter calls returnLabelList, returnAlbumUpload
 * and returnAddVoiceWall back into this screen.
 */
public class ReleaseSoundActivity extends MyBaseActivity implements ReleaseSoundContract.View{
    private final String TAG = ReleaseSoundActivity.class.getSimpleName();
    @BindView(R.id.release_sound_ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.release_sound_img_reset)
    ImageView imgReset;
    @BindView(R.id.release_sound_img_confirm)
    ImageView imgConfirm;
    @BindView(R.id.release_sound_rl_record)
    RelativeLayout rlRecord;
    @BindView(R.id.release_sound_img_record)
    ImageView imgRecord;
    @BindView(R.id.release_sound_tv_note)
    TextView tvNote;
    @BindView(R.id.release_sound_edt_content)
    EditText edtContent;
    @BindView(R.id.release_sound_tv_start_number)
    TextView tvStartNumber;
    @BindView(R.id.release_sound_tv_duration)
    TextView tvDuration;
    @BindView(R.id.release_sound_img_voice)
    ImageView imgVoice;
    @BindView(R.id.release_sound_img_play)
    ImageView imgPlay;
    @BindView(R.id.release_sound_tv_voice_length)
    TextView tvVoiceLength;
    @BindView(R.id.release_sound_tfl_label)
    TagFlowLayout tflLabel;
    @BindView(R.id.release_sound_tv_voice)
    TextView tvVoice;
    /**
     * Toggle used by pausePlayVideo for local playback: true while paused, so the next call
     * resumes.
     */
    private boolean isPause;

    /**
     * Single player shared by local playback of the recorded file and remote playback of the
     * uploaded URL; whichever path ran last decides which listeners are attached.
     */
    private  MediaPlayer mp;
    /**
     * True after a remote clip was paused, so the next play tap resumes with start() instead of
     * checking the URL and preparing again; reset when remote playback completes.
     */
    private boolean mSetData = false;
    private String labelString = "";
    /**
     * Token and uid are filled from the stored login record in initData and sent with the publish
     * request.
     */
    private String token;
    private int uid;
    /**
     * Delays the start of recording by 300 ms. A cancelled java.util.Timer cannot schedule again,
     * so isTimerCanceled tells clickToStartRecording to build a fresh one.
     */
    private Timer timer = new Timer();
    private boolean isTimerCanceled = false;
    private MediaRecorder recorder;
    private ObtainDecibelThread mThread;
    private File myRecAudioFile;
    private WifiManager.WifiLock wifiLock;

    /**
     * Status codes handed to HandleResponseCode when recording fails: this one for runtime
     * failures such as the microphone being refused, 1003 for I/O failures.
     */
    private static final int RECORD_DENIED_STATUS = 1000;
    /**
     * Recordings shorter than this many milliseconds are deleted by finishRecord.
     */
    private static final int MIN_INTERVAL_TIME = 5000;
    /**
     * Message codes for myHandler. They must not overlap the countdown codes 50 to 60 or the
     * playback codes 100 and 200.
     */
    private static final int CANCEL_RECORD = 5;
    private static final int START_RECORD = 7;
    /**
     * True from the moment the 51-second countdown starts until it ends or the recording is
     * cancelled; while set, a START_RECORD message is ignored.
     */
    private boolean mTimeUp = false;
    /**
     * Created on the main thread with the activity, so every message it receives is handled on the
     * UI thread, including those sent from timers and worker threads.
     */
    private MyHandler myHandler = new MyHandler(this);
    private AnimationDrawable mVoiceAnimation;
    /**
     * Single worker that runs the once-a-second playback position loop; a second submission waits
     * until the first loop ends.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Fires 51 s after recording starts to begin the 10-step countdown that ends the recording
     * automatically.
     */
    private  Timer mCountTimer;
    private ReleaseSoundPresenter mPresenter;
    @BindView(R.id.release_sound_progress)
    CircleProgress cProgress;
    /**
     * Three equal translucent gold colors, so the circular progress gradient looks like one solid
     * color.
     */
    private int[] COLORS = {Color.argb(100, 255, 215, 0),
            Color.argb(100, 255, 215, 0),
            Color.argb(100, 255, 215, 0)
    };
    /**
     * Server URL of the uploaded clip. An empty value means nothing is uploaded yet: the publish
     * button refuses and remote playback does nothing.
     */
    private String urlString;
    private RequestBody requestFile;
    /**
     * Multipart map for the upload, rebuilt on each confirm tap.
     */
    private Map<String, RequestBody> voiceParams;
    /**
     * All tags offered by the server; stays null until returnLabelList succeeds, and until then
     * the tag dialog will not open.
     */
    private List<String> labelList;
    private TagAdapter mActivityTagAdapter;
    /**
     * Tags chosen by the user, always followed by one trailing add-tag entry; code that reads this
     * list treats the last item as a button, not a tag.
     */
    private List<String> mSelectLabelList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initView and initLabel touch them, so the binding comes
        // first.
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_release_sound);
        ButterKnife.bind(this);
        initView();
        initData();
        initMediaPlayer();
        cProgress.setGradientColors(COLORS);
    }

    private void initMediaPlayer() {
        // Called again before every playback, so the player is created only once and later calls
        // just reapply its settings and listeners.
        if(mp == null) {
            mp = new MediaPlayer();
        }
        mp.setVolume(1f, 1f);
        mp.setLooping(false);
        // A partial wake lock keeps the CPU running during playback; the Wi-Fi lock below is taken
        // once and released in onDestroy.
        mp.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
        if (wifiLock == null) {
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL, "wifilock");
            wifiLock.acquire();
        }
        // These listeners serve local playback started through prepareAsync in startPlayVideo.
        // Once prepared, playback starts, the UI shows the playing state and the position loop
        // begins.
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.e(TAG, "mediaPlayer Listener prepared");
                mp.start();
                voicePlaying();
                updateDescTv();
            }
        });

        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "mediaPlayer Listener error");
                // Resets the player after an error; returning false lets the player also fire its
                // completion callback, which resets the UI.
                mp.reset();
                return false;
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                Log.e(TAG, "mediaPlayer Listener completed");
                // Closes any loading dialog still showing before the UI goes back to the listen
                // state.
                if (LoadingDialog.getLoadingDialog() != null) {
                    LoadingDialog.cancelDialogForLoading();
                }
                voicePlayed();
            }
        });
    }

    private void initData() {
        // The label request is asynchronous; its result reaches returnLabelList later, and the
        // label row is built right away with only the add-tag entry.
        mPresenter = new ReleaseSoundPresenter(this);
        mPresenter.postLabelList();
        initLabel();

        // Token and uid stay null and 0 when no login record is stored.
        if (SpUtils.getLoginRecordLandBean(this) != null) {
            token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        }
    }

    private void initView() {
        setIvBack();
        setTvTitle(getResources().getString(R.string.release_sound));
        getTvPlusRight().setText(getResources().getString(R.string.release));
        getTvPlusRight().setTextColor(getResources().getColor(R.color.c_FF5C79));
        // Publish button. It checks, in this order, that a clip is uploaded, that a description
        // exists and that at least one real tag is chosen; only then does it call the presenter.
        getTvPlusRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(urlString)) {
                    showToast(getResources().getString(R.string.click_to_record_at_least_5_s));
                    return;
                }
                if (TextUtils.isEmpty(edtContent.getText().toString().trim())){
                    showToast(edtContent.getHint().toString());
                    return;
                }

                // A size above 1 means at least one real tag besides the trailing add-tag entry.
                // Example: [a, b, add-tag] gives sub-list [a, b], which builds "a,b," and is
                // trimmed to "a,b".
                if (mSelectLabelList != null && mSelectLabelList.size()>1) {
                    // 最后一项是“添加标签”，不上传
                    List<String> selectedLabels = mSelectLabelList.subList(0, mSelectLabelList.size()-1);
                    labelString = "";
                    for (String string : selectedLabels) {
                        labelString += string + ",";
                    }
                    // Removes the comma after the last tag; safe because the check above
                    // guarantees at least one tag.
                    labelString = labelString.substring(0, labelString.length()-1);
                    LogUtils.e(TAG, "上传标签：" + labelString);
                    mPresenter.postAddVoiceWall(token, uid, urlString, edtContent.getText().toString().trim(), mDuration + "", labelString);
                } else {
                    showToast(getResources().getString(R.string.please_choose_voice_tag));
                }
            }
        });

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current character count of the description as it changes.
                tvStartNumber.setText(s.length()+"");
            }
        });
    }

    private void initLabel() {
        mSelectLabelList = new ArrayList<>();
        // Seeds the list with the add-tag entry so the row always shows a button to open the tag
        // dialog.
        mSelectLabelList.add(getResources().getString(R.string.add_tag));
        mActivityTagAdapter = new TagAdapter<String>(mSelectLabelList) {
            @Override
            public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, String label) {
                View view = LayoutInflater.from(ReleaseSoundActivity.this).inflate(R.layout.item_public_label, parent, false);
                TextView textView = (TextView) view.findViewById(R.id.item_public_label_tv_content);
                // The last position is the add-tag button, drawn gray; real tags are drawn purple.
                if (position == mSelectLabelList.size()-1) {
                    textView.setTextColor(getResources().getColor(R.color.c_666666));
                    textView.setBackground(getResources().getDrawable(R.drawable.bg_label_gray));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.c_BC60FF));
                    textView.setBackground(getResources().getDrawable(R.drawable.bg_label_light_purple));
                }
                textView.setText(label);
                textView.setTextSize(14f);
                return view;
            }
        };
        tflLabel.setAdapter(mActivityTagAdapter);
        tflLabel.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Only the add-tag entry opens the dialog, and only after the server tag list has
                // loaded with at least one tag.
                if (position == mSelectLabelList.size()-1 && labelList != null && labelList.size() != 0) {
                    showLabelDialog();
                }
                return false;
            }
        });
    }

    @OnClick({R.id.release_sound_img_delete, R.id.release_sound_img_confirm, R.id.release_sound_img_record, R.id.release_sound_img_reset, R.id.release_sound_img_voice, R.id.release_sound_img_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Record button: permission is checked first, then clickToStartRecording picks the
            // action from the current prompt text.
            case R.id.release_sound_img_record:// 播放或开始
                checkRecordAudioPermission();
                break;
            case R.id.release_sound_img_confirm:// 上传
                // Upload: hides the progress ring and, unless the player is busy, sends the
                // recorded file; the result arrives in returnAlbumUpload.
                cProgress.setValue(0);
                cProgress.setVisibility(View.INVISIBLE);
                if (mp != null) {
                    if (!mp.isPlaying()) {
                        voiceParams = new HashMap<>();
                        if (myRecAudioFile != null) {
                            // Only the body of the prepared part is reused; the part name and file
                            // name go into the map key instead.
                            requestFile = prepareFilePartForCall(myRecAudioFile.getName(), myRecAudioFile).body();
                            try {
                                // The key ends the part name after image[] and appends a filename
                                // clause, a common way to get a file name into a multipart map
                                // entry's header.
                                voiceParams.put("image[]\";filename=\"" + URLEncoder.encode(myRecAudioFile.getName(), "UTF-8"), requestFile);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                            showLoadingDialog();
                            mPresenter.postAlbumUpload(voiceParams);
                        }
                    } else {
                        showToast(getResources().getString(R.string.during_playback_delete_operation_is_not_allowed));
                    }
                }
                break;
            // Reset: deletes the recorded file and clears urlString, so nothing stale can be
            // played or published, then returns the UI to the record prompt.
            case R.id.release_sound_img_reset:// 重置
                cProgress.setValue(0);
                cProgress.setVisibility(View.INVISIBLE);
                if (mp != null) {
                    if (!mp.isPlaying()) {
                        if (myRecAudioFile != null) {
                            if (SdcardUtils.deleteFile(myRecAudioFile.getAbsolutePath())) {
                                myRecAudioFile = null;
                                llVoice.setVisibility(View.GONE);
                                urlString = "";
                                voiceStart();
                            } else {
                                llVoice.setVisibility(View.GONE);
                                showToast(getResources().getString(R.string.failed_to_delete));
                            }
                        } else {
                            llVoice.setVisibility(View.GONE);
                            showToast(getResources().getString(R.string.file_does_not_exist));
                        }
                    } else {
                        llVoice.setVisibility(View.GONE);
                        showToast(getResources().getString(R.string.during_playback_delete_operation_is_not_allowed));
                    }
                }
                break;
            // Delete: same as reset, but also swaps the uploaded-voice bar back for the recording
            // panel; on any failure the voice bar stays visible.
            case R.id.release_sound_img_delete:// 删除已录制
                if (mp != null) {
                    if (!mp.isPlaying()) {
                        if (myRecAudioFile != null) {
                            if (SdcardUtils.deleteFile(myRecAudioFile.getAbsolutePath())) {
                                myRecAudioFile = null;
                                llVoice.setVisibility(View.GONE);
                                rlRecord.setVisibility(View.VISIBLE);
                                urlString = "";
                                voiceStart();
                            } else {
                                llVoice.setVisibility(View.VISIBLE);
                                rlRecord.setVisibility(View.GONE);
                                showToast(getResources().getString(R.string.failed_to_delete));
                            }
                        } else {
                            llVoice.setVisibility(View.VISIBLE);
                            rlRecord.setVisibility(View.GONE);
                            showToast(getResources().getString(R.string.file_does_not_exist));
                        }
                    } else {
                        llVoice.setVisibility(View.VISIBLE);
                        rlRecord.setVisibility(View.GONE);
                        showToast(getResources().getString(R.string.during_playback_delete_operation_is_not_allowed));
                    }
                }
                break;
            // Remote playback of the uploaded URL. A tap while playing pauses; otherwise it
            // resumes when paused before, or checks the URL and starts fresh.
            case R.id.release_sound_img_voice:// 播放
            case R.id.release_sound_img_play:
                if (!TextUtils.isEmpty(urlString)) {
                    if (!NetWorkUtils.isNetConnected(this)) {
                        showToast(getResources().getString(R.string.the_current_network_is_unavailable_please_check_the_network));
                        return;
                    }
                    // Stops any running animation and restores idle icons before choosing between
                    // pause and play.
                    if (mVoiceAnimation != null) {
                        mVoiceAnimation.stop();
                        imgVoice.setImageResource(R.mipmap.voice3);
                        imgPlay.setImageResource(R.mipmap.icon_bofang);
                    }
                    // Pausing keeps the prepared source and sets mSetData, so the next tap only
                    // calls start().
                    if (mp.isPlaying()) {
                        imgVoice.setImageResource(R.drawable.bg_sound_playing);
                        imgPlay.setImageResource(R.mipmap.icon_bofang);
                        mVoiceAnimation = (AnimationDrawable) imgVoice.getDrawable();
                        imgVoice.setImageResource(R.mipmap.voice3);
                        mp.pause();
                        mSetData = true;
                        return;
                    }
                    imgPlay.setImageResource(R.mipmap.icon_zanting);
                    imgVoice.setImageResource(R.drawable.bg_sound_playing);
                    // The playing drawable is an animation list; the cast relies on
                    // bg_sound_playing being an AnimationDrawable.
                    mVoiceAnimation = (AnimationDrawable) imgVoice.getDrawable();

                    if (mSetData) {
                        mVoiceAnimation.start();
                        mp.start();
                        return;
                    }

                    // 定时器做超时检测使用
                    TimerTask task = new TimerTask() {
                        public void run() {
                            if (!TextUtils.isEmpty(urlString) && getUrlConnectionState(urlString) == 200) {
                                playVoice(imgVoice, urlString);
                            } else {
                                // 传一个标记回到主线程，主线程做超时相应的处理
                                Message msg = new Message();
                                msg.what = 200;
                                myHandler.sendMessage(msg);
                            }
                        }
                    };
                    new Timer().schedule(task, 0); // 开启timer定时器
                }
                break;
        }
    }

    /**
     * Opens a dialog listing the server tags, with the current choices preselected; confirming
     * replaces the chosen tags.
     */
    public void showLabelDialog() {
        int height = getWindow().getWindowManager().getDefaultDisplay().getHeight() / 4;
        final CustomDialog mDialog = new CustomDialog(this, R.layout.dialog_label, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mDialog.setCancelable(true);
        final TagFlowLayout mTagFlowLayout = (TagFlowLayout)mDialog.findViewById(R.id.dialog_label_tfl_label);
        TextView tvCancel = (TextView)mDialog.findViewById(R.id.dialog_label_tv_cancel);
        TextView tvConfirm = (TextView)mDialog.findViewById(R.id.dialog_label_tv_confirm);
        TagAdapter<String> tagAdapter = new TagAdapter<String>(labelList){
            @Override
            public View getView(com.zhy.view.flowlayout.FlowLayout parent, final int position, String label) {
                View view = LayoutInflater.from(ReleaseSoundActivity.this).inflate(R.layout.item_public_label, parent, false);
                TextView tvLabel = (TextView) view.findViewById(R.id.item_public_label_tv_content);
                tvLabel.setTextColor(getResources().getColor(R.color.c_666666));
                tvLabel.setBackground(getResources().getDrawable(R.drawable.bg_label_gray));
                tvLabel.setText(label);
                tvLabel.setTextSize(14f);
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView tvLabel = (TextView) view.findViewById(R.id.item_public_label_tv_content);
                tvLabel.setTextColor(getResources().getColor(R.color.c_BC60FF));
                tvLabel.setBackground(getResources().getDrawable(R.drawable.bg_label_light_purple));
                tvLabel.setTextSize(14f);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tvLabel = (TextView) view.findViewById(R.id.item_public_label_tv_content);
                tvLabel.setTextColor(getResources().getColor(R.color.c_666666));
                tvLabel.setBackground(getResources().getDrawable(R.drawable.bg_label_gray));
                tvLabel.setTextSize(14f);
            }
        };
        mTagFlowLayout.setAdapter(tagAdapter);
        // Preselects every server tag whose text equals a chosen tag, by index. The add-tag entry
        // matches nothing unless the server returns the same text.
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < labelList.size(); i++) {
            for (int j = 0; j < mSelectLabelList.size(); j++) {
                if (TextUtils.equals(mSelectLabelList.get(j), labelList.get(i))) {
                    set.add(i);
                }
            }
        }
        tagAdapter.setSelectedList(set);
        tagAdapter.notifyDataChanged();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refuses to confirm with no tags selected, so the main list always keeps at least
                // one real tag after a confirm.
                if (mTagFlowLayout.getSelectedList() == null || mTagFlowLayout.getSelectedList().size() == 0) {
                    showToast(getResources().getString(R.string.please_choose_voice_tag));
                    return;
                }
                // Rebuilds the chosen list in selection order and puts the add-tag entry back at
                // the end to keep the list's rule.
                mSelectLabelList.clear();
                for (Integer integer : mTagFlowLayout.getSelectedList()) {
                    mSelectLabelList.add(labelList.get(integer));
                }
                mSelectLabelList.add(getResources().getString(R.string.add_tag));
                mActivityTagAdapter.notifyDataChanged();
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Playing state for local playback. The prompt text set here is one of the literals
     * clickToStartRecording compares against, so changing it changes which branch a tap takes.
     */
    public void voicePlaying() {
        if (myRecAudioFile != null && !TextUtils.isEmpty(myRecAudioFile.getPath())) {
            imgConfirm.setVisibility(View.VISIBLE);
        } else {
            imgConfirm.setVisibility(View.GONE);
        }
        imgReset.setVisibility(View.VISIBLE);
        imgRecord.setImageResource(R.mipmap.icon_sound_playing);
        tvNote.setText("播放中");
    }

    /**
     * Completion state: stops the player if it is still running, clears the elapsed time and
     * restores the click-to-listen prompt so the next tap replays the file.
     */
    public void voicePlayed() {
        stopPlayVideo();
        tvDuration.setText("0s");
        if (myRecAudioFile != null && !TextUtils.isEmpty(myRecAudioFile.getPath())) {
            imgConfirm.setVisibility(View.VISIBLE);
        } else {
            imgConfirm.setVisibility(View.GONE);
        }
        imgReset.setVisibility(View.VISIBLE);
        imgRecord.setImageResource(R.mipmap.icon_sound_play);
        tvNote.setText(getResources().getString(R.string.click_to_listen));
    }

    /**
     * Paused state for local playback; the confirm button appears only when a recorded file
     * exists.
     */
    private void continuePlay() {
        tvNote.setText(getResources().getString(R.string.keep_playing));
        imgReset.setVisibility(View.VISIBLE);
        if (myRecAudioFile != null && !TextUtils.isEmpty(myRecAudioFile.getPath())) {
            imgConfirm.setVisibility(View.VISIBLE);
        } else {
            imgConfirm.setVisibility(View.GONE);
        }
        imgRecord.setImageResource(R.mipmap.icon_sound_play);
    }

    private void updateDescTv() {
        // Posts code 100 once a second while the player is playing, so the handler shows the
        // position in whole seconds; the loop ends on its own when playback stops.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (mp != null && mp.isPlaying()) {
                        myHandler.sendEmptyMessage(100);
                        Thread.sleep(1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (executorService != null && !executorService.isShutdown()) {
            executorService.execute(thread);
        } else {
            executorService = Executors.newSingleThreadExecutor();
        }
    }

    /**
     * Streams a remote clip. It reapplies the default setup, then replaces the listeners:
     * completion stops the animation, resets the player, clears mSetData and restores the idle
     * icons; errors are only logged and count as handled.
     */
    public void playVoice(final ImageView imgVoice, String url) {
        try {
            initMediaPlayer();
            mp.reset();
            // The source is prepared synchronously; this runs on the Timer thread from the play
            // tap, not on the UI thread.
            mp.setDataSource(url);
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.prepare();
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    imgPlay.setImageResource(R.mipmap.icon_zanting);
                    mVoiceAnimation.start();
                    mediaPlayer.start();
                }
            });

            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mVoiceAnimation.stop();
                    mediaPlayer.reset();
                    mSetData = false;
                    imgVoice.setImageResource(R.mipmap.voice3);
                    imgPlay.setImageResource(R.mipmap.icon_bofang);
                }
            });

            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtils.e(TAG, getResources().getString(R.string.abnormal_playback));
                    return true;
                }
            });
        } catch (Exception ex) {
            LogUtils.e(TAG, ex.getMessage());
        }
    }


    /**
     * Plays the local recording: the player is reset to the file path and prepared asynchronously,
     * and the listeners from initMediaPlayer start playback once it is ready.
     */
    public void startPlayVideo(String path) {
        try {
            initMediaPlayer();
            mp.start();
            // Starts the position loop before the player is reset; the loop exits quickly if
            // nothing is playing.
            updateDescTv();
            mp.reset();
            // 设置播放资源地址
            mp.setDataSource(path);
            // 开始自动装载
            mp.prepareAsync();
        } catch (IOException e) {
            // On an I/O error the field is cleared, and the next initMediaPlayer call creates a
            // new player.
            mp = null;
            e.printStackTrace();
        }
    }

    /**
     * Toggles local playback between paused and playing and updates the prompt; the position loop
     * restarts each time, and it exits at once while paused.
     */
    public void pausePlayVideo() {
        if (mp != null) {
            if (!isPause) {
                mp.pause();
                isPause = true;
                continuePlay();
            } else {
                mp.start();
                isPause = false;
                voicePlaying();
            }
        }
        updateDescTv();
    }


    /**
     * Resets only when playing, so a player that is idle or paused keeps its state.
     */
    public void stopPlayVideo() {
        if (mp != null && mp.isPlaying()) {
            mp.reset();
        }
    }

    /**
     * 初始化录制音频参数
     */
    private void initStartRecord(){
        // Recordings go under the app's private files directory in a voice subfolder, created on
        // first use.
        String filePath = getFilesDir().getAbsolutePath()+"/voice";
        File destDir = new File(filePath);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        CharSequence format = "yyyyMMdd_hhmmss";
        // The file name is the current date and time plus .mp3; the recorder below writes AAC in
        // an ADTS stream whatever the extension.
        myRecAudioFile = new File(filePath, DateFormat.format(format, Calendar.getInstance(Locale.CHINA)) + ".mp3");
    }

    private long startTime;
    private int mDuration;
    /**
     * Starts a new recording. It creates the target file, configures and starts the recorder, then
     * starts the one-second ticker, the 51-second countdown timer and the amplitude thread, and
     * shows the recording state.
     */
    private void startRecording() {
        initStartRecord();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(myRecAudioFile.getAbsolutePath());
            // Creates the empty file before prepare. Any failure from here on leads to the catch
            // blocks, which remove it again.
            myRecAudioFile.createNewFile();
            recorder.prepare();
            recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mr, int what, int extra) {
                    Log.i("RecordVoiceController", "recorder prepare failed!");
                }
            });
            recorder.start();
            // Restarts the timing used for the 5-second minimum, so the 300 ms start delay does
            // not count toward it.
            startTime = System.currentTimeMillis();
            startMethod3();
            mCountTimer = new Timer();
            // 60*1000-9*1000 = 51000 ms. The task sends code 50 with restTime 10, and the handler
            // then counts down one step per second, ending the recording about ten seconds later.
            mCountTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mTimeUp = true;
                    Message msg = myHandler.obtainMessage();
                    msg.what = 60 - 10;
                    Bundle bundle = new Bundle();
                    bundle.putInt("restTime", 60 - 50);// 倒计时10秒
                    msg.setData(bundle);
                    msg.sendToTarget();
                    mCountTimer.cancel();
                }
            }, 60 * 1000 - 9 * 1000);
        } catch (IOException e) {
            e.printStackTrace();
            HandleResponseCode.onHandle(this, 1003, false);
            cancelTimer();
            voiceStart();

            if (mThread != null) {
                mThread.exit();
                mThread = null;
            }
            if (myRecAudioFile != null) {
                myRecAudioFile.delete();
            }
            recorder.release();
            recorder = null;
            return;
        } catch (RuntimeException e) {
            HandleResponseCode.onHandle(this, RECORD_DENIED_STATUS, false);
            cancelTimer();
            voiceStart();

            if (mThread != null) {
                mThread.exit();
                mThread = null;
            }
            if (myRecAudioFile != null) {
                myRecAudioFile.delete();
            }
            recorder.release();
            recorder = null;
            return;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return;
        }
        // Started only after the recorder runs successfully, because the thread reads
        // recorder.getMaxAmplitude.
        mThread = new ObtainDecibelThread();
        mThread.start();

        voiceRecording();
    }

    /**
     * Samples the recorder's peak amplitude every 200 ms, turns it into a 0 to 4 loudness level
     * and posts the level as a message code. It stops when exit() is called or when the recorder
     * is gone.
     */
    private class ObtainDecibelThread extends Thread {

        private volatile boolean running = true;

        public void exit() {
            running = false;
        }

        @Override
        public void run() {
            while (running) {
                try {
                    sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Checks again after the sleep, because stopRecording may have cleared the
                // recorder or the flag in the meantime.
                if (recorder == null || !running) break;
                try {
                    int amplitude = recorder.getMaxAmplitude();
                    if (amplitude != 0) {
                        // 10*log10 of the peak. For example, amplitude 1000 gives 30, level 2, and
                        // the maximum 32767 gives 45, level 4. A reading of 0 is skipped because
                        // its log is undefined.
                        int decibels = (int) (10 * Math.log(amplitude) / Math.log(10));
                        if (decibels < 20)
                            myHandler.sendEmptyMessage(0);
                        else if (decibels < 26)
                            myHandler.sendEmptyMessage(1);
                        else if (decibels < 32)
                            myHandler.sendEmptyMessage(2);
                        else if (decibels < 38)
                            myHandler.sendEmptyMessage(3);
                        else
                            myHandler.sendEmptyMessage(4);
                    }
                } catch (RuntimeException e) {
                    // getMaxAmplitude can throw if the recorder is being torn down; the error is
                    // logged and the loop goes on.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Ends a recording. The recorder is stopped first so the file is complete; clips under 5 s are
     * deleted, and longer ones are measured and their length is shown.
     */
    private void finishRecord() {
        cancelTimer();
        stopRecording();
        if (System.currentTimeMillis() - startTime < MIN_INTERVAL_TIME){
            myRecAudioFile.delete();
        } else {
            if (myRecAudioFile != null && myRecAudioFile.exists()) {
                // A temporary player reads the file's real length, which can differ from the
                // wall-clock time measured with startTime.
                MediaPlayer mediaPlayer = new MediaPlayer();    //此处使用MediaPlayer获取录音文件的时长
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(myRecAudioFile);
                    mediaPlayer.setDataSource(fis.getFD());
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                int duration = mediaPlayer.getDuration()/1000;
                mediaPlayer.release();
                // Clamps the shown length to 1..60 s. For example, a 0 s reading shows 1s and a 75
                // s reading shows 60s; the value is also sent with the publish request.
                if (duration < 1) {
                    duration = 1;
                } else if (duration > 60) {
                    duration = 60;
                }
                mDuration = duration;
                tvDuration.setText(duration+"s");
            }
        }

        voiceRecordingEnd();
    }

    /**
     * The amplitude thread is stopped before the recorder is released, so it cannot read a
     * released recorder.
     */
    private void stopRecording() {
        if (mThread != null) {
            mThread.exit();
            mThread = null;
        }
        releaseRecorder();
    }

    /**
     * stop() throws when the recorder captured no data, so the exception is caught and release
     * always runs in finally.
     */
    public void releaseRecorder() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                Log.d("RecordVoice", "Catch exception: stop recorder failed!");
            } finally {
                recorder.release();
                recorder = null;
            }
        }
    }

    /**
     * Main-thread dispatcher. Messages carrying restTime drive the countdown; other codes start or
     * cancel recording or, through the switch, update the playback position and report playback
     * errors.
     */
    private class MyHandler extends Handler {

        private WeakReference<Activity> mActivity;

        MyHandler(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            ReleaseSoundActivity activity = (ReleaseSoundActivity) mActivity.get();
            if (activity == null) return;
            // getData() returns an empty bundle when a message has none, so -1 marks plain
            // messages as opposed to countdown steps.
            int restTime = msg.getData().getInt("restTime", -1);
            if (restTime > 0) {// 倒计时xx秒开始
                mTimeUp = true;
                Message message = myHandler.obtainMessage();
                // Each step re-posts itself a second later with restTime one lower, using codes 51
                // to 60. For example, restTime 10 sends code 51 with 9, and restTime 1 sends code
                // 60 with 0.
                message.what = 60 - restTime + 1;// 定时发送消息
                Bundle bundle = new Bundle();
                bundle.putInt("restTime", restTime - 1);// 设置定时字段
                message.setData(bundle);

                myHandler.sendMessageDelayed(message, 1 * 1000);
            } else if (restTime == 0){// 倒计时结束
                // The countdown has reached zero: the recording ends automatically at the 60 s
                // limit.
                mTimeUp = false;
                stopMethod3();
                finishRecord();
            } else if (!mTimeUp && msg.what == START_RECORD){
                startRecording();
            } else if (mTimeUp){
                if (msg.what == CANCEL_RECORD) {
                    cancelRecord();
                }
            }

            switch (msg.what) {
                case 100:
                    if (mp != null) {
                        // Shows the playback position in whole seconds, for example 3500 ms shows
                        // 3s.
                        tvDuration.setText(mp.getCurrentPosition()/1000 + "s");
                    }
                    break;
                case 200:
                    if (imgVoice != null && imgPlay != null) {
                        imgVoice.setImageResource(R.mipmap.voice3);
                        imgPlay.setImageResource(R.mipmap.icon_bofang);
                    }
                    showToast(getResources().getString(R.string.abnormal_playback));
                    break;
            }
        }
    }
    /**
     * Discards the current recording: it drops queued countdown steps with codes 56 to 59, stops
     * timers and recorder, deletes the file and returns to the record prompt.
     */
    private void cancelRecord() {
        myHandler.removeMessages(56, null);
        myHandler.removeMessages(57, null);
        myHandler.removeMessages(58, null);
        myHandler.removeMessages(59, null);
        mTimeUp = false;
        cancelTimer();
        stopRecording();
        if (myRecAudioFile != null) {
            myRecAudioFile.delete();
        }
        voiceStart();
    }

    /**
     * Stops all three timing sources: the start delay, the 51-second countdown timer and the
     * one-second ticker. It marks the start timer as cancelled so the next recording builds a new
     * one.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            isTimerCanceled = true;
        }
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer.purge();
        }
        stopMethod3();
    }

    private Timer createTimer() {
        timer = new Timer();
        isTimerCanceled = false;
        return timer;
    }

    /**
     * Idle state. Its prompt text is the value clickToStartRecording uses to decide that a tap
     * starts recording.
     */
    public void voiceStart() {
        tvDuration.setText("0s");
        imgConfirm.setVisibility(View.GONE);
        imgReset.setVisibility(View.GONE);
        imgRecord.setImageResource(R.mipmap.icon_sound_record);
        tvNote.setText(getResources().getString(R.string.click_to_record_at_least_5_s));
    }

    /**
     * Recording state. Its prompt text tells the next tap to end the recording.
     */
    public void voiceRecording() {
        imgConfirm.setVisibility(View.GONE);
        imgReset.setVisibility(View.GONE);
        imgRecord.setImageResource(R.mipmap.icon_sound_recording);
        tvNote.setText(getResources().getString(R.string.click_to_end_recording));
    }

    /**
     * Recorded state. Its prompt text tells the next tap to play the local file.
     */
    public void voiceRecordingEnd() {
        imgConfirm.setVisibility(View.VISIBLE);
        imgReset.setVisibility(View.VISIBLE);
        imgRecord.setImageResource(R.mipmap.icon_sound_play);
        tvNote.setText(getResources().getString(R.string.click_to_listen));
    }

    @Override
    public void returnLabelList(LabelBean bean) {
        // Replaces the tag list only on code 200; otherwise the server message is shown and any
        // earlier list stays.
        if (bean != null && bean.getCode() == 200) {
            labelList = new ArrayList<>();
            labelList.addAll(bean.getData());
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void returnAlbumUpload(AlbumUploadBean bean) {
        // Keeps the URL of the last item not marked "error"; when every item failed, urlString
        // keeps its previous value.
        if (bean != null && bean.getData() != null && bean.getCode() == 200) {
            List<AlbumUploadBean.DataBean> data = bean.getData();
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).getState(), "error")) {
                    continue;
                }
                urlString = data.get(i).getVar();
            }
            llVoice.setVisibility(View.VISIBLE);
            rlRecord.setVisibility(View.GONE);
            tvVoiceLength.setText(mDuration+"s");
            imgVoice.setImageResource(R.mipmap.voice3);
            imgPlay.setImageResource(R.mipmap.icon_bofang);

            // 按语音时长计算语音条宽度（dp）
            int width = (int)(-0.04*mDuration*mDuration+4.526*mDuration + 75.214);
            tvVoice.setWidth((int)(width*getDensity()));
        } else {
            ToastUtils.s(this, bean.getMsg());
        }
        // The loading dialog opened on the upload tap is closed on both success and failure.
        closeLoadingDialog();
    }

    /**
     * Builds a multipart part with both the part name and the file name URL-encoded. It returns
     * null for a null file or when the encoding fails.
     */
    public MultipartBody.Part prepareFilePartForCall(String partName, File file) {
        if (file != null) {
            try {
                // Also stores the body in the requestFile field, which the upload code then takes
                // from the returned part.
                requestFile = RequestBody.create(MediaType.parse("audio/*"), file);
                return MultipartBody.Part.createFormData(
                        URLEncoder.encode(partName, "UTF-8"),
                        URLEncoder.encode(file.getName(), "UTF-8"),
                        requestFile);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @Override
    public void returnAddVoiceWall(BaseBean bean) {
        // On success it returns code 10049 to the caller and posts a refresh event carrying the
        // sound_edge text, so other screens reload before this one closes.
        if (bean != null && bean.getCode() == 200) {
            setResult(10049);
            EventBus.getDefault().post(new RefreshBean(true, getResources().getString(R.string.sound_edge)));
            finish();
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        // Releases everything this screen started: the player, the animation, the timers and
        // ticker, the recorder and amplitude thread, pending handler messages, the position-loop
        // executor and the Wi-Fi lock.
        super.onDestroy();
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
        if (mVoiceAnimation != null) {
            mVoiceAnimation.stop();
            mVoiceAnimation = null;
        }
        cancelTimer();
        stopRecording();
        // Removes queued countdown and playback messages, so none reach views after the screen is
        // destroyed.
        myHandler.removeCallbacksAndMessages(null);
        if (executorService != null) {
            executorService.shutdownNow();
        }
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    /** 计时器开始计时 */
    private int second;
    /**
     * Starts the one-second recording ticker on the main looper.
     */
    private void startMethod3() {
        mCalHandler.post(mTicker);
    }

    /** 计时器结束计时 */
    private void stopMethod3() {
        // Resets the counter so the next recording shows 0s first.
        second = 0;
        mCalHandler.removeCallbacks(mTicker);
    }

    private Handler mCalHandler = new Handler(Looper.getMainLooper());// 计时器

    /**
     * Reposts itself at the next whole second of uptime, so ticks stay on second boundaries
     * without drift. For example, at 12345 ms it schedules 13000. Each tick shows the elapsed
     * seconds, capped at 60s, and advances the progress ring.
     */
    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();// 返回启动到现在的毫秒数
            long next = now + (1000 - now % 1000);
            mCalHandler.postAtTime(mTicker, next);

            if (second >= 60) {
                tvDuration.setText("60s");
            } else {
                tvDuration.setText(second + "s");
            }
            // The label shows the count before it increments, while the ring gets the value after
            // it: the first tick shows 0s with the ring at 1.
            second ++;
            cProgress.setValue(second);
            cProgress.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Returns the HTTP status of a connection to the URL, or 404 when the connection fails or
     * throws. The connect timeout is 3 s.
     */
    public int getUrlConnectionState(String strUrl) {
        URL url = null;
        HttpURLConnection conn = null;
        int code = 404;
        try {
            url = new URL(strUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setUseCaches(false);
            conn.setConnectTimeout(3000); // 设置超时时间
            conn.connect();
            code = conn.getResponseCode();
            if (HttpURLConnection.HTTP_OK == code)
                return code;
        } catch (Exception e) {
            Log.e(TAG, " Media getUrlConnectionState error=" + e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return code;
    }

    /**
     * Screen density factor (pixels per dp) used to turn the dp width into pixels.
     */
    private float getDensity() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float mDensity = metrics.density;
        return mDensity;
    }

    /**
     * Asks PermissionManager for the microphone group string as given; on grant, or when it is
     * already granted, the record-button action runs; on denial the permission_storage_des text is
     * shown.
     */
    private void checkRecordAudioPermission() {
        if (!PermissionManager.isGranted("MDroidS.permission-group.MICROPHONE")) {
            PermissionManager.permission(this, new PermissionManager.OnPermissionGrantCallback() {
                @Override
                public void onGranted() {
                    LogUtils.e("onGranted");
                    clickToStartRecording();
                }

                @Override
                public void onDenied() {
                    LogUtils.e("onDenied");
                    showToast(StringUtils.getString(R.string.permission_storage_des));
                }
            }, "MDroidS.permission-group.MICROPHONE");
        } else {
            clickToStartRecording();
        }
    }

    /**
     * One button, four actions, chosen by comparing tvNote's text with the prompts set by the
     * voice* and play methods: start recording, end recording, play the file, or pause and resume
     * playback.
     */
    public void clickToStartRecording() {
        if (TextUtils.equals(tvNote.getText().toString(), getResources().getString(R.string.click_to_record_at_least_5_s))) {
            // A second audio check through WaveMp3Recorder; if it fails, the tap is ignored
            // without a message.
            WaveMp3Recorder.CheckAudioPermission checkAudioPermission = new WaveMp3Recorder.CheckAudioPermission();
            if (!checkAudioPermission.isHasPermission(this)){
                return;
            }
            startTime = System.currentTimeMillis();
            if (FileHelper.isSdCardExist()) {
                if (isTimerCanceled) {
                    timer = createTimer();
                }
                // Recording starts 300 ms later through a START_RECORD message, so startRecording
                // runs on the main thread.
                timer.schedule(new TimerTask() {
                    public void run() {
                        Message msg = myHandler.obtainMessage();
                        msg.what = START_RECORD;
                        msg.sendToTarget();
                    }
                }, 300);// 300毫秒后开始录音
            } else {
                showToast(getResources().getString(R.string.jmui_sdcard_not_exist_toast));
            }
        } else if (TextUtils.equals(tvNote.getText().toString(), getResources().getString(R.string.click_to_end_recording))){
            // Under 5 s the take is cancelled with a hint. From 5 s to 60 s it is finished after
            // clearing countdown codes 50 to 60. Past 60 s the tap does nothing and the countdown
            // ends the recording.
            long time = System.currentTimeMillis() - startTime;
            if (time < 5000) {
                showToast(getResources().getString(R.string.click_to_record_at_least_5_s));
                cProgress.setValue(0);
                cProgress.setVisibility(View.INVISIBLE);
                cancelRecord();
            } else if (time <= 60000) {
                for (int what = 50; what <= 60; what++) {
                    myHandler.removeMessages(what);
                }
                mTimeUp = false;
                finishRecord();
            }

        } else if (TextUtils.equals(tvNote.getText().toString(), getResources().getString(R.string.click_to_listen))) {
            cProgress.setValue(0);
            cProgress.setVisibility(View.INVISIBLE);
            if (myRecAudioFile != null && !TextUtils.isEmpty(myRecAudioFile.getPath())) {
                startPlayVideo(myRecAudioFile.getPath());
            }

        } else if (TextUtils.equals(tvNote.getText().toString(), "播放中") || TextUtils.equals(tvNote.getText().toString(), "继续播放")){
            cProgress.setValue(0);
            cProgress.setVisibility(View.INVISIBLE);
            pausePlayVideo();
        }
    }
}
