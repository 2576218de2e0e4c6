/*
 * Shows a list of users tied to likes: either those who liked the signed-in user or those the user
 * liked, chosen by the "title" argument. A refresh first asks IsMemberPresenter for membership
 * through postClear. returnClear stores that flag in ifX and then asks ThumbsUpPresenter for the
 * matching list, whose callback fills mList. Members see the full list through ThumbsUpAdapter.
 * Others see the first entry in a header, up to nine more avatars in a grid, and a prompt to open
 * membership. The loading dialog opened in refreshHttp is closed by whichever callback ends the
 * chain.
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
import com.belvalix.bean.adapter.ThumbsUpAdapter;
import com.belvalix.bean.adapter.VisitorAvatarAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.common.ListViewForScrollView;
import com.belvalix.bean.contract.IsMemberContract;
import com.belvalix.bean.contract.ThumbsUpContract;
import com.belvalix.bean.entity.FollowBean;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.presenter.IsMemberPresenter;
import com.belvalix.bean.presenter.ThumbsUpPresenter;
import com.belvalix.bean.utils.EmojiUtils;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.OpeningMemberActivity;
import com.belvalix.bean.view.UserDetailsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ThumbsUpFragment extends BaseLazy2Fragment implements ThumbsUpContract.View, IsMemberContract.View {

    @BindView(R.id.thumbs_up_cimg_head)
    CircleImageView cimgHead;
    @BindView(R.id.thumbs_up_tv_name)
    TextView tvName;
    @BindView(R.id.thumbs_up_tv_age)
    TextView tvAge;
    @BindView(R.id.thumbs_up_ll_age)
    LinearLayout llAge;
    @BindView(R.id.thumbs_up_tv_height)
    TextView tvHeight;
    @BindView(R.id.thumbs_up_ll_height)
    LinearLayout llHeight;
    @BindView(R.id.thumbs_up_tv_education)
    TextView tvEducation;
    @BindView(R.id.thumbs_up_ll_education)
    LinearLayout llEducation;
    @BindView(R.id.thumbs_up_tv_income)
    TextView tvInCome;
    @BindView(R.id.thumbs_up_tv_time)
    TextView tvTime;
    @BindView(R.id.thumbs_up_tv_opposite_sex_num)
    TextView tvOppositeSexNum;
    @BindView(R.id.thumbs_up_tv_opening_des)
    TextView tvOpeningDes;
    @BindView(R.id.thumbs_up_tv_action)
    TextView tvAction;
    @BindView(R.id.thumbs_up_tv_num)
    TextView tvNum;
    @BindView(R.id.thumbs_up_lsv)
    ListViewForScrollView lsvThumbsUp;
    @BindView(R.id.thumbs_up_gsv)
    GridViewForScrollView gsvThumbsUp;
    @BindView(R.id.thumbs_up_psv)
    PullToRefreshScrollView psvThumbsUp;
    @BindView(R.id.thumbs_up_tv_empty)
    TextView tvEmpty;
    @BindView(R.id.thumbs_up_rl)
    RelativeLayout rlThumbsUp;
    @BindView(R.id.thumbs_up_ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.thumbs_up_img_grade)
    ImageView imgGrade;
    @BindView(R.id.thumbs_up_img_king)
    ImageView imgKing;

    /**
     * Backing list shared with ThumbsUpAdapter; each result clears and refills it in place, so the
     * adapter keeps the same reference.
     */
    private List<FollowBean.DataBean> mList;
    private ThumbsUpAdapter mAdapter;
    /**
     * token and uid come from the stored login record and are passed to every presenter call;
     * title is the fragment argument that decides which list is fetched.
     */
    private String token, title;
    /**
     * selectPosition records the row index last opened from the list.
     */
    private int uid, selectPosition;
    private ThumbsUpPresenter mPresenter;
    private IsMemberPresenter iPresenter;
    /**
     * Membership flag from the last successful returnClear; it is false until then, so the preview
     * layout is used by default.
     */
    private boolean ifX;
    /**
     * Slice of mList shown in the avatar grid; it is assigned a subList view of mList, which
     * reflects mList rather than holding its own entries.
     */
    private List<FollowBean.DataBean> showList = new ArrayList<>();
    private Unbinder mBind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here, after the base class has produced the view, makes the @BindView fields
        // non-null until onDestroyView unbinds them; the Unbinder is kept for that call.
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void loadData() {
        // The lazy first load starts the same membership-then-list chain as a pull to refresh.
        refreshHttp();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Both lists sit inside the pull-to-refresh scroll view; taking away their focus keeps
        // them from grabbing focus and making the scroll view jump to them.
        lsvThumbsUp.setFocusable(false);
        gsvThumbsUp.setFocusable(false);
        mList = new ArrayList<>();
        mAdapter = new ThumbsUpAdapter(mList, getActivity());
        lsvThumbsUp.setAdapter(mAdapter);
        psvThumbsUp.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                refreshHttp();
            }
        });
        mAdapter.setCallBack(new ThumbsUpAdapter.CallBack() {
            @Override
            public void onItemClick(View view, int position) {
                selectPosition = position;
                Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                // Passes the clicked user's id; 11023 is the request code that onActivityResult
                // checks before reloading.
                intent.putExtra("id", mList.get(position).getId());
                startActivityForResult(intent, 11023);
            }

            @Override
            public void onCancelClick(View view, int position) {
                // 忽略
            }
        });
    }

    /**
     * Does nothing without fragment arguments or a stored login record, so no dialog is shown in
     * those cases. Presenters are recreated on each refresh, and mPresenter must exist before
     * returnClear runs because that callback uses it.
     */
    public void refreshHttp() {
        if (getArguments() != null) {
            title = getArguments().getString("title");
            if (getActivity() != null && SpUtils.getLoginRecordLandBean(getActivity()) != null) {
                token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
                uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
                mPresenter = new ThumbsUpPresenter(this);
                iPresenter = new IsMemberPresenter(this);
                showLoadingDialog();
                // Only the membership check is sent here; the list request follows from
                // returnClear once ifX is known.
                iPresenter.postClear(token, uid);
            }
        }
    }

    /**
     * Handles the list of users the signed-in user liked. On code 200 the data replaces mList;
     * members get an adapter refresh, others the first-entry preview, and the empty state is
     * recomputed in both cases. The refresh spinner and the dialog are closed whatever the result.
     */
    @Override
    public void returnMyThumbsUp(FollowBean bean) {
        if (bean != null && bean.getCode() == 200) {
            mList.clear();
            mList.addAll(bean.getData());
            if (ifX) {
                mAdapter.notifyDataSetChanged();
            } else {
                showOnlyTheFirst(getActivity());
            }
            initEmptyView();
        } else {
            ToastUtils.showLong(bean.getMsg());
        }
        if (psvThumbsUp != null) psvThumbsUp.onRefreshComplete();
        closeLoadingDialog();
    }

    /**
     * Same handling as returnMyThumbsUp, applied to the list of users who liked the signed-in
     * user.
     */
    @Override
    public void returnThumbsUpMy(FollowBean bean) {
        if (bean != null && bean.getCode() == 200) {
            mList.clear();
            mList.addAll(bean.getData());
            if (ifX) { //只有开通VIP会员可以看到
                mAdapter.notifyDataSetChanged();
            } else {
                showOnlyTheFirst(getActivity());
            }
            initEmptyView();
        } else {
            ToastUtils.showLong(bean.getMsg());
        }
        if (psvThumbsUp != null) psvThumbsUp.onRefreshComplete();
        closeLoadingDialog();
    }

    @Override
    public void returnAlbumDelLikes(BaseBean bean) {

    }

    /**
     * Fills the header from mList entry 0 and the grid from the following entries, up to index 9.
     * With 15 entries the grid gets indexes 1 to 9 (nine avatars) and setTotalSize receives 15.
     * With 4 entries it gets indexes 1 to 3, and with a single entry the grid is empty. Returns
     * early when the context or the bound views are gone.
     */
    public void showOnlyTheFirst(Context context) {
        if (context == null || cimgHead == null)
            return;
        if (mList != null && mList.size() != 0) {
            FollowBean.DataBean dataBean = mList.get(0);
            String age = dataBean.getAge();
            String head = dataBean.getHead();
            String height = dataBean.getHeight();
            String nickname = dataBean.getNickname();
            // A member value of 0 gets a transparent avatar border and no badges; any other value
            // gets the coloured border and both badge images.
            if (dataBean.getMember() == 0) {//不是
                cimgHead.setBorderColor(context.getResources().getColor(R.color.transparent));
                imgGrade.setVisibility(View.GONE);
                imgKing.setVisibility(View.GONE);
            } else {
                cimgHead.setBorderColor(context.getResources().getColor(R.color.c_FFD431));
                imgGrade.setVisibility(View.VISIBLE);
                imgKing.setVisibility(View.VISIBLE);
            }

            tvAge.setText(age + "岁");
            tvHeight.setText(height);
            if (!TextUtils.isEmpty(nickname)) {
                // Non-empty nicknames go through EmojiUtils.decode before display; empty or null
                // ones are shown as they are.
                nickname = EmojiUtils.decode(nickname);
            }
            tvName.setText(nickname);
            // The same avatar image serves as placeholder while loading and as the error image
            // when the head URL fails to load.
            Glide.with(context)
                    .applyDefaultRequestOptions(new RequestOptions()
                            .placeholder(R.mipmap.image_touxiang)
                            .error(R.mipmap.image_touxiang)).load(head).into(cimgHead);

            if (mList.size() > 10) {
                showList = mList.subList(1, 10);
            } else {
                showList = mList.subList(1, mList.size());
            }
            VisitorAvatarAdapter adapter = new VisitorAvatarAdapter(showList, context);
            gsvThumbsUp.setAdapter(adapter);
            adapter.setTotalSize(mList.size());
        }
    }

    /**
     * Chooses among three states. With no entries only the empty text shows. Otherwise the count
     * is shown, plus the full list for members or the preview block and membership bar for others.
     */
    private void initEmptyView() {
        if (getActivity() == null || lsvThumbsUp == null)
            return;
        if ((mList == null || mList.size() == 0)) {
            tvEmpty.setVisibility(View.VISIBLE);
            lsvThumbsUp.setVisibility(View.GONE);
            rlThumbsUp.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            tvOppositeSexNum.setText(mList.size() + "");
            if (ifX) { //只有开通VIP会员可以看到
                lsvThumbsUp.setVisibility(View.VISIBLE);
                rlThumbsUp.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
            } else {
                lsvThumbsUp.setVisibility(View.GONE);
                rlThumbsUp.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The details screen and the membership screen both use request code 11023. Only result
        // code 11013 triggers a fresh membership check, which then reloads the list using the
        // token and uid refreshed in onResume.
        if (requestCode == 11023 && resultCode == 11013) {
            if (iPresenter != null)
                iPresenter.postClear(token, uid);
        }
    }

    @Override
    public void showLoadingDialog() {
        if (getActivity() != null)
            LoadingDialog.showDialogForLoading(getActivity());
    }

    @Override
    public void closeLoadingDialog() {
        if (getActivity() != null)
            LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() != null)
            ToastUtils.showLong(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        upToDateCookie();
    }

    /**
     * Reloads token and uid from the login record each time the fragment resumes, keeping the
     * values used by onActivityResult current; leaves them unchanged when no record or data is
     * stored.
     */
    public void upToDateCookie() {
        if (SpUtils.getLoginRecordLandBean(getActivity()) != null && SpUtils.getLoginRecordLandBean(getActivity()).getData() != null) {
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        }
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void returnClear(IsMemberBean bean) {
        // If the activity or the views are gone, this only closes the dialog opened in
        // refreshHttp.
        if (getActivity() == null || tvAction == null) {
            closeLoadingDialog();
            return;
        }
        if (bean != null && bean.getCode() == 200) {
            ifX = bean.getData().isIfX();
            // The title argument is matched against localized string resources, so the caller must
            // pass that exact text; an unmatched title ends the refresh without loading a list.
            if (TextUtils.equals(title, getActivity().getResources().getString(R.string.liked_me))) {
                tvAction.setText(getActivity().getResources().getString(R.string.came_to_praise_you));
                tvOpeningDes.setText(getActivity().getResources().getString(R.string.open_member_all_visitors));
                mPresenter.postThumbsUpMy(token, uid);
            } else if (TextUtils.equals(title, getActivity().getResources().getString(R.string.i_liked_it))) {
                tvAction.setText(getActivity().getResources().getString(R.string.you_liked));
                tvOpeningDes.setText(getActivity().getResources().getString(R.string.open_member_all_visitors));
                mPresenter.postMyThumbsUp(token, uid);
            } else {
                psvThumbsUp.onRefreshComplete();
                closeLoadingDialog();
            }
        } else {
            showToast(bean.getMsg());
            psvThumbsUp.onRefreshComplete();
            closeLoadingDialog();
        }
    }

    /**
     * Opens the membership screen with the same request code as the details screen, so returning
     * with result 11013 reloads with the new membership state.
     */
    @OnClick(R.id.thumbs_up_tv_opening_member)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.thumbs_up_tv_opening_member) {
            startActivityForResult(new Intent(getActivity(), OpeningMemberActivity.class), 11023);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references; later callbacks then see null views, which the checks on
        // cimgHead, lsvThumbsUp, tvAction and psvThumbsUp guard against.
        mBind.unbind();
    }

    @Override
    protected int onLayoutRes() {
        // Layout resource supplied to the base fragment for this screen.
        return R.layout.fragment_thumbs_up;
    }
}
