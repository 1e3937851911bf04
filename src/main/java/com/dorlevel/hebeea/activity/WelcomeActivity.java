/*
 * Splash screen that uses two stored preferences to choose between a one-time signature check, a
 * consent dialog, or going straight on to MainActivity. check() runs only while SP_IS_FIRST is
 * empty. Both paths then read SP_IS_AGREE: an empty value or "0" shows the dialog, and anything
 * else calls start(), which waits two seconds on a background thread before opening MainActivity
 * and finishing this screen.
 */
package com.dorlevel.hebeea.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dorlevel.hebeea.R;
import com.dorlevel.hebeea.base.BaseActivity;
import com.dorlevel.hebeea.utils.SPUtils;
import com.dorlevel.hebeea.utils.SignCheck;
import com.dorlevel.hebeea.utils.StaticDateUtils;
import com.dorlevel.hebeea.view.CustomDialog;

/**
 * 欢迎页面
 */

public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        if (TextUtils.isEmpty(SPUtils.getPreference(this, StaticDateUtils.SP_IS_FIRST))) {
            check();
        } else {
            String isAgree = SPUtils.getPreference(this, StaticDateUtils.SP_IS_AGREE);
            // Consent counts as given for any stored value other than empty or "0", though the
            // dialog only ever writes "1".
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
            SPUtils.savePreference(this, StaticDateUtils.SP_IS_FIRST, "1");
            String isAgree = SPUtils.getPreference(this, StaticDateUtils.SP_IS_AGREE);
            if (TextUtils.isEmpty(isAgree) || isAgree.equals("0")) {
                showDialog();
            } else {
                start();
            }
        } else {
            // On a signature mismatch SP_IS_FIRST stays empty, so the check repeats on every
            // launch. The alert's positive button finishes the activity.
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
                    // The fixed two-second splash delay runs on this new thread, so the UI thread
                    // is not blocked while the layout is shown.
                    Thread.sleep(2000);
                    // The user may have backed out during the wait.
                    if (isFinishing()) return;
                    Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                    startActivity(intent);
                    WelcomeActivity.this.finishActivity();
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
        customDialog = new CustomDialog(this, R.layout.dialog_xie_yi);
        // show() is skipped when the activity is already finishing, because showing a dialog on a
        // finishing window can fail. The listeners below are still attached either way.
        if (!isFinishing()) {
            if (!customDialog.isShowing()) {
                customDialog.show();
            }
        }
        // The dialog is not cancelable, so back or an outside touch cannot close it, and the user
        // must press one of the two buttons.
        customDialog.setCancelable(false);
        customDialog.findViewById(R.id.xie_yi_tv_agree_yes).setOnClickListener(v -> {
            SPUtils.savePreference(this, StaticDateUtils.SP_IS_AGREE, "1");
            customDialog.dismiss();
            start();
        });
        customDialog.findViewById(R.id.xie_yi_tv_agree_no).setOnClickListener(v -> {
            customDialog.dismiss();
            finishActivity();
        });

        WebView xieYiWeb = customDialog.findViewById(R.id.xie_yi_web);
        xieYiWeb.getSettings().setUseWideViewPort(true);
        // The agreement text is a bundled asset page rendered inside the dialog.
        xieYiWeb.loadUrl("file:///android_asset/index.html");
    }


}
