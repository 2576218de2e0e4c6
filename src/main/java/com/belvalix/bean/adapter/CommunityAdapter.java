/*
 * A RecyclerView adapter that shows each post's title and picture from a list held by reference.
 * The picture view is hidden when the post has no picture path. A row tap passes the row's current
 * adapter position to the CallBack.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belvalix.bean.R;
import com.belvalix.bean.entity.AlbumUploadBean;

import java.util.List;

/**
 * 社区列表: title and picture of each post (picture, link, video or music); a tap on a row
 * reports its position through onDetailsClick.
 */
public class CommunityAdapter extends RecyclerView.Adapter<CommunityAdapter.CommunityHolder> {
    private List<AlbumUploadBean.DataBean> mList;
    private Context mContext;
    private CallBack callBack;

    public CommunityAdapter(List<AlbumUploadBean.DataBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public CommunityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommunityHolder(LayoutInflater.from(mContext).inflate(R.layout.item_community, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommunityHolder holder, int position) {
        AlbumUploadBean.DataBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // The picture view is hidden for an empty or null path, but the Glide load below is still
        // issued with that path.
        holder.imgPic.setVisibility(TextUtils.isEmpty(bean.getPic()) ? View.GONE : View.VISIBLE);
        Glide.with(mContext).load(bean.getPic()).into(holder.imgPic);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than at bind time, so it stays right after
            // rows move; it is RecyclerView.NO_POSITION (-1) for a row that has been removed.
            if (callBack != null) callBack.onDetailsClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    static class CommunityHolder extends RecyclerView.ViewHolder {
        ImageView imgPic;
        TextView tvTitle;

        CommunityHolder(View itemView) {
            super(itemView);
            imgPic = itemView.findViewById(R.id.item_community_img_pic);
            tvTitle = itemView.findViewById(R.id.item_community_tv_title);
        }
    }

    public interface CallBack {
        void onDetailsClick(View view, int position);
    }
}
