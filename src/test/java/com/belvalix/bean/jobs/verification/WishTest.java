/*
 * Exercises the wish screens against StubServer's seeded wish. My-wish pages are fragments, so
 * host() places them in a bare activity. The tests tap boost and add controls and wait on labels,
 * list rows or StubServer's wish table. One test holds StubServer's class lock to delay the
 * server's answer until the list screen is destroyed. Another rebinds a list row through the
 * adapter to act out scroll reuse.
 */
package com.belvalix.bean.jobs.verification;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvalix.bean.R;
import com.belvalix.bean.payment.view.PurchaseBeansActivity;
import com.belvalix.bean.view.MailingAddressActivity;
import com.belvalix.bean.view.WishHelpActivity;
import com.belvalix.bean.view.WishListActivity;
import com.belvalix.bean.view.fragment.find.WishMyFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Wishes. Seeded: user 1 wishes for product 1 (price 99). */
public class WishTest extends VerificationTestBase {

    /**
     * Adds the fragment to a bare AppCompatActivity's content view. commitNow makes its views
     * findable as soon as this returns.
     */
    static Activity host(WishMyFragment f) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    /** My wish shows its progress; a boost adds a helper (here one without a head picture) and a bean. */
    @Test
    public void myWishBoost() throws Exception {
        loginAs("13800000001");
        // Clears user 1's head picture, so the new helper's avatar must be built with no image.
        stubserver.StubServer.setUser("13800000001", "head", "");
        Activity a = host(new WishMyFragment());
        // A total of 99 is the seeded product's price, and shows the wish has loaded.
        waitFor(() -> text(a, R.id.wish_my_tv_beans_total_num).equals("99"));
        int before = Integer.parseInt(text(a, R.id.wish_my_tv_people_num));
        a.findViewById(R.id.wish_my_img_boost).performClick();
        // One boost adds one helper and one bean: a count of n becomes n + 1 in both labels, and
        // one more avatar appears in the tag flow.
        waitFor(() -> text(a, R.id.wish_my_tv_people_num).equals(String.valueOf(before + 1)));
        assertEquals(String.valueOf(before + 1), text(a, R.id.wish_my_tv_beans_current_num));
        assertEquals(before + 1, ((ViewGroup) a.findViewById(R.id.wish_my_tfl_people)).getChildCount()); // one avatar per helper
        a.findViewById(R.id.wish_my_tv_more).performClick();
        assertEquals(WishListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** The wish list offers each product; adding one makes it my wish. */
    @Test
    public void addWish() throws Exception {
        loginAs("13800000002");
        Activity a = Robolectric.buildActivity(WishListActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.wish_lv_all)).getRefreshableView();
        // Two rows means both products are listed. The row that shows 59 is tapped; the check
        // below expects the new wish to be product 2.
        waitFor(() -> list.getChildCount() == 2);
        System.out.println("== wish list\n" + visibleTexts(a));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains("59")) list.getChildAt(i).findViewById(R.id.item_wish_all_tv_status).performClick();
        }
        waitFor(() -> visibleTexts(list).contains("我的心愿"));
        System.out.println("== wish list, added\n" + visibleTexts(a));
        // Exactly one wish for user 2 and product 2 proves the add reached the server once.
        assertEquals(1, rows("wish").stream().filter(w -> w.get("uid").getAsInt() == 2 && w.get("pid").getAsInt() == 2).count());
    }

    /** Leaving the wish list before the add is answered still shows the new wish on my wish page. */
    @Test
    public void addThenLeaveUpdatesMyWish() throws Exception {
        loginAs("13800000001");
        // User 1 already wishes for the 99 product, so my-wish shows 99 before the add.
        Activity mine = host(new WishMyFragment());
        waitFor(() -> text(mine, R.id.wish_my_tv_beans_total_num).equals("99"));
        // The controller is kept so the list activity can be driven through pause, stop and
        // destroy by hand.
        org.robolectric.android.controller.ActivityController<WishListActivity> c = Robolectric.buildActivity(WishListActivity.class).setup();
        ListView list = ((PullToRefreshListView) c.get().findViewById(R.id.wish_lv_all)).getRefreshableView();
        waitFor(() -> list.getChildCount() == 2);
        // Tapping and destroying while holding StubServer's class lock means the reply can come
        // only after the list is gone, which is the case under test.
        synchronized (stubserver.StubServer.class) { // the server answers once the list is closed
            for (int i = 0; i < list.getChildCount(); i++) {
                if (visibleTexts(list.getChildAt(i)).contains("59")) list.getChildAt(i).findViewById(R.id.item_wish_all_tv_status).performClick();
            }
            c.pause().stop().destroy();
        }
        // My-wish changing from 99 to 59 shows the add still reached this page after its sender
        // was destroyed.
        waitFor(() -> text(mine, R.id.wish_my_tv_beans_total_num).equals("59"));
    }

    /** A row that offered "add" and is reused for my own wish, as the list does on scrolling, adds nothing when tapped. */
    @Test
    public void reusedRowKeepsMyWish() throws Exception {
        loginAs("13800000001");
        Activity a = Robolectric.buildActivity(WishListActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.wish_lv_all)).getRefreshableView();
        waitFor(() -> list.getChildCount() == 2);
        // Finds which of the two rows already shows my own wish.
        int mine = visibleTexts(list.getChildAt(0)).contains("我的心愿") ? 0 : 1;
        // Binds my wish into the other row's view, which offered add, just as ListView recycling
        // would on a scroll.
        View reused = list.getAdapter().getView(mine, list.getChildAt(1 - mine), list);
        reused.findViewById(R.id.item_wish_all_tv_status).performClick();
        // The loading dialog may never have been created, so null also counts as finished.
        waitFor(() -> com.belvalix.bean.utils.LoadingDialog.getLoadingDialog() == null || !com.belvalix.bean.utils.LoadingDialog.getLoadingDialog().isShowing());
        // User 1's active wish, the one with state 0, must still be product 1. get() throws if no
        // such row exists.
        assertEquals(1, rows("wish").stream().filter(w -> w.get("uid").getAsInt() == 1 && w.get("state").getAsInt() == 0).findFirst().get().get("pid").getAsInt());
    }

    /** Another user's wish page boosts that wish; it leads on to buying beans. */
    @Test
    public void helpOthersWish() throws Exception {
        loginAs("13800000004");
        // Opens the page of wish 1, which is user 1's seeded wish, as user 4, so the boost helps
        // someone else's wish.
        Activity a = Robolectric.buildActivity(WishHelpActivity.class, new Intent().putExtra("id", 1).putExtra("nickname", "Lin")).setup().get();
        waitFor(() -> text(a, R.id.wish_help_tv_beans_total_num).equals("99"));
        int before = Integer.parseInt(text(a, R.id.wish_help_tv_people_num));
        a.findViewById(R.id.wish_help_img_boost).performClick();
        waitFor(() -> text(a, R.id.wish_help_tv_people_num).equals(String.valueOf(before + 1)));
        a.findViewById(R.id.wish_help_tv_get).performClick();
        assertEquals(PurchaseBeansActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** From my wish, "get beans" and "address" open the bean purchase and mailing address screens. */
    @Test
    public void beansAndAddress() throws Exception {
        loginAs("13800000001");
        Activity a = host(new WishMyFragment());
        a.findViewById(R.id.wish_my_tv_get).performClick();
        assertEquals(PurchaseBeansActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // ButterKnife's debounce turns clicks off until a task posted to the main looper runs.
        // Idling runs that task, so the second tap is handled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.wish_my_tv_address).performClick();
        assertEquals(MailingAddressActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
