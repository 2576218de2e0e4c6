/*
 * Shows two record lists as swipeable tabs, each a HoldHandsRecordsFragment told its tab title
 * through a "title" argument. onCreate inflates the layout, binds views and sets a transparent
 * status bar with dark icons. It then builds the pager: titles from string resources feed both the
 * adapter's tab labels and the fragments, and the tab strip is attached last. Activity results are
 * passed on to one fragment, and the back icon closes the screen.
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
import com.belvalix.bean.view.fragment.mine.HoldHandsRecordsFragment;

import java.util.ArrayList;
import java.util.List;

public class HoldHandsRecordsActivity extends BaseActivity {
    @BindView(R.id.hold_hands_records_xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.hold_hands_records_vp)
    ViewPager holdHandsRecordsVp;
    
    private String[] titles;
    private List<Fragment> mFragments;
    private CommonPagerAdapter mAdapter;

    /**
     * After initView this points at the last fragment created, the second tab's, and that is the
     * one onActivityResult forwards to.
     */
    private HoldHandsRecordsFragment mHoldHandsRecordsFragment;
    /**
     * Never assigned in the shown code, so it stays 0 and the pager opens on the first tab.
     */
    private int position;
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hold_hands_records);
        // Must follow setContentView so the bound views already exist.
        ButterKnife.bind(this);
        initImmersionBar();
        initInterstitialAds();
        initView();
    }

    /**
     * 设置沉浸式
     */
    private void initImmersionBar() {
        ImmersionBar.with(this).
                statusBarDarkFont(true).
                statusBarAlpha(0).
                fitsSystemWindows(true).
                statusBarColor(R.color.transparent).
                init();
    }

    private void initInterstitialAds() {
    }

    private void initView() {
        titles = new String[]{getResources().getString(R.string.view_my), getResources().getString(R.string.i_checked)};
        mAdapter = new CommonPagerAdapter(getSupportFragmentManager());
        mAdapter.setTitles(titles);
        mFragments = new ArrayList<Fragment>();
        // Creates one fragment per title; with two titles this yields two fragments in tab order.
        for (int i = 0; i < titles.length; i++) {
            mHoldHandsRecordsFragment = new HoldHandsRecordsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", titles[i]);
            mHoldHandsRecordsFragment.setArguments(bundle);
            mFragments.add(mHoldHandsRecordsFragment);
        }
        mAdapter.setFragments(mFragments);
        holdHandsRecordsVp.setAdapter(mAdapter);
        // Passing false jumps to the page without a scroll animation.
        holdHandsRecordsVp.setCurrentItem(position, false);
        setXTabLayout();

    }

    private void setXTabLayout() {
        xTabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        // Runs after setAdapter so the tabs are built from the adapter's page titles. Scrollable
        // mode lets each tab keep its natural width.
        xTabLayout.setupWithViewPager(holdHandsRecordsVp);
    }

    @OnClick(R.id.hold_hands_records_img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Guards against a result arriving before initView has created any fragment.
        if (mHoldHandsRecordsFragment != null) {
            mHoldHandsRecordsFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void refreshHttp() {
    }
}
