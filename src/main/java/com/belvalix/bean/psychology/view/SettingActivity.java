/*
 * Shows the settings screen with the cache size, the installed version and rows for about,
 * disclaimer, cache clearing, update check and logout. On creation it asks NoFunctionPresenter for
 * the value keyed "Aversion". returnCOTICE compares that value with the installed version name and
 * stores the outcome in isUpdate, which the update row reads later. Rows that need confirmation go
 * through showDeleteDialog, whose type string decides what the confirm button does. isChecked is
 * shared by the click handler, the dialog buttons and the presenter reply, so only one upgrade
 * dialog opens at a time.
 */
package com.belvalix.bean.psychology.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.leo.click.SingleClick;

import com.azhon.appupdate.manager.DownloadManager;
import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.psychology.contract.NoFunctionContract;
import com.belvalix.bean.psychology.entity.NoFunctionBean;
import com.belvalix.bean.psychology.presenter.NoFunctionPresenter;
import com.belvalix.bean.runtimepermissions.PermissionUtils;
import com.belvalix.bean.runtimepermissions.PermissionsManager;
import com.belvalix.bean.utils.DataCleanManager;
import com.belvalix.bean.utils.OrmosiaManager;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.Utils;
import com.belvalix.bean.view.SimplifyLoginActivity;

/*
 * 设置页面
 */
public class SettingActivity extends MyBaseActivity implements NoFunctionContract.View {
    @BindView(R.id.setting_tv_cache)
    TextView tvCache;
    @BindView(R.id.setting_img_close_data)
    ImageView imgCloseData;
    @BindView(R.id.setting_tv_check_updates)
    TextView tvCheckUpdates;

    private Intent intent;
    private NoFunctionPresenter mPresenter;
    private String versionNumber = "1.0.0";
    /**
     * Stays null until a successful presenter reply, and until then a tap on the update row does
     * nothing.
     */
    private String isUpdate; // 1.此版本是最新版本；2.此版本高于最新版本；3.此版本低于最新版本
    /**
     * Gates the upgrade dialog. Cancel, a cache-clear confirm, a storage grant and a successful
     * version reply set it true; opening the upgrade dialog sets it false.
     */
    boolean isChecked = true;

    private String url = "http://203.0.113.95/coach.apk";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_setting_psychology);
        ButterKnife.bind(this);

        setIvBack();
        setTvTitle("设置");
        mPresenter = new NoFunctionPresenter(this);
        // The reply arrives in returnCOTICE, which fills isUpdate.
        mPresenter.COTICE("Aversion");

        // Reading the size can throw; on failure the label keeps its layout text.
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            tvCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Replaces the initial "1.0.0". If the lookup fails, this becomes the empty string, and
        // returnCOTICE compares that instead.
        versionNumber = getAppVersionName(this);
        tvCheckUpdates.setText("V" + versionNumber);
    }

    @OnClick({R.id.setting_img_close_data, R.id.setting_ll_disclaimer, R.id.setting_ll_clear_cache,
            R.id.setting_img_about_us, R.id.setting_ll_about_us, R.id.setting_ll_check_updates,
            R.id.setting_ll_anti_fraud_manual, R.id.setting_ll_customer_service_message,
            R.id.setting_ll_notice_setting, R.id.setting_tv_exit_login})
    @SingleClick // 防抖动点击事件
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_img_about_us: // 关于我们
            case R.id.setting_ll_about_us:
                intent = new Intent(SettingActivity.this, NoFunctionActivity.class);
                intent.putExtra("title", "关于我们");
                startActivity(intent);
                break;
            case R.id.setting_img_close_data: // 关闭资料
                showDeleteDialog("关闭资料", "2");
                break;
            case R.id.setting_ll_check_updates: // 检查更新
                // "1" (equal) and "2" (installed is newer) show an informational dialog whose
                // confirm only closes it. "3" opens the upgrade dialog only while isChecked is
                // true, and clears the flag so repeated taps cannot stack dialogs.
                if (TextUtils.equals(isUpdate, "1") || TextUtils.equals(isUpdate, "2")) {
                    showDeleteDialog("现在已是最新版本!", "3");
                } else if (TextUtils.equals(isUpdate, "3") && isChecked) {
                    isChecked = false;
                    showDeleteDialog("确认更新版本？", "5");
                }
                break;
            case R.id.setting_ll_clear_cache: // 清理缓存
                // A label such as "0.0B" becomes "0.0" and no dialog appears. Any other text, for
                // example "1.2MB", which becomes "1.2M", asks for confirmation.
                if (!TextUtils.equals(tvCache.getText().toString().replace("B", ""), "0.0")) {
                    showDeleteDialog("确定清除缓存？", "1");
                }
                break;
            case R.id.setting_ll_disclaimer: // 免责声明
                intent = new Intent(SettingActivity.this, NoFunctionActivity.class);
                intent.putExtra("title", "免责声明");
                startActivity(intent);
                break;
            case R.id.setting_tv_exit_login: // 退出登录
                showDeleteDialog("是否退出登录？", "4");
                break;
        }
    }

    // 弹窗显示
    public void showDeleteDialog(String content, final String type) {
        // Divides before multiplying, so a 1080 px width gives 1080 / 4 * 3 = 810.
        int screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        // The dialog spans three quarters of the screen width and wraps its content vertically.
        CustomDialog dialog = new CustomDialog(this, R.layout.dialog_delete, screenWidth / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击空白处和返回键不消失
        dialog.setCancelable(false);
        TextView dialog_delete_tv_cancel = (TextView) dialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView dialog_delete_tv_confirm = (TextView) dialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView dialog_delete_tv_content = (TextView) dialog.findViewById(R.id.dialog_delete_tv_content);
        // For type "5" the content argument is ignored and resource strings are used. Cancel is
        // hidden, so confirm is the only way to close this dialog and reset isChecked.
        if (TextUtils.equals(type, "5")) {
            dialog_delete_tv_content.setText(getResources().getString(R.string.version_is_too_low_need_to_upgrade_to_the_latest_version));
            dialog_delete_tv_cancel.setVisibility(View.GONE);
            dialog_delete_tv_confirm.setText(getResources().getString(R.string.upgrade_now));
        } else {
            dialog_delete_tv_content.setText(content);
            dialog_delete_tv_cancel.setVisibility(View.VISIBLE);
            dialog_delete_tv_confirm.setText(getResources().getString(R.string.confirm));
        }

        dialog_delete_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Re-enables the upgrade dialog, which the update row cleared before opening it.
                isChecked = true;
                dialog.dismiss();
            }
        });
        dialog_delete_tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // The dialog is dismissed first for every type, and then the type selects the
                // action.
                dialog.dismiss();
                if (TextUtils.equals(type, "1")) {
                    isChecked = true;
                    // The size is read again after clearing so the label shows what remains.
                    DataCleanManager.clearAllCache(SettingActivity.this);
                    try {
                        String totalCacheSize = DataCleanManager.getTotalCacheSize(SettingActivity.this);
                        tvCache.setText(totalCacheSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(type, "2")) { // 关闭资料
                    // Types "2" and "3" only close the dialog.
                    return;
                } else if (TextUtils.equals(type, "3")) { // 检查更新
                    return;
                } else if (TextUtils.equals(type, "4")) { // 退出登录
                    // Logout clears the stored preferences, saves the boolean flag, clears the
                    // OrmosiaManager instance and logs out of JMessage before showing the login
                    // screen.
                    SpUtils.clear(SettingActivity.this);
                    SpUtils.saveBoolean(SettingActivity.this, true);
                    OrmosiaManager.getInstance().clear();
                    JMessageClient.logout();

                    Intent intent = new Intent(SettingActivity.this, SimplifyLoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes the existing task, so Back cannot
                    // return to this screen after logout.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else if (TextUtils.equals(type, "5")) { // 更新版本
                    // Only the granted path is handled. isChecked is reset first, so a refusal
                    // still allows another try.
                    isChecked = true;
                    PermissionUtils.storage(SettingActivity.this, new PermissionUtils.OnPermissionResult() {
                        @Override
                        public void onGranted() {
                            isChecked = true;
                            // Without notification permission the user only gets a toast and no
                            // download starts.
                            if (!MainActivity.isNotificationEnabled(SettingActivity.this)) {
                                Toast.makeText(SettingActivity.this, getResources().getString(R.string.the_notification_permission_is_not_turned_on_please_turn_it_on_manually_otherwise_it_will_affect_the_receiving_of_messages_and_version_updates), Toast.LENGTH_SHORT).show();
                            } else {
                                DownloadManager manager = DownloadManager.getInstance(SettingActivity.this);
                                // A download already in progress is not started again; the user is
                                // told it runs in the background.
                                if (manager.isDownloading()) {
                                    showToast(getResources().getString(R.string.downloading_the_new_version_in_the_background));
                                } else {
                                    manager.setApkName("app_release.apk")
                                            .setApkUrl("https://downloads.example/apk/app_release.apk")
                                            .setSmallIcon(R.mipmap.app_logo)
                                            .download();
                                }
                            }
                        }
                    });
                }
            }
        });
        dialog.show();
    }

    /**
     * 获取本地软件版本号
     */
    public static long getAppVersionCode(Context context) {
        // Stays 0 if the package lookup fails.
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // API 28 and later expose the full long version code; older releases only have the int
            // field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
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
     * 获取本地软件版本号名称
     */
    public static String getAppVersionName(Context context) {
        // Returns the empty string if the package lookup fails.
        String versionName = "";
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return versionName;
    }

    @Override
    public void returnCOTICE(NoFunctionBean bean) {
        // A null bean or a code other than 200 leaves both isUpdate and isChecked unchanged.
        if (bean != null && bean.getCode() == 200) {
            isChecked = true;
            String val = bean.getData().getVal();
            // A comparison result of 0 maps to "1", 1 maps to "2" and -1 maps to "3". Any other
            // result leaves isUpdate as it was.
            if (Utils.compareVersion("" + versionNumber, val) == 0) {
                isUpdate = "1";
            } else if (Utils.compareVersion("" + versionNumber, val) == 1) {
                isUpdate = "2";
            } else if (Utils.compareVersion("" + versionNumber, val) == -1) {
                isUpdate = "3";
            }
        }
    }

    /**
     * From Android O the app must be allowed to install packages. If it is not, the permission is
     * requested with code 10027, and the result is handled in onRequestPermissionsResult.
     */
    private void checkIsAndroidO() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                installApk();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 10027);
            }
        } else {
            installApk();
        }
    }

    private void installApk() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request code used in checkIsAndroidO.
        if (requestCode == 10027) {
            // On refusal, the app's system details page is opened so the user can grant the
            // permission by hand.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                installApk();
            } else {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= 9) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                startActivity(intent);
            }
        }
        // Every result, not only code 10027, is passed to PermissionsManager.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

}
