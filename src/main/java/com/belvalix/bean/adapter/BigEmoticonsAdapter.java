/*
 * Draws the cells of one big-emoticon page in a grid. getView reuses a cell's views through a
 * ViewHolder stored as the view's tag, bindView sets the picture and the click listener, and
 * updateUI sizes the row from the height of the grid's parent. A position the base class reports
 * as the delete button gets the delete icon instead of an emoticon picture. A click passes the
 * entity, the fixed type argument 2 and the delete flag to the listener.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalix.bean.R;
import com.belvalix.bean.utils.ImageLoadUtils;
import com.belvalix.bean.utils.keyboard.adpater.EmoticonsAdapter;
import com.belvalix.bean.utils.keyboard.data.EmoticonEntity;
import com.belvalix.bean.utils.keyboard.data.EmoticonPageEntity;
import com.belvalix.bean.utils.keyboard.interfaces.EmoticonClickListener;

import java.io.IOException;

/**
 * 大表情: a grid of image emoticons, the delete button last when the page has one.
 */
public class BigEmoticonsAdapter extends EmoticonsAdapter<EmoticonEntity> {

    public BigEmoticonsAdapter(Context context, EmoticonPageEntity emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        super(context, emoticonPageEntity, onEmoticonClickListener);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_emoticon_big, null);
            holder.rootView = view;
            holder.ly_root = (LinearLayout) view.findViewById(R.id.ly_root);
            holder.iv_emoticon = (ImageView) view.findViewById(R.id.iv_emoticon);
            holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        bindView(position, holder);
        updateUI(holder, parent);
        return view;
    }

    protected void bindView(int pos, ViewHolder holder) {
        // The delete flag is worked out before the entity is read, and both are final so that the
        // click listener reports this position's values.
        final boolean isDelBtn = isDelBtn(pos);
        final EmoticonEntity emoticonEntity = mData.get(pos);
        if (isDelBtn) {
            holder.iv_emoticon.setImageResource(R.mipmap.icon_del);
        } else if (emoticonEntity != null) {
            try {
                // When loading throws IOException the error is printed and the image view keeps
                // whatever it showed before, which for a reused cell can be an earlier emoticon.
                ImageLoadUtils.getInstance(holder.iv_emoticon.getContext()).displayImage(emoticonEntity.getIconUri(), holder.iv_emoticon);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        holder.iv_emoticon.setBackgroundResource(R.drawable.bg_emoticon);
        // The listener is set again on each bind, so a reused cell reports its current position
        // and not the one it was first made for.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEmoticonClickListener != null) {
                    mOnEmoticonClickListener.onEmoticonClick(emoticonEntity, 2, isDelBtn);
                }
            }
        });
    }

    /**
     * Row height as in TextEmoticonsAdapter: the parent's height shared by the page's lines,
     * kept between mItemHeight and mItemHeight × mItemHeightMaxRatio.
     */
    protected void updateUI(ViewHolder holder, ViewGroup parent) {
        // The bounds are computed on first use and kept. For example, with mItemHeight 100 and
        // ratio 1.5 they become max 150 and min 100; with a parent height of 600 over 3 lines the
        // share is 200, which is clamped to 150. Before layout the measured height is 0, so the
        // row gets the minimum. getLine() must not be 0, or the division throws
        // ArithmeticException.
        this.mItemHeightMax = this.mItemHeightMax != 0 ? this.mItemHeightMax : (int) (((float) this.mItemHeight) * this.mItemHeightMaxRatio);
        this.mItemHeightMin = this.mItemHeightMin != 0 ? this.mItemHeightMin : this.mItemHeight;
        holder.ly_root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(Math.min(((View) parent.getParent()).getMeasuredHeight() / this.mEmoticonPageEntity.getLine(), this.mItemHeightMax), this.mItemHeightMin)));
    }

    public static class ViewHolder {
        public LinearLayout ly_root;
        public View rootView;
        public ImageView iv_emoticon;
        public TextView tv_content;
    }
}
