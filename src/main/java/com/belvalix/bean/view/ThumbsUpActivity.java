/*
 * Shows two tabs, each a ThumbsUpFragment labelled by its title, in a ViewPager tied to an
 * XTabLayout on the activity_seen layout. The "position" extra chooses the first tab, and the back
 * image closes the screen.
 */
package com.belvalix.bean.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.CommonPagerAdapter;
import com.belvalix.bean.base.BaseActivity;
import com.belvalix.bean.view.fragment.mine.ThumbsUpFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞记录: "liked me" and "I liked" tabs, built like SeenActivity on its two-tab record layout.
 * The "position" extra picks the tab shown first.
 */
public class ThumbsUpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seen);
        String[] titles = {getResources().getString(R.string.liked_me), getResources().getString(R.string.i_liked_it)};
        List<Fragment> fragments = new ArrayList<>();
        for (String title : titles) {
            // Each fragment tells its tab apart by the "title" argument.
            ThumbsUpFragment fragment = new ThumbsUpFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Titles and fragments are set in the same order, so tab i shows titles[i] over
        // fragments.get(i).
        CommonPagerAdapter adapter = new CommonPagerAdapter(getSupportFragmentManager());
        adapter.setTitles(titles);
        adapter.setFragments(fragments);
        ViewPager viewPager = findViewById(R.id.seen_vp);
        viewPager.setAdapter(adapter);
        // Defaults to the first tab when no extra is given. false switches pages without the
        // scroll animation.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
        XTabLayout xTabLayout = findViewById(R.id.seen_xTabLayout);
        xTabLayout.setTabMode(0);
        // Links the tabs to the pager, so tab labels come from the adapter's titles and taps and
        // swipes stay in step.
        xTabLayout.setupWithViewPager(viewPager);
        findViewById(R.id.seen_img_back).setOnClickListener(v -> finish());
    }
}
