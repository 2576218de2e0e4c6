/*
 * Shows a mixed list of profile entries and ad views in a RecyclerView. The view type comes only
 * from position: index 0 is inflated as an ExpressTopHolder and every other index as an
 * ExpressMainHolder. At bind time each item's ADData type picks the path. Normal items are cast to
 * MainRecommendBean.DataBean and bound as profiles, while ad items are cast to AdData and their
 * view is placed in a main holder. The list passed in is held and changed directly by the append,
 * insert and remove methods, which then notify the RecyclerView.
 */
package com.belvalix.bean.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.common.AdData;
import com.belvalix.bean.common.ExpressMainHolder;
import com.belvalix.bean.common.ExpressTopHolder;
import com.belvalix.bean.entity.MainRecommendBean;

import java.util.ArrayList;
import java.util.List;

public class MainRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_TOP = 0;
    public static final int TYPE_MAIN = 1;

    private List<ADData> mAdDataList;

    private Activity mActivity;

    private ExpressTopHolder.CallBack mTopClickListener;

    private ExpressMainHolder.CallBack mMainClickListener;

    /**
     * Items must report TYPE_NORMAL only if they are MainRecommendBean.DataBean and TYPE_AD only
     * if they are AdData, because binding casts on that tag.
     */
    public interface ADData {
        int TYPE_NORMAL = 1;
        int TYPE_AD = 2;

        int getDataType();
    }

    private LayoutInflater mInflater;

    public MainRecommendAdapter(List<ADData> adDataList, Activity mActivity) {
        this.mAdDataList = adDataList;
        this.mInflater = LayoutInflater.from(mActivity);
        this.mActivity = mActivity;
    }

    @Override
    public int getItemCount() {
        return mAdDataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TOP:
                return new ExpressTopHolder(mInflater.inflate(R.layout.item_top_recommend, parent, false));
            case TYPE_MAIN:
            default:
                return new ExpressMainHolder(mInflater.inflate(R.layout.item_main_recommend, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ButterKnife.bind(this, holder.itemView.getRootView());
        // An ad placed at index 0 gets a top holder, which binds nothing for ads; only the
        // listener is attached.
        if (holder instanceof ExpressTopHolder) {
            ExpressTopHolder topHolder = (ExpressTopHolder) holder;
            if (mAdDataList.get(position).getDataType() == ADData.TYPE_NORMAL) {
                //非广告数据
                MainRecommendBean.DataBean nativeResponse = (MainRecommendBean.DataBean) mAdDataList.get(position);
                topHolder.bind(mActivity, nativeResponse, position);
            }

            // Listeners are pushed into the holder on every bind, so one set after rows were shown
            // reaches them on their next bind.
            if (mTopClickListener != null) {
                topHolder.setCallBack(mTopClickListener);
            }

        } else if (holder instanceof ExpressMainHolder) {
            ExpressMainHolder mainHolder = (ExpressMainHolder) holder;
            if (mAdDataList.get(position).getDataType() == ADData.TYPE_NORMAL) {
                //非广告数据
                MainRecommendBean.DataBean nativeResponse = (MainRecommendBean.DataBean) mAdDataList.get(position);
                mainHolder.bind(mActivity, nativeResponse, position);
            } else if (mAdDataList.get(position).getDataType() == ADData.TYPE_AD) {
                //广告数据
                mainHolder.bindView(((AdData) mAdDataList.get(position)).getView(), position);
            }

            if (mMainClickListener != null) {
                mainHolder.setCallBack(mMainClickListener);
            }
        }
    }

    /**
     * Redraws every row, not just the appended range.
     */
    public void appendData(ArrayList<? extends ADData> adDataList) {
        mAdDataList.addAll(adDataList);
        notifyDataSetChanged();
    }

    /**
     * Because the type is position-based, an item inserted at 0 becomes the top row and the former
     * first item turns into a main row. position must lie between 0 and the size, or List.add
     * throws.
     */
    public void insertPosition(int position, ADData adData) {
        mAdDataList.add(position, adData);
        notifyItemInserted(position);
    }

    public void removePosition(int position) {
        mAdDataList.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnTopClickListener(ExpressTopHolder.CallBack mTopClickListener) {
        this.mTopClickListener = mTopClickListener;
    }

    public void setOnMainClickListener(ExpressMainHolder.CallBack mMainClickListener) {
        this.mMainClickListener = mMainClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        int dataType = 0;
        switch (position) {
            case 0:
                dataType = TYPE_TOP;
                break;
            default:
                dataType = TYPE_MAIN;
                break;
        }
        return dataType;
    }
}
