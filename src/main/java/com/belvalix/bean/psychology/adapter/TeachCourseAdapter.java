/*
 * Binds a list of course categories to rows inflated from item_teach_course, each holding a title
 * and a nested RecyclerView. Every bind gives the nested grid a fresh three-column
 * GridLayoutManager and a fresh FlowAdapter over that category's lists. Inner taps are then sent
 * to this adapter's CallBack together with the inner adapter and the outer position. Selection
 * state lives in each ListsBean's select flag, which FlowAdapter only reads, so the listener must
 * set the flags and notify the FlowAdapter it receives for the grid to change.
 */
package com.belvalix.bean.psychology.adapter;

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
import com.belvalix.bean.psychology.entity.TeachCourseBean;

import java.util.List;

/**
 * Each row shows a course category above a three-column grid of its courses. A tap in the grid is
 * reported with the row position and the course index.
 */
public class TeachCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list, read live by bind and getItemCount.
     */
    private List<TeachCourseBean.DataBean> mList;
    private Context context;
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public TeachCourseAdapter(List<TeachCourseBean.DataBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass serves as the
        // holder; it caches no views.
        return new RecyclerView.ViewHolder(View.inflate(context, R.layout.item_teach_course, null)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TeachCourseBean.DataBean dataBean = mList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.item_teach_course_tv_category)).setText(dataBean.getTitle());
        RecyclerView flCategory = holder.itemView.findViewById(R.id.item_teach_course_fl_category);
        // The tag marks a holder whose grid already has its spacing, so rebinding does not stack it.
        if (holder.itemView.getTag() == null) {
            // Converts 10 dp to pixels for this screen, for example 30 px at a density of 3.
            flCategory.addItemDecoration(new SpaceItemDecoration((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    context.getResources().getDisplayMetrics())));
            holder.itemView.setTag("item");
        }
        // A new layout manager and adapter are set on each bind, so a recycled row drops the
        // previous category's grid entirely.
        flCategory.setLayoutManager(new GridLayoutManager(context, 3));
        FlowAdapter flowAdapter = new FlowAdapter(context, dataBean.getLists());
        flCategory.setAdapter(flowAdapter);
        // Passing flowAdapter lets the listener refresh only this row's grid after changing select
        // flags, while position and index identify the category and the course.
        flowAdapter.setCallBack((view, index) -> {
            if (callBack != null) {
                callBack.onAdapterListener(flowAdapter, position, index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Selected courses show white text on violet, the rest dark text on the normal background.
     * A click only reports the index; the listener updates the data and refreshes.
     */
    public static class FlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The course list of one category, the same object held in its DataBean.
         */
        private List<TeachCourseBean.DataBean.ListsBean> list;
        private Context context;
        private CallBack callBack;

        public void setCallBack(CallBack callBack) {
            this.callBack = callBack;
        }

        public FlowAdapter(Context context, List<TeachCourseBean.DataBean.ListsBean> list) {
            this.list = list;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            return new RecyclerView.ViewHolder(View.inflate(context, R.layout.layout_tv, null)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The root view of layout_tv must be a TextView, because itemView is cast to one here.
            TextView text = (TextView) holder.itemView;
            TeachCourseBean.DataBean.ListsBean listsBean = list.get(position);
            // Colour and background are set in both states, so a recycled cell shows only its own
            // selection.
            text.setTextColor(context.getResources().getColor(listsBean.isSelect() ? R.color.white : R.color.c_333333));
            text.setBackgroundResource(listsBean.isSelect() ? R.drawable.bg_round_violet : R.drawable.bg_selector_nor);
            text.setText(listsBean.getTitle());
            // The listener captures this bind's position and reports it as the course index.
            holder.itemView.setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.itemChecked(holder.itemView, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public interface CallBack {
            void itemChecked(View view, int adapterPosition);
        }
    }

    /**
     * Receives the inner adapter, the category row position and the course index within that row.
     */
    public interface CallBack {
        void onAdapterListener(FlowAdapter flowAdapter, int position, int index);
    }
}
