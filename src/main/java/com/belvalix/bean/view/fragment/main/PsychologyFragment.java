/*
 * Shows a list of counselors in a pull-to-refresh scroll view, loaded through PsychologyPresenter
 * and delivered back through the PsychologyContract.View callbacks such as returnCoach. The login
 * token and user id are copied from SpUtils into fields on resume, on each load and on a follow
 * click, and each presenter request is sent with those fields. List loads also send the current
 * city filter. Row taps open the detail screen, the follow button sends a follow or unfollow and
 * reloads on success, and the connect button runs a two-step server check before opening the chat
 * screen. The city filter comes back from a picker screen in onActivityResult, and a reset button
 * clears it.
 */
package com.belvalix.bean.view.fragment.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.FamilyEducationAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.contract.PsychologyContract;
import com.belvalix.bean.entity.FamilyEducationBean;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.im.view.IMChatActivity;
import com.belvalix.bean.presenter.PsychologyPresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.CityActivity;
import com.belvalix.bean.view.PsychologyDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * File descripition:  心理咨询 --> 列表
 */
@SuppressLint("NonConstantResourceId")
public class PsychologyFragment extends BaseLazy2Fragment implements PsychologyContract.View {

    /**
     * These three are assigned by the ButterKnife binding in onCreateView and set back to null on
     * unbind, which is why the result callbacks check tvTeacher and plvSv for null before using
     * them.
     */
    @BindView(R.id.family_education_rv_teacher)         RecyclerView rvTeacher;
    @BindView(R.id.family_education_tv_teacher)         TextView tvTeacher;
    @BindView(R.id.family_education_plv_sv)             PullToRefreshScrollView plvSv;

    /** 成员变量 **/
    private Unbinder unbinder;
    /**
     * token and uid are copied from the stored login record and passed unchanged with every
     * presenter call; until refreshHttp, upToDateCookie or a follow click fills them they hold
     * null and 0.
     */
    private String token;
    private int uid;
    /**
     * Shared by the item, connect and follow callbacks.
     */
    private int mPosition;// 点击条目位置
    /**
     * Row whose connect click started the pending chat check.
     */
    private FamilyEducationBean.DataBean mChatBean;
    /**
     * Gates the follow button: it becomes false when a follow or unfollow request is sent and true
     * again in returnFollow or returnCancelFollow, so taps in between send nothing.
     */
    private boolean isClick = true;
    /**
     * City filter sent with every list load; the empty string is the value the reset button
     * restores.
     */
    private String cityString = "";
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps holding the same list object.
     */
    private List<FamilyEducationBean.DataBean> mList;

    private FamilyEducationAdapter mAdapter;
    private PsychologyPresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields and click handlers onto the view the base class returns; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    // butterknife解绑
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so callbacks that arrive later skip their
        // view updates.
        unbinder.unbind();
    }

    @Override
    protected int onLayoutRes() {
        return R.layout.activity_family_education;
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        // Created before the activity check, so mPresenter exists even when the method returns
        // early without building the adapter.
        mPresenter = new PsychologyPresenter(this);
        if (getActivity() == null) {
            return;
        }
        mAdapter = new FamilyEducationAdapter(mList, getActivity());
        rvTeacher.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTeacher.setAdapter(mAdapter);
        //item项点击
        mAdapter.setCallBack(new FamilyEducationAdapter.CallBack() {
            @Override
            public void onItemClick(View view, int postion) {//item
                mPosition = postion;
                if (getActivity() == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), PsychologyDetailsActivity.class);
                intent.putExtra("cId", mList.get(postion).getId());//咨询师ID
                intent.putExtra("username", mList.get(postion).getUsername());//用户名
                intent.putExtra("whereFrom", "2");
                // Request code 10026 is also used for the chat screen, so onActivityResult reloads
                // the list when either screen finishes with 11009.
                startActivityForResult(intent, 10026);
            }

            @Override
            public void onConnectItemClick(View view, int postion) {//连接
                mPosition = postion;
                // The row is saved now because the chat only opens later, in returnResultCheck,
                // after two server replies.
                mChatBean = mList.get(postion);
                // Starts the chat check chain: returnIsMind, then on code 202 returnResultCheck,
                // which opens the chat for mChatBean with the token and uid held in the fields.
                mPresenter.postIsMind(token, uid);
            }

            @Override
            public void onAttentionItemClick(View view, int postion) {//关注
                mPosition = postion;
                // A stored login record is required; token and uid are reread from it just before
                // the request so the call uses the current session.
                if (isClick && getActivity() != null && SpUtils.getLoginRecordLandBean(getActivity()) != null) {
                    token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
                    uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
                    isClick = false;
                    // A non-zero follow value sends an unfollow and zero sends a follow, so each
                    // tap toggles the row's state on the server.
                    if (mList.get(mPosition).getFollow() != 0) {
                        mPresenter.postCancelFollow(token, uid, mList.get(mPosition).getId());
                    } else {
                        mPresenter.postFollowCounselor(token, uid, mList.get(mPosition).getId());
                    }
                }
            }
        });

        //下拉刷新
        plvSv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
                showLoadingDialog();
                // Pull-to-refresh reuses the cached token and uid rather than rereading the login
                // record as refreshHttp does.
                mPresenter.postCoach(cityString, token, uid);
            }
        });
    }

    // 跳转聊天界面---创建会话
    private void createConversation(FamilyEducationBean.DataBean bean) {
        // No chat is opened without the row the connect click saved.
        if (bean == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), IMChatActivity.class);
        intent.putExtra("username", bean.getUsername());
        intent.putExtra("head", bean.getHead());
        intent.putExtra("nickname", bean.getNickname());
        intent.putExtra("cId", bean.getId());
        startActivityForResult(intent, 10026);
    }

    private void refreshHttp() {
        // With no activity or stored login nothing is requested, so the loading dialog a caller
        // may have shown is closed here, as returnCoach will not be called.
        if (getActivity() == null || SpUtils.getLoginRecordLandBean(getActivity()) == null) {
            closeLoadingDialog();
            return;
        }
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        // The presenter is rebuilt here on each load; initView creates the first one.
        mPresenter = new PsychologyPresenter(this);
        mPresenter.postCoach(cityString,token, uid);
    }

    /**
     * Reached from loadData after the loading dialog is shown; it only delegates to refreshHttp.
     */
    public void onLazyLoad() {
        refreshHttp();
    }

    // 给与咨询列表
    @Override
    public void returnCoach(FamilyEducationBean familyEducationBean) {
        // Only code 200 replaces the list; a reply whose data array is empty clears the list and
        // makes the empty-state text visible, otherwise that text is hidden.
        if (familyEducationBean != null && familyEducationBean.getCode() == 200) {
            mList.clear();
            mList.addAll(familyEducationBean.getData());
            mAdapter.notifyDataSetChanged();
            if (mList.size() == 0 && tvTeacher != null) {
                tvTeacher.setVisibility(View.VISIBLE);
            } else if (tvTeacher != null) {
                tvTeacher.setVisibility(View.GONE);
            }
        } else {
            // Any other reply toasts the server message, empties the list if it had rows, and
            // shows the empty-state text.
            showToast(familyEducationBean.getMsg());
            if (mList != null && mList.size() != 0) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }
            if (tvTeacher != null) {
                tvTeacher.setVisibility(View.VISIBLE);
            }
        }
        // Both branches stop the refresh spinner and close the dialog, so every load started by
        // pull, reset, city result or screen return ends here.
        if (plvSv != null) {
            plvSv.onRefreshComplete();
        }
        closeLoadingDialog();
    }

    @Override
    public void returnCancelFollow(BaseBean baseBean) {
        // The follow button is re-enabled first, whatever the result.
        isClick = true;
        if (baseBean != null && baseBean.getCode() == 200) {
            // On success the whole list is reloaded so each row's follow value comes from the
            // server.
            refreshHttp();
        } else {
            if (getActivity() == null) {
                return;
            }
            ToastUtils.showLong(baseBean.getMsg());
        }
    }

    @Override
    public void returnFollow(BaseBean baseBean) {
        // Same handling as returnCancelFollow, for the follow request.
        isClick = true;
        if (baseBean != null && baseBean.getCode() == 200) {
            refreshHttp();
        } else {
            if (getActivity() == null) {
                return;
            }
            ToastUtils.showLong(baseBean.getMsg());
        }
    }

    // 主动与别人沟通 接口返回
    @Override
    public void returnIsMind(BaseBean baseBean) {
        // Code 200 ends the flow with a toast, 202 moves on to the second check with the dialog
        // left open, and any other code toasts the server message.
        if (baseBean != null && baseBean.getCode() == 200) {
            showToast("不可以主动与人沟通");
            closeLoadingDialog();
        } else if (baseBean.getCode() == 202) {
            mPresenter.postResultCheck(token, uid);
        } else {
            showToast(baseBean.getMsg());
            closeLoadingDialog();
        }
    }

    // 再次验证，进入聊天界面
    @Override
    public void returnResultCheck(IsChattingBean isChattingBean) {
        // 跳转界面
        if (isChattingBean == null || isChattingBean.getCode() != 200){
            // A null or non-200 reply ends the flow here with no chat and no toast.
            return;
        }
        IsChattingBean.DataBean data = isChattingBean.getData();
        // Type 1 opens the chat for the row saved by the connect click; types 0, 2 and 3 each
        // close the dialog and toast a status message, and any other value does nothing.
        int type = data.getType();
        data.getIn_head();
        if (type == 0) {
            ToastUtils.showLong("用户资料待审核");
            closeLoadingDialog();
        } else if (type == 1) {
            closeLoadingDialog();
            createConversation(mChatBean);
        } else if (type == 2) {
            closeLoadingDialog();
            ToastUtils.showLong("审核未通过");
        } else if (type == 3) {
            closeLoadingDialog();
            ToastUtils.showLong("用户已锁定");
        }
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void showLoadingDialog() {
        if (getActivity() == null) {
            return;
        }
        LoadingDialog.showDialogForLoading(getActivity());
    }

    @Override
    public void closeLoadingDialog() {
        // Closes without the activity check that showLoadingDialog makes.
        LoadingDialog.cancelDialogForLoading();
    }
    @Override
    public void showToast(String msg) {
        if (getActivity() == null) {
            return;
        }
        ToastUtils.showLong(msg);
    }

    @OnClick({R.id.family_education_img_screen, R.id.family_education_tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.family_education_img_screen://筛选
                if (getActivity() == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getActivity(), CityActivity.class);
                intent.putExtra("city", cityString);
                // Request code 10028 pairs with result code 11002 in onActivityResult, which reads
                // the chosen city from the selectCity extra.
                startActivityForResult(intent, 10028);
                break;
            case R.id.family_education_tv_reset://重置
                cityString = "";
                showLoadingDialog();
                // Reset goes through refreshHttp, so the login is reread before loading the
                // unfiltered list.
                refreshHttp();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //城市选择
        if (requestCode == 10028 && resultCode == 11002 && data != null) {
            // The chosen city replaces the filter and the list is reloaded with the cached token
            // and uid.
            cityString = data.getExtras().getString("selectCity");
            showLoadingDialog();
            mPresenter.postCoach(cityString,token, uid);
        }
        //详情或聊天界面返回
        if (requestCode == 10026 && resultCode == 11009) {
            showLoadingDialog();
            mPresenter.postCoach(cityString,token, uid);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        // The dialog shown here is closed by returnCoach or by the early exit in refreshHttp.
        showLoadingDialog();
        onLazyLoad();
    }

    @Override
    public void initImmersionBar() {
        // Dark status bar icons over a fully transparent status bar; onResume applies the same
        // settings again.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .statusBarAlpha(0.0f)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .statusBarAlpha(0.0f)
                .init();
        // Rereads the login on every resume so later requests from callbacks that use the cached
        // fields carry the current token.
        upToDateCookie();
    }

    public void upToDateCookie() {//刷新登录信息
        // The fields keep their old values when there is no login record or it has no data.
        if (SpUtils.getLoginRecordLandBean(getActivity()) != null && SpUtils.getLoginRecordLandBean(getActivity()).getData() != null) {
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        }
    }
}
