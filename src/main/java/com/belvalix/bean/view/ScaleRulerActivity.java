/*
 * Shows a dialog with two ruler pickers for height and weight and posts the picked values through
 * ScaleRulerPresenter. The activity only hosts the dialog: cancelling, or a successful save
 * reported to returnHAndW, dismisses it and finishes the activity. The rulers write their values
 * into text views, and Save reads them back from those texts, so the strings on screen are exactly
 * what gets posted.
 */
package com.belvalix.bean.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.contract.ScaleRulerContract;
import com.belvalix.bean.presenter.ScaleRulerPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.zjun.widget.RuleView;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ScaleRulerActivity extends MyBaseActivity implements ScaleRulerContract.View {
    /**
     * The pattern "0" shows height as a whole number, so 172.6 shows "173". That lets Save parse
     * it as an int.
     */
    private NumberFormat formatter;
    // presenter
    private ScaleRulerPresenter mPresenter;
    private String currentHeight;
    private String currentWeight;
    private String token;
    private int uid;
    /**
     * Kept in a field so returnHAndW can dismiss the dialog after a save.
     */
    private CustomDialog mRulerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scale_ruler);
        ButterKnife.bind(this);
        showRuleDialog(ScaleRulerActivity.this);
    }

    public void showRuleDialog(final Context mContext) {
        mRulerDialog = new CustomDialog(mContext, R.layout.dialog_scale_ruler, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Back cancels the dialog, and the cancel listener below then finishes the activity.
        mRulerDialog.setCancelable(true);
        final TextView tvCancel = (TextView) mRulerDialog.findViewById(R.id.scale_ruler_tv_cancel);
        TextView tvSave = (TextView) mRulerDialog.findViewById(R.id.scale_ruler_tv_save);
        final TextView tvHeight = (TextView) mRulerDialog.findViewById(R.id.scale_ruler_tv_height);
        final TextView tvWeight = (TextView) mRulerDialog.findViewById(R.id.scale_ruler_tv_weight);
        RuleView heightRuleView = (RuleView) mRulerDialog.findViewById(R.id.scale_ruler_rv_height);
        RuleView weightRuleView = (RuleView) mRulerDialog.findViewById(R.id.scale_ruler_rv_weight);
        formatter = new DecimalFormat("0");
        heightRuleView.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            @Override
            public void onValueChanged(float value) {
                tvHeight.setText(formatter.format(value));
            }
        });
        weightRuleView.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            @Override
            public void onValueChanged(float value) {
                // Weight keeps its decimal form, so 65.5 shows "65.5" and is parsed as a double on
                // save.
                tvWeight.setText(String.valueOf(value));
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRulerDialog.dismiss();
                finish();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentHeight = tvHeight.getText().toString();
                currentWeight = tvWeight.getText().toString();
                // Both values must be above zero. A height of "0" or a weight of "0.0" shows the
                // note toast and sends nothing.
                if (Integer.parseInt(currentHeight) > 0 && Double.parseDouble(currentWeight) > 0) {
                    showLoadingDialog();
                    // The login record is read on each save to get the current token and id.
                    token = SpUtils.getLoginRecordLandBean(ScaleRulerActivity.this).getData().getToken();
                    uid = SpUtils.getLoginRecordLandBean(ScaleRulerActivity.this).getData().getId();
                    mPresenter = new ScaleRulerPresenter(ScaleRulerActivity.this);
                    mPresenter.postHAndW(token, uid, currentHeight, currentWeight);
                } else {
                    showToast(getResources().getString(R.string.scale_ruler_note));
                }
            }
        });
        // Cancelling the dialog ends the activity, the same as the cancel button.
        mRulerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mRulerDialog.dismiss();
                finish();
            }
        });
        mRulerDialog.show();
    }

    /**
     * A non-200 reply leaves the dialog open and shows the server message so the user can adjust
     * and save again. A null reply changes nothing, and the loading dialog closes in every case.
     */
    @Override
    public void returnHAndW(BaseBean baseBean) {
        if (baseBean != null) {
            if (baseBean.getCode() == 200) {
                // 关闭dialog
                if (mRulerDialog != null) {
                    mRulerDialog.dismiss();
                }
                finish();
            } else {
                showToast(baseBean.getMsg());
            }
        }
        closeLoadingDialog();
    }
}
