/*
 * Shows the current topic campaign: a header with banner, name, entry count, winner count, a
 * countdown and up to four participant avatars, above a list of album entries. Loading runs in a
 * chain: refreshHttp reads the login token and uid and asks a new TopicPresenter for topics.
 * returnTopicNow picks a topic, stores tid and requests its entries. returnTopic then fills mList
 * and ends the refresh. Adapter callbacks save the tapped row in mPosition before voting, viewing
 * media, opening a profile or deleting. Result handlers and EventBus subscribers then patch mList
 * and refresh the adapter.
 */
package com.belvalix.bean.view.fragment.hide;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.luck.picture.lib.PictureSelector;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.TopicAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.DragFloatActionButton;
import com.belvalix.bean.common.GlideEngine;
import com.belvalix.bean.common.ListViewForScrollView;
import com.belvalix.bean.contract.TopicContract;
import com.belvalix.bean.entity.AllTopicBean;
import com.belvalix.bean.entity.DislikeEventBean;
import com.belvalix.bean.entity.LikesEventBean;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.entity.TopicBean;
import com.belvalix.bean.presenter.TopicPresenter;
import com.belvalix.bean.utils.DateUtils;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.keyboard.utils.EmoticonsKeyboardUtils;
import com.belvalix.bean.view.ImagePagerActivity;
import com.belvalix.bean.view.ReleaseDynamicsActivity;
import com.belvalix.bean.view.UserDetailsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicFragment extends BaseLazy2Fragment implements TopicContract.View {
    /**
     * Replaced by a new TopicPresenter on every refreshHttp call that finds a login record, so
     * vote and delete requests need at least one such refresh first.
     */
    private TopicPresenter mPresenter;
    /**
     * Handed to TopicAdapter in init2View and then changed in place; every change here is followed
     * by notifyDataSetChanged.
     */
    private List<TopicBean.DataBean.AlbumBean> mList;
    private TopicAdapter mAdapter;
    private String token;
    private int uid;
    /**
     * Only one countdown runs at a time, because startTimer cancels this one before replacing it;
     * onDestroy cancels it too.
     */
    private TimeCount timer;
    /**
     * Id of the topic chosen in returnTopicNow; used for the entry request and for votes.
     */
    private int tid;
    /**
     * End of the campaign in milliseconds, parsed from the topic's end date; countdownTime is this
     * minus the current time.
     */
    private long endL;
    private long countdownTime;
    @BindView(R.id.topic_tv_content) TextView topicTvContent;
    @BindView(R.id.topic_tv_time) TextView topicTvTime;
    @BindView(R.id.topic_tv_num) TextView topicTvNum;
    @BindView(R.id.topic_tv_win) TextView topicTvWin;
    @BindView(R.id.topic_img_icon) RoundedImageView topicImgIcon;
    @BindView(R.id.topic_lv_topic) ListViewForScrollView lvTopic;
    @BindView(R.id.topic_psv_topic) PullToRefreshScrollView psvTopic;
    @BindView(R.id.topic_img_participate) DragFloatActionButton topicImgParticipate;
    @BindView(R.id.topic_fl_participate_topic) FrameLayout topicFlParticipateTopic;
    @BindView(R.id.topic_img_more) ImageView topicImgMore;
    @BindView(R.id.topic_tv_empty) TextView topicTvEmpty;
    @BindView(R.id.topic_ll_content) LinearLayout topicLlContent;
    /**
     * Rebuilt for each successful DislikeEventBean to collect the rows to drop.
     */
    private List<TopicBean.DataBean.AlbumBean> mRemoveList;
    /**
     * Adapter row of the last tap. The delete confirm, the 11020 result and the like and unlike
     * responses all read it later, so a newer tap in between changes which row they touch.
     */
    private int mPosition;
    private static final String TAG = "TopicFragment";

    /**
     * Shows the time left in topicTvTime on each tick and writes the same ended text that
     * setParticipatingUsers uses when the end date has passed.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {// 计时完毕时触发
            topicTvTime.setText("活动已");
        }
        @Override
        public void onTick(long millisUntilFinished) {
            //获取剩余秒数
            long r = Math.round((double) millisUntilFinished / 1000);
            // Guards against the bound TextView being null when a tick arrives.
            if (topicTvTime != null) {// 每隔countDownInterval秒会回调一次onTick()方法
                topicTvTime.setText(DateUtils.secondToTime(r));
            }
        }
    }

    /**
     * A zero duration creates the timer but returns before start, leaving topicTvTime unchanged;
     * setParticipatingUsers calls this only when countdownTime is not negative.
     */
    public void startTimer(long countdownTime) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new TimeCount(countdownTime, 1000);
        if (timer != null){
            if (countdownTime == 0) {
                return;
            }
            timer.start();
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarAlpha(0)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    protected void initView() {
        init2View();
    }

    /**
     * Called from loadData. The loading dialog opened here is closed by reinstate at the end of
     * the response chain.
     */
    public void onLazyLoad() {
        page = 1;
        showLoadingDialog();
        refreshHttp();
    }

    /**
     * Registration is checked first because EventBus throws when the same subscriber registers
     * twice. isAdded is set to true so that initEmptyView installs the empty view once.
     */
    public void init2View() {
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        isAdded = true;
        mList = new ArrayList<>();
        mAdapter = new TopicAdapter(mList,getActivity());
        lvTopic.setAdapter(mAdapter);
        // The nested list is made unfocusable and the scroll view's content takes focus, so the
        // page keeps its scroll position instead of jumping to the list when it fills.
        lvTopic.setFocusable(false);
        psvTopic.getRefreshableView().setFocusable(true);
        psvTopic.getRefreshableView().setFocusableInTouchMode(true);
        psvTopic.getRefreshableView().requestFocus();

        topicImgParticipate.setAdsorbent(true);

        // 监听下拉刷新
        psvTopic.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        psvTopic.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //下拉刷新
                page = 1;
                showLoadingDialog();
                refreshHttp();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //加载更多
                showLoadingDialog();
                refreshHttp();
            }
        });

        mAdapter.setCallBack(new TopicAdapter.CallBack() {
            @Override
            public void onZanClick(View v, int postion) {
                // The vote goes out for the tapped row's album id; a successful vote reloads the
                // whole page.
                mPosition = postion;
                httpTopicVote(mPosition);
            }

            @SingleClick
            @Override
            public void onImageItemClick(View v, int arecePosition, int linearIvPostion) {
                mPosition = arecePosition;
                // A "pic" item opens the image pager with the whole list and both positions. Its
                // 11020 result carries back the like state. A "vid" item plays the video URL
                // through PictureSelector, and any other type does nothing.
                if (TextUtils.equals(mList.get(arecePosition).getPics().get(linearIvPostion).getT(), "pic")){
                    boolean isLikes = mList.get(arecePosition).isIslikes();
                    Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
                    // The ArrayList itself is Serializable, but this extra also needs every
                    // AlbumBean to be serializable.
                    intent.putExtra("mList", (Serializable) mList);
                    intent.putExtra("parentPosition", arecePosition);
                    intent.putExtra("childPosition", linearIvPostion);
                    intent.putExtra("whereFrom", "5");
                    intent.putExtra("id", uid);
                    intent.putExtra("isLikes", isLikes);
                    startActivityForResult(intent, 11020);
                } else if (TextUtils.equals(mList.get(arecePosition).getPics().get(linearIvPostion).getT(), "vid")){
                    PictureSelector.create(getActivity())
                            .themeStyle(R.style.picture_default_style)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .externalPictureVideo(mList.get(arecePosition).getPics().get(linearIvPostion).getUrl());
                }
            }

            @Override
            public void onClickHead(View v, int position) {
                mPosition = position;
                // A profile opens only when the row's gender differs from the logged-in user's
                // gender; otherwise a toast explains that only the opposite sex is visible. The
                // 10031 result is ignored.
                if (!TextUtils.equals(mList.get(position).getGender(), SpUtils.getLoginRecordLandBean(getActivity()).getData().getGender())){
                    Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                    intent.putExtra("id", mList.get(position).getUid());
                    intent.putExtra("whereFrom", "5");
                    startActivityForResult(intent, 10031);
                } else {
                    showToast(getActivity().getResources().getString(R.string.only_the_opposite_sex_is_visible));
                }
            }

            @Override
            public void onDeleteTopic(View v, int position) {
                mPosition = position;
                // Only asks for confirmation; the delete request itself is sent from the dialog's
                // confirm button using mPosition.
                showDeleteDialog(getActivity().getResources().getString(R.string.confirm_deletion));
            }
        });
    }

    public void showDeleteDialog(String s) {
        // Divides before multiplying, so the width is three quarters of the screen after integer
        // division: 1080 gives 270 × 3 = 810, and 1081 also gives 810.
        final int mDialogWidth = (ScreenUtils.getScreenWidth() / 4) * 3;
        final CustomDialog mDialog = new CustomDialog(getActivity(), R.layout.dialog_delete, mDialogWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        TextView tvCancel = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView tvConfirm = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView tvContent = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_content);
        tvContent.setText(s);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Stops on an empty list; otherwise mPosition must still index a row that exists.
                if (mList == null || mList.size() == 0){
                    return ;
                }
                int aid = mList.get(mPosition).getId();
                showLoadingDialog();
                // The outcome arrives in returnDeleteAlbum, which reloads on success and closes
                // the dialog on failure.
                mPresenter.postDeleteAlbum(token,uid,aid);
            }
        });
        mDialog.show();
    }

    /**
     * Uses the tid stored by returnTopicNow together with the row's album id.
     */
    private void httpTopicVote(int position) {
        int aid = mList.get(position).getId();
        showLoadingDialog();
        mPresenter.postTopicVote(token,uid,tid,aid);
    }

    public void refreshHttp() {
        // Without an activity, or without a login record, nothing is requested and any loading
        // dialog already shown stays open.
        if (getActivity() == null){
            return ;
        }
        if (SpUtils.getLoginRecordLandBean(getActivity()) != null) {
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
            mPresenter = new TopicPresenter(this);
            mPresenter.postTopicNow(token,uid);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10031:
                break;
            case 11020://点赞返回状态（点击图片返回）
                // 1001 + 10018 is 11019, the result code treated as returning like state from the
                // image pager.
                if (resultCode == 1001 + 10018) {
                    if (data != null && data.getExtras() != null) {
                        // Only row mPosition takes the returned isLikes and likes. When there are
                        // no extras, the adapter is still refreshed.
                        for (int i = 0; i < mList.size(); i++) {
                            if (i == mPosition && i == mPosition){
                                mList.get(i).setIslikes(data.getExtras().getBoolean("isLikes"));
                                mList.get(i).setLikes(data.getExtras().getInt("likes"));
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case 100:
                // Request 100 is the post screen opened by onViewClicked, and result 123 reloads
                // the page.
                if (resultCode == 123){
                    refreshHttp();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Matches rows by album id rather than by mPosition, so every row with that id gets the new
     * like state and count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LikesEventBean eventBus) {
        // 更新UI
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId() == eventBus.getId()){
                mList.get(i).setIslikes(eventBus.isLikes());
                mList.get(i).setLikes(eventBus.getLikes());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean eventBus) {
        // 更新UI
        if (eventBus.isRefresh()){
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getId() == eventBus.getId()){
                    // Stepping i back re-checks the element that shifted into slot i. With ids
                    // [5,5,7] and id 5, both 5s go and [7] is left.
                    mList.remove(i);
                    i--;
                }
            }
            mAdapter.notifyDataSetChanged();

            initEmptyView();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DislikeEventBean eventBus) {
        if (eventBus.isSuccess()){
            // Rows are matched by author uid, not album id. They are collected first and removed
            // afterwards, because removing from mList inside the for-each would throw
            // ConcurrentModificationException.
            mRemoveList = new ArrayList<>();
            for (TopicBean.DataBean.AlbumBean albumBean : mList) {
                if (albumBean.getUid() == eventBus.getId()) {
                    mRemoveList.add(albumBean);
                }
            }
            if (mRemoveList != null && mRemoveList.size() != 0){
                mList.removeAll(mRemoveList);
            }
            mAdapter.notifyDataSetChanged();

            initEmptyView();
        }
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        onLazyLoad();
    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_topic;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void returnTopic(TopicBean topicBean) {
        try {
            if (topicBean != null && topicBean.getCode() == 200){
                mList.clear();
                if (topicBean.getData() != null) {
                    setParticipatingUsers(topicBean.getData());
                    if (topicBean.getData().getAlbum() != null && topicBean.getData().getAlbum().size() != 0){

                        mList.addAll(topicBean.getData().getAlbum());
                        mAdapter.setWin(topicBean.getData().getWin());
                    } else {
                        showToast(getActivity().getString(R.string.list_no_data));
                    }
                } else {
                    showToast(getActivity().getString(R.string.participation_in_topic_prize_activities_has_ended));
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                initEmptyView();
            }
            // Runs for any code, so both the pull-to-refresh indicator and the loading dialog
            // close even when the response was not 200.
            reinstate();
        } catch (Exception e) {
            closeLoadingDialog();
            initEmptyView();
            reinstate();
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when heads is null, and in that case the countdown is not started either.
     */
    private void setParticipatingUsers(TopicBean.DataBean topic) {
        List<String> heads = topic.getHeads();
        if (heads != null) {
            // Clears earlier avatars so that repeated refreshes do not stack new ones on top.
            topicFlParticipateTopic.removeAllViews();
            // With more than four heads the "more" icon shows and only the first four are drawn.
            if (heads.size() > 4) {
                topicImgMore.setVisibility(View.VISIBLE);
                heads = heads.subList(0, 4);
            } else {
                topicImgMore.setVisibility(View.GONE);
            }
            String start = topic.getStart();
            String endDate = topic.getEnd();
            DateUtils.date2TimeStamp(start,"yyyy-MM-dd HH:mm:ss");
            endL = DateUtils.date2TimeStamp(endDate,"yyyy-MM-dd HH:mm:ss");
            long currentTimeMillis = System.currentTimeMillis();
            countdownTime = endL - currentTimeMillis;
            // A negative remaining time shows the ended text at once; otherwise the timer counts
            // down from countdownTime milliseconds.
            if (countdownTime < 0){
                topicTvTime.setText("活动已");
            }else {
                startTimer(countdownTime);
            }
            FrameLayout.LayoutParams layoutParams1;
            for (int i = 0; i < heads.size(); i++) {
                layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                CircleImageView content = (CircleImageView) LinearLayout.inflate(getActivity(), R.layout.item_circle_view, null);
                layoutParams1.width = EmoticonsKeyboardUtils.dip2px(getActivity(), 33);
                layoutParams1.height = EmoticonsKeyboardUtils.dip2px(getActivity(), 33);
                layoutParams1.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                // Each 33dp avatar is shifted 20dp per index, so neighbours overlap by 13dp. Left
                // edges fall at 0, 20, 40 and 60dp, and the fourth ends at 93dp.
                layoutParams1.setMargins(EmoticonsKeyboardUtils.dip2px(getActivity(), 20) * i, 0, 0, 0);
                content.setLayoutParams(layoutParams1);
                Glide.with(getActivity()).applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.mipmap.image_touxiang)
                        .error(R.mipmap.image_touxiang)).load(heads.get(i)).into(content);
                topicFlParticipateTopic.addView(content);
            }
        }
    }

    @Override
    public void returnTopicNow(AllTopicBean allTopicBean) {
        if (allTopicBean != null && allTopicBean.getCode() == 200){
            if (allTopicBean.getData() != null) {
                if (allTopicBean.getData().getNow() != null && allTopicBean.getData().getNow().size() != 0) {
                    topicLlContent.setVisibility(View.VISIBLE);
                    topicTvEmpty.setVisibility(View.GONE);
                    tid = allTopicBean.getData().getNow().get(0).getId();
                    String topic = allTopicBean.getData().getNow().get(0).getName();
                    String mImages = allTopicBean.getData().getNow().get(0).getPic();
                    // A name containing '#' anywhere is kept as it is; otherwise "abc" becomes
                    // "#abc#".
                    if (!topic.contains("#")){
                        topic = "#" + topic + "#";
                    }
                    topicTvContent.setText(topic);
                    topicTvNum.setText(allTopicBean.getData().getNow().get(0).getC()+"");
                    String winNumber = getActivity().getResources().getString(R.string.number_of_winners);
                    topicTvWin.setText(winNumber + allTopicBean.getData().getNow().get(0).getWin());
                    Glide.with(getActivity()).applyDefaultRequestOptions(new RequestOptions()
                            .error(R.mipmap.topic_banner)
                            .placeholder(R.mipmap.topic_banner)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)).load(mImages).into(topicImgIcon);
                    // The answer goes to returnTopic, which ends the refresh for this branch.
                    mPresenter.postTopic(token,uid,tid);
                } else {
                    topicLlContent.setVisibility(View.GONE);
                    topicTvEmpty.setVisibility(View.VISIBLE);
                    if (allTopicBean.getData().getPast() != null && allTopicBean.getData().getPast().size() != 0){
                        tid = allTopicBean.getData().getPast().get(0).getId();
                        String topic = allTopicBean.getData().getPast().get(0).getName();
                        String mImages = allTopicBean.getData().getPast().get(0).getPic();
                        if (!topic.contains("#")){
                            topic = "#" + topic + "#";
                        }
                        topicTvContent.setText(topic);
                        topicTvNum.setText(allTopicBean.getData().getPast().get(0).getC()+"");
                        topicTvWin.setText("获奖人数：" + allTopicBean.getData().getPast().get(0).getWin());
                        topicTvTime.setText("活动已");
                        Glide.with(getActivity()).applyDefaultRequestOptions(new RequestOptions()
                                .error(R.mipmap.topic_banner)
                                .placeholder(R.mipmap.topic_banner)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)).load(mImages).into(topicImgIcon);
                        mPresenter.postTopic(token,uid,tid);
                    } else {
                        reinstate();
                    }
                }
            } else {
                topicTvEmpty.setVisibility(View.VISIBLE);
                topicLlContent.setVisibility(View.GONE);
                reinstate();
            }
        } else {
            topicTvEmpty.setVisibility(View.VISIBLE);
            topicLlContent.setVisibility(View.GONE);
            reinstate();
        }
    }

    /**
     * Stops the pull-to-refresh animation and closes the loading dialog; it ends each loading
     * chain.
     */
    private void reinstate() {
        if (psvTopic != null) {
            psvTopic.onRefreshComplete();
        }
        closeLoadingDialog();
    }

    @Override
    public void returnTopicVote(BaseBean baseBean) {
        // A successful vote reloads everything, so the loading dialog stays open until returnTopic
        // closes it.
        if (baseBean != null && baseBean.getCode() == 200){
            refreshHttp();
        } else {
            ToastUtils.showLong(baseBean.getMsg());
            closeLoadingDialog();
        }
    }

    @Override
    public void returnAlbumLikes(BaseBean baseBean) {
        // Raises the like count of row mPosition by one and marks it liked.
        if (baseBean != null && baseBean.getCode() == 200){
            showToast("点赞成功");
            for (int i = 0; i < mList.size(); i++) {
                if (i == mPosition){
                    int likes = mList.get(i).getLikes();
                    mList.get(mPosition).setIslikes(true);
                    mList.get(mPosition).setLikes(likes+1);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showLong(baseBean.getMsg());
        }
    }

    @Override
    public void returnAlbumDelLikes(BaseBean baseBean) {
        // Lowers the like count of row mPosition by one and marks it unliked.
        if (baseBean != null && baseBean.getCode() == 200){
            showToast("取消点赞成功");
            for (int i = 0; i < mList.size(); i++) {
                if (i == mPosition){
                    int likes = mList.get(i).getLikes();
                    mList.get(mPosition).setIslikes(false);
                    mList.get(mPosition).setLikes(likes-1);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showLong(baseBean.getMsg());
        }
    }

    @Override
    public void returnDeleteAlbum(BaseBean baseBean) {
        // Success reloads the page. Any other code is reported as the entry not belonging to the
        // user.
        if (baseBean != null && baseBean.getCode() == 200){
            refreshHttp();
        } else {
            showToast(getActivity().getResources().getString(R.string.you_can_only_delete_your_own_topics));
            closeLoadingDialog();
        }
    }

    @Override
    public void loginOut() {

    }

    public void showNoData(Context context, int type) {
        // Type 1 shows the no-data text; any other type shows the end-of-list text.
        if (type == 1) {
            showToast(context.getResources().getString(R.string.list_no_data));
        } else {
            showToast(context.getResources().getString(R.string.list_bottom));
        }
    }

    /**
     * The empty view is attached only on the first empty result after init2View, because isAdded
     * is then cleared. Later calls build a TextView without attaching it.
     */
    private void initEmptyView() {
        if (lvTopic == null || getActivity() == null){
            return ;
        }
        if (mList == null || mList.size() == 0){
            TextView emptyView = new TextView(getActivity());
            emptyView.setText(getActivity().getResources().getString(R.string.list_no_data));
            emptyView.setGravity(Gravity.CENTER);
            if (isAdded){
                isAdded = false;
                lvTopic.setEmptyView(emptyView);
            }
        }
    }

    @Override
    public void showLoadingDialog() {
        if (getActivity() != null) {
            LoadingDialog.showDialogForLoading(getActivity());
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (getActivity() != null) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() != null){
            ToastUtils.showLong(msg);
        }
    }

    /**
     * True from init2View until initEmptyView has installed the empty view.
     */
    private boolean isAdded;
    /**
     * Reset to 1 on the first load and on pull-down.
     */
    private int page = 1;

    @OnClick({R.id.topic_tv_empty})
    public void onViewClicked() {
        // Opens the post screen unless topicTvTime already shows the activity_has_been text; the
        // 100 result reloads the page.
        if (!TextUtils.equals(topicTvTime.getText().toString(), getActivity().getResources().getString(R.string.activity_has_been))) {
            Intent intent = new Intent(getActivity(), ReleaseDynamicsActivity.class);
            intent.putExtra("whereFrom", "topic");
            startActivityForResult(intent, 100);
        } else {
            showToast(getActivity().getResources().getString(R.string.no_topics_in_progress));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        upToDateCookie();
    }

    public void upToDateCookie() {
        // Checks both the record and its data, whereas refreshHttp checks only the record.
        if (SpUtils.getLoginRecordLandBean(getActivity()) != null && SpUtils.getLoginRecordLandBean(getActivity()).getData() != null) {
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        }
    }
}
