/*
 * Binds a RecyclerView of FamilyEducationBean entries to item_family_education rows and reports
 * taps to an optional CallBack. At the start of onBindViewHolder, ButterKnife binds the row's
 * views into the adapter's own fields. Those fields therefore refer to the row currently being
 * bound, and only while that call runs. The method then wires three tap areas (whole row, follow
 * and contact) to the callback with the row's position. It loads the avatar with Glide and fills
 * the text, gender icon and follow state. ViewHolder only wraps the item view and caches nothing.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.belvalix.bean.entity.FamilyEducationBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FamilyEducationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FamilyEducationBean.DataBean> mList;
    private Context mContext;
    /**
     * Only the most recently created holder; each onCreateViewHolder call overwrites it.
     */
    private ViewHolder viewHolder;
    /**
     * May stay null or be set later, because each listener checks it at tap time and not at bind
     * time.
     */
    private CallBack callBack;

    @BindView(R.id.item_family_education_tv_name)
    TextView tvName;
    @BindView(R.id.item_family_education_img_gender)
    ImageView imgGender;
    @BindView(R.id.item_family_education_tv_school)
    TextView tvSchool;
    @BindView(R.id.item_family_education_tv_city)
    TextView tvCity;
    @BindView(R.id.item_family_education_tv_age)
    TextView tvAge;
    @BindView(R.id.item_family_education_img_attention)
    ImageView imgAttention;
    @BindView(R.id.item_family_education_tv_attention)
    TextView tvAttention;
    @BindView(R.id.item_family_education_ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.item_family_education_img_connect)
    ImageView imgConnect;
    @BindView(R.id.item_family_education_tv_connect)
    TextView tvConnect;
    @BindView(R.id.item_family_education_ll_connect)
    LinearLayout llConnect;
    @BindView(R.id.item_family_education_ll)
    LinearLayout ll;
    @BindView(R.id.item_family_education_tv_major)
    TextView tvMajor;
    @BindView(R.id.item_family_education_tv_education)
    TextView tvEducation;
    @BindView(R.id.item_family_education_tv_intelligence)
    TextView tvIntelligence;
    @BindView(R.id.item_family_education_cimg_head)
    CircleImageView cimgHead;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
    public FamilyEducationAdapter(List<FamilyEducationBean.DataBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        viewHolder = new ViewHolder(View.inflate(mContext, R.layout.item_family_education, null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Must run first. Every field used below still points at the previously bound row until
        // this call reassigns it.
        ButterKnife.bind(this, holder.itemView);

        // Each bind replaces the listeners, and each listener captures this bind's position, which
        // is the value the callback receives.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onItemClick(view, position);
                }
            }
        });

        llAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onAttentionItemClick(view, position);
                }
            }
        });
        llConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onConnectItemClick(view, position);
                }
            }
        });


        String education = mList.get(position).getEducation();
        mList.get(position).getIdentity();
        String intelligence = mList.get(position).getIntelligence();
        String major = mList.get(position).getMajor();
        String nickname = mList.get(position).getNickname();
        String gender = mList.get(position).getGender();
        String school = mList.get(position).getSchool();
        String head = mList.get(position).getHead();
        String habitation = mList.get(position).getHabitation();
        int age = mList.get(position).getAge();

        // The avatar resource shows while the head URL loads and stays if the load fails.
        Glide.with(mContext)
                .applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.image_touxiang).placeholder(R.mipmap.image_touxiang))
                .load(head)
                .into(cimgHead);
        tvEducation.setText(education);
        tvMajor.setText(major);
        tvSchool.setText(school);
        tvName.setText(nickname);
        tvCity.setText(habitation);
        tvIntelligence.setText(intelligence);
        // The int age gets a suffix, e.g. 25 is shown as "25岁".
        tvAge.setText(age + "岁");
        // Only these two exact strings set an icon. Any other gender, including null, clears the
        // icon.
        if (TextUtils.equals(gender, "男")) {
            imgGender.setImageResource(R.mipmap.nansheng_ico);
        } else if (TextUtils.equals(gender, "女")) {
            imgGender.setImageResource(R.mipmap.nvsheng_ico);
        } else {
            imgGender.setImageDrawable(null);
        }
        // Both branches set the text, colour and heart icon, so a recycled row never keeps the
        // follow state of an earlier item.
        if (mList.get(position).getFollow() != 0) {// 非 0 为已关注
            tvAttention.setText("已关注");
            tvAttention.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            imgAttention.setImageResource(R.mipmap.aixin_ico_pre);
        } else {
            tvAttention.setText("关注");
            tvAttention.setTextColor(mContext.getResources().getColor(R.color.c_999999));
            imgAttention.setImageResource(R.mipmap.aixin_ico_nor);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items before it are inserted
        // or removed.
        return position;
    }

    /**
     * Each method receives the tapped view and the position captured when the row was bound.
     */
    public interface CallBack {
        void onItemClick(View v, int position);

        void onAttentionItemClick(View v, int position);

        void onConnectItemClick(View v, int position);
    }

    /**
     * The row's views are looked up by ButterKnife in onBindViewHolder instead of being cached
     * here.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
