/*
 * Fills one row of a nearby-users list from a MainRecommendBean.DataBean. MyCommonAdapter is given
 * the list, the context and the item_main_nearby layout. For each row, setDate first binds this
 * adapter's view fields to that row's views through ButterKnife. It then writes the profile text,
 * hides empty optional fields, styles members, loads the avatar with Glide and wires a tap on the
 * row container to the CallBack. The bound view fields are shared by all rows and point only at
 * the row bound most recently, so they are valid only inside setDate after the bind call.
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
import com.belvalix.bean.entity.MainRecommendBean;
import com.belvalix.bean.utils.EmojiUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MainNearbyAdapter extends MyCommonAdapter<MainRecommendBean.DataBean> {
    @BindView(R.id.item_main_nearby_cimg_head)
    CircleImageView cimgHead;
    @BindView(R.id.item_main_nearby_tv_attention)
    TextView tvAttention;
    @BindView(R.id.item_main_nearby_img_grade)
    ImageView imgGrade;
    @BindView(R.id.item_main_nearby_img_king)
    ImageView imgKing;
    @BindView(R.id.item_main_nearby_tv_name)
    TextView tvName;
    @BindView(R.id.item_main_nearby_tv_age)
    TextView tvAge;
    @BindView(R.id.item_main_nearby_tv_height)
    TextView tvHeight;
    @BindView(R.id.item_main_nearby_tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.item_main_nearby_tv_education)
    TextView tvEducation;
    @BindView(R.id.item_main_nearby_tv_position)
    TextView tvPosition;
    @BindView(R.id.item_main_nearby_tv_income)
    TextView tvIncome;
    @BindView(R.id.item_main_nearby_tv_distance)
    TextView tvDistance;
    @BindView(R.id.item_main_nearby_tv_content)
    TextView tvContent;
    @BindView(R.id.item_main_nearby_ll)
    LinearLayout ll;
    /**
     * Receives row taps; it may stay null, and then taps are ignored.
     */
    public CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public MainNearbyAdapter(List<MainRecommendBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_main_nearby);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, int position) {
        // Must run before any field below is touched: it points the annotated fields at this row's
        // views, replacing whichever row was bound last.
        ButterKnife.bind(this, holder.getConverView());

        MainRecommendBean.DataBean dataBean = list.get(position);
        int age = dataBean.getAge();
        dataBean.getAnimals();
        String habitation = dataBean.getHabitation();
        String constellation = dataBean.getConstellation();
        // An age of 25 shows as "25岁"; the int is shown as it is, 0 included.
        tvAge.setText(age + "岁");
        tvConstellation.setText(constellation);
        dataBean.getHeight();
        tvHeight.setText(habitation);

        String nickname = dataBean.getNickname();
        // Decoding runs only on a non-empty name; a null or empty name is passed straight to
        // setText, which leaves the name view blank.
        if (!TextUtils.isEmpty(nickname)) {
            nickname = EmojiUtils.decode(nickname);
        }
        tvName.setText(nickname);
        int in_follow = dataBean.getIn_follow();
        String distance = dataBean.getDistance();
        String listen = dataBean.getListen();
        tvDistance.setText(distance);
        //学历
        String education = dataBean.getEducation();
        // Education, income and position follow one rule: an empty or null value hides its view,
        // otherwise the view is made visible again and filled. Setting VISIBLE explicitly matters
        // because a recycled row may have been hidden for an earlier item.
        if (TextUtils.isEmpty(education)) {
            tvEducation.setVisibility(View.GONE);
        } else {
            tvEducation.setVisibility(View.VISIBLE);
            tvEducation.setText(education);
        }
        //收入
        String income = dataBean.getEarns();
        if (TextUtils.isEmpty(income)) {
            tvIncome.setVisibility(View.GONE);
        } else {
            tvIncome.setVisibility(View.VISIBLE);
            tvIncome.setText(income);
        }
        //职位
        String position1 = dataBean.getPosition();
        if (TextUtils.isEmpty(position1)) {
            tvPosition.setVisibility(View.GONE);
        } else {
            tvPosition.setVisibility(View.VISIBLE);
            tvPosition.setText(position1);
        }

        //独白
        if (TextUtils.isEmpty(listen)) {
            tvContent.setVisibility(View.GONE);
            tvContent.setText("");
        } else {
            String filter = EmojiUtils.decode(listen);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(filter);
        }

        int type = dataBean.getMember();
        // Member 0 is the plain style; any other value, negatives included, turns the name gold,
        // shows both badges and gives the avatar a gold border. Each branch sets all four
        // properties, so recycled rows don't keep the previous style.
        if (type == 0) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.c_353848));
            cimgHead.setBorderColor(mContext.getResources().getColor(R.color.transparent));
            imgGrade.setVisibility(View.GONE);
            imgKing.setVisibility(View.GONE);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.c_FFA100));
            imgGrade.setVisibility(View.VISIBLE);
            imgKing.setVisibility(View.VISIBLE);
            cimgHead.setBorderColor(mContext.getResources().getColor(R.color.c_FFD431));
        }
        if (in_follow == 0) {
            tvAttention.setVisibility(View.GONE);
        } else {
            tvAttention.setVisibility(View.GONE);
        }

        String headUrl = dataBean.getHead();
        //加载圆形头像
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.image_touxiang) //正在加载中的图片
                .error(R.mipmap.image_touxiang); //加载失败的图片
        Glide.with(mContext).applyDefaultRequestOptions(options).load(headUrl).into(cimgHead);

        dataBean.getFollow();
        // A new listener is set on each bind and captures this call's position, so a tap reports
        // the index the row was last bound at.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onItemClick(v, position);
                }
            }
        });
    }

    public interface CallBack {
        void onItemClick(View view, int position);
    }

}
