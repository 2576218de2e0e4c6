/*
 * Shows a membership upsell screen. On creation and on every pull-to-refresh, init reads the
 * stored login token and user id and asks a presenter for display data. The presenter answers
 * through returnGetDisplay, which fills the text views, starts a countdown and loads a grid of
 * avatar images, then closes the loading dialog and ends the refresh animation. Tapping the
 * open-member view starts another screen for a result, and a matching result closes this one.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.contract.UpdateRecommendContract;
import com.belvalix.bean.entity.UpdateRecommendBean;
import com.belvalix.bean.myview.countdownview.CountdownView;
import com.belvalix.bean.presenter.UpdateRecommendPresenter;
import com.belvalix.bean.utils.DateUtils;
import com.belvalix.bean.utils.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UpdateRecommendActivity extends MyBaseActivity implements UpdateRecommendContract.View {
    @BindView(R.id.update_recommend_tv_brisk)
    TextView tvBrisk;
    @BindView(R.id.update_recommend_tv_gender)
    TextView tvGender;
    @BindView(R.id.update_recommend_tv_accord)
    TextView tvAccord;
    @BindView(R.id.update_recommend_tv_price)
    TextView tvPrice;
    @BindView(R.id.update_recommend_tv_time)
    CountdownView tvTime;
    @BindView(R.id.update_recommend_gsv_user)
    GridViewForScrollView gsvUser;
    @BindView(R.id.update_recommend_psv)
    PullToRefreshScrollView psvUsers;

    /**
     * A new presenter replaces this one on every init call, so each refresh uses a fresh instance.
     */
    private UpdateRecommendPresenter mPresenter;
    private String token;
    private int uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_update_recommend);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle(getResources().getString(R.string.activate_vip));

        // Keeps the grid from taking focus inside the scroll view, so filling it does not move the
        // scroll position to the grid.
        gsvUser.setFocusable(false);

        // This is the first load; the refresh listener below repeats the same request.
        init();
        psvUsers.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                init();
            }
        });
    }

    /**
     * Reads the saved login record twice, once for the token and once for the id. It assumes the
     * record and its data exist, since the getters are chained without null checks.
     */
    private void init() {
        showLoadingDialog();
        token = SpUtils.getLoginRecordLandBean(UpdateRecommendActivity.this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        mPresenter = new UpdateRecommendPresenter(UpdateRecommendActivity.this);
        mPresenter.postGetDisplay(token, uid);
    }

    @Override
    public void returnGetDisplay(UpdateRecommendBean updateRecommendBean) {
        if (updateRecommendBean != null) {
            if (updateRecommendBean.getCode() == 200) {
                String time = updateRecommendBean.getData().getTime();
                String brisk = updateRecommendBean.getData().getC();
                String gender = updateRecommendBean.getData().getXb();
                String accord = updateRecommendBean.getData().getFh();
                String price = updateRecommendBean.getData().getKt();
                final List<String> users = updateRecommendBean.getData().getUsers();

                // Parses the time string with an hours-minutes-seconds pattern and passes the
                // result straight to the countdown.
                long countTime = DateUtils.date2TimeStamp(time, "HH:mm:ss");
                tvTime.start(countTime);
                tvBrisk.setText(brisk);
                tvAccord.setText(accord);
                tvPrice.setText(String.format("%s%s", price, getResources().getString(R.string.yuan_month)));

                // Any gender value other than these two literals leaves the text view unchanged.
                if (TextUtils.equals(gender, "男")) {
                    tvGender.setText(getResources().getString(R.string.handsome_guy));
                } else if (TextUtils.equals(gender, "女")) {
                    tvGender.setText(getResources().getString(R.string.beauty_girl));
                }

                // Sets a new adapter on every successful response. The item callback captures the
                // users list, so each cell loads the URL at its own position.
                gsvUser.setAdapter(new MyCommonAdapter<String>(users, UpdateRecommendActivity.this,R.layout.item_find_people) {
                    @Override
                    public void setDate(MyCommentViewHolder holder, int position) {
                        CircleImageView ivPhoto = (CircleImageView) holder.FindViewById(R.id.item_find_people_img_photo);
                        TextView tvNickname = (TextView) holder.FindViewById(R.id.item_find_people_tv_nickname);
                        // The item layout's nickname is hidden, so this grid shows only the
                        // avatar.
                        tvNickname.setVisibility(View.GONE);
                        // The same default image shows while loading and when loading fails.
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.image_touxiang)
                                .error(R.mipmap.image_touxiang);
                        Glide.with(mContext)
                                .applyDefaultRequestOptions(options)
                                .load(users.get(position))
                                .into(ivPhoto);
                    }
                });
            } else {
                showToast(updateRecommendBean.getMsg());
            }
        }
        closeLoadingDialog();
        // psvUsers becomes null once the view binding is cleared, so a late response skips the
        // refresh completion.
        if (psvUsers != null) {
            psvUsers.onRefreshComplete();
        }
    }

    @OnClick({R.id.update_recommend_tv_opening_member})
    public void onViewClicked(View view) {
        switch (view.getId()){
            // 开通会员
            case R.id.update_recommend_tv_opening_member:
                Intent openingMember = new Intent(UpdateRecommendActivity.this, OpeningMemberActivity.class);
                startActivityForResult(openingMember, 11023);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code used above and this result code must match; any other result
        // leaves the screen open.
        if (requestCode == 11023 && resultCode == 11013){
            finish();
        }
    }
}
