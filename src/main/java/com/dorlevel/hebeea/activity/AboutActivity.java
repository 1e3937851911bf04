/*
 * Shows a screen with the app name and the installed version name under a titled bar with a back
 * button.
 */
package com.dorlevel.hebeea.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dorlevel.hebeea.R;
import com.dorlevel.hebeea.base.BaseActivity;
import com.dorlevel.hebeea.common.downloadApp.DownLoadAppUtil;

/**
 * 关于：应用名称和版本
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_about);
        setTvTitle(getString(R.string.about));
        setIvBack();
        ((TextView) findViewById(R.id.about_tv_name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.about_tv_version)).setText(getString(R.string.about_version, DownLoadAppUtil.getVersionName(this)));
    }
}
