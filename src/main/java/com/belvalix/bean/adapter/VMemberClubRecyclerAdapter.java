/*
 * Shows club members in a RecyclerView. onCreateViewHolder inflates item_recycler_vip_member_club,
 * and the ViewHolder binds its views once with ButterKnife. onBindViewHolder then copies one
 * DataBean into those views and loads the avatar with Glide. The follow state sets the attention
 * button's text and icon, and an empty self-description hides its text view. Clicks on share,
 * chat, attention and the details area go to an optional CallBack along with the row position.
 * Listeners are attached only while a callback is set, so setCallBack must be called before rows
 * are bound.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.common.SelectableRoundedImageView;
import com.belvalix.bean.entity.VMemberClubBean;

import java.util.List;

/**
 * @describe 俱乐部列表adapter
 */
public class VMemberClubRecyclerAdapter extends RecyclerView.Adapter<VMemberClubRecyclerAdapter.ViewHolder> {
    /**
     * The backing list is held by reference, not copied. getItemCount reads its size, so callers
     * who change the list must notify the adapter.
     */
    private List<VMemberClubBean.DataBean> mRollList;
    private Context mContext;
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater mInflater;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Optional receiver for row clicks. When it is null, onBindViewHolder attaches no listeners.
     */
    private CallBack callBack;

    public VMemberClubRecyclerAdapter(List<VMemberClubBean.DataBean> rollList, Context context) {
        this.mRollList = rollList;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is passed only so
        // the row's layout params are resolved.
        return new ViewHolder(mInflater.inflate(R.layout.item_recycler_vip_member_club, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // i is both the list index and the position passed to the CallBack methods.
        VMemberClubBean.DataBean dataBean = mRollList.get(i);
        int age = dataBean.getAge();
        final String education = dataBean.getEducation();
        dataBean.getGender();
        String habitation = dataBean.getHabitation();
        String head = dataBean.getHead();
        String height = dataBean.getHeight();
        String nickname = dataBean.getNickname();
        dataBean.getSchool();
        dataBean.getWeight();
        String constellation = dataBean.getConstellation();
        String Listen = dataBean.getListen();
        int in_follow = dataBean.getIn_follow();
        // Only 0 and 1 are handled. 0 shows 关注 with icon_guanzhu, and 1 shows 已关注 with
        // icon_yiguanzhu. Any other value leaves the text and icon from the layout, or from the
        // row this holder showed before.
        if (in_follow == 0) {
            viewHolder.tvAttention.setText("关注");
            Drawable drawable =  mContext.getResources().getDrawable(R.mipmap.icon_guanzhu);
            // The icon goes in the top slot, above the text; the other three slots are cleared.
            viewHolder.tvAttention.setCompoundDrawablesWithIntrinsicBounds(null,
                    drawable,null,null);
        } else if (in_follow == 1) {
            Drawable drawable =  mContext.getResources().getDrawable(R.mipmap.icon_yiguanzhu);
            viewHolder.tvAttention.setCompoundDrawablesWithIntrinsicBounds(null,
                    drawable,null,null);
            viewHolder.tvAttention.setText("已关注");
        }
        viewHolder.tvEducation.setText(education);
        // A null or empty listen text hides the description with GONE, so it takes no space.
        // Otherwise the view is made visible again, which matters when this holder was hidden for
        // an earlier row.
        if (TextUtils.isEmpty(Listen)) {
            viewHolder.tvDescribe.setVisibility(View.GONE);
        } else {
            viewHolder.tvDescribe.setVisibility(View.VISIBLE);
            viewHolder.tvDescribe.setText(Listen);
        }
        viewHolder.tvAddress.setText(habitation);
        viewHolder.tvConstellation.setText(constellation);
        viewHolder.tvName.setText(nickname);
        viewHolder.tvHeight.setText(height);
        // Age is an int shown with 岁: 30 becomes 30岁.
        viewHolder.tvAge.setText(age + "岁");
        // The image_touxiang mipmap stands in while head loads and if the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.image_touxiang)
                .error(R.mipmap.image_touxiang);
        Glide.with(mContext).applyDefaultRequestOptions(options).load(head).into(viewHolder.imgPhoto);
        // The anonymous listeners capture i and this holder. Each click therefore reports the
        // position the row had when it was bound.
        if (callBack != null) {
            viewHolder.tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onShareItemClick(i, viewHolder.tvShare);
                }
            });
            viewHolder.tvChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onChatItemClick(i, viewHolder.tvChat);

                }
            });
            viewHolder.tvAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onAttentionItemClick(i, viewHolder.tvAttention);

                }
            });
            viewHolder.llDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onDetailsItemClick(i, viewHolder.llDetails);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list directly; a null list would throw a NullPointerException
        // here.
        return mRollList.size();
    }

    /**
     * This is a non-static inner class, so every holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_recycler_vip_member_club_tv_chat)
        TextView tvChat;//开始聊天
        @BindView(R.id.item_recycler_vip_member_club_tv_attention)
        TextView tvAttention;//关注
        @BindView(R.id.item_recycler_vip_member_club_tv_share)
        TextView tvShare;//分享
        @BindView(R.id.item_recycler_vip_member_club_tv_name)
        TextView tvName;//昵称
        @BindView(R.id.item_recycler_vip_member_club_tv_address)
        TextView tvAddress;//住址
        @BindView(R.id.item_recycler_vip_member_club_tv_describe)
        TextView tvDescribe;//自我描述
        @BindView(R.id.item_recycler_vip_member_club_img_photo)
        SelectableRoundedImageView imgPhoto;//头像
        @BindView(R.id.item_recycler_vip_member_club_img_vm)
        ImageView ImgVm;//VM展示
        @BindView(R.id.item_recycler_vip_member_club_tv_age)
        TextView tvAge;//年龄
        @BindView(R.id.item_recycler_vip_member_club_tv_height)
        TextView tvHeight;//身高
        @BindView(R.id.item_recycler_vip_member_club_tv_constellation)
        TextView tvConstellation;//星座
        @BindView(R.id.item_recycler_vip_member_club_tv_education)
        TextView tvEducation;//学位
        @BindView(R.id.item_recycler_vip_member_club_ll_details)
        LinearLayout llDetails;//详情

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // getRootView returns itemView itself here, because the row was inflated without being
            // attached to parent. The fields are bound once, for the holder's whole lifetime.
            ButterKnife.bind(ViewHolder.this, itemView.getRootView());
        }
    }

    /**
     * Receiver for row clicks. Each method gets the bound position and the view that was clicked.
     */
    public interface CallBack {
        void onAttentionItemClick(int position, View view);

        void onChatItemClick(int position, View view);

        void onShareItemClick(int position, View view);

        void onDetailsItemClick(int position, View view);
    }
}
