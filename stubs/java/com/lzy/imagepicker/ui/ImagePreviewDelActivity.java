// Stand-in for the image picker library's preview-and-delete screen: it hands back the images it
// was given ("extra_image_items") with result code 1005, as when the user leaves without deleting.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ImagePreviewDelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("extra_image_items", getIntent().getSerializableExtra("extra_image_items"));
        setResult(1005, data);
        finish();
    }
}
