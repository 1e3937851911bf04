/*
 * Tests the query form end to end with the StubServer. open builds QueryActivity from type and
 * titleSub extras, submit fills the rows and presses query, and the intent it returns is used to
 * build QueryResultActivity. The helpers are static and package-visible so QueryResultActivityTest
 * reuses them. The cases cover a scores result, a server refusal, local validation, cancelling the
 * notice dialog and an admission result with no details.
 */
package com.dorlevel.hebeea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlevel.hebeea.R;
import com.dorlevel.hebeea.Wait;
import com.dorlevel.hebeea.entity.ResultTypeGkCjEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class QueryActivityTest {
    @Rule
    public StubServer server = new StubServer();

    static QueryActivity open(String type, String titleSub) {
        Intent intent = new Intent().putExtra("type", type).putExtra("titleSub", titleSub);
        QueryActivity activity = Robolectric.buildActivity(QueryActivity.class, intent).setup().get();
        // The title is filled in asynchronously, and the tests read the form rows straight after
        // open returns.
        Wait.until(() -> activity.queryTvTitle.getText().length() > 0);
        return activity;
    }

    /** fills the form's rows in order, submits, and waits for the result screen or a toast */
    static Intent submit(QueryActivity activity, String... values) {
        // Values go into the first rows in order and later rows keep their text; passing more
        // values than there are rows gives a null child from getChildAt.
        LinearLayout rows = activity.queryLlContain;
        for (int i = 0; i < values.length; i++) {
            ((EditText) rows.getChildAt(i).findViewById(R.id.item_query_edt)).setText(values[i]);
        }
        // Clearing old toasts lets the wait below see only this submit's outcome; otherwise a
        // toast left by an earlier submit would end the wait at once.
        ShadowToast.reset();
        activity.queryBtnQuery.performClick();
        Wait.until(() -> ShadowToast.getLatestToast() != null || shadowOf(activity).peekNextStartedActivity() != null);
        // get removes the intent from the queue, and null means no activity was started, which the
        // refusal tests assert.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Builds a fresh row view from the adapter with no convertView and reads one TextView from it.
     */
    static String rowText(ListView list, int position, int viewId) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(viewId)).getText().toString();
    }

    @Test
    public void scoreQueryOpensTheScoresScreenWithItsRows() {
        QueryActivity activity = open("type11", "普通高考成绩");
        // A dialog is open right after the form loads; this test confirms it, while
        // wrongPasswordShowsTheServersMessageAndNoResult submits without touching it.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.dialog_tv_confirm).performClick();
        assertEquals("2026年普通高校招生考试成绩查询", activity.queryTvTitle.getText().toString());
        assertEquals(3, activity.queryLlContain.getChildCount());
        assertEquals("请输入密码", ((EditText) activity.queryLlContain.getChildAt(2).findViewById(R.id.item_query_edt)).getHint().toString());

        // Three values for the three rows, the last going to the password row whose hint was just
        // checked.
        Intent result = submit(activity, "26130101150001", "130102200801011234", "abc123");
        assertEquals(QueryResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("type11", result.getStringExtra("type"));
        // The result title is the form's title and titleSub joined by a newline.
        assertEquals("2026年普通高校招生考试成绩查询\n普通高考成绩", result.getStringExtra("title"));
        // The DataBean travels as a Serializable extra and carries the total from the reply.
        assertEquals("629", ((ResultTypeGkCjEntity.DataBean) result.getSerializableExtra("result")).getZf());

        // Robolectric does not launch started activities, so the same intent is fed to
        // buildActivity by hand.
        QueryResultActivity scores = Robolectric.buildActivity(QueryResultActivity.class, result).setup().get();
        assertEquals(3, scores.queryResultLl1.getAdapter().getCount());
        assertEquals("张三", rowText(scores.queryResultLl1, 0, R.id.item_result_tv2));
        // Row 0 is the header line, so the subject rows start at 1.
        assertEquals(5, scores.queryResultLl2.getAdapter().getCount());
        assertEquals("科目", rowText(scores.queryResultLl2, 0, R.id.item_result_tv1));
        assertEquals("数学", rowText(scores.queryResultLl2, 2, R.id.item_result_tv1));
        assertEquals("135", rowText(scores.queryResultLl2, 2, R.id.item_result_tv2));
        assertEquals("7F3A9C21", scores.queryResultTvMw.getText().toString());
        assertTrue(scores.queryResultLlHao.getChildCount() > 0);
        assertFalse(scores.iv.getVisibility() == android.view.View.GONE);

        // back from the result screen clears the form
        shadowOf(activity).receiveResult(result, Activity.RESULT_OK, null);
        assertEquals("", ((EditText) activity.queryLlContain.getChildAt(0).findViewById(R.id.item_query_edt)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndNoResult() {
        QueryActivity activity = open("type11", "普通高考成绩");
        // The refusal comes back as a toast with the server's message and no started activity.
        assertNull(submit(activity, "26130101150001", "130102200801011234", "wrong"));
        assertEquals("考生号、身份证号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFieldAndShortIdAreRefusedBeforeSending() {
        // type21 has two rows; the first submit leaves the second one empty.
        QueryActivity activity = open("type21", "成人高考成绩");
        assertNull(submit(activity, "261301001", ""));
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        // A 14-digit value, against the 18 digits used in the passing cases, gets the format
        // message instead.
        assertNull(submit(activity, "261301001", "13010219900505"));
        assertEquals("请输入正确身份证号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellingThePrivacyNoticeClosesTheForm() {
        QueryActivity activity = open("type22", "成人高考录取");
        // cancel, as a back press or an outside tap would do, rather than a button; the activity
        // is finishing once the looper has run.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void admissionWithoutLqxxSaysSoAndHidesShare() {
        QueryActivity activity = open("type12", "普通高考录取");
        // Without admission details the screen shows the no-result text, hides share and the
        // image, and leaves the detail list empty.
        Intent result = submit(activity, "26130101150002", "130102200802022345", "xyz789");
        QueryResultActivity screen = Robolectric.buildActivity(QueryResultActivity.class, result).setup().get();
        assertEquals(android.view.View.VISIBLE, screen.queryResultTvNo.getVisibility());
        assertEquals(android.view.View.GONE, screen.tvShare.getVisibility());
        assertEquals(android.view.View.GONE, screen.iv.getVisibility());
        assertEquals(0, screen.queryResultLl2.getAdapter().getCount());
    }
}
