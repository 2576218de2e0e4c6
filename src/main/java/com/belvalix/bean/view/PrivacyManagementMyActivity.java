/*
 * Shows the privacy-management screen: two tabs, titled from string resources, over a ViewPager
 * holding an UninterestedFragment and a PullBackFragment. onCreate binds views, sets a transparent
 * status bar with dark icons, and then builds the pager, attaching the adapter before the
 * XTabLayout is linked to it. A tap on the back image goes through onViewClicked, which wraps it
 * as a join point for SingleClickAspect, and onViewClickedBody finishes the activity.
 */
package com.belvalix.bean.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.CommonPagerAdapter;
import com.belvalix.bean.base.BaseMyActivity;
import com.belvalix.bean.view.fragment.main.PullBackFragment;
import com.belvalix.bean.view.fragment.main.UninterestedFragment;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//  隐私管理
public class PrivacyManagementMyActivity extends BaseMyActivity {

    /**
     * Static description of the no-argument onViewClicked, set once at class load and reused for
     * every click.
     */
    private static JoinPoint.StaticPart clickPoint;

    @BindView(R.id.privacy_management_xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.privacy_management_vp)
    ViewPager privacyManagementVp;

    private String[] titles;
    private CommonPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private UninterestedFragment mUninterestedFragment;
    private PullBackFragment mPullBackFragment;

    static {
        // Runs at class load, so clickPoint is set before onViewClicked can run.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PrivacyManagementMyActivity.java", PrivacyManagementMyActivity.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.view.PrivacyManagementMyActivity", "", "", "", "void"), 102);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_management);
        ButterKnife.bind(this);
        initImmersionBar();
        initView();
    }

    public void refreshHttp() {

    }


    private void initImmersionBar() {
        //初始化沉浸式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarAlpha(0.0f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.transparent)
                .init();
    }


    private void initView() {
        // Titles and fragments are added in the same order, uninterested first and pull-black
        // second.
        titles = new String[]{getResources().getString(R.string.uninterested), getResources().getString(R.string.pull_black)};
        mAdapter = new CommonPagerAdapter(getSupportFragmentManager());
        mAdapter.setTitles(titles);
        mFragments = new ArrayList<>();
        mUninterestedFragment = new UninterestedFragment();
        mPullBackFragment = new PullBackFragment();
        mFragments.add(mUninterestedFragment);
        mFragments.add(mPullBackFragment);
        // The adapter gets its fragments before the ViewPager receives it, and setXTabLayout runs
        // last so the tabs are built from a populated pager.
        mAdapter.setFragments(mFragments);
        privacyManagementVp.setAdapter(mAdapter);
        setXTabLayout();
    }

    private void setXTabLayout() {
        xTabLayout.setTabMode(0);
        xTabLayout.setupWithViewPager(privacyManagementVp);
    }

    /**
     * Called by PrivacyClickClosure.run with the activity and join point it was given; point is
     * not read, and the back tap simply finishes the screen.
     */
    static final void onViewClickedBody(PrivacyManagementMyActivity activity, JoinPoint point) {
        activity.finish();
    }

    @OnClick(R.id.privacy_management_img_back)
    public void onViewClicked() {
        // routes the click through SingleClickAspect, which filters repeated taps
        try {
            // A fresh JoinPoint per click with no arguments, since onViewClicked takes none.
            JoinPoint point = Factory.makeJP(clickPoint, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match PrivacyClickClosure.run, which casts state[0] to the activity
            // and state[1] to JoinPoint.
            Object[] state = {this, point};
            aspect.aroundJoinPoint(new PrivacyClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any Throwable from the aspect on unchanged; rethrow never returns normally.
            throw rethrow(throwable);
        }
    }

    // throws a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original object is thrown as is.
        throw (T) thrown;
    }
}
