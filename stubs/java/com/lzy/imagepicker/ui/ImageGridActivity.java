// Stand-in for the image picker library's grid screen: lists the device's images from the
// MediaStore in a grid; the user taps images (up to ImagePicker's select limit, a 2nd tap unpicks)
// and confirms, and the picked ones go back as "extra_result_items" (an ArrayList of ImageItem)
// with result code 1004. With "TAKE" it opens the camera instead and hands back the photo taken.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    private static final String[] COLUMNS = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
    private final ArrayList<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> picked = new ArrayList<>();
    private Button done;
    /** The MediaStore row the camera writes its photo into. */
    private Uri photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera path hands the photo straight back, ignoring crop and multi-mode; the library
        // crops a taken photo when single-mode crop is on.
        if (getIntent().getBooleanExtra("TAKE", false)) {
            photo = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photo), 1);
            return;
        }
        read(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATE_ADDED + " DESC", images);
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setId(android.R.id.list);
        // No camera cell or folder switcher here; the library's grid offers both.
        grid.setNumColumns(3);
        grid.setAdapter(new ArrayAdapter<ImageItem>(this, 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView v = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                v.setLayoutParams(new GridView.LayoutParams(size, size));
                v.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImagePicker.getInstance().getImageLoader().displayImage(ImageGridActivity.this, images.get(position).path, v, size, size);
                v.setAlpha(picked.contains(images.get(position)) ? 0.4f : 1f);
                return v;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            ImageItem item = images.get(position);
            // A tap past the limit is silently ignored; the library shows a toast naming the
            // limit.
            if (!picked.remove(item) && picked.size() < ImagePicker.getInstance().getSelectLimit()) picked.add(item);
            grid.invalidateViews();
            showCount();
        });
        done = new Button(this);
        done.setId(android.R.id.button1);
        done.setOnClickListener(v -> back(picked));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        showCount();
    }

    /** Adds an ImageItem for each row of the query. */
    private void read(Uri uri, String order, ArrayList<ImageItem> into) {
        Cursor c = getContentResolver().query(uri, COLUMNS, null, null, order);
        if (c == null) return;
        while (c.moveToNext()) into.add(new ImageItem(c.getString(0), c.getString(1)));
        c.close();
    }

    private void showCount() {
        done.setText("完成(" + picked.size() + "/" + ImagePicker.getInstance().getSelectLimit() + ")");
        done.setEnabled(!picked.isEmpty());
    }

    private void back(ArrayList<ImageItem> items) {
        setResult(1004, new Intent().putExtra("extra_result_items", items));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<ImageItem> taken = new ArrayList<>();
        if (resultCode == RESULT_OK && photo != null) read(photo, null, taken);
        if (taken.isEmpty()) {
            finish();
        } else {
            back(taken);
        }
    }
}
