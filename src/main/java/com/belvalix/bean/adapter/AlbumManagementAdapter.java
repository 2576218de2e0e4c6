/*
 * Shows album entries grouped by key. Each group row has a formatted date header and a nested list
 * backed by its own AlbumManagementPublicAdapter. Click events from a nested adapter are passed up
 * through CallBack with the group position added, along with that nested adapter, so the caller
 * can update the right list. whereFrom is copied into each nested adapter when its row is bound,
 * so it must be set before rows are bound to affect them.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.common.ListViewForScrollView;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.AlbumManagementBean;

import java.util.List;

public class AlbumManagementAdapter extends MyCommonAdapter<AlbumManagementBean.DataBean> {

    @BindView(R.id.item_album_management_tv_date)
    TextView tvDate;
    @BindView(R.id.item_album_management_lvs_public)
    ListViewForScrollView lvsPublic;

    /**
     * Replaced on every setDate call, so it refers only to the last group bound.
     */
    private AlbumManagementPublicAdapter mAdapter;
    public CallBack callBack;

    private String whereFrom;

    public String getWhereFrom() {
        return whereFrom;
    }

    public void setWhereFrom(String whereFrom) {
        this.whereFrom = whereFrom;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        /**
         * weizhi is the group row, weizhi2 the entry in that group's nested list, and weizhi3 the
         * image within that entry.
         */
        void onZanClick(AlbumManagementPublicAdapter adapter, int weizhi, int weizhi2);
        void onDeleteClick(AlbumManagementPublicAdapter adapter, int weizhi, int weizhi2);
        void onImageItemClick(AlbumManagementPublicAdapter adapter, int weizhi, int weizhi2,int weizhi3);
    }

    public AlbumManagementAdapter(List<AlbumManagementBean.DataBean> list, Context mContext) {
        super(list, mContext, R.layout.item_album_management);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, final int position) {
        ButterKnife.bind(this, holder.getConverView());
        AlbumManagementBean.DataBean dataBean = list.get(position);
        String date = dataBean.getKey();

        // Turns a key like "03-15 10:20" into "03月15日 10:20". A key without a space, without text
        // after the space, or without a '-' in its first part is shown unchanged.
        if(date.contains(" ")){
            if(date.split(" ").length>1){
                String date1 = date.split(" ")[0];
                if(date1.split("-").length>1){
                    String a1 = date1.split("-")[0]+"月";
                    String a2 = date1.split("-")[1]+"日";
                    tvDate.setText(a1+a2+" "+date.split(" ")[1]);
                }else{
                    tvDate.setText(date);
                }
            }else{
                tvDate.setText(date);
            }
        }else{
            tvDate.setText(date);
        }


        lvsPublic.setFocusable(false);
        List<AlbumManagementBean.DataBean.ValBean> valBeans = dataBean.getVal();
        mAdapter = new AlbumManagementPublicAdapter(valBeans,mContext);
        // The anonymous callback needs a final reference that stays tied to this row, because
        // mAdapter changes when the next group is bound.
        final AlbumManagementPublicAdapter groupAdapter = mAdapter;

        lvsPublic.setAdapter(mAdapter);
        mAdapter.setWhereFrom(whereFrom);
        mAdapter.setCallBack(new AlbumManagementPublicAdapter.CallBack() {
            @Override
            public void onZanClick(View view, int position2) {
                if (callBack != null) {
                    callBack.onZanClick(groupAdapter,position, position2);
                }

            }

            @Override
            public void onDeleteClick(View view, int position2) {
                if (callBack != null) {
                    callBack.onDeleteClick(groupAdapter,position, position2);
                }
            }

            @Override
            public void onImageItemClick(View view, int position2, int position3) {
                if (callBack != null) {
                    callBack.onImageItemClick(groupAdapter,position, position2,position3);
                }
            }
        });


    }

}
