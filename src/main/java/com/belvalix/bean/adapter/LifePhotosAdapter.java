/*
 * Binds rows of a photo list through MyCommonAdapter. setDate points the adapter's own view fields
 * at the row being bound with ButterKnife, loads the picture through GlideImageLoader together
 * with a progress bar, and routes delete and picture taps to a Callback. Because the fields live
 * on the adapter rather than in a per-row holder, they refer to whichever row was bound last. A
 * separate AsyncTask path reads only an image's dimensions over HTTP off the main thread, then
 * loads the image into imgBanner on the main thread at screen width, keeping its aspect ratio.
 * startTask hands each URL to a task that has not run yet.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belvalix.bean.R;
import com.belvalix.bean.common.GlideImageLoader;
import com.belvalix.bean.common.MyCommentViewHolder;
import com.belvalix.bean.common.MyCommonAdapter;
import com.belvalix.bean.entity.LifePhotosBean;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class LifePhotosAdapter extends MyCommonAdapter<LifePhotosBean.DataBean> {

    /**
     * These fields are reassigned by ButterKnife.bind in setDate for every row that is bound.
     */
    @BindView(R.id.item_life_photos_tv_delete)
    TextView tvDelete;
    @BindView(R.id.item_life_photos_img_banner)
    RoundedImageView imgBanner;
    @BindView(R.id.item_life_photos_img_bar)
    ProgressBar imgBar;


    /***************************** Picture acquisition ******************************/

    private MyCompressTask task;

    /**
     * doInBackground fetches the dimensions and returns the URL unchanged, so onPostExecute
     * receives the URL to load along with the stored size.
     */
    public class MyCompressTask extends AsyncTask<String, Void, String> {
        private Context mContext;
        /**
         * Set by doInBackground before onPostExecute reads it, as a {width, height} pair.
         */
        private int[] widthHeight;

        public MyCompressTask(Context context) {
            super();
            this.mContext = context;
        }

        @Override
        protected String doInBackground(String... params) {
            Log.v("compress-task", "decoding");
            String key = params[0];

            widthHeight = loadImageFromNetwork(params[0]);
            return key;
        }

        @Override
        protected void onPostExecute(String key) {
            Log.v("compress-task", "Done");
            int widths = widthHeight[0];
            int heights = widthHeight[1];
            int screenWidth = ScreenUtils.getScreenWidth();
            // The height is scaled so the image keeps its aspect ratio at full screen width. For
            // example, an 800x600 image on a 1080-px screen gives 600*1080/800 = 810. Multiplying
            // before dividing keeps precision in the integer math.
            int screenHeight = heights * screenWidth / widths;

            // override makes Glide decode at the computed size instead of measuring the target
            // view. fitCenter scales within that size, and dontAnimate skips the transition from
            // the placeholder.
            RequestOptions options = new RequestOptions()
                    .priority(Priority.HIGH) // 优先级
                    .error(R.mipmap.default_long_image) // 出错图片
                    .placeholder(R.mipmap.default_long_image) // 设置占位图
                    .fitCenter()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(screenWidth, screenHeight);// 告诉 Glide 你要要的尺寸
            if (!TextUtils.isEmpty(key)) {
                // Only the exact substrings ".gif" and ".GIF" take the animated path; a mixed-case
                // ".Gif" is loaded as a bitmap.
                if (key.contains(".gif") || key.contains(".GIF")) {
                    Glide.with(mContext)
                            .asGif()
                            .apply(options)
                            .load(key)
                            .into(imgBanner);
                } else {
                    Glide.with(mContext)
                            .asBitmap()
                            .apply(options)
                            .load(key)
                            .into(imgBanner);
                }
            } else {
                Glide.with(mContext)
                        .asBitmap()
                        .apply(options)
                        .load(key)
                        .into(imgBanner);
            }


        }
    }

    /**
     * An AsyncTask can execute only once, so a running task is cancelled and replaced and a
     * finished task is replaced. A task that is still pending is executed as is.
     */
    public void startTask(String thumbUrl) {
        if (task == null) {
            task = new MyCompressTask(mContext);
        }
        if (task.getStatus() == AsyncTask.Status.RUNNING) {
            // cancel(true) interrupts the worker, and a cancelled task gets onCancelled instead of
            // onPostExecute. This way only the newest URL is loaded into imgBanner.
            task.cancel(true);
            task = new MyCompressTask(mContext);
        }
        if (task.getStatus() == AsyncTask.Status.FINISHED) {
            task = new MyCompressTask(mContext);
        }
        task.execute(thumbUrl);
    }

    // Reads only the image bounds; falls back to screen width x WRAP_CONTENT
    private static int[] loadImageFromNetwork(String imageUrl) {
        // The fallback pair is returned for an empty URL, a malformed URL or an I/O failure. Its
        // height is the WRAP_CONTENT constant rather than a pixel size.
        int screenWidth = ScreenUtils.getScreenWidth();
        int[] ccc = {screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT};
        if (TextUtils.isEmpty(imageUrl)) {
            return ccc;
        }
        try {

            URL mImageUrl = new URL(imageUrl);
            HttpURLConnection httpConnection = (HttpURLConnection) mImageUrl.openConnection();
            InputStream in = httpConnection.getInputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream allocates no bitmap and only fills
            // outWidth and outHeight from the image header; both are -1 if the stream cannot be
            // decoded.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);

           int width=options.outWidth;
           int height=options.outHeight;

            // The order {width, height} must match the indexes that onPostExecute reads.
            int[] aaa = {width, height};
            return aaa;

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ccc;
    }
    /***************************** Picture acquisition ******************************/

    public LifePhotosAdapter(List<LifePhotosBean.DataBean> list, Context context) {
        // Passes the row layout to MyCommonAdapter, which supplies list and mContext to the
        // methods below.
        super(list, context, R.layout.item_life_photos);
    }

    @Override
    public void setDate(MyCommentViewHolder holder, final int position) {
        final View mView = holder.getConverView();
        // Binding onto the adapter itself points the shared fields at this row's views, so
        // everything below must use them before another row is bound.
        ButterKnife.bind(LifePhotosAdapter.this, mView);
        String pic = list.get(position).getPic();
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .error(R.mipmap.default_long_image)
                .placeholder(R.mipmap.default_long_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // A new loader is created on each bind, with this row's picture view and progress bar.
        GlideImageLoader imageLoader = new GlideImageLoader(imgBanner, imgBar);
        imageLoader.load(pic, options);


        // Both listeners capture the position passed to this bind and are replaced on every
        // rebind.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onDelClickListener(v, position);
                }
            }
        });

        imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onItemClickListener(v, position);
                }
            }
        });

    }


    /**
     * Optional; both click handlers check it for null, so taps are dropped until setCallback runs.
     */
    private Callback callback;

    public interface Callback {
        void onDelClickListener(View view, int position);

        void onItemClickListener(View view, int position);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
