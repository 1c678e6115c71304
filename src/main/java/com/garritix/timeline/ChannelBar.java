/*
 * Draws one channel row of a timeline: an inflated left view with a checkbox and label, and on the
 * canvas a background bar, coloured segments for each Timestamp inside the current dial's time
 * window, and, for checked rows, a cut-selection overlay. The owning TimelineView supplies the
 * paints, the dial and the cut state and bounds. The caller must set position, size, mMinY/mMaxY,
 * the move offset and the timestamps before draw. draw also computes validStartY, validHeight and
 * isVisisble, so their getters only reflect the most recent draw.
 */
package com.garritix.timeline;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

public class ChannelBar {

	private static final String TAG = "ChannelBar";

	/**
	 * Because this is true, draw writes log lines for the row and for every timestamp on each
	 * call.
	 */
	private static boolean DEBUG = true;

	private TimelineView mTimelineView;

	private int id;

	private View mLeftView;

	private LayoutInflater mLayoutInflater;

	private CheckBox mCheckBox;

	private TextView mTextView;

	private float mStartX;

	private float mStartY;

	private float mWidth;

	private float mHeight;

	/**
	 * mStartCutSecond and mEndCutSecond hold the cut bounds after clamping them to the dial
	 * window; both are rebuilt from the view on every draw.
	 */
	private float mStartCutSecond;

	private float mEndCutSecond;

	private Timestamp times[];

	/**
	 * Vertical scroll offset added to the bar's Y position when drawing.
	 */
	private float mMovePosition;

	/**
	 * mMinY and mMaxY are the Y limits the bar is clipped against and checked for visibility.
	 */
	private float mMinY;

	private float preDistance;

	private float validStartY;

	/**
	 * Despite its name this holds the bar's bottom Y coordinate, since drawRect takes bottom
	 * rather than height.
	 */
	private float validHeight;

	private float mMaxY;

	private boolean mIsChecked;

	private boolean isVisisble;

	/**
	 * Reused on every draw to avoid allocating, and exposed so callers can hit-test the last drawn
	 * bar.
	 */
	private RectF mContectRectF = new RectF();

	private OnChannelBarCheckBoxChangedLisenter mOnChannelBarCheckBoxChangedLisenter;

	public ChannelBar(TimelineView timelineView) {

		mTimelineView = timelineView;

		mLayoutInflater = LayoutInflater.from(timelineView.getContext());
		mLeftView = mLayoutInflater.inflate(R.layout.left_content_of_ch,
				null);
		mCheckBox = (CheckBox) mLeftView.findViewById(R.id.ch_checkbox);
		mTextView = (TextView) mLeftView.findViewById(R.id.ch_textview);
		
		// Stores the new state, asks the timeline to repaint from any thread, then reports the row
		// id to the listener if one is set.
		mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mIsChecked = isChecked;
				mTimelineView.postInvalidate();
				if (mOnChannelBarCheckBoxChangedLisenter != null) {
					mOnChannelBarCheckBoxChangedLisenter
							.onChannelBarCheckBoxChangedLisenter(id, isChecked);
				}		
			}
		});
			
		// Tapping anywhere on the left view toggles the checkbox, which in turn runs the change
		// listener above.
		mLeftView.setOnClickListener(new View.OnClickListener() {					
			@Override
			public void onClick( View v) {
				mCheckBox.performClick();	
			}
			});

	}

	public void draw(Canvas canvas) {
		
		// Example: mStartY 100, mMinY 40, mHeight 30; with move -20, 60 > 20 so top 80, bottom
		// 110; with move -70, 60 is not > 70 so top clamps to 40 and bottom is 60.
		preDistance = mStartY - mMinY;
		validStartY = 0;
		validHeight = 0;
		if (preDistance > Math.abs(mMovePosition)) {

			validStartY = mStartY + mMovePosition;
			validHeight = mStartY + mHeight + mMovePosition;

		} else {
			validStartY = mMinY;
			validHeight = mStartY + mHeight + mMovePosition;
		}

		// A bottom above mMinY is clamped and hidden; a bottom past mMaxY is hidden too, and
		// isVisisble is true only in between.
		if (validHeight < mMinY) {
			validHeight = mMinY;
			isVisisble = false;
		} else if (validHeight > mMaxY) {
			isVisisble = false;
		} else {
			isVisisble = true;
		}

		if (DEBUG)
			Log.d(TAG, id + ":isVisisble=" + isVisisble + ",validHeight="
					+ validHeight + ",mMinY=" + mMinY + ",mMaxY=" + mMaxY);

		mContectRectF.set(mStartX, validStartY, mStartX + mWidth, validHeight);
		canvas.drawRect(mContectRectF, mTimelineView.getmChannelBarPaint());

		// Stays 0 when the dial model is not 1, 3, 6, 12 or 24, so times are then measured from
		// second 0.
		float startSecond = 0;
		int model = 0;
		HourXDial hourXdial = mTimelineView.getHourXDial();
		if (hourXdial != null) {
			model = hourXdial.getModel();

			// Each model reads the window start from the matching dial class's static field; model
			// times 3600 is the window length in seconds.
			switch (model) {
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
				break;
			}

			if (times != null) {
				for (int i = 0; i < times.length; i++) {

					Timestamp t = times[i];
					if (t != null) {
						float start = t.getStart();
						float end = t.getEnd();

						if (DEBUG)
							Log.d(TAG, "\u526a\u8f91\u8d77\u59cb\u63cf\u8ff0startSecond=" + startSecond
									+ "\u65f6\u95f4\u6bb5\u539f\u59cbstart=" + start
									+ ",\u65f6\u95f4\u6bb5\u539f\u59cbend=" + end);

						// Clamps each end into the window and makes it relative: model 3,
						// startSecond 7200, window 10800; start 9000 becomes 1800, end 20000
						// exceeds 18000 and becomes 10800.
						if (start < startSecond) {
							start = 0;
						} else if (start > startSecond + hourXdial.getModel() * 3600) {
							start = (int) (hourXdial.getModel() * 3600);
						} else {
							start = start - startSecond;
						}

						if (end < startSecond) {
							end = 0;
						} else if (end > startSecond + hourXdial.getModel() * 3600) {
							end = (int) (hourXdial.getModel() * 3600);
						} else {
							end = end - startSecond;
						}


						// Pixels per second across the bar: width 1080 over 10800 seconds gives
						// 0.1, so the example segment spans mStartX+180 to mStartX+1080.
						float everySecondOfWidth = mWidth
								/ (hourXdial.getModel() * 3600);

						// drawRect takes right, not width, so dataWidth is the right edge: end
						// seconds times pixels per second, measured from mStartX.
						float dataStartX = mStartX + start * everySecondOfWidth;
						float dataWidth = mStartX + end * everySecondOfWidth;

						if (DEBUG)
							Log.d(TAG, "start=" + start + ",end=" + end
									+ ",width=" + mWidth + ",dataStartX="
									+ dataStartX + ",dataWidth=" + dataWidth);
						// bit 0: normal, bits 1, 2 and 4: alarm, bit 6: locked
						for (int j = 0; j < 7; j++) {
							// A timestamp may set several bits, so the same span can be painted
							// more than once, with later paints covering earlier ones.
							if ((t.getDataType() >> j & 0x01) == 1) {

								if (j == 0) {
									canvas.drawRect(dataStartX, validStartY,
											dataWidth, validHeight,
											mTimelineView
													.getmNormalChannelBarPaint());
								} else if (j == 1 || j == 2 || j == 4) {
									canvas.drawRect(dataStartX, validStartY,
											dataWidth, validHeight,
											mTimelineView
													.getmAlarmCharnnelBarPaint());
								} else if (j == 6) {
									canvas.drawRect(dataStartX, validStartY,
											dataWidth, validHeight,
											mTimelineView
													.getmLockCharnnelBarPaint());
								}
							}
						}
					}
				}
			}
		}

		// The cut overlay is drawn only for checked channels while the cut state is 1 or 2. It
		// is skipped when no dial is set.
		if ((mTimelineView.getCutState() == 1 || mTimelineView
				.getCutState() == 2) && mIsChecked && hourXdial != null) {


			mStartCutSecond = mTimelineView.getmStartCutSecond();
			mEndCutSecond = mTimelineView.getmEndCutSecond();

			// Same clamping to the dial window as the timestamp ends above, applied to the shared
			// cut bounds.
			if (mStartCutSecond < startSecond) {
				mStartCutSecond = 0;
			} else if (mStartCutSecond > startSecond + hourXdial.getModel() * 3600) {
				mStartCutSecond = (int) (hourXdial.getModel() * 3600);
			} else {
				mStartCutSecond = mStartCutSecond - startSecond;
			}

			if (mEndCutSecond < startSecond) {
				mEndCutSecond = 0;
			} else if (mEndCutSecond > startSecond + hourXdial.getModel() * 3600) {
				mEndCutSecond = (int) (hourXdial.getModel() * 3600);
			} else {
				mEndCutSecond = mEndCutSecond - startSecond;
			}


			float everySecondOfWidth = mWidth / (hourXdial.getModel() * 3600);

			float dataStartX = mStartX + mStartCutSecond * everySecondOfWidth;
			float dataWidth = mStartX + mEndCutSecond * everySecondOfWidth;

			// The overlay extends a third of the channel bar padding above and below the row;
			// padding 12 gives 4 px each side.
			float mSelectedPaddingY = mTimelineView.getmChannelBarPadding() / 3.0F;
			float selectedStartY = mStartY - mSelectedPaddingY;
			float selectedMinY = mMinY - mSelectedPaddingY;
			float selectedHeight = mHeight + mSelectedPaddingY * 2;

			preDistance = selectedStartY - selectedMinY;
			float selectedValidStartY = 0;
			float selectedValidHeight = 0;
			if (preDistance > Math.abs(mMovePosition)) {
				selectedValidStartY = selectedStartY + mMovePosition;
				selectedValidHeight = selectedStartY + selectedHeight
						+ mMovePosition;

			} else {
				selectedValidStartY = selectedMinY;
				selectedValidHeight = selectedStartY + selectedHeight
						+ mMovePosition;
			}

			// Keeps the overlay's bottom from going above its raised minimum when the row has
			// scrolled off.
			if (selectedValidHeight <= selectedMinY) {
				selectedValidHeight = selectedMinY;
			}

			canvas.drawRect(dataStartX, selectedValidStartY, dataWidth,
					selectedValidHeight, mTimelineView.getmOverChannelBarPaint());


		}
	}

	public void setTimestamp(Timestamp[] times) {
		this.times = times;
	}

	public int getId() {
		return id;
	}

	/**
	 * The label shows the channel string followed by id+1, so id 0 reads as channel 1.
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

	/**
	 * Writes the same field as setTimestamp.
	 */
	public void setTimes(Timestamp times[]) {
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
	 * Goes through the checkbox so the change listener fires and the row repaints.
	 */
	public void setChecked(boolean b) {
		if (mCheckBox != null) {
			mCheckBox.setChecked(b);
		}

	}

	public void setOnTimelineCheckBoxChangedLisenter(
			OnChannelBarCheckBoxChangedLisenter mOnChannelBarCheckBoxChangedLisenter) {
		this.mOnChannelBarCheckBoxChangedLisenter = mOnChannelBarCheckBoxChangedLisenter;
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

	/**
	 * The next draw overwrites this value.
	 */
	public void setValidHeight(float validHeight) {
		this.validHeight = validHeight;
	}

	public interface OnChannelBarCheckBoxChangedLisenter {
		public void onChannelBarCheckBoxChangedLisenter(int id, boolean checked);
	}
}
