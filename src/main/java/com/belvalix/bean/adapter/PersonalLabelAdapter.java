package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalix.bean.entity.PersonalLabelBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * One row per hobby type: the type with its icon, then its labels as tags. Tapping a row (where
 * editing is allowed) reports it to the CallBack.
 */
public class PersonalLabelAdapter extends android.widget.BaseAdapter {
    private List<PersonalLabelBean.DataBean.HobbyLabelBean> mList;
    private Context mContext;
    private CallBack callBack;
    // "1": the row is only shown, not editable
    private String whereFrom;

    public PersonalLabelAdapter(List<PersonalLabelBean.DataBean.HobbyLabelBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    public interface CallBack {
        void onEnterClick(View v, int position);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setWhereFrom(String whereFrom) {
        this.whereFrom = whereFrom;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PersonalLabelBean.DataBean.HobbyLabelBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (10 * mContext.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        PersonalLabelBean.DataBean.HobbyLabelBean bean = mList.get(position);
        TextView tvType = new TextView(mContext);
        tvType.setText(bean.getType());
        tvType.setGravity(Gravity.CENTER_VERTICAL);
        tvType.setCompoundDrawablePadding(pad / 2);
        tvType.setCompoundDrawablesWithIntrinsicBounds(bean.getImage(), 0, 0, 0);
        row.addView(tvType);
        TagFlowLayout tflLabel = new TagFlowLayout(mContext);
        tflLabel.setAdapter(new PublicLabelAdapter(bean.getLabel(), mContext, 0, "userDetails"));
        row.addView(tflLabel);
        if (!"1".equals(whereFrom)) {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onEnterClick(v, position);
                    }
                }
            });
        }
        return row;
    }
}
