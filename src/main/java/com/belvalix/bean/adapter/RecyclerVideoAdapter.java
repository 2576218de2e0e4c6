/*
 * Shows a RecyclerView list of videos, one player per row. Rows are inflated from item_video, and
 * each holder has its player field bound by ButterKnife. On each bind, the row's player is set up
 * with the video address from the list entry, with looping off. Glide then loads a still frame
 * from the same address into the player's poster image. The adapter reads the list it was given
 * directly, so that list's size is the item count.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZDataSource;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.entity.VideoBean;
import com.belvalix.bean.myview.VideoPlayerView;

import java.util.List;

public class RecyclerVideoAdapter extends RecyclerView.Adapter<RecyclerVideoAdapter.RecyclerVideoHolder> {

    private LayoutInflater mInflater;
    private List<VideoBean.DataBean> mVideoList;
    private Context mContext;

    public RecyclerVideoAdapter(List<VideoBean.DataBean> mVideoList, Context mContext) {
        this.mVideoList = mVideoList;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView attaches the row itself, so the inflated view must come back without a
        // parent; that is why attachToRoot is false.
        return new RecyclerVideoHolder(mInflater.inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerVideoHolder recyclerVideoHolder, int position) {
        VideoBean.DataBean bean = mVideoList.get(position);
        JZDataSource jzd = new JZDataSource(bean.getVideo());
        jzd.looping = false;
        recyclerVideoHolder.mVideoPlayView.setUp(jzd, 0);
        // With the frame option, Glide decodes a frame at 2,000,000 µs, which is 2 s into the
        // clip, and centerCrop fills the poster area with it.
        Glide.with(recyclerVideoHolder.mVideoPlayView.getContext())
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .frame(2000000L)// 封面取视频帧的时间点，单位微秒
                                .centerCrop()).load(bean.getVideo()).into(recyclerVideoHolder.mVideoPlayView.posterImageView
        );

    }

    @Override
    public int getItemCount() {
        return mVideoList.size();
    }

    public class RecyclerVideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_video_vpv)
        VideoPlayerView mVideoPlayView;

        public RecyclerVideoHolder(@NonNull View itemView) {
            super(itemView);
            // At construction the row has no parent yet, so getRootView returns the inflated item
            // view itself, and the bind targets that layout.
            ButterKnife.bind(this, itemView.getRootView());
        }
    }
}
