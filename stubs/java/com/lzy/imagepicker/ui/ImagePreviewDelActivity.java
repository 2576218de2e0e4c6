// Stand-in for the image picker library's preview-and-delete screen: shows the images it was given
// ("extra_image_items") one at a time from "selected_image_position" (a tap on the image shows the
// next); the delete control drops the shown one. Leaving hands the remaining list back as
// "extra_image_items" with result code 1005; deleting the last image leaves at once.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class ImagePreviewDelActivity extends Activity {
    private ArrayList<ImageItem> images;
    private int current;
    private ImageView image;
    private Button delete;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = (ArrayList<ImageItem>) getIntent().getSerializableExtra("extra_image_items");
        if (images == null) images = new ArrayList<>();
        current = getIntent().getIntExtra("selected_image_position", 0);
        image = new ImageView(this);
        image.setId(android.R.id.icon);
        image.setBackgroundColor(0xFF9E9E9E); // placeholder grey until the picture loads
        image.setOnClickListener(v -> show(current + 1));
        delete = new Button(this);
        delete.setId(android.R.id.button2);
        delete.setText("删除");
        delete.setOnClickListener(v -> {
            images.remove(current);
            show(current);
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(delete);
        root.addView(image, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        show(current);
    }

    /** Shows the image at this index (wrapping round) and sets the list handed back. */
    private void show(int index) {
        setResult(1005, new Intent().putExtra("extra_image_items", images));
        if (images.isEmpty()) {
            finish();
            return;
        }
        current = index % images.size();
        delete.setText("删除 " + (current + 1) + "/" + images.size());
        int w = getResources().getDisplayMetrics().widthPixels;
        ImagePicker.getInstance().getImageLoader().displayImage(this, images.get(current).path, image, w, w);
    }
}
