/*
 * Renders one post per row, showing the author's avatar, name and membership styling together with
 * text, a photo grid, a view count, a date and a like count. The common adapter base calls setDate
 * for each position. setDate binds the adapter-level view fields to that row's view and fills them
 * from the row's bean. It also attaches click listeners that report the row position to an
 * optional CallBack. whereFrom, set by the caller, decides whether the delete text is shown.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.belvalix.bean.utils.EmojiUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class YanPinAdapter extends MyCommonAdapter<AlbumFollowBean.DataBean> {

    @BindView(R.id.item_yan_pin_cimg_head)
    CircleImageView cImgHead;
    @BindView(R.id.item_yan_pin_tv_content)
    TextView tvContent;
    @BindView(R.id.item_yan_pin_gvs_photo)
    GridViewForScrollView gvsPhoto;
    @BindView(R.id.item_yan_pin_tv_time)
    TextView tvTime;
    @BindView(R.id.item_yan_pin_img_zan)
    ImageView imgZan;
    @BindView(R.id.item_yan_pin_tv_zan)
    TextView tvZan;
    @BindView(R.id.item_yan_pin_tv_delete)
    TextView tvDelete;
    @BindView(R.id.item_yan_pin_ll_zan)
    LinearLayout llZan;
    @BindView(R.id.item_yan_pin_img_grade)
    ImageView imgGrade;
    @BindView(R.id.item_yan_pin_img_king)
    ImageView imgKing;
    @BindView(R.id.item_yan_pin_tv_name)
    TextView tvName;
    @BindView(R.id.item_yan_pin_tv_learn_more)
    TextView tvLearnMore;
    @BindView(R.id.item_yan_pin_tv_browse)
    TextView tvBrowse;
    @BindView(R.id.item_yan_pin_rl_head)
    RelativeLayout rlHead;
    /**
     * All listeners check this for null at click time, so it can be set or replaced after rows are
     * bound.
     */
    public CallBack callBack;
    /**
     * Read during each setDate. "1" shows the delete text, "2" hides it, and any other value,
     * including null, leaves the visibility the reused row view already had.
     */
    private String whereFrom;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setWhereFrom(String whereFrom) {
        this.whereFrom = whereFrom;
    }

    public YanPinAdapter(List<AlbumFollowBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_yan_pin);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, final int position) {
        // The view fields above are shared across rows, so they must be rebound to this row's view
        // before any of them is touched.
        ButterKnife.bind(this, holder.getConverView());

        final AlbumFollowBean.DataBean dataBean = list.get(position);

        String content = dataBean.getContent();
        int looked = dataBean.getLooked();
        tvBrowse.setText("浏览次数："+looked);
        // Empty or null content is shown as is, and only non-empty text goes through emoji
        // decoding.
        if (!TextUtils.isEmpty(content)) {
            content = EmojiUtils.decode(content);
        }
        tvContent.setText(content);

        List<AlbumFollowBean.DataBean.PicsBean> pics = dataBean.getPics();
        List<ImageItem> imgList = new ArrayList<>();
        // The list returned by getPics must not be null. Pictures with an empty url are dropped,
        // so indexes in imgList can differ from indexes in pics.
        for (int i = 0; i < pics.size(); i++) {
            if (!TextUtils.isEmpty(pics.get(i).getUrl())) {
                imgList.add(new ImageItem(pics.get(i).getT(), pics.get(i).getUrl()));
            }
        }

        // Columns are capped at three. For example, 5 images give 3 columns over 2 rows, and 2
        // images give 2 columns in a single row.
        if (imgList.size() > 3) {
            gvsPhoto.setNumColumns(3);
        } else {
            gvsPhoto.setNumColumns(imgList.size());
        }
        ImageShowAdapter imageShowAdapter = new ImageShowAdapter(imgList, mContext, R.layout.item_show_big_image);
        gvsPhoto.setAdapter(imageShowAdapter);
        // The small flag is set after the adapter is attached to the grid.
        imageShowAdapter.setSmall(true);

        int likes = dataBean.getLikes();
        boolean islikes = dataBean.isIslikes();
        String head = dataBean.getHead();
        String nickname = dataBean.getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            nickname = EmojiUtils.decode(nickname);
        }
        tvName.setText(nickname);
        String date = dataBean.getDate();
        tvTime.setText(date);
        String isvip = dataBean.getIsvip();
        if (TextUtils.isEmpty(dataBean.getUrl())) {
            tvLearnMore.setVisibility(View.GONE);
        } else {
            tvLearnMore.setVisibility(View.VISIBLE);
        }
        // Only "0" and "1" restyle the name, border and badges. Any other value keeps whatever
        // styling the reused row view last had.
        if (TextUtils.equals(isvip, "0")) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.c_353848));
            cImgHead.setBorderColor(mContext.getResources().getColor(R.color.transparent));
            imgGrade.setVisibility(View.GONE);
            imgKing.setVisibility(View.GONE);
        } else if (TextUtils.equals(isvip, "1")) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.c_FFA100));
            imgGrade.setVisibility(View.VISIBLE);
            imgGrade.setImageResource(R.mipmap.vip);
            imgKing.setVisibility(View.VISIBLE);
            cImgHead.setBorderColor(mContext.getResources().getColor(R.color.c_FFD431));
        }
        if (islikes) {
            imgZan.setImageResource(R.mipmap.icon_support_press);
        } else {
            imgZan.setImageResource(R.mipmap.icon_support_nor);
        }
        // Concatenating with an empty string turns the int into text. Passing the bare int to
        // setText would select the resource-id overload.
        tvZan.setText("" + likes);

        // The avatar uses the same fallback image for both the placeholder and the error case.
        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                .error(R.mipmap.image_touxiang)
                .placeholder(R.mipmap.image_touxiang))
                .load(head)
                .into(cImgHead);

        if (!TextUtils.isEmpty(nickname)) {
            // Decodes again from the bean's raw nickname rather than the already decoded local
            // value, so the name set below matches the text set above.
            nickname = EmojiUtils.decode(dataBean.getNickname());
        }
        tvName.setText(nickname);

        // The like row and the like icon report the same event. The captured final position
        // identifies which post was tapped.
        llZan.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if (callBack != null){
                    callBack.onZanClick(view,position);
                }
            }
        });
        imgZan.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if (callBack != null){
                    callBack.onZanClick(view,position);
                }
            }
        });

        rlHead.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if (callBack != null){
                    callBack.onClickHead(view,position);
                }
            }
        });
        cImgHead.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if (callBack != null){
                    callBack.onClickHead(view,position);
                }
            }
        });

        tvLearnMore.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if (callBack != null){
                    callBack.onLinkClick(view,position);
                }
            }
        });

        // Here i is the index within imgList, which leaves out empty-url pictures, and position is
        // the post's row.
        gvsPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (callBack != null){
                    callBack.onImageItemClick(adapterView,position,i);
                }
            }
        });

        if (TextUtils.equals(whereFrom,"1")){
            tvDelete.setVisibility(View.VISIBLE);
        }else if (TextUtils.equals(whereFrom,"2")){
            tvDelete.setVisibility(View.GONE);
        }

    }


    /**
     * Every method receives the adapter position of the row that was clicked. onImageItemClick
     * also receives the index of the image within the filtered list.
     */
    public interface CallBack{
        void onImageItemClick(View view, int position, int index);

        void onZanClick(View view, int position);

        void onClickHead(View view, int position);

        void onLinkClick(View view, int position);
    }
}
