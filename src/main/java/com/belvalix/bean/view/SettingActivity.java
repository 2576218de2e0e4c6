/*
 * Settings screen that shows the cache size, the installed version and a data-closing switch, and
 * sends each settings row to another screen or to a confirmation dialog. Three presenters report
 * back through the contract callbacks: SettingPresenter for the close state, NoFunctionPresenter
 * for the server's version value, and LogoutPresenter for account cancellation. showDeleteDialog
 * takes a type string ("1" clear cache, "2" close data, "3" already latest, "4" exit login, "5"
 * upgrade, "6" cancellation), and its confirm button acts on that type. isOpen and isNewVersion
 * are written by the callbacks and read by the click handler, so until a response arrives they
 * keep their defaults, true and false.
 */
package com.belvalix.bean.view;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.contract.LogoutContract;
import com.belvalix.bean.contract.NoFunctionContract;
import com.belvalix.bean.contract.SettingContract;
import com.belvalix.bean.entity.IsCloseBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.presenter.LogoutPresenter;
import com.belvalix.bean.presenter.NoFunctionPresenter;
import com.belvalix.bean.presenter.SettingPresenter;
import com.belvalix.bean.runtimepermissions.PermissionUtils;
import com.belvalix.bean.runtimepermissions.PermissionsManager;
import com.belvalix.bean.utils.DataCleanManager;
import com.belvalix.bean.utils.LogoutUtils;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.Utils;

import java.util.List;

public class SettingActivity extends MyBaseActivity implements SettingContract.View, NoFunctionContract.View
        , LogoutContract.View {
    @BindView(R.id.setting_tv_cache)
    TextView tvCache;
    @BindView(R.id.setting_tv_check_updates)
    TextView tvCheckUpdates;
    @BindView(R.id.setting_img_close_data)
    ImageView imgCloseData;
    /**
     * Shared by the click cases that start other screens; each case builds a fresh Intent before
     * using it.
     */
    private Intent intent;
    /**
     * Mirrors the server's close flag: true when close is 1, false when it is 0. While true,
     * tapping the switch asks for confirmation first.
     */
    private boolean isOpen = true;
    private String token;
    private int uid;
    private SettingPresenter mPresenter;
    private NoFunctionPresenter nPresenter;
    private LogoutPresenter lPresenter;
    /**
     * Replaced in onCreate by the installed versionName, and compared with the server value in
     * returnNotice.
     */
    private String versionNumber = "1.0.0";
    /**
     * Becomes true only when returnNotice finds the server version newer than the installed one.
     */
    private boolean isNewVersion = false;
    private boolean isClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle(getResources().getString(R.string.title_setting));
        getIvRight().setVisibility(View.VISIBLE);
        getIvRight().setImageResource(R.mipmap.kefu_heise);
        getIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, KFInfoActivity.class);
                startActivity(intent);
            }
        });
        mPresenter = new SettingPresenter(this);
        nPresenter = new NoFunctionPresenter(this);
        lPresenter = new LogoutPresenter(this);
        // The version request is sent whether or not the user is logged in; its reply arrives in
        // returnNotice.
        nPresenter.postNotice("Aversion");
        // token and uid are set only when a login record exists; otherwise uid stays 0, and that
        // blocks every postClose call below.
        if (SpUtils.getLoginRecordLandBean(this) != null) {
            token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
            // The loading dialog is closed in returnIsClose.
            showLoadingDialog();
            mPresenter.postIsClose(token, uid);
        }
        // If reading the cache size fails, the stack trace is printed and the label keeps its
        // layout text.
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            tvCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        versionNumber = getAppVersionName(this);
        // An installed version of "1.2.3" is shown as "V1.2.3".
        tvCheckUpdates.setText("V" + versionNumber);
    }

    @OnClick({2131233637, 2131233633, 2131233635, 2131233638, 2131233628, 2131233627, 2131233630, 2131233629,
            2131233632, 2131233631, 2131233634, 2131233641, 2131233636})
    public void onViewClicked(View view) {
        // Each click is dispatched by matching view.getId() against the R.id constants of the
        // settings rows.
        switch (view.getId()) {
            case R.id.setting_tv_exit_login:
                showDeleteDialog(getResources().getString(R.string.confirm_exit), "4");
                break;
            case R.id.setting_img_close_data:
                // When data is open, the user must confirm with dialog type "2". When it is
                // closed, a tap sends postClose straight away, provided uid is nonzero.
                if (isOpen) {
                    showDeleteDialog(getResources().getString(R.string.confirm_close_data), "2");
                } else {
                    if (uid != 0) {
                        showLoadingDialog();
                        mPresenter.postClose(token, uid);
                    }
                }
                break;
            case R.id.setting_ll_clear_cache:
                // Removes "B" from the size label and skips the dialog when the result is exactly
                // "0.0", as with a label of "0.0B".
                if (!TextUtils.equals(tvCache.getText().toString().replace("B", ""), "0.0")) {
                    showDeleteDialog("确定清除缓存？", "1");
                }
                break;
            case R.id.setting_ll_customer_service_message:
                intent = new Intent(this, CustomerServiceMessageActivity.class);
                intent.putExtra("whereFrom", "0");
                startActivity(intent);
                break;
            case R.id.setting_ll_anti_fraud_manual:
                intent = new Intent(this, NoFunctionActivity.class);
                intent.putExtra("title", "防骗手册");
                startActivity(intent);
                break;
            case R.id.setting_ll_check_updates:
                // With no newer version, dialog type "3" only informs the user. With a newer
                // version, the upgrade dialog "5" appears if UpdateService is not running, and a
                // toast appears if it is.
                if (!isNewVersion) {
                    showDeleteDialog(getResources().getString(R.string.latest_version), "3");
                } else {
                    if (!isServiceWork(this, "com.belvalix.bean.service.UpdateService")) {
                        showDeleteDialog(getResources().getString(R.string.latest_version), "5");
                    } else {
                        showToast(getResources().getString(R.string.app_is_updating));
                    }
                }
                break;
            case R.id.setting_img_about_us:
            case R.id.setting_ll_about_us:
                intent = new Intent(this, NoFunctionActivity.class);
                intent.putExtra("title", "关于我们");
                startActivity(intent);
                break;
            case R.id.setting_ll_notice_setting:
                // Notification permission is checked first; without it, the toast is shown and the
                // notice settings screen is not opened.
                if (!MainActivity.isNotificationEnabled(this)) {
                    Toast.makeText(this, "通知权限未开启，请手动打开，否则影响通知设置", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(this, NoticeSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_ll_disclaimer:
                intent = new Intent(this, NoFunctionActivity.class);
                intent.putExtra("title", "服务协议");
                startActivity(intent);
                break;
            case R.id.setting_ll_privacy:
                intent = new Intent(this, NoFunctionActivity.class);
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            case R.id.setting_ll_account_cancellation:
                showDeleteDialog(getResources().getString(R.string.confirm_cancellation), "6");
                break;
        }
    }

    public void showDeleteDialog(String value, String type) {
        // The dialog is three quarters of the screen width, dividing first in integers: 1080 gives
        // 1080/4*3 = 810, and 1081 also gives 270*3 = 810.
        int windowWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int mWidth = windowWidth / 4 * 3;
        //对话框宽度
        final CustomDialog mDialog = new CustomDialog(this, R.layout.dialog_delete, mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        //确定取消按钮
        TextView tvCancel = mDialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView tvConfirm = mDialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView tvContent = mDialog.findViewById(R.id.dialog_delete_tv_content);
        // Type "5" ignores value and becomes a forced prompt, with no cancel button and no
        // dismissal by back or an outside touch.
        if (TextUtils.equals(type, "5")) {
            tvContent.setText(getResources().getString(R.string.version_is_too_low_need_to_upgrade_to_the_latest_version));
            tvCancel.setVisibility(View.GONE);
            tvConfirm.setText(getResources().getString(R.string.upgrade_now));
            mDialog.setCancelable(false);
        } else {
            tvContent.setText(value);
            tvCancel.setVisibility(View.VISIBLE);
            tvConfirm.setText(getResources().getString(R.string.confirm));
            mDialog.setCancelable(true);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Cancelling the close-data dialog keeps isOpen true.
                if (TextUtils.equals(type, "2")) {
                    isOpen = true;
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Type "1" clears the cache and refreshes the size label, then deletes the picture
                // selector's cache directory.
                if (TextUtils.equals(type, "1")) {
                    DataCleanManager.clearAllCache(SettingActivity.this);
                    try {
                        String totalCacheSize = DataCleanManager.getTotalCacheSize(SettingActivity.this);
                        tvCache.setText(totalCacheSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    PictureFileUtils.deleteAllCacheDirFile(getContext());
                } else if (TextUtils.equals(type, "2")) {
                    // Uses the same nonzero uid guard as a direct tap; on success, returnClose
                    // asks for the close state again.
                    if (uid != 0) {
                        showLoadingDialog();
                        mPresenter.postClose(token, uid);
                    }
                } else if (!TextUtils.equals(type, "3")) {
                    if (TextUtils.equals(type, "4")) {
                        // Exiting the login first resets the "agree_hold_hands" preference to
                        // false, then LogoutUtils performs the exit.
                        SPUtils.getInstance().put("agree_hold_hands", false);
                        new LogoutUtils(SettingActivity.this).exit();
                    } else if (TextUtils.equals(type, "5")) {
                        // Type "5" requests camera and storage permissions; once they are granted,
                        // this code only checks notification permission and shows a toast if it is
                        // off.
                        PermissionUtils.cameraAndStorage(SettingActivity.this, new PermissionUtils.OnPermissionResult() {
                            @Override
                            public void onGranted() {
                                if (!MainActivity.isNotificationEnabled(SettingActivity.this)) {
                                    showToast(getResources().getString(R.string.the_notification_permission_is_not_turned_on_please_turn_it_on_manually_otherwise_it_will_affect_the_receiving_of_messages_and_version_updates));
                                }
                            }
                        });
                    } else if (TextUtils.equals(type, "6")) {
                        // Skipped without a saved login record. returnLogout exits locally on
                        // code 200.
                        if (SpUtils.getLoginRecordLandBean(SettingActivity.this) != null) {
                            // The loading dialog is closed in returnLogout, whatever code comes
                            // back.
                            showLoadingDialog();
                            lPresenter.postLogout(SpUtils.getLoginRecordLandBean(SettingActivity.this).getData().getId());
                        }
                    }
                }
            }
        });
        mDialog.show();//显示数据删除对话框
    }

    /**
     * Fetches up to 40 running services from ActivityManager and compares each class name exactly
     * with serviceName; an empty list returns false. On newer Android releases this call reports
     * only the caller's own services.
     */
    public boolean isServiceWork(Context mContext, String serviceName) {
        boolean isWork = false;
        ActivityManager myAM = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(40);
        if (myList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < myList.size(); i++) {
            String mName = myList.get(i).service.getClassName().toString();
            if (mName.equals(serviceName)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission results to the PermissionsManager singleton after the default
        // handling.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * Reads the long version code on API 28 and above, and the int versionCode field below that;
     * if the package is not found, it logs the error and returns 0.
     */
    public static long getAppVersionCode(Context context) {
        long appVersionCode = 0;
        String packageName = "";
        try {
            packageName = context.getPackageName();
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(packageName, 0);
            if (Build.VERSION.SDK_INT >= 28) {
                appVersionCode = packageInfo.getLongVersionCode();
            } else {
                appVersionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return appVersionCode;
    }

    /**
     * Returns the installed versionName, or "" if the package lookup fails, in which case the
     * version label reads just "V".
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        String packageName = "";
        try {
            packageName = context.getPackageName();
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return versionName;
    }

    @Override
    public void returnClose(BaseBean baseBean) {
        ToastUtils.showLong(baseBean.getMsg());
        // On success, the close state is fetched again so returnIsClose updates the switch image
        // and closes the loading dialog; on failure, the dialog is closed here.
        if (baseBean != null && baseBean.getCode() == 200) {
            mPresenter.postIsClose(token, uid);
        } else {
            closeLoadingDialog();
        }
    }

    @Override
    public void returnIsClose(IsCloseBean isCloseBean) {
        // A close value other than 0 or 1 leaves isOpen and the image unchanged, and the loading
        // dialog is closed in every case.
        if (isCloseBean != null && isCloseBean.getCode() == 200) {
            if (isCloseBean.getData().getClose() == 1) {
                isOpen = true;
                imgCloseData.setImageResource(R.mipmap.kaiguan_per_ico);
            } else if (isCloseBean.getData().getClose() == 0) {
                isOpen = false;
                imgCloseData.setImageResource(R.mipmap.kaiguan_nor_ico);
            }
        }
        closeLoadingDialog();
    }

    @Override
    public void returnNotice(NoFunctionBean noFunctionBean) {
        if (noFunctionBean != null && noFunctionBean.getCode() == 200) {
            String val = noFunctionBean.getData().getVal();
            // Arguments are local, then server. 0 or 1 means no update is needed, and -1 means one
            // is available. Any other result keeps the previous value, false by default.
            if (Utils.compareVersion(versionNumber + "", val) == 0) {
                isNewVersion = false;
            } else if (Utils.compareVersion(versionNumber + "", val) == 1) {
                isNewVersion = false;
            } else if (Utils.compareVersion(versionNumber + "", val) == -1) {
                isNewVersion = true;
            }
        }
    }

    @Override
    public void returnLogout(BaseBean baseBean) {
        // Code 200 exits the login locally; any other code shows the server message and keeps the
        // user signed in.
        if (baseBean.getCode() == 200) {
            new LogoutUtils(this).exit();
        } else {
            showToast(baseBean.getMsg());
        }
        closeLoadingDialog();
    }
}
