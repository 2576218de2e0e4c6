/*
 * Shows a two-level course picker. The outer adapter gives each category DataBean its own row,
 * holding a title and an inner three-column grid FlowAdapter over that category's ListsBean
 * entries. A tap in the grid marks that entry selected and reports (outer row, inner index)
 * through FlowAdapter.CallBack. The outer adapter turns this into its own CallBack with the outer
 * position added. Each holder owns the list the inner adapter reads, so rebinding refills that
 * list in place.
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

import cn.leo.click.SingleClick;

import com.belvalix.bean.R;
import com.belvalix.bean.common.SpaceItemDecoration;
import com.belvalix.bean.psychology.entity.TeachCourseBean;

import java.util.ArrayList;
import java.util.List;

public class ParentCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<TeachCourseBean.DataBean> mTeachCourseList;
    private CallBack callBack;
    /**
     * Holds only the most recently created manager; each inner grid gets its own new instance when
     * its holder is first bound.
     */
    private GridLayoutManager gridLayoutManager;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public ParentCourseAdapter(Context context, List<TeachCourseBean.DataBean> mTeachCourseList) {
        this.mContext = context;
        this.mTeachCourseList = mTeachCourseList;
    }

    @Override
    public int getItemCount() {
        return mTeachCourseList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item layout's root layout params are not applied from
        // the RecyclerView.
        return new DefaultViewHolder(View.inflate(mContext,R.layout.item_teach_course,null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        String title = mTeachCourseList.get(position).getTitle();
        DefaultViewHolder defaultViewHolder = (DefaultViewHolder) holder;
        defaultViewHolder.tvCategory.setText(title);
        // The inner FlowAdapter keeps a reference to this same list, so clearing and refilling it
        // changes what the grid shows without a new adapter. If getLists returns null, addAll
        // throws NullPointerException.
        defaultViewHolder.list.clear();
        defaultViewHolder.list.addAll(mTeachCourseList.get(position).getLists());
        // Setup runs only once per holder, so the spacing decoration is added once and does not
        // pile up on rebinds.
        if (defaultViewHolder.mRvAdapter == null) {
            defaultViewHolder.mRvAdapter = new FlowAdapter(mContext, defaultViewHolder.list,position);
            gridLayoutManager = new GridLayoutManager(mContext, 3);
            defaultViewHolder.rvCategory.setLayoutManager(gridLayoutManager);
            defaultViewHolder.rvCategory.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
            defaultViewHolder.rvCategory.setAdapter(defaultViewHolder.mRvAdapter);
        } else {
            // Because getItemViewType makes each position its own view type, this branch only runs
            // when a holder is rebound for the same position.
            defaultViewHolder.mRvAdapter.setPosition(position);
            defaultViewHolder.mRvAdapter.notifyDataSetChanged();
        }

        // Reset on every bind so the captured outer position matches the current bind.
        defaultViewHolder.mRvAdapter.setCallBack(new FlowAdapter.CallBack() {
            @Override
            public void onItemClick(int position1, int position2) {
                if (callBack != null) {
                    callBack.onItemClick(position, position1, position2);
                }
            }
        });
    }

    /**
     * applyDimension multiplies by screen density, and the cast truncates: 10dp at density 2.75 is
     * 27.5, which becomes 27 px.
     */
    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class DefaultViewHolder extends RecyclerView.ViewHolder {

        private List<TeachCourseBean.DataBean.ListsBean> list = new ArrayList<>();

        TextView tvCategory;
        RecyclerView rvCategory;
        private FlowAdapter mRvAdapter;

        DefaultViewHolder(@NonNull View itemView) {
            super(itemView);
            // Overwrites the outer adapter's context with the item view's context on each holder
            // creation.
            mContext = itemView.getContext();
            tvCategory = (TextView) itemView.findViewById(R.id.item_teach_course_tv_category);
            rvCategory = (RecyclerView) itemView.findViewById(R.id.item_teach_course_fl_category);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets a distinct view type, so holders are never recycled between different
        // positions.
        return position;
    }

    public static class FlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<TeachCourseBean.DataBean.ListsBean> list;
        private Context context;
        /**
         * Only the item bound most recently; it is overwritten on every onBindViewHolder call.
         */
        private TeachCourseBean.DataBean.ListsBean listsBean;
        /**
         * Outer row index reported as the first value of each click.
         */
        int mPosition;
        CallBack callBack;

        public void setCallBack(CallBack callBack) {
            this.callBack = callBack;
        }

        public void setPosition(int position) {
            this.mPosition = position;
        }

        public FlowAdapter(Context context, List<TeachCourseBean.DataBean.ListsBean> list, int position) {
            this.list = list;
            this.context = context;
            this.mPosition = position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(View.inflate(context, R.layout.layout_tv, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final TextView tv = ((MyHolder) holder).text;
            listsBean = list.get(position);
            if (listsBean.isSelect()) {
                tv.setTextColor(context.getResources().getColor(R.color.white));
                tv.setBackgroundResource(R.drawable.bg_selector_per);
            } else {
                tv.setTextColor(context.getResources().getColor(R.color.c_333333));
                tv.setBackgroundResource(R.drawable.bg_selector_nor);
            }
            // The tag carries the bound inner index to the listener, which is attached once in the
            // holder constructor and cannot capture the position itself.
            tv.setTag(position);
            tv.setText(listsBean.getTitle());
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
                    @SingleClick
                    public void onClick(View v) {
                        // Sets the tapped entry selected without notifying the adapter, so its
                        // colours change only on the next bind.
                        list.get((Integer) v.getTag()).setSelect(true);

                        if (callBack != null) {
                            callBack.onItemClick(mPosition, (Integer) v.getTag());
                        }
                    }
                });
            }
        }

        /**
         * position1 is the outer row, position2 the index within that row's grid.
         */
        public interface CallBack {
            void onItemClick(int position1, int position2);
        }
    }

    /**
     * position and position1 both carry the outer row; position2 is the inner index.
     */
    public interface CallBack {
        void onItemClick(int position, int position1, int position2);
    }
}
