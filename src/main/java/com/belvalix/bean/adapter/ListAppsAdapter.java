/*
 * Lists template entries from ConditionBean data in a BaseAdapter. Row 0 is drawn in the primary
 * colour and opens GreetingSettingsActivity when tapped; any other row posts its text on the
 * default EventBus. Rows are recycled through a ViewHolder kept in each view's tag. A null list
 * from the caller leaves an empty list, so the count is zero rather than failing.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvalix.bean.R;
import com.belvalix.bean.entity.ConditionBean;
import com.belvalix.bean.utils.event.ImageEvent;
import com.belvalix.bean.view.GreetingSettingsActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ListAppsAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts empty so getCount works when the constructor gets null; a non-null list is kept by
     * reference, not copied.
     */
    private ArrayList<ConditionBean.DataBean> mDdata = new ArrayList<>();
    private LayoutInflater inflater;

    public ListAppsAdapter(Context context, ArrayList<ConditionBean.DataBean> dataBeans) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        if (dataBeans != null) {
            mDdata = dataBeans;
        }
    }

    @Override
    public int getCount() {
        return mDdata.size();
    }

    @Override
    public Object getItem(int position) {
        return mDdata.get(position);
    }

    @Override
    public long getItemId(int index) {
        // The position doubles as the id, so ids follow row order rather than the items.
        return index;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null parent, the layout params from the XML root are not applied to the row.
            view = inflater.inflate(R.layout.item_list_app, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            // The holder is stored in the tag so a recycled convertView reuses its TextView
            // without another findViewById.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        final ConditionBean.DataBean dataBean = mDdata.get(position);

        if (dataBean != null) {
            // Both branches set the colour because rows are recycled; without the else, a recycled
            // first row would keep the primary colour.
            if (position == 0) {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color1Primary));
            } else {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.c_666666));
            }

            holder.tv_name.setText(dataBean.getVal());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (position == 0) {
                        // 个性化问候
                        Intent intent = new Intent(mContext, GreetingSettingsActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // 选择模板回调
                        EventBus.getDefault().post(new ImageEvent(8, holder.tv_name.getText().toString()));
                    }
                }
            });
        }

        return view;
    }

    class ViewHolder {
        public TextView tv_name;
    }
}
