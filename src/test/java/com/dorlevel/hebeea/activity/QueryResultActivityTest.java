/*
 * Checks QueryResultActivity for further result types by going through the real form: result opens
 * QueryActivity, submits the given values and builds the result screen from the started intent.
 * The tests cover a three-column pass list with a red exempt score, a violation note, sharing the
 * screen as an image, and the notice page that leads on to a room result.
 */
package com.dorlevel.hebeea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dorlevel.hebeea.R;
import com.dorlevel.hebeea.entity.ResultTypeYjsKchEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class QueryResultActivityTest {
    @Rule
    public StubServer server = new StubServer();

    /**
     * titleSub is fixed because these tests do not check the title; the values must suit the rows
     * of the given type, or submit returns null instead of an intent.
     */
    private static QueryResultActivity result(String type, String... values) {
        QueryActivity form = QueryActivityTest.open(type, "自学考试");
        Intent intent = QueryActivityTest.submit(form, values);
        return Robolectric.buildActivity(QueryResultActivity.class, intent).setup().get();
    }

    @Test
    public void passedCoursesShowAsThreeColumnsWithTheRedExemptMark() {
        QueryResultActivity screen = result("type32", "011525100001", "zk2026");
        assertEquals(5, screen.queryResultLl1.getAdapter().getCount());
        assertEquals("2000-03-07", QueryActivityTest.rowText(screen.queryResultLl1, 1, R.id.item_result_tv2));
        assertEquals(3, screen.queryResultLl2.getAdapter().getCount());
        assertEquals("合格时间", QueryActivityTest.rowText(screen.queryResultLl2, 0, R.id.item_result_tv3));
        View exempt = screen.queryResultLl2.getAdapter().getView(2, null, screen.queryResultLl2);
        CharSequence score = ((TextView) exempt.findViewById(R.id.item_result_tv2)).getText();
        assertEquals("60.0(免试)", score.toString());
        // The score cell is a Spanned carrying a ForegroundColorSpan, and 0xFFFF0000 is opaque
        // red, the value of Color.RED.
        ForegroundColorSpan red = ((Spanned) score).getSpans(0, score.length(), ForegroundColorSpan.class)[0];
        assertEquals(0xFFFF0000, red.getForegroundColor());
        assertEquals("2025-04", ((TextView) exempt.findViewById(R.id.item_result_tv3)).getText().toString());
        assertEquals(View.GONE, screen.tvShare.getVisibility());
    }

    @Test
    public void violationTextShowsUnderTheScores() {
        // type31 takes the same two values as type32; the violation mark sits in the score cell
        // and its description in a text view of its own.
        QueryResultActivity screen = result("type31", "011525100001", "zk2026");
        assertEquals("0(违规)", QueryActivityTest.rowText(screen.queryResultLl2, 2, R.id.item_result_tv2));
        assertEquals("违规描述：00015英语（二）考试中携带手机进入考场，按违规处理。", screen.queryResultTvWgms.getText().toString());
    }

    @Test
    public void shareHandsTheResultImageToTheShareSheet() {
        QueryResultActivity screen = result("type22", "261301001", "130102199005053456");
        assertEquals("专升本", QueryActivityTest.rowText(screen.queryResultLl2, 6, R.id.item_result_tv2));
        screen.tvShare.performClick();
        // The chooser wraps the send intent in EXTRA_INTENT; its stream Uri has a file path, and a
        // non-zero file length shows that the result image was written.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
    }

    @Test
    public void needToKnowSeeOpensTheRoomResultWithTheSameExtras() {
        // The room bean is built from JSON instead of through a query, holding the name, kch and
        // the page URL that the web view loads.
        ResultTypeYjsKchEntity.DataBean room = new com.google.gson.Gson().fromJson(
                "{\"xm\":\"孙七\",\"kch\":\"018\",\"wgclbfUrl\":\"http://www.exam-portal.example/hebeeaQuery/pages/gee/kccx/tishi.html\"}",
                ResultTypeYjsKchEntity.DataBean.class);
        Intent intent = new Intent().putExtra("result", room).putExtra("title", "考场查询").putExtra("type", "type13");
        NeedToKnowActivity page = Robolectric.buildActivity(NeedToKnowActivity.class, intent).setup().get();
        assertEquals(room.getWgclbfUrl(), shadowOf(page.needToKnowWeb).getLastLoadedUrl());
        page.needToKnowTvSee.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // lets ButterKnife's debounce enable clicks again
        Intent see = shadowOf(page).getNextStartedActivity();
        assertEquals(QueryResultActivity.class.getName(), see.getComponent().getClassName());
        assertEquals("018", ((ResultTypeYjsKchEntity.DataBean) see.getSerializableExtra("result")).getKch());
        assertEquals("考场查询", see.getStringExtra("title"));
        assertEquals("type13", see.getStringExtra("type"));
        // a link that no installed app opens stays on the page
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(page.needToKnowWeb).getWebViewClient().shouldOverrideUrlLoading(page.needToKnowWeb, "weixin://dl/chat"));
    }
}
