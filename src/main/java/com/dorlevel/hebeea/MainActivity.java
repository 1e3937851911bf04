/*
 * Builds the home screen as a vertical list of catalogs, each followed by its article titles. The
 * last content is loaded at once from the SharedPreferences file "native"; a network reply then
 * replaces both lists, rewrites that cache and rebuilds the views. listCatalog, listArticle,
 * catalogCount and articleCounts are shared by the cache loader, the view builder, the reply
 * handler and the click handler, and they must describe the same data for the stored row indices
 * to resolve. At startup a version request also runs, and its reply may offer a new package that
 * is fetched through DownloadManager.
 */
package com.dorlevel.hebeea;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dorlevel.hebeea.common.downloadApp.DownLoadAppUtil;
import com.dorlevel.hebeea.net.ClientParams;
import com.dorlevel.hebeea.net.NetTask;
import com.dorlevel.hebeea.net.NetTaskForUpdateApp;
import com.dorlevel.hebeea.net.ResponseBody;
import com.dorlevel.hebeea.pojo.AppUpdate;
import com.dorlevel.hebeea.pojo.Article;
import com.dorlevel.hebeea.pojo.Catalog;
import com.dorlevel.hebeea.service.UpdateAppService;
import com.dorlevel.hebeea.util.CommonUtil;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class MainActivity extends Activity implements View.OnClickListener {
	
	private final String tag = "MainActivity";
	
	// 页面控件
	private Button btn; // 搜索界面入口
	private ImageView refresh; //刷新
	
	private LayoutInflater layoutinflater;
	private LinearLayout llBody;
	
	// 应用下载
	private AppUpdate app;
	
	// 缓存变量
	private SharedPreferences sp;
	private int catalogCount = 0; // 栏目数，启动时从缓存中读取
	/**
	 * Indexed by catalog position in both the cache loader and the reply handler, so a
	 * catalogCount above 25 throws ArrayIndexOutOfBoundsException. Slots past catalogCount may
	 * keep old counts but are never read.
	 */
	private int[] articleCounts = new int[25]; // 每个栏目的文章数，最多25个栏目
	private List<Catalog> listCatalog; // 栏目列表
	/**
	 * Flattens every catalog's articles in catalog order. Each article row stores its position
	 * here, and the click handler uses that position to find the article again.
	 */
	private List<Article> listArticle; // 文章列表
	
	/**
	 * Written only by handlerOther, for message 401.
	 */
	private String isOpen = "网络无反馈"; // 网络状态反馈信息
	
	/**
	 * The lists exist before onCreate so that initView can append cached entries before any reply
	 * arrives.
	 */
	public MainActivity() {
		
		listCatalog = new ArrayList<Catalog>();
		listArticle = new ArrayList<Article>();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		layoutinflater = LayoutInflater.from(this);
		// This one file holds both the page cache and the download id saved in checkForUpdate.
		sp = getSharedPreferences("native", Context.MODE_PRIVATE);
		
		// 检查更新
		ClientParams params = new ClientParams();
		params.url = "portalCMS/appVersion/appVersionJson.do";
		CommonUtil.log(tag, params.toString());
		if (CommonUtil.isNetworkStatusOK(MainActivity.this)) {
			// The reply comes back to handler as message 101, which leads to checkForUpdate.
			new NetTaskForUpdateApp(handler.obtainMessage(
					101), params, AppUpdate.class)
					.execute();
		}
		
		initView();
	}
	
	/**
	 * 控件初始化
	 * */
	private void initView() {

		// 获取主体控件
		llBody = (LinearLayout) findViewById(R.id.ll_body);

		// 使用缓存，把上次的界面构造出来
		if (sp != null) {
			CommonUtil.log(tag, "sp_native");
			// On a first run the default is the field's 0, so both loops are skipped and the page
			// stays empty until the reply.
			catalogCount = sp.getInt("catalogCount", catalogCount);
			int k = 0; // 所有文章的总在listArticle中的index
			for (int i = 0; i < catalogCount; i++) {
				
				Catalog catalog = new Catalog();
				// The id "-1" marks an entry with no real data, and the click handler refuses to
				// open such an entry.
				catalog.id = sp.getString("catalog" + i + "_id", "-1");
				catalog.name = sp.getString("catalog" + i + "_name", "栏目"+i);
				// The count is stored as a string, so a non-numeric value would throw
				// NumberFormatException.
				articleCounts[i] = Integer.parseInt(sp.getString("catalog" + i + "_articleCount", "0"));
				
				for (int j = 0; j < articleCounts[i]; j++) {
					Article article = new Article();
					// k runs across all catalogs. If catalog 0 has 2 articles, it uses item0 and
					// item1, and catalog 1 starts at item2. This is the same order the reply
					// handler writes, so the keys line up.
					article.id = sp.getString("item" + k + "_id", "-1");
					article.pubTime = sp.getString("item" + k + "_pubtime", "2014-10-31T00:00:00");
					article.title = sp.getString("item" + k + "_title", "文章"+k);
					listArticle.add(article);
					catalog.articles.add(article);
					k++;
				}
				
				listCatalog.add(catalog);
			}
		}
		
		// 打开程序时马上构造出来
		getBody();

		// 请求最新的数据
		ClientParams params = new ClientParams();
		params.domain = "http://www.exam-portal.example/";
		params.url = "portalCMS/app/json/cmsJsonData.do";
		CommonUtil.log(tag, params.toString());
		if (CommonUtil.isNetworkStatusOK(MainActivity.this)) {
			// The anonymous TypeToken subclass keeps the generic type List<Catalog> so the reply
			// can be parsed into catalogs.
			Type type = new TypeToken<List<Catalog>>() {}.getType();
			new NetTask(handler.obtainMessage(100), params,
					type).execute();
		} else {
			// When offline, the cached page built above stays on screen.
			CommonUtil.showToast(MainActivity.this, "当前网络不可用");
		}

		// 更新按钮
		refresh = (ImageView) findViewById(R.id.btn_right);
		refresh.setVisibility(View.VISIBLE);
		refresh.setOnClickListener(this);
		
		// 获取搜索入口控件
		btn = (Button) findViewById(R.id.btn_to_center);
		btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		
		// btn and refresh are matched by identity. Any other clicked view is a row built by
		// getBody.
		if (v == btn) {

			// 跳转页面至搜索入口界面
			Intent intent = new Intent(MainActivity.this, SelectSearchTypeActivity.class);
			startActivity(intent);

		} else if (v == refresh) { // 刷新界面
			
			// 请求最新的数据
			ClientParams params = new ClientParams();
			params.domain = "http://www.exam-portal.example/";
			params.url = "portalCMS/app/json/cmsJsonData.do";
			CommonUtil.log("SplashActivity", params.toString());
			if (CommonUtil.isNetworkStatusOK(MainActivity.this)) {
				Type type = new TypeToken<List<Catalog>>() {}.getType();
				new NetTask(handler.obtainMessage(100), params,
						type).execute();
			} else {
				CommonUtil.showToast(MainActivity.this, "当前网络不可用");
			}
			
		} else { // 跳转到列表或者文章详情
			// v is the row that getBody made clickable. findViewById searches its children for the
			// type and index TextViews, and getBody wrote the index.
			String type = ((TextView) v.findViewById(R.id.type)).getText()
					.toString();
			int index = Integer.parseInt(((TextView) v.findViewById(R.id.index))
					.getText().toString());
			CommonUtil.log("SplashActivity", "type:[" + type + "]" + "index:[" + index + "]");

			// Articles and catalogs use separate index spaces, so type chooses between listArticle
			// and listCatalog.
			if ("article".equals(type)) { // 说明是一篇文章

				// A "-1" id is a placeholder. The toast then tells the offline case apart from the
				// case where a fetch returned nothing usable.
				if (!"-1".equals(listArticle.get(index).id)) {
					
					Intent intent = new Intent(MainActivity.this, ArticleDetailActivity.class);
					intent.putExtra("id", listArticle.get(index).id);
					startActivity(intent);
				} else if (!CommonUtil.isNetworkStatusOK(MainActivity.this)) {
					CommonUtil.showToast(MainActivity.this, "您还没有数据，请连接网络");
				} else {
					CommonUtil.showToast(MainActivity.this, "没有成功获取数据");
				}
			} else { // 说明是一个文章列表

				if (!"-1".equals(listCatalog.get(index).id)) {
					
					Intent intent = new Intent(MainActivity.this, ArticleListActivity.class);
					intent.putExtra("catalog", listCatalog.get(index));
					intent.putExtra("catalogIndex", index);
					startActivity(intent);
				} else if (!CommonUtil.isNetworkStatusOK(MainActivity.this)) {
					CommonUtil.showToast(MainActivity.this, "您还没有数据，请连接网络");
				} else {
					CommonUtil.showToast(MainActivity.this, "没有成功获取数据");
				}
			}
		}
	}

	/**
	 * 获得程序主体内容
	 * */
	private void getBody() {
		
		// k must advance exactly as it does in the cache loader and the reply handler, so that
		// each row's index points at its own entry in listArticle.
		int k = 0; // 所有文章的总在listArticle中的索引值
		// 开始构建子控件，栏目+文章列表
		for (int i = 0; i < catalogCount; i++) {
			
			LinearLayout llCatalog = (LinearLayout) layoutinflater.inflate(R.layout.catalog, null);
			TextView tvName = (TextView) llCatalog.findViewById(R.id.t_catalog);
			((View) tvName.getParent()).setOnClickListener(this);
			tvName.setText(listCatalog.get(i).name);
			
			TextView tvIndex = (TextView) llCatalog.findViewById(R.id.index);
			// Catalog rows store their position in listCatalog.
			tvIndex.setText(String.valueOf(i));
			
			// 栏目的图标经过轮转显示
			ImageView imgIcon = (ImageView) llCatalog.findViewById(R.id.cat_img);
			// Icons cycle with period 3. For example, catalog 4 gives 4 % 3 = 1, so it gets
			// ic_policy.
			if (i % 3 == 0) {
				imgIcon.setBackgroundResource(R.drawable.ic_notice);
			} else if (i % 3 == 1) {
				imgIcon.setBackgroundResource(R.drawable.ic_policy);
			} else {
				imgIcon.setBackgroundResource(R.drawable.gateway);
			}
			
			CommonUtil.log("SplashActivity", "catalogCount:[" + i + "]");

			// 在界面上构建文章列表
			for (int j = 0; j < articleCounts[i]; j++) {
				
				LinearLayout llArticle = (LinearLayout) layoutinflater.inflate(R.layout.article, null);
				TextView tvArticleTitle = (TextView) llArticle.findViewById(R.id.t_article);
				((View) tvArticleTitle.getParent()).setOnClickListener(this);
				// 设置标题
				StringBuffer tsb = new StringBuffer();
				tsb.append("[");
				// For a pubTime shaped yyyy-MM-ddTHH:mm:ss, characters 5 to 9 are the MM-dd part.
				// A string shorter than 10 characters throws StringIndexOutOfBoundsException.
				tsb.append(listArticle.get(k).pubTime.substring(5, 10) + "]  ");
				tsb.append(listArticle.get(k).title);
				tvArticleTitle.setText(tsb.toString());

				TextView tvArticleIndex = (TextView) llArticle.findViewById(R.id.index);
				tvArticleIndex.setText(String.valueOf(k)); // 标记该文章在listArticle中的索引值

				llCatalog.addView(llArticle);
				k++;
				CommonUtil.log("SplashActivity", "articleCount:[" + k + "]");
			}
			
			// 每个栏目加上间隔的横线
			llBody.addView(layoutinflater.inflate(R.layout.splash_line, null));
			// A separator line is added before every catalog, the first one included.
			llBody.addView(llCatalog);
		}
	}
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {

			// Both cases read the ResponseBody that the network task placed in msg.obj.
			ResponseBody body = (ResponseBody)msg.obj;
			switch (msg.what) {
			case 100:
				
				if (body.base.errorCode == 0) {
					// An empty list leaves the current page and the cache untouched.
					if (body.list.size() > 0) {
						listCatalog.clear();
						listArticle.clear();
						
						// From here on the reply's list is the catalog list. Its articles lists
						// feed both listArticle and the cache.
						listCatalog = body.list;
						int k = 0; // 所有文章的总在listArticle中的index
						SharedPreferences.Editor editor = sp.edit();
						
						// catalogCount is updated first because getBody and every loop below are
						// bounded by it.
						catalogCount = listCatalog.size();
						editor.putInt("catalogCount", catalogCount);
						
						for (int i = 0; i < catalogCount; i++) {
							editor.putString("catalog" + i + "_id", listCatalog.get(i).id);
							editor.putString("catalog" + i + "_name", listCatalog.get(i).name);
							
							articleCounts[i] = listCatalog.get(i).articles.size();
							editor.putString("catalog" + i + "_articleCount", String.valueOf(articleCounts[i]));
							
							for (int j = 0; j < articleCounts[i]; j++) {
								editor.putString("item" + k + "_id", listCatalog.get(i).articles.get(j).id);
								editor.putString("item" + k + "_pubtime", listCatalog.get(i).articles.get(j).pubTime);
								editor.putString("item" + k + "_title", listCatalog.get(i).articles.get(j).title);
								// listArticle is refilled in the same order as the item keys, so
								// cached and live indices agree.
								listArticle.add(listCatalog.get(i).articles.get(j));
								k++;
							}
						}
						
						// commit writes synchronously, so the cache is on disk before the page is
						// rebuilt.
						editor.commit();
						
						// 重新构造主界面
						llBody.removeAllViews();
						// Without removeAllViews, getBody would append a second copy of every
						// catalog below the old one.
						getBody(); 
						CommonUtil.showToast(MainActivity.this, "更新成功");
					}
				} else {
					// For a non-zero errorCode, the old page stays and the server's message is
					// shown.
					CommonUtil.showToast(MainActivity.this, body.base.errorMsg);
				}
				break;
				
			case 101:
				
				// A null body or a non-zero errorCode skips the update prompt.
				if (body != null
						&& body.base.errorCode == 0) {
					
					// The update request was sent with AppUpdate.class, so the body is taken as an
					// AppUpdate.
					app = (AppUpdate) body;
					checkForUpdate();
				}
				break;
			default:
				break;
			}
		};
	};

	@SuppressLint("HandlerLeak")
	private Handler handlerOther = new Handler() {
		public void handleMessage(Message msg) {

			ResponseBody body = (ResponseBody)msg.obj;
			switch (msg.what) {
			case 401:
				
				// The title is kept only when base is present, the HTTP code is 200 and the title
				// is non-null. It is trimmed before use.
				if ((body.base != null)
						&& body.base.responseCode == HttpURLConnection.HTTP_OK
						&& (body.base.title != null)) {
					isOpen = body.base.title.trim();
				}
				break;
			default:
				break;
			}
		};
	};
	
	// 是否需要下载新版本程序
	private void checkForUpdate() {

		// Get local current version name
		String localVersionName = DownLoadAppUtil.getVersionName(MainActivity.this);
		// Compare with newest version name
		if (DownLoadAppUtil.versionNameCompare(app.version, localVersionName) > 0) {
			// Positive means the server's version name is newer than the installed one.
			new AlertDialog.Builder(MainActivity.this)
					.setTitle(R.string.app_name)
					.setMessage("发现新版本，请下载更新！")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {

								@Override
								@SuppressLint("NewApi")
								public void onClick(DialogInterface dialog,
										int which) {
									try {
										Uri uri = Uri.parse(app.url);

										Intent intent = new Intent(
												MainActivity.this,
												UpdateAppService.class);
										// UpdateAppService is started before the download is
										// queued.
										startService(intent);
										DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
										DownloadManager.Request request = new DownloadManager.Request(
												uri);

										// The notification, title and description are set only on
										// API 11 and above. Older devices get just the destination
										// and MIME type.
										if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
											// 设置通知栏显示、标题及描述信息
											request.setNotificationVisibility(
													DownloadManager.Request.VISIBILITY_VISIBLE)
													.setTitle(
															getResources()
																	.getString(
																			R.string.app_name))
													.setDescription(
															app.describe)
													.setDestinationInExternalPublicDir(
															Environment.DIRECTORY_DOWNLOADS,
															"hbksy.apk")
													.setMimeType(
															"application/vnd.android.package-archive");
										} else {
											request.setDestinationInExternalPublicDir(
													Environment.DIRECTORY_DOWNLOADS,
													"hbksy.apk").setMimeType(
													"application/vnd.android.package-archive");
										}
										// enqueue returns an id. It is kept under "downloadId" in
										// the "native" file so the download can be looked up
										// later.
										long downloadId = downloadManager
												.enqueue(request);
										SharedPreferences sp = getSharedPreferences(
												"native",
												Context.MODE_PRIVATE);
										sp.edit().putLong("downloadId",
												downloadId).commit();
										CommonUtil.log(tag,
												String.valueOf(downloadId));

									} catch (Exception e) {
										// Any failure, such as an unparsable url or an error while
										// queuing, ends in a toast instead of a crash.
										e.printStackTrace();
										CommonUtil.showToast(MainActivity.this,
												"程序无法下载");
									}
								}
							})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							
							// Declining closes this screen. The dialog is not cancelable, so the
							// back key cannot dismiss it.
							finish();
						}
					}).setCancelable(false).show();
		}
	}
}
