/*
 * Fills one ranking row from a RankingBean. The adapter's own view fields are bound to the row
 * passed in, then filled with the avatar, decoded nickname, place and count. The top three
 * positions show a medal drawable and no text, and every later position shows its 1-based rank
 * number. Because these fields belong to the adapter and not to a holder, each setDate call must
 * rebind them before writing anything.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.LuckDrawBean;
import com.belvalix.bean.utils.EmojiUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * @Description: 排行榜列表的Adapter
 */
public class RankingAdapter extends MyCommonAdapter<LuckDrawBean.DataBean.BeingBean.RankingBean> {

    @BindView(R.id.item_ranking_cimg_head)
    CircleImageView cImgHead;
    @BindView(R.id.item_ranking_tv_name)
    TextView tvName;
    @BindView(R.id.item_ranking_tv_num)
    TextView tvNum;
    @BindView(R.id.item_ranking_tv_place)
    TextView tvPlace;
    @BindView(R.id.item_ranking_tv_rank)
    TextView tvRank;

    public RankingAdapter(List<LuckDrawBean.DataBean.BeingBean.RankingBean> list, Context context) {
        super(list, context, R.layout.item_ranking);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, int position) {
        // Points the shared fields at this row's views; without this the writes below would land
        // on whichever row was bound last.
        ButterKnife.bind(this, holder.getConverView());

        LuckDrawBean.DataBean.BeingBean.RankingBean bean = list.get(position);

        String img = bean.getHead();
        // Position is 0-based and the shown rank is 1-based, so position 3 displays "4".
        int ranking = position + 1;
        String name = bean.getNickname();
        if (!TextUtils.isEmpty(name)) {
            // Only a non-empty nickname is decoded; null or empty is passed to setText unchanged.
            name = EmojiUtils.decode(name);
        }
        String place = bean.getHabitation();
        int num = bean.getC();

        // The same avatar drawable serves as placeholder while loading and as fallback when the
        // load fails.
        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                .error(R.mipmap.image_touxiang)
                .placeholder(R.mipmap.image_touxiang)).load(img).into(cImgHead);
        tvName.setText(name);
        tvPlace.setText(place);
        // The count is followed by the 人 suffix, so a count of 12 shows "12人".
        tvNum.setText(num + "人");

        if (position == 0) {
            tvRank.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.the_first), null, null, null);
            tvRank.setText("");
        } else if (position == 1) {
            tvRank.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.the_second), null, null, null);
            tvRank.setText("");
        } else if (position == 2) {
            tvRank.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.the_third), null, null, null);
            tvRank.setText("");
        } else {
            // Clears any medal an earlier call left on this view, so a rank of 4 or more shows
            // only its number.
            tvRank.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvRank.setText(ranking + "");
        }
    }

}
