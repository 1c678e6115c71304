package com.seldetor.video.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager of the playback and single-channel screens; a bad multi-touch pointer event, which
 * the base pager can throw on, is dropped instead of crashing the screen.
 */
public class VideoViewPager extends ViewPager {

	/**
	 * Vertical swipe over the pager: up or down.
	 */
	public interface VideoPagerGestureListener {
		int GESTURE_ORIENTATION_UP = 1;
		int GESTURE_ORIENTATION_DOWN = 2;

		void onGesture(int orientation);
	}

	public VideoViewPager(Context context) {
		super(context);
	}

	public VideoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			// The base pager can throw IllegalArgumentException on a bad pointer index; the event
			// then counts as not intercepted and stays with the child.
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			// Same guard: a throwing event counts as unhandled.
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
