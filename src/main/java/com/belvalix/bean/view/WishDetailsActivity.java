/*
 * Shows the signed-in user's own wish: its picture, helper count, bean totals, the user's
 * remaining beans and a row of helper avatars. The presenter is asked for the wish with the user's
 * id in both user positions, and its answer comes back through returnWishCurrent, which fills the
 * views and the avatar list. Pulling down, a successful boost, or a matching refresh event on the
 * EventBus each repeat that same request. The wish id taken from the last answer is kept for the
 * boost request.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.WishDetailsContract;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.entity.WishCurrentBean;
import com.belvalix.bean.presenter.WishDetailsPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.squareup.picasso.Picasso;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of the wish-details contract, so the presenter calls returnWishCurrent and
 * returnWishHelp back on it.
 */
public class WishDetailsActivity extends MyBaseActivity implements WishDetailsContract.View {

    @BindView(R.id.wish_details_psv_content)
    PullToRefreshScrollView psvContent;
    @BindView(R.id.wish_details_img_photo)
    RoundedImageView imgPhoto;
    @BindView(R.id.wish_details_tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.wish_details_tv_beans_current_num)
    TextView tvCurrentNum;
    @BindView(R.id.wish_details_tv_beans_total_num)
    TextView tvTotalNum;
    private Intent intent;
    @BindView(R.id.wish_details_tfl_people)
    TagFlowLayout tflLabel;
    private WishDetailsPresenter mPresenter;
    /**
     * Backs the avatar tag layout; the adapter built in initHead holds this same list, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<WishCurrentBean.DataBean.HplBean> mHeadList;
    private TagAdapter mActivityTagAdapter;
    private String token;
    private int uid;
    /**
     * Wish id from the most recent successful load; it stays 0 until one arrives, and the boost
     * click sends whatever it holds.
     */
    private int pUid;
    @BindView(R.id.wish_details_tv_beans_leftover)
    TextView tvLeftover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_wish_details);
        // Binding must follow setBaseContentView, since the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        // EventBus rejects a second register of the same subscriber, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Token and id are read once from the saved login record, and every later request reuses
        // these copies.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        setTvTitle(getResources().getString(R.string.my_wish));
        setIvBack();
        getTvPlusRight().setText(getResources().getString(R.string.more));
        getTvPlusRight().setTextColor(getResources().getColor(R.color.c_FF5C78));
        getTvPlusRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WishDetailsActivity.this, WishListActivity.class);
                startActivity(intent);
            }
        });

        // Creates the list and adapter before the first request, so returnWishCurrent always has
        // them to fill.
        initHead();
        showLoadingDialog();
        mPresenter = new WishDetailsPresenter(this);
        // The same uid is sent as both user arguments, which loads the user's own wish.
        mPresenter.postWishCurrent(token, uid, uid);
        //设置下拉刷新
        psvContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (mPresenter != null) {
                    showLoadingDialog();
                    mPresenter.postWishCurrent(token, uid, uid);
                }
            }
        });

    }

    /**
     * The loading dialog is closed first. On code 200 every figure and the avatar list are filled;
     * otherwise the server message is shown. The refresh spinner is stopped in both cases.
     */
    @Override
    public void returnWishCurrent(WishCurrentBean bean) {
        closeLoadingDialog();
        if (bean != null && bean.getCode() == 200) {
            String picUrl = bean.getData().getPic();
            Picasso.get().load(picUrl).error(R.mipmap.default_image).placeholder(R.mipmap.default_image).into(imgPhoto);
            int num = bean.getData().getHpc();
            tvPeopleNum.setText("" + num);
            int totalBeanNum = bean.getData().getPrice();
            tvTotalNum.setText("" + totalBeanNum);
            // Current beans are the total minus getSy(); for a price of 500 and a getSy() of 120
            // the screen shows 380.
            int currentNum = totalBeanNum - bean.getData().getSy();
            tvCurrentNum.setText("" + currentNum);
            pUid = bean.getData().getId();
            //剩余豆子
            int leftoverBean = bean.getData().getMebean();
            tvLeftover.setText("" + leftoverBean);
            // Clear followed by addAll keeps the adapter's list reference, and notifyDataChanged
            // makes the flow layout rebuild its avatar views.
            mHeadList.clear();
            mHeadList.addAll(bean.getData().getHpl());
            mActivityTagAdapter.notifyDataChanged();
        } else {
            showToast(bean.getMsg());
        }
        if (psvContent != null) {
            psvContent.onRefreshComplete();
        }
    }

    /**
     * 初始化头像
     */
    private void initHead() {
        mHeadList = new ArrayList<>();
        mActivityTagAdapter = new TagAdapter<WishCurrentBean.DataBean.HplBean>(mHeadList) {
            @Override
            public View getView(FlowLayout parent, int position, WishCurrentBean.DataBean.HplBean s) {
                View headView = LayoutInflater.from(WishDetailsActivity.this).inflate(R.layout.item_wish_user, parent, false);
                CircleImageView user_img_photo = headView.findViewById(R.id.item_wish_user_img_photo);
                TextView user_tv_nickname = headView.findViewById(R.id.item_wish_user_tv_nickname);
                user_tv_nickname.setVisibility(View.GONE);
                Picasso.get().load(s.getHead()).error(R.mipmap.image_touxiang).placeholder(R.mipmap.image_touxiang).into(user_img_photo);
                return headView;
            }
        };
        tflLabel.setAdapter(mActivityTagAdapter);
    }

    /**
     * 助力/领取红豆还是 助力返回
     *
     * @param bean
     */
    @Override
    public void returnWishHelp(BaseBean bean) {
        // A successful boost reloads the wish, so the counts and avatars show the new help; the
        // dialog shown by the click is closed here on either outcome.
        if (bean != null && bean.getCode() == 200) {
            if (mPresenter != null) {
                mPresenter.postWishCurrent(token, uid, uid);
            }
        } else {
            showToast(bean.getMsg());
        }
        closeLoadingDialog();
    }


    /**
     * Bound to the boost image; a boost sends the user's uid and the wish id pUid from the last
     * load.
     */
    @OnClick(R.id.wish_details_img_boost)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wish_details_img_boost:
                if (mPresenter != null) {
                    showLoadingDialog();
                    mPresenter.postWishHelp(token, uid, pUid);
                }
                break;
            case R.id.wish_details_tv_get:
                showToast("购买");
                break;
            case R.id.wish_details_tv_address:
                intent = new Intent(this, MailingAddressActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Called on the main thread for RefreshBean posts; only events that ask for a refresh and
     * whose source equals the wish string reload the data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean bean) {
        if (bean.isRefresh() && TextUtils.equals(bean.getWhereFrom(), getResources().getString(R.string.wish))) {
            if (mPresenter != null) {
                mPresenter.postWishCurrent(token, uid, uid);
            }
        }
    }

    /**
     * Unregisters so the finished activity stops receiving refresh events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
