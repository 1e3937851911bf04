/*
 * Shows one catalog's articles as a paged list with pull-to-refresh and load-more. loadData
 * requests page pageNo of pageSize items, and MyHandler receives the result as what 200 or 201. A
 * 200 result replaces the list and a 201 result appends to it. fillListData advances pageNo after
 * each non-empty page, so pageNo is always the next page to ask for. onRefresh resets it to 1.
 * Tapping a row opens ArticleDetailActivity with that article's id.
 */
package com.dorlevel.hebeea;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dorlevel.hebeea.net.ClientParams;
import com.dorlevel.hebeea.net.NetTask;
import com.dorlevel.hebeea.net.ResponseBody;
import com.dorlevel.hebeea.pojo.Article;
import com.dorlevel.hebeea.pojo.Catalog;
import com.dorlevel.hebeea.util.CommonUtil;
import com.dorlevel.refreshlistview.RefreshListView;

import java.lang.ref.WeakReference;
import java.util.List;

public class ArticleListActivity extends Activity 
	implements View.OnClickListener, RefreshListView.RefreshListViewListener, AdapterView.OnItemClickListener {
	
	private Catalog catalog;
	private ImageView bCancel;
	private TextView tTitle;
	/**
	 * Next page to request. It starts at 1, rises only in fillListData and goes back to 1 in
	 * onRefresh.
	 */
	private int pageNo = 1;
	private int pageSize = 10;
	private int catalogIndex;
	private ImageView imgIcon;
	private MyHandler handler = new MyHandler(this);
	private ArticleAdapter articleAdapter;
	private RefreshListView refListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article_list);
		// A catalog extra is required: initView reads catalog.name and loadData reads catalog.id.
		catalog = (Catalog)getIntent().getSerializableExtra("catalog");
		catalogIndex = getIntent().getIntExtra("catalogIndex", 0);
		CommonUtil.log("ArticleListActivity", "catalogIndex" + catalogIndex);
		initView();
	}

	private void initView() {
		bCancel = (ImageView)findViewById(R.id.btn_cancel);
		bCancel.setVisibility(View.VISIBLE);
		bCancel.setOnClickListener(this);
		imgIcon = (ImageView)findViewById(R.id.i_icon);
		// Icons cycle with the index: 0, 3, 6 get the notice icon; 1, 4, 7 the policy icon; 2, 5
		// and any negative index, where Java's % gives a negative remainder, fall to the else
		// branch.
		if (catalogIndex % 3 == 0){
			imgIcon.setBackgroundResource(R.drawable.ic_notice);
		}
		else if (catalogIndex % 3 == 1){
			imgIcon.setBackgroundResource(R.drawable.ic_policy);
		}
		else{
			imgIcon.setBackgroundResource(R.drawable.gateway);
		}
		tTitle = (TextView)findViewById(R.id.t_title);
		tTitle.setText(catalog.name);
		refListView = (RefreshListView)findViewById(R.id.ref_lv);
		refListView.setOnRefreshListViewListener(this);
		refListView.setOnItemClickListener(this);
		articleAdapter = new ArticleAdapter(this);
		refListView.setAdapter(articleAdapter);
		// The first load goes through the refresh path (200), so it clears the adapter before
		// filling it.
		loadData(handler.obtainMessage(200));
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

	@Override
	public void onRefresh() {
		// Load-more is off while a refresh is in flight; handleMessage turns it back on once any
		// result arrives.
		refListView.setPullLoadEnable(false);
		// reset pageNo to 1.
		this.pageNo = 1;
		// refresh the list.
		loadData(handler.obtainMessage(200));
	}

	@Override
	public void onLoadMore() {
		// Requests the current pageNo. The counter only moves when a non-empty page comes back, so
		// a failed load-more asks for the same page again.
		loadData(handler.obtainMessage(201));
	}

	private void loadData(Message msg) {
		refListView.startLoadMoreDisplay();
		if (CommonUtil.isNetworkStatusOK(ArticleListActivity.this)){
			ClientParams params = new ClientParams();
			params.domain = "http://www.hebeea.edu.cn/";
			params.url = "hebeeaCMS/app/json/queryArticles.do";
			params.params = "catalogId=" + catalog.id + "&pageNo=" + pageNo + "&pageSize=" + pageSize;
			CommonUtil.log("ArticleListActivity", params.toString());
			new NetTask(msg, params, new TypeToken<List<Article>>() {}.getType()).execute();
		}
		else{
			// When offline, the message is sent with a null obj, so the handler takes its failure
			// branch and still stops the refresh or load-more display.
			msg.sendToTarget();
			CommonUtil.showToast(ArticleListActivity.this, "当前网络不可用");
		}
	}
	
	@SuppressLint("HandlerLeak")
	private class MyHandler extends Handler{
		
		/**
		 * Held weakly so a message still pending after the activity is gone does not keep it
		 * reachable through this field.
		 */
		WeakReference<ArticleListActivity> mActivity;

		public MyHandler(ArticleListActivity activity){
			mActivity = new WeakReference<ArticleListActivity>(activity);
		}

		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			ArticleListActivity activity = mActivity.get();
			if (activity != null){
				List<Article> articleList;
				switch (msg.what) {
				// pull refresh
				case 200:
					if (msg.obj != null) {
						articleList = (List<Article>)((ResponseBody)msg.obj).list;
						if (articleList != null && !articleList.isEmpty()) {
							// The list is cleared only when the refresh returned items, so a
							// failed or empty refresh leaves the old rows in place.
							articleAdapter.getList().clear();
							activity.fillListData(articleList);
							articleAdapter.notifyDataSetChanged();
							CommonUtil.showToast(ArticleListActivity.this, "刷新成功");
						} else {
							CommonUtil.showToast(ArticleListActivity.this, "刷新失败");
							CommonUtil.log("ArticleListActivity", "articleList is empty.");
						}
					} else {
						CommonUtil.showToast(ArticleListActivity.this, "刷新失败");
					}
					refListView.stopRefresh();
					break;
				// load more.
				case 201:
					if (msg.obj != null) {
						articleList = (List<Article>)((ResponseBody)msg.obj).list;
						if (articleList != null && !articleList.isEmpty()) {
							activity.fillListData(articleList);
							articleAdapter.notifyDataSetChanged();
						} else {
							CommonUtil.showToast(ArticleListActivity.this, "加载更多失败");
						}
					} else {
						CommonUtil.showToast(ArticleListActivity.this, "加载更多失败");
					}
					refListView.stopLoadMore();
					break;
				}
				// Load-more is re-enabled after every result, then switched off again below when
				// the server reports that end-of-results message.
				refListView.setPullLoadEnable(true);
				
				// deal with "未找到查询结果"
				if (msg.obj != null){
					if ("未找到查询结果".equals(((ResponseBody)msg.obj).base.errorMsg)){
						refListView.setPullLoadEnable(false);
						CommonUtil.showToast(ArticleListActivity.this, "没有更多内容了");
					}
				}
			}
		}
	}
	
	private void fillListData(List<Article> articleList) {
		CommonUtil.log("ArticleListActivity", pageNo + "");
		// Incremented before adding. For example, a refresh asks for page 1 and leaves pageNo at
		// 2; the next load-more asks for 2 and leaves 3.
		pageNo++;
		CommonUtil.log("ArticleListActivity", pageNo + "");
		articleAdapter.getList().addAll(articleList);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
		Intent intent = new Intent(ArticleListActivity.this, ArticleDetailActivity.class);
		// The click position is shifted down by one before the adapter lookup, so row 1 maps to
		// adapter item 0.
		intent.putExtra("id", articleAdapter.getItemIdInString(position - 1));
		startActivity(intent);
	}
}
