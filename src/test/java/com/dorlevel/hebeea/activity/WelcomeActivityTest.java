/*
 * Covers the start-up gates of the two welcome activities, which keep their state in SPUtils
 * preferences: SP_IS_FIRST marks a passed check and SP_IS_AGREE records consent. Without the first
 * flag a dialog is shown and nothing is stored. With it, a dialog holding a WebView appears, and
 * agreeing stores consent and moves on to MainActivity, which later starts reach without asking
 * again. Robolectric gives each test a fresh application, so the preferences do not carry over
 * between tests.
 */
package com.dorlevel.hebeea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorlevel.hebeea.R;
import com.dorlevel.hebeea.Wait;
import com.dorlevel.hebeea.utils.SPUtils;
import com.dorlevel.hebeea.utils.StaticDateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * The Robolectric application, used to read and write the same preferences the activities use.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** as the app itself stores it once the signature check has passed */
    private void passedCheck() {
        SPUtils.savePreference(app, StaticDateUtils.SP_IS_FIRST, "1");
    }

    @Test
    public void failedCheckShowsTheGenuineAppDialogAndStoresNothing() {
        WelcomeActivity2 activity = Robolectric.buildActivity(WelcomeActivity2.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("正版"));
        // An unset key reads back as an empty string here, not null.
        assertEquals("", SPUtils.getPreference(app, StaticDateUtils.SP_IS_FIRST));
        assertEquals("", SPUtils.getPreference(app, StaticDateUtils.SP_IS_AGREE));

        // The positive button closes the activity rather than moving on, so no next activity is
        // queued.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void agreeingStoresItAndOpensTheMainScreenThenAndOnLaterStarts() {
        passedCheck();
        WelcomeActivity2 activity = Robolectric.buildActivity(WelcomeActivity2.class).setup().get();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // WelcomeActivity2 loads indexTip.html into this view, while WelcomeActivity below loads
        // index.html into the same view id.
        assertEquals("file:///android_asset/indexTip.html", shadowOf((WebView) tip.findViewById(R.id.xie_yi_web)).getLastLoadedUrl());

        tip.findViewById(R.id.tip_tv_agree_yes).performClick();
        assertFalse(tip.isShowing());
        assertEquals("1", SPUtils.getPreference(app, StaticDateUtils.SP_IS_AGREE));
        // Moving on does not happen straight after the click, so the test waits for the start and
        // then again for finishing.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Wait.until(activity::isFinishing);

        WelcomeActivity2 again = Robolectric.buildActivity(WelcomeActivity2.class).setup().get();
        // assertSame shows that the latest dialog is still the old tip, so once consent is stored
        // the second start opens no new dialog.
        assertSame(tip, ShadowDialog.getLatestDialog());
        Wait.until(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeingClosesAndStoresNothing() {
        passedCheck();
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("file:///android_asset/index.html", shadowOf((WebView) dialog.findViewById(R.id.xie_yi_web)).getLastLoadedUrl());

        // Declining closes the dialog and the activity without a looper run, and the consent key
        // stays empty.
        dialog.findViewById(R.id.xie_yi_tv_agree_no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertEquals("", SPUtils.getPreference(app, StaticDateUtils.SP_IS_AGREE));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tipLinksOpenTheAgreementPagesWhoseLinksGoToTheBrowser() {
        passedCheck();
        WelcomeActivity2 activity = Robolectric.buildActivity(WelcomeActivity2.class).setup().get();
        WebView tipWeb = ShadowDialog.getLatestDialog().findViewById(R.id.xie_yi_web);
        WebViewClient tipClient = shadowOf(tipWeb).getWebViewClient();

        // Links to the two agreement pages start XieYiActivity instead of loading in the tip view,
        // and each page sets its own title from the intent it is given.
        assertTrue(tipClient.shouldOverrideUrlLoading(tipWeb, "file:///android_asset/indexUser.html"));
        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals(XieYiActivity.class.getName(), user.getComponent().getClassName());
        assertTrue(tipClient.shouldOverrideUrlLoading(tipWeb, "file:///android_asset/indexYs.html"));
        Intent privacy = shadowOf(activity).getNextStartedActivity();

        XieYiActivity userPage = Robolectric.buildActivity(XieYiActivity.class, user).setup().get();
        assertEquals("用户使用协议", userPage.tvTitle.getText().toString());
        assertEquals("file:///android_asset/indexUser.html", shadowOf(userPage.xieYiWeb).getLastLoadedUrl());
        XieYiActivity privacyPage = Robolectric.buildActivity(XieYiActivity.class, privacy).setup().get();
        assertEquals("隐私协议", privacyPage.tvTitle.getText().toString());
        assertEquals("file:///android_asset/indexYs.html", shadowOf(privacyPage.xieYiWeb).getLastLoadedUrl());

        // a relative link in the page resolves under the assets and opens as https in the browser
        WebView web = privacyPage.xieYiWeb;
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "file:///android_asset/www.exam-portal.example/"));
        Intent browser = shadowOf(privacyPage).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.exam-portal.example/", browser.getDataString());
        assertEquals("file:///android_asset/indexYs.html", shadowOf(web).getLastLoadedUrl());
    }
}
