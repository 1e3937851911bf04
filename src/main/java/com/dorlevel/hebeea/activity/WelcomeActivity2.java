/*
 * Splash screen with the same launch flow as WelcomeActivity: a one-time signature check gated by
 * SP_IS_FIRST, then either the consent dialog or a two-second delay before MainActivity. This
 * dialog uses the tip layout and shows the bundled indexTip.html page, whose link taps are caught
 * by a WebViewClient. A link whose URL contains indexUser.html or indexYs.html opens XieYiActivity
 * with the user or privacy agreement, and the dialog stays up until one of its buttons is pressed.
 */
package com.dorlevel.hebeea.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorlevel.hebeea.R;
import com.dorlevel.hebeea.base.BaseActivity;
import com.dorlevel.hebeea.utils.LoggerUtil;
import com.dorlevel.hebeea.utils.SPUtils;
import com.dorlevel.hebeea.utils.SignCheck;
import com.dorlevel.hebeea.utils.StaticDateUtils;
import com.dorlevel.hebeea.view.CustomDialog;

/**
 * 欢迎页面
 */

public class WelcomeActivity2 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        if (TextUtils.isEmpty(SPUtils.getPreference(this, StaticDateUtils.SP_IS_FIRST))) {
            check();
        } else {
            String isAgree = SPUtils.getPreference(this, StaticDateUtils.SP_IS_AGREE);
            // An empty value or "0" means no consent yet; the agree button stores "1".
            if (TextUtils.isEmpty(isAgree) || isAgree.equals("0")) {
                showDialog();
            } else {
                start();
            }
        }
    }

    private void check() {
        // verify the app's signing certificate fingerprint
        if (new SignCheck(this, "EE:AC:B4:C0:04:BC:FF:7C:1A:B9:08:D4:38:DB:22:79:15:92:B1:92").check()) {
            // SP_IS_FIRST is set only after a passing check, so a failed check repeats on every
            // launch.
            SPUtils.savePreference(this, StaticDateUtils.SP_IS_FIRST, "1");
            String isAgree = SPUtils.getPreference(this, StaticDateUtils.SP_IS_AGREE);
            if (TextUtils.isEmpty(isAgree) || isAgree.equals("0")) {
                showDialog();
            } else {
                start();
            }
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("请前往官方渠道下载正版 app， http://www.exam-portal.example/")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finishActivity();
                        }
                    }).show();
        }
    }

    private void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The sleep runs off the UI thread, so the two-second pause does not block the
                    // splash layout from drawing.
                    Thread.sleep(2000);
                    // The user may have backed out during the wait.
                    if (isFinishing()) return;
                    Intent intent = new Intent(WelcomeActivity2.this, MainActivity.class);
                    startActivity(intent);
                    WelcomeActivity2.this.finishActivity();
                    //设置过渡效果
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    CustomDialog customDialog;

    private void showDialog() {
        customDialog = new CustomDialog(this, R.layout.dialog_tip);
        if (!isFinishing()) {
            if (!customDialog.isShowing()) {
                customDialog.show();
            }
        }
        // The buttons are the only way to close the dialog. Agreeing records consent and
        // continues; refusing finishes the activity without saving anything, so the dialog comes
        // back on the next launch.
        customDialog.setCancelable(false);
        customDialog.findViewById(R.id.tip_tv_agree_yes).setOnClickListener(v -> {
            SPUtils.savePreference(this, StaticDateUtils.SP_IS_AGREE, "1");
            customDialog.dismiss();
            start();
        });
        customDialog.findViewById(R.id.tip_tv_agree_no).setOnClickListener(v -> {
            customDialog.dismiss();
            finishActivity();
        });

        WebView xieYiWeb = customDialog.findViewById(R.id.xie_yi_web);
        xieYiWeb.getSettings().setUseWideViewPort(true);
        xieYiWeb.loadUrl("file:///android_asset/indexTip.html");

        // The client logs page progress and errors, and sends every link tap through
        // goXieyiActivity.
        xieYiWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LoggerUtil.i("onPageStarted");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From API 23 on, the request-based overload below reports errors. This older
                // callback skips its log there so that one error is not logged twice.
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

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LoggerUtil.d("shouldOverrideUrlLoading1" + url);
                return goXieyiActivity(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Below LOLLIPOP the request's URL is not read, and returning false lets the
                // WebView load the link itself.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    LoggerUtil.d("shouldOverrideUrlLoading2---" + url);
                    return goXieyiActivity(url);
                }
                return false;
            }
        });
    }

    /**
     * Always returns true, so the dialog's WebView never navigates: an agreement link opens
     * XieYiActivity over the dialog, and any other link is swallowed. Matching is by substring and
     * indexUser is tested first, so, for example, a URL ending in indexUser.html?x=1 still opens
     * the user agreement.
     */
    private boolean goXieyiActivity(String url) {
        if (url.contains("indexUser.html")) {
            // isUser true selects the user agreement page and title in XieYiActivity. The extra is
            // left out below, where its default of false selects the privacy page.
            startActivity(new Intent(this, XieYiActivity.class).putExtra("isUser", true));
        } else if (url.contains("indexYs.html")) {
            startActivity(new Intent(this, XieYiActivity.class));
        }
        return true;
    }
}
