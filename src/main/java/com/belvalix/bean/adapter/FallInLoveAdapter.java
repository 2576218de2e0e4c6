/*
 * Supplies card views for a list of ComeAcrossBean entries to a BaseAdapter-driven container.
 * getView inflates card_new_item only when no recycled view is given, sizes the card to cardWidth
 * and the portrait to cardHeight, and stores a ViewHolder of the child views as the view's tag. It
 * then fills name, age, education, hometown and portrait from the entry at that position. remove
 * deletes an entry and refreshes the container. Both size setters must be called before views are
 * first created, since the sizes are applied only on inflation.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvalix.bean.R;
import com.belvalix.bean.entity.ComeAcrossBean;
import com.belvalix.bean.utils.EmojiUtils;

import java.util.List;

public class FallInLoveAdapter extends BaseAdapter {
    private List<ComeAcrossBean.DataBean> mList;
    private Context mContext;
    /**
     * Width applied to each newly inflated card; it is zero until setCardWidth is called.
     */
    private int cardWidth;
    private int cardHeight;

    public void setCardWidth(int cardWidth) {
        this.cardWidth = cardWidth;
    }

    public void setCardHeight(int cardHeight) {
        this.cardHeight = cardHeight;
    }

    public FallInLoveAdapter(List<ComeAcrossBean.DataBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    public void remove(int position) {
        // Out-of-range positions, including -1, are ignored: the list stays as it is and no
        // refresh is sent.
        if (position > -1 && position < mList.size()) {
            mList.remove(position);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ComeAcrossBean.DataBean bean = mList.get(position);

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_new_item, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
            // 卡片宽度使用外部设置的 cardWidth
            convertView.getLayoutParams().width = cardWidth;

            holder.portrait = (ImageView) convertView.findViewById(R.id.portrait);
            // Set only at inflation, like the card width, so a recycled view keeps the height it
            // was created with.
            holder.portrait.getLayoutParams().height = cardHeight;
            holder.tvName = (TextView) convertView.findViewById(R.id.name);
            holder.tvHometown = (TextView) convertView.findViewById(R.id.hometown);
            holder.tvEducation = (TextView) convertView.findViewById(R.id.education);
            holder.tvAge = (TextView) convertView.findViewById(R.id.age);
        } else {
            // Recycled views reuse the holder saved in their tag, which avoids repeating the
            // findViewById lookups.
            holder = (ViewHolder) convertView.getTag();
        }
        String name = bean.getNickname();
        int tvAge = bean.getAge();
        String tvEducation = bean.getEducation();
        String tvHometown = bean.getNativeX();
        String portrait = bean.getHead();

        // Concatenating with an empty string turns the int into text, e.g. 27 becomes "27";
        // passing the int directly would be treated as a string resource id.
        holder.tvAge.setText("" + tvAge);
        holder.tvEducation.setText(tvEducation);

        // Non-empty names are passed through EmojiUtils.decode before display, while null or empty
        // names are set as they are.
        if (!TextUtils.isEmpty(name)) {
            name = EmojiUtils.decode(name);
        }
        holder.tvName.setText(name);
        holder.tvHometown.setText(tvHometown);

        Glide.with(mContext).load(portrait).into(holder.portrait);
        return convertView;
    }

    private static class ViewHolder {
        ImageView portrait;
        TextView tvName;
        TextView tvHometown;
        TextView tvEducation;
        TextView tvAge;
    }
}
