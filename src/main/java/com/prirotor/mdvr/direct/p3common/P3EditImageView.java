/*
 * Lets the user draw two rectangles over an image by touch, first a count area and then a detect
 * area that must enclose it, and tracks a horizontal line position that can be dragged or nudged.
 * Touch events move the live corners x1,y1 and x2,y2 in view pixels, judgeRange keeps them inside
 * the view, and onDraw paints the live rectangle along with committed ones from mCountPaintMap. On
 * finger up, the size is checked against minimums given in a 1920x1080 reference and scaled to the
 * view, a centred hint text is chosen, and OnEditListener is told whether both areas are done. A
 * caller commits the live rectangle with setCountPaintMapStatus, or loads both from image
 * coordinates with setDrawData. Once both are stored with any non-zero coordinate, touches are no
 * longer consumed.
 */
package com.prirotor.mdvr.direct.p3common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.lidroid.xutils.util.LogUtils;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.listener.OnEditListener;
import com.prirotor.mdvr.direct.p3common.RectangleEntity.Point;
import com.prirotor.mdvr.direct.util.ToastUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class P3EditImageView extends AppCompatImageView{
	//回调监听接口
	private OnEditListener onEditListener;
    /**
     * Live rectangle corners in view pixels: x1,y1 is the press point and x2,y2 follows the
     * finger, so the pair may be unordered and is normalised with min/max wherever it is drawn or
     * stored.
     */
    private int x1, x2, y1, y2;
    /**
     * Measured size after the 16:9 correction in onMeasure; it is zero until the first measure,
     * which setDrawData and moveLine check for.
     */
    private int width, height;
    private Paint mCountSqurePaint, mDetectSqurePaint;
    private  TextPaint mLinePaint;
    private Context mContext;
    private float foucsY, foucsX;
    /**
     * -1 marks a line not yet placed, so a first press with y up to 29 still falls inside the 30
     * pixel grab band and enters line mode.
     */
    private float lineY = -1;
    public boolean isHasSqure = false, isShowLine = true;
    public static final int LINEUP = 0, LINEDOWN = 1;
    private static final int MOVELINE = 0, DRAWSQURE = 1, MOVESQURE = 2;
    /**
     * -1 until the first ACTION_DOWN picks MOVELINE or DRAWSQURE.
     */
    private int mDrawMode = -1;
    private int distanceX = 0, distanceY = 0;
    private boolean isDeleteSqure = false;
    private boolean isSave = false;
    private volatile int mDetectSqureColorId = Color.RED;
    private volatile int mCountSqureColorId = Color.BLUE;
    private volatile int lineColorId = Color.RED;
    private boolean isShowText = false;
    private String drawText = "";
    /**
     * Minimum sizes are in 1920x1080 reference pixels and are scaled to the measured view by
     * getWidthOfView and getHeightOfView.
     */
    private final static int COUNT_MIN_WIDTH = 200;
    private final static int COUNT_MIN_HEIGHT = 100;
    
    private final static int DETECT_MIN_WIDTH = 600;
    private final static int DETECT_MIN_HEIGHT = 400;
    private boolean tooSmall = false;
    private float heightScan;
    private int imageWidth;
    private int imageHeight;

    private RectangleEntity mCountRectangle;
    private RectangleEntity mDetectRectangle;
    private boolean isCenter;
    private enum EditRectang { COUNT, DETECT;}
    private boolean isContainCount = true;  
    private boolean reDraw = false;
    
	/** 记录按下时的时间 **/
	long fingerDownTime = 0;

	long fingerUpTime = 0;
	
	
	int timerNum = 0;
    
    /**
     * Holds the committed rectangles in view pixels: COUNT is stored first, then DETECT; the
     * entries are kept in step with mCountRectangle and mDetectRectangle.
     */
    private Map<EditRectang, RectangleEntity> mCountPaintMap = new ConcurrentHashMap<EditRectang, RectangleEntity>();

    public P3EditImageView(Context context) {
        super(context);
        initPaint(context);
    }

    public P3EditImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view is forced to 16:9. Integer division runs before the multiply, so 2000x900
        // becomes 900/9*16 = 1600 wide, and 1000x1000 becomes 1000/16*9 = 62*9 = 558 high.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        if (width / (float)height != 1920 / (float)1080) {
			if (width / (float)height > 1920 / (float)1080) {
				width = height / 9 * 16;
			} else {
				height = width / 16 * 9;
			}
			setMeasuredDimension(width, height);
		}
    }

    /**
     * First pulls lineY back into [0, height], then steps it by one pixel. A line
     * already at a bound can therefore end one pixel outside it.
     */
    public void moveLine(int direction) {
        // A zero height means the view is not measured yet, so no clamp is applied.
        if (height != 0) {
            if (lineY > height) {
                lineY = height;
            } else if (lineY < 0) {
                lineY = 0;
            }
        }
        if (direction == LINEUP) {
        	lineY-=1;
        } else if (direction == LINEDOWN) {
        	lineY+=1;
        }
        postInvalidate();
    }

    private void initPaint(Context context) {
    	mContext = context;
    	mDetectSqurePaint = new Paint();
    	mDetectSqurePaint.setColor(mDetectSqureColorId);
    	mDetectSqurePaint.setAntiAlias(true);
    	mDetectSqurePaint.setStyle(Style.STROKE);
    	mDetectSqurePaint.setStrokeWidth(3);

    	mCountSqurePaint = new Paint();
    	mCountSqurePaint.setColor(mCountSqureColorId);
    	mCountSqurePaint.setAntiAlias(true);
    	mCountSqurePaint.setStyle(Style.STROKE);
    	mCountSqurePaint.setStrokeWidth(3);
        
        mLinePaint = new TextPaint();
        mLinePaint.setColor(lineColorId);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Style.STROKE);
        mLinePaint.setStrokeWidth(1);
        mLinePaint.setTextSize(4 * 9);
    }

    /**
     * Keeps the corners inside the view. While moving a square, the opposite edge is shifted by
     * the same amount, so the size stays as disX/disY. While drawing, only the clamped corner
     * changes. X is bounded by the measured width, y2 by the measured height.
     */
    private void judgeRange() {
    	int disX  = x2 - x1;
    	int disY  = y2 - y1;
    	LogUtils.e("x1=" + x1 + " x2=" + x2 + " y1=" + y1 + " y2=" + y2);
    	LogUtils.e("disX=" + disX + " disY=" + disY);
        if (x1 <= 0) {
        	x1 = 1;
            // Moving keeps the size: a 100-wide square at x1=-20, x2=80 becomes x1=1, x2=101.
            if (mDrawMode == MOVESQURE) {
            	x2 = x1 + disX;
            }
        }
        if (x2 >= width) {
        	x2 = width - 1;
        	if (mDrawMode == MOVESQURE) {
        		x1 = x2 - disX;
        	}
        }
        if (x2 <= 0) {
        	x2 = 1;
        	if (mDrawMode == MOVESQURE) {
        		x1 = x2 + disX;
        	}
        }
        if (y1 <= 0) {
        	y1 = 1;
        	if (mDrawMode == MOVESQURE) {
        		y2 = y1 + disY;
        	}
        }
        if (y2 >= height) {
        	y2 = height - 1;
        	if (mDrawMode == MOVESQURE) {
        		y1 = y2 - disY;
        	}
        }
        if (y2 <= 0) {
        	y2 = 1;
        	if (mDrawMode == MOVESQURE) {
        		y1 = y2 + disY;
        	}
        }
        LogUtils.e("fx1=" + x1 + " fx2=" + x2 + " fy1=" + y1 + " fy2=" + y2);
    }

    public void setCountPaintMapStatus(boolean isShowSqureStatus) {
    	// The target becomes DETECT once a count rectangle is stored, so the first commit always
    	// fills COUNT.
    	EditRectang editRectang = EditRectang.COUNT;
    	if (mCountPaintMap.get(editRectang) != null) {
    		editRectang = EditRectang.DETECT;
    		if (isShowSqureStatus) {
				setShowText(true, getResources().getString(R.string.p3_draw_detect_area));
				postInvalidate();
            }
    	}
    	if (editRectang == EditRectang.COUNT && isShowSqureStatus && !isCountSmall()) {
    		// The stored rectangle is normalised so the start point is its top-left corner,
    		// whichever way it was dragged.
    		mCountRectangle = new RectangleEntity(new Point(Math.min(x1, x2),Math.min(y1, y2)), new Point(Math.max(x1, x2),Math.max(y1, y2)));
			mCountPaintMap.put(editRectang, mCountRectangle);
			setShowText(true, getResources().getString(R.string.p3_draw_detect_area));
			postInvalidate();
			// Resetting the corners after storing COUNT makes the next drag start a fresh detect
			// rectangle, without the count corners still drawn live.
			initCoordinate();

        }

		if (editRectang == EditRectang.DETECT && isShowSqureStatus && !isDetectSmall()) {
			mDetectRectangle = new RectangleEntity(new Point(Math.min(x1, x2),Math.min(y1, y2)), new Point(Math.max(x1, x2),Math.max(y1, y2)));
			mCountPaintMap.put(editRectang, mDetectRectangle);
        }

        // false discards both areas and restores the start state, prompting for the count area
        // again.
        if (!isShowSqureStatus) {
        	initCoordinate();
            mCountPaintMap.clear();
            isContainCount = true;
            mCountRectangle = null;
            mDetectRectangle = null;
            setShowText(true, getResources().getString(R.string.p3_draw_count_area));
            postInvalidate();
        }
		
    	// reDraw is a one-shot flag read by onDraw, which clears it after drawing the live
    	// rectangle once.
    	reDraw = !isShowSqureStatus;
    }
    
    private void initCoordinate() {
        x1 = 0;
        y1 = 0 ;
        x2 = 0;
        y2 = 0;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
    	Log.e("lake", "ondraw");
    	super.onDraw(canvas);
    	// With both areas stored, only the stored rectangles are painted and the hint text is
    	// skipped.
    	if (isSaveCompleted()) {
    		reDrawCount(canvas);
    		reDrawDetect(canvas);
    		return ;
    	} else {
    		// tooSmall and a failed containment check (isContainCount false) hide the live
    		// rectangle until the next touch resets isContainCount.
    		if (!tooSmall && isContainCount) {
    			if (mCountPaintMap.get(EditRectang.COUNT) == null) {
    				RectF rect = new RectF();
    				rect.set(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2),  Math.max(y1, y2));
    				canvas.drawRect(rect, mCountSqurePaint);
    			} else {
    				reDrawCount(canvas);
    			}
    			
    			RectF rect = new RectF();
    			// Once COUNT is stored, the live drag is the detect rectangle and uses the detect
    			// paint.
    			if (mCountPaintMap.get(EditRectang.COUNT) != null || reDraw) {
    				rect.set(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2),  Math.max(y1, y2));
    				canvas.drawRect(rect, mDetectSqurePaint);
    				reDraw = false;
    			}
    		}
    	}
    	if (mCountPaintMap.get(EditRectang.COUNT) != null) {
			reDrawCount(canvas);
    	}
    	drawText(canvas);
		
	}

	/**
	 * Any single non-zero coordinate among the eight is enough, so an all-zero pair loaded by
	 * setDrawData counts as not saved.
	 */
	private boolean isSaveCompleted() {
		RectangleEntity entity = mCountPaintMap.get(EditRectang.COUNT);
		RectangleEntity entity2 = mCountPaintMap.get(EditRectang.DETECT);
		return entity != null && entity2 != null && (entity.getStartPoint().getX() != 0
				|| entity.getStartPoint().getY() != 0|| entity.getEndPoint().getX() != 0
				|| entity.getEndPoint().getY() != 0|| entity2.getStartPoint().getX() != 0
				|| entity2.getStartPoint().getY() != 0|| entity2.getEndPoint().getX() != 0
				|| entity2.getEndPoint().getY() != 0);
	}

	/**
	 * Reads mDetectRectangle rather than the map; callers reach it only when the DETECT entry
	 * exists, and that entry is always set together with this field.
	 */
	private void reDrawDetect(Canvas canvas) {
		RectF rect = new RectF();
		float startPointX = mDetectRectangle.getStartPoint().getX();
		float startPointY = mDetectRectangle.getStartPoint().getY();
		
		float endPointX = mDetectRectangle.getEndPoint().getX();
		float endPointY = mDetectRectangle.getEndPoint().getY();
		
		rect.set(Math.min(startPointX, endPointX), Math.min(startPointY, endPointY), Math.max(startPointX, endPointX),  Math.max(startPointY, endPointY));
		canvas.drawRect(rect, mDetectSqurePaint);
	}

	private void reDrawCount(Canvas canvas) {
		RectF rect = new RectF();
		float startPointX = mCountRectangle.getStartPoint().getX();
		float startPointY = mCountRectangle.getStartPoint().getY();
		
		float endPointX = mCountRectangle.getEndPoint().getX();
		float endPointY = mCountRectangle.getEndPoint().getY();
		rect.set(Math.min(startPointX, endPointX), Math.min(startPointY, endPointY), Math.max(startPointX, endPointX),  Math.max(startPointY, endPointY));
		canvas.drawRect(rect, mCountSqurePaint);
	}
    
    private void drawText(Canvas canvas) {
    	// reset clears colour and size on every draw, so they are set again below before the
    	// layout is built.
    	mLinePaint.reset();
        if (!isShowText) {
            return;
        }
        mLinePaint.setTextSize(4 * 9);
        mLinePaint.setColor(Color.RED);
        // This translate is not inside save/restore; it stays in effect for the rest of onDraw,
        // which is harmless only because drawText is the last call there.
        canvas.translate(getWidth() / 2, getHeight() / 2); //将坐标原点移到视图中心
        // The layout wraps at the view width less 10 pixels on each side; the second translate
        // below shifts it back by half its size so the text block is centred.
        StaticLayout layout = new StaticLayout(drawText,mLinePaint,getWidth()- 2 * 10
                ,Layout.Alignment.ALIGN_CENTER,1.0F,0.0F,false);
        canvas.save();
        canvas.translate(-layout.getWidth() / 2, -layout.getHeight() / 2);
        layout.draw(canvas);
        canvas.restore();
    }

    
    public void setImageSize(int imageWidth, int imageHeight) {
    	this.imageWidth = imageWidth;
    	this.imageHeight = imageHeight;
    }
    
    public void setCenter(boolean isCenter) {
    	this.isCenter = isCenter;
    	isHasSqure = false;
        // Moves the line to the vertical middle of the current layout height and drops the square
        // flag.
        lineY = (float) (getHeight() / 2);
    	postInvalidate();
    }

    public void setSave(boolean isSave) {
    	this.isSave = isSave;
    	// Saved shows the detect rectangle green, otherwise red; only the detect paint is updated
    	// here.
    	mDetectSqureColorId = isSave ? Color.GREEN : Color.RED;
    	lineColorId = 	isSave ? Color.YELLOW : Color.RED;
    	mDetectSqurePaint.setColor(mDetectSqureColorId);
		postInvalidate();
    }

    /**
     * Only stores the text; the caller must invalidate for it to appear.
     */
    public void setShowText(boolean isShowText, String text) {
        this.isShowText = isShowText;
        this.drawText = text;
    }
    
    public boolean isSave() {
    	return isSave;
    }
    
    public boolean isCenter() {
    	return isCenter;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	Log.e("lake", "onTouchEvent");
        // Returning false once both areas are stored lets the gesture pass to other views.
        if (isSaveCompleted()) {
            return false;
        }
        super.onTouchEvent(event);
        // Every event turns the detect paint red again and marks isSave true, undoing the green
        // that setSave(true) applies.
        lineColorId = Color.RED;
        mDetectSqureColorId = Color.RED;
        mDetectSqurePaint.setColor(mDetectSqureColorId);
    	isContainCount = true;
    	isSave = true;
    	isCenter = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
				fingerDownTime = System.currentTimeMillis();
                isShowText = false;
                foucsX = event.getX();
                foucsY = event.getY();
                // A press within 30 pixels above or below lineY grabs the line; any other press
                // starts a new rectangle with both corners at the touch point.
                if (foucsY >= lineY - 30 && foucsY <= lineY + 30) {
                    mDrawMode = MOVELINE;
                } else {
                    if (isHasSqure) {
                        switchXY();
                        mDrawMode = DRAWSQURE;
                        x1 = (int) event.getX();
                        y1 = (int) event.getY();
                        x2 = (int) event.getX();
                        y2 = (int) event.getY();
                    } else {
                        mDrawMode = DRAWSQURE;
                        x1 = (int) event.getX();
                        y1 = (int) event.getY();
                        x2 = (int) event.getX();
                        y2 = (int) event.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the last focus point, and focus is advanced after
                // each move, so MOVESQURE adds per-event deltas rather than the total drag.
                distanceX = (int) (event.getX() - foucsX);
                distanceY = (int) (event.getY() - foucsY);
                if (mDrawMode == MOVELINE) {
                    lineY = event.getY();
                    foucsX = event.getX();
                    foucsY = event.getY();
                } else if (mDrawMode == DRAWSQURE) {
                    x2 = (int) event.getX();
                    y2 = (int) event.getY();
                    isDeleteSqure = false;
                    isHasSqure = true;
                    tooSmall = false;
                } else if (mDrawMode == MOVESQURE) {
                    x1 += distanceX;
                    x2 += distanceX;
                    y1 += distanceY;
                    y2 += distanceY;
                    foucsX = event.getX();
                    foucsY = event.getY();
                }
                judgeRange();
                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
            	fingerUpTime = System.currentTimeMillis();
        		// A press shorter than 300 ms counts as a tap, which clears isHasSqure when not
        		// drawing.
        		if(fingerUpTime - fingerDownTime < 300){
		            isDeleteSqure = true;
				}
            	if (mDrawMode == DRAWSQURE) {
            		Log.e("ACTION_UP", "绘制过小");
            		// Without a stored count, this drag is the count area and only its size is
            		// checked; with one, it is the detect area and must also enclose the count.
            		if(mCountPaintMap.get(EditRectang.COUNT) == null && isCountSmall()) {
                		tooSmall = true;
                	} else if(mCountPaintMap.get(EditRectang.COUNT) != null){
                		if(isDetectSmall()) {
                			tooSmall = true; 
                		} else {
                			// Before DETECT is stored, the containment check compares the live
                			// corners with the stored count.
                			if(!isContainCount()) {
                  				ToastUtils.getInstance().showToast(mContext, getResources().getString(R.string.p3_preview_detection_rectangle_beyond));
                				isHasSqure = false;
                				isContainCount = false;
                			} else {
		            			isContainCount = true;
                			}
            				postInvalidate();
                		}
                	}

                	if (tooSmall) {
                		ToastUtils.getInstance().showToast(mContext, getResources().getString(R.string.p2_preview_detection_rectangle_too_small));
                		isHasSqure = false;
                		drawRectangTips();
                	} else {
                		saveRectangTips();
                	}
            		postInvalidate();
                } else if (isDeleteSqure) {
                	isHasSqure = false;
                	postInvalidate();
                }

            	if (onEditListener != null) {
                	// The listener is told on every finger up, whether or not a rectangle was
                	// accepted.
                	onEditListener.onEditComplete(isDrawCompleted());
            	}
                break;
        }
        return true;
    }

	/**
	 * Hint after an accepted drag: save count if none is stored, save detect if the detect
	 * encloses the count, otherwise draw detect again.
	 */
	private void saveRectangTips() {
		if (mCountPaintMap.get(EditRectang.COUNT) == null) {
			setShowText(true, getResources().getString(R.string.p3_save_count_area));
		} else {
        	if (isContainCount) {
				setShowText(true, getResources().getString(R.string.p3_save_detect_area));
        	} else {
				setShowText(true, getResources().getString(R.string.p3_draw_detect_area));
        	}
		}
	}

	private void drawRectangTips() {
		if (mCountPaintMap.get(EditRectang.COUNT) == null) {
			setShowText(true, getResources().getString(R.string.p3_draw_count_area));
		} else {
			setShowText(true, getResources().getString(R.string.p3_draw_detect_area));
		}
	}
	
	public boolean isDrawCompleted() {
		return isSaveCompleted() && isContainCount();
	}
	
	private boolean isDetectSmall() {
		// Either side under its minimum fails. On a 960x540 view, the detect minimum is 300x200
		// and the count minimum is 100x50.
		return Math.abs(x1 - x2) < getWidthOfView(DETECT_MIN_WIDTH) || Math.abs(y1 - y2) < getHeightOfView(DETECT_MIN_HEIGHT);
	}
	
	private boolean isCountSmall() {
		return Math.abs(x1 - x2) < getWidthOfView(COUNT_MIN_WIDTH) || Math.abs(y1 - y2) < getHeightOfView(COUNT_MIN_HEIGHT);
	}
	
	private int getWidthOfView(int width) {
		// Multiplies before dividing so integer math keeps precision: 600*960/1920 = 300.
		return width * this.width / 1920;
	}
	
	private int getHeightOfView(int height) {
		return height * this.height / 1080;
	}
	
	private boolean isContainCount() {
		if (mCountPaintMap.size() == 0) {
			return false;
		}
		
		RectangleEntity countRectangle = mCountPaintMap.get(EditRectang.COUNT);
		
		if (countRectangle == null) {
			return false;
		} 
		
		// The count edges are normalised so stored rectangles in either corner order compare
		// correctly.
		float countx1 = Math.min(countRectangle.getStartPoint().getX(), countRectangle.getEndPoint().getX());
		float countx2 = Math.max(countRectangle.getStartPoint().getX(), countRectangle.getEndPoint().getX());
		float county1 = Math.min(countRectangle.getStartPoint().getY(), countRectangle.getEndPoint().getY());
		float county2 = Math.max(countRectangle.getStartPoint().getY(), countRectangle.getEndPoint().getY());
		
		if(mCountPaintMap.containsKey(EditRectang.DETECT)) {
			RectangleEntity detectRectangle = mCountPaintMap.get(EditRectang.DETECT);
			// A stored DETECT overwrites the live corners, so getX1..getY2 afterwards return the
			// stored detect coordinates.
			x1 = detectRectangle.getStartPoint().getX();
			y1 = detectRectangle.getStartPoint().getY();
			x2 = detectRectangle.getEndPoint().getX();
			y2 = detectRectangle.getEndPoint().getY();
		} 
			
			float detectx1 = Math.min(x1, x2);
			float detectx2 = Math.max(x1, x2);
			float detecty1 = Math.min(y1, y2);
			float detecty2 = Math.max(y1, y2);
			
			// Edges may touch: count (100,100)-(200,200) inside detect (50,50)-(200,300) returns
			// true.
			return countx1 >= detectx1 && countx2 <= detectx2 && county1 >= detecty1 && county2 <= detecty2;
	}
	
    /**
     * Orders the corners so x1 <= x2 and y1 <= y2.
     */
    private void switchXY() {
        if (x1 > x2) {
            int temp = x2;
            x2 = x1;
            x1 = temp;
        }
        if (y1 > y2) {
            int temp = y2;
            y2 = y1;
            y1 = temp;
        }
    }

	public int Px2Dp(float pxValue) {
		final float scale = mContext.getResources().getDisplayMetrics().density;
		// Rounds half up: at density 2.0, 101 px gives 50.5 + 0.5, truncated to 51.
		return (int) (pxValue / scale + 0.5f);
	}

    public void setDrawData(RectangleEntity countRectangle, RectangleEntity detectRectangle,boolean isShowSqureStatus, int imageWidth, int imageHeight) {
    	if (countRectangle == null || detectRectangle == null) {
    		return ;
    	}
    	
    	// Scaling needs the measured size, so data set before the first measure is ignored.
    	if (width == 0 || height == 0) return ;
    	
		// Converts image coordinates to view pixels: with a 1920x1080 image on a 960x540 view both
		// scales are 0.5, so (400,300) becomes (200,150); each result is truncated to int.
		float widthScan = width / (float) imageWidth;
		heightScan = height / (float) imageHeight;
		
		float countX1 = countRectangle.getStartPoint().getX();
		float countY1 = countRectangle.getStartPoint().getY();
		float countX2 = countRectangle.getEndPoint().getX();
		float countY2 = countRectangle.getEndPoint().getY();
		
		Point startPoint = new Point((int)(countX1 * widthScan), (int)(countY1 * heightScan));
		Point endPoint = new Point((int)(countX2 * widthScan), (int)(countY2 * heightScan));
		mCountRectangle = new RectangleEntity(startPoint, endPoint);
		
		 countX1 = detectRectangle.getStartPoint().getX();
		 countY1 = detectRectangle.getStartPoint().getY();
		 countX2 = detectRectangle.getEndPoint().getX();
		 countY2 = detectRectangle.getEndPoint().getY();
		
		Point startPoint2 = new Point((int)(countX1 * widthScan), (int)(countY1 * heightScan));
		Point endPoint2 = new Point((int)(countX2 * widthScan), (int)(countY2 * heightScan));
		mDetectRectangle = new RectangleEntity(startPoint2, endPoint2);
		
		
		isHasSqure = isShowSqureStatus;
		mCountPaintMap.put(EditRectang.COUNT, mCountRectangle);
		mCountPaintMap.put(EditRectang.DETECT, mDetectRectangle);
		
		// An all-zero pair leaves the map empty so the user draws from scratch; the fields keep
		// the scaled rectangles.
		if (!isSaveCompleted()) {
			mCountPaintMap.clear();
		}
			
    	// Uses invalidate rather than postInvalidate, so this must run on the UI thread.
    	invalidate();
	}
    
    public float getHeightScan() {
    	return heightScan;
    }
    
    /**
     * The four padding getters return the count rectangle edges in view pixels, or 0 when none
     * exists.
     */
    public float getCountXpaddingLeft() {
    	if(mCountRectangle == null) {
    		return 0.0f; 
    	}
    	return Math.min(mCountRectangle.getStartPoint().getX(), mCountRectangle.getEndPoint().getX());
    }
    
    public float getCountYpaddingTop() {
    	if(mCountRectangle == null) {
    		return 0.0f; 
    	}
    	return Math.min(mCountRectangle.getStartPoint().getY(), mCountRectangle.getEndPoint().getY());
    }
    
    public float getCountXpaddingRight() {
    	if(mCountRectangle == null) {
    		return 0.0f; 
    	}
        return Math.max(mCountRectangle.getStartPoint().getX(), mCountRectangle.getEndPoint().getX());
    }

    public float getCountYpaddingBottom() {
    	if(mCountRectangle == null) {
    		return 0.0f; 
    	}
        return Math.max(mCountRectangle.getStartPoint().getY(), mCountRectangle.getEndPoint().getY());
    }
    
    /**
     * Returns a fresh empty entity instead of null when nothing is stored, so callers need no null
     * check.
     */
    public RectangleEntity getCountRectangle() {
    	if(mCountRectangle == null) {
    		return new RectangleEntity();
    	}
		return mCountRectangle;
	}
    
    public RectangleEntity getDetectRectangle() {
    	if(mDetectRectangle == null) {
    		return new RectangleEntity();
    	}
    	return mDetectRectangle;
    }
    
    /**
     * Returns -1 until the line has been placed by a drag, moveLine or setCenter.
     */
    public float getLinePaddingTop() {
    	return lineY;
    }

    public boolean isHasSqure() {
        return isHasSqure;
    }

    public void setIsShowSqureStatus() {
        this.invalidate();
    }

    public int getViewWidth(){
        return width;
    }

    public int getViewHeight(){
        return height;
    }

    /**
     * Raw live corners, possibly unordered; they are 0 right after a count commit or a reset.
     */
    public float getX1(){
        return x1;
    }

    public float getX2() {
        return x2;
    }

    public float getY1() {
        return y1;
    }

    public float getY2() {
        return y2;
    }
    
    public void setOnEditListener(OnEditListener onEditListener) {
    	this.onEditListener = onEditListener;
    }
}
