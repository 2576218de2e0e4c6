/*
 * Shows a paged list of other users fetched through HumanHeadPresenter, and lets the viewer
 * preview a row's pictures, follow or unfollow, open a profile, start a chat after a server check,
 * and change list and chat settings in a dialog. Loading, pull-down and pull-up all go through
 * requestData, which sends postHce with the shared page and tc values; returnHce fills the shared
 * list and then chains postChatSet, whose reply stores the three setting switches and closes the
 * loading dialog. Row clicks record selectPosition before an asynchronous request, and the
 * matching return method reads it back. The presenter, token and uid are set only inside
 * requestData, so every click path depends on a load having run first.
 */
package com.belvalix.bean.view.fragment.main;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.HumanHeadAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.contract.HumanHeadContract;
import com.belvalix.bean.entity.AuthenticationCenterBean;
import com.belvalix.bean.entity.HumanHeadBean;
import com.belvalix.bean.entity.ImageItem;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.entity.SettingItemBean;
import com.belvalix.bean.im.view.IMChatActivity;
import com.belvalix.bean.presenter.HumanHeadPresenter;
import com.belvalix.bean.utils.LocalMediaUtils;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.PreviewPicturesUtils;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.UserDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class HumanHeadFragment extends BaseLazy2Fragment implements HumanHeadContract.View {

    @BindView(R.id.human_head_rv)
    PullToRefreshRecyclerView humanHeadRv;
    @BindView(R.id.human_head_tv_empty)
    TextView tvEmpty;
    /**
     * Built anew each time initSettingDialog runs. Dismissed by returnChatSet after any settings
     * refresh.
     */
    private CustomDialog mSettingDialog;
    private List<HumanHeadBean.DataBean> mHumanHeadData;
    private HumanHeadAdapter mAdapter;
    /**
     * Switch icons inside the settings dialog. They point at views of the most recently built
     * dialog.
     */
    private ImageView imgAvatar, imgChat, imgChatSame, imgSame;
    private HumanHeadPresenter mPresenter;
    /**
     * Key of the setting being toggled, sent with postModifyChatSet: "in_hce_s", "in_hce_x" or
     * "in_tx_x".
     */
    private String set;
    private String token;
    private String head;
    private int uid;
    /**
     * Filter flag sent with every postHce call, 0 or 1. Only the imgSame switch in the settings
     * dialog flips it.
     */
    private int tc = 0;
    /**
     * Next page to request. It is reset to 1 for a fresh load, and returnHce raises it only after
     * a non-empty page arrives.
     */
    private int page = 1;
    /**
     * This and the next two fields hold the server switches as 0 or 1. They come from
     * returnChatSet, which sets them to 0 when the reply fails or carries no data.
     */
    private int avatarSetting;
    private int chatSetting;
    private int chatSameSetting;
    private String selfVerifyToken;
    /**
     * Avatar verification status from returnResultAvatar, or -1 when that request fails. The
     * settings dialog opens only when it equals 1.
     */
    private int selfAvatarVerify;
    /**
     * Scratch state for the picture preview of the row last tapped.
     */
    private HumanHeadBean.DataBean mHumanHeadBean;
    private List<ImageItem> mImageList;
    private PictureParameterStyle mPictureParameterStyle;
    private RecyclerView mRefreshableView;
    /**
     * Tracks the imgSame toggle alongside tc. True while tc is 0, so the first tap switches tc to
     * 1.
     */
    private boolean isFirstClick = true;
    /**
     * Index of the row last acted on. It is read later by returnFollow, returnDelFollow and
     * returnResultCheck, once their replies arrive.
     */
    private int selectPosition;
    /**
     * Allows the identity flow to start. The audit callback clears it, and returnResultAvatar sets
     * it again once the status has been re-read.
     */
    private boolean isStart = true;

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_human_head;
    }

    @Override
    protected void initView() {

        getWeChatStyle();

        setAdapter();

        setRefreshListener();
    }

    @Override
    protected void initData() {

    }

    /**
     * Resetting page to 1 makes returnHce clear the list before adding rows, so a reload replaces
     * the list instead of appending to it.
     */
    @Override
    protected void loadData() {
        showLoadingDialog();
        page = 1;
        requestData();
    }

    /**
     * Reads token, uid and head from the stored login record, then creates a new presenter on each
     * call. It sends the list request for the current page and tc, and a separate request for the
     * viewer's avatar verification status. When there is no activity or no login record, nothing
     * is sent.
     */
    public void requestData() {
        if (getActivity() != null) {
            if (SpUtils.getLoginRecordLandBean(getActivity()) != null) {
                token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
                uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
                head = SpUtils.getLoginRecordLandBean(getActivity()).getData().getHead();

                mPresenter = new HumanHeadPresenter(this);
                mPresenter.postHce(token, uid, page, tc);
                mPresenter.postResultAvatar(token, uid);
            }
        }
    }

    /**
     * The adapter gets the same list instance that returnHce and the follow handlers change in
     * place, so notifyDataSetChanged is enough to redraw.
     */
    public void setAdapter() {
        mHumanHeadData = new ArrayList<>();
        mAdapter = new HumanHeadAdapter(getActivity(), mHumanHeadData);
        mRefreshableView = humanHeadRv.getRefreshableView();
        mRefreshableView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRefreshableView.setAdapter(mAdapter);
        mAdapter.setCallBack(new HumanHeadAdapter.CallBack() {
            @Override
            public void onShareItemClick(int position, View v) {
                mHumanHeadBean = mHumanHeadData.get(position);
                mImageList = new ArrayList<>();
                if (!TextUtils.isEmpty(mHumanHeadBean.getPic_one()))
                    mImageList.add(new ImageItem("", mHumanHeadBean.getPic_one()));
                if (!TextUtils.isEmpty(mHumanHeadBean.getPic_two()))
                    mImageList.add(new ImageItem("", mHumanHeadBean.getPic_two()));
                if (!TextUtils.isEmpty(mHumanHeadBean.getPic_three()))
                    mImageList.add(new ImageItem("", mHumanHeadBean.getPic_three()));
                if (mImageList != null) {
                    ArrayList<LocalMedia> selectList = new ArrayList<>();
                    for (int i = 0; i < mImageList.size(); i++) {
                        selectList.add(LocalMediaUtils.create(mImageList.get(i).picId, mImageList.get(i).path, "image/jpeg"));
                    }
                    PreviewPicturesUtils.preview(getActivity(), selectList, mPictureParameterStyle, 0);
                }
            }

            @Override
            public void onChatItemClick(int position, View v) {
                selectPosition = position;
                mPresenter.postResultCheck(token, uid);
            }

            @Override
            public void onAttentionItemClick(int position, View v) {
                selectPosition = position;
                int id = mHumanHeadData.get(position).getId();
                showLoadingDialog();
                if (mHumanHeadData.get(position).getIn_follow() == 0) {
                    mPresenter.postFollow(token, uid, id);
                } else {
                    mPresenter.postDelFollow(token, uid, id);
                }
            }

            @Override
            public void onDetailsItemClick(int position, View v) {
                selectPosition = position;
                Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                intent.putExtra("id", mHumanHeadData.get(position).getId());
                startActivityForResult(intent,10031);
            }
        });
    }

    /**
     * Returns early on an empty list. Otherwise it passes the row's username, head and nickname,
     * with the user id under the key "cId".
     */
    private void createConversation(int position) {
        if (mHumanHeadData == null || mHumanHeadData.size() == 0) return;
        String username = mHumanHeadData.get(position).getUsername();
        String nickname = mHumanHeadData.get(position).getNickname();
        String head = mHumanHeadData.get(position).getHead();
        int id = mHumanHeadData.get(position).getId();
        Intent intent = new Intent();
        intent.setClass(getActivity(), IMChatActivity.class);
        intent.putExtra("username", username);
        intent.putExtra("head", head);
        intent.putExtra("nickname", nickname);
        intent.putExtra("cId", id);
        startActivityForResult(intent,10031);
    }

    /**
     * Mode BOTH turns on pull-down and pull-up. Pull-down resets page to 1 to reload, and pull-up
     * keeps the current page so the next page is fetched and appended.
     */
    public void setRefreshListener() {
        humanHeadRv.setMode(PullToRefreshBase.Mode.BOTH);
        humanHeadRv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                showLoadingDialog();
                page = 1;
                requestData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                showLoadingDialog();
                requestData();
            }
        });
    }

    public void initSettingDialog() {
        // Integer division runs before the multiply. A 1080-pixel screen gives 1080/4=270, then
        // 270*3=810. A 1081-pixel screen also gives 810.
        int screenWidth = ScreenUtils.getScreenWidth() / 4 * 3;
        mSettingDialog = new CustomDialog(getActivity(), R.layout.dialog_setting_human_head, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgAvatar = mSettingDialog.findViewById(R.id.dialog_setting_img_avatar);
        imgChat = mSettingDialog.findViewById(R.id.dialog_setting_img_chat);
        imgChatSame = mSettingDialog.findViewById(R.id.dialog_setting_img_chat_same);
        imgSame = mSettingDialog.findViewById(R.id.dialog_setting_img_same);

        // Value 0 shows the off icon and 1 shows the on icon. Any other value leaves the icon as
        // the layout sets it.
        if (avatarSetting == 0) {
            imgAvatar.setImageResource(R.mipmap.kaiguan_nor_ico);
        } else if (avatarSetting == 1) {
            imgAvatar.setImageResource(R.mipmap.kaiguan_per_ico);
        }

        if (chatSetting == 0) {
            imgChat.setImageResource(R.mipmap.kaiguan_nor_ico);
        } else if (chatSetting == 1) {
            imgChat.setImageResource(R.mipmap.kaiguan_per_ico);
        }

        if (chatSameSetting == 0) {
            imgChatSame.setImageResource(R.mipmap.kaiguan_nor_ico);
        } else if (chatSameSetting == 1) {
            imgChatSame.setImageResource(R.mipmap.kaiguan_per_ico);
        }
        if (tc == 0) {
            imgSame.setImageResource(R.mipmap.kaiguan_nor_ico);
        } else if (tc == 1) {
            imgSame.setImageResource(R.mipmap.kaiguan_per_ico);
        }

        // Sends the opposite of the current switch value. returnModifyChatSet then re-reads the
        // settings, and returnChatSet closes the dialog, so reopening it shows the new state.
        imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set = "in_hce_s";
                showLoadingDialog();
                if (avatarSetting == 0) {
                    mPresenter.postModifyChatSet(token, uid, set, 1);
                } else if (avatarSetting == 1) {
                    mPresenter.postModifyChatSet(token, uid, set, 0);
                }
            }
        });

        imgChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set = "in_hce_x";
                showLoadingDialog();
                if (chatSetting == 0) {
                    mPresenter.postModifyChatSet(token, uid, set, 1);
                } else if (chatSetting == 1) {
                    mPresenter.postModifyChatSet(token, uid, set, 0);
                }
            }
        });

        imgChatSame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set = "in_tx_x";
                showLoadingDialog();
                if (chatSameSetting == 0) {
                    mPresenter.postModifyChatSet(token, uid, set, 1);
                } else if (chatSameSetting == 1) {
                    mPresenter.postModifyChatSet(token, uid, set, 0);
                }
            }
        });

        // Unlike the other three switches, this one changes no server setting. It flips tc locally
        // and reloads page 1 with the new filter.
        imgSame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFirstClick) {
                    tc = 1;
                    imgSame.setImageResource(R.mipmap.kaiguan_per_ico);
                    isFirstClick = false;
                } else {
                    tc = 0;
                    imgSame.setImageResource(R.mipmap.kaiguan_nor_ico);
                    isFirstClick = true;
                }

                showLoadingDialog();
                page = 1;
                mPresenter.postHce(token, uid, page, tc);
            }
        });

        mSettingDialog.setCancelable(true);
        // The dialog was just constructed, so it is not yet showing and this takes the show
        // branch.
        if (mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
        } else {
            mSettingDialog.show();
        }
    }

    /**
     * Ends the pull-to-refresh animation, then shows either the list or the "no data" text,
     * depending on whether any rows are loaded.
     */
    private void initEmptyView() {
        if (getActivity() != null) {
            if (humanHeadRv != null) {
                humanHeadRv.onRefreshComplete();
                if (mHumanHeadData == null || mHumanHeadData.size() == 0) {
                    humanHeadRv.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText(getActivity().getResources().getString(R.string.list_no_data));
                    tvEmpty.setTextColor(getActivity().getResources().getColor(R.color.white));
                } else {
                    humanHeadRv.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Despite its name, this is used as the prompt to verify the avatar. Confirm asks the
     * presenter for a verification token for the stored head image.
     */
    public void showDeleteDialog(String title) {
        int screenWidth = ScreenUtils.getScreenWidth() / 4 * 3;
        CustomDialog mDialog = new CustomDialog(getActivity(), R.layout.dialog_delete, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);

        TextView tvCancel = mDialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView tvConfirm = mDialog.findViewById(R.id.dialog_delete_tv_confirm);
        tvConfirm.setTextColor(getActivity().getResources().getColor(R.color.c_FF3B30));
        TextView tvDelete = mDialog.findViewById(R.id.dialog_delete_tv_content);
        tvDelete.setText(title);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                mPresenter.postAvatarToken(token, uid, head);
            }
        });
        mDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loginOut() {

    }

    /**
     * Users whose avatar is verified (status 1) get the settings dialog. Everyone else gets the
     * verification prompt.
     */
    @OnClick(R.id.human_head_img_setting)
    public void onViewClicked() {
        if (selfAvatarVerify == 1) {
            initSettingDialog();
        } else {
            showDeleteDialog(getActivity().getResources().getString(R.string.only_open_avatar_authentication));
        }
    }

    @Override
    public void returnHce(HumanHeadBean responseBean) {
        if (responseBean != null && responseBean.getCode() == 200) {
            if (page == 1) mHumanHeadData.clear();
            if (responseBean.getData() != null && responseBean.getData().size() != 0) {
                mHumanHeadData.addAll(responseBean.getData());
                page++;
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            initEmptyView();
        } else if (responseBean.getCode() == 202) {
            initEmptyView();
        } else {
            initEmptyView();
            showToast(responseBean.getMessage());
        }

        //检查用户设置
        mPresenter.postChatSet(token, uid);
    }

    @Override
    public void returnChatSet(SettingItemBean responseBean) {
        if (responseBean != null && responseBean.getCode() == 200) {
            SettingItemBean.DataBean data = responseBean.getData();
            if (data != null) {
                avatarSetting = data.getIn_hce_s();
                chatSetting = data.getIn_hce_x();
                chatSameSetting = data.getIn_tx_x();
            } else {
                avatarSetting = 0;
                chatSetting = 0;
                chatSameSetting = 0;
            }
        } else {
            avatarSetting = 0;
            chatSetting = 0;
            chatSameSetting = 0;
        }

        closeLoadingDialog();
        if (mSettingDialog != null && mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
        }
    }

    @Override
    public void returnAvatarToken(AuthenticationCenterBean responseBean) {
        if (responseBean != null && responseBean.getCode() == 200) {
            //返回实名token
            selfVerifyToken = responseBean.getData().getVerifyToken();
            if (!TextUtils.isEmpty(selfVerifyToken)) {
                //启动头像实名，跳转实名界面
                if (isStart) {
                    CloudRealIdentityTrigger.start(getActivity(), selfVerifyToken, new ALRealIdentityCallback() {
                        @Override
                        public void onAuditResult(ALRealIdentityResult alRealIdentityResult, String s) {
                            isStart = false;
                            mPresenter.postResultAvatar(token, uid);
                        }
                    });
                }
            }
        } else {
            closeLoadingDialog();
        }
    }

    @Override
    public void returnResultAvatar(AuthenticationCenterBean responseBean) {
        if (responseBean != null && responseBean.getCode() == 200) {
            selfAvatarVerify = responseBean.getData().getVerifyStatus();
        } else {
            selfAvatarVerify = -1;
        }
        isStart = true;
    }

    @Override
    public void returnModifyChatSet(BaseBean responseBean) {
        if (responseBean != null && responseBean.getCode() == 200) {
            mPresenter.postChatSet(token, uid);
        } else {
            closeLoadingDialog();
            showToast(responseBean.getMsg());
        }
    }

    @Override
    public void returnFollow(BaseBean responseBean) {
        if (responseBean != null && responseBean.getCode() == 200) {
            ToastUtils.showLong("关注成功");
            for (int i = 0; i < mHumanHeadData.size(); i++) {
                if (i == selectPosition) {
                    mHumanHeadData.get(i).setIn_follow(1);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showLong(responseBean.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnDelFollow(BaseBean responseBean) {
        if (responseBean != null && responseBean.getCode() == 200) {
            ToastUtils.showLong("取关成功");
            for (int i = 0; i < mHumanHeadData.size(); i++) {
                if (i == selectPosition) {
                    mHumanHeadData.get(i).setIn_follow(0);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showLong(responseBean.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnResultCheck(IsChattingBean responseBean) {
        if (responseBean != null && responseBean.getCode() == 200) {
            IsChattingBean.DataBean mData = responseBean.getData();
            int type = mData.getType();
            mData.getIn_head();
            if (type == 0) {
                ToastUtils.showLong("用户资料待审核");
                closeLoadingDialog();
            } else if (type == 1) {
                closeLoadingDialog();
                createConversation(selectPosition);
            } else if (type == 2) {
                closeLoadingDialog();
                ToastUtils.showLong("审核未通过");
            } else if (type == 3) {
                closeLoadingDialog();
                ToastUtils.showLong("用户已锁定");
            }
        }
    }

    @Override
    public void showLoadingDialog() {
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
    public void showToast(String info) {
        if (getActivity() != null) {
            ToastUtils.showLong(info);
        }
    }

    /**
     * Builds the preview style used when a row's pictures are opened. It reads colours through
     * getContext, so it must run while the fragment is attached, as it does from initView.
     */
    private void getWeChatStyle() {
        // 微信主题样式设置
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(getContext(), R.color.app_color_black);
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中图标样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 相册右侧按钮默认字体颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 相册右侧按钮选中字体颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 未完成按钮背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // 已完成按钮背景样式
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 相册列表选中图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册标题背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信样式 预览右下角样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 相册返回箭头
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 数字选择样式背景
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 设置相册Activity预览文字色值
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 设置相册Activity不可预览文字色值
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 设置相册Activity已完成文字色值
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 设置相册Activity未完成文字色值
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_white);
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false;

        // The navigation bar uses the same colour as the status bar and title bar above, which
        // keeps the preview chrome in one tone.
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

}
