/*
 * Shows one article whose id comes from the launching intent, and lets the user download files
 * linked from it. initView wires the views and the WebView, then starts a NetTask whose result
 * reaches handler as message 300, which fills the title, the author and date line and the HTML
 * body. A tapped link with one of the listed document or media extensions is stored in fileUrl and
 * handed to networkTask on a new thread. That thread reads the file size, shows a confirm dialog
 * on its own Looper, and on confirmation enqueues a DownloadManager request. Any other link loads
 * in the same WebView.
 */
package com.dorlevel.hebeea;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlevel.hebeea.net.ClientParams;
import com.dorlevel.hebeea.net.NetTask;
import com.dorlevel.hebeea.net.ResponseBody;
import com.dorlevel.hebeea.pojo.Article;
import com.dorlevel.hebeea.util.CommonUtil;
import com.dorlevel.hebeea.util.ProgressUtil;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

@SuppressLint("NewApi")
public class ArticleDetailActivity extends Activity implements
View.OnClickListener {

	private ImageView bCancel;
	private TextView articleTitle;
	private TextView articleInfo;
	private WebView articleBody;
	/**
	 * Handoff from shouldOverrideUrlLoading to networkTask: it is written just before the thread
	 * starts and read by that thread.
	 */
	private String fileUrl = "";
	private DownloadManager downloadManager;
	/**
	 * Holds -1 when the size is unknown, since getContentLength returns -1 without a usable
	 * Content-Length header; the dialog then shows -1.0.
	 */
	private int fileLength =-1;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			ProgressUtil.hide();
			ResponseBody body = (ResponseBody)msg.obj;
			switch (msg.what) {
			case 300:
			{
				if (body.base.errorCode == 0){
					Article article = (Article)body;
					articleTitle.setText(article.title);
					// pubTime must contain a 'T': only the text before the first 'T' is kept, so a
					// timestamp of the form date'T'time shows just its date part.
					articleInfo.setText("作者：" + article.inputer + "\n"
											+ "发布时间：[" 
											+ article.pubTime.substring(0, article.pubTime.indexOf("T"))
											+ "]");
					// Relative links inside the article HTML resolve against about:blank, so only
					// absolute URLs reach shouldOverrideUrlLoading with a usable address.
					articleBody.loadDataWithBaseURL("about:blank", article.content, "text/html", "utf-8", null);
				}
				else{
					CommonUtil.showToast(ArticleDetailActivity.this, body.base.errorMsg);
					articleBody.setVisibility(View.GONE);
				}
				break;
			}
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article_detail);
		initView();
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		bCancel = (ImageView)findViewById(R.id.btn_cancel);
		bCancel.setVisibility(View.VISIBLE);
		bCancel.setOnClickListener(this);

		Intent intent = getIntent();
		articleTitle = (TextView)findViewById(R.id.article_title);
		articleInfo = (TextView)findViewById(R.id.article_info);
		articleBody = (WebView)findViewById(R.id.body);
		articleBody.getSettings().setJavaScriptEnabled(true);
		articleBody.getSettings().setAllowFileAccess(false);
		articleBody.setWebViewClient(new WebViewClient(){

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				String lowerUrl=url.toLowerCase();
				// The suffix runs from the last '.' to the end of the lowercased URL. For example,
				// ".../Report.PDF" gives ".pdf" and matches, but ".../a.pdf?x=1" gives ".pdf?x=1"
				// and falls through to loadUrl.
				if(lowerUrl.lastIndexOf(".")>-1	&& !lowerUrl.endsWith(".")){		
					String sub=lowerUrl.substring(lowerUrl.lastIndexOf("."));
					if(	".ppt".equals(sub)	||
							".pptx".equals(sub)	||
							".doc".equals(sub)	||
							".docx".equals(sub)	||
							".xls".equals(sub)	||
							".xlsx".equals(sub)	||
							".mp3".equals(sub)	||
							".mp4".equals(sub)	||
							".wmv".equals(sub)	||
							".flv".equals(sub)	||
							".rmvb".equals(sub)	||
							".avi".equals(sub)	||
							".pdf".equals(sub)	||
							".apk".equals(sub)){
						fileUrl=url;
						// Each download link gets its own thread, so Looper.prepare in networkTask
						// is never called twice on one thread.
						new Thread(networkTask).start();
						return true;
					}			
				}
				// Returning true after loadUrl keeps every navigation inside this WebView.
				view.loadUrl(url);
				return true;
			}
		});

		String id = "-1";
		if (intent != null){
			// If the intent lacks an "id" extra this gives null, which does not equal "-1", so the
			// query is still sent, with "null" as the id text.
			id = intent.getStringExtra("id");
		}
		if (!"-1".equals(id)){
			if (CommonUtil.isNetworkStatusOK(ArticleDetailActivity.this)){
				ClientParams params = new ClientParams();
				params.domain = "http://www.hebeea.edu.cn/";
				params.url = "hebeeaCMS/app/json/queryArticle.do";
				params.params = "articleId=" + id;
				CommonUtil.log("ArticleDetailActivity", params.toString());
				ProgressUtil.show(ArticleDetailActivity.this, "", false);
				// The message carries target handler and what 300, which is the case handleMessage
				// reads.
				new NetTask(handler.obtainMessage(300), params, Article.class).execute();
			}
			else{
				CommonUtil.showToast(ArticleDetailActivity.this, "当前网络不可用");
				articleBody.setVisibility(View.GONE);
			}
		}
		else{
			CommonUtil.showToast(ArticleDetailActivity.this, "无效的Id");
			articleBody.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			finish();
			break;
		default:
			break;
		}
	}
	
	Runnable networkTask=new Runnable() {

		@Override
		public void run() {
			try{
				Looper.prepare();
				fileLength=getFileLength(fileUrl);
				showNoticeDialog(fileUrl,fileLength);
				Looper.loop();		
			}catch(Exception e){
				e.printStackTrace();
				// Failures from getFileLength, such as a malformed URL or an I/O error, are
				// reported with a toast posted to the UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						CommonUtil.showToast(ArticleDetailActivity.this, "文件获取失败，请稍后再试");
					}
				});
			}
		}	
	};
	
	/**
	 * Converts bytes to KB rounded half-up to two places: 1536 gives 1.5 and 1000 gives 0.9765625,
	 * shown as 0.98. A size of -1 skips conversion and shows -1.0.
	 */
	private void showNoticeDialog(final String url,int size){
		double fileSize=-1;
		if(size!=-1){
			BigDecimal b=new BigDecimal(size/1024.0d);
			fileSize=b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(ArticleDetailActivity.this);
		builder
				.setTitle("提示")
				.setMessage("文件大小"+fileSize+"KB，是否下载？")
				.setPositiveButton("下载", new DialogInterface.OnClickListener() {
					@SuppressLint("NewApi")
					@Override
					public void onClick(DialogInterface dialog, int which) {
						downloadFile(url);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				})
				.setCancelable(false)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// The dialog runs on networkTask's looper: ending it lets the thread end.
						Looper.myLooper().quit();
					}
				})
				.show();
	}
	
	/**
	 * Called from the dialog's button, so it runs on the networkTask thread, not the UI thread.
	 */
	private void downloadFile(String url) {
		downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
		Uri uri = Uri.parse(url);
		Request request = new Request(uri);
		// 设置允许使用的网络类型，这里是移动网络和wifi都可以
		request.setAllowedNetworkTypes(Request.NETWORK_MOBILE
		| Request.NETWORK_WIFI);
		request.setAllowedOverRoaming(true);
		// 通知栏的名称
		request.setTitle("掌上考试院文件下载");
		request.setDescription("文件下载");
		// 下载中及下载完成后都在通知栏显示
		request.setNotificationVisibility(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
		String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
		request.setMimeType(mimeString);
		// The saved name is the current time in milliseconds plus the URL's last-dot suffix, e.g.
		// ".../a.pdf" becomes "<millis>.pdf" in the public Downloads folder.
		String filename = System.currentTimeMillis()+url.substring(url.lastIndexOf("."));
		// 设置文件存放目录
		request.setDestinationInExternalPublicDir(
				Environment.DIRECTORY_DOWNLOADS, filename);
		downloadManager.enqueue(request);
		
	}
	
	/**
	 * 获得文件大小
	 * @param address	网络文件地址
	 * @return 文件大小
	 * @throws Exception
	 */
	private int getFileLength(String address) throws Exception{
		URL url = new URL(address);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// connect() sends the request, by default a GET, just to read the response headers. The
		// body is never read before disconnect.
		conn.connect();
		int retInt = conn.getContentLength();
		conn.disconnect();
		return retInt;
	}
}
