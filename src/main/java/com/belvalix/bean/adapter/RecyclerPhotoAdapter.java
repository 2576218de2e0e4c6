/*
 * Shows a list of photos in a RecyclerView. Each item inflates a photo cell, loads its picture
 * through GlideImageLoader with a progress bar, and reports taps on the image to an optional
 * Listener. The list is held by reference, so its size and contents drive getItemCount and binding
 * directly.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belvalix.bean.R;
import com.belvalix.bean.common.GlideImageLoader;
import com.belvalix.bean.entity.DiamondMemberBean;

import java.util.List;

/**
* @描述 照片墙片的Adapter
*/
public class RecyclerPhotoAdapter extends RecyclerView.Adapter<RecyclerPhotoAdapter.RecyclerPhotoHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Same list object the caller passed in, not a copy; changes by the caller show up on the next
     * bind.
     */
    private List<DiamondMemberBean.DataBean.PhotoBean> mPhotoList;
    /**
     * Optional tap receiver; when null, taps are ignored.
     */
    private RecyclerPhotoAdapter.Listener callback;

    public void setListener(RecyclerPhotoAdapter.Listener callback) {
        this.callback = callback;
    }

    public RecyclerPhotoAdapter(Context context, List<DiamondMemberBean.DataBean.PhotoBean> photoList) {
        mContext = context;
        // The inflater is created once here and reused for every cell.
        mInflater = LayoutInflater.from(context);
        mPhotoList = photoList;
    }

    @NonNull
    @Override
    public RecyclerPhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new RecyclerPhotoHolder(mInflater
                .inflate(R.layout.item_life_photos, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerPhotoHolder holder, final int position) {
        // The delete label from the shared cell layout is always hidden here.
        holder.tvDelete.setVisibility(View.GONE);
        String photoPath = mPhotoList.get(position).getPic();

        // The same default image covers loading and failure; ALL caches both the source and
        // resized results on disk.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .error(R.mipmap.default_long_image)
                .placeholder(R.mipmap.default_long_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // A loader is created per bind and tied to this cell's image and progress bar.
        GlideImageLoader imageLoader = new GlideImageLoader(holder.imgBanner, holder.imgBar);
        imageLoader.load(photoPath, options);

        holder.imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the image view and the position captured at bind time.
                if (callback != null) callback.onItemClickListener(holder.imgBanner, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Item count follows the held list's current size.
        return mPhotoList.size();
    }

    /**
     * Views are looked up once per holder in the constructor, not on every bind.
     */
    public class RecyclerPhotoHolder extends RecyclerView.ViewHolder {

        RoundedImageView imgBanner;
        TextView tvDelete;
        ProgressBar imgBar;

        public RecyclerPhotoHolder(@NonNull View itemView) {
            super(itemView);
            tvDelete = (TextView) itemView.findViewById(R.id.item_life_photos_tv_delete);
            imgBanner = (RoundedImageView) itemView.findViewById(R.id.item_life_photos_img_banner);
            imgBar = (ProgressBar) itemView.findViewById(R.id.item_life_photos_img_bar);

        }

    }

    /**
    * @描述 监听接口
    */
    public interface Listener {
        /**
         * Receives the tapped image view and its adapter position.
         */
        void onItemClickListener(View view, int position);
    }
}
