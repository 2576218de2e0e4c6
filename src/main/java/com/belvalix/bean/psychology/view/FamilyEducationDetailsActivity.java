/*
 * Shows a tutor's profile and lets the current user contact, complain about, block or unblock that
 * tutor. onCreate binds the views, registers for EventBus and calls initView, which reads the
 * intent extras and the stored login record, builds the presenter and asks it for the details; the
 * result arrives in returnDetails, which fills every view. The complaint flow is a chain of
 * presenter calls: the title-bar icon calls postInBlacklist, returnInBlacklist stores the block
 * state and calls getComplaint, and returnGetComplaint builds the list that initDialog shows. The
 * details are requested again on a RefreshBean event or an activity result of 101.
 */
package com.belvalix.bean.psychology.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.leo.click.SingleClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.ImageShowAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.psychology.contract.FamilyEducationDetailsContract;
import com.belvalix.bean.psychology.presenter.FamilyEducationDetailsPresenter;
import com.belvalix.bean.psychology.entity.AuthenticationBean;
import com.belvalix.bean.psychology.entity.ComplaintBean;
import com.belvalix.bean.psychology.entity.FamilyEducationDetailsBean;
import com.belvalix.bean.psychology.entity.RefreshBean;
import com.belvalix.bean.psychology.jiguang.activity.ChatActivity;
import com.belvalix.bean.entity.ImageItem;
import com.belvalix.bean.utils.LocalMediaUtils;
import com.belvalix.bean.utils.PreviewPicturesUtils;
import com.belvalix.bean.utils.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 家教老师详情
 */
public class FamilyEducationDetailsActivity extends MyBaseActivity implements FamilyEducationDetailsContract.View {

    /**
     * Read from the "cId" intent extra. Passed as an int to details and as a string to the
     * blacklist and complaint requests.
     */
    int familyEducationId;//id

    //当前用户id
    int uid;

    //用户token
    String token;

    @BindView(R.id.family_education_cimg_head)
    CircleImageView cimgHead;//头像

    @BindView(R.id.family_education_details_tv_name)
    TextView tvName;//名称

    @BindView(R.id.family_education_details_tv_gender)
    TextView tvGender;//性别

    @BindView(R.id.family_education_details_tv_school)
    TextView tvSchool;//学校

    @BindView(R.id.family_education_details_tv_major)
    TextView tvMajor;//专业

    @BindView(R.id.family_education_details_tv_education)
    TextView tvEducation;//学历

    @BindView(R.id.family_education_details_tv_city)
    TextView tvCity;//所在城市

    @BindView(R.id.family_education_details_tv_age)
    TextView tvAge;//年龄

    @BindView(R.id.family_education_details_tv_attention)
    TextView tvAttention;//关注

    @BindView(R.id.family_education_details_ll_connect)
    LinearLayout llConnect;//联系老师

    @BindView(R.id.family_education_details_gvs_teaching_subjects)
    GridViewForScrollView gvsTeachingSubjects;//授课科目

    @BindView(R.id.family_education_details_gvs_photo)
    GridViewForScrollView gvsPhoto;//照片

    @BindView(R.id.family_education_details_tv_introduce)
    TextView tvIntroduce;//介绍

    /**
     * Complaint reasons plus one block or unblock row at the end. returnGetComplaint replaces this
     * list with a new one each time. initDialog works on the list it is given as a parameter.
     */
    private List<ComplaintBean.DataBean> mList = new ArrayList<>();
    private CustomDialog mDialog;
    private MyCommonAdapter<ComplaintBean.DataBean> myCommonAdapter;
    /**
     * Whether the tutor is already blocked, as last reported by returnInBlacklist; false until
     * then. It sets the label of the last dialog row and whether that row calls postDelBlacklist
     * or black.
     */
    private boolean isPullBack;

    /**
     * 用户名称
     */
    private String userName;

    //图片选择器
    private PictureParameterStyle mPictureParameterStyle;

    //是否关注
    private int follow;

    //是否可联系
    private int connect;

    /**
     * Set to "follow" or "connect" by onViewClicked, depending on which layout was tapped.
     */
    private String type = "";
    private boolean isClick = true;

    /**
     * Created in initView. Every server request goes through it, and each answer comes back
     * through one of the return* callbacks below.
     */
    FamilyEducationDetailsPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, or the @BindView fields have no
        // views to bind to.
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_family_education_details);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded here
        // and mirrored in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs before the picture style is built. That is harmless, because the style is only read
        // when a photo is tapped, long after onCreate returns.
        initView();
        //获取图片选择器主题风格
        getWeChatStyle();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarAlpha(0f).init();
        // getExtras() must be non-null, so the starting intent needs at least one extra. A missing
        // "cId" becomes 0.
        familyEducationId = getIntent().getExtras().getInt("cId");
        // The token and user id come from the saved login record and are sent with every presenter
        // request from this screen.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        setIvBack();
        setTvTitle("老师详情");
        // TextUtils.isEmpty is true for both null and "". A launch without "whereFrom" shows the
        // contact bar and the complaint icon; any other value hides both.
        if (TextUtils.isEmpty(getIntent().getExtras().getString("whereFrom"))) {
            llConnect.setVisibility(View.VISIBLE);
            getIvRight().setImageResource(R.mipmap.tousu_ico);
            getIvRight().setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // Tapping the complaint icon does not open the dialog at once. It first asks
                    // for the blacklist state, and the dialog appears at the end of the
                    // returnInBlacklist → returnGetComplaint chain.
                    mPresenter.postInBlacklist(token, uid, "" + familyEducationId, "");
                }
            });
        } else {
            getIvRight().setVisibility(View.GONE);
            llConnect.setVisibility(View.GONE);
        }
        // The listener above reads mPresenter only when tapped, so creating the presenter after
        // setting the listener is fine.
        mPresenter = new FamilyEducationDetailsPresenter(this);
        // First load of the profile; the response is handled in returnDetails.
        mPresenter.details(token, uid, familyEducationId);
    }

    /**
     * 加载CustomDialog方式展示举报列表
     */
    private void initDialog(final List<ComplaintBean.DataBean> mList) {
        // The dialog is three quarters of the screen width. Integer division runs first, so 1081
        // px becomes 1081/4 = 270, then 270 × 3 = 810.
        int width = getWindow().getWindowManager().getDefaultDisplay()
                .getWidth();
        mDialog = new CustomDialog(this, R.layout.dialog_complaint, width / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        ListView lv = (ListView) mDialog.findViewById(R.id.dialog_complaint_lv_operate);
        // Each row shows the reason's getVal text.
        myCommonAdapter = new MyCommonAdapter<ComplaintBean.DataBean>(mList, this, R.layout.item_complaint) {
            @Override
            public void setDate(MyCommentViewHolder holder, int position) {
                ((TextView) holder.FindViewById(R.id.item_complaint_tv_content)).setText(mList.get(position).getVal());
            }
        };
        lv.setAdapter(myCommonAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The dialog closes before any request, so each opening allows only one choice.
                mDialog.dismiss();
                //最后一项为拉黑/取消拉黑
                if (position == mList.size() - 1) {
                    if (isPullBack) {
                        mPresenter.postDelBlacklist(token, uid, "" + familyEducationId, "");
                    } else {
                        mPresenter.black(token, uid, "" + familyEducationId, "");
                    }
                } else {
                    mPresenter.complaint(token, uid, "" + familyEducationId, mList.get(position).getVal(), "");
                }
            }
        });
        mDialog.show();
    }

    /**
     * The attention layout only records type here and sends no request. The connect layout opens a
     * chat.
     */
    @SingleClick
    @OnClick({R.id.family_education_details_ll_attention, R.id.family_education_details_ll_connect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.family_education_details_ll_attention:
                type = "follow";
                break;
            case R.id.family_education_details_ll_connect:
                type = "connect";
                // "userName" is the chat account name from the intent. getUserInfo looks it up
                // asynchronously, and the callback starts the chat.
                userName = getIntent().getStringExtra("userName");
                JMessageClient.getUserInfo(userName, new GetUserInfoCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage, UserInfo userInfo) {
                        // If the lookup fails, the server's response message is shown and no chat
                        // is opened.
                        if (userInfo == null) {
                            ToastUtils.showShortToast(FamilyEducationDetailsActivity.this, responseMessage);
                            return;
                        }
                        Intent intent = new Intent();
                        // The conversation title falls back to the tutor name already shown on
                        // screen when the chat account has no nickname.
                        if (TextUtils.isEmpty(userInfo.getNickname())) {
                            intent.putExtra("conv_title", tvName.getText().toString());
                        } else {
                            intent.putExtra("conv_title", userInfo.getNickname());
                        }
                        intent.putExtra("targetId", userInfo.getUserName());
                        intent.putExtra("targetAppKey", userInfo.getAppKey());
                        // ChatActivity receives identity "0" and the tutor id along with the chat
                        // target's name and app key.
                        intent.putExtra("identity", "0");
                        intent.putExtra("cId", familyEducationId);
                        intent.setClass(FamilyEducationDetailsActivity.this, ChatActivity.class);
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    public void returnDetails(FamilyEducationDetailsBean familyEducationDetailsBean) {
        // Data is shown only for a non-null bean with non-null data and code 200. Any other case
        // shows the bean's message as a toast.
        if (familyEducationDetailsBean != null && familyEducationDetailsBean.getData() != null && familyEducationDetailsBean.getCode() == 200) {
            FamilyEducationDetailsBean.DataBean data = familyEducationDetailsBean.getData();

            //添加授课科目数据
            final List<FamilyEducationDetailsBean.DataBean.CurriculumBean> curriculum = new ArrayList<>();
            // The subjects are copied into a local list, which the adapter's setDate indexes by
            // position.
            curriculum.addAll(data.getCurriculum());

            gvsTeachingSubjects.setAdapter(new MyCommonAdapter<FamilyEducationDetailsBean.DataBean.CurriculumBean>(curriculum, this, R.layout.layout_tv) {
                @Override
                public void setDate(MyCommentViewHolder holder, int position) {
                    ((TextView) holder.FindViewById(R.id.layout_tv)).setText(curriculum.get(position).getTitle());
                }
            });

            //添加图片
            List<FamilyEducationDetailsBean.DataBean.PapersBean> papers = data.getPapers();
            final ArrayList<ImageItem> imageItemList = new ArrayList<>();
            // Only papers with a non-empty pic URL become images. When papers is null or empty,
            // the photo grid's adapter and click listener are left unchanged.
            if (papers != null && papers.size() != 0) {
                for (int i = 0; i < papers.size(); i++) {
                    if (!TextUtils.isEmpty(papers.get(i).getPic())) {
                        imageItemList.add(new ImageItem("", papers.get(i).getPic()));
                    }
                }
                ImageShowAdapter adapter = new ImageShowAdapter(imageItemList, this, R.layout.item_show_big_image);
                gvsPhoto.setAdapter(adapter);
                // Called after setAdapter and before the grid lays out its items, so small images
                // are used from the first draw.
                adapter.setSmall(true);
                gvsPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (imageItemList != null) {
                            ArrayList<LocalMedia> mList = new ArrayList<>();
                            // The preview list is rebuilt from imageItemList on each tap, with
                            // every item typed "image/jpeg". Grid positions match list indexes, so
                            // the preview opens on the photo that was tapped.
                            for (int i = 0; i < imageItemList.size(); i++) {
                                LocalMedia localMedia = LocalMediaUtils.create(imageItemList.get(i).picId, imageItemList.get(i).path, "image/jpeg");
                                mList.add(localMedia);
                            }
                            PreviewPicturesUtils.preview(FamilyEducationDetailsActivity.this, mList, mPictureParameterStyle, position);
                        }
                    }
                });
            }

            //获取介绍
            String description = data.getDescription();

            //学历
            String education = data.getEducation();

            //身份
            data.getIdentity();

            //所在城市
            String city = data.getCity();

            //专业
            String major = data.getMajor();

            //名称
            String nickname = data.getNickname();

            //学校
            String school = data.getSchool();

            //性别
            String sex = data.getSex();

            //年龄
            int age = data.getAge();

            //头像
            String head = data.getHead();

            // The default avatar drawable is shown while loading and if head is null or fails to
            // load.
            Glide.with(this).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.image_touxiang).placeholder(R.mipmap.image_touxiang)).load(head).into(cimgHead);
            tvEducation.setText(education);
            tvMajor.setText(major);
            tvCity.setText(city);
            // The number gets the "岁" suffix, so 25 is shown as "25岁".
            tvAge.setText(age + "岁");
            tvSchool.setText(school);
            tvName.setText(nickname);
            tvGender.setText(sex);
            tvIntroduce.setText(description);
            // The connect flag is stored from the response; the contact handler does not check it.
            connect = data.getConnect();


            follow = data.getFollow();
            // Any non-zero follow value counts as followed and gets the accent color and filled
            // icon. 0 shows "关注" in grey with the outline icon.
            if (follow != 0) {
                tvAttention.setText("已关注");
                tvAttention.setTextColor(getResources().getColor(R.color.colorAccent));
                tvAttention.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.aixin_ico_pre), null, null, null);
            } else {
                tvAttention.setText("关注");
                tvAttention.setTextColor(getResources().getColor(R.color.c_999999));
                tvAttention.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.aixin_ico_nor), null, null, null);
            }

        } else {
            ToastUtils.showShortToast(this, familyEducationDetailsBean.getMsg());
        }
    }


    /**
     * 初始化图片预览主题风格
     */
    private void getWeChatStyle() {
        // 相册主题
        mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = false;//是否开启黑色字体
        mPictureParameterStyle.isOpenCompletedNumStyle = false;//已完成时只显示已完成
        mPictureParameterStyle.isOpenCheckNumStyle = true;//数字模式
        // The same dark color is parsed for the status bar, the title bar and, further down, the
        // navigation bar, so the preview chrome matches.
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");//状态栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");//标题栏背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(getContext(), R.color.app_color_black);
        //相册列表按钮icon
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;//相册列表勾选图标样式
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;//标题栏返回按钮
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        //底部容器
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        //标题栏容器
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        //相册列表勾选图标
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;//相册列表勾选图标样式
        //相册返回箭头
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        //预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);
        //外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        //原图按钮勾选效果
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        //原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_white);
        //外部预览照片删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false;
        //设置NavBar Color
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");

        // 裁剪主题
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(getContext(), R.color.app_color_white),
                mPictureParameterStyle.isChangeStatusBarFontColor);
    }

    /**
     * Built at the end of getWeChatStyle from the same dark color and status-bar font flag as the
     * picture style.
     */
    private PictureCropParameterStyle mCropParameterStyle;

    /**
     * 加入黑名单回调
     */
    @Override
    public void returnBlack(BaseBean blackBean) {
        ToastUtils.showShortToast(this, blackBean.getMsg());
        // A successful block closes this screen, so the user leaves the blocked tutor's profile.
        if (blackBean != null && blackBean.getCode() == 200) {
            finish();
        }
    }

    /**
     * 删除黑名单回调
     */
    @Override
    public void returnDelBlacklist(BaseBean delBlacklistBean) {
    }

    /**
     * 获取黑名单状态回调
     */
    @Override
    public void returnInBlacklist(AuthenticationBean authenticationBean) {
        // isPullBack changes only on a code-200 reply; otherwise it keeps its last value. The
        // complaint list is requested in either case, so the dialog still opens.
        if (authenticationBean != null && authenticationBean.getCode() == 200) {
            isPullBack = authenticationBean.getData().isIn();
        }
        mPresenter.getComplaint(token, uid);
    }

    /**
     * 获取举报类型回调
     */
    @Override
    public void returnGetComplaint(ComplaintBean complaintBean) {
        // The list is rebuilt from scratch on each reply, so opening the dialog again does not
        // stack a second block row.
        if (complaintBean != null && complaintBean.getCode() == 200) {
            mList = new ArrayList<>();
            mList.addAll(complaintBean.getData());
            if (isPullBack) {
                // The extra row uses id 0. The dialog picks it out by its last position, not by
                // its id.
                mList.add(new ComplaintBean.DataBean(0, "取消拉黑"));
            } else {
                mList.add(new ComplaintBean.DataBean(0, "拉黑"));
            }
            initDialog(mList);
        } else {
            ToastUtils.showShortToast(this, complaintBean.getMsg());
        }
    }

    @Override
    public void returnComplaint(BaseBean complaintHandleBean) {
        // Success and failure both show the server's message; only a non-null bean reaches either
        // branch safely.
        if (complaintHandleBean != null && complaintHandleBean.getCode() == 200) {
            ToastUtils.showShortToast(this, complaintHandleBean.getMsg());
        } else {
            ToastUtils.showShortToast(this, complaintHandleBean.getMsg());
        }
    }

    /**
     * 关注回调
     */
    @Override
    public void returnFollow(BaseBean AttentionBean) {
    }

    /**
     * 取消关注回调
     */
    @Override
    public void returnCancelFollow(BaseBean bean) {
    }

    /***
     * 接收通知,刷新详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean refreshBean) {
        // Only events with isRefresh() true reload the details; others are ignored.
        if (refreshBean.isRefresh()) {
            mPresenter.details(token, uid, familyEducationId);
        }
    }

    /**
     * 页面返回,刷新
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child activity that returns result code 101 triggers a reload, whatever the request
        // code.
        if (resultCode == 101) {
            mPresenter.details(token, uid, familyEducationId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the guarded registration in onCreate, so events stop after this
        // screen is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
