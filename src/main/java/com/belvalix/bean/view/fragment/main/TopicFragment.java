/*
 * Shows the current topic, or the most recent past one when none is running, with a header, a
 * countdown, participant avatars and a list of posts that users can vote on, open, or delete. A
 * load runs as a chain: refreshHttp reads the stored login record and calls postTopicNow;
 * returnTopicNow fills the header, sets tid and calls postTopic; returnTopic fills mList, the
 * avatars and the countdown, then reinstate ends the refresh and closes the loading dialog.
 * Adapter callbacks record the tapped row in mPosition before they start a request or an activity,
 * and the result handlers later read that same index. EventBus events from other screens patch or
 * prune mList in place, and a successful vote or delete reloads the whole chain.
 */
package com.belvalix.bean.view.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.blankj.utilcode.utils.ToastUtils;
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
import com.belvalix.bean.view.UserDetailsMyActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//主页-话题
public class TopicFragment extends BaseLazy2Fragment implements TopicContract.View {

    private static final String TAG = TopicFragment.class.getSimpleName();

    @BindView(R.id.topic_img_icon)
    RoundedImageView topicImgIcon;
    @BindView(R.id.topic_tv_content)
    TextView topicTvContent;
    @BindView(R.id.topic_tv_num)
    TextView topicTvNum;
    @BindView(R.id.topic_tv_win)
    TextView topicTvWin;
    @BindView(R.id.topic_tv_time)
    TextView topicTvTime;
    @BindView(R.id.topic_tv_empty)
    TextView topicTvEmpty;
    @BindView(R.id.topic_fl_participate_topic)
    FrameLayout topicFlParticipateTopic;
    @BindView(R.id.topic_img_more)
    ImageView topicImgMore;
    @BindView(R.id.topic_ll_content)
    LinearLayout topicLlContent;
    @BindView(R.id.topic_lv_topic)
    ListViewForScrollView lvTopic;
    @BindView(R.id.topic_img_participate)
    DragFloatActionButton topicImgParticipate;
    @BindView(R.id.topic_psv_topic)
    PullToRefreshScrollView psvTopic;

    private TopicAdapter mAdapter;
    private int page = 1;//页码
    /**
     * Session token, read from the stored login record in refreshHttp and onResume and sent with
     * every presenter call.
     */
    String token;
    int uid;
    /**
     * Id of the topic whose posts are shown, taken from the first "now" entry or else the first
     * "past" entry; postTopic and postTopicVote both use it.
     */
    private int tid;
    TopicPresenter mPresenter;
    /**
     * This same list instance is given to the adapter, so it is always changed in place and
     * followed by notifyDataSetChanged; giving the field a new list would leave the adapter
     * showing the old one.
     */
    List<TopicBean.DataBean.AlbumBean> mList;//当前页面集合
    /**
     * Set true in init2View and cleared once initEmptyView has attached an empty view, so
     * setEmptyView runs at most once per init2View.
     */
    private boolean isAdded;//没有数据时的布局只设置一次
    /**
     * Overwritten by each adapter callback; a second tap before an earlier result arrives changes
     * which row that result applies to.
     */
    int mPosition;//当前操作的话题数据位置
    /**
     * Only one instance is kept; startTimer cancels the previous one before it replaces it, and
     * onDestroy cancels the last one.
     */
    private TimeCount timer;//倒计时类
    /**
     * End time of the topic in epoch milliseconds, parsed from the server's end string.
     */
    private long endL;//结束时间，毫秒数
    /**
     * Milliseconds left until endL when the avatars were last drawn; a negative value means the
     * activity is over.
     */
    private long countdownTime;//倒计时时间
    //删除用户的集合
    private List<TopicBean.DataBean.AlbumBean> mRemoveList;

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_topic;
    }

    @Override
    public void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarAlpha(0.0f)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    protected void initView() {
        init2View();
    }

    @Override
    protected void initData() {

    }

    /**
     * Starts from page 1 and shows the loading dialog, which reinstate closes when the load chain
     * ends or fails.
     */
    public void onLazyLoad() {
        page = 1;
        showLoadingDialog();
        refreshHttp();
    }

    // 设置倒计时
    public void startTimer(long countdownTime) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new TimeCount(countdownTime, 1000);
        if (timer != null && countdownTime != 0) {
            timer.start();
        }
    }

    /**
     * Sets up the list, adapter, pull-to-refresh and row callbacks; it must run before any load,
     * because the load handlers write into mList and mAdapter.
     */
    public void init2View() {

        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        isAdded = true;
        // The adapter gets this exact list; later updates depend on that shared reference.
        mList = new ArrayList<>();
        //设置适配器
        mAdapter = new TopicAdapter(mList, getActivity());
        lvTopic.setAdapter(mAdapter);
        // The inner list is made non-focusable and the scroll view takes focus, so the list does
        // not grab focus and scroll the page down to itself when it loads.
        lvTopic.setFocusable(false);

        psvTopic.getRefreshableView().setFocusable(true);
        psvTopic.getRefreshableView().setFocusableInTouchMode(true);
        psvTopic.getRefreshableView().requestFocus();

        //设置参与按钮吸边
        topicImgParticipate.setAdsorbent(true);

        // Only pull-down is enabled; either callback shows the dialog and reloads, and only
        // pull-down resets page.
        psvTopic.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        psvTopic.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                showLoadingDialog();
                refreshHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                showLoadingDialog();
                refreshHttp();
            }
        });

        // Each callback stores the tapped row in mPosition first, because the matching result
        // handler or dialog reads it later.
        mAdapter.setCallBack(new TopicAdapter.CallBack() {
            @Override
            public void onZanClick(View v, int parentPosition) {
                mPosition = parentPosition;//投票
                httpTopicVote(mPosition);
            }

            @SingleClick
            @Override
            public void onImageItemClick(View view, int parentPosition, int childPosition) {
                mPosition = parentPosition;

                // A "pic" item opens the image pager with the whole list, so mList and its
                // elements must be Serializable. The pager's result, request code 11020, carries
                // the like state back to onActivityResult; a "vid" item is played directly from
                // its url.
                if (TextUtils.equals(mList.get(parentPosition).getPics().get(childPosition).getT(), "pic")) {
                    //是否点赞
                    boolean isLikes = mList.get(parentPosition).isIslikes();
                    //跳转大图显示
                    Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
                    intent.putExtra("mList", (Serializable) mList);
                    intent.putExtra("parentPosition", parentPosition);
                    intent.putExtra("childPosition", childPosition);
                    intent.putExtra("whereFrom", "5");
                    intent.putExtra("id", uid);//操作人用户id
                    intent.putExtra("isLikes", isLikes);//是否点赞
                    startActivityForResult(intent, 11020);

                } else if (TextUtils.equals(mList.get(parentPosition).getPics().get(childPosition).getT(), "vid")) {

                    //播放视频
                    PictureSelector.create(getActivity())
                            .themeStyle(R.style.picture_default_style) // xml设置主题
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .externalPictureVideo(mList.get(parentPosition).getPics().get(childPosition).getUrl());

                }
            }

            @Override
            public void onClickHead(View v, int parentPosition) {
                mPosition = parentPosition;
                //跳转个人信息界面
                if (!TextUtils.equals(mList.get(parentPosition).getGender(), SpUtils.getLoginRecordLandBean(getActivity()).getData().getGender())) {
                    Intent intent = new Intent(getActivity(), UserDetailsMyActivity.class);
                    intent.putExtra("id", mList.get(parentPosition).getUid());
                    intent.putExtra("whereFrom", "5");
                    startActivityForResult(intent, 10031);

                } else {
                    showToast(getActivity().getResources().getString(R.string.only_the_opposite_sex_is_visible));
                }
            }

            @Override
            public void onDeleteTopic(View v, int parentPosition) {
                //删除话题(单条)
                mPosition = parentPosition;
                // Deletion waits for the dialog's confirm button, which reads mPosition at that
                // moment.
                showDeleteDialog(getActivity().getResources().getString(R.string.confirm_deletion));
            }
        });
    }

    /**
     * Builds a confirm dialog three quarters of the screen wide, computed with integer division: a
     * width of 1080 gives 1080 / 4 = 270, times 3 = 810. Cancel only dismisses the dialog; confirm
     * dismisses it and requests the delete.
     */
    public void showDeleteDialog(String content) {
        //设置dialog按钮监听
        int dicmWidth = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth() / 4 * 3;
        int dicmHeight = ViewGroup.LayoutParams.WRAP_CONTENT;//自适应
        CustomDialog dicmAttentionSuccess = new CustomDialog(getActivity(), R.layout.dialog_delete, dicmWidth, dicmHeight);
        dicmAttentionSuccess.setCancelable(true);
        TextView dialog_delete_tv_cancel = dicmAttentionSuccess.findViewById(R.id.dialog_delete_tv_cancel);
        TextView dialog_delete_tv_confirm = dicmAttentionSuccess.findViewById(R.id.dialog_delete_tv_confirm);

        //设置话题内容
        TextView dialog_delete_tv_content = dicmAttentionSuccess.findViewById(R.id.dialog_delete_tv_content);
        dialog_delete_tv_content.setText(content);

        dialog_delete_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dicmAttentionSuccess.dismiss();
            }
        });
        dialog_delete_tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dicmAttentionSuccess.dismiss();
                // An empty list skips the request, so a confirm with no rows does nothing more
                // than close the dialog.
                if (mList != null && mList.size() != 0) {
                    int aid = mList.get(mPosition).getId();//帖子id
                    showLoadingDialog();
                    // On success returnDeleteAlbum reloads the topic; on failure it shows a
                    // message and closes the dialog.
                    mPresenter.postDeleteAlbum(token, uid, aid);//删除帖子
                }
            }
        });

        dicmAttentionSuccess.show();
    }

    /**
     * The parameter shadows the field of the same name. The vote targets the post at that index
     * within the topic tid, and returnTopicVote handles the reply.
     */
    final void httpTopicVote(int mPosition) {//对话题投票
        int aid = mList.get(mPosition).getId();//帖子id
        showLoadingDialog();
        mPresenter.postTopicVote(token, uid, tid, aid);
    }

    /**
     * Does nothing without an attached activity or a stored login record. Each call creates a new
     * presenter, so mPresenter stays null until the first refresh, and vote or delete need one
     * refresh to have run.
     */
    public void refreshHttp() {
        if (getActivity() == null || SpUtils.getLoginRecordLandBean(getActivity()) == null) {
            return;
        }
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        //获取当前话题
        mPresenter = new TopicPresenter(this);
        // First step of the chain; returnTopicNow continues it with postTopic.
        mPresenter.postTopicNow(token, uid);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11020 is the image pager returning 11019 with "isLikes" and "likes". 100 is the release
        // screen returning 123, which triggers a reload. 10031 is the profile screen and needs no
        // action.
        switch (requestCode) {
            case 11020:
                if (resultCode == 11019) {
                    //处理点赞数据
                    if (data != null && data.getExtras() != null) {
                        // Only the entry at mPosition is updated, with values read from the
                        // returned extras.
                        for (int i = 0; i < mList.size(); i++) {
                            if (i == mPosition) {
                                if (i == mPosition) {
                                    mList.get(i).setIslikes(data.getExtras().getBoolean("isLikes"));
                                    mList.get(i).setLikes(data.getExtras().getInt("likes"));
                                }
                            }
                        }
                    }
                    // The list is refreshed even when no extras came back, which leaves the rows
                    // unchanged.
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case 100:
                if (resultCode == 123) {
                    refreshHttp();
                }
                break;
            case 10031:

                break;
        }

    }

    //点赞
    //更新用户数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LikesEventBean likesEventBean) {
        //是否点赞
        for (int i = 0; i < mList.size(); i++) {
            // Matches by post id, so a like changed on another screen updates the same post here.
            if (mList.get(i).getId() == likesEventBean.getId()) {
                mList.get(i).setIslikes(likesEventBean.isLikes());
                mList.get(i).setLikes(likesEventBean.getLikes());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    //清除个人数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean refreshBean) {
        // Removes every post whose id matches the event. The i-- after a removal makes the loop
        // re-check the element that shifted into index i.
        if (refreshBean.isRefresh()) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getId() == refreshBean.getId()) {
                    mList.remove(i);
                    i--;
                }
            }

            mAdapter.notifyDataSetChanged();

            //为圈子视图显示数据提示
            initEmptyView();
        }
    }


    //清除个人数据（拉黑）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DislikeEventBean dislikeEventBean) {

        // Matches by author uid, not post id, so every post by the blacklisted user is dropped.
        // Collecting the matches first and then calling removeAll avoids changing mList inside its
        // own for-each loop, which would throw ConcurrentModificationException.
        if (dislikeEventBean.isSuccess()) {
            mRemoveList = new ArrayList<>();
            for (TopicBean.DataBean.AlbumBean albumBean : mList) {
                if (albumBean.getUid() == dislikeEventBean.getId()) {
                    mRemoveList.add(albumBean);
                }
            }
            if (mRemoveList != null && mRemoveList.size() != 0) {
                mList.removeAll(mRemoveList);
            }

            mAdapter.notifyDataSetChanged();

            //为圈子视图显示数据提示
            initEmptyView();
        }
    }

    @Override
    protected void loadData() {
        onLazyLoad();
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and cancels the countdown, so neither events nor ticks reach
        // this fragment's views after it is destroyed.
        super.onDestroy();
        //注销事件
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    //话题数据
    @Override
    public void returnTopic(TopicBean topicBean) {
        // On code 200 the list is cleared first, so the shown posts always reflect the latest
        // response. reinstate runs whatever the code, and in the catch block too, so the refresh
        // spinner and dialog always end.
        try {
            if (topicBean != null && topicBean.getCode() == 200) {

                mList.clear();

                // Null data means the activity has ended; the list stays empty and the empty view
                // takes over.
                if (topicBean.getData() != null) {

                    //设置参与用户，相册显示
                    setParticipatingUsers(topicBean.getData());

                    // The adapter gets the winner count only when posts exist.
                    if (topicBean.getData().getAlbum() != null && topicBean.getData().getAlbum().size() != 0) {
                        mList.addAll(topicBean.getData().getAlbum());
                        //设置中奖人数
                        mAdapter.setWin(topicBean.getData().getWin());
                    } else {
                        showToast(getActivity().getString(R.string.list_no_data));//只有没数据的时候才可以提示
                    }
                } else {
                    showToast(getActivity().getString(R.string.participation_in_topic_prize_activities_has_ended));
                }

                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

                //为圈子视图显示数据提示
                initEmptyView();
            }

            reinstate();

        } catch (Exception e) {
            closeLoadingDialog();
            initEmptyView();
            reinstate();
            e.printStackTrace();
        }
    }

    //设置参与用户，相册显示
    private void setParticipatingUsers(TopicBean.DataBean data) {
        // Avatars and the countdown are both set only when heads is non-null; otherwise the time
        // label keeps its previous text.
        List<String> heads = data.getHeads();
        if (heads != null) {
            //防止view重叠
            topicFlParticipateTopic.removeAllViews();

            // At most four avatars are drawn; for example, 7 heads show 4 plus the "more" icon.
            if (heads.size() > 4) {
                topicImgMore.setVisibility(View.VISIBLE);
                heads = heads.subList(0, 4);
            } else {
                topicImgMore.setVisibility(View.GONE);
            }

            String start = data.getStart();
            String end = data.getEnd();

            DateUtils.date2TimeStamp(start, "yyyy-MM-dd HH:mm:ss");//毫秒
            // Both strings use the pattern "yyyy-MM-dd HH:mm:ss"; only the end value is kept.
            endL = DateUtils.date2TimeStamp(end, "yyyy-MM-dd HH:mm:ss");//毫秒

            //设置时间
            countdownTime = (endL - System.currentTimeMillis());
            if (countdownTime < 0) {
                topicTvTime.setText("活动已");
            } else {
                startTimer(countdownTime);
            }

            //添加参与用户头像
            for (int i = 0; i < heads.size(); i++) {
                FrameLayout.LayoutParams layoutParams;
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The inflated layout's root must be a CircleImageView for this cast to succeed.
                CircleImageView header = (CircleImageView) LinearLayout.inflate(getActivity(), R.layout.item_circle_view, null);
                //控制头像宽高
                layoutParams.width = EmoticonsKeyboardUtils.dip2px(getActivity(), 33);
                layoutParams.height = EmoticonsKeyboardUtils.dip2px(getActivity(), 33);

                layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;//垂直居中靠左
                // Each 33dp avatar is shifted left by 20dp times its index, so neighbours overlap
                // by 13dp; index 3 sits 60dp in.
                layoutParams.setMargins(EmoticonsKeyboardUtils.dip2px(getActivity(), 20) * i, 0, 0, 0);

                header.setLayoutParams(layoutParams);

                // The default head image shows while loading and when loading fails.
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.image_touxiang).error(R.mipmap.image_touxiang);
                Glide.with(getActivity()).applyDefaultRequestOptions(options).load(heads.get(i)).into(header);

                topicFlParticipateTopic.addView(header);
            }
        }
    }

    //当前话题
    @Override
    public void returnTopicNow(AllTopicBean allTopicBean) {
        // Uses the first "now" topic when there is one. Otherwise it uses the first "past" topic,
        // filling the header while the content container stays hidden and the empty hint shows.
        // When neither exists, or the code is not 200, it only ends the refresh.
        if (allTopicBean != null && allTopicBean.getCode() == 200) {

            if (allTopicBean.getData() != null) {

                if (allTopicBean.getData().getNow() != null && allTopicBean.getData().getNow().size() != 0) {
                    topicLlContent.setVisibility(View.VISIBLE);
                    topicTvEmpty.setVisibility(View.GONE);

                    //当前话题编号
                    tid = allTopicBean.getData().getNow().get(0).getId();
                    String name = allTopicBean.getData().getNow().get(0).getName();
                    String pic = allTopicBean.getData().getNow().get(0).getPic();
                    // Wraps the name in # only when it contains none: "abc" becomes "#abc#", while
                    // "#abc" is left as it is.
                    if (!name.contains("#")) {
                        name = "#" + name + "#";
                    }
                    topicTvContent.setText(name);
                    // Participant count, turned into a string by concatenation.
                    topicTvNum.setText(allTopicBean.getData().getNow().get(0).getC() + "");
                    String string = getActivity().getResources().getString(R.string.number_of_winners);
                    topicTvWin.setText(string + allTopicBean.getData().getNow().get(0).getWin());

                    RequestOptions options = new RequestOptions()
                            .error(R.mipmap.topic_banner)
                            .placeholder(R.mipmap.topic_banner)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);

                    Glide.with(getActivity()).applyDefaultRequestOptions(options).load(pic).into(topicImgIcon);

                    //返回话题，相册显示
                    mPresenter.postTopic(token, uid, tid);

                } else {

                    topicLlContent.setVisibility(View.GONE);
                    topicTvEmpty.setVisibility(View.VISIBLE);

                    if (allTopicBean.getData().getPast() != null && allTopicBean.getData().getPast().size() != 0) {
                        //往期话题编号
                        tid = allTopicBean.getData().getPast().get(0).getId();
                        String name = allTopicBean.getData().getPast().get(0).getName();
                        String pic = allTopicBean.getData().getPast().get(0).getPic();
                        if (!name.contains("#")) {
                            name = "#" + name + "#";
                        }
                        topicTvContent.setText(name);
                        topicTvNum.setText(allTopicBean.getData().getPast().get(0).getC() + "");
                        topicTvWin.setText("获奖人数：" + allTopicBean.getData().getPast().get(0).getWin());
                        // A past topic is always shown as finished, and no countdown starts for
                        // it.
                        topicTvTime.setText("活动已");

                        RequestOptions options = new RequestOptions()
                                .error(R.mipmap.topic_banner)
                                .placeholder(R.mipmap.topic_banner)
                                .diskCacheStrategy(DiskCacheStrategy.ALL);

                        Glide.with(getActivity()).applyDefaultRequestOptions(options).load(pic).into(topicImgIcon);

                        //返回话题，相册显示
                        mPresenter.postTopic(token, uid, tid);
                    } else {
                        // No topic at all, so the chain ends here.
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
     * Ends the pull-to-refresh animation and closes the loading dialog; psvTopic is checked
     * because results can arrive after the views are unbound.
     */
    private void reinstate() {
        if (psvTopic != null) {
            psvTopic.onRefreshComplete();
        }
        closeLoadingDialog();
    }

    //话题投票
    @Override
    public void returnTopicVote(BaseBean baseBean) {
        // Success reloads the whole topic chain, so the dialog stays open until it finishes; on
        // failure the server message is shown and the dialog is closed.
        if (baseBean != null && baseBean.getCode() == 200) {
            refreshHttp();
        } else {
            ToastUtils.showShortToast(getActivity(), baseBean.getMsg());
            closeLoadingDialog();
        }
    }

    //点赞
    @Override
    public void returnAlbumLikes(BaseBean baseBean) {
        // On success only the entry at mPosition changes, marked liked and its count raised by
        // one, for example 5 to 6.
        if (baseBean != null && baseBean.getCode() == 200) {
            showToast("点赞成功");
            for (int i = 0; i < mList.size(); i++) {
                if (i == mPosition) {
                    int likes = mList.get(i).getLikes();
                    mList.get(i).setIslikes(true);
                    mList.get(i).setLikes(likes + 1);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShortToast(getActivity(), baseBean.getMsg());
        }
    }

    //点赞（取消赞）
    @Override
    public void returnAlbumDelLikes(BaseBean baseBean) {
        // On success the entry at mPosition is marked not liked and its count lowered by one, for
        // example 6 to 5.
        if (baseBean != null && baseBean.getCode() == 200) {
            showToast("取消点赞成功");
            for (int i = 0; i < mList.size(); i++) {
                if (i == mPosition) {
                    int likes = mList.get(i).getLikes();
                    mList.get(i).setIslikes(false);
                    mList.get(i).setLikes(likes - 1);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShortToast(getActivity(), baseBean.getMsg());
        }
    }

    //删除话题
    @Override
    public void returnDeleteAlbum(BaseBean baseBean) {
        // Success reloads the topic; on failure the message shown says only the user's own posts
        // can be deleted.
        if (baseBean != null && baseBean.getCode() == 200) {
            refreshHttp();
        } else {
            showToast(getActivity().getResources().getString(R.string.you_can_only_delete_your_own_topics));
            closeLoadingDialog();
        }
    }

    //t为1时提示无数据，否则提示已到底部
    public void showNoData(Context context, int t) {
        if (t == 1) {
            showToast(context.getResources().getString(R.string.list_no_data));
        } else {
            showToast(context.getResources().getString(R.string.list_bottom));
        }
    }

    //为圈子视图显示数据提示
    private void initEmptyView() {

        // Runs only while the list is empty. Because of the isAdded flag, later calls build a
        // TextView but do not attach it.
        if (lvTopic != null && getActivity() != null && (mList == null || mList.size() == 0)) {
            TextView emptyView = new TextView(getActivity());
            emptyView.setText(getActivity().getResources().getString(R.string.list_no_data));
            emptyView.setGravity(Gravity.CENTER);
            if (isAdded) {
                isAdded = false;
                lvTopic.setEmptyView(emptyView);
            }
        }
    }

    //显示进度 加载
    @Override
    public void showLoadingDialog() {
        // Network results can arrive after the fragment detaches, so each UI helper checks for an
        // activity first.
        if (getActivity() != null) {
            LoadingDialog.showDialogForLoading(getActivity());//加载dialog
        }
    }

    //关闭进度 加载
    @Override
    public void closeLoadingDialog() {
        if (getActivity() != null) {
            LoadingDialog.cancelDialogForLoading();//关闭加载dialog
        }
    }

    //显示提示
    @Override
    public void showToast(String text) {
        if (getActivity() != null) {
            ToastUtils.showLongToast(getActivity(), text);//显示Toast消息
        }
    }

    @OnClick(R.id.topic_img_participate)
    public void onViewClicked() {
        // The button's state is read from the countdown label: when it equals the
        // activity_has_been string, no topic is open and a toast is shown; otherwise the release
        // screen opens with request code 100.
        if (!TextUtils.equals(topicTvTime.getText().toString(), getActivity().getResources().getString(R.string.activity_has_been))) {
            Intent intent = new Intent(getActivity(), ReleaseDynamicsActivity.class);
            intent.putExtra("whereFrom", "topic");
            startActivityForResult(intent, 100);
        } else {
            showToast(getActivity().getResources().getString(R.string.no_topics_in_progress));
        }
    }

    // 定义内部类实现CountDownTimer抽象类
    class TimeCount extends CountDownTimer {
        /**
         * Counts down the total time in steps of countDownInterval ms, updating the topic's time
         * label.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,计时的时间间隔
        }

        //倒计时完成后调用
        @Override
        public void onFinish() {//计时完毕时触发
            // Marks the topic as finished once the countdown reaches zero.
            topicTvTime.setText("活动已");
        }

        //倒计时过程中调用
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Rounds to the nearest second: 90499 ms becomes 90 and 90500 ms becomes 91.
            long second = Math.round((double) millisUntilFinished / 1000);
            if (topicTvTime != null) {
                topicTvTime.setText(DateUtils.secondToTime(second));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads token and uid on every resume, so requests use the latest stored login.
        upToDateCookie();
    }

    //更新cookie
    public void upToDateCookie() {
        // Returns early and keeps the previous values when no login record or data is stored.
        if (SpUtils.getLoginRecordLandBean(getActivity()) == null || SpUtils.getLoginRecordLandBean(getActivity()).getData() == null) {
            return;
        }
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
    }

    @Override
    public void loginOut() {

    }

}
