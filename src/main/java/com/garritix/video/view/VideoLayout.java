/*
 * Arranges VideoView children in a square grid: mode cells per page, with channel numbers derived
 * from the page index. onMeasure holds the layout at 16:9, and onLayout places each visible cell,
 * gives it its rectangle, channel, double-tap listener and the last cached alarm values. Touches
 * go to a gesture detector and a scale detector: a single tap or double tap is hit-tested against
 * each child's stored rectangle and passed on with that child's channel, and a pinch-out sends the
 * page's first channel to the double-tap listener. Incoming RGB frames are routed to the child at
 * nChannel % mode.
 */
package com.garritix.video.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

import com.ixnovia.avstream.RealPlayInterface;

/**
 * @describe 视频播放组合控件
 */
public class VideoLayout extends RelativeLayout implements VideoView.OnVideoFrameFocusListener, VideoView.OnVideoFrameDoubleTapListener, RealPlayInterface, VideoView.OnVideoPreviewRevAlarmListener {

    private static final String TAG = "VideoLayout";
    private static final boolean DEBUG = true;
    /**
     * Target aspect ratio that onMeasure enforces.
     */
    private final float ratio = 16 / 9f;// 16:9

    //手势识别器
    private GestureDetector mGestureDetector;
    //缩放手势识别器
    private ScaleGestureDetector mScaleGestureDetector;

    private VideoView.OnVideoFrameFocusListener mVideoFrameFocusListener;//显示Frame 被选中监听
    private VideoView.OnVideoFrameDoubleTapListener mVideoFrameDoubleTapListener;

    /**
     * Cells per page; onLayout takes its integer square root as the grid side, so 4 gives a 2x2
     * grid.
     */
    private int mode = 4;
    private int mPage;          //第几页显示
    /**
     * Starts with every cell visible; setVisibleChannelCountOfCurrentPage lowers it for a partly
     * filled page.
     */
    private int mVisibleChannelCountOfCurrentPage = mode;


    public VideoLayout(Context context) {
        super(context);
        init();
    }

    public VideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mGestureDetector = new GestureDetector(getContext(), new MySimpleOnGestureListener());
        mScaleGestureDetector = new ScaleGestureDetector(getContext(), new MySimpleOnScaleGestureListener());

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (DEBUG) Log.d(TAG, "onTouchEvent()");
        // Every event goes to both detectors; returning true claims the gesture, so later move and
        // up events keep coming to this view.
        mGestureDetector.onTouchEvent(event);
        mScaleGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        return super.onInterceptHoverEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (DEBUG) Log.d(TAG, "onLayout()");
        int row = (int) Math.sqrt(mode);

        // Cell size, e.g. an 800x450 layout with mode 4 gives 400x225 cells.
        int cw = getWidth() / row;
        int ch;
        ch = getHeight() / row;
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < row; j++) {
                // Row-major index: in a 2x2 grid, row 1 column 0 is index 2.
                int index = i * row + j;
                VideoView v = (VideoView) getChildAt(index);
                // Cells whose index reaches the visible count are not laid out, because later rows
                // only have larger indices.
                if (index + 1 > mVisibleChannelCountOfCurrentPage) {
                    break;
                }
                // Global channel from page and cell, e.g. page 1, index 2 with mode 4 gives
                // channel 6.
                v.setmChannel(mPage * mode + index);
                // With no padding, cell (1,0) of an 800x450 layout spans 0,225 to 400,450; padding
                // shifts only the left and top edges.
                int left = j * cw + getPaddingLeft();
                int top = i * ch + getPaddingTop();
                int right = j * cw + cw;
                int bottom = i * ch + ch;
                v.setLeft(left);
                v.setTop(top);
                v.setRight(right);
                v.setBottom(bottom);
                v.setVideoFrameDoubleTapListener(this);//给VideoView设置监听器
                // The tap handlers hit-test against this rectangle, so a child that has not been
                // laid out receives no taps.
                v.setmContentInLayoutRectF(new RectF(left, top, right, bottom));
                if (DEBUG) Log.d("receiveParameter", "VideoLayout onLayout(" + revMainStatus + "," + revSubStatus + "," + revHardDiskSubStatus + "," + revMainType + "," + revSubType + "," + revHardDiskSubType + ")");
                // Reapplies the alarm values cached by onVideoPreviewRevAlarmListener, so children
                // keep them after each layout pass.
                v.setRevAlarmStatus(revMainStatus,revSubStatus,revHardDiskSubStatus,revMainType,revSubType,revHardDiskSubType,revMirrorStatus,revMirrorType, VideoFrameType.GROUP);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures the children first; only this layout's own size is changed
        // afterwards.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An unconstrained dimension is marked -1, and is then derived from the other one by the ratio.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            widthSize = -1;
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            heightSize = -1;
        }
        if (widthSize != -1 && heightSize != -1) {
            float r = widthSize * 1.0f / heightSize;
            // Example: 1200x600 gives r = 2 > 1.778, so the width shrinks to 1066; 800x600 gives r
            // = 1.333, so the height shrinks to 450.
            if (r > ratio) {//全局容器会按16/9
                widthSize = (int) (heightSize * ratio);
            } else if (r < ratio) {
                heightSize = (int) (widthSize / ratio);
            }
        } else if (widthSize != -1) {
            heightSize = (int) (widthSize / ratio);
        } else if (heightSize != -1) {
            widthSize = (int) (heightSize * ratio);
        } else {
            // Both sides unconstrained: keeps the size the superclass measured.
            widthSize = getMeasuredWidth();
            heightSize = getMeasuredHeight();
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    public int getmPage() {
        return mPage;
    }

    public void setmPage(int mPage) {
        this.mPage = mPage;
    }

    @Override
    public void onVideoFrameFocusListener(int channel) {

        if (DEBUG) Log.d(TAG, "onVideoFrameFocusListener(" + channel + ")");

        if (mVideoFrameFocusListener != null) {
            mVideoFrameFocusListener.onVideoFrameFocusListener(channel);
        }
    }

    public void setVideoFrameFocusListener(VideoView.OnVideoFrameFocusListener videoFrameFocusListener) {
        this.mVideoFrameFocusListener = videoFrameFocusListener;
    }

    @Override
    public void onVideoFrameDoubleTapListener(int channel) {

        if (DEBUG) Log.d(TAG, "onVideoFrameDoubleTapListener(" + channel + ")");
        if (mVideoFrameDoubleTapListener != null){
            mVideoFrameDoubleTapListener.onVideoFrameDoubleTapListener(channel);
        }
    }

    public void setVideoFrameDoubleTapListener(VideoView.OnVideoFrameDoubleTapListener videoFrameDoubleTapListener) {
        this.mVideoFrameDoubleTapListener = videoFrameDoubleTapListener;
    }

    @Override
    public void RealPlayRGBFrame(int nChannel, byte[] data, int width, int height, int rotate) {
        // Maps any channel number onto the cells of one page, e.g. channel 5 with mode 4 goes to
        // child 1.
        int channel = nChannel % mode;
        VideoView videoView = (VideoView) getChildAt(channel);
        videoView.setBitmap(data, width, height);
    }

    /**
     * 设置当前页有多少个显示的视频通道
     *
     * @param count 大于 0 时生效
     */
    public void setVisibleChannelCountOfCurrentPage(int count) {
        // Zero or negative counts are ignored and the previous count is kept.
        if (count > 0) {
            mVisibleChannelCountOfCurrentPage = count;
        }
    }

    /**
     * Last alarm values received; they are stored so onLayout can push them to the children again.
     */
    private int revMainStatus;
    private int revSubStatus;
    private int revMainType;
    private int revSubType;
    private int revHardDiskSubStatus;
    private int revHardDiskSubType;
    private int revMirrorStatus;
    private int revMirrorType;

    @Override
    public void onVideoPreviewRevAlarmListener(int revMainStatus, int revSubStatus, int revHardDiskSubStatus, int revMainType, int revSubType, int revHardDiskSubType, int revMirrorStatus, int revMirrorType) {
        if (DEBUG) Log.d("receiveParameter", "VideoLayout onVideoPreviewRevAlarmListener(" + revMainStatus + "," + revSubStatus + "," + revMainType + "," + revSubType + ")");

        this.revMainStatus = revMainStatus;
        this.revSubStatus = revSubStatus;
        this.revMainType = revMainType;
        this.revSubType = revSubType;
        this.revHardDiskSubStatus = revHardDiskSubStatus;
        this.revHardDiskSubType = revHardDiskSubType;
        this.revMirrorStatus = revMirrorStatus;
        this.revMirrorType = revMirrorType;

        // Pushes the values to the first four children only, skipping indices with no child.
        for (int i = 0; i < 4; i++) {
            VideoView videoView = (VideoView) getChildAt(i);
            if (videoView != null)
                videoView.setRevAlarmStatus(revMainStatus, revSubStatus, revHardDiskSubStatus, revMainType, revSubType, revHardDiskSubType, revMirrorStatus, revMirrorType, VideoFrameType.GROUP);
        }

    }

    /**
     * 手势识别到事件监听
     */
    public class MySimpleOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            if (DEBUG) Log.d(TAG, "onSingleTapUp()");

            /**
             * 向下遍历所有的子View
             */
            for (int i = 0; i < getChildCount(); i++) {
                VideoView v = (VideoView) getChildAt(i);
                if (v != null && v.getmContentInLayoutRectF() != null) {
                    boolean isFit = v.getmContentInLayoutRectF().contains(e.getX(), e.getY());//点击区域
                    if (isFit && mVideoFrameFocusListener != null) {
                        mVideoFrameFocusListener.onVideoFrameFocusListener(v.getmChannel());
                    }
                }
            }

            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (DEBUG) Log.d(TAG, "onDoubleTap() ");
            /**
             * 向下遍历所有的子View
             */
            for (int i = 0; i < getChildCount(); i++) {
                // Same hit test as a single tap, but the match goes to the double-tap listener.
                VideoView v = (VideoView) getChildAt(i);
                if (v != null && v.getmContentInLayoutRectF() != null) {
                    boolean isFit = v.getmContentInLayoutRectF().contains(e.getX(), e.getY());//点击区域
                    if (isFit && mVideoFrameDoubleTapListener != null) {
                        mVideoFrameDoubleTapListener.onVideoFrameDoubleTapListener(v.getmChannel());
                    }
                }
            }
            return super.onDoubleTap(e);
        }

    }

    /**
     * 双指识别到事件监听
     */
    public class MySimpleOnScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (DEBUG) Log.d(TAG, "onScale()");

            return super.onScale(detector);
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            if (DEBUG) Log.d(TAG, "onScaleBegin()");

            return super.onScaleBegin(detector);
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            if (DEBUG) Log.d(TAG, "onScaleEnd()");
            super.onScaleEnd(detector);
            float scaleFactor = detector.getScaleFactor();
            // A factor above 1 means the fingers spread apart; the page's first channel, e.g. 8 on
            // page 2 with mode 4, is sent to the double-tap listener.
            if (scaleFactor > 1) {
                if (mVideoFrameDoubleTapListener != null) {
                    mVideoFrameDoubleTapListener.onVideoFrameDoubleTapListener(mPage * mode);
                }
            }

        }
    }

}
