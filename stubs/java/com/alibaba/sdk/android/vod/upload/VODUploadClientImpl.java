// Stand-in for the Aliyun VOD upload SDK's VODUploadClientImpl. There is no VOD service: the upload
// address that the app's backend issued for a video is a plain URL, and start() sends each added
// file's bytes there with an HTTP PUT (header X-Upload-Auth = the upload auth), on a background
// thread, reporting the file as started (where the app hands in the auth and address), its progress
// by parts, and succeeded. A refused auth (403) reports the token as expired and waits for
// resumeWithAuth; another failure reports onUploadFailed. When the system property api.base is set,
// the address's scheme, host and port are replaced by it, as for the app's other requests.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VODUploadClientImpl implements VODUploadClient {
    private final List<UploadFileInfo> files = new ArrayList<>();
    private final Map<UploadFileInfo, String> addresses = new HashMap<>();
    private VODUploadCallback callback;
    private long partSize = 1024 * 1024;
    private String auth;
    private boolean resumed;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath));
    }

    @Override
    public void start() {
        final List<UploadFileInfo> pending = new ArrayList<>(files);
        files.clear();
        new Thread(() -> {
            for (UploadFileInfo info : pending) {
                info.setStatus("UPLOADING");
                callback.onUploadStarted(info);
                String address;
                synchronized (this) {
                    address = addresses.get(info);
                }
                if (address == null) {
                    info.setStatus("FAIL");
                    callback.onUploadFailed(info, "NoUploadAddress", "no upload address was set for the file");
                    continue;
                }
                try {
                    int code;
                    while ((code = put(info, address)) == 403) {
                        synchronized (this) {
                            resumed = false;
                            callback.onUploadTokenExpired();
                            while (!resumed) wait();
                        }
                        callback.onUploadRetryResume();
                    }
                    if (code / 100 != 2) throw new java.io.IOException("HTTP " + code);
                    info.setStatus("SUCCESS");
                    callback.onUploadSucceed(info);
                } catch (Exception e) {
                    info.setStatus("FAIL");
                    callback.onUploadFailed(info, "UploadError", String.valueOf(e));
                }
            }
        }, "VOD-upload").start();
    }

    /** Sends the file's bytes to the address in parts of partSize, reporting progress; answers the HTTP code. */
    private int put(UploadFileInfo info, String address) throws Exception {
        URL url = new URL(address);
        String base = System.getProperty("api.base");
        if (base != null && !base.isEmpty()) {
            URL server = new URL(base);
            url = new URL(server.getProtocol(), server.getHost(), server.getPort(), url.getFile());
        }
        File file = new File(info.getFilePath());
        long size = file.length(), sent = 0;
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try {
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            c.setFixedLengthStreamingMode(size);
            c.setRequestProperty("Content-Type", "application/octet-stream");
            synchronized (this) {
                c.setRequestProperty("X-Upload-Auth", auth);
            }
            try (InputStream in = new FileInputStream(file); OutputStream out = c.getOutputStream()) {
                byte[] buf = new byte[(int) Math.min(partSize, 1 << 20)];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    sent += n;
                    callback.onUploadProgress(info, sent, size);
                }
            }
            return c.getResponseCode();
        } finally {
            c.disconnect();
        }
    }

    @Override
    public synchronized void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        auth = uploadAuth;
        addresses.put(info, uploadAddress);
        try {
            URL u = new URL(uploadAddress);
            String path = u.getPath().replaceFirst("^/", "");
            int slash = path.indexOf('/');
            info.setAddress(u.getProtocol() + "://" + u.getAuthority(), slash < 0 ? "" : path.substring(0, slash), path.substring(slash + 1));
        } catch (java.net.MalformedURLException e) {
            info.setAddress("", "", uploadAddress);
        }
    }

    @Override
    public synchronized void resumeWithAuth(String uploadAuth) {
        auth = uploadAuth;
        resumed = true;
        notifyAll();
    }

    @Override
    public void setRegion(String region) {
    }

    @Override
    public void setRecordUploadProgressEnabled(boolean enabled) {
    }

    @Override
    public void setPartSize(long partSize) {
        if (partSize > 0) this.partSize = partSize;
    }

    @Override
    public void setTemplateGroupId(String templateGroupId) {
    }

    @Override
    public void setStorageLocation(String storageLocation) {
    }

    @Override
    public void setTranscodeMode(boolean transcode) {
    }
}
