/*
 * Shows user profile cards in a RecyclerView, one HumanHeadBean.DataBean per row.
 * onCreateViewHolder inflates item_human_head, and the holder binds its views with ButterKnife.
 * onBindViewHolder copies the bean's values into those views and chooses each view's visibility
 * from which values are empty. It also loads the avatar with Picasso and wires four click targets
 * to the optional CallBack. The list given to the constructor is read directly by position, so
 * changes to it reach the screen only after the caller notifies the adapter.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.common.SelectableRoundedImageView;
import com.belvalix.bean.entity.HumanHeadBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HumanHeadAdapter extends RecyclerView.Adapter<HumanHeadAdapter.HumanHeadHolder> {
    /**
     * Optional listener read at bind time. It must be set before rows are bound, or their click
     * handlers are not attached.
     */
    private CallBack callBack;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly.
     */
    private List<HumanHeadBean.DataBean> mHumanHeadData;

    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }

    public HumanHeadAdapter(Context mContext, List<HumanHeadBean.DataBean> mHumanHeadData) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.mHumanHeadData = mHumanHeadData;
    }

    @NonNull
    @Override
    public HumanHeadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView add the row itself while the row still gets
        // layout params from parent.
        return new HumanHeadHolder(mInflater.inflate(R.layout.item_human_head, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final HumanHeadHolder holder, final int position) {
        HumanHeadBean.DataBean dataBean = mHumanHeadData.get(position);

        int age = dataBean.getAge();//年龄
        String education = dataBean.getEducation();//教育程度
        dataBean.getGender();//性别
        String habitation = dataBean.getHabitation();//家乡
        String head = dataBean.getHead();//头像
        String height = dataBean.getHeight();//身高
        String nickname = dataBean.getNickname();//用户名称
        dataBean.getSchool();
        dataBean.getWeight();//体重
        String constellation = dataBean.getConstellation();//星座
        String pic_count = dataBean.getPic_count();//照片数量
        String listen = dataBean.getListen();//个性签名
        int in_follow = dataBean.getIn_follow();//是否关注
        // Only 0 and 1 are handled. Any other value leaves the label and icon from whatever bean
        // this recycled holder showed before.
        if(in_follow == 0){
            holder.tvAttention.setText("关注");
            holder.tvAttention.setCompoundDrawablesWithIntrinsicBounds(null,mContext.getResources().getDrawable(R.mipmap.icon_guanzhu), null, null);
        }else if(in_follow == 1){
            holder.tvAttention.setCompoundDrawablesWithIntrinsicBounds(null,mContext.getResources().getDrawable(R.mipmap.icon_yiguanzhu), null, null);
            holder.tvAttention.setText("已关注");
        }
        // Example: pic_count "3" gives "3张", while exactly "0" gives "暂无".
        if(TextUtils.equals(pic_count,"0")){
            holder.tvShare.setText("暂无");
        }else {
            holder.tvShare.setText(pic_count+"张");
        }
        // Education and constellation are hidden when null or empty. Their text is still set
        // afterwards, to that null or empty value.
        if(TextUtils.isEmpty(education)){
            holder.tvEducation.setVisibility(View.GONE);
        }else {
            holder.tvEducation.setVisibility(View.VISIBLE);
        }
        holder.tvEducation.setText(education);

        // The signature text is set only when it is shown. A hidden tvDescribe keeps the text of
        // an earlier bean.
        if(TextUtils.isEmpty(listen)){
            holder.tvDescribe.setVisibility(View.GONE);
        }else {
            holder.tvDescribe.setVisibility(View.VISIBLE);
            holder.tvDescribe.setText(listen);
        }
        holder.tvAddress.setText(habitation);

        if(TextUtils.isEmpty(constellation)){
            holder.tvConstellation.setVisibility(View.GONE);
        }else {
            holder.tvConstellation.setVisibility(View.VISIBLE);
        }
        holder.tvConstellation.setText(constellation);

        holder.tvName.setText(nickname);

        // tvPoint is shown only when both age and height are shown. Example: age 25 with height
        // "170" shows age, point and height; age 0 with height "170" shows only height; age 25
        // with empty height shows only age.
        if(age > 0){
            holder.tvAge.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(height)){
                holder.tvPoint.setVisibility(View.GONE);
                holder.tvHeight.setVisibility(View.GONE);
            }else {
                holder.tvPoint.setVisibility(View.VISIBLE);
                holder.tvHeight.setVisibility(View.VISIBLE);
            }
        }else {
            holder.tvAge.setVisibility(View.GONE);
            holder.tvPoint.setVisibility(View.GONE);
            if(TextUtils.isEmpty(height)){
                holder.tvHeight.setVisibility(View.GONE);
            }else {
                holder.tvHeight.setVisibility(View.VISIBLE);
            }
        }
        holder.tvHeight.setText(height);
        // The age text is set even when tvAge is hidden, so for age 0 it holds "0岁".
        holder.tvAge.setText(age+"岁");

        // The same default avatar appears while head loads and when loading fails. Picasso also
        // cancels any earlier request still targeting this ImageView.
        Picasso.get()
                .load(head)
                .placeholder(R.mipmap.image_touxiang)
                .error(R.mipmap.image_touxiang)
                .into(holder.imgPhoto);

        // With no callback, no listeners are set here, and a recycled holder keeps any listeners
        // attached on an earlier bind.
        if(callBack != null){
            holder.tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when this row was bound, not read again at
                    // click time.
                    callBack.onShareItemClick(position,holder.tvShare);
                }
            });
            holder.tvChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onChatItemClick(position,holder.tvChat);
                }
            });
            holder.tvAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onAttentionItemClick(position,holder.tvAttention);
                }
            });
            holder.llDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onDetailsItemClick(position,holder.llDetails);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mHumanHeadData.size();
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter. ButterKnife fills the
     * annotated fields, so they cannot be private.
     */
    public class HumanHeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_human_head_img_photo)
        SelectableRoundedImageView imgPhoto;//头像
        @BindView(R.id.item_human_head_tv_address)
        TextView tvAddress;//家乡地址
        @BindView(R.id.item_human_head_tv_describe)
        TextView tvDescribe;//个性签名
        @BindView(R.id.item_human_head_tv_name)
        TextView tvName;//用户名称
        @BindView(R.id.item_human_head_img_vm)
        ImageView ImgVm;//认证标识
        @BindView(R.id.item_human_head_tv_age)
        TextView tvAge;//年龄
        @BindView(R.id.item_human_head_tv_height)
        TextView tvHeight;//身高
        @BindView(R.id.item_human_head_tv_point)
        TextView tvPoint;//岁点
        @BindView(R.id.item_human_head_tv_constellation)
        TextView tvConstellation;//星座
        @BindView(R.id.item_human_head_tv_education)
        TextView tvEducation;//教育程度
        @BindView(R.id.item_human_head_tv_share)
        TextView tvShare;//照片数量
        @BindView(R.id.item_human_head_tv_chat)
        TextView tvChat;//聊天
        @BindView(R.id.item_human_head_tv_attention)
        TextView tvAttention;//关注
        @BindView(R.id.item_human_head_ll_details)
        LinearLayout llDetails;//个人详情


        public HumanHeadHolder(@NonNull View itemView) {
            super(itemView);
            // getRootView on a freshly inflated row that has no parent returns itemView itself, so
            // the ids are looked up within the row.
            ButterKnife.bind(this, itemView.getRootView());
        }
    }

    /**
     * Each method receives the adapter position of the row and the view that was tapped.
     */
    public interface CallBack{
        /**
         * 照片分享点击事件监听
         * @param position 下标
         */
        void onShareItemClick(int position,View v);

        /**
         * 聊天点击事件监听
         * @param position 下标
         */
        void onChatItemClick(int position,View v);

        /**
         * 关注点击事件监听
         * @param position 下标
         */
        void onAttentionItemClick(int position,View v);

        /**
         * 详情点击事件监听
         * @param position 下标
         */
        void onDetailsItemClick(int position,View v);
    }
}
