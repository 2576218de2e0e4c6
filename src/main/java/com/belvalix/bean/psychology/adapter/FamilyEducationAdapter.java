/*
 * Binds a list of counsellor entries to RecyclerView rows inflated from item_family_education.
 * onBindViewHolder reads the entry at the bound position and fills the avatar through Glide, the
 * text fields, the sex icon and the follow badge. It also installs three click listeners that pass
 * that position to whichever CallBack was last set. The adapter keeps the caller's list reference,
 * so after the caller changes that list it must notify the adapter for rows to redraw.
 */
package com.belvalix.bean.psychology.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.psychology.entity.FamilyEducationBean;

import java.util.List;

/**
 * Counsellor rows: avatar, name, gender, school, city, age, major, education, intelligence and the
 * follow state. Row, follow and connect taps go to the CallBack with the bound position.
 */
public class FamilyEducationAdapter extends RecyclerView.Adapter<FamilyEducationAdapter.ViewHolder> {

    /**
     * The same list object the caller passed in; getItemCount and every bind read it live.
     */
    private List<FamilyEducationBean.DataBean> mList;
    private Context mContext;
    /**
     * Stays null until setCallBack runs; the null checks in onBindViewHolder drop taps made before
     * then.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public FamilyEducationAdapter(List<FamilyEducationBean.DataBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder caches no views, so every bind looks its views up with findViewById on
        // itemView.
        return new ViewHolder(View.inflate(mContext, R.layout.item_family_education, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        View v = holder.itemView;
        FamilyEducationBean.DataBean bean = mList.get(position);
        // Listeners are reattached on every bind, replacing those from an earlier bind of a
        // recycled holder, so each tap reports the position this row was last bound to.
        v.findViewById(R.id.item_family_education_ll).setOnClickListener(view -> {
            if (callBack != null) {
                callBack.onItemClick(view, position);
            }
        });
        v.findViewById(R.id.item_family_education_ll_attention).setOnClickListener(view -> {
            if (callBack != null) {
                callBack.onAttentionItemClick(view, position);
            }
        });
        v.findViewById(R.id.item_family_education_ll_connect).setOnClickListener(view -> {
            if (callBack != null) {
                callBack.onConnectItemClick(view, position);
            }
        });
        // image_touxiang shows while the head image loads and if loading fails. The text fields
        // are set next, with age shown as the number followed by 岁, so 30 becomes "30岁".
        Glide.with(mContext)
                .applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.image_touxiang).placeholder(R.mipmap.image_touxiang))
                .load(bean.getHead())
                .into((ImageView) v.findViewById(R.id.item_family_education_cimg_head));
        ((TextView) v.findViewById(R.id.item_family_education_tv_education)).setText(bean.getEducation());
        ((TextView) v.findViewById(R.id.item_family_education_tv_major)).setText(bean.getMajor());
        ((TextView) v.findViewById(R.id.item_family_education_tv_school)).setText(bean.getSchool());
        ((TextView) v.findViewById(R.id.item_family_education_tv_name)).setText(bean.getNickname());
        ((TextView) v.findViewById(R.id.item_family_education_tv_city)).setText(bean.getCity());
        ((TextView) v.findViewById(R.id.item_family_education_tv_intelligence)).setText(bean.getIntelligence());
        ((TextView) v.findViewById(R.id.item_family_education_tv_age)).setText(bean.getAge() + "岁");
        // Every branch sets the icon, so a recycled row never keeps the previous entry's sex icon.
        // TextUtils.equals accepts a null sex, which falls through to the clearing branch.
        ImageView imgGender = v.findViewById(R.id.item_family_education_img_gender);
        if (TextUtils.equals(bean.getSex(), "男")) {
            imgGender.setImageResource(R.mipmap.nansheng_ico);
        } else if (TextUtils.equals(bean.getSex(), "女")) {
            imgGender.setImageResource(R.mipmap.nvsheng_ico);
        } else {
            imgGender.setImageDrawable(null);
        }
        TextView tvAttention = v.findViewById(R.id.item_family_education_tv_attention);
        ImageView imgAttention = v.findViewById(R.id.item_family_education_img_attention);
        // Non-zero follow means already followed.
        boolean follow = bean.getFollow() != 0;
        // Followed rows show "已关注" in colorAccent with aixin_ico_pre; all others show "关注" in
        // c_999999 with aixin_ico_nor.
        tvAttention.setText(follow ? "已关注" : "关注");
        tvAttention.setTextColor(mContext.getResources().getColor(follow ? R.color.colorAccent : R.color.c_999999));
        imgAttention.setImageResource(follow ? R.mipmap.aixin_ico_pre : R.mipmap.aixin_ico_nor);
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return mList.size();
    }

    /**
     * Each method receives the tapped view and the position captured when the row was bound.
     */
    public interface CallBack {
        void onItemClick(View v, int position);

        void onAttentionItemClick(View v, int position);

        void onConnectItemClick(View v, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
