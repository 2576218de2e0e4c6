package com.belvalix.bean.jobs.home;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvalix.bean.R;
import com.belvalix.bean.view.fragment.main.HumanHeadFragment;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The real-avatar list (a former tab, hosted alone) lists the other sex; its follow button follows. */
public class HumanHeadTest extends HomeTestBase {

    @Test
    public void listsOtherSexAndFollows() throws Exception {
        loginAs("13800000002");
        // the system creates Picasso's provider from its library manifest, which Robolectric does not merge
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.belvalix.bean.com.squareup.picasso");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        HumanHeadFragment f = new HumanHeadFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView rv = ((PullToRefreshRecyclerView) f.getView().findViewById(R.id.human_head_rv)).getRefreshableView();
        waitFor(() -> visibleTexts(rv).contains("Lin"));
        assertEquals(2, rv.getAdapter().getItemCount());
        assertFalse(visibleTexts(rv).contains("Wang"));
        rv.getChildAt(0).findViewById(R.id.item_human_head_tv_attention).performClick();
        waitFor(() -> serverHas("friends/myFollow", "Lin"));
    }
}
