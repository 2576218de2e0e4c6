/*
 * Shows the wish screen as two tabs, each backed by a fragment in a ViewPager. onCreate sets the
 * layout through the base activity, binds views, styles the status bar, fills the title bar, then
 * builds the fragments, the adapter and the tabs. The order matters: binding needs the content
 * view already set. The titles and fragment list must exist before the adapter is built, and the
 * pager needs its adapter before the tab layout is linked to it.
 */
package com.belvalix.bean.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.CustomTabAdapter;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.view.fragment.wish.WishAllFragment;
import com.belvalix.bean.view.fragment.wish.WishSuccessFragment;

import java.util.ArrayList;
import java.util.List;

public class WishListActivity extends MyBaseActivity {

    @BindView(R.id.wish_list_xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.wish_list_vp)
    ViewPager wishVp;

    private List<Fragment> mFragments;
    private CustomTabAdapter mAdapter;
    private String[] titles;

    private WishAllFragment mWishAllFragment;
    private WishSuccessFragment mWishSuccessFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, which looks the views up in the window's decor view
        // and fails if they are not there yet.
        setBaseContentView(R.layout.activity_wish_list);
        ButterKnife.bind(this);

        initImmersionBar();
        initView();
        initFragment();
    }

    private void initImmersionBar() {

        // The status bar is made fully transparent with dark text, so the title bar colour shows
        // through it.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .statusBarAlpha(0f)
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色 或title栏背景不能为纯色
                .statusBarColor(R.color.transparent)
                .init();
    }

    private void initView() {

        setTvTitle(getResources().getString(R.string.wish));
        setIvBack();

        getIvRight().setImageResource(R.mipmap.wish_help);
        getIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void initFragment() {

        // Titles are listed in the same order as the fragments added below, so position 0 is the
        // full list and position 1 the successful wishes.
        titles = new String[]{getResources().getString(R.string.wish_all),
                getResources().getString(R.string.wish_success)};

        mFragments = new ArrayList<>();
        mWishAllFragment = new WishAllFragment();
        mWishSuccessFragment = new WishSuccessFragment();

        mFragments.add(mWishAllFragment);
        mFragments.add(mWishSuccessFragment);

        initAdapter();
    }

    private void initAdapter() {

        mAdapter = new CustomTabAdapter(mFragments,
                getSupportFragmentManager(),
                this,
                titles);
        // The adapter needs the fragment manager and the title array built in initFragment, so
        // initAdapter runs only from there.
        wishVp.setAdapter(mAdapter);

        setXTabLayout();
    }

    private void setXTabLayout() {

        xTabLayout.setTabMode(0);
        // Runs after wishVp has its adapter so the tab layout can read the pages and titles when
        // it links to the pager.
        xTabLayout.setupWithViewPager(wishVp);
    }
}
