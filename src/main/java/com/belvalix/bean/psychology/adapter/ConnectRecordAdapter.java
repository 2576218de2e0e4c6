/*
 * Lists contact records in a RecyclerView, filling each item_connect_record row with education,
 * identity, major, name, school, date and a gender icon from ConnectRecordBean.DataBean. The view
 * fields belong to the adapter, not the holder: onBindViewHolder rebinds them to the row being
 * bound, so they point at that row only until the next bind. Taps on a row's ll go through
 * ItemClickListener to the optional CallBack, with the position captured at bind time.
 */
package com.belvalix.bean.psychology.adapter;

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

import cn.leo.click.SingleClick;

import com.belvalix.bean.R;
import com.belvalix.bean.psychology.entity.ConnectRecordBean;

import java.util.List;

public class ConnectRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ConnectRecordBean.DataBean> mList;
    private Context mContext;
    /**
     * Holds the most recently created holder; each onCreateViewHolder call overwrites it.
     */
    private ViewHolder viewHolder;
    @BindView(R.id.item_connect_record_tv_name)
    TextView tvName;
    @BindView(R.id.item_connect_record_img_gender)
    ImageView imgGender;
    @BindView(R.id.item_connect_record_tv_school)
    TextView tvSchool;
    @BindView(R.id.item_connect_record_tv_post)
    TextView tvPost;
    @BindView(R.id.item_connect_record_tv_major)
    TextView tvMajor;
    @BindView(R.id.item_connect_record_tv_education)
    TextView tvEducation;
    @BindView(R.id.item_connect_record_tv_time)
    TextView tvTime;
    @BindView(R.id.item_connect_record_ll)
    LinearLayout ll;
    /**
     * May be null, in which case clicks are ignored until setCallBack is called.
     */
    CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public ConnectRecordAdapter(List<ConnectRecordBean.DataBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        viewHolder = new ViewHolder(View.inflate(mContext, R.layout.item_connect_record, null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // This must run before any field is used below, because the fields still point at the
        // views of whichever row was bound last.
        ButterKnife.bind(this, holder.itemView);
        // A new listener on each bind replaces the old one, so a recycled row reports its new
        // position.
        ll.setOnClickListener(new ItemClickListener(position));
        String educationStr = mList.get(position).getEducation();
        String identity = mList.get(position).getIdentity();
        String major = mList.get(position).getMajor();
        String name = mList.get(position).getC_naem();
        String sex = mList.get(position).getSex();
        String school = mList.get(position).getSchool();
        String date = mList.get(position).getDate();
        tvEducation.setText(educationStr);
        tvMajor.setText(major);
        tvSchool.setText(school);
        tvName.setText(name);
        tvPost.setText(identity);
        tvTime.setText(date);
        // Only these two values set an icon. Null or any other value clears the image,
        // so a recycled row does not keep the icon it had.
        if (TextUtils.equals(sex, "男")) {
            imgGender.setImageResource(R.mipmap.nansheng_ico);
        } else if (TextUtils.equals(sex, "女")) {
            imgGender.setImageResource(R.mipmap.nvsheng_ico);
        } else {
            imgGender.setImageDrawable(null);
        }

    }


    @Override
    public int getItemCount() {
        // The list is kept as passed, so this reads its current size on every call.
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }


    }

    public interface CallBack {
        public void onItemClick(View view, int position);
    }

    private class ItemClickListener implements View.OnClickListener {

        /**
         * The position at bind time; it only changes when the row is bound again.
         */
        int position;

        public ItemClickListener(int position) {
            this.position = position;
        }


        @SingleClick
        @Override
        public void onClick(View v) {

            if (callBack != null) {
                // Passes v, the clicked row's layout, since the listener is only attached to
                // that row's ll.
                callBack.onItemClick(v, position);
            }

        }
    }
}
