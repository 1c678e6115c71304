/*
 * Extends ListView to load more data when the user scrolls to the end. A footer row is added
 * hidden at construction; when scrolling stops with that footer as the last visible row, the
 * footer is shown and OnLoadListener.onLoad is called once. isLoading blocks further calls until
 * the owner calls loadComplete, which hides the footer again. onScroll only records positions, and
 * onScrollStateChanged reads them.
 */
package com.prirotor.mdvr.direct.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.prirotor.mdvr.direct.R;

/**
 * 自定义的一个ListView，添加了滚动到底OnLoadListener事件
 */

public class LoadListView extends ListView implements AbsListView.OnScrollListener {

	private boolean isLoading;      // 是否正在加载中
	private OnLoadListener onLoadListener;
	/**
	 * mLastVisibleItem is one past the last visible row. For example, first 10 plus 5 visible
	 * gives 15, which equals a total of 15 at the bottom.
	 */
	private int mLastVisibleItem, mTotalItemCount;
	private View mFooterView;        // 底部布局View
	private int mFirstVisibleItem;    // 第一个可见ITEM位置

	public LoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public LoadListView(Context context) {
		super(context);
		initView(context);
	}

	public LoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		// 获取布局View
		mFooterView = LayoutInflater.from(context).inflate(R.layout.listview_footer, null);
		// 初始化状态为不显示
		mFooterView.findViewById(R.id.footer_layout).setVisibility(View.GONE);
		// The footer counts in totalItemCount, so the bottom check works even when the adapter has
		// few rows.
		addFooterView(mFooterView);
		// 设置滑动监听事件
		setOnScrollListener(this);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 若滚动到最底部则自动加载
		if (mTotalItemCount == mLastVisibleItem && scrollState ==
				SCROLL_STATE_IDLE && view.getLastVisiblePosition() ==
				view.getPositionForView(mFooterView) && !isLoading) {//到达底部、滑动停止、最后一个显示的位置为底部布局、非加载状态
			isLoading = true;
			mFooterView.findViewById(R.id.footer_layout).setVisibility(VISIBLE);
			// setOnLoadListener must have been called before the user first reaches the bottom.
			onLoadListener.onLoad();    // 加载更多
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		mLastVisibleItem = firstVisibleItem + visibleItemCount;
		mFirstVisibleItem = firstVisibleItem;
		mTotalItemCount = totalItemCount;
	}

	/**
	 * 设置加载监听事件
	 * @param onLoadListener
	 */
	public void setOnLoadListener(OnLoadListener onLoadListener) {
		this.onLoadListener = onLoadListener;
	}

	/** 加载完毕 */
	public void loadComplete() {
		// Until this runs, reaching the bottom again triggers no further load.
		isLoading = false;
		mFooterView.findViewById(R.id.footer_layout).setVisibility(GONE);    // 加载完毕后不显示底部布局
	}

	// 加载更多数据的回调接口
	public interface OnLoadListener {
		void onLoad();
	}
}
