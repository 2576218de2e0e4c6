/*
 * Fills each row of a people list with avatar, decoded nickname, age and height, adding a gold
 * border and badge icons when the member flag is set. The adapter's view fields are rebound to the
 * current row on every setDate call, so they always point at the row being filled. When type is
 * "1", each row also shows a button whose taps go to onCancelClick. Taps on the row body go to
 * onItemClick. Both callbacks receive the row position.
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
 * 爱慕
 **/
public class ThumbsUpAdapter extends MyCommonAdapter<FollowBean.DataBean> {
    /**
     * These fields are shared by all rows and point only at the views of the row most recently
     * passed to setDate.
     */
    @BindView(R.id.item_follow_cimg_head)
    CircleImageView cimgHead;
    @BindView(R.id.item_follow_tv_name)
    TextView tvName;
    @BindView(R.id.item_follow_tv_age)
    TextView tvAge;
    @BindView(R.id.item_follow_tv_height)
    TextView tvHeight;
    @BindView(R.id.item_follow_tv_num)
    TextView tvNum;
    @BindView(R.id.item_follow_img_num)
    ImageView imgNum;
    @BindView(R.id.item_follow_ll)
    LinearLayout ll;
    @BindView(R.id.item_follow_img_grade)
    ImageView imgGrade;
    @BindView(R.id.item_follow_img_king)
    ImageView imgKing;


    /**
     * Only the value "1" shows the per-row button; null or any other value hides it. Rows pick up
     * a change only when they are rebound.
     */
    private String type;

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ThumbsUpAdapter(List<FollowBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_follow);
    }

    @Override
    public void setDate(MyCommentViewHolder viewHolder, int i) {
        ButterKnife.bind(this, viewHolder.getConverView());
        final FollowBean.DataBean dataBean = list.get(i);
        String age = dataBean.getAge();
        String head = dataBean.getHead();
        String height = dataBean.getHeight();
        String nickname = dataBean.getNickname();

        // Any nonzero member value counts as a member.
        if (dataBean.getMember()== 0) {
            cimgHead.setBorderColor(mContext.getResources().getColor(R.color.transparent));
            imgGrade.setVisibility(View.GONE);
            imgKing.setVisibility(View.GONE);
        } else {
            cimgHead.setBorderColor(mContext.getResources().getColor(R.color.c_FFD431));

            imgGrade.setVisibility(View.VISIBLE);
            imgKing.setVisibility(View.VISIBLE);
        }


        tvAge.setText(age + "岁");
        tvHeight.setText(height);
        // Empty or null nicknames skip decoding and are shown as they are.
        if(!TextUtils.isEmpty(nickname)){
            nickname = EmojiUtils.decode(nickname);
        }
        tvName.setText(nickname);
        // Placeholder and error share the default avatar, so a missing or failing head URL still
        // shows it.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.image_touxiang)
                .error(R.mipmap.image_touxiang);
        Glide.with(mContext).applyDefaultRequestOptions(options).load(head).into(cimgHead);

        if(TextUtils.equals(type, "1")){
            imgNum.setVisibility(View.VISIBLE);
        }else {
            imgNum.setVisibility(View.GONE);
        }


        // Listeners are replaced on every bind and report the position captured here.
        imgNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack != null){
                    callBack.onCancelClick(v, i);
                }
            }
        });

        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack != null){
                    callBack.onItemClick(v, i);
                }
            }
        });
    }


    public interface CallBack {
        void onCancelClick(View view, int position);
        void onItemClick(View view, int position);
    }

}
