/*
 * Arranges live camera frames in a square grid of video windows and lets the user long-press a
 * window and drag it onto another to swap their streams. onMeasure fits the box to 16:9, and
 * onLayout splits it into ceil(sqrt(mChannel)) cells per side, storing each cell's rectangle on
 * its child. RealPlayRGBFrame routes each decoded frame to the child whose index is the
 * IPCEntity's current slot, and also to the floating overlay while one exists. onTouchEvent
 * schedules a long-press message on GestureHadler; when it fires, onDown creates the overlay,
 * onDrag moves and highlights, and onUp swaps tags and slots, then removes the overlay.
 */
package com.garritix.video.view;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.ixnovia.avstream.RealPlayInterface;
import com.garritix.video.view.entity.IPCEntity;

public class IPCVideoLayout extends RelativeLayout implements RealPlayInterface{

	@SuppressWarnings("unused")
	private static final boolean DEBUG = true;

	private static final String TAG = "IPCVideoLayout";
	
    private static final int LONG_PRESS = 1;
    @SuppressWarnings("unused")
    private static final int DRAG_DROP = 2;
    
    //屏幕的宽高比例
    private final float ratio = 16.0f/9.0f;
    
    private int mVideoWidth;
    private int mVideoHeight;

    /**
     * Number of windows in the grid; setChannel must set it before layout, since onLayout sizes
     * cells from it and returns once the index reaches it.
     */
    private int mChannel;    
    
	/**
	 * Down values anchor the touch-slop test; last values are the reference for each drag step and
	 * move only when a step is taken.
	 */
	private float mLastFocusX;
	private float mDownFocusX;
	private float mLastFocusY;
	private float mDownFocusY;
	
	/**
	 * True only after the long-press message has fired; cancel clears it.
	 */
	private boolean mIsDrag;
	
    /**
     * Squared so the slop test compares squared distances without a square root, e.g. a slop of 8
     * gives 64.
     */
    private int mTouchSlopSquare;
    
    private static final int LONGPRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();
    
	/**
	 * A private copy made with obtain, because the event passed to onTouchEvent is reused by the
	 * framework; the old copy is recycled on the next down.
	 */
	private MotionEvent mCurrentDownEvent;
	
	/**
	 * The floating window that follows the finger during a drag; it is added as the last child and
	 * its tag holds the dragged stream's channel.
	 */
	private IPCVideoView mOverlayVideoView;
	
	/**
	 * The cell currently highlighted as drop target; null means a release swaps nothing.
	 */
	private IPCVideoView mCheckedVideoView;
	
    private Handler mHadler;
	
	public IPCVideoLayout(Context context) {
		super(context);
		init();
	}
	
	public IPCVideoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public IPCVideoLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init(){
		mHadler = new GestureHadler();
	    final ViewConfiguration configuration = ViewConfiguration.get(getContext());
	    int touchSlop = configuration.getScaledTouchSlop();
	    mTouchSlopSquare = touchSlop * touchSlop;
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		Log.d(TAG, "onLayout()");
		//最外围的行数，列数
		int row,col;
		// E.g. 5 channels give ceil(2.236) = 3, so a 3x3 grid whose cells are a third of the width
		// and a third of the height.
		row = col = (int) Math.ceil(Math.sqrt(mChannel));

		mVideoWidth = getWidth() / col;
		mVideoHeight = getHeight() / row;
		
		for(int i=0;i<row;i++){
			for(int j=0;j<col;j++){
				//当前视图在容器中的第几个
				int index = i*col+j;
				if(index>=mChannel)
					return;
				
				IPCVideoView v = (IPCVideoView)getChildAt(index);
				if(v == null)
					continue;
				
				int vleft = j* mVideoWidth + getPaddingLeft();
				int vtop =  i*mVideoHeight + getPaddingTop();
				int vr = vleft + mVideoWidth;
				int vb = vtop + mVideoHeight;
				v.setLeft(vleft);
				v.setTop(vtop);
				v.setRight(vr);
				v.setBottom(vb);
				// Stored rectangle is what queryIPCViewByCoordinate and onDrag hit-test against,
				// so it must match the bounds set above.
				v.setmContentInLayoutRectF(new RectF(vleft, vtop, vr, vb));
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		Log.d(TAG, "onMeasure()");
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
 
		int width = -1,height = -1;
		int mode = MeasureSpec.getMode(widthMeasureSpec);
		int size = MeasureSpec.getSize(widthMeasureSpec);
		if(mode != MeasureSpec.UNSPECIFIED){
			width = size;
		}
		mode = MeasureSpec.getMode(heightMeasureSpec);
		size = MeasureSpec.getSize(heightMeasureSpec);
		if(mode != MeasureSpec.UNSPECIFIED){
			height = size;
		}

		// Fits the box to 16:9 inside the given size, e.g. 1920x1200 becomes 1920x1080; if either
		// side is UNSPECIFIED, the size measured by the parent class is kept for that side.
		if(width != -1 && height != -1){
			float r = width*1.0f/ height;
			if(r > ratio){
				width = (int)(height*ratio);
			}else if(r < ratio){
				height = (int)(width/ratio);
			}
		}
		
		if(width == -1)
			width = getMeasuredWidth();
		if(height == -1)
			height = getMeasuredHeight();
		setMeasuredDimension(width, height);
	}

	//图像数据
	//int nChannel   通道号（窗口序号）
	//byte* pRGBData  RGB888图像数据
	//int width      图像宽度
	//int height     图像高度
	//int nUserData  用户数据
	@Override
	public void RealPlayRGBFrame(int nChannel, final byte[] pRGBData,
			final int width, final int height, int nUserData) {
		// nChannel is the stream number; the entity's current channel is the grid slot that stream
		// is shown in, which can differ after swaps.
		IPCEntity ipc = IPCManager.queryIPCByChannel(nChannel);
		IPCVideoView v;
		if(ipc != null){
				v = (IPCVideoView)getChildAt(ipc.getCurrentChannel());
				if(v == null){
					return;
				}
				//流正常播放 没有截图
				if(!ipc.isStop()){
					v.setBitmap(pRGBData, width, height);
				}
		}
		// The overlay tag holds the dragged stream's channel, so it keeps showing that stream
		// while the original cell is stopped.
		if(mOverlayVideoView != null && (mOverlayVideoView.getTag() != null)){
			int channel = (Integer)mOverlayVideoView.getTag();
			if(channel == nChannel)
				mOverlayVideoView.setBitmap(pRGBData, width, height);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		
		Log.d(TAG, "onTouchEvent(" + ev + ") ");
		
    	final int action = ev.getActionMasked();
    	
        final boolean pointerUp = action == MotionEvent.ACTION_POINTER_UP;
        // The lifting pointer is excluded from the focus average so the focus point does not jump
        // to it.
        final int skipIndex = pointerUp ? ev.getActionIndex() : -1;
        
        float sumX = 0, sumY = 0;
        final int count = ev.getPointerCount();
        for (int i = 0; i < count; i++) {
            if (skipIndex == i) continue;
            sumX += ev.getX(i);
            sumY += ev.getY(i);
        }
        final int div = pointerUp ? count - 1 : count;
        final float focusX = sumX / div;
        final float focusY = sumY / div;
    	
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            mIsDrag = false;
            if (mCurrentDownEvent != null)
                mCurrentDownEvent.recycle();
            mCurrentDownEvent = MotionEvent.obtain(ev);         
            mHadler.removeMessages(LONG_PRESS);
            // Long press is a delayed message timed from the down time; moving past the slop or
            // lifting removes it via cancel.
            mHadler.sendEmptyMessageAtTime(LONG_PRESS,mCurrentDownEvent.getDownTime()+ LONGPRESS_TIMEOUT);  
        // ACTION_DOWN falls through so the first finger also sets the focus anchors.
        case MotionEvent.ACTION_POINTER_DOWN:
        	mLastFocusX = focusX;
        	mDownFocusX = focusX;
        	mLastFocusY = focusY;
        	mDownFocusY = focusY;
            break;
            
        case MotionEvent.ACTION_MOVE:
            // Positive when the finger moves left or up; onDrag subtracts these values, so the
            // overlay follows the finger.
            final float scrollX = mLastFocusX - focusX;
            final float scrollY = mLastFocusY - focusY;
            if (mIsDrag) {
            	
                // Steps under one pixel are skipped and keep accumulating, since onDrag truncates
                // them to int.
                if (Math.abs(scrollX) >= 1 || Math.abs(scrollY) >= 1) {
                	onDrag(mCurrentDownEvent,ev,scrollX,scrollY);
                	mLastFocusX = focusX;
                	mLastFocusY = focusY;
                }
            }else{
                final int deltaX = (int) (focusX - mDownFocusX);
                final int deltaY = (int) (focusY - mDownFocusY);
                int distance = deltaX*deltaX + deltaY*deltaY;
                // E.g. slop 64 and a move of (6,6): 36+36 = 72 > 64, so the pending long press is
                // cancelled.
                if(distance > mTouchSlopSquare){
                	mLastFocusX = focusX;
                	mLastFocusY = focusY;
                	cancel();
                }
            }
            break;
            //多点触摸处理
        case MotionEvent.ACTION_POINTER_UP:
        	// Re-anchoring on pointer up keeps the focus shift from the removed finger from
        	// counting as movement.
        	mLastFocusX = focusX;
        	mDownFocusX = focusX;
        	mLastFocusY = focusY;
        	mDownFocusY = focusY;	
        	break;
        case MotionEvent.ACTION_UP:
        	onUp(ev);
        	cancel();
            break;
        case MotionEvent.ACTION_CANCEL:
        	// Clearing the target first makes onUp skip the swap and only restore the dragged
        	// cell.
        	mCheckedVideoView = null;
        	onUp(ev);
        	cancel();
            break;
        }
        return true;
	}

	//在容器中找到当前坐标属于哪个视图
	public IPCVideoView queryIPCViewByCoordinate(float x, float y){
		// Returns the first IPC child whose stored rectangle contains the point, or null when none
		// does.
		IPCVideoView v = null;
		for(int i=0;i<getChildCount();i++){
			v = (IPCVideoView)getChildAt(i);
			if(v.isIPC() && v.getmContentInLayoutRectF().contains(x, y)){
				break;
			}
			v = null;
		}
		return v;
	}
	public void onDown(MotionEvent e) {
		Log.d(TAG, "onDown()");
		
		//找到点中的ipc view
		IPCVideoView v = queryIPCViewByCoordinate(e.getX(), e.getY());
		if(v != null){
			//以触点为中心放置拖动用的覆盖视图
			int x = (int)e.getX();
			int y = (int)e.getY();
			
			// Half a cell on each side, so the overlay is one cell in size, centred on the touch
			// point.
			int boradWidth = mVideoWidth/2;
			int boradHeight = mVideoHeight/2;
			
			int left = x-boradWidth;
			int top = y-boradHeight;
			int right = x+boradWidth;
			int bottom = y+boradHeight;
			
			mOverlayVideoView = new IPCVideoView(getContext());
			addView(mOverlayVideoView);
			// Moves the overlay to the end of the child list, which onDrag relies on when it skips
			// the last child.
			mOverlayVideoView.bringToFront();
			mOverlayVideoView.setLeft(left);
			mOverlayVideoView.setTop(top);
			mOverlayVideoView.setRight(right);
			mOverlayVideoView.setBottom(bottom);
			
			mOverlayVideoView.setmCurrentState(2);
			mOverlayVideoView.setmChannel(v.getmChannel());
			mOverlayVideoView.setShowChannel(false);
			mOverlayVideoView.setTag((Integer)v.getTag());
			mOverlayVideoView.setIPC(true);
			//找到当前拖动的设置停止解码
			IPCEntity ipcEntity = IPCManager.queryIPCByChannel((Integer)v.getTag());
			// Stopping the entity makes RealPlayRGBFrame stop drawing into the original cell,
			// while the overlay still receives its frames through the tag match.
			if(ipcEntity != null){ 
				ipcEntity.setStop(true);
				//将原来的设置拖动状态
				v.setmCurrentState(2);
			}
			Log.d(TAG,"onDown() channel="+v.getmChannel()+",tag="+v.getTag());

		}
	}

	/**
	 * Shifts all four overlay edges by the same truncated step, then highlights the non-origin
	 * cell under the finger, first restoring any previous highlight.
	 */
	public void onDrag(MotionEvent e1,MotionEvent e2,float distanceX,float distanceY) {
		Log.d(TAG, "drag()");
		if(mOverlayVideoView != null){
			mOverlayVideoView.setLeft(mOverlayVideoView.getLeft() - (int)distanceX);
			mOverlayVideoView.setTop(mOverlayVideoView.getTop() - (int)distanceY);
			mOverlayVideoView.setRight(mOverlayVideoView.getRight() - (int)distanceX);
			mOverlayVideoView.setBottom(mOverlayVideoView.getBottom() - (int)distanceY);
			// The last child is the overlay, so it is not tested as a drop target.
			for(int i=0;i<getChildCount()-1;i++){
				IPCVideoView v = (IPCVideoView)getChildAt(i);
				//如果是当前正在拖动的就略过
				if(v.getmChannel() == mOverlayVideoView.getmChannel()){
					//恢复上次设置的颜色
					if(mCheckedVideoView != null){
						mCheckedVideoView.restoreDefaultFrameColor();
						mCheckedVideoView = null;
					}
					continue;
				}
				if(v.getmContentInLayoutRectF().contains(e2.getX(), e2.getY())){
					if(mCheckedVideoView != null)
						mCheckedVideoView.restoreDefaultFrameColor();
					
					mCheckedVideoView = v;
					mCheckedVideoView.setSelectedFrameColor();
					return;
				}
			}
		}
	}
	

	public void onUp(MotionEvent e) {
		Log.d(TAG, "up()");
		if(mOverlayVideoView != null){
			IPCEntity originalIPCEntity = IPCManager.queryIPCByChannel((Integer)mOverlayVideoView.getTag());
			//原始view
			IPCVideoView originalIPCVideoView = (IPCVideoView)getChildAt(mOverlayVideoView.getmChannel());
			// Swap: the target's stream, if any, moves into the origin slot and the dragged stream
			// moves into the target slot; both entities' current channels are updated so frames
			// follow.
			if(mCheckedVideoView != null){
				//如果不是ipc视图设置为默认图猜测
				if(mCheckedVideoView.isIPC()){
					IPCEntity checkedIPCEntity = IPCManager.queryIPCByChannel((Integer)mCheckedVideoView.getTag());
					checkedIPCEntity.setCurrentChannel(mOverlayVideoView.getmChannel());
					originalIPCVideoView.setTag((Integer)mCheckedVideoView.getTag());
					originalIPCVideoView.setIPC(mCheckedVideoView.isIPC());
					originalIPCVideoView.setmCurrentState(0);
				}else{
					originalIPCVideoView.setIPC(mCheckedVideoView.isIPC());
					originalIPCVideoView.setmCurrentState(2);
				}
				originalIPCEntity.setCurrentChannel(mCheckedVideoView.getmChannel());
				mCheckedVideoView.setTag((Integer)mOverlayVideoView.getTag());
				mCheckedVideoView.setIPC(mOverlayVideoView.isIPC());
				mCheckedVideoView.setmCurrentState(0);
			}else{
				originalIPCVideoView.setmCurrentState(0);
			}

			// Resuming the dragged stream and removing the overlay ends the drag; frames then go
			// to whichever slot it now occupies.
			originalIPCEntity.setStop(false);
			removeView(mOverlayVideoView);
			mOverlayVideoView = null;
			mCheckedVideoView = null;
			//清楚掉所有的颜色效果
			for(int i=0;i<mChannel;i++){
				IPCVideoView v = (IPCVideoView)getChildAt(i);
				v.restoreDefaultFrameColor();
			}		
		}
	}
	
	/**
	 * Removes any pending long press and leaves drag mode.
	 */
	public void cancel() {
		Log.d(TAG, "cancel()");
		mHadler.removeMessages(LONG_PRESS);
	        if (mIsDrag) {
	            mIsDrag = false;
	        }
	}
	public void setChannel(int channel) {
		Log.d(TAG, "setChannel("+channel+")");
		this.mChannel = channel;
	}
	
    /**
     * Runs on the thread whose looper it was created on; LONG_PRESS switches into drag mode and
     * starts the overlay from the saved down event.
     */
    private class GestureHadler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case LONG_PRESS:
                mIsDrag = true;
                onDown(mCurrentDownEvent);
                break;
			default:
				break;

            }
        }
    } 
}
