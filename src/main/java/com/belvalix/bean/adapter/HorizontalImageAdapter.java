/*
 * Shows a horizontal strip of media thumbnails from ImageItem paths. Each row loads its path
 * through Glide and shows a play icon when the path looks like an mp4 video. Taps on the thumbnail
 * or the play icon go to an optional callback together with the row position. Listeners read the
 * callback field at tap time, so it may be set at any point.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.common.RoundRectImageView;
import com.belvalix.bean.entity.ImageItem;

import java.util.List;

public class HorizontalImageAdapter extends RecyclerView.Adapter<HorizontalImageAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;

    private List<ImageItem> imageList;

    /**
     * Checked on every tap, so while it is null taps are ignored, and a later setCallBack also
     * applies to rows already bound.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public HorizontalImageAdapter(Context context, List<ImageItem> imageList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.imageList = imageList;
    }

    @NonNull
    @Override
    public HorizontalImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_horizontal_image, parent, false));//实例化ViewHolder
    }

    @Override
    public void onBindViewHolder(@NonNull final HorizontalImageAdapter.ViewHolder viewHolder, final int position) {
        // The default image shows while loading and when the path cannot be loaded.
        Glide.with(mContext)
                .applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image)
                        .error(R.mipmap.default_image))
                .load(imageList.get(position).path)
                .into(viewHolder.imgPhoto);
        viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (callBack != null)
                    callBack.onItemClick(viewHolder.imgPhoto, position);
            }
        });
        // Null or empty paths never show the play icon. Otherwise contains matches ".mp4" anywhere
        // and is case-sensitive, so "clip.mp4" and "clip.mp4?x=1" both count as video while
        // "CLIP.MP4" does not.
        if (!TextUtils.isEmpty(imageList.get(position).path)) {
            if (imageList.get(position).path.contains(".mp4")) {
                viewHolder.imgPlay.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgPlay.setVisibility(View.GONE);
            }
        } else {
            viewHolder.imgPlay.setVisibility(View.GONE);
        }
        // Passing imgPlay rather than imgPhoto lets the callback tell a play tap from a photo tap
        // at the same position.
        viewHolder.imgPlay.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (callBack != null)
                    callBack.onItemClick(viewHolder.imgPlay, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    /**
     * Looks up both child views once per inflated item, so binding does not search the view tree
     * each time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RoundRectImageView imgPhoto;
        public ImageView imgPlay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgPhoto = itemView.findViewById(R.id.item_horizontal_image_img_photo);
            imgPlay = itemView.findViewById(R.id.item_horizontal_image_img_play);
        }
    }

    /**
     * Receives the tapped view and the position the row was bound with.
     */
    public interface CallBack{
        public void onItemClick(View view, int position);
    }
}
