/*
 * One row layout serves three lists, chosen by whereFrom. "member" shows name, price and time,
 * "chatting" shows name, cname and time, and "user" shows the nickname (or the username),
 * habitation and register date. Any other value, including null, writes no text, so the row keeps
 * whatever it showed before. Taps on the whole row or on the date go to the same CallBack along
 * with the position.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.PaginationListBean;

import java.util.List;

public class PaginationListAdapter extends MyCommonAdapter<PaginationListBean.DataBean> {


    @BindView(R.id.item_pagination_list_tv_name)
    TextView tvName;
    @BindView(R.id.item_pagination_list_tv_price)
    TextView tvPrice;
    @BindView(R.id.item_pagination_list_tv_date)
    TextView tvDate;

    @BindView(R.id.item_pagination_list_ll_item)
    LinearLayout llItem;

    public interface CallBack {
        void onItemClick(View view, int position);
    }
    private CallBack callBack;
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Should be set before rows are filled. setDate compares it with TextUtils.equals, which
     * accepts null without throwing.
     */
    private String whereFrom;

    public void setWhereFrom(String whereFrom) {
        this.whereFrom = whereFrom;
    }

    public PaginationListAdapter(List<PaginationListBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_pagination_list);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, int position) {
        // The fields are shared by every row, so they are rebound to this row's views before use.
        ButterKnife.bind(this, holder.getConverView());

        // All fields are read whatever the mode, and each branch uses only some of them.
        String uname = list.get(position).getUname();
        String price = list.get(position).getPrice();
        String time = list.get(position).getTime();

        String cname = list.get(position).getCname();

        String username = list.get(position).getUsername();
        String nickname = list.get(position).getNickname();
        String habitation = list.get(position).getHabitation();
        String register = list.get(position).getRegister();


        if (TextUtils.equals(whereFrom, "member")) {
            tvName.setText(uname);
            tvPrice.setText(price);
            tvDate.setText(time);
        } else if (TextUtils.equals(whereFrom, "chatting")) {
            tvName.setText(uname);
            tvPrice.setText(cname);
            tvDate.setText(time);
        } else if (TextUtils.equals(whereFrom, "user")) {
            // An empty or null nickname falls back to username, e.g. nickname "" with username
            // "u1" shows "u1".
            if (TextUtils.isEmpty(nickname)) {
                tvName.setText(username);
            } else {
                tvName.setText(nickname);
            }
            tvPrice.setText(habitation);
            tvDate.setText(register);
        }


        // The listener is replaced on each fill so that position always refers to the data shown
        // in this row.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onItemClick(view, position);
                }
            }
        });

        // The date reports the same click as the whole row with the same position, so only the
        // view argument tells the two apart.
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onItemClick(view, position);
                }
            }
        });

    }
}
