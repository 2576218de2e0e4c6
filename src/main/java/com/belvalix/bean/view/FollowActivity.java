/*
 * Hosts two tabs of follow lists, one per title, in a ViewPager linked to an XTabLayout, and opens
 * on the tab given by the "position" extra. onCreate sets the layout, binds the views, styles the
 * status bar, creates the interstitial ad helper and builds the pages.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.CommonPagerAdapter;
import com.belvalix.bean.base.BaseActivity;
import com.belvalix.bean.utils.UnifiedInterstitialADUtils;
import com.belvalix.bean.view.fragment.mine.FollowFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我关注的人  关注我的人
 */
public class FollowActivity extends BaseActivity {
    @BindView(R.id.follow_vp)
    ViewPager followVp;
    @BindView(R.id.follow_xTabLayout)
    XTabLayout xTabLayout;

    private int position;
    private CommonPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private String[] titles;
    /**
     * After initView this holds the last FollowFragment created, which is the second tab.
     */
    private FollowFragment mFollowFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        ButterKnife.bind(this);
        initImmersionBar();
        initInterstitialAds();
        initView();
    }

    private void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarAlpha(0.f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.transparent)
                .init();

    }

    private void initView() {
        // The order of the titles sets the tab order: follow_me first, i_am_concerned second.
        titles = new String[]{
                getResources().getString(R.string.follow_me),
                getResources().getString(R.string.i_am_concerned)};

        //创建适配器
        mAdapter = new CommonPagerAdapter(getSupportFragmentManager());
        //添加标题
        mAdapter.setTitles(titles);
        //初始化Fragment集合
        mFragments = new ArrayList<>();
        // Each page is its own FollowFragment, told which list to show only through the "title"
        // argument.
        for (int i = 0; i < titles.length; i++) {
            mFollowFragment = new FollowFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", titles[i]);
            mFollowFragment.setArguments(bundle);
            mFragments.add(mFollowFragment);
        }
        mAdapter.setFragments(mFragments);
        followVp.setAdapter(mAdapter);

        // Reads the starting page index from the "position" extra; false jumps to that page
        // without the scroll animation.
        position = getIntent().getExtras().getInt("position");
        followVp.setCurrentItem(position, false);

        setXTabLayout();
    }

    /**
     * The helper is constructed and not kept, and creating it is the whole step.
     */
    private void initInterstitialAds() {
        //获取插屏广告
        new UnifiedInterstitialADUtils(this);
    }

    //设置Tab
    private void setXTabLayout() {
        xTabLayout.setTabMode(0);
        // Links the tabs to the pager, so the tab labels come from the pager adapter's page
        // titles.
        xTabLayout.setupWithViewPager(followVp);
    }

    @OnClick(R.id.follow_img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on only to the second tab's fragment, held in mFollowFragment.
        if (mFollowFragment != null) {
            mFollowFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    public void refreshHttp() {

    }
}
