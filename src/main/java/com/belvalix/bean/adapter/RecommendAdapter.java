/*
 * Fills one recommendation card from a MainRecommendBean. It binds the adapter's shared view
 * fields to the row, then sets age, an online label in an asset font, constellation and
 * verification badges. Optional profile lines are hidden when empty, and member styling and the
 * avatar are applied. A fresh grid adapter is built for up to three photos. Every tap (card, like,
 * chat, not-interested, photo) is forwarded with the row position to an optional CallBack set
 * through setCallBack, and a tap does nothing while it is null.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.ImageItem;
import com.belvalix.bean.entity.MainRecommendBean;
import com.belvalix.bean.utils.EmojiUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 *@描述 推荐页面的Adapter
 */
public class RecommendAdapter extends MyCommonAdapter<MainRecommendBean.DataBean> {

    /**
     * Like all fields below, this points at the most recently bound row only, until setDate
     * rebinds it.
     */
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
    @BindView(R.id.item_main_recommend_tv_face)
    TextView tvFace;
    @BindView(R.id.item_main_recommend_tv_id)
    TextView tvId;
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
    @BindView(R.id.item_main_recommend_tv_online)
    TextView tvOnline;
    @BindView(R.id.item_main_recommend_ll_zan)
    LinearLayout llZan;
    @BindView(R.id.item_main_recommend_ll)
    LinearLayout ll;
    @BindView(R.id.item_main_recommend_img_uninterested)
    ImageView imgUninterested;

    /**
     * Receiver for every tap on a card. It can be null, and each listener checks for that.
     */
    public CallBack callBack;
    /**
     * Replaced on every setDate call, so it holds only the photos of the row bound last.
     */
    private ArrayList<ImageItem> mImageList;
    /**
     * Also replaced per row; each row's grid gets its own adapter instance.
     */
    private ImageShowAdapter mImageAdapter;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public RecommendAdapter(List<MainRecommendBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_main_recommend);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, int position) {
        // Must run before any view write so the fields refer to this row's views.
        ButterKnife.bind(this, holder.getConverView());
        // Chat and like areas are hidden on every bind, so their click listeners below only fire
        // if something else makes them visible.
        llChat.setVisibility(View.GONE);
        llZan.setVisibility(View.GONE);
        tvOnline.setVisibility(View.VISIBLE);

        MainRecommendBean.DataBean bean = list.get(position);

        int age = bean.getAge();
        String online = bean.getOnLine();

        tvAge.setText(age + "岁");

        tvOnline.setVisibility(View.VISIBLE);
        // The font is loaded from assets on each bind, once per row shown.
        Typeface fbaby = Typeface.createFromAsset(mContext.getAssets(), "baby.ttf");
        tvOnline.setTypeface(fbaby);
        tvOnline.setText(online);

        bean.getAnimals();
        String habitation = bean.getHabitation();
        String constellation = bean.getConstellation();

        tvConstellation.setText(constellation);
        // Habitation, education, income and position share one rule: hidden when null or empty,
        // shown with the text otherwise.
        if (TextUtils.isEmpty(habitation)) {
            tvHabitation.setVisibility(View.GONE);
        } else {
            tvHabitation.setVisibility(View.VISIBLE);
            tvHabitation.setText(habitation);
        }


        int att_face = bean.getCertification();
        int att_id = bean.getIdentification();
        // Only a value of exactly 1 shows a badge; 0 or any other value hides it.
        if (att_face == 1) {
            tvFace.setVisibility(View.VISIBLE);
            tvFace.setText(mContext.getResources().getString(R.string.face_authentication));
        } else {
            tvFace.setVisibility(View.GONE);
        }
        if (att_id == 1) {
            tvId.setVisibility(View.VISIBLE);
            tvId.setText(mContext.getResources().getString(R.string.id_authentication));
        } else {
            tvId.setVisibility(View.GONE);
        }

        String education = bean.getEducation();
        if (TextUtils.isEmpty(education)) {
            tvEducation.setVisibility(View.GONE);
        } else {
            tvEducation.setVisibility(View.VISIBLE);
            tvEducation.setText(education);
        }
        String income = bean.getEarns();
        if (TextUtils.isEmpty(income)) {
            tvIncome.setVisibility(View.GONE);
        } else {
            tvIncome.setVisibility(View.VISIBLE);
            tvIncome.setText(income);
        }
        String position1 = bean.getPosition();
        if (TextUtils.isEmpty(position1)) {
            tvPosition.setVisibility(View.GONE);
        } else {
            tvPosition.setVisibility(View.VISIBLE);
            tvPosition.setText(position1);
        }

        String height = bean.getHeight();

        tvHeight.setText(height);

        String name = bean.getNickname();
        if (!TextUtils.isEmpty(name)) {
            name = EmojiUtils.decode(name);
        }
        tvName.setText(name);
        int in_follow = bean.getIn_follow();
        // A follow value of 0 shows the normal like icon, and any other value shows the pressed
        // one.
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

        // A member value of 0 gives plain name colour and transparent avatar border with badges
        // hidden; any non-zero value gives gold colours and shows both badges.
        if (bean.getMember() == 0) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.c_353848));
            cImgHead.setBorderColor(mContext.getResources().getColor(R.color.transparent));
            imgGrade.setVisibility(View.GONE);
            imgKing.setVisibility(View.GONE);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.c_FFA100));
            imgGrade.setVisibility(View.VISIBLE);
            imgKing.setVisibility(View.VISIBLE);
            cImgHead.setBorderColor(mContext.getResources().getColor(R.color.c_FFD431));
        }

        String headImg = bean.getHead();

        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                .placeholder(R.mipmap.image_touxiang)
                .error(R.mipmap.image_touxiang)).load(headImg).into(cImgHead);
        // Empty photo fields are skipped, so the list holds 0 to 3 items in pic_one, pic_two,
        // pic_three order.
        mImageList = new ArrayList<>();

        if (!TextUtils.isEmpty(bean.getPic_one())) {
            mImageList.add(new ImageItem("", bean.getPic_one()));
        }
        if (!TextUtils.isEmpty(bean.getPic_two())) {
            mImageList.add(new ImageItem("", bean.getPic_two()));
        }
        if (!TextUtils.isEmpty(bean.getPic_three())) {
            mImageList.add(new ImageItem("", bean.getPic_three()));
        }

        // Column count equals photo count, so two photos lay out as one row of two cells.
        gvsPhoto.setNumColumns(mImageList.size());
        mImageAdapter = new ImageShowAdapter(mImageList, mContext, R.layout.item_show_big_image);
        gvsPhoto.setAdapter(mImageAdapter);
        mImageAdapter.setSmall(true);

        int zanNum = bean.getFans();
        tvZan.setText(zanNum + "");

        // Each bind sets new listeners, replacing those of the row this view showed before;
        // position is the one captured here.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onItemClick(v, position);
                }
            }
        });

        llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onZanClick(v, position);
                }
            }
        });
        llChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onChatClick(v, position);
                }
            }
        });
        imgUninterested.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onUninterestedClick(v, position);
                }
            }
        });
        // whichPic indexes the filtered list. With pic_one empty and pic_two set, tapping the
        // first cell passes 0, which is pic_two.
        gvsPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int whichPic, long id) {
                if (callBack != null) {
                    callBack.onShowImageClick(parent, position, whichPic);
                }
            }
        });
    }

    /**
     * @描述 点击监听接口
     */
    public interface CallBack {

        /**
         * Called for a tap anywhere on the card's main layout.
         */
        void onItemClick(View v, int position);

        void onZanClick(View v, int position);

        void onChatClick(View v, int position);

        /**
         * Called for the not-interested icon; this adapter does not remove the row itself.
         */
        void onUninterestedClick(View v, int position);

        /**
         * For photo taps the grid AdapterView is passed as v, itemPosition is the card and
         * position is the photo cell index.
         */
        void onShowImageClick(View v, int itemPosition, int position);
    }
}
