/*
 * Shows a list of member profiles, one row per DataBean, and reports taps on the row's controls
 * through Callback. onBindViewHolder stores the holder in mHolder and then runs four helpers in
 * turn. They fill the header fields and tag cloud, the horizontal certification list, the nested
 * photo list, and the click listeners. Every helper reads mHolder, so each is valid only right
 * after mHolder is set for the row being bound. Each bind builds fresh nested adapters and
 * listeners, and these replace whatever a recycled row held before.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.entity.DiamondMemberBean;
import com.belvalix.bean.entity.HorizontalAttestBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class DiamondMembersRecyclerAdapter extends RecyclerView.Adapter<DiamondMembersRecyclerAdapter.DiamondMembersViewHolder>{

    /**
     * Held, not copied: outside changes to this list show up on the next bind. It is read by
     * position on each bind and its size is the row count.
     */
    private List<DiamondMemberBean.DataBean> mList;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holder currently being bound. onBindViewHolder and the init helpers share it, and the
     * helpers write into it instead of taking the holder as a parameter.
     */
    private DiamondMembersViewHolder mHolder;
    /**
     * Drawable id picked for the gender icon in initBasicInfo; it only has meaning within a single
     * bind.
     */
    private int genderResource;
    /**
     * Optional listener. Every click handler checks it at tap time, so it may be set before or
     * after rows are bound.
     */
    private Callback callback;

    public DiamondMembersRecyclerAdapter(List<DiamondMemberBean.DataBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public DiamondMembersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DiamondMembersViewHolder(mInflater.inflate(R.layout.item_diamond_members,null,false));
    }

    @Override
    public void onBindViewHolder(@NonNull DiamondMembersViewHolder holder, final int position) {
        // Must come first: the helpers below draw into mHolder, and without this they would fill
        // the previously bound row.
        mHolder = holder;
        DiamondMemberBean.DataBean dataBean = mList.get(position);
        initBasicInfo(dataBean);
        initAttestData(dataBean);
        initPhotoData(position,dataBean);
        // The listeners capture position, so a tap reports the index this row had when it was
        // bound.
        initClickListener(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 初始化图片数据
     */
    private void initPhotoData(int position, final DiamondMemberBean.DataBean dataBean) {
        // Each bind gives the nested photo list a new vertical layout manager and a new adapter
        // over this member's photos. A photo tap reports the nested adapter, the outer member
        // position and the photo's index within the nested list.
        List<DiamondMemberBean.DataBean.PhotoBean> photoBeans = dataBean.getPhoto();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mHolder.rvPhoto.setLayoutManager(layoutManager);
        final RecyclerPhotoAdapter mAdapter = new RecyclerPhotoAdapter(mContext,photoBeans);
        mHolder.rvPhoto.setAdapter(mAdapter);
        mAdapter.setListener(new RecyclerPhotoAdapter.Listener() {
            @Override
            public void onItemClickListener(View view, int viewPosition) {

                if(callback != null){
                    callback.onPhotoClickListener(mAdapter,position,viewPosition);
                }

            }
        });
    }

    /**
     * 初始化数据
     */
    private void initBasicInfo(DiamondMemberBean.DataBean dataBean) {
        String head = dataBean.getHead();
        String nickname = dataBean.getNickname();
        int age = dataBean.getAge();
        String habitation = dataBean.getHabitation();
        String education = dataBean.getEducation();
        String gender = dataBean.getGender();
        String listen = dataBean.getListen();
        String sound = dataBean.getSound();
        int duration = dataBean.getDuration();
        int in_follow = dataBean.getIn_follow();


        Glide.with(mContext)
                .applyDefaultRequestOptions(new RequestOptions()
                        .error(R.mipmap.default_long_image)
                        .placeholder(R.mipmap.default_long_image)
                        .centerCrop())
                .load(head)
                .into(mHolder.imgAvatar);
        mHolder.tvNickname.setText(nickname);
        mHolder.tvAge.setText(age+"");
        // The basic row shows when habitation or education is non-empty. tvPoint, the separator
        // between them, shows only when both are. Example: habitation "X" with an empty education
        // shows llBasic and tvHabitation but hides tvPoint and tvEducation. When both are empty,
        // llBasic is hidden and the two texts keep what they held.
        if(!TextUtils.isEmpty(habitation) || !TextUtils.isEmpty(education)){
            mHolder.llBasic.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(habitation) && !TextUtils.isEmpty(education)){
                mHolder.tvPoint.setVisibility(View.VISIBLE);
            }else{
                mHolder.tvPoint.setVisibility(View.GONE);
            }

            if(TextUtils.isEmpty(habitation)){
                mHolder.tvHabitation.setVisibility(View.GONE);
            }else{
                mHolder.tvHabitation.setVisibility(View.VISIBLE);
            }
            if(TextUtils.isEmpty(education)){
                mHolder.tvEducation.setVisibility(View.GONE);
            }else{
                mHolder.tvEducation.setVisibility(View.VISIBLE);
            }

            mHolder.tvHabitation.setText(habitation);
            mHolder.tvEducation.setText(education);
        }else{
            mHolder.llBasic.setVisibility(View.GONE);
        }
        // Gender is compared with two literal strings for male and female. Anything else,
        // including null, gives 0, which leaves the gender icon with no image.
        if(TextUtils.equals(gender,"男")){
            genderResource = R.mipmap.icon_male;
        }else if(TextUtils.equals(gender,"女")){
            genderResource = R.mipmap.icon_female;
        }else{
            genderResource = 0;
        }

        mHolder.imgGender.setImageResource(genderResource);

        // The intro is hidden when listen is empty, but its text is still set, so an empty value
        // also clears text left from a recycled row.
        if(TextUtils.isEmpty(listen)){
            mHolder.tvIntroduce.setVisibility(View.GONE);
        }else{
            mHolder.tvIntroduce.setVisibility(View.VISIBLE);
        }
        mHolder.tvIntroduce.setText(listen);

        // The voice bar shows only when there is a sound value; the duration text is written
        // either way.
        if(TextUtils.isEmpty(sound)){
            mHolder.llStart.setVisibility(View.GONE);
        }else{
            mHolder.llStart.setVisibility(View.VISIBLE);
        }
        mHolder.tvSecond.setText(duration+"");

        // in_follow of 1 gives the gray followed style with the follow icon hidden. Any other
        // value gives the blue attention style with the icon shown.
        if(in_follow == 1){
            mHolder.llFollow.setBackground(ContextCompat.getDrawable(mContext,R.drawable.btn_gray_border));
            mHolder.imgFollow.setVisibility(View.GONE);
            mHolder.tvFollow.setTextColor(ContextCompat.getColor(mContext,R.color.c_666666));
            mHolder.tvFollow.setText(mContext.getResources().getString(R.string.followed));
        }else {
            mHolder.llFollow.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_round_royal_blue));
            mHolder.imgFollow.setVisibility(View.VISIBLE);
            mHolder.tvFollow.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            mHolder.tvFollow.setText(mContext.getResources().getString(R.string.attention));
        }

        String earns = dataBean.getEarns();
        String car = dataBean.getCar();
        String housing = dataBean.getHousing();
        List<String> labels = dataBean.getLabel();
        List<HorizontalAttestBean.DataBean> data = new ArrayList<>();
        // getLabel() must not return null, since size() is called on it. Each label yields exactly
        // one tag, chosen by substring match in a fixed order: education, earns, car, housing,
        // otherwise plain text. A label that contains both the car and housing values becomes a
        // housing tag.
        if (labels.size() != 0) {
            for (int i = 0; i < labels.size(); i++) {
                String label = labels.get(i);
                if (!TextUtils.isEmpty(education) && label.contains(education)) {
                    // add(i, ...) works as an append here: each earlier pass added exactly one
                    // element, so data.size() equals i when this runs. Example: with education
                    // "Bachelor" and labels ["City", "Bachelor degree"], the first pass adds a
                    // text tag. The second pass then inserts ("education", "Bachelor") at index 1.
                    data.add(i, new HorizontalAttestBean.DataBean("education", education));
                } else if (!TextUtils.isEmpty(earns) && label.contains(earns)) {
                    data.add(new HorizontalAttestBean.DataBean("income", earns));
                } else if (!TextUtils.isEmpty(car) && label.contains(car)) {
                    if (!TextUtils.isEmpty(housing) && label.contains(housing)) {
                        data.add(new HorizontalAttestBean.DataBean("housing", housing));
                    } else {
                        data.add(new HorizontalAttestBean.DataBean("car", car));
                    }
                } else if (!TextUtils.isEmpty(housing) && label.contains(housing)) {
                    data.add(new HorizontalAttestBean.DataBean("housing", housing));
                } else {
                    data.add(new HorizontalAttestBean.DataBean("text", label));
                }
            }
        }


        // A new BasicInfoAdapter is set on every bind so the tag cloud shows only this member's
        // tags.
        BasicInfoAdapter mAdapter = new BasicInfoAdapter(data,mContext);
        mHolder.tflBasic.setAdapter(mAdapter);
    }

    /**
     * 初始化认证数据
     */
    private void initAttestData(DiamondMemberBean.DataBean dataBean) {
        // The certification strings go into a horizontal list. As with the photo list, the layout
        // manager and adapter are recreated on each bind.
        List<String> attestDatas = dataBean.getAttes();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHolder.rvCertification.setLayoutManager(linearLayoutManager);
        HorizontalAttestAdapter attestAdapter = new HorizontalAttestAdapter(mContext,attestDatas);
        mHolder.rvCertification.setAdapter(attestAdapter);
    }

    /**
     * 初始化item点击事件
     */
    private void initClickListener(final int position) {
        // Each of the seven tappable views gets a new listener on every bind, which forwards the
        // tapped view and the bound position. With no callback set, taps do nothing.
        mHolder.imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null){
                    callback.onAvatarClickListener(v,position);
                }
            }
        });

        mHolder.imgChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null){
                    callback.onChatClickListener(v,position);
                }
            }
        });

        mHolder.imgContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null){
                    callback.onContactClickListener(v,position);
                }
            }
        });

        mHolder.llFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null){
                    callback.onFollowClickListener(v,position);
                }
            }
        });

        mHolder.llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null){
                    callback.onLikeClickListener(v,position);
                }
            }
        });

        mHolder.llStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null){
                    callback.onStartClickListener(v,position);
                }
            }
        });

        mHolder.tvMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null){
                    callback.onMoreInfoClickListener(v,position);
                }
            }
        });
    }

    /**
     * Row view references, filled by ButterKnife.bind in the constructor through the generated
     * binding class. Each field needs a matching id in item_diamond_members.
     */
    public class DiamondMembersViewHolder extends RecyclerView.ViewHolder{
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
        @BindView(R.id.item_diamond_members_tv_follow)
        TextView tvFollow;
        @BindView(R.id.item_diamond_members_img_follow)
        ImageView imgFollow;
        @BindView(R.id.item_diamond_members_ll_extremely_like)
        LinearLayout llLike;
        @BindView(R.id.item_diamond_members_ll_start)
        LinearLayout llStart;
        @BindView(R.id.item_diamond_members_ll_basic)
        LinearLayout llBasic;
        public DiamondMembersViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView.getRootView());
        }
    }

    /**
     * Receives row taps. The first seven methods pass the tapped view and the member's list
     * position. onPhotoClickListener instead passes the nested photo adapter, the member position
     * and the photo's index in that member's photo list.
     */
    public interface Callback{
        void onAvatarClickListener(View v,int position);
        void onChatClickListener(View v,int position);
        void onContactClickListener(View v,int position);
        void onFollowClickListener(View v, int position);
        void onLikeClickListener(View v,int position);
        void onStartClickListener(View v,int position);
        void onMoreInfoClickListener(View v,int position);
        void onPhotoClickListener(RecyclerPhotoAdapter mAdapter,int position,int viewPosition);
    }
}
