/*
 * Lists cities in a RecyclerView as selectable text items, each labelled with a name followed by a
 * count in brackets. Each bound item stores its position in its view tag. A click reads that tag,
 * marks the matching entry selected and notifies the hosting CityActivity. That activity must be
 * the context passed in, because the click handler casts it.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvalix.bean.R;
import com.belvalix.bean.entity.CityBean;
import com.belvalix.bean.view.CityActivity;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CityBean.DataBean> mList;

    public CityAdapter(Context context, List<CityBean.DataBean> lists) {

        this.mList = lists;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout's root must be a TextView, because MyHolder casts itemView directly.
        View view = View.inflate(context, R.layout.layout_city_tv, null);
        return new MyHolder(view);
    }

    //绑定数据
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView textView = ((MyHolder) holder).text;
        CityBean.DataBean dataBean = mList.get(position);
        // Both branches set the color and background, so a recycled view never keeps the style of
        // its previous entry.
        if (dataBean.isSelect()) {
            textView.setTextColor(context.getResources().getColor(R.color.color1Accent));
            textView.setBackgroundResource(R.drawable.bg_selector_city_per);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.c_333333));
            textView.setBackgroundResource(R.drawable.bg_selector_city_nor);
        }
        // The tag is refreshed on every bind, so a recycled holder reports its current position
        // when clicked.
        textView.setTag(position);
        textView.setText(dataBean.getHabitation()+"("+dataBean.getCou()+")");
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView text;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            text = (TextView) itemView;
            text.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    mList.get((int) view.getTag()).setSelect(true);
                    ((CityActivity) context).OnClickListener((int) view.getTag());

                }
            });

        }
    }
}
