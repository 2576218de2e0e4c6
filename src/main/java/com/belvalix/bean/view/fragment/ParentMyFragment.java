/*
 * Shows the signed-in user's profile page. It reads the token and user id from the login record
 * saved by SpUtils, asks PersonalPresenter for the profile and IsMemberPresenter for membership
 * status, and fills the header views from their callbacks. returnUserGet updates the views and the
 * saved record, then sends the membership request, whose returnClear sets the head border and
 * badge icons. Clicks on the page's rows open other activities, and several are started for a
 * result so that onActivityResult can fetch the profile again on return. Token and uid are shared
 * fields re-read from storage before most requests, and the loading dialog opened before a request
 * is closed in the matching callback.
 */
package com.belvalix.bean.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.contract.IsMemberContract;
import com.belvalix.bean.contract.PersonalContract;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.entity.SingleImageBean;
import com.belvalix.bean.presenter.IsMemberPresenter;
import com.belvalix.bean.presenter.PersonalPresenter;
import com.belvalix.bean.utils.EmojiUtils;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.AlbumManagementActivity;
import com.belvalix.bean.view.AuditConsultantActivity;
import com.belvalix.bean.view.AuthenticationCenterActivity;
import com.belvalix.bean.view.AuxiliaryLoginActivity;
import com.belvalix.bean.view.AuxiliaryRegisterActivity;
import com.belvalix.bean.view.BatchAuxiliaryRegisterActivity;
import com.belvalix.bean.view.ChattingActivity;
import com.belvalix.bean.view.CommodityExchangeActivity;
import com.belvalix.bean.view.CounselorSetActivity;
import com.belvalix.bean.view.FollowActivity;
import com.belvalix.bean.view.GreetingSettingsActivity;
import com.belvalix.bean.view.HoldHandsSettingActivity;
import com.belvalix.bean.view.InviteAwardsActivity;
import com.belvalix.bean.view.KFInfoActivity;
import com.belvalix.bean.view.MailingAddressActivity;
import com.belvalix.bean.view.ModifyPhotoActivity;
import com.belvalix.bean.view.MyAttentionActivity;
import com.belvalix.bean.view.OpeningMemberActivity;
import com.belvalix.bean.view.PaginationListActivity;
import com.belvalix.bean.view.PersonalDataActivity;
import com.belvalix.bean.view.PersonalLabelActivity;
import com.belvalix.bean.view.PrivacyManagementActivity;
import com.belvalix.bean.view.QuestionsActivity;
import com.belvalix.bean.view.SayHelloActivity;
import com.belvalix.bean.view.SeenActivity;
import com.belvalix.bean.view.SettingActivity;
import com.belvalix.bean.view.SignInActivity;
import com.belvalix.bean.view.VideoActivity;
import com.belvalix.bean.view.VoiceIntroductionActivity;
import com.belvalix.bean.view.YanPinMomentsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的fragment
 */
@SuppressLint("SourceLockedOrientationActivity")
public class ParentMyFragment extends SimpleImmersionFragment implements PersonalContract.View, IsMemberContract.View {

    private static final String TAG = ParentMyFragment.class.getSimpleName();
    @BindView(R.id.title_btn_right)
    ImageButton iBtnRight;
    @BindView(R.id.title_btn_right_link)
    ImageButton iBtnRightLink;
    @BindView(R.id.my_cimg_head)
    CircleImageView cImgHead;//头像
    @BindView(R.id.my_tv_name)
    TextView tvName;//用户名
    @BindView(R.id.my_tv_balance)
    TextView tvBalance;//余额
    @BindView(R.id.my_tv_fans)
    TextView tvFans;//粉丝
    @BindView(R.id.my_tv_attention)
    TextView tvAttention;//关注
    @BindView(R.id.my_tv_unfilled_item)
    TextView tvUnfilledItem;//未填写
    @BindView(R.id.my_tv_member_days)
    TextView tvMemberDays;//会员日期显示
    @BindView(R.id.my_img_grade)
    ImageView imgGrade;
    @BindView(R.id.my_img_king)
    ImageView imgKing;
    @BindView(R.id.my_tv_id)
    TextView tvId;
    @BindView(R.id.what_my_tv_balance)
    TextView tvWhatBalance;
    private CustomDialog selDialog;//选择对话框

    /**
     * Shared by the click handlers and dialogs. Each handler replaces it before starting an
     * activity.
     */
    private Intent intent;
    /**
     * Copied from the saved login record before requests. uid stays 0 until a record has been
     * read, and onActivityResult uses that 0 to skip refreshes.
     */
    private String token;//token
    private String headFilePath;
    /**
     * Set to "nickname" when the name row is tapped and passed to postUserModify as the edited
     * field. returnPhoto sends a modify request only when this is non-empty.
     */
    private String status;
    /**
     * Created in refreshHttp, so the modify and statistics requests depend on a refresh having run
     * first. setUserInfoModify skips its request while this is null.
     */
    private PersonalPresenter mPresenter;
    /**
     * Kept in a field so that inputMethod can reach the dialog's window.
     */
    private CustomDialog mInputDialog;
    private int uid;
    /**
     * Latest head URL, taken from the profile or from a photo upload. It is passed to the
     * authentication center and photo screens.
     */
    private String headImage;
    private IsMemberPresenter iPresenter;
    /**
     * Membership flag from the last returnClear.
     */
    private boolean ifX;
    private boolean isVMember;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, because initView uses the bound title
        // buttons.
        View view = inflater.inflate(R.layout.fragment_parent_my, null);
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The two right-hand title buttons are made visible here. One opens SettingActivity and
        // the other opens KFInfoActivity.
        iBtnRight.setVisibility(View.VISIBLE);
        iBtnRight.setImageResource(R.mipmap.setting);
        iBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
            }
        });

        iBtnRightLink.setVisibility(View.VISIBLE);
        iBtnRightLink.setImageResource(R.mipmap.kefu_baise);
        iBtnRightLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //客服
                Intent intent = new Intent(getActivity(), KFInfoActivity.class);
                startActivity(intent);
            }
        });
        String yuan = getActivity().getResources().getString(R.string.yuan);
        String stringEndTime = getActivity().getResources().getString(R.string.withdrawal);
        // The first profile fetch starts as soon as the view is built.
        refreshHttp();
    }

    /**
     * 刷新用户信息
     */
    public void refreshHttp() {
        // Does nothing while the fragment is detached or no login record is saved, so uid can stay
        // 0.
        if (getActivity() != null) {
            if (SpUtils.getLoginRecordLandBean(getActivity()) == null)
                return;
            //获取token
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
            // A new presenter is built on each refresh and kept for later modify and statistics
            // requests.
            mPresenter = new PersonalPresenter(this);
            // The loading dialog shown here is closed at the end of returnUserGet.
            showLoadingDialog();
            mPresenter.postUserGet(token, uid);
        }
    }

    /**
     * 结果回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        意图对象
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is used by the membership and authentication center screens. On return,
        // membership is rechecked and the profile is fetched again. The uid check skips both until
        // a login record has been read.
        if (requestCode == 1) {//开通会员/认证中心回调
            if (uid != 0)
                setClearInfo();
            if (uid != 0)
                refreshHttp();
        } else if (requestCode == 100) {//返回后刷新
            if (uid != 0)
                refreshHttp();
        } else if (requestCode == 11111) {
            if (resultCode == 22222) {
                videoMember();
            } else {
                //获取token
                token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
                uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
            }

        }
    }

    /**
     * 请求是否是会员
     */
    private void setClearInfo() {
        // Uses the same guards as refreshHttp. The result arrives in returnClear, which closes the
        // loading dialog.
        if (getActivity() != null) {
            if (SpUtils.getLoginRecordLandBean(getActivity()) == null)
                return;
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            showLoadingDialog();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
            iPresenter = new IsMemberPresenter(this);
            if (iPresenter != null) {
                iPresenter.postClear(token, uid);
            }
        }


    }


    /**
     * 显示输入对话框
     */
    public void showInputDialog() {
        // The dialog uses the full screen width, and its height wraps its content.
        mInputDialog = new CustomDialog(getActivity(), R.layout.dialog_input, ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mInputDialog.setCanceledOnTouchOutside(true);
        mInputDialog.show();

        TextView tvDialogTitle = mInputDialog.findViewById(R.id.dialog_input_tv_title);
        final EditText edtContent = mInputDialog.findViewById(R.id.dialog_input_edt_content);
        TextView tvCancel = mInputDialog.findViewById(R.id.dialog_input_tv_cancel);
        TextView tvConfirm = mInputDialog.findViewById(R.id.dialog_input_tv_confirm);

        tvDialogTitle.setText(getActivity().getResources().getString(R.string.nickname));
        edtContent.setText(tvName.getText().toString());
        // The 9-character filter is added after the prefill, so it limits later edits. The cursor
        // goes to the end of the current name, for example index 5 for a 5-character name.
        edtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        edtContent.setSelection(edtContent.getText().toString().length());

        //取消,隐藏dialog
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethod();
                mInputDialog.dismiss();
            }
        });

        //确定
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edtContent.getText().toString();
                // An empty name is refused with a toast, and the dialog stays open.
                if (TextUtils.isEmpty(content)) {
                    showToast(getActivity().getResources().getString(R.string.the_input_content_cannot_be_empty));
                    return;
                }
                // The typed name is compared with the shown one and encoded for the request, and
                // returnUserGet decodes it again for display.
                String frequentlyUsedLocation = EmojiUtils.encode(content);//对昵称数据进行过编码化
                //如果内容不空,并且和原来不同
                if (!TextUtils.equals(tvName.getText().toString(), content)) {
                    //修改信息请求
                    setUserInfoModify(frequentlyUsedLocation);
                }
                // The dialog closes whether or not a request was sent, so confirming an unchanged
                // name only closes it.
                inputMethod();
                mInputDialog.dismiss();
            }
        });
    }

    /**
     * 用户信息编辑
     */
    private void setUserInfoModify(String frequentlyUsedLocation) {
        // status names the edited field and the argument is its new value. The result comes back
        // in returnUserModify.
        if (getActivity() != null) {
            if (SpUtils.getLoginRecordLandBean(getActivity()) == null)
                return;
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
            showLoadingDialog();
            if (mPresenter != null) {
                mPresenter.postUserModify(token, uid, status, frequentlyUsedLocation);
            }
        }
    }

    /**
     * 将字节数组转换为带\x前缀的二进制字符串
     *
     * @param buf 字节数组
     * @return 字符串
     */
    private static String getBytesCode(byte[] buf) {
        // Each byte is masked to 0..255 and appended as "\x" followed by its binary digits, with
        // no zero padding. Byte -1 becomes "\x11111111" and byte 5 becomes "\x101".
        String resultString = "";
        for (int i = 0, len = buf.length; i < len; i++) {
            resultString += "\\x" + Integer.toBinaryString(buf[i] & 0x00FF);
        }
        return resultString;
    }

    /**
     * mInputDialog must already exist, so this is called only from the input dialog's handlers.
     */
    private void inputMethod() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // This hides the keyboard from the input dialog's window, so it runs before the dialog is
        // dismissed.
        imm.hideSoftInputFromWindow(mInputDialog.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 状态栏颜色和样式处理 + 加载
     */
    @Override
    public void initImmersionBar() {
        // Draws the status bar transparent at 0.3 alpha with light icons over the header. Skipped
        // while the fragment is detached.
        if (getActivity() != null) {
            ImmersionBar.with(this).statusBarAlpha(0.3f).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
        }

    }

    /**
     * One handler serves every clickable row and dispatches on the clicked view's id. Rows started
     * with request code 1 or 100 lead to a refresh in onActivityResult; the other rows do not.
     */
    @OnClick({2131233035, 2131233031, 2131233014, 2131233018, 2131233043, 2131233027, 2131233022, 2131233041,
            2131233044, 2131233012, 2131233002, 2131233007, 2131234103, 2131233038, 2131233026, 2131233033, 2131233034,
            2131233009, 2131233004, 2131233017, 2131233019, 2131233021, 2131233029, 2131233028, 2131233024, 2131233025,
            2131233011, 2131233006, 2131233005, 2131233008, 2131233020, 2131233010, 2131233032, 2131233003, 2131233023,
            2131233030, 2131233013, 2131233016, 2131233015})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the profile row and the name open the nickname dialog. status is set first so
            // the modify request edits the nickname.
            case R.id.my_ll_personal://点击个人资料
            case R.id.my_tv_name:
                status = "nickname";
                showInputDialog();
                break;
            case R.id.my_ll_authentication_center://认证中心
                intent = new Intent(getActivity(), AuthenticationCenterActivity.class);
                // The current head URL is passed along, and code 1 rechecks membership on return.
                intent.putExtra("head", headImage);
                startActivityForResult(intent, 1);
                break;
            case R.id.my_ll_batch_auxiliary_register://批量注册辅助号
                intent = new Intent(getActivity(), BatchAuxiliaryRegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.my_ll_release_management://发布管理
                intent = new Intent(getActivity(), YanPinMomentsActivity.class);
                startActivity(intent);
                break;
            case R.id.my_ll_audit_consultant://审核顾问
                intent = new Intent(getActivity(), AuditConsultantActivity.class);
                startActivity(intent);
                break;
            case R.id.my_ll_voice_introduction://语音介绍
                intent = new Intent(getActivity(), VoiceIntroductionActivity.class);
                startActivity(intent);
                break;
            case R.id.my_ll_sign_in://签到
                intent = new Intent(getActivity(), SignInActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.my_ll_fans://粉丝列表
                intent = new Intent(getActivity(), FollowActivity.class);
                // FollowActivity is opened with position 0 from the fans row and position 1 from
                // the follows row.
                intent.putExtra("position", 0);
                startActivityForResult(intent, 100);
                break;
            case R.id.my_ll_attention://关注列表
                intent = new Intent(getActivity(), FollowActivity.class);
                intent.putExtra("position", 1);
                startActivityForResult(intent, 100);
                break;
            case R.id.my_ll_me_concerned://我的关注
                intent = new Intent(getActivity(), MyAttentionActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.my_ll_browse_records://浏览记录
                intent = new Intent(getActivity(), SeenActivity.class);
                intent.putExtra("position", 1);
                startActivity(intent);
                break;
            case R.id.my_rl_head://点击头像
                intent = new Intent(getActivity(), ModifyPhotoActivity.class);
                intent.putExtra("url", headImage);
                intent.putExtra("image", "4");
                startActivityForResult(intent, 100);
                break;
            case R.id.my_tv_into://到个人资料
            case R.id.my_tv_unfilled_item:
                intent = new Intent(getActivity(), PersonalDataActivity.class);
                // The displayed name is passed on as plain text.
                intent.putExtra("name", tvName.getText().toString());
                startActivityForResult(intent, 100);
                break;
            case R.id.my_ll_my_album://我的相册
                intent = new Intent(getActivity(), AlbumManagementActivity.class);
                intent.putExtra("whereFrom", "1");
                intent.putExtra("id", uid);
                startActivity(intent);
                break;
            case R.id.my_ll_my_questions://我的问答
                intent = new Intent(getActivity(), QuestionsActivity.class);
                startActivity(intent);
                break;
            case R.id.my_ll_my_apply_consultant://申请顾问
                intent = new Intent(getActivity(), CounselorSetActivity.class);
                intent.putExtra("name", tvName.getText().toString());
                startActivity(intent);
                break;
            case R.id.my_ll_my_label://我的标签
                intent = new Intent(getActivity(), PersonalLabelActivity.class);
                startActivity(intent);
                break;
            case R.id.my_ll_infinite_communicate://私聊
                intent = new Intent(getActivity(), ChattingActivity.class);
                startActivity(intent);
                break;
            case R.id.my_ll_auxiliary_register://注册辅助号
                intent = new Intent(getActivity(), AuxiliaryRegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.my_ll_auxiliary_login://登录辅助号
                intent = new Intent(getActivity(), AuxiliaryLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.my_ll_hold_hands_member://牵手会员设置
                intent = new Intent(getActivity(), HoldHandsSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.my_ll_invite_awards://邀请好友
                intent = new Intent(getActivity(), InviteAwardsActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.my_ll_greeting://招呼
                intent = new Intent();
                intent.putExtra("position", 0);
                intent.setClass(getActivity(), SayHelloActivity.class);
                startActivity(intent);
                break;
            case R.id.my_ll_greeting_settings://招呼设置
                intent = new Intent(getActivity(), GreetingSettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.my_ll_chatting_list://聊天列表
                // PaginationListActivity serves three rows, told apart by the whereFrom values
                // chatting, user and member.
                intent = new Intent(getActivity(), PaginationListActivity.class);
                intent.putExtra("whereFrom", "chatting");
                startActivity(intent);
                break;
            case R.id.my_ll_open_member://开通会员
                intent = new Intent(getActivity(), OpeningMemberActivity.class);
                // Code 1 makes onActivityResult recheck membership and fetch the profile again on
                // return.
                startActivityForResult(intent, 1);
                break;
            case R.id.my_ll_mailing_address://邮寄地址
                intent = new Intent(getActivity(), MailingAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.my_ll_user_list://用户列表
                intent = new Intent(getActivity(), PaginationListActivity.class);
                intent.putExtra("whereFrom", "user");
                startActivity(intent);
                break;
            case R.id.my_ll_privacy_management://隐私管理
                intent = new Intent(getActivity(), PrivacyManagementActivity.class);
                startActivity(intent);
                break;
            case R.id.my_ll_member_list://会员列表
                intent = new Intent(getActivity(), PaginationListActivity.class);
                intent.putExtra("whereFrom", "member");
                startActivity(intent);
                break;
            case R.id.my_ll_commodity_exchange://商品兑换
                intent = new Intent(getActivity(), CommodityExchangeActivity.class);
                startActivity(intent);
                break;
            case R.id.my_ll_video_member://视频会员
                // Only requests the statistics. returnTimesStatistics decides whether
                // VideoActivity or the dialog opens.
                videoMember();
                break;
        }
    }

    /**
     * 请求视频次数统计
     */
    private void videoMember() {
        // Needs a saved login record and the mPresenter from an earlier refreshHttp. No loading
        // dialog is shown for this request.
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        mPresenter.postTimesStatistics(token, uid);
    }

    /**
     * 返回个人资料
     *
     * @param bean
     */
    @Override
    public void returnUserGet(PersonalBean bean) {
        // On a null bean or a non-200 code the views are left as they were, but the membership
        // request and the dialog close still run.
        if (bean != null && bean.getCode() == 200) {
            PersonalBean.DataBean data = bean.getData();
            // Of these getters, only the nickname, head, member text, unfilled count, follow and
            // fan counts, bean value, member flag and id are used. The others' results are
            // discarded.
            data.getAge();//年龄
            data.getBirthday();//生日
            String nickName = data.getNickname();//昵称
            data.getId();//ID
            data.getBlood();//血型
            data.getCar();//车型
            data.getChildren();//子女
            data.getCompany();//公司
            data.getEarns();//收入
            data.getEducation();//学历
            data.getGender();//性别
            data.getHabitation();//住处
            headImage = data.getHead();//头像
            data.getHeight();
            data.getHousing();
            data.getIndustry();
            data.getListen();
            data.getMarital();
            data.getNation();
            data.getNativeX();
            data.getPosition();
            data.getSchool();
            data.getWeight();
            data.getMemberData();
            String membertxte = data.getMembertxte();
            tvMemberDays.setText(membertxte);
            int count = data.getCount();
            // count 0 shows that basic profile data is complete. A count of 3 shows "还有3项未填".
            if (count == 0) {
                tvUnfilledItem.setText("基础资料已完善");
            } else {
                tvUnfilledItem.setText("还有" + count + "项未填");
            }
            int follow = data.getFollow();//guanzhu
            int fans = data.getFans();
            data.getBalance();
            // The balance view shows the value from getBean.
            tvBalance.setText("" + data.getBean());
            tvFans.setText(fans + "");
            tvAttention.setText(follow + "");
            // Member 0 draws a white border and hides imgGrade and imgKing. Any other value uses
            // the c_FFD431 colour and shows them. returnClear later sets the same views from its
            // own flag.
            if (data.getMember() == 0) {
                cImgHead.setBorderColor(getResources().getColor(R.color.white));
                imgGrade.setVisibility(View.GONE);
                imgKing.setVisibility(View.GONE);
            } else {
                cImgHead.setBorderColor(getResources().getColor(R.color.c_FFD431));
                imgGrade.setVisibility(View.VISIBLE);
                imgKing.setVisibility(View.VISIBLE);
            }

            // Glide loads the head URL and shows the default head image while loading or on error.
            Glide.with(getActivity())
                    .applyDefaultRequestOptions(new RequestOptions()
                            //设置加载占位图
                            .placeholder(R.mipmap.image_touxiang)
                            //设置异常占位图
                            .error(R.mipmap.image_touxiang))
                    .load(headImage)
                    .into(cImgHead);
            // An empty nickname is kept as it is. Otherwise it is decoded, reversing the encode
            // done in the nickname dialog.
            String content = nickName;
            if (!TextUtils.isEmpty(nickName)) {
                content = EmojiUtils.decode(nickName);//对昵称数据进行解码
            }
            // The saved login record gets the new head and decoded nickname, so later reads of it
            // return them.
            LoginBean loginBean = SpUtils.getLoginRecordLandBean(getActivity());
            if (loginBean != null) {
                LoginBean.DataBean dataBean = loginBean.getData();
                dataBean.setHead(headImage);
                dataBean.setNickname(content);
                SpUtils.saveLoginRecordLand(getActivity(), loginBean);
            }
            tvName.setText(content);
            tvId.setText("" + data.getId());
        }
        // Runs even on failure, so each profile result is followed by a membership request, and
        // returnClear closes the loading dialog again.
        setClearInfo();
        closeLoadingDialog();
    }

    /**
     * 返回视频次数统计
     *
     * @param bean
     */
    @Override
    public void returnTimesStatistics(IsMemberBean bean) {
        if (bean != null && bean.getCode() == 200) {
            int coutn = bean.getData().getCoutn();
            int sy = bean.getData().getSy();
            String txit = bean.getData().getTxit();
            // With coutn 0 or less, VideoActivity opens directly. With coutn positive, a multiple
            // of ten such as 10 or 20 also fetches the profile again. The txit dialog shows when
            // coutn < coutn + sy, that is when sy is positive: coutn 3 and sy 2 give 3 < 5.
            if (coutn > 0) {
                if (coutn % 10 == 0 && uid != 0)
                    refreshHttp();
                if (coutn < coutn + sy) {
                    showVideoMember(getActivity(), txit);
                }

            } else {
                intent = new Intent(getActivity(), VideoActivity.class);
                startActivityForResult(intent, 11111);
            }

        } else {
            showToast(bean.getMsg());
        }
    }

    /**
     * 单图片上传
     *
     * @param picBean
     */
    @Override
    public void returnPhoto(SingleImageBean picBean) {
        // The uploaded URL replaces headImage. When status is set, the URL is sent through
        // setUserInfoModify, whose callback closes the dialog; otherwise the dialog closes here.
        if (picBean != null && picBean.getCode() == 200) {
            headImage = picBean.getData().getUrl();
            if (!TextUtils.isEmpty(status)) {
                setUserInfoModify(headImage);
            } else {
                closeLoadingDialog();
            }
        } else {
            closeLoadingDialog();
            showToast(picBean.getMsg());
        }
    }

    /**
     * 用户编辑返回参数
     *
     * @param bean
     */
    @Override
    public void returnUserModify(PersonalBean bean) {
        // The server message is shown before the code is checked. showToast drops empty messages.
        showToast(bean.getMsg());
        if (bean != null && bean.getCode() == 200) {
            String newhead = bean.getData().getHead();
            String newName = bean.getData().getNickname();
            // The head and name views are set from the modify response, not from the values sent.
            Glide.with(getActivity())
                    .applyDefaultRequestOptions(new RequestOptions()
                            //设置加载占位图
                            .placeholder(R.mipmap.image_touxiang)
                            //设置异常占位图
                            .error(R.mipmap.image_touxiang))
                    .load(newhead)
                    .into(cImgHead);

            // Decoded the same way as in returnUserGet, so the stored encoding never reaches the
            // view.
            if (!TextUtils.isEmpty(newName)) {
                newName = EmojiUtils.decode(newName);//对昵称数据进行解码
            }
            tvName.setText(newName);
        }
        closeLoadingDialog();
    }

    @Override
    public void returnClear(IsMemberBean memberBean) {
        if (memberBean != null && memberBean.getCode() == 200) {
            // ifX drives the same border and badge views as the member flag in returnUserGet. This
            // request is sent from returnUserGet, so its result normally arrives later and decides
            // what stays on screen.
            ifX = memberBean.getData().isIfX();
            if (ifX) {
                cImgHead.setBorderColor(getResources().getColor(R.color.c_FFD431));
                imgGrade.setVisibility(View.VISIBLE);
                imgKing.setVisibility(View.VISIBLE);
            } else {
                cImgHead.setBorderColor(getResources().getColor(R.color.white));
                imgGrade.setVisibility(View.GONE);
                imgKing.setVisibility(View.GONE);
            }
        }
        closeLoadingDialog();
    }

    @Override
    public void loginOut() {

    }


    @Override
    public void showLoadingDialog() {
        // Does nothing while the fragment is detached, as closeLoadingDialog also does.
        if (getActivity() != null) {
            LoadingDialog.showDialogForLoading(getActivity());
        }

    }

    @Override
    public void closeLoadingDialog() {
        if (getActivity() != null) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void showToast(String msg) {
        // Null or empty messages are dropped.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showLong(msg);
        }
    }

    /**
     * 清理图片缓存
     */
    private void clearCache() {
        //清理图片缓存
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // With storage write permission, the picture library's cache directories are deleted.
            PictureFileUtils.deleteAllCacheDirFile(getContext());
        } else {
            // Without the permission, it is only requested with code 1, and nothing is deleted on
            // this call.
            PermissionChecker.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // On every resume, token and uid are reloaded from storage without a network request.
        upToDateCookie();
    }

    public void upToDateCookie() {
        // Leaves token and uid unchanged when no record or no record data is saved.
        if ((SpUtils.getLoginRecordLandBean(getActivity()) != null) && (SpUtils.getLoginRecordLandBean(getActivity()).getData() != null)) {
            //获取token
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        }
    }

    /**
     * 视频试聊
     */
    public void showVideoMember(Activity activity, String content) {
        // Dialog width is three quarters of the screen, computed in integer arithmetic: a
        // 1080-pixel screen gives 1080 / 4 * 3 = 810.
        final CustomDialog mDialog = new CustomDialog(activity, R.layout.dialog_video_member, ScreenUtils.getScreenWidth() / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);
        TextView tvContent = mDialog.findViewById(R.id.dialog_video_member_tv_content);
        TextView tvCancel = mDialog.findViewById(R.id.dialog_video_member_tv_cancel);
        TextView tvContinue = mDialog.findViewById(R.id.dialog_video_member_tv_continue);
        tvContent.setText(content);

        //继续
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Continue starts VideoActivity with code 11111, as the zero-count path does, so
                // its result reaches onActivityResult.
                intent = new Intent(getActivity(), VideoActivity.class);
                startActivityForResult(intent, 11111);
            }
        });

        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();

            }
        });
        // The dialog is shown only while the activity is not finishing and the dialog is not
        // already showing.
        if (!activity.isFinishing() && !mDialog.isShowing()) {
            mDialog.show();
        }
    }
}
