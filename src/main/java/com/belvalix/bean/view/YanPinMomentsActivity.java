/*
 * Shows the signed-in user's album posts, grouped into sections, in a pull-to-refresh scroll view.
 * YanPinMomentsPresenter loads the posts and BeautyManagementAdapter draws them. Adapter callbacks
 * store the tapped group and item indexes in selectParentPosition and selectPosition. They then
 * either open another screen or ask the presenter to delete, like, unlike or renovate the item.
 * The matching return callbacks read those same indexes to patch mList, redraw, and post
 * LikesEventBean or RefreshBean on the default EventBus. The image button asks postAlbumIfInAbVip
 * first, a shared status string tells the one-button notice dialog which screen to open, and
 * results returned under request code 601 reload the list.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.luck.picture.lib.PictureSelector;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.BeautyManagementAdapter;
import com.belvalix.bean.adapter.YanPinMomentsAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.GlideEngine;
import com.belvalix.bean.common.ListViewForScrollView;
import com.belvalix.bean.contract.NoFunctionContract;
import com.belvalix.bean.contract.YanPinMomentsContract;
import com.belvalix.bean.entity.AlbumManagementBean;
import com.belvalix.bean.entity.LikesEventBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.presenter.YanPinMomentsPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.fragment.find.YanPinFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 颜品动态
 */
public class YanPinMomentsActivity extends MyBaseActivity
        implements YanPinMomentsContract.View, NoFunctionContract.View {

    /**
     * Log tag used when returnAlbumAbGet catches an exception.
     */
    private static final String TAG = YanPinFragment.class.getSimpleName();
    @BindView(R.id.yan_pin_moments_lvs_public)
    ListViewForScrollView lvsPublic;

    @BindView(R.id.yan_pin_moments_tv_empty)
    TextView tvEmpty;

    @BindView(R.id.yan_pin_moments_rl_public)
    RelativeLayout rlPublic;

    @BindView(R.id.yan_pin_moments_psv_public)
    PullToRefreshScrollView psvPublic;

    @BindView(R.id.yan_pin_moments_ll_image_public)
    LinearLayout llImagePublic;

    @BindView(R.id.yan_pin_moments_img_public)
    ImageView imgPublic;

    /**
     * Replaced by a new presenter on every refreshHttp call that finds a stored login record, and
     * null before the first such call.
     */
    private YanPinMomentsPresenter mPresenter;
    /**
     * Token and uid are read from the stored login record in refreshHttp and sent with every
     * presenter request.
     */
    private String token;
    private int uid;
    /**
     * Page number sent with postAlbumAbGet; pull-down resets it to 1.
     */
    private int page = 1;

    /**
     * Section list drawn by mAdapter; each DataBean holds its items in getVal(). A successful load
     * replaces its contents, and like, unlike and delete results edit it in place before
     * notifyDataSetChanged.
     */
    private List<AlbumManagementBean.DataBean> mList;
    private BeautyManagementAdapter mAdapter;
    /**
     * Group and item index of the last tapped row, set by every adapter callback. The delete
     * dialog and the like, unlike and delete result handlers read them later, so they point at
     * whatever was tapped most recently.
     */
    private int selectParentPosition;
    private int selectPosition;
    /**
     * Read by the confirm button of showTopicDialog; this class sets it to ifInAb, ifInAbVip or
     * AbRenovate just before showing that dialog.
     */
    private String status;
    private Intent intent;

    /**
     * Order matters: ButterKnife must bind the views before initView and initAdapter use them, and
     * initAdapter must create mList and mAdapter before the load started by refreshHttp returns
     * and fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_yan_pin_moments);
        ButterKnife.bind(this);
        initImmersionBar();
        initView();
        initAdapter();
        refreshHttp();
    }

    private void initAdapter() {
        lvsPublic.setFocusable(false);
        mList = new ArrayList<>();
        mAdapter = new BeautyManagementAdapter(mList, this);
        lvsPublic.setAdapter(mAdapter);

        mAdapter.setCallBack(new BeautyManagementAdapter.CallBack() {
            @Override
            public void onDeleteClick(YanPinMomentsAdapter adapter, int groupPosition, int position) {
                selectParentPosition = groupPosition;
                selectPosition = position;
                showDeleteDialog("确认删除？");
            }

            @Override
            public void onRefreshClick(YanPinMomentsAdapter adapter, int groupPosition, int position) {
                selectParentPosition = groupPosition;
                selectPosition = position;
                // Returns early when no data has been loaded yet, or when the chosen section has
                // no items.
                if (mList == null || mList.size() == 0) {
                    return;
                }
                List<AlbumManagementBean.DataBean.ValBean> dataBeanList = mList.get(selectParentPosition).getVal();
                if (dataBeanList == null || dataBeanList.size() == 0) {
                    return;
                }

                int id = dataBeanList.get(selectPosition).getId();
                showLoadingDialog();
                // On success returnAlbumAbRenovate reloads the list and shows the returned text.
                mPresenter.postAlbumAbRenovate(token, uid, id);
            }

            @Override
            public void onZanClick(YanPinMomentsAdapter adapter, int groupPosition, int position) {
                selectParentPosition = groupPosition;
                selectPosition = position;
                List<AlbumManagementBean.DataBean.ValBean> dataBeanList = mList.get(groupPosition).getVal();
                if (dataBeanList == null || dataBeanList.size() == 0) {
                    showToast("不存在");
                    return;
                }
                int id = dataBeanList.get(position).getId();
                boolean islikes = dataBeanList.get(position).isIslikes();

                showLoadingDialog();
                if (!islikes) {
                    mPresenter.postAlbumAbLikes(token, uid, id);
                } else {
                    mPresenter.postAlbumAbdelLikes(token, uid, id);
                }
            }

            @Override
            public void onSetLinkClick(YanPinMomentsAdapter adapter, int groupPosition, int position) {
                selectParentPosition = groupPosition;
                selectPosition = position;
                List<AlbumManagementBean.DataBean.ValBean> valBeanList = mList.get(groupPosition).getVal();

                String urlContent = valBeanList.get(position).getUrl();
                int aid = valBeanList.get(position).getId();

                Intent intent = new Intent(YanPinMomentsActivity.this, InputMajorActivity.class);
                intent.putExtra("content", urlContent);
                intent.putExtra("whereFrom", "yanPin");
                intent.putExtra("aid", aid);
                startActivityForResult(intent, 601);
            }

            @Override
            public void onImageItemClick(YanPinMomentsAdapter adapter, int groupPosition, int position, int imagePosition) {
                selectParentPosition = groupPosition;
                selectPosition = position;

                List<AlbumManagementBean.DataBean.ValBean> valBeanList = mList.get(groupPosition).getVal();
                boolean islikes = valBeanList.get(position).isIslikes();
                if (TextUtils.equals(valBeanList.get(position).getPics().get(imagePosition).getT(), "pic")) {
                    Intent intent = new Intent(YanPinMomentsActivity.this, ImagePagerActivity.class);
                    intent.putExtra("whereFrom", "7");
                    intent.putExtra("id", uid);
                    intent.putExtra("mList", (Serializable) valBeanList);
                    intent.putExtra("parentPosition", position);
                    intent.putExtra("childPosition", imagePosition);
                    intent.putExtra("isLikes", islikes);
                    startActivityForResult(intent, 601);
                } else if (TextUtils.equals(valBeanList.get(position).getPics().get(imagePosition).getT(), "vid")) {
                    PictureSelector.create(YanPinMomentsActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .externalPictureVideo(valBeanList.get(position).getPics().get(imagePosition).getUrl());
                }
            }
        });

        // Only pulling from the top is enabled; a pull-down resets page to 1 and reloads.
        psvPublic.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        psvPublic.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                refreshHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                refreshHttp();
            }
        });
    }

    /**
     * The top-right button is hidden here but still opens OpeningMemberActivity under request code
     * 11007 if shown.
     */
    private void initView() {
        setTvTitle(getResources().getString(R.string.yan_pin));
        setIvBack();
        getTvPlusRight().setVisibility(View.GONE);
        getTvPlusRight().setText(getResources().getString(R.string.buy_beauty_products_vip));
        getTvPlusRight().setTextColor(getResources().getColor(R.color.app_color_e0ff6100));
        getTvPlusRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YanPinMomentsActivity.this, OpeningMemberActivity.class);
                intent.putExtra("title", getResources().getString(R.string.yan_pin_member));
                startActivityForResult(intent, 11007);
            }
        });
    }

    /**
     * Confirm looks up the item from selectParentPosition and selectPosition when clicked and
     * sends postAlbumAbdel; cancel only dismisses.
     */
    public void showDeleteDialog(String content) {

        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        // Three quarters of the display width, divided first: 1080 / 4 * 3 gives 810, and 1081
        // also gives 810.
        int width = display.getWidth() / 4 * 3;

        //dialog宽度
        final CustomDialog mDialog = new CustomDialog(
                this, R.layout.dialog_delete, width, WindowManager.LayoutParams.WRAP_CONTENT);

        //设置可取消
        mDialog.setCancelable(true);

        final TextView cancel = mDialog.findViewById(R.id.dialog_delete_tv_cancel);
        final TextView confirm = mDialog.findViewById(R.id.dialog_delete_tv_confirm);
        final TextView tvContent = mDialog.findViewById(R.id.dialog_delete_tv_content);

        tvContent.setText(content);

        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        //确定，删除
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();

                if (mList == null || mList.size() == 0) {
                    return;
                }
                List<AlbumManagementBean.DataBean.ValBean> dataBeanList = mList.get(selectParentPosition).getVal();
                if (dataBeanList == null || dataBeanList.size() == 0) {
                    return;
                }

                int id = dataBeanList.get(selectPosition).getId();
                showLoadingDialog();
                mPresenter.postAlbumAbdel(token, uid, id);
            }
        });

        mDialog.show();
    }

    private void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//默认状态栏字体颜色为黑色
                .statusBarAlpha(0.0f)//透明状态栏,不写默认透明色
                .statusBarColor(R.color.transparent)
                .init();
    }

    /**
     * Returns without a stored login record. Otherwise it reloads token and uid from that record,
     * creates a new presenter and requests the current page. returnAlbumAbGet handles the reply.
     */
    public void refreshHttp() {
        if (SpUtils.getLoginRecordLandBean(YanPinMomentsActivity.this) == null) {
            return;
        }
        token = SpUtils.getLoginRecordLandBean(YanPinMomentsActivity.this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(YanPinMomentsActivity.this).getData().getId();

        mPresenter = new YanPinMomentsPresenter(this);
        showLoadingDialog();
        mPresenter.postAlbumAbGet(token, uid, page);
    }

    @Override
    public void returnAlbumIfInAb(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            mPresenter.postAlbumIfInAbVip(token, uid);
        } else if (bean != null && bean.getCode() == 202) {
            status = "ifInAb";
            showTopicDialog(bean.getMsg());
        } else {
            showToast(bean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * One-button notice: cancel and its divider are hidden. Confirm acts on the status field as it
     * stands when clicked, not as it stood when the dialog was built.
     */
    private void showTopicDialog(String content) {
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        int width = display.getWidth() / 4 * 3;

        //dialog宽度
        final CustomDialog mDialog = new CustomDialog(
                this, R.layout.dialog_delete, width, WindowManager.LayoutParams.WRAP_CONTENT);

        final TextView cancel = mDialog.findViewById(R.id.dialog_delete_tv_cancel);
        final TextView line = mDialog.findViewById(R.id.dialog_delete_tv_line);
        final TextView confirm = mDialog.findViewById(R.id.dialog_delete_tv_confirm);
        final TextView tvContent = mDialog.findViewById(R.id.dialog_delete_tv_content);

        tvContent.setText(content);

        //取消
        cancel.setVisibility(View.GONE);
        //分割线
        line.setVisibility(View.GONE);
        //确定
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (TextUtils.equals(status, "ifInAb")) {
                    String image = SpUtils.getLoginRecordLandBean(YanPinMomentsActivity.this).getData().getHead();
                    intent = new Intent(YanPinMomentsActivity.this, AuthenticationCenterActivity.class);
                    intent.putExtra("head", image);
                    startActivity(intent);
                } else if (TextUtils.equals(status, "ifInAbVip")) {
                    // Only a message containing one of these two texts leads to
                    // OpeningMemberActivity; any other ifInAbVip message just closes the dialog.
                    if (content.contains("非颜品VIP") || content.contains("非VIP")) {
                        Intent intent = new Intent(YanPinMomentsActivity.this, OpeningMemberActivity.class);
                        intent.putExtra("title", getResources().getString(R.string.yan_pin_member));
                        startActivityForResult(intent, 11007);
                    }
                } else if (TextUtils.equals(status, "setLink")) {
                    Intent intent = new Intent(YanPinMomentsActivity.this, OpeningMemberActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.yan_pin_member));
                    startActivityForResult(intent, 11007);
                }
            }
        });

        mDialog.show();
    }

    @Override
    public void returnAlbumIfInAbVip(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            intent = new Intent(this, ReleaseDynamicsActivity.class);
            intent.putExtra("whereFrom", "yanPin");
            startActivityForResult(intent, 601);
        } else if (bean != null && bean.getCode() == 202) {
            status = "ifInAbVip";
            showTopicDialog(bean.getMsg());
        } else {
            showToast(bean.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnAlbumAbGet(AlbumManagementBean bean) {
        try {
            if (bean != null && bean.getCode() == 200) {
                mList.clear();
                if (bean.getData() != null && bean.getData().size() != 0) {
                    mList.addAll(bean.getData());
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                showToast(bean.getMsg());
            }

            initEmptyView();
        } catch (Exception e) {
            e.printStackTrace();
            closeLoadingDialog();
            Log.e(TAG + "崩溃原因：", e.getMessage());
        }
        if (psvPublic != null) {
            psvPublic.onRefreshComplete();
        }

        closeLoadingDialog();
    }

    @Override
    public void returnAlbumAbLikes(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            showToast("点赞成功");
            int likes;
            // Scans for the stored indexes instead of indexing directly, so an index beyond the
            // current sizes matches nothing and changes nothing.
            for (int i = 0; i < mList.size(); i++) {
                if (i == selectParentPosition) {
                    for (int j = 0; j < mList.get(i).getVal().size(); j++) {
                        if (j == selectPosition) {
                            likes = mList.get(i).getVal().get(j).getLikes();
                            mList.get(i).getVal().get(j).setIslikes(true);
                            mList.get(i).getVal().get(j).setLikes(likes + 1);
                            EventBus.getDefault().post(new LikesEventBean(true, likes + 1,
                                    mList.get(i).getVal().get(j).getId()));
                        }
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            showToast(bean.getMsg());
        }

        closeLoadingDialog();
    }

    @Override
    public void returnAlbumAbdelLikes(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            showToast("取消点赞成功");
            int likes;
            for (int i = 0; i < mList.size(); i++) {
                if (i == selectParentPosition) {
                    for (int j = 0; j < mList.get(i).getVal().size(); j++) {
                        if (j == selectPosition) {
                            likes = mList.get(i).getVal().get(j).getLikes();
                            mList.get(i).getVal().get(j).setIslikes(false);
                            mList.get(i).getVal().get(j).setLikes(likes - 1);
                            EventBus.getDefault().post(new LikesEventBean(false, likes - 1,
                                    mList.get(i).getVal().get(j).getId()));
                        }
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            showToast(bean.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnAlbumAbdel(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            showToast("删除成功");

            for (int i = 0; i < mList.size(); i++) {
                if (i == selectParentPosition) {
                    for (int j = 0; j < mList.get(i).getVal().size(); j++) {
                        if (j == selectPosition) {
                            EventBus.getDefault().post(new RefreshBean(true,
                                    mList.get(i).getVal().get(j).getId()));
                            mList.get(i).getVal().remove(j);
                        }
                    }
                }
                // Runs for every section, not only the selected one, so any section whose item
                // list is null or empty is removed here.
                if (mList.get(i).getVal() == null || mList.get(i).getVal().size() == 0) {
                    mList.remove(i);
                }
            }
            mAdapter.notifyDataSetChanged();

            initEmptyView();
        } else {
            showToast(bean.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnNotice(NoFunctionBean bean) {
    }

    private void initEmptyView() {
        if (mList == null || mList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnAlbumAbRenovate(NoFunctionBean bean) {
        if (bean != null && bean.getCode() == 200) {
            refreshHttp();
            status = "AbRenovate";
            showTopicDialog(bean.getData().getText());
        } else {
            showToast(bean.getMsg());
        }

        closeLoadingDialog();
    }

    /**
     * Starts the publish flow at the postAlbumIfInAbVip check; returnAlbumIfInAbVip decides what
     * opens next.
     */
    @OnClick({R.id.yan_pin_moments_img_public})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yan_pin_moments_img_public:
                showLoadingDialog();
                mPresenter.postAlbumIfInAbVip(token, uid);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 601) {
            if (resultCode == 123) {
                refreshHttp();
                EventBus.getDefault().post(new RefreshBean(true, getResources().getString(R.string.yan_pin)));
            } else if (resultCode == 11019) {
                refreshHttp();
            } else if (resultCode == 10009){
                refreshHttp();
            }
        }
    }
}
