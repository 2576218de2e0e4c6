/*
 * Lists AlbumUploadBean entries as avatar-and-nickname rows in a RecyclerView and passes avatar
 * taps to an optional CallBack. Each holder finds its two views once, when it is created.
 * onBindViewHolder therefore only loads the head URL through Glide, sets the nickname and replaces
 * the tap listener.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.entity.AlbumUploadBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FindPeopleAdapter extends RecyclerView.Adapter<FindPeopleAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater mInflater;
    private List<AlbumUploadBean.DataBean> imageList;
    private  CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public FindPeopleAdapter(Context context, List<AlbumUploadBean.DataBean> infoBeans) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // Keeps the caller's list itself, not a copy, so later changes to it show after the caller
        // notifies the adapter.
        imageList = infoBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row gets layout params suited to
        // the RecyclerView.
        View view = mInflater.inflate(R.layout.item_find_people, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // The avatar resource is the placeholder while loading and the fallback if the head URL
        // fails to load.
        Glide.with(mContext)
                .applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.mipmap.image_touxiang)
                        .error(R.mipmap.image_touxiang))
                .load(imageList.get(position).getHead())
                .into(viewHolder.imgPhoto);

        // A new listener on each bind captures this bind's position. The callback is passed the
        // holder's avatar view, which is the same view that was tapped.
        viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onItemClick(viewHolder.imgPhoto,position);
                }
            }
        });

        viewHolder.tvNickname.setText(imageList.get(position).getNickname());
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView imgPhoto;
        public TextView tvNickname;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgPhoto = (CircleImageView) itemView.findViewById(R.id.item_find_people_img_photo);
            tvNickname = (TextView) itemView.findViewById(R.id.item_find_people_tv_nickname);
        }
    }

    public interface CallBack {
        void onItemClick(View v, int position);
    }
}
