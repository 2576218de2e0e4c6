/*
 * Shows a paged, pull-to-refresh list of voice clips and plays one clip at a time through a single
 * shared MediaPlayer. initView wires the adapter callbacks. A voice tap checks the clip URL on a
 * Timer thread, then playVoice prepares the player asynchronously, and failures reach the UI as
 * message 1 on handler. Loading goes through SoundEdgePresenter, and results come back through the
 * returnVoiceWall, returnVoiceWallLikes, returnVoiceWallDislikes and returnVoiceWallDelete
 * methods, which edit mSoundEdgeList in place and refresh the adapter. initMediaPlayer creates the
 * player on resume or when the fragment is shown, and destroyMediaPlayer releases it on pause,
 * hide or view teardown, so mp can be null between those calls.
 */
package com.belvalix.bean.view.fragment.find;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.SoundEdgeAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.DragFloatActionButton;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.contract.SoundEdgeContract;
import com.belvalix.bean.entity.SoundEdgeBean;
import com.belvalix.bean.presenter.SoundEdgePresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.ReleaseSoundActivity;
import com.belvalix.bean.view.UserDetailsActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SoundEdgeFragment extends BaseLazy2Fragment implements SoundEdgeContract.View {

    public static final String TAG = SoundEdgeFragment.class.getSimpleName();
    /**
     * Static, so one player is shared by every instance of this fragment; it is set to null after
     * release and rebuilt by initMediaPlayer.
     */
    public static MediaPlayer mp = new MediaPlayer();
    /**
     * Guards mp between the Timer thread that loads a clip and the main thread that releases it.
     */
    private static final Object PLAYER_LOCK = new Object();
    private String urlPath;
    /**
     * True once the clip at mPosition has been paused, so the next tap on that row resumes it with
     * mp.start() instead of loading it again. It is cleared when a clip completes, when the list
     * is pulled down, or when a new player is made.
     */
    private boolean mSetData = false;
    /**
     * Lets initEmptyView attach its empty-list text view only once after each initView.
     */
    private boolean isAdded;
    /**
     * When true, playVoice routes audio to the voice-call stream instead of the music stream.
     */
    private boolean mIsEarPhoneOn;
    private List<SoundEdgeBean.DataBean> mSoundEdgeList;
    private SoundEdgeAdapter mAdapter;
    @BindView(R.id.sound_edge_plv_content)
    PullToRefreshListView plvContent;
    @BindView(R.id.sound_edge_btn_release_sound)
    DragFloatActionButton btnReleaseSound;
    @BindView(R.id.sound_edge_img_bg)
    ImageView imgBg;

    /**
     * Index of the row last played, or -1 for none.
     */
    private int mPosition = -1;
    /**
     * Index of the row last liked, unliked or deleted, or -1 for none. The like, dislike and
     * delete results apply to this index.
     */
    private int mActionPosition = -1;
    /**
     * Views of the row last tapped for playback, looked up in onVoiceClick.
     */
    private ImageView imgVoice;
    private ImageView imgPlay;
    /**
     * Frame animation of the playing indicator; each tap or prepared clip replaces it with the
     * drawable just set on imgVoice.
     */
    private AnimationDrawable mVoiceAnimation;
    private String token;
    private int uid;
    /**
     * Next page to request; onLazyLoad resets it to 1 and each non-empty result advances it by
     * one.
     */
    private int page = 1;
    /**
     * Replaced with a new presenter on every refreshHttp and null until the first request, which
     * is why the like callbacks check it.
     */
    private SoundEdgePresenter mPresenter;

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_sound_edge;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Re-arms initEmptyView so this list view gets its empty view.
        isAdded = true;
        if (getActivity() != null) {
            Glide.with(getActivity()).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.chat_bg).placeholder(R.mipmap.chat_bg)).load("http://media.example/tp5/public/img/setting.gif").into(imgBg);
        }
        btnReleaseSound.setAdsorbent(true);
        mSoundEdgeList = new ArrayList<>();
        mAdapter = new SoundEdgeAdapter(mSoundEdgeList, getActivity());
        plvContent.setAdapter(mAdapter);

        mAdapter.setCallBack(new SoundEdgeAdapter.CallBack() {
            @Override
            public void onZanClick(View view, int position) {
                // Remembered so the like or dislike result updates this row.
                mActionPosition = position;
                int id = mSoundEdgeList.get(position).getId();
                // mylabel 0 means not yet liked, so the tap sends a like; any other value sends a
                // dislike.
                if (mSoundEdgeList.get(position).getMylabel() == 0) {
                    if (mPresenter != null) {
                        mPresenter.postVoiceWallLikes(token, uid, id);
                    }
                } else {//点赞0取消点赞
                    if (mPresenter != null) {
                        mPresenter.postVoiceWallDislikes(token, uid, id);
                    }
                }
            }

            @Override
            public void onHeadClick(View view, int position) {
                Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                intent.putExtra("id", mSoundEdgeList.get(position).getUid());
                // onActivityResult here reacts only to request 10048, so returning from this
                // screen triggers no reload.
                intent.putExtra("whereFrom", "2");
                startActivityForResult(intent, 10031);
            }

            @Override
            public void onVoiceClick(MyCommentViewHolder holder, final int position) {
                if (holder == null) return;
                imgVoice = holder.getConverView().findViewById(R.id.item_sound_edge_img_voice);
                imgPlay = holder.getConverView().findViewById(R.id.item_sound_edge_img_play);
                // Runs only after some row has animated once. It stops that animation and moves
                // the play flag: a tap on a new row clears the old row's flag and sets the new
                // one, and a tap on the same row clears it.
                if (mVoiceAnimation != null) {
                    mVoiceAnimation.stop();
                    if (mPosition != position) {
                        if (mPosition != -1) {
                            mSoundEdgeList.get(mPosition).setPlay(false);
                        }
                        mSoundEdgeList.get(position).setPlay(true);
                    } else {
                        mSoundEdgeList.get(position).setPlay(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Same row while playing: pause and set mSetData so the next tap on this row
                // resumes instead of reloading.
                if (mp.isPlaying() && mPosition == position) { //同一个位置点击按钮的响应事件
                    imgVoice.setImageResource(R.drawable.bg_sound_playing);
                    mVoiceAnimation = (AnimationDrawable) imgVoice.getDrawable();

                    mSoundEdgeList.get(mPosition).setPlay(false);
                    mAdapter.notifyDataSetChanged();
                    mp.pause();
                    mSetData = true;
                } else {
                    imgVoice.setImageResource(R.drawable.bg_sound_playing);
                    mVoiceAnimation = (AnimationDrawable) imgVoice.getDrawable();
                    // Same row after a pause: resume the clip already loaded, at full volume.
                    if (mSetData && mPosition == position) { // 点击相同位置
                        mVoiceAnimation.start();
                        mp.start();
                        mp.setVolume(1.0f, 1.0f);
                        mSoundEdgeList.get(mPosition).setPlay(true);
                        mAdapter.notifyDataSetChanged();
                    } else {//不同位置
                        // Different row, or the same row after its clip completed: load the clip
                        // from its URL.
                        if (mPosition != -1) {
                            mSoundEdgeList.get(mPosition).setPlay(false);
                        }
                        mSoundEdgeList.get(position).setPlay(true);
                        mAdapter.notifyDataSetChanged();

                        // Kept in a field; the timer task reads it when it runs, not when it is
                        // scheduled.
                        urlPath = mSoundEdgeList.get(position).getVoi();//播放路径
                        // The URL check is a blocking network call, so it runs on the Timer's own
                        // thread instead of the main thread.
                        final Timer timer = new Timer();
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                // The timer runs only this task, so its thread ends once it returns.
                                timer.cancel();
                                // Only a 200 response goes on to playback. An empty path, a failed
                                // connection (404 from getUrlConnectionState) or any other code
                                // sends message 1, which resets all rows and shows an error toast.
                                if (!TextUtils.isEmpty(urlPath) && getUrlConnectionState(urlPath) == 200) {
                                    playVoice(position, imgVoice, imgPlay, urlPath);
                                } else {
                                    Message msg = new Message();
                                    msg.what = 1;
                                    handler.sendMessage(msg);
                                }
                            }
                        };
                        // A delay of 0 runs the task as soon as the timer thread starts.
                        timer.schedule(task, 0);
                    }
                }
                // Set on every tap, so the next tap is compared against this row.
                mPosition = position;
            }

            @Override
            public void onDeleteClick(View view, int position) {
                mActionPosition = position;
                // Deleting is refused while a clip is playing; a paused clip does not block it.
                if (mp != null && mp.isPlaying()) {
                    showToast(getActivity().getResources().getString(R.string.during_playback_delete_operation_is_not_allowed));
                } else {
                    showDeleteDialog(position);
                }
            }
        });

        plvContent.setMode(PullToRefreshBase.Mode.BOTH);
        plvContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down reloads page 1, so playback is paused and the play state is
                // forgotten; the next tap loads its clip again.
                stopPlay();
                mSetData = false;
                mPosition = -1;
                onLazyLoad();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-up requests the current page value, which returnVoiceWall has already
                // moved past the last page it loaded.
                refreshHttp();
            }
        });
    }

    @Override
    protected void loadData() {
        onLazyLoad();
    }

    @OnClick({R.id.sound_edge_btn_release_sound})
    public void onViewClicked() {
        startActivityForResult(new Intent(getActivity(), ReleaseSoundActivity.class), 10048);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10049 for request 10048 reloads the list from page 1.
        if (requestCode == 10048 && resultCode == 10049) {
            onLazyLoad();
        }
    }

    /**
     * Restarts paging from the first page; returnVoiceWall clears the list when page is 1.
     */
    public void onLazyLoad() {
        page = 1;
        refreshHttp();
    }

    /**
     * Pauses instead of stopping, so mp keeps its loaded clip and mSetData lets the same row
     * resume it. It leaves the player alone if it is null or idle.
     */
    public void stopPlay() {
        if (mVoiceAnimation != null) {
            mVoiceAnimation.stop();
        }
        if (mp != null && mp.isPlaying()) {
            mp.pause();
            mSetData = true;
        }
    }

    /**
     * Called from the Timer thread. mp.prepareAsync() loads the clip without blocking, and the
     * prepared listener starts it once loaded.
     */
    public void playVoice(final int position, final ImageView imgVoice, final ImageView imgPlay, final String path) {
        // Marks this row as current again once its URL check has passed.
        mPosition = position;
        synchronized (PLAYER_LOCK) {
            // The main thread may have released the player while the URL was checked.
            if (mp == null) {
                return;
            }
            try {
                // reset returns the player to idle so a new data source can be set, whatever state
                // the previous clip left it in.
                mp.reset();
                mp.setDataSource(path);
                if (mIsEarPhoneOn) {
                    mp.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                } else {
                    mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                }
                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        // Closes the loading dialog, then starts the animation and the clip
                        // together once preparation finishes.
                        closeLoadingDialog();
                        imgVoice.setImageResource(R.drawable.bg_sound_playing);
                        mVoiceAnimation = (AnimationDrawable) imgVoice.getDrawable();
                        mVoiceAnimation.start();
                        mediaPlayer.start();
                        mediaPlayer.setVolume(1.0f, 1.0f);
                    }
                });
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Clears this row's flag and resets the player to idle. mSetData is
                        // cleared so the next tap on this row loads the clip again instead of
                        // resuming.
                        mSoundEdgeList.get(position).setPlay(false);
                        mAdapter.notifyDataSetChanged();
                        mVoiceAnimation.stop();
                        mediaPlayer.reset();
                        mSetData = false;
                    }
                });
                // prepareAsync reports a clip that fails to load here instead of throwing.
                mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                        handler.sendEmptyMessage(1);
                        // Returning true marks the error as handled, so MediaPlayer does not also
                        // call the completion listener.
                        return true;
                    }
                });
                mp.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
                LogUtils.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that creates the fragment; the Timer thread and the player's error path use it to reach the
     * UI.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 1 is the only case: clear every row's play flag, refresh, pause playback
                // and show an error toast.
                case 1:
                    if (mAdapter != null) {
                        for (SoundEdgeBean.DataBean dataBean : mSoundEdgeList) {
                            dataBean.setPlay(false);
                        }
                        mAdapter.notifyDataSetChanged();
                        stopPlay();
                    }
                    showToast("声缘存在异常");
                    break;
                default:
                    break;
            }
        }
    };

    public void refreshHttp() {
        if (getActivity() == null) return;
        // A request goes out only when a login record is stored; without one nothing loads and no
        // dialog is shown.
        if (SpUtils.getLoginRecordLandBean(getActivity()) != null) {
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
            showLoadingDialog();
            // Each request gets a new presenter, bound to this fragment as its view.
            mPresenter = new SoundEdgePresenter(this);
            mPresenter.postVoiceWall(token, uid, page);
        }
    }

    private void initEmptyView() {
        // Either can be null once the view or activity is gone, because this also runs from
        // network results.
        if (plvContent == null || getActivity() == null) return;
        if (mSoundEdgeList == null || mSoundEdgeList.size() == 0) {
            TextView textView = new TextView(getActivity());
            textView.setText(getActivity().getResources().getString(R.string.list_no_data));
            textView.setGravity(Gravity.CENTER);
            if (isAdded) {
                isAdded = false;
                plvContent.setEmptyView(textView);
            }
        }
    }

    /**
     * Reloads token and uid from the stored login on each resume, so later like, dislike and
     * delete calls use the current account.
     */
    public void upToDateCookie() {
        if (SpUtils.getLoginRecordLandBean(getActivity()) != null) {
            if (SpUtils.getLoginRecordLandBean(getActivity()).getData() != null) {
                token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
                uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
            }
        }
    }

    @Override
    public void showLoadingDialog() {
        if (getActivity() == null) return;
        LoadingDialog.showDialogForLoading(getActivity());
    }

    @Override
    public void closeLoadingDialog() {
        if (getActivity() == null) return;
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() == null) return;
        ToastUtils.showLong(msg);
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void returnVoiceWall(SoundEdgeBean bean) {
        try {
            // Code 200 with rows appends them (after clearing on page 1) and advances page. Code
            // 200 with no rows, or code 202, only shows the no-data or end-of-list toast. For
            // example, page 1 returns rows and page becomes 2; a later pull-up with no rows shows
            // the end-of-list text and page stays 2.
            if (bean != null && bean.getCode() == 200) {
                if (page == 1) {
                    mSoundEdgeList.clear();
                }
                if (bean.getData() != null && bean.getData().size() > 0) {
                    mSoundEdgeList.addAll(bean.getData());
                    page++;
                } else {
                    showNoData(getActivity(), page);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                closeLoadingDialog();
            } else if (bean.getCode() == 202) {
                showNoData(getActivity(), page);
            } else {
                showToast(bean.getMsg());
            }
            // Runs for every code, so the refresh spinner stops and the empty view can attach.
            initEmptyView();
            if (plvContent != null) {
                plvContent.onRefreshComplete();
            }
            closeLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
            if (plvContent != null) {
                plvContent.onRefreshComplete();
            }
            closeLoadingDialog();
            Log.e(TAG + "崩溃原因：", e.getMessage());
        }
    }

    /**
     * Page 1 means the first page came back empty; any later page means the end of the list was
     * reached.
     */
    public void showNoData(Context context, int page) {
        if (page == 1) {
            showToast(context.getResources().getString(R.string.list_no_data));
        } else {
            showToast(context.getResources().getString(R.string.list_bottom));
        }
    }

    @Override
    public void returnVoiceWallLikes(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            showToast("点赞成功");
            // Only the row at mActionPosition changes: it is marked liked (mylabel 1) and its count
            // goes up by one, with no reload.
            for (int size = 0; size < mSoundEdgeList.size(); size++) {
                if (size == mActionPosition) {
                    int likes = mSoundEdgeList.get(size).getLikes();
                    mSoundEdgeList.get(size).setMylabel(1);
                    mSoundEdgeList.get(size).setLikes(likes + 1);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showLong(bean.getMsg());
        }
    }

    @Override
    public void returnVoiceWallDislikes(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            showToast("取消点赞成功");
            // Undoes a like on the row at mActionPosition: mylabel goes back to 0 and the count
            // drops by one.
            for (int size = 0; size < mSoundEdgeList.size(); size++) {
                if (size == mActionPosition) {
                    int likes = mSoundEdgeList.get(size).getLikes();
                    mSoundEdgeList.get(size).setMylabel(0);
                    mSoundEdgeList.get(size).setLikes(likes - 1);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showLong(bean.getMsg());
        }
    }

    @Override
    public void returnVoiceWallDelete(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            // Removes the row at mActionPosition. Only one index matches, so the shift after remove
            // skips nothing that matters.
            for (int size = 0; size < mSoundEdgeList.size(); size++) {
                if (size == mActionPosition) {
                    mSoundEdgeList.remove(size);
                }
            }
            // Keeps mPosition on the same clip after the shift. Deleting the played row forgets
            // it, and deleting an earlier row moves it down by one: with mPosition 5, deleting row
            // 2 gives 4.
            if (mPosition == mActionPosition) {
                mPosition = -1;
            } else if (mPosition > mActionPosition) {
                mPosition--;
            }
            mAdapter.notifyDataSetChanged();
            initEmptyView();
        } else {
            ToastUtils.showLong(bean.getMsg());
        }
        // Closes the loading dialog that the delete confirmation opened, whether or not the delete
        // succeeded.
        closeLoadingDialog();
    }

    public void showDeleteDialog(final int position) {
        // The dialog is three quarters of the screen width. On a 1080-pixel screen, 1080 / 4 = 270
        // and 270 * 3 = 810; integer division drops any remainder before the multiply.
        int screenWidth = ScreenUtils.getScreenWidth() / 4;
        int width = screenWidth * 3;
        final CustomDialog mDialog = new CustomDialog(getActivity(), R.layout.dialog_delete, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        TextView tvCancel = mDialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView tvYes = mDialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView tvContent = mDialog.findViewById(R.id.dialog_delete_tv_content);
        tvContent.setText("确认删除？");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                showLoadingDialog();
                // Uses the position captured when the dialog opened; the result handler removes
                // mActionPosition, which onDeleteClick set to the same value.
                mPresenter.postVoiceWallDelete(token, uid, mSoundEdgeList.get(position).getId());
            }
        });
        mDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static player is released with the view and rebuilt on the next resume or when the
        // fragment is shown again.
        destroyMediaPlayer();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes create or release the player, alongside onResume and onPause.
        if (isVisibleToUser) {
            initMediaPlayer();
        } else {
            destroyMediaPlayer();
        }
    }

    public void destroyMediaPlayer() {
        synchronized (PLAYER_LOCK) {
            if (mp != null) {
                // stop then release frees the native player, and setting mp to null under the lock
                // is what playVoice checks for.
                mp.stop();
                mp.release();
                mp = null;
            }
        }
        // The animation is dropped too, so onVoiceClick skips its reset branch until a new
        // animation is made.
        if (mVoiceAnimation != null) {
            mVoiceAnimation.stop();
            mVoiceAnimation = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        upToDateCookie();
        initMediaPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on every pause means a clip stops as soon as the fragment leaves the
        // foreground.
        destroyMediaPlayer();
    }

    /**
     * Returns the response code, or 404 if the URL is malformed or the connection fails.
     * Connecting and reading each time out after 3 seconds (3 * 1000 ms).
     */
    public int getUrlConnectionState(String urlPath) {
        HttpURLConnection connection = null;
        int state = 404;
        try {
            URL url = new URL(urlPath);
            connection = (HttpURLConnection) url.openConnection();
            // With caching off, each check reaches the server; the connection is closed in finally
            // whatever the outcome.
            connection.setUseCaches(false);
            connection.setConnectTimeout(3 * 1000);
            connection.setReadTimeout(3 * 1000);
            connection.connect();
            state = connection.getResponseCode();
        } catch (Exception e) {
            Log.e(TAG, " Media getUrlConnectionState error=" + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return state;
    }

    /**
     * Creates a player only when none exists, and clears mSetData because a new player has no clip
     * to resume.
     */
    public void initMediaPlayer() {
        synchronized (PLAYER_LOCK) {
            if (mp == null) {
                mp = new MediaPlayer();
                mSetData = false;
            }
        }
    }
}
