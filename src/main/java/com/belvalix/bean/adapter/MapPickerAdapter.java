/*
 * Backs a ListView of AMap POI search results, one row per PoiItem. Each row shows the item's
 * province, city and area names joined as the title, with its own title below. notifyTip holds the
 * index of the selected row, and only that row shows its check icon. It starts at 0, so the first
 * result appears selected.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.belvalix.bean.R;

import java.util.List;

/**
 * 位置选取列表的适配器
 */
public class MapPickerAdapter extends BaseAdapter {

    private List<PoiItem> resultList;
    private LayoutInflater mInflater;
    private final Context context;
    /**
     * setNotifyTip only stores the index; the caller must call notifyDataSetChanged for rows to
     * redraw. A value outside 0..count-1 leaves every icon hidden.
     */
    private int notifyTip;//判定按钮是否打勾
    public void setNotifyTip(int notifyTip){
        this.notifyTip = notifyTip;
    }

    public MapPickerAdapter(Context context, List<PoiItem> resultList) {
        this.resultList = resultList;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        notifyTip = 0;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public Object getItem(int i) {
        return resultList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        MyViewHolder holder = null;
        // Rows are recycled: a new row is inflated with its views cached in the tag, otherwise the
        // cached holder is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.picker_item_place, viewGroup, false);
            holder = new MyViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iconView);
            convertView.setTag(holder);
            //convertView的getTag和setTag方法是为了复用
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        // For example, province "A", city "B" and area "C" give the title "ABC"; no separator is
        // inserted.
        holder.titleView.setText(resultList.get(i).getProvinceName()+resultList.get(i).getCityName()+resultList.get(i).getAdName());
        holder.subtitleView.setText( resultList.get(i).getTitle());
        // Both branches set visibility, so a recycled row never keeps a stale check mark.
        if(notifyTip == i){
            holder.iconView.setVisibility(View.VISIBLE);
        }else {
            holder.iconView.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class MyViewHolder {
        TextView titleView;
        TextView subtitleView;
        ImageView iconView;
    }
}
