/*
 * Fills one system-message row for each AdviseBean.DataBean. It hides the avatar frame, shows a
 * dot for unread messages, titles the row by whether the message went to one user or a group,
 * summarises the content, and forwards row taps to an optional CallBack. The view fields belong to
 * the adapter itself. They are re-bound to the current row's view at the start of every setDate
 * call, so they refer to the row being filled.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.AdviseBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 描述：系统消息
 */
public class SystemAdapter extends MyCommonAdapter<AdviseBean.DataBean> {
    /**
     * Optional; while it is null, row taps do nothing.
     */
    private CallBack callBack;

    /**
     * These fields are package-visible so that the binding class can assign them, and they hold
     * only the views of the row most recently bound.
     */
    @BindView(R.id.item_system_msg_img_head)
    CircleImageView imgHead;  // 头像
    @BindView(R.id.item_system_msg_tv_num)
    TextView tvNum;          // 小数字
    @BindView(R.id.item_system_msg_img_mute)
    ImageView imgMute;       // 红点
    @BindView(R.id.item_system_msg_tv_name)
    TextView tvName;         // 昵称
    @BindView(R.id.item_system_msg_tv_date)
    TextView tvDate;         // 时间
    @BindView(R.id.item_system_msg_tv_content)
    TextView tvContent;      // 内容
    @BindView(R.id.item_system_msg_rl)
    RelativeLayout itemImMessageRl;
    @BindView(R.id.item_system_msg_ll_main)
    LinearLayout llMain;
    @BindView(R.id.item_system_msg_fl_head)
    FrameLayout flHead;     // 头像框

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onItemClick(View view, int position);
    }

    public SystemAdapter(List<AdviseBean.DataBean> datas, Context context) {
        super(datas, context, R.layout.item_system_msg);
    }

    @Override
    public void setDate(MyCommentViewHolder myCommentViewHolder, int position) {
        // Must come first, because until this runs the fields still point at the views of the
        // previously filled row.
        ButterKnife.bind(this, myCommentViewHolder.getConverView());
        final AdviseBean.DataBean mMessageBean = list.get(position);
        // 0 未读  1 已读
        int read = mMessageBean.getRead();
        // 0 单发  1 群发
        int type = mMessageBean.getType();

            flHead.setVisibility(View.GONE);

            // 红点
            if(read==0){
                imgMute.setVisibility(View.VISIBLE);
            }else if(read==1){
                imgMute.setVisibility(View.GONE);
            }
            if (type==0) {
                tvName.setText(mContext.getResources().getString(R.string.system_single_shot));
            }else if(type==1){
                tvName.setText(mContext.getResources().getString(R.string.system_group));
            }

            // Text and a picture together show the graphics string, a picture alone shows the
            // photograph string, and text alone shows the text itself. With neither, tvContent is
            // not changed.
            if (!TextUtils.isEmpty(mMessageBean.getTxt()) &&
                            !TextUtils.isEmpty(mMessageBean.getPic())) {
                tvContent.setText(mContext.getResources().getString(R.string.graphics));
            } else if (!TextUtils.isEmpty(mMessageBean.getPic())) {
                tvContent.setText(mContext.getResources().getString(R.string.photograph));
            } else if (!TextUtils.isEmpty(mMessageBean.getTxt())) {
                tvContent.setText(mMessageBean.getTxt());
            }

        // The listener reports the position given to this setDate call.
        itemImMessageRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onItemClick(v, position);
                }
            }
        });
    }
}
