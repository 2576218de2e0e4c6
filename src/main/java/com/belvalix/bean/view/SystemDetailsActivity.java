/*
 * Shows one system message. It posts a read request for the message id passed in the launching
 * intent, then fills the text view from the reply. When the reply carries a picture URL, it starts
 * a background task that opens the URL only to read the image's pixel size. Back on the UI thread,
 * the task scales the height to the padded screen width and lets Glide load the image at that
 * size. The task is cancelled in onPause if it is still running.
 */
package com.belvalix.bean.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.SystemDetailsContract;
import com.belvalix.bean.entity.AdviseReadBean;
import com.belvalix.bean.presenter.SystemDetailsPresenter;
import com.belvalix.bean.utils.SpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * desc：系统消息详情
 */

public class SystemDetailsActivity extends MyBaseActivity implements SystemDetailsContract.View {
    private static final String TAG = SystemDetailsActivity.class.getSimpleName();

    @BindView(R.id.system_details_img_photo)
    ImageView imgPhoto;
    @BindView(R.id.system_details_img_bar)
    ProgressBar imgBar;
    @BindView(R.id.system_details_rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.system_details_tv_content)
    TextView tvContent;

    /**
     * The most recent image task, kept so onPause can cancel it while it still runs.
     */
    private MyCompressTask task;
    /**
     * Written on the worker thread by loadImageFromNetwork when the read succeeds. A failed read
     * returns the screen width and WRAP_CONTENT instead.
     */
    private int[] widthHeight; // 长宽
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_system_details);
        ButterKnife.bind(this);

        setIvBack();
        setTvTitle(getResources().getString(R.string.message_details));

        // Runs after ButterKnife.bind, so the reply handler finds the views already bound.
        requestData();
    }

    private void requestData() {
        // The loading dialog shown here is closed at the end of returnAdviseRead, whatever the
        // reply holds.
        showLoadingDialog();
        String token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        int id = SpUtils.getLoginRecordLandBean(this).getData().getId();
        // The message id comes from the launching intent's "aid" extra; token and user id come
        // from the saved login record.
        String aid = getIntent().getStringExtra("aid");
        new SystemDetailsPresenter(this).postAdviseRead(token, id, aid);
    }

    @Override
    public void returnAdviseRead(AdviseReadBean bean) {
        if (bean != null) {
            if (bean.getCode() == 200) {
                AdviseReadBean.DataBean data = bean.getData();
                String photo = data.getPic();
                String content = data.getTxt();
                // An empty picture URL hides the whole photo area and starts no task, so no
                // network read happens.
                if (TextUtils.isEmpty(photo)) {
                    rlPhoto.setVisibility(View.GONE);
                } else {
                    rlPhoto.setVisibility(View.VISIBLE);
                    startTask(photo);
                }
                if (TextUtils.isEmpty(content)) {
                    tvContent.setVisibility(View.GONE);
                } else {
                    tvContent.setVisibility(View.VISIBLE);
                }
                // The text is set even when empty; in that case the view has just been hidden.
                tvContent.setText(content);
            } else {
                // Any code other than 200 only shows the server's message, and a null bean skips
                // straight to closing the dialog.
                showToast(bean.getMsg());
            }
        }
        closeLoadingDialog();
    }

    public void startTask(String photo) {
        try {
            // A fresh task is made for each call because an AsyncTask instance can be executed
            // only once; an exception from execute is logged, not rethrown.
            task = new MyCompressTask(this);
            //执行异步任务
            task.execute(photo);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "===AsyncTask Exception===" + e.getMessage());
        }
    }
    // 通过URL链接得到网络上图片的宽高
    private int[] loadImageFromNetwork(String imgUrl) {
        // Called from doInBackground, so this blocking network read runs off the UI thread; an
        // empty URL falls back to the screen width and WRAP_CONTENT.
        if (TextUtils.isEmpty(imgUrl)) {
            return new int[]{ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT};
        }
        HttpURLConnection conn = null;
        InputStream inputStream = null;
        try {
            URL url = new URL(imgUrl);
            //打开一个连接，然后得到一个输入流
            conn = (HttpURLConnection) url.openConnection();
            inputStream = conn.getInputStream();
            // 只读取bitmap的Bounds尺寸，此时返回的bitmap为null
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
            // builds no bitmap, so no pixel memory is allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            widthHeight = new int[]{options.outWidth, options.outHeight};
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return new int[]{ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT};
        } catch (IOException e) {
            e.printStackTrace();
            return new int[]{ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT};
        } finally {
            // Runs on both the success and the failure paths, so the stream is closed and the
            // connection released before either return.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Reached only when the read succeeded; this is the same array just stored in the field.
        return widthHeight;

    }

    // 在后台获取图片宽高，然后按屏幕宽度加载图片
    public class MyCompressTask extends AsyncTask<String, Integer, String> {

        private Context mContext;
        /**
         * Separate from the activity's field of the same name; onPostExecute reads this one.
         */
        int[] widthHeight; //图片宽高

        public MyCompressTask(Context context) {
            mContext = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread before doInBackground, so touching the view is allowed here.
            imgBar.setVisibility(View.VISIBLE);
        }

        //执行的任务
        @Override
        protected String doInBackground(String... params) { // 图片路径
            Log.v("compress-task", "decoding");

            //解析图片尺寸
            String imgPath = params[0];
            // On success this fills both this task's field and the activity's field with one array.
            widthHeight = loadImageFromNetwork(imgPath);

            //加载进度条更新
            for (int i = 0; i < 100; i++) {
                // Progress 0 to 99 is published only after the size read has finished, and
                // onProgressUpdate just logs it.
                publishProgress(i);
            }

            // The URL itself is handed on to onPostExecute, which loads it with Glide.
            return imgPath;
        }

        //有新的进度更新时调用
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            int progress = values[0];
            LogUtils.e(TAG, "==--进度更新--==" + progress);
        }

        @Override
        protected void onPostExecute(String photoPath) {
            //异步任务结束，返回结果在这里处理
            Log.v("compress-task", "Done");
            // Not called once the task is cancelled; AsyncTask calls onCancelled instead.
            imgBar.setVisibility(View.GONE);
            int paddingLeft = imgPhoto.getPaddingLeft();
            int paddingRight = imgPhoto.getPaddingRight();
            int width = widthHeight[0];
            int height = widthHeight[1];
            // The target width is the screen width minus the image view's left and right padding.
            int screenWidth = ScreenUtils.getScreenWidth() - paddingLeft - paddingRight;
            // Keeps the aspect ratio by multiplying before the integer divide: an 800x1200 image
            // on a 1080-pixel width with no padding gives 1200 * 1080 / 800 = 1620.
            int activityGoodsHeight = height * screenWidth / width;

            // override fixes the loaded size to the computed width and height; the default long
            // image shows while loading and on error.
            RequestOptions options = new RequestOptions()
                    .priority(Priority.HIGH) // 任务优先级  HIGH
                    .error(R.mipmap.default_long_image)
                    .placeholder(R.mipmap.default_long_image)
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(screenWidth, activityGoodsHeight);
            Glide.with(mContext).asBitmap().apply(options).load(photoPath).into(imgPhoto);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // 停止任务
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            task.cancel(true);
        }
    }
}
