/*
 * Shows a vertical list of categories, each row holding its title and a three-column nested grid
 * of that category's entries, drawn by the static FlowAdapter. A tap on a grid entry goes from
 * FlowAdapter.CallBack.itemChecked to this adapter's CallBack.onAdapterListener. That listener
 * receives the row's own FlowAdapter, the outer row position and the entry index, so it can tell
 * exactly which row and entry were tapped. Selection lives in each entry's isSelect flag, which is
 * read on every bind to choose colors and background.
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

import butterknife.BindView;

import com.belvalix.bean.R;
import com.belvalix.bean.common.FlowLayoutManager;
import com.belvalix.bean.common.SpaceItemDecoration;
import com.belvalix.bean.entity.TeachCourseBean;

import java.util.List;

public class TeachCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Held by reference, so changes the caller makes to the list show up once the adapter is
     * notified.
     */
    private List<TeachCourseBean.DataBean> mList;
    private ProductHolder productHolder;
    private Context context;
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
    private CallBack callBack;
    private FlowAdapter flowAdapter;
    @BindView(R.id.item_teach_course_tv_category)
    TextView tvCategory;
    @BindView(R.id.item_teach_course_fl_category)
    RecyclerView flCategory;


    public TeachCourseAdapter(List<TeachCourseBean.DataBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_teach_course, null);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        productHolder = (ProductHolder) viewHolder;
        TeachCourseBean.DataBean dataBean = mList.get(i);
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        productHolder.tvCategory.setText(dataBean.getTitle());
        // The tag marks a row view whose grid already has its spacing decoration. Without it,
        // every rebind of a recycled view would stack another SpaceItemDecoration and the gaps
        // would keep growing.
        if(productHolder.itemView.getTag() == null) {
            productHolder.flCategory.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
            productHolder.itemView.setTag("item");
        }
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        productHolder.flCategory.setLayoutManager(manager);

        // A fresh adapter is made on each bind. It is final so the callback below can hand this
        // exact instance to the listener.
        final FlowAdapter rowAdapter = new FlowAdapter(context, dataBean.getLists());
        flowAdapter = rowAdapter;
        productHolder.flCategory.setAdapter(rowAdapter);
        // The listener receives i as it was at bind time, paired with the index of the tapped
        // entry.
        flowAdapter.setCallBack(new FlowAdapter.CallBack() {
            @Override
            public void itemChecked(View view, int index) {
                if (callBack != null) {
                    callBack.onAdapterListener(rowAdapter, i, index);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    class ProductHolder extends RecyclerView.ViewHolder {
        private TextView tvCategory;
        private RecyclerView flCategory;
        public ProductHolder(@NonNull View itemView) {
            super(itemView);
            tvCategory = itemView.findViewById(R.id.item_teach_course_tv_category);
            flCategory = itemView.findViewById(R.id.item_teach_course_fl_category);
        }
    }
    /**
     * Converts density-independent pixels to pixels and truncates the result: 10dp at density 2.0
     * is 20px, and at 1.33 it is 13.3, which becomes 13.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }


    /**
     * Binds one category's entries as text chips and reports taps through its own CallBack. Each
     * chip is styled violet-on-white or dark-on-plain according to the entry's isSelect flag.
     */
    public static class FlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<TeachCourseBean.DataBean.ListsBean> list;
        private CallBack callBack;


        public void setCallBack(CallBack callBack) {
            this.callBack = callBack;
        }

        private Context context;
        private TeachCourseBean.DataBean.ListsBean selectDes;   // 当前选择的字段
        public FlowAdapter(Context context, List<TeachCourseBean.DataBean.ListsBean> list) {
            this.list = list;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            // The layout's root must be a TextView, since MyHolder casts the whole item view to
            // one.
            return new MyHolder(View.inflate(context, R.layout.layout_tv, null));

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            TextView text = ((MyHolder) holder).text;
            final TeachCourseBean.DataBean.ListsBean ListsBean = list.get(position);

            // Both branches set color and background, so a recycled chip never keeps the look of
            // the entry it showed before.
            if(ListsBean.isSelect()){
                text.setTextColor(context.getResources().getColor(R.color.white));
                text.setBackgroundResource(R.drawable.bg_round_violet);
            }else {
                text.setTextColor(context.getResources().getColor(R.color.c_333333));
                text.setBackgroundResource(R.drawable.bg_selector_nor);
            }

            text.setText(ListsBean.getTitle());
            // A new listener is set on each bind and reports the position this chip was bound at.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callBack!=null){
                        callBack.itemChecked(holder.itemView, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
        class MyHolder extends RecyclerView.ViewHolder {
            private TextView text;

            public MyHolder(View itemView) {
                super(itemView);
                this.text = (TextView) itemView;
            }
        }
        public interface CallBack {
            void itemChecked(View view, int adapterPosition);
        }
    }
    public interface  CallBack {
        void onAdapterListener(FlowAdapter flowAdapter, int position, int index);
    }
}
