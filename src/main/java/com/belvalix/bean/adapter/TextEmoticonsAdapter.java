/*
 * Fills one page of text emoticons for an adapter view, reusing cells through a ViewHolder stored
 * in each view's tag. Regular cells show the entity's content, while the delete-button cell gets
 * only the background. Every cell forwards taps to the shared click listener. updateUI sizes each
 * cell to an even share of the page height, kept within fixed bounds.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalix.bean.R;
import com.belvalix.bean.utils.keyboard.adpater.EmoticonsAdapter;
import com.belvalix.bean.utils.keyboard.data.EmoticonEntity;
import com.belvalix.bean.utils.keyboard.data.EmoticonPageEntity;
import com.belvalix.bean.utils.keyboard.interfaces.EmoticonClickListener;

/**
 * 文字表情
 **/
public class TextEmoticonsAdapter extends EmoticonsAdapter<EmoticonEntity> {

    public TextEmoticonsAdapter(Context context, EmoticonPageEntity emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        super(context, emoticonPageEntity, onEmoticonClickListener);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_emoticon_text, null);
            holder.rootView = view;
            holder.ly_root = (LinearLayout) view.findViewById(R.id.ly_root);
            holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // mData is read even for the delete slot, so it needs an entry, possibly null, at every
        // position.
        final boolean isDelBtn = isDelBtn(position);
        final EmoticonEntity emoticonEntity = mData.get(position);
        if (isDelBtn) {
            holder.ly_root.setBackgroundResource(R.drawable.bg_emoticon);
        } else {
            holder.tv_content.setVisibility(View.VISIBLE);
            if (emoticonEntity != null) {
                holder.tv_content.setText(emoticonEntity.getContent());
                holder.ly_root.setBackgroundResource(R.drawable.bg_emoticon);
            }
        }
        // The listener is replaced on each bind. It passes the entity, the constant 1 and whether
        // this is the delete cell.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextEmoticonsAdapter.this.mOnEmoticonClickListener != null) {
                    TextEmoticonsAdapter.this.mOnEmoticonClickListener.onEmoticonClick(emoticonEntity, 1, isDelBtn);
                }
            }
        });
        updateUI(holder, parent);
        return view;
    }

    protected void updateUI(ViewHolder holder, ViewGroup parent) {
        if (this.mDefalutItemHeight != this.mItemHeight) {
            holder.tv_content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.mItemHeight));
        }
        // Max and min are filled in once and then kept: with item height 100 and ratio 1.5, max
        // becomes 150 and min becomes 100.
        this.mItemHeightMax = this.mItemHeightMax != 0 ? this.mItemHeightMax : (int) (((float) this.mItemHeight) * this.mItemHeightMaxRatio);
        this.mItemHeightMin = this.mItemHeightMin != 0 ? this.mItemHeightMin : this.mItemHeight;
        // Height is the grandparent's measured height divided by the page's line count, clamped to
        // [min, max]. With min 100 and max 150, 600/4 = 150 stays 150, 900/4 = 225 drops to 150,
        // and 0 before measuring rises to 100. The line count must be nonzero and the parent must
        // have a View parent.
        holder.ly_root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(Math.min(((View) parent.getParent()).getMeasuredHeight() / this.mEmoticonPageEntity.getLine(), this.mItemHeightMax), this.mItemHeightMin)));
    }

    public static class ViewHolder {
        public LinearLayout ly_root;
        public View rootView;
        public TextView tv_content;
    }
}
