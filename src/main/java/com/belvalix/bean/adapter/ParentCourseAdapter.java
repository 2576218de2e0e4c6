/*
 * Shows course categories, each as a title above a nested three-column grid of course titles. Each
 * outer holder owns a list that onBindViewHolder refills in place, and that same list object backs
 * the holder's FlowAdapter, so an inner refresh shows the current category's items. A tap in the
 * grid marks that item selected and goes to FlowAdapter's callback with the category and item
 * indexes. This adapter then forwards it to its own callback with the category index added in
 * front.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvalix.bean.R;
import com.belvalix.bean.common.SpaceItemDecoration;
import com.belvalix.bean.entity.TeachCourseBean;

import java.util.ArrayList;
import java.util.List;

public class ParentCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<TeachCourseBean.DataBean> mTeachCourseList;
    private GridLayoutManager gridLayoutManager;

    public ParentCourseAdapter(Context mContext, List<TeachCourseBean.DataBean> mTeachCourseList) {
        this.mContext = mContext;
        this.mTeachCourseList = mTeachCourseList;
    }

    @Override
    public int getItemCount() {
        // mTeachCourseList must not be null, since its size is read directly.
        return mTeachCourseList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for the position
     * it was first created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class DefaultViewHolder extends RecyclerView.ViewHolder {
        /**
         * Owned by the holder and passed to FlowAdapter as the same object, so refilling it here
         * changes what the inner grid shows without building a new adapter.
         */
        private List<TeachCourseBean.DataBean.ListsBean> list = new ArrayList<>();
        TextView tvCategory;
        RecyclerView rvCategory;
        private FlowAdapter mRvAdapter;

        DefaultViewHolder(View itemView) {
            super(itemView);
            // This replaces the outer adapter's mContext with the item view's context.
            mContext = itemView.getContext();
            tvCategory = (TextView) itemView.findViewById(R.id.item_teach_course_tv_category);
            rvCategory = (RecyclerView) itemView.findViewById(R.id.item_teach_course_fl_category);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = View.inflate(mContext, R.layout.item_teach_course, null);
        return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        String title = mTeachCourseList.get(position).getTitle();
        DefaultViewHolder holder = (DefaultViewHolder) viewHolder;

        holder.tvCategory.setText(title);
        holder.list.clear();
        // getLists must not return null, or addAll throws.
        holder.list.addAll(mTeachCourseList.get(position).getLists());

        // The layout manager, spacing decoration and adapter are set up once per holder. Doing it
        // on each rebind would stack another SpaceItemDecoration every time.
        if (holder.mRvAdapter == null) {
            holder.mRvAdapter = new FlowAdapter(mContext, holder.list, position);
            // The gridLayoutManager field keeps only the manager created last, while each holder's
            // RecyclerView keeps its own.
            gridLayoutManager = new GridLayoutManager(mContext, 3);
            holder.rvCategory.setLayoutManager(gridLayoutManager);
            holder.rvCategory.addItemDecoration(new SpaceItemDecoration(dp2px(10f)));
            holder.rvCategory.setAdapter(holder.mRvAdapter);
        } else {
            // A rebound holder keeps its adapter. Only the category index and the refilled list
            // change, so notifyDataSetChanged redraws all cells.
            holder.mRvAdapter.setPosition(position);
            holder.mRvAdapter.notifyDataSetChanged();
        }

        // The callback is replaced on each bind so that the captured position matches the category
        // now shown.
        holder.mRvAdapter.setCallBack(new FlowAdapter.CallBack() {
            @Override
            public void onItemClick(int rvPosition, int rvItemPosition) {
                if (callBack != null) {
                    callBack.onItemClick(position, rvPosition, rvItemPosition);
                }
            }
        });


    }

    /**
     * Converts dp to pixels with the display density and truncates the result, e.g. 10dp at
     * density 2.75 gives 27.5, which becomes 27.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    public interface CallBack {
        /**
         * position and rvPosition both carry the category index, and rvItemPosition is the index
         * within that category's list.
         */
        void onItemClick(int position, int rvPosition, int rvItemPosition);
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public static class FlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<TeachCourseBean.DataBean.ListsBean> list;
        private Context context;
        private TeachCourseBean.DataBean.ListsBean listsBean;
        /**
         * The index of the category this grid belongs to. It is sent with every click.
         */
        private int mPosition;

        public void setPosition(int position) {
            this.mPosition = position;
        }

        public FlowAdapter(Context context, List<TeachCourseBean.DataBean.ListsBean> list, int mPosition) {
            this.list = list;
            this.context = context;
            this.mPosition = mPosition;
        }

        public interface CallBack {
            void onItemClick(int position, int itemPosition);
        }

        private CallBack callBack;

        public void setCallBack(CallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(View.inflate(context, R.layout.layout_tv, null));
        }

        class MyHolder extends RecyclerView.ViewHolder {

            private TextView text;

            public MyHolder(View itemView) {
                super(itemView);
                text = (TextView) itemView;
                // The cell index comes from the view tag set in onBindViewHolder, because the
                // holder is built before it is bound to any position.
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag is stored on the list item, so it outlives rebinding and
                        // decides the colors in onBindViewHolder.
                        list.get((int) view.getTag()).setSelect(true);
                        if (callBack != null) {
                            callBack.onItemClick(mPosition, (int) view.getTag());
                        }
                    }
                });
            }

        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView view = ((MyHolder) holder).text;
            listsBean = list.get(position);

            // Selected items get white text on bg_selector_per, and others get c_333333 text on
            // bg_selector_nor. Both branches set both values, so a recycled cell never keeps the
            // old state.
            if (listsBean.isSelect()) {
                view.setTextColor(context.getResources().getColor(R.color.white));
                view.setBackgroundResource(R.drawable.bg_selector_per);
            } else {
                view.setTextColor(context.getResources().getColor(R.color.c_333333));
                view.setBackgroundResource(R.drawable.bg_selector_nor);
            }
            // The tag has to be reset on every bind because recycled cells move to new positions,
            // and the click listener reads it.
            view.setTag(position);
            view.setText(listsBean.getTitle());

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

    }


}
