/*
 * Feeds a ViewPager with a fixed set of fragments and supplies a title and a custom tab view for
 * each page. The page count comes from the titles array, while getItem indexes the fragment list,
 * so the two must line up position by position. As a FragmentStatePagerAdapter it lets the pager
 * destroy off-screen fragments and keep only their saved state.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belvalix.bean.R;

import java.util.List;

public class CustomTabAdapter extends FragmentStatePagerAdapter {

    private Context mContext;
    private String[] mTitles;
    private List<Fragment> mFragments;

    public CustomTabAdapter(List<Fragment> fragments,FragmentManager fm, Context applicationContext, String[] mTitles) {
        super(fm);
        this.mContext = applicationContext;
        this.mTitles = mTitles;
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // With three titles but only two fragments, position 2 makes getItem throw
        // IndexOutOfBoundsException.
        return mTitles.length;
    }

    public List<Fragment> getFragments() {
        return mFragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Pure delegation to the base class; neither this override nor destroyItem adds behaviour.
        return  super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    public View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_extentd_tab, null);
        TextView tv =  view.findViewById(R.id.tab_tv_content);
        // The cast needs the text view's parent in the tab layout to be a LinearLayout. The
        // margins set below are in pixels, 30 on each side.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
        params.rightMargin = 30;
        params.leftMargin = 30;
        tv.setLayoutParams(params);
        ImageView tabTop = view.findViewById(R.id.tab_img_top);
        ImageView tabBottom =  view.findViewById(R.id.tab_img_bottom);
        tabTop.setVisibility(View.GONE);
        tabBottom.setVisibility(View.GONE);
        tv.setVisibility(View.VISIBLE);
        tv.setText(mTitles[position]);
        return view;
    }
}
