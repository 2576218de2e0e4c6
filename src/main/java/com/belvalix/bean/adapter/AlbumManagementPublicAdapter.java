/*
 * Binds each album post into a list row: decoded text with its first #topic# made clickable, a
 * grid of the post's pictures that have a URL, a like icon and count, and a delete button shown or
 * hidden by whereFrom. On every setDate call ButterKnife binds the row's views into this adapter's
 * shared fields, so those fields point at whichever row is being filled. Clicks on the like area,
 * the like icon, the delete button and the grid images go to CallBack with the row position. If no
 * callback has been set when the tap happens, the tap does nothing.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.AlbumManagementBean;
import com.belvalix.bean.entity.ImageItem;
import com.belvalix.bean.utils.Clickable;
import com.belvalix.bean.utils.EmojiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlbumManagementPublicAdapter extends MyCommonAdapter<AlbumManagementBean.DataBean.ValBean> {
    @BindView(R.id.item_album_management_public_tv_content)
    TextView tvContent;
    @BindView(R.id.item_album_management_public_gvs_photo)
    GridViewForScrollView gvsPhoto;
    @BindView(R.id.item_album_management_public_tv_delete)
    TextView tvDelete;
    @BindView(R.id.item_album_management_public_img_zan)
    ImageView imgZan;
    @BindView(R.id.item_album_management_public_tv_zan)
    TextView tvZan;
    @BindView(R.id.item_album_management_public_ll_zan)
    LinearLayout llZan;

    /**
     * Receiver of row clicks. Each listener reads this field at tap time rather than at bind time,
     * so a callback set after the rows are drawn still gets the clicks.
     */
    public CallBack callBack;
    /**
     * Holds the first #...# match of the row most recently bound through initText. Each row that
     * has a topic overwrites it.
     */
    private String topic;
    // "1" shows the delete button, "2" hides it
    private String whereFrom;

    public void setWhereFrom(String whereFrom) {
        this.whereFrom = whereFrom;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public AlbumManagementPublicAdapter(List<AlbumManagementBean.DataBean.ValBean> list, Context context) {
        super(list, context, R.layout.item_album_management_public);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, final int position) {
        // Points the shared view fields at this row's converted view. Every field used below
        // depends on this running first.
        ButterKnife.bind(this, holder.getConverView());
        AlbumManagementBean.DataBean.ValBean valBean = list.get(position);
        final String content = valBean.getContent();
        // Non-empty content is emoji-decoded before the topic search. Empty content is passed on
        // unchanged.
        initText(TextUtils.isEmpty(content)?content:EmojiUtils.decode(content), tvContent);
        List<AlbumManagementBean.DataBean.ValBean.PicsBean> pics = valBean.getPics();
        List<ImageItem> dataList = new ArrayList<>();
        // Pictures with an empty URL are dropped, so the grid can hold fewer images than
        // pics.size().
        for (int i = 0; i < pics.size(); i++) {
            if (!TextUtils.isEmpty(pics.get(i).getUrl())) {
                dataList.add(new ImageItem(pics.get(i).getT(), pics.get(i).getUrl()));
            }
        }
        // Column count follows the image count up to four. For example, 2 images give 2 columns,
        // and 7 images give 4 columns over two rows.
        if (dataList.size() > 4) {
            gvsPhoto.setNumColumns(4);
        } else {
            gvsPhoto.setNumColumns(dataList.size());
        }
        final ImageShowAdapter showAdapter = new ImageShowAdapter(dataList, mContext, R.layout.item_show_image);
        gvsPhoto.setAdapter(showAdapter);
        final int zan = valBean.getLikes();
        boolean islikes = valBean.isIslikes();
        if (!islikes) {
            imgZan.setImageResource(R.mipmap.icon_support_nor);
        } else {
            imgZan.setImageResource(R.mipmap.icon_support_press);
        }
        tvZan.setText(zan + "");
        llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onZanClick(v, position);
                }
            }
        });
        imgZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onZanClick(v, position);
                }
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onDeleteClick(v, position);
                }
            }
        });
        gvsPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                if (callBack != null) {
                    callBack.onImageItemClick(parent, position, position1);
                }
            }
        });
        // Any other whereFrom value, null included, leaves the delete button's visibility as the
        // layout or an earlier binding of this view left it.
        if (TextUtils.equals(whereFrom, "1")) {
            tvDelete.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(whereFrom, "2")) {
            tvDelete.setVisibility(View.GONE);
        }
    }
    /**
     * Collects every #...# span in order, with the hashes included. The lazy .*? stops at the next
     * #, so "#a# x #b#" yields "#a#" and then "#b#".
     */
    private List<String> getContent(String text) {
        List<String> result = new ArrayList<String>();
        Pattern pattern = Pattern.compile("((#(.*?)#))");//正则表达式，取##中间的任意字符
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            result.add(matcher.group(1));           //取正则匹配的内容
        }
        return result;
    }

    /**
     * Only the first topic becomes clickable, at its first occurrence in content; later topics
     * stay plain text. mContext is cast to Activity for the Clickable span.
     */
    private void initText(String content, TextView tv_text) {
        if (getContent(content).size() > 0) {
            topic = getContent(content).get(0);
            //构成一个SpannableString
            SpannableString spanableInfo = new SpannableString(content);
            //设置点击
            spanableInfo.setSpan(new Clickable((Activity) mContext, "4"), content.indexOf(topic), content.indexOf(topic) + topic.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod delivers taps to the span, and the transparent highlight hides
            // the press colour.
            tv_text.setMovementMethod(LinkMovementMethod.getInstance());
            tv_text.setText(spanableInfo);
            tv_text.setHighlightColor(Color.TRANSPARENT);
        } else {
            tv_text.setText(content);
        }
    }
    /**
     * Row events reported by the adapter. Every method receives the outer row position.
     */
    interface CallBack {
        void onZanClick(View view, int position);

        void onDeleteClick(View view, int position);

        void onImageItemClick(View view, final int position, int position1);
    }
}
