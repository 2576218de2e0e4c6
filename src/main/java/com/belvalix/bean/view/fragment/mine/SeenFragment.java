/*
 * Shows one of two user lists for the logged-in account, picked by the "title" argument, as either
 * the full list or a preview of the first entry plus up to nine avatars. A load or pull-to-refresh
 * goes to refreshHttp, which reads token and uid from the stored login record and starts a
 * membership check. Its answer in returnClear sets ifX and requests the list matching the title.
 * returnMySeen or returnSeenMy then fills mList and lays out either the full list or the preview.
 * The token, uid and ifX fields are shared across these calls, and onResume refreshes token and
 * uid.
 */
package com.belvalix.bean.view.fragment.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.FollowAdapter;
import com.belvalix.bean.adapter.VisitorAvatarAdapter;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.common.ListViewForScrollView;
import com.belvalix.bean.contract.IsMemberContract;
import com.belvalix.bean.contract.SeenContract;
import com.belvalix.bean.entity.FollowBean;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.presenter.IsMemberPresenter;
import com.belvalix.bean.presenter.SeenPresenter;
import com.belvalix.bean.utils.EmojiUtils;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.OpeningMemberActivity;
import com.belvalix.bean.view.UserDetailsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both presenters, so callbacks can arrive after the view is torn down; most
 * of them check the activity or a bound view before touching the UI.
 */
public class SeenFragment extends BaseLazy2Fragment
        implements SeenContract.View , IsMemberContract.View{

    @BindView(R.id.seen_cimg_head)
    CircleImageView cimgHead;

    @BindView(R.id.seen_tv_name)
    TextView tvName;

    @BindView(R.id.seen_tv_age)
    TextView tvAge;
    @BindView(R.id.seen_ll_age)
    LinearLayout llAge;
    @BindView(R.id.seen_tv_height)
    TextView tvHeight;
    @BindView(R.id.seen_ll_height)
    LinearLayout llHeight;
    @BindView(R.id.seen_tv_education)
    TextView tvEducation;

    @BindView(R.id.seen_ll_education)
    LinearLayout llEducation;
    @BindView(R.id.seen_tv_income)
    TextView tvInCome;
    @BindView(R.id.seen_tv_time)
    TextView tvTime;
    @BindView(R.id.seen_tv_opposite_sex_num)
    TextView tvOppositeSexNum;

    @BindView(R.id.seen_tv_opening_des)
    TextView tvOpeningDes;
    @BindView(R.id.seen_tv_action)
    TextView tvAction;

    @BindView(R.id.seen_tv_num)
    TextView tvNum;

    @BindView(R.id.seen_img_grade)
    ImageView imgGrade;

    @BindView(R.id.seen_img_king)
    ImageView imgKing;

    @BindView(R.id.seen_lsv)
    ListViewForScrollView lsvSeen;
    @BindView(R.id.seen_gsv)
    GridViewForScrollView gsvSeen;

    @BindView(R.id.seen_psv)
    PullToRefreshScrollView psvSeen;

    @BindView(R.id.seen_tv_empty)
    TextView tvEmpty;

    @BindView(R.id.seen_rl)
    RelativeLayout rlFollow;
    @BindView(R.id.seen_ll_bottom)
    LinearLayout llBottom;

    private Unbinder unbinder;

    private SeenPresenter mPresenter;
    /**
     * Rows of the latest list response, replaced in place so the adapter created in initView keeps
     * reading the same list object.
     */
    private List<FollowBean.DataBean> mList;
    private FollowAdapter mAdapter;

    /**
     * Avatars after the first entry, at most nine, for the preview grid.
     */
    private List<FollowBean.DataBean> showList = new ArrayList<>();

    private IsMemberPresenter iPresenter;
    /**
     * Set by the membership check in returnClear; true shows the full list, false shows only the
     * preview and the bottom prompt.
     */
    private boolean ifX;
    /**
     * Row last tapped, recorded before its details screen opens.
     */
    private int selectPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super so the inflated view exists; the Unbinder is kept so onDestroyView can
        // clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Read from the arguments on each refresh; returnClear compares it with two string resources
     * to choose which list to request.
     */
    private String title;

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        // The first lazy load runs the same request chain as pull-to-refresh.
        refreshHttp();
    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_seen;
    }

    @Override
    protected void initView() {
        // The nested list and grid are made non-focusable so they do not take focus inside the
        // pull-to-refresh scroll view.
        lsvSeen.setFocusable(false);
        gsvSeen.setFocusable(false);
        mList = new ArrayList<>();
        mAdapter = new FollowAdapter(mList, getActivity());
        lsvSeen.setAdapter(mAdapter);

        psvSeen.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                refreshHttp();
            }
        });

        mAdapter.setCallBack(new FollowAdapter.CallBack() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the tapped user's details with request code 11023, which onActivityResult
                // listens for.
                selectPosition = position;
                Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                intent.putExtra("id", mList.get(position).getId());
                startActivityForResult(intent, 11023);
            }

            @Override
            public void onCancelClick(View view, int position) {

            }
        });
    }

    /**
     * Credentials from the stored login record, set in refreshHttp and again in each onResume, and
     * sent with every request.
     */
    private String token;
    private int uid;

    public void refreshHttp() {
        if (getArguments() != null) {
            title = getArguments().getString("title");
            if (getActivity() != null) {
                // Without a stored login record nothing is requested and no loading dialog is
                // shown.
                if (SpUtils.getLoginRecordLandBean(getActivity()) == null) {
                    return;
                }
                token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
                uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
                // Both presenters are created anew on every refresh.
                mPresenter = new SeenPresenter(this);
                iPresenter = new IsMemberPresenter(this);
                // The dialog opened here is closed by whichever callback ends the chain:
                // returnClear on failure, otherwise the list callback.
                showLoadingDialog();
                // The membership check runs first because its ifX flag decides how the list will
                // be shown.
                iPresenter.postClear(token,uid);
            }
        }
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void returnMySeen(FollowBean followBean) {
        // On success the rows are replaced wholesale; on failure the previous rows stay and only a
        // toast is shown.
        if (followBean != null && followBean.getCode() == 200) {
            mList.clear();
            mList.addAll(followBean.getData());
            // When ifX is true, the full list adapter just redraws from mList; otherwise the
            // header and avatar grid are rebuilt from it.
            if (ifX){
                mAdapter.notifyDataSetChanged();
            } else {
                showOnlyTheFirst(getActivity());
            }
            initEmptyView();
        } else {
            ToastUtils.showLong(followBean.getMsg());
        }
        // psvSeen is nulled by unbind, so a response that arrives after the view is destroyed
        // skips ending the refresh.
        if (psvSeen != null) {
            psvSeen.onRefreshComplete();
        }
        closeLoadingDialog();
    }


    @Override
    public void returnSeenMy(FollowBean followBean) {
        // Same handling as returnMySeen, for the other list.
        if (followBean != null && followBean.getCode() == 200) {
            mList.clear();
            mList.addAll(followBean.getData());
            if (ifX){
                mAdapter.notifyDataSetChanged();
            } else {
                showOnlyTheFirst(getActivity());
            }
            initEmptyView();
        } else {
            ToastUtils.showLong(followBean.getMsg());
        }
        if (psvSeen != null) {
            psvSeen.onRefreshComplete();
        }
        closeLoadingDialog();
    }

    /**
     * Fills the header from mList's first entry and the grid from the entries after it. It does
     * nothing when the context is missing, the views are unbound or the list is empty.
     */
    public void showOnlyTheFirst(Context context) {
        if (context != null && cimgHead != null && mList != null && mList.size() != 0) {
            FollowBean.DataBean dataBean = mList.get(0);
            String age = dataBean.getAge();
            String head = dataBean.getHead();
            String height = dataBean.getHeight();
            String nickname = dataBean.getNickname();
            // A member value of 0 gets a transparent avatar border and hidden badges; any other
            // value gets the coloured border and both badges.
            if (dataBean.getMember() == 0) {
                cimgHead.setBorderColor(context.getResources().getColor(R.color.transparent));
                imgGrade.setVisibility(View.GONE);
                imgKing.setVisibility(View.GONE);
            } else {
                cimgHead.setBorderColor(context.getResources().getColor(R.color.c_FFD431));
                imgGrade.setVisibility(View.VISIBLE);
                imgKing.setVisibility(View.VISIBLE);
            }
            // The suffix is appended to the raw string, so a null age shows as "null岁".
            tvAge.setText(age + "岁");
            tvHeight.setText(height);

            String encode = nickname;
            // Only non-empty nicknames go through EmojiUtils.decode; an empty or null one is shown
            // as it is.
            if (!TextUtils.isEmpty(nickname)) {
                encode = EmojiUtils.decode(nickname);
            }

            tvName.setText(encode);
            Glide.with(context).applyDefaultRequestOptions(new RequestOptions()
                    .placeholder(R.mipmap.image_touxiang)
                    .error(R.mipmap.image_touxiang)).load(head).into(cimgHead);

            // The first entry is skipped because the header shows it. With 15 rows, subList(1, 10)
            // gives 9 avatars; with 4 rows, subList(1, 4) gives 3; with 1 row, the grid is empty.
            if (mList.size() > 10) {
                showList = mList.subList(1, 10);
            } else {
                showList = mList.subList(1, mList.size());
            }
            VisitorAvatarAdapter adapter = new VisitorAvatarAdapter(showList, context);
            gsvSeen.setAdapter(adapter);
            // The adapter gets the full row count as well as the at most nine shown avatars.
            adapter.setTotalSize(mList.size());
        }
    }

    private void initEmptyView() {
        if (getActivity() == null || lsvSeen == null) {
            return;
        }
        // With no rows, only the empty text is shown, and the list, preview and bottom prompt are
        // hidden.
        if (mList == null || mList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            lsvSeen.setVisibility(View.GONE);
            rlFollow.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            // Shows the count of all rows, not just the ones displayed.
            tvOppositeSexNum.setText(mList.size() + "");
            if (ifX){
                lsvSeen.setVisibility(View.VISIBLE);
                rlFollow.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
            } else {
                lsvSeen.setVisibility(View.GONE);
                rlFollow.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the details screen and the membership screen are launched with request code 11023.
        switch (requestCode) {
            case 11023:
                // Result code 11013 reruns the membership check and list request without showing
                // the loading dialog; closing it later does nothing visible.
                if (resultCode == 11013) {
                    if (iPresenter != null){
                        iPresenter.postClear(token,uid);
                    }
                }
            break;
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
    public void showToast(String s) {
        if (getActivity() != null) {
            ToastUtils.showLong(s);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads token and uid each time the fragment resumes, so a request from onActivityResult
        // uses the current login.
        upToDateCookie();
    }

    /**
     * 手动更新Cookie
     */
    public void upToDateCookie() {
        // Both the record and its data are checked, so a missing login leaves the previous token
        // and uid in place.
        if (SpUtils.getLoginRecordLandBean(getActivity())!=null && SpUtils.getLoginRecordLandBean(getActivity()).getData()!=null){
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        }
    }

    @Override
    public void returnClear(IsMemberBean bean) {
        // tvAction is nulled by unbind, so a late response after the view is gone only closes the
        // dialog.
        if (getActivity() == null || tvAction == null) {
            closeLoadingDialog();
            return;
        }
        if (bean != null && bean.getCode() == 200) {
            // Must be stored before the list request, because the list callbacks read it to choose
            // the layout.
            ifX = bean.getData().isIfX();

            // Only these two titles send a list request; any other title stops the chain here.
            if (TextUtils.equals(title, getActivity().getResources().getString(R.string.seen_mine))) {
                tvAction.setText(getActivity().getResources().getString(R.string.meet_your_dating_criteria));
                tvOpeningDes.setText(getActivity().getResources().getString(R.string.open_member_all_visitors));
                mPresenter.postSeenMy(token, uid);
            } else if (TextUtils.equals(title, getActivity().getResources().getString(R.string.mine_seen))) {
                tvAction.setText(getActivity().getResources().getString(R.string.have_you_seen));
                tvOpeningDes.setText(getActivity().getResources().getString(R.string.open_member_all_user));
                mPresenter.postMySeen(token, uid);
            }

        } else {
            // On failure the list is not requested, so this branch itself ends the refresh and
            // closes the dialog.
            showToast(bean.getMsg());
            psvSeen.onRefreshComplete();
            closeLoadingDialog();
        }
    }

    @OnClick({R.id.seen_tv_opening_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seen_tv_opening_member:
                // Uses the same request code as the details screen, so returning with 11013 from
                // here also triggers a reload.
                startActivityForResult(new Intent(getActivity(), OpeningMemberActivity.class),11023);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; the null checks in the callbacks rely on this.
        unbinder.unbind();
    }
}
