/*
 * Shows a notice page in a WebView before query results. The page comes from the URL in the
 * "result" extra or, when only a "data" extra is present, from a constant URL. Each link the page
 * tries to open is handed to an external app through ACTION_VIEW instead of being loaded in place.
 * The button forwards the same extras to QueryResultActivity or ResultActivity, following the same
 * branch order as the page loading. The back key first walks the WebView history and only then
 * hands the activity to ScreenManagerUtils.
 */
package com.dorlevel.hebeea.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlevel.hebeea.R;
import com.dorlevel.hebeea.ResultActivity;
import com.dorlevel.hebeea.base.BaseActivity;
import com.dorlevel.hebeea.entity.ResultTypeYjsKchEntity;
import com.dorlevel.hebeea.util.Const;
import com.dorlevel.hebeea.utils.LoggerUtil;
import com.dorlevel.hebeea.utils.ScreenManagerUtils;
import com.dorlevel.hebeea.utils.singleclick.SingleClick;

public class NeedToKnowActivity extends BaseActivity{
    @BindView(R.id.need_to_know_web)
    WebView needToKnowWeb;
    @BindView(R.id.need_to_know_tv_see)
    TextView needToKnowTvSee;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be in place before ButterKnife.bind, or the required view lookups
        // fail.
        setBaseContentView(R.layout.activity_need_to_know);
        ButterKnife.bind(this);
        setIvBack();
        // Without a "result" or "data" extra nothing is loaded and the WebView stays blank; the
        // button then also does nothing.
        if(getIntent()!=null&&getIntent().getSerializableExtra("result")!=null){
            // The cast assumes the extra is a ResultTypeYjsKchEntity.DataBean. Any other
            // Serializable under "result" throws ClassCastException here.
            ResultTypeYjsKchEntity.DataBean result=(ResultTypeYjsKchEntity.DataBean)getIntent().getSerializableExtra("result");
            // Wide viewport is turned on only for this branch and before loading; the "data"
            // branch keeps the default setting.
            needToKnowWeb.getSettings().setUseWideViewPort(true);
            needToKnowWeb.loadUrl(result.getWgclbfUrl());
        }else if(getIntent()!=null&&getIntent().getStringExtra("data")!=null){
            // 另一版本的考场查询(根包QueryActivity)只带"data"(JSON字符串)
            needToKnowWeb.loadUrl(Const.NEED_TO_KNOW_URL);
        }
        // Each overload sends the link to process, whose true return keeps the WebView from
        // navigating.
        needToKnowWeb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                    return process(request.getUrl().toString());
                }
                // Returning false lets the WebView load the link itself.
                return false;
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return  process(url);
            }
        });
    }

    // 链接交给外部浏览器打开
    private boolean process(String url){
        // Returning true keeps the WebView from loading the link itself. A link that no app can
        // handle is dropped.
        LoggerUtil.d("url:"+url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The BROWSABLE category restricts the match to activities that accept links from a
        // browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    private void initWebView() {
        WebSettings webSettings = needToKnowWeb.getSettings();
        webSettings.setJavaScriptEnabled(true); // 支持 JS
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 支持内容重新布局
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setAppCacheEnabled(true);// 启用或禁用 H5 的缓存
        webSettings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        webSettings.setBlockNetworkImage(false);// 解决图片不显示
        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        //字体大小按钮
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        // 字体缩放
        webSettings.setTextZoom(250);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("UTF -8");
        //设置 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadWithOverviewMode(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
    }

    @OnClick(R.id.need_to_know_tv_see)
    @SingleClick
    public void onViewClicked() {
        // "result" is checked first, so if both extras are present the user goes to
        // QueryResultActivity and "data" is ignored. If neither is present, the tap does nothing.
        if(getIntent()!=null&&getIntent().getSerializableExtra("result")!=null){
            Intent intent=new Intent(this,QueryResultActivity.class);
            intent.putExtra("result",getIntent().getSerializableExtra("result"));
            // "title" and "type" are copied as they are; if either is absent, getStringExtra gives
            // null and that null is forwarded.
            intent.putExtra("title",getIntent().getStringExtra("title"));
            intent.putExtra("type",getIntent().getStringExtra("type"));
            startActivity(intent);
        }else if(getIntent()!=null&&getIntent().getStringExtra("data")!=null){
            // The JSON string from "data" is passed on unchanged for ResultActivity to parse.
            Intent intent=new Intent(this,ResultActivity.class);
            intent.putExtra("data",getIntent().getStringExtra("data"));
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key press is handled here; every other key falls through to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if(needToKnowWeb.canGoBack()){
                needToKnowWeb.goBack();
            }else{
                // RESULT_OK is returned, so the caller sees success even when the user just backs
                // out.
                setResult(RESULT_OK);
                ScreenManagerUtils.getInstance().removeActivity(this);
            }
            // Returning true consumes the key, so the default back action never runs, and leaving
            // the screen depends on removeActivity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
