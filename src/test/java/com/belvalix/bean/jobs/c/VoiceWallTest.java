package com.belvalix.bean.jobs.c;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalix.bean.R;
import com.belvalix.bean.view.fragment.find.SoundEdgeFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** C14: the voice wall lists the clips; a like is counted; my own clip can be deleted. */
public class VoiceWallTest extends CJobTest {

    @Test
    public void likeAndDeleteMyClip() throws Exception {
        loginAs("13800000003");
        Activity a = host(new SoundEdgeFragment());
        waitFor(() -> visibleTexts(a).contains("晚安"));
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.sound_edge_plv_content)).getRefreshableView();
        list.getChildAt(0).findViewById(R.id.item_sound_edge_ll_zan).performClick();
        waitFor(() -> "1".equals(((TextView) list.getChildAt(0).findViewById(R.id.item_sound_edge_tv_zan)).getText().toString()));
        assertEquals(1, stored("rel:voicelike").split("\"a\":3").length - 1);

        list.getChildAt(0).findViewById(R.id.item_sound_edge_tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_tv_confirm).performClick();
        waitFor(() -> !visibleTexts(list).contains("晚安"));
        assertFalse(stored("voice").contains("晚安"));
    }
}
