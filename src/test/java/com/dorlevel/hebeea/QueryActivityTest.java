/*
 * Runs QueryActivity forms for several query types and follows the result into ResultActivity or
 * NeedToKnowActivity, using Robolectric and the StubServer rule. The static helpers are shared
 * with other tests: open sets the current type and waits for the form title from the server,
 * submit fills the plain rows in order and clicks submit, and started waits for the next activity
 * intent. The tests cover a successful score query, a server rejection shown in a dialog, local
 * checks of an empty row and an impossible date, and the exam-room query that passes through the
 * notice page.
 */
package com.dorlevel.hebeea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlevel.hebeea.activity.NeedToKnowActivity;
import com.dorlevel.hebeea.entity.EnQueryType.QueryType;
import com.dorlevel.hebeea.util.Const;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class QueryActivityTest {
    @Rule
    public StubServer server = new StubServer();

    /** sets the current type as SelectSearchTypeActivity does, opens the form and waits for the server's title */
    static QueryActivity open(QueryType type) {
        // The current type must be set before the activity is built, because the form is built for
        // that type.
        HebeeaApplication.getQueryType().setCurType(type);
        QueryActivity activity = Robolectric.buildActivity(QueryActivity.class).setup().get();
        // The server's title has two lines, so a newline in it means the title has arrived.
        Wait.until(() -> text(activity.findViewById(R.id.t_query_name)).contains("\n"));
        return activity;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static LinearLayout rows(Activity activity, int id) {
        return (LinearLayout) activity.findViewById(id);
    }

    static void fill(View row, int id, String value) {
        ((EditText) row.findViewById(id)).setText(value);
    }

    /** fills the plain rows in order and submits */
    static void submit(QueryActivity activity, String... values) {
        // Values go to rows by index, so more values than rows fails on the missing child.
        for (int i = 0; i < values.length; i++) {
            fill(rows(activity, R.id.ll_query_param).getChildAt(i), R.id.e_param_item_value, values[i]);
        }
        // Clearing toasts first means any toast read afterwards came from this submission.
        ShadowToast.reset();
        activity.findViewById(R.id.b_query_submit).performClick();
    }

    static Intent started(Activity activity) {
        // peek leaves the intent queued so the following get can return it.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void universityScoreQueryShowsThePersonAndScoreRows() {
        QueryActivity form = open(QueryType.UNIVERSITY_SCORE);
        assertEquals("2026年普通高校招生考试\n成绩查询", text(form.findViewById(R.id.t_query_name)));
        // The score form has two plain rows, filled below with the login number and the id number.
        assertEquals(2, rows(form, R.id.ll_query_param).getChildCount());
        submit(form, "26130101150001", "130102200801011234");
        Intent intent = started(form);
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        // the filled field is tall enough to show its text inside its padding
        EditText field = (EditText) rows(form, R.id.ll_query_param).getChildAt(0).findViewById(R.id.e_param_item_value);
        assertTrue(field.getHeight() >= field.getCompoundPaddingTop() + field.getCompoundPaddingBottom() + field.getLayout().getHeight());

        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        assertEquals("2026年普通高校招生考试\n成绩查询", text(result.findViewById(R.id.t_result_name)));
        LinearLayout person = rows(result, R.id.ll_result_param_1);
        assertEquals(5, person.getChildCount());
        assertEquals("姓名:", text(person.getChildAt(0).findViewById(R.id.t_param_item_name)));
        assertEquals("张三", text(person.getChildAt(0).findViewById(R.id.t_param_item_value)));
        LinearLayout scores = rows(result, R.id.ll_result_param_2);
        // four subjects and the total, lines between; the blank km10 gives no row
        assertEquals(9, scores.getChildCount());
        assertEquals("语文:", text(scores.getChildAt(0).findViewById(R.id.t_param_item_name)));
        assertEquals("121", text(scores.getChildAt(0).findViewById(R.id.t_param_item_value)));
        // Five value rows and four lines make nine children, so index 0 is the first subject and
        // index 8 is the total.
        assertEquals("629", text(scores.getChildAt(8).findViewById(R.id.t_param_item_value)));
    }

    @Test
    public void wrongInputShowsTheServersMessageInADialog() {
        QueryActivity form = open(QueryType.UNIVERSITY_SCORE);
        submit(form, "26130101150001", "000000000000000000");
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // A rejection from the server shows its message in a dialog and starts no activity.
        assertEquals("登录号或身份证号错误，未查询到成绩", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void emptyRowAndBadPetsDateGiveTheirMessages() {
        // The toast is read without waiting, so the empty-row check happens at once on submit.
        submit(open(QueryType.UNIVERSITY_SCORE), "26130101150001", "");
        assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());

        QueryActivity pets = open(QueryType.PETS);
        // The second PETS row is a date split into year, month and day fields, filled directly;
        // submit then fills only the first row.
        View date = rows(pets, R.id.ll_query_param).getChildAt(1);
        fill(date, R.id.e_year, "2001");
        fill(date, R.id.e_month, "2");
        fill(date, R.id.e_day, "29");
        submit(pets, "1301026110100101");
        // 2001 is not a leap year, so February allows days 1 to 28 and day 29 is refused.
        assertEquals("日应该在1~28之间", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pets).getNextStartedActivity());
    }

    @Test
    public void postgraduateRoomQueryGoesThroughNeedToKnowToTheRoomTable() {
        // This type shows the notice page first rather than going straight to the result.
        QueryActivity form = open(QueryType.POSTGRADUATE_INFO_ROOM);
        submit(form, "100036000012345", "130102200101011234");
        Intent intent = started(form);
        assertEquals(NeedToKnowActivity.class.getName(), intent.getComponent().getClassName());

        NeedToKnowActivity notice = Robolectric.buildActivity(NeedToKnowActivity.class, intent).setup().get();
        assertEquals(Const.NEED_TO_KNOW_URL, shadowOf((WebView) notice.findViewById(R.id.need_to_know_web)).getLastLoadedUrl());
        // Confirming on the notice page starts ResultActivity.
        notice.findViewById(R.id.need_to_know_tv_see).performClick();
        Intent see = shadowOf(notice).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), see.getComponent().getClassName());

        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, see).setup().get();
        assertEquals("孙七", text(rows(result, R.id.ll_result_param_1).getChildAt(0).findViewById(R.id.t_param_item_value)));
        // For this type the second section holds a room table view whose fields are read by their
        // own ids.
        View table = rows(result, R.id.ll_result_param_2).getChildAt(0);
        assertEquals("018", text(table.findViewById(R.id.kch)));
        assertEquals("23", text(table.findViewById(R.id.zwh)));
    }
}
