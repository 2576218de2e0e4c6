/*
 * Fills one feed row per AlbumFollowBean.DataBean and reports taps on a row's likes, avatar and
 * images through CallBack, with the row position. On every setDate call, ButterKnife rebinds the
 * view fields to the row's view. Those fields are shared adapter state and belong to whichever row
 * was bound last. For that reason the listeners capture the position rather than reading the
 * fields later. Each row's post text goes through emoji decoding and then topic highlighting. Its
 * images go into a nested grid with its own ImageShowAdapter.
 */
package com.belvalix.bean.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.belvalix.bean.entity.AlbumFollowBean;
import com.belvalix.bean.entity.ImageItem;
import com.belvalix.bean.utils.Clickable;
import com.belvalix.bean.utils.EmojiUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlbumAdapter extends MyCommonAdapter<AlbumFollowBean.DataBean> {

    /**
     * These fields are overwritten whenever setDate binds a row, so they are valid only while that
     * row is being filled.
     */
    @BindView(R.id.item_album_follow_cimg_head)
    CircleImageView cimgHead;
    @BindView(R.id.item_album_follow_tv_content)
    TextView tvContent;
    @BindView(R.id.item_album_follow_gvs_photo)
    GridViewForScrollView gvsPhoto;
    @BindView(R.id.item_album_follow_tv_time)
    TextView tvTime;
    @BindView(R.id.item_album_follow_img_zan)
    ImageView imgZan;
    @BindView(R.id.item_album_follow_ll_zan)
    LinearLayout llZan;
    @BindView(R.id.item_album_follow_img_grade)
    ImageView imgGrade;
    @BindView(R.id.item_album_follow_img_king)
    ImageView imgKing;
    @BindView(R.id.item_album_follow_tv_zan)
    TextView tvZan;
    @BindView(R.id.item_album_follow_tv_name)
    TextView tvName;
    @BindView(R.id.item_album_follow_rl_head)
    RelativeLayout rlHead;

    /**
     * May be null; every listener checks it before calling, so taps are simply ignored until it is
     * set.
     */
    public CallBack callBack;
    /**
     * Holds the first #...# match from the row most recently passed to initText.
     */
    private String topic;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        /**
         * position is the feed row; position2 is the index within that row's image grid, which
         * counts only pictures with a non-empty URL.
         */
        void onImageItemClick(View view, int position, int position2);

        void onZanClick(View view, int position);
        void onClickHead(View view, int position);
    }

    public AlbumAdapter(List<AlbumFollowBean.DataBean> list, Context mContext) {
        super(list, mContext, R.layout.item_album_follow);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, final int position) {
        // Binding the adapter itself, not a per-row holder, re-points every @BindView field at
        // this row's views.
        ButterKnife.bind(this, holder.getConverView());
        String content = list.get(position).getContent();
        if(!TextUtils.isEmpty(content)){
            content = EmojiUtils.decode(content);
        }
        initText(content,tvContent);
        List<AlbumFollowBean.DataBean.PicsBean> dataBeanList = list.get(position).getPics();
        final List<ImageItem> mList = new ArrayList<>();

        // Pictures with empty URLs are dropped. For pics [a, "", c] the grid holds [a, c], and
        // tapping c reports index 1, not 2.
        for (int i = 0; i < dataBeanList.size(); i++) {
            if(!TextUtils.isEmpty(dataBeanList.get(i).getUrl())){
                mList.add(new ImageItem(dataBeanList.get(i).getT(), dataBeanList.get(i).getUrl()));
            }
        }
        // The column count is capped at 3, and smaller sets get one column per image: 2 images
        // give 2 columns, 5 images give 3 columns across two rows, and 0 images give 0.
        if (mList.size() > 3) {
            gvsPhoto.setNumColumns(3);
        } else {
            gvsPhoto.setNumColumns(mList.size());
        }

        ImageShowAdapter adapter = new ImageShowAdapter(mList, mContext, R.layout.item_show_big_image);
        gvsPhoto.setAdapter(adapter);

        adapter.setSmall(true);

        int likes = list.get(position).getLikes();

        final boolean islikes = list.get(position).isIslikes();
        String head = list.get(position).getHead();
        String nick = list.get(position).getNickname();
        if(!TextUtils.isEmpty(nick)){
            nick = EmojiUtils.decode(nick);
        }
        tvName.setText(nick);

        String date = list.get(position).getDate();

        tvTime.setText(date);

        // A member value of 0 gets the plain style; any other value shows the grade and king
        // icons, a colored name and a colored avatar border.
        if (list.get(position).getMember() == 0) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.c_353848));
            cimgHead.setBorderColor(mContext.getResources().getColor(R.color.transparent));
            imgGrade.setVisibility(View.GONE);
            imgKing.setVisibility(View.GONE);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.c_FFA100));
            imgGrade.setVisibility(View.VISIBLE);
            imgKing.setVisibility(View.VISIBLE);
            cimgHead.setBorderColor(mContext.getResources().getColor(R.color.c_FFD431));
        }

        if (islikes) {
            imgZan.setImageResource(R.mipmap.icon_support_press);
        } else {
            imgZan.setImageResource(R.mipmap.icon_support_nor);
        }

        // Converting the count to a String is required, because TextView.setText(int) would treat
        // the number as a string resource id.
        tvZan.setText(""+likes);

        // The default avatar serves as both placeholder and error image, so a null head URL or a
        // failed load still shows it.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.image_touxiang)
                .placeholder(R.mipmap.image_touxiang);
        Glide.with(mContext).applyDefaultRequestOptions(options).load(head).into(cimgHead);
        String nickName = nick;
        if(!TextUtils.isEmpty(nick)){
            nickName = EmojiUtils.decode(list.get(position).getNickname());
        }
        tvName.setText(nickName);
        // The like container and the like icon both report onZanClick with the same row position;
        // the callback cannot tell which one was tapped.
        llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null)
                callBack.onZanClick(v,position);
            }
        });
        imgZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null)
                callBack.onZanClick(v,position);
            }
        });
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null)
                    callBack.onClickHead(v,position);
            }
        });

        gvsPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positions, long id) {
                if(callBack!=null){
                    callBack.onImageItemClick(parent,position,positions);
                }
            }
        });
    }


    /**
     * 解析富文本，取出所有 #话题# 片段
     *
     * @param text
     */
    private List<String> getContent(String text) {
        // The lazy .*? matches the shortest #...# span, and group 1 includes the hash marks. For
        // "go #x# and #y#" the result is ["#x#", "#y#"].
        Pattern pattern = Pattern.compile("((#(.*?)#))");
        Matcher matcher = pattern.matcher(text);
        List<String> list = new ArrayList<String>();
        while (matcher.find()) {
            list.add(matcher.group(1).toString());
        }
        return list;
    }

    /**
     * Only the first topic is made clickable. indexOf finds its first occurrence, so "#x# hi" gets
     * a span covering characters 0 to 3. The cast requires the adapter's context to be an
     * Activity.
     */
    private void initText(String text,TextView textView){

        if(getContent(text).size()>0){

            topic = getContent(text).get(0);

            SpannableString msp = new SpannableString(text);

            //设置超链接
            msp.setSpan(new Clickable((Activity)mContext,"4"),text.indexOf(topic), text.indexOf(topic) + topic.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the clickable span would not receive touch events.
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            textView.setText(msp);
            //设置点击高亮颜色
            textView.setHighlightColor(Color.TRANSPARENT);

        }else{
            textView.setText(text);
        }
    }


}
