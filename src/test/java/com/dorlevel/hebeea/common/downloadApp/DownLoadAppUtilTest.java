/*
 * Runs MainActivity's on-create version check against StubServer replies. A newer version brings
 * up a ColorDialog whose positive button downloads the file and starts a package-archive view
 * through the app's FileProvider. An equal version brings up nothing, and an error reply shows its
 * message as a toast. Each test starts its own StubServer through start so that the second can
 * point it at a temporary folder, and stop shuts it down after each test.
 */
package com.dorlevel.hebeea.common.downloadApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorlevel.hebeea.R;
import com.dorlevel.hebeea.Wait;
import com.dorlevel.hebeea.activity.MainActivity;
import com.dorlevel.hebeea.common.colordialog.ColorDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import okhttp3.Dispatcher;
import stub.StubServer;

/** the update check as the main screen runs it on create */
@RunWith(RobolectricTestRunner.class)
public class DownLoadAppUtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by start and stopped in stop, so every test has to call start before it ends.
     */
    private StubServer server;

    private MainActivity start(StubServer stub) throws Exception {
        server = stub;
        server.start();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndUpdateInstallsTheDownload() throws Exception {
        MainActivity activity = start(new StubServer());
        // The wait checks the dialog's type, so it ends only once the update dialog is the latest
        // one.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof ColorDialog);
        ColorDialog dialog = (ColorDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("更新软件", ((TextView) dialog.findViewById(R.id.color_tv_title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.color_tv_content)).getText().toString().contains("1. 新增自学考试合格成绩查询"));

        dialog.findViewById(R.id.color_tv_positive).performClick();
        assertFalse(dialog.isShowing());
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data is a content URI under the app's FileProvider authority with read permission
        // granted, which is what lets the installer open the file.
        assertEquals("com.dorlevel.hebeea.fileprovider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // 22 bytes is the size of the download the default StubServer serves.
        assertEquals(22, new File(DownLoadAppUtil.destPath).length());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sameVersionShowsNothingAndAnErrorReplyToastsItsMessage() throws Exception {
        // The reply file sits at the host and then the request path under the temporary root, and
        // this first reply reports version 1.0.0.
        Path reply = tmp.getRoot().toPath().resolve("www.exam-portal.example/hebeeaCMS/appVersion/appVersionJson.do");
        Files.createDirectories(reply.getParent());
        Files.writeString(reply, "{\"errorCode\":0,\"errorMsg\":\"\",\"info\":{\"version\":\"1.0.0\",\"describe\":\"\",\"url\":\"\"}}");
        start(new StubServer(tmp.getRoot().toPath()));
        Dispatcher http = OkHttpUtils.client().dispatcher();
        // Waiting until OkHttp's dispatcher has no running calls and then idling lets the reply's
        // callback run, so finding no dialog and no toast is a real result and not a check made
        // too early.
        Wait.until(() -> http.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());

        // Rewriting the same file gives a different reply to the next activity's check.
        Files.writeString(reply, "{\"errorCode\":1,\"errorMsg\":\"版本信息维护中\"}");
        Robolectric.buildActivity(MainActivity.class).setup();
        Wait.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("版本信息维护中", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
