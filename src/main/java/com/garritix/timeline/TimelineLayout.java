/*
 * Hosts a TimelineView (id timeline), a zoom-control layout and a selected-timestamp layout,
 * giving the left 19% of the width to the controls and the rest to the timeline. onMeasure records
 * this view's size and the left column width. onLayout finds the timeline, registers this layout
 * as its scroll and double-tap listener, derives mDivideHeight from the timeline's start Y and
 * places the three children. onDraw paints the optional XML drawables around those regions. Scroll
 * callbacks move each channel bar's left view through updateCheckBoxPostion, and double taps go on
 * to an outside listener. addChannelView and updateCheckBoxPostion rely on mTimelineView, which is
 * only set during onLayout.
 */
package com.garritix.timeline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class TimelineLayout extends RelativeLayout implements TimelineView.OnScrollListenerOfChannelBar,
		TimelineView.OnDoubleTapOfChannelBar {
	
	private static final String  TAG     = "TimelineLayout";
	private static final boolean DEBUG   = true;
	
	/**
	 * Width and height come from measure(), so either can be MATCH_PARENT (-1) when the parent's
	 * spec is UNSPECIFIED.
	 */
	private int width;
	private int height;
	/**
	 * Width of the left control column, round(width * 0.19); for a width of 1080 this is 205.
	 */
	private int mLeftWidth;
	/**
	 * Y where the top band ends and the left column begins; it stays 0 until the first layout
	 * finds the timeline.
	 */
	private int mDivideHeight;
	
	private Drawable chBackGroundTopDivide;
	private Drawable leftBackGround;
	private Drawable topBackGround;
	private Drawable topSlideBackGround;
	/**
	 * Reused on every draw so onDraw allocates nothing.
	 */
	private Rect     mTopSlideBackGroundRect = new Rect();
    /**
     * Defaults in pixels, used when the XML gives no value.
     */
    private float mTopSlideBackgroundHeight = 72F;
    private float mLeftBackGroundPaddingBottom = 16F;
    
    private TimelineView  mTimelineView;
    private LinearLayout  mSelectedTimestampLinearLayout;
    private LinearLayout  mZoomControlLinearLayout;
    private TimelineView.OnDoubleTapOfChannelBar mDoubleTapOfChannelBar;
	
	public TimelineLayout(Context context) {
		super(context);
		init(null, 0);
	}

	public TimelineLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}
	
	public TimelineLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}
	
	/**
	 * Load data from AttributeSet
	 */
    public void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.TimelineLayout, defStyle, 0);
        
        // Each drawable is optional; the callback lets a drawable that changes ask this view to
        // redraw.
        if (a.hasValue(R.styleable.TimelineLayout_topBackGround)) {
            topBackGround = a.getDrawable(R.styleable.TimelineLayout_topBackGround);
            topBackGround.setCallback(this);
        }
        
        if (a.hasValue(R.styleable.TimelineLayout_leftBackGround)) {
        	leftBackGround = a.getDrawable(R.styleable.TimelineLayout_leftBackGround);
        	leftBackGround.setCallback(this);
        }
        
        if (a.hasValue(R.styleable.TimelineLayout_topSlideBackGround)) {
        	topSlideBackGround = a.getDrawable(R.styleable.TimelineLayout_topSlideBackGround);
        	topSlideBackGround.setCallback(this);
        }
        
        if (a.hasValue(R.styleable.TimelineLayout_channelBackGroundTopDivide)) {
        	chBackGroundTopDivide = a.getDrawable(R.styleable.TimelineLayout_channelBackGroundTopDivide);
        	chBackGroundTopDivide.setCallback(this);
        }
        
		// getDimension converts the XML value to pixels.
		mTopSlideBackgroundHeight = a.getDimension(R.styleable.TimelineLayout_topSlideBackGroundHeight, 
				mTopSlideBackgroundHeight);
        
		mLeftBackGroundPaddingBottom = a.getDimension(
				R.styleable.TimelineLayout_leftBackGroundPaddingBottom, mLeftBackGroundPaddingBottom);
        
        a.recycle();
        // A view group skips onDraw unless told otherwise, and the drawables above are painted there.
        setWillNotDraw(false);
    }
    
    @SuppressLint("DrawAllocation")
	@Override
    protected void onLayout (boolean changed, int left, int top, int right, int bottom) {
    	if(DEBUG) {
    		Log.d(TAG, "onLayout(" + changed + "," + left + "," + top + "," + right + "," + bottom + ")");
    	}
    	// RelativeLayout places every child first; the loop below then overrides the bounds of the
    	// three known ids, while the channel left views keep their margin-based placement.
    	super.onLayout(changed, left, top, right, bottom);
    	
    	final int count = getChildCount();
    	View view = null;
    	
    	for(int i = 0; i < count; i++) {
    		view = getChildAt(i);
    		
    		if(view.getId() == R.id.timeline) {
    			mTimelineView = (TimelineView)view;
    			// The listeners are set again on every layout pass, which just replaces them.
    			mTimelineView.setOnScrollListenerOfChannelBar(this);
    			mTimelineView.setmOnDoubleTapOfChannelBar(this);
    			// Compute mDivideHeight
    			mDivideHeight = Math.round(mTimelineView.getmStartY()+ 
    					mTimelineView.getmPaddingOfBetweenChannelBarToTimeline() * 2F / 3F);
    			// The timeline fills the full height to the right of the left column.
    			view.layout(mLeftWidth, 0, width, height);
    		} else if(view.getId() == R.id.reduceAndPlusLayout) {
    			mZoomControlLinearLayout = (LinearLayout)view;
    			
    			// Uses the mDivideHeight from the timeline visited earlier in this pass, or from
    			// the previous pass if this child comes first.
    			view.layout(0, 0, mLeftWidth, mDivideHeight);
    		} else if(view.getId() == R.id.selected_timestamp_linearLayout) {
    			mSelectedTimestampLinearLayout = (LinearLayout)view;
    			// Pinned to the bottom of the left column, from the timeline's bottom padding up
    			// to 4 px above the bottom edge; it needs the timeline to have been found already.
    			view.layout(0, height - mTimelineView.getPaddingBottom(), mLeftWidth, height - 4);
    		}
    	}
    }
    
    /**
     * Does nothing until onLayout has found the timeline, or when the timeline has no channel
     * bars.
     */
    public void addChannelView() {
    	if(mTimelineView != null) {
    		ChannelBar[] mChannelBars = mTimelineView.getmChannelBars();
    		if(mChannelBars != null) {
    			ChannelBar item = null;
    			for(int i = 0; i < mChannelBars.length; i++) {
    				item = mChannelBars[i];
    				this.addView(item.getmLeftView());
    			}
    		}
    	}
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
    	// Nothing is drawn until a layout pass has found the timeline, since every band depends on
    	// its measurements.
    	if(mTimelineView != null) {
    		if(topBackGround != null) {
    			topBackGround.setBounds(0, 0, width, mDivideHeight);
    			topBackGround.draw(canvas);
    		}
    		
    		if(chBackGroundTopDivide != null) {
    			// A one-pixel line just above mDivideHeight, spanning the left column.
    			chBackGroundTopDivide.setBounds(0, mDivideHeight - 2, mLeftWidth, 
    					mDivideHeight - 1);
    			chBackGroundTopDivide.draw(canvas);
    		}
    		
    		if(leftBackGround != null) {
    			// Runs from the divider down to the bottom padding; for height 600 and padding 16
    			// it ends at 584.
    			leftBackGround.setBounds(0, mDivideHeight - 1, mLeftWidth, 
    					height - (int)mLeftBackGroundPaddingBottom);
    			leftBackGround.draw(canvas);
    		}
    		
    		if(topSlideBackGround != null) {
    			// Offset by mLeftWidth because the timeline starts there, then inset 24 px inside
    			// the timeline's padding on each side (-16 + 40).
    			mTopSlideBackGroundRect.left   = mLeftWidth + mTimelineView.getPaddingLeft() - 16 + 40;
    			// Extends from the slide height above the timeline's start Y to 24 px below it;
    			// for a start Y of 120 and a height of 72 it spans 48 to 144.
    			mTopSlideBackGroundRect.top    = (int)(mTimelineView.getmStartY() - mTopSlideBackgroundHeight);
    			mTopSlideBackGroundRect.right  = mLeftWidth + mTimelineView.getWidth() - 
    					mTimelineView.getPaddingRight() + 16 - 40;
    			mTopSlideBackGroundRect.bottom = (int) (mTimelineView.getmStartY() + 24F);
    			topSlideBackGround.setBounds(mTopSlideBackGroundRect);
    			topSlideBackGround.draw(canvas);
    			
    		}
    	}
    }
    
    /**
     * Compute the position of checkbox
     */
    public void updateCheckBoxPostion() {
    	// Called on every timeline scroll via invoke; it needs mTimelineView, which is set in
    	// onLayout.
    	ChannelBar[] mChannelBars = mTimelineView.getmChannelBars();
		if(mChannelBars != null) {
			ChannelBar item = null;
			View       view = null;
			for(int i = 0; i < mChannelBars.length; i++) {
				item = mChannelBars[i];
				view = item.getmLeftView();
				if(DEBUG) {
					Log.d(TAG, "isVisible=" + item.isVisisble());
				}
				if(item.isVisisble()) {
					view.setVisibility(View.VISIBLE);
					// Resolves to RelativeLayout.LayoutParams, so the margins place the view
					// within this layout.
					LayoutParams params = new LayoutParams(
							LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
						);
					params.leftMargin = 0;
					// The view spans half a bar padding above getValidStartY to half a padding
					// below getValidHeight; with start 200, valid height 260 and padding 20, top
					// is 190 and height is 80, ending at 270.
					params.topMargin  = (int) (item.getValidStartY() - 
							mTimelineView.getmChannelBarPadding() / 2F
						);
					params.height     = (int) (item.getValidHeight() - 
							item.getValidStartY() + mTimelineView.getmChannelBarPadding()
					);
					params.width      = mLeftWidth;
					view.setLayoutParams(params);
				} else {
					// GONE rather than INVISIBLE, so hidden bars take no space.
					view.setVisibility(View.GONE);
				}
			}
		}
    }
    
    @Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	if(DEBUG) {
    		Log.d(TAG, "onMeasure(" + widthMeasureSpec + "," + heightMeasureSpec + ")");
    	}
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    	// An UNSPECIFIED spec yields -1 here, which makes mLeftWidth round(-0.19) = 0.
    	width  = measure(widthMeasureSpec);
    	height = measure(heightMeasureSpec);
    	setMeasuredDimension(width, height);
    	mLeftWidth = Math.round(width * 0.19F);

    	final int count = getChildCount();
    	View view = null;

        for(int i = 0; i < count; i++) {

            view = getChildAt(i);

            if(view.getId() == R.id.timeline) {
            	int measureWidthSpec  = 0;
            	int measureHeightSpec = 0;
            	// A stored -1 is how the UNSPECIFIED case shows up here, so the timeline is then
            	// measured without a fixed size.
            	if(width == ViewGroup.LayoutParams.MATCH_PARENT) {
            		measureWidthSpec = ViewGroup.MeasureSpec.makeMeasureSpec(mLeftWidth, 
                    		ViewGroup.MeasureSpec.UNSPECIFIED);
            	} else {
            		// Exactly the width right of the left column, for example 1080 - 205 = 875.
            		measureWidthSpec  = ViewGroup.MeasureSpec.makeMeasureSpec(width - mLeftWidth, 
            				ViewGroup.MeasureSpec.EXACTLY);
            	}
            	if(height == ViewGroup.LayoutParams.MATCH_PARENT) {
            		measureHeightSpec = ViewGroup.MeasureSpec.makeMeasureSpec(height, 
                    		ViewGroup.MeasureSpec.UNSPECIFIED);
            	} else {
            		measureHeightSpec = ViewGroup.MeasureSpec.makeMeasureSpec(height,
							ViewGroup.MeasureSpec.EXACTLY
					);
            	}
        		view.measure(measureWidthSpec, measureHeightSpec);
            } else if(view.getId() == R.id.reduceAndPlusLayout) {
        		int measureWidthSpec  = ViewGroup.MeasureSpec.makeMeasureSpec(mLeftWidth, 
                		ViewGroup.MeasureSpec.EXACTLY);
        		int measureHeightSpec = ViewGroup.MeasureSpec.makeMeasureSpec(mDivideHeight, 
        				ViewGroup.MeasureSpec.EXACTLY);
        		// Divide height not known before the first layout
        		if(mDivideHeight <= 0) {
        			measureHeightSpec = ViewGroup.MeasureSpec.makeMeasureSpec(mDivideHeight, 
                			ViewGroup.MeasureSpec.UNSPECIFIED);
        		}
        		view.measure(measureWidthSpec, measureHeightSpec);
        	}else if(view.getId() == R.id.selected_timestamp_linearLayout) {
        		// Measured with this view's own specs, although onLayout later forces its bounds.
        		view.measure(widthMeasureSpec, heightMeasureSpec);
        	}
        }
    }
    
    /**
     * Returns the spec's size, or MATCH_PARENT (-1) as a marker when the mode is UNSPECIFIED.
     */
    private int measure(int measureSpec) {
    	int size  = MeasureSpec.getSize(measureSpec);
    	int model = MeasureSpec.getMode(measureSpec);
    	if(model == MeasureSpec.UNSPECIFIED) {
    		size = LayoutParams.MATCH_PARENT;
    	}
    	return size;
    }

	@Override
	public void invoke() {
		// Scroll callback from the timeline; keeps the left views aligned with the bars.
		updateCheckBoxPostion();
	}

	@Override
	public void onDoubleTapOfChannelBar(int mIndex, boolean isExpand) {
		// Double taps are dropped when no outside listener is set.
		if(mDoubleTapOfChannelBar != null) {
			mDoubleTapOfChannelBar.onDoubleTapOfChannelBar(mIndex, isExpand);
		}
	}

	public TimelineView.OnDoubleTapOfChannelBar getmDoubleTapOfChannelBar() {
		return mDoubleTapOfChannelBar;
	}

	public void setmDoubleTapOfChannelBar(
			TimelineView.OnDoubleTapOfChannelBar mDoubleTapOfChannelBar) {
		this.mDoubleTapOfChannelBar = mDoubleTapOfChannelBar;
	}
	
}
