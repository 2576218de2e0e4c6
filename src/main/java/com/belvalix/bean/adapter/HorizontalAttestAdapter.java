/*
 * Shows a horizontal row of verification badges from a list of label strings. Each item shows its
 * label and picks an icon by matching the label against seven fixed names, falling back to a
 * default image. The list is used as given, so its size and order decide the items.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvalix.bean.R;

import java.util.List;

public class HorizontalAttestAdapter extends RecyclerView.Adapter<HorizontalAttestAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;

    private List<String> mAttestList;

    public HorizontalAttestAdapter(Context context, List<String> mAttestList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mAttestList = mAttestList;
    }

    @NonNull
    @Override
    public HorizontalAttestAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to parent itself; parent
        // still supplies the layout params.
        return new ViewHolder(mInflater.inflate(R.layout.item_horizontal_attest, parent, false));//实例化ViewHolder
    }

    @Override
    public void onBindViewHolder(@NonNull final HorizontalAttestAdapter.ViewHolder holder, int position) {
        ImageView imgName = holder.imgName;
        TextView tvName = holder.tvName;
        int imageResource;
        String tv = mAttestList.get(position);
        tvName.setText(tv);
        // TextUtils.equals is null-safe, so a null label matches nothing and gets the default
        // image. Any label not listed here gets it too, for example one with extra spaces.
        if (TextUtils.equals(tv, "手机")) {//手机
            imageResource = R.mipmap.icon_phone_verify;
        } else if (TextUtils.equals(tv, "头像")) {//头像
            imageResource = R.mipmap.icon_avatar_verify;
        } else if (TextUtils.equals(tv, "身份")) {//身份
            imageResource = R.mipmap.icon_idcard_verify;
        } else if (TextUtils.equals(tv, "职业")) {//职业
            imageResource = R.mipmap.icon_work_verify;
        } else if (TextUtils.equals(tv, "学历")) {//学历
            imageResource = R.mipmap.icon_education_verify;
        } else if (TextUtils.equals(tv, "车辆")) {//车辆
            imageResource = R.mipmap.icon_car_verify;
        } else if (TextUtils.equals(tv, "房产")) {//房产
            imageResource = R.mipmap.icon_house_verify;
        } else {
            imageResource = R.mipmap.default_image;
        }
        imgName.setImageResource(imageResource);
    }

    @Override
    public int getItemCount() {
        // The list is read live, so changes to it appear only after a notify call.
        return mAttestList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgName;
        public TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgName = itemView.findViewById(R.id.item_horizontal_attest_img_name);
            tvName = itemView.findViewById(R.id.item_horizontal_attest_tv_name);
        }
    }
}
