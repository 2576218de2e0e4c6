package com.belvalix.bean.base;

/**
 * The name the *MyActivity screens use for BaseActivity.
 */
public class BaseMyActivity extends BaseActivity {
}
