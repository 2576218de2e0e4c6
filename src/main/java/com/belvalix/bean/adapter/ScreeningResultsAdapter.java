/*
 * Fills each row of a filtered result list from a ScreeningResultsBean entry: profile text,
 * nickname, membership styling, avatar, a photo grid and a count. Optional profile fields are
 * hidden when empty. The photo grid gets a fresh ImageShowAdapter, built from the album or, when
 * there is none, from up to three single picture fields. Click listeners on the row, the count
 * area, the chat area and the photo grid forward the row position to one CallBack.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belvalix.bean.entity.ScreeningResultsBean;
import com.belvalix.bean.utils.EmojiUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

//    筛选结果
public class ScreeningResultsAdapter extends MyCommonAdapter<ScreeningResultsBean.DataBean> {
    /**
     * All view fields are bound to the adapter, not to a row holder. Each setDate rebinds them
     * first, so afterwards they point at the last row drawn.
     */
    @BindView(R.id.item_screening_results_cimg_head)
    CircleImageView cimgHead;
    @BindView(R.id.item_screening_results_tv_attention)
    TextView tvAttention;
    @BindView(R.id.item_screening_results_img_grade)
    ImageView imgGrade;
    @BindView(R.id.item_screening_results_img_king)
    ImageView imgKing;
    @BindView(R.id.item_screening_results_tv_name)
    TextView tvName;
    @BindView(R.id.item_screening_results_tv_age)
    TextView tvAge;
    @BindView(R.id.item_screening_results_tv_height)
    TextView tvHeight;
    @BindView(R.id.item_screening_results_tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.item_screening_results_tv_education)
    TextView tvEducation;
    @BindView(R.id.item_screening_results_tv_position)
    TextView tvPosition;
    @BindView(R.id.item_screening_results_tv_income)
    TextView tvIncome;
    @BindView(R.id.item_screening_results_gvs_photo)
    GridViewForScrollView gvsPhoto;
    @BindView(R.id.item_screening_results_img_chat)
    ImageView imgChat;
    @BindView(R.id.item_screening_results_ll_chat)
    LinearLayout llChat;
    @BindView(R.id.item_screening_results_img_zan)
    ImageView imgZan;
    @BindView(R.id.item_screening_results_tv_zan)
    TextView tvZan;
    @BindView(R.id.item_screening_results_ll_zan)
    LinearLayout llZan;
    @BindView(R.id.item_screening_results_ll)
    LinearLayout ll;
    @BindView(R.id.item_screening_results_tv_reason)
    TextView tvReason;
    @BindView(R.id.item_screening_results_tv_content)
    TextView tvContent;

    /**
     * Replaced with a new list on each setDate, so it holds the photos of the row drawn last.
     */
    private ArrayList<ImageItem> mImageList;
    private ImageShowAdapter mImageAdapter;
    /**
     * Public as well as settable through setCallBack; while it is null, all four click kinds do
     * nothing.
     */
    public CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public ScreeningResultsAdapter(List<ScreeningResultsBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_screening_results);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, final int position) {
        ButterKnife.bind(this, holder.getConverView());
        ScreeningResultsBean.DataBean bean = list.get(position);
        //年龄
        int age = bean.getAge();
        tvAge.setText(age + "岁");

        //        动物
        bean.getAnimals();

        //        推荐理由
        String content = bean.getRecommend();
        tvReason.setText(content);

        String bio = bean.getAlbum_s();
        if (TextUtils.isEmpty(bio)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
        }
        // The text is set even when it is empty, so the view never carries an earlier row's text.
        tvContent.setText(bio);

        //星座
        String constellation = bean.getConstellation();
        tvConstellation.setText(constellation);
        //学历
        String education = bean.getEducation();
        // Education, income and position follow one pattern: when empty, the view is hidden and
        // keeps whatever text it had, which is not seen while hidden.
        if (TextUtils.isEmpty(education)) {
            tvEducation.setVisibility(View.GONE);
        } else {
            tvEducation.setVisibility(View.VISIBLE);
            tvEducation.setText(education);
        }
        //收入
        String income = bean.getEarns();
        if (TextUtils.isEmpty(income)) {
            tvIncome.setVisibility(View.GONE);
        } else {
            tvIncome.setVisibility(View.VISIBLE);
            tvIncome.setText(income);
        }
        //职位
        String jobPosition = bean.getPosition();
        if (TextUtils.isEmpty(jobPosition)) {
            tvPosition.setVisibility(View.GONE);
        } else {
            tvPosition.setVisibility(View.VISIBLE);
            tvPosition.setText(jobPosition);
        }
        //身高
        String height = bean.getHeight();
        tvHeight.setText(height);

        //姓名
        String name = bean.getNickname();
        // EmojiUtils.decode runs only on a non-empty name; a null or empty name goes straight to
        // setText.
        if (!TextUtils.isEmpty(name)) {
            name = EmojiUtils.decode(name);
        }
        tvName.setText(name);

        //        关注
        int attention = bean.getIn_follow();
        // An in_follow value of 0 picks the unpressed icon; any other value picks the pressed one.
        if (attention == 0) {
            imgZan.setImageResource(R.mipmap.icon_support_nor);
        } else {
            imgZan.setImageResource(R.mipmap.icon_support_press);
        }
        if (attention == 0) {
            tvAttention.setVisibility(View.GONE);
        } else {
            tvAttention.setVisibility(View.GONE);
        }

        int member = bean.getMember();
        // A member value of 0 gives the plain style. Any other value switches to the colored name,
        // a gold avatar border and both badge icons.
        if (member == 0) {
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


        String imgHead = bean.getHead();
        // The same placeholder image shows while the avatar loads and when the load fails.
        Glide.with(mContext).applyDefaultRequestOptions(
                new RequestOptions()
                        .placeholder(R.mipmap.image_touxiang)
                        .error(R.mipmap.image_touxiang))
                .load(imgHead).into(cimgHead);

        //        图片
        mImageList = new ArrayList<>();
        List<String> album = bean.getAlbum();
        // A non-empty album takes priority. The three single picture fields are used only when the
        // album is null or empty, and each is added only if it is non-empty.
        if (album != null && album.size() != 0) {
            for (int i = 0; i < album.size(); i++) {
                mImageList.add(new ImageItem("", album.get(i)));
            }
        } else {
            if (!TextUtils.isEmpty(bean.getPic_one())) {
                mImageList.add(new ImageItem("", bean.getPic_one()));
            }
            if (!TextUtils.isEmpty(bean.getPic_two())) {
                mImageList.add(new ImageItem("", bean.getPic_two()));
            }
            if (!TextUtils.isEmpty(bean.getPic_three())) {
                mImageList.add(new ImageItem("", bean.getPic_three()));
            }
        }
        // Columns match the photo count up to three. Two photos give two columns; five give three
        // columns in two rows; zero photos set zero columns.
        if (mImageList.size() > 3) {
            gvsPhoto.setNumColumns(3);
        } else {
            gvsPhoto.setNumColumns(mImageList.size());
        }
        // A new adapter is made on every bind from this row's photo list with the
        // item_show_big_image layout, and setSmall(true) is called on it after it is attached to
        // the grid.
        mImageAdapter = new ImageShowAdapter(mImageList, mContext, R.layout.item_show_big_image);
        gvsPhoto.setAdapter(mImageAdapter);
        mImageAdapter.setSmall(true);

        int fans = bean.getFans();
        // Appending an empty string turns the int into text. Passing the int alone would make
        // setText treat it as a string resource id.
        tvZan.setText(fans + "");

        // Each listener captures the final position parameter, so a click reports the row index
        // from the bind that created that listener.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onItemClick(v, position);
                }
            }
        });
        llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onFollowClick(v, position);
                }
            }
        });
        llChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onChatClick(v, position);
                }
            }
        });
        // The callback gets the grid as the view, the row position, and x, the index of the tapped
        // photo within the grid.
        gvsPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int x, long id) {
                if (callBack != null) {
                    callBack.onShowImageClick(parent, position, x);
                }
            }
        });
    }

    public interface CallBack {
        void onShowImageClick(View v, int position, int x);

        void onFollowClick(View v, int position);

        void onChatClick(View v, int position);

        void onItemClick(View v, int position);
    }
}
