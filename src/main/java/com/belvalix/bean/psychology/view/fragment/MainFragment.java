/*
 * Shows a pull-to-refresh list of coaches, optionally filtered by city, and chains purchase checks
 * onto list loads and the ranking button. refreshHttp reads the stored token and user id, creates
 * the presenter and requests the list. The presenter answers through the return callbacks, which
 * start further requests. Every list result triggers a membership check. The ranking button runs a
 * check, then a ranking refresh, then a list reload. A loading dialog opened before a request
 * stays up across the chain until a closing callback ends it. Failed checks open a dialog that
 * leads to PurchasePaymentActivity.
 */
package com.belvalix.bean.psychology.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.psychology.adapter.PsychologyAdapter;
import com.belvalix.bean.psychology.contract.PsychologyMainContract;
import com.belvalix.bean.psychology.entity.FamilyEducationBean;
import com.belvalix.bean.psychology.entity.RefreshBean;
import com.belvalix.bean.psychology.entity.RenewalTimeBean;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.belvalix.bean.psychology.jiguang.utils.ToastUtil;
import com.belvalix.bean.psychology.presenter.PsychologyMainPresenter;
import com.belvalix.bean.psychology.view.PurchasePaymentActivity;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.CityActivity;
import com.belvalix.bean.view.PsychologyDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends SimpleImmersionFragment implements PsychologyMainContract.View {

    @BindView(R.id.main_lv_label)
    PullToRefreshListView mainLvLabel;
    @BindView(R.id.main_tv_empty)
    TextView tvEmpty;

    private PsychologyMainPresenter mPresenter;
    private List<FamilyEducationBean.DataBean> mList;
    private PsychologyAdapter mAdapter;
    private String token;
    /**
     * Null until the user resets the filter or picks a city; every postCoach call passes it
     * unchanged, so all reloads keep the current filter.
     */
    private String cityString;
    private int id;
    private Intent intent;
    //升级提示框
    CustomDialog mDialog;
    List<RenewalTimeBean.DataBean> mRenewalTimeList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_psy, null);
        //依赖注入框架
        ButterKnife.bind(this, view);
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        //初始化页面
        initView();
        return view;
    }

    private void initView() {
        refreshHttp();
    }


    /**
     * 初始化页面数据
     */
    private void initData() {
        // returnCoach clears and refills this same list object, so the adapter built on it next
        // sees each new result.
        mList = new ArrayList<>();
        mAdapter = new PsychologyAdapter(mList, getActivity());
        mainLvLabel.setAdapter(mAdapter);
        mainLvLabel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), PsychologyDetailsActivity.class);
                // The pull-to-refresh list puts a header row at position 0, so positions run one
                // ahead of list indices: tapping the first coach gives position 1 and reads
                // mList.get(0).
                intent.putExtra("cId", mList.get(position - 1).getId());
                intent.putExtra("whereFrom", "1");
                intent.putExtra("userName", mList.get(position - 1).getJIM());
                startActivityForResult(intent, 10026);
            }
        });

        mainLvLabel.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mainLvLabel.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                showLoadingDialog();
                // Reloads with the current city filter; the spinner opened above is closed by
                // returnIsNewMember, after the membership check that follows the list result.
                mPresenter.postCoach(cityString, id);

            }
        });
    }

    /**
     * 网络访问
     */
    public void refreshHttp() {
        // Closed by returnIsNewMember once the list request and the membership check that follows
        // it have both answered.
        showLoadingDialog();
        //数据
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        id = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();

        mPresenter = new PsychologyMainPresenter(this);
        // cityString is still null on the first load, so the list is requested with a null city.
        mPresenter.postCoach(cityString, id);
        // Runs after the request is sent; it creates mList and mAdapter, which returnCoach writes
        // into.
        initData();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(getActivity())
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
    }

    @SingleClick
    @OnClick({R.id.main_tv_reset, R.id.main_tv_increase_ranking, R.id.main_img_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_tv_reset:
                // An empty string clears the city filter before reloading.
                cityString = "";
                showLoadingDialog();
                mPresenter.postCoach(cityString, id);
                break;
            case R.id.main_tv_increase_ranking:
                showLoadingDialog();
                // Starts the ranking chain: returnIsNewRanking either requests the ranking refresh
                // or shows the purchase prompt.
                mPresenter.postIsNewRanking(token, id);
                break;
            case R.id.main_img_screen:
                intent = new Intent();
                intent.setClass(getActivity(), CityActivity.class);
                intent.putExtra("city", cityString);
                startActivityForResult(intent, 10029);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10029:
                // Request 10029 is shared by the city picker and by the payment screen opened from
                // showDialog, so the result code tells them apart: 11002 brings a city, 10043
                // requests a ranking refresh, and other codes are ignored.
                switch (resultCode) {
                    case 11002:
                        if (data != null) {
                            cityString = data.getExtras().getString("selectCity");
                            mPresenter.postCoach(cityString, id);
                        }
                        break;
                    case 10043:
                        mPresenter.postNewRankingRefresh(token, id);
                        break;
                }
                break;
        }

    }


    public void showDialog(Activity activity, String message, final String status) {
        // Integer math gives three quarters of the screen width: a 1080 px display gives 1080 / 4
        // = 270, times 3 = 810 px.
        int width = activity.getWindow().getWindowManager().getDefaultDisplay().getWidth() / 4 * 3;
        mDialog = new CustomDialog(activity, R.layout.dialog_locking, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        TextView confirmButton = (TextView) mDialog.findViewById(R.id.dialog_locking_tv_confirm);
        TextView mText = (TextView) mDialog.findViewById(R.id.dialog_locking_tv_content);
        mText.setText(message);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Each confirm builds a fresh one-item list holding a fixed option with money 99
                // and day 365; its first item is what the payment screen receives.
                mRenewalTimeList = new ArrayList<>();
                RenewalTimeBean.DataBean bean = null;
                bean =new RenewalTimeBean.DataBean();
                bean.setMoney(99);
                bean.setDay(365);
                mRenewalTimeList.add(bean);

                Intent intent = new Intent(getActivity(), PurchasePaymentActivity.class);

                // status sets the title of the payment screen; any other value leaves projectName
                // unset.
                if (TextUtils.equals(status, "newranking")) {
                    intent.putExtra("projectName", getActivity().getResources().getString(R.string.title_buy_rank));
                } else if (TextUtils.equals(status, "newmember")) {
                    intent.putExtra("projectName", getActivity().getResources().getString(R.string.title_buy_contact_type));
                }
                intent.putExtra("mBean", mRenewalTimeList.get(0));
                startActivityForResult(intent, 10029);

            }
        });
        mDialog.show();
    }

    @Override
    public void returnCoach(FamilyEducationBean bean) {
        // On a null bean or a non-200 code the previous rows stay in the list and the empty text
        // is shown.
        if (bean != null && bean.getCode() == 200) {
            mList.clear();
            mList.addAll(bean.getData());
            mAdapter.notifyDataSetChanged();
            if (mList.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
            } else {
                tvEmpty.setVisibility(View.GONE);
            }

        } else {
            tvEmpty.setVisibility(View.VISIBLE);
        }
        if (mainLvLabel != null) {
            mainLvLabel.onRefreshComplete();
        }
        // Every list result, success or not, is followed by the membership check, whose callback
        // closes the loading dialog.
        mPresenter.postIsNewMember(token, id);
    }

    @Override
    public void returnNewRankingRefresh(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            // A successful ranking refresh reloads the list with the same filter, which in turn
            // runs the membership check.
            mPresenter.postCoach(cityString, id);
        } else {
            closeLoadingDialog();
            if (bean != null) {
                showToast(bean.getMsg());
            }
        }
    }

    @Override
    public void returnIsNewRanking(IsMemberBean bean) {
        if (bean != null && bean.getCode() == 200) {
            mPresenter.postNewRankingRefresh(token, id);
        } else {
            showDialog(getActivity(),
                    getActivity().getResources().getString(R.string.un_purchased_ranking_refresh_prompt), "newranking");
            closeLoadingDialog();
        }
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void returnIsNewMember(IsMemberBean bean) {
        closeLoadingDialog();
        // A null or non-200 answer opens the upgrade prompt, so it comes back after each list load
        // until the check returns 200.
        if (bean == null || bean.getCode() != 200) {
            showDialog(getActivity(),
                    getActivity().getResources().getString(R.string.un_purchased_vip_refresh_prompt), "newmember");
        }
    }

    @Override
    public void showLoadingDialog() {
        // Presenter callbacks can arrive after the fragment has detached, when getActivity()
        // returns null; these guards skip the UI work in that case.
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
        if (getActivity() != null) {
            ToastUtil.shortToast(getActivity(), msg);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean event) {
        event.isRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
