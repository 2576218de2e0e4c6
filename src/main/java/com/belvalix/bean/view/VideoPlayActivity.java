/*
 * Plays one video and, when the video belongs to an item of a list passed in the intent, also
 * shows that item's text, like count and a like toggle. onCreate binds views, sets up the
 * VideoView listeners and a MediaController, then reads the extras. Each onStart sets the video
 * source and starts playback, onPause saves the position and stops, and onResume seeks back to it.
 * Like and unlike requests go through VideoPlayPresenter, and its callbacks update the list entry,
 * the icon and count, and post a LikesEventBean on EventBus. Back, by button or key, returns the
 * browse count with result code 31019 and finishes.
 */
package com.belvalix.bean.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseActivity;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.VideoPlayContract;
import com.belvalix.bean.entity.AlbumFollowBean;
import com.belvalix.bean.entity.LikesEventBean;
import com.belvalix.bean.presenter.VideoPlayPresenter;
import com.belvalix.bean.utils.EmojiUtils;
import com.belvalix.bean.utils.SpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：视频播放
 */
public class VideoPlayActivity extends BaseActivity implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, VideoPlayContract.View, MediaPlayer.OnCompletionListener {

    @BindView(R.id.video_play_img_play)
    ImageView imgPlay;
    @BindView(R.id.video_play_img_zan)
    ImageView imgZan;
    @BindView(R.id.video_play_tv_content)
    TextView tvContent;
    @BindView(R.id.video_play_video_view)
    VideoView mVideoView;
    @BindView(R.id.video_play_ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.video_play_tv_zan)
    TextView tvZan;
    @BindView(R.id.video_play_tv_learn_more)
    TextView tvLearnMore;

    /**
     * Created in initData and filled by returnData. After a learn-more click it points at the
     * NoFunctionActivity intent, so a later returnData puts browse into that one.
     */
    private Intent intent;
    /**
     * -1 means no saved position. onPause stores the position and onResume consumes it and resets
     * it to -1.
     */
    private int mPositionWhenPaused = -1;
    private MediaController mMediaController;
    private VideoPlayPresenter mPresenter;
    private String videoPath, token;
    /**
     * browse starts from the entry's looked count and gains one when the looked report succeeds.
     * uid comes from the saved login, and mUid from the "id" extra.
     */
    private int picId, album, uid, mUid, browse, likes;
    /**
     * Both lists are only set in the list branch of initData. In the url branch they stay null.
     */
    private List<AlbumFollowBean.DataBean> mYanPinList;
    private List<AlbumFollowBean.DataBean.PicsBean> mYanPinPicsList;
    /**
     * Indices into mYanPinList and into that entry's pics list. getInt gives 0 when an extra is
     * absent.
     */
    private int parentPosition, childPosition;
    private boolean isLikes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        initImmersionBar();
        initView();
        initData();
    }

    private void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .statusBarAlpha(0.3f)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }

    private void initView() {
        // The dialog stays up until onPrepared or onError closes it.
        showLoadingDialog();
        // The black background hides the empty surface until the first frame renders, when
        // onPrepared's info listener clears it.
        mVideoView.setBackgroundColor(Color.BLACK);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnErrorListener(this);
        mMediaController = new MediaController(this);
        // The controller's play and seek bar work alongside imgPlay, which onCompletion shows
        // again.
        mVideoView.setMediaController(mMediaController);
    }

    //初始化获取数据
    private void initData() {
        intent = new Intent();

        parentPosition = getIntent().getExtras().getInt("parentPosition");
        childPosition = getIntent().getExtras().getInt("childPosition");

        // Token and user id come from the saved login record, which must hold data or these calls
        // throw.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        mUid = getIntent().getExtras().getInt("id");
        // A non-empty "url" extra means a standalone video: the bottom bar and text are hidden,
        // and no presenter or list is set up.
        if (!TextUtils.isEmpty(getIntent().getExtras().getString("url"))) {
            videoPath = getIntent().getExtras().getString("url");
            llBottom.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
        } else {
            //设置源
            llBottom.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.VISIBLE);
            // The list entry at parentPosition supplies the likes, looked count, like state and
            // link. The pic at childPosition supplies the album id and the video url.
            mYanPinList = (List<AlbumFollowBean.DataBean>) getIntent().getExtras().getSerializable("mList");
            mYanPinPicsList = mYanPinList.get(parentPosition).getPics();
            likes = mYanPinList.get(parentPosition).getLikes();
            browse = mYanPinList.get(parentPosition).getLooked();
            isLikes = mYanPinList.get(parentPosition).isIslikes();
            album = mYanPinPicsList.get(childPosition).getAid();
            videoPath = mYanPinPicsList.get(childPosition).getUrl();

            // The learn-more link shows only when the entry has its own url.
            if (!TextUtils.isEmpty(mYanPinList.get(parentPosition).getUrl())) {
                tvLearnMore.setVisibility(View.VISIBLE);
            } else {
                tvLearnMore.setVisibility(View.GONE);
            }
            if (!isLikes) {
                imgZan.setImageResource(R.mipmap.icon_support_nor);
            } else {
                imgZan.setImageResource(R.mipmap.icon_support_press);
            }
            String mContent = mYanPinList.get(parentPosition).getContent();
            if (!TextUtils.isEmpty(mContent)) {
                // Stored content is emoji-encoded and decoded before display. Empty or null
                // content is shown as is.
                mContent = EmojiUtils.decode(mContent);
            }
            tvContent.setText(mContent);
            tvZan.setText(likes + "");
            mPresenter = new VideoPlayPresenter(this);
            // Reports the view with the login uid. A 200 reply raises browse in returnAbLooked.
            mPresenter.postAbLooked(token, uid, album);
        }

    }

    @OnClick({R.id.video_play_btn_back, R.id.video_play_img_play, R.id.video_play_ll_zan, R.id.video_play_tv_zan, R.id.video_play_tv_learn_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_play_btn_back:
                returnData();
                break;
            case R.id.video_play_img_play:
                // Resumes through the VideoView. The overlay stays hidden until onCompletion shows
                // it again.
                mVideoView.start();
                imgPlay.setVisibility(View.INVISIBLE);
                break;
            case R.id.video_play_ll_zan:
            case R.id.video_play_tv_zan:
                //当前是否已点赞，未点赞则点赞，已点赞则取消
                isLikes = mYanPinList.get(parentPosition).isIslikes();
                if (!isLikes) {
                    mPresenter.postAlbumAbLikes(token, mUid, mYanPinList.get(parentPosition).getId());
                } else {
                    //取消点赞
                    mPresenter.postAlbumAbdelLikes(token, mUid, mYanPinList.get(parentPosition).getId());
                }

                break;
            case R.id.video_play_tv_learn_more:
                intent = new Intent(this, NoFunctionActivity.class);
                intent.putExtra("title", "产品链接");
                intent.putExtra("url", mYanPinList.get(parentPosition).getUrl());
                startActivity(intent);
                break;
        }
    }

    private void returnData() {
        intent.putExtra("browse", browse);
        // The caller gets browse, raised by one if the looked report succeeded, for example 5
        // becomes 6.
        setResult(31019, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back is consumed here. Other keys reach the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                returnData();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        if (imgPlay != null) {
            imgPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != null) {
            closeLoadingDialog();
            // Returning true for the rendering-start event consumes it. Other events return false
            // and keep default handling.
            mp.setOnInfoListener((mp1, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START){
                    mVideoView.setBackgroundColor(Color.TRANSPARENT);
                    return true;
                }
                return false;
            });
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        closeLoadingDialog();
        // Returning false lets the VideoView call onCompletion, which shows imgPlay again.
        return false;
    }

    @Override
    public void onStart() {
        if (!TextUtils.isEmpty(videoPath)) {
            if (SdkVersionUtils.checkedAndroid_Q() && PictureMimeType.isContent(videoPath)) {
                mVideoView.setVideoURI(Uri.parse(videoPath));
            } else {
                mVideoView.setVideoPath(videoPath);
            }
            // Runs on every onStart, so coming back to the activity reloads the source and
            // restarts. onResume, which runs after this, then seeks to the saved position.
            mVideoView.start();
        }
        super.onStart();
    }

    @Override
    public void onPause() {
        // The position is read before stopPlayback, which ends the current playback.
        mPositionWhenPaused = mVideoView.getCurrentPosition();
        mVideoView.stopPlayback();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMediaController = null;
        mVideoView = null;
        imgPlay = null;
        super.onDestroy();
    }


    @Override
    public void onResume() {
        if (mPositionWhenPaused >= 0) {
            mVideoView.seekTo(mPositionWhenPaused);
            mPositionWhenPaused = -1;
        }
        super.onResume();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrapper answers AUDIO_SERVICE lookups from the application context. Every other
        // service goes through the normal base context.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    @Override
    public void returnAbLooked(BaseBean bLookedBean) {
        if (bLookedBean != null && bLookedBean.getCode() == 200) {
            browse += 1;
        }
    }

    @Override
    public void returnAlbumAbLikes(BaseBean bLikes) {
        if (bLikes != null && bLikes.getCode() == 200) {
            ToastUtils.showLong("点赞成功");
            // Only the entry at parentPosition changes: its likes become the stored count plus
            // one, for example 12 becomes 13, and its like flag is set.
            for (int i = 0; i < mYanPinList.size(); i++) {
                if (i == parentPosition) {
                    likes = mYanPinList.get(i).getLikes() + 1;
                    isLikes = true;
                    mYanPinList.get(i).setIslikes(isLikes);
                    mYanPinList.get(i).setLikes(likes);
                    if (isLikes) {
                        imgZan.setImageResource(R.mipmap.icon_support_press);
                    } else {
                        imgZan.setImageResource(R.mipmap.icon_support_nor);
                    }
                    tvZan.setText(likes + "");
                    // The event carries the new state, count and entry id, so other subscribers
                    // can update the same item.
                    EventBus.getDefault().post(new LikesEventBean(isLikes, likes, mYanPinList.get(i).getId()));
                }
            }
        } else {
            ToastUtils.showLong(bLikes.getMsg());
        }
    }

    @Override
    public void returnAlbumAbdelLikes(BaseBean bLikes) {
        if (bLikes != null && bLikes.getCode() == 200) {
            ToastUtils.showLong("取消点赞成功");
            for (int i = 0; i < mYanPinList.size(); i++) {
                if (i == parentPosition) {
                    // Reverses the like: the stored count drops by one, for example 13 becomes 12,
                    // and the flag is cleared.
                    likes = mYanPinList.get(i).getLikes() - 1;
                    isLikes = false;
                    mYanPinList.get(i).setIslikes(isLikes);
                    mYanPinList.get(i).setLikes(likes);
                    if (isLikes) {
                        imgZan.setImageResource(R.mipmap.icon_support_press);
                    } else {
                        imgZan.setImageResource(R.mipmap.icon_support_nor);
                    }
                    tvZan.setText(likes + "");
                    EventBus.getDefault().post(new LikesEventBean(isLikes, likes, mYanPinList.get(i).getId()));
                }
            }
        } else {
            ToastUtils.showLong(bLikes.getMsg());
        }
    }
}
