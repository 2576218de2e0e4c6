/*
 * Fills the top header row of the recommendation list from the TopBean inside a
 * MainRecommendBean.DataBean and forwards its taps to a CallBack. bind shows or hides the
 * extremely-like strip depending on its data and picks the same-city switch image from tc. It also
 * loads the banner, starts a countdown from a parsed time string, and attaches listeners that
 * carry the adapter position. The nested ExtremelyLikeAdapter draws one avatar per
 * ExtremelyLikeData in the strip's grid and reports taps through its own Callback, which bind
 * relays to the holder's CallBack.onItemClick.
 */
package com.belvalix.bean.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belvalix.bean.R;
import com.belvalix.bean.entity.MainRecommendBean;
import com.belvalix.bean.myview.countdownview.CountdownView;
import com.belvalix.bean.utils.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ExpressTopHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_main_recommend_img_attest)
    RoundedImageView imgAttest;
    @BindView(R.id.item_main_recommend_tv_time)
    CountdownView tvTime;
    @BindView(R.id.item_main_recommend_img_status)
    ImageView imgStatus;
    @BindView(R.id.item_main_recommend_ll_same_city)
    LinearLayout llSameCity;
    @BindView(R.id.item_main_recommend_img_line)
    View viewLine;
    @BindView(R.id.item_main_recommend_ll_extremely_like)
    LinearLayout llExtremelyLike;
    @BindView(R.id.item_main_recommend_gvs_extremely_like)
    GridViewForScrollView gvsExtremelyLike;
    @BindView(R.id.item_main_recommend_tv_update)
    TextView tvUpdate;
    @BindView(R.id.item_main_recommend_ll_top)
    LinearLayout llTop;


    public void setCallBack(CallBack callback) {
        this.callBack = callback;
    }

    /**
     * Read when a tap happens or the countdown ends; when it is null those events are dropped.
     */
    public CallBack callBack;

    public ExpressTopHolder(@NonNull View itemView) {
        super(itemView);
        // ButterKnife fills the @BindView fields here; if itemView has no parent, getRootView is
        // itemView itself.
        ButterKnife.bind(this, itemView.getRootView());
    }

    /**
     * getTop must return a non-null TopBean, since its getters are called right away.
     */
    public void bind(Activity mContext, MainRecommendBean.DataBean dataBean, int position) {
        MainRecommendBean.DataBean.TopBean topBean = dataBean.getTop();
        final String banner = topBean.getBanner();
        String time = topBean.getTime();
        int tc = topBean.getTc();
        final List<MainRecommendBean.DataBean.TopBean.ExtremelyLikeData> mData = topBean.getData();

        if (mData != null && mData.size() != 0) {
            llExtremelyLike.setVisibility(View.VISIBLE);
        } else {
            llExtremelyLike.setVisibility(View.GONE);
        }
        // When data is present, a new adapter replaces any earlier one. When data is absent, the
        // strip is only hidden.
        if (mData != null && mData.size() != 0) {
            llExtremelyLike.setVisibility(View.VISIBLE);
            final ExtremelyLikeAdapter mAdapter = new ExtremelyLikeAdapter(mData, mContext);
            gvsExtremelyLike.setAdapter(mAdapter);
            // Taps in the strip arrive with the cell index as position1. They are passed on with
            // the adapter itself and a fixed third argument of 0, and the row position is not
            // included.
            mAdapter.setCallback((view, position1) -> {
                        if (callBack != null) {
                            callBack.onItemClick(mAdapter, position1, 0);
                        }
                    }
            );
        } else {
            llExtremelyLike.setVisibility(View.GONE);
        }

        // tc values 0 and 1 each pick their own switch image. Any other value leaves the image the
        // view already had, which on a recycled holder is the previous bean's.
        if (tc == 0) {
            imgStatus.setImageResource(R.mipmap.kaiguan_nor_ico);
        } else if (tc == 1) {
            imgStatus.setImageResource(R.mipmap.kaiguan_per_ico);
        }
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        // The banner is requested at full screen width and height and fitted within that box. The
        // same default image serves as placeholder and on error, so a null banner URL still shows
        // it.
        Glide.with(mContext).load(banner).apply(
                new RequestOptions()
                        .error(R.mipmap.default_long_image)
                        .placeholder(R.mipmap.default_long_image)
                        .dontAnimate()
                        .override(width, height)
                        .fitCenter())
                .into(imgAttest);
        // DateUtils parses time with the pattern HH:mm:ss, and the result starts the countdown;
        // each bind restarts it with the new value.
        long timeInterval = DateUtils.date2TimeStamp(time, "HH:mm:ss");
        tvTime.start(timeInterval);
        // When the countdown finishes, timeOut reports this row's position.
        tvTime.setOnCountdownEndListener(customView -> {
            if (callBack != null) {
                callBack.timeOut(tvTime, position);
            }
        });
        imgAttest.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onAuthenticateClick(imgAttest, position);
            }
        });
        // Both the switch image and the surrounding same-city layout report onSameCityClick, each
        // passing itself as the view.
        imgStatus.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onSameCityClick(imgStatus, position);
            }
        });
        llSameCity.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onSameCityClick(llSameCity, position);
            }
        });
        tvUpdate.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onUpdateClick(tvUpdate, position);
            }
        });
    }

    public interface CallBack {
        void timeOut(View view, int position);

        void onAuthenticateClick(View view, int position);

        void onSameCityClick(View view, int position);

        void onUpdateClick(View view, int position);

        /**
         * MyAdapter is the strip's adapter, position is the tapped cell, and pos is always 0 as
         * sent by bind.
         */
        void onItemClick(ExtremelyLikeAdapter MyAdapter, int position, int pos);

    }


    /**
     * Grid adapter for the strip. List and layout handling come from MyCommonAdapter, and each
     * cell is inflated from item_high_value.
     */
    public static class ExtremelyLikeAdapter extends MyCommonAdapter<MainRecommendBean.DataBean.TopBean.ExtremelyLikeData> {
        public Callback callback;
        /**
         * Overwritten on each setDate call, so it holds the most recently bound cell's avatar view
         * rather than one per cell.
         */
        CircleImageView cImgPhoto;

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        public ExtremelyLikeAdapter(List<MainRecommendBean.DataBean.TopBean.ExtremelyLikeData> mData, Context mContext) {
            super(mData, mContext, R.layout.item_high_value);
        }

        @Override
        public void setDate(MyCommentViewHolder holder, final int position) {
            // The avatar is looked up again in each cell's convert view because one field serves
            // all cells.
            cImgPhoto = holder.getConverView().findViewById(R.id.item_high_value_cimg_photo);
            String head = list.get(position).getHead();
            Glide.with(mContext)
                    .load(head)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.image_touxiang)
                            .error(R.mipmap.image_touxiang))
                    .into(cImgPhoto);
            // The listener captures this cell's position and calls callback directly, so
            // setCallback must run before any avatar is tapped.
            cImgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemClick(v, position);
                }
            });
        }


        /**
         * Reports the tapped avatar view and its index within the adapter's list.
         */
        public interface Callback {
            void onItemClick(View v, int position);
        }
    }

}
