/*
 * Runs WXEntryActivity under Robolectric with a show request and then a get request, checking that
 * the first toasts its extInfo text and finishes, and that the second starts WelcomeActivity2.
 */
package com.dorlevel.hebeea.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void showRequestToastsItsExtInfoAndGetRequestRelaunchesTheApp() {
        Intent show = new Intent().putExtra("command", "show").putExtra("extInfo", "来自微信的消息");
        WXEntryActivity shown = Robolectric.buildActivity(WXEntryActivity.class, show).setup().get();
        // getTextOfLatestToast returns only the last toast Robolectric recorded, so the show
        // handling must have raised it during setup().
        assertEquals("来自微信的消息", ShadowToast.getTextOfLatestToast());
        assertTrue(shown.isFinishing());

        WXEntryActivity asked = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("command", "get")).setup().get();
        assertEquals("com.dorlevel.hebeea.activity.WelcomeActivity2",
                shadowOf(asked).getNextStartedActivity().getComponent().getClassName());
    }
}
