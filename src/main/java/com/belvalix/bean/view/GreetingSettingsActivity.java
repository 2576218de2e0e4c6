/*
 * Screen where the signed-in user writes greeting texts, submits them, and sees or deletes those
 * already on the server, split into a waiting list and an approved list. Every request goes
 * through GreetingSettingsPresenter, which answers through returnAddSyntax, returnGetSyntax and
 * returnDelSyntax. A successful add or delete is followed by a fresh postGetSyntax, so the list is
 * always rebuilt from the server response. The activity owns both lists and hands them to the
 * adapter inside the single mDataBean, so adapter rows and the positions passed to
 * OnDelClickListener refer to the same lists. token and uid are read once from the stored login
 * record and reused by every request.
 */
package com.belvalix.bean.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvalix.bean.R;
import com.belvalix.bean.adapter.GreetingSettingsAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.SpaceItemDecoration;
import com.belvalix.bean.contract.GreetingSettingsContract;
import com.belvalix.bean.entity.GreetingSettingsBean;
import com.belvalix.bean.presenter.GreetingSettingsPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.List;

public class GreetingSettingsActivity extends MyBaseActivity implements GreetingSettingsContract.View {

    @BindView(R.id.greeting_settings_rv_gather)
    RecyclerView rvGather;
    @BindView(R.id.greeting_settings_edt_content)
    EditText edtContent;

    private GreetingSettingsAdapter mAdapter;
    /**
     * Single holder given to the adapter; each successful load sets its adopt and wait lists to
     * the two lists below.
     */
    private GreetingSettingsBean.DataBean mDataBean;
    /**
     * Approved greetings from the adopt part of the response; OnDelClickListener uses it for type
     * 1.
     */
    private List<GreetingSettingsBean.DataBean.AdoptBean> mExaminationPassedList;
    /**
     * Waiting greetings from the wait part of the response; OnDelClickListener uses it for type 0.
     */
    private List<GreetingSettingsBean.DataBean.WaitBean> mModeratedList;
    private GreetingSettingsPresenter mPresenter;
    private String token;
    private int uid;
    /**
     * Id of the greeting last picked for deletion, set by OnDelClickListener just before the
     * confirm dialog opens.
     */
    private String sid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_greeting_settings);
        ButterKnife.bind(this);
        setTvTitle(getResources().getString(R.string.title_greeting_setting));
        setIvBack();
        initData();
    }

    private void initData() {
        // Assumes a stored login record with non-null data is present.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();

        mPresenter = new GreetingSettingsPresenter(this);
        // The loading dialog stays up until returnGetSyntax closes it, on success and on failure
        // alike.
        showLoadingDialog();
        mPresenter.postGetSyntax(token, uid);
        mDataBean = new GreetingSettingsBean.DataBean();

        mExaminationPassedList = new ArrayList<>();
        mModeratedList = new ArrayList<>();
        //列表初始化
        rvGather.setLayoutManager(new LinearLayoutManager(this));
        rvGather.addItemDecoration(new SpaceItemDecoration(SmartUtil.dp2px(15)));
        mAdapter = new GreetingSettingsAdapter(this);
        rvGather.setAdapter(mAdapter);
        // The adapter starts with an empty mDataBean; rows appear once returnGetSyntax fills it
        // and calls setData again.
        mAdapter.setData(mDataBean);
    }

    /**
     * Type 0 takes the id from the waiting list and type 1 from the approved list, indexed by
     * position; e.g. type 1, position 2 takes the third approved greeting's id and opens the
     * confirm dialog with it.
     */
    public void OnDelClickListener(int type, int position) {
        if (type == 0) { //待审核
            sid = mModeratedList.get(position).getId();
        } else if (type == 1) { // 审核通过
            sid = mExaminationPassedList.get(position).getId();
        }
        showDeleteDialog(getResources().getString(R.string.confirm_to_delete_this_greeting), sid);
    }

    @OnClick({R.id.greeting_settings_tv_submit})
    public void onViewClicked() {
        // Blank or whitespace-only input is rejected, and the field's hint text is shown as the
        // toast message.
        if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
            showToast(edtContent.getHint().toString());
            return;
        }
        showLoadingDialog();
        // The trimmed text is sent; on failure returnAddSyntax closes the loading dialog, on
        // success the follow-up reload does.
        mPresenter.postAddSyntax(token, uid, edtContent.getText().toString().trim());
    }

    /**
     * 添加话术回调
     *
     * @param bean
     */
    @Override
    public void returnAddSyntax(BaseBean bean) {
        // On code 200 the field is cleared and the list reloaded, leaving the loading dialog open
        // for returnGetSyntax to close; a null response only closes the dialog, with no message.
        if (bean != null && bean.getCode() == 200) {
            edtContent.setText("");
            mPresenter.postGetSyntax(token, uid);
        } else {
            closeLoadingDialog();
            if (bean != null) {
                showToast(bean.getMsg());
            }
        }
    }

    /**
     * 话术列表回调
     *
     * @param bean
     */
    @Override
    public void returnGetSyntax(GreetingSettingsBean bean) {
        if (bean != null && bean.getCode() == 200) {
            // Both lists are cleared before refilling, so a reload replaces rather than appends;
            // setData is only called again when data is present.
            mModeratedList.clear();
            mExaminationPassedList.clear();
            if (bean.getData() != null) {
                mExaminationPassedList.addAll(bean.getData().getAdopt());
                mModeratedList.addAll(bean.getData().getWait());
                // The same list objects are stored into mDataBean each time, so the adapter and
                // OnDelClickListener index identical contents.
                mDataBean.setAdopt(mExaminationPassedList);
                mDataBean.setWait(mModeratedList);
                mAdapter.setData(mDataBean);
            }
        } else if (bean != null) {
            showToast(bean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * 删除话术
     *
     * @param bean
     */
    @Override
    public void returnDelSyntax(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            // A successful delete triggers a reload, and that callback redraws the rows.
            mPresenter.postGetSyntax(token, uid);
        } else if (bean != null) {
            showToast(bean.getMsg());
        }
    }


    /**
     * 删除系统共通dialog
     */
    public void showDeleteDialog(String content, final String sid) {
        //获取屏幕宽度
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        // The dialog gets three quarters of the screen width, with the division done first: a
        // width of 1080 gives 1080 / 4 * 3 = 810.
        int dialogWidth = width / 4 * 3;

        final CustomDialog mDialog = new CustomDialog(this, R.layout.dialog_delete,
                dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Cancelable, so a back press dismisses it without deleting anything.
        mDialog.setCancelable(true);

        TextView tvCancel = mDialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView tvConfirm = mDialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView tvContent = mDialog.findViewById(R.id.dialog_delete_tv_content);

        //设置内容
        tvContent.setText(content);
        //设置监听
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sid here is the parameter captured for this dialog, not the field, so a later
                // OnDelClickListener call cannot change which greeting this dialog deletes.
                mDialog.dismiss();
                mPresenter.postDelSyntax(token, uid, sid);
            }
        });
        mDialog.show();
    }


}
