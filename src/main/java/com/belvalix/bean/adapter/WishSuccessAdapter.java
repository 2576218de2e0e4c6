/*
 * Renders each row of a list of wish entries that shows a picture, a state text and a group of
 * participants. The common adapter base calls setDate for each position. setDate binds the row's
 * annotated views onto this adapter's fields and builds a tag adapter that inflates one
 * avatar-and-nickname chip per entry of the row's sy list into the flow layout. It then loads the
 * row picture with Picasso and sets the state text.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.WishAllBean;
import com.squareup.picasso.Picasso;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class WishSuccessAdapter extends MyCommonAdapter<WishAllBean.DataBean> {

    /**
     * These view fields belong to the adapter, not to a row, so after each bind they point at the
     * views of whichever row was bound last.
     */
    @BindView(R.id.item_wish_success_img_photo)
    RoundedImageView imgPhoto;
    @BindView(R.id.item_wish_success_tv_status)
    TextView tvStatus;
    @BindView(R.id.item_wish_success_tfl_people)
    TagFlowLayout tflPeople;

    /**
     * Kept for callers to set; setDate does not consult it.
     */
    private WishAllAdapter.CallBack callBack;

    public void setCallBack(WishAllAdapter.CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Replaced with a fresh tag adapter on every setDate call, so it holds only the adapter of the
     * most recently bound row.
     */
    private TagAdapter mActivityTagAdapter;

    public WishSuccessAdapter(List<WishAllBean.DataBean> list, Context context) {
        super(list, context, R.layout.item_wish_success);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, int position) {
        // Rebinding here on each call is what lets the shared fields below refer to this
        // position's row view, so they must be used within this same call.
        ButterKnife.bind(this, holder.getConverView());
        List<WishAllBean.DataBean.SyBean> sy = list.get(position).getSy();
        // Each row gets its own TagAdapter over that row's sy list, so the flow layout shows
        // exactly one chip per participant entry.
        mActivityTagAdapter = new TagAdapter<WishAllBean.DataBean.SyBean>(sy) {
            @Override
            public View getView(FlowLayout parent, int position, WishAllBean.DataBean.SyBean sybean) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_wish_user, parent, false);
                CircleImageView imgPhoto = view.findViewById(R.id.item_wish_user_img_photo);
                TextView tvName = view.findViewById(R.id.item_wish_user_tv_nickname);
                // The same fallback avatar serves as placeholder while loading and as the image on
                // load error.
                Picasso.get().load(sybean.getHead()).error(R.mipmap.image_touxiang).placeholder(R.mipmap.image_touxiang).into(imgPhoto);
                tvName.setText(sybean.getNickname());
                return view;
            }
        };
        tflPeople.setAdapter(mActivityTagAdapter);

        String pic = list.get(position).getPic();
        Picasso.get().load(pic).error(R.mipmap.default_image).placeholder(R.mipmap.default_image).into(imgPhoto);

        String state = list.get(position).getState();
        tvStatus.setText(state);

    }

    public interface CallBack {
    }
}
