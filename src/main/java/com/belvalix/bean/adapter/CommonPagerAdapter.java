/*
 * A FragmentPagerAdapter over a list of fragments and a parallel array of titles, both given after
 * construction. setFragments replaces the list and refreshes the pager, while setTitles does not
 * refresh. Title i belongs to fragment i.
 */
package com.belvalix.bean.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over the fragments and titles the host sets after construction; one tab per fragment.
 */
public class CommonPagerAdapter extends FragmentPagerAdapter {

    /**
     * Starts empty, so getCount is 0 until setFragments is called.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;

    public CommonPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTitles(String[] titles) {
        this.mTitles = titles;
    }

    public void setFragments(List<Fragment> fragments) {
        // The list is kept by reference, and later changes to it go unnoticed until
        // notifyDataSetChanged runs.
        this.mFragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles every tab title is null; a titles array shorter than the fragments list
        // throws ArrayIndexOutOfBoundsException.
        return mTitles == null ? null : mTitles[position];
    }
}
