/*
 * Shows recent VIP profiles in a RecyclerView. Each row inflates item_latest_vip, loads the head
 * image with Glide and fills the nickname, age and height text from the matching list element.
 * Taps on the photo are passed to an optional CallBack with the bound position. The caller's list
 * is kept by reference, so later changes to it reach the screen only after the caller notifies the
 * adapter.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.common.RoundRectImageView;
import com.belvalix.bean.entity.HomePageBean;

import java.util.List;

public class LatestVIPAdapter extends RecyclerView.Adapter<LatestVIPAdapter.ViewHolder> {


    private Context mContext;
    private LayoutInflater mInflater;
    private List<HomePageBean.DataBean.NewVipBean> imageList;

    /**
     * Null until setCallBack runs; photo taps are ignored while it is null.
     */
    private LatestVIPAdapter.CallBack callBack;

    public void setCallBack(LatestVIPAdapter.CallBack callBack){
        this.callBack = callBack;
    }

    public interface CallBack{
        void onItemClick(View view, int pos);
    }

    public LatestVIPAdapter(Context mContext, List<HomePageBean.DataBean.NewVipBean> imageList) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.imageList = imageList;
    }




    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        return new ViewHolder(mInflater.inflate(R.layout.item_latest_vip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // The same default image is shown while loading and when the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image);
        Glide.with(mContext)
                .applyDefaultRequestOptions(options)
                .load(imageList.get(position).getHead())
                .into(viewHolder.imgPhoto);

        // A new listener is set on every bind, so a recycled holder reports the position it was
        // most recently bound to, not an older one.
        viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack!=null){
                    callBack.onItemClick(viewHolder.imgPhoto, position);
                }
            }
        });


        // The age is turned into text by string concatenation with a fixed unit character
        // appended.
        viewHolder.tvAge.setText(imageList.get(position).getAge() + "岁");
        viewHolder.tvHeight.setText(imageList.get(position).getHeight());
        viewHolder.tvNickname.setText(imageList.get(position).getNickname());
    }


    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RoundRectImageView imgPhoto;
        public TextView tvNickname;
        public TextView tvAge;
        public TextView tvHeight;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgPhoto = (RoundRectImageView) itemView.findViewById(R.id.item_latest_vip_img_photo);
            tvNickname = (TextView) itemView.findViewById(R.id.item_latest_vip_tv_nickname);
            tvAge = (TextView) itemView.findViewById(R.id.item_latest_vip_tv_age);
            tvHeight = (TextView) itemView.findViewById(R.id.item_latest_vip_tv_height);
        }
    }

}
