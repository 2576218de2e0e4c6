/*
 * Lets the user choose up to maxSize labels of one type and submit that choice. onCreate reads the
 * type extra and the stored login token and id, then asks LabelManagementPresenter for the labels.
 * The answer arrives in returnPrecautionLabel, which rebuilds mLabelList and the selected-text
 * list mStringList from each label's choose flag. Item taps toggle a label and keep both lists in
 * step; the confirm button sends mStringList through postAddAllLabel, and returnAddAllLabel
 * finishes with result 122 on success. New labels are made in AddTagActivity, and the list is
 * reloaded after it returns.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.LabelManagementAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.ListViewForScrollView;
import com.belvalix.bean.contract.LabelManagementContract;
import com.belvalix.bean.entity.PrecautionLabelBean;
import com.belvalix.bean.presenter.LabelManagementPresenter;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签管理
 */

public class LabelManagementActivity extends MyBaseActivity implements LabelManagementContract.View {

    @BindView(R.id.label_management_lvs_tag)
    ListViewForScrollView lvsTag;

    /**
     * Label category taken from the "type" extra; it is sent with every presenter call and passed
     * on to AddTagActivity.
     */
    private String type;

    private LabelManagementPresenter mPresenter;
    private String token;
    private int uid;
    private Intent intent;
    /**
     * Checked both on taps and on confirm; taps stop at 8, so the confirm check matters when the
     * server already returns more than 8 chosen labels.
     */
    private int maxSize=8;//最大可选数量

    /**
     * Texts of the selected labels in the order they were chosen; this is the list submitted on
     * confirm.
     */
    private List<String> mStringList;
    /**
     * The adapter's backing list, changed in place so notifyDataSetChanged shows each change.
     */
    private List<PrecautionLabelBean.DataBean> mLabelList;
    private LabelManagementAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_label_management);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle(getResources().getString(R.string.title_label));
        getTvPlusRight().setText(getResources().getString(R.string.confirm));

        getTvPlusRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection and one above maxSize each only show a toast; otherwise the
                // loading dialog stays up until returnAddAllLabel closes it.
                if (mStringList == null || mStringList.size() == 0){
                    showToast(getResources().getString(R.string.choose_at_least_one_label));
                }else if (mStringList.size() > maxSize){
                    showToast(getResources().getString(R.string.choose_no_more_than) + maxSize + getResources().getString(R.string.number_of_tags));
                    return;
                }else {
                    showLoadingDialog();
                    mPresenter.postAddAllLabel(token, uid, type, mStringList);
                }
                System.out.println("==========选中集合==========" + new Gson().toJson(mStringList));
            }
        });


        type = getIntent().getExtras().getString("type");

        // Both values come from the stored login record and are sent with every presenter call.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();

        mPresenter = new LabelManagementPresenter(this);
        showLoadingDialog();
        // The dialog shown here is closed in returnPrecautionLabel.
        mPresenter.postPrecautionLabel(token, uid, type);

        mStringList = new ArrayList<>();
        mLabelList = new ArrayList<>();
        mAdapter = new LabelManagementAdapter(mLabelList, this);

        lvsTag.setAdapter(mAdapter);
        mAdapter.setCallBack(new LabelManagementAdapter.CallBack() {
            @Override
            public void onItemClick(View view, int position) {

                // Flips the tapped label first and then reconciles it. For example, with 8 already
                // chosen, tapping a ninth sets select to true, finds a size of 8 is not below 8,
                // resets select to false and shows the toast.
                mLabelList.get(position).setSelect(!mLabelList.get(position).isSelect());
                if (mLabelList.get(position).isSelect()){
                    if (mStringList.size() < maxSize){
                        mStringList.add(mLabelList.get(position).getLabel());
                        mLabelList.get(position).setChoose(1);
                    }else {
                        mLabelList.get(position).setSelect(false);
                        showToast(getResources().getString(R.string.choose_no_more_than) + maxSize + getResources().getString(R.string.number_of_tags));
                    }
                }else {
                    // Removes the entry by matching label text through equals, not by position.
                    mStringList.remove(mLabelList.get(position).getLabel());
                    // Keeps choose in step with select, so both hold the same value that the
                    // server's choose flag uses.
                    mLabelList.get(position).setChoose(0);
                }

                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.label_management_tv_create_label)
    public void onViewClicked() {

        type = getIntent().getExtras().getString("type");

        intent = new Intent(this, AddTagActivity.class);
        intent.putExtra("type", type);
        // Request code 122 is matched in onActivityResult together with result code 121.
        startActivityForResult(intent, 122);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as leaving AddTagActivity with back, leaves the list as it is.
        if (requestCode == 122 && resultCode == 121){
            // Tells the caller that labels changed even if this screen is then left without
            // confirming.
            setResult(122);
            mPresenter.postPrecautionLabel(token, uid, type);
        }
    }


    @Override
    public void returnPrecautionLabel(PrecautionLabelBean bean) {
        // Only code 200 with a non-empty list replaces both lists; any other response keeps the
        // current contents.
        if (bean.getCode() == 200){
            if (bean.getData() != null && bean.getData().size() != 0){
                mLabelList.clear();
                mStringList.clear();
                for (PrecautionLabelBean.DataBean label : bean.getData()){
                    // Labels with a choose value other than 0 or 1 keep whatever select value they
                    // already had.
                    if (label.getChoose() == 1){
                        label.setSelect(true);
                        mStringList.add(label.getLabel());
                    }else if (label.getChoose() == 0){
                        label.setSelect(false);
                    }
                }
                // Added after the loop, so the adapter only ever sees labels whose select flag has
                // already been set.
                mLabelList.addAll(bean.getData());
                mAdapter.notifyDataSetChanged();
            }
        }


        // Runs for every response, so the dialog closes even when the code is not 200.
        closeLoadingDialog();
    }

    @Override
    public void returnAddAllLabel(BaseBean baseBean) {
        closeLoadingDialog();
        // On failure the screen stays open with the current selection, so the user can confirm
        // again.
        if (baseBean != null && baseBean.getCode() == 200){
            setResult(122);
            finish();
        }

    }
}
