/*
 * Lets the user send a super like to another member named by the intent extras, and shows that
 * member's avatar, a notice image and the like count text. onCreate picks a notice key from the
 * other member's gender and calls postNotice. Its reply loads the image and then requests the
 * count, which returnLikesFrequency stores before closing the loading dialog. Tapping an operate
 * view posts the like. returnExtremelyLike then either refreshes the count or offers a video, and
 * a finished video with result 22222 refreshes the count again.
 */
package com.belvalix.bean.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.contract.ExtremelyLikeContract;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.presenter.ExtremelyLikePresenter;
import com.belvalix.bean.utils.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @Description 超级喜欢
 */
public class ExtremelyLikeActivity extends MyBaseActivity implements ExtremelyLikeContract.View {

    @BindView(R.id.extremely_like_tv_frequency)
    TextView tvFrequency;
    @BindView(R.id.extremely_like_tv_video)
    TextView tvVideo;
    @BindView(R.id.extremely_like_cimg_head)
    CircleImageView cImgHead;
    @BindView(R.id.extremely_like_img_attest)
    RoundedImageView imgAttest;

    /**
     * Likes left as last reported by returnLikesFrequency; the video button only starts
     * VideoActivity when this is 0.
     */
    private int count;
    private String token;
    private int uid;
    private ExtremelyLikePresenter mPresenter;

    /**
     * Id of the member being liked, read from the "id" extra and sent with the like request.
     */
    private int cid;
    private String gender;
    private String head;
    private String msg;
    /**
     * ownGender is set opposite to the other member's gender, and sign is the notice key for
     * postNotice; both stay null when gender matches none of the checked values.
     */
    private String sign,ownGender;
    private String val;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_extremely_like);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle(getResources().getString(R.string.extremely_like));

        Intent intent = getIntent();
        cid = intent.getExtras().getInt("id");
        gender = intent.getExtras().getString("gender");
        head = intent.getExtras().getString("head");
        Glide.with(this)
                .applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.mipmap.image_touxiang)
                        .error(R.mipmap.image_touxiang))
                .load(head)
                .into(cImgHead);

        mPresenter = new ExtremelyLikePresenter(this);
        LoginBean loginBean = SpUtils.getLoginRecordLandBean(this);
        if (loginBean != null) {
            token = loginBean.getData().getToken();
            uid = loginBean.getData().getId();
            // Example: a gender extra of "1" or "男" gives ownGender "2", and "2" or "女" gives "1".
            if (TextUtils.equals(gender, "男") || TextUtils.equals(gender, "1")) {
                ownGender = "2";
            } else if (TextUtils.equals(gender, "女") || TextUtils.equals(gender, "2")) {
                ownGender = "1";
            }
            if (TextUtils.equals(ownGender, "1") || TextUtils.equals(ownGender, "男")) {
                sign = "chaojixihuan";
            } else if (TextUtils.equals(ownGender, "2") || TextUtils.equals(gender, "女")) {
                sign = "chaojixihuan";
            }

            // With no notice key, the image step is skipped and the count is requested directly;
            // in both paths returnLikesFrequency normally closes the dialog shown here.
            if (!TextUtils.isEmpty(sign)) {
                showLoadingDialog();
                mPresenter.postNotice(sign);
            } else {
                showLoadingDialog();
                mPresenter.postLikesFrequency(token, uid);
            }
        }
    }

    @OnClick({R.id.extremely_like_tv_video, R.id.extremely_like_tv_operate, R.id.extremely_like_img_operate, R.id.extremely_like_ll_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.extremely_like_tv_video:
                if (count == 0) {
                    Intent intent = new Intent(this, VideoActivity.class);
                    // Request code 11013 is the one onActivityResult checks.
                    startActivityForResult(intent, 11013);
                }
                break;
            case R.id.extremely_like_tv_operate:
            case R.id.extremely_like_img_operate:
            case R.id.extremely_like_ll_operate:
                // Shows the loading dialog before the request; returnExtremelyLike, or the video
                // dialog it opens, is what closes it.
                if (mPresenter != null) {
                    showLoadingDialog();
                    mPresenter.postExtremelyLike(token, uid, cid);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the video screen with result 22222 triggers a count refresh; other
        // results change nothing.
        if (requestCode == 11013 && resultCode == 22222) {
//            看完视频后刷新次数
            mPresenter.postLikesFrequency(token, uid);
        }
    }

    /**
     * On a 200 reply, loads the notice image into imgAttest, then requests the like count whatever
     * the code was; an exception closes the loading dialog and skips the count request.
     */
    @Override
    public void returnNotice(NoFunctionBean noFunctionBean) {
        try {
            if (noFunctionBean != null) {
                if (noFunctionBean.getCode() == 200) {
                    val = noFunctionBean.getData().getVal();
                    //获取手机的宽高 单位是像素
                    int width = ScreenUtils.getScreenWidth();
                    int hight = ScreenUtils.getScreenHeight();
                    // The image is scaled to fit within the full screen size in pixels, with the
                    // default long image shown while loading and on error.
                    Glide.with(this)
                            .applyDefaultRequestOptions(new RequestOptions()
                                    .error(R.mipmap.default_long_image)
                                    .placeholder(R.mipmap.default_long_image)
                                    .dontAnimate()
                                    .override(width, hight)
                                    .fitCenter())
                            .load(val)
                            .into(imgAttest);

                }
            }
            mPresenter.postLikesFrequency(token, uid);
        } catch (Exception e) {
            closeLoadingDialog();
            e.printStackTrace();
        }
    }

    @Override
    public void returnLikesFrequency(IsMemberBean isMemberBean) {
        if (isMemberBean != null && isMemberBean.getCode() == 200) {
            // count decides whether the video button works; the text shown is set straight from
            // the reply.
            count = isMemberBean.getData().getCoutn();
            isMemberBean.getData().getSy();
            String txit = isMemberBean.getData().getTxit();
            tvFrequency.setText(txit);
        }
        // Closed for any reply, including a null or failed one.
        closeLoadingDialog();
    }

    @Override
    public void returnExtremelyLike(BaseBean extremelyLikeBean) {
        try {
            // On success the toast appears, and the reply to the count refresh closes the loading
            // dialog.
            if (extremelyLikeBean != null && extremelyLikeBean.getCode() == 200) {
                msg = getResources().getString(R.string.you_have_succeeded_super_heartbeat);
                mPresenter.postLikesFrequency(token, uid);
                ToastUtils.showLong(msg);
            } else if (extremelyLikeBean.getCode() == 202) {
                msg = extremelyLikeBean.getMsg();
                // Code 202 with the exact not-watched-video message shows the video offer with a
                // local text; any other 202 message is only shown as a toast.
                if (TextUtils.equals(msg, getResources().getString(R.string.haven_watched_the_video))) {
                    msg = getResources().getString(R.string.also_need_to_watch_the_video_come_on);
                    showVideoMember(this, msg);
                } else {
                    ToastUtils.showLong(msg);
                    closeLoadingDialog();
                }
            } else if (extremelyLikeBean.getCode() == 204) {
                msg = extremelyLikeBean.getMsg();
                showVideoMember(this, msg);
            } else {
                msg = extremelyLikeBean.getMsg();
                ToastUtils.showLong(msg);
                closeLoadingDialog();
            }
        } catch (Exception e) {
            closeLoadingDialog();
            e.printStackTrace();
        }

    }

    /**
     * Builds and shows a dialog offering the video screen, with msg as its body and the continue
     * button reusing tvVideo's label.
     */
    public void showVideoMember(final Activity context, String msg) {
        // Three quarters of the screen width, dividing first: a 1080 px screen gives 1080 / 4 * 3
        // = 810.
        int mWidth = ScreenUtils.getScreenWidth() / 4 * 3;
        final CustomDialog mDialog = new CustomDialog(context, R.layout.dialog_video_member,
                mWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        TextView dialog_tv_right = (TextView) mDialog.findViewById(R.id.dialog_video_member_tv_content);
        TextView dialog_tv_cancel = (TextView) mDialog.findViewById(R.id.dialog_video_member_tv_cancel);
        TextView dialog_tv_continue = (TextView) mDialog.findViewById(R.id.dialog_video_member_tv_continue);
        dialog_tv_continue.setText(tvVideo.getText().toString());
        dialog_tv_continue.setTextColor(ContextCompat.getColor(this, R.color.c_5D7AFB));
        dialog_tv_right.setText(msg);
        dialog_tv_right.setGravity(Gravity.CENTER);

        // Continue, cancel and cancelling the dialog each close the loading dialog that the like
        // request left open.
        dialog_tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                closeLoadingDialog();
                Intent intent = new Intent(context, VideoActivity.class);
                // Uses the same request code as the video button, so a finished video again
                // refreshes the count.
                startActivityForResult(intent, 11013);
            }
        });

        dialog_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                closeLoadingDialog();
            }
        });

        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                closeLoadingDialog();
            }
        });

        // Skips showing when the activity is finishing or this dialog is already visible.
        if (!context.isFinishing() && !mDialog.isShowing()) {
            mDialog.show();
        }

    }

}
