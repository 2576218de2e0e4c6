/*
 * Shows two SeenFragment pages in a ViewPager with an XTabLayout strip; the only difference
 * between the pages is the "title" argument each gets from the two title strings. The page shown
 * first comes from the "position" extra, the back icon finishes the activity, and activity results
 * are passed on to mSeenFragment.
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
import com.belvalix.bean.view.fragment.mine.SeenFragment;

import java.util.ArrayList;
import java.util.List;

public class SeenActivity extends BaseActivity {

    @BindView(R.id.seen_vp)
    ViewPager seenVp;
    @BindView(R.id.seen_xTabLayout) XTabLayout xTabLayout;

    private CommonPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private String[] titles;
    /**
     * Index of the opening page, read from the intent; 0 selects the first title and 1 the second.
     */
    private int position;
    /**
     * Reassigned on each loop pass, so after initView it refers to the second page only, and only
     * that page receives forwarded activity results.
     */
    private SeenFragment mSeenFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seen);
        ButterKnife.bind(this);

        initImmersionBar();
        initInterstitialAds();
        initView();
    }


    /**
     * 沉浸式状态栏
     */
    private void initImmersionBar() {
        ImmersionBar.with(this)
                //状态栏字体是深色
                .statusBarDarkFont(true)
                //透明度
                .statusBarAlpha(0f)
                .fitsSystemWindows(true)
                //状态栏颜色
                .statusBarColor(R.color.transparent)
                .init();
    }

    private void initView() {
        titles = new String[]{
                getResources().getString(R.string.see_me)
                , getResources().getString(R.string.me_see)};
        mAdapter = new CommonPagerAdapter(getSupportFragmentManager());
        mAdapter.setTitles(titles);
        mFragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            mSeenFragment = new SeenFragment();
            Bundle bundle = new Bundle();
            // Each page reads its title from the "title" argument, so this is what tells the two
            // pages apart.
            bundle.putString("title", titles[i]);
            mSeenFragment.setArguments(bundle);
            mFragments.add(mSeenFragment);
        }
        mAdapter.setFragments(mFragments);
        seenVp.setAdapter(mAdapter);

        position = getIntent().getExtras().getInt("position");
        // Passing false jumps straight to the requested page without a scroll animation.
        seenVp.setCurrentItem(position, false);
        // Runs after the pager has its adapter and current item, so the tabs are set up against a
        // filled pager.
        setXTabLayout();
    }



    private void initInterstitialAds() {
        // The helper instance is not kept; it only receives this activity.
        new UnifiedInterstitialADUtils(this);
    }

    private void setXTabLayout() {
        xTabLayout.setTabMode(0);
        xTabLayout.setupWithViewPager(seenVp);

    }

    public void refreshHttp() {

    }

    @OnClick(R.id.popup_record_nav_iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null only before initView has run; otherwise the result goes to the last fragment
        // created.
        if(mSeenFragment != null){
            mSeenFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
