/*
 * Lists people as a round avatar with a nickname, one row per ByBean, and forwards avatar taps
 * through CallBack. onBindViewHolder loads the head image with Glide, showing image_touxiang while
 * loading and on failure. It then sets the nickname and installs a fresh click listener for the
 * row, so a recycled row never keeps an earlier row's position.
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
import com.belvalix.bean.entity.DreamLoverBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DreamLoverAdapter extends RecyclerView.Adapter<DreamLoverAdapter.ViewHolder> {
    /**
     * Held, not copied. It is read by position on every bind and sized by getItemCount.
     */
    private List<DreamLoverBean.DataBean.ByBean> imageList;
    private Context mContext;
    private LayoutInflater mInflater;
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public DreamLoverAdapter(Context context, List<DreamLoverBean.DataBean.ByBean> imageList) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.imageList = imageList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(mInflater.inflate(R.layout.item_find_people, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {

        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.image_touxiang).error(R.mipmap.image_touxiang)).load(imageList.get(position).getHead()).into(viewHolder.imgPhoto);

        // Reports the avatar view and the position captured at bind time. The callback is checked
        // on each tap, so taps before setCallBack do nothing.
        viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onItemClick(viewHolder.imgPhoto, position);
                }
            }
        });

        viewHolder.tvNickname.setText(imageList.get(position).getNickname());
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView imgPhoto;
        public TextView tvNickname;

        /**
         * Views are looked up once per holder. The casts fail if the layout's ids point to views
         * of other types.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgPhoto = (CircleImageView) itemView.findViewById(R.id.item_find_people_img_photo);
            tvNickname = (TextView) itemView.findViewById(R.id.item_find_people_tv_nickname);
        }
    }

    public interface CallBack {
        void onItemClick(View view, int position);
    }
}
