/*
 * Hosts the four bottom tabs, each a fragment placed in one container and switched by hiding the
 * others rather than replacing them, so a tab keeps its state while another is shown. onCreate
 * registers on the EventBus, reuses any fragments the fragment manager restored under the tags
 * "tab0" to "tab3", shows tab 0, and, when a saved login with data is present, reports the channel
 * read from the manifest meta-data through a TipsPresenter. MiMC message events switch the unread
 * dot of the message tab on or off. Activity results go on to the fragment of tab 0. The EventBus
 * registration made in onCreate is undone in onDestroy.
 */
package com.belvalix.bean;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.belvalix.bean.base.BaseActivity;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.entity.IsCloseBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.TipsBean;
import com.belvalix.bean.contract.TipsContract;
import com.belvalix.bean.im.bean.EventMiMcMessage;
import com.belvalix.bean.im.view.fragmet.IMMessageFragment;
import com.belvalix.bean.presenter.TipsPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.fragment.ParentMainFragment;
import com.belvalix.bean.view.fragment.ParentMyFragment;
import com.belvalix.bean.view.fragment.ParentReleaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页: the four bottom tabs (main, message, release, my), each showing its fragment in fl_content.
 */
public class MainActivity extends BaseActivity implements TipsContract.View {

    /**
     * Icon and label of each tab, selected together in selectTab; tvMessageNum is the unread dot
     * of the message tab.
     */
    ImageView imgMain;
    TextView tvMain;
    ImageView imgMessage;
    TextView tvMessage;
    TextView tvMessageNum;
    ImageView imgMy;
    TextView tvMy;
    ImageView imgRelease;
    TextView tvRelease;

    /**
     * Indexes match the tabs: 0 main, 1 message, 2 release, 3 my. mCurrent starts at -1 so that
     * the first selectTab(0) is not cut short by its same-tab check.
     */
    private Fragment[] mFragments;
    private int mCurrent = -1;
    private TipsPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mFragments = new Fragment[]{new ParentMainFragment(), new IMMessageFragment(),
                new ParentReleaseFragment(), new ParentMyFragment()};
        // After the activity is recreated the fragment manager already holds the fragments added
        // earlier under "tab" + i; using them instead of the new ones keeps selectTab from adding
        // a second copy on top of the restored one.
        for (int i = 0; i < mFragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                mFragments[i] = restored;
            }
        }
        selectTab(0);
        // 上报安装渠道
        LoginBean login = SpUtils.getLoginRecordLandBean(this);
        // The channel is only reported for a stored login that carries data, because its id is
        // sent with it.
        if (login != null && login.getData() != null) {
            mPresenter = new TipsPresenter(this);
            mPresenter.postAppStore(login.getData().getId(), getChannel());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.parent_ll_main:
                selectTab(0);
                break;
            case R.id.parent_ll_message:
                // Opening the message tab clears the dot; onEvent also keeps it hidden while tab 1
                // is current.
                tvMessageNum.setVisibility(View.GONE);
                selectTab(1);
                break;
            case R.id.parent_ll_release:
                selectTab(2);
                break;
            case R.id.parent_ll_my:
                selectTab(3);
                break;
        }
    }

    /**
     * Shows the fragment of the tab (added on first use, hidden otherwise) and marks its icon and
     * text selected.
     */
    private void selectTab(int index) {
        // Tapping the tab already shown does nothing.
        if (index == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every other fragment that has been added is hidden, so only the chosen one stays
        // visible; fragments never added are skipped, since hide needs an added fragment.
        for (int i = 0; i < mFragments.length; i++) {
            if (i != index && mFragments[i].isAdded()) {
                transaction.hide(mFragments[i]);
            }
        }
        if (mFragments[index].isAdded()) {
            transaction.show(mFragments[index]);
        } else {
            // First use adds the fragment with the tag that onCreate looks up after recreation.
            transaction.add(R.id.fl_content, mFragments[index], "tab" + index);
        }
        // commitAllowingStateLoss still commits after the state has been saved, though such a
        // change can be missing when the activity is restored.
        transaction.commitAllowingStateLoss();
        mCurrent = index;
        // Rows follow the same index order as mFragments, so row i is marked selected exactly when
        // i is the shown tab.
        View[][] tabs = {{imgMain, tvMain}, {imgMessage, tvMessage}, {imgRelease, tvRelease}, {imgMy, tvMy}};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i][0].setSelected(i == index);
            tabs[i][1].setSelected(i == index);
        }
    }

    /**
     * Returns "" when the package has no meta-data, the key is absent, or the package lookup
     * fails.
     */
    private String getChannel() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? "" : info.metaData.getString("ATMAN_CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 通知权限是否开启
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * A MiMC message arrived: the red dot on the message tab, unless that tab is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMiMcMessage event) {
        // The dot shows only for an unread message while another tab is current; for example, an
        // unread event while tab 0 is shown makes it visible, and the same event on tab 1 hides
        // it.
        tvMessageNum.setVisibility(event.isMyUnread() && mCurrent != 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void returnTips(TipsBean bean) {
        // Only a reply with a code other than 200 is shown to the user, as a toast with its
        // message.
        if (bean.getCode() != 200) {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void returnAppStore(BaseBean bean) {
    }

    @Override
    public void returnIsMind(BaseBean bean) {
    }

    @Override
    public void returnIsClose(IsCloseBean bean) {
    }

    /** The picture selector answers this activity; the main tab passes its result on to the tab that asked. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment of tab 0 receives the result, whichever tab is showing.
        mFragments[0].onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
