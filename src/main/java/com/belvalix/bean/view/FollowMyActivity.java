/*
 * Shows two FollowFragment pages in a ViewPager, with tab titles from the follow_me and
 * i_am_concerned strings, and opens at the page index passed as the position extra. onCreate binds
 * the views and sets a transparent status bar with dark font. initView then builds one fragment
 * per title, fills the adapter and links the XTabLayout. The back image's click goes through
 * SingleClickAspect into onViewClickedBody, which finishes the activity.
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
import com.belvalix.bean.view.fragment.FollowFragment;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 关注
 */
public class FollowMyActivity extends BaseMyActivity {
    /**
     * Join point for the no-argument onViewClicked, so each JoinPoint made from it carries no
     * arguments.
     */
    private static JoinPoint.StaticPart onViewClickedPart = null;

    @BindView(R.id.follow_xTabLayout)
    XTabLayout xTabLayout;

    @BindView(R.id.follow_vp)
    ViewPager followVp;

    private String[] titles;
    private CommonPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private FollowFragment mFollowFragment;
    private int position;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FollowMyActivity.java", FollowMyActivity.class);
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.view.FollowMyActivity", "", "", "", "void"),
                99);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarAlpha(0f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.transparent)
                .init();

        initView();
    }

    private void initView() {
        titles = new String[]{getResources().getString(R.string.follow_me),
                getResources().getString(R.string.i_am_concerned)};

        mAdapter = new CommonPagerAdapter(getSupportFragmentManager());
        mAdapter.setTitles(titles);

        mFragments = new ArrayList<>();

        // Makes one fragment per title and gives each its title through the "title" argument.
        // Titles and fragments share index order, so page 0 is follow_me.
        for (int i = 0; i < titles.length; i++) {
            mFollowFragment = new FollowFragment();

            Bundle bundle = new Bundle();
            bundle.putString("title", titles[i]);
            mFollowFragment.setArguments(bundle);

            mFragments.add(mFollowFragment);
        }
        mAdapter.setFragments(mFragments);

        followVp.setAdapter(mAdapter);

        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the key is absent, which opens the first page.
        position = bundle.getInt("position");
        // Passing false jumps to the start page without the scroll animation.
        followVp.setCurrentItem(position, false);

        setXTabLayout();
    }

    private void setXTabLayout() {
        xTabLayout.setTabMode(0);
        // Linked only after the pager has its adapter and start page.
        xTabLayout.setupWithViewPager(followVp);
    }

    /**
     * Reached only when the aspect proceeds. It ignores the join point.
     */
    static final void onViewClickedBody(FollowMyActivity activity, JoinPoint point) {
        activity.finish();
    }

    @OnClick(R.id.follow_img_back)
    public void onViewClicked() {
        // Runs the click body through SingleClickAspect
        try {
            JoinPoint point = Factory.makeJP(onViewClickedPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match FollowMyActivityViewClickedClosure.run: activity, then join
            // point.
            Object[] args = {this, point};
            aspect.aroundJoinPoint(new FollowMyActivityViewClickedClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void refreshHttp() {

    }

    /**
     * Lets a checked Throwable from the aspect leave onViewClicked without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
