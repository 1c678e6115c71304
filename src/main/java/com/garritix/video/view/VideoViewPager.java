/*
 * Adds vertical fling detection to a ViewPager while leaving its paging intact. dispatchTouchEvent
 * feeds a GestureDetector each event whose x lies right of mUnableScreenX, then passes the event
 * on to the pager as usual. The detector's listener reports a fast, nearly straight upward or
 * downward fling to the listener set through setVideoPagerGestureListener.
 */
package com.garritix.video.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class VideoViewPager extends ViewPager {
	private static String TAG = VideoViewPager.class.getSimpleName();
	private static final boolean DEBUG = true;
	/**
	 * These defaults are replaced in init by pixel values read from dimension resources and
	 * truncated to int.
	 */
	private int mMaxDistanceX = 50;// 手势在x轴上的最大距离
	private int mMinVelocitX = 100;// 手势每秒移动的最小速度
	private int mMaxDistanceY = 70;// 手势在y轴上的最大距离
	private int mMinVelocitY = 200;// 手势每秒移动的最小速度
	private VideoPagerGestureListener mVideoPagerGestureListener;
	private GestureDetector mGestureDetector;// 手势

	/**
	 * Left edge, in pixels, of the area that feeds the gesture detector; it stays 0 until
	 * setVideoPagerGestureListener runs, so until then every event with x above 0 is fed.
	 */
	private int mUnableScreenX;

	public VideoViewPager(Context context) {
		super(context);
		init();
	}

	public VideoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		mMaxDistanceX = (int) getResources().getDimension(R.dimen.commom_max_distance_X);
		mMinVelocitX = (int) getResources().getDimension(R.dimen.commom_min_velocit_X);
		mMaxDistanceY = (int) getResources().getDimension(R.dimen.commom_max_distance_Y);
		mMinVelocitY = (int) getResources().getDimension(R.dimen.commom_min_velocit_Y);
		mGestureDetector = new GestureDetector(getContext(), new MySimpleOnGestureListener());
	}

	public interface VideoPagerGestureListener {
		public final static int GESTURE_ORIENTATION_UP = 1;
		public final static int GESTURE_ORIENTATION_DOWN = 2;

		public void onGesture(int orientation);
	}

	/**
	 * The listener and the x limit are always set together; a null listener leaves detection
	 * running but drops its callbacks.
	 */
	public void setVideoPagerGestureListener(VideoPagerGestureListener videoPagerGestureListener, int unableScreenX) {
		this.mVideoPagerGestureListener = videoPagerGestureListener;
		this.mUnableScreenX = unableScreenX;
	}

	private class MySimpleOnGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			if(DEBUG) Log.v(TAG, "onScroll(" + distanceX + "," + distanceY +")");
			return super.onScroll(e1, e2, distanceX, distanceY);
		}
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			if(DEBUG) Log.v(TAG, "onFling()");
			// Y轴上下滑动可拉出 Bar
			try {
				// An upward fling needs three things: start y minus end y above mMaxDistanceY,
				// vertical speed above mMinVelocitY, and horizontal drift under mMaxDistanceX.
				// With thresholds of 70, 200 and 50, a fling from y 500 to 400 at 800 px/s that
				// drifts 20 px fires UP.
				if (e1.getY() - e2.getY() > mMaxDistanceY && Math.abs(velocityY) > mMinVelocitY
						&& Math.abs(e1.getX() - e2.getX()) < mMaxDistanceX) {
					Log.d(TAG, "onFling(show)");
					if (mVideoPagerGestureListener != null) {
						mVideoPagerGestureListener.onGesture(VideoPagerGestureListener.GESTURE_ORIENTATION_UP);
					}
				}
				// Y轴下上滑动
				if (e2.getY() - e1.getY() > mMaxDistanceY && Math.abs(velocityY) > mMinVelocitY
						&& Math.abs(e1.getX() - e2.getX()) < mMaxDistanceX) {
					// Reached by the mirror test for a downward fling; the sign of the y
					// difference makes the two branches exclusive, so one fling fires at most one
					// callback.
					Log.d(TAG, "onFling(hide)");
					if (mVideoPagerGestureListener != null) {
						mVideoPagerGestureListener.onGesture(VideoPagerGestureListener.GESTURE_ORIENTATION_DOWN);
					}
				}
			} catch (Exception e) {
			}
			// The result is ignored by dispatchTouchEvent, so returning the base value does not
			// affect paging.
			return super.onFling(e1, e2, velocityX, velocityY);
		}

		@Override
		public boolean onDown(MotionEvent e) {
			return super.onDown(e);
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			if(DEBUG) Log.v(TAG, "onDoubleTap()");
			return super.onDoubleTap(e);
		}

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector is fed from the dispatch pass, so it sees every event before child views
		// or this pager consume them.
		if (ev.getX() > mUnableScreenX) {
			// 只有触点在 mUnableScreenX 右侧时才交给手势检测
			mGestureDetector.onTouchEvent(ev);
		}
		// Runs whatever the x test decided, so the pager still pages on touches left of the limit.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(DEBUG) Log.d(TAG, "onInterceptTouchEvent() mUnableScreenX=" + mUnableScreenX +" ev.getX()=" + ev.getX());
		// If the base pager throws IllegalArgumentException, the event counts as not intercepted,
		// so child views keep receiving the gesture.
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(DEBUG) Log.d(TAG, "onTouchEvent() ");
		// The same catch here reports such an event as not consumed.
		try {
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return false;
		}
	}
}
