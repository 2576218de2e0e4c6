/*
 * Fills friend impression rows from a list of beans and shows each bean's effect text. Each time
 * setDate runs, it first binds this adapter's own view fields to the current row. A status of 1
 * hides the delete icon and 2 shows it. A delete tap is forwarded with the row position through
 * CallBack when one is set.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.FriendImpressionBean;

import java.util.List;

/**
 * 功能：好友印象
 */
public class FriendImpressionAdapter extends MyCommonAdapter<FriendImpressionBean.DataBean.ListBean> {

    /**
     * Optional; delete taps are dropped while it is null.
     */
    private CallBack callBack;
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @BindView(R.id.item_friend_impression_tv_content)
    AppCompatTextView tvContent;
    @BindView(R.id.item_friend_impression_img_del)
    ImageView imgDel;

    /**
     * Only 1 and 2 change the delete icon; any other value leaves the visibility the reused row
     * view already had.
     */
    private int status;
    public void setStatus(int status){
        this.status=status;
    }

    public FriendImpressionAdapter(List<FriendImpressionBean.DataBean.ListBean> data, Context context) {
        super(data, context, R.layout.item_friend_impression);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, final int position) {
        // Rebinding points tvContent and imgDel at this row's views, so they always refer to the
        // row last passed to setDate.
        ButterKnife.bind(this,holder.getConverView());
        if (status==1){
            imgDel.setVisibility(View.GONE);
        }else if (status==2){
            imgDel.setVisibility(View.VISIBLE);
        }
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack !=null) {
                    // Reports the position captured when the row was filled, not one looked up at
                    // tap time.
                    callBack.onDeleteClick(v,position);
                }
            }
        });
        String content=list.get(position).getEffect();
        tvContent.setText(content);
    }

    public interface CallBack{
        void onDeleteClick(View view,int position);
    }

}
