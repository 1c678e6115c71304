/*
 * A custom Android view that shows raw RGB_565 video frames for one numbered channel, sizes itself
 * to 16:9, and supports pinch zoom and drag panning. Frames enter through setBitmap, which copies
 * the bytes into mBitmap under the object lock and posts a redraw. onDraw paints that bitmap, or a
 * loading message, into an off-screen bitmap through mTempCanvas, whose matrix holds the current
 * zoom and pan. It then copies the result into the padded content area and draws the highlight
 * drawable, border and labels on top. Touches feed a scale detector that changes mTempCanvas and
 * mScaleWidth/mScaleHeight, and a gesture detector whose scrolls pan through checkMoveBounds.
 * onSizeChanged rebuilds the off-screen canvas, which resets any zoom.
 */
package com.garritix.video.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class IPCVideoView extends View {

	private static final String TAG = "IPCVideoViewD";
	/**
	 * Gates the Log.d and Log.e calls only; the Log.v calls in onDraw run regardless.
	 */
	private static final boolean DEBUG = true;

	/**
	 * Width over height, about 1.778; onMeasure is the only reader.
	 */
	private final float ratio = 16F / 9F;

	// state
	public final static int LOADING = 0;// 正在加载视频...
	/**
	 * Of the three states, onDraw only shows text for LOADING; STOP only logs and NO_DATA draws
	 * nothing, so both leave a black content area.
	 */
	public final static int NO_DATA = 1;// 无数据输出...
	public final static int STOP = 2;// 停止显示...

	// def
	private RectF mContentRectF = new RectF();
	/**
	 * Destination of the frame in off-screen canvas coordinates; setBitmap sizes it to the content
	 * area.
	 */
	private RectF mRealRectF = new RectF();
	/**
	 * Only stored and returned through its accessor pair.
	 */
	private RectF mContentInLayoutRectF;
	private GestureDetector mGestureDetector;
	private ScaleGestureDetector mScaleGestureDetector;
	private Paint mFramePaint;// 视频外边框矩形Paint
	private TextPaint mLabelTextPaint;// 视频外边框标签Paint
	private Paint mDefautBackgroundPaint;
	private Paint mVideoPaint;// 视频绘制Paint

	// number
	private int mChannel;
	/**
	 * Holds the caller's array itself, so getLittleBitmap shares it; clearing the frame with null
	 * leaves it set to the last accepted frame.
	 */
	private byte[] mData;// 原始的视频大小的图像数据pix[] width*height
	/**
	 * Width of "0000", used in place of the loading text's own width when centering it.
	 */
	private float mLabelMaxTextWidth;// 视频外边框标签文字的最大宽度值
	/**
	 * Absolute value of the font's top metric, the height above the baseline, used to push label
	 * baselines below the top edge.
	 */
	private float mLabelTextHeight;// 文字高度值
	private int mPlaySpeed = 1;
	/**
	 * View centre, including padding, used as the pivot for every zoom step.
	 */
	private int mCenterX;
	private int mCenterY;

	private int originalVideoWidth;// 原始视频流的宽度
	private int originalVideoHeight;// 原始视频流的高度
	private int mCurrentState = LOADING;// 当前状态
	private float mLabelTextSize = 36;
	private int mLabelTextColor = Color.argb(255, 255, 255, 255);
	/**
	 * Integer division gives alpha 63, about a quarter-opaque white.
	 */
	private int mFrameColor = Color.argb(255 / 4, 255, 255, 255);// 视频外边框颜色
	private int mFrameCheckedColor = Color.argb(255, 255, 255, 255);
	private float mFrameThickness = 1f;
	/**
	 * Latest decoded frame; setBitmap and onDraw both touch it while holding this view's lock.
	 */
	private Bitmap mBitmap;
	/**
	 * Off-screen bitmap of content size; its canvas keeps the zoom and pan as a matrix, and its
	 * clip bounds tell which part of the image is visible.
	 */
	private Bitmap mTempBitmap;
	private Canvas mTempCanvas;
	/**
	 * Virtual size of the zoomed image; equals the view size when unzoomed and is multiplied by
	 * every scale factor, e.g. 800 × 1.5 × 1.2 = 1440.
	 */
	private float mScaleWidth;
	private float mScaleHeight;

	// boolean
	private boolean isGesture;
	/**
	 * When true, pinching back to full size also fires the double-tap listener.
	 */
	private boolean isZoom = true;
	private boolean isShowPlaySpeed = false;
	private boolean isShowChannel = true;
	private boolean isIPC;// 是否为IPC

	// string
	private String loading = "加载中...";
	private String mChannelLabelText = "";
	private String mSpeedLabelText = "" + mPlaySpeed + "X";

	// listener
	private OnVideoFrameFocusListener mVideoFrameFocusListener;
	private OnVideoFrameDoubleTapListener mFrameDoubleTapListener;

	// drawable

	private Drawable mHeightLightBackground;// 高亮显示的图片

	public IPCVideoView(Context context) {
		super(context);
		init(null, 0);
	}

	public IPCVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public IPCVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	/**
	 * Attributes override the field defaults first, because initPaint reads those fields to build
	 * the paints.
	 */
	private void init(AttributeSet attrs, int defStyle) {
		// Load attributes
		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.VideoView, defStyle, 0);

		// getDimension returns pixels, already converted from sp or dp.
		mLabelTextSize = a.getDimension(R.styleable.VideoView_videoLabelTextSize, mLabelTextSize);
		mLabelTextColor = a.getColor(R.styleable.VideoView_videoLabelTextColor, mLabelTextColor);
		mFrameColor = a.getColor(R.styleable.VideoView_videoFrameColor, mFrameColor);
		mFrameCheckedColor = a.getColor(R.styleable.VideoView_videoFrameCheckedColor, mFrameCheckedColor);
		mFrameThickness = a.getDimension(R.styleable.VideoView_videoFrameThickness, mFrameThickness);

		if (a.hasValue(R.styleable.VideoView_videoLoadingText)) {
			loading = a.getString(R.styleable.VideoView_videoLoadingText);
		}

		if (a.hasValue(R.styleable.VideoView_videoHeightLightBackground)) {
			mHeightLightBackground = a.getDrawable(R.styleable.VideoView_videoHeightLightBackground);
			// Lets the drawable ask this view to redraw when its state changes.
			mHeightLightBackground.setCallback(this);
		}

		// The TypedArray goes back to the pool and must not be read after this.
		a.recycle();

		initPaint();
	}

	@SuppressLint("NewApi")
	private void initPaint() {
		mLabelTextPaint = new TextPaint();
		mLabelTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		mLabelTextPaint.setTextAlign(Paint.Align.LEFT);
		mLabelTextPaint.setTextSize(mLabelTextSize);
		mLabelTextPaint.setColor(mLabelTextColor);

		mLabelMaxTextWidth = mLabelTextPaint.measureText("0000");
		Paint.FontMetrics fontMetrics = mLabelTextPaint.getFontMetrics();
		mLabelTextHeight = Math.abs(fontMetrics.top);

		mFramePaint = new Paint();
		mFramePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		mFramePaint.setStyle(Paint.Style.STROKE);
		mFramePaint.setColor(mFrameColor);
		mFramePaint.setStrokeWidth(mFrameThickness);

		mDefautBackgroundPaint = new Paint();
		mDefautBackgroundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		mDefautBackgroundPaint.setStyle(Paint.Style.FILL);
		mDefautBackgroundPaint.setColor(Color.argb(0xFF, 0, 0, 0));// 设置背景绘制颜色为黑色
		mDefautBackgroundPaint.setStrokeWidth(mFrameThickness);

		mVideoPaint = new Paint();
		mVideoPaint.setAntiAlias(true);
		// Filtering smooths the frame when it is drawn.
		mVideoPaint.setFilterBitmap(true);

		mGestureDetector = new GestureDetector(getContext(), new MySimpleOnGestureListener());
		mScaleGestureDetector = new ScaleGestureDetector(getContext(), new MyOnScaleGestureListener());
	}

	/**
	 * Single-finger gestures: scrolling pans the zoomed image and a double tap reports this view's
	 * channel.
	 */
	private class MySimpleOnGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDown(MotionEvent e) {
			return super.onDown(e);
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			if (DEBUG) Log.d(TAG, "onFling()");
			return super.onFling(e1, e2, velocityX, velocityY);
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			if (DEBUG) Log.d(TAG, "onScroll(" + distanceX + "," + distanceY + ")");
			// The clip rectangle here is fetched only for the debug log.
			Rect r = new Rect();
			if (mTempCanvas != null) {
				mTempCanvas.getClipBounds(r);
			}
			if (DEBUG) Log.d(TAG, "onScroll(1):mScaleWidth:" + mScaleWidth + "," + r);
			if (DEBUG) Log.d(TAG, "onScroll(2):mScaleWidth:" + mScaleWidth + "," + getWidth() + "," + getHeight());

			// GestureDetector gives distance as previous minus current position, so a positive
			// distanceX means the finger moved left.
			checkMoveBounds(distanceX, distanceY);

			return super.onScroll(e1, e2, distanceX, distanceY);
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			if (DEBUG) Log.d(TAG, "onDoubleTap()");
			if (mFrameDoubleTapListener != null) {
				mFrameDoubleTapListener.onVideoFrameDoubleTapListener(mChannel);
			}
			return super.onDoubleTap(e);
		}

	}

	/**
	 * Pinch handling: scales the off-screen canvas live and, when the pinch ends, either resets to
	 * full size or pulls the image back inside the view.
	 */
	private class MyOnScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			if (DEBUG) Log.d(TAG, "onScale()");
			float scaleFactor = detector.getScaleFactor();

			// Scaling pivots on the view centre, not the pinch focus, and multiplies onto any
			// existing pan.
			if (mTempCanvas != null) {
				mTempCanvas.scale(detector.getScaleFactor(), detector.getScaleFactor(), mCenterX, mCenterY);
			}

			mScaleWidth = mScaleWidth * scaleFactor;
			mScaleHeight = mScaleHeight * scaleFactor;

			if (DEBUG) Log.d(TAG, "onScale(void)");
			return true;
		}

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			if (DEBUG) Log.d(TAG, "onScaleBegin() ");
			// Keeps parent containers from taking the pinch as a scroll.
			disallowInterceptTouchEventByViewParent();

			if (DEBUG) Log.d(TAG, "onScaleBegin(void) ");

			return true;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			if (DEBUG) Log.d(TAG, "onScaleEnd()");

			// Zoomed out to view width or less: undo the whole zoom instead of allowing a shrunken
			// image.
			if (mScaleWidth <= getWidth()) {
				if (isZoom && mFrameDoubleTapListener != null) {
					mFrameDoubleTapListener.onVideoFrameDoubleTapListener(mChannel);
				}
				if (mTempCanvas != null) {
					// Multiplies by the inverse of the net zoom, e.g. 800/600 ≈ 1.333 for a width
					// shrunk to 600, bringing the scale back to 1 about the same centre.
					mTempCanvas.scale(getWidth() / mScaleWidth, getHeight() / mScaleHeight, mCenterX, mCenterY);

					Rect r = new Rect();
					mTempCanvas.getClipBounds(r);

					// Translating by the clip's left and top moves the clip bounds back to start
					// at 0,0, so the image corner lines up with the bitmap corner.
					mTempCanvas.translate(r.left, r.top);
				}
				mScaleWidth = getWidth();
				mScaleHeight = getHeight();
			} else {
				// Still zoomed in: shift the image so no edge shows a gap.
				checkScaleBounds();
			}

			if (DEBUG) Log.d(TAG, "onScaleEnd(void)");
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			// An IllegalArgumentException from the base handler is printed and swallowed so the
			// detectors below still receive the event.
			super.onTouchEvent(event);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}

		// Fires on every event of a touch, down, move and up alike, reporting this view's channel.
		if (mVideoFrameFocusListener != null) {
			mVideoFrameFocusListener.onVideoFrameFocusListener(mChannel);
		} else {
			if (DEBUG) Log.d(TAG, "mVideoFrameFocusListener == null mChannel =" + mChannel);
		}

		// Both detectors see every event, the scale detector first.
		boolean retVal = mScaleGestureDetector.onTouchEvent(event);
		if (!mGestureDetector.onTouchEvent(event)) {
			if (!retVal) {

			}
		}

		return isGesture;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Channels are logged 1-based.
		if (DEBUG) Log.d(TAG, "channel:" + (mChannel + 1) + " onSizeChanged()");
		super.onSizeChanged(w, h, oldw, oldh);

		// Content area is the view minus its padding; frames, border and labels are placed against
		// it.
		mContentRectF.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());

		mCenterX = getWidth() / 2;
		mCenterY = getHeight() / 2;

		// A size change starts unzoomed.
		mScaleWidth = getWidth();
		mScaleHeight = getHeight();

		// createBitmap rejects zero sizes, so the off-screen pair is only rebuilt for a non-empty
		// area; the fresh Canvas also drops any earlier zoom and pan.
		if (mContentRectF.width() > 0 && mContentRectF.height() > 0) {
			mTempBitmap = Bitmap.createBitmap((int) mContentRectF.width(), (int) mContentRectF.height(), Bitmap.Config.RGB_565);
			mTempCanvas = new Canvas(mTempBitmap);
		}

	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (DEBUG) Log.d(TAG, "channel:" + (mChannel + 1) + " onLayout()");
		super.onLayout(changed, left, top, right, bottom);
	}

	/**
	 * Fits the largest 16:9 box inside the offered size, e.g. 1080×1920 gives 1080/1.778 → 607
	 * high, and 1920×1000 gives 1000×1.778 → 1777 wide.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (DEBUG) Log.d(TAG, "channel:" + (mChannel + 1) + " onMeasure()");
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int measuredWidth = -1;
		int measuredHeight = -1;
		int width_specMode = MeasureSpec.getMode(widthMeasureSpec);
		int width_specSize = MeasureSpec.getSize(widthMeasureSpec);

		// EXACTLY and AT_MOST are treated alike, so even an exact size may be narrowed to keep the
		// ratio.
		if (width_specMode != MeasureSpec.UNSPECIFIED) {
			measuredWidth = width_specSize;
		}

		int height_specMode = MeasureSpec.getMode(heightMeasureSpec);
		int height_specSize = MeasureSpec.getSize(heightMeasureSpec);

		if (height_specMode != MeasureSpec.UNSPECIFIED) {
			measuredHeight = height_specSize;
		}

		// If one spec is UNSPECIFIED, that side is derived from the other by the ratio.
		if (measuredWidth != -1 && measuredHeight != -1) {
			float wh = measuredWidth * 1F / measuredHeight;

			if (wh > ratio) {
				measuredWidth = (int) (measuredHeight * ratio);
			} else if (wh < ratio) {
				measuredHeight = (int) (measuredWidth / ratio);
			}
		} else if (measuredWidth != -1) {
			measuredHeight = (int) (measuredWidth / ratio);
		} else if (measuredHeight != -1) {
			measuredWidth = (int) (measuredHeight * ratio);
		} else {
			// Neither side is constrained, so the base class's measured values are kept.
			measuredWidth = getMeasuredWidth();
			measuredHeight = getMeasuredHeight();
		}

		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Runs only when onSizeChanged has not built the pair; createBitmap needs a positive
		// content size by now.
		if (mTempBitmap == null) {
			mTempBitmap = Bitmap.createBitmap((int) mContentRectF.width(), (int) mContentRectF.height(), Bitmap.Config.RGB_565);
		}
		if (mTempCanvas == null) {
			mTempCanvas = new Canvas(mTempBitmap);
		}
		if (mTempBitmap != null) {
			// Zero clears the RGB_565 bitmap to black, erasing the previous frame and any area
			// left uncovered by a pan.
			mTempBitmap.eraseColor(0);
		}
		// Same lock as setBitmap, so the frame cannot be replaced halfway through this draw.
		synchronized (this) {
			if (mBitmap != null) {//显示实时监控画面
				// A null source rectangle takes the whole frame; drawing through mTempCanvas
				// applies the current zoom and pan.
				mTempCanvas.drawBitmap(mBitmap, null, mRealRectF, null);
			} else {
				//显示视频加载中
				if (mCurrentState == LOADING) {
					Log.v(TAG, "channel:" + (mChannel + 1) + " " + "视频加载中...");
					// Position is computed from view size although the off-screen bitmap is
					// content-sized; y at half the view height plus half the text height centres
					// the baseline vertically.
					mTempCanvas.drawText(loading, (getWidth() - mLabelMaxTextWidth) / 2f, (getHeight() + mLabelTextHeight) / 2f, mLabelTextPaint);
				}//停止加载
				else if (mCurrentState == STOP) {
					Log.v(TAG, "channel:" + (mChannel + 1) + " " + "停止加载视频");
				}
			}
		}

		// 绘制处理图片到画面
		canvas.drawBitmap(mTempBitmap, mContentRectF.left, mContentRectF.top, mVideoPaint);

		if (mHeightLightBackground != null) {
			// Stretched over the content area and drawn after the frame, so it overlays it.
			mHeightLightBackground.setBounds((int) mContentRectF.left, (int) mContentRectF.top, (int) mContentRectF.right, (int) mContentRectF.bottom);
			mHeightLightBackground.draw(canvas);
		}

		canvas.drawRect(mContentRectF, mFramePaint); // 视频四角边框绘制
		if (isShowChannel) {
			// Baseline at top plus text height keeps the label inside the top-left corner; the
			// speed label sits one text height lower.
			canvas.drawText(mChannelLabelText, mContentRectF.left, mContentRectF.top + mLabelTextHeight, mLabelTextPaint);// 视频边框文字标签(通道)绘制
		}
		if (isShowPlaySpeed) {
			canvas.drawText(mSpeedLabelText, mContentRectF.left, mContentRectF.top + mLabelTextHeight * 2, mLabelTextPaint);// 视频边框文字标签(倍速)绘制
		}

	}

	@Override
	public void computeScroll() {
		super.computeScroll();
	}

	/**
	 * Returns the live rectangle, so changing it changes where the next draw places content.
	 */
	public RectF getmContentRectF() {
		return mContentRectF;
	}

	/**
	 * onSizeChanged later writes into whichever rectangle is held here.
	 */
	public void setmContentRectF(RectF mContentRectF) {
		this.mContentRectF = mContentRectF;
	}

	public int getmChannel() {
		return mChannel;
	}

	/**
	 * Label is 1-based, so channel 0 shows "CH1".
	 */
	public void setmChannel(int mChannel) {
		this.mChannel = mChannel;
		mChannelLabelText = "CH" + (mChannel + 1);
	}

	public TextPaint getmLabelTextPaint() {
		return mLabelTextPaint;
	}

	public void setmLabelTextPaint(TextPaint mLabelTextPaint) {
		this.mLabelTextPaint = mLabelTextPaint;
	}

	public float getmLabelTextSize() {
		return mLabelTextSize;
	}

	/**
	 * Only stores the value; mLabelTextPaint keeps the size given to it in initPaint.
	 */
	public void setmLabelTextSize(float mLabelTextSize) {
		this.mLabelTextSize = mLabelTextSize;
	}

	public int getmLabelTextColor() {
		return mLabelTextColor;
	}

	public void setmLabelTextColor(int mLabelTextColor) {
		this.mLabelTextColor = mLabelTextColor;
	}

	public Paint getmFramePaint() {
		return mFramePaint;
	}

	public void setmFramePaint(Paint mFramePaint) {
		this.mFramePaint = mFramePaint;
	}

	public int getmFrameColor() {
		return mFrameColor;
	}

	/**
	 * Stored value is what restoreDefaultFrameColor applies to the border paint.
	 */
	public void setmFrameColor(int mFrameColor) {
		this.mFrameColor = mFrameColor;
	}

	public int getmFrameCheckedColor() {
		return mFrameCheckedColor;
	}

	public void setmFrameCheckedColor(int mFrameCheckedColor) {
		this.mFrameCheckedColor = mFrameCheckedColor;
	}

	public float getmFrameThickness() {
		return mFrameThickness;
	}

	public void setmFrameThickness(float mFrameThickness) {
		this.mFrameThickness = mFrameThickness;
	}

	/**
	 * 设置视频聚焦监听器
	 */

	public void setVideoFrameFocusListener(OnVideoFrameFocusListener mVideoFrameFocusListener) {
		this.mVideoFrameFocusListener = mVideoFrameFocusListener;
		if (DEBUG) Log.v(TAG, "setVideoFrameFocusListener =" + mVideoFrameFocusListener);
	}

	/**
	 * 视频双击监听器
	 * 
	 * @param : OnVideoFrameDoubleTapListener
	 */
	public void setVideoFrameDoubleTapListener(OnVideoFrameDoubleTapListener mFrameDoubleTapListener) {
		this.mFrameDoubleTapListener = mFrameDoubleTapListener;
	}

	/**
	 * 根据视频源的数据 设置视频帧图像的显示即位图包装视频图像
	 * 
	 * @param data
	 *            视频源数据
	 * @param width
	 *            视频帧的宽
	 * @param height
	 *            视频帧的高
	 */

	public synchronized void setBitmap(byte[] data, int width, int height) {
		if (data == null) {
			mBitmap = null;
			postInvalidate();
		} else {
			int totalPixsBytes = width * height * 2;
			if (totalPixsBytes != data.length) {
				if (DEBUG) Log.e(TAG, "width*height*2(" + totalPixsBytes + ") != data length(" + data.length + ")");
			} else {
				mData = data;
				originalVideoWidth = width;
				originalVideoHeight = height;
				// mRealRectF covers the whole content-sized off-screen bitmap, so the frame is
				// stretched to fill the padded content area whatever its own aspect.
				mRealRectF.set(0, 0, mContentRectF.width(), mContentRectF.height());
				// Reuses the bitmap while the frame size is unchanged and allocates a new one only
				// when it differs.
				if (mBitmap == null) {
					mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
				} else if (mBitmap.getWidth() != width || mBitmap.getHeight() != height) {
					mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
				}
				Buffer buff = ByteBuffer.wrap(data);
				// The wrapped buffer starts at position 0, so the whole array is read as pixels in
				// the bitmap's layout.
				mBitmap.copyPixelsFromBuffer(buff);
				postInvalidate();

			}
		}
	}

	/**
	 * 获取简易版的Bitmap
	 */
	public LittleBitmap getLittleBitmap() {
		return new LittleBitmap(mData, originalVideoWidth, originalVideoHeight);
	}

	/**
	 * Plain holder of a frame's bytes and size; it keeps the given array rather than a copy.
	 */
	public static class LittleBitmap {
		private byte[] data;
		private int width;
		private int height;

		public LittleBitmap(byte[] data, int width, int height) {
			super();
			this.data = data;
			this.width = width;
			this.height = height;
		}

		public byte[] getData() {
			return data;
		}

		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}

		@Override
		public String toString() {
			// Concatenating the array prints its identity, not its bytes.
			return "LittleBitmap [data=" + data + ", width=" + width + ", height=" + height + "]";
		}

	}

	public boolean isGesture() {
		return isGesture;
	}

	public void setGesture(boolean isGesture) {
		this.isGesture = isGesture;
	}

	// 视频帧聚焦回调接口
	public interface OnVideoFrameFocusListener {
		void onVideoFrameFocusListener(int channel);// 视频帧聚焦回调方法
	}

	// 视频帧双击监听回调接口
	public interface OnVideoFrameDoubleTapListener {
		void onVideoFrameDoubleTapListener(int channel);// 视频帧双击回调方法
	}

	public RectF getmContentInLayoutRectF() {
		return mContentInLayoutRectF;
	}

	public void setmContentInLayoutRectF(RectF mContentInLayoutRectF) {
		this.mContentInLayoutRectF = mContentInLayoutRectF;
	}

	/**
	 * e.g. speed 4 gives "4X"; drawn only while isShowPlaySpeed is true.
	 */
	public void setPlaySpeed(int speed) {
		this.mPlaySpeed = speed;
		mSpeedLabelText = speed + "X";
		postInvalidate();
	}

	/**
	 * No redraw is requested, so the change shows at the next draw.
	 */
	public void setShowPlaySpeed(boolean isShowPlaySpeed) {
		this.isShowPlaySpeed = isShowPlaySpeed;
	}

	/**
	 * 通知父布局, 让自己完全接收消息;
	 */
	public void disallowInterceptTouchEventByViewParent() {
		ViewParent viewParent = getParent();
		if (viewParent != null) {
			viewParent.requestDisallowInterceptTouchEvent(true);
			viewParent = viewParent.getParent();
			if (viewParent != null) {
				viewParent.requestDisallowInterceptTouchEvent(true);
			}
		}
	}

	/**
	 * 还原父布局的状态, 允许父布局拦截触摸消息;
	 */
	public void allowInterceptTouchEventByViewParent() {
		ViewParent viewParent = getParent();
		if (viewParent != null) {
			viewParent.requestDisallowInterceptTouchEvent(false);
			viewParent = viewParent.getParent();
			if (viewParent != null) {
				viewParent.requestDisallowInterceptTouchEvent(false);
			}
		}
	}

	/**
	 * Pans only while zoomed in. The clip bounds give the visible region in image coordinates; an
	 * edge at 0 or at the view size means that image edge is on screen. The branch is picked by
	 * the signs of the distances, zero counting as the first branch, and each step is clamped to
	 * the room left on that side.
	 */
	public synchronized void checkMoveBounds(float distanceX, float distanceY) {
		if (mScaleWidth > getWidth() || mScaleHeight > getHeight()) {

			Rect bounds = new Rect();
			if (mTempCanvas != null && mTempCanvas.getClipBounds(bounds)) {

				boolean isLeftMax = false;
				boolean isTopMax = false;
				boolean isRightMax = false;
				boolean isbottomMax = false;

				// Finger moved up-left, so the image should move that way, revealing its right and
				// bottom; room is view size minus the clip's right and bottom.
				if (distanceX >= 0 && distanceY >= 0) { // 左上移动
					if (DEBUG) Log.d(TAG, "onScroll():左上角移动");
					if (bounds.right >= getWidth()) {
						isRightMax = true;
					}

					if (bounds.bottom >= getHeight()) {
						isbottomMax = true;
					}

					// Both edges already showing: nothing moves.
					if (isRightMax && isbottomMax) {

					} else {
						if (isRightMax) {// 只能垂直移动
							disallowInterceptTouchEventByViewParent();
							int max = getHeight() - bounds.bottom;
							if (Math.abs(Math.round(distanceY)) >= Math.abs(max)) {
								distanceY = max;
							}
							if (mTempCanvas != null) {
								mTempCanvas.translate(0, -distanceY);
							}
						} else if (isbottomMax) {// 只能水平移动
							disallowInterceptTouchEventByViewParent();
							// e.g. distanceX 30 with bounds.right 780 in an 800 view: room is 20,
							// so distanceX becomes 20 and translating by -20 brings the right edge
							// to exactly 800.
							int left_max = getWidth() - bounds.right;
							if (Math.abs(Math.round(distanceX)) >= Math.abs(left_max)) {
								distanceX = left_max;
							}
							if (mTempCanvas != null) {
								mTempCanvas.translate(-distanceX, 0);
							}
						} else {
							disallowInterceptTouchEventByViewParent();

							int max = getHeight() - bounds.bottom;
							if (Math.abs(Math.round(distanceY)) >= Math.abs(max)) {
								distanceY = max;
							}
							int left_max = getWidth() - bounds.right;
							if (Math.abs(Math.round(distanceX)) >= Math.abs(left_max)) {
								distanceX = left_max;
							}
							if (mTempCanvas != null) {
								mTempCanvas.translate(-distanceX, -distanceY);
							}
						}
					}
				} else if (distanceX >= 0 && distanceY <= 0) {

					// Finger moved down-left: horizontal room is on the right, vertical room is
					// bounds.top above.
					if (DEBUG) Log.d(TAG, "onScroll():左下角移动");
					if (bounds.right >= getWidth()) {
						isRightMax = true;
					}

					if (bounds.top <= 0) {
						isTopMax = true;
					}

					if (isRightMax && isTopMax) {

					} else {
						if (isRightMax) {
							disallowInterceptTouchEventByViewParent();
							// e.g. top 15 and distanceY -40: distanceY becomes -15, and
							// translating by 15 brings the clip top to 0.
							int max = bounds.top;
							if (Math.abs(Math.round(distanceY)) >= Math.abs(max)) {
								distanceY = -max;
							}
							if (mTempCanvas != null) {
								mTempCanvas.translate(0, -distanceY);
							}
						} else if (isTopMax) {
							disallowInterceptTouchEventByViewParent();
							int left_max = getWidth() - bounds.right;
							if (Math.abs(Math.round(distanceX)) >= Math.abs(left_max)) {
								distanceX = left_max;
							}
							if (mTempCanvas != null) {
								mTempCanvas.translate(-distanceX, 0);
							}
						} else {
							disallowInterceptTouchEventByViewParent();
							int left_max = getWidth() - bounds.right;

							if (Math.abs(Math.round(distanceX)) >= Math.abs(left_max)) {
								distanceX = left_max;
							}
							int max = bounds.top;
							if (Math.abs(Math.round(distanceY)) >= Math.abs(max)) {
								distanceY = -max;
							}
							if (mTempCanvas != null) {
								mTempCanvas.translate(-distanceX, -distanceY);
							}
						}

					}
				} else if (distanceX <= 0 && distanceY >= 0) {

					// Finger moved up-right: horizontal room is bounds.left, vertical room is
					// below the clip's bottom.
					if (DEBUG) Log.d(TAG, "onScroll():右上角移动");
					if (bounds.left <= 0) {
						if (DEBUG) Log.d(TAG, "onScroll():到达左边界");
						isLeftMax = true;
					}

					if (bounds.bottom >= getHeight()) {
						if (DEBUG) Log.d(TAG, "onScroll():到达底部边界");
						isbottomMax = true;
					}

					if (isLeftMax && isbottomMax) {

					} else {
						if (isLeftMax) {
							disallowInterceptTouchEventByViewParent();
							int max = getHeight() - bounds.bottom;
							if (DEBUG) Log.d(TAG, "onScroll() max:" + max + "," + distanceY);
							if (Math.abs(Math.round(distanceY)) >= Math.abs(max)) {
								distanceY = max;
							}
							if (mTempCanvas != null) {
								mTempCanvas.translate(0, -distanceY);
							}
						} else if (isbottomMax) {
							disallowInterceptTouchEventByViewParent();
							int left_max = bounds.left;
							if (DEBUG) Log.d(TAG, "onScroll() left max:" + left_max + "," + distanceX);
							if (Math.abs(Math.round(distanceX)) >= Math.abs(left_max)) {
								distanceX = -left_max;
							}
							if (mTempCanvas != null) {
								mTempCanvas.translate(-distanceX, 0);
							}
						} else {
							if (DEBUG) Log.d(TAG, "没有达到左边界和顶部边界");
							disallowInterceptTouchEventByViewParent();
							int left_max = bounds.left;
							if (DEBUG) Log.d(TAG, "onScroll() left max:" + left_max + "," + distanceX);
							if (Math.abs(Math.round(distanceX)) >= Math.abs(left_max)) {
								distanceX = -left_max;
							}

							int max = getHeight() - bounds.bottom;
							if (DEBUG) Log.d(TAG, "onScroll() bottom max:" + max + "," + distanceY);
							if (Math.abs(Math.round(distanceY)) >= Math.abs(max)) {
								distanceY = max;
							}

							if (mTempCanvas != null) {
								mTempCanvas.translate(-distanceX, -distanceY);
							}
						}

					}

				} else if (distanceX <= 0 && distanceY <= 0) {
					// Finger moved down-right: room is bounds.left and bounds.top.
					if (DEBUG) Log.d(TAG, "onScroll():右下角移动");
					if (bounds.left <= 0) {
						isLeftMax = true;
					}

					if (bounds.top <= 0) {
						isTopMax = true;
					}

					if (isLeftMax && isTopMax) {

					} else {
						if (isLeftMax) {
							disallowInterceptTouchEventByViewParent();
							int max = bounds.top;
							if (Math.abs(Math.round(distanceY)) >= Math.abs(max)) {
								distanceY = -max;
							}
							if (mTempCanvas != null) {
								mTempCanvas.translate(0, -distanceY);
							}
						} else if (isTopMax) {
							disallowInterceptTouchEventByViewParent();
							int left_max = bounds.left;
							if (Math.abs(Math.round(distanceX)) >= Math.abs(left_max)) {
								distanceX = -left_max;
							}
							if (mTempCanvas != null) {
								mTempCanvas.translate(-distanceX, 0);
							}
						} else {
							disallowInterceptTouchEventByViewParent();
							int left_max = bounds.left;
							if (Math.abs(Math.round(distanceX)) >= Math.abs(left_max)) {
								distanceX = -left_max;
							}
							int max = bounds.top;
							if (Math.abs(Math.round(distanceY)) >= Math.abs(max)) {
								distanceY = -max;
							}
							if (mTempCanvas != null) {
								mTempCanvas.translate(-distanceX, -distanceY);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Run when a pinch ends still zoomed in. Each edge past the view is translated back by its
	 * overshoot, e.g. left -30 gives translate(-30, 0), moving the clip left to 0, and right 850
	 * in an 800 view gives translate(50, 0). All four checks use the bounds read once at the
	 * start.
	 */
	public synchronized void checkScaleBounds() {
		Rect bounds = new Rect();
		if (mTempCanvas != null && mTempCanvas.getClipBounds(bounds)) {
			if (bounds.left < 0 && mTempCanvas != null) {
				mTempCanvas.translate(bounds.left, 0);
			}

			if (bounds.top < 0 && mTempCanvas != null) {
				mTempCanvas.translate(0, bounds.top);
			}

			if (bounds.right > getWidth() && mTempCanvas != null) {
				mTempCanvas.translate(bounds.right - getWidth(), 0);
			}

			if (bounds.bottom > getHeight() && mTempCanvas != null) {
				mTempCanvas.translate(0, bounds.bottom - getHeight());
			}
		}

	}

	public int getmCurrentState() {
		return mCurrentState;
	}

	/**
	 * Clears the current frame through setBitmap(null) so onDraw shows what the new state calls
	 * for.
	 */
	public void setmCurrentState(int mCurrentState) {
		if (DEBUG) Log.d(TAG, "channel:" + (mChannel + 1) + " " + "setmCurrentState(" + mCurrentState + ")");
		this.mCurrentState = mCurrentState;
		setBitmap(null, 0, 0);
	}

	public void setZoom(boolean isZoom) {
		this.isZoom = isZoom;
	}

	/**
	 * Both fields go null, so the next onDraw rebuilds the off-screen bitmap and canvas, unzoomed.
	 */
	public void recycle() {
		if (mTempBitmap != null) {
			mTempBitmap.recycle();
			mTempBitmap = null;
		}

		mTempCanvas = null;
	}

	/**
	 * 设置框颜色为selected颜色
	 */
	public void setSelectedFrameColor() {
		if (mFramePaint != null) {
			mFramePaint.setColor(Color.RED);
		}
		postInvalidate();
	}

	/**
	 * 设置为默认框颜色
	 */
	public void restoreDefaultFrameColor() {
		if (mFramePaint != null) {
			mFramePaint.setColor(mFrameColor);
		}
		postInvalidate();
	}

	public boolean isIPC() {
		return isIPC;
	}

	/**
	 * Only stored and returned.
	 */
	public void setIPC(boolean isIPC) {
		this.isIPC = isIPC;
	}

	public boolean isShowChannel() {
		return isShowChannel;
	}

	/**
	 * No redraw is requested; the label appears or hides at the next draw.
	 */
	public void setShowChannel(boolean isShowChannel) {
		this.isShowChannel = isShowChannel;
	}

}
