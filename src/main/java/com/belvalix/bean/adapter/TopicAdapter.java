/*
 * Fills each topic post row with the post content, a photo grid, the author's name and avatar with
 * member styling, a rank badge for the first three rows, and the vote count with a pressed or
 * normal icon. In the content, the first #topic# is made clickable. The delete button shows only
 * when the post's uid equals the logged-in user's id, and the odds label shows only for rows
 * before the win index. Taps on head, delete, vote area, vote icon and photos go to CallBack with
 * the row position. Fields are rebound to each row by ButterKnife before use.
 */
package com.belvalix.bean.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.ImageItem;
import com.belvalix.bean.entity.TopicBean;
import com.belvalix.bean.utils.Clickable;
import com.belvalix.bean.utils.EmojiUtils;
import com.belvalix.bean.utils.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TopicAdapter extends MyCommonAdapter<TopicBean.DataBean.AlbumBean> {
    @BindView(R.id.item_topic_rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.item_topic_cimg_head)
    CircleImageView cImgHead;
    @BindView(R.id.item_topic_tv_name)
    TextView tvName;
    @BindView(R.id.item_topic_tv_time)
    TextView tvTime;
    @BindView(R.id.item_topic_tv_delete)
    TextView tvDelete;
    @BindView(R.id.item_topic_tv_content)
    TextView tvContent;
    @BindView(R.id.item_topic_gvs_photo)
    GridViewForScrollView gvsPhoto;
    @BindView(R.id.item_topic_ll_zan)
    LinearLayout llZan;
    @BindView(R.id.item_topic_tv_zan)
    TextView tvZan;
    @BindView(R.id.item_topic_tv_odds)
    TextView tvOdds;
    @BindView(R.id.item_topic_img_grade)
    ImageView imgGrade;
    @BindView(R.id.item_topic_img_zan)
    ImageView imgZan;
    @BindView(R.id.item_topic_img_king)
    ImageView imgKing;

    /**
     * Rows whose index is below win show the odds label: win 3 shows it on rows 0 to 2, and 0
     * hides it everywhere.
     */
    private int win;
    /**
     * Holds the first tag of the content bound last, and is shared by all rows.
     */
    private String topic;

    public int getWin() {
        return win;
    }

    public void setWin(int win) {
        this.win = win;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public CallBack callBack;

    public TopicAdapter(List<TopicBean.DataBean.AlbumBean> list, Context context) {
        super(list, context, R.layout.item_topic);
    }

    @Override
    public void setDate(MyCommentViewHolder viewHolder, final int i) {
        ButterKnife.bind(this, viewHolder.getConverView());
        String content =  list.get(i).getContent();
        if(!TextUtils.isEmpty(content)){
            content = EmojiUtils.decode(content);
        }
        initText(content, tvContent);
        // pics must not be null. Entries with an empty URL are left out, so grid indexes count
        // only the pictures that were kept.
        List<TopicBean.DataBean.AlbumBean.PicsBean> pics =  list.get(i).getPics();
        List<ImageItem> imageItems = new ArrayList<>();
        for (int j = 0; j < pics.size(); j++) {
            if(!TextUtils.isEmpty(pics.get(j).getUrl())){
                imageItems.add(new ImageItem(pics.get(j).getT(), pics.get(j).getUrl()));
            }
        }
        // The grid has at most three columns: 5 pictures give 3 columns over two rows, and 2
        // pictures give 2 columns.
        if (imageItems.size() > 3) {
            gvsPhoto.setNumColumns(3);
        } else {
            gvsPhoto.setNumColumns(imageItems.size());
        }

        // A new ImageShowAdapter is made per bind, since each row's picture list differs.
        ImageShowAdapter adapter = new ImageShowAdapter(imageItems, mContext, R.layout.item_show_big_image);
        gvsPhoto.setAdapter(adapter);
        adapter.setSmall(true);
        int likes =  list.get(i).getLikes(); //总赞数数
        int votenum =  list.get(i).getVote();    //名人榜投票数
        boolean islikes =  list.get(i).isIslikes();   //判断是否点赞
        boolean isvote =  list.get(i).isIsvote(); //判断是否投票
        String head =  list.get(i).getHead();
        String nickname =  list.get(i).getNickname();
        if(!TextUtils.isEmpty(nickname)){
            nickname = EmojiUtils.decode(nickname);
        }
        tvName.setText(nickname);
        String datetime =  list.get(i).getDate();
        tvTime.setText(datetime);

        if ( list.get(i).getMember()==0) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.c_353848));
            cImgHead.setBorderColor(mContext.getResources().getColor(R.color.transparent));

            imgGrade.setVisibility(View.GONE);
            imgKing.setVisibility(View.GONE);

        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.c_FFA100));

            imgGrade.setVisibility(View.GONE);
            imgKing.setVisibility(View.VISIBLE);
            cImgHead.setBorderColor(mContext.getResources().getColor(R.color.c_FFD431));
        }
        // The badge follows list position only and runs after the member block. Rows 0 to 2
        // therefore show no1 to no3 even for non-members.
        if(i==0){
            imgGrade.setVisibility(View.VISIBLE);
            imgGrade.setImageResource(R.mipmap.no1);
        }else if(i==1){
            imgGrade.setVisibility(View.VISIBLE);
            imgGrade.setImageResource(R.mipmap.no2);
        }else if(i==2){
            imgGrade.setVisibility(View.VISIBLE);
            imgGrade.setImageResource(R.mipmap.no3);
        }else {
            imgGrade.setVisibility(View.GONE);
        }


        // The icon follows isvote, and the count shown is the vote number, not likes.
        if (isvote) {//投票后显示的画面
            imgZan.setImageResource(R.mipmap.icon_thumbs_press);
        } else {//投票前的画面
            imgZan.setImageResource(R.mipmap.icon_thumbs_normal);
        }
        tvZan.setText(votenum + "");
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.image_touxiang)
                .placeholder(R.mipmap.image_touxiang);
        Glide.with(mContext).applyDefaultRequestOptions(options).load(head).into(cImgHead);

        if(!TextUtils.isEmpty(nickname)){
            nickname = EmojiUtils.decode(list.get(i).getNickname());
        }
        tvName.setText(nickname);

        // The vote area and the vote icon both report onZanClick with the same row position.
        llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onZanClick(v, i);
                }
            }
        });

        imgZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onZanClick(v, i);
                }
            }
        });

        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onClickHead(v, i);
                }
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onDeleteTopic(v, i);
                }
            }
        });

        // position is the index within imageItems, which matches pics only when no picture was
        // skipped for an empty URL.
        gvsPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callBack != null) {
                    callBack.onImageItemClick(parent, i, position);
                }
            }
        });


        // Needs a stored login record with data. The delete button appears only on the current
        // user's own posts.
        if ( list.get(i).getUid() != SpUtils.getLoginRecordLandBean(mContext).getData().getId()) {
            tvDelete.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.VISIBLE);
        }

        if(i<win){
            tvOdds.setVisibility(View.VISIBLE);
        }else {
            tvOdds.setVisibility(View.GONE);
        }
    }

    /**
     * Collects every #...# span in order, with the # signs included. The lazy match stops at the
     * next #, so "a #x# b #y#" gives ["#x#", "#y#"], a lone "#x" gives nothing, and "##" gives an
     * empty tag.
     */
    private List<String> getContent(String text) {
        List<String> result = new ArrayList<>();
        //获取两个#号之间的话题（包括#号）
        String regexHttp = "((#(.*?)#))";

        Pattern pattern = Pattern.compile(regexHttp);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            result.add(matcher.group(1).toString());
        }
        return result;
    }
    /**
     * label must not be null, since the matcher needs a string. Only the first tag becomes
     * clickable; the rest stay plain.
     */
    private void initText(String label, TextView tvContent) {
        List<String> tags = getContent(label);
        if (tags.size() > 0) {

            topic = getContent(label).get(0);

            SpannableString spanableInfo = new SpannableString(label);


            // indexOf finds the first occurrence, which is the first match: for "Hi #run# now" the
            // span covers 3 to 8. mContext must be an Activity, or the cast throws.
            spanableInfo.setSpan(new Clickable((Activity) mContext, "4"), label.indexOf(topic), label.indexOf(topic) + topic.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod lets the clickable span receive taps, and the transparent
            // highlight hides the pressed background.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(spanableInfo);
            tvContent.setHighlightColor(Color.TRANSPARENT);
        } else {
            tvContent.setText(label);
        }

    }

    /**
     * Every method gets a view and the row position. onImageItemClick gets the photo grid rather
     * than the tapped cell, plus the picture's index in that grid.
     */
    public interface CallBack {
        void onClickHead(View view, int position);

        void onDeleteTopic(View view, int position);

        void onImageItemClick(View view, int position, int childPosition);

        void onZanClick(View view, int position);
    }

}
