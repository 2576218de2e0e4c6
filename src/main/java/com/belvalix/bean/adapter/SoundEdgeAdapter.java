/*
 * Fills each row of R.layout.item_sound_edge from a SoundEdgeBean.DataBean entry: clip length
 * label and bubble width, decoded text and nickname, member styling, like state, avatar, labels, a
 * delete button for the signed-in user's own posts, and play or pause icons. setDate does this for
 * one position, first pointing the adapter's own view fields at that row's views through
 * ButterKnife and SoundEdgeAdapter_ViewBinding, so after each call those fields refer to the row
 * just bound. Taps are forwarded to a CallBack set through setCallBack. Playback display comes
 * from each entry's isPlay flag plus SoundEdgeFragment.mp.
 */
package com.belvalix.bean.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.SoundEdgeBean;
import com.belvalix.bean.utils.EmojiUtils;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.fragment.find.SoundEdgeFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Row views live in adapter fields rather than in the holder, so every value a click listener
 * needs is captured from holder and position at bind time, not read back from these fields.
 */
public class SoundEdgeAdapter extends MyCommonAdapter<SoundEdgeBean.DataBean> {

    @BindView(R.id.item_sound_edge_cimg_head)
    CircleImageView cimgHead;
    @BindView(R.id.item_sound_edge_tv_content)
    TextView tvContent;
    @BindView(R.id.item_sound_edge_tv_time)
    TextView tvTime;
    @BindView(R.id.item_sound_edge_img_zan)
    ImageView imgZan;
    @BindView(R.id.item_sound_edge_img_grade)
    ImageView imgGrade;
    @BindView(R.id.item_sound_edge_tv_voice)
    TextView tvVoice;
    @BindView(R.id.item_sound_edge_img_king)
    ImageView imgKing;
    @BindView(R.id.item_sound_edge_img_voice)
    ImageView imgVoice;
    @BindView(R.id.item_sound_edge_tv_zan)
    TextView tvZan;
    @BindView(R.id.item_sound_edge_ll_zan)
    LinearLayout llZan;
    @BindView(R.id.item_sound_edge_tv_name)
    TextView tvName;
    @BindView(R.id.item_sound_edge_tv_age)
    TextView tvAge;
    @BindView(R.id.item_sound_edge_tv_delete)
    TextView tvDelete;
    @BindView(R.id.item_sound_edge_tv_voice_length)
    TextView tvVoiceLength;
    @BindView(R.id.item_sound_edge_rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.item_sound_edge_tfl_label)
    TagFlowLayout tflLabel;
    @BindView(R.id.item_sound_edge_fl_voice)
    FrameLayout flVoice;
    @BindView(R.id.item_sound_edge_img_play)
    ImageView imgPlay;

    /**
     * Kept for the window manager in getDensity and for resources inside the label adapter.
     */
    private Activity mActivity;
    private CallBack callBack;
    /**
     * Scratch values for the row being bound; overwritten on every setDate call and never read by
     * the click listeners.
     */
    private String voiceUrl;
    private int duration = 0;

    /**
     * The context must be an Activity, otherwise the cast throws ClassCastException during
     * construction.
     */
    public SoundEdgeAdapter(List<SoundEdgeBean.DataBean> list, Context mContext) {
        super(list, mContext, R.layout.item_sound_edge);
        mActivity = (Activity) mContext;
    }

    /**
     * Optional: every click handler checks for null, so taps do nothing until a callback is set.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void setDate(final MyCommentViewHolder holder, final int position) {
        // Points every @BindView field at the views inside this row's convert view, replacing the
        // previous row's bindings.
        ButterKnife.bind(this, holder.getConverView());
        voiceUrl = list.get(position).getVoi();
        // Null and empty voice URLs both hide the seconds label.
        if (!TextUtils.isEmpty(voiceUrl)) {
            tvVoiceLength.setVisibility(View.VISIBLE);
        } else {
            tvVoiceLength.setVisibility(View.GONE);
        }
        duration = list.get(position).getSec();
        // The bubble width set just below is a quadratic in seconds, truncated to int before
        // scaling by density: 10 s gives -4 + 45.26 + 75.214 = 116 dp, so 232 px at density 2,
        // while 0 s gives 75 dp. The curve rises until about 57 s and narrows after that.
        tvVoiceLength.setText(duration + mContext.getString(R.string.seconds));
        //根据时长设置图标长度
        tvVoice.setWidth((int) ((int) (duration * -0.04 * duration + duration * 4.526 + 75.214) * getDensity()));
        String content = list.get(position).getTxt();
        // Text and nickname are decoded only when non-empty, so null reaches setText unchanged.
        if (!TextUtils.isEmpty(content)) {
            content = EmojiUtils.decode(content);
        }
        tvContent.setText(content);
        int zan = list.get(position).getLikes();
        int myZan = list.get(position).getMylabel();
        String headUrl = list.get(position).getHead();
        String name = list.get(position).getNickname();
        int age = list.get(position).getAge();
        tvAge.setText(age + "岁");
        if (!TextUtils.isEmpty(name)) {
            name = EmojiUtils.decode(name);
        }
        tvName.setText(name);
        String time = list.get(position).getTime();
        tvTime.setText(time);
        //判断是否VIP
        if (list.get(position).getMember() == 0) { //非VIP
            tvName.setTextColor(mContext.getResources().getColor(R.color.c_3F4658));
            cimgHead.setBorderColor(mContext.getResources().getColor(R.color.transparent));
            imgGrade.setVisibility(View.GONE);
            imgKing.setVisibility(View.GONE);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.c_FFA100));
            imgGrade.setVisibility(View.VISIBLE);
            imgKing.setVisibility(View.VISIBLE);
            cimgHead.setBorderColor(mContext.getResources().getColor(R.color.c_FFD431));
        }
        // A mylabel of 0 shows the unpressed like icon, and any other value shows the pressed one.
        // The like count is displayed as received.
        if (myZan == 0) {
            imgZan.setImageResource(R.mipmap.icon_support_nor);
        } else {
            imgZan.setImageResource(R.mipmap.icon_support_press);
        }
        tvZan.setText("" + zan);
        // The same image serves as placeholder and error fallback, so a null or failing head URL
        // still shows the default avatar.
        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                .error(R.mipmap.image_touxiang).placeholder(R.mipmap.image_touxiang))
                .load(headUrl)
                .into(cimgHead);
        List<String> labelList = list.get(position).getLabel();
        // A new TagAdapter is attached on every bind. Each label inflates item_public_label, then
        // its color, background and 14 sp size are overridden in code.
        tflLabel.setAdapter(new TagAdapter<String>(labelList) {
            @Override
            public View getView(FlowLayout parent, int i, String s) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_public_label, parent, false);
                TextView tvLabel = view.findViewById(R.id.item_public_label_tv_content);
                tvLabel.setTextColor(mActivity.getResources().getColor(R.color.c_BC60FF));
                tvLabel.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_label_light_purple));
                tvLabel.setTextSize(14);
                tvLabel.setText(s);
                return view;
            }
        });
        // Compares the entry's uid with the id in the stored login record, which must be present
        // with its data, or the chained calls fail.
        if (list.get(position).getUid() == SpUtils.getLoginRecordLandBean(mActivity).getData().getId()) {
            //自己发布的动态显示删除按钮
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        // A non-playing entry gets the play icon and a static voice frame. A playing entry gets
        // the pause icon and the animated drawable.
        if (!list.get(position).isPlay()) {
            imgPlay.setImageResource(R.mipmap.icon_bofang);
            imgVoice.setImageResource(R.mipmap.voice3);
        } else {
            imgPlay.setImageResource(R.mipmap.icon_zanting);
            imgVoice.setImageResource(R.drawable.bg_sound_playing);
            // The cast relies on bg_sound_playing being an animation drawable. It only starts
            // while SoundEdgeFragment.mp exists and is playing; otherwise the first frame stays on
            // screen.
            AnimationDrawable drawable = (AnimationDrawable) imgVoice.getDrawable();
            if (null != SoundEdgeFragment.mp) {
                if (SoundEdgeFragment.mp.isPlaying()) {
                    drawable.start();
                }
            }
        }
        // The voice image, play button and voice frame all call onVoiceClick, handing over this
        // row's holder as well as its position.
        imgVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != callBack) {
                    callBack.onVoiceClick(holder, position);
                }
            }
        });
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != callBack) {
                    callBack.onVoiceClick(holder, position);
                }
            }
        });
        flVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != callBack) {
                    callBack.onVoiceClick(holder, position);
                }
            }
        });
        // The like area and the like icon both call onZanClick with whichever view was tapped.
        llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != callBack) {
                    callBack.onZanClick(view, position);
                }
            }
        });
        imgZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != callBack) {
                    callBack.onZanClick(view, position);
                }
            }
        });
        // Avatar and delete taps pass the tapped view and the bound position.
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != callBack) {
                    callBack.onHeadClick(view, position);
                }
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != callBack) {
                    callBack.onDeleteClick(view, position);
                }
            }
        });

    }

    /**
     * Reads the density fresh from the activity's default display on each call, for example 2.0 on
     * a 320 dpi screen.
     */
    private float getDensity() {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.density;
    }

    /**
     * Receives row taps. Each position is the index into list captured when the row was bound.
     */
    public interface CallBack {
        void onZanClick(View view, int position);

        void onVoiceClick(MyCommentViewHolder holder, int position);

        void onHeadClick(View rlHead, int position);

        void onDeleteClick(View rlHead, int position);
    }
}
