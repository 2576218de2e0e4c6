// Stand-in for the AppUpdate library's DownloadManager: downloads the apk into the app's cache dir
// with a plain HttpURLConnection on a background thread (it installs nothing). When the system
// property api.base is set, the apk URL's scheme, host and port are replaced by it, so the download
// goes to the configured server and never to the host the app names.
package com.azhon.appupdate.manager;

import android.content.Context;

import com.azhon.appupdate.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private static final String TAG = "DownloadManager";
    private static DownloadManager instance;
    private final Context context;
    private volatile boolean downloading;
    private String apkName;
    private String apkUrl;
    private int smallIcon;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void download() {
        downloading = true;
        final File target = new File(context.getCacheDir(), apkName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(apkUrl);
                    String base = System.getProperty("api.base");
                    if (base != null && !base.isEmpty()) {
                        URL server = new URL(base);
                        url = new URL(server.getProtocol(), server.getHost(), server.getPort(), url.getFile());
                    }
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        connection.disconnect();
                    }
                    LogUtil.i(TAG, "downloaded " + url + " to " + target);
                } catch (Exception e) {
                    LogUtil.e(TAG, "download failed: " + e);
                } finally {
                    downloading = false;
                }
            }
        }, "apk-download").start();
    }
}
