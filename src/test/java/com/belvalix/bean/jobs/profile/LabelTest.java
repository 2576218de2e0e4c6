/*
 * Walks the label flow across four screens. Each step takes the intent the shadow recorded and
 * builds the next activity from it. Because the activities are built separately, results are fed
 * back by hand with receiveResult. The custom tag is typed and saved, the tag list grows to five,
 * the first row is ticked and saved, and the stored labels are read back from user/my_label with
 * the login token.
 */
package com.belvalix.bean.jobs.profile;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.view.AddTagActivity;
import com.belvalix.bean.view.LabelManagementActivity;
import com.belvalix.bean.view.PersonalLabelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My labels from the "my" tab: a custom tag is added, a preset one picked, and both become my labels. */
public class LabelTest extends ProfileTestBase {

    @Test
    public void addCustomAndPickPreset() throws Exception {
        String token = loginAs("13800000002").getData().getToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.parent_ll_my).performClick();
        waitFor(() -> main.findViewById(R.id.my_ll_my_label) != null);
        main.findViewById(R.id.my_ll_my_label).performClick();
        Intent toLabels = shadowOf(main).getNextStartedActivity();
        PersonalLabelActivity labels = Robolectric.buildActivity(PersonalLabelActivity.class, toLabels).setup().get();
        ListView hobbies = labels.findViewById(R.id.personal_label_lvs_hobby);
        // Six hobby rows show that the label screen has finished its first load before the next
        // click.
        waitFor(() -> hobbies.getAdapter().getCount() == 6);
        labels.findViewById(R.id.personal_label_rl_my).performClick();
        Intent toManage = shadowOf(labels).getNextStartedActivity();
        LabelManagementActivity manage = Robolectric.buildActivity(LabelManagementActivity.class, toManage).setup().get();
        ListView tags = manage.findViewById(R.id.label_management_lvs_tag);
        waitFor(() -> tags.getAdapter().getCount() == 4);
        manage.findViewById(R.id.label_management_tv_create_label).performClick();
        Intent toAdd = shadowOf(manage).getNextStartedActivity();
        AddTagActivity add = Robolectric.buildActivity(AddTagActivity.class, toAdd).setup().get();
        ((EditText) add.findViewById(R.id.add_tag_edt_content)).setText("爱猫");
        add.getTvPlusRight().performClick();
        waitFor(add::isFinishing);
        // Passes on only the add screen's result code, with no data; the wait that follows expects
        // the tag list to grow from four rows to five.
        shadowOf(manage).receiveResult(toAdd, shadowOf(add).getResultCode(), null);
        waitFor(() -> tags.getAdapter().getCount() == 5);
        // Builds row 0 fresh from the adapter and clicks its choice area, selecting the first tag
        // before the save press.
        tags.getAdapter().getView(0, null, tags).findViewById(R.id.item_multiple_choice_rl).performClick();
        manage.getTvPlusRight().performClick();
        waitFor(manage::isFinishing);
        shadowOf(labels).receiveResult(toManage, shadowOf(manage).getResultCode(), null);
        waitFor(() -> visibleTexts(labels.findViewById(R.id.personal_label_tfl_my)).contains("开朗"));
        System.out.println("== labels\n" + visibleTexts(labels));
        String mine = api("user/my_label", "token=" + token);
        // The expected JSON holds the typed tag and the preset one in this order; the raw response
        // becomes the failure message.
        assertTrue(mine, mine.contains("{\"type\":\"个性\",\"label\":[\"爱猫\",\"开朗\"]}"));
    }
}
