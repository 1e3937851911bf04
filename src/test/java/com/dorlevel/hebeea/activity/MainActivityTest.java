/*
 * Drives MainActivity's bottom tabs: clicking a tab hides the current fragment and shows the one
 * tagged for it. A link caught by the home page's WebViewClient switches to the search tab, and
 * that tab's back button returns home. A second test follows the search list down to a sub-item
 * and checks the QueryActivity intent it starts, with the StubServer rule running for each test.
 */
package com.dorlevel.hebeea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dorlevel.hebeea.R;
import com.dorlevel.hebeea.fragment.HomeFragment;
import com.dorlevel.hebeea.http.ComUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public StubServer server = new StubServer();

    /**
     * Tab fragments are found by the tags tab0 to tab4; FragmentManager returns null for a tag it
     * has not been given.
     */
    private static Fragment tab(MainActivity activity, int index) {
        return activity.getSupportFragmentManager().findFragmentByTag("tab" + index);
    }

    /**
     * Runs posted work such as the fragment transactions a click commits, which the assertions
     * after each click depend on.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsShowTheirPagesTheCxzxLinkOpensSearchAndItsBackReturnsHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) tab(activity, 0);
        assertTrue(home.isVisible());
        assertTrue(activity.mainIv1.isSelected() && activity.mainTv1.isSelected());
        WebView web = home.getWeb();
        assertEquals(ComUrl.WEB_HOME, shadowOf(web).getLastLoadedUrl());

        activity.mainLl3.performClick();
        idle();
        assertTrue(home.isHidden());
        assertEquals(ComUrl.WEB_CRGK, shadowOf(((HomeFragment) tab(activity, 2)).getWeb()).getLastLoadedUrl());
        assertTrue(activity.mainTv3.isSelected());
        assertFalse(activity.mainTv1.isSelected());

        // Going back to the home tab first means the link below is followed from a visible home
        // page.
        activity.setIndex(0);
        idle();
        // A true return means the WebView does not load the link itself; the app handles the cxzx
        // path by switching tabs, so tab 4 is visible afterwards.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.exam-portal.example/cxzx"));
        idle();
        Fragment search = tab(activity, 4);
        assertTrue(search.isVisible());
        assertTrue(home.isHidden());
        assertTrue(activity.mainIv5.isSelected() && activity.mainTv5.isSelected());
        assertFalse(activity.mainIv1.isSelected());

        search.getView().findViewById(R.id.title_ibtn_back).performClick();
        idle();
        assertTrue(home.isVisible());
        assertTrue(search.isHidden());
        assertTrue(activity.mainTv1.isSelected());
        assertFalse(activity.mainTv5.isSelected());
    }

    @Test
    public void searchSubItemOpensTheQueryFormWithItsTypeAndTitle() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.mainLl5.performClick();
        idle();
        ListView kinds = tab(activity, 4).getView().findViewById(R.id.search_lv);
        assertEquals(3, kinds.getAdapter().getCount());
        // Each kind row holds its own list, and row 1's first sub-item is expected to start the
        // form with type21.
        ListView adult = kinds.getAdapter().getView(1, null, kinds).findViewById(R.id.item_search_ngv);
        View scores = adult.getAdapter().getView(0, null, adult);
        // performItemClick calls the list's item click listener directly with position 0 and id 0,
        // with no touch events involved.
        adult.performItemClick(scores, 0, 0);

        Intent query = shadowOf(activity).getNextStartedActivity();
        assertEquals(QueryActivity.class.getName(), query.getComponent().getClassName());
        assertEquals("type21", query.getStringExtra("type"));
        assertEquals("成人高考成绩", query.getStringExtra("titleSub"));
    }
}
