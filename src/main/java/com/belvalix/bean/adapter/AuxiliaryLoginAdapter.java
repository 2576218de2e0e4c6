/*
 * Fills each account row with the nickname, gender, username and habitation of its DataBean. Taps
 * on the switch label go to CallBack with the row position. setDate first binds the row's views
 * into the adapter's shared fields through ButterKnife, so every field used afterwards applies to
 * that row.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.AuxiliaryLoginBean;

import java.util.List;

public class AuxiliaryLoginAdapter extends MyCommonAdapter<AuxiliaryLoginBean.DataBean> {
    @BindView(R.id.item_auxiliary_login_tv_name)
    TextView tvName;
    @BindView(R.id.item_auxiliary_login_tv_gender)
    TextView tvGender;
    @BindView(R.id.item_auxiliary_login_tv_phone)
    TextView tvPhone;
    @BindView(R.id.item_auxiliary_login_tv_place)
    TextView tvPlace;
    @BindView(R.id.item_auxiliary_login_tv_switch)
    TextView tvSwitch;

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public AuxiliaryLoginAdapter(List<AuxiliaryLoginBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_auxiliary_login);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, final int position) {
        ButterKnife.bind(this, holder.getConverView());
        // position is captured at bind time, and the null check runs only when the label is
        // tapped, so a callback set later still receives clicks.
        tvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onItemSwitchClick(v, position);
                }
            }
        });
        AuxiliaryLoginBean.DataBean dataBean = list.get(position);
        String gender = dataBean.getGender();
        String habitation = dataBean.getHabitation();
        String nickname = dataBean.getNickname();
        String username = dataBean.getUsername();
        tvName.setText(nickname);
        tvGender.setText(gender);
        // The phone field shows the username value.
        tvPhone.setText(username);
        tvPlace.setText(habitation);
    }

    public interface CallBack {
        void onItemSwitchClick(View view, int position);
    }
}
