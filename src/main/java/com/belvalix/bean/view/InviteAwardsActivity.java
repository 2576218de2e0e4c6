/*
 * Shows the user's invitation rewards and lets them share an invite link or enter an invite code.
 * When a login record exists, onCreate asks InviteAwardsPresenter for the reward summary and the
 * user's referral code; NoFunctionPresenter is always asked for the share link. Replies arrive in
 * returnInviteAwards, returnReferralCode and returnNotice, which update the views and the
 * shareUrlLink and shareContent fields that the share actions read later. WeChat shares go through
 * the application's API object. QQ shares use a Tencent instance kept in a field until a
 * BaseUiListener callback clears it, and onActivityResult forwards QQ results to that listener.
 */
package com.belvalix.bean.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.base.WelcomeApplication;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.contract.InviteAwardsContract;
import com.belvalix.bean.contract.NoFunctionContract;
import com.belvalix.bean.entity.InviteAwardsBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.presenter.InviteAwardsPresenter;
import com.belvalix.bean.presenter.NoFunctionPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.keyboard.utils.EmoticonsKeyboardUtils;
import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 描述：邀请奖励
 */
public class InviteAwardsActivity extends MyBaseActivity implements InviteAwardsContract.View, NoFunctionContract.View {


    @BindView(R.id.invite_awards_tv_num)
    TextView tvNum;
    @BindView(R.id.invite_awards_tv_price)
    TextView tvPrice;
    @BindView(R.id.invite_awards_fl_people)
    FrameLayout flPeople;
    @BindView(R.id.invite_awards_img_more)
    ImageView imgMore;
    /**
     * Shows the avatar from the summary's invitemy data; when that head is empty, imgMyInviting is
     * shown in its place.
     */
    @BindView(R.id.invite_awards_img_head)
    CircleImageView imgMyHead;
    @BindView(R.id.invite_awards_tv_invite_code)
    TextView tvInviteCode;//邀请码



    /**
     * Created only when a login record exists, so every later call through it relies on onCreate
     * having found one.
     */
    private InviteAwardsPresenter mPresenter;
    /**
     * Holds the invite-code dialog so that returnInputCode can dismiss it; showInvitationDialog
     * uses its own local dialog instead.
     */
    private CustomDialog mDialog;
    private String token;
    private int uid;



    @BindView(R.id.invite_awards_img_my_inviting)
    ImageView imgMyInviting;
    /**
     * Thumbnail image for the WeChat and QQ shares.
     */
    private String shareImageLink="http://share.example/tp5/public/uploads/20191204/caf9308533b2768ba76ceada94bda3fd.jpg";
    /**
     * Default share link; returnNotice replaces it with the server's value or restores this
     * default.
     */
    private String shareUrlLink="http://share.example/index.php/index/index/invitational.html?uid=";
    private String shareTitle = "给你温暖的恋爱交友社区";
    /**
     * Empty until returnReferralCode builds it from the referral code; shares and the copied text
     * use it as the description.
     */
    private String shareContent="";
    /**
     * Set when a QQ share starts and cleared by the listener callbacks; onActivityResult forwards
     * results only while it is set.
     */
    private Tencent tencent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_invite_awards);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle(getResources().getString(R.string.invite_awards));
        // Closed again by returnInviteAwards once the summary reply arrives.
        showLoadingDialog();

        // Without a stored login record, neither presenter call is made and mPresenter stays null.
        if (SpUtils.getLoginRecordLandBean(this)!=null){
            token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
            mPresenter = new InviteAwardsPresenter(this);
            mPresenter.postInviteAwards(token, uid);
            mPresenter.postReferralCode(token, uid);
        }



        //分享
        NoFunctionPresenter noFunctionPresenter = new NoFunctionPresenter(this);
        // Asks for the share link under the notice key "UserShare"; the reply arrives in
        // returnNotice.
        noFunctionPresenter.postNotice("UserShare");

    }
    @OnClick({R.id.invite_awards_img_my_inviting, R.id.invite_awards_tv_invitation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invite_awards_img_my_inviting://点我邀请
                myInviteDialog();
                break;
            case R.id.invite_awards_tv_invitation://邀请好友
                showInvitationDialog();
                break;
        }
    }
    public void myInviteDialog(){
        // Builds a new dialog on each call and stores it in the field, replacing any earlier
        // reference.
        mDialog = new CustomDialog(this, R.layout.dialog_share_input);
        mDialog.setCancelable(true);
        final EditText edtId = mDialog.findViewById(R.id.dialog_share_input_edt_id);

        TextView tvSubmit = mDialog.findViewById(R.id.dialog_share_input_tv_submit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code is rejected with the hint as the message; otherwise the code goes
                // to the presenter, and returnInputCode closes this dialog and the loading
                // spinner.
                if (TextUtils.isEmpty(edtId.getText().toString())){
                    showToast(edtId.getHint().toString());
                    return;
                }
                showLoadingDialog();
                mPresenter.postInputCode(token,uid,edtId.getText().toString());
            }
        });
        mDialog.show();
    }
    public void showInvitationDialog(){
        // This local dialog shadows the field, so returnInputCode never dismisses it; each option
        // dismisses it itself.
        final CustomDialog mDialog = new CustomDialog(this, R.layout.dialog_share, WindowManager.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        LinearLayout llWeChatFriend = mDialog.findViewById(R.id.dialog_ll_weChat_friend);
        LinearLayout llWeChatFriendCircle = mDialog.findViewById(R.id.dialog_ll_weChat_friend_circle);
        LinearLayout llQQFriend = mDialog.findViewById(R.id.dialog_ll_QQ_friend);
        LinearLayout llQQZone = mDialog.findViewById(R.id.dialog_ll_QQ_zone);
        LinearLayout llCopyLinks = mDialog.findViewById(R.id.dialog_ll_copy_links);
        TextView tvCancel = mDialog.findViewById(R.id.dialog_tv_cancel);

        llWeChatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Each share option runs only while a share link is set, because returnNotice may
                // replace it with whatever the server sends.
                if (!TextUtils.isEmpty(shareUrlLink)){
                    weChatShare(0);
                }
            }
        });
        llWeChatFriendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (!TextUtils.isEmpty(shareUrlLink)){
                    weChatShare(1);
                }
            }
        });
        llQQFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (!TextUtils.isEmpty(shareUrlLink)){
                    shareToQQ();
                }
            }
        });
        llQQZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (!TextUtils.isEmpty(shareUrlLink)){
                    shareToQQZone();
                }
            }
        });
        llCopyLinks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (!TextUtils.isEmpty(shareUrlLink)){
                    // The copied text is title, description and link on separate lines, or only
                    // title and link when no referral code has arrived yet.
                    if (!TextUtils.isEmpty(shareContent)){
                        copyString(shareTitle +"\n"+shareContent+"\n"+shareUrlLink);//复制链接
                    }else {
                        copyString(shareTitle +"\n"+shareUrlLink);//复制链接
                    }
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }
    /**
     * 复制
     * @param title
     */
    public void copyString(String title){
        //复制
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("copy text", title));
        // Reads the clip back only after confirming one exists, then reports success.
        if (!cm.hasPrimaryClip()){
            return;
        }
        //从系统拷贝板里面获取数据
        ClipData data = cm.getPrimaryClip();
        //得到标签
        String label = data.getDescription().getLabel().toString();
        //得到内容
        String text = data.getItemAt(0).getText().toString();
        showToast("复制成功");
    }

    /**
     * @param flag 0是微信好友，1是微信朋友圈
     */
    public void weChatShare(final int flag){
        // Stops with a toast when the API object reports that WeChat is not installed.
        if(WelcomeApplication.mWxApi != null && !WelcomeApplication.mWxApi.isWXAppInstalled()){
            showToast(getResources().getString(R.string.you_haven_t_installed_the_wechat_client_yet));
            return;
        }
        //压缩图片
        String path = shareImageLink;
        // Rewrites the path's suffix only when it contains the matched text; the fixed default
        // image link does not contain it, so it is loaded unchanged.
        final String imagePath = path.replace("@100Q.jpg", "@100w_100h_1e_100Q.jpg|100x100-2rc.jpg");

        // The message is built and sent only after the thumbnail bitmap finishes loading; only
        // onLoadingComplete is overridden, so a failed load sends nothing.
        ImageLoader.getInstance().loadImage(imagePath, new SimpleImageLoadingListener(){
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                WXWebpageObject webPage = new WXWebpageObject();
                webPage.webpageUrl = shareUrlLink;
                WXMediaMessage msg = new WXMediaMessage(webPage);
                msg.title = shareTitle;
                msg.description = shareContent;
                msg.setThumbImage(loadedImage);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds gives each request a distinct transaction id.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // Flag 0 targets a chat session; any other value posts to the timeline.
                req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession: SendMessageToWX.Req.WXSceneTimeline;
                WelcomeApplication.mWxApi.sendReq(req);
                Log.e("Share",shareContent+shareTitle+shareUrlLink);
            }
        });

    }

    private void shareToQQZone() {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        params.putString("summary", shareContent);
        params.putString("targetUrl", shareUrlLink);
        // The Qzone share takes a list of image URLs, while the QQ friend share takes a single
        // imageUrl string.
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(shareImageLink);
        params.putStringArrayList("imageUrl", imageUrls);
        params.putInt("cflag", 1);
        // A new Tencent instance is created for each share and kept in the field, so that
        // onActivityResult forwards its result.
        tencent = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", this);
        tencent.shareToQzone(this, params, new BaseUiListener());

    }

    /**
     * qq好友
     */
    public void shareToQQ(){
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", shareTitle);
        bundle.putString("summary", shareContent);
        bundle.putString("targetUrl", shareUrlLink);
        bundle.putString("imageUrl", shareImageLink);
        bundle.putString("appName",  getString(R.string.app_name));
        tencent = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", this);
        tencent.shareToQQ(this, bundle, new BaseUiListener());
    }

    @Override
    public void returnInviteAwards(InviteAwardsBean bean) {
        if (bean != null && bean.getCode() == 200){
            // Clears earlier avatars so a refresh after entering a code does not stack duplicates.
            flPeople.removeAllViews();
            List<InviteAwardsBean.DataBean.MyinviteBean> myinviteBeans = bean.getData().getMyinvite();
            // At most six avatars are drawn; with seven or more, imgMore signals that there are
            // extra.
            if (myinviteBeans.size()>6){
                imgMore.setVisibility(View.VISIBLE);
                myinviteBeans = myinviteBeans.subList(0,6);
            }else {
                imgMore.setVisibility(View.GONE);
            }
            for (int i =0;i<myinviteBeans.size();i++){
                FrameLayout.LayoutParams mTextViewParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                CircleImageView img  = (CircleImageView) LinearLayout.inflate(InviteAwardsActivity.this, R.layout.item_circle_view, null);
                mTextViewParams.width = EmoticonsKeyboardUtils.dip2px(this, 33);
                mTextViewParams.height = EmoticonsKeyboardUtils.dip2px(this, 33);
                mTextViewParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                // Each 33dp avatar starts 20dp further right than the previous one, so neighbours
                // overlap by 13dp; e.g. the third (i = 2) starts 40dp from the left.
                mTextViewParams.setMargins(EmoticonsKeyboardUtils.dip2px(this, 20)*(i),0,0,0);
                img.setLayoutParams(mTextViewParams);
                Glide
                        .with(this)
                        .applyDefaultRequestOptions(new RequestOptions()
                                .placeholder(R.mipmap.image_touxiang)
                                .error(R.mipmap.image_touxiang))
                        .load(myinviteBeans.get(i).getHead())
                        .into(img);
                flPeople.addView(img);
            }

            tvNum.setText(bean.getData().getCount()+"");
            tvPrice.setText(bean.getData().getReward()+"");

            InviteAwardsBean.DataBean.InvitemyBean invitemyBean =bean.getData().getInvitemy();

            //我的头像
            if (TextUtils.isEmpty(invitemyBean.getHead())){
                //点我邀请
                imgMyInviting.setVisibility(View.VISIBLE);
                imgMyHead.setVisibility(View.GONE);
            }else {
                imgMyInviting.setVisibility(View.GONE);
                imgMyHead.setVisibility(View.VISIBLE);
                Glide
                        .with(this)
                        .applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.mipmap.image_touxiang)
                        .error(R.mipmap.image_touxiang))
                        .load(invitemyBean.getHead())
                        .into(imgMyHead);
            }
        }else {
            showToast(bean.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnReferralCode(InviteAwardsBean bean) {
        if (bean != null && bean.getCode() == 200){
            tvInviteCode.setText(bean.getData().getCodeX());
            // The description is the localized prefix followed by the trimmed code, so a share
            // made before this reply arrives has an empty description.
            shareContent = getResources().getString(R.string.invite_awards_share_content_say)+tvInviteCode.getText().toString().trim();
        }else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void returnInputCode(BaseBean bean) {
        if (bean != null && bean.getCode() == 200){
            // After a code is accepted, reloads the summary so the new inviter and counts appear.
            mPresenter.postInviteAwards(token, uid);
        }else {
            showToast(bean.getMsg());
        }
        // Dismissed whether or not the code was accepted.
        if (mDialog != null){
            mDialog.dismiss();
        }
        closeLoadingDialog();
    }

    @Override
    public void returnNotice(NoFunctionBean bean) {
        if (bean != null && bean.getCode() == 200){
            shareUrlLink = bean.getData().getVal();
        }else {
            // A failed reply restores the default link.
            shareUrlLink="http://share.example/index.php/index/index/invitational.html?uid=";
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // QQ results are forwarded only while a share started here is pending.
        if (tencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new BaseUiListener());
            if (requestCode == Constants.REQUEST_API && (resultCode == Constants.REQUEST_QQ_SHARE || resultCode == Constants.REQUEST_QZONE_SHARE || resultCode == Constants.REQUEST_OLD_SHARE)) {
                Tencent.handleResultData(data, new BaseUiListener());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Reports the QQ share outcome with a toast and clears tencent on completion, error and
     * cancel, which ends the pending share; onWarning does nothing.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            // Casts the SDK response to JSONObject; doComplete does not read its contents.
            doComplete((JSONObject) response);
        }

        protected void doComplete(JSONObject values) {
            ToastUtils.showLong(getString(R.string.share_success));
            tencent = null;
        }

        @Override
        public void onError(UiError uiError) {
            // Without an error detail, the message is shown only when non-empty; with a detail,
            // the detail is appended to the failure text.
            if (uiError.errorDetail == null){
                if (!TextUtils.isEmpty(uiError.errorMessage)){
                    showToast(uiError.errorMessage);
                }
            } else{
                ToastUtils.showLong(getString(R.string.share_fail)+":"+uiError.errorDetail);
            }
            tencent = null;
        }

        @Override
        public void onCancel() {
            ToastUtils.showLong(getString(R.string.canceled));
            tencent = null;
        }

        @Override
        public void onWarning(int code) {

        }
    }
}
