package com.symetia.gdstool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.symetia.gdstool.biz.IPullDownElastic;

/**
 * Vertical layout with pull-down refresh: its content (the layout's children) is pulled down to
 * reveal the elastic header set by setPullDownElastic; releasing with the header fully shown calls
 * the RefreshListener, and finishRefresh hides the header again.
 */
public class PullDownScrollView extends LinearLayout {

	/**
	 * Called once per release beyond the header's height.
	 */
	public interface RefreshListener {
		/**
		 * This runs on the UI thread during touch handling. After it, touches pass to the children
		 * until finishRefresh is called.
		 */
		void onRefresh(PullDownScrollView view);
	}

	private RefreshListener mRefreshListener;
	private IPullDownElastic mElastic;
	private View mHeader;
	private int mHeaderHeight;
	/**
	 * During a drag the state moves between PULL_To_REFRESH and RELEASE_To_REFRESH. On release it
	 * becomes REFRESHING or DONE, and finishRefresh returns it to DONE.
	 */
	private int mState = IPullDownElastic.DONE;
	/**
	 * This is the Y of the gesture's ACTION_DOWN. The pull distance is measured from it, not from
	 * the previous move.
	 */
	private float mLastY;
	private boolean mDragging;

	public PullDownScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The layout is vertical so the header added at index 0 sits above the content.
		setOrientation(VERTICAL);
	}

	public void setRefreshListener(RefreshListener listener) {
		mRefreshListener = listener;
	}

	/**
	 * Puts the header above the content, hidden by a negative top margin of its own height.
	 */
	public void setPullDownElastic(IPullDownElastic elastic) {
		mElastic = elastic;
		mHeader = elastic.getElasticLayout();
		mHeaderHeight = elastic.getElasticHeight();
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight);
		// The full height goes into a negative margin, so a 100 px header sits entirely above the
		// view's top edge.
		params.topMargin = -mHeaderHeight;
		addView(mHeader, 0, params);
		mElastic.changeElasticState(IPullDownElastic.DONE, false);
	}

	/**
	 * Ends a refresh: shows the given time as the last update and hides the header.
	 */
	public void finishRefresh(String lastTime) {
		// Without a header set, there is nothing to reset.
		if (mElastic == null) {
			return;
		}
		mElastic.setLastUpdateText(lastTime);
		mElastic.showLastUpdate(VISIBLE);
		mState = IPullDownElastic.DONE;
		mElastic.changeElasticState(mState, false);
		// The header is hidden again, and the next drag starts from -mHeaderHeight.
		setHeaderMargin(-mHeaderHeight);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While refreshing, children get every touch, so the header cannot be pulled again until
		// finishRefresh.
		if (mElastic == null || mState == IPullDownElastic.REFRESHING) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The baseline must be taken here. Once a later move is intercepted, onTouchEvent gets
			// no ACTION_DOWN for this gesture.
			mLastY = ev.getY();
			mDragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Only a downward drag while the content is scrolled to its top pulls the header.
			if (ev.getY() - mLastY > 0 && !contentCanScrollUp()) {
				mDragging = true;
				// Returning true takes the rest of the gesture from the child. The child gets
				// ACTION_CANCEL, and later events go to onTouchEvent.
				return true;
			}
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mElastic == null || mState == IPullDownElastic.REFRESHING) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getY();
			// Claiming DOWN keeps the following events for this view when no child took the touch.
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!mDragging) {
				mDragging = true;
			}
			// The header follows half the finger's travel.
			int margin = (int) ((ev.getY() - mLastY) / 2) - mHeaderHeight;
			// For a 100 px header, 150 px of travel gives margin -25 (PULL_To_REFRESH) and 200 px
			// gives 0 (RELEASE_To_REFRESH). An upward drag is clamped at -100, so the header never
			// rises past hidden.
			setHeaderMargin(Math.max(-mHeaderHeight, margin));
			// The state uses the unclamped margin, so it flips exactly when the header is fully
			// shown.
			int newState = margin >= 0 ? IPullDownElastic.RELEASE_To_REFRESH : IPullDownElastic.PULL_To_REFRESH;
			// The elastic is told only when the state changes, not on every move.
			if (newState != mState) {
				mState = newState;
				mElastic.changeElasticState(mState, true);
			}
			return true;
		case MotionEvent.ACTION_UP:
		// A cancel counts as a release. A cancelled gesture with the header fully shown still
		// starts a refresh.
		case MotionEvent.ACTION_CANCEL:
			mDragging = false;
			if (mState == IPullDownElastic.RELEASE_To_REFRESH) {
				mState = IPullDownElastic.REFRESHING;
				mElastic.changeElasticState(mState, true);
				// Margin 0 keeps the header fully shown while refreshing.
				setHeaderMargin(0);
				if (mRefreshListener != null) {
					// The state is already REFRESHING here, so the listener may call finishRefresh
					// at once.
					mRefreshListener.onRefresh(this);
				}
			} else {
				mState = IPullDownElastic.DONE;
				mElastic.changeElasticState(mState, true);
				setHeaderMargin(-mHeaderHeight);
			}
			return true;
		default:
			return super.onTouchEvent(ev);
		}
	}

	private boolean contentCanScrollUp() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// The header itself is skipped. canScrollVertically(-1) is true while a child is not
			// at its top.
			if (child != mHeader && child.canScrollVertically(-1)) {
				return true;
			}
		}
		return false;
	}

	private void setHeaderMargin(int topMargin) {
		// The header's own params are reused, and setLayoutParams requests the new layout.
		LayoutParams params = (LayoutParams) mHeader.getLayoutParams();
		params.topMargin = topMargin;
		mHeader.setLayoutParams(params);
	}
}
