/*
 * Drives ArticleDetailActivity with Robolectric against the StubServer rule. The first test waits
 * for the article to load, checks the title, author line and HTML body, then feeds two links to
 * the page's WebViewClient: an ordinary page, which is loaded in the same view, and a PDF, which
 * instead brings up a download prompt showing its size. The second test checks that an id of -1 is
 * rejected with a toast and a hidden body.
 */
package com.dorlevel.hebeea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {
    @Rule
    public StubServer server = new StubServer();

    @Test
    public void articleShowsItsBodyAndADocumentLinkAsksToDownloadWithItsSize() {
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent().putExtra("id", "1101")).setup().get();
        TextView title = activity.findViewById(R.id.article_title);
        // Loading is asynchronous, so the test polls until the title is filled before asserting.
        Wait.until(() -> title.getText().length() > 0);
        assertEquals("关于普通高校招生考试报名的通知", title.getText().toString());
        assertEquals("作者：招生考试处\n发布时间：[2026-11-20]", ((TextView) activity.findViewById(R.id.article_info)).getText().toString());
        WebView body = activity.findViewById(R.id.body);
        // The body is given as HTML data with a base URL rather than loaded from a URL, so the
        // last data load is the one inspected.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(body).getLastLoadDataWithBaseURL();
        assertTrue(page.data.contains("guide.pdf"));
        String link = "http://www.exam-portal.example/News/Notice.html?Id=AB";
        // Calling the client directly simulates the user tapping a link inside the page.
        shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, link);
        assertEquals(link, shadowOf(body).getLastLoadedUrl());

        shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, "http://www.exam-portal.example/upload/guide.pdf");
        // The prompt appears only after the file size is known, so the test waits for the dialog.
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("文件大小0.13KB，是否下载？", shadowOf(ask).getMessage().toString());
    }

    @Test
    public void missingIdSaysItIsInvalid() {
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent().putExtra("id", "-1")).setup().get();
        assertEquals("无效的Id", ShadowToast.getTextOfLatestToast());
        // With an invalid id the body WebView is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.body).getVisibility());
    }
}
