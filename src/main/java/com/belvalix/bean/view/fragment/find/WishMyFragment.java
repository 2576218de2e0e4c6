/*
 * Shows the signed-in user's current wish: the photo, the hpc, price and mebean values, an amount
 * computed as price minus sy, and a flow of avatars from hpl. initView reads the token and uid
 * from the login record, builds the avatar adapter and asks WishDetailsPresenter for the wish,
 * whose reply arrives in returnWishCurrent. The same request is repeated on pull refresh, after a
 * successful boost, on a matching RefreshBean event and when the purchase screen returns the
 * expected result. pUid, taken from each successful reply, is the id that the boost button sends.
 */
package com.belvalix.bean.view.fragment.find;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.contract.WishDetailsContract;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.entity.WishCurrentBean;
import com.belvalix.bean.payment.view.PurchaseBeansActivity;
import com.belvalix.bean.presenter.WishDetailsPresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.MailingAddressActivity;
import com.belvalix.bean.view.WishListActivity;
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

public class WishMyFragment extends BaseLazy2Fragment implements WishDetailsContract.View {
    @BindView(R.id.wish_my_psv_content)
    PullToRefreshScrollView psvContent;
    @BindView(R.id.wish_my_img_photo)
    RoundedImageView imgPhoto;
    @BindView(R.id.wish_my_tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.wish_my_tv_beans_total_num)
    TextView tvTotalNum;
    @BindView(R.id.wish_my_tv_beans_leftover)
    TextView tvLeftover;
    @BindView(R.id.wish_my_tv_beans_current_num)
    TextView tvCurrentNum;
    @BindView(R.id.wish_my_tfl_people)
    TagFlowLayout tflLabel;

    private WishDetailsPresenter mPresenter;

    /**
     * Backing list held by mActivityTagAdapter. It is cleared and refilled on each successful
     * reply instead of being swapped, so the adapter keeps seeing it.
     */
    private List<WishCurrentBean.DataBean.HplBean> mHeadList;
    private TagAdapter mActivityTagAdapter;
    /**
     * Wish id from the last successful reply. The boost request sends it, and it stays 0 until a
     * reply arrives.
     */
    private int pUid;

    private String token;
    private int uid;


    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The login record is read once for the token and once for the user id. uid is later
        // passed twice to postWishCurrent.
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        // initHead must run before the request so that mHeadList and the adapter exist when
        // returnWishCurrent fills them.
        initHead();
        showLoadingDialog();
        mPresenter = new WishDetailsPresenter(this);
        mPresenter.postWishCurrent(token, uid, uid);
        // A pull refresh repeats the same request; returnWishCurrent ends the refresh indicator.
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

    @Override
    protected void loadData() {


    }

    @Override
    protected void initData() {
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
    public void loginOut() {
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() != null) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void returnWishCurrent(WishCurrentBean wishCurrentBean) {
        // The loading dialog is closed before the code is checked, so it also goes away on
        // failures.
        closeLoadingDialog();
        if (wishCurrentBean != null && wishCurrentBean.getCode() == 200) {
            String pic = wishCurrentBean.getData().getPic();
            Picasso.get().load(pic)
                    .error(R.mipmap.default_image)
                    .placeholder(R.mipmap.default_image)
                    .into(imgPhoto);
            int hpc = wishCurrentBean.getData().getHpc();
            // Concatenation turns the number into text; passing the int directly would call
            // setText(int), which treats it as a string resource id.
            tvPeopleNum.setText("" + hpc);

            int price = wishCurrentBean.getData().getPrice();
            tvTotalNum.setText("" + price);

            int mebean = wishCurrentBean.getData().getMebean();
            tvLeftover.setText("" + mebean);

            // The shown amount is price minus sy; for example, a price of 500 and an sy of 120
            // show 380.
            int currentNum = price - wishCurrentBean.getData().getSy();
            tvCurrentNum.setText("" + currentNum);

            pUid = wishCurrentBean.getData().getId();

            mHeadList.clear();
            mHeadList.addAll(wishCurrentBean.getData().getHpl());
            mActivityTagAdapter.notifyDataChanged();
        } else {
            showToast(wishCurrentBean.getMsg());
        }
        if (psvContent != null) {
            psvContent.onRefreshComplete();
        }
    }

    private void initHead() {
        mHeadList = new ArrayList<>();
        mActivityTagAdapter = new TagAdapter<WishCurrentBean.DataBean.HplBean>(mHeadList) {
            @Override
            public View getView(FlowLayout parent, int position, WishCurrentBean.DataBean.HplBean tag) {
                // A cell is inflated for each position. Its nickname is hidden, and the head URL
                // is loaded with image_touxiang as both the placeholder and the error image.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_wish_user, parent, false);
                CircleImageView imgHead = (CircleImageView) view.findViewById(R.id.item_wish_user_img_photo);
                TextView nickname = view.findViewById(R.id.item_wish_user_tv_nickname);
                nickname.setVisibility(View.GONE);
                String head = tag.getHead();
                Picasso.get().load(head)
                        .error(R.mipmap.image_touxiang)
                        .placeholder(R.mipmap.image_touxiang)
                        .into(imgHead);
                return view;
            }
        };
        tflLabel.setAdapter(mActivityTagAdapter);
    }

    @Override
    public void returnWishHelp(BaseBean baseBean) {
        // A successful help reloads the wish so the new values show. The loading dialog is closed
        // here whatever the result.
        if (baseBean != null && baseBean.getCode() == 200) {
            if (mPresenter != null) {
                mPresenter.postWishCurrent(token, uid, uid);
            }
        } else {
            showToast(baseBean.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_wish_my;
    }

    @OnClick({R.id.wish_my_tv_get, R.id.wish_my_tv_more, R.id.wish_my_tv_address, R.id.wish_my_tv_my_wish, R.id.wish_my_img_boost})
    public void onViewClicked(View view) {
        // More and my-wish open the same list screen. Get starts the purchase screen for a result
        // handled in onActivityResult. Boost sends the pUid from the last reply.
        switch (view.getId()) {
            case R.id.wish_my_tv_more:
            case R.id.wish_my_tv_my_wish:
                Intent intentWish = new Intent(getActivity(), WishListActivity.class);
                startActivity(intentWish);
                break;
            case R.id.wish_my_tv_get:
                Intent intentGet = new Intent(getActivity(), PurchaseBeansActivity.class);
                startActivityForResult(intentGet, 10051);
                break;
            case R.id.wish_my_tv_address:
                Intent intentAddress = new Intent(getActivity(), MailingAddressActivity.class);
                startActivity(intentAddress);
                break;
            case R.id.wish_my_img_boost:
                if (mPresenter != null) {
                    showLoadingDialog();
                    mPresenter.postWishHelp(token, uid, pUid);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean refreshBean) {
        // Only events with the refresh flag set and a whereFrom equal to the wish string resource
        // trigger a reload, and no loading dialog is shown for it.
        if (refreshBean.isRefresh() && TextUtils.equals(refreshBean.getWhereFrom(), getResources().getString(R.string.wish))) {
            if (mPresenter != null) {
                mPresenter.postWishCurrent(token, uid, uid);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the result answers the purchase request started with code 10051 and
        // comes back with result code 10050.
        if (requestCode == 10051 && resultCode == 10050) {
            if (mPresenter != null) {
                mPresenter.postWishCurrent(token, uid, uid);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so EventBus stops holding this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
