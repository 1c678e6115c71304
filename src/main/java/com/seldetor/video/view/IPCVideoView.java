package com.seldetor.video.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * One cell of the IPC switch grid (IPCVideoLayout): a video surface that also knows whether the
 * channel it shows is an IPC camera and where its cell lies in the layout, so a drag can find the
 * cell under the finger.
 */
public class IPCVideoView extends VideoSurfaceView {

    /**
     * This is false until setIPC is called.
     */
    private boolean mIsIPC;
    private RectF mContentInLayoutRectF;

    public IPCVideoView(Context context) {
        super(context);
    }

    public IPCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A cell takes no touches: the grid (IPCVideoLayout) gets the whole gesture, so a long press
     * on a cell and a drag onto another swap the two.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public boolean isIPC() {
        return mIsIPC;
    }

    public void setIPC(boolean isIPC) {
        mIsIPC = isIPC;
    }

    /** The cell's bounds in the coordinates of the parent layout. */
    public RectF getContentInLayoutRectF() {
        // This is null until setContentInLayoutRectF is called. It is the caller's RectF object,
        // kept as given.
        return mContentInLayoutRectF;
    }

    public void setContentInLayoutRectF(RectF rectF) {
        mContentInLayoutRectF = rectF;
    }
}
