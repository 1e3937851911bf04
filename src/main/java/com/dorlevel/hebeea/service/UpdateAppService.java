/*
 * Waits for DownloadManager to report a finished download, then opens the installer for it and
 * stops. The receiver is registered in onCreate and unregistered in onDestroy, so it only listens
 * while the service runs. Only the download whose id was stored in the "native" preferences
 * counts.
 */
package com.dorlevel.hebeea.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.IBinder;

/**
 * 等待DownloadManager完成新版本的下载（downloadId保存在"native"中），然后打开安装界面并停止
 */
public class UpdateAppService extends Service {

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast without an id gives -1 and a missing stored id gives -2, so the two
			// never match when both are absent.
			long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			if (id != getSharedPreferences("native", Context.MODE_PRIVATE).getLong("downloadId", -2)) {
				return;
			}
			DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
			// Null when the download did not succeed; then no installer opens but the service
			// still stops.
			Uri apk = downloadManager.getUriForDownloadedFile(id);
			if (apk != null) {
				Intent install = new Intent(Intent.ACTION_VIEW);
				install.setDataAndType(apk, "application/vnd.android.package-archive");
				install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivity(install);
			}
			// Stops after the first matching broadcast whether or not the install screen opened.
			stopSelf();
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		registerReceiver(receiver, filter);
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
