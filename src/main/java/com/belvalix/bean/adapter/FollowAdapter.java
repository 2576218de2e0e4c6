/*
 * Fills item_follow rows for FollowBean entries through the MyCommonAdapter base and reports taps
 * to an optional CallBack. setDate first binds the annotated fields to the current row with
 * ButterKnife. It then sets member markers, age, height, decoded nickname and avatar. Last, it
 * wires the row and the cancel icon to the callback with the row's position. The type string is
 * read on every setDate, so a change made through setType affects only rows bound after it.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.FollowBean;
import com.belvalix.bean.utils.EmojiUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 关注
 */
public class FollowAdapter extends MyCommonAdapter<FollowBean.DataBean> {


    @BindView(R.id.item_follow_cimg_head)
    CircleImageView cimgHead;
    @BindView(R.id.item_follow_img_num)
    ImageView imgNum;
    @BindView(R.id.item_follow_img_king)
    ImageView imgKing;
    @BindView(R.id.item_follow_img_grade)
    ImageView imgGrade;
    @BindView(R.id.item_follow_tv_name)
    TextView tvName;
    @BindView(R.id.item_follow_tv_age)
    TextView tvAge;
    @BindView(R.id.item_follow_tv_height)
    TextView tvHeight;
    @BindView(R.id.item_follow_tv_num)
    TextView tvNum;
    @BindView(R.id.item_follow_ll)
    LinearLayout ll;

    private CallBack callBack;
    /**
     * Only the exact value "1" shows the cancel icon; null or any other value hides it.
     */
    private String type;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {

        return type;
    }

    public FollowAdapter(List<FollowBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_follow);

    }

    @Override
    public void setDate(MyCommentViewHolder holder, final int position) {
        // Must come before every field access below, since until this call the fields still refer
        // to the previous row's views.
        ButterKnife.bind(this, holder.getConverView());

        FollowBean.DataBean dataBean = list.get(position);
        String age = dataBean.getAge();
        String head = dataBean.getHead();
        String height = dataBean.getHeight();
        String nickname = dataBean.getNickname();

        if (dataBean.getMember() == 0) {// 0 非会员，不显示会员标识
            cimgHead.setBorderColor(mContext.getResources().getColor(R.color.transparent));
            imgGrade.setVisibility(View.GONE);
            imgKing.setVisibility(View.GONE);
        } else {
            // Any non-zero member value counts as a member and gets the coloured border with
            // imgGrade and imgKing shown. Both branches set all three, so recycled rows never keep
            // an earlier item's markers.
            cimgHead.setBorderColor(mContext.getResources().getColor(R.color.c_FFD431));
            imgGrade.setVisibility(View.VISIBLE);
            imgKing.setVisibility(View.VISIBLE);
        }
        // age is already a String and only gets the suffix, e.g. "24" is shown as "24岁".
        tvAge.setText(age + "岁");
        tvHeight.setText(height);
        // Non-empty nicknames go through EmojiUtils.decode before display, while null or empty
        // ones are set as they are.
        if (!TextUtils.isEmpty(nickname)) {
            nickname = EmojiUtils.decode(nickname);
        }
        tvName.setText(nickname);

        Glide.with(mContext)
                .applyDefaultRequestOptions(
                        new RequestOptions()
                                .placeholder(R.mipmap.image_touxiang).error(R.mipmap.image_touxiang))
                .load(head)
                .into(cimgHead);

        if (TextUtils.equals(type, "1")) {// 1 显示取消图标
            imgNum.setVisibility(View.VISIBLE);
        } else {
            imgNum.setVisibility(View.GONE);
        }

        // The listener is attached even when the icon is hidden. A GONE view takes no taps, so in
        // practice it fires only when type is "1".
        imgNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onCancelClick(view, position);
                }
            }
        });
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onItemClick(view, position);
                }
            }
        });
    }

    /**
     * onCancelClick comes from the cancel icon and onItemClick from the whole row; both get the
     * position captured when the row was bound.
     */
    public interface CallBack {
        void onItemClick(View v, int position);

        void onCancelClick(View v, int position);

    }
}
