/*
 * Shows function entries, each as an icon and a name, and turns a tap into an ImageEvent posted on
 * the default EventBus. The event code comes from matching the entry's name against seven fixed
 * labels, numbered 1 through 7 in order. A name that matches none of them posts nothing. A null
 * data list is replaced by an empty one, so the adapter then reports zero items.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalix.bean.R;
import com.belvalix.bean.entity.AppBean;
import com.belvalix.bean.utils.event.ImageEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AppsAdapter extends BaseAdapter {


    private Context mContext;
    private ArrayList<AppBean> mDdata = new ArrayList<>();
    private LayoutInflater inflater;

    public AppsAdapter(Context context, ArrayList<AppBean> data) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        if (data != null) {
            mDdata = data;
        }
    }

    @Override
    public int getCount() {
        return mDdata.size();
    }

    @Override
    public Object getItem(int i) {
        return mDdata.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // View-holder pattern: a new row inflates its layout and stores the holder as its tag, and
        // a recycled row reads the holder back.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_app, null);
            holder.iv_icon = view.findViewById(R.id.iv_icon);
            holder.tv_name = view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final AppBean appBean = mDdata.get(i);
        // A null entry is skipped, so the row keeps whatever icon, text and listener an earlier
        // binding set.
        if (appBean != null) {
            holder.iv_icon.setBackgroundResource(appBean.getIcon());
            holder.tv_name.setText(appBean.getFuncName());
            // The listener is set again on every bind, so it always refers to this row's entry.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first matching label decides the code. For example, an entry named "位置"
                    // posts ImageEvent(3).
                    if (appBean.getFuncName().equals("图片")) {
                        EventBus.getDefault().post(new ImageEvent(1));
                    } else if (appBean.getFuncName().equals("拍摄")) {
                        EventBus.getDefault().post(new ImageEvent(2));
                    } else if (appBean.getFuncName().equals("位置")) {
                        EventBus.getDefault().post(new ImageEvent(3));
                    } else if (appBean.getFuncName().equals("文件")) {
                        EventBus.getDefault().post(new ImageEvent(4));
                    } else if (appBean.getFuncName().equals("视频")) {
                        EventBus.getDefault().post(new ImageEvent(5));
                    } else if (appBean.getFuncName().equals("语音")) {
                        EventBus.getDefault().post(new ImageEvent(6));
                    } else if (appBean.getFuncName().equals("名片")) {
                        EventBus.getDefault().post(new ImageEvent(7));
                    }
                }
            });
        }
        return view;
    }

    class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_name;
    }

}
