/*
 * Shows the logged-in user's impression items in a grid, lets the user delete them, and shares a
 * link to them through the WeChat SDK. onCreate reads the token and uid from the stored login
 * record and asks the presenter for the list. The presenter answers through returnEffect, which
 * refills mList, the same list object the adapter holds. A delete goes from the adapter callback
 * to a confirm dialog and then postDelEffect; returnDelEffect requests the whole list again on
 * success. Sharing loads the image named by the "head" intent extra, shrinks it to a JPEG
 * thumbnail and sends a webpage message.
 */
package com.belvalix.bean.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.FriendImpressionAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.base.WelcomeApplication;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.contract.FriendImpressionConstract;
import com.belvalix.bean.entity.FriendImpressionBean;
import com.belvalix.bean.presenter.FriendImpressionPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract's view callbacks; both callbacks close the loading dialog whatever the
 * result.
 */
public class FriendImpressionActivity extends MyBaseActivity implements FriendImpressionConstract.View {

    @BindView(R.id.friend_impression_gsv_label)
    GridViewForScrollView gsvLabel;
    @BindView(R.id.friend_impression_tv_num)
    TextView tvNum;
    @BindView(R.id.friend_impression_tv_empty)
    TextView tvEmpty;
    private FriendImpressionPresenter mPresenter;
    /**
     * Created once and handed to the adapter, then cleared and refilled in place rather than
     * replaced, so the adapter always reads the current items.
     */
    private List<FriendImpressionBean.DataBean.ListBean> mList;
    private FriendImpressionAdapter mAdapter;
    /**
     * 1 for normal display and 2 while editing; handed to the adapter through setStatus.
     */
    private int status = 1;
    /**
     * Set from the "head" intent extra in onCreate; weChatShare loads the thumbnail from it.
     */
    private String shareImageLink = "";
    private String shareUrlLink = "";
    private String shareTitle = "";
    private String shareContent = "";

    //微信分享缩略图尺寸
    private int THUMB_SIZE = 100;
    /**
     * token and uid are copied from the login record in onCreate and copied again in onResume.
     */
    private String token = "";
    private int uid;
    private String  head = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_friend_impression);
        ButterKnife.bind(this);

        setIvBack();
        setTvTitle(getResources().getString(R.string.title_friend_impression));
        getTvPlusRight().setText(getResources().getString(R.string.edit));
        getTvPlusRight().setTextColor(getResources().getColor(R.color.c_FF5C79));
        getTvPlusRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tvNum holds the server count written by returnEffect, so a count of "0" stops
                // the switch into edit mode.
                if (TextUtils.equals(tvNum.getText().toString(), "0")) {
                    showToast(getResources().getString(R.string.there_is_no_data_to_edit_yet));
                    return;
                }
                if (TextUtils.equals(getTvPlusRight().getText().toString(), getResources().getString(R.string.editor))) {
                    status = 2;
                    getTvPlusRight().setText(getResources().getString(R.string.cancel));
                } else if (TextUtils.equals(getTvPlusRight().getText().toString(), getResources().getString(R.string.cancel))) {
                    getTvPlusRight().setText(getResources().getString(R.string.edit));
                    status = 1;
                }
                // Pushing the status and redrawing updates every grid item at once.
                if (mAdapter != null) {
                    mAdapter.setStatus(status);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        // The list exists before the adapter so the adapter receives this exact instance.
        mList = new ArrayList<>();
        mAdapter = new FriendImpressionAdapter(mList, this);
        gsvLabel.setAdapter(mAdapter);
        mAdapter.setCallBack(new FriendImpressionAdapter.CallBack() {
            @Override
            public void onDeleteClick(View view, int position) {
                showDeleteDialog(position);
            }
        });

        // Without a login record nothing is requested and mPresenter stays null; onResume checks
        // for that before fetching.
        if (SpUtils.getLoginRecordLandBean(this)!=null&&SpUtils.getLoginRecordLandBean(this).getData()!=null){
            token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
            // getExtras() is null when the starting intent carries no extras, so whoever starts
            // this screen must pass "head".
            head = getIntent().getExtras().getString("head");
            shareImageLink = head ;
            // The share link carries only the uid as its query parameter.
            shareUrlLink = "http://api.sample.example/index.php/index/index/impression.html?uid="+uid;
            shareTitle = getResources().getString(R.string.friend_impression_share_title);
            // returnEffect closes this dialog on every outcome.
            showLoadingDialog();
            mPresenter = new FriendImpressionPresenter(this);
            mPresenter.postEffect(token, uid);
        }
    }

    /**
     * Turns the position into an item id only when the user confirms, reading whatever mList holds
     * at that moment.
     */
    public void showDeleteDialog(int position) {
        // 屏幕宽度
        int screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        // dialog宽度
        int custom_width = screenWidth / 4 * 3;
        // Divides before multiplying: a 1080-pixel screen gives 1080 / 4 * 3 = 810, and a
        // 1081-pixel screen also gives 810.
        final CustomDialog mDialog = new CustomDialog(this, R.layout.dialog_delete, custom_width, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);

        TextView tvCancel = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView tvConfirm = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView tvContent = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_content);
        tvContent.setText(getResources().getString(R.string.confirm_to_delete_this_friend_impression));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 确认删除逻辑操作
                mDialog.dismiss();
                // The server deletes by the item's id, not by its grid position.
                int mid = mList.get(position).getId();
                showLoadingDialog();
                // returnDelEffect closes the loading dialog and fetches the list again on success.
                mPresenter.postDelEffect(token, uid, mid);
            }
        });
        mDialog.show();
    }

    @OnClick({R.id.friend_impression_tv_share_wechat, R.id.friend_impression_tv_share_wechat_moments})
    public void onViewClicked(View view) {
        // 0 selects a chat session and 1 the timeline in weChatShare.
        switch (view.getId()) {
            case R.id.friend_impression_tv_share_wechat:
                weChatShare(0);
                break;
            case R.id.friend_impression_tv_share_wechat_moments:
                weChatShare(1);
                break;
        }
    }

    /**
     * Nothing is sent until the image has loaded; if loading fails, the listener's default empty
     * callbacks run and no request goes out.
     */
    public void weChatShare(int type) {
        if ((WelcomeApplication.mWxApi != null) && (!WelcomeApplication.mWxApi.isWXAppInstalled())) {
            showToast(getResources().getString(R.string.you_haven_t_installed_the_wechat_client_yet));
        } else {
            if (shareImageLink != null) {
                // Rewrites a known suffix in the link before loading; links without that suffix
                // load as they are.
                ImageLoader.getInstance().loadImage(shareImageLink.replace("@100Q.jpg", "@100w_100h_1e_100Q.jpg|100x100-2rc.jpg"), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        WXWebpageObject http = new WXWebpageObject();
                        http.webpageUrl = shareUrlLink;
                        WXMediaMessage msg = new WXMediaMessage(http);
                        msg.title = shareTitle;
                        msg.description = shareContent;

                        // Scaled to 100x100 before the byte conversion. When scaling returns the
                        // same bitmap it is kept, since it is the loaded image itself.
                        Bitmap thumb = Bitmap.createScaledBitmap(loadedImage, THUMB_SIZE, THUMB_SIZE, true);
                        if (thumb != loadedImage) {
                            loadedImage.recycle();
                        }
                        // Passes true only for a new scaled copy, so bmpToByteArray can recycle it
                        // after drawing; the original was already freed above.
                        msg.thumbData = bmpToByteArray(thumb, thumb != loadedImage);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The current time in milliseconds serves as the transaction string for
                        // this request.
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        // type 0 maps to WXSceneSession; any other value maps to WXSceneTimeline.
                        req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                        WelcomeApplication.mWxApi.sendReq(req);
                        Log.e("Share", shareContent + shareTitle + shareUrlLink);
                    }
                });
            }
        }
    }

    @Override
    public void returnEffect(FriendImpressionBean bean) {
        // A null bean, a code other than 200, null data, and a null or empty list all end with the
        // empty label shown.
        if (bean != null && bean.getCode() == 200) {
            if (bean.getData() != null) {
                // Cleared before adding so that a second fetch replaces the old items instead of
                // appending to them.
                mList.clear();
                if (bean.getData().getList()!=null && bean.getData().getList().size() != 0) {
                    tvEmpty.setVisibility(View.GONE);
                    mList.addAll(bean.getData().getList());
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
                // Shows the server's count, not mList.size(); the edit toggle reads this text.
                tvNum.setText(bean.getData().getCount()+"");
                mAdapter.notifyDataSetChanged();
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
        }
        closeLoadingDialog();
    }

    @Override
    public void returnDelEffect(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            // On success the whole list is fetched again rather than the item being removed
            // locally, so both grid and count come from the server.
            mPresenter.postEffect(token, uid);
        }
        // The server message is shown for success and failure alike.
        if (bean != null) {
            showToast(bean.getMsg());
        }
        closeLoadingDialog();
    }

    // 裁剪为左上角的正方形并压缩为JPEG
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // Uses the shorter side as the square size: a 120x80 bitmap gives size 80, and only its
        // top-left 80x80 area is copied.
        int size;
        if (bmp.getHeight()>bmp.getWidth()){
            size = bmp.getWidth();
        }else{
            size = bmp.getHeight();
        }
        // RGB_565 has no alpha channel, so any transparency in the source is lost.
        Bitmap thumb = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(thumb);
        Rect rect = new Rect(0, 0, size, size);
        canvas.drawBitmap(bmp, rect, rect, null);
        // bmp is recycled only when the caller passes needRecycle, since the caller may still be
        // using it.
        if (needRecycle) {
            bmp.recycle();
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // 100 is the highest JPEG quality setting.
        thumb.compress(Bitmap.CompressFormat.JPEG, 100, output);
        thumb.recycle();
        byte[] result = output.toByteArray();
        // Closing a ByteArrayOutputStream has no effect, so any exception here is ignored.
        try {
            output.close();
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mPresenter is non-null only when onCreate found a login record; the token and uid are
        // read again in case the stored login changed while the screen was away.
        if (mPresenter != null) {
            if (SpUtils.getLoginRecordLandBean(this)!=null&&SpUtils.getLoginRecordLandBean(this).getData()!=null){
                token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
                uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
                mPresenter.postEffect(token, uid);
            }

        }
    }
}
