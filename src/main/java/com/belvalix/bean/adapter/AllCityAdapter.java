/*
 * Builds the city picker list. Row 0 shows a three-column grid of hot cities from the major list,
 * and every later row shows one group's title over its cities in a three-column grid. setData must
 * run before binding because onBindViewHolder reads mData. setData puts an empty bean at index 0
 * for the hot row and records where each new first letter begins, which getPosition returns for
 * letter lookups. A tap in either inner grid marks that city selected and calls AllCityActivity
 * with the outer row and the city index.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvalix.bean.R;
import com.belvalix.bean.common.SpaceItemDecoration;
import com.belvalix.bean.entity.AllCityBean;
import com.belvalix.bean.utils.Utils;
import com.belvalix.bean.view.AllCityActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class AllCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //    热门城市 布局
    private static final int TYPE_SEARCH_VIEW = 0;
    //    城市列表布局
    private static final int TYPE_CITY_ITEM = 1;
    //    总布局
    private static final int TYPE_VIEW_COUNT = 2;
    private Context mContext;
    private List<AllCityBean.DataBean.AllBean> mCities = new ArrayList<>();
    private List<AllCityBean.DataBean.AllBean.ListsBean> mLists;
    private List<AllCityBean.DataBean.MajorBean.ListsBean> lists;
    /**
     * Maps the group that starts each first letter to its adapter position. The LinkedHashMap
     * keeps insertion order, so getPosition scans from top to bottom.
     */
    private HashMap<AllCityBean.DataBean.AllBean, Integer> mLetterPos = new LinkedHashMap<>();
    private GridLayoutManager gridLayoutManager;
    private AllCityBean.DataBean mData;
    private HotFlowAdapter hotFlowAdapter;

    public AllCityAdapter(Context context) {
        this.mContext = context;
    }

    public AllCityBean.DataBean getData() {
        return mData;
    }

    /**
     * Groups are appended to mCities, which is not cleared here.
     */
    public void setData(AllCityBean.DataBean data) {
        mData = data;
        mCities.addAll(mData.getAll());
        // The empty bean at index 0 fills the hot-city row that getItemViewType assigns to
        // position 0.
        mCities.add(0, new AllCityBean.DataBean.AllBean());
        // The empty bean's key is mapped to position 1, the first real group.
        mLetterPos.put(mCities.get(0), TYPE_CITY_ITEM);
        // TYPE_CITY_ITEM (1) serves here as an offset: each group's first letter is compared with
        // the group before it. For example, groups Anqing, Anshan, Beijing at positions 1 to 3
        // record Beijing at 3, and position 1 is compared with the empty bean at 0.
        for (int i = TYPE_CITY_ITEM; i < mCities.size(); i++) {
            AllCityBean.DataBean.AllBean letterCityBean = mCities.get(i - TYPE_CITY_ITEM);
            AllCityBean.DataBean.AllBean cityBean = mCities.get(i);
            if (!TextUtils.equals(Utils.getFirstLetter(letterCityBean.getTitle()), Utils.getFirstLetter(cityBean.getTitle()))) {
                mLetterPos.put(cityBean, i);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < 1) {
            return TYPE_SEARCH_VIEW;
        } else {
            return TYPE_CITY_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        return mCities.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is passed through getItemViewType, which maps 0 to TYPE_SEARCH_VIEW and 1 to
        // TYPE_CITY_ITEM, so the holder chosen follows the type value.
        if (getItemViewType(viewType) != TYPE_SEARCH_VIEW) {
            return new DefaultViewHolder(View.inflate(mContext, R.layout.item_all_city, null));
        } else {
            return new HotViewHolder(View.inflate(mContext, R.layout.item_hot_city, null));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both fields are refreshed on every bind. For position 0, mLists is the empty bean's
        // list.
        mLists = mCities.get(position).getLists();
        lists = mData.getMajor().getLists();
        if (holder instanceof HotViewHolder) {
            RecyclerView mTHotFlCity = ((HotViewHolder) holder).mTHotFlCity;
            // The tag marks a hot row that already has its spacing decoration, so rebinding the
            // same holder does not add the decoration again.
            if (holder.itemView.getTag() == null) {
                mTHotFlCity.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
                holder.itemView.setTag("item");
            }
            //        热门城市
            gridLayoutManager = new GridLayoutManager(mContext, 3);
            mTHotFlCity.setLayoutManager(gridLayoutManager);
            hotFlowAdapter = new HotFlowAdapter(mContext, lists, position);
            mTHotFlCity.setAdapter(hotFlowAdapter);
        }
        if (holder instanceof AllCityAdapter.DefaultViewHolder) {
            TextView mTvLetter = ((DefaultViewHolder) holder).mTvLetter;
            RecyclerView mTflCity = ((DefaultViewHolder) holder).mTflCity;
            mTvLetter.setText(mCities.get(position).getTitle());
            // A group with no cities hides both its letter and its grid.
            if (mLists.size() != 0 && mLists != null) {
                mTvLetter.setVisibility(View.VISIBLE);
                mTflCity.setVisibility(View.VISIBLE);
            } else {
                mTvLetter.setVisibility(View.GONE);
                mTflCity.setVisibility(View.GONE);
            }
            ((DefaultViewHolder) holder).list.clear();
            ((DefaultViewHolder) holder).list.addAll(mLists);
            // Each holder keeps its own list copy and inner adapter. A recycled holder reuses them
            // and only updates the outer position, so clicks report the row the holder now shows.
            if (((DefaultViewHolder) holder).mRvAdapter == null) {
                ((DefaultViewHolder) holder).mRvAdapter = new FlowAdapter(mContext, ((DefaultViewHolder) holder).list, position);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                ((DefaultViewHolder) holder).mTflCity.setLayoutManager(gridLayoutManager);
                ((DefaultViewHolder) holder).mTflCity.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
                ((DefaultViewHolder) holder).mTflCity.setAdapter(((DefaultViewHolder) holder).mRvAdapter);
            } else {
                ((DefaultViewHolder) holder).mRvAdapter.setPosition(position);
                ((DefaultViewHolder) holder).mRvAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the stored start position of the group whose whole title equals the upper-cased
     * letter, or -1 if no group matches. For example, "b" matches a group titled "B".
     */
    public int getPosition(String letter) {
        for (AllCityBean.DataBean.AllBean key : mLetterPos.keySet()) {
            if (TextUtils.equals(key.getTitle(), letter.toUpperCase())) {
                return mLetterPos.get(key);
            }
        }
        return -1;
    }

    /**
     * Converts dp to pixels for the current screen and truncates the result to an int; for
     * example, 10 dp at density 3 gives 30.
     */
    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, mContext.getResources().getDisplayMetrics());
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {
        BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class DefaultViewHolder extends BaseViewHolder {
        private List<AllCityBean.DataBean.AllBean.ListsBean> list = new ArrayList<>();
        private FlowAdapter mRvAdapter;
        TextView mTvLetter;
        RecyclerView mTflCity;

        DefaultViewHolder(View itemView) {
            super(itemView);
            // Overwrites the outer adapter's mContext with this item view's context.
            mContext = itemView.getContext();
            mTvLetter = (TextView) itemView.findViewById(R.id.item_city_tv_letter);
            mTflCity = (RecyclerView) itemView.findViewById(R.id.item_city_fl_city);
        }
    }

    /**
     * 热门城市 holder
     */
    public static class HotViewHolder extends BaseViewHolder {
        RecyclerView mTHotFlCity;

        HotViewHolder(View itemView) {
            super(itemView);
            mTHotFlCity = itemView.findViewById(R.id.item_hot_city_fl_hot_city);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 3);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            mTHotFlCity.setLayoutManager(gridLayoutManager);
            mTHotFlCity.setHasFixedSize(true);
        }
    }

    /**
     * 热门城市 adapter
     */
    public static class HotFlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<AllCityBean.DataBean.MajorBean.ListsBean> mHotList;
        private Context context;
        /**
         * The outer adapter row that holds this grid, passed back to the activity on click.
         */
        private int selectPosition;

        public void setSelectPosition(int selectPosition) {
            this.selectPosition = selectPosition;
        }

        public HotFlowAdapter(Context context, List<AllCityBean.DataBean.MajorBean.ListsBean> mHotList, int selectPosition) {
            this.mHotList = mHotList;
            this.context = context;
            this.selectPosition = selectPosition;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HotFlowAdapter.MyHolder(View.inflate(context, R.layout.layout_city_tv, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView textview = ((MyHolder) holder).text;
            AllCityBean.DataBean.MajorBean.ListsBean listsBean = mHotList.get(position);
            if (listsBean.isSelect()) {
                textview.setTextColor(context.getResources().getColor(R.color.color1Accent));
                textview.setBackgroundResource(R.drawable.bg_selector_city_per);
            } else {
                textview.setTextColor(context.getResources().getColor(R.color.c_333333));
                textview.setBackgroundResource(R.drawable.bg_selector_city_nor);
            }
            // The tag carries the item index for the click listener that MyHolder sets once.
            textview.setTag(position);
            textview.setText(listsBean.getCity());
        }

        @Override
        public int getItemCount() {
            return mHotList.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            private TextView text;

            public MyHolder(View itemView) {
                super(itemView);
                text = (TextView) itemView;
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks the tapped city selected without clearing the others or redrawing.
                        // The activity receives the outer row and the tapped index, and context
                        // must be an AllCityActivity.
                        mHotList.get((Integer) v.getTag()).setSelect(true);
                        ((AllCityActivity) context).onHotClickListener(selectPosition, (Integer) v.getTag());
                    }
                });
            }
        }
    }

    /**
     * 普通 adapter
     */
    public static class FlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<AllCityBean.DataBean.AllBean.ListsBean> list;
        private Context context;
        /**
         * The item bound most recently; it is used only inside onBindViewHolder.
         */
        private AllCityBean.DataBean.AllBean.ListsBean listsBean;
        private int mPosition;

        /**
         * Called on rebind so that clicks from a recycled grid report the row it now shows.
         */
        public void setPosition(int position) {
            mPosition = position;
        }

        public FlowAdapter(Context context, List<AllCityBean.DataBean.AllBean.ListsBean> list, int position) {
            this.list = list;
            this.context = context;
            this.mPosition = position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(View.inflate(context, R.layout.layout_city_tv, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView textview = ((MyHolder) holder).text;
            listsBean = list.get(position);
            if (listsBean.isSelect()) {
                textview.setTextColor(context.getResources().getColor(R.color.color1Accent));
                textview.setBackgroundResource(R.drawable.bg_selector_city_per);
            } else {
                textview.setTextColor(context.getResources().getColor(R.color.c_333333));
                textview.setBackgroundResource(R.drawable.bg_selector_city_nor);
            }
            textview.setTag(position);
            textview.setText(listsBean.getCity());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            private TextView text;

            public MyHolder(View itemView) {
                super(itemView);
                text = (TextView) itemView;
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks the city selected and reports mPosition plus the tapped index to
                        // AllCityActivity. No other item is deselected.
                        list.get((Integer) v.getTag()).setSelect(true);
                        ((AllCityActivity) context).OnClickListener(mPosition, (Integer) v.getTag());
                    }
                });
            }
        }
    }
}
