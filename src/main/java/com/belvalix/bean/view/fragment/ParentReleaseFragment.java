/*
 * Shows four child pages (square, attention, wish, video) in a ViewPager with a custom-styled tab
 * strip, plus a publish button whose target depends on the selected page. initData builds the
 * child fragments and the adapter. initView then binds the adapter to the pager and sets up the
 * tabs, but only if mAdapter already exists. The tab listener keeps defaultPosition in step with
 * the selection, and both the click handler and onActivityResult read it. EventBus registration
 * starts in init2View and is released in onDestroy.
 */
package com.belvalix.bean.view.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.CustomTabAdapter;
import com.belvalix.bean.base.BaseLazy2Fragment;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.ReleaseDynamicsActivity;
import com.belvalix.bean.view.ReleaseSoundActivity;
import com.belvalix.bean.view.fragment.find.AttentionFragment;
import com.belvalix.bean.view.fragment.find.SquareFragment;
import com.belvalix.bean.view.fragment.find.VideoFragment;
import com.belvalix.bean.view.fragment.find.WishMyFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParentReleaseFragment extends BaseLazy2Fragment {

    @BindView(R.id.parent_release_xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.parent_release_vp)
    ViewPager parentReleaseVp;

    /**
     * 广场
     */
    private SquareFragment mSquareFragment;
    /**
     * 关注
     */
    private AttentionFragment mAttentionFragment;
    /**
     * 愿望
     */
    private WishMyFragment mWishMyFragment;
    /**
     * 微视频
     */
    private VideoFragment mVideoFragment;
    private CustomTabAdapter mAdapter;
    /**
     * ViewPager适配器的fragment集合
     */
    private List<Fragment> mFragments;
    /**
     * tableLayout要显示的标题
     */
    private String[] titles;
    @BindView(R.id.parent_release_img_public)
    ImageView imgPublic;
    private Intent intent;
    private String token;
    private int uid;

    /**
     * Index of the selected page, starting at the square page. It is updated in onTabSelected and
     * read when choosing the publish target and when restoring the page after a result. Index 3 is
     * the video page, because of the add order in initFragment.
     */
    private int defaultPosition = 0;


    public void init2View() {
        // The guard keeps repeated init2View calls from registering this subscriber a second time.
        if (!EventBus.getDefault().isRegistered(ParentReleaseFragment.this)) {
            EventBus.getDefault().register(ParentReleaseFragment.this);
        }

        // When initFragment has not built the adapter yet, nothing is bound and no tabs are
        // created.
        if (mAdapter != null) {
            parentReleaseVp.setAdapter(mAdapter);

            //默认为广场 position = 0
            parentReleaseVp.setCurrentItem(defaultPosition, false);

            // This must come after setAdapter, because setupWithViewPager creates one tab per
            // adapter page.
            setXTabLayout();
        }
    }

    @Override
    public void initImmersionBar() {
        if (getActivity()!=null) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarAlpha(0.0f)
                    .statusBarColor(R.color.transparent)
                    .init();
        }
    }
    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_parent_release;
    }

    @Override
    protected void initData() {
        initFragment();
    }

    @Override
    protected void initView() {
        init2View();
    }

    @Override
    protected void loadData() {

    }


    /**
     * 适配器放 4个Fragment
     */
    private void initFragment() {
        mSquareFragment = new SquareFragment();
        mAttentionFragment = new AttentionFragment();
        mWishMyFragment = new WishMyFragment();
        //视频
        mVideoFragment = new VideoFragment();
        // The add order fixes the page indices 0 to 3. The titles array and the defaultPosition ==
        // 3 checks rely on this order.
        mFragments = new ArrayList<>();
        mFragments.add(mSquareFragment);
        mFragments.add(mAttentionFragment);
        mFragments.add(mWishMyFragment);//愿望
        mFragments.add(mVideoFragment);//微视频

        // Each title index matches the fragment at the same index. getActivity() is dereferenced,
        // so the fragment must be attached at this point.
        titles = new String[4];
        titles[0] = getActivity().getResources().getString(R.string.square);
        titles[1] = getActivity().getResources().getString(com.belvalix.bean.R.string.attention);
        titles[2] = getActivity().getResources().getString(R.string.wish);
        titles[3] = getActivity().getResources().getString(R.string.small_video);
        mAdapter = new CustomTabAdapter(mFragments, getChildFragmentManager(), getActivity(), titles);
        mAdapter.notifyDataSetChanged();

    }


    private void setXTabLayout() {
        xTabLayout.setTabMode(0);// 标签可以移动，标签大小与内容宽度一致
        xTabLayout.setupWithViewPager(parentReleaseVp);
        // This runs after setupWithViewPager because the tabs only exist from then on. It styles
        // tab 0 as selected, whatever defaultPosition holds.
        setCustomView();
        xTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The custom view is the one installed by setCustomView. A tab without one would
                // throw here.
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tab_tv_content);
                ImageView imgTop = (ImageView) tab.getCustomView().findViewById(R.id.tab_img_top);
                ImageView imgBottom = (ImageView) tab.getCustomView().findViewById(R.id.tab_img_bottom);
                // This is stored so that onViewClicked and onActivityResult know the current page.
                defaultPosition = tab.getPosition();
                //点击变深
                xTabLayout.setTabTextColors(getActivity().getResources().getColor(R.color.c_3F4658),
                        getActivity().getResources().getColor(R.color.c_3F4658));
                //选中标签下的指示线高度
                xTabLayout.setSelectedTabIndicatorHeight(dpToPx(2));

                //选中和没有选中的大小不一样
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                imgTop.setVisibility(View.GONE);
                imgBottom.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
                // Every tab's text gets the same colour. As a result, selected and unselected tabs
                // differ only in size (22sp against 15sp) and in weight.
                for (int i = 0; i < xTabLayout.getTabCount(); i++) {
                    TextView textView = (TextView) xTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_tv_content);
                    textView.setTextColor(getActivity().getResources().getColor(R.color.c_3F4658));
                }

                // The icon swap matches the branch in onViewClicked: page 3 shows the sound icon,
                // and every other page shows the publish icon.
                if(tab.getPosition()==3){
                    imgPublic.setImageResource(R.mipmap.icon_shengyin);
                }else {
                    imgPublic.setImageResource(R.mipmap.icon_publish);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tab_tv_content);
                ImageView imgTop = (ImageView) tab.getCustomView().findViewById(R.id.tab_img_top);
                ImageView imgBottom = (ImageView) tab.getCustomView().findViewById(R.id.tab_img_bottom);
                // This undoes the selected styling and returns the label to 15sp normal weight.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv.setVisibility(View.VISIBLE);
                imgTop.setVisibility(View.GONE);
                imgBottom.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });

    }

    private int dpToPx(final float dp) {
        // Multiplies by the screen density and rounds half away from zero before truncating. For
        // example, 2dp at density 2.75 gives 5.5 + 0.5 = 6.0, which becomes 6px. The selected-tab
        // indicator height of 2dp is computed this way.
        return (int) ((dp * getContext().getResources().getDisplayMetrics().density) + ((dp >= 0) ? 0.5f : -0.5f));
    }


    /**
     * 设置tab自定义View
     */
    public void setCustomView() {
        // Each tab gets the adapter's custom layout for its position, and null tabs are skipped.
        for (int i = 0; i < xTabLayout.getTabCount(); i++) {
            XTabLayout.Tab tab = xTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(mAdapter.getTabView(i));
            }
        }


        //这样就是设置第一个默认选中
        XTabLayout.Tab tab = xTabLayout.getTabAt(0);
        View view = tab.getCustomView();
        TextView tv = (TextView) view.findViewById(R.id.tab_tv_content);
        ImageView imgTop = (ImageView) tab.getCustomView().findViewById(R.id.tab_img_top);
        ImageView imgBottom = (ImageView) tab.getCustomView().findViewById(R.id.tab_img_bottom);
        tv.setSelected(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        imgTop.setVisibility(View.GONE);
        imgBottom.setVisibility(View.GONE);
        tv.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.parent_release_img_public})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.parent_release_img_public://发声波
                // The video page opens the sound activity without expecting a result. Other pages
                // open the dynamics activity with request code 100, which onActivityResult
                // handles.
                if(defaultPosition == 3){
                    intent = new Intent(getActivity(), ReleaseSoundActivity.class);
                    startActivity(intent);
                }else {
                    intent = new Intent(getActivity(), ReleaseDynamicsActivity.class);
                    startActivityForResult(intent, 100);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only for request 100 with result code 123. In that case the square page
        // is reloaded and the pager returns to the stored page without animation.
        if (requestCode == 100) {
            if (resultCode == 123) {
                if (mSquareFragment != null)
                    mSquareFragment.onLazyLoad();

                parentReleaseVp.setCurrentItem(defaultPosition, false);


            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        upToDateCookie();
    }

    public void upToDateCookie() {
        // If there is no login record or it has no data, token and uid keep their previous values.
        if (SpUtils.getLoginRecordLandBean(getActivity()) != null && SpUtils.getLoginRecordLandBean(getActivity()).getData() != null) {
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        }
    }

    /**
     * 订阅者方法
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean event) {
        // Only refresh events with a non-empty origin are compared against the sound_edge string.
        if (event.isRefresh()) {
            String whereFrom = event.getWhereFrom();
            if (!TextUtils.isEmpty(whereFrom)) {
                if (TextUtils.equals(whereFrom, getResources().getString(com.belvalix.bean.R.string.sound_edge))) {
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in init2View and is checked so that a never-registered
        // instance is not unregistered.
        if (EventBus.getDefault().isRegistered(ParentReleaseFragment.this)) {
            EventBus.getDefault().unregister(ParentReleaseFragment.this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Jzvd's static pause and resume follow this fragment's visibility, but only once the
        // video page has been created.
        if (hidden) {
            if (mVideoFragment != null) {
                Jzvd.goOnPlayOnPause();
            }
        } else {
            if (mVideoFragment != null) {
                Jzvd.goOnPlayOnResume();
            }
        }
    }

}
