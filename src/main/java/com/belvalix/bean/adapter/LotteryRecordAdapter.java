/*
 * Fills each lottery record row with name, date range, entry condition, description, prize count
 * and icon, and shows the record's ranking list in a nested grid. setDate binds the row views into
 * fields on the adapter itself, so they refer to the row currently being bound. Each row with a
 * non-empty ranking gets a fresh PeopleAdapter; any other row has its grid adapter cleared.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.LotteryRecordBean;

import java.util.List;

public class LotteryRecordAdapter extends MyCommonAdapter<LotteryRecordBean.DataBean> {

    @BindView(R.id.item_lottery_record_tv_name)
    TextView tvName;
    @BindView(R.id.item_lottery_record_tv_date)
    TextView tvDate;
    @BindView(R.id.item_lottery_record_tv_condition)
    TextView tvCondition;
    @BindView(R.id.item_lottery_record_tv_explain)
    TextView tvExplain;
    @BindView(R.id.item_lottery_record_tv_awards_num)
    TextView tvAwardsNum;
    @BindView(R.id.item_lottery_record_gsv_people)
    GridViewForScrollView gsvPeople;
    @BindView(R.id.item_lottery_record_img_icon)
    ImageView imgIcon;

    /**
     * Refers only to the adapter created for the most recently bound row.
     */
    PeopleAdapter mAdapter;

    public LotteryRecordAdapter(List<LotteryRecordBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_lottery_record);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, int position) {
        final View mView = holder.getConverView();
        // Must run before any field below is used, since it points the view fields at this row.
        ButterKnife.bind(LotteryRecordAdapter.this, mView);

        LotteryRecordBean.DataBean dataBean = list.get(position);
        String endTime = dataBean.getEnd_time();
        String name = dataBean.getName();
        String startTime = dataBean.getStart_time();
        String introduce = dataBean.getIntroduce();
        String number = dataBean.getNumber();
        String pic = dataBean.getPic();
        // Concatenated strings show a null field as the text "null", while name, passed straight
        // to setText, shows empty when null.
        int mininv = dataBean.getMininv();

        tvCondition.setText(mininv + "人以上可参与");
        tvName.setText(name);
        // Start and end times are joined by a hyphen exactly as the bean holds them, with no
        // parsing or formatting.
        tvDate.setText(startTime + "-" + endTime);
        tvExplain.setText("活动说明：" + introduce);
        tvAwardsNum.setText("排名前" + number + "可获得奖品");

        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.default_image);
        Glide.with(mContext)
                .applyDefaultRequestOptions(options)
                .load(pic)
                .into(imgIcon);

        // With a null or empty ranking the grid's adapter is cleared.
        if (dataBean.getRanking() != null && dataBean.getRanking().size() != 0) {
            initData(list.get(position).getRanking());
        } else {
            // The grid belongs to a recycled row, so clearing it keeps a record without a ranking
            // from showing the previous record's people.
            gsvPeople.setAdapter(null);
        }
    }

    /**
     * Building a new adapter on each bind ties the grid to this record's ranking list, replacing
     * whatever a recycled row showed before.
     */
    private void initData(List<LotteryRecordBean.DataBean.RankingBean> userlist) {
        mAdapter = new PeopleAdapter(userlist, mContext);
        gsvPeople.setAdapter(mAdapter);
    }
}
