/*
 * Shows the user's follow list and block list as two swipeable fragment pages under a tab strip.
 * onCreate binds the views and makes the status bar transparent with dark icons, then initView
 * builds the titles, the adapter and the two fragments in matching order. Once the pager has its
 * adapter, setXTabLayout links the tab strip to the pager. Tapping the back image simply finishes
 * the activity.
 */
package com.belvalix.bean.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.CommonPagerAdapter;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.view.fragment.mine.PsychologyAttentionFragment;
import com.belvalix.bean.view.fragment.mine.PsychologyBlackFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */
public class MyAttentionActivity extends MyBaseActivity {

    @BindView(R.id.my_attention_xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.my_attention_vp)
    ViewPager myAttentionVp;
    private CommonPagerAdapter mAdapter;

    private PsychologyAttentionFragment mAttentionFragment;
    private PsychologyBlackFragment mBlackFragment;
    private List<Fragment> mFragments;

    private String[] titles;
    /**
     * Index of the page the pager opens on; with its default of 0 that is the follow page.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attention);
        // Binding has to follow setContentView so the annotated views exist, and initView relies
        // on them being set.
        ButterKnife.bind(this);
        //沉浸状态条
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarAlpha(0f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.transparent)
                .init();

        initView();
    }

    private void initView() {
        // Title order must match the fragment order added below: index 0 is the follow list and
        // index 1 the block list.
        titles = new String[]{getResources().getString(R.string.consultant_my_follow),
                getResources().getString(R.string.consultant_my_black)};
        mAdapter = new CommonPagerAdapter(getSupportFragmentManager());
        mAdapter.setTitles(titles);
        mFragments = new ArrayList<>();
        mAttentionFragment = new PsychologyAttentionFragment();
        mBlackFragment = new PsychologyBlackFragment();
        mFragments.add(mAttentionFragment);
        mFragments.add(mBlackFragment);
        // The adapter receives the same list instance built here, holding the two fragment
        // instances kept in the fields above.
        mAdapter.setFragments(mFragments);
        myAttentionVp.setAdapter(mAdapter);
        // Passing false jumps straight to the page without the smooth scroll animation.
        myAttentionVp.setCurrentItem(position, false);
        setXTabLayout();
    }

    private void setXTabLayout() {
        xTabLayout.setTabMode(0);
        // This runs only after the pager has its adapter, so the tab strip can build one tab per
        // page from it.
        xTabLayout.setupWithViewPager(myAttentionVp);
    }

    @OnClick(R.id.my_attention_img_back)
    public void onViewClicked() {
        finish();
    }
}
