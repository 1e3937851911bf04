/*
 * Runs ArticleListActivity through paging and pull-to-refresh with Robolectric and the StubServer
 * rule. It opens a catalog and waits for the first page, then clicks the RefreshListView footer
 * until the server has no more items. Next it simulates a drag past the refresh threshold to
 * reload page one, and finally checks that tapping a row starts ArticleDetailActivity with that
 * article's id.
 */
package com.dorlevel.hebeea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlevel.hebeea.pojo.Catalog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ArticleListActivityTest {
    @Rule
    public StubServer server = new StubServer();

    private static void waitForToast(String text) {
        // The toast is reset once seen, so a later wait for the same text cannot match this old
        // toast.
        Wait.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    private static void touch(ListView list, int action, float y) {
        // Down time and event time are equal, x is fixed at 10 and meta state at 0, so only y
        // varies between steps.
        list.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
    }

    @Test
    public void pagesLoadUntilTheEndAndPullRefreshStartsAgainFromPageOne() {
        Catalog catalog = new Catalog();
        catalog.id = "11";
        catalog.name = "通知公告";
        ArticleListActivity activity = Robolectric.buildActivity(ArticleListActivity.class,
                new Intent().putExtra("catalog", catalog).putExtra("catalogIndex", 0)).setup().get();
        ListView list = activity.findViewById(R.id.ref_lv);
        waitForToast("刷新成功");
        assertEquals("通知公告", ((TextView) activity.findViewById(R.id.t_title)).getText().toString());
        // The adapter count includes RefreshListView's header and footer, hence minus 2 for the
        // article rows.
        assertEquals(10, list.getAdapter().getCount() - 2);

        // The last adapter position is the footer, and getView hands back that footer view itself,
        // so clicking it triggers load-more.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        footer.performClick();
        Wait.until(() -> list.getAdapter().getCount() - 2 == 12);
        footer.performClick();
        // The second load finds nothing more, which hides the footer and leaves the 12 rows in
        // place.
        waitForToast("没有更多内容了");
        assertEquals(View.GONE, footer.getVisibility());
        assertEquals(12, list.getAdapter().getCount() - 2);

        touch(list, MotionEvent.ACTION_DOWN, 0);
        // A 600 px drag gives a 300 px header, past the threshold of five times 12 dp at any
        // density up to 5.
        touch(list, MotionEvent.ACTION_MOVE, 600);
        touch(list, MotionEvent.ACTION_UP, 600);
        waitForToast("刷新成功");
        assertEquals(10, list.getAdapter().getCount() - 2);

        // Position 3 counts the header at position 0, so it is the third article row.
        list.performItemClick(list, 3, 3);
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1103", article.getStringExtra("id"));
    }
}
