/*
 * Shows picked images, videos and audio in a grid with a trailing add tile. The item count is the
 * list size plus one while below selectMax, and the add tile sits at the index equal to the list
 * size; tapping it calls the add listener. Other tiles choose a display path from the media's cut
 * and compress state, load it with Glide, show a duration badge for video and audio, and wire up
 * delete, click and long-click. A delete removes the entry here before the delete listener is told
 * the removed index.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.listener.OnItemClickListener;
import com.belvalix.bean.listener.OnItemLongClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * 拍照
     */
    public static final int TYPE_CAMERA = 1;
    /**
     * 图片
     */
    public static final int TYPE_PICTURE = 2;

    public static final String TAG = "PictureSelector";
    private LayoutInflater mInflater;

    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to nine; once the list reaches this size the add tile disappears.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private onDelPicClickListener mOnDelPicClickListener;

    private LocalMedia media;

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Controls the delete icons: empty or "0" shows them, "1" hides them.
     */
    private String status;

    private OnItemClickListener mItemClickListener;

    private OnItemLongClickListener mItemLongClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener mAddPicClickListener, onDelPicClickListener delPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mAddPicClickListener;
        this.mOnDelPicClickListener = delPicClickListener;
    }

    /**
     * -1 is what getAdapterPosition returns for a holder without a position, so that tap is
     * ignored; indexes past the end are ignored too.
     */
    public void delete(int index) {
        try {
            if (index != -1) {
                if (list.size() > index) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Rebinds the tiles from the removed index onward so they show their shifted
                    // contents.
                    notifyItemRangeChanged(index, list.size());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }


    public void setList(List<LocalMedia> list) {
        // Keeps the caller's list itself and triggers no refresh; changes appear on the next bind.
        this.list = list;
    }

    public List<LocalMedia> getData() {
        // Returns an empty list instead of null when none is set.
        return list == null ? new ArrayList<>() : list;
    }

    public void remove(int position) {
        if (list != null) {
            // Unlike delete, this sends no change notification.
            list.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: selectMax 9 with 3 items gives 4 tiles, with the add tile at index 3; with 9
        // items there are 9 tiles and no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }

    /**
     * 判断是否是最后一条item
     */
    private boolean isShowAddItem(int position) {
        // Both branches give list.size(), so the add tile is the position one past the last media
        // item.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.add_h);
            // The add listener is called without a null check, so it must be supplied.
            holder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            if (TextUtils.isEmpty(status)) {
                holder.mIvDel.setVisibility(View.VISIBLE);
            } else {
                if (TextUtils.equals(status, "0")) {
                    holder.mIvDel.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(status, "1")) {
                    holder.mIvDel.setVisibility(View.GONE);
                }
            }
            holder.mIvDel.setOnClickListener(view -> {
                // The position is read at tap time, since earlier deletions may have shifted this
                // tile.
                int index = holder.getAdapterPosition();
                delete(index);
                // Called even when delete ignored the index, for example with -1.
                mOnDelPicClickListener.onDelPicClick(index);
            });
            media = list.get(position);
            if (media != null && !TextUtils.isEmpty(media.getPath())) {
                String path = "";
                int chooseModel = media.getChooseModel();
                // Compressed output wins whenever present; a cut path is used only when no
                // compression was done; otherwise the original path is used.
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                } else {
                    // 原图
                    path = media.getPath();
                }
                Log.i(TAG, "原图地址::" + media.getPath());

                if (media.isCut()) {
                    Log.i(TAG, "裁剪地址::" + media.getCutPath());
                }
                if (media.isCompressed()) {
                    Log.i(TAG, "压缩地址::" + media.getCompressPath());
                    // Integer division gives whole kilobytes, so 2500 bytes logs as 2k.
                    Log.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
                }
                if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                    Log.i(TAG, "Android Q特有地址::" + media.getAndroidQToPath());
                }
                if (media.isOriginal()) {
                    Log.i(TAG, "是否开启原图功能::" + true);
                    Log.i(TAG, "开启原图功能后地址::" + media.getOriginalPath());
                }

                long duration = media.getDuration();
                // Shown for video types; the audio branch below forces it visible as well.
                holder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);

                if (chooseModel == PictureMimeType.ofAudio()) {
                    holder.tvDuration.setVisibility(View.VISIBLE);
                    holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
                } else {
                    holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
                }
                holder.tvDuration.setText(DateUtils.formatDurationTime(duration));

                RequestOptions mOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.app_color_f6);
                Object mPath;
                if (chooseModel == PictureMimeType.ofAudio()) {
                    // Audio gets a fixed placeholder image instead of a Glide load.
                    holder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
                } else {
                    // Only an uncut, uncompressed content path is parsed into a Uri; cut or
                    // compressed output goes to Glide as a plain path string.
                    if (PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed()) {
                        mPath = Uri.parse(path);
                    } else {
                        mPath = path;
                    }
                    Glide.with(holder.itemView.getContext())
                            .load(mPath)
                            .apply(mOptions.diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(holder.mImg);
                }

                // Listeners are attached only if they were set before this tile was bound; a tile
                // bound earlier has no handler.
                if (mItemClickListener != null) {
                    holder.itemView.setOnClickListener(view -> {
                        int adapterPosition = holder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, view);
                    });
                }

                if (mItemLongClickListener != null) {
                    holder.itemView.setOnLongClickListener(v -> {
                        int adapterPosition = holder.getAdapterPosition();
                        mItemLongClickListener.onItemLongClick(holder, adapterPosition, v);
                        // Returning true consumes the long press so it does not also count as a
                        // click.
                        return true;
                    });
                }
            }
        }
    }

    /**
     * 设置点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * 设置长按事件
     */
    public void setItemLongClickListener(OnItemLongClickListener listener) {
        this.mItemLongClickListener = listener;
    }

    /**
     * 删除Image的点击事件接口
     */
    public interface onDelPicClickListener {
        void onDelPicClick(int position);
    }

    /**
     * 添加Image的点击事件接口
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

}
