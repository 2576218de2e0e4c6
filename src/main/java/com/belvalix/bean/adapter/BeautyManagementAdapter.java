/*
 * Builds the rows of a grouped moments list, where each row shows a formatted key as its heading
 * above a nested list of that group's entries. The nested list is driven by its own
 * YanPinMomentsAdapter. setDate binds views for the current row, reformats the key and creates the
 * child adapter. It then relays every child click outward through the single CallBack, adding the
 * row position so the listener can find both the group and the item.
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

public class BeautyManagementAdapter extends MyCommonAdapter<AlbumManagementBean.DataBean>{
    @BindView(R.id.item_beauty_management_tv_date)
    TextView tvDate;
    @BindView(R.id.item_beauty_management_lvs_public)
    ListViewForScrollView lvsPublic;
    /**
     * Points at the child adapter made by the most recent setDate call, so after scrolling it
     * belongs to whichever row was bound last, not to a fixed row.
     */
    private YanPinMomentsAdapter mAdapter;
    private String whereFrom;
    /**
     * Set from outside and read at click time, so it can be assigned after rows are already bound.
     */
    public CallBack callBack;

    public YanPinMomentsAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(YanPinMomentsAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }

    public String getWhereFrom() {
        return whereFrom;
    }

    public void setWhereFrom(String whereFrom) {
        this.whereFrom = whereFrom;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public BeautyManagementAdapter(List<AlbumManagementBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_beauty_management);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, final int position) {
        // Rebinds tvDate and lvsPublic to this row's view on each call, so these fields are valid
        // only for the row currently being bound.
        ButterKnife.bind(this, holder.getConverView());
        AlbumManagementBean.DataBean dataBean = list.get(position);
        String key = dataBean.getKey();
        // Keys with a space and a dash in the first part become "A月B日 C": a key "A-B C" splits
        // into "A-B" and "C", then "A-B" splits into "A" and "B". Keys are shown unchanged if they
        // have no space, no dash, or only one token after splitting (such as a key ending in its
        // only space). A null key throws.
        if (key.contains(" ")){
           if (key.split(" ").length > 1){
               String datePart = key.split(" ")[0];
               if (datePart.split("-").length > 1){
                   String datePartString = datePart.split("-")[0]+"月"+datePart.split("-")[1]+"日";
                   tvDate.setText(datePartString+" "+key.split(" ")[1]);
               }else {
                   tvDate.setText(key);
               }
           }else {
               tvDate.setText(key);
           }
        }else {
            tvDate.setText(key);
        }
        lvsPublic.setFocusable(false);
        List<AlbumManagementBean.DataBean.ValBean> val = dataBean.getVal();
        mAdapter = new YanPinMomentsAdapter(val,mContext);
        // Captured separately because later rows overwrite mAdapter; the listeners below must
        // report the adapter of their own row.
        final YanPinMomentsAdapter rowAdapter = mAdapter;
        lvsPublic.setAdapter(mAdapter);
        setAdapter(mAdapter);
        // Each relay checks for a listener, then passes the captured row position with the child
        // position so the receiver can update the right group through the given adapter.
        mAdapter.setCallBack(new YanPinMomentsAdapter.CallBack() {
            @Override
            public void onDeleteClick(View view, int childPosition) {
                if (BeautyManagementAdapter.this.callBack != null){
                    BeautyManagementAdapter.this.callBack.onDeleteClick(rowAdapter,position,childPosition);
                }
            }

            @Override
            public void onRefreshClick(View view, int childPosition) {
                if (BeautyManagementAdapter.this.callBack != null){
                    BeautyManagementAdapter.this.callBack.onRefreshClick(rowAdapter,position,childPosition);
                }
            }

            @Override
            public void onZanClick(View view, int childPosition) {
                if (BeautyManagementAdapter.this.callBack != null){
                    BeautyManagementAdapter.this.callBack.onZanClick(rowAdapter,position,childPosition);
                }
            }

            @Override
            public void onSetLinkClick(View view, int childPosition) {
                if (BeautyManagementAdapter.this.callBack != null){
                    BeautyManagementAdapter.this.callBack.onSetLinkClick(rowAdapter,position,childPosition);
                }
            }

            @Override
            public void onImageItemClick(View view, int childPosition, int imageIndex) {
                if (BeautyManagementAdapter.this.callBack != null){
                    BeautyManagementAdapter.this.callBack.onImageItemClick(rowAdapter,position,childPosition,imageIndex);
                }
            }
        });

    }

    public interface CallBack{
        void onDeleteClick(YanPinMomentsAdapter momentsAdapter,int itemPosition,int childPosition);
        void onRefreshClick(YanPinMomentsAdapter momentsAdapter,int itemPosition,int childPosition);
        void onZanClick(YanPinMomentsAdapter momentsAdapter,int itemPosition,int childPosition);
        void onSetLinkClick(YanPinMomentsAdapter momentsAdapter,int itemPosition,int childPosition);
        void onImageItemClick(YanPinMomentsAdapter momentsAdapter,int itemPosition,int childPosition,int imageIndex);
    }
}
