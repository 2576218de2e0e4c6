/*
 * Shows a user's profile, which UserDetailsPresenter.postDetailed loads using the intent's "id"
 * extra or, when that is 0, its "targetId" mobile number. returnDetails then fills the views, the
 * share title and link, mPersonalData and rid. As the scroll offset goes from 0 to imgHeight, the
 * title bar turns from transparent to opaque; a one-shot layout listener measures imgHeight. The
 * more popup offers pull-black and shield, which finish with result 11010 on success, and
 * complaint, which opens a report screen. Share opens a dialog of share targets. Chat runs
 * postResultCheck, returnResultCheck, postIsClose and returnIsClose before ChatActivity opens.
 */
package com.belvalix.bean.view.fragment;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.belvalix.bean.entity.ImageItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.HorizontalImageAdapter;
import com.belvalix.bean.adapter.LabelAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.WelcomeApplication;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.common.SupportPopupWindow;
import com.belvalix.bean.contract.StatusContract;
import com.belvalix.bean.contract.UserDetailsContract;
import com.belvalix.bean.entity.ContInfoBean;
import com.belvalix.bean.entity.Event;
import com.belvalix.bean.entity.EventType;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.entity.IsCloseBean;
import com.belvalix.bean.entity.MyLabelBean;
import com.belvalix.bean.entity.OtherAuthenticationBean;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.im.bean.IMBlackBean;
import com.belvalix.bean.presenter.StatusPresenter;
import com.belvalix.bean.presenter.UserDetailsPresenter;
import com.belvalix.bean.utils.MyPicMethodUtil;
import com.belvalix.bean.utils.OrmosiaManager;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.AlbumManagementActivity;
import com.belvalix.bean.view.AllUserInformationActivity;
import com.belvalix.bean.view.ChatActivity;
import com.belvalix.bean.view.MyScrollView;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 详情
 */
public class UserDetailsFragment extends SimpleImmersionFragment implements UserDetailsContract
        .View, StatusContract.View, MyScrollView.OnScrollChangedListener {


    /**
     * The share button in the title bar. onViewClickedBody opens the share dialog from it, and
     * onScrollChanged swaps its left drawable between the two share icons.
     */
    @BindView(R.id.title_tv_right)
    TextView titleTvRight;
    /**
     * Lets a successful chat lookup open ChatActivity once. The chat callback clears it before
     * starting the chat, and onActivityResult sets it back when request code 1 returns.
     */
    private boolean isClick = true;

    @BindView(R.id.view_title_rl)
    RelativeLayout rl;
    @BindView(R.id.title_ibtn_back)
    ImageButton titleIBtnBack;
    @BindView(R.id.title_ibtn_right)
    ImageButton titleIbtnRight;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    /**
     * Scroll view whose onScrollChanged callback, registered in initView, drives the title bar
     * fade.
     */
    @BindView(R.id.user_details_sv)
    MyScrollView sv;

    @BindView(R.id.user_details_cimg_head)
    CircleImageView cimgHead;
    @BindView(R.id.user_details_img_king)
    ImageView imgKing;
    @BindView(R.id.user_details_tv_name)
    TextView tvName;
    @BindView(R.id.user_details_img_grade)
    ImageView imgGrade;

    @BindView(R.id.user_details_tv_evaluate_num)
    TextView tvEvaluateNum;
    @BindView(R.id.user_details_tv_evaluate_up)
    TextView tvEvaluateUp;
    @BindView(R.id.user_details_tv_evaluate_down)
    TextView tvEvaluateDown;
    @BindView(R.id.user_details_tv_age)
    TextView tvAge;
    @BindView(R.id.user_details_tv_place)
    TextView tvPlace;
    @BindView(R.id.user_details_tv_income)
    TextView tvIncome;
    @BindView(R.id.user_details_tv_height)
    TextView tvHeight;
    @BindView(R.id.user_details_tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.user_details_tv_education)
    TextView tvEducation;
    @BindView(R.id.user_details_tv_car)
    TextView tvCar;
    @BindView(R.id.user_details_tv_housing)
    TextView tvHousing;
    @BindView(R.id.user_details_tv_university)
    TextView tvUniversity;
    @BindView(R.id.user_details_tv_company)
    TextView tvCompany;
    @BindView(R.id.user_details_tv_position)
    TextView tvPosition;
    @BindView(R.id.user_details_tv_listen_heart)
    TextView tvListenHeart;
    @BindView(R.id.user_details_tv_making_friends_conditions)
    TextView tvMakingFriendsConditions;
    @BindView(R.id.user_details_tv_chat_impression)
    TextView tvChatImpression;
    @BindView(R.id.user_details_gsv_label)
    GridViewForScrollView gsvLabel;
    @BindView(R.id.user_details_gsv_introduce)
    GridViewForScrollView gsvIntroduce;
    @BindView(R.id.user_details_ll_chat_impression)
    LinearLayout llChatImpression;
    @BindView(R.id.user_details_gsv_chat_impression)
    GridViewForScrollView gsvChatImpression;
    @BindView(R.id.user_details_ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.user_details_ll_chat)
    LinearLayout llChat;
    @BindView(R.id.user_details_ll_follow)
    LinearLayout llFollow;

    @BindView(R.id.user_details_rl_album)
    RecyclerView rlAlbum;
    @BindView(R.id.user_details_ll_label)
    LinearLayout llLabel;
    @BindView(R.id.user_details_ll_content)
    LinearLayout llContent;
    /**
     * Shown with mShowAction while the more popup is open and hidden with mHiddenAction when it
     * closes. It is package-private so the popup option listeners can hide it.
     */
    @BindView(R.id.user_details_view_bg)
    View viewBg;
    @BindView(R.id.user_details_fl_img)
    FrameLayout flImg;
    /**
     * llContent height minus scroll view height, measured once in the global layout listener.
     */
    private int height;
    /**
     * Scroll offset in pixels at which the title bar becomes fully opaque, equal to the bottom of
     * flImg within its parent. It stays 0 until the first layout pass sets it.
     */
    private int imgHeight;

    private String TAG = UserDetailsFragment.class.getSimpleName();
    /**
     * Backing list of HorizontalImageAdapter. returnDetails clears and refills this same instance
     * and then notifies the adapter, so the list object must not be replaced.
     */
    private List<ImageItem> mImageList;
    private HorizontalImageAdapter mImageAdapter;
    private Intent intent;
    /**
     * Avatar URL from the last successful returnDetails. The head tap previews it, and it is null
     * before details arrive.
     */
    private String head;

    /**
     * Taken from the stored login record. Together with uid, it is sent with every presenter call
     * this screen makes.
     */
    String token;
    int uid;
    /**
     * Id of the profile shown. It starts as the intent's "id" extra and is then replaced by the id
     * from returnDetails. Follow, pull-black, shield and the album and information screens use it.
     */
    int rid;

    UserDetailsPresenter mPresenter;
    /**
     * Null until the first successful returnDetails. The complaint listener and returnIsClose read
     * it directly, so those actions need the details to have loaded.
     */
    PersonalBean.DataBean mPersonalData;

    /**
     * 点击下拉后弹出的窗口
     */
    SupportPopupWindow mPopup;

    /**
     * Reassigned three times in returnDetails. After a load it holds the impression adapter, the
     * last one created.
     */
    private LabelAdapter mLabelAdapter;

    /**
     * Mobile number from the intent's "targetId" extra. It is used for the lookup only when rid is
     * 0.
     */
    private String mobile;
    /**
     * Sends the chat permission checks, which are answered in returnResultCheck and returnIsClose.
     */
    private StatusPresenter sPresenter;

    /**
     * Order matters. ButterKnife.bind must run before initView touches the bound views, and
     * initAnimation must run before any popup uses mShowAction or mHiddenAction.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated with a null parent, so layout_ attributes on the root of
        // fragment_user_details are ignored.
        View view = inflater.inflate(R.layout.fragment_user_details, null);
        ButterKnife.bind(this, view);
        initView();
        initAnimation();
        initData();
        return view;
    }

    @Override
    public void initImmersionBar() {
        if (getActivity() != null) {
            // 0.3 matches the status bar alpha that onScrollChanged sets at the top of the page.
            ImmersionBar.with(this).statusBarAlpha(0.3f).init();
        }
    }

    /**
     * Precondition: a stored login record and a host intent with extras must exist, because both
     * are read without null checks.
     */
    private void initData() {
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        // getInt returns 0 when "id" is absent, and 0 selects the mobile lookup below.
        rid = getActivity().getIntent().getExtras().getInt("id");
        mobile = getActivity().getIntent().getExtras().getString("targetId");
        mPresenter = new UserDetailsPresenter(this);
        sPresenter = new StatusPresenter(this);

        // Only one key is filled: the mobile with an empty id when rid is 0, otherwise the id as a
        // string with an empty mobile. Example: rid 42 sends "42" as the id.
        if (rid == 0) {
            mPresenter.postDetailed(token, uid, "", mobile);
        } else {
            mPresenter.postDetailed(token, uid, rid + "", "");
        }

        mImageList = new ArrayList<>();
        // Horizontal list of album thumbnails. The adapter is given mImageList itself, which
        // returnDetails refills in place.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
        ((LinearLayoutManager) manager).setOrientation(LinearLayoutManager.HORIZONTAL);
        rlAlbum.setLayoutManager(manager);
        mImageAdapter = new HorizontalImageAdapter(getActivity(), mImageList);
        rlAlbum.setAdapter(mImageAdapter);

        // Tapping any thumbnail opens the album screen the same way as the album label in
        // onViewClickedBody. The position is not used.
        mImageAdapter.setCallBack(new HorizontalImageAdapter.CallBack() {
            @Override
            public void onItemClick(View v, int position) {
                // All four checks must pass; otherwise the tap does nothing. mPersonalData stays
                // null until details load.
                if (mPersonalData != null && mPersonalData.getUsername() != null && getActivity() != null && SpUtils.getLoginRecordLandBean(getActivity()) != null) {
                    intent = new Intent(getActivity(), AlbumManagementActivity.class);
                    // The username is compared with the login record. whereFrom "1" marks the
                    // viewer's own profile, and "2" marks any other profile.
                    if (TextUtils.equals(mPersonalData.getUsername(), SpUtils.getLoginRecordLandBean(getActivity()).getData().getUsername())) {
                        intent.putExtra("whereFrom", "1");
                    } else {
                        intent.putExtra("whereFrom", "2");
                    }
                    intent.putExtra("id", rid);
                    // Request code 1 makes onActivityResult reset isClick and reload the details
                    // when the album screen closes.
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {

        titleIBtnBack.setVisibility(View.VISIBLE);
        titleIBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
        titleIBtnBack.setOnClickListener(new BackClickListener(this));

        titleIbtnRight.setVisibility(View.VISIBLE);
        titleIbtnRight.setImageResource(R.mipmap.more_bai);
        titleIbtnRight.setOnClickListener(new MoreClickListener(this));

        // Starts transparent, the same state onScrollChanged sets at offset 0.
        rl.setBackground(ContextCompat.getDrawable(getActivity(), R.color.transparent));
        sv.setOnScrollListener(this);

        // Runs after layout, so getHeight, getTop and getMeasuredHeight return measured values.
        // Removing itself keeps later layout passes from overwriting height and imgHeight.
        llContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {//当布局完成的时候会回调这个方法
                //测量出高度后 移除观察者
                height = llContent.getHeight() - sv.getHeight();
                // Example: flImg at top 0 with a measured height of 720 gives imgHeight 720, so
                // the bar is fully opaque once the page has scrolled 720 px.
                imgHeight = flImg.getTop() + flImg.getMeasuredHeight();

                Log.e(TAG, height + "");
                llContent.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Tencent results are forwarded first, so mIUiListener receives QQ and Qzone share
        // outcomes whatever the request code.
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        if (requestCode == com.tencent.connect.common.Constants.REQUEST_API) {
            // For the API request code, a QQ, Qzone or old share result code also passes the data
            // to handleResultData.
            if (resultCode == com.tencent.connect.common.Constants.REQUEST_QQ_SHARE || resultCode == com.tencent.connect.common.Constants.REQUEST_QZONE_SHARE || resultCode == com.tencent.connect.common.Constants.REQUEST_OLD_SHARE) {
                Tencent.handleResultData(data, mIUiListener);
            }
        }
        // super runs before this screen's own request codes, of which only 11011 and 1 do
        // anything.
        super.onActivityResult(requestCode, resultCode, data);

        // 11011 is the complaint report. A 11012 result from it closes this screen as well, and
        // its other results are ignored.
        if (requestCode == 11011) {
            if (resultCode == 11012) {
                getActivity().finish();
            }
        } else if (requestCode == 1) {
            // Code 1 comes back from the album or chat screen. isClick is reset so chat can open
            // again, and the profile reloads. After a load rid holds the loaded id, so the mobile
            // branch runs only if no details have loaded yet.
            isClick = true;
            if (rid == 0) {
                mPresenter.postDetailed(token, uid, "", mobile);
            } else {
                mPresenter.postDetailed(token, uid, rid + "", "");
            }
        }
    }

    /**
     * Lays the tags out in rows, each a horizontal LinearLayout added to llLabel, and needs a
     * non-null list. A tag costs 1 unit if under 4 chars, 2 if under 8, otherwise 3. A row closes
     * as soon as it reaches 4 units, so one row can hold up to 6. Example: lengths 2, 5, 3 and 9
     * give running totals 1, 3 and 4, which closes a row of three; the 9-char tag (3 units) is
     * then flushed as a last row.
     */
    private void initLabel(final List<String> label) {
        //清空
        llLabel.removeAllViews();
        //重新添加
        int size = label.size();
        // An empty list hides the section and adds no rows, because neither the loop nor the final
        // flush has anything to do.
        if (size == 0) {
            llLabel.setVisibility(View.GONE);
        } else {
            llLabel.setVisibility(View.VISIBLE);
        }
        /*父布局的属性*/
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every row shares these params. setMargins takes pixels, not dp.
        layoutParams1.setMargins(10, 3, 10, 3);//布局1 的(左, 上, 右, 下)间隔
        ArrayList<TextView> list = new ArrayList<>();
        int charSum = 0;//当前行已占用的宽度份数，满 4 份换行
        for (int i = 0; i < size; i++) {
            final String tag = label.get(i);
            final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            /*子布局的属性*/
            int strlen = tag.length();//字符串长度
            if (strlen < 4) {
                charSum += 1;
            } else if (strlen < 8) {
                charSum += 2;
            } else {
                charSum += 3;
            }
            layoutParams2.gravity = Gravity.CENTER;//布局文字内容相对布局位置

            //新建 tag 的子布局文本内容
            AppCompatTextView tv = (AppCompatTextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_label, null);
            tv.setTextColor(getActivity().getResources().getColor(R.color.c_ffffff));
            tv.setBackgroundColor(Color.TRANSPARENT);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            tv.setText(tag);//设置文字内容
            tv.setTag(tag);//设置文字标签
            tv.setLayoutParams(layoutParams2);
            list.add(tv);

            if (charSum >= 4) {
                LinearLayout linearLayout = new LinearLayout(getActivity());
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);//设置方向 横向
                linearLayout.setLayoutParams(layoutParams1);
                for (TextView tv1 : list) {
                    linearLayout.addView(tv1);
                }
                llLabel.addView(linearLayout);
                // Clearing the list and the counter starts the next row. The TextViews already
                // added stay in linearLayout.
                list.clear();
                charSum = 0;
            }
        }
        // Flushes the last, partly filled row, which the loop leaves pending whenever the final
        // units add up to less than 4.
        if (!list.isEmpty()) {
            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);//设置方向 横向
            linearLayout.setLayoutParams(layoutParams1);
            for (TextView tv : list) {
                linearLayout.addView(tv);
            }
            llLabel.addView(linearLayout);
            list.clear();
        }
    }

    /**
     * 点击下拉后弹出的 pop
     */
    final void initSortPopup() {
        //初始化弹出窗口
        View popViewSystem = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_operation, null);
        // Every call builds a new popup from dialog_operation and stores it in mPopup, replacing
        // any earlier one.
        TextView complaint = (TextView) popViewSystem.findViewById(R.id.dialog_operation_tv_complaint);
        TextView pullBlack = (TextView) popViewSystem.findViewById(R.id.dialog_operation_tv_pull_black);
        TextView uninterested = (TextView) popViewSystem.findViewById(R.id.dialog_operation_tv_uninterested);

        // Each option listener hides the popup and backdrop itself before it acts.
        complaint.setOnClickListener(new ComplaintClickListener(this));

        pullBlack.setOnClickListener(new PullBlackClickListener(this));

        uninterested.setOnClickListener(new ShieldClickListener(this));

        // mPopup is assigned before any option can be tapped, so the listeners' mPopup.dismiss()
        // calls reach this instance.
        mPopup = new SupportPopupWindow(popViewSystem, RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        // With a background drawable and outside touch enabled, a tap outside dismisses the popup,
        // which runs the dismiss listener below.
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopup.setOutsideTouchable(true);
        mPopup.setTouchable(true);
        mPopup.setFocusable(true);
        mPopup.setAnimationStyle(R.style.popupwindow_anim_style); //设置动画
        viewBg.setAnimation(mShowAction);
        viewBg.setVisibility(View.VISIBLE);
        // Example: at density 3 with a 120 px button, xOff is 60, so the popup appears 180 px left
        // of the button's left edge, directly below it because yOff is 0.
        int xOff = dpToPx(20);// 显示XOff
        int yOff = dpToPx(0);// 显示yOff
        mPopup.showAsDropDown(titleIbtnRight, -titleIbtnRight.getWidth() - xOff, yOff);

        // Option taps and outside touches both end here, and the backdrop is hidden.
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewBg.setAnimation(mHiddenAction);
                viewBg.setVisibility(View.GONE);
                mPopup.dismiss();
            }
        });
    }

    /**
     * Created in initAnimation. It is package-private so the option listeners can attach it to the
     * backdrop.
     */
    TranslateAnimation mHiddenAction;
    private TranslateAnimation mShowAction;

    private void initAnimation() {
        // Both animations last 200 ms and move only vertically by the view's own height. Show
        // slides from -100% to 0, and hide slides from 0 to -100%.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(200);
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(200);
    }


    /**
     * dp转 px
     */
    private int dpToPx(float values) {
        final float scale = getContext().getResources().getDisplayMetrics().density;//得到像素密度
        // Rounds half away from zero. Example: 10 dp at density 1.75 is 17.5, plus 0.5 is 18; -1
        // dp at density 1.5 is -1.5, minus 0.5 is -2.
        return (int) (values * scale + (values >= 0 ? 0.5f : -0.5f));//四舍五入取整,
    }

    /**
     * sp转 px
     */
    public int spToPx(float spVal) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font size setting. Example: 14 sp at 2.0 is 28.0, plus
        // 0.5 truncates to 28.
        return (int) (spVal * fontScale + 0.5f);
    }



    @Override
    public void showToast(String toastContent) {
        ToastUtils.showShortToast(getActivity(), toastContent);
    }

    /**
     * Left empty: this screen shows no loading state and takes no action on loginOut.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void closeLoadingDialog() {

    }

    @Override
    public void loginOut() {
    }

    /**
     * On code 200 the details reload, which refreshes the follow button from in_follow. 11010 is
     * set as the activity result without finishing.
     */
    @Override
    public void returnFollow(BaseBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200) {
            mPresenter.postDetailed(token, uid, rid + "", "");
            getActivity().setResult(11010);
        } else {
            ToastUtils.showShortToast(getActivity(), baseBean.getMsg());
        }
    }

    @Override
    public void returnPullBlack(BaseBean baseBean) {
        // Code 200 closes the screen with 11010. Otherwise the server message is shown and the
        // screen stays open.
        if (baseBean != null && baseBean.getCode() == 200) {
            getActivity().setResult(11010);
            getActivity().finish();
        } else {
            ToastUtils.showShortToast(getActivity(), baseBean.getMsg());
        }
    }

    @Override
    public void returnShield(BaseBean baseBean) {
        // Same handling as returnPullBlack, but for the shield request.
        if (baseBean != null && baseBean.getCode() == 200) {
            getActivity().setResult(11010);
            getActivity().finish();
        } else {
            ToastUtils.showShortToast(getActivity(), baseBean.getMsg());
        }
    }

    /*
     * This page loads everything through postDetailed and never sends the other detail requests
     * of the contract, so these answers never arrive here.
     */
    @Override
    public void returnGetMatching(PersonalBean bean) {
    }

    @Override
    public void returnGetGender(PersonalBean bean) {
    }

    @Override
    public void returnGetConstellation(PersonalBean bean) {
    }

    @Override
    public void returnIsMind(BaseBean bean) {
    }

    @Override
    public void returnGetContInfo(ContInfoBean bean) {
    }

    @Override
    public void returnMiMcBlack(IMBlackBean bean) {
    }

    @Override
    public void returnGetLabel(MyLabelBean bean) {
    }

    @Override
    public void returnGetAllCertification(OtherAuthenticationBean bean) {
    }

    /**
     * Fills the screen from a details reply. Each reply rebuilds the adapters, the label rows and
     * the album list from scratch, so a reload after follow or the album screen replaces the
     * content instead of appending to it.
     */
    @Override
    public void returnDetails(PersonalBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200) {
            PersonalBean.DataBean data = baseBean.getData();
            // A detached fragment has no activity for reading the login record or inflating
            // labels, so the reply is dropped.
            if (getActivity() == null) {
                return;
            }

            if (getActivity()!=null) {
                // Comparing usernames with the login record tells the viewer's own profile from
                // anyone else's. The own profile hides llBottom and shares an impression link
                // built from uid. Others show llBottom and share a link built from uid and the
                // profile id.
                if (TextUtils.equals(data.getUsername(), SpUtils.getLoginRecordLandBean(getActivity()).getData().getUsername())) {
                    shareUrlLink = "http://www.app.example/index.php/index/index/impression.html?uid=" + uid;
                    shareTitle = "快来说说在你眼里我是怎样的人？";
                    llBottom.setVisibility(View.GONE);
                } else {
                    shareUrlLink = "http://www.app.example/index.php/index/index/kaopu.html?uid=" + uid + "&pid=" + data.getId();
                    shareTitle = "你觉得这个人靠谱吗？";
                    llBottom.setVisibility(View.VISIBLE);
                }
            }


            // rid is replaced by the loaded id, so a screen opened by mobile number uses the real
            // id for follow, pull-black, shield and reloads.
            mPersonalData = data;
            rid = mPersonalData.getId();

            int age = data.getAge();
            data.getBirthday();
            String nickname = data.getNickname();
            data.getId();
            data.getBlood();
            String car = data.getCar();
            data.getChildren();
            String company = data.getCompany();
            String earns = data.getEarns();
            String education = data.getEducation();
            data.getGender();
            String habitation = data.getHabitation();
            head = data.getHead();
            String height = data.getHeight();
            String housing = data.getHousing();
            data.getIndustry();
            String listen = data.getListen();
            data.getMarital();
            data.getNation();
            data.getNativeX();
            String position = data.getPosition();
            String school = data.getSchool();
            data.getWeight();
            data.getRegistered();
            data.getPic_one();
            data.getPic_two();
            data.getPic_three();
            String constellation = data.getConstellation();
            int properNo = data.getProper_no();
            int properLike = data.getProper_like();
            int properBad = data.getProper_bad();
            // label holds the album image URLs here, and label1 holds the tags.
            List<String> label = data.getAlbum();
            List<String> label1 = data.getLabel();

            // label1 feeds both the gsvLabel grid and the rows that initLabel builds.
            mLabelAdapter = new LabelAdapter(label1, getActivity(), "label");
            gsvLabel.setAdapter(mLabelAdapter);
            initLabel(label1);

            String friends = data.getFriends();
            tvMakingFriendsConditions.setText(friends);

            // Refills the list the adapter already holds. Each album entry becomes an ImageItem
            // with an empty first field.
            mImageList.clear();
            for (int i = 0; i < label.size(); i++) {
                mImageList.add(new ImageItem("", label.get(i)));
            }
            mImageAdapter.notifyDataSetChanged();

            int isFollow = data.getIn_follow();//用户是否被关注:0未关注/1关注

            int member = data.getMember();
            // member 0 gives a white avatar border and hides both badges. Any other value gives
            // the c_FFD431 border and shows them.
            if (member == 0) {
                cimgHead.setBorderColor(getResources().getColor(R.color.white));
                imgGrade.setVisibility(View.GONE);
                imgKing.setVisibility(View.GONE);
            } else {
                cimgHead.setBorderColor(getResources().getColor(R.color.c_FFD431));
                imgGrade.setVisibility(View.VISIBLE);
                imgKing.setVisibility(View.VISIBLE);
            }

            // The follow button shows only while in_follow is 0. returnFollow reloads the details,
            // so a successful follow hides it.
            if (isFollow == 0) {
                llFollow.setVisibility(View.VISIBLE);
            } else {
                llFollow.setVisibility(View.GONE);
            }
            // image_touxiang is shown while the avatar loads and when loading fails.
            Glide.with(getActivity()).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.image_touxiang).placeholder(R.mipmap.image_touxiang)).load(head).into(cimgHead);
            tvName.setText(nickname);
            // The counts are ints, so they are turned into strings first, because setText(int)
            // would read the number as a resource id.
            tvEvaluateNum.setText(properNo + "");
            tvEvaluateUp.setText(properLike + "");
            tvEvaluateDown.setText(properBad + "");
            tvAge.setText(age + "岁");
            tvPlace.setText(habitation);
            tvIncome.setText(earns);
            tvHeight.setText(height);
            tvConstellation.setText(constellation);
            tvEducation.setText(education);
            tvCar.setText(car);
            tvHousing.setText(housing);
            tvUniversity.setText(school);
            tvCompany.setText(company);
            tvPosition.setText(position);
            tvListenHeart.setText(listen);

            List<String> status = data.getData();

            // status, the reply's data list, fills the introduce grid.
            mLabelAdapter = new LabelAdapter(status, getActivity(), "information");
            gsvIntroduce.setAdapter(mLabelAdapter);

            List<String> effect = data.getEffect();

            // A null or empty impression list hides both the heading and the grid container. The
            // adapter below is still set with that list.
            if (effect == null || effect.size() == 0) {
                tvChatImpression.setVisibility(View.GONE);
                llChatImpression.setVisibility(View.GONE);
            } else {
                tvChatImpression.setVisibility(View.VISIBLE);
                llChatImpression.setVisibility(View.VISIBLE);
            }

            mLabelAdapter = new LabelAdapter(effect, getActivity(), "impression");
            gsvChatImpression.setAdapter(mLabelAdapter);
        } else {
            // Failed replies show the server message only while the fragment is attached.
            if (getActivity() != null) {
                ToastUtils.showShortToast(getActivity(), baseBean.getMsg());
            }
        }
    }

    /**
     * Fixed thumbnail image used by the WeChat share and by both QQ shares.
     */
    private String shareImageLink = "http://www.app.example/tp5/public/uploads/20191204/caf9308533b2768ba76ceada94bda3fd.jpg";
    /**
     * Read by the share methods and CopyLinkClickListener. returnDetails sets the link and title,
     * and this class never assigns shareContent after this line.
     */
    String shareUrlLink = "";
    String shareTitle = "";
    String shareContent = "";

    /**
     * 分享
     */
    public void showInvitationDialog() {

        // Each share tap builds a new dialog. Every option listener receives it so it can dismiss
        // the dialog before acting.
        final CustomDialog customDialog = new CustomDialog(getActivity(), R.layout.dialog_share, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Cancelable, so the back key closes it as well as the cancel entry.
        customDialog.setCancelable(true);

        LinearLayout weChatFriend = (LinearLayout) customDialog.findViewById(R.id.dialog_ll_weChat_friend);
        LinearLayout weChatFriendCircle = (LinearLayout) customDialog.findViewById(R.id.dialog_ll_weChat_friend_circle);
        LinearLayout qqFriend = (LinearLayout) customDialog.findViewById(R.id.dialog_ll_QQ_friend);
        LinearLayout qqZone = (LinearLayout) customDialog.findViewById(R.id.dialog_ll_QQ_zone);
        LinearLayout copyLinks = (LinearLayout) customDialog.findViewById(R.id.dialog_ll_copy_links);
        TextView dialogCancel = (TextView) customDialog.findViewById(R.id.dialog_tv_cancel);

        // The two WeChat entries differ only in the flag they pass to weChatShare: 0 for a chat
        // session, 1 for the timeline.
        weChatFriend.setOnClickListener(new WeChatFriendClickListener(this, customDialog));

        weChatFriendCircle.setOnClickListener(new WeChatCircleClickListener(this, customDialog));

        qqFriend.setOnClickListener(new QqFriendClickListener(this, customDialog));

        qqZone.setOnClickListener(new QqZoneClickListener(this, customDialog));

        copyLinks.setOnClickListener(new CopyLinkClickListener(this, customDialog));

        dialogCancel.setOnClickListener(new CancelClickListener(this, customDialog));

        customDialog.show();
    }

    /**
     * 复制文本到剪贴板
     */
    public void copyString(String text) {
        // Puts the text on the primary clip under the label "copy text". The success toast appears
        // only if the clipboard reports a clip afterwards; otherwise nothing is shown.
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cmb.setPrimaryClip(ClipData.newPlainText("copy text", text));

        if (!(cmb.hasPrimaryClip())) {

        } else {

            // 获取粘贴剪贴板中的数据
            ClipData cd = cmb.getPrimaryClip();

            // 从数据集中获取（粘贴）第一条文本数据
            String copyLabelText = cd.getDescription().getLabel().toString();
            String copyText = cd.getItemAt(0).getText().toString();

            showToast("复制成功");
        }
    }

    public void weChatShare(int flag) {
        // The install check runs only when mWxApi exists. If it reports no client, a toast is
        // shown and nothing is sent.
        if (WelcomeApplication.mWxApi != null) {
            if (!WelcomeApplication.mWxApi.isWXAppInstalled()) {
                showToast("您还未安装微信客户端呢");
                return;
            }
        }
        // The thumbnail loads asynchronously and the request is built in onLoadingComplete, so
        // nothing is sent if the image never loads. replace rewrites only links that contain
        // "@100Q.jpg"; other links load unchanged.
        ImageLoader.getInstance().loadImage(shareImageLink.replace("@100Q.jpg", "@100w_100h_1e_100Q.jpg|100x100-2rc.jpg"), new SimpleImageLoadingListener() {

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareUrlLink;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = shareTitle;
                msg.description = shareContent;
                msg.setThumbImage(loadedImage);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds, as a string, tags the request as its
                // transaction id.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // Flag 0 sends to a chat session, and any other value posts to the timeline.
                req.scene = (flag == 0) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                WelcomeApplication.mWxApi.sendReq(req);
                Log.e("Share", shareContent + shareTitle + shareUrlLink + uid);
            }
        });
    }

    /**
     * qq分享回调的接口
     */
    public IUiListener mIUiListener = new IUiListener() {
        // Shared by both QQ share methods and by onActivityResult, which forwards returned data to
        // it. onComplete casts its argument to JSONObject, so a value of any other type throws
        // ClassCastException.
        @Override
        public void onComplete(Object o) {
            doComplete((JSONObject) o);

        }

        protected void doComplete(JSONObject values) {
            showToast("分享成功");
        }

        @Override
        public void onError(UiError e) {
            // With no detail, only a non-empty message is shown. With a detail, the share_fail
            // text plus the detail is shown if the fragment is still attached.
            if (e.errorDetail == null) {
                if (!TextUtils.isEmpty(e.errorMessage)) {
                    showToast(e.errorMessage);
                }
            } else if (getActivity() != null) {
                ToastUtils.showShortToast(getActivity(), getString(R.string.share_fail) + ":" + e.errorDetail);
            }
        }

        @Override
        public void onCancel() {
            if (getActivity() != null) {
                ToastUtils.showShortToast(getActivity(), getString(R.string.canceled));
            }
        }
    };

    /**
     * 分享至qq 空间
     */
    final void shareToQQZone() {
        // Builds a QQ share bundle that opens Qzone automatically through
        // SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN. The image goes in as a one-item list, unlike the
        // single string in shareToQQ.
        Bundle params = new Bundle();
        //分享类型
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, shareTitle);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareContent);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrlLink);
        ArrayList<String> imgs = new ArrayList<>();
        imgs.add(shareImageLink);
        params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, imgs);
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
        // Each share creates a new Tencent instance, and the result goes to mIUiListener.
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        tencent.shareToQzone(getActivity(), params, mIUiListener);
    }


    /**
     * Uses the same title, summary and link as shareToQQZone, adds the app name, passes the image
     * as one URL string and sets no Qzone flag.
     */
    public void shareToQQ() {
        Bundle bundle = new Bundle();
        bundle.putInt(com.tencent.connect.share.QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        bundle.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_TITLE, shareTitle);
        bundle.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_SUMMARY, shareContent);
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrlLink);
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareImageLink);
        bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, getActivity().getString(R.string.app_name));
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        tencent.shareToQQ(getActivity(), bundle, mIUiListener);
    }

    /**
     * Second step of opening chat. Type 1 moves on to postIsClose, and types 0 and 2 show review
     * messages. Type 3 logs out of JMessageClient and clears the preferences and the local store.
     * Other types and non-200 replies do nothing.
     */
    @Override
    public void returnResultCheck(IsChattingBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200) {
            int type = baseBean.getData().getType();
            if (type == 0) {
                ToastUtils.showShortToast(getActivity(), "用户资料待审核");
            } else if (type == 1) {
                sPresenter.postIsClose(token, uid);
            } else if (type == 2) {
                ToastUtils.showShortToast(getActivity(), "审核不通过");
            } else if (type == 3) {
                JMessageClient.logout();
                SpUtils.clear(getActivity());
                OrmosiaManager.getInstance().clear();
                ToastUtils.showShortToast(getActivity(), "用户已锁定");
            }
        }
    }

    /**
     * Last check before chat. close 1 allows it, close 0 shows a toast, and other values do
     * nothing. mPersonalData must have loaded, because its username is read.
     */
    @Override
    public void returnIsClose(IsCloseBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200) {
            //判断是否开启聊天功能
            if (baseBean.getData().getClose() == 1) {
                if (getActivity() != null && SpUtils.getLoginRecordLandBean(getActivity()) != null) {
                    // The viewer's own profile cannot be chatted with. For anyone else,
                    // JMessageClient looks the user up asynchronously and the callback opens the
                    // chat.
                    if (TextUtils.equals(mPersonalData.getUsername(),
                            SpUtils.getLoginRecordLandBean(getActivity()).getData().getUsername())) {
                        ToastUtils.showShortToast(getActivity(), "不能和自己聊天");
                    } else {
                        //可以聊天执行以下方法
                        JMessageClient.getUserInfo(mPersonalData.getUsername(), new GetUserInfoCallback() {
                            @Override
                            public void gotResult(int responseCode, String responseMessage, UserInfo userInfo) {
                                // responseCode 0 means success. Any other code shows
                                // responseMessage.
                                if (responseCode == 0) {
                                    // Stops a second callback from opening another ChatActivity
                                    // until onActivityResult resets the flag.
                                    if (isClick) {
                                        isClick = false;
                                        Intent intent = new Intent();
                                        intent.putExtra("conv_title", tvName.getText().toString());
                                        intent.putExtra("targetId", userInfo.getUserName());
                                        intent.putExtra("targetAppKey", userInfo.getAppKey());
                                        intent.putExtra("mobile", userInfo.getUserName());
                                        intent.setClass(getActivity(), ChatActivity.class);
                                        // Request code 1 also reloads the profile when the chat
                                        // closes.
                                        startActivityForResult(intent, 1);

                                        // A conversation is created only when none exists for this
                                        // user name and app key, and the createConversation event
                                        // announces it to EventBus subscribers.
                                        if (JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo
                                                .getAppKey()) == null) {
                                            Conversation conv = Conversation.createSingleConversation(userInfo
                                                    .getUserName(), userInfo.getAppKey());
                                            EventBus.getDefault().post(new Event.Builder()
                                                    .setType(EventType.createConversation)
                                                    .setConversation(conv).build());
                                        }
                                    }
                                } else {
                                    ToastUtils.showShortToast(getActivity(), responseMessage);
                                }
                            }

                        });
                    }
                }
            } else if (baseBean.getData().getClose() == 0) {//不能聊天执行以下方法
                ToastUtils.showShortToast(getActivity(), "资料在关闭状态，将无法和别人沟通");
            }
        }
    }

    /**
     * There are three bands of scroll offset t. At 0 or less the bar has the transparent top look.
     * At or past imgHeight it is opaque and shows the name as title. In between, the background
     * alpha is t/imgHeight*255. Example: imgHeight 600 and t 300 give alpha 127.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (t <= 0) {
            ImmersionBar.with(this).statusBarAlpha(0.3f).init();
            rl.setBackgroundColor(Color.argb(0, 255, 255, 255));
            titleIBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
            titleIbtnRight.setImageResource(R.mipmap.more_bai);

            titleTvRight.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.mipmap.fenxiang_ico), null, null, null);

            titleTvTitle.setText("");
            titleTvTitle.setVisibility(View.GONE);
        } else if (t >= imgHeight) {
            ImmersionBar.with(this).statusBarAlpha(1f).init();
            rl.setBackgroundColor(Color.argb(255, 255, 255, 255));
            titleIBtnBack.setImageResource(R.mipmap.jiantou_huise_ico);
            titleIbtnRight.setImageResource(R.mipmap.more);

            titleTvRight.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.mipmap.fenxiang_ico_black), null, null, null);

            titleTvTitle.setText(tvName.getText().toString());
            titleTvTitle.setVisibility(View.VISIBLE);
        } else {
            int color = (int) ((float) t / imgHeight * 255);
            ImmersionBar.with(this).statusBarAlpha(1f).init();
            // From alpha 219 the bar snaps to opaque. Example: imgHeight 600 and t 516 give 219.3,
            // truncated to 219, so the bar is opaque; t 510 gives 216 and stays translucent.
            if (color >= 219) {//重点
                rl.setBackgroundColor(Color.argb(255, 255, 255, 255));
            } else {
                rl.setBackgroundColor(Color.argb(color, 255, 255, 255));
            }
            titleTvTitle.setText(tvName.getText().toString());
            titleTvTitle.setVisibility(View.VISIBLE);
            titleIBtnBack.setImageResource(R.mipmap.jiantou_huise_ico);
            titleIbtnRight.setImageResource(R.mipmap.more);

            titleTvRight.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.mipmap.fenxiang_ico_black), null, null, null);
        }


        // Float division, so an imgHeight of 0 gives Infinity or NaN instead of throwing. The
        // values are only logged.
        float scale = (float) t / imgHeight;
        float alpha = (scale * 255);
        Log.e(TAG, "ah=" + imgHeight + "," + t + "," + scale + "," + (int) alpha);
    }


    /**
     * Join point static part for onViewClicked, set when the class loads by the static block
     * below.
     */
    private static JoinPoint.StaticPart clickPoint;

    static {
        initPoints();
    }

    private static void initPoints() {
        Factory factory = new Factory("UserDetailsFragment.java", UserDetailsFragment.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","onViewClicked", "com.belvalix.bean.view.fragment.UserDetailsFragment", "android.view.View", "view", ""
                , "void"), 724);
    }

    /**
     * ButterKnife.bind in onCreateView attaches this method to all eight ids.
     */
    @OnClick({R.id.user_details_tv_introduce, R.id.user_details_tv_conditions, R.id.user_details_ll_follow, R.id.user_details_ll_chat,
            R.id.user_details_cimg_head, R.id.user_details_tv_album, R.id.what_user_details_tv_listen_heart, R.id.title_tv_right}
    )
    public void onViewClicked(View view) {
        // 经 SingleClickAspect 过滤重复点击后再执行 onViewClickedBody
        try {
            // The aspect decides whether onViewClickedBody runs, by way of ViewClickedClosure. The
            // args order must match the casts in that closure's run method.
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, Factory.makeJP(clickPoint, this, this, view)};
            aspect.aroundJoinPoint(new ViewClickedClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Dispatches on the view id. Every branch returns, and an unknown id does nothing.
     */
    static final void onViewClickedBody(UserDetailsFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.title_tv_right:
                fragment.showInvitationDialog();
                return;
            // Previews the avatar as a one-item list starting at index 0. head is null until the
            // details load.
            case R.id.user_details_cimg_head:
                ArrayList arrayList = new ArrayList();
                arrayList.add(new com.lzy.imagepicker.bean.ImageItem("", fragment.head));
                MyPicMethodUtil.previewMulti(fragment.getActivity(), arrayList, 0);
                return;
            case R.id.user_details_ll_chat:
                //判断用户是否审核通过
                fragment.sPresenter.postResultCheck(fragment.token, fragment.uid);
                return;
            case R.id.user_details_ll_follow:
                // The reply goes to returnFollow, which reloads the profile on success.
                fragment.mPresenter.postFollow(fragment.token, fragment.uid, fragment.rid);
                return;
            case R.id.user_details_tv_album:
                // Same four guards and extras as the album thumbnail callback in initData. If any
                // guard fails, the tap does nothing.
                if (!(fragment.mPersonalData == null || fragment.mPersonalData.getUsername() == null || fragment.getActivity() == null || SpUtils.getLoginRecordLandBean(fragment.getActivity()) == null)) {
                    fragment.intent = new Intent(fragment.getActivity(), AlbumManagementActivity.class);
                    if (TextUtils.equals(fragment.mPersonalData.getUsername(), SpUtils.getLoginRecordLandBean(fragment.getActivity()).getData().getUsername())) {
                        fragment.intent.putExtra("whereFrom", "1");
                    } else {
                        fragment.intent.putExtra("whereFrom", "2");
                    }
                    fragment.intent.putExtra("id", fragment.rid);
                    fragment.startActivityForResult(fragment.intent, 1);
                    return;
                }
                return;
            case R.id.user_details_tv_conditions:
            case R.id.user_details_tv_introduce:
            case R.id.what_user_details_tv_listen_heart:
                // The three info labels open the same screen, AllUserInformationActivity with rid,
                // started without a result code.
                fragment.intent = new Intent(fragment.getActivity(), AllUserInformationActivity.class);
                fragment.intent.putExtra("id", fragment.rid);
                fragment.startActivity(fragment.intent);
                return;
            default:
                return;
        }
    }

    // 将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged. Declaring a
        // RuntimeException return lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
