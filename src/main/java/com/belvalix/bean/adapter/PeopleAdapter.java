/*
 * Shows each ranking entry as a circular avatar loaded with Glide and a nickname passed through
 * EmojiUtils.decode. The view fields belong to the adapter and are rebound to the current row with
 * ButterKnife before they are used.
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
import com.belvalix.bean.entity.LotteryRecordBean;
import com.belvalix.bean.utils.EmojiUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PeopleAdapter extends MyCommonAdapter<LotteryRecordBean.DataBean.RankingBean> {

    @BindView(R.id.item_people_cimg_head)
    CircleImageView cImgHead;

    @BindView(R.id.item_people_tv_name)
    TextView tvName;

    public PeopleAdapter(List<LotteryRecordBean.DataBean.RankingBean> list, Context context) {
        super(list, context, R.layout.item_people);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, int position) {
        // Binding comes first so that cImgHead and tvName refer to this row's views.
        ButterKnife.bind(this, holder.getConverView());

        LotteryRecordBean.DataBean.RankingBean bean = list.get(position);
        String head = bean.getHead();
        // The head value is used as the image source for Glide, and image_touxiang is shown while
        // it loads and if it fails.
        String nickname = bean.getNickname();

        //加载头像
        Glide.with(mContext)
                .applyDefaultRequestOptions(
                        new RequestOptions()
                                .error(R.mipmap.image_touxiang)
                                .placeholder(R.mipmap.image_touxiang))
                .load(head)
                .into(cImgHead);


        //昵称不为空时解码其中的emoji
        String s;
        // Null or empty nicknames skip decoding and are set as they are. TextView shows a null
        // value as empty text.
        if (!TextUtils.isEmpty(nickname)) {
            s = EmojiUtils.decode(nickname);
        } else {
            s = nickname;
        }

        //加载昵称
        tvName.setText(s);
    }
}
