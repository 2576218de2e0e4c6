/*
 * Inflates the view_apps layout into this RelativeLayout and fills its gv_apps grid through
 * AppsAdapter with two fixed entries, each pairing a mipmap icon with a label. The constructor
 * inflates the layout first, then calls init, which looks the grid up in the inflated view.
 */
package com.belvalix.bean.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.belvalix.bean.R;
import com.belvalix.bean.adapter.AppsAdapter;
import com.belvalix.bean.entity.AppBean;

import java.util.ArrayList;

public class SimpleAppsGridView extends RelativeLayout {

    protected View                  view;

    public SimpleAppsGridView(Context context) { this(context, null);}
    public SimpleAppsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With this as the root, the layout is attached here and inflate returns this view, so
        // findViewById searches the inflated children.
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_apps, this);
        init();
    }

    protected void init(){
        GridView gv_apps = (GridView)view.findViewById(R.id.gv_apps);
        ArrayList<AppBean> mAppBeanList = new ArrayList<>();
        mAppBeanList.add(new AppBean(R.mipmap.icon_camera, "拍摄"));
        mAppBeanList.add(new AppBean(R.mipmap.icon_photo, "图片"));

        gv_apps.setAdapter(new AppsAdapter(getContext(), mAppBeanList));
    }
}
