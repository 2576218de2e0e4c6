/*
 * Shows a scrolling list in which position 0 is a banner image and every later position is a
 * profile card with name, age, place, like count, like state and photo. Taps are reported through
 * two optional callbacks, which are copied into a holder only while it is bound. Each holder owns
 * a MyCompressTask. On bind, the adapter hands the task an image URL. The task reads only the
 * image's dimensions off the main thread, then sizes the picture on the main thread and loads it
 * with Glide into the holder's image view.
 */
package com.belvalix.bean.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.belvalix.bean.R;
import com.belvalix.bean.entity.StyleShowBean;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class StyleShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Backing list, whose size is the item count including the banner row. Only the nested banner
     * is read from the element at position 0; the other elements supply card data.
     */
    private List<StyleShowBean.DataBean.ListBean> mStyleShowList;
    private LayoutInflater mInflater;
    private StyleShowViewHolder.Callback mClickListener;
    private StyleShowTopHolder.Callback mTopListener;

    public void setClickListener(StyleShowViewHolder.Callback mClickListener) {
        this.mClickListener = mClickListener;
    }

    public void setTopListener(StyleShowTopHolder.Callback mTopListener) {
        this.mTopListener = mTopListener;
    }

    /**
     * View type for position 0. Any other value falls into the card branch of onCreateViewHolder.
     */
    public static final int TYPE_TOP = 0;

    public static final int TYPE_LIST = 1;

    public StyleShowAdapter(List<StyleShowBean.DataBean.ListBean> mStyleShowList, Context mContext) {
        this.mStyleShowList = mStyleShowList;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TYPE_TOP:
                return new StyleShowTopHolder(mInflater.inflate(R.layout.item_style_show_top, viewGroup, false));
            default:
                return new StyleShowViewHolder(mInflater.inflate(R.layout.item_style_show, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        ButterKnife.bind(this, viewHolder.itemView.getRootView());
        // The banner row also reads its element here, so position 0 needs an element whose
        // getData() is non-null.
        final StyleShowBean.DataBean.ListBean mListBean = mStyleShowList.get(i);
        if (viewHolder instanceof StyleShowViewHolder) {

            // The callback is copied only when it is set; otherwise the holder keeps whatever
            // callback it received earlier.
            if (mClickListener != null) {
                ((StyleShowViewHolder) viewHolder).setCallback(mClickListener);
            }

            final StyleShowViewHolder listHolder = (StyleShowViewHolder) viewHolder;

            String habitation = mListBean.getHabitation();
            int age = mListBean.getAge();
            String nickname = mListBean.getNickname();
            String photo = mListBean.getPhoto();
            int likes = mListBean.getLikes();
            int ranking = mListBean.getRanking();
            int in_likes = mListBean.getIn_likes();

            // Holders are recycled, so both visibility branches are set explicitly: tvPoint is
            // hidden for a null or empty habitation and shown otherwise.
            if (TextUtils.isEmpty(habitation)) {
                listHolder.tvPoint.setVisibility(View.GONE);
            } else {
                listHolder.tvPoint.setVisibility(View.VISIBLE);
            }
            listHolder.tvPlace.setText(habitation);

            // Age 25 is shown as "25岁". Likes are made into a string, for example 12 becomes "12",
            // because setText with an int would be read as a resource id.
            listHolder.tvAge.setText(age + "岁");
            listHolder.tvName.setText(nickname);
            listHolder.tvLaudNum.setText(likes + "");

            // in_likes 0 selects the normal like icon and 1 selects the pressed icon.
            if (in_likes == 0) {
                listHolder.imgLaud.setImageResource(R.mipmap.icon_laud_normal);
            } else if (in_likes == 1) {
                listHolder.imgLaud.setImageResource(R.mipmap.icon_laud_press);
            }

            // Ranking 1 gets the badge, the pressed background and white text. Every other ranking
            // resets the badge, the background and all five text colors, because a recycled holder
            // may have shown the top entry before.
            if (ranking == 1) {
                listHolder.imgNo.setVisibility(View.VISIBLE);
                listHolder.llContent.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_style_show_press));
                listHolder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                listHolder.tvAge.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                listHolder.tvPlace.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                listHolder.tvPoint.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                listHolder.tvLaudNum.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                listHolder.imgNo.setVisibility(View.GONE);
                listHolder.llContent.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_style_show_normal));
                listHolder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.c_222222));
                listHolder.tvAge.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
                listHolder.tvPlace.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
                listHolder.tvPoint.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
                listHolder.tvLaudNum.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
            }

            listHolder.startTask(photo, mContext);

            // The listeners report the position i of this bind, not a position looked up at click
            // time.
            listHolder.llLaud.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listHolder.callback != null) {
                        listHolder.callback.onLaudClickListener(listHolder.llLaud, i);
                    }
                }
            });

            listHolder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listHolder.callback != null) {
                        listHolder.callback.onDetailsClickListener(listHolder.llContent, i);
                    }
                }
            });

            // Photo taps are reported as detail taps, the same as taps on the content area.
            listHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listHolder.callback != null) {
                        listHolder.callback.onDetailsClickListener(listHolder.imgPhoto, i);
                    }
                }
            });
        } else if (viewHolder instanceof StyleShowTopHolder) {
            final StyleShowTopHolder topHolder = (StyleShowTopHolder) viewHolder;
            if (mTopListener != null) {
                topHolder.setCallback(mTopListener);
            }

            // The banner URL comes from the nested data of the element at position 0.
            topHolder.startTask(mListBean.getData().getBanner(), mContext);

            topHolder.imgBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (topHolder.callback != null) {
                        topHolder.callback.onImageClickListener(topHolder.imgBanner, i);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A list of n elements gives one banner row and n − 1 cards.
        return mStyleShowList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TOP;
        } else {
            return TYPE_LIST;
        }
    }

    /**
     * Holds one card's views, its tap callback and the task that loads its photo.
     */
    public static class StyleShowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_style_show_tv_name)
        TextView tvName;
        @BindView(R.id.item_style_show_tv_age)
        TextView tvAge;
        @BindView(R.id.item_style_show_tv_place)
        TextView tvPlace;
        @BindView(R.id.item_style_show_tv_point)
        TextView tvPoint;
        @BindView(R.id.item_style_show_img_no)
        ImageView imgNo;
        @BindView(R.id.item_style_show_img_laud)
        ImageView imgLaud;
        @BindView(R.id.item_style_show_img_photo)
        PorterShapeImageView imgPhoto;
        @BindView(R.id.item_style_show_ll_laud)
        LinearLayout llLaud;
        @BindView(R.id.item_style_show_ll_content)
        LinearLayout llContent;
        @BindView(R.id.item_style_show_tv_laud_num)
        TextView tvLaudNum;

        /**
         * The task is replaced rather than reused once started, because an AsyncTask instance can
         * be executed only once.
         */
        private MyCompressTask task;

        /**
         * Both methods receive the tapped view and the position from the holder's latest bind.
         */
        public interface Callback {
            void onLaudClickListener(View view, int position);

            void onDetailsClickListener(View view, int position);
        }

        private Callback callback;

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        /**
         * Binds the annotated fields, then creates a pending task with the item's context so that
         * the first startTask can execute it directly.
         */
        public StyleShowViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView.getRootView());
            task = new MyCompressTask(this, itemView.getContext());
        }

        /**
         * A running task is cancelled with interruption, so its onPostExecute is skipped and
         * cannot place an earlier row's image into this recycled holder. A finished task is
         * replaced because it cannot run again. A pending task, as after construction, is executed
         * as it is. Example: if one holder is bound to row 5 and then to row 9, row 5's task is
         * cancelled if it is still running.
         */
        public void startTask(String url, Context context) {
            // Cancel and replace old task that maybe running
            if (task.getStatus() == AsyncTask.Status.RUNNING) {
                task.cancel(true);
                task = new MyCompressTask(this, context);
            }
            if (task.getStatus() == AsyncTask.Status.FINISHED) {
                task = new MyCompressTask(this, context);
            }
            task.execute(url);
        }
    }

    /**
     * Holds the banner image view, its tap callback and the task that loads the banner; startTask
     * follows the same task rules as the card holder.
     */
    public static class StyleShowTopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_style_show_top_img_banner)
        RoundedImageView imgBanner;

        private MyCompressTask task;

        public interface Callback {
            void onImageClickListener(View view, int position);
        }

        private Callback callback;

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        public StyleShowTopHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView.getRootView());
            task = new MyCompressTask(this, itemView.getContext());
        }

        public void startTask(String url, Context context) {
            // Cancel and replace old task that maybe running
            if (task.getStatus() == AsyncTask.Status.RUNNING) {
                task.cancel(true);
                task = new MyCompressTask(this, context);
            }
            if (task.getStatus() == AsyncTask.Status.FINISHED) {
                task = new MyCompressTask(this, context);
            }
            task.execute(url);
        }
    }

    /**
     * Returns {width, height} of the image at imageUrl by decoding only its bounds, so no pixels
     * are allocated. The result starts as {screen width, WRAP_CONTENT}, and that default is
     * returned for an empty URL or when the connection or read throws. This method does network
     * I/O, so it must run off the main thread.
     */
    private static int[] loadImageFromNetwork(String imageUrl) {
        int[] widthHeight = new int[]{ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT};
        if (TextUtils.isEmpty(imageUrl)) {
            return widthHeight;
        }

        InputStream is = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            is = connection.getInputStream();

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true; //只读取图片尺寸
            BitmapFactory.decodeStream(is, null, options);

            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;

            widthHeight[0] = imageWidth;
            widthHeight[1] = imageHeight;

            return widthHeight;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream and the connection are released on every path, including the return with
            // the measured size.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return widthHeight;
    }

    /**
     * doInBackground measures the image on a worker thread. onPostExecute then runs on the main
     * thread, computes the display size and starts the Glide load. Only StyleShowTopHolder and
     * StyleShowViewHolder are handled; for any other holder the paddings stay 0 and nothing is
     * loaded.
     */
    public static class MyCompressTask extends AsyncTask<String, Void, String> {
        private RecyclerView.ViewHolder mHolder;
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the background
         * write visible on the main thread.
         */
        private int[] widthHeight;
        private int paddingLeft, paddingRight;
        private StyleShowViewHolder viewHolder;
        private StyleShowTopHolder topHolder;
        private Context mContext;

        public MyCompressTask(RecyclerView.ViewHolder viewHolder, Context context) {
            mHolder = viewHolder;
            this.mContext = context;
        }

        @Override
        protected String doInBackground(String... paths) {
            Log.v("compress-task", "decoding");
            // Only the first argument is used. The URL is returned unchanged so that onPostExecute
            // knows what to load.
            String path = paths[0];
            widthHeight = loadImageFromNetwork(paths[0]);
            return path;
        }

        @Override
        protected void onPostExecute(String path) {
            Log.v("compress-task", "Done");
            RequestOptions options;

            // The padding is read from the target image view, so the picture spans the screen
            // width minus that view's horizontal padding.
            if (mHolder instanceof StyleShowTopHolder) {
                topHolder = (StyleShowTopHolder) mHolder;
                paddingLeft = topHolder.imgBanner.getPaddingLeft();
                paddingRight = topHolder.imgBanner.getPaddingRight();
            } else if (mHolder instanceof StyleShowViewHolder) {
                viewHolder = (StyleShowViewHolder) mHolder;
                paddingLeft = viewHolder.imgPhoto.getPaddingLeft();
                paddingRight = viewHolder.imgPhoto.getPaddingRight();
            }

            int w = widthHeight[0];
            int h = widthHeight[1];
            // Keeps the image's aspect ratio at the available width. Example: a 1080 px screen
            // with 20 px of padding on each side gives a width of 1040, so an 800 × 600 image gets
            // a height of 600 × 1040 / 800 = 780. Multiplying before dividing keeps integer
            // precision.
            final int width = ScreenUtils.getScreenWidth() - paddingLeft - paddingRight;
            final int height = h * width / w;


            // override fixes the decoded size to the computed width and height.
            // DiskCacheStrategy.ALL caches both the source data and the resized result.
            options = new RequestOptions()
                    .priority(Priority.HIGH)
                    .error(R.mipmap.default_long_image)
                    .placeholder(R.mipmap.default_long_image)
                    .fitCenter()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(width, height);

            if (!TextUtils.isEmpty(path)) {
                // A URL containing ".gif" or ".GIF" anywhere loads as an animated GIF; every other
                // URL loads as a still bitmap.
                if (path.contains(".gif") || path.contains(".GIF")) {
                    if (mHolder instanceof StyleShowTopHolder) {
                        topHolder = (StyleShowTopHolder) mHolder;
                        Glide.with(mContext)
                                .asGif()
                                .apply(options)
                                .load(path)
                                .into(topHolder.imgBanner);
                    } else if (mHolder instanceof StyleShowViewHolder) {
                        viewHolder = (StyleShowViewHolder) mHolder;
                        Glide.with(mContext)
                                .asGif()
                                .apply(options)
                                .load(path)
                                .into(viewHolder.imgPhoto);
                    }
                } else {
                    if (mHolder instanceof StyleShowTopHolder) {
                        topHolder = (StyleShowTopHolder) mHolder;
                        Glide.with(mContext)
                                .asBitmap()
                                .apply(options)
                                .load(path)
                                .into(topHolder.imgBanner);
                    } else if (mHolder instanceof StyleShowViewHolder) {
                        viewHolder = (StyleShowViewHolder) mHolder;
                        Glide.with(mContext)
                                .asBitmap()
                                .apply(options)
                                .load(path)
                                .into(viewHolder.imgPhoto);
                    }
                }
            } else {
                // A null or empty path skips Glide and shows the default image directly.
                if (mHolder instanceof StyleShowTopHolder) {
                    topHolder = (StyleShowTopHolder) mHolder;
                    topHolder.imgBanner.setImageResource(R.mipmap.default_long_image);
                } else if (mHolder instanceof StyleShowViewHolder) {
                    viewHolder = (StyleShowViewHolder) mHolder;
                    viewHolder.imgPhoto.setImageResource(R.mipmap.default_long_image);
                }
            }
        }
    }
}
