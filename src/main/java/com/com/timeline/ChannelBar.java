/*
 * Draws one channel's horizontal bar inside a TimelineView and owns the label row with the
 * checkbox shown beside it. The owning view sets position, size, scroll offset and vertical clip
 * range through the setters, then calls draw. draw clips the bar against mMinY..mMaxY, paints the
 * recorded intervals coloured by data type, and overlays the cut range when the channel is
 * checked. Horizontal positions come from the active HourXDial: its model in hours times 3600
 * seconds spans mWidth pixels.
 */
package com.com.timeline;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public class ChannelBar {
	private static final String TAG = "ChannelBar";
	private static boolean DEBUG = true;

	private int id;

	// channel bar start point
	private float mStartX;
	private float mStartY;

	// channel bar width & height
	private float mWidth;
	private float mHeight;

	// channel bar scroll move point
	private float mMovePosition;

	// channel bar max or min y
	private float mMinY;
	private float mMaxY;

	private float mStartCutSecond;
	private float mEndCutSecond;

	// channel record info
	private Timestamp times[];

	/**
	 * Recomputed by each draw: false when the clipped bottom edge ends up less than mMinY or
	 * greater than mMaxY.
	 */
	private boolean isVisisble;

	private float preDistance;

	private float validStartY;

	/**
	 * Holds the bottom y of the clipped bar rather than a height; RectF.set and drawRect take it
	 * as the bottom edge.
	 */
	private float validHeight;

	// channel bar content rect
	private RectF mContectRectF = new RectF();

	private TimelineView mTimelineView;

	private OnChannelBarCheckBoxChangedLisenter mOnChannelBarCheckBoxChangedLisenter;

	private LayoutInflater mLayoutInflater;

	private View mLeftView;

	private CheckBox mCheckBox;

	private TextView mTextView;

	private boolean mIsChecked;

	public ChannelBar(TimelineView timeline) {
		mTimelineView = timeline;
		mLayoutInflater = LayoutInflater.from(timeline.getContext());
		mLeftView = mLayoutInflater.inflate(R.layout.left_content_of_ch, null);
		mCheckBox = (CheckBox) mLeftView.findViewById(R.id.ch_checkbox);
		mTextView = (TextView) mLeftView.findViewById(R.id.ch_textview);
		// Stores the state and requests a redraw so the cut overlay follows the checkbox. It then
		// reports the bar id to the listener if one is set.
		mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				mIsChecked = isChecked;
				mTimelineView.postInvalidate();
				if (mOnChannelBarCheckBoxChangedLisenter != null) {
					mOnChannelBarCheckBoxChangedLisenter.onChannelBarCheckBoxChangedLisenter(
							id, isChecked, (CheckBox) buttonView);
				}
			}
		});
		// Tapping anywhere on the label row toggles the checkbox through performClick, which runs
		// the listener above.
		mLeftView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCheckBox.performClick();
			}
		});
	}

	public void draw(Canvas canvas) {
		float minY = mMinY ;
		float maxY = mMaxY ;

		// When the scroll offset exceeds the room between the top and mMinY, the top is pinned to
		// mMinY while the bottom keeps moving. Example with mStartY 100, mMinY 40, mHeight 30:
		// offset -20 gives top 80 and bottom 110. Offset -80 gives top 40 and bottom 50. Offset
		// -100 gives bottom 30, which is clamped to 40 and marked invisible.
		preDistance = mStartY - minY;
		validStartY = 0;
		validHeight = 0;
		if (preDistance > Math.abs(mMovePosition)) {
			validStartY = mStartY + mMovePosition;
			validHeight = mStartY + mHeight + mMovePosition;
		} else {
			validStartY = minY;
			validHeight = mStartY + mHeight + mMovePosition;
		}

		if (validHeight < minY) {
			validHeight = minY;
			isVisisble = false;
		} else if (validHeight > maxY) {
			isVisisble = false;
		} else {
			isVisisble = true;
		}

		if (DEBUG) {
			Log.d(TAG, id + ":isVisisble=" + isVisisble + ",validHeight="
					+ validHeight + ",mMinY=" + mMinY + ",mMaxY=" + maxY);
		}
		mContectRectF.set(mStartX, validStartY, mStartX + mWidth, validHeight);
		canvas.drawRect(mContectRectF, mTimelineView.getmChannelBarPaint());
		HourXDial dial = mTimelineView.getHourXDial();
		if (dial != null) {
			int dialModel = dial.getModel();
			float startSecond = 0;
			// Each dial class keeps its own static start second; an unlisted model starts at 0.
			switch (dialModel) {
			case 1:
				startSecond = Hour1Dial.mStartSecond;
				break;
			case 3:
				startSecond = Hour3Dial.mStartSecond;
				break;
			case 6:
				startSecond = Hour6Dial.mStartSecond;
				break;
			case 12:
				startSecond = Hour12Dial.mStartSecond;
				break;
			case 24:
				startSecond = Hour24Dial.mStartSecond;
				break;
			default:
				startSecond = 0;
				break;
			}

			if (times != null) {
				for (int x = 0; x < times.length; x++) {
					Timestamp time = times[x];
					if (time != null) {
						float start = time.getStart();
						float end = time.getEnd();
						float vStart = 0;
						float vEnd = 0;

						// Clamps each end into the visible window, then makes it relative to
						// startSecond. For example, model 3 with startSecond 3600 spans
						// 3600..14400, so start 5400 becomes 1800 and end 20000 becomes 10800.
						if (start < startSecond) {
							vStart = 0;
						} else if (start > startSecond
								+ dial.getModel() * 3600) {
							vStart = dial.getModel() * 3600;
						} else {
							vStart = start - startSecond;
						}

						if (end < startSecond) {
							vEnd = 0;
						} else if (end > startSecond
								+ dial.getModel() * 3600) {
							vEnd = dial.getModel() * 3600;
						} else {
							vEnd = end - startSecond;
						}
						// Pixels per second: with mWidth 1080 and model 3, 1080/10800 = 0.1, so
						// 1800 seconds lands at x 180 and is widened below to 179.
						float factor = mWidth
								/ (dial.getModel() * 3600);
						float vStartPosition = vStart * factor;
						float vEndPosition = vEnd * factor;

						// 若某时间点发现只有一个像素的大小，左右各扩展一个像素点
						if (vStartPosition > 1) {
							vStartPosition = vStartPosition - 1;
							vEndPosition = vEndPosition + 1;
						}
						// Types 1, 2 and 3 pick the normal, alarm and lock paints; any other type
						// is not drawn.
						int type = time.getDataType();
						if (type == 1) {
							canvas.drawRect(vStartPosition, validStartY,
									vEndPosition, validHeight,
									mTimelineView.getmNormalChannelBarPaint());
						} else if (type == 2) {
							canvas.drawRect(vStartPosition, validStartY,
									vEndPosition, validHeight,
									mTimelineView.getmAlarmCharnnelBarPaint());
						} else if (type == 3) {
							canvas.drawRect(vStartPosition, validStartY,
									vEndPosition, validHeight,
									mTimelineView.getmLockCharnnelBarPaint());
						}
					}
				}
			}
			// Only runs in cut state 1 or 2. The cut fields are reloaded from the view on every
			// draw, so overwriting them here with clipped, window-relative values does not
			// accumulate.
			if ((mTimelineView.getCutState() == 1 || mTimelineView
					.getCutState() == 2)
					&& mIsChecked) {
				mStartCutSecond = mTimelineView.getmStartCutSecond();
				mEndCutSecond = mTimelineView.getmEndCutSecond();
				// 设置剪切开始日期
				if (mStartCutSecond < startSecond) {
					mStartCutSecond = 0;
				} else if (mStartCutSecond > startSecond
						+ dial.getModel() * 3600) {
					mStartCutSecond = dial.getModel() * 3600;
				} else {
					mStartCutSecond = mStartCutSecond - startSecond;
				}
				// 设置剪切结束日期
				if (mEndCutSecond < startSecond) {
					mEndCutSecond = 0;
				} else if (mEndCutSecond > startSecond
						+ dial.getModel() * 3600) {
					mEndCutSecond = dial.getModel() * 3600;
				} else {
					mEndCutSecond = mEndCutSecond - startSecond;
				}
				float factor = mWidth / (dial.getModel() * 3600);
				float start = mStartCutSecond * factor;
				float end = mEndCutSecond * factor;
				
				// The overlay sticks out by a third of the channel padding above and below the
				// bar. It is clipped against mMinY moved up by the same amount, using the same
				// top-pinning rule as the bar.
				float space = mTimelineView.getmChannelBarPadding() / 3.0F;
				float startY = mStartY - space;
				float lowStartY = mMinY - space;
				float height = mHeight + space * 2;
				if ((preDistance = startY - lowStartY) > Math.abs(mMovePosition)) {
					startY = startY + mMovePosition;
					height = startY + height;
				} else {
					height = startY + height + mMovePosition;
					startY = lowStartY;
				}
				if (height <= lowStartY) {
					height = lowStartY;
				}
				canvas.drawRect(start, startY, end, height,
						mTimelineView.getmOverChannelBarPaint());
			}
		}
	}

	/**
	 * Same field as setTimes. The array is kept by reference, so later changes to it show on the
	 * next draw.
	 */
	public void setTimestamp(Timestamp t[]) {
		this.times = t;
	}

	public int getId() {
		return id;
	}

	/**
	 * The label shows the channel string followed by id + 1, so id 0 reads as channel 1.
	 */
	public void setId(int id) {
		this.id = id;
		mTextView.setText(mTimelineView.getContext().getResources()
				.getString(R.string.channel)
				+ (id + 1));
	}

	public float getmStartX() {
		return mStartX;
	}

	public void setmStartX(float mStartX) {
		this.mStartX = mStartX;
	}

	public float getmStartY() {
		return mStartY;
	}

	public void setmStartY(float mStartY) {
		this.mStartY = mStartY;
	}

	public float getmWidth() {
		return mWidth;
	}

	public void setmWidth(float mWidth) {
		this.mWidth = mWidth;
	}

	public float getmHeight() {
		return mHeight;
	}

	public void setmHeight(float mHeight) {
		this.mHeight = mHeight;
	}

	public TimelineView getmTimelineView() {
		return mTimelineView;
	}

	public void setmTimelineView(TimelineView mTimelineView) {
		this.mTimelineView = mTimelineView;
	}

	public Timestamp[] getTimes() {
		return times;
	}

	public void setTimes(Timestamp[] times) {
		this.times = times;
	}

	public float getmMovePosition() {
		return mMovePosition;
	}

	public void setmMovePosition(float mMovePosition) {
		this.mMovePosition = mMovePosition;
	}

	public float getmMinY() {
		return mMinY;
	}

	public void setmMinY(float mMinY) {
		this.mMinY = mMinY;
	}

	public float getmMaxY() {
		return mMaxY;
	}

	public void setmMaxY(float mMaxY) {
		this.mMaxY = mMaxY;
	}

	public boolean isVisisble() {
		return isVisisble;
	}

	public float getValidStartY() {
		return validStartY;
	}

	public View getmLeftView() {
		return mLeftView;
	}

	public boolean ismIsChecked() {
		return mIsChecked;
	}

	/**
	 * CompoundButton.setChecked fires the change listener when the state changes, so this also
	 * redraws and notifies like a tap.
	 */
	public void setChecked(boolean checked) {
		if (mCheckBox != null) {
			mCheckBox.setChecked(checked);
		}
	}

	public void setOnTimelineCheckBoxChangedLisenter(
			OnChannelBarCheckBoxChangedLisenter lisenter) {
		this.mOnChannelBarCheckBoxChangedLisenter = lisenter;
	}

	public RectF getmContectRectF() {
		return mContectRectF;
	}

	public void setmContectRectF(RectF mContectRectF) {
		this.mContectRectF = mContectRectF;
	}

	public float getValidHeight() {
		return validHeight;
	}

	public void setValidHeight(float validHeight) {
		this.validHeight = validHeight;
	}

	public interface OnChannelBarCheckBoxChangedLisenter {
		public void onChannelBarCheckBoxChangedLisenter(int id,
				boolean isChecked, CheckBox checkBox);
	}
}
