/*
 * Shows one video channel by turning raw RGB_565 frame bytes into a bitmap and drawing it,
 * letterboxed to the frame's aspect ratio, with a channel label in the top-left corner. A producer
 * calls setBitmap, which checks the byte count, fills mBitmap under the lock and requests a
 * redraw. onDraw reads that bitmap under the same lock, draws it (or loading text when no frame is
 * held) into an off-screen buffer the size of the padded content area, then copies the buffer to
 * the screen. recycle() releases both bitmaps, and the next onDraw recreates the buffer.
 */
package com.garritix.video.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class UtcVideoView extends View {
    private static final String TAG = "CustomVideoView";
    /**
     * 以 byte[] 数组的方式保存的当前帧数据
     */
    private byte[] mData;
    /**
     * 原始视频的宽度，用于设置原始宽高比例
     */
    private int originalVideoWidth;
    /**
     * 原始视频的高度，用于设置原始宽高比例
     */
    private int originalVideoHeight;

    /**
     * 显示区域，去除padding
     */
    private RectF mContentRectF = new RectF();

    /**
     * 从 byte[] 数组还原出来的 Bitmap
     */
    private Bitmap mBitmap;
    /**
     * Guards the pixels of mBitmap: setBitmap copies into it, onDraw scales from it and recycle()
     * frees it, so none of them sees a half-written or freed frame.
     */
    private final Lock lock = new ReentrantLock();
    /**
     * 去除 padding 后适应 ratio 的 Rect size
     */
    private RectF mRealRectF = new RectF();
    /**
     * 视频的宽高比
     */
    private float ratio = 16 / 9f;

    /**
     * Zero-based; it is set through setmChannel, which also rebuilds the label text.
     */
    private int mChannel;                                                                    // 该视频View的通道号

    private String mChannelLabelText = "";                                                    // 显示在左上角的文字,默认显示从通道1 开始
    private float mLabelTextSize = 36;                                                        // 左上角显示文字大小
    private int mLabelTextColor = Color.argb(255, 255, 255, 255);                           // 左上角显示的文字的颜色
    private float mLabelMaxTextWidth;                                                        // 可能显示的文字的最大宽度
    private float mLabelTextHeight;                                                            // 文字的高度
    private TextPaint mLabelTextPaint;
    /**
     * 显示加载文字内容
     */
    private String loading = "加载中...";
    /**
     * 显示加载视屏或者停止播放视屏背影内容
     */
    public static final int LOADING = 0;
    public static final int NO_DATA = 1;
    public static final int STOP = 2;
    /**
     * Read by onDraw only when no frame is held: LOADING draws the loading text, and any other
     * value leaves the cleared buffer blank.
     */
    private int mCurrentState = LOADING;

    /**
     * Off-screen buffer in RGB_565, sized to the content area; the frame or loading text is drawn
     * here first and then copied to the screen with a single drawBitmap.
     */
    private volatile Bitmap mTempBitmap;
    private Canvas mTempCanvas;
    private Paint mVideoPaint;
    private int rotate;
    private float angel;
    private boolean isMirrorRotate;
    private boolean isFlipRotate;

    public UtcVideoView(Context context) {
        super(context);
        initPaint();
    }

    public UtcVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public UtcVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Content area inside the padding; onDraw returns early while either side is zero.
        mContentRectF.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (mContentRectF.width() > 0 && mContentRectF.height() > 0) {
            if (mTempBitmap != null) {
                mTempBitmap.recycle();
            }
            Log.d(TAG, "mContentRectF.width()=" + mContentRectF.width() + " mContentRectF.height()=" + mContentRectF.height());
            // For example, a 400x300 view with 10 px padding on every side gives a 380x280 buffer;
            // a new buffer and canvas replace the old pair on each valid resize.
            mTempBitmap = Bitmap.createBitmap((int) mContentRectF.width(), (int) mContentRectF.height(), Bitmap.Config.RGB_565);
            mTempCanvas = new Canvas(mTempBitmap);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setMirrorRotate(boolean isMirrorRotate) {
        this.isMirrorRotate = isMirrorRotate;
    }

    public void setAngel(float angel) {
        this.angel = angel;
    }

    public void setFlipRotate(boolean isFlipRotate) {
        this.isFlipRotate = isFlipRotate;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (mContentRectF.width() == 0 || mContentRectF.height() == 0) {
            return;
        }
        // Rebuilds the buffer after recycle() or if no size change has happened yet; recycle()
        // also clears mTempCanvas, so the canvas check below rebuilds it too.
        if (mTempBitmap == null || mTempBitmap.isRecycled()) {
            mTempBitmap = Bitmap.createBitmap((int) mContentRectF.width(), (int) mContentRectF.height(), Bitmap.Config.RGB_565);
        }
        if (mTempCanvas == null) {
            mTempCanvas = new Canvas(mTempBitmap);
        }
        super.onDraw(canvas);
        if (mTempBitmap != null) {
            // Clears the buffer on every pass so nothing from the last frame or text remains once
            // the frame is cleared.
            mTempBitmap.eraseColor(0);
        }

        //如果bitMap不为空，显示视屏画面，否则显示加载文字或者停止背影
        lock.lock();
        try {
            Bitmap frame = mBitmap;
            if (frame != null && mTempCanvas != null) {
                Matrix matrix = new Matrix();

                // y轴对称
                if (isMirrorRotate) {
                    matrix.postScale(-1, 1);
                }

                // Makes a new transformed copy of the frame on each draw; with the mirror flag set
                // it is flipped left to right, otherwise it is an identity copy.
                Bitmap dstbmp = Bitmap.createBitmap(frame, 0, 0,
                        frame.getWidth(), frame.getHeight(), matrix, true);
                //保持视频宽高比
                if (getHeight() <= getWidth() / ratio) {
                    mRealRectF.set(getPaddingLeft() + (getWidth() - getHeight() * ratio) / 2, getPaddingTop(),
                            getHeight() * ratio - getPaddingRight() + (getWidth() - getHeight() * ratio) / 2, getHeight());
                } else {
                    mRealRectF.set(getPaddingLeft(), getPaddingTop() + Math.abs(getHeight() - getWidth() / ratio) / 2,
                            getWidth(), getWidth() / ratio + Math.abs(getHeight() - getWidth() / ratio) / 2);
                }
                mTempCanvas.drawBitmap(dstbmp, null, mRealRectF, null);
            } else {
                if (mCurrentState == LOADING) {
                    //加载文字
                    if (mTempCanvas != null) {
                        // Centres the text using the width measured for "0000" and the label
                        // height, so the baseline sits half a text height below the vertical
                        // centre.
                        mTempCanvas.drawText(loading, (getWidth() - mLabelMaxTextWidth) / 2,
                                (getHeight() + mLabelTextHeight) / 2, mLabelTextPaint);
                    }
                } else if (mCurrentState == STOP) {
                    //停止背影
                }
            }
        } finally {
            lock.unlock();
        }
        if (mTempBitmap != null) {//把离屏绘制的内容画到画布上
            // Copies the composed buffer to the view origin; mVideoPaint filters the bitmap as it
            // is drawn.
            canvas.drawBitmap(mTempBitmap, 0, 0, mVideoPaint);
        }
        // Drawn straight onto the screen canvas after the buffer, so the label always sits over
        // the video; the baseline is one text height below the content top.
        canvas.drawText(mChannelLabelText, mContentRectF.left,
                mContentRectF.top + mLabelTextHeight, mLabelTextPaint);//显示在左上角的文字,Top向下移动一个Label的高度

        // Queues the next draw from inside onDraw, so the view keeps redrawing whether or not new
        // frames arrive.
        postInvalidate();
    }

    /**
     * 初始画笔
     */
    private void initPaint() {
        mLabelTextPaint = new TextPaint();
        mLabelTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mLabelTextPaint.setTextAlign(Paint.Align.LEFT);
        mLabelTextPaint.setTextSize(mLabelTextSize);
        mLabelTextPaint.setColor(mLabelTextColor);
        // Width of "0000" at the label size; onDraw uses it to centre the loading text
        // horizontally.
        mLabelMaxTextWidth = mLabelTextPaint.measureText("0000");
        Paint.FontMetrics fontMetrics = mLabelTextPaint.getFontMetrics();
        // fontMetrics.top is negative (above the baseline); its absolute value is the height above
        // the baseline, so a baseline placed that far below an edge keeps the glyphs inside.
        mLabelTextHeight = Math.abs(fontMetrics.top);
        mVideoPaint = new Paint();
        mVideoPaint.setAntiAlias(true);
        mVideoPaint.setFilterBitmap(true);
    }

    /**
     * @param data     回调出来的 RGB565 帧数据
     * @param width    视频的原始宽度
     * @param height   视频的原始高度
     * @param rotation 旋转方式，-1 表示沿用上次的设置
     */
    public synchronized void setBitmap(byte[] data, int width, int height, int rotation) {
        // A rotation of -1 reuses the stored value; any other value replaces it for later calls.
        if (rotation != -1) {
            rotate = rotation;
        } else {
            rotation = rotate;
        }
        // Only the values 1 and 2 change angel; any other rotation leaves its current value.
        if (rotation == 1) {
            angel = FragmentVideoView.POSITIVE_ANGLE;
        } else if (rotation == 2) {
            angel = FragmentVideoView.NEGATIVE_ANGLE;
        }

        // A null frame drops the bitmap, so onDraw falls back to the placeholder for
        // mCurrentState.
        if (data == null) {
            mBitmap = null;
            postInvalidate();
        } else {
            // RGB_565 uses 2 bytes per pixel, so a 640x360 frame must be exactly 460800 bytes; any
            // other length returns silently and the previous frame stays on screen.
            int totalPixsBytes = width * height * 2;
            if (totalPixsBytes != data.length) {
                return;
            }
            mData = data;
            originalVideoWidth = width;
            originalVideoHeight = height;
            mRealRectF = mContentRectF;
            // The bitmap is reused while the size matches; a recycled bitmap or a change of size
            // gets a new one.
            if (mBitmap == null || mBitmap.isRecycled()) {
                mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            } else {
                if (mBitmap.getWidth() != width || mBitmap.getHeight() != height || mBitmap.isRecycled()) {
                    mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                }
            }
            Buffer buff = ByteBuffer.wrap(data);
            // Frame ratio for onDraw's letterboxing, e.g. 1280x720 gives 1.778.
            ratio = (float) (width * 1.0 / height);
            lock.lock();
            try {
                if (mBitmap != null && buff != null) {
                    // Copies the bytes into the bitmap while holding the lock, so onDraw never
                    // scales a partly copied frame.
                    mBitmap.copyPixelsFromBuffer(buff);
                }
            } finally {
                lock.unlock();
            }
            postInvalidate();
        }
    }

    /**
     * @param data   回调出来的 RGB565 帧数据
     * @param width  视频的原始宽度
     * @param height 视频的原始高度
     */
    public synchronized void setBitmap(byte[] data, int width, int height) {

        // Same steps as the four-argument form, but the stored rotation and angel are left
        // unchanged.
        if (data == null) {
            mBitmap = null;
            postInvalidate();
        } else {
            int totalPixsBytes = width * height * 2;
            if (totalPixsBytes != data.length) {
                return;
            }
            mData = data;
            originalVideoWidth = width;
            originalVideoHeight = height;
            mRealRectF = mContentRectF;
            if (mBitmap == null || mBitmap.isRecycled()) {
                mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            } else {
                if (mBitmap.getWidth() != width || mBitmap.getHeight() != height || mBitmap.isRecycled()) {
                    mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                }
            }
            Buffer buff = ByteBuffer.wrap(data);
            ratio = (float) (width * 1.0 / height);
            lock.lock();
            try {
                if (mBitmap != null && buff != null) {
                    mBitmap.copyPixelsFromBuffer(buff);
                }
            } finally {
                lock.unlock();
            }
            postInvalidate();
        }
    }

    /**
     * 返回当前帧数据及其原始宽高
     *
     * @return 包含帧数据和原始宽高的 LittleBitmap
     */
    public VideoView.LittleBitmap getLittleBitmap() {
        // Returns the last frame array that passed the length check, with its size; before any
        // such frame these are null, 0 and 0.
        return new VideoView.LittleBitmap(mData, originalVideoWidth, originalVideoHeight);
    }

    public int getmChannel() {
        return mChannel;
    }

    public void setmChannel(int mChannel) {
        this.mChannel = mChannel;
        // Label is one-based: channel 0 shows "CH1" and channel 5 shows "CH6".
        mChannelLabelText = "CH" + (mChannel + 1);
    }

    /**
     * 释放内存
     */
    public void recycle() {
        // The buffer is nulled after recycling so onDraw builds a new one rather than drawing a
        // recycled bitmap.
        if (mTempBitmap != null) {
            mTempBitmap.recycle();
            mTempBitmap = null;
        }
        lock.lock();
        try {
            if (mBitmap != null) {
                mBitmap.recycle();
                mBitmap = null;
            }
        } finally {
            lock.unlock();
        }
        mTempCanvas = null;
    }

    /**
     * 获取当前界面状态
     */
    public int getmCurrentState() {
        return mCurrentState;
    }

    /**
     * 设置当前显示状态
     */
    public void setmCurrentState(int mCurrentState) {
        this.mCurrentState = mCurrentState;
        // Clears the current frame so that the next draw shows the placeholder for the new state.
        setBitmap(null, 0, 0);
    }
}
