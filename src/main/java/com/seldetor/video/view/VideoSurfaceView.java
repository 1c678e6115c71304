package com.seldetor.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;

import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.entity.VideoFrameType;
import com.seldetor.video.listener.OnSurfaceListener;
import com.symetia.decode.NativeSurfaceView;

import org.greenrobot.eventbus.EventBus;

/**
 * The surface one channel's video is decoded onto. It tells the screens when its surface exists
 * (MessageEvent.ChannelMsgEvent, so the stream can be opened on it) or changes
 * (MessageEvent.SurfaceChangedEvent), draws a frame around itself (highlighted when its channel is
 * the selected one), reports taps and double taps with its channel, and, when scalable and showing
 * a single channel, zooms in with a pinch and back out again.
 */
public class VideoSurfaceView extends NativeSurfaceView implements IBaseView, SurfaceHolder.Callback {

    /** A tap on the video: the channel it shows becomes the focused one. */
    public interface OnVideoFrameFocusListener {
        void onVideoFrameFocusListener(int channel);
    }

    /** A double tap on the video: switch between this channel alone and the grid. */
    public interface OnVideoFrameDoubleTapListener {
        void onVideoFrameDoubleTapListener(int channel);
    }

    private static final int DEFAULT_FRAME_COLOR = Color.BLACK;
    private static final int SELECTED_FRAME_COLOR = 0xFF2196F3;
    /**
     * Upper bound of the pinch zoom; setZoom clamps every scale into 1..MAX_SCALE.
     */
    private static final float MAX_SCALE = 4f;

    private int mChannel;
    private VideoFrameType mVideoFrameType = VideoFrameType.GROUP;
    private boolean mScalable = true;
    private float mScale = 1f;
    private final Paint mFramePaint = new Paint();
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;
    private OnVideoFrameFocusListener mVideoFrameFocusListener;
    private OnVideoFrameDoubleTapListener mVideoFrameDoubleTapListener;
    private OnSurfaceListener mOnSurfaceListener;

    public VideoSurfaceView(Context context) {
        super(context);
        init();
    }

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The frame is drawn into the window over the surface's hole, so drawing must be on.
        setWillNotDraw(false);
        mFramePaint.setStyle(Paint.Style.STROKE);
        // A 2 dp stroke in pixels: on a display of density 3 it is 6 px wide.
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mFramePaint.setColor(DEFAULT_FRAME_COLOR);
        getHolder().addCallback(this);
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the rest of the gesture coming to this view;
                // returning false would lose taps and double taps.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mVideoFrameFocusListener != null) {
                    mVideoFrameFocusListener.onVideoFrameFocusListener(mChannel);
                }
                performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mVideoFrameDoubleTapListener != null) {
                    mVideoFrameDoubleTapListener.onVideoFrameDoubleTapListener(mChannel);
                }
                return true;
            }
        });
        mScaleGestureDetector = new ScaleGestureDetector(getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // The factor is relative to the previous scale event, so it multiplies the
                        // current zoom: 2 times 1.1 gives 2.2.
                        setZoom(mScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                        return true;
                    }
                });
    }

    /**
     * Scales the view about the pinch point, between 1 (not zoomed) and MAX_SCALE, and tells the
     * surface listener when the zoomed state changes.
     */
    private void setZoom(float scale, float focusX, float focusY) {
        // Read before clamping so onZoomView fires only when crossing 1: 1 to 1.5 reports true,
        // 1.5 to 3 nothing, 3 to 0.8 clamps to 1 and reports false.
        boolean wasZoomed = mScale > 1f;
        mScale = Math.max(1f, Math.min(MAX_SCALE, scale));
        setPivotX(focusX);
        setPivotY(focusY);
        setScaleX(mScale);
        setScaleY(mScale);
        boolean zoomed = mScale > 1f;
        if (zoomed != wasZoomed && mOnSurfaceListener != null) {
            mOnSurfaceListener.onZoomView(zoomed);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Pinch zoom only for a scalable single-channel view; otherwise every event goes to the
        // tap detector.
        if (mScalable && mVideoFrameType == VideoFrameType.SINGLE) {
            // The scale detector has to see every event, including those ending the pinch, to
            // track it.
            mScaleGestureDetector.onTouchEvent(event);
            if (mScaleGestureDetector.isInProgress()) {
                // Keeps the parent (pager, slide layout) from taking the pinch as a page swipe.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Events of a pinch in progress are not passed on to the tap detector.
                return true;
            }
        }
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the rectangle, so it is inset by half its width to stay inside
        // the view: 6 px stroke, 3 px inset.
        float half = mFramePaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, mFramePaint);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Carries mChannel as set now; setChannel has to come before the surface is created, or
        // the event carries the previous channel or 0.
        EventBus.getDefault().post(new MessageEvent.ChannelMsgEvent(mChannel));
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        EventBus.getDefault().post(new MessageEvent.SurfaceChangedEvent(mChannel));
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void setChannel(int channel) {
        mChannel = channel;
    }

    @Override
    public int getChannel() {
        return mChannel;
    }

    /**
     * SINGLE when this view shows one channel alone; only then can it be zoomed.
     */
    public void setVideoFrameType(VideoFrameType videoFrameType) {
        mVideoFrameType = videoFrameType;
        if (videoFrameType != VideoFrameType.SINGLE) {
            // Leaving single view drops any zoom, keeping the current pivot; onZoomView(false)
            // fires if it was zoomed.
            setZoom(1f, getPivotX(), getPivotY());
        }
    }

    /**
     * With false the pinch zoom is off and the view stays at its normal size.
     */
    public void setScalable(boolean scalable) {
        mScalable = scalable;
        if (!scalable) {
            setZoom(1f, getPivotX(), getPivotY());
        }
    }

    public void setVideoFrameFocusListener(OnVideoFrameFocusListener listener) {
        mVideoFrameFocusListener = listener;
    }

    public void setVideoFrameDoubleTapListener(OnVideoFrameDoubleTapListener listener) {
        mVideoFrameDoubleTapListener = listener;
    }

    void setOnSurfaceListener(OnSurfaceListener listener) {
        mOnSurfaceListener = listener;
    }

    public void setSelectedFrameColor() {
        mFramePaint.setColor(SELECTED_FRAME_COLOR);
        invalidate();
    }

    public void restoreDefaultFrameColor() {
        mFramePaint.setColor(DEFAULT_FRAME_COLOR);
        invalidate();
    }
}
