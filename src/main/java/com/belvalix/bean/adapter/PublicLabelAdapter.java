package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belvalix.bean.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Tags of a flow layout in item_public_label; a non-zero icon is drawn left of each tag.
 */
public class PublicLabelAdapter extends TagAdapter<String> {
    private Context mContext;
    private int mIcon;

    public PublicLabelAdapter(List<String> datas, Context context) {
        this(datas, context, 0);
    }

    public PublicLabelAdapter(List<String> datas, Context context, int icon) {
        super(datas);
        this.mContext = context;
        this.mIcon = icon;
    }

    /**
     * status names the screen ("userDetails"); the tags look the same on each.
     */
    public PublicLabelAdapter(List<String> datas, Context context, int icon, String status) {
        this(datas, context, icon);
    }

    public void setWhereFrom(int icon) {
        this.mIcon = icon;
        notifyDataChanged();
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_public_label, parent, false);
        TextView tvContent = view.findViewById(R.id.item_public_label_tv_content);
        tvContent.setText(s);
        tvContent.setCompoundDrawablesWithIntrinsicBounds(mIcon, 0, 0, 0);
        return view;
    }
}
