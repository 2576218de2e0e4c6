/*
 * Shows one showcase post's details and lets the logged-in user like it, complain about it or
 * delete it. onCreate binds the views and calls requestData, which reads the stored login record
 * and asks the presenter for the details. The presenter answers through the return* callbacks, and
 * returnStyleShowDetails hands the data to setData to fill the views. setData ends by starting
 * MyCompressTask, which reads the photo's pixel size over the network in the background and then
 * has Glide draw the photo scaled to the screen width. token, uid and aid are set in requestData
 * and reused by every later presenter call, and each successful change sets result code 10057 for
 * the caller.
 */
package com.belvalix.bean.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.contract.StyleShowDetailsContract;
import com.belvalix.bean.entity.StyleShowDetailsBean;
import com.belvalix.bean.presenter.StyleShowDetailsPresenter;
import com.belvalix.bean.utils.SpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 风采展示-详情 activity
 */
public class StyleShowDetailsActivity extends MyBaseActivity implements StyleShowDetailsContract.View {
    private static final String TAG = StyleShowDetailsActivity.class.getSimpleName();

    @BindView(R.id.style_show_details_tv_name)
    TextView tvName;
    @BindView(R.id.style_show_details_tv_age)
    TextView tvAge;
    @BindView(R.id.style_show_details_tv_place)
    TextView tvPlace;
    @BindView(R.id.style_show_details_tv_point)
    TextView tvPoint;
    @BindView(R.id.style_show_details_img_no)
    ImageView imgNo;
    @BindView(R.id.style_show_details_img_photo)
    ImageView imgPhoto;
    @BindView(R.id.style_show_details_img_laud)
    ImageView imgLaud;
    @BindView(R.id.style_show_details_tv_laud_num)
    TextView tvLaudNum;
    @BindView(R.id.style_show_details_ll_laud)
    LinearLayout llLaud;
    @BindView(R.id.style_show_details_tv_delete)
    TextView tvDelete;
    @BindView(R.id.style_show_details_tv_complaint)
    TextView tvComplaint;
    @BindView(R.id.style_show_details_tv_applaud_num)
    TextView tvAppLaudNum;
    @BindView(R.id.style_show_details_tv_ranking_num)
    TextView tvRankingNum;


    /**
     * Complaint dialog from the latest showComplaintDialog call, kept so returnComplaintShow can
     * close it after a successful submit.
     */
    private CustomDialog mComplaintDialog;
    /**
     * Complaint draft, kept across dialog openings so a reopened dialog shows it again; it is set
     * to empty on cancel.
     */
    private String complaintString;
    /**
     * Submit button of the current complaint dialog; complaintTextStatus restyles it, so it must
     * be assigned before that method runs.
     */
    private TextView tvSubmit;
    /**
     * Created only in requestData when a login record exists, otherwise null.
     */
    private StyleShowDetailsPresenter mPresenter;

    private String token;               //用户token，登录返回的token
    private int uid;                   //用户id，登录返回的uid
    private String aid;                //动态id
    /**
     * Only the values 0 and 1 change the like icon in setData; any other value leaves it as it
     * was.
     */
    private int inLikes;               //是否点赞过：0为未点赞，1为已点赞

    /**
     * Routes the three bound clicks. The like click sends nothing when no presenter was created,
     * and the other two only open confirmation dialogs.
     */
    @OnClick({R.id.style_show_details_ll_laud, R.id.style_show_details_tv_complaint, R.id.style_show_details_tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.style_show_details_ll_laud:
                if (null != mPresenter) mPresenter.postLikeShow(token, uid, aid);
                break;
            case R.id.style_show_details_tv_complaint:
                showComplaintDialog();
                break;
            case R.id.style_show_details_tv_delete:
                showDeleteDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_style_show_detaild);
        ButterKnife.bind(this);
        setIvBack();
        // The title starts from the name view's layout text; setData replaces it once the details
        // arrive.
        setTvTitle(tvName.getText().toString());
        requestData();
    }

    /**
     * Reads the post id from the launching intent's extras, which must be present. With a login
     * record it caches token and uid, builds a new presenter and shows the loading dialog that
     * returnStyleShowDetails closes later; without one, nothing is requested. It is called again
     * after a like succeeds, to reload the counts.
     */
    private void requestData() {
        aid = getIntent().getExtras().getString("aid");

        if (SpUtils.getLoginRecordLandBean(StyleShowDetailsActivity.this) != null) {
            token = SpUtils.getLoginRecordLandBean(StyleShowDetailsActivity.this).getData().getToken(); //用户token，登录返回的token
            uid = SpUtils.getLoginRecordLandBean(StyleShowDetailsActivity.this).getData().getId(); //用户id，登录返回的uid
            mPresenter = new StyleShowDetailsPresenter(StyleShowDetailsActivity.this);
            showLoadingDialog();
            mPresenter.postStyleShowDetails(token, uid, aid);
        }
    }

    /**
     * Builds a new complaint dialog on each call. Typed text goes through the watcher into
     * complaintString, which drives the submit button's style, and cancelling by button or back
     * press clears the draft.
     */
    public void showComplaintDialog() {
        mComplaintDialog = new CustomDialog(this, R.layout.dialog_style_complaint, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mComplaintDialog.setCancelable(true);
        tvSubmit = (TextView) mComplaintDialog.findViewById(R.id.dialog_style_complaint_tv_submit);             //提交
        TextView tvCancel = (TextView) mComplaintDialog.findViewById(R.id.dialog_style_complaint_tv_cancel);   //取消
        EditText edtComplaint = (EditText) mComplaintDialog.findViewById(R.id.dialog_style_complaint_edt_content);  //填写投诉内容
        edtComplaint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                complaintString = editable.toString();
                complaintTextStatus();
            }
        });
        // Restores a draft left by an earlier dialog; setText fires the watcher, so the submit
        // button also gets the pink style.
        if (!TextUtils.isEmpty(complaintString)) {
            edtComplaint.setText(complaintString);
            edtComplaint.setSelection(complaintString.length());
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mComplaintDialog.dismiss();
                complaintString = "";
                complaintTextStatus();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty draft only shows a toast; otherwise the loading dialog stays until
                // returnComplaintShow closes it.
                if (TextUtils.isEmpty(complaintString)) {
                    showToast(getResources().getString(R.string.please_state_the_reason_for_the_complaint));    //请陈述投诉理由
                } else {
                    showLoadingDialog();
                    // Re-reads the field so the text sent matches what is on screen.
                    complaintString = edtComplaint.getText().toString();
                    mPresenter.postComplaintShow(token, StyleShowDetailsActivity.this.uid, aid, complaintString);
                }
            }
        });

        mComplaintDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                complaintString = "";
                complaintTextStatus();
                LogUtils.e(TAG, "==UploadPhotoDialog OnCancelListener==");
            }
        });

        mComplaintDialog.show();
    }

    /**
     * Pink background when there is complaint text, gray when it is empty; the text stays white
     * either way.
     */
    private void complaintTextStatus() {
        if (!TextUtils.isEmpty(complaintString)) {
            tvSubmit.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_upload_photo_pink));
        } else {
            tvSubmit.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_gray_fill));
        }
        tvSubmit.setTextColor(ContextCompat.getColor(this, R.color.c_ffffff));
    }

    /**
     * Asks for delete confirmation in a dialog three quarters of the screen wide.
     */
    public void showDeleteDialog() {
        int displayWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        // Divides before multiplying, so a 1081 px display gives 270 * 3 = 810 px.
        int layoutWidth = (displayWidth / 4) * 3;

        final CustomDialog mDialog = new CustomDialog(this, R.layout.dialog_delete, layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(true);

        TextView tvCancel = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_cancel);
        TextView tvConfirm = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView tvContent = (TextView) mDialog.findViewById(R.id.dialog_delete_tv_content);
        tvContent.setText(getResources().getString(R.string.confirm_deletion));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog first; the loading dialog stays until returnDelShow, which
                // finishes the activity on success.
                mDialog.dismiss();
                showLoadingDialog();
                mPresenter.postDelShow(token, StyleShowDetailsActivity.this.uid, aid);
            }
        });

        mDialog.show();
    }

    //动态点赞，取消点赞的接口回调
    @Override
    public void returnLikeShow(BaseBean baseBean) {
        // On code 200, sets result 10057 and reloads the details through requestData, whose
        // callback closes the loading dialog. Any other outcome closes the loading dialog here,
        // and shows the message if a response came back.
        if (null != baseBean) {
            if (baseBean.getCode() == 200) {
                setResult(10057);
                requestData();
            } else {
                closeLoadingDialog();
                showToast(baseBean.getMsg());
            }
        } else {
            closeLoadingDialog();
        }
    }

    //动态投诉的接口回调
    @Override
    public void returnComplaintShow(BaseBean baseBean) {
        // Closes the complaint dialog and sets result 10057 only on code 200; the loading dialog
        // is closed in every case, a null response included.
        if (null != baseBean) {
            if (baseBean.getCode() == 200) {
                if (null != mComplaintDialog) mComplaintDialog.dismiss();
                setResult(10057);
            } else {
                showToast(baseBean.getMsg());
            }
        }
        closeLoadingDialog();
    }

    //动态删除的接口回调
    @Override
    public void returnDelShow(BaseBean baseBean) {
        // Success finishes the activity with result 10057; failures close the loading dialog and
        // stay on the page.
        if (null != baseBean) {
            if (baseBean.getCode() == 200) {
                setResult(10057);
                finish();
            } else {
                closeLoadingDialog();
                showToast(baseBean.getMsg());
            }
        } else {
            closeLoadingDialog();
        }
    }

    //动态详情的接口回调
    @Override
    public void returnStyleShowDetails(StyleShowDetailsBean styleShowDetailsBean) {
        // Any exception while filling the views is caught, so the loading dialog is still closed.
        try {
            if (null != styleShowDetailsBean) {
                if (styleShowDetailsBean.getCode() == 200) {
                    setData(styleShowDetailsBean.getData());
                } else {
                    showToast(styleShowDetailsBean.getMsg());
                }
            }
            closeLoadingDialog();
        } catch (Exception e) {
            closeLoadingDialog();
            e.printStackTrace();
        }
    }

    /**
     * Fills the views from one post. If the post's uid equals the logged-in uid, delete is enabled
     * and complaint disabled; otherwise it is the reverse, each with its own button style.
     */
    public void setData(StyleShowDetailsBean.DataBean data) {
        String address = data.getHabitation();          //籍贯
        int age = data.getAge();                        //年龄
        String nickname = data.getNickname();           //（乳名）昵称
        String photo = data.getPhoto();                 //	动态图片
        int likes = data.getLikes();                    //点赞数
        int ranking = data.getRanking();                //排名
        // This local uid hides the field; the comparison below uses this.uid for the logged-in
        // user.
        int uid = data.getUid();
        inLikes = data.getIn_likes();                   //是否点赞过：0为未点赞，1为已点赞

        if (this.uid == uid) {
            tvDelete.setClickable(true); //点击事件
            tvDelete.setBackground(ContextCompat.getDrawable(StyleShowDetailsActivity.this, R.drawable.btn_gray_border));
            tvDelete.setTextColor(ContextCompat.getColor(StyleShowDetailsActivity.this, R.color.c_222222));

            tvComplaint.setClickable(false); //点击事件
            tvComplaint.setBackground(ContextCompat.getDrawable(StyleShowDetailsActivity.this, R.drawable.btn_gray_fill));
            tvComplaint.setTextColor(ContextCompat.getColor(StyleShowDetailsActivity.this, R.color.c_ffffff));
        } else {
            tvDelete.setClickable(false); //点击事件
            tvDelete.setBackground(ContextCompat.getDrawable(StyleShowDetailsActivity.this, R.drawable.btn_gray_fill));
            tvDelete.setTextColor(ContextCompat.getColor(StyleShowDetailsActivity.this, R.color.c_ffffff));

            tvComplaint.setClickable(true); //点击事件
            tvComplaint.setBackground(ContextCompat.getDrawable(StyleShowDetailsActivity.this, R.drawable.btn_gray_border));
            tvComplaint.setTextColor(ContextCompat.getColor(StyleShowDetailsActivity.this, R.color.c_222222));
        }

        // Hides the location marker when there is no habitation text.
        if (TextUtils.isEmpty(address)) {
            tvPoint.setVisibility(View.GONE);
        } else {
            tvPoint.setVisibility(View.VISIBLE);
        }

        tvPlace.setText(address);
        tvAge.setText(age + "岁");
        tvName.setText(nickname);
        // The same like count goes to both count views.
        tvLaudNum.setText(likes + "");
        tvAppLaudNum.setText(likes + "");
        setTvTitle(tvName.getText().toString());

        // The extra badge shows only for ranking 1.
        if (ranking == 1) {
            imgNo.setVisibility(View.VISIBLE);
        } else {
            imgNo.setVisibility(View.GONE);
        }

        tvRankingNum.setText(ranking + "");

        //点赞状态，0为未点赞，1为已点赞
        if (inLikes == 0) {
            imgLaud.setImageResource(R.mipmap.icon_laud_normal);
            tvLaudNum.setTextColor(ContextCompat.getColor(StyleShowDetailsActivity.this, R.color.c_666666));
        } else if (inLikes == 1) {
            imgLaud.setImageResource(R.mipmap.icon_laud_press);
            tvLaudNum.setTextColor(ContextCompat.getColor(StyleShowDetailsActivity.this, R.color.c_FE7D99));
        }

        // The photo sizing task starts last, after all the text views are set.
        startTask(photo);
    }

    /**
     * Written by loadImageFromNetwork on the background thread; MyCompressTask keeps its own copy
     * from the return value instead.
     */
    private int[] widthHeight;
    /**
     * Latest photo task, kept so onPause can cancel it.
     */
    private MyCompressTask task;

    /**
     * A new task is made each time, since an AsyncTask instance can run only once. Exceptions from
     * creating or starting it are logged, not rethrown.
     */
    public void startTask(String url) {
        try {
            task = new MyCompressTask(StyleShowDetailsActivity.this);
            task.execute(url);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "===AsyncTask Exception===" + e.getMessage());
        }
    }

    /**
     * Gets the photo's size on a worker thread. Then, on the main thread, it has Glide load the
     * same URL into imgPhoto at a size that fills the screen width minus the view's side padding
     * and keeps the aspect ratio.
     */
    public class MyCompressTask extends AsyncTask<String, Void, String> {

        private Context mContext;
        int[] widthHeight;

        public MyCompressTask(Context context) {
            super();
            this.mContext = context;
        }

        @Override
        protected String doInBackground(String... params) {
            Log.v("compress-task", "decoding");
            String path = params[0];
            // Only the size is fetched here; the URL itself is passed on as the result.
            widthHeight = loadImageFromNetwork(params[0]);
            return path;
        }

        @Override
        protected void onPostExecute(String filePath) {
            Log.v("compress-task", "Done");

            int left_padding = imgPhoto.getPaddingLeft();
            int right_padding = imgPhoto.getPaddingRight();

            int width = widthHeight[0];
            int height = widthHeight[1];
            int moduleWidth = ScreenUtils.getScreenWidth() - left_padding - right_padding;
            // The height keeps the image's aspect ratio, multiplied before the integer division. A
            // 1000 x 1500 image on a 1080 px screen with 20 px padding on each side gives width
            // 1040 and height 1500 * 1040 / 1000 = 1560.
            int moduleHeight = height * moduleWidth / width;

            // override fixes the decoded size. The default long image shows while loading and on
            // error, and the disk cache keeps both the source and the resized result.
            RequestOptions requestOptions = new RequestOptions()
                    .priority(Priority.HIGH)
                    .error(R.mipmap.default_long_image)
                    .placeholder(R.mipmap.default_long_image)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(moduleWidth, moduleHeight)
                    .fitCenter();
            Glide.with(mContext)
                    .asBitmap()
                    .apply(requestOptions)
                    .load(filePath)
                    .into(imgPhoto);
        }
    }

    /**
     * Opens the URL and decodes only the image header to read its pixel width and height, with no
     * bitmap memory allocated. An empty URL returns the screen width and WRAP_CONTENT at once, and
     * a failed connection or read returns the same pair set before the try. The stream and
     * connection are closed in every case.
     */
    private int[] loadImageFromNetwork(String url) {
        if (TextUtils.isEmpty(url)) {
            int[] widthHeight1 = {ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT};
            return widthHeight1;
        }
        widthHeight = new int[]{ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT};
        HttpURLConnection openConnection = null;
        InputStream is = null;
        try {
            openConnection = (HttpURLConnection) new URL(url).openConnection();

            is = openConnection.getInputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, options);

            widthHeight = new int[2];
            widthHeight[0] = options.outWidth;
            widthHeight[1] = options.outHeight;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (openConnection != null) openConnection.disconnect();
        }
        return widthHeight;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a running task is cancelled. Passing true may interrupt the network read, and a
        // cancelled AsyncTask skips onPostExecute, so the photo is not loaded after a pause.
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            //不论任务执行多久， 终止当前任务
            task.cancel(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
