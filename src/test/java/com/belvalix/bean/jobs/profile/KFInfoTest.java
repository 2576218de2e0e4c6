/*
 * Drives the customer-service card under Robolectric without logging in first. It reads the shown
 * number and clicks it to inspect the dial intent, then clicks the chat icon and checks the extras
 * handed to the chat screen. The shadow only records both started activities; neither is launched.
 */
package com.belvalix.bean.jobs.profile;

import android.content.Intent;
import android.os.Looper;

import com.belvalix.bean.R;
import com.belvalix.bean.im.view.IMChatActivity;
import com.belvalix.bean.view.KFInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The customer-service card (opened from several screens, no extras) dials the number it shows and opens the chat with the service account. */
public class KFInfoTest extends ProfileTestBase {

    @Test
    public void dialAndChat() throws Exception {
        // setup() runs the create-start-resume lifecycle with no intent, so the number is already
        // bound before the first assertion.
        KFInfoActivity a = Robolectric.buildActivity(KFInfoActivity.class).setup().get();
        assertEquals("13912345678", text(a, R.id.kf_info_tv_telephone_number));
        a.findViewById(R.id.kf_info_tv_telephone_number).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912345678", dial.getDataString());
        // Drains queued main-looper work between the two clicks, so anything posted after the
        // first click runs before the second.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.kf_info_img_chat).performClick();
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("13912345678", chat.getStringExtra("username"));
        assertEquals("客服", chat.getStringExtra("nickname"));
        assertEquals(30020657, chat.getIntExtra("cId", 0));
        assertEquals("http://db.example/tp5/public/uploads/20210805/16c2a592721c7d77dd0580c634d29943.jpg", chat.getStringExtra("head"));
    }
}
