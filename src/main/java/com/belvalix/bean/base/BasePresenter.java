package com.belvalix.bean.base;

import com.belvalix.bean.rx.RxManager;

/**
 * Presenters hand every request's subscription to mRxManager. Being an interface constant, it is
 * one manager shared by all presenters.
 */
public interface BasePresenter {
    RxManager mRxManager = new RxManager();
}
