package com.belvalix.bean.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvalix.bean.utils.LogoutUtils;
import com.gyf.immersionbar.components.SimpleImmersionFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment that inflates and binds onLayoutRes(), then runs initData and initView, and calls
 * loadData once per created view, the first time it is visible to the user.
 */
public abstract class BaseLazy2Fragment extends SimpleImmersionFragment {
    private Unbinder unbinder;
    private boolean isViewCreated;
    private boolean isLoaded;

    protected abstract int onLayoutRes();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void loadData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(onLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyLoad();
    }

    private void lazyLoad() {
        if (isViewCreated && !isLoaded && getUserVisibleHint() && !isHidden()) {
            isLoaded = true;
            loadData();
        }
    }

    @Override
    public void initImmersionBar() {
    }

    /**
     * Signed in on another device: log out and go back to the login screen.
     */
    public void loginOut() {
        new LogoutUtils(getActivity()).exit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isLoaded = false;
        unbinder.unbind();
    }
}
