/*
 * Switches the screen between three bottom tabs by keeping one fragment per tab in flContent and
 * hiding or showing them instead of replacing them, so a tab keeps its state while another is
 * visible. onCreate builds or recovers the fragments and opens tab 0. Taps on the tab rows go
 * through onViewClicked to selectTab, which is the only writer of mCurrent and of the tab
 * highlight.
 */
package com.belvalix.bean.psychology.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseActivity;
import com.belvalix.bean.psychology.view.fragment.MainFragment;
import com.belvalix.bean.psychology.view.fragment.ParentMessageFragment;
import com.belvalix.bean.psychology.view.fragment.ParentMyFragment;

/**
 * 咨询师首页: the three bottom tabs (main, message, my), each showing its fragment in flContent.
 */
public class MainActivity extends BaseActivity {

    FrameLayout flContent;
    ImageView imgMain;
    TextView tvMain;
    LinearLayout llMain;
    ImageView imgMessage;
    TextView tvMessage;
    FrameLayout llMessage;
    ImageView imgMy;
    TextView tvMy;
    TextView tvMessageNum;
    LinearLayout llMy;

    private Fragment[] mFragments;
    /**
     * -1 means no tab is showing yet, so the first selectTab(0) is not skipped by its same-tab
     * check.
     */
    private int mCurrent = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_psychology);
        ButterKnife.bind(this);
        mFragments = new Fragment[]{new MainFragment(), new ParentMessageFragment(), new ParentMyFragment()};
        for (int i = 0; i < mFragments.length; i++) {
            // After a recreation the fragment manager has already re-added the fragments under the
            // tags selectTab gave them. Reusing them here keeps a second copy from being added
            // over the restored one.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                mFragments[i] = restored;
            }
        }
        tvMessageNum.setVisibility(View.GONE);
        selectTab(0);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_main:
                selectTab(0);
                break;
            case R.id.ll_message:
                selectTab(1);
                break;
            case R.id.ll_my:
                selectTab(2);
                break;
        }
    }

    /**
     * Shows the tab's fragment (added on first use) over the hidden others and marks its icon and
     * text selected.
     */
    private void selectTab(int index) {
        // Tapping the tab that is already open does nothing.
        if (index == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i != index && mFragments[i].isAdded()) {
                transaction.hide(mFragments[i]);
            }
        }
        if (mFragments[index].isAdded()) {
            transaction.show(mFragments[index]);
        } else {
            transaction.add(R.id.fl_content, mFragments[index], "tab" + index);
        }
        // commitAllowingStateLoss lets a tab switch that comes after the state is saved go through
        // instead of throwing.
        transaction.commitAllowingStateLoss();
        mCurrent = index;
        // The row order must match mFragments: index 0 main, 1 message, 2 my.
        View[][] tabs = {{imgMain, tvMain}, {imgMessage, tvMessage}, {imgMy, tvMy}};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i][0].setSelected(i == index);
            tabs[i][1].setSelected(i == index);
        }
    }
}
