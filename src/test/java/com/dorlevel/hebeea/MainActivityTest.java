/*
 * Exercises MainActivity with Robolectric and the StubServer rule. The first test waits for the
 * catalog update, checks the six blocks the home page builds and their links to
 * ArticleListActivity and ArticleDetailActivity, then removes the active network and checks that a
 * new activity shows the same catalogs from its cache. The second test accepts the new-version
 * dialog and checks that UpdateAppService starts and a download is queued with its id kept in
 * preferences. It then marks that download successful and checks that the completion broadcast
 * leads to an install intent and the service stopping itself.
 */
package com.dorlevel.hebeea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlevel.hebeea.pojo.Catalog;
import com.dorlevel.hebeea.service.UpdateAppService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public StubServer server = new StubServer();

    /**
     * Reads the text of the view with the given id inside one child block of the page body.
     */
    private static String text(LinearLayout body, int child, int id) {
        return ((TextView) body.getChildAt(child).findViewById(id)).getText().toString();
    }

    @Test
    public void cataloguesComeFromTheServerThenFromTheCacheWithoutNetwork() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout body = activity.findViewById(R.id.ll_body);
        // Catalogs load in the background; the success toast marks the point where the body is
        // complete.
        Wait.until(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        // Six children are built; index 1 is the notice catalog, and within a block child 0 opens
        // the catalog list while later children such as child 2 are article rows.
        assertEquals(6, body.getChildCount());
        assertEquals("通知公告", text(body, 1, R.id.t_catalog));
        LinearLayout notices = (LinearLayout) body.getChildAt(1);
        assertEquals("[11-12]  成人高考录取结果查询安排", ((TextView) notices.getChildAt(2).findViewById(R.id.t_article)).getText().toString());

        notices.getChildAt(0).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("11", ((Catalog) list.getSerializableExtra("catalog")).id);
        ((LinearLayout) body.getChildAt(5)).getChildAt(2).performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1302", article.getStringExtra("id"));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device appear offline to the next activity.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Offline, the activity shows the network message yet still fills the body from what the
        // first run stored.
        assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());
        LinearLayout cached = offline.findViewById(R.id.ll_body);
        assertEquals(6, cached.getChildCount());
        assertEquals("考试动态", text(cached, 5, R.id.t_catalog));
    }

    @Test
    public void newerVersionQueuesTheDownloadAndTheServiceInstallsItWhenDone() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The version check runs after setup, so the test waits for its dialog.
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本，请下载更新！", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the button click before the service and
        // the download are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UpdateAppService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        // The queued download id is kept under downloadId in the native preferences; -1 here would
        // mean none was stored.
        long id = activity.getSharedPreferences("native", Context.MODE_PRIVATE).getLong("downloadId", -1);
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("http://www.exam-portal.example/hebeeaCMS/appVersion/hebeea.apk", shadowOf(shadowOf(dm).getRequest(id)).getUri().toString());

        // The service is created before the broadcast so that it exists when the completed
        // download is announced.
        ServiceController<UpdateAppService> service = Robolectric.buildService(UpdateAppService.class).create();
        // The request is marked successful before the broadcast, so the completion handling sees a
        // finished download.
        shadowOf(shadowOf(dm).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        // The install intent is started from the application rather than the activity, so it is
        // read from the application's shadow.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // After starting the installer, the service must have stopped itself.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
