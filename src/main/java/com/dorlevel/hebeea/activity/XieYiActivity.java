/*
 * Shows one of two bundled agreement pages in a WebView, chosen by the boolean isUser extra, and
 * hands every link tapped in it to an outside browser. onCreate binds the views and sets the title
 * and page from the extra. It then installs a WebViewClient whose overrides rewrite asset file
 * URLs to https before process() and goBrowser() fire an ACTION_VIEW intent.
 */
package com.dorlevel.hebeea.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlevel.hebeea.R;
import com.dorlevel.hebeea.base.BaseActivity;
import com.dorlevel.hebeea.utils.LoggerUtil;

public class XieYiActivity extends BaseActivity {


    @BindView(R.id.xie_yi_web)
    WebView xieYiWeb;
    @BindView(R.id.xieyi_tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xie_yi);
        // Binding must come after setContentView, because the views are looked up in the window's
        // content and a missing required view throws.
        ButterKnife.bind(this);

        xieYiWeb.getSettings().setUseWideViewPort(true);
        // A missing extra defaults to false, so a plain launch shows the privacy page and title.
        boolean isUser = getIntent().getBooleanExtra("isUser", false);
        tvTitle.setText(isUser ? "用户使用协议" : "隐私协议");
        xieYiWeb.loadUrl(isUser ? "file:///android_asset/indexUser.html" : "file:///android_asset/indexYs.html");

        xieYiWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LoggerUtil.i("onPageStarted");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                LoggerUtil.i("onReceivedError1");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LoggerUtil.i("onReceivedError2");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LoggerUtil.i("onPageFinished");
            }

            // relative links in the asset pages resolve to file URLs; open them as https in the browser
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LoggerUtil.d("shouldOverrideUrlLoading1" + url);
                return process(url.contains("file") ? url.replaceAll("file:///android_asset/", "https://") : url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // On older versions the request is ignored, and returning false lets the WebView
                // follow the link itself.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    LoggerUtil.d("shouldOverrideUrlLoading2---" + url);
                    return process(url.contains("file") ? url.replaceAll("file:///android_asset/", "https://") : url);
                }
                return false;
            }
        });
    }

    /**
     * Returns true in every case, so the WebView never navigates away from the agreement page.
     */
    private boolean process(String url) {
        goBrowser(url);
        return true;
    }

    private void goBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The BROWSABLE category limits the match to activities that accept links opened from a
        // browser context.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        // A URL that no app on the device can handle is dropped.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
