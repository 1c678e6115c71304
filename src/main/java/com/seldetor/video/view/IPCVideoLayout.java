/*
 * Arranges the child video cells in a square grid sized from the channel count, and lets the user
 * long-press a cell and drag it onto another to swap their channels. onTouchEvent tracks the
 * average focus of all pointers and schedules a LONG_PRESS message; when GestureHadler receives
 * it, dragging is armed and onDown adds an overlay cell centred on the touch. Later moves go to
 * onDrag, which shifts the overlay and highlights the cell under the finger. ACTION_UP or
 * ACTION_CANCEL then reach onUp, which swaps list entries, tags and channels and rebinds surfaces
 * through the preview that setChannel obtains.
 */
package com.seldetor.video.view;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.seldetor.video.entity.IPCEntity;
import com.seldetor.video.utils.IPCManager;
import com.symetia.common.STEnumType;
import com.symetia.ibase.IPreview;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.entity.RedEVIPCEntity;
import com.symetia.sdk2.biz.PreviewImpl;

public class IPCVideoLayout extends RelativeLayout {

    private static final boolean DEBUG = true;
    /**
     * Message codes for GestureHadler; DRAG_DROP reaches the handler but does nothing there.
     */
    private static final int LONG_PRESS = 1;
    private static final int DRAG_DROP = 2;
    /**
     * Added to the down event's time to get the absolute moment the long press fires.
     */
    private static final int LONGPRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();
    private static final String TAG = "IPCVideoLayout";

    private Handler mHadler;
    private boolean mIsDrag;
    private IPreview mPreview;
    private float mLastFocusX;
    private float mLastFocusY;
    private float mDownFocusX;
    private float mDownFocusY;
    private MotionEvent mCurrentDownEvent;
    private int mChannel;
    /**
     * Squared so it can be compared with a squared distance in onTouchEvent without a square root.
     */
    private int mTouchSlopSquare;
    /**
     * Target width-to-height ratio of about 1.78, applied in onMeasure.
     */
    private final float ratio = 16f/9f;
    /**
     * Cell size, computed in onLayout; onDown uses half of it to size and centre the overlay.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    //拖动过程中，被复制的view
    private IPCVideoView mOverlayVideoView;
    //长按，准备拖动时，当前能拖动的view
    private IPCVideoView mSourceVideoView;
    //拖动过程中，目标View
    private IPCVideoView mDestVideoView;

    public IPCVideoLayout(Context context) {
        super(context);
        init();
    }

    public IPCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IPCVideoLayout(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        init();
    }

    private void init() {
        mHadler = new GestureHadler();
        final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mTouchSlopSquare = touchSlop * touchSlop;
    }

    /**
     * Runs on the looper of the thread that built the view. LONG_PRESS arrives only if no cancel
     * or new down removed it first; it sets mIsDrag so later moves drag, and passes the saved copy
     * of the down event to onDown.
     */
    private class GestureHadler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LONG_PRESS:
                    mIsDrag = true;
                    onDown(mCurrentDownEvent);
                    break;
                case DRAG_DROP:
                    break;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // The grid is row by row, with row = ceil(sqrt(channels)); for example 5 channels give row
        // 3, a 3x3 grid with the first 5 cells filled.
        int row = (int)Math.ceil(Math.sqrt(mChannel));
        mVideoWidth = getWidth() / row;
        mVideoHeight = getHeight() / row;

        for(int i = 0; i < row; i++) {
            for(int j = 0; j < row; j++) {
                int index = i * row + j;
                // Children at index mChannel or beyond are never positioned by this loop.
                if(index >= mChannel) {
                    return;
                }
                IPCVideoView view = (IPCVideoView)getChildAt(index);

                if(view != null) {
                    // For example, a width of 1600 with row 3 gives cells 533 wide, so cell (i=1,
                    // j=2) starts at 1066 plus the left padding.
                    int l1 = j * mVideoWidth + getPaddingLeft();
                    int t1 = i * mVideoHeight + getPaddingTop();
                    int r1= l1 + mVideoWidth;
                    int b1 = t1 + mVideoHeight;
                    view.setLeft(l1);
                    view.setTop(t1);
                    view.setRight(r1);
                    view.setBottom(b1);

                    // This rect is in the layout's own coordinates, the same space as the event x
                    // and y, and hit testing in queryIPCViewByCoordinate and onDrag relies on it.
                    view.setContentInLayoutRectF(new RectF(l1,t1,r1,b1));
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        
        // An UNSPECIFIED mode carries no usable size, so -1 marks that side as unknown.
        if(widthMode == MeasureSpec.UNSPECIFIED) {
            w = -1;
        }
        
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        
        if(heightMode == MeasureSpec.UNSPECIFIED) {
            h = -1;
        }
        
        float curRatio = 0f;
        // The box is shrunk to 16:9 only when both sides are known. For example, 1920x900 has a
        // ratio of about 2.13, which is wider than 1.78, so w becomes 1600. An UNSPECIFIED side
        // stays -1 and takes the size measured by the superclass.
        if(w != -1  && h != -1) {
            curRatio = (w * 1.0f) / h;

            if(curRatio > ratio) {
                w = (int)(h * ratio);
            } else if(curRatio < ratio) {
                h = (int)(w / ratio);
            }
        } 
        
        setMeasuredDimension(w == -1 ? getMeasuredWidth() : w, h == -1 ? getMeasuredHeight() : h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The focus point is the average of all pointers, leaving out the one being lifted on
        // ACTION_POINTER_UP.
        final int action = event.getActionMasked();

        final boolean pointerUp =
                action == MotionEvent.ACTION_POINTER_UP;
        // Example: two fingers at x=100 and x=300 with index 1 lifting give a divisor of 1 and
        // focusX 100.
        final int skipIndex = pointerUp ? event.getActionIndex() : -1;

        float sumX = 0, sumY = 0;
        final int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            if (skipIndex == i) continue;
            sumX += event.getX(i);
            sumY += event.getY(i);
        }
        final int div = pointerUp ? count - 1 : count;
        final float focusX = sumX / div;
        final float focusY = sumY / div;

        boolean handled = true;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture clears the drag flag. The event is copied with obtain because
                // the system may reuse the one it passes in, and the old copy is recycled first.
                mIsDrag = false;
                if(mCurrentDownEvent != null) {
                    mCurrentDownEvent.recycle();
                }
                mCurrentDownEvent = MotionEvent.obtain(event);
                mHadler.removeMessages(LONG_PRESS);
                // Any earlier pending long press is removed, so only one can be queued at a time.
                mHadler.sendEmptyMessageAtTime(LONG_PRESS, mCurrentDownEvent.getDownTime() + LONGPRESS_TIMEOUT);
                mLastFocusX = focusX;
                mDownFocusX = focusX;
                mLastFocusY = focusY;
                mDownFocusY = focusY;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                /* fall through */
            case MotionEvent.ACTION_POINTER_UP:

                // Both anchors are reset whenever a finger is added or lifted, so the jump in the
                // average is not treated as movement.
                mLastFocusX = focusX;
                mDownFocusX = focusX;
                mLastFocusY = focusY;
                mDownFocusY = focusY;
                break;
                
            case MotionEvent.ACTION_MOVE:

                // Scroll is the last position minus the current one, so moving right from 200 to
                // 230 gives -30, and onDrag subtracts it to move the overlay 30 to the right.
                final float scrollX = mLastFocusX - focusX;
                final float scrollY = mLastFocusY - focusY;

                    if (mIsDrag) {

                        // Moves under one pixel are skipped and the last focus is kept, so small
                        // moves add up until they pass a pixel.
                        if (Math.abs(scrollX) >= 1 || Math.abs(scrollY) >= 1) {

                            onDrag(mCurrentDownEvent, event, scrollX, scrollY);
                            mLastFocusX = focusX;
                            mLastFocusY = focusY;
                        }

                    } else {

                        // Before the long press fires, moving past the slop cancels it; with a
                        // slop of 8 (square 64), a delta of (6,6) gives 72 and cancels.
                        final int deltaX = (int) (focusX - mDownFocusX);
                        final int deltaY = (int) (focusY - mDownFocusY);
                        int distance = (deltaX * deltaX) + (deltaY * deltaY);
                        if (distance > mTouchSlopSquare) {
                            mLastFocusX = focusX;
                            mLastFocusY = focusY;
                            cancel();
                        }
                    }
                break;
            // onUp performs the swap if a target was found, then cancel clears any pending long
            // press and the drag flag.
            case MotionEvent.ACTION_UP:
                onUp(event);
                cancel();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the overlay without swapping any cells.
                mDestVideoView = null;
                onUp(event);
                cancel();
                break;
        }

        return handled;
    }
    
    /**
     * Returns the first child, in child order, whose IPC flag is set and whose stored rect holds
     * the point, or null; cells without the flag are never found.
     */
    public IPCVideoView queryIPCViewByCoordinate(float x, float y) {
        final int childCount = this.getChildCount();
        for(int i = 0; i < childCount; i++) {
            IPCVideoView view = (IPCVideoView)getChildAt(i);
            if(view.isIPC()) {
                if(view.getContentInLayoutRectF().contains(x, y)) {
                    return view;
                }
            }
            
        }
        return null;
    }

    /**
     * Called from the handler after the long-press timeout, not directly from a touch. With no IPC
     * cell under the point, no overlay is made, so onDrag and onUp do nothing.
     */
    public void onDown(MotionEvent event) {

        mSourceVideoView = queryIPCViewByCoordinate(event.getX(), event.getY());
        if (mSourceVideoView == null) {
            return;
        }

        final int eventX = (int)event.getX();
        final int eventY = (int)event.getY();

        // The overlay is one cell in size, centred on the touch: a 532x300 cell touched at
        // (400,200) gives left 134, top 50, right 666, bottom 350.
        final int w = mVideoWidth/2;
        final int h = mVideoHeight/2;

        // 制造一个克隆的view 用于拖动
        mOverlayVideoView = new IPCVideoView(getContext());
        // Added as a child and brought to the front so it is drawn above the cells and sits last
        // in child order.
        addView(mOverlayVideoView);
        mOverlayVideoView.bringToFront();
        mOverlayVideoView.setLeft(eventX - w);
        mOverlayVideoView.setTop(eventY - h);
        mOverlayVideoView.setRight(eventX + w);
        mOverlayVideoView.setBottom(eventY + h);
        // The overlay carries the source's channel and tag; onUp later gives them to the target
        // cell.
        mOverlayVideoView.setChannel(mSourceVideoView.getChannel());
        mOverlayVideoView.setTag(mSourceVideoView.getTag());
        mOverlayVideoView.setIPC(true);

        // The tag is cast to Integer as the channel key; the matching entity is marked stopped for
        // the drag, and onUp clears the flag.
        IPCEntity entity = IPCManager.queryIPCByChannel((Integer)mSourceVideoView.getTag());
        if(entity != null) {
            entity.setStop(true);
        }
        Log.d(TAG, "onDown() channel=" + mSourceVideoView.getChannel() + ",tag=" + mSourceVideoView.getTag());
    }

    /**
     * x and y are the scroll deltas from onTouchEvent, last focus minus current.
     */
    public void onDrag(MotionEvent downEvent, MotionEvent moveEvent, float x, float y) {
        Log.d(TAG, "drag()");
        
        if(mOverlayVideoView != null) {
            final int left = mOverlayVideoView.getLeft() - (int)x;
            mOverlayVideoView.setLeft(left);
            final int top = mOverlayVideoView.getTop() - (int)y;
            mOverlayVideoView.setTop(top);
            final int right = mOverlayVideoView.getRight() - (int)x;
            mOverlayVideoView.setRight(right);
            final int bottom = mOverlayVideoView.getBottom() - (int)y;
            mOverlayVideoView.setBottom(bottom);
            
            // The last child, the overlay after bringToFront, is left out. The source cell shares
            // the overlay's channel and clears any current target; the first other cell under the
            // finger becomes the target and is highlighted.
            for(int i = 0; i < (getChildCount() - 1); i++) {
                IPCVideoView view = (IPCVideoView)getChildAt(i);    
                if(view.getChannel() == mOverlayVideoView.getChannel()) {
                    if(mDestVideoView != null) {
                        mDestVideoView.restoreDefaultFrameColor();
                        mDestVideoView = null;
                    }
                    continue;
                }
                RectF rect = view.getContentInLayoutRectF();
                if(rect.contains(moveEvent.getX(), moveEvent.getY())) {
                    mDestVideoView = view;
                    view.setSelectedFrameColor();
                    break;
                }
            }
        }
    }

    public void onUp(MotionEvent event) {

        // Acts only when onDown made an overlay.
        if(mOverlayVideoView != null) {
            
            IPCEntity sourceIPCEntity = IPCManager.queryIPCByChannel((Integer)mSourceVideoView.getTag());
            LogManager.d(TAG, "source channel is " + mSourceVideoView.getChannel());
            LogManager.d(TAG, "sourceIPCEntity is " + sourceIPCEntity);
            sourceIPCEntity.getIp();

            if(mDestVideoView != null) {
                int srcChannle = mSourceVideoView.getChannel();
                int destChannle = mDestVideoView.getChannel();
                // The list entries at the two channel indices are swapped: set returns the old
                // target entry, which goes into the source slot, so with source 0 and target 3 the
                // two entries trade places.
                RedEVIPCEntity temp = IPCManager.staticRemoteDeviceInfoList.get(srcChannle);
                RedEVIPCEntity temp2 = IPCManager.staticRemoteDeviceInfoList.set(destChannle, temp);
                IPCManager.staticRemoteDeviceInfoList.set(srcChannle, temp2);
            }

            //switch view addr
            if(mDestVideoView != null) {
                LogManager.d(TAG, "dest channel is " + mDestVideoView.getChannel());
                if (mDestVideoView.isIPC()) {
                    mSourceVideoView.setIPC(mDestVideoView.isIPC());
                } else {
                    mSourceVideoView.setIPC(mDestVideoView.isIPC());
                }

                // The source takes the target's values first; the target then takes the overlay's,
                // because the overlay still holds the source's original channel and tag.
                mSourceVideoView.setChannel(mDestVideoView.getChannel());
                mSourceVideoView.setTag(mDestVideoView.getTag());

                mDestVideoView.setTag(mOverlayVideoView.getTag());
                mDestVideoView.setChannel(mOverlayVideoView.getChannel());
                mDestVideoView.setIPC(mOverlayVideoView.isIPC());
                LogManager.d(TAG, "mDestVideoView channel is "+mDestVideoView.getChannel()+",mSourceVideoView channel is "+mSourceVideoView.getChannel());
                LogManager.d(TAG, "mDestVideoView "+" switch surface");
                // Each cell is rebound to the sub stream of its new channel.
                switchSurfaceView(mDestVideoView.getChannel(), mDestVideoView);
                LogManager.d(TAG, "mSourceVideoView "+" switch surface");
                switchSurfaceView(mSourceVideoView.getChannel(), mSourceVideoView);
            }

            sourceIPCEntity.setStop(false);

            // The overlay is removed and references cleared, then the first mChannel cells get
            // their default frame back, clearing the highlight from onDrag.
            removeView(mOverlayVideoView);
            mOverlayVideoView = null;
            mDestVideoView = null;
            for(int i = 0; i < mChannel; i ++) {
                IPCVideoView view = (IPCVideoView)getChildAt(i);
                view.restoreDefaultFrameColor();
            }
        }
    }
    
    /**
     * Removing the pending message means a long press cannot fire after the gesture ends or leaves
     * the slop.
     */
    public void cancel() {
        mHadler.removeMessages(LONG_PRESS);
        if (mIsDrag) mIsDrag = false;
    }

    /**
     * The channel count sets the grid size in onLayout, and the preview obtained here is the one
     * switchSurfaceView uses.
     */
    public void setChannel(int channel) {
        mChannel = channel;
        mPreview = PreviewImpl.getInstance(channel);
    }

    private void switchSurfaceView(int channel, IPCVideoView ipcVideoView) {
        // Binds the given view to the SUB stream of the channel; the return code is only logged.
        int ret = mPreview.switchSurface(channel, ipcVideoView, STEnumType.STStreamType.SUB, 0, false);
        LogManager.d(TAG, "switchSurfaceView channel is "+channel+" result is "+ret+" ipcVideoView hashCode is "+ipcVideoView.hashCode());
    }

    private void closeVideo(int channel) {
        LogManager.d(TAG, "closeVideo channel is "+channel);
        mPreview.closeVideo(channel);
    }

}
