/*
 * Lets a logged-in user write a description and pick up to nine photos, then publish them as an
 * album. selImageList backs the photo grid and keeps a trailing blank item as the add tile while
 * canAdd is true. Picker and preview results come back in onActivityResult, which rebuilds the
 * list and uploads every real photo through mPresenter. returnAlbumUpload stores the returned
 * values in imageList. The publish listener later sends imageList with the text through
 * aPresenter, and returnAlbumAdd closes the screen on code 200.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.imageLoader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.ImagePickerAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.contract.AlbumAddContract;
import com.belvalix.bean.contract.AlbumUploadContract;
import com.belvalix.bean.entity.AlbumUploadBean;
import com.belvalix.bean.entity.AllTopicBean;
import com.belvalix.bean.entity.MailingAddressBean;
import com.belvalix.bean.presenter.AlbumAddPresenter;
import com.belvalix.bean.presenter.AlbumUploadPresenter;
import com.belvalix.bean.utils.CompressImageUtil;
import com.belvalix.bean.utils.SpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AlbumManagementPublicActivity extends MyBaseActivity implements AlbumUploadContract.View, AlbumAddContract.View {
    @BindView(R.id.album_management_public_edt_content)
    EditText edtContent;
    @BindView(R.id.album_management_public_tv_start_number)
    TextView tvStartNumber;
    @BindView(R.id.album_management_public_gvs_photo)
    GridViewForScrollView gvsPhoto;


    private AlbumUploadPresenter mPresenter;
    AlbumAddPresenter aPresenter;

    /**
     * showPopPicture replaces this each time it runs, and the dialog listeners dismiss whichever
     * instance is current.
     */
    CustomDialog selDialog;

    /**
     * This map is built anew on each onActivityResult, so it covers only the current selection.
     */
    Map<String, RequestBody> params;

    //显示图片的配置
    private ImagePickerAdapter adapter;
    //可选图片的最大数量
    private int maxImgCount = 9;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * This is a scratch list for the preview screen and is cleared before each use.
     */
    List<ImageItem> imageItems = new ArrayList<>();
    /**
     * This is the grid's data. While canAdd is true, its last entry is a blank ImageItem shown as
     * the add tile.
     */
    ArrayList<ImageItem> selImageList;
    private boolean canAdd = true;
    ArrayList<ImageItem> images = null;
    /**
     * This stays null until the first upload answered with code 200.
     */
    List<String> imageList;
    /**
     * This stays 0 when no login record is saved, and the publish click then does nothing.
     */
    int uid;
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_album_management_public);
        // Binding must come before initView and setAdapter, because both use the bound views.
        ButterKnife.bind(this);
        initView();
        initImagePicker();
        setAdapter();

    }

    private void initView() {
        mPresenter = new AlbumUploadPresenter(this);
        aPresenter = new AlbumAddPresenter(this);
        // The saved login is read three times. If there is none, uid stays 0 and token stays null.
        if (SpUtils.getLoginRecordLandBean(this) != null) {
            uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
            token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        }
        setIvBack();
        setTvTitle(getResources().getString(R.string.title_album_manage));
        getTvRight().setTextColor(getResources().getColor(R.color.c_FF5C79));
        getTvRight().setText(getResources().getString(R.string.release));
        getTvRight().setOnClickListener(new AlbumManagementPublicActivity$1(this));
       addTextChangedListener();
    }

    private void addTextChangedListener() {
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current character count; for example, typing "hello" sets it to 5.
                tvStartNumber.setText(s.length() + "");
            }
        });
    }


    private void setAdapter() {
        selImageList = new ArrayList<>();
        // The list starts with only the blank add tile, so the grid first shows just the add icon.
        selImageList.add(new ImageItem());
        adapter = new ImagePickerAdapter(selImageList, this, R.layout.item_show_image, maxImgCount);
        gvsPhoto.setAdapter(adapter);
        adapter.setIcon(R.mipmap.add);
        gvsPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the last cell while it is the add tile opens the source dialog, and any
                // other tap previews the real photos. For example, with two photos the list is [a,
                // b, blank]: position 2 opens the dialog, while position 1 previews [a, b] at
                // index 1.
                if (position == selImageList.size() - 1 && canAdd)
                    showPopPicture();
                else {
                    imageItems.clear();
                    // Leaves out the trailing blank so that the preview sees only real photos.
                    if (canAdd)
                        imageItems.addAll(selImageList.subList(0, selImageList.size() - 1));
                    else
                        imageItems.addAll(selImageList);

                    Intent intent = new Intent(AlbumManagementPublicActivity.this, ImagePreviewDelActivity.class);
                    // imageItems was created as an ArrayList, so this cast holds.
                    intent.putExtra("extra_image_items", (ArrayList<ImageItem>) imageItems);
                    intent.putExtra("selected_image_position", position);
                    intent.putExtra("extra_from_items", true);
                    startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                }
            }
        });
    }

    public void initImagePicker() {
        // ImagePicker is a shared instance, so these settings stay in force until they are changed
        // again.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        imagePicker.setCrop(false);                            //不裁剪
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
    }

    private void showPopPicture() {
        selDialog = new CustomDialog(this, R.layout.pop_sel_pic_way, ViewGroup.LayoutParams.WRAP_CONTENT);
        selDialog.setCanceledOnTouchOutside(true);
        selDialog.show();
        selDialog.findViewById(R.id.tv_album).setOnClickListener(new AlbumManagementPublicActivity$4(this));
        selDialog.findViewById(R.id.tv_camera).setOnClickListener(new AlbumManagementPublicActivity$5(this));
        selDialog.findViewById(R.id.tv_cancel).setOnClickListener(new AlbumManagementPublicActivity$6(this));

    }

    //点击从相册中选取
    final void chooseFromAlbum() {
        // The +1 counts back the blank add tile. For example, three photos make a list of 4, so 9
        // - 4 + 1 = 6 more may be picked.
        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size() + 1);//每次选择前都要按剩余数量设置一下
        Intent intent = new Intent(AlbumManagementPublicActivity.this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    //点击从相机中选取
    final void chooseFromCamera() {
        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size() + 1);//每次选择前都要按剩余数量设置一下
        Intent intent = new Intent(AlbumManagementPublicActivity.this, ImageGridActivity.class);
        intent.putExtra("TAKE", true);    //是否是直接打开相机
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1004 with REQUEST_CODE_SELECT appends the picked images. Result 1005 with
        // REQUEST_CODE_PREVIEW replaces the list with what the preview kept.
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // Removes the add tile before appending, then puts one back only if slots
                    // remain. For example, [a, blank] plus 8 picks gives 9 entries, so canAdd
                    // becomes false and no tile is added.
                    selImageList.remove(selImageList.size() - 1);
                    selImageList.addAll(images);
                    if (selImageList.size() < maxImgCount) {
                        selImageList.add(new ImageItem());
                        canAdd = true;
                    } else {
                        canAdd = false;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // The preview returns the whole kept set, so the list is rebuilt rather than
                    // appended to.
                    selImageList.clear();
                    selImageList.addAll(images);
                    if (selImageList.size() < maxImgCount) {
                        selImageList.add(new ImageItem());
                        canAdd = true;
                    } else {
                        canAdd = false;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // This runs after any result, not only the two handled above. With at least one real
        // photo, it uploads every photo in the current selection.
        params = new HashMap<>();
        if (selImageList != null && selImageList.size() > 1) {
            for (int i = 0; i < selImageList.size(); i++) {
                // Skips entries without a path, such as the blank add tile.
                if (!TextUtils.isEmpty(selImageList.get(i).path)) {
                    File compressFile = CompressImageUtil.radioImage(new File(selImageList.get(i).path));
                    RequestBody requestFileCer = RequestBody.create(MediaType.parse("image/*"), compressFile);
                    // The key joins the field name and the compressed file's name; for example,
                    // photo.jpg gives image[]";filename="photo.jpg.
                    String imageString = "image[]\";filename=\"" + compressFile.getName();
                    // Map keys are unique, so two files whose compressed names match keep only the
                    // last one.
                    params.put(imageString, requestFileCer);
                }
            }
            // The answer arrives in returnAlbumUpload.
            mPresenter.postAlbumUpload(params);
        }
    }


    @Override
    public void returnAlbumUpload(AlbumUploadBean bean) {
        // Only code 200 with data replaces imageList. On any other reply the message is shown, and
        // imageList keeps its earlier value.
        if (bean != null && bean.getData() != null && bean.getCode() == 200) {
            List<AlbumUploadBean.DataBean> data = bean.getData();
            imageList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                // The values keep the order the server returned them in, and the publish click
                // sends them as they are.
                imageList.add(data.get(i).getVar());
            }
        } else if (bean != null) {
            ToastUtils.showShortToast(this, bean.getMsg());
        }
    }

    @Override
    public void returnAlbumAdd(BaseBean bean) {
        // Any reply shows its message. Only code 200 closes the screen, so after any other code
        // the user can edit and publish again.
        if (bean != null) {
            ToastUtils.showShortToast(this, bean.getMsg());
        }
        if (bean != null && bean.getCode() == 200) {
            finish();
        }
    }

    /** This screen only posts plain albums; the other AlbumAdd answers are never asked for here. */
    @Override
    public void returnAlbumAbAdd(BaseBean data) {
    }

    @Override
    public void returnTopicNow(AllTopicBean data) {
    }

    @Override
    public void returnMailingAddress(MailingAddressBean data) {
    }
}
