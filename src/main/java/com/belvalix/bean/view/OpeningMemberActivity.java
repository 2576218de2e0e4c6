/*
 * Shows a list of membership price plans, a header image or a web page, depending on how the
 * screen was opened. It also handles buying a plan and a limited number of video views. onCreate
 * picks a mode from the "title" extra, asks OpeningMemberPresenter for the plan list and
 * NoFunctionPresenter for a notice, and the replies arrive in returnMemberList and returnNotice.
 * The status field is shared state: returnNotice reads it when the reply arrives to choose between
 * a dialog, an image and a web page, and the help button changes it. Picking a plan and watching a
 * video both start screens with request code 11013, which onActivityResult handles.
 */
package com.belvalix.bean.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.OpeningMemberAdapter;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.ListViewForScrollView;
import com.belvalix.bean.contract.NoFunctionContract;
import com.belvalix.bean.contract.OpeningMemberContract;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.OpeningMemberBean;
import com.belvalix.bean.payment.view.ConfirmOrderActivity;
import com.belvalix.bean.presenter.NoFunctionPresenter;
import com.belvalix.bean.presenter.OpeningMemberPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description ： 开通会员界面
 */
public class OpeningMemberActivity extends MyBaseActivity implements OpeningMemberContract.View,
        NoFunctionContract.View {
    @BindView(R.id.opening_member_lvs_price)
    ListViewForScrollView lvsPrice;
    @BindView(R.id.opening_member_img_diamond_membership)
    RoundedImageView imgDiamondMembership;
    @BindView(R.id.opening_member_ll_diamond_membership)
    LinearLayout llDiamondMembership;
    @BindView(R.id.opening_member_ll_privilege_introduction)
    LinearLayout llPrivilegeIntroduction;
    @BindView(R.id.opening_member_tv_privilege_introduction)
    WebView tvPrivilegeIntroduction;
    private OpeningMemberPresenter mPresenter;
    private OpeningMemberAdapter mAdapter;
    /**
     * The activity owns this list and hands it to the adapter. It is cleared and refilled in place
     * so the adapter keeps the same list object, and plan clicks index into it by position.
     */
    private List<OpeningMemberBean.DataBean> mList;
    private NoFunctionPresenter mNPresenter;
    /**
     * Mode that tells returnNotice how to show its reply: "ab", "banner" or "svip". It is set in
     * onCreate and may be changed by the help button.
     */
    private String status;
    private Intent intent;
    private String title;
    /**
     * Only set in "ab" mode, so in banner mode the adapter receives null from setWhereFrom.
     */
    private String type;
    /**
     * Non-empty only after the video button is clicked; it decides whether a zero count opens
     * VideoActivity directly.
     */
    private String clickStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_opening_member);
        ButterKnife.bind(this);
        setIvBack();
        getIvRight().setVisibility(View.VISIBLE);
        getIvRight().setImageResource(R.mipmap.kefu_heise);
        // The icon on the right of the title bar opens KFInfoActivity.
        getIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OpeningMemberActivity.this, KFInfoActivity.class);
                startActivity(intent);
            }
        });

        mList = new ArrayList<>();
        mAdapter = new OpeningMemberAdapter(mList, this);
        lvsPrice.setAdapter(mAdapter);
        mAdapter.setCallBack(new OpeningMemberAdapter.CallBack() {
            @Override
            public void onOpenClick(View v, int position) {
                // 跳转到确认订单页面
                Intent intent = new Intent(OpeningMemberActivity.this, ConfirmOrderActivity.class);
                // The plan is passed as Serializable, so the list element type must implement
                // Serializable or this cast throws.
                intent.putExtra("bean", (Serializable) mList.get(position));
                // Passes on the current screen title, which is either the caller's title or the
                // default open-member title.
                intent.putExtra("title", getTvTitle().getText().toString());
                startActivityForResult(intent, 11013);
            }
        });


        mPresenter = new OpeningMemberPresenter(this);
        mNPresenter = new NoFunctionPresenter(this);

        // Both returnMemberList and returnNotice close this dialog, so it disappears when the
        // first of the two replies arrives.
        showLoadingDialog();
        if (getIntent() != null) {
            // A non-empty "title" extra selects "ab" mode: the header and introduction blocks are
            // hidden and plans of type "abvip" are requested. Without it, "banner" mode shows the
            // header image and requests the default plan list.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                status = "ab";
                title = getIntent().getStringExtra("title");
                llDiamondMembership.setVisibility(View.GONE);
                llPrivilegeIntroduction.setVisibility(View.GONE);
                tvPrivilegeIntroduction.setVisibility(View.GONE);
                type = "abvip";
                mPresenter.postMemberList(type);
            } else {
                status = "banner";
                title = getResources().getString(R.string.title_open_member);
                llDiamondMembership.setVisibility(View.VISIBLE);
                llPrivilegeIntroduction.setVisibility(View.GONE);
                tvPrivilegeIntroduction.setVisibility(View.GONE);
                mPresenter.postMemberList();
            }
        } else {
            status = "banner";
            title = getResources().getString(R.string.title_open_member);
            llDiamondMembership.setVisibility(View.VISIBLE);
            llPrivilegeIntroduction.setVisibility(View.GONE);
            tvPrivilegeIntroduction.setVisibility(View.GONE);
            mPresenter.postMemberList();
        }
        setTvTitle(title);
        // Sent after status is set, so the notice reply is handled according to the chosen mode.
        mNPresenter.postNotice(status);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The order screen and VideoActivity are both started with 11013, so this branch handles
        // results from either one.
        if (requestCode == 11013) {
            if (resultCode == 11014) {
                // Result 11014 is passed on to this screen's caller as result 11013, and the
                // screen closes.
                setResult(11013);
                finish();
            } else if (resultCode == 22222) {
                String token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
                int id = SpUtils.getLoginRecordLandBean(this).getData().getId();
                // Clearing clickStatus means the refreshed count can show the quota dialog but
                // never opens VideoActivity by itself.
                clickStatus = "";
                mPresenter.postTimesStatistics(token, id);
            }
        }
    }

    /**
     * 返回会员开通列表
     */
    @Override
    public void returnMemberList(OpeningMemberBean bean) {
        // A null reply or a code other than 200 leaves the current list unchanged, but the loading
        // dialog is still closed.
        if (null != bean) {
            if (bean.getCode() == 200) {
                mList.clear();
                mList.addAll(bean.getData());
                mAdapter.setWhereFrom(type);
                mAdapter.notifyDataSetChanged();
            }
        }
        closeLoadingDialog();
    }

    /**
     * 返回次数接口
     */
    @Override
    public void returnTimesStatistics(IsMemberBean bean) {
        if (null != bean && bean.getCode() == 200) {
            int coutn = bean.getData().getCoutn();
            int sy = bean.getData().getSy();
            String txit = bean.getData().getTxit(); // 提示
            if (coutn > 0) {
                // With coutn positive, this holds when sy is positive. For example, coutn 2 and sy
                // 3 gives 2 < 5 and shows the dialog, while sy 0 gives 2 < 2 and does nothing.
                if (coutn < coutn + sy) {
                    showVideoMember(this, txit);
                }
            } else if (!TextUtils.isEmpty(clickStatus)) { // 由点击视频按钮触发时才进入播放页面
                startActivityForResult(new Intent(this, VideoActivity.class), 11013);
            }
        } else {
            showToast(bean.getMsg());
        }
    }

    /**
     * 控件点击事件
     */
    @OnClick({R.id.opening_member_img_diamond_membership, R.id.opening_member_tv_help, R.id.opening_member_tv_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.opening_member_img_diamond_membership:
                // 跳转到客服界面
                intent = new Intent(this, CustomerServiceMessageActivity.class); // 客服
                intent.putExtra("whereFrom", "1");
                startActivity(intent);
                break;
            case R.id.opening_member_tv_help: // 帮助说明
                // Setting status to "svip" makes the next returnNotice show the notice text in a
                // dialog instead of loading the banner image.
                status = "svip";
                showLoadingDialog();
                mNPresenter.postNotice(status, "1");
                break;
            case R.id.opening_member_tv_video: // 视频
                clickStatus = "click";
                // Reads the token and user id from the stored login record, so a record with data
                // must exist when the button is pressed.
                String token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
                int id = SpUtils.getLoginRecordLandBean(this).getData().getId();
                mPresenter.postTimesStatistics(token, id);
                break;
        }
    }

    @Override
    public void returnNotice(NoFunctionBean bean) {
        if (null != bean) {
            if (bean.getCode() == 200) {
                if (TextUtils.equals(status, "svip")) {
                    // Html.fromHtml turns the markup into styled text and toString drops the
                    // styling, so the dialog shows plain text.
                    showNoticeDialog(Html.fromHtml(bean.getData().getVal()).toString());
                } else if (TextUtils.equals(status, "banner")) {
                    // In banner mode the value is used as an image address. Picasso shows the
                    // default image while loading and on failure, and fit with centerCrop scales
                    // the image to fill the view.
                    String val = bean.getData().getVal(); // 开通会员
                    Picasso.get()
                            .load(val)
                            .placeholder(R.mipmap.default_long_image)
                            .error(R.mipmap.default_long_image)
                            .noFade()
                            .fit()
                            .centerCrop()
                            .into(imgDiamondMembership);
                } else if (TextUtils.equals(status, "ab")) {
                    bean.getData().getVal().toString();
                    // In "ab" mode the notice value is not displayed; the web view is configured
                    // and a fixed page is loaded instead.
                    setWebViewSetting(tvPrivilegeIntroduction);
                    // The current time in milliseconds is appended as a query value, so each load
                    // uses a different address.
                    String url = "http://pages.example/1.html?type=" + System.currentTimeMillis();
                    tvPrivilegeIntroduction.loadUrl(url);
                }
            }
        }
        // Closed whatever the reply, including null or an error code.
        closeLoadingDialog();
    }

    public void showNoticeDialog(String trimString) {
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        // The division runs first. Width 1080 gives 1080 / 4 = 270 and 270 * 3 = 810, and width
        // 1083 also gives 810 because the remainder is dropped.
        int dialogWidth = width / 4 * 3;
        final CustomDialog mNoticeDialog = new CustomDialog(this, R.layout.dialog_notice, dialogWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        ((TextView) mNoticeDialog.findViewById(R.id.dialog_notice_tv_cancel)).setVisibility(View.GONE);
        ((TextView) mNoticeDialog.findViewById(R.id.dialog_notice_tv_confirm)).setVisibility(View.GONE);
        // Both text buttons are hidden, so the dialog is closed by this icon or, since it is
        // cancelable, by back or an outside tap.
        ImageView btCancel = (ImageView) mNoticeDialog.findViewById(R.id.dialog_notice_img_cancel);
        btCancel.setVisibility(View.VISIBLE);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNoticeDialog.dismiss();
            }
        });
        TextView tvContent = (TextView) mNoticeDialog.findViewById(R.id.dialog_notice_tv_content);
        tvContent.setText(trimString);

        mNoticeDialog.setCancelable(true);
        // Skips showing the dialog when the activity is finishing.
        if (!this.isFinishing() && !mNoticeDialog.isShowing())
            mNoticeDialog.show();
    }

    public void setWebViewSetting(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(false); //禁用js
        webView.getSettings().setBlockNetworkImage(false); //解决图片不显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Images load automatically only on KitKat and newer.
        webView.getSettings().setLoadsImagesAutomatically(hasKitkat()); //加载图片资源
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(true);         //设置支持缩放
        webView.getSettings().setBuiltInZoomControls(false);//设置内置缩放控件
        webView.getSettings().setAllowFileAccess(true);     //设置可在Webview中加载文件
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        // With no cache and DOM, app cache and database storage all turned off, each visit fetches
        // the page again.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 不能加载缓存
        webView.getSettings().setDomStorageEnabled(false); //关闭DOM存储
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setDatabaseEnabled(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON); //支持播放插件
    }

    private static boolean hasKitkat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }


    /**
     * 描述：弹出小窗：提示可观看次数
     *
     * @param activity
     */
    public void showVideoMember(final Activity activity, String content) {
        int width = ScreenUtils.getScreenWidth();
        // Same three-quarter width rule as showNoticeDialog, but based on the screen width from
        // ScreenUtils.
        int dialogWidth = width / 4 * 3;
        final CustomDialog mDialog = new CustomDialog(activity, R.layout.dialog_video_member, dialogWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        TextView tvContent = (TextView) mDialog.findViewById(R.id.dialog_video_member_tv_content);
        TextView tvCancel = (TextView) mDialog.findViewById(R.id.dialog_video_member_tv_cancel);
        TextView tvContinue = (TextView) mDialog.findViewById(R.id.dialog_video_member_tv_continue);
        tvContent.setText(content);

        // Continue dismisses the dialog and then opens VideoActivity with 11013, so its result
        // reaches onActivityResult.
        tvContinue.setOnClickListener(new View.OnClickListener() { // 继续观看
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                Intent intent = new Intent(activity, VideoActivity.class);
                startActivityForResult(intent, 11013);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() { // 取消
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        // The dialog is only shown while the given activity is not finishing.
        if (!activity.isFinishing() && !mDialog.isShowing()) {
            mDialog.show();
        }
    }
}
