/*
 * An ImageView overlay on which the user places one horizontal line and at most one rectangle by
 * touch, inside an area trimmed to 4:3. onTouchEvent chooses a mode on each press: drag the line,
 * move the box, or draw a new box. It then updates the shared fields x1, y1, x2, y2 and lineY,
 * clamps them through judgeRange and asks for a redraw. onDraw paints that state and drops any box
 * narrower or shorter than a quarter of the view. setDrawData loads a stored line and box, scaled
 * from another frame size, and the getters read the geometry back out.
 */
package com.prirotor.mdvr.direct.p2common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lidroid.xutils.util.LogUtils;
import com.socks.library.KLog;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.listener.OnEditListener;

import java.util.Timer;

public class P2EditImageView extends ImageView {
	/**
	 * Direction values accepted by moveLine; any other value only clamps the line and redraws.
	 */
	public static final int LINEUP = 0;
	public static final int LINEDOWN = 1;

	/**
	 * Touch modes held in mDrawMode; -1 means no press has chosen one yet, and Direction and
	 * MoveLine share the value 0.
	 */
	private static final int Direction = 0;
	private static final int DrawSqure = 1;
	private static final int MoveSqure = 2;
	private static final int ClearSqure = 3;
	private static final int MoveLine = 0;
	//画笔
	private Paint mLinePaint;
	private Paint mSqurePaint;
	//线条位置
	private float lineY = -1;
	private Context mContext;
	//截取图片控件长和宽
	private int width;
	private int height;


	//方框标志，默认没有
	public boolean isHasSqure = false;
	//线条表示，默认存在
	public boolean isShowLine = true;
	//判断绘制方框，或方框移动
	private int mDrawMode = -1;
	//手指移动的距离
	private float distanceX = 0;
	private float distanceY = 0;
	//左上角和右下角的坐标，用于绘制
	private float x1, x2, y1, y2;
	/**
	 * Set during a press when the finger stays within 3 px, or when the press is a quick tap; on
	 * release it removes the box.
	 */
	private boolean isDeleteSqure = false;
	private OnEditListener onEditListener;
	private int mDir = LINEDOWN;
	private Timer timer;
	private float foucsX;
	private float foucsY;
	//保存标志，默认没保存
	private boolean isSave = false;
	private float heightScan;
	/**
	 * Volatile and read again by onDraw on every frame, so a colour set through setSave, which
	 * redraws with postInvalidate, reaches the paints on the next draw.
	 */
	private volatile int squreColorId = Color.RED;
	private volatile int lineColorId = Color.RED;
	private boolean isCenter;
	private boolean hasImage = true;
	private boolean isShowText = false;
	private boolean tooSmall = false;
	private boolean isDrawText = false;

	public P2EditImageView(Context context) {
		super(context);
		initPaint(context);
	}

	public P2EditImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
		int measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
		// A zero spec size keeps the previous width and height.
		if (measuredWidth == 0 || measuredHeight == 0) {
			return;
		}
		width = measuredWidth;
		height = measuredHeight;

		// Trims the longer side to keep 4:3, with integer division: 1000x600 gives width 600/3*4 =
		// 800, and 600x600 gives height 600/4*3 = 450.
		float proportion = (float) width / height;
		if (proportion != 4.0f / 3) {
			if (proportion > 4.0f / 3) {
				width = height / 3 * 4;
			} else {
				height = width /4 * 3;
			}
			setMeasuredDimension(width, height);
		}
	}


	public void moveLine(int dir){
		// The clamp applies only once a size is known; the line is kept between 0 and height
		// before it steps one pixel.
		if (height != 0){
			if (lineY > height){
				lineY = height;
			} else if (lineY < 0){
				lineY = 0;
			}
		}
		// The step comes after the clamp, so the line can end one pixel outside 0..height; onDraw
		// clamps it again.
		if (dir == LINEUP){
			lineY-=1;
		} else if (dir == LINEDOWN){
			lineY+=1;
		}
		postInvalidate();
	}

	private void initPaint(Context context) {
		mContext = context;
		mSqurePaint = new Paint();
		mSqurePaint.setColor(squreColorId);
		mSqurePaint.setAntiAlias(true);
		mSqurePaint.setStyle(Style.STROKE);
		mSqurePaint.setStrokeWidth(3);
		mLinePaint = new Paint();
		mLinePaint.setColor(lineColorId);
		mLinePaint.setAntiAlias(true);
		mLinePaint.setStyle(Style.STROKE);
		mLinePaint.setStrokeWidth(3);

	}

	/**
	 * Pulls the box corners back inside the measured area with a 1 px margin; x1 and y1 are
	 * checked only at the low edge, x2 and y2 at both edges. While moving, the opposite corner
	 * shifts by the saved span so the box keeps its size: x1 = -5, x2 = 95 becomes 1 and 101.
	 * While drawing, only the offending corner is clamped.
	 */
	private void judgeRange() {
		float disX = x2 - x1;
		float disY = y2 - y1;
		LogUtils.e("x1="+x1+" x2="+x2+" y1="+y1+" y2="+y2);
		LogUtils.e("disX="+disX+" disY="+disY);

		if (x1 <= 0) {
			x1 = 1;
			if (mDrawMode == MoveSqure) {
				x2 =  disX + 1;
			}
		}
		if (x2 >= width) {
			x2 =  width - 1;
			if (mDrawMode == MoveSqure) {
				x1 = x2 - disX;
			}
		}
		if (x2 <= 0) {
			x2 = 1;
			if (mDrawMode == MoveSqure) {
				x1 =  disX + 1;
			}
		}
		if (y1 <= 0) {
			y1 = 1;
			if (mDrawMode == MoveSqure) {
				y2 =  disY + 1;
			}
		}
		// The vertical limit uses the measured height, as the horizontal one uses the measured
		// width.
		if (y2 >= height) {
			y2 =  height - 1;
			if (mDrawMode == MoveSqure) {
				y1 = y2 - disY;
			}
		}
		if (y2 <= 0) {
			y2 = 1;
			if (mDrawMode == MoveSqure) {
				y1 =  disY + 1;
			}
		}
		LogUtils.e("fx1="+x1+" fx2="+x2+" fy1="+y1+" fy2="+y2);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Log.e("lake", "ondraw");
		super.onDraw(canvas);
		mSqurePaint.setColor(squreColorId);
		mLinePaint.setColor(lineColorId);
		// Min and max let the corners be in any order, since drawing can drag the second corner
		// above or left of the first.
		if (isHasSqure) {
			if (!tooSmall) {
				RectF rect = new RectF();
				rect.set(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2));
				canvas.drawRect(rect, mSqurePaint);
			}

			// The size check runs after painting, so a box under a quarter of the view shows for
			// this frame and is gone on the next; with width 800, a 190 px side is too small.
			if (Math.abs(x1 - x2) < width * 0.25 || Math.abs(y1 - y2) < height * 0.25) {
				tooSmall = true;
				isHasSqure = false;
			} else {
				tooSmall = false;
			}
		} else{
			KLog.e("ai","P2EditImageView.onDraw() isHasSqure  = false");
		}
		// Uses the same bounds as moveLine.
		if (lineY != -1 && lineY > height) {
			lineY = height;
		} else if (lineY != -1 && lineY < 0) {
			lineY = 0;
		}

		if (isShowLine){
			// An unplaced line, or centre mode set through setCenter, puts the line at half the
			// laid-out height and turns on the hint text.
			if (lineY == -1 || isCenter) {
				lineY = getHeight() / 2;
				Log.e("hatang", "" + " isShowText is " + isShowText);
				isShowText = true;
			}
			canvas.drawLine(0, lineY - 1, getRight(), lineY + 1, mLinePaint);
		}
		// The hint shows only while no box exists.
		if (isShowText && !isHasSqure) {
			drawText(canvas);
		}

		if(!hasImage){
			Paint paint = new Paint();
			paint.setColor(Color.RED);
			paint.setAntiAlias(true);
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(3);
			paint.setTextSize(36);
			String text = getResources().getString(R.string.p2_preview_notice_to_catch_backgroud_image);
			float x = paint.measureText(text);
			canvas.drawText(text,(getWidth() - x)/2,(getHeight())/2,paint);
		}
	}

	/**
	 * Centres the draw-a-box hint using the line paint, whose colour onDraw restores on the next
	 * frame.
	 */
	private void drawText(Canvas canvas) {
		String text = getResources().getString(R.string.p2_please_draw_check_box);
		float x = mLinePaint.measureText(text);
		float x1 = (getWidth() - x) / 2;
		mLinePaint.setColor(Color.RED);
		mLinePaint.setTextSize(36);
		canvas.drawText(text, x1, getHeight() / 2 + 10, mLinePaint);
	}

	/**
	 * Centre mode drops the box and keeps the line centred on every draw until the next touch
	 * clears isCenter.
	 */
	public void setCenter(boolean isCenter) {
		this.isCenter = isCenter;
		isHasSqure = false;
		lineY = getHeight() / 2;
		postInvalidate();
	}

	/**
	 * Saved shows a green box and a yellow line; unsaved shows both in red.
	 */
	public void setSave(boolean isSave){
		this.isSave = isSave;
		squreColorId = isSave ? Color.GREEN :  Color.RED;
		lineColorId =  isSave ? Color.YELLOW :  Color.RED;
		postInvalidate();
	}
	public void setShowText(boolean show){
		this.isShowText = show;
	}

	public boolean isSave(){
		return isSave;
	}

	public boolean isCenter(){
		return isCenter;
	}

	public void setHasImage(boolean hasImage){
		this.hasImage = hasImage;
		invalidate();
	}

	public int getLineColorId() {
		return lineColorId;
	}

	public int getSqureColorId() {
		return squreColorId;
	}

	/**
	 * Press and release times that tell a tap (under 300 ms) from a drag.
	 */
	long fingerDownTime = 0;

	long fingerUpTime = 0;

	int timerNum = 0;


	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		Log.e("lake", "onTouchEvent");
		super.onTouchEvent(motionEvent);
		// Any touch turns both colours back to red and leaves centre mode.
		lineColorId = Color.RED;
		squreColorId = Color.RED;
		isSave = true;
		isCenter = false;

		switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				fingerDownTime = System.currentTimeMillis();
				foucsX = motionEvent.getX();
				foucsY = motionEvent.getY();
				// A press within 30 px above or below the line drags the line, even if it also
				// falls inside the box.
				if (foucsY >= lineY - 30 && foucsY <= lineY + 30) {
					mDrawMode = Direction;
				} else {
					/**
					 * 点击在方框范围内则移动方框，否则重新绘制方框
					 */
					if (isHasSqure) {
						// Ordering the corners first lets the hit test below compare against
						// x1..x2 and y1..y2 directly.
						switchXY();
						if (foucsX >= x1 && foucsX <= x2) {
							if (foucsY >= y1 && foucsY <= y2) {
								//移动方框
								mDrawMode = MoveSqure;
								return true;
							}
						}

						// A press outside the box starts a new zero-size box at the finger and
						// replaces the old one.
						mDrawMode = DrawSqure;
						x1 = motionEvent.getX();
						y1 = motionEvent.getY();
						x2 = motionEvent.getX();
						y2 = motionEvent.getY();
					} else {
						if (motionEvent.getY() < lineY - 30 || motionEvent.getY() > lineY + 30) {
							//绘制方框
							mDrawMode = DrawSqure;
							x1 = motionEvent.getX();
							y1 = motionEvent.getY();
							x2 = motionEvent.getX();
							y2 = motionEvent.getY();
						} else {
							//拖动直线
							mDrawMode = Direction;
						}
					}
				}

				break;
			case MotionEvent.ACTION_MOVE:
				// Distances are measured from the last focus point; only line and move modes
				// update it, so in draw mode they stay measured from the press.
				distanceX = motionEvent.getX() - foucsX;
				distanceY = motionEvent.getY() - foucsY;
				if (mDrawMode == Direction) {
					lineY = motionEvent.getY();
					foucsX = motionEvent.getX();
					foucsY = motionEvent.getY();
				} else if (mDrawMode == DrawSqure) {
					// Travel of 3 px or less from the press does not count as drawing and marks
					// the press for deletion.
					if (Math.abs(distanceX) >  3 || Math.abs(distanceY) > 3) {
						x2 = motionEvent.getX();
						y2 = motionEvent.getY();
						isDeleteSqure = false;
						isHasSqure = true;
						tooSmall = false;
					} else {
						isDeleteSqure = true;
					}
				} else if (mDrawMode == MoveSqure) {
					x1 += distanceX;
					x2 += distanceX;
					y1 += distanceY;
					y2 += distanceY;
					foucsX = motionEvent.getX();
					foucsY = motionEvent.getY();
				}
				// Clamping runs in every mode, including a line drag, which judgeRange leaves
				// alone.
				judgeRange();
				postInvalidate();
				break;
			case MotionEvent.ACTION_UP:
				fingerUpTime = System.currentTimeMillis();
				// A press shorter than 300 ms counts as a tap and removes the box on release.
				if (fingerUpTime - fingerDownTime < 300) {
					isDeleteSqure = true;
				}

				// The listener hears of every release, whatever the mode.
				if (onEditListener != null) {
					onEditListener.onEditComplete(true);
				}
				// A new box must span at least a quarter of the view each way: in an 800x600 view,
				// at least 200 px wide and 150 px tall.
				if (mDrawMode == DrawSqure && (Math.abs(x1 - x2) < width * 0.25 || Math.abs(y1 - y2) < height * 0.25)) {
					Log.e("ACTION_UP", "绘制过小");
					Toast.makeText(mContext.getApplicationContext(), getResources().getString(R.string.p2_preview_detection_rectangle_too_small), Toast.LENGTH_SHORT).show();
					isHasSqure = false;
					postInvalidate();
				} else if (isDeleteSqure) {
					isHasSqure = false;
					postInvalidate();
				}
				break;

			default:
				break;

		}

		return true;
	}

	//校正坐标方向
	private void switchXY() {
		if (x1 > x2) {
			float temp = x1;
			x1 = x2;
			x2 = temp;
		}
		if (y1 > y2) {
			float temp = y1;
			y1 = y2;
			y2 = temp;
		}
	}

	/**
	 * px转dp
	 */
	public int Px2Dp(float pxValue) {
		// Rounds to the nearest value: with density 2, 101 px gives 50.5 + 0.5, truncated to 51.
		final float scale = mContext.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	public void setDrawData(float x1, float y1, float
			x2, float y2, float lineY, boolean isHasSqure, int PWidth, int PHeight) {
		// Does nothing until the view is measured; coordinates are scaled from a PWidth x PHeight
		// frame, so with width 800 and PWidth 1600, x1 = 400 becomes 200.
		if (width != 0 && height != 0) {
			float widthScan = (float) width / PWidth;
			// Kept for getHeightScan; it stays 0 until setDrawData runs on a measured view.
			heightScan =  (float) height / PHeight;
			this.lineY = lineY * heightScan;
			this.x1=x1 * widthScan;
			this.y1=y1 * heightScan;
			this.x2=x2 * widthScan;
			this.y2=y2 * heightScan;
			this.isHasSqure = isHasSqure;
			invalidate();
		}
	}

	public float getHeightScan(){
		return heightScan;
	}

	/**
	 * These four return the box edges in order, whichever way the corners were dragged.
	 */
	public float getXpaddingLeft(){
		return Math.min(x1,x2);
	}
	public float getYpaddingTop(){
		return Math.min(y1,y2);
	}
	public float getXpaddingRight(){
		return Math.max(x1,x2);
	}
	public float getYpaddingBottom(){
		return Math.max(y1,y2);
	}

	public float getLinePaddingTop(){
		return lineY;
	}

	public boolean isHasSqure(){
		return isHasSqure;
	}

	public void setIsShowSqureStatus() {
		invalidate();
	}

	/**
	 * The 4:3-adjusted size from onMeasure, or 0 before the view is measured.
	 */
	public int getViewWidth(){

		return width;
	}
	public int getViewHeight(){
		return height;
	}

	public float getX1(){
		return x1;
	}
	public float getX2(){
		return x2;
	}
	public float getY1(){
		return y1;
	}
	public float getY2(){
		return y2;
	}

	public void setOnEditListener(OnEditListener onEditListener){
		this.onEditListener = onEditListener;
	}
}
