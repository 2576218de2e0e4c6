/*
 * RecyclerView row holder for one recommended profile. bind fills labels, avatar and a photo grid
 * from a MainRecommendBean.DataBean and wires click listeners, and bindView swaps an outside view
 * into the row container. ButterKnife attaches the views in the constructor, so every bound field
 * is usable once construction ends. The listeners built in bind keep this holder and the row
 * position and read callBack only when a click arrives, so setCallBack may run before or after
 * bind. A holder with no callback ignores every click.
 */
package com.belvalix.bean.common;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.ImageShowAdapter;
import com.belvalix.bean.entity.ImageItem;
import com.belvalix.bean.entity.MainRecommendBean;
import com.belvalix.bean.utils.EmojiUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ExpressHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.item_main_recommend_cimg_head)
    CircleImageView cImgHead;
    @BindView(R.id.item_main_recommend_tv_attention)
    TextView tvAttention;
    @BindView(R.id.item_main_recommend_img_grade)
    ImageView imgGrade;
    @BindView(R.id.item_main_recommend_img_king)
    ImageView imgKing;
    @BindView(R.id.item_main_recommend_tv_name)
    TextView tvName;
    @BindView(R.id.item_main_recommend_tv_age)
    TextView tvAge;
    @BindView(R.id.item_main_recommend_tv_height)
    TextView tvHeight;
    @BindView(R.id.item_main_recommend_tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.item_main_recommend_tv_education)
    TextView tvEducation;
    @BindView(R.id.item_main_recommend_tv_habitation)
    TextView tvHabitation;
    @BindView(R.id.item_main_recommend_tv_position)
    TextView tvPosition;
    @BindView(R.id.item_main_recommend_tv_income)
    TextView tvIncome;
    @BindView(R.id.item_main_recommend_gvs_photo)
    GridViewForScrollView gvsPhoto;
    @BindView(R.id.item_main_recommend_img_chat)
    ImageView imgChat;
    @BindView(R.id.item_main_recommend_ll_chat)
    LinearLayout llChat;
    @BindView(R.id.item_main_recommend_img_zan)
    ImageView imgZan;
    @BindView(R.id.item_main_recommend_tv_zan)
    TextView tvZan;
    @BindView(R.id.item_main_recommend_ll_zan)
    LinearLayout llZan;
    @BindView(R.id.item_main_recommend_ll)
    LinearLayout ll;
    @BindView(R.id.item_main_recommend_ll_container)
    LinearLayout llContainer;
    @BindView(R.id.item_main_recommend_img_uninterested)
    ImageView imgUninterested;
    /**
     * Rebuilt on every bind, so a recycled row never shows the previous profile's photos.
     */
    private ArrayList<ImageItem> mImageList;
    private ImageShowAdapter mImageAdapter;

    public ExpressHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Receiver for the row's clicks; each method gets the row position passed to bind, and
     * onShowImageClick also gets the index of the tapped photo as its third argument.
     */
    public interface CallBack {

        /**
         * 赞点击
         */
        void onZanClick(View view, int pos);

        /**
         * 聊天点击
         */
        void onChatClick(View view, int pos);

        /**
         * 条目点击
         */
        void onItemClick(View view, int pos);

        /**
         * 图片点击
         */
        void onShowImageClick(View view, int pos, int position);

        /**
         * 不感兴趣点击
         */
        void onUninterestedClick(View view, int pos);

    }

    /**
     * Public and read at click time by the listener classes in this package rather than copied
     * into them.
     */
    public CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * dataBean must be non-null because its getters are called without checks, and activity
     * supplies resources and the Glide context. Each optional text field is hidden when empty and
     * made visible again otherwise, since a recycled holder may still carry the visibility set for
     * an earlier row.
     */
    public void bind(Activity activity, final MainRecommendBean.DataBean dataBean, final int position) {
        int age = dataBean.getAge();
        // The age is joined to a suffix character, so an age of 25 shows as "25岁".
        tvAge.setText(age + "岁");
        dataBean.getAnimals();
        String options = dataBean.getHabitation();
        //星座
        String constellation = dataBean.getConstellation();
        tvConstellation.setText(constellation);
        //住址
        if (TextUtils.isEmpty(options)) {
            tvHabitation.setVisibility(View.GONE);
        } else {
            tvHabitation.setVisibility(View.VISIBLE);
            tvHabitation.setText(options);
        }
        //学历
        String education = dataBean.getEducation();
        if (TextUtils.isEmpty(education)) {
            tvEducation.setVisibility(View.GONE);
        } else {
            tvEducation.setVisibility(View.VISIBLE);
            tvEducation.setText(education);
        }
        //收入
        String earns = dataBean.getEarns();
        if (TextUtils.isEmpty(earns)) {
            tvIncome.setVisibility(View.GONE);
        } else {
            tvIncome.setVisibility(View.VISIBLE);
            tvIncome.setText(earns);
        }
        //职称
        String positionText = dataBean.getPosition();
        if (TextUtils.isEmpty(positionText)) {
            tvPosition.setVisibility(View.GONE);
        } else {
            tvPosition.setVisibility(View.VISIBLE);
            tvPosition.setText(positionText);
        }
        String height = dataBean.getHeight();
        tvHeight.setText(height);
        String nickname = dataBean.getNickname();
        // Only a non-empty nickname goes through EmojiUtils.decode; a null or empty one is set as
        // is.
        if (!TextUtils.isEmpty(nickname)) {
            nickname = EmojiUtils.decode(nickname);
        }
        tvName.setText(nickname);

        // in_follow 0 selects the unpressed like icon; any other value selects the pressed one.
        int in_follow = dataBean.getIn_follow();
        if (in_follow == 0) {
            imgZan.setImageResource(R.mipmap.icon_support_nor);
        } else {
            imgZan.setImageResource(R.mipmap.icon_support_press);
        }
        if (in_follow == 0) {
            tvAttention.setVisibility(View.GONE);
        } else {
            tvAttention.setVisibility(View.GONE);
        }

        // Member 0 gets the plain name colour, a transparent avatar border and hidden badges; any
        // other value gets the highlighted colour, a coloured border and both badge images.
        if (dataBean.getMember() == 0) {
            tvName.setTextColor(activity.getResources().getColor(R.color.c_353848));
            cImgHead.setBorderColor(activity.getResources().getColor(R.color.transparent));
            imgGrade.setVisibility(View.GONE);
            imgKing.setVisibility(View.GONE);
        } else {
            tvName.setTextColor(activity.getResources().getColor(R.color.c_FFA100));
            imgGrade.setVisibility(View.VISIBLE);
            imgKing.setVisibility(View.VISIBLE);
            cImgHead.setBorderColor(activity.getResources().getColor(R.color.c_FFD431));
        }
        String head = dataBean.getHead();
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.image_touxiang)
                .error(R.mipmap.image_touxiang);
        // Glide shows the default avatar while loading and again if the head URL fails to load.
        Glide.with(activity).applyDefaultRequestOptions(requestOptions).load(head).into(cImgHead);
        //照片
        mImageList = new ArrayList<>();
        // Each of the three photo fields is added only when non-empty, so the list holds 0 to 3
        // items in pic_one, pic_two, pic_three order, and the grid's tap index follows that order.
        if (!TextUtils.isEmpty(dataBean.getPic_one())) {
            mImageList.add(new ImageItem("", dataBean.getPic_one()));
        }
        if (!TextUtils.isEmpty(dataBean.getPic_two())) {
            mImageList.add(new ImageItem("", dataBean.getPic_two()));
        }
        if (!TextUtils.isEmpty(dataBean.getPic_three())) {
            mImageList.add(new ImageItem("", dataBean.getPic_three()));
        }
        // The column count equals the photo count, so two photos give two columns in a single row;
        // with no photos the count passed is 0.
        gvsPhoto.setNumColumns(mImageList.size());
        mImageAdapter = new ImageShowAdapter(mImageList, activity, R.layout.item_show_big_image);
        gvsPhoto.setAdapter(mImageAdapter);
        mImageAdapter.setSmall(true);
        int fans = dataBean.getFans();
        // Appending an empty string turns the count into text, so 12 becomes "12"; passing the
        // bare int to setText would be read as a resource id.
        tvZan.setText(fans + "");
        // New listeners are made on each bind so every click carries this bind's position, not one
        // left over from a recycled row.
        ll.setOnClickListener(new ItemClickListener(this, position));

        llZan.setOnClickListener(new ZanClickListener(this, position));
        llChat.setOnClickListener(new ChatClickListener(this, position));
        imgUninterested.setOnClickListener(new UninterestedClickListener(this, position));
        // The anonymous listener captures this bind's position and passes pos, the tapped grid
        // cell, as the photo index.
        gvsPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                if (callBack != null) {
                    callBack.onShowImageClick(gvsPhoto, position, pos);
                }
            }
        });
    }

    /**
     * Makes view the only child of llContainer: it empties the container, detaches view from any
     * current parent (addView rejects a view that already has one), tags it with viewType and adds
     * it at wrap-content size.
     */
    public void bindView(View view, int viewType) {
        llContainer.removeAllViews();
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        view.setTag(viewType);
        llContainer.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }
}
