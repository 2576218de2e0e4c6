/*
 * A fragment that inflates its release layout, binds its views through ButterKnife before initView
 * runs, and sets up a transparent status bar with dark icons.
 */
package com.belvalix.bean.psychology.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.belvalix.bean.R;

public class ParentReleaseFragment extends SimpleImmersionFragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parent_release, null);
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    @Override
    public void initImmersionBar() {
        // Applied to the host activity, not the fragment, so the status bar setting covers the
        // whole screen.
        ImmersionBar.with(getActivity()).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
    }

    private void initView() {

    }
}
