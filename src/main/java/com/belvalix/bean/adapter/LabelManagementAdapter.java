/*
 * Shows label choices as rows, each with a text and a choice icon. setDate binds the three fields
 * to the row and sets the label text. It routes taps on the icon, the text and the whole row to
 * one CallBack method, then picks the icon from the bean's two selection values.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.PrecautionLabelBean;

import java.util.List;

public class LabelManagementAdapter extends MyCommonAdapter<PrecautionLabelBean.DataBean> {
    @BindView(R.id.item_multiple_choice_tv_content)
    TextView tvContent;
    @BindView(R.id.item_multiple_choice_rl)
    RelativeLayout rl;
    @BindView(R.id.item_multiple_choice_img_choice)
    ImageView imgChoice;

    /**
     * Read when a tap happens, not when the row is bound, so it may be set after the list is
     * shown.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }

    public LabelManagementAdapter(List<PrecautionLabelBean.DataBean> list, Context mContext) {
        super(list, mContext, R.layout.item_multiple_choice);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, final int position) {
        ButterKnife.bind(this, holder.getConverView());
        PrecautionLabelBean.DataBean dataBean = list.get(position);
        tvContent.setText(dataBean.getLabel());

        // All three listeners report the same captured position; the view argument tells the
        // caller which part was tapped.
        imgChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack != null){
                    callBack.onItemClick(v,position);
                }
            }
        });
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack != null){
                    callBack.onItemClick(v,position);
                }
            }
        });
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack != null){
                    callBack.onItemClick(v,position);
                }
            }
        });

        // Selected with choose 1 shows zhengque, and unselected with choose 0 shows choose_normal.
        // When isSelect and getChoose disagree, neither branch runs and the icon keeps its
        // previous image.
        if(dataBean.isSelect() && dataBean.getChoose() == 1){
            imgChoice.setImageResource(R.mipmap.zhengque);
        }else if(!dataBean.isSelect() && dataBean.getChoose() == 0){
            imgChoice.setImageResource(R.mipmap.choose_normal);
        }
    }

    public interface CallBack{
        /**
         * item is the list position captured when the row was filled.
         */
        void onItemClick(View view, int item);
    }
}
