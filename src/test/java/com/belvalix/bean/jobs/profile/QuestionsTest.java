/*
 * Opens the questionnaire from the "my" tab and answers by tapping the like and dislike areas.
 * After each tap it waits for the next question and the counter to advance. After the second
 * answer the question panel is gone and today's count reads 2, and the server's get_count total
 * must also be 2.
 */
package com.belvalix.bean.jobs.profile;

import android.view.View;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.view.QuestionsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The values questionnaire from the "my" tab: each answer is stored and counted until none is left. */
public class QuestionsTest extends ProfileTestBase {

    @Test
    public void answerAllQuestions() throws Exception {
        String token = loginAs("13800000003").getData().getToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.parent_ll_my).performClick();
        waitFor(() -> main.findViewById(R.id.my_ll_my_questions) != null);
        main.findViewById(R.id.my_ll_my_questions).performClick();
        QuestionsActivity a = Robolectric.buildActivity(QuestionsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The counter starts at 0, so each later wait can tell that an answer was counted and not
        // just that a new question appeared.
        waitFor(() -> "你能接受异地恋吗？".equals(text(a, R.id.questions_tv_question)) && "0".equals(text(a, R.id.questions_tv_all_num)));
        a.findViewById(R.id.questions_ll_likes).performClick();
        waitFor(() -> "婚后你愿意和父母同住吗？".equals(text(a, R.id.questions_tv_question)) && "1".equals(text(a, R.id.questions_tv_all_num)));
        a.findViewById(R.id.questions_ll_dislikes).performClick();
        waitFor(() -> a.findViewById(R.id.questions_ll_question).getVisibility() == View.GONE && "2".equals(text(a, R.id.questions_tv_today_num)));
        String answers = api("subject/get_count", "token=" + token);
        assertTrue(answers, answers.contains("\"total\":2"));
    }
}
