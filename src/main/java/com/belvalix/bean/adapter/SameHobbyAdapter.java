/*
 * Shows a list of strings as tag labels in item_public_label rows. Each label gets a colored "# "
 * prefix through HTML and a gray rounded background. It also gets dark text at 13 sp and left,
 * vertically centered alignment, all set in code on every bind.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;

import java.util.List;

public class SameHobbyAdapter extends MyCommonAdapter<String> {

    @BindView(R.id.item_public_label_tv_content)
    TextView tvContent;

    public SameHobbyAdapter(List<String> list, Context context) {
        super(list, context, R.layout.item_public_label);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, int position) {
        // The label field lives on the adapter, so it is pointed at this row's view before it is
        // styled.
        ButterKnife.bind(this, holder.getConverView());

        String content = "<font color=\"#776DF3\"># </font>" + list.get(position);
        tvContent.setText(Html.fromHtml(content));

        tvContent.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round_gray_m));
        tvContent.setTextColor(mContext.getResources().getColor(R.color.c_3F4658));
        // COMPLEX_UNIT_SP makes the 13 scale with the user's font size setting.
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvContent.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

    }
}
