// Stand-in for the recorder's SDK (a device, not rebuilt): the surface the SDK decodes video onto.
// The stand-in draws a plain solid frame with the channel number instead of decoded video.
package com.symetia.decode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Video surface of the SDK; getNativePoint() is the handle the SDK's players draw through.
 */
public class NativeSurfaceView extends SurfaceView {
    private static final AtomicLong nextPoint = new AtomicLong(1);
    private static final int[] COLORS = {0xFF1E5A8C, 0xFF2E7D32, 0xFF8C5A1E, 0xFF6A1B9A, 0xFF00695C, 0xFF8C1E3C};
    private static final Map<Long, WeakReference<NativeSurfaceView>> byPoint = new ConcurrentHashMap<>();
    private final long mNativePoint = nextPoint.getAndIncrement();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private int mChannel = -1;

    public NativeSurfaceView(Context context) {
        super(context);
    }

    public NativeSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public long getNativePoint() {
        byPoint.put(mNativePoint, new WeakReference<>(this));
        return mNativePoint;
    }

    /** The view a native point handed out by getNativePoint() stands for, as the SDK's players find it. */
    public static NativeSurfaceView fromNativePoint(long point) {
        WeakReference<NativeSurfaceView> view = byPoint.get(point);
        return view != null ? view.get() : null;
    }

    /** The channel whose frame is shown, or -1 when nothing plays. */
    public int getFrameChannel() {
        return mChannel;
    }

    /** Shows the stand-in frame of a channel (0-based): a solid colour with "CH n". */
    public void drawFrame(int channel) {
        mChannel = channel;
        mMainHandler.post(() -> {
            int width = getWidth() > 0 ? getWidth() : 352;
            int height = getHeight() > 0 ? getHeight() : 288;
            Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            paint(new Canvas(frame), channel, width, height);
            SurfaceHolder holder = getHolder();
            Canvas canvas = holder.getSurface() != null && holder.getSurface().isValid() ? holder.lockCanvas() : null;
            if (canvas != null) {
                canvas.drawBitmap(frame, 0, 0, null);
                holder.unlockCanvasAndPost(canvas);
            }
            setBackground(new BitmapDrawable(getResources(), frame));
        });
    }

    /** Clears the frame when the stream closes. */
    public void clearFrame() {
        mChannel = -1;
        mMainHandler.post(() -> setBackground(null));
    }

    private static void paint(Canvas canvas, int channel, int width, int height) {
        canvas.drawColor(COLORS[Math.abs(channel) % COLORS.length]);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(height / 5f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("CH " + (channel + 1), width / 2f, height / 2f + height / 15f, paint);
    }
}
