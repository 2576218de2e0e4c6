package com.belvalix.bean.jobs.c;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.belvalix.bean.R;
import com.belvalix.bean.view.AlbumManagementPublicActivity;
import com.belvalix.bean.entity.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C8: the older publish screen: pick a picture with the image picker, upload it and publish it with the text. */
public class AlbumPublicTest extends CJobTest {

    @Test
    public void pickUploadPublish() throws Exception {
        loginAs("13800000003");
        Activity a = Robolectric.buildActivity(AlbumManagementPublicActivity.class).setup().visible().get();
        GridView grid = a.findViewById(R.id.album_management_public_gvs_photo);
        grid.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());
        // the picked items as this screen reads them (its own ImageItem, see the report)
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(new ImageItem("sea.png", ReleaseDynamicsTest.png(a, "sea.png").getPath()));
        shadowOf(a).receiveResult(picker.intent, 1004, new Intent().putExtra("extra_result_items", picked));
        waitFor(() -> grid.getAdapter().getCount() == 2);

        ((EditText) a.findViewById(R.id.album_management_public_edt_content)).setText("海边日落");
        long t = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - t > 1500);
        ((AlbumManagementPublicActivity) a).getTvRight().performClick();
        waitFor(a::isFinishing);
        String mine = post("index.php/api/album/get", "token=" + token() + "&uid=3");
        assertTrue(mine, mine.contains("\"content\":\"海边日落\",\"vid\":\"\",\"tid\":0,\"pics\":[{"));
    }
}
