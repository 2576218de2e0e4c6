/*
 * An emoticon page adapter that shows large icons, each with a title under it, plus a
 * delete-button cell. It extends BigEmoticonsAdapter and overrides only the cell sizing in the
 * constructor and the per-cell binding. The parent class supplies mData, isDelBtn and the click
 * listener.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.View;

import com.belvalix.bean.R;
import com.belvalix.bean.utils.ImageLoadUtils;
import com.belvalix.bean.utils.keyboard.data.EmoticonEntity;
import com.belvalix.bean.utils.keyboard.data.EmoticonPageEntity;
import com.belvalix.bean.utils.keyboard.interfaces.EmoticonClickListener;

import java.io.IOException;

public class BigEmoticonsAndTitleAdapter extends BigEmoticonsAdapter {
    protected final double DEF_HEIGHTMAXTATIO = 1.6;

    public BigEmoticonsAndTitleAdapter(Context context,
                                                EmoticonPageEntity emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        super(context, emoticonPageEntity, onEmoticonClickListener);
        // Cell height comes from the big emoticon dimension resource and is cut to whole pixels by
        // the cast. The height ratio limit is set to 1.6.
        mItemHeight = (int) context.getResources().getDimension(R.dimen.item_emoticon_size_big);
        mItemHeightMaxRatio = DEF_HEIGHTMAXTATIO;
    }

    @Override
    protected void bindView(int pos, ViewHolder holder) {
        final boolean isDelBtn = isDelBtn(pos);

        final EmoticonEntity emoticonEntity = mData.get(pos);

        if (isDelBtn) {
            holder.iv_emoticon.setImageResource(R.mipmap.icon_del);
            holder.iv_emoticon.setBackgroundResource(R.drawable.bg_emoticon);
        } else if (emoticonEntity != null) {
            try {
                // If loading the image throws IOException, the title lines are skipped and the
                // error is only printed, so a reused cell keeps its earlier title state. The
                // background is set either way.
                ImageLoadUtils.getInstance(holder.iv_emoticon.getContext()).displayImage(emoticonEntity.getIconUri(), holder.iv_emoticon);
                holder.tv_content.setVisibility(View.VISIBLE);
                holder.tv_content.setText(emoticonEntity.getContent());
            } catch (IOException e) {
                e.printStackTrace();
            }
            holder.iv_emoticon.setBackgroundResource(R.drawable.bg_emoticon);
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEmoticonClickListener != null) {
                    mOnEmoticonClickListener.onEmoticonClick(emoticonEntity, 2, isDelBtn);
                }
            }
        });

    }

}
