/*
 * Drives a two-level city picker list. setData places the letter groups behind an empty
 * placeholder row and records where each first-letter run starts, and getPosition looks those
 * starts up for a letter index. Row 0 shows the hot-city grid, which HotFlowAdapter builds from
 * the data's major list. Every other row shows a letter title over a 3-column grid that
 * FlowAdapter builds from that group's cities. Cell taps go through the two click listeners, which
 * read the cell index from the view tag and report back to the activity.
 */
package com.belvalix.bean.psychology.adapter;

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
import com.belvalix.bean.psychology.entity.CityBean;
import com.belvalix.bean.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class PsychologyCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 热门城市布局
    private static final int TYPE_SEARCH_VIEW = 0;
    // 其他城市布局
    private static final int TYPE_CITY_ITEM = 1;
    // 布局类型个数
    private static final int TYPE_VIEW_COUNT = 2;
    /**
     * Row list: index 0 is an empty placeholder rendered as the hot-city block, and the remaining
     * entries are the letter groups from data.getAll().
     */
    private List<CityBean.DataBean.AllBean> mCities = new ArrayList<>();
    /**
     * Maps the first entry of each first-letter run to its adapter position; the LinkedHashMap
     * keeps insertion order, so getPosition scans starts from top to bottom.
     */
    private HashMap<CityBean.DataBean.AllBean, Integer> mLetterPos = new LinkedHashMap<>();
    private Context mContext;
    private CityBean.DataBean mData;
    private HotFlowAdapter hotFlowAdapter;
    private GridLayoutManager gridLayoutManager;
    private List<CityBean.DataBean.AllBean.ListsBean> mLists;
    private List<CityBean.DataBean.MajorBean.ListsBean> lists;

    public PsychologyCityAdapter(Context context) {
        this.mContext = context;
    }

    public CityBean.DataBean getData() {
        return mData;
    }

    /**
     * data and data.getAll() must be non-null. Each call appends to mCities and inserts another
     * empty AllBean at index 0 without clearing earlier entries.
     */
    public void setData(CityBean.DataBean data) {
        mData = data;
        mCities.addAll(data.getAll());
        mCities.add(0, new CityBean.DataBean.AllBean());
        mLetterPos.put(mCities.get(0), TYPE_CITY_ITEM);
        for (int i = 1; i < mCities.size(); i++) {
            CityBean.DataBean.AllBean preCity = mCities.get(i - 1);
            CityBean.DataBean.AllBean city = mCities.get(i);
            String preLetter = Utils.getFirstLetter(preCity.getTitle());
            String letter = Utils.getFirstLetter(city.getTitle());
            // Example: if getAll() has titles A, A, B at positions 1 to 3, position 2 is skipped
            // because it shares A with position 1, and B maps to 3. Position 1 is entered only if
            // its letter differs from whatever getFirstLetter returns for the placeholder's title.
            if (!TextUtils.equals(preLetter, letter)) {
                mLetterPos.put(city, i);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCities.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any view type other than 0 gets the letter-group layout.
        if (viewType != TYPE_SEARCH_VIEW) {
            return new DefaultViewHolder(View.inflate(mContext, R.layout.item_city_psychology, null));
        } else {
            return new HotViewHolder(View.inflate(mContext, R.layout.item_hot_city_psychology, null));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int position) {
        // Both fields are overwritten on every bind. mData is dereferenced here for every row, so
        // setData must run before any bind.
        mLists = mCities.get(position).getLists();
        lists = mData.getMajor().getLists();
        if (viewholder instanceof HotViewHolder) {
            RecyclerView rvHotCity = ((HotViewHolder) viewholder).mTHotFlCity;
            // The tag is null only on the first bind of this item view. It records that the
            // spacing decoration was added, because each addItemDecoration call adds another
            // decoration and the spacing would accumulate.
            if (viewholder.itemView.getTag() == null) {
                rvHotCity.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
                viewholder.itemView.setTag("item");
            }
            // On each bind this replaces the layout manager set in HotViewHolder's constructor and
            // builds a new HotFlowAdapter over the major list. The position passed is 0 because
            // only row 0 is a hot row.
            gridLayoutManager = new GridLayoutManager(mContext, 3);
            rvHotCity.setLayoutManager(gridLayoutManager);
            hotFlowAdapter = new HotFlowAdapter(mContext, lists, position);
            rvHotCity.setAdapter(hotFlowAdapter);
        }
        if (viewholder instanceof DefaultViewHolder) {
            DefaultViewHolder holder = (DefaultViewHolder) viewholder;
            TextView tvLetter = holder.mTvLetter;
            RecyclerView flHotCity = holder.mTflCity;
            tvLetter.setText(mCities.get(position).getTitle());
            // A row with a null or empty city list hides both its title and its grid, so empty
            // letter groups take no space.
            if (mLists != null && !(mLists.size() == 0)) {
                tvLetter.setVisibility(View.VISIBLE);
                flHotCity.setVisibility(View.VISIBLE);
            } else {
                tvLetter.setVisibility(View.GONE);
                flHotCity.setVisibility(View.GONE);
            }
            // holder.list is cleared and refilled in place rather than replaced, because the
            // holder's FlowAdapter keeps a reference to this same list.
            holder.list.clear();
            if (mLists != null) {
                holder.list.addAll(mLists);
            }
            // The grid adapter, layout manager and decoration are set up only on a holder's first
            // bind. A recycled holder only gets the new row position and a refresh of the refilled
            // list.
            if (holder.mRvAdapter == null) {
                holder.mRvAdapter = new FlowAdapter(mContext, holder.list,position);
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                holder.mTflCity.setLayoutManager(layoutManager);
                holder.mTflCity.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
                holder.mTflCity.setAdapter(holder.mRvAdapter);
            } else {
                holder.mRvAdapter.setPosition(position);
                holder.mRvAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the stored position of the first key whose title equals the upper-cased letter, or
     * -1 if none matches. Titles must match exactly, not just by first letter; for example,
     * getPosition("b") finds a key titled "B". letter must not be null.
     */
    public int getPosition(String letter) {
        for (CityBean.DataBean.AllBean city : mLetterPos.keySet()) {
            if (TextUtils.equals(city.getTitle(), letter.toUpperCase())) {
                return mLetterPos.get(city);
            }
        }
        return -1;
    }

    /**
     * 流式适配器
     */
    public static class FlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<CityBean.DataBean.AllBean.ListsBean> list;
        Context context;
        /**
         * Outer row position of this letter group. setPosition updates it when a holder is
         * rebound, and FlowItemClickListener forwards it to the activity.
         */
        int mPosition;

        public void setPosition(int position) {
            mPosition = position;
        }

        public FlowAdapter(Context context, List<CityBean.DataBean.AllBean.ListsBean> list, int position) {
            this.list = list;
            this.context = context;
            mPosition = position;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(View.inflate(context, R.layout.layout_city_tv, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
            TextView tvCity = ((MyHolder) viewholder).text;
            listsBean = list.get(position);
            // Both branches set both the text color and the background, so a recycled cell never
            // keeps the previous entry's style.
            if (listsBean.isSelect()) {
                tvCity.setTextColor(context.getResources().getColor(R.color.colorAccent));
                tvCity.setBackgroundResource(R.drawable.bg_selector_label_per);
            } else {
                tvCity.setTextColor(context.getResources().getColor(R.color.c_333333));
                tvCity.setBackgroundResource(R.drawable.bg_selector_city_nor);
            }
            // The tag is the cell's index in list; FlowItemClickListener.onClickBody casts it back
            // to Integer to find the tapped entry.
            tvCity.setTag(position);
            tvCity.setText(listsBean.getCity());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        private CityBean.DataBean.AllBean.ListsBean listsBean;
        class MyHolder extends RecyclerView.ViewHolder {
            private TextView text;

            public MyHolder(View itemView) {
                super(itemView);
                text = (TextView) itemView;
                text.setOnClickListener(new FlowItemClickListener(this,FlowAdapter.this));
            }

        }
    }

    /**
     * 热门城市流式适配器
     */
    public static class HotFlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<CityBean.DataBean.MajorBean.ListsBean> mHotList;
        Context context;
        /**
         * Row position given at creation, which is 0 when the outer onBindViewHolder builds it;
         * HotFlowItemClickListener forwards it to onHotClickListener.
         */
        int selectPosition;

        public void setSelectPosition(int position) {
            selectPosition = position;
        }

        public HotFlowAdapter(Context context, List<CityBean.DataBean.MajorBean.ListsBean> list, int position) {
            this.mHotList = list;
            this.context = context;
            selectPosition = position;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(View.inflate(context, R.layout.layout_city_tv, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            TextView tvLabelLo = ((MyHolder) viewHolder).text;
            CityBean.DataBean.MajorBean.ListsBean listsBean = mHotList.get(position);
            if (listsBean.isSelect()) {
                tvLabelLo.setTextColor(context.getResources().getColor(R.color.colorAccent));
                tvLabelLo.setBackgroundResource(R.drawable.bg_selector_label_per);
            } else {
                tvLabelLo.setTextColor(context.getResources().getColor(R.color.c_333333));
                tvLabelLo.setBackgroundResource(R.drawable.bg_selector_city_nor);
            }
            // The tag is the index into mHotList that HotFlowItemClickListener reads back on a
            // tap.
            tvLabelLo.setTag(position);
            tvLabelLo.setText(listsBean.getCity());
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
                text.setOnClickListener(new HotFlowItemClickListener(this,HotFlowAdapter.this));
            }

        }
    }
    public class DefaultViewHolder extends BaseViewHolder {
        TextView mTvLetter;
        RecyclerView mTflCity;
        private FlowAdapter mRvAdapter;
        private List<CityBean.DataBean.AllBean.ListsBean> list = new ArrayList<>();

        DefaultViewHolder(final View itemView) {
            super(itemView);
            // As an inner class, this holder overwrites the outer adapter's mContext with the item
            // view's context, which later inflate and dp2px calls then use.
            mContext = itemView.getContext();
            mTvLetter = (TextView) itemView.findViewById(R.id.item_city_tv_letter);
            mTflCity = (RecyclerView) itemView.findViewById(R.id.item_city_fl_city);
        }
    }

    public static class HotViewHolder extends BaseViewHolder {
        RecyclerView mTHotFlCity;

        HotViewHolder(final View itemView) {
            super(itemView);
            mTHotFlCity = (RecyclerView) itemView.findViewById(R.id.item_hot_city_fl_hot_city);
            // Sets a 3-column vertical grid with fixed size; the outer onBindViewHolder replaces
            // this manager with its own 3-column grid on every bind.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(itemView.getContext(), 3);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mTHotFlCity.setLayoutManager(linearLayoutManager);
            mTHotFlCity.setHasFixedSize(true);
        }
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {
        BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Converts dp to pixels using the display density and truncates the result; for example, 10 dp
     * at density 2.0 gives 20 px, and at density 1.5 gives 15 px.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // TYPE_VIEW_COUNT - 1 is 1, so only position 0, the placeholder inserted by setData, gets
        // the hot-city layout; positions 1 and up get the letter-group layout.
        if (position < TYPE_VIEW_COUNT - 1) {
            return TYPE_SEARCH_VIEW;
        }
        return TYPE_CITY_ITEM;
    }
}
