/*
 * Fills one member card in a list. For each row it binds the row's views into this adapter's
 * fields, then writes the profile text, tag chips, certification strip and photo list, and finally
 * hooks the tappable views to a shared Callback. The view fields and genderResource are shared by
 * all rows and hold whatever row was bound last, so they are only valid inside one setDate call.
 * The child adapters for photos, certifications and tags are built anew on every bind. Clicks are
 * forwarded with the row position captured at bind time, and are dropped while no callback is set.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.DiamondMemberBean;
import com.belvalix.bean.entity.HorizontalAttestBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class DiamondMembersAdapter extends MyCommonAdapter<DiamondMemberBean.DataBean> {

    @BindView(R.id.item_diamond_members_img_avatar)
    ImageView imgAvatar;

    @BindView(R.id.item_diamond_members_img_chat)
    ImageView imgChat;

    @BindView(R.id.item_diamond_members_img_contact)
    ImageView imgContact;

    @BindView(R.id.item_diamond_members_img_gender)
    ImageView imgGender;

    @BindView(R.id.item_diamond_members_img_start)
    ImageView imgStart;

    @BindView(R.id.item_diamond_members_tv_nickname)
    TextView tvNickname;

    @BindView(R.id.item_diamond_members_tv_age)
    TextView tvAge;

    @BindView(R.id.item_diamond_members_tv_education)
    TextView tvEducation;

    @BindView(R.id.item_diamond_members_tv_habitation)
    TextView tvHabitation;

    @BindView(R.id.item_diamond_members_tv_introduce)
    TextView tvIntroduce;

    @BindView(R.id.item_diamond_members_tv_second)
    TextView tvSecond;

    @BindView(R.id.item_diamond_members_tv_point)
    TextView tvPoint;

    @BindView(R.id.item_diamond_members_tv_more_info)
    TextView tvMoreInfo;

    @BindView(R.id.item_diamond_members_rv_certification)
    RecyclerView rvCertification;

    @BindView(R.id.item_diamond_members_tfl_basic)
    TagFlowLayout tflBasic;

    @BindView(R.id.item_diamond_members_rv_photo)
    RecyclerView rvPhoto;

    @BindView(R.id.item_diamond_members_ll_follow)
    LinearLayout llFollow;

    @BindView(R.id.item_diamond_members_ll_extremely_like)
    LinearLayout llLike;

    @BindView(R.id.item_diamond_members_ll_start)
    LinearLayout llStart;

    @BindView(R.id.item_diamond_members_ll_basic)
    LinearLayout llBasic;

    /**
     * May stay null. Every click listener checks it at click time, so a callback set after binding
     * still receives clicks.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public DiamondMembersAdapter(List<DiamondMemberBean.DataBean> mData, Context mContext) {
        super(mData, mContext, R.layout.item_diamond_members);
    }

    /**
     * Scratch value for the current row's icon, overwritten on each bind before it is used.
     */
    private int genderResource;

    @Override
    public void setDate(MyCommentViewHolder holder, final int position) {
        // Must run first: it points every @BindView field at this row's views, which all the init
        // methods below then use. Each call builds a fresh binding object for the current row.
        ButterKnife.bind(this,holder.getConverView());
        //基本数据
        DiamondMemberBean.DataBean bean = this.list.get(position);
        initBasicInfo(bean);
        initAttestData(bean);
        initPhotoData(bean);
        initClickListener(position);
    }

    private void initPhotoData(DiamondMemberBean.DataBean bean) {
        List<DiamondMemberBean.DataBean.PhotoBean> photoList = bean.getPhoto();
        // Photos are stacked vertically in a nested list, with a new layout manager and adapter
        // each time the row is bound.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPhoto.setLayoutManager(gridLayoutManager);
        RecyclerPhotoAdapter photoAdapter = new RecyclerPhotoAdapter(mContext,photoList);
        rvPhoto.setAdapter(photoAdapter);
    }

    private void initBasicInfo(DiamondMemberBean.DataBean bean) {
        String head = bean.getHead();
        String nickname = bean.getNickname();
        int age = bean.getAge();
        String habitation = bean.getHabitation();
        String education = bean.getEducation();
        String gender = bean.getGender();
        String altogs = bean.getListen();
        String voiceperiod = bean.getSound();
        int second = bean.getDuration();
        // Glide loads the head URL center-cropped into the avatar and shows the default image
        // while loading and on error.
        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.default_long_image).placeholder(R.mipmap.default_long_image).centerCrop()).load(head).into(imgAvatar);
        tvNickname.setText(nickname);
        tvAge.setText(age+"");
        // The basic line shows when either habitation or education is present, and the dot between
        // them shows only when both are. For example, with habitation set and education empty, the
        // line and habitation show while the dot and education stay hidden.
        if (!TextUtils.isEmpty(habitation) || !TextUtils.isEmpty(education)) {
            llBasic.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(habitation) || TextUtils.isEmpty(education)) {
                tvPoint.setVisibility(View.GONE);
            } else {
                tvPoint.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(habitation)) {
                tvHabitation.setVisibility(View.GONE);
            } else {
                tvHabitation.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(education)) {
                tvEducation.setVisibility(View.GONE);
            } else {
                tvEducation.setVisibility(View.VISIBLE);
            }
            tvHabitation.setText(habitation);
            tvEducation.setText(education);
        } else {
            llBasic.setVisibility(View.GONE);
        }
        // TextUtils.equals accepts null, so a missing gender falls to the last branch; only the
        // two exact strings tested pick an icon.
        if (TextUtils.equals(gender,"男")) {
            genderResource = R.mipmap.icon_male;
        } else if (TextUtils.equals(gender,"女")) {
            genderResource = R.mipmap.icon_female;
        } else {
            genderResource = 0;
        }
        // A resource id of 0 makes setImageResource clear the image, so an unknown gender shows no
        // icon rather than the previous row's.
        imgGender.setImageResource(genderResource);
        // tvIntroduce shows the listen text and is hidden when that text is empty.
        if (TextUtils.isEmpty(altogs)) {
            tvIntroduce.setVisibility(View.GONE);
        }else {
            tvIntroduce.setVisibility(View.VISIBLE);
        }
        tvIntroduce.setText(altogs);
        // The voice block hides when there is no sound value, but tvSecond is still filled with
        // the duration, for example 0 shown as "0".
        if (TextUtils.isEmpty(voiceperiod)) {
            llStart.setVisibility(View.GONE);
        } else {
            llStart.setVisibility(View.VISIBLE);
        }
        tvSecond.setText(second+"");

        String wages = bean.getEarns();
        String car = bean.getCar();
        String house = bean.getHousing();
        List<String> label = bean.getLabel();
        // Each label becomes one typed chip. getLabel must return a non-null list, since size() is
        // called on it.
        List<HorizontalAttestBean.DataBean> list = new ArrayList<>();
        if (label.size() != 0) {
            for (int i = 0 ; i < label.size() ; i++) {
                String tab = label.get(i);
                // The checks run in this order and the first match wins, so a label containing
                // both the education and the wages value becomes an education chip. Each pass adds
                // exactly one item, so the list size equals i here and add(i, ...) also appends at
                // the end.
                if (!TextUtils.isEmpty(education) && tab.contains(education)) {
                    list.add(i,new HorizontalAttestBean.DataBean("education",education));
                } else if (!TextUtils.isEmpty(wages) && tab.contains(wages)){
                    list.add(new HorizontalAttestBean.DataBean("income",wages));
                } else if (!TextUtils.isEmpty(car) && tab.contains(car)){
                    // A label that matches both the car and the housing value is typed as housing,
                    // not car.
                    if (!TextUtils.isEmpty(house) && tab.contains(house)) {
                        list.add(new HorizontalAttestBean.DataBean("housing",house));
                    } else {
                        list.add(new HorizontalAttestBean.DataBean("car",car));
                    }
                } else if (!TextUtils.isEmpty(house) && tab.contains(house)) {
                    list.add(new HorizontalAttestBean.DataBean("housing",house));
                } else {
                    // A label that matches no profile value keeps its own text under the type
                    // "text".
                    list.add(new HorizontalAttestBean.DataBean("text",tab));
                }
            }
        }
        BasicInfoAdapter basicInfoAdapter = new BasicInfoAdapter(list,mContext);
        tflBasic.setAdapter(basicInfoAdapter);
    }

    private void initAttestData(DiamondMemberBean.DataBean bean) {
        // The certification strings scroll horizontally in their own list, which is rebuilt on
        // every bind.
        List<String> list = bean.getAttes();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCertification.setLayoutManager(manager);
        HorizontalAttestAdapter adapter = new HorizontalAttestAdapter(mContext,list);
        rvCertification.setAdapter(adapter);
    }

    /**
     * Each listener captures the position passed to this bind, so a click reports the row's index
     * as of its last bind rather than its current place in the list.
     */
    private void initClickListener(final int position) {
        imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onAvatarClickListener(v,position);
                }
            }
        });
        imgChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onChatClickListener(v,position);
                }
            }
        });
        imgContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onContactClickListener(v,position);
                }
            }
        });
        llFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onFollowClickListener(v,position);
                }
            }
        });
        llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onLikeClickListener(v,position);
                }
            }
        });
        llStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onStartClickListener(v,position);
                }
            }
        });
        tvMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onMoreInfoClickListener(v,position);
                }
            }
        });
    }

    /**
     * Receives the clicks of each tappable element, with the clicked view and the row position.
     * All seven methods must be implemented, even when a caller needs only some.
     */
    public interface Callback{
        void onAvatarClickListener(View v, int position);
        void onChatClickListener(View v, int position);
        void onContactClickListener(View v, int position);
        void onFollowClickListener(View v, int position);
        void onLikeClickListener(View v, int position);
        void onStartClickListener(View v, int position);
        void onMoreInfoClickListener(View v, int position);

    }
}
