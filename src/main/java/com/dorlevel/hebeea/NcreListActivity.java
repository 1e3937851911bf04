/*
 * Shows a result screen for one person: two header values come from a map extra and the rows from
 * a list extra, both read from the launching Intent in onCreate. The rows go through InfoAdapter
 * into a ListView whose height is then fixed to the total of its measured rows, so every row is
 * laid out at once. The cancel image closes the screen.
 */
package com.dorlevel.hebeea;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

/**
 * NCRE计算机证书查询结果Listview界面
 */
public class NcreListActivity extends AppCompatActivity implements View.OnClickListener {
	
	private ListView lv = null;
	private TextView txm = null;
	private TextView tzjh = null;
	private ImageView bCancel;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.ncre_result_llistview);
		
		lv = (ListView) findViewById(R.id.ncre_list_view);
		txm = (TextView) findViewById(R.id.ncre_xm_value);
		tzjh = (TextView) findViewById(R.id.ncre_zjh_value);
		bCancel = (ImageView) findViewById(R.id.btn_cancel);
		bCancel.setVisibility(View.VISIBLE);
		bCancel.setOnClickListener(this);
		
		Intent intent = getIntent();
		// Both extras must be present and of these types; the map must hold "xm", since its value
		// is trimmed directly.
		ArrayList<InfoBean> list =
				(ArrayList<InfoBean>)intent.getSerializableExtra("list");		
		Map<String, String> map = (Map<String, String>)intent.getSerializableExtra("map");
		
		txm.setText(map.get("xm").trim());
		tzjh.setText(map.get("zjh"));
		
		InfoAdapter adapter = new InfoAdapter(this, list);
		lv.setAdapter(adapter);
		// Must run after setAdapter, because the height is computed from the adapter read back
		// from the ListView.
		setListViewHeight(lv);
	}

	/**
	 * Description: 设置ListView的高度
	 * @param listView
	 */
	private void setListViewHeight(ListView listView) {
		   // 如果没有设置数据适配器，则ListView没有子项，返回。
		    InfoAdapter listAdapter = (InfoAdapter) listView.getAdapter();
		    if (listAdapter == null) {
		        return;
		    }

		    int totalHeight = 0;
		    for (int index = 0, len = listAdapter.getCount(); index < len; index++) {
		        // Passing null forces a fresh row for each index, so each is measured alone and
		        // never attached to the list.
		        View listViewItem = listAdapter.getView(index, null, listView);
		        // 计算子项View 的宽高
		        listViewItem.measure(0, 0);
		        // 计算所有子项的高度和
		        totalHeight += listViewItem.getMeasuredHeight();
		    }

		    // For example, three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304 px.
		    ViewGroup.LayoutParams params = listView.getLayoutParams();
		    // listView.getDividerHeight()：获取子项间分隔符的高度
		    // params.height设置ListView完全显示需要的高度
		    params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		    listView.setLayoutParams(params);
	}

	@Override
	public void onClick(View v) {
		// 检测用户点击的是哪个按钮
		switch (v.getId()) {

		// Only the cancel image registers this listener, so any other id is ignored.
		case R.id.btn_cancel:
			finish();
			break;
		}
	}

}
