/*
 * Shows one web page in a WebView, taking its address from the fragment arguments and loading it
 * through InWebView when the view is built and again each time the fragment is un-hidden. The
 * WebViewClient swaps the page for a no-service layout when the main frame fails to load, and the
 * reload text retries once a network is available. Navigations pass through process, which sends
 * addresses ending in cxzx to MainActivity's tab 4 and those ending in viewType=pc to an external
 * browser. Downloads also go to the browser and set isAnnex, which holds back the error layout
 * until the next page finishes.
 */
package com.dorlevel.hebeea.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlevel.hebeea.R;
import com.dorlevel.hebeea.activity.MainActivity;
import com.dorlevel.hebeea.base.BaseFragment;
import com.dorlevel.hebeea.utils.InWebView;
import com.dorlevel.hebeea.utils.LoggerUtil;
import com.dorlevel.hebeea.utils.NetWorkUtil;
import com.dorlevel.hebeea.utils.ToastUtils;

/**
 * Describe: 主页
 */
public class HomeFragment extends BaseFragment {


    @BindView(R.id.home_web)
    WebView web;
    @BindView(R.id.progressBar1)
    ProgressBar pg1;

    @BindView(R.id.home_tv_reload)
    TextView tvReload;
    @BindView(R.id.home_ll_no_service)
    LinearLayout llNoService;
    /**
     * Starting address read from the arguments; stays null if the fragment was created without
     * them, since newInstance is the path that sets them.
     */
    private String url;
    /**
     * Last address handed to process, whether it was loaded here or sent elsewhere; null until the
     * first intercepted navigation.
     */
    private String urlCurrent;

    private InWebView inWebView;
    /**
     * True from a download start until the next onPageFinished; while set, main-frame errors from
     * the request-based error callback do not show the no-service layout.
     */
    private boolean isAnnex;

    /**
     * Stores the address under the key url, the same key onCreate reads back, so both must change
     * together.
     */
    public static HomeFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url",url);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null)
            url = arguments.getString("url");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the starting address, not urlCurrent, so navigation made inside the page is lost
        // each time the fragment is shown again; inWebView must already exist from onCreateView.
        if (!hidden)
            inWebView.loadUrl(url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frgment_main_home, container, false);
        ButterKnife.bind(this, view);
        inWebView = new InWebView(web, false);
        inWebView.loadUrl(url);

        //重新加载web
        tvReload.setOnClickListener(v -> {
            // Without a network only a toast appears and the no-service layout stays; with one,
            // reload triggers onPageStarted, which hides that layout again.
            if (!NetWorkUtil.isNetWorkEnable(getActivity())) {
                ToastUtils.getInstance(getActivity()).showMessage(getString(R.string.no_net));
                return;
            }
            web.reload();
        });

        web.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // INVISIBLE keeps the hidden view's space in the layout.
                llNoService.setVisibility(View.INVISIBLE);
                web.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                //android 6.0以下
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                LoggerUtil.i("onReceivedError1");
                //显示自定义的没有网络提示页面
                llNoService.setVisibility(View.VISIBLE);
                web.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                //主页面加载出错
                if (request.isForMainFrame() && !isAnnex) {
                    LoggerUtil.i("onReceivedError2");
                    llNoService.setVisibility(View.VISIBLE);
                    web.setVisibility(View.INVISIBLE);
                }
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                LoggerUtil.i("onPageFinished");
                //页面加载完毕后再切换isAnnex状态
                if (isAnnex)
                    isAnnex = false;
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LoggerUtil.d("shouldOverrideUrlLoading1");
                // Returning true stops the WebView from loading the address; false lets it load as
                // usual.
                return process(url);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LoggerUtil.d("shouldOverrideUrlLoading2");
                // Routes through the same process as the string overload, so both entry points
                // behave alike.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    return process(url);
                } else {
                    return false;
                }
            }
        });

        //下载链接时回调
        web.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                LoggerUtil.d("onDownloadStart");
                isAnnex = true;
                goBrowser(url);
            }
        });

        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any other value shows it with that progress, so it
                // reappears when a new load starts.
                if (newProgress == 100) {
                    pg1.setVisibility(View.GONE);
                } else {
                    pg1.setVisibility(View.VISIBLE);
                    pg1.setProgress(newProgress);
                }
            }
        });

        return view;
    }

    /**
     * Logs and returns urlCurrent; it is null until process has run once.
     */
    public String getUrlCurrent() {
        LoggerUtil.d("urlCurrent:"+urlCurrent);
        return urlCurrent;
    }

    /**
     * Records the address, then matches only its end: one ending in cxzx switches MainActivity to
     * tab 4, one ending in viewType=pc opens in a browser, and both return true so the WebView
     * stays put; anything else returns false and loads here. An address ending in cxzx?x=1 does
     * not match and loads in the WebView.
     */
    private boolean process(String url) {
        this.urlCurrent = url;
        LoggerUtil.d("url:"+url);
        //进入查询模块
        if (url.endsWith("cxzx")) {
            ((MainActivity) getActivity()).setIndex(4);
            return true;
        } else if (url.endsWith("viewType=pc")) {
            //浏览器打开
            goBrowser(url);
            return true;
        }

        return false;
    }

    /**
     * Builds an ACTION_VIEW intent limited to CATEGORY_BROWSABLE handlers for the address.
     */
    private void goBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        // A url that no app can handle is dropped.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public WebView getWeb() {
        return web;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy can run without onCreateView having built inWebView, hence the null check.
        if(inWebView != null){
            inWebView.myDestroy();
        }
    }
}
