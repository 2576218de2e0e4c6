/*
 * Lets a signed-in user file a report. It loads a list of report reasons, lets the user tick one,
 * type remarks and attach up to eight pictures, then sends everything through ComplaintPresenter.
 * Pictures are picked with PictureSelector under request code 188. A pick or a deletion uploads
 * the whole current set again through AlbumUploadPresenter, and returnAlbumUpload then replaces
 * imageList with the returned values; the submit button sends exactly that list. The reason list,
 * the picker grid and the delete broadcast share the mList, selectList and mPickerAdapter fields,
 * which onCreate sets up before any callback can arrive. A successful submit hands result code
 * 11012 back to the caller and closes the screen.
 */
package com.belvalix.bean.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.ComplaintReportAdapter;
import com.belvalix.bean.adapter.GridImageAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.FullyGridLayoutManager;
import com.belvalix.bean.common.GlideEngine;
import com.belvalix.bean.common.ListViewForScrollView;
import com.belvalix.bean.contract.AlbumUploadContract;
import com.belvalix.bean.contract.ComplaintContract;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.ConditionBean;
import com.belvalix.bean.im.bean.IMBlackBean;
import com.belvalix.bean.presenter.AlbumUploadPresenter;
import com.belvalix.bean.presenter.ComplaintPresenter;
import com.belvalix.bean.utils.CompressImageUtils;
import com.belvalix.bean.utils.FileUtils;
import com.belvalix.bean.utils.SpUtils;

import github.ll.view.FloatOnKeyboardLayout;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Serves as both the complaint view and the album upload view, so both presenters call back into
 * this activity. Each callback closes the loading dialog opened before its request, except
 * returnMiMcBlack on success, which chains a further request whose reply closes it.
 */
@SuppressLint("SourceLockedOrientationActivity")
public class ComplaintReportActivity extends MyBaseActivity implements ComplaintContract.View, AlbumUploadContract.View{

    private static final String TAG = ComplaintReportActivity.class.getSimpleName();
    @BindView(R.id.complaint_report_lsv_reason)
    ListViewForScrollView lsvReason;
    @BindView(R.id.complaint_report_edt_remarks)
    EditText edtRemarks;
    @BindView(R.id.complaint_report_tv_submit)
    TextView tvSubmit;
    @BindView(R.id.complaint_report_recycler_photo)
    RecyclerView recyclerPhoto;
    @BindView(R.id.complaint_report_rl)
    FloatOnKeyboardLayout complaintReportRl;
    /**
     * Filled from the stored login record in setComplaintReportAdapter; if no record exists they
     * stay 0 and null and are still sent with the complaint.
     */
    private int uid;
    private String token;
    private ComplaintPresenter mPresenter;
    private ComplaintReportAdapter mAdapter;
    /**
     * Backing list of the reason adapter; returnComplaintList clears and refills this same
     * instance, so it must not be replaced after the adapter is built.
     */
    private List<ConditionBean.DataBean> mList;
    /**
     * Id of the ticked reason, set together with complaint by the adapter callback; an empty
     * complaint is what blocks submission.
     */
    private int complaintId;
    private int cid;
    private AlbumUploadPresenter aPresenter;
    private String complaint;
    /**
     * Taken from the launching intent and passed unchanged to postComplaintList.
     */
    private String mind;
    private File file;
    /**
     * Values returned by the most recent successful album upload, with entries whose state is
     * error left out; this list, not the picker grid, is what the complaint carries.
     */
    private List<String> imageList = new ArrayList<String>();
    /**
     * Upper bound for pictures in the gallery, camera and grid; returnAlbumUpload drops the grid
     * limit to 1 when the first selected item is a video.
     */
    private int maxSelectNum = 8;
    private GridImageAdapter mPickerAdapter;
    /**
     * Passed to openGallery, so the gallery lists images only.
     */
    private int chooseMode = PictureMimeType.ofImage();
    CustomDialog selDialog;
    /**
     * Last result from the picker, set in onActivityResult and read by returnAlbumUpload to
     * refresh the grid after the server accepts the upload.
     */
    private List<LocalMedia> selectList;
    private int themeId;
    private int language = -1;
    private boolean isWeChatStyle;
    /**
     * Multipart pieces for the next album upload, keyed by a form header fragment; rebuilt from
     * scratch by each pick and each deletion.
     */
    private Map<String, RequestBody> params;
    private PictureCropParameterStyle mCropParameterStyle;
    private PictureParameterStyle mPictureParameterStyle;
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    private String mobile;

    /**
     * Views are bound before initView and initPictureSelector use them; savedInstanceState is
     * forwarded so a restored screen can refill its picked items and skip the cache wipe.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_complaint_report);
        ButterKnife.bind(this);
        initView();
        initPictureSelector(savedInstanceState);
    }

    /**
     * Sets the title bar, loads the reasons, and ties the floating keyboard layout to the submit
     * button with zero margin; the keyboard popup listener is left empty.
     */
    private void initView() {
        setIvBack();
        setTvTitle(getResources().getString(R.string.complaint_report));
        setComplaintReportAdapter();
        complaintReportRl.setAnchor(tvSubmit);
        complaintReportRl.setPopupListener(new FloatOnKeyboardLayout.OnKeyboardPopupListener() {
            @Override
            public void onKeyboardPopup(boolean isPopup) {

            }
        });
        complaintReportRl.setMarginKeyboard(0);
    }

    /**
     * Hides the soft keyboard when a press starts outside the focused EditText, then lets normal
     * dispatch continue. Other events go straight to the window and fall back to onTouchEvent when
     * no view consumes them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true when the focused view is an EditText and the touch lies outside its bounds in
     * window coordinates, with the edges counting as outside. Example: a field at left 40, top
     * 300, 600 wide and 200 tall gives right 640 and bottom 500; a touch at (100, 550) fails y <
     * 500, so the keyboard is hidden. Any other focused view, or none, returns false.
     */
    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }
    /**
     * Reads id, mobile and mind from the launching intent and takes token and uid from the saved
     * login record when there is one. It then creates both presenters and requests the reason list
     * under a loading dialog that returnComplaintList closes.
     */
    private void setComplaintReportAdapter() {
        Bundle bundle = getIntent().getExtras();
        cid = bundle.getInt("id");
        mobile = bundle.getString("mobile");
        mind = bundle.getString("mind");

        if (SpUtils.getLoginRecordLandBean(ComplaintReportActivity.this) != null) {
            token  = SpUtils.getLoginRecordLandBean(ComplaintReportActivity.this).getData().getToken();
            uid  = SpUtils.getLoginRecordLandBean(ComplaintReportActivity.this).getData().getId();
        }
        mPresenter = new ComplaintPresenter(this);
        aPresenter = new AlbumUploadPresenter(this);
        showLoadingDialog();
        mPresenter.postComplaintList(mind);

        mList = new ArrayList<>();
        mAdapter = new ComplaintReportAdapter(mList, ComplaintReportActivity.this);
        lsvReason.setAdapter(mAdapter);
        mAdapter.setCallBack(new ComplaintReportAdapter.CallBack() {

            // Remembers the reason id and text at the clicked position and redraws the list so the
            // adapter shows the new selection.
            @Override
            public void onChooseClick(View v, int pos) {
                complaintId = mList.get(pos).getId();
                complaint = mList.get(pos).getVal();
                mAdapter.setSelectionPosition(pos);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Offers album, camera or cancel in a dialog that closes when touched outside; each button
     * dismisses it, and the first two do so after launching the picker under request code 188.
     */
    private void showPopPicture() {
        selDialog = new CustomDialog(this,R.layout.pop_sel_pic_way,LinearLayout.LayoutParams.WRAP_CONTENT);
        selDialog.setCanceledOnTouchOutside(true);
        selDialog.show();
        selDialog.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseFromAlbum();
                selDialog.dismiss();
            }
        });
        selDialog.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseFromCamera();
                selDialog.dismiss();
            }
        });
        selDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selDialog.dismiss();
            }
        });
    }

    /**
     * Submits only once a reason is ticked. The remarks are trimmed and the pictures go as
     * imageList, so items still uploading or rejected by the server are not part of the report.
     */
    @OnClick({R.id.complaint_report_tv_submit})
    public void onViewClicked() {
        if (TextUtils.isEmpty(complaint)) {
            com.blankj.utilcode.util.ToastUtils.showLong("请选择举报原因");
        } else {
            showLoadingDialog();
            mPresenter.postComplaint(token, uid, "", complaintId, edtRemarks.getText().toString().trim(), imageList, mobile);
        }
    }

    /**
     * Replaces the reason list only on code 200; on any other answer the old, possibly empty list
     * stays and the dialog is still closed.
     */
    @Override
    public void returnComplaintList(ConditionBean bean) {
        if (bean != null && bean.getCode() == 200) {
            mList.clear();
            mList.addAll(bean.getData());
            mAdapter.notifyDataSetChanged();
        }
        closeLoadingDialog();
    }

    /**
     * Shows the server message, and on code 200 returns result 11012 to the caller and finishes;
     * otherwise the screen stays so the user can try again.
     */
    @Override
    public void returnComplaint(BaseBean bean) {
        com.blankj.utilcode.util.ToastUtils.showLong(bean.getMsg());
        if (bean != null && bean.getCode() == 200) {
            setResult(11012);
            finish();
        }
        closeLoadingDialog();
    }

    /**
     * When the presenter reports success here, the complaint is sent with the same arguments as
     * the submit button and the dialog stays open for returnComplaint; otherwise the dialog is
     * closed because no further request follows.
     */
    @Override
    public void returnMiMcBlack(IMBlackBean bean) {
        if (bean != null && bean.getCode() == 200) {
            mPresenter.postComplaint(token, uid, "", complaintId, edtRemarks.getText().toString().trim(), imageList, mobile);
        } else {
            closeLoadingDialog();
        }
    }

    /**
     * Rebuilds imageList from the upload reply, skipping entries whose state is error; for
     * example, three files answered ok, error, ok give a list of two values. If anything survived,
     * the grid is reset to selectList with a limit of 1 when its first item is a video and 8
     * otherwise. If nothing survived, the first entry's value is shown as a toast, and any other
     * reply shows the server message instead.
     */
    @Override
    public void returnAlbumUpload(AlbumUploadBean bean) {
        if (bean != null && bean.getData() != null && bean.getCode() == 200) {
            List<AlbumUploadBean.DataBean> list = bean.getData();
            imageList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.equals(list.get(i).getState(), "error")) {
                    imageList.add(list.get(i).getVar());
                }
            }
            if (imageList.size() != 0) {
                if (selectList.size() >= 1) {
                    if (PictureMimeType.isHasVideo(selectList.get(0).getMimeType())) {
                        mPickerAdapter.setSelectMax(1);
                    }else {
                        mPickerAdapter.setSelectMax(maxSelectNum);
                    }
                    mPickerAdapter.setList(selectList);
                    mPickerAdapter.notifyDataSetChanged();
                }
            } else {
                showToast(list.get(0).getVar());
            }
        } else {
            com.blankj.utilcode.util.ToastUtils.showLong(bean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * Wipes the picker cache only on a fresh start, sets the dark picker theme, and builds a
     * three-column grid with 8 dp gaps between cells but none at the outer edges. A saved
     * selectorList, if present, refills the grid before the limit of 8 is applied. The delete
     * broadcast from the external preview is registered here and released in onDestroy.
     */
    private void initPictureSelector(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            clearCache();
        }

        themeId = R.style.picture_WeChat_style;
        isWeChatStyle = true;
        mWindowAnimationStyle = new PictureWindowAnimationStyle();
        getWeChatStyle();

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerPhoto.setLayoutManager(manager);
        int spanCount = 3;
        int spacing = ScreenUtils.dip2px(this, 8.0F);
        boolean includeEdge = false;
        recyclerPhoto.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        mPickerAdapter = new GridImageAdapter(getContext(), onAddPicClickListener, onDelPicClickListener);

        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            mPickerAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
        }
        mPickerAdapter.setSelectMax(maxSelectNum);
        recyclerPhoto.setAdapter(mPickerAdapter);

        mPickerAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> selectList1 = mPickerAdapter.getData();
            if (selectList1.size() > 0) {
                LocalMedia media = selectList1.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                // The codes 2 and 3 are the library's video and audio types, as the case comments
                // mark; anything else opens the multi-image preview at the tapped index.
                switch (mimeType) {
                    case 2:
                        // 视频
                        PictureSelector.create(ComplaintReportActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(mPictureParameterStyle)
                                .externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 音频
                        PictureSelector.create(ComplaintReportActivity.this).externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    default:
                        // 预览
                        PictureSelector.create(ComplaintReportActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(mPictureParameterStyle)
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .isNotPreviewDownload(true)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList1);
                        break;
                }
            }
        });
        BroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
    }
    /**
     * Tapping the grid's add cell opens the album or camera chooser.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showPopPicture();
        }
    };

    /**
     * After the grid reports a deletion, the remaining items are uploaded again so imageList
     * matches what is shown.
     */
    private GridImageAdapter.onDelPicClickListener onDelPicClickListener = new GridImageAdapter.onDelPicClickListener() {
        @Override
        public void onDelPicClick(int position) {
            initDeletePic();
        }
    };

    /**
     * 重新上传当前剩余的图片
     */
    private void initDeletePic() {
        // Builds a part for every remaining item with a path. Compressed items use their
        // compressed file, videos their own file, and other images pass through
        // CompressImageUtils.radioImage first; content paths are swapped for the AndroidQToPath
        // copy.
        params = new HashMap<String, RequestBody>();
        for (LocalMedia media : mPickerAdapter.getData()) {
            if (!TextUtils.isEmpty(media.getPath())){
                if (media.isCompressed()) {
                    file = new File(media.getCompressPath());
                } else {
                    if ( PictureMimeType.isHasVideo(media.getMimeType())) {
                        file = new File(PictureMimeType.isContent(media.getPath())
                                ? media.getAndroidQToPath() : media.getPath());
                    } else {
                        file = CompressImageUtils.radioImage(new File(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath()));
                    }
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                // The key closes the field name image[] and appends a filename clause so the part
                // header carries the file name. Identical file names share one key, and only the
                // last of those files is kept.
                params.put("image[]\";filename=\"" + file.getName(), requestBody);
            }
        }
        // With nothing left, no request is made and imageList is emptied, so a later submit sends
        // no pictures.
        if (params == null || params.size() == 0) {
            imageList.clear();
            return;
        }
        showLoadingDialog();
        aPresenter.postAlbumUpload(params);
    }

    /**
     * 拍照获取
     */
    private void chooseFromCamera() {
        startOpenCamera();
    }

    /**
     * 从 Gallery 获取
     */
    private void chooseFromAlbum() {
        // Opens the gallery with the current grid items pre-selected, so the returned list is the
        // whole new selection rather than just the additions; the result arrives in
        // onActivityResult under 188.
        PictureSelector.create(this)
                .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(themeId)// 主题样式设置 具体参考 values/styles
                .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                .setLanguage(language)// 设置语言，默认中文
                .setLanguage(language)// 设置语言，默认中文
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义页面启动动画
                .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向，不设置默认使用系统
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .isGif(true)// 是否显示gif图片
                .selectionMedia(mPickerAdapter.getData())// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Handles code 188 from both the gallery and the camera. Each item with a path becomes a part
     * keyed as in initDeletePic, but with a URL-encoded file name, and then all parts are uploaded
     * in one request. Results other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    params = new HashMap<String, RequestBody>();
                    for (LocalMedia media : selectList) {
                        if (!TextUtils.isEmpty(media.getPath())){
                            if (media.isCompressed()) {
                                file = new File(media.getCompressPath());
                            } else {
                                if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                    file = new File(PictureMimeType.isContent(media.getPath())
                                            ? media.getAndroidQToPath() : media.getPath());
                                    // 大小单位为 MB
                                    double fileOrFilesSize = FileUtils.getFileOrFilesSize(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath(), 3);

                                    // Rejecting one item returns before the upload, so nothing
                                    // from this pick is sent and the grid keeps its previous
                                    // items.
                                    if (fileOrFilesSize > 3) {
                                        showToast("小视频大小限制在3MB及以内");
                                        return;
                                    }
                                    // A duration of 15999 still passes and 16000 is rejected.
                                    if (media.getDuration() >  15999) {
                                        showToast("小视频时长限制在15s及以内");
                                        return;
                                    }
                                } else {
                                    file = CompressImageUtils.radioImage(new File(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath()));
                                }
                            }
                            // Only the body of the prepared part is kept; its encoded part name is
                            // discarded, and the map key below supplies the header instead.
                            RequestBody fileBody = prepareFilePartForCall(file.getName(), file).body();
                            try {
                                params.put("image[]\";filename=\"" + URLEncoder.encode(file.getName(), "UTF-8"), fileBody);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        // Logged for every item, including ones skipped for having no path.
                        Log.i(TAG, "是否压缩:" + media.isCompressed());
                        Log.i(TAG, "压缩:" + media.getCompressPath());
                        Log.i(TAG, "原图:" + media.getPath());
                        Log.i(TAG, "是否裁剪:" + media.isCut());
                        Log.i(TAG, "裁剪:" + media.getCutPath());
                        Log.i(TAG, "是否开启原图:" + media.isOriginal());
                        Log.i(TAG, "原图路径:" + media.getOriginalPath());
                        Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                        Log.i(TAG, "Size: " + media.getSize());
                    }
                    showLoadingDialog();
                    aPresenter.postAlbumUpload(params);
                    break;
            }
        }
    }

    /**
     * 设置WeChat主题
     */
    private void getWeChatStyle() {
        // 相册主题
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 相册状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(getContext(), R.color.app_color_black);
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中圆点
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 相册右侧按钮字体默认颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 相册右侧按钮字体选中颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册右侧按钮背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // Completed-state background paired with the unfinished one set just above. This and the
        // rest of the style are read by the gallery, camera and preview calls, so getWeChatStyle
        // runs in initPictureSelector before any of them.
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 选择图片样式0/9
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册标题背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 相册右侧勾选圆圈样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 相册返回箭头
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 相册底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底部字体选中颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册列表底部字体未选中颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 相册列表已完成字体颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册列表未完成字体颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
        // 预览页底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);
        // 外部预览删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式  需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色  需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_white);
        // 外部预览删除按钮显示设置
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 导航栏颜色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");

        // 动态自定义裁剪主题
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(getContext(), R.color.app_color_white),
                mPictureParameterStyle.isChangeStatusBarFontColor
        );
    }
    /**
     * 清除缓存包括裁剪、压缩、AndroidQToPath所生成的文件
     */
    private void clearCache() {
        // 清空图片缓存，包括裁剪、压缩后的图片 必须要获取权限
        if (PermissionChecker.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // The cache files are removed only when storage write permission is already granted.
            PictureFileUtils.deleteAllCacheDirFile(getContext());
        } else {
            // Without the permission it is requested under code 1, and the cache is left in place
            // for this start.
            PermissionChecker.requestPermissions(this,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                    1);
        }
    }

    /**
     * 设置自定义相机内容
     */
    private void startOpenCamera() {
        // Takes a single PNG photo with compression at quality 60, passing the current grid items
        // as the selection. Items the library marks as compressed take the compressed-path branch
        // in onActivityResult rather than radioImage.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())// 单独拍照
                .theme(themeId)// 主题样式设置 具体参考 values/styles
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义页面启动动画
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .imageFormat(".png")// 拍照保存图片格式后缀
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .compress(true)// 是否压缩
                .compressQuality(60)// 图片压缩后输出质量 0~ 100
                .isGif(true)// 是否显示gif图片
                .selectionMedia(mPickerAdapter.getData())// 是否传入已选图片
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }
    /**
     * 创建文件上传请求体
     *
     * @param partName 表单字段名
     * @param file 要上传的文件
     * @return 文件为空或编码失败时返回 null
     */
    public MultipartBody.Part prepareFilePartForCall(String partName, File file) {
        // Both the part name and the file name are URL-encoded as UTF-8; for example, my photo.jpg
        // becomes my+photo.jpg in the part header.
        if (file != null) {
            try {
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                return MultipartBody.Part.createFormData(URLEncoder.encode(partName, "UTF-8"), URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Unregisters the delete receiver added in initPictureSelector before the base class tears
     * down.
     */
    @Override
    protected void onDestroy() {
        BroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
        super.onDestroy();
    }

    /**
     * 删除图片回调接收器
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Handles only the preview delete action. The index is removed from the grid when it is
        // still in range, and the remaining items are uploaded again either way, so an
        // out-of-range index still triggers an upload.
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.luck.picture.lib.action.delete_preview_position":
                //删除图片
                    int position = intent.getExtras().getInt("position");
                    ToastUtils.s(getContext(), "delete image index:" + position);
                    if (position < mPickerAdapter.getData().size()) {
                        mPickerAdapter.remove(position);
                        mPickerAdapter.notifyItemRemoved(position);
                    }
                    initDeletePic();
                    break;
            }
        }
    };
}
