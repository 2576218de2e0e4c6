/*
 * Fills one row of a list of album entries: a countdown to the entry's datetime, emoji-decoded
 * text, a photo grid of up to four columns, and the like icon and count. Each tap on a row control
 * is forwarded to the registered CallBack along with the row position. The view fields are shared
 * adapter state: setDate re-points them at the current row's view on every call, so they stay
 * valid only while that row is being filled. Call setCallBack before the user can tap; until then,
 * taps are dropped.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.AlbumManagementBean;
import com.belvalix.bean.entity.ImageItem;
import com.belvalix.bean.myview.countdownview.CountdownView;
import com.belvalix.bean.utils.DateUtils;
import com.belvalix.bean.utils.EmojiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Row adapter whose only per-row work is setDate; the row layout is fixed in the constructor.
 */
public class YanPinMomentsAdapter extends MyCommonAdapter<AlbumManagementBean.DataBean.ValBean> {

    /**
     * These ten bound views belong to whichever row setDate bound last, so code outside setDate
     * must not rely on them.
     */
    @BindView(R.id.item_yan_pin_moments_tv_content)
    TextView tvContent;
    @BindView(R.id.item_yan_pin_moments_gvs_photo)
    GridViewForScrollView gvsPhoto;
    @BindView(R.id.item_yan_pin_moments_tv_delete)
    TextView tvDelete;
    @BindView(R.id.item_yan_pin_moments_tv_time)
    CountdownView tvTime;
    @BindView(R.id.item_yan_pin_moments_tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.item_yan_pin_moments_ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.item_yan_pin_moments_img_zan)
    ImageView imgZan;
    @BindView(R.id.item_yan_pin_moments_tv_zan)
    TextView tvZan;
    @BindView(R.id.item_yan_pin_moments_tv_set_up_details_link)
    TextView tvDetailsLink;
    @BindView(R.id.item_yan_pin_moments_ll_zan)
    LinearLayout llZan;

    /**
     * Stays null until setCallBack is called, and every listener checks it before forwarding.
     */
    private CallBack callBack;
    private Handler mHandler = new Handler();
    private Timer mTimer;

    private boolean isCancel = true;

    private SparseArray<MyCommentViewHolder> mCountdownVHList = new SparseArray<>();

    /**
     * Every method receives the adapter position of the row that was tapped. For onImageItemClick,
     * index counts within the filtered image list, so it skips pictures whose URL is empty.
     */
    public interface CallBack {
        /**
         * 信息栏点赞点击
         *
         * @param view
         * @param position
         */
        void onZanClick(View view, int position);

        /**
         * 刷新
         *
         * @param view
         * @param position
         */
        void onRefreshClick(View view, int position);

        /**
         * 删除
         *
         * @param view
         * @param position
         */
        void onDeleteClick(View view, int position);

        /**
         * 设置链接
         *
         * @param view
         * @param position
         */
        void onSetLinkClick(View view, int position);

        /**
         * 图片九宫格中的item
         *
         * @param view
         * @param position
         * @param index
         */
        void onImageItemClick(View view, int position,int index);


    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    public YanPinMomentsAdapter(List<AlbumManagementBean.DataBean.ValBean> list, Context context) {
        super(list, context, R.layout.item_yan_pin_moments);
    }

    @Override
    public void setDate(final MyCommentViewHolder holder, final int position) {
        // Has to run before any field is touched; without it the fields would still point at the
        // previously bound row.
        ButterKnife.bind(this, holder.getConverView());
        AlbumManagementBean.DataBean.ValBean bean = list.get(position);
        String content = bean.getContent();
        String time = bean.getDatetime();
        // Gives the milliseconds left until the entry's datetime: a datetime ten minutes ahead
        // yields about 600000, and one in the past yields a negative value.
        long millis = DateUtils.date2TimeStamp(time, "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
        tvTime.start(millis);
        // Null or empty content skips decoding and is set as it is.
        if (!TextUtils.isEmpty(content)) {
            content = EmojiUtils.decode(content);
        }
        tvContent.setText(content);
        List<AlbumManagementBean.DataBean.ValBean.PicsBean> pics = bean.getPics();
        List<ImageItem> imgList = new ArrayList<>();
        // A null or empty list skips setNumColumns entirely, so the grid keeps the column count it
        // already had.
        if (pics != null && pics.size() != 0) {
            for (int i = 0; i < pics.size(); i++) {
                if (!TextUtils.isEmpty(pics.get(i).getUrl())) {
                    imgList.add(new ImageItem(pics.get(i).getT(), pics.get(i).getUrl()));
                }
            }
            // Caps the grid at four columns: 6 images give 4 columns over 2 rows, 3 images give 3
            // columns, and if every URL is empty the count is 0.
            if (imgList.size() > 4) {
                gvsPhoto.setNumColumns(4);
            } else {
                gvsPhoto.setNumColumns(imgList.size());
            }
        }
        // A new adapter is set on every bind, even with an empty list, which replaces any images
        // shown before.
        ImageShowAdapter mAdapter = new ImageShowAdapter(imgList, mContext, R.layout.item_show_image);
        gvsPhoto.setAdapter(mAdapter);

        int likes = bean.getLikes();
        // The pressed icon appears only when the current user has liked the entry; the count is
        // shown either way.
        if (!bean.isIslikes()) {
            imgZan.setImageResource(R.mipmap.icon_support_nor);
        } else {
            imgZan.setImageResource(R.mipmap.icon_support_press);
        }
        tvZan.setText(likes + "");
        // Both the container and the icon report a like tap; each listener captures this row's
        // final position.
        llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onZanClick(view, position);
                }
            }
        });

        imgZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onZanClick(view, position);
                }
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onDeleteClick(view, position);
                }
            }
        });

        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onRefreshClick(view, position);
                }
            }
        });
        // The refresh container and its text send the same callback.
        llRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onRefreshClick(view, position);
                }

            }
        });
        tvDetailsLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onSetLinkClick(view, position);
                }
            }
        });
        gvsPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (callBack != null) {
                    // Passes the grid itself rather than the tapped cell, and i is the index into
                    // imgList.
                    callBack.onImageItemClick(adapterView, position,i);
                }
            }
        });
    }

}
