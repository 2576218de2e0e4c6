/*
 * Shows one consultant application awaiting review and lets the reviewer pass or refuse it.
 * onCreate builds an AuditConsultantPresenter and asks it for details. returnVerifyDetails then
 * fills the fields, the certificate grid and the shared uid, where 0 means nothing is loaded. The
 * title-bar buttons check uid, then either call postVerifyAdopt or open the refusal dialog that
 * calls postVerifyRefuse; on code 200 both result callbacks request the details again, so the next
 * pending application replaces the current one. Tapping the avatar or a certificate opens a
 * preview styled by getWeChatStyle, and tapping a text field opens an editor screen seeded with
 * the shown text.
 */
package com.belvalix.bean.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.belvalix.bean.utils.LocalMediaUtils;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.ImageShowAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.contract.AuditConsultantContract;
import com.belvalix.bean.entity.ImageItem;
import com.belvalix.bean.entity.VerifyDetailsBean;
import com.belvalix.bean.presenter.AuditConsultantPresenter;
import com.belvalix.bean.utils.PreviewPicturesUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核咨询师
 */
public class AuditConsultantActivity extends MyBaseActivity implements AuditConsultantContract.View {


    @BindView(R.id.audit_consultant_ll_all)
    LinearLayout llAll;
    @BindView(R.id.audit_consultant_tv_describe)
    TextView tvDescribe;
    @BindView(R.id.audit_consultant_tv_nickname)
    TextView tvNickname;
    @BindView(R.id.audit_consultant_tv_gender)
    TextView tvGender;
    @BindView(R.id.audit_consultant_tv_city)
    TextView tvCity;
    @BindView(R.id.audit_consultant_tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.audit_consultant_cimg_head)
    CircleImageView cImgHead;
    @BindView(R.id.audit_consultant_tv_education)
    TextView tvEducation;
    @BindView(R.id.audit_consultant_tv_link_qq)
    TextView tvLinkQq;
    @BindView(R.id.audit_consultant_tv_link_weChat)
    TextView tvLinkWeChat;
    @BindView(R.id.audit_consultant_tv_link_phone)
    TextView tvLinkPhone;
    @BindView(R.id.audit_consultant_tv_qualification_category)
    TextView tvQualificationCategory;
    @BindView(R.id.audit_consultant_tv_major)
    TextView tvMajor;
    @BindView(R.id.audit_consultant_tv_university)
    TextView tvUniversity;
    @BindView(R.id.audit_consultant_gvs_photo)
    GridViewForScrollView gvsPhoto;
    @BindView(R.id.audit_consultant_tv_occupation_motto)
    TextView tvOccupationMotto;

    //拒绝原由
    private String regard="";
    //头像
    private String head="";
    /**
     * Takes this activity as its view; answers to postVerifyDetails, postVerifyAdopt and
     * postVerifyRefuse come back through the three return callbacks below.
     */
    private AuditConsultantPresenter mPresenter;
    /**
     * Shared by every branch of onViewClicked, and each branch builds a fresh Intent in it before
     * starting the next screen.
     */
    private Intent intent;
    /**
     * Id of the application on screen, taken from the details response and reset to 0 whenever
     * nothing is shown; both review buttons and the refusal submit send nothing while it is 0.
     */
    private int uid;
    /**
     * Kept as a field so returnVerifyRefuse can dismiss the dialog once the server answers.
     */
    private CustomDialog mDialog;
    /**
     * Filled by getWeChatStyle and read at tap time by both preview paths, the avatar and the
     * certificate grid.
     */
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_audit_consultant);
        ButterKnife.bind(this);
        //首次创建时清空图片缓存
        if (savedInstanceState == null) {
            clearCache();
        }
        mPresenter = new AuditConsultantPresenter(this);
        // Requests the first pending application; uid stays 0 until returnVerifyDetails sets it,
        // so until then the buttons below only show a toast.
        mPresenter.postVerifyDetails();
        //微信风格
        getWeChatStyle();
        setIvBack();
        setTvTitle("审核咨询师");
        getTvPlusRight().setText("通过");
        getTvPlusRight().setTextColor(getResources().getColor(R.color.colorPrimary));
        getTvPlusRight().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stops an approval from being sent before details arrive, or after a response has
                // left nothing to review.
                if (uid != 0) {
                    mPresenter.postVerifyAdopt(uid);
                } else {
                    showToast("没有数据可进行审核");
                }
            }
        });
        getTvMinusRight().setText("不通过");
        getTvMinusRight().setTextColor(getResources().getColor(R.color.colorPrimary));
        getTvMinusRight().setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Same uid guard as the pass button, so the refusal dialog only opens once an
                // application is loaded.
                if (uid == 0) {
                    showToast("没有数据可进行审核");
                } else {
                    showRefuseDialog();
                }
            }
        });
        // Keeps the certificate grid from taking focus inside its scrolling parent.
        gvsPhoto.setFocusable(false);
    }

    /*
     *@Description: 审核不通过弹窗
     */
    public void showRefuseDialog() {
        // The dialog is the full display width and three quarters of its height, computed with
        // integer division first: a display 1920 pixels high gives 1920/4 = 480, times 3 = 1440,
        // while 1001 gives 250 × 3 = 750 because the remainder is dropped. Each call builds a new
        // dialog and replaces mDialog.
        mDialog = new CustomDialog(this, R.layout.dialog_refuse,
                getWindow().getWindowManager().getDefaultDisplay().getWidth(),
                getWindow().getWindowManager().getDefaultDisplay().getHeight() / 4 * 3);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        EditText edtContent = mDialog.findViewById(R.id.dialog_refuse_edt_content);
        TextView tvSubmit = mDialog.findViewById(R.id.dialog_refuse_tv_submit);
        // The hint also serves as the toast text shown when the reason is left empty.
        edtContent.setHint("请输入审核不通过原因？");
        tvSubmit.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // The reason is read only on submit and stored in regard; an empty string sends
                // nothing and leaves the dialog open for another try.
                regard = edtContent.getText().toString();
                if (TextUtils.isEmpty(regard)) {
                    showToast(edtContent.getHint().toString());
                } else {
                    // uid is read at submit time, not when the dialog opened, so it holds whatever
                    // the latest details response left.
                    if (uid != 0) {
                        mPresenter.postVerifyRefuse(uid,regard);
                    }
                }
            }
        });
    }

    /**
     * Handles four outcomes: code 200 with data fills the screen, code 200 without data hides it,
     * code 202 hides it and reports that nothing is left to review, and any other code hides it
     * and shows the server message. Each hiding branch also sets uid to 0, so the review buttons
     * stop acting on an application that is no longer shown.
     */
    @Override
    public void returnVerifyDetails(VerifyDetailsBean bean) {
        if (bean != null && bean.getCode() == 200) {
            if (bean.getData() != null) {
                llAll.setVisibility(View.VISIBLE);
            uid = bean.getData().getId();
            String describe = bean.getData().getDescription();
            tvDescribe.setText(describe);
            String education = bean.getData().getEducation();
            String intelligence = bean.getData().getIntelligence();
            String major = bean.getData().getMajor();
            String school = bean.getData().getSchool();
            head = bean.getData().getHead();
            String wx = bean.getData().getWx();
            String qq = bean.getData().getQq();
            String contact = bean.getData().getContact();
            String birthday = bean.getData().getBirthday();
            String username = bean.getData().getNickname();
            String sex = bean.getData().getSex();
            String city = bean.getData().getCity();
            String motto = bean.getData().getMotto();

            tvBirthday.setText(birthday);
            tvNickname.setText(username);
            tvGender.setText(sex);
            tvCity.setText(city);
            // The placeholder and the error image are both the default avatar, so an empty or
            // failing head URL still shows a picture.
            Glide.with(this).applyDefaultRequestOptions(new RequestOptions()
                    .placeholder(R.mipmap.image_touxiang)
                    .error(R.mipmap.image_touxiang)).load(head).into(cImgHead);
            tvEducation.setText(education);
            tvLinkWeChat.setText(wx);
            tvLinkQq.setText(qq);
            tvLinkPhone.setText(contact);
            tvQualificationCategory.setText(intelligence);
            tvMajor.setText(major);
            tvUniversity.setText(school);
            tvOccupationMotto.setText(motto);

            List<VerifyDetailsBean.DataBean.PapersBean> papers = bean.getData().getPapers();
            ArrayList<LocalMedia> localMedias = new ArrayList<>();
            ArrayList<ImageItem> images = new ArrayList<>();
            // Both loops apply the same non-empty pic filter in the same order, so grid position n
            // and preview index n refer to the same paper. For example, papers with pics a, empty,
            // c give two entries in each list, and tapping position 1 previews c.
            if (papers != null && papers.size()!=0) {
                for (int i = 0; i < papers.size(); i++) {
                    if (!TextUtils.isEmpty(papers.get(i).getPic())) {
                        images.add(new ImageItem("", papers.get(i).getId(), papers.get(i).getPic()));
                    }
                }
                for (int i = 0; i < papers.size(); i++) {
                    if (!TextUtils.isEmpty(papers.get(i).getPic())) {
                        localMedias.add(LocalMediaUtils.create(papers.get(i).getId(), papers.get(i).getPic(),
                                "image/jpeg", ""));
                    }
                }
                ImageShowAdapter showAdapter = new ImageShowAdapter(images, this, R.layout.item_show_big_image);
                gvsPhoto.setAdapter(showAdapter);
                showAdapter.setSmall(true);
                showAdapter.setWhereFrom("1");

                gvsPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (localMedias != null) {
                            // The listener captures this response's localMedias list, so each
                            // refresh that sets a new listener also replaces the list it previews.
                            PreviewPicturesUtils.preview(AuditConsultantActivity.this, localMedias, mPictureParameterStyle, position);
                        }
                    }
                });
            } else {
                // Clearing both the adapter and the listener stops certificates from a previously
                // loaded application staying visible or previewable when a refresh returns one
                // without papers.
                gvsPhoto.setAdapter(null);
                gvsPhoto.setOnItemClickListener(null);
            }
        } else {
                // Code 200 without data hides the panel and clears uid.
                uid=0;
                llAll.setVisibility(View.GONE);
            }
        } else if(bean.getCode()==202){
            uid=0;
            llAll.setVisibility(View.GONE);
            // Code 202 is treated as an empty queue and reuses the same toast as the review
            // buttons.
            showToast("没有数据可进行审核");
        }
        else {
            uid=0;
            llAll.setVisibility(View.GONE);
            // Any other code shows the server's own message.
            showToast(bean.getMsg());
        }
    }


    /**
     * Approval result: on code 200 the details are requested again to load the next pending
     * application, and the server message is shown as a toast in every case.
     */
    @Override
    public void returnVerifyAdopt(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            //刷新待审核数据
            mPresenter.postVerifyDetails();
        }
            showToast(bean.getMsg());
    }

    /**
     * Refusal result: the message is shown first, then code 200 triggers a details refresh. The
     * dialog is dismissed whether or not the refusal succeeded, so the typed reason is discarded
     * on failure as well.
     */
    @Override
    public void returnVerifyRefuse(BaseBean bean) {
        showToast(bean.getMsg());
        if (bean != null && bean.getCode() == 200) {
            //刷新待审核数据
            mPresenter.postVerifyDetails();
        }
        // mDialog is null if the refusal dialog was never opened.
        if (mDialog!=null){
            mDialog.dismiss();
        }
    }

    @OnClick({R.id.audit_consultant_cimg_head,R.id.audit_consultant_tv_nickname,
            R.id.audit_consultant_ll_describe,R.id.audit_consultant_tv_major,
            R.id.audit_consultant_tv_university,R.id.audit_consultant_tv_occupation_motto,
    R.id.audit_consultant_ll_occupation_motto})
    public void onViewClicked(View view) {
        // Each editor screen receives the current text as an extra. They are started with
        // startActivity, so this screen reads no result back, and its fields change only on the
        // next details response.
        switch (view.getId()) {
            // The motto row and its text view share one case, so tapping either opens the same
            // editor.
            case R.id.audit_consultant_ll_occupation_motto:
            case R.id.audit_consultant_tv_occupation_motto:
                intent=new Intent(this,InputMajorActivity.class);
                // The whereFrom extra tags which field the text came from; the nickname and major
                // branches open the same screen with other values.
                intent.putExtra("whereFrom","motto");
                intent.putExtra("content",tvOccupationMotto.getText().toString());
                startActivity(intent);
                break;
            case R.id.audit_consultant_ll_describe:
                intent = new Intent(this, SelfDescriptionActivity.class);
                intent.putExtra("content", tvDescribe.getText().toString());
                startActivity(intent);
                break;
            case R.id.audit_consultant_cimg_head:
                // Wraps the single head URL as a one-item media list with id 0 and starts the
                // preview at index 0. Before details load, head is still the empty string it was
                // declared with.
                ArrayList<LocalMedia> list=new ArrayList<>();
                list.add(LocalMediaUtils.create(0,head,"image/jpeg",""));
                PreviewPicturesUtils.preview(AuditConsultantActivity.this,list,mPictureParameterStyle,0);
                break;
            case R.id.audit_consultant_tv_nickname:
                intent=new Intent(this,InputMajorActivity.class);
                intent.putExtra("whereFrom","nickname");
                intent.putExtra("content",tvNickname.getText().toString());
                startActivity(intent);
                break;
            case R.id.audit_consultant_tv_major:
                intent=new Intent(this,InputMajorActivity.class);
                intent.putExtra("whereFrom","major");
                intent.putExtra("content",tvMajor.getText().toString());
                startActivity(intent);
                break;
            case R.id.audit_consultant_tv_university:
                intent=new Intent(this,InputSchoolActivity.class);
                // The university screen is a separate activity and takes its text under the school
                // key instead of content.
                intent.putExtra("school",tvUniversity.getText().toString());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 微信风格
     */
    private void getWeChatStyle() {
        // 相册主题
        mPictureParameterStyle = new PictureParameterStyle();

        // Sets the album and preview colours, icons and backgrounds on one style object. onCreate
        // calls this, so the field is set before any tap can open a preview.
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(getContext(), R.color.black);
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.white);
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false;
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");

        // The crop style reuses one grey for two of its colours and copies the status-bar font
        // flag set above.
        int color = ContextCompat.getColor(getContext(), R.color.color_grey_eaeaea);
        mCropParameterStyle = new PictureCropParameterStyle(color, color, Color.parseColor("#393a3e"),
                ContextCompat.getColor(getContext(), R.color.white),
                mPictureParameterStyle.isChangeStatusBarFontColor);
    }

    /**
     * 清空图片缓存，包括裁剪和压缩后的图片；没有读写权限时先申请权限
     */
    private void clearCache() {
        // With write-storage permission, the picture library's cache directories are deleted now.
        // Without it, the permission is requested with request code 1 and nothing is deleted on
        // this launch.
        if (PermissionChecker
                .checkSelfPermission(getContext(), Manifest.permission.
                        WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteAllCacheDirFile(getContext());
        } else {
            PermissionChecker.requestPermissions(AuditConsultantActivity.this,
                    new String[]{Manifest.permission.
                            WRITE_EXTERNAL_STORAGE}, 1);
        }
    }
}
