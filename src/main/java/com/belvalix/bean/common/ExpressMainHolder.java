/*
 * Fills one recommended-profile row of a RecyclerView from a MainRecommendBean.DataBean and routes
 * taps on its parts to a CallBack. The constructor has ButterKnife fill the annotated view fields.
 * After that, bind copies the bean's values into those views, hides views whose value is empty or
 * whose flag is off, and attaches fresh click listeners that report the adapter position passed
 * in. The listeners read callBack only when a tap happens, so setCallBack may be called before or
 * after bind. bindView separately moves a view created elsewhere into the row's container slot.
 */
package com.belvalix.bean.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.ImageShowAdapter;
import com.belvalix.bean.entity.ImageItem;
import com.belvalix.bean.entity.MainRecommendBean;
import com.belvalix.bean.utils.EmojiUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

@SuppressLint("NonConstantResourceId")
public class ExpressMainHolder extends RecyclerView.ViewHolder {
    /**
     * These fields stay null until the constructor's ButterKnife call fills them, and the
     * binding's unbind sets them back to null.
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
    @BindView(R.id.item_main_recommend_tv_habitation)
    TextView tvHabitation;
    @BindView(R.id.item_main_recommend_tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.item_main_recommend_tv_face)
    TextView tvFace;
    @BindView(R.id.item_main_recommend_tv_id)
    TextView tvId;
    @BindView(R.id.item_main_recommend_tv_height)
    TextView tvHeight;
    @BindView(R.id.item_main_recommend_tv_education)
    TextView tvEducation;
    @BindView(R.id.item_main_recommend_tv_position)
    TextView tvPosition;
    @BindView(R.id.item_main_recommend_tv_income)
    TextView tvIncome;
    @BindView(R.id.item_main_recommend_ll_material)
    LinearLayout llMaterial;
    /**
     * Grid of photo thumbnails. bind sets its column count to the number of photos so that they
     * share one row.
     */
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
    @BindView(R.id.item_main_recommend_img_wish)
    GifImageView imgWish;

    @BindView(R.id.item_main_recommend_img_contact)
    ImageView imgContact;
    @BindView(R.id.item_main_recommend_ll)
    LinearLayout ll;
    /**
     * bindView empties and refills this slot; bind itself never touches it.
     */
    @BindView(R.id.item_main_recommend_ll_container)
    LinearLayout llContainer;
    @BindView(R.id.item_main_recommend_img_uninterested)
    ImageView imgUninterested;

    /**
     * Can be called before or after bind, since each listener reads the field at tap time.
     */
    public void setCallBack(CallBack callback) {
        this.callBack = callback;
    }

    /**
     * When this is null, every tap on the row is ignored, because each listener checks it first.
     */
    public CallBack callBack;

    public ExpressMainHolder(@NonNull View itemView) {
        super(itemView);
        // When itemView has no parent yet, getRootView returns itemView itself, so the ids are
        // looked up in this row's own layout.
        ButterKnife.bind(this, itemView.getRootView());
    }

    /**
     * Each visibility check sets both branches, so a recycled holder does not keep a shown or
     * hidden state from its previous bean.
     */
    public void bind(Activity mContext, MainRecommendBean.DataBean dataBean, int position) {
        final int age = dataBean.getAge();
        final String habitation = dataBean.getHabitation();
        final String constellation = dataBean.getConstellation();
        final int certification = dataBean.getCertification();//(0：未认证，1：已认证）
        final int identification = dataBean.getIdentification();
        final String height = dataBean.getHeight();// 身高
        final String education = dataBean.getEducation();
        final String earns = dataBean.getEarns();
        final String positionName = dataBean.getPosition();
        String nickname = (dataBean.getNickname());
        // EmojiUtils.decode is applied only to a non-empty name; a null or empty nickname reaches
        // setText unchanged.
        if (!TextUtils.isEmpty(nickname)) {
            nickname = EmojiUtils.decode(nickname);
        }
        final int isFollow = dataBean.getIn_follow();//（0：不关注，1：关注）
        final int member = dataBean.getMember();//(0：不是会员，1：是会员）
        final String headUrl = dataBean.getHead();
        final int fans = dataBean.getFans();//点赞数量

        // The integer age is formatted through the current_age string resource.
        tvAge.setText(String.format(mContext.getResources().getString(R.string.current_age), age));
        // Only the value 1 shows the face label, and 0 or any other value hides it. The ID label
        // below follows the same rule with identification.
        if (certification == 1) {
            tvFace.setVisibility(View.VISIBLE);
            tvFace.setText(mContext.getResources().getString(R.string.face_authentication));
        } else {
            tvFace.setVisibility(View.GONE);
        }
        if (identification == 1) {
            tvId.setVisibility(View.VISIBLE);
            tvId.setText(mContext.getResources().getString(R.string.id_authentication));
        } else {
            tvId.setVisibility(View.GONE);
        }
        tvConstellation.setText(constellation);

        if (TextUtils.isEmpty(habitation)) {
            tvHabitation.setVisibility(View.GONE);
        } else {
            tvHabitation.setVisibility(View.VISIBLE);
            tvHabitation.setText(habitation);
        }
        // The whole material block is hidden only when all four strings are null or empty.
        // Otherwise each line shows only if its own value is non-empty. Example: height 170 with
        // the other three empty leaves llMaterial visible with only tvHeight showing.
        if (TextUtils.isEmpty(height) && TextUtils.isEmpty(education) && TextUtils.isEmpty(positionName) && TextUtils.isEmpty(earns)) {
            llMaterial.setVisibility(View.GONE);
        } else {
            llMaterial.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(height)) {
                tvHeight.setVisibility(View.GONE);
            } else {
                tvHeight.setVisibility(View.VISIBLE);
                tvHeight.setText(height);
            }
            if (TextUtils.isEmpty(education)) {
                tvEducation.setVisibility(View.GONE);
            } else {
                tvEducation.setVisibility(View.VISIBLE);
                tvEducation.setText(education);
            }

            if (TextUtils.isEmpty(positionName)) {
                tvPosition.setVisibility(View.GONE);
            } else {
                tvPosition.setVisibility(View.VISIBLE);
                tvPosition.setText(positionName);
            }

            if (TextUtils.isEmpty(earns)) {
                tvIncome.setVisibility(View.GONE);
            } else {
                tvIncome.setVisibility(View.VISIBLE);
                tvIncome.setText(earns);
            }
        }
        tvName.setText(nickname);
        // The like icon is chosen from the follow flag: 0 gives the normal image and any other
        // value the pressed one.
        if (isFollow == 0) {//点赞
            imgZan.setImageResource(R.mipmap.icon_support_nor);
        } else {
            imgZan.setImageResource(R.mipmap.icon_support_press);
        }
        if (isFollow == 0) {//关注
            tvAttention.setVisibility(View.GONE);
        } else {
            tvAttention.setVisibility(View.GONE);
        }
        // 0 means non-member. Any other value shows the grade and king icons and switches the name
        // color and avatar border to their member colors.
        if (member == 0) { //是否为会员（1：会员，0：非会员）
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.c_353848));
            cImgHead.setBorderColor(ContextCompat.getColor(mContext, R.color.transparent));
            imgGrade.setVisibility(View.GONE);
            imgKing.setVisibility(View.GONE);
        } else {
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.c_FFA100));
            imgGrade.setVisibility(View.VISIBLE);
            imgKing.setVisibility(View.VISIBLE);
            cImgHead.setBorderColor(ContextCompat.getColor(mContext, R.color.c_FFD431));
        }
        // The same avatar image serves as placeholder and as error image, so an empty or failing
        // head URL still shows a default.
        Glide.with(mContext)
                .load(headUrl)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.image_touxiang)
                        .error(R.mipmap.image_touxiang))
                .into(cImgHead);
        // Only non-empty picture URLs are kept, in the order one, two, three, so grid positions
        // count present pictures only. Example: with pictures one and three set, items holds two
        // entries and grid position 1 is picture three.
        ArrayList<ImageItem> items = new ArrayList<>();
        if (!TextUtils.isEmpty(dataBean.getPic_one())) {
            items.add(new ImageItem("", dataBean.getPic_one()));
        }
        if (!TextUtils.isEmpty(dataBean.getPic_two())) {
            items.add(new ImageItem("", dataBean.getPic_two()));
        }
        if (!TextUtils.isEmpty(dataBean.getPic_three())) {
            items.add(new ImageItem("", dataBean.getPic_three()));
        }

        gvsPhoto.setFocusable(false);
        int imgCount = items.size();
        gvsPhoto.setNumColumns(imgCount);
        // A new ImageShowAdapter over the collected items replaces any adapter left from an
        // earlier bind.
        ImageShowAdapter mAdapter = new ImageShowAdapter(items, mContext, R.layout.item_show_big_image);
        gvsPhoto.setAdapter(mAdapter);
        mAdapter.setSmall(true);
        // The fans count is shown through the empty_parameter format string.
        tvZan.setText(String.format(mContext.getResources().getString(R.string.empty_parameter), fans));
        // Listeners are replaced on every bind, so they report the position of the latest bind
        // rather than an earlier one.
        ll.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onItemClick(ll, position);
            }
        });
        llZan.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onZanClick(llZan, position);
            }
        });

        llChat.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onChatClick(llChat, position);
            }
        });
        imgUninterested.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onUninterestedClick(imgUninterested, position);
            }
        });
        // The wish and contact icons are made visible on every bind, whatever the bean holds.
        imgWish.setVisibility(View.VISIBLE);
        imgWish.setImageResource(R.drawable.icon_super_heart_beat);
        imgWish.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onWishClick(imgWish, position);
            }
        });
        imgContact.setVisibility(View.VISIBLE);
        // The contact icon is loaded through Glide and scaled to fit a 24 by 24 dp box, converted
        // to pixels by SizeUtils.
        Glide.with(mContext).load(R.mipmap.icon_hold_hands)
                .apply(new RequestOptions()
                        .fitCenter()
                        .override(SizeUtils.dp2px(24), SizeUtils.dp2px(24)))
                .into(imgContact);
        imgContact.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onContInfoClickListener(imgContact, position);
            }
        });
        // position1 is the tapped grid cell. It is sent along with the row position so that the
        // receiver can pick the picture in the order built above.
        gvsPhoto.setOnItemClickListener((parent, view, position1, id) -> {
            if (callBack != null) {
                callBack.onShowImageClick(gvsPhoto, position, position1);
            }
        });
    }


    /**
     * Receives the row's taps. Each method gets the tapped view and the adapter position that bind
     * was given.
     */
    public interface CallBack {

        void onItemClick(View v, int position);

        void onZanClick(View v, int position);

        void onChatClick(View v, int position);

        void onWishClick(View v, int position);

        void onUninterestedClick(View v, int position);

        void onContInfoClickListener(View v, int position);

        /**
         * pos is the index among the non-empty pictures collected in bind, not the picture's slot
         * number.
         */
        void onShowImageClick(View v, int position, int pos);

    }

    /**
     * Makes view the only child of llContainer and records position on it.
     */
    public void bindView(View view, int position) {
        llContainer.removeAllViews();
        ViewGroup parent = (ViewGroup) view.getParent();
        // A View can have only one parent and addView throws if it already has one, so the view is
        // first removed from wherever it was placed before.
        if (parent != null) {
            parent.removeView(view);
        }
        // The row position is stored as the view's tag and replaces any earlier tag.
        view.setTag(position);
        llContainer.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
