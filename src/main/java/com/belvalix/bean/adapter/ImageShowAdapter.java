/*
 * Fills one cell of an image list with a thumbnail, a play badge for video items, and a square
 * size that depends on how many items the list holds. setDate binds the three annotated adapter
 * fields to the current cell with ButterKnife. Those fields are therefore shared state pointing at
 * the most recently filled cell, and are meaningful only inside that call. The size rules read
 * isSmall and whereFrom, which the caller sets before cells are filled.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.common.RoundRectImageView;
import com.belvalix.bean.entity.ImageItem;
import com.belvalix.bean.utils.ScreenUtils;

import java.util.List;

public class ImageShowAdapter extends MyCommonAdapter<ImageItem> {
    @BindView(R.id.item_show_image_img_photo)
    RoundRectImageView imgPhoto;
    @BindView(R.id.item_show_image_rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.item_show_image_img_play)
    ImageView imgPlay;

    /**
     * Selects the smaller sizes, both for the play badge and for the two- and three-item cells.
     */
    private boolean isSmall;
    /**
     * Any non-empty value gives a fixed 100dp cell whatever the list size; only emptiness is
     * tested.
     */
    private String whereFrom;

    public void setSmall(boolean small) {
        isSmall = small;
    }

    public void setWhereFrom(String whereFrom) {
        this.whereFrom = whereFrom;
    }

    public ImageShowAdapter(List<ImageItem> list, Context mContext, int mItemLayoutId) {
        super(list, mContext, mItemLayoutId);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, int position) {
        ButterKnife.bind(this, holder.getConverView());
        if (list.get(position).path == null || "".equals(list.get(position).path)) {
            // Missing or empty paths show default_image directly, without going through Glide.
            imgPhoto.setImageResource(R.mipmap.default_image);
        } else {
            Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                    .error(R.mipmap.default_image)
                    .placeholder(R.mipmap.default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .load(list.get(position).path)
                    .into(imgPhoto);
        }

        // Only the name "vid" shows the play badge; "pic", null and any other value hide it.
        if (TextUtils.equals(list.get(position).name, "pic")) {
            imgPlay.setVisibility(View.GONE);
        } else if (TextUtils.equals(list.get(position).name, "vid")) {
            imgPlay.setVisibility(View.VISIBLE);
        } else {
            imgPlay.setVisibility(View.GONE);
        }

        ViewGroup.LayoutParams layoutParams6 = imgPlay.getLayoutParams();
        if (isSmall) {
            // The badge is 30dp square in small mode and 40dp otherwise.
            layoutParams6.height = ScreenUtils.dip2px(30);
            layoutParams6.width = ScreenUtils.dip2px(30);
        } else {
            layoutParams6.height = ScreenUtils.dip2px(40);
            layoutParams6.width = ScreenUtils.dip2px(40);
        }
        imgPlay.setLayoutParams(layoutParams6);

        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point outPoint = new Point();
        // getRealSize reports the whole display, including space used by system navigation.
        // getSize can leave that space out.
        if (Build.VERSION.SDK_INT >= 19) {
            // 可能有虚拟按键的情况
            display.getRealSize(outPoint);
        } else {
            // 不可能有虚拟按键
            display.getSize(outPoint);
        }
        int mRealSizeHeight = outPoint.y;
        int mRealSizeWidth = outPoint.x;

        ViewGroup.LayoutParams layoutParams5 = rlPhoto.getLayoutParams();
        if (TextUtils.isEmpty(whereFrom)) {
            // Example: one item on a display 1080px wide, where 200dp converts to 600px, gives a
            // 480px square. Two items give 160dp (120dp small), three give 100dp (80dp small), and
            // four or more give 80dp.
            if (list.size() == 1) {
                layoutParams5.height = mRealSizeWidth - ScreenUtils.dip2px(200);
                layoutParams5.width = mRealSizeWidth - ScreenUtils.dip2px(200);
            } else if (list.size() == 2) {
                if (!isSmall) {
                    layoutParams5.height = ScreenUtils.dip2px(160);
                    layoutParams5.width = ScreenUtils.dip2px(160);
                } else {
                    layoutParams5.height = ScreenUtils.dip2px(120);
                    layoutParams5.width = ScreenUtils.dip2px(120);
                }
            } else if (list.size() == 3) {
                if (!isSmall) {
                    layoutParams5.height = ScreenUtils.dip2px(100);
                    layoutParams5.width = ScreenUtils.dip2px(100);
                } else {
                    layoutParams5.height = ScreenUtils.dip2px(80);
                    layoutParams5.width = ScreenUtils.dip2px(80);
                }
            } else {
                layoutParams5.height = ScreenUtils.dip2px(80);
                layoutParams5.width = ScreenUtils.dip2px(80);
            }
        } else {
            layoutParams5.height = ScreenUtils.dip2px(100);
            layoutParams5.width = ScreenUtils.dip2px(100);
        }
        // Only width and height are changed on the layout params the cell already has.
        rlPhoto.setLayoutParams(layoutParams5);
    }
}
