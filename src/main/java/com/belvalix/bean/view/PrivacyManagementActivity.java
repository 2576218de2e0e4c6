/*
 * Shows two tabbed pages, in order the uninterested list and the blocked list, in a ViewPager
 * linked to a tab layout. onCreate sets the layout, binds views, makes the status bar transparent
 * with dark icons, then builds the pager and links the tabs; the back icon finishes the activity.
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
import com.belvalix.bean.base.BaseActivity;
import com.belvalix.bean.view.fragment.main.PullBackFragment;
import com.belvalix.bean.view.fragment.main.UninterestedFragment;

import java.util.ArrayList;
import java.util.List;

//隐私管理的Activity
public class PrivacyManagementActivity extends BaseActivity {

    @BindView(R.id.privacy_management_xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.privacy_management_vp)
    ViewPager privacyManagementVp;
    private String[] titles;
    private CommonPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private PullBackFragment mPullBackFragment;
    private UninterestedFragment mUninterestedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_management);
        ButterKnife.bind(this);

        // Runs after setContentView, so the bar settings apply to the inflated window.
        initImmersionBar();

        initView();
    }

    private void initImmersionBar(){
        // Status bar alpha 0 with a transparent color leaves only the screen background showing
        // behind dark status icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)  //设置状态栏图片为深色
                .statusBarAlpha(0f)
                .fitsSystemWindows(true) //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.transparent)
                .init();
    }

    private void initView() {
        // Title order must match the fragment order added below: index 0 is uninterested, index 1
        // the blocked list.
        titles = new String[]{getResources().getString(R.string.uninterested),
                getResources().getString(R.string.pull_black)};
        // Uses the activity's fragment manager, so the two pages live within this activity.
        mAdapter = new CommonPagerAdapter(getSupportFragmentManager());
        mAdapter.setTitles(titles);
        mFragments = new ArrayList<>();
        mUninterestedFragment = new UninterestedFragment();
        mPullBackFragment = new PullBackFragment();
        mFragments.add(mUninterestedFragment);
        mFragments.add(mPullBackFragment);
        mAdapter.setFragments(mFragments);
        // The adapter is set before the tabs are linked, so setupWithViewPager can take the titles
        // from it.
        privacyManagementVp.setAdapter(mAdapter);
        setXTabLayout();
    }

    private void setXTabLayout() {
        xTabLayout.setTabMode(0);
        xTabLayout.setupWithViewPager(privacyManagementVp);
    }

    /**
     * The back icon closes this screen with no result.
     */
    @OnClick(R.id.privacy_management_img_back)
    public void onViewClicked() {
        finish();
    }

    public void refreshHttp() {

    }
}
