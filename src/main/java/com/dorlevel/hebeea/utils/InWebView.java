/*
 * Sets up a WebView with JavaScript, DOM storage, fit-to-width layout and optional zoom, loads
 * addresses into it, and tears it down in myDestroy.
 */
package com.dorlevel.hebeea.utils;

import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 的常用设置、加载与销毁
 */
public class InWebView {
    private WebView web;

    /**
     * @param zoom 是否允许缩放页面
     */
    public InWebView(WebView web, boolean zoom) {
        this.web = web;
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode fits wide pages to the screen width on load.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(zoom);
        settings.setBuiltInZoomControls(zoom);
        // When zoom is on, it works by gesture only; the on-screen buttons stay hidden.
        settings.setDisplayZoomControls(false);
    }

    public void loadUrl(String url) {
        web.loadUrl(url);
    }

    /**
     * Stops loading and detaches the view before destroying it. Once it has run, web is null, so
     * repeat calls return at once and loadUrl must not be called afterwards.
     */
    public void myDestroy() {
        if (web == null) {
            return;
        }
        web.stopLoading();
        if (web.getParent() instanceof ViewGroup) {
            ((ViewGroup) web.getParent()).removeView(web);
        }
        web.destroy();
        web = null;
    }
}
