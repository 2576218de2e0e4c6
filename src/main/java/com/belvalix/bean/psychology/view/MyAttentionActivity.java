/*
 * Shows a two-tab screen: each tab is a fragment in a ViewPager driven by a CommonPagerAdapter,
 * with a scrollable XTabLayout linked to the pager. onCreate inflates the layout, binds views and
 * makes the status bar transparent before building the pager. initView must run after bind because
 * it uses the bound pager and tab layout. The back button's click goes to SingleClickAspect as a
 * closure, and onViewClickedBody finishes the activity when the aspect proceeds.
 */
package com.belvalix.bean.psychology.view;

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
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.psychology.view.fragment.PsychologyAttentionFragment;
import com.belvalix.bean.psychology.view.fragment.PsychologyBlackFragment;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MyAttentionActivity extends MyBaseActivity {

    /**
     * Static description of the onViewClicked execution, built once in the static initializer and
     * used to make a join point on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.my_attention_xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.my_attention_vp)
    ViewPager myAttentionVp;

    /**
     * Tab titles, in the same order as the fragments added in initView; the adapter pairs titles
     * and fragments by index.
     */
    private String[] titles = {"我关注的咨询师", "我拉黑的咨询师"};
    private CommonPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    /**
     * Not assigned anywhere in this class, so it stays 0 and the pager opens on the first tab.
     */
    private int position;
    private PsychologyAttentionFragment mAttentionFragment;
    private PsychologyBlackFragment mBlackFragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyAttentionActivity.java", MyAttentionActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.psychology.view.MyAttentionActivity", "", "", "", "void"), 92);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_my_attention);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarAlpha(0.0f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.transparent)     //状态栏颜色
                .init();
        
        initView();

    }

    private void initView() {
        mAdapter = new CommonPagerAdapter(getSupportFragmentManager());
        mAdapter.setTitles(titles);

        mFragments = new ArrayList<>();
        mAttentionFragment = new PsychologyAttentionFragment();
        mBlackFragment = new PsychologyBlackFragment();

        mFragments.add(mAttentionFragment);
        mFragments.add(mBlackFragment);

        mAdapter.setFragments(mFragments);
        myAttentionVp.setAdapter(mAdapter);
        // Passing false skips the scroll animation on the first display.
        myAttentionVp.setCurrentItem(position, false);
        setXTabLayout();

    }


    private void setXTabLayout() {

        xTabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        // The tab layout takes its tabs from the pager's adapter, so the adapter must be set
        // before this call.
        xTabLayout.setupWithViewPager(myAttentionVp);

    }

    /**
     * Back-click body, called through the closure when the aspect proceeds.
     */
    static final void onViewClickedBody(MyAttentionActivity activity, JoinPoint point) {
        activity.finish();
    }

    @OnClick(R.id.my_attention_img_back)
    public void onViewClicked() {
        // The click body runs through SingleClickAspect
        try {
            // Builds a join point with this activity as both this and target, then gives the
            // aspect a closure built from the activity and that join point.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, point};
            aspect.aroundJoinPoint(new OnViewClickedClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves the method unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Erasure makes the cast to T a no-op, so the original throwable is thrown as it is; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
