/*
 * Shows one video channel: it takes raw RGB565 frames, draws them into an off-screen bitmap, and
 * adds overlays for record status, highlight, border, label, speed, cross line and guidelines.
 * setBitmap fills mBitmap under the shared lock, and onDraw reads mBitmap under the same lock,
 * draws it through mTempCanvas into mTempBitmap, then copies that bitmap onto the view. Pinch and
 * scroll gestures scale and translate mTempCanvas itself, so zoom and pan stay in effect from one
 * frame to the next until onScaleEnd resets them. The constructor registers the view with EventBus
 * for record-status and guideline events, and recycle() unregisters it and releases the bitmaps.
 */
package com.garritix.video.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

import com.garritix.video.view.entity.GuidlineEvent;
import com.garritix.video.view.entity.RecordStatusEntity;
import com.garritix.video.view.utils.SharedPreferencesUtil;
import com.socks.library.KLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoView extends View {

	private static final String TAG = "VideoViewView";
	
	/**
	 * Not read by any method below.
	 */
	private static final boolean DEBUG = true;
	
	/**
	 * Values for mCurrentState; only LOADING changes what is drawn when no frame is present.
	 */
	public static final int LOADING = 0;
    public static final int NO_DATA = 1;
    public static final int STOP = 2;
    
    /**
     * Area inside the padding where everything is drawn; its width and height are swapped when the
     * view is taller than wide, to match the rotated canvas.
     */
    private RectF mContentRectF = new RectF();
    /**
     * Starts as a copy of mContentRectF in setBitmap and is shrunk on one axis to letterbox frames
     * whose aspect differs from the view's; the frame and the guidelines are drawn inside it.
     */
    private RectF mRealRectF = new RectF();//Bitmap真正展现的位置
    
    //标签
    private int mChannel;
    private String mChannelLabelText = "";
    private TextPaint mLabelTextPaint;
    private float mLabelMaxTextWidth, mLabelTextHeight;
    private float mLabelTextSize = 36;
    private int mLabelTextColor = Color.argb(0xff, 0xff, 0xff, 0xff);

    //播放速度信息
    private int mPlaySpeed = 1;
    /**
     * Rebuilt by setPlaySpeed, e.g. speed 2 gives "2X"; only drawn while isShowPlaySpeed is true.
     */
    private String mSpeedLabelText = mPlaySpeed + "X";
    private int originalVideoWidth, originalVideoHeight;
    /**
     * Last frame that passed the size check in setBitmap, kept with its dimensions for
     * getLittleBitmap.
     */
    private byte[] mData;
    
    
    //边框
    private Paint mFramePaint;//边框画笔
    /**
	 * 是否收到录像事件
	 */
    private boolean isRevMainNormal = false;
    /**
     * Each flag is set from one bit of an event bitmask in setRevAlarmStatus and picks which icons
     * drawRecordVideoEventIcons draws.
     */
    private boolean isRevSubNormal = false;
    private boolean isRevMainAlarm = false;
    private boolean isRevSubAlarm = false;
    private boolean isRevHardDiskSubNormal = false;
    private boolean isRevHardDiskSubAlarm = false;
    /**
     * Border colour; restoreDefaultFrameColor puts it back after setSelectedFrameColor.
     */
    private int mFrameColor = Color.argb(0x3f, 0xff, 0xff, 0xff);//边框颜色
    private int mFrameCheckedColor = Color.argb(0xff, 0xff, 0xff, 0xff);//选中边框颜色
    
    
    
    private float mFrameThickness = 1;//边框画笔厚度
    private String loading="加载中...";
    
    private Paint mVideoPaint, mDefautBackgroundPaint;
    private float mViewWidth, mViewHeight;
    
    private int rotate;
    
    
    //手势相关变量
    private int mCenterX, mCenterY;
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;
    
    private float mScaleWidth, mScaleHeight;
    
    /**
     * Latest decoded frame. It is replaced, cleared or recycled under the lock and read under the
     * lock in drawVideoBitmap.
     */
    private volatile Bitmap mBitmap, mTempBitmap;
    
    /**
     * Long-lived canvas over mTempBitmap whose matrix carries the zoom and pan; erasing the bitmap
     * each frame clears pixels but keeps this transform.
     */
    private Canvas mTempCanvas;
    
    private boolean isShowPlaySpeed = false;
    
    /**
     * Defaults to LOADING, so the loading text shows until the first frame arrives.
     */
    private int mCurrentState = LOADING;
    
    /**
     * When false, zooming back out past the start size in onScaleEnd does not notify the
     * double-tap listener.
     */
    private boolean isZoom=true;
    
    /**
     * 当前Channel高亮边框
     */
    private Drawable mHeightLightBackground;
    
    /**
     * 视频帧被点击
     */
    private OnVideoFrameFocusListener mVideoFrameFocusListener;
    
    /**
     * 视频帧被双击
     */
    private OnVideoFrameDoubleTapListener mFrameDoubleTapListener;
    
    /**
     * mBitmap同步锁
     */
	private final Lock lock = new ReentrantLock();
    
    /**
	 * 图标左边距
	 */
	private float mVideoIconLeft = 50;
	/**
	 * 图标上边距
	 */
	private float mVideoIconTop = 50;
	/**
	 * 图标间隔
	 */
	private float mVideoIconInterval = 20;
	/**
	 * 图标边长
	 */
	private float mVideoIconSideLength = 50;
	/**
	 * 录像事件显示类型，1张分割和4张分割显示不同的图标大小
	 */
	private VideoFrameType mVideoFrameType = VideoFrameType.GROUP;
    
	/**
	 * 记录事件图标缩放标记，用于判断图标缩放是否进行，如果已经执行则无需再执行
	 */
	private boolean isIconZoom = true;
	
	/**
	 * A ratio of 0 falls back to 16:9; any other value, including negatives, is stored as given
	 * and used by onMeasure.
	 */
	public void setRatio(float ratio) {
		if(ratio==0){
			this.ratio = 16/9f;
		}else
			this.ratio = ratio;
	}

	/**
	 * 宽高比，默认16 : 9
	 */
	private float ratio = 16/9f;
	/**
	 * Not read by any method below; the 4:3 option in init writes 4/3f straight into ratio.
	 */
	private final float ratio4To3=4/3f;
	/**
	 * When this or isAhdSetting is true, onMeasure applies ratio along the longer side, so tall
	 * views keep a portrait shape.
	 */
	private boolean isWidthHeigthIsCompare;
	private boolean isAhdSetting;
    
    public VideoView(Context context) {
        super(context);
        init(null, 0);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }
    /**
     * Replaced in initPaint; this first instance is never drawn with.
     */
    private Paint mCrossLinePaint = new Paint();
    
    /**
     * 自定义属性
     */
    private void init(AttributeSet attrs, int defStyle) {
        // Attribute values override the field defaults declared above. This must run before
        // initPaint, which builds the paints from these fields.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.VideoView, defStyle, 0);   
        mLabelTextSize = a.getDimension(R.styleable.VideoView_videoLabelTextSize, mLabelTextSize); 
        mLabelTextColor = a.getColor(R.styleable.VideoView_videoLabelTextColor, mLabelTextColor);
        mFrameColor = a.getColor(R.styleable.VideoView_videoFrameColor, mFrameColor);
        mFrameCheckedColor = a.getColor(R.styleable.VideoView_videoFrameCheckedColor, mFrameCheckedColor);
        mFrameThickness = a.getDimension(R.styleable.VideoView_videoFrameThickness, mFrameThickness);
        if(a.hasValue(R.styleable.VideoView_videoLoadingText)){//加载提示，默认为"加载中..."
        	loading = a.getString(R.styleable.VideoView_videoLoadingText);
        }
        if(a.hasValue(R.styleable.VideoView_videoHeightLightBackground)){//高亮边框
        	mHeightLightBackground = a.getDrawable(R.styleable.VideoView_videoHeightLightBackground);
        	mHeightLightBackground.setCallback(this);//Drawable变化时重绘
        }
        mVideoIconLeft = a.getDimension(R.styleable.VideoView_videoIconLeft, mVideoIconLeft);
        mVideoIconTop = a.getDimension(R.styleable.VideoView_videoIconTop, mVideoIconTop);
        mVideoIconInterval = a.getDimension(R.styleable.VideoView_videoIconInterval, mVideoIconInterval);
        mVideoIconSideLength = a.getDimension(R.styleable.VideoView_videoIconSideLength, mVideoIconSideLength);
        
        isWidthHeigthIsCompare = a.getBoolean(R.styleable.VideoView_videoWidthHeightIsCompare, false);
        
        // When set, the 4:3 ratio replaces the 16:9 default. setRatio can still change it later.
        boolean ra43 = a.getBoolean(R.styleable.VideoView_videoWidthHeightScan, false);
        
        if(ra43) {
        	ratio = 4/3f;
        }
        
        a.recycle();

        // Update TextPaint and text measurements from attributes
        initPaint();
        
        // Registration happens in every constructor, so each view must later call recycle() to
        // unregister it.
        registRecordStatusEvent();
        
        // Sets the starting state of the global guideline flag. A GuidlineEvent for all channels
        // overrides it later.
        isAllChannelsGuidelineEnable = SharedPreferencesUtil.getInstance(getContext()).getGuidelineStatus();
    }
    
    /**
     * 注册录像事件返回
     */
	public void registRecordStatusEvent() {
		EventBus.getDefault().register(this);
	}
    
    /**
     * Builds all paints and both gesture detectors from the current field values. Later calls to
     * setters such as setmLabelTextSize only store the field and leave these paints as they are.
     */
    @SuppressLint("NewApi") private void initPaint() {
    	//Label画笔
        mLabelTextPaint = new TextPaint();
        mLabelTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mLabelTextPaint.setTextAlign(Paint.Align.LEFT);
        mLabelTextPaint.setTextSize(mLabelTextSize);
        mLabelTextPaint.setColor(mLabelTextColor);
        // Width of four zeros. The loading text is centred by this width, not by its own width.
        mLabelMaxTextWidth = mLabelTextPaint.measureText("0000");
        Paint.FontMetrics fontMetrics = mLabelTextPaint.getFontMetrics();
        // Ascent height of the font. Adding it to the content top places each label baseline so
        // the text sits inside the frame; the speed label uses twice this height to go on the next
        // line.
        mLabelTextHeight = Math.abs(fontMetrics.top);
        //边框画笔
        mFramePaint = new Paint();
        mFramePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(mFrameColor);
        mFramePaint.setStrokeWidth(mFrameThickness);
        //默认背景画笔
        mDefautBackgroundPaint = new Paint();
        mDefautBackgroundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mDefautBackgroundPaint.setStyle(Paint.Style.FILL);
        mDefautBackgroundPaint.setColor(Color.argb(0xff, 0x0, 0x0, 0x0));
        mDefautBackgroundPaint.setStrokeWidth(mFrameThickness);
        //图片画笔
        mVideoPaint = new Paint();
        mVideoPaint.setAntiAlias(true);
		mVideoPaint.setFilterBitmap(true);
		//手势识别
        mGestureDetector = new GestureDetector(getContext(), new MySimpleOnGestureListener());
        mScaleGestureDetector = new ScaleGestureDetector(getContext(), new MyOnScaleGestureListener());
        //手动画十字线画笔
        mCrossLinePaint = new Paint();
        mCrossLinePaint.setStyle(Paint.Style.STROKE);
        mCrossLinePaint.setColor(Color.argb(0xff, 0xff, 0x0, 0x0));
        mCrossLinePaint.setStrokeWidth(1);
        
        // Guideline stroke width follows the frame thickness read from attributes.
        mGuidlinePaint = new Paint();
        mGuidlinePaint.setStyle(Paint.Style.STROKE);
        mGuidlinePaint.setColor(Color.GREEN);
        mGuidlinePaint.setStrokeWidth(mFrameThickness);
    }
    
    
    
    /**
     * 是否处理手势事件
     */
    private boolean isGesture;
    
    /**
     * Passes every event to both detectors, with scale first. The return value is isGesture, so
     * the view only keeps getting the rest of a touch stream when setGesture(true) has been
     * called. The IllegalArgumentException from the superclass is caught so that the detectors
     * still see the event.
     */
    @Override
	public boolean onTouchEvent(MotionEvent event) {
    	try {
    		super.onTouchEvent(event);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		boolean retVal = mScaleGestureDetector.onTouchEvent(event);
        if(mGestureDetector.onTouchEvent(event)){
        }
        if(retVal){
        }
		return isGesture;
	}
    
    /**
     * Resets the content rect, the view centre used as the pinch pivot and the scale tracking to
     * the unzoomed size. It then replaces mTempBitmap and mTempCanvas, which drops any zoom or pan
     * in effect.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    	Log.d(TAG, "channel:" + mChannel + " onSizeChanged()");
		
        super.onSizeChanged(w, h, oldw, oldh);
        
        mViewWidth = getWidth();
        mViewHeight = getHeight();
        
        // When the view is taller than wide, setCanvasRotate turns the canvas, so the content rect
        // uses height as its width and width as its height. For example, a 600x1000 view gets a
        // 1000x600 content area.
        if(mViewWidth<mViewHeight){//视图颠倒
        	mContentRectF.set(getPaddingLeft(), getPaddingTop(), mViewHeight - getPaddingRight(),
        			mViewWidth - getPaddingBottom());
        }else{
        	mContentRectF.set(getPaddingLeft(), getPaddingTop(), mViewWidth - getPaddingRight(),
                    mViewHeight - getPaddingBottom());
        }
        
        mCenterX = (int)(mViewWidth / 2);
        mCenterY = (int)(mViewHeight / 2);
        
        mScaleWidth = mViewWidth;
        mScaleHeight = mViewHeight;
        
        // A zero-sized content area keeps the old off-screen bitmap; onDraw then returns early
        // because of the same zero size.
        if(mContentRectF.width()>0 && mContentRectF.height()>0){
        	if(mTempBitmap != null){
        		mTempBitmap.recycle();
        	}
        	Log.d(TAG, "mContentRectF.width()="+mContentRectF.width()+" mContentRectF.height()="+mContentRectF.height());
        	mTempBitmap = Bitmap.createBitmap((int)mContentRectF.width(), (int)mContentRectF.height(), Bitmap.Config.RGB_565);
        	mTempCanvas = new Canvas(mTempBitmap);
        }
	}
    
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    	super.onLayout(changed, left, top, right, bottom);
    }
    
    /**
     * Fits the largest box of the set aspect ratio inside the given size. Example with ratio 16/9
     * and a 1000x1000 EXACTLY spec: wh = 1 < 1.778, so the height becomes 1000/1.778 = 562. If
     * either spec is UNSPECIFIED, no ratio is applied and the raw spec sizes are used.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {   
        int width = 0;
        int height = 0;
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST:
                width = size;
                break;
            case MeasureSpec.EXACTLY:
            	width = size;
                break;
            case MeasureSpec.UNSPECIFIED:
            	width = -1;
                break;
        }
        // The superclass measure is overwritten by setMeasuredDimension at the end; this call only
        // keeps the base class behaviour.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mode = MeasureSpec.getMode(heightMeasureSpec);
        size = MeasureSpec.getSize(heightMeasureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST:
            	height = size;
                break;
            case MeasureSpec.EXACTLY:
            	height = size;
                break;
            case MeasureSpec.UNSPECIFIED:
            	height = -1;
                break;
        }
        if(width !=-1 && height != -1){
        	// In the default mode the ratio is always width over height.
        	if(!isAhdSetting&&!isWidthHeigthIsCompare){
			float wh = width * 1.0f / height;
            if (wh >= ratio) {
                width = (int) (height * ratio);
            } else if (wh < ratio) {
                height = (int) (width / ratio);
            }
        	}else{
        		// Portrait branch: ratio is applied as height over width. Example with ratio 16/9
        		// and width 600: height 1000 gives wh 1.667 < 1.778, so width becomes 1000/1.778 =
        		// 562. Height 1200 gives wh 2, so height becomes 600*1.778 = 1066.
        		if(height>=width){
        			float wh = height * 1.0f / width;
        			if (wh >= ratio) {
        				height = (int) (width * ratio);
        			} else{
        				width = (int) (height / ratio);
        			}
        		}else{
        			float wh = width * 1.0f / height;
        			if (wh >= ratio) {
        				width = (int) (height * ratio);
        			} else if (wh < ratio) {
        				height = (int) (width / ratio);
        			}
        		}
        	}
            
        }
        setMeasuredDimension(width == -1 ? MeasureSpec.getSize(widthMeasureSpec) : width,
        		height == -1 ? MeasureSpec.getSize(heightMeasureSpec) : height);
    }
    
    
    private float angel;
    private boolean isFlipRotate;
    
    private boolean isMirrorRotate;
    
    private RectF mContentInLayoutRectF;
	private boolean isNotSupportSet;
    
	/**
	 * Draw order matters: the rotation comes first so that every later coordinate is in rotated
	 * space. Then frame, icons, highlight, border, labels, cross line and guidelines are drawn,
	 * each on top of the one before.
	 */
	@Override
    protected void onDraw(Canvas canvas) {
		//旋转后相应坐标会变化，需在方法最前面执行
		setCanvasRotate(canvas);
		if(mContentRectF.width() == 0 || mContentRectF.height() == 0)
			return;
		// Recreates the off-screen bitmap if recycle() or an earlier release left none, so drawing
		// can go on after release.
		if(mTempBitmap==null || mTempBitmap.isRecycled()){
			mTempBitmap = Bitmap.createBitmap((int)mContentRectF.width(), (int)mContentRectF.height(), Bitmap.Config.RGB_565);
        }
		if(mTempCanvas==null){
			mTempCanvas = new Canvas(mTempBitmap);
		}
		
    	super.onDraw(canvas);
    	/** 清空上次画布内容 */
    	if (mTempBitmap != null) {
    		// Clears last frame's pixels. The zoom and pan transform on mTempCanvas stays as it
    		// is.
    		mTempBitmap.eraseColor(Color.TRANSPARENT);
		}
		/** 至此mTempBitmap、mTempCanvas完成了空的画布的建立 */
    	
    	/** 绘制Bitmap，并用canvas.drawBitmap()画至view中 */
		drawVideoBitmap(canvas);//画mBitmap
		drawRecordVideoEventIcons(canvas);//画图标
		
		drawHighlightBackground(canvas);
		
		/** 绘制view边框 */
		canvas.drawRect(mContentRectF, mFramePaint);
		//绘制标签
		canvas.drawText(mChannelLabelText, mContentRectF.left, mContentRectF.top + mLabelTextHeight, mLabelTextPaint);
		// The speed label goes on the line below the channel label.
		if(isShowPlaySpeed){
			canvas.drawText(mSpeedLabelText, mContentRectF.left, mContentRectF.top + 2 * mLabelTextHeight, mLabelTextPaint);
		}
		
		drawCrossLine(canvas);
		
		drawGridlines(canvas);
    }
    
    private boolean hasCrossLine = false;
	private boolean isPositiveRotate = false;
	private boolean isBitmapRatate = false;

	private Paint mGuidlinePaint;

	/**
	 * 当前通道是否显示引导线
	 */
	private boolean isCurrentChannelGuidelineEnable;
	
	/**
	 * 全局是否显示引导线
	 */
	private boolean isAllChannelsGuidelineEnable;
	/**
	 * 绘制引导线
	 * @param canvas
	 */
	private void drawGridlines(Canvas canvas) {
		// Guidelines are only drawn when the hosting context's class is the one activity named in
		// this check, or has an empty name, and when the global flag is on.
		String parentActivityName = getContext().getClass().getName();
		if (TextUtils.isEmpty(parentActivityName)
				|| parentActivityName
						.equals("com.prirotor.mdvr.direct.MainActivity")) {
			if (isAllChannelsGuidelineEnable) {
				drawHorizontalGuidlines(canvas);
				drawVerticalGuidelines(canvas);
			}
		}
	}
	/**
	 * 绘制水平引导线
	 * @param canvas
	 */
	private void drawHorizontalGuidlines(Canvas canvas) { 
		// Splits the frame height into four bands and draws the three inner lines. Y starts at 0,
		// not at mRealRectF.top. Example: a 400 px tall frame gives lines at y = 100, 200 and 300.
		float horizontalLineStartX = mRealRectF.left;
		float horizontalLineEndX = mRealRectF.right;
		float horizontalLineSpace = mRealRectF.height() / 4;
		float horizontalLineY = 0;
		for (int i = 0; i < 3; i++) {//需要画3条线
			horizontalLineY += horizontalLineSpace;
			canvas.drawLine(horizontalLineStartX, horizontalLineY, horizontalLineEndX, horizontalLineY, mGuidlinePaint);
		}
	}
	/**
	 * 绘制垂直引导线
	 */
	private void drawVerticalGuidelines(Canvas canvas) {
		float verticalLineStartY = mRealRectF.top;
		float verticalLineEntY = mRealRectF.bottom;
		// Splits the frame width into six columns and draws the five inner lines starting from x =
		// 0. Example: width 1200 gives x = 200, 400, 600, 800 and 1000.
		float verticalLineSpace = mRealRectF.width() / 6;
		float verticalLineX = 0;   
		for (int i = 0; i < 5; i++) {//需要画5条线
			verticalLineX += verticalLineSpace; 
			canvas.drawLine(verticalLineX, verticalLineStartY, verticalLineX, verticalLineEntY, mGuidlinePaint);
		}
	}

	/**
     * 绘制视频中心十字线
     * @param canvas 画布
     */
	private void drawCrossLine(Canvas canvas) {
		// Lines are measured from the canvas origin using the content size, so they cross at the
		// centre of a content area that starts at 0,0.
		if(hasCrossLine){
			canvas.drawLine(0, mContentRectF.height() / 2, mContentRectF.width(), mContentRectF.height() / 2, mCrossLinePaint);
			canvas.drawLine(mContentRectF.width() / 2, 0, mContentRectF.width() / 2, mContentRectF.height(), mCrossLinePaint);
		}
	}
    
	/**
	 * 绘制高亮背景
	 * @param canvas
	 */
    private void drawHighlightBackground(Canvas canvas) {
		// The drawable is stretched to the content rect every frame, so it follows size changes.
		if(mHeightLightBackground!=null){
			mHeightLightBackground.setBounds((int)mContentRectF.left, (int)mContentRectF.top,
					(int)mContentRectF.right, (int)mContentRectF.bottom);
			mHeightLightBackground.draw(canvas);
		}
	}
    /**
	 * 显示录像事件图标
	 * @param canvas
	 */
	private void drawRecordVideoEventIcons(Canvas canvas) {
		//有硬盘录像且报警
		if(isRevHardDiskSubAlarm){
			// Hard-disk icons always take the first slot at left + mVideoIconLeft +
			// mVideoIconInterval. With the defaults 50 and 20 this is 70 px from the left; the
			// alarm icon wins over the normal one. Icons are aligned mVideoIconTop above the
			// bottom edge.
			if(mHardDiskSubAlarmBitmap != null){
				canvas.drawBitmap(mHardDiskSubAlarmBitmap, mContentRectF.left + mVideoIconLeft + mVideoIconInterval,
        				mContentRectF.bottom - mHardDiskSubAlarmBitmap.getHeight() - mVideoIconTop, mVideoPaint);
			}
		}else//有硬盘录像
			if(isRevHardDiskSubNormal){
				if(mHardDiskSubNormalBitmap != null){
        			canvas.drawBitmap(mHardDiskSubNormalBitmap, mContentRectF.left + mVideoIconLeft + mVideoIconInterval,
        					mContentRectF.bottom - mHardDiskSubNormalBitmap.getHeight() - mVideoIconTop, mVideoPaint);
        		}
			}
		//主码流录像图标，有硬盘录像图标时后移一位
		if(isRevMainAlarm){
			if(mMainAlarmBitmap != null){
        		// The main-stream icon moves to the second slot, 2*50+20 = 120 px with the
        		// defaults, when any hard-disk icon is shown.
        		if(!isRevHardDiskSubAlarm && !isRevHardDiskSubNormal){
        			canvas.drawBitmap(mMainAlarmBitmap, mContentRectF.left + mVideoIconLeft + mVideoIconInterval,
        					mContentRectF.bottom - mMainAlarmBitmap.getHeight() - mVideoIconTop, mVideoPaint);
        		}else{
        			canvas.drawBitmap(mMainAlarmBitmap, mContentRectF.left + 2 * mVideoIconLeft + mVideoIconInterval,
        					mContentRectF.bottom - mMainAlarmBitmap.getHeight() - mVideoIconTop, mVideoPaint);
        		}
			}
		}else
        if(isRevMainNormal){
        	if(mMainNormalBitmap != null){
        		// count is the slot index, and each shown icon to the left pushes this one one
        		// slot right.
        		int count = 1;
        		if(isRevHardDiskSubAlarm || isRevHardDiskSubNormal){
        			count ++;
        		}
        		canvas.drawBitmap(mMainNormalBitmap, mContentRectF.left + count * mVideoIconLeft + mVideoIconInterval,
        				mContentRectF.bottom - mMainNormalBitmap.getHeight() - mVideoIconTop, mVideoPaint);
        	}
        }
        if(isRevSubAlarm){
        	if(mSubAlarmBitmap != null){
        		// The sub-stream alarm icon takes slot 1, 2 or 3 depending on how many of the
        		// hard-disk and main icons are shown.
        		int count = 1;
        		if(isRevHardDiskSubAlarm || isRevHardDiskSubNormal){
        			count ++;
        		}
        		if(isRevMainAlarm || isRevMainNormal){
        			count ++;
        		}
        		canvas.drawBitmap(mSubAlarmBitmap, mContentRectF.left + count * mVideoIconLeft + mVideoIconInterval,
        				mContentRectF.bottom - mSubAlarmBitmap.getHeight() - mVideoIconTop, mVideoPaint);
        	}
        }else
        if(isRevSubNormal){
        	if(mSubNormalBitmap != null){
        		// The sub-stream normal icon always uses the third slot, whichever icons are shown
        		// before it.
        		canvas.drawBitmap(mSubNormalBitmap, mContentRectF.left + 3 * mVideoIconLeft + mVideoIconInterval,
        				mContentRectF.bottom - mSubNormalBitmap.getHeight() - mVideoIconTop, mVideoPaint);
        	}
        }
	}

	/**
	 * 绘制Bitmap
	 * @param canvas View.canvas
	 */
	private void drawVideoBitmap(Canvas canvas) {
		//播放模式：mBitmap有值或无值
		if(mBitmap != null && mTempCanvas != null){
			// The lock keeps setBitmap from replacing or recycling mBitmap while it is being
			// drawn.
			lock.lock();
			try {
				/** 旋转图片 */
				if(!isMirrorRotate && angel == 0){
					//**不旋转图片*/
					if(mBitmap != null){
						mTempCanvas.drawBitmap(mBitmap, null, mRealRectF, null);
					}
				}else{
					// The matrix only ever holds the horizontal mirror scale. A nonzero angel only
					// sends drawing through this branch, which builds a new transformed copy of
					// the frame on every draw.
					Matrix matrix = new Matrix();
					if(isMirrorRotate){
						matrix.postScale(-1, 1);
					}
					Bitmap dstbmp;
					if(mBitmap != null){
						dstbmp = Bitmap.createBitmap(mBitmap, 0, 0,     
								mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
						mTempCanvas.drawBitmap(dstbmp, null, mRealRectF, null);
					}       
				}
			} finally {
				lock.unlock();
			}
		}else{
			// With no frame, mRealRectF becomes the same object as mContentRectF. setBitmap later
			// replaces it with a copy before changing its edges, so the content rect is not
			// changed.
			mRealRectF = mContentRectF;
        	if (mCurrentState == LOADING) {
        		if(mTempCanvas != null){
        			if(mViewHeight>mViewWidth){
        				// Centring in a portrait view uses the swapped dimensions, to match the
        				// rotated canvas.
        				mTempCanvas.drawText(loading, (mViewHeight - mLabelMaxTextWidth) / 2, (mViewWidth + mLabelTextHeight) / 2, mLabelTextPaint);	
        			}else{
        				mTempCanvas.drawText(loading, (mViewWidth - mLabelMaxTextWidth) / 2, (mViewHeight + mLabelTextHeight) / 2, mLabelTextPaint);
        			}
        		}
        	}else if (mCurrentState == STOP) {
        	}
        }
		
		// The off-screen result is copied at the origin of the possibly rotated view canvas.
		if(mTempBitmap != null){
			canvas.drawBitmap(mTempBitmap, 0, 0, mVideoPaint);
		}
	}
    
    public void setCrossLineStatus(boolean status){
    	this.hasCrossLine = status;
    	invalidate();
    }
    
    public void setPositiveRotate(boolean isPositiveRotate){
    	this.isPositiveRotate = isPositiveRotate;

    }

    public void setNotSupportSet(boolean isNotSupportSet) {
		this.isNotSupportSet = isNotSupportSet;
	}
    
    public void setAngel(float angel) {
		this.angel = angel;
	}
    
    public void setAhdSetting(boolean isAhdSetting){
    	this.isAhdSetting=isAhdSetting;
    }

	public void setMirrorRotate(boolean isMirrorRotate) {
		this.isMirrorRotate = isMirrorRotate;
	}

	public void setFlipRotate(boolean isFlipRotate) {
		this.isFlipRotate = isFlipRotate;
	}
    
    public void setBitmapRatate(boolean isBitmapRatate) {
		this.isBitmapRatate = isBitmapRatate;
	}
    
    private boolean isSingle = false;
    
    public void setSingle(boolean isSingle) {
		this.isSingle = isSingle;
	}
    
    /**
     * Only rotates when the view is taller than wide and isNotSupportSet is false. The angle comes
     * from the FragmentVideoView constants, and the translate that follows brings the rotated
     * content back into view.
     */
    private void setCanvasRotate(Canvas canvas){
    	if(isNotSupportSet)
    		return;
   	   if(mViewHeight>mViewWidth){
   		   if(isPositiveRotate){
    			canvas.rotate(FragmentVideoView.POSITIVE_ANGLE);
				canvas.translate(0, -mViewWidth);
    		   }else{
     			canvas.rotate(FragmentVideoView.NEGATIVE_ANGLE);
 				canvas.translate(-mViewHeight, 0);
    		   }
   	      }
   }
   
   @Override
   public void computeScroll() {
   	super.computeScroll();
   }
   
   
    public RectF getmContentRectF() {
		return mContentRectF;
	}

	public void setmContentRectF(RectF mContentRectF) {
		this.mContentRectF = mContentRectF;
	}

	public int getmChannel() {
		return mChannel;
	}

	/**
	 * The label is one-based: channel 0 shows as "CH1". The channel is also the bit index that
	 * setRevAlarmStatus tests.
	 */
	public void setmChannel(int mChannel) {
		this.mChannel = mChannel;
		this.mChannelLabelText = "CH" + (mChannel+1);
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
	 * Only stores the value. mLabelTextPaint keeps the size it was built with in initPaint.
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
	
	public void setVideoFrameFocusListener(OnVideoFrameFocusListener l){
		this.mVideoFrameFocusListener = l;
	}
	
	public void setVideoFrameDoubleTapListener(OnVideoFrameDoubleTapListener l) {
		this.mFrameDoubleTapListener = l;
	}
	
	private class MySimpleOnGestureListener extends GestureDetector.SimpleOnGestureListener{
		@Override//点击
		public boolean onSingleTapUp(MotionEvent e) {
			if(mVideoFrameFocusListener !=null){
				mVideoFrameFocusListener.onVideoFrameFocusListener(mChannel);
			}
			return super.onSingleTapUp(e);
		}
		@Override//双击
		public boolean onDoubleTap(MotionEvent e) {
			if(mFrameDoubleTapListener!=null){
				mFrameDoubleTapListener.onVideoFrameDoubleTapListener(mChannel);
			}
			return super.onDoubleTap(e);
		}
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			checkMoveBounds(distanceX, distanceY);
			return super.onScroll(e1, e2, distanceX, distanceY);
		}
		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			return super.onFling(e1, e2, velocityX, velocityY);
		}
		
		@Override
		public boolean onDown(MotionEvent e) {
			return super.onDown(e);
		}
	}
	
	public void disallowInterceptTouchEventByViewParent(){
		//请求父容器（及其父容器）不拦截触摸事件
		ViewParent viewParent = getParent();
		if(viewParent!=null){
			viewParent.requestDisallowInterceptTouchEvent(true);
			viewParent = viewParent.getParent();
			if(viewParent!=null){
				viewParent.requestDisallowInterceptTouchEvent(true);
			}
		}
	}
	
	public void allowInterceptTouchEventByViewParent(){
		//父容器响应触摸事件
		ViewParent viewParent = getParent();
		if(viewParent!=null){
			viewParent.requestDisallowInterceptTouchEvent(false);
			viewParent = viewParent.getParent();
			if(viewParent!=null){
				viewParent.requestDisallowInterceptTouchEvent(false);
			}
		}
	}
	
	/**
	 * Pans the zoomed image by a scroll delta without letting the visible window leave the frame.
	 * It only acts while the accumulated scale is larger than the view. The clip bounds of
	 * mTempCanvas give the visible part in frame coordinates; a positive distance means the finger
	 * moved left or up.
	 */
	public synchronized void checkMoveBounds(float distanceX, float distanceY) {
		 if(mScaleWidth> getWidth() || mScaleHeight > getHeight()){
			 Rect bounds = new Rect();
			 // Example: width 1000 zoomed 2x around the centre gives bounds 250..750. A scroll
			 // with distanceX 300 is limited to the 250 px left on the right side, so the bounds
			 // become 500..1000.
			 if(mTempCanvas!=null && mTempCanvas.getClipBounds(bounds)){
				 int l = bounds.left;
				 int t = bounds.top;
				 int r = bounds.right;
				 int b = bounds.bottom;
				 boolean leftMargin = false, topMargin = false, rightMargin = false, bottomMargin = false;
				 // The quadrant tests overlap at zero, so the first matching branch handles a zero
				 // delta.
				 if(distanceX >= 0 && distanceY >=0){//左，上
					 if(r>=getWidth())
						 rightMargin = true;
					 if(b>=getHeight())
						 bottomMargin = true;
					 // Already at both edges in this direction, so the view neither pans nor asks
					 // its parents to stop intercepting, and the parent can take the gesture.
					 if(rightMargin && bottomMargin){//右下角
						 return;
					 }
					 // The visible window already touches the right edge, so only vertical
					 // movement is allowed, limited to the space left below.
					 if(rightMargin){//右角
						 disallowInterceptTouchEventByViewParent();
						 int offset = getHeight()-b;
						 if(Math.abs(Math.round(distanceY)) >= Math.abs(offset))
						 distanceY = offset;
						 if( mTempCanvas != null)
							 mTempCanvas.translate(0, -distanceY);
						 
					 }else if(bottomMargin){//下角
						 disallowInterceptTouchEventByViewParent();
						 int offset = getWidth() - r;
						 if(Math.abs(Math.round(distanceX)) >= Math.abs(offset))
						 distanceX = offset;
						 if( mTempCanvas != null)
							 mTempCanvas.translate(-distanceX, 0);
					 }else{
						 disallowInterceptTouchEventByViewParent();
						 int offset = getHeight()-b;
						 if(Math.abs(Math.round(distanceY)) >= Math.abs(offset))
							 distanceY = offset;
						 offset = getWidth() - r;
						 if(Math.abs(Math.round(distanceX)) >= Math.abs(offset))
							 distanceX = offset;
						 if( mTempCanvas != null)
							 mTempCanvas.translate(-distanceX, -distanceY);
					 }
					 
				 }else if(distanceX >= 0 && distanceY <=0){//左，下
					 // Moving down: the space left is t, the distance above the visible window.
					 // The limited delta is negated because distanceY is negative here.
					 if(r>=getWidth())
						 rightMargin = true;
					 if(t<=0)
						 topMargin = true;
					 if(rightMargin && topMargin){//右上角
						 return;
					 }
					 if(rightMargin){//右角
						 disallowInterceptTouchEventByViewParent();
						 int offset = t;
						 if(Math.abs(Math.round(distanceY)) >= Math.abs(offset))
							 distanceY = -offset;
						 if( mTempCanvas != null)
							 mTempCanvas.translate(0, -distanceY);
						 
					 }else if(topMargin){//上角
						 disallowInterceptTouchEventByViewParent();
						 int offset = getWidth() - r;
						 if(Math.abs(Math.round(distanceX)) >= Math.abs(offset))
							 distanceX = offset;
						 if( mTempCanvas != null)
							 mTempCanvas.translate(-distanceX, 0);
					 }else{
						 disallowInterceptTouchEventByViewParent();
						 int offset = getWidth() - r;
						 if(Math.abs(Math.round(distanceX)) >= Math.abs(offset))
							 distanceX = offset;
						 
						 offset = t;
						 if(Math.abs(Math.round(distanceY)) >= Math.abs(offset))
							 distanceY = -offset;
						 if( mTempCanvas != null)
							 mTempCanvas.translate(-distanceX, -distanceY);
					 }
					 
				 }else if(distanceX <= 0 && distanceY >=0){//右，上
					 
					 // Moving right: l is the space left on the left side, with the same limiting
					 // and single-axis fallbacks as the branches above.
					 if(l<=0)
						 leftMargin = true;
					 if(b>=getHeight())
						 bottomMargin = true;
					 
					 if(leftMargin && bottomMargin){//左下角
						 return;
					 }
					 if(leftMargin){//左角
						 disallowInterceptTouchEventByViewParent();
						 int offset = getHeight()-b;
						 if(Math.abs(Math.round(distanceY)) >= Math.abs(offset))
							 distanceY = offset;
						 if( mTempCanvas != null)
							 mTempCanvas.translate(0, -distanceY);
						 
					 }else if(bottomMargin){//下角
						 disallowInterceptTouchEventByViewParent();
						 int offset = l;
						 if(Math.abs(Math.round(distanceX)) >= Math.abs(offset))
							 distanceX = -offset;
						 if( mTempCanvas != null)
							 mTempCanvas.translate(-distanceX, 0);
					 }else{
						 //内部
						 disallowInterceptTouchEventByViewParent();
						 int offset = l;
						 if(Math.abs(Math.round(distanceX)) >= Math.abs(offset))
							 distanceX = -offset;
						 offset = getHeight()-b;
						 if(Math.abs(Math.round(distanceY)) >= Math.abs(offset))
							 distanceY = offset;
						 if( mTempCanvas != null)
							 mTempCanvas.translate(-distanceX, -distanceY);
					 }
					 
					 
				 }else if(distanceX <= 0 && distanceY <=0){//右，下
					 
					 // Moving right and down: both deltas are limited by the left and top space,
					 // and it stops when both edges are reached.
					 if(l<=0)
						 leftMargin = true;
					 if(t<=0)
						 topMargin = true;
					 
					 if(leftMargin && topMargin){//左上角
						 return;
					 }
					 if(leftMargin){//左角
						 disallowInterceptTouchEventByViewParent();
						 int offset = t;
						 if(Math.abs(Math.round(distanceY)) >= Math.abs(offset))
							 distanceY = -offset;
						 if( mTempCanvas != null)
							 mTempCanvas.translate(0, -distanceY);
						 
					 }else if(topMargin){//上角
						 disallowInterceptTouchEventByViewParent();
						 int offset = l;
						 if(Math.abs(Math.round(distanceX)) >= Math.abs(offset))
							 distanceX = -offset;
						 if( mTempCanvas != null)
							 mTempCanvas.translate(-distanceX, 0);
					 }else{
						 //内部
						 disallowInterceptTouchEventByViewParent();
						 int offset = l;
						 if(Math.abs(Math.round(distanceX)) >= Math.abs(offset))
							 distanceX = -offset;
						 offset = t;
						 if(Math.abs(Math.round(distanceY)) >= Math.abs(offset))
							 distanceY = -offset;
						 
						 if( mTempCanvas != null)
							 mTempCanvas.translate(-distanceX, -distanceY);
					 }
				 }
			 }
		 }
	}
	
	/**
	 * 缩放手势监听
	 */
	private class MyOnScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// Each pinch step scales mTempCanvas around the view centre. mScaleWidth and
			// mScaleHeight multiply by the same factor, so they track the total zoom; two steps of
			// 1.5 give 2.25 times the view size.
			float scaleFactor = detector.getScaleFactor();
			
			if(mTempCanvas != null)
				//以视图中心为缩放中心
				mTempCanvas.scale(detector.getScaleFactor(), detector.getScaleFactor(),
						mCenterX, mCenterY);
			
			mScaleWidth = mScaleWidth * scaleFactor;
			mScaleHeight = mScaleHeight * scaleFactor;
			
			return true;
		}

		/**
		 * The view claims the gesture from its parents as soon as a pinch starts.
		 */
		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			disallowInterceptTouchEventByViewParent();
			return true;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			// Zooming back out to the start width or less undoes all of the zoom. Example: view
			// width 1000 pinched to 0.8 gives mScaleWidth 800, so the canvas is scaled by 1000/800
			// = 1.25. It is then translated by the clip origin so the frame lines up with the view
			// again.
			if(mScaleWidth <= mViewWidth){ 
				//缩小到小于放大前最初宽度，自动缩小至原始大小
				if(isZoom&&mFrameDoubleTapListener != null)
					mFrameDoubleTapListener.onVideoFrameDoubleTapListener(mChannel);
				if(mTempCanvas != null){
					mTempCanvas.scale(mViewWidth / mScaleWidth, mViewHeight
							/ mScaleHeight, mCenterX, mCenterY);
					Rect r = new Rect();
					mTempCanvas.getClipBounds(r);
					mTempCanvas.translate(r.left, r.top);
				}
				mScaleWidth = getWidth();
				mScaleHeight = getHeight();
			}else{
				// Still zoomed in: pulls any edge that went past the frame back inside.
				checkScaleBounds();
			}
		}	
	}
	
	/**
	 * Moves the visible window back inside the frame. Translating by a negative left edge moves
	 * the clip left to 0, and translating by right minus width moves the clip right back to the
	 * view width. Each check uses the bounds taken before any translate.
	 */
	public synchronized void checkScaleBounds(){
		  Rect bounds = new Rect();
		  if(mTempCanvas!=null && mTempCanvas.getClipBounds(bounds)){
			  if(bounds.left<0){
				  if(mTempCanvas != null)
					 mTempCanvas.translate(bounds.left, 0);
			  }
			  if(bounds.top<0){
				  if(mTempCanvas != null)
					 mTempCanvas.translate(0, bounds.top);
			  }
			  
			  if(bounds.right>getWidth()){
				  if(mTempCanvas != null)
					 mTempCanvas.translate(bounds.right-getWidth(), 0);
			  }
			  if(bounds.bottom>getHeight()){
				  if(mTempCanvas != null)
					 mTempCanvas.translate(0, bounds.bottom-getHeight());
			  }
		  }
	}
	
	public int getmCurrentState() {
		return mCurrentState;
	}

	/**
	 * A state change also clears the current frame, so LOADING shows its text again.
	 */
	public void setmCurrentState(int mCurrentState) {
		this.mCurrentState = mCurrentState;
		setBitmap(null, 0, 0);
	}
	
	public void setZoom(boolean isZoom){
		this.isZoom = isZoom;
	}
	
	/**
	 * A rotate of -1 keeps the last stored value. Only the value 4 turns on mirroring, so rotate 4
	 * mirrors and any other stored value draws unmirrored.
	 */
	public synchronized void setBitmap(final byte[] data,int width, int height,int rotate) {
		if(rotate != -1){
			this.rotate = rotate;
		}else{
			rotate = this.rotate;
		}
		isMirrorRotate = rotate == 4;
		setBitmap(data, width, height);
	}
	
	/**
	 * A null frame clears mBitmap under the lock and redraws, which brings back the no-frame state
	 * drawing.
	 */
	public synchronized void setBitmap(final byte[] data,int width, int height) {
		if(data == null){
			lock.lock();
			try {
				this.mBitmap = null;
			} finally {
				lock.unlock();
			}
			postInvalidate();
			return;
		}
		//RGB565数据，每像素2字节
		if(width*height*2 != data.length){
			// A frame is dropped unless it holds exactly 2 bytes per pixel; 640x480 needs 614400
			// bytes.
			return;
		}
		
		this.mData=data;
		originalVideoWidth = width;
		originalVideoHeight = height;
		//以mContentRectF为基准重置mRealRectF
		mRealRectF = new RectF(mContentRectF);
		
		//调整长宽比
		float bitmapRatio = width*1.0f/height;
		// The aspect is measured against the view size, but the letterbox edges are offset from
		// the content rect.
		float viewRatio = getWidth()*1.0f/getHeight();
        //调整显示位置
        if(Math.abs(bitmapRatio-viewRatio) > 0.1){//图片的比例与View比例不一致时，图片居中显示
	        // The frame is wider than the view, so it is shrunk vertically. Example: 1920x1080 in
	        // a 1000x1000 view shows 562.5 px tall, leaving 218.75 px above and below. A
	        // difference of 0.1 or less in aspect just stretches the frame to fill.
	        if (bitmapRatio > viewRatio) {//bitmap变矮
	        	float bitmapRealHeight = height/(width*1.0f/getWidth());
	        	float dValue = (getHeight() - bitmapRealHeight) / 2;
	        	mRealRectF.top = mContentRectF.top + dValue;
	        	mRealRectF.bottom = mContentRectF.bottom - dValue;
			} else {//bitmap变窄
				// The frame is narrower than the view. Example: 640x480 in a 1600x900 view shows
				// 1200 px wide, leaving 200 px on each side.
				float bitmapRealWidth = width/(height*1.0f/getHeight());
				float dValue = (getWidth() - bitmapRealWidth) / 2;
				mRealRectF.left = mContentRectF.left + dValue;
				mRealRectF.right = mContentRectF.right - dValue;
			}
        }
		
		//尺寸不变时复用mBitmap
		if (mBitmap != null && !mBitmap.isRecycled()) {
			// mBitmap is reused when the size matches and only replaced when the frame size
			// changes.
			if (mBitmap.getWidth()!=width || mBitmap.getHeight()!=height || mBitmap.isRecycled()) {
				mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
	        }
		}else{
			mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		}
		
		Buffer buff = ByteBuffer.wrap(data);
		
	      // Pixel upload and drawing both use the lock, so a frame is never drawn half copied.
	      lock.lock();
	      try {
			if(mBitmap != null && buff != null){
		        mBitmap.copyPixelsFromBuffer(buff);
			}
		} finally{
			lock.unlock();
		}
        
		postInvalidate();
	}
	
	/**
	 * Wraps the last accepted frame array itself, not a copy, together with its original size; all
	 * fields are null or 0 before the first valid frame.
	 */
	public LittleBitmap getLittleBitmap(){
		return new LittleBitmap(mData, originalVideoWidth, originalVideoHeight);
	}
	
	/**
	 * Holder for a raw RGB565 frame and its dimensions.
	 */
	public static class LittleBitmap{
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
			// The data part prints the array's identity, not its contents.
			return "LittleBitmap [data=" + data + ", width=" + width
					+ ", height=" + height + "]";
		}
		
	}
	
	public boolean isGesture() {
		return isGesture;
	}

	public void setGesture(boolean isGesture) {
		this.isGesture = isGesture;
	}
	
	public RectF getmContentInLayoutRectF() {
		return mContentInLayoutRectF;
	}

	public void setmContentInLayoutRectF(RectF mContentInLayoutRectF) {
		this.mContentInLayoutRectF = mContentInLayoutRectF;
	}
	
	public void setPlaySpeed(int playSpeed) {
		this.mPlaySpeed = playSpeed;
		this.mSpeedLabelText = playSpeed + "X";
        postInvalidate();
	}
	
	public void setShowPlaySpeed(boolean isShowPlaySpeed){
		this.isShowPlaySpeed = isShowPlaySpeed;
	}

	/**
	 * 视频帧获得焦点
	 */
	public static interface OnVideoFrameFocusListener{
		public void onVideoFrameFocusListener(int channel);
	}
	
	public static interface OnVideoFrameDoubleTapListener{
		public void onVideoFrameDoubleTapListener(int channel);
	}
	
	/**
	 * Callback for record-status bitmasks and RGB frames per channel; this view neither holds nor
	 * calls one.
	 */
	public static interface OnVideoPreviewRevAlarmListener{
		void onVideoPreviewRevAlarmListener(int channel,int revMainStatus, int revSubStatus, int revHardDiskSubStatus, int revMainType, 
				int revSubType, int revHardDiskSubType,int revMirrorStatus);
		public void RealPlayRGBFrame(int channel, byte[] data, int width, int height, int rotate);
	}
	
	 private Bitmap mMainNormalBitmap, mMainAlarmBitmap, mSubNormalBitmap, mSubAlarmBitmap, mHardDiskSubNormalBitmap, mHardDiskSubAlarmBitmap;
		
		/**
		 * Each mask has one bit per channel; this view reads bit mChannel. Example: channel 2 with
		 * revMainStatus 5 (binary 101) gives (5 >> 2) & 1 = 1, so isRevMainNormal is true. Nothing
		 * is redrawn here, so the icons change on the next draw.
		 */
		public void setRevAlarmStatus(int revMainStatus, int revSubStatus,int revHardDiskSubStatus, int revMainType,
				int revSubType, int revHardDiskSubType, int revMirrorStatus,
				int revMirrorType, VideoFrameType videoFrameType) {
			KLog.e("ai", "VideoView.setRevAlarmStatus() ");
			KLog.e("ai", "channel=" + mChannel + ",revMainStatus=" + revMainStatus + ",revSubStatus=" + revSubStatus);
			Log.d("receiveParameter", "channel=" + mChannel + ",revMainStatus=" + revMainStatus + ",revSubStatus=" + revSubStatus);
			if(((revMainStatus >> mChannel) & 1) == 1){
				isRevMainNormal = true;
			}else{
				isRevMainNormal = false;
			}
			if(((revSubStatus >> mChannel) & 1) == 1){
				isRevSubNormal = true;
			}else{
				isRevSubNormal = false;
			}
			if(((revHardDiskSubStatus >> mChannel) & 1) == 1){
				isRevHardDiskSubNormal = true;
			}else{
				isRevHardDiskSubNormal = false;
			}
			if(((revMainType >> mChannel) & 1) == 1){
				isRevMainAlarm = true;
			}else{
				isRevMainAlarm = false;
			}
			if(((revSubType >> mChannel) & 1) == 1){
				isRevSubAlarm = true;
			}else{
				isRevSubAlarm = false;
			}
			if(((revHardDiskSubType >> mChannel) & 1) == 1){
				isRevHardDiskSubAlarm = true;
			}
			else{
				isRevHardDiskSubAlarm = false;
			}
			// The mirror masks override the sub-stream flags only when they are nonzero; a zero
			// mask keeps the values from revSubStatus and revSubType.
			if(revMirrorStatus != 0){/*!=0发送镜像才生效*/
				if(((revMirrorStatus >> mChannel) & 1) == 1){
					isRevSubNormal = true;
				}else{
					isRevSubNormal = false;
				}
			}
			if(revMirrorType != 0){//!=0发送镜像才生效
				if(((revMirrorType >> mChannel) & 1) ==1 ){
						isRevSubAlarm = true;
				}else{
					isRevSubAlarm = false;
				}
			}
			Log.d("receiveParameter","channel="+mChannel+" isRevMainNormal="+isRevMainNormal+" isRevSubNormal="+isRevSubNormal+" isRevHardDiskSubNormal="+isRevHardDiskSubNormal
					+" isRevMainAlarm="+isRevMainAlarm+" isRevSubAlarm="+isRevSubAlarm+" isRevHardDiskSubAlarm"+isRevHardDiskSubAlarm);
			mVideoFrameType = videoFrameType;
			// Icons are decoded only on the first call. For SINGLE the spacing and size are
			// doubled first, so 50 px icons become 100 px, and later calls with a different frame
			// type do not resize them.
			if(isIconZoom){//只调整一次
				if(mVideoFrameType == VideoFrameType.SINGLE){//单画框
					mVideoIconLeft *= 2;
					mVideoIconTop *= 2;
					mVideoIconInterval *= 2;
					mVideoIconSideLength *= 2;
				}
				/** 对Icon图标进行填充裁切 */
				mMainNormalBitmap = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(getResources(),R.drawable.video_main_stream_normal),(int)mVideoIconSideLength, (int) mVideoIconSideLength);//主码流正常录像
				mMainAlarmBitmap = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(getResources(), R.drawable.video_main_stream_alarm),(int)mVideoIconSideLength, (int) mVideoIconSideLength);//主码流报警录像
				mSubNormalBitmap = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(getResources(), R.drawable.video_sub_stream_normal),(int)mVideoIconSideLength, (int) mVideoIconSideLength);//子码流正常录像
				mSubAlarmBitmap = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(getResources(),R.drawable.video_sub_stream_alarm),(int)mVideoIconSideLength, (int) mVideoIconSideLength);//子码流报警录像
				//硬盘录像
				mHardDiskSubNormalBitmap = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(getResources(), R.drawable.video_harddisk_sub_stream_normal),(int)mVideoIconSideLength, (int) mVideoIconSideLength);//子硬盘流正常录像
				mHardDiskSubAlarmBitmap = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(getResources(), R.drawable.video_harddisk_sub_stream_alarm),(int)mVideoIconSideLength, (int) mVideoIconSideLength);//子硬盘流报警录像
				isIconZoom = false;
			}
		}
	
	/**
	 * 释放图标与画布资源并注销事件
	 */
	public void recycle(){
		// Each icon is released and nulled. drawRecordVideoEventIcons skips null bitmaps, so
		// drawing after release is still possible.
		if (mMainNormalBitmap != null) {
			mMainNormalBitmap.recycle();
			mMainNormalBitmap = null;
		}
		if (mMainAlarmBitmap != null) {
			mMainAlarmBitmap.recycle();
			mMainAlarmBitmap = null;
		}
		if (mSubNormalBitmap != null) {
			mSubNormalBitmap.recycle();
			mSubNormalBitmap = null;
		}
		if (mSubAlarmBitmap != null) {
			mSubAlarmBitmap.recycle();
			mSubAlarmBitmap = null;
		}
		if (mHardDiskSubNormalBitmap != null) {
			mHardDiskSubNormalBitmap.recycle();
			mHardDiskSubNormalBitmap = null;
		}
		if (mHardDiskSubAlarmBitmap != null) {
			mHardDiskSubAlarmBitmap.recycle();
			mHardDiskSubAlarmBitmap = null;
		}
		
		if(mTempBitmap != null){
			mTempBitmap.recycle();
			mTempBitmap = null;
		}
		// mBitmap is recycled under the lock so that a draw in progress finishes before the pixels
		// go.
		lock.lock();
		try {
			if(mBitmap != null){
				mBitmap.recycle();
				mBitmap = null;
			}
		} finally {
			lock.unlock();
		}
		
		
		mTempCanvas = null;
		// Matches the registration in init. After this, no record or guideline events reach the
		// view.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 设置mFramePaint颜色为选中时显示的颜色
	 */
	public void setSelectedFrameColor() {
		// Uses a fixed green, not mFrameCheckedColor.
		if(mFramePaint != null){
			mFramePaint.setColor(Color.GREEN);
		}
		postInvalidate();
	}
	
	/**
	 * 设置mFramePaint颜色为默认颜色
	 */
	public void restoreDefaultFrameColor() {
		if(mFramePaint != null){
			mFramePaint.setColor(mFrameColor);
		}
		postInvalidate();
	}

	
	/**
	 * Runs on the main thread. Frame type 0 means SINGLE and any other value means GROUP. The
	 * getters are passed by position, so their order must match setRevAlarmStatus's parameter
	 * order.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReceiveRecoredEnent(RecordStatusEntity event){   
		KLog.e("debug","VideoView.onRecoredEnent() ");
		VideoFrameType videoFrameType = 
			(event.getVideoFrameType()==0 ? VideoFrameType.SINGLE : VideoFrameType.GROUP);
		setRevAlarmStatus(event.getRev(), 
				event.getRes(),
				event.getMsrst(), 
				event.getSt(),
				event.getMsrs(),
				event.getMt(),
				event.getRemi(),
				event.getMit(),
				videoFrameType
				);
	}
	
	/**
	 * 引导线事件
	 * @param guidlineEvent
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReceiveGuidlineEvent(GuidlineEvent guidlineEvent) {
		if (guidlineEvent != null) {
			// Single-channel events only change this view when the channel numbers match, and only
			// set the per-channel flag; the drawing check reads the global flag.
			if(guidlineEvent.isForSingleChannel()){
				if (mChannel == guidlineEvent.getnChannel()) {
					isCurrentChannelGuidelineEnable = guidlineEvent.isEnableGuildLines();
				}
			}else{
				isAllChannelsGuidelineEnable = guidlineEvent.isEnableGuildLines();
			}
			postInvalidate();
		}
	}
	
}
