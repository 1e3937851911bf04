/*
 * A ListView with a text header that grows as the user drags down from the top, and a clickable
 * text footer for loading more. Touch handling tracks the drag from the down point; a release past
 * the threshold sets refreshing and calls the listener's onRefresh, and the caller must call
 * stopRefresh to collapse the header again. Footer clicks call onLoadMore only when loading more
 * is enabled and not already running; stopLoadMore or setPullLoadEnable bring the footer back to
 * its idle text.
 */
package com.dorlevel.refreshlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的列表：头部下拉超过一定距离松开即刷新，点击底部加载更多。
 */
public class RefreshListView extends ListView {

	public interface RefreshListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private final TextView header;
	private final TextView footer;
	private final int pullDistance;
	private RefreshListViewListener listener;
	private boolean pullLoadEnable = false;
	private boolean refreshing = false;
	private boolean loadingMore = false;
	private float downY = -1;

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// padding is 12 dp in pixels and the refresh threshold is five times that, e.g. 24 px and
		// 120 px at density 2.
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		pullDistance = padding * 5;
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setPadding(0, 0, 0, 0);
		// A zero-height header stays invisible until a drag gives it height.
		header.setHeight(0);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setPadding(0, padding, 0, padding);
		footer.setVisibility(View.GONE);
		footer.setOnClickListener(v -> {
			if (pullLoadEnable && !loadingMore && listener != null) {
				startLoadMoreDisplay();
				listener.onLoadMore();
			}
		});
		// Header and footer are added as non-selectable, yet they still count in the adapter,
		// taking its first and last positions.
		addHeaderView(header, null, false);
		addFooterView(footer, null, false);
	}

	public void setOnRefreshListViewListener(RefreshListViewListener listener) {
		this.listener = listener;
	}

	/** 是否可以加载更多 */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		// Enabling or disabling also clears any pending load state and restores the idle text.
		loadingMore = false;
		footer.setText("查看更多");
		footer.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	/** 显示正在加载 */
	public void startLoadMoreDisplay() {
		loadingMore = true;
		footer.setText("正在加载...");
		footer.setVisibility(View.VISIBLE);
	}

	public void stopRefresh() {
		refreshing = false;
		header.setHeight(0);
	}

	public void stopLoadMore() {
		loadingMore = false;
		footer.setText("查看更多");
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// The header grows at half the finger's travel: a 300 px drag gives a 150 px header,
			// which at density 2 is past the 120 px threshold and shows the release prompt.
			float pulled = ev.getY() - downY;
			if (!refreshing && downY >= 0 && getFirstVisiblePosition() == 0 && pulled > 0) {
				header.setHeight((int) pulled / 2);
				header.setText(pulled / 2 >= pullDistance ? "松开刷新" : "下拉刷新");
			}
			break;
		// Up, cancel and any other action end the gesture; a release past the threshold starts a
		// refresh and pins the header at threshold height, otherwise the header collapses unless a
		// refresh is already running.
		default:
			float distance = ev.getY() - downY;
			if (!refreshing && downY >= 0 && getFirstVisiblePosition() == 0 && distance / 2 >= pullDistance && listener != null) {
				refreshing = true;
				header.setHeight(pullDistance);
				header.setText("正在刷新...");
				listener.onRefresh();
			} else if (!refreshing) {
				header.setHeight(0);
			}
			// -1 marks that no gesture is in progress, so later moves without a new down event are
			// ignored.
			downY = -1;
			break;
		}
		// The event is still passed on, so normal list scrolling continues during the pull.
		return super.onTouchEvent(ev);
	}
}
