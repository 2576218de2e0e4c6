/*
 * Draws one avatar cell of a visitor strip from a list of FollowBean.DataBean, plus a total
 * visitor count set separately. Each setDate call rebinds the shared view fields to the current
 * cell. It then picks the count text from totalSize, decides which parts show by comparing
 * position with the list size, and loads a blurred avatar. setTotalSize should be called before
 * cells are drawn, because setDate reads the value and nothing here redraws the cells.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.common.GlideEngine;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.FollowBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * @describe 访客头像
 */
public class VisitorAvatarAdapter extends MyCommonAdapter<FollowBean.DataBean> {
    @BindView(R.id.item_visitor_avatar_img_head)
    CircleImageView cimgHead;
    @BindView(R.id.item_visitor_avatar_img_icon)
    ImageView imgIcon;//左上角
    @BindView(R.id.item_visitor_avatar_tv_num)
    TextView tvNum;//当前位置的人数
    /**
     * Kept apart from the list and 0 until setTotalSize is called. It affects only the count text
     * and the last cell's highlight.
     */
    private int totalSize;

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public VisitorAvatarAdapter(List<FollowBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_visitor_avatar);
    }

    @Override
    public void setDate(MyCommentViewHolder myViewHolder, int position) {
        ButterKnife.bind(this, myViewHolder.getConverView());
        // Count text: above 99 shows the ninety_nine_plus string, 10 to 99 show the number, and 9
        // or less show nothing. For example, 150 gives ninety_nine_plus, 42 gives "42" and 7 gives
        // an empty text.
        if (totalSize > 99) {
            tvNum.setText(mContext.getText(R.string.ninety_nine_plus));
        } else if (totalSize > 9) {
            tvNum.setText(totalSize + "");
        } else {
            tvNum.setText("");
        }
        if (list.size() != 0) {
            // Only the last cell can carry the count. When totalSize is above 10 it gets the
            // c_F56C56 border and shows the icon and the count; otherwise it looks like the other
            // cells. With totalSize exactly 10, the text is set to "10" but the view stays hidden.
            if (position == list.size() - 1) {
                cimgHead.setVisibility(View.VISIBLE);
                if (totalSize > 10) {
                    cimgHead.setBorderColor(mContext.getResources().getColor(R.color.c_F56C56));
                    imgIcon.setVisibility(View.VISIBLE);
                    tvNum.setVisibility(View.VISIBLE);
                } else {
                    cimgHead.setBorderColor(mContext.getResources().getColor(android.R.color.transparent));
                    imgIcon.setVisibility(View.GONE);
                    tvNum.setVisibility(View.GONE);
                }
            } else if (position < list.size() - 1) {
                cimgHead.setVisibility(View.VISIBLE);
                cimgHead.setBorderColor(mContext.getResources().getColor(android.R.color.transparent));
                imgIcon.setVisibility(View.GONE);
                tvNum.setVisibility(View.GONE);
            } else {
                // A position past the end of the list shows neither the avatar, the icon nor the
                // count.
                cimgHead.setVisibility(View.GONE);
                imgIcon.setVisibility(View.GONE);
                tvNum.setVisibility(View.GONE);
            }
        } else {
            cimgHead.setVisibility(View.GONE);
            imgIcon.setVisibility(View.GONE);
            tvNum.setVisibility(View.GONE);
        }
        // This guards list.get so a position past the end never indexes the list. For an empty
        // list the bound is -1, so nothing loads.
        if (position <= list.size() - 1) {
            String img = list.get(position).getHead();
            GlideEngine.createGlideEngine().loadBlurryAvatar(mContext, img, cimgHead);
        }
    }
}
