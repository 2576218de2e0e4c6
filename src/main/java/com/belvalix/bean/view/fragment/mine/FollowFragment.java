/*
 * Shows one of two follow lists for the logged-in user, chosen by the fragment's "title" argument:
 * the users who follow them, or the users they follow. Each refresh is a chain of calls.
 * refreshHttp reads the token and uid, then asks IsMemberPresenter for membership, and returnClear
 * stores ifX and then asks FollowPresenter for the matching list. The list handlers fill mList,
 * which is shared with FollowAdapter. When ifX is true the full list is shown. Otherwise the first
 * entry goes in a header card, up to nine more appear as avatars, and an upgrade prompt is shown.
 * Unfollowing and the detail screen both work on the index held in selectPosition.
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

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.FollowAdapter;
import com.belvalix.bean.adapter.VisitorAvatarAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.common.ListViewForScrollView;
import com.belvalix.bean.contract.FollowContract;
import com.belvalix.bean.contract.IsMemberContract;
import com.belvalix.bean.entity.FollowBean;
import com.belvalix.bean.entity.FollowEventBean;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.presenter.FollowPresenter;
import com.belvalix.bean.presenter.IsMemberPresenter;
import com.belvalix.bean.utils.EmojiUtils;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.OpeningMemberActivity;
import com.belvalix.bean.view.UserDetailsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FollowFragment extends BaseLazy2Fragment implements FollowContract.View, IsMemberContract.View {
    /**
     * These views are assigned in onCreateView and set back to null in onDestroyView, which is why
     * later network callbacks check them for null before touching the UI.
     */
    @BindView(R.id.follow_cimg_head)
    CircleImageView cimgHead;
    @BindView(R.id.follow_tv_name)
    TextView tvName;
    @BindView(R.id.follow_tv_age)
    TextView tvAge;
    @BindView(R.id.follow_ll_age)
    LinearLayout llAge;
    @BindView(R.id.follow_tv_height)
    TextView tvHeight;
    @BindView(R.id.follow_ll_height)
    LinearLayout llHeight;
    @BindView(R.id.follow_tv_education)
    TextView tvEducation;
    @BindView(R.id.follow_ll_education)
    LinearLayout llEducation;
    @BindView(R.id.follow_tv_income)
    TextView tvInCome;
    @BindView(R.id.follow_tv_time)
    TextView tvTime;
    @BindView(R.id.follow_tv_opposite_sex_num)
    TextView tvOppositeSexNum;
    @BindView(R.id.follow_tv_opening_des)
    TextView tvOpeningDes;
    @BindView(R.id.follow_tv_action)
    TextView tvAction;
    @BindView(R.id.follow_tv_num)
    TextView tvNum;
    @BindView(R.id.follow_img_grade)
    ImageView imgGrade;
    @BindView(R.id.follow_img_king)
    ImageView imgKing;
    @BindView(R.id.follow_lsv)
    ListViewForScrollView lsvFollow;
    @BindView(R.id.follow_gsv)
    GridViewForScrollView gsvFollow;
    @BindView(R.id.follow_psv)
    PullToRefreshScrollView psvFollow;
    @BindView(R.id.follow_tv_empty)
    TextView tvEmpty;
    @BindView(R.id.follow_rl)
    RelativeLayout rlFollow;
    @BindView(R.id.follow_ll_bottom)
    LinearLayout llBottom;

    private Unbinder unbinder;
    private FollowPresenter mPresenter;
    private IsMemberPresenter iPresenter;
    /**
     * mList is the same list object FollowAdapter holds, so it is refilled in place and never
     * replaced; showList is only a subList view over it for the avatar grid.
     */
    private List<FollowBean.DataBean> mList, showList = new ArrayList<>();
    private FollowAdapter mAdapter;
    /**
     * token and uid come from the stored login record and are sent with every presenter call;
     * title picks which list is fetched.
     */
    private String token, title;
    /**
     * selectPosition is the mList index last touched in the adapter, read later by the unfollow
     * dialog, returnDelFollow and onActivityResult.
     */
    private int uid, selectPosition;
    /**
     * ifX is set by the membership response and decides between the full list and the first-entry
     * preview, both when binding data and in initEmptyView.
     */
    private boolean ifX;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the view returned by the base class, so the bound fields exist only from
        // here until unbinder.unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_follow;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        // Each lazy load reruns the whole membership-then-list chain rather than reusing data
        // fetched earlier.
        refreshHttp();
    }

    @Override
    protected void initView() {
        //让2个列表不获取焦点
        lsvFollow.setFocusable(false);
        gsvFollow.setFocusable(false);
        // The list is created once here and handed to the adapter; the return handlers clear and
        // refill this same instance so the adapter sees the new rows.
        mList = new ArrayList<>();
        mAdapter = new FollowAdapter(mList, getActivity());
        lsvFollow.setAdapter(mAdapter);

        psvFollow.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-to-refresh restarts the chain; the return handlers end the spinner with
                // onRefreshComplete.
                refreshHttp();
            }
        });

        mAdapter.setCallBack(new FollowAdapter.CallBack() {
            @Override
            public void onCancelClick(View view, int position) {
                // The dialog's confirm button reads this index later, so it must be stored before
                // the dialog opens.
                selectPosition = position;
                String msg = "确认不再关注？";
                showDeleteDialog(msg);
            }

            @Override
            public void onItemClick(View view, int position) {
                selectPosition = position;
                Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                intent.putExtra("id", mList.get(position).getId());
                // Request code 11023 is also used for the member screen, so onActivityResult tells
                // the two apart only by resultCode.
                startActivityForResult(intent, 11023);
            }
        });
    }

    /**
     * 删除dialog
     */
    public void showDeleteDialog(String content) {
        //获取屏幕宽度
        int width = ScreenUtils.getScreenWidth() / 4 * 3;
        final CustomDialog mDialog = new CustomDialog(getActivity(), R.layout.dialog_delete,
                width, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        TextView cancel = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView confirm = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView textView = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_content);
        textView.setText(content);
        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        //确认
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //取消关注
                mDialog.dismiss();
                showLoadingDialog();
                // The loading dialog opened here stays up through returnDelFollow and the reload
                // that follows it, and returnMyFollow closes it.
                mPresenter.postDelFollow(token, uid, mList.get(selectPosition).getId());
            }
        });
        mDialog.show();
    }

    public void refreshHttp() {
        // Without arguments, an activity or a login record, nothing is requested and no loading
        // dialog is shown.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            if (getActivity() != null) {
                if (SpUtils.getLoginRecordLandBean(getActivity()) != null) {
                    token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
                    uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
                    // New presenters are created on every refresh, after which returnClear and the
                    // list callbacks arrive on this fragment.
                    mPresenter = new FollowPresenter(this);
                    iPresenter = new IsMemberPresenter(this);
                    showLoadingDialog();
                    // Only the membership check is sent here; the list request is sent from
                    // returnClear once ifX is known.
                    iPresenter.postClear(token, uid);
                }
            }
        }
    }

    @Override
    public void returnMyFollow(FollowBean followBean) {
        if (followBean != null && followBean.getCode() == 200) {
            mList.clear();
            mList.addAll(followBean.getData());
            // ifX must already be set by returnClear; members get every row in the list view, and
            // everyone else gets the header card and avatar grid.
            if (ifX) {
                mAdapter.notifyDataSetChanged();
                mAdapter.setType("1");
            } else {
                showOnlyTheFirst(getActivity());
            }
            initEmptyView();
        } else {
            ToastUtils.showLong(followBean.getMsg());
        }
        // After onDestroyView the view is null, so the spinner is stopped only while the view is
        // still bound.
        if (psvFollow != null) {
            psvFollow.onRefreshComplete();
        }
        closeLoadingDialog();
    }

    @Override
    public void returnFollowMy(FollowBean followBean) {
        if (followBean != null && followBean.getCode() == 200) {
            mList.clear();
            mList.addAll(followBean.getData());
            if (ifX) {
                mAdapter.notifyDataSetChanged();
            } else {
                showOnlyTheFirst(getActivity());
            }
            initEmptyView();
        } else {
            ToastUtils.showLong(followBean.getMsg());
        }
        if (psvFollow != null) {
            psvFollow.onRefreshComplete();
        }
        closeLoadingDialog();
    }

    public void showOnlyTheFirst(Context context) {
        // Runs only while the view is bound and there is at least one entry, because entry 0 fills
        // the header card.
        if (context != null && cimgHead != null && mList != null && mList.size() != 0) {
            FollowBean.DataBean selectBean = mList.get(0);
            String age = selectBean.getAge() + "岁";
            String url = selectBean.getHead();
            String nickname = selectBean.getNickname();
            String height = selectBean.getHeight();
            // A member value of 0 hides the badge images and clears the avatar border; any other
            // value shows them with a coloured border.
            if (selectBean.getMember() == 0) {
                //非会员
                cimgHead.setBorderColor(context.getResources().getColor(R.color.transparent));
                imgGrade.setVisibility(View.GONE);
                imgKing.setVisibility(View.GONE);
            } else {
                //VIP
                cimgHead.setBorderColor(context.getResources().getColor(R.color.c_FFD431));
                imgGrade.setVisibility(View.VISIBLE);
                imgKing.setVisibility(View.VISIBLE);
            }
            tvAge.setText(age);
            tvHeight.setText(height);
            // Names are decoded only when present; an empty or null nickname is shown as it is.
            if (!TextUtils.isEmpty(nickname)) {
                nickname = EmojiUtils.decode(nickname);
            }
            tvName.setText(nickname);
            Glide.with(context).applyDefaultRequestOptions(new RequestOptions()
                    .placeholder(R.mipmap.image_touxiang)
                    .error(R.mipmap.image_touxiang))
                    .load(url)
                    .into(cimgHead);
            // Entry 0 is already in the header, so the grid starts at index 1: with 15 entries
            // subList(1, 10) shows indices 1 to 9, and with 5 entries subList(1, 5) shows indices
            // 1 to 4.
            if (mList.size() > 10) {
                showList = mList.subList(1, 10);
            } else {
                showList = mList.subList(1, mList.size());
            }
            VisitorAvatarAdapter visitorAvatarAdapter = new VisitorAvatarAdapter(showList, context);
            gsvFollow.setAdapter(visitorAvatarAdapter);
            // The grid receives only the visible slice, so the full count is passed separately.
            visitorAvatarAdapter.setTotalSize(mList.size());
        }
    }

    private void initEmptyView() {
        if (getActivity() != null && lsvFollow != null) {
            // With no entries, only the empty-text view is shown and the list, the header card and
            // the bottom bar are all hidden.
            if (mList == null || mList.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                lsvFollow.setVisibility(View.GONE);
                rlFollow.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.GONE);
                // The count is the full size of mList, not the number of avatars shown in the
                // grid.
                tvOppositeSexNum.setText(mList.size() + "");
                if (ifX) {
                    lsvFollow.setVisibility(View.VISIBLE);
                    rlFollow.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                } else {
                    lsvFollow.setVisibility(View.GONE);
                    rlFollow.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void returnDelFollow(BaseBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200) {
            //返回取消关注成功,通知关注界面更新
            EventBus.getDefault().post(new FollowEventBean(false, mList.get(selectPosition).getId()));
            //刷新自己
            mPresenter.postMyFollow(token, uid);
        } else {
            closeLoadingDialog();
            ToastUtils.showLong(baseBean.getMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 10035 with data removes the row at selectPosition locally, with no reload, while
        // 11013 reruns the membership check.
        if (requestCode == 11023) {
            if (resultCode == 10035) {
                if (data != null) {
                    // Only the element whose index equals selectPosition is removed; the loop
                    // checks every index up to the current size.
                    for (int i = 0; i < mList.size(); i++) {
                        if (i == selectPosition) {
                            mList.remove(i);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    initEmptyView();
                }
            } else if (resultCode == 11013) {
                if (iPresenter != null) {
                    // This rerun does not open the loading dialog, although the list handlers
                    // still close it when they return.
                    iPresenter.postClear(token, uid);
                }
            }
        }
    }

    @Override
    public void showLoadingDialog() {
        // Both loading-dialog calls are skipped once the fragment has no activity.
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
    public void showToast(String message) {
        if (getActivity() != null) {
            ToastUtils.showLong(message);
        }
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Credentials are refreshed on every resume so later requests use the current login, but
        // no list is reloaded here.
        upToDateCookie();
    }

    public void upToDateCookie() {
        if (SpUtils.getLoginRecordLandBean(getActivity()) != null && SpUtils.getLoginRecordLandBean(getActivity()).getData() != null) {
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        }
    }

    @Override
    public void returnClear(IsMemberBean isMemberBean) {
        // If the view is already gone, the chain stops here and only the loading dialog is closed.
        if (getActivity() == null || tvAction == null) {
            closeLoadingDialog();
            return;
        }
        if (isMemberBean != null && isMemberBean.getCode() == 200) {
            // ifX is stored before the list request, because returnMyFollow and returnFollowMy
            // read it to choose the layout.
            ifX = isMemberBean.getData().isIfX();
            // The title argument is matched against string resources; a title that matches neither
            // fetches no list.
            if (TextUtils.equals(title, getActivity().getResources().getString(R.string.follow_me))) {
                tvAction.setText(getActivity().getResources().getString(R.string.have_followed_you));
                tvOpeningDes.setText(getActivity().getResources().getString(R.string.open_member_all_visitors));
                //关注我的
                mPresenter.postFollowMy(token, uid);
            } else if (TextUtils.equals(title, getActivity().getResources().getString(R.string.me_follow))) {
                tvAction.setText(getActivity().getResources().getString(R.string.your_attention));
                tvOpeningDes.setText(getActivity().getResources().getString(R.string.open_member_all_user));
                //我关注的
                mPresenter.postMyFollow(token, uid);
            }
        } else {
            if (psvFollow != null) {
                psvFollow.onRefreshComplete();
            }
            closeLoadingDialog();
            showToast(isMemberBean.getMsg());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field, which makes the null checks in later callbacks return
        // early.
        unbinder.unbind();
    }

    @OnClick(R.id.follow_tv_opening_member)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.follow_tv_opening_member:
                //开通会员
                Intent intent = new Intent(getActivity(), OpeningMemberActivity.class);
                // Shares request code 11023 with the detail screen, and the result is handled in
                // onActivityResult.
                startActivityForResult(intent, 11023);
                break;
        }
    }
}
