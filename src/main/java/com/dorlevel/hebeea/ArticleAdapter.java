/*
 * Feeds a ListView from an in-memory list of Article objects, one row per article showing its
 * title and the first ten characters of its publish time. getList hands out the live list itself,
 * so callers fill or replace its contents there and then call notifyDataSetChanged to redraw.
 */
package com.dorlevel.hebeea;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlevel.hebeea.pojo.Article;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表的Adapter类：每行显示标题和发布日期
 */
public class ArticleAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<Article> list = new ArrayList<Article>();

	public ArticleAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}

	public List<Article> getList() {
		return list;
	}

	public String getItemIdInString(int position) {
		// Returns the article's own id string, unlike getItemId, which only gives back the
		// position.
		return list.get(position).id;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Recycled rows skip inflation; attachToRoot is false because the ListView adds the
			// row itself.
			convertView = mInflater.inflate(R.layout.article_list_item, parent, false);
		}
		Article article = list.get(position);
		((TextView) convertView.findViewById(R.id.t_article_title)).setText(article.title);
		((TextView) convertView.findViewById(R.id.t_article_date)).setText(article.pubTime.substring(0, 10));
		return convertView;
	}
}
